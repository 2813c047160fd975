// Stand-in for MVPArms (com.jess.arms) RxLifecycleUtils: ends a stream at the lifecycle event that
// mirrors the one current when it was subscribed (e.g. RESUME -> PAUSE, CREATE -> DESTROY).
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.ActivityEvent;
import com.jess.arms.integration.lifecycle.FragmentEvent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.BackpressureStrategy;

import org.reactivestreams.Publisher;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof Lifecycleable) {
            return bindToLifecycle((Lifecycleable) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindToLifecycle(Lifecycleable lifecycleable) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        final Observable<Object> lifecycle = lifecycleable.provideLifecycleSubject();
        Observable<Object> end = lifecycle.take(1)
                .map(RxLifecycleUtils::correspondingEvent)
                .flatMap(target -> lifecycle.skip(1).filter(target::equals))
                .take(1);
        return new LifecycleTransformer<>(end);
    }

    private static Object correspondingEvent(Object event) {
        if (event instanceof ActivityEvent) {
            switch ((ActivityEvent) event) {
                case CREATE: return ActivityEvent.DESTROY;
                case START: return ActivityEvent.STOP;
                case RESUME: return ActivityEvent.PAUSE;
                case PAUSE: return ActivityEvent.STOP;
                case STOP: return ActivityEvent.DESTROY;
                // Binding after DESTROY makes the bound stream fail here through takeUntil, while
                // RxLifecycle treats its out-of-lifecycle error as a signal to end the stream at
                // once.
                default: throw new IllegalStateException("Cannot bind to Activity lifecycle when outside of it.");
            }
        }
        // A subject of neither event type fails here with a ClassCastException once an event
        // arrives, whereas MVPArms rejects such a Lifecycleable at bind time.
        switch ((FragmentEvent) event) {
            case ATTACH: return FragmentEvent.DETACH;
            case CREATE: return FragmentEvent.DESTROY;
            case CREATE_VIEW: return FragmentEvent.DESTROY_VIEW;
            case START: return FragmentEvent.STOP;
            case RESUME: return FragmentEvent.PAUSE;
            case PAUSE: return FragmentEvent.STOP;
            case STOP: return FragmentEvent.DESTROY_VIEW;
            case DESTROY_VIEW: return FragmentEvent.DESTROY;
            case DESTROY: return FragmentEvent.DETACH;
            default: throw new IllegalStateException("Cannot bind to Fragment lifecycle when outside of it.");
        }
    }

    /** Lets a stream run until the lifecycle reaches the end event. */
    public static final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T> {
        private final Observable<?> end;

        LifecycleTransformer(Observable<?> end) {
            this.end = end;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.takeUntil(end);
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.takeUntil(end.toFlowable(BackpressureStrategy.LATEST));
        }
    }
}

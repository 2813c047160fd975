// Stand-in for MVPArms (com.jess.arms) Lifecycleable: a screen that publishes its lifecycle events
// (keep them in a BehaviorSubject so the current state is known when a stream is bound).
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {

    Subject<E> provideLifecycleSubject();
}

/*
 * Opens HouseParkingActivity from a collect item, choosing the post type from the house type the
 * listener was built with. onClick creates an AspectJ join point and passes it to onClickAdvice,
 * which calls onClickBody unless a jump-right tag on the view is accepted by JumpRightManager. No
 * map is read; housetype is fixed at construction.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.HouseParkingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyCollectHouseParkingClickListener implements View.OnClickListener {
    /**
     * Created once when the class loads and reused by every click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    /**
     * Only compared against 10 and 11 when the click runs.
     */
    final int housetype;

    static {
        preClinit();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager
    private static final void onClickAdvice(MyCollectHouseParkingClickListener listener, View view, JoinPoint point,
            AspectT aspect, ProceedingJoinPoint proceedingPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clickedView = (View) proceedingPoint.getArgs()[0];
        // A view with no tag gives null here, and that path runs the body directly.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingPoint);
        }
    }

    MyCollectHouseParkingClickListener(MyCollectAdapter adapter, int housetype) {
        this.adapter = adapter;
        this.housetype = housetype;
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectHouseParkingClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectHouseParkingClickListener", "android.view.View", "v", "", "void"), 1038);
    }

    private static final void onClickBody(MyCollectHouseParkingClickListener listener, View view, JoinPoint point) {
        Intent intent = new Intent(listener.adapter.context, HouseParkingActivity.class);
        // Types 10 and 11 send "41"; every other value, for example 12 or 0, sends "42".
        if (listener.housetype == 10 || listener.housetype == 11) {
            intent.putExtra("postType", "41");
        } else {
            intent.putExtra("postType", "42");
        }
        // There is no try/catch here, so an exception from startActivity propagates out of
        // onClick.
        listener.adapter.context.startActivity(intent);
    }
}

/*
 * Handles a tap on an image's delete icon in the house grid by passing the bound position to the
 * adapter's DeleteImgListener, after the tap has gone through an AspectJ join point and the
 * AspectT jump-right check. onClick builds a join point from the static part that preClinit
 * prepares at class load. It then hands the join point to onClickAdvice, which decides whether
 * onClickBody runs.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class GridImgHouseDeleteClickListener implements View.OnClickListener {
    final int position;
    final GridImgHouseAdapter adapter;

    /**
     * Describes onClick as a method-execution join point; the static block calls this at class
     * load so that onClickJoinPoint is ready before the first click.
     */
    private static void preClinit() {
        Factory factory = new Factory("GridImgHouseAdapter.java", GridImgHouseDeleteClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.GridImgHouseDeleteClickListener", "android.view.View", "v", "", "void"), 145);
    }

    GridImgHouseDeleteClickListener(GridImgHouseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static final void onClickBody(GridImgHouseDeleteClickListener listener, View v, JoinPoint joinPoint) {
        // Passes the position captured at bind time, and fails if the adapter's deleteImgListener
        // was never set.
        listener.adapter.deleteImgListener.delImg(listener.position);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // runs the click only when the view has no jump-right tag or the jump-right check does not take over
    private static final void onClickAdvice(GridImgHouseDeleteClickListener listener, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        // The view is read back from the join point's arguments, which hold the same view that
        // onClick received.
        v = (View) proceedingJoinPoint.getArgs()[0];
        // Any tag object is turned into text with String.valueOf, and a missing tag gives null, so
        // null and empty text both count as untagged below.
        String viewTag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));

        if (TextUtils.isEmpty(viewTag)) {
            onClickBody(listener, v, proceedingJoinPoint);
            return;
        }

        // A tagged view deletes only when verifyJumpRight returns false; a true result ends the
        // click here without deleting.
        if (!JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), viewTag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static JoinPoint.StaticPart onClickJoinPoint;


    static {
        preClinit();
    }
}

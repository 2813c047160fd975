/*
 * Closes the red-packet dialog of the carport detail screen when its close control is clicked.
 * onClick wraps the click in an AspectJ join point and passes it to onClickAdvice, which checks
 * the view's tag and then may call onClickBody. The body only dismisses the dialog held since
 * construction and does not touch the activity.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CarportDetailRedPacketCloseClickListener implements View.OnClickListener {
    final Neigh_CarportDetail activity;
    final Dialog dialog;
    /**
     * Shared by all instances; preClinit fills it during class initialization so it is ready for
     * the first onClick.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailRedPacketCloseClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailRedPacketCloseClickListener", "android.view.View", "v", "", "void"), 1087);
    }

    CarportDetailRedPacketCloseClickListener(Neigh_CarportDetail detail, Dialog dialog) {
        activity = detail;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // v is stored as the join point's single argument, which the advice reads back as the view
        // to check.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view's jump-right tag is verified by the manager.
    private static final void onClickAdvice(CarportDetailRedPacketCloseClickListener listener, View v, JoinPoint joinPoint, AspectT inst, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // A tag of any type is compared in its String.valueOf form; with no tag the value is null,
        // which isEmpty treats as empty, so the dialog closes without any permission check.
        String allow = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CarportDetailRedPacketCloseClickListener listener, View v, JoinPoint joinPoint) {
        // Runs only when the advice lets the body through; when verifyJumpRight returns true the
        // dialog stays open.
        listener.dialog.dismiss();
    }
}

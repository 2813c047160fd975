/*
 * Sends a report with code 0 for the post captured by outer, once the click passes the jump-right
 * gate shared by the report listeners. A join point built in onClick from the class-load static
 * part carries the clicked view to onClickAdvice, which reads its R.id.tag_for_aspect tag.
 * onClickBody runs only for an empty tag or a false verifyJumpRight. The body closes the dialog,
 * then hands postId, 0, an empty string and the click-time network type to the activity's
 * me_presentersLi.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Closes its dialog and reports the post held by outer, with 0 as the second argument of
 * reportPost.
 */
class CarportDetailReportHarassmentClickListener implements View.OnClickListener {
    final     CarportDetailReportOrDeleteClickListener outer;
    private final AlertDialog dialog;

    static {
        // Fills joinPointStatic at class load, before the first click needs it in makeJP.
        preClinit();
    }

    CarportDetailReportHarassmentClickListener(CarportDetailReportOrDeleteClickListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,v);
        AspectT aspectT = AspectT.aspectOf();
        ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        onClickAdvice(this, v, joinPoint,aspectT,pjp);
    }

    private static final void onClickAdvice(CarportDetailReportHarassmentClickListener listener, View clickedView , JoinPoint joinPoint,
                                            AspectT aspectT, ProceedingJoinPoint joinPoint1) {
        // 用来插入事件处理
        Timber.e("Aspect-onClick %s","拦截 onClick");

        // getArgs()[0] is the v given to makeJP in onClick, so view and clickedView are the same
        // object.
        View view = (View) joinPoint1.getArgs()[0]; // 对应的参数
        String mTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(mTag)){
            onClickBody(listener, clickedView , joinPoint1);
        }else {
            Context context = view.getContext();
            boolean canJump = JumpRightManager.INSTANCE.verifyJumpRight(context,mTag);
            // Dismissal and report both depend on verifyJumpRight returning false.
            if (!canJump){
                onClickBody(listener, clickedView , joinPoint1);
            }
        }

    }

    /**
     * Declared after the static block without an initializer; static initializers run in textual
     * order, so adding "= null" would null out what preClinit stored.
     */
    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailReportHarassmentClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailReportHarassmentClickListener", "android.view.View", "v", "", "void"), 948);
    }

    private static final void onClickBody(CarportDetailReportHarassmentClickListener listener, View clickedView, JoinPoint joinPoint) {
        // The dialog closes first, so any exception from the network lookup or reportPost comes
        // after it is already dismissed.
        listener.dialog.dismiss();

        // The network type comes from the activity at click time and travels with the report.
        String net = NetTypeUtils.GetNetworkType(listener.outer.activity);
        // CarportDetailReportFakeIdentityClickListener sends the same call with 1 in place of this 0;
        // the third argument is always empty.
        listener.outer.activity.me_presentersLi.reportPost(listener.outer.postId, 0, "", net);
    }
}

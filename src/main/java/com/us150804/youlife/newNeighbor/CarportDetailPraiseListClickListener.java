/*
 * Opens the list of users who liked the post when the like count area of Neigh_CarportDetail is
 * tapped. onClick routes through the jump-right check in onClickAdvice to onClickBody. onClickBody
 * reads the count shown in txt_zannum and starts NeighZanDetail with tieziId and that count.
 * Nothing opens while a login is required or while the count is zero.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CarportDetailPraiseListClickListener implements View.OnClickListener {
    /**
     * Built once per class load by the static block; every onClick reuses it, and only the runtime
     * join point is new on each tap.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_CarportDetail activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("Neigh_CarportDetail.java", CarportDetailPraiseListClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailPraiseListClickListener",
                "android.view.View", "v", "", "void"), 323);
    }

    CarportDetailPraiseListClickListener(Neigh_CarportDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the right check does not take over.
    private static final void onClickAdvice(CarportDetailPraiseListClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        String right = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), right)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CarportDetailPraiseListClickListener listener, View v, JoinPoint joinPoint) {
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        // The count comes from the displayed text rather than from a list, so the text must parse
        // as an int for parseInt to return.
        int personNum = Integer.parseInt(listener.activity.txt_zannum.getText().toString());
        // A count of 0 or below leaves the tap with no effect.
        if (personNum > 0) {
            Intent intent = new Intent();
            intent.setClass(listener.activity, NeighZanDetail.class);
            intent.putExtra("tieziId", listener.activity.tieziId);
            // The count is passed on as a String, so 5 becomes "5".
            intent.putExtra("personNum", personNum + "");
            listener.activity.startActAnim(intent);
        }
    }
}

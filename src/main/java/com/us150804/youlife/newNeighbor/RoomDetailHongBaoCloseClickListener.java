/*
 * Closes the red packet dialog on the room detail screen and does nothing else. A click goes from
 * onClick to onClickAdvice, which checks the view's aspect tag, and only then to onClickBody,
 * which dismisses the dialog. If the jump-right check returns true for the tag, the dialog stays
 * open.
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

class RoomDetailHongBaoCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * Stored alongside the dialog, though the click body reads only the dialog.
     */
    final Neigh_RoomDetail detail;
    final Dialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailHongBaoCloseClickListener.class);
        // Built once when the class loads and shared by all instances, so each click only creates
        // a new join point around it.
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailHongBaoCloseClickListener",
                "android.view.View", "v", "", "void"), 1076);
    }

    RoomDetailHongBaoCloseClickListener(Neigh_RoomDetail detail, Dialog dialog) {
        this.detail = detail;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view carries an aspect tag that the jump-right check handles
    private static final void onClickAdvice(RoomDetailHongBaoCloseClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            // A false result from the jump-right check still closes the dialog.
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(RoomDetailHongBaoCloseClickListener listener, View v, JoinPoint joinPoint) {
        // Dismisses the dialog passed to the constructor; nothing else happens on this click.
        listener.dialog.dismiss();
    }
}

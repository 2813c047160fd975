/*
 * Reports a post for improper speech from the room detail report sheet. The click closes the sheet
 * and sends report code 3 for the parent's postId, with an empty third argument and the current
 * network type, through the activity's me_presentersLi presenter. The activity and post id come
 * from parent, the listener that opened the sheet.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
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

class RoomDetailReportImproperSpeechClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * The delete-or-report listener that built the sheet; it supplies the activity and the post
     * id.
     */
    final RoomDetailDeleteOrReportClickListener parent;
    /**
     * The report sheet, shared with the other report choices and the cancel button.
     */
    final AlertDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailReportImproperSpeechClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailReportImproperSpeechClickListener",
                "android.view.View", "v", "", "void"), 966);
    }

    RoomDetailReportImproperSpeechClickListener(RoomDetailDeleteOrReportClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view carries an aspect tag that the jump-right check handles
    private static final void onClickAdvice(RoomDetailReportImproperSpeechClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            // A false result from the jump-right check still sends the report.
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(RoomDetailReportImproperSpeechClickListener listener, View v, JoinPoint joinPoint) {
        // The sheet is closed before the request is made.
        listener.dialog.dismiss();
        // The network type is read from the parent's activity when the click happens.
        String netType = NetTypeUtils.GetNetworkType(listener.parent.detail);
        // Only the code differs from the ad fraud listener, which sends 2 with the same other
        // arguments.
        listener.parent.detail.me_presentersLi.reportPost(listener.parent.postId, 3, "", netType);
    }
}

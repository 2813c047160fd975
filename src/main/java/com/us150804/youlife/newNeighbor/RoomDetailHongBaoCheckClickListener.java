/*
 * Handles a click in the red packet dialog of the room detail screen. It always closes that
 * dialog. When the packet state is non-zero, it also opens the red packet detail screen for the
 * packet id held in the activity's house_list. A state of zero only closes the dialog here, and
 * RoomDetailHongBaoReceiveClickListener acts on that case instead.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class RoomDetailHongBaoCheckClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_RoomDetail detail;
    final Dialog dialog;
    /**
     * Packet state given by the caller; only zero versus non-zero matters here.
     */
    final int state;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailHongBaoCheckClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailHongBaoCheckClickListener",
                "android.view.View", "v", "", "void"), 1036);
    }

    RoomDetailHongBaoCheckClickListener(Neigh_RoomDetail detail, Dialog dialog, int state) {
        this.detail = detail;
        this.dialog = dialog;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view carries an aspect tag that the jump-right check handles
    private static final void onClickAdvice(RoomDetailHongBaoCheckClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            // With no tag on the clicked view, the dialog is always closed.
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(RoomDetailHongBaoCheckClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // For example, state 1 opens the detail screen, while state 0 stops after the dismiss.
        if (listener.state != 0) {
            Intent intent = new Intent(listener.detail, Red_PacketDetail.class);
            // Starts empty so the intent still carries a redid extra if the lookup below fails.
            String rid = "";
            try {
                // Throws if house_list is null or has no redid entry; the error is printed and the
                // empty id is sent.
                rid = listener.detail.house_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("redid", rid);
            listener.detail.startActAnim(intent);
        }
    }
}

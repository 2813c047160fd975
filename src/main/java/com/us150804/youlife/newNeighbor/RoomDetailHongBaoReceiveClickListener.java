/*
 * Claims a red packet from the room detail screen. A click closes the packet dialog and reads the
 * packet id from the activity's house_list. When the state is zero, it asks the activity's
 * presenter to receive that packet, passing the current network type. Like the sibling listeners,
 * the click goes through onClickAdvice, which may stop it before onClickBody runs.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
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

class RoomDetailHongBaoReceiveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_RoomDetail detail;
    final Dialog dialog;
    /**
     * Packet state given by the caller; only 0 leads to a receive request.
     */
    final int state;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailHongBaoReceiveClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailHongBaoReceiveClickListener",
                "android.view.View", "v", "", "void"), 1056);
    }

    RoomDetailHongBaoReceiveClickListener(Neigh_RoomDetail detail, Dialog dialog, int state) {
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
    private static final void onClickAdvice(RoomDetailHongBaoReceiveClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    /**
     * Acts only on state 0, the reverse of RoomDetailHongBaoCheckClickListener, which acts on any non-zero state.
     */
    private static final void onClickBody(RoomDetailHongBaoReceiveClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // Stays empty when the lookup fails, so with state 0 a failed lookup still reaches
        // receivered with an empty id.
        String rid = "";
        try {
            // The id is read before the state check, so a missing entry is printed even when no
            // request follows.
            rid = listener.detail.house_list.get("redid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener.state == 0) {
            // The network type is read at click time, so it reflects the connection at the moment
            // of the request.
            String netType = NetTypeUtils.GetNetworkType(listener.detail);
            listener.detail.newNeighborPresent_li.receivered(rid, netType);
        }
    }
}

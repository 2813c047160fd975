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

class Neigh_RoomDetail$13 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ Neigh_RoomDetail this$0;
    final /* synthetic */ Dialog val$dialog;
    /**
     * Zero means there is nothing to open. Any other value leads to the red packet detail screen.
     */
    final /* synthetic */ int val$state;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", Neigh_RoomDetail$13.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_RoomDetail$13",
                "android.view.View", "v", "", "void"), 1036);
    }

    Neigh_RoomDetail$13(Neigh_RoomDetail this$0, Dialog dialog, int state) {
        this.this$0 = this$0;
        this.val$dialog = dialog;
        this.val$state = state;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view carries an aspect tag that the jump-right check handles
    private static final void onClick_aroundBody1$advice(Neigh_RoomDetail$13 listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(Neigh_RoomDetail$13 listener, View v, JoinPoint joinPoint) {
        // The dialog is dismissed whatever the state, so a state of 0 only closes it.
        listener.val$dialog.dismiss();
        if (listener.val$state != 0) {
            Intent intent = new Intent(listener.this$0, Red_PacketDetail.class);
            String rid = "";
            try {
                // Any exception while reading "redid" from house_list is printed and leaves rid as
                // the empty string.
                rid = listener.this$0.house_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The activity is still started when rid is empty, so Red_PacketDetail receives ""
            // rather than no extra at all.
            intent.putExtra("redid", rid);
            listener.this$0.startActAnim(intent);
        }
    }
}

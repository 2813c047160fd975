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

class Neigh_RoomDetail$12$6 implements View.OnClickListener {
    /**
     * Set once by the static initializer below and shared by every instance. onClick relies on it
     * being non-null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ Neigh_RoomDetail$12 this$1;
    final /* synthetic */ AlertDialog val$dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", Neigh_RoomDetail$12$6.class);
        // Built once per class, so each click allocates only the per-call join point and not the
        // signature.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_RoomDetail$12$6",
                "android.view.View", "v", "", "void"), 956);
    }

    Neigh_RoomDetail$12$6(Neigh_RoomDetail$12 this$1, AlertDialog alertDialog) {
        this.this$1 = this$1;
        this.val$dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // The view is the only argument, and the advice reads it back as args[0], so the argument
        // order must stay as it is.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view carries an aspect tag that the jump-right check handles
    private static final void onClick_aroundBody1$advice(Neigh_RoomDetail$12$6 listener, View v, JoinPoint joinPoint,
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

    private static final void onClick_aroundBody0(Neigh_RoomDetail$12$6 listener, View v, JoinPoint joinPoint) {
        // The report sheet is dismissed before sending, so it closes even if reportPost fails.
        listener.val$dialog.dismiss();
        String netType = NetTypeUtils.GetNetworkType(listener.this$1.this$0);
        // Sends report code 2 with empty text for the btn_ggqz choice. The post id comes from the
        // enclosing listener.
        listener.this$1.this$0.me_presentersLi.reportPost(listener.this$1.val$postid, 2, "", netType);
    }
}

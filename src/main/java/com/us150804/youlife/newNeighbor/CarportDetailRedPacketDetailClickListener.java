/*
 * Handles the details control of the red-packet dialog: it always closes the dialog, and for a
 * nonzero state opens Red_PacketDetail with the red-packet id. onClick builds a join point and
 * passes it to onClickAdvice, which gates onClickBody on the view's aspect tag. The id is read
 * from the activity's house_list at click time, not at construction, so it reflects whatever that
 * field holds when the user taps.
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

class CarportDetailRedPacketDetailClickListener implements View.OnClickListener {
    final Neigh_CarportDetail activity;
    final Dialog dialog;
    /**
     * Fixed at construction; with 0 the click only closes the dialog, and any other value also
     * opens the detail screen.
     */
    final int state;
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailRedPacketDetailClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailRedPacketDetailClickListener", "android.view.View", "v", "", "void"), 1047);
    }

    CarportDetailRedPacketDetailClickListener(Neigh_CarportDetail detail, Dialog dialog, int state) {
        activity = detail;
        this.dialog = dialog;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view's jump-right tag is verified by the manager.
    private static final void onClickAdvice(CarportDetailRedPacketDetailClickListener listener, View v, JoinPoint joinPoint, AspectT inst, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // With no tag, or an empty one, the body runs directly; a non-empty tag runs it only when
        // verifyJumpRight returns false.
        String allow = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CarportDetailRedPacketDetailClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // Worked case: state 0 just dismisses; state 1 or -1 also starts Red_PacketDetail.
        if (listener.state != 0) {
            Intent intent = new Intent(listener.activity, Red_PacketDetail.class);
            // Fallback id kept if the lookup below throws.
            String redid = "";
            try {
                // If house_list is null or the "redid" entry is missing or null, the resulting
                // exception is caught and printed, redid stays "", and the detail screen still
                // opens with an empty id.
                redid = listener.activity.house_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("redid", redid);
            // Started only after the dialog has been dismissed above.
            listener.activity.startActAnim(intent);
        }
    }
}

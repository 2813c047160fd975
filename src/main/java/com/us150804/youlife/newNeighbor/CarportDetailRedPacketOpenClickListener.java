/*
 * Handles the open control of the red-packet dialog: it closes the dialog and, when the state is
 * 0, asks the activity's newNeighborPresent_li to receive the packet with its id and the current
 * network type. onClick builds a join point and passes it to onClickAdvice, which runs onClickBody
 * only when the view's aspect tag is empty or not verified. The red-packet id comes from the
 * activity's house_list at click time.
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

class CarportDetailRedPacketOpenClickListener implements View.OnClickListener {
    final Neigh_CarportDetail activity;
    final Dialog dialog;
    /**
     * The test is the reverse of CarportDetailRedPacketDetailClickListener's: here only state 0
     * does anything beyond closing the dialog.
     */
    final int state;
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailRedPacketOpenClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailRedPacketOpenClickListener", "android.view.View", "v", "", "void"), 1067);
    }

    CarportDetailRedPacketOpenClickListener(Neigh_CarportDetail detail, Dialog dialog, int state) {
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
    private static final void onClickAdvice(CarportDetailRedPacketOpenClickListener listener, View v, JoinPoint joinPoint, AspectT inst, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // A null or empty tag skips the permission check; otherwise the body runs only if
        // verifyJumpRight returns false.
        String allow = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CarportDetailRedPacketOpenClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // Empty default kept when the lookup below throws, in which case receivered is still
        // called, with "".
        String redid = "";
        try {
            redid = listener.activity.house_list.get("redid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For state 0 the receive call goes out; for any other state, say 2, the dialog closes and
        // the id read above is dropped.
        if (listener.state == 0) {
            // The network type is read fresh on each click and passed along with the id.
            String NETWORK = NetTypeUtils.GetNetworkType(listener.activity);
            listener.activity.newNeighborPresent_li.receivered(redid, NETWORK);
        }
    }
}

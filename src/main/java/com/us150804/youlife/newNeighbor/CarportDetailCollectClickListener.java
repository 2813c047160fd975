/*
 * Reacts to taps on the collect control of Neigh_CarportDetail. onClick wraps the tap in an
 * AspectJ join point and passes it to onClickAdvice. The advice reads a jump-right tag from the
 * clicked view and either leaves the tap to JumpRightManager or runs onClickBody. onClickBody
 * picks a presenter call from the activity's type_collect state, so all state lives in the shared
 * activity.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CarportDetailCollectClickListener implements View.OnClickListener {
    /**
     * Filled once by preClinit from the static block when the class initializes, so it is ready
     * before any tap builds a join point from it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_CarportDetail activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("Neigh_CarportDetail.java", CarportDetailCollectClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailCollectClickListener",
                "android.view.View", "v", "", "void"), 436);
    }

    CarportDetailCollectClickListener(Neigh_CarportDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the right check does not take over.
    private static final void onClickAdvice(CarportDetailCollectClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag becomes null rather than the text "null", so an untagged view runs the
        // body without consulting JumpRightManager.
        String right = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), right)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CarportDetailCollectClickListener listener, View v, JoinPoint joinPoint) {
        // While a login is required the tap ends here and no collect request is sent.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        String net_type;
        // type_collect 0 calls collectPost_cancel with 1, and type_collect 1 calls collectPost_yes
        // with 0, each with tieziId and the network type read at tap time; any other value does
        // nothing.
        if (listener.activity.type_collect == 0) {
            net_type = NetTypeUtils.GetNetworkType(listener.activity);
            listener.activity.newNeighborPresent_li.collectPost_cancel(listener.activity.tieziId, 1, net_type);
        }else if (listener.activity.type_collect == 1) {
            net_type = NetTypeUtils.GetNetworkType(listener.activity);
            listener.activity.newNeighborPresent_li.collectPost_yes(listener.activity.tieziId, 0, net_type);
        }
    }
}

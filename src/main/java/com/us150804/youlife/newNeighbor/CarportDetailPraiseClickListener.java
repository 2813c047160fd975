/*
 * Sends a like or unlike request for the post shown in Neigh_CarportDetail when its praise control
 * is tapped. The tap goes from onClick through the jump-right check in onClickAdvice to
 * onClickBody, which acts on the activity's type_praise value and its newNeighborPresent_li
 * presenter. The listener keeps no state of its own beyond the activity reference.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CarportDetailPraiseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_CarportDetail activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("Neigh_CarportDetail.java", CarportDetailPraiseClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailPraiseClickListener",
                "android.view.View", "v", "", "void"), 370);
    }

    CarportDetailPraiseClickListener(Neigh_CarportDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the right check does not take over.
    private static final void onClickAdvice(CarportDetailPraiseClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        // String.valueOf turns any tag object into text, so a tag of any type counts as a right as
        // long as its text is not empty.
        String right = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), right)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CarportDetailPraiseClickListener listener, View v, JoinPoint joinPoint) {
        // A required login ends the tap before type_praise is read, so no toast appears either.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        String net_type;
        // type_praise 0 calls addpraise_cancle with 1, and type_praise 1 calls addpraise_yes with
        // 0, each with tieziId and the network type read at tap time.
        if (listener.activity.type_praise == 0) {
            net_type = NetTypeUtils.GetNetworkType(listener.activity);
            listener.activity.newNeighborPresent_li.addpraise_cancle(listener.activity.tieziId, 1, net_type);
            return;
        }else if (listener.activity.type_praise == 1) {
            net_type = NetTypeUtils.GetNetworkType(listener.activity);
            listener.activity.newNeighborPresent_li.addpraise_yes(listener.activity.tieziId, 0, net_type);
            return;
        }else {
            // Any other type_praise value sends nothing and only shows a short toast.
            ToastUtils.showShort("未获取到帖子id或者页面未加载完成");
            return;
        }
    }
}

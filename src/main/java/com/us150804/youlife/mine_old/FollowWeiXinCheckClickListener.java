package com.us150804.youlife.mine_old;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class FollowWeiXinCheckClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FollowWeiXinActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("FollowWeiXinActivity.java", FollowWeiXinCheckClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.mine_old.FollowWeiXinCheckClickListener",
                "android.view.View", "v", "", "void"), 83);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only if the view has no jump right tag or the right check does not take over
    private static final void onClick_aroundBody1$advice(FollowWeiXinCheckClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        Object aspectTag = clickedView.getTag(R.id.tag_for_aspect);
        String tag = aspectTag == null ? null : String.valueOf(aspectTag);
        if (TextUtils.isEmpty(tag)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        }
    }

    FollowWeiXinCheckClickListener(FollowWeiXinActivity activity) {
        this.activity = activity;
    }

    private static final void onClick_aroundBody0(FollowWeiXinCheckClickListener listener, View v, JoinPoint joinPoint) {
        LogUtils.i("unionid", listener.activity.unionid);
        //验证是否关注了微信公众号
        listener.activity.setPresenter.getwchatcheck(LoginInfoManager.INSTANCE.getToken(), listener.activity.unionid);
    }
}

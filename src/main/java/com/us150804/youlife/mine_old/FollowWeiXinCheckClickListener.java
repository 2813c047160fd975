/*
 * Handles the check button of the WeChat follow screen. Each click is routed through a jump-right
 * gate, and if it is let through, getwchatcheck is called on the activity's presenter with the
 * login token and the activity's unionid. The join point description is built once at class load
 * and shared by all instances. The activity is kept from construction, so its unionid and
 * presenter are read at click time.
 */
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
    /**
     * Built by preClinit in the static block, so it is ready before the first click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final FollowWeiXinActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("FollowWeiXinActivity.java", FollowWeiXinCheckClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.mine_old.FollowWeiXinCheckClickListener",
                "android.view.View", "v", "", "void"), 83);
    }

    @Override
    public void onClick(View v) {
        // v is the single argument, and the advice relies on reading it back at index 0 of
        // getArgs.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only if the view has no jump right tag or the right check does not take over
    private static final void onClickAdvice(FollowWeiXinCheckClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        Object aspectTag = clickedView.getTag(R.id.tag_for_aspect);
        // A tag of any type is turned into a string, while a missing tag stays null and counts as
        // untagged.
        String tag = aspectTag == null ? null : String.valueOf(aspectTag);
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    FollowWeiXinCheckClickListener(FollowWeiXinActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(FollowWeiXinCheckClickListener listener, View v, JoinPoint joinPoint) {
        // unionid is read from the activity when the click happens, so whatever value it holds
        // then, null included, is logged and sent.
        LogUtils.i("unionid", listener.activity.unionid);
        //验证是否关注了微信公众号
        listener.activity.setPresenter.getwchatcheck(LoginInfoManager.INSTANCE.getToken(), listener.activity.unionid);
    }
}

/*
 * Handles taps on the read button inside the first-run guide overlay of ShakePassActivity. Each
 * click is wrapped in a join point and passed to onClickAdvice, which reads a keyword tag from the
 * clicked view. onClickBody runs when that tag is empty, or when JumpRightManager.verifyJumpRight
 * returns false for it. The body records that the guide has been seen and removes the overlay if
 * it is showing.
 */
package com.us150804.youlife.shakepass.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class HighLightClickListener implements View.OnClickListener {

    /**
     * Activity whose mHighLight the body removes. It is held for as long as the listener lives.
     */
    final ShakePassActivity activity;

    HighLightClickListener(ShakePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Static descriptor of the onClick method. The static block fills it once, before any click
     * can reach makeJP.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShakePassActivity.java", HighLightClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.shakepass.mvp.view.activity.ShakePassActivity$2$1", "android.view.View", "v", "", "void"), 209);
    }

    private static final void onClickAdvice(HighLightClickListener _this, View v, JoinPoint jp, AspectT onClickAspect, ProceedingJoinPoint pjp) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // 从视图标签读取跳转权限关键字
        View view = (View) pjp.getArgs()[0];
        // A missing tag gives null rather than the text "null", so TextUtils.isEmpty treats it as
        // no keyword and the body runs.
        String keyWord = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(keyWord)) {
            onClickBody(_this, v, pjp);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), keyWord)) {
            onClickBody(_this, v, pjp);
        }
    }


    private static final void onClickBody(HighLightClickListener _this, View v, JoinPoint jp) {
        // Storing false makes the first-run check in initHighLight fail on later launches, so the
        // guide appears only once.
        USSPUtil.putBoolean("firstStartNewShakePass", false);
        if (_this.activity.mHighLight.isShowing()) {
            _this.activity.mHighLight.remove();
        }
    }
}

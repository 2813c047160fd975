/*
 * Click handler that sends a tap to the owner's enterMoney behind a jump-right check. onClick
 * wraps the tapped view in an AspectJ join point. That join point is built from a static part made
 * once at class load. The advice then reads the view back, checks its aspect tag, and either runs
 * the body or drops the tap.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Tap on the red-packet image opens the amount dialog, the same as
 * PublicCommonRedPackLabelClickListener and PublicCommonRedPackAmountClickListener.
 */
class PublicCommonAddRedPackClickListener implements View.OnClickListener {
    /**
     * Created once in the static block and shared by all instances, so it describes the method
     * rather than any single tap.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final PublicCommonActivity owner;

    static {
        initJoinPoints();
    }

    /**
     * The static block runs this before any instance exists, so onClickPart is set by the time the
     * first click builds a join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PublicCommonActivity.java", PublicCommonAddRedPackClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicCommonAddRedPackClickListener",
                        "android.view.View", "v", "", "void"), 274);
    }

    PublicCommonAddRedPackClickListener( final PublicCommonActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // The view is the only join point argument, so the advice finds it at args[0].
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * enterMoney runs only when the tag is empty or verifyJumpRight returns false; a true result
     * drops the tap.
     */
    private static void onClickAdvice(PublicCommonAddRedPackClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // aop 拦截 onClick
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // aop 参数获取
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // aop 检测权限
        String rightTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // 标记为空时直接执行
        if (TextUtils.isEmpty(rightTag))
        {
            _OnClick(listener, v, proceedingJoinPoint);
            // verifyJumpRight 返回 false 时执行
        }else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), rightTag))
        {
            _OnClick(listener, v, proceedingJoinPoint);
        }
    }

    private static void _OnClick(final PublicCommonAddRedPackClickListener listener, final View v, JoinPoint joinPoint) {
        // The listener keeps no state of its own; all effect goes through the owner activity.
        listener.owner.enterMoney();
    }
}

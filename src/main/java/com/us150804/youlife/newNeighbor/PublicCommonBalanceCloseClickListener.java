/*
 * Closes the balance-payment dialog that showBalance opened, without publishing. onClick wraps the
 * click in an AspectJ join point, and onClickAdvice runs _OnClick unless
 * JumpRightManager.verifyJumpRight accepts the right tag on the view.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublicCommonBalanceCloseClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by the clicks of all instances.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final Dialog dialog;
    final PublicCommonActivity owner;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublicCommonActivity.java", PublicCommonBalanceCloseClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicCommonBalanceCloseClickListener",
                        "android.view.View", "v", "", "void"), 630);
    }

    PublicCommonBalanceCloseClickListener(final PublicCommonActivity owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * If verifyJumpRight returns true for the view's tag, _OnClick is skipped and the dialog stays
     * open.
     */
    private static void onClickAdvice(PublicCommonBalanceCloseClickListener listener, View v, JoinPoint joinPoint,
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

    /**
     * Dismissing closes the dialog and nothing else. issj, rednum and redmoney keep their values,
     * so tapping publish again reopens the payment choice.
     */
    private static void _OnClick(final PublicCommonBalanceCloseClickListener listener, final View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
}

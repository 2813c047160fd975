/*
 * Submits the question post when the reward is paid from the account balance. The constructor
 * keeps the post fields and the balance value that showBalance was given. On a click it checks
 * redmoney against that balance, and if the balance covers it, closes the dialog, shows the
 * loading dialog and calls addAnswerPost with 0 as the payment method. The click passes through
 * the same permission check as the other listeners in this package.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublicQuestionBalanceConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;
    final String content;
    final Dialog dialog;
    final String picids;
    final int redtype;
    final String tagsname;
    final String title;
    /**
     * Balance read when the dialog was opened; a later change to the activity's Yue does not reach
     * this listener.
     */
    final double yue;

    static {
        PublicQuestionBalanceConfirmClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionBalanceConfirmClickListener.class);
        PublicQuestionBalanceConfirmClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionBalanceConfirmClickListener", "android.view.View", "v", "", "void"), 452);
    }

    PublicQuestionBalanceConfirmClickListener(PublicQuestionActivity publicQuestionActivity, double yue, Dialog dialog, String title, String content,
                                  String picids, int redtype, String tagsname) {
        this.activity = publicQuestionActivity;
        this.yue = yue;
        this.dialog = dialog;
        this.title = title;
        this.content = content;
        this.picids = picids;
        this.redtype = redtype;
        this.tagsname = tagsname;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        PublicQuestionBalanceConfirmClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    /**
     * For example, redmoney "10.00" with a balance of 5.5 shows "余额不足" and keeps the dialog open,
     * while a balance of 20 submits the post. An amount that cannot be parsed is printed and
     * nothing else happens.
     */
    private static final void onClickBody(PublicQuestionBalanceConfirmClickListener listener, View view, JoinPoint joinPoint) {
        try {
            double red = Double.parseDouble(listener.activity.redmoney);
            // The test also needs red > 0, so an amount of 0 goes straight to submission.
            if (red > 0 && red > listener.yue) {
                //判断现金奖励的余额是否大于支付的
                ToastUtils.showShort("余额不足");
            } else {
                listener.dialog.dismiss();
                // Stored on the activity so dismissDiaLog can close it when the presenter replies.
                listener.activity.mypDialog = DialogLoading.show(
                        listener.activity,
                        "正在加载...",
                        false, null);

                // The network type is read at confirmation time, not when the dialog opened.
                String netType = NetTypeUtils.GetNetworkType(listener.activity);

                // 0 takes the argument that carries 102 for WeChat and 101 for Alipay in
                // showPayWay.
                listener.activity.newNeighborPresent_li.addAnswerPost(3,
                        listener.title,
                        listener.content,
                        listener.picids,
                        listener.redtype,
                        listener.activity.redmoney, 0, listener.tagsname, netType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(PublicQuestionBalanceConfirmClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // A view without a permission tag runs the balance check directly; with a tag, a true
        // result from verifyJumpRight drops the click.
        View target = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionBalanceConfirmClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }

        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        PublicQuestionBalanceConfirmClickListener.onClickBody(listener, view, proceedingJoinPoint);
    }
}

/*
 * Accepts the reward amount typed in enterMoney's dialog. Amounts from 1 to 200 inclusive are
 * stored in the activity's redmoney, the dialog closes, and the reward row changes to show the
 * amount and a clear button. Any other input shows a toast and leaves the dialog open. The click
 * passes through the same permission-check wrapper as the other listeners.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.ClearEditText;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublicQuestionRewardConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;
    /**
     * The amount field of the dialog that enterMoney created; it is read fresh on each click.
     */
    final ClearEditText redpacMoney;
    final Dialog dialog;

    static {
        PublicQuestionRewardConfirmClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionRewardConfirmClickListener.class);
        PublicQuestionRewardConfirmClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionRewardConfirmClickListener", "android.view.View", "v", "", "void"), 334);
    }

    PublicQuestionRewardConfirmClickListener(PublicQuestionActivity publicQuestionActivity, ClearEditText redpacMoney, Dialog dialog) {
        this.activity = publicQuestionActivity;
        this.redpacMoney = redpacMoney;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        PublicQuestionRewardConfirmClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    private static final void onClickBody(PublicQuestionRewardConfirmClickListener listener, View view, JoinPoint joinPoint) {
        try {
            String red = listener.redpacMoney.getText().toString();
            // An empty field shows the toast and leaves the dialog open with redmoney unchanged.
            if(red == null || (red.equals(""))) {
                ToastUtils.showShort("请输入正确的红包金额！");
                return;
            }

            try {
                // Non-numeric input throws here. The catch below shows the toast and keeps the
                // dialog open.
                double redm = Double.parseDouble(red);
                // For example, 0.5 shows the minimum toast, 250 shows the maximum toast, and 1 and
                // 200 are both accepted.
                if(redm >= 1) {
                    if(redm <= 200) {
                        listener.dialog.dismiss();
                        // redmoney holds the amount as formatted by SystemUtil.Save2Data, and the
                        // label below formats that stored text again.
                        listener.activity.redmoney = SystemUtil.Save2Data(redm);
                        // The label changes to "现金" and the amount and clear button appear, while
                        // the add icon is hidden until the reward is cleared.
                        listener.activity.redpack_ts.setText("现金");
                        listener.activity.redpack_money.setVisibility(View.VISIBLE);
                        String redpack = SystemUtil.Save2Data(Double.parseDouble(listener.activity.redmoney));
                        listener.activity.redpack_money.setText("¥ " + redpack);
                        listener.activity.clear_money.setVisibility(View.VISIBLE);
                        listener.activity.addredPackImg.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showShort("红包金额最多200元！");
                    }
                } else {
                    ToastUtils.showShort("红包金额最少1元！");
                }
            } catch(Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("请输入正确的红包金额！");
            }
        } catch(Exception e) {
            // Any failure outside the amount parsing is only printed.
            e.printStackTrace();
        }
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(PublicQuestionRewardConfirmClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) proceedingJoinPoint.getArgs()[0];
        // The permission tag is read from the clicked confirm button. Without one, the amount is
        // validated immediately; with one, it is validated only if verifyJumpRight returns false.
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionRewardConfirmClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }

        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        PublicQuestionRewardConfirmClickListener.onClickBody(listener, view, proceedingJoinPoint);
    }
}

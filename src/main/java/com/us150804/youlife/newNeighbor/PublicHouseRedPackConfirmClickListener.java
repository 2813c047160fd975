/*
 * Validates the red-packet dialog when its confirm view is clicked. On success it stores the count
 * and amount on PublicHouseActivity, dismisses the dialog and turns the activity's red-packet row
 * into a summary. The count must be at least 10. The amount is read from one of two inputs
 * depending on activity.issj, and in both modes the value checked against the 1 to 200 range is
 * the total. Clicks pass from onClick through onClickAdvice to onClickBody, using the join-point
 * static part that preClinit fills when the class loads. Each failure shows a toast and leaves the
 * dialog open.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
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

class PublicHouseRedPackConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final PublicHouseActivity activity;
    final ClearEditText redPackMoneyInput;
    final ClearEditText redPackNumInput;
    final Dialog dialog;
    /**
     * Per-packet amount input, read only when activity.issj is not 0. redPackMoneyInput holds the
     * total and is read when issj is 0.
     */
    final ClearEditText singleRedPackInput;

    static {
        // Must fill joinPointStatic before any click, since onClick builds each join point from
        // it.
        preClinit();
    }

    /**
     * The count input comes before the total-money input in the parameter list, the reverse of the
     * field order.
     */
    PublicHouseRedPackConfirmClickListener(PublicHouseActivity publicHouseActivity, ClearEditText redPackNumInput, ClearEditText redPackMoneyInput, Dialog dialog, ClearEditText singleRedPackInput) {
        this.activity = publicHouseActivity;
        this.redPackNumInput = redPackNumInput;
        this.redPackMoneyInput = redPackMoneyInput;
        this.dialog = dialog;
        this.singleRedPackInput = singleRedPackInput;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicHouseActivity.java", PublicHouseRedPackConfirmClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseRedPackConfirmClickListener", "android.view.View", "v", "", "void"), 1097);
    }

    private static final void onClickBody(PublicHouseRedPackConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // Holds a parse failure from the per-packet branch so the shared toast after that branch
        // can print its trace.
        Exception exception;
        String numText = listener.redPackNumInput.getText().toString();
        String moneyText;
        // An empty count skips parsing and goes straight to the count prompt in the else branch.
        if (numText.length() > 0) {
            try {
                // Non-numeric or out-of-int-range text throws here and lands in the outer catch,
                // which prints the stack trace and shows the count prompt.
                int redPackNum = Integer.parseInt(numText);
                if (redPackNum < 10) {
                    ToastUtils.showShort("红包数量最少为10！");
                    return;
                }
                // rednum is written before the amount is validated, so it keeps the new count even
                // when the amount is later rejected.
                listener.activity.rednum = redPackNum;
                LogUtils.i("issj", listener.activity.issj);
                if (listener.activity.issj == 0) {
                    moneyText = listener.redPackMoneyInput.getText().toString();
                    if (moneyText.length() > 0) {
                        try {
                            double money = Double.parseDouble(moneyText);
                            // Written as a negated comparison so that a NaN parse result also
                            // counts as below the minimum. Infinity is caught by the 200 check.
                            if (!(money >= 1.0d)) {
                                ToastUtils.showShort("红包金额最少1元！");
                                return;
                            } else if (money > 200.0d) {
                                ToastUtils.showShort("红包金额最多200元！");
                                return;
                            } else {
                                // The dialog is dismissed only after both checks pass. Earlier
                                // returns leave it open for correction.
                                listener.dialog.dismiss();
                                // In this mode redmoney holds the formatted total from Save2Data,
                                // and the summary joins it with rednum.
                                listener.activity.redmoney = SystemUtil.Save2Data(money);
                                Drawable drawable = listener.activity.getResources().getDrawable(R.drawable.redpacket);
                                // setCompoundDrawables uses the drawable's bounds as given, so
                                // they are set to its minimum size first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                listener.activity.redpack_ts.setCompoundDrawables(drawable, null, null, null);
                                listener.activity.redpack_ts.setText("红包");
                                listener.activity.redpack_money.setVisibility(View.VISIBLE);
                                listener.activity.redpack_money.setText("¥ " + listener.activity.redmoney + "/" + listener.activity.rednum + "个");
                                listener.activity.clear_money.setVisibility(View.VISIBLE);
                                listener.activity.addredPackImg.setVisibility(View.GONE);
                                return;
                            }
                        } catch (Exception e) {
                            // An unparsable total prints the trace and reuses the minimum-amount toast.
                            ToastUtils.showShort("红包金额最少1元！");
                            e.printStackTrace();
                            return;
                        }
                    }
                    // Reached only when the total input is empty.
                    ToastUtils.showShort("请输入红包金额！");
                    return;
                }
                moneyText = listener.singleRedPackInput.getText().toString();
                if (moneyText.length() > 0) {
                    try {
                        double singleMoney = Double.parseDouble(moneyText);
                        // Each packet holds the entered amount, so the total is count times amount
                        double totalMoney = listener.activity.rednum * singleMoney;
                        // Worked example: 10 packets at 2.5 give 25 and pass. 10 at 25 give 250
                        // and fail the 200 cap. 20 at 0.04 give about 0.8 and fail the minimum.
                        if (!(totalMoney >= 1.0d)) {
                            ToastUtils.showShort("红包金额最少1元！");
                            return;
                        } else if (totalMoney > 200.0d) {
                            ToastUtils.showShort("红包金额最多200元！");
                            return;
                        } else {
                            String totalText = SystemUtil.Save2Data(totalMoney);
                            // Unlike the other mode, redmoney keeps the per-packet amount, while
                            // the summary shows the total from totalText.
                            listener.activity.redmoney = SystemUtil.Save2Data(singleMoney);
                            listener.dialog.dismiss();
                            Drawable drawable2 = listener.activity.getResources().getDrawable(R.drawable.redpacket);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            listener.activity.redpack_ts.setCompoundDrawables(drawable2, null, null, null);
                            listener.activity.redpack_ts.setText("红包");
                            listener.activity.redpack_money.setVisibility(View.VISIBLE);
                            listener.activity.redpack_money.setText("¥ " + totalText + "/" + listener.activity.rednum + "个");
                            listener.activity.clear_money.setVisibility(View.VISIBLE);
                            listener.activity.addredPackImg.setVisibility(View.GONE);
                            return;
                        }
                    } catch (Exception e2) {
                        // The failure is handled after the if/else that follows this try, which
                        // shows the minimum-amount toast.
                        exception = e2;
                    }
                } else {
                    ToastUtils.showShort("请输入红包金额！");
                    return;
                }
                // Only the parse-failure path reaches here, because every other path in this
                // branch returned.
                ToastUtils.showShort("红包金额最少1元！");
                exception.printStackTrace();
                return;
            } catch (Exception e4) {
                // Catches failures of the count parse. The amount branches handle their own errors
                // or return before this point.
                ToastUtils.showShort("请输入正确的红包数量");
                e4.printStackTrace();
            }
        } else {
            ToastUtils.showShort("请输入正确的红包数量");
        }
    }

    // Runs the click unless the view carries a jump-right tag that the right check handles itself
    private static final void onClickAdvice(PublicHouseRedPackConfirmClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }
}

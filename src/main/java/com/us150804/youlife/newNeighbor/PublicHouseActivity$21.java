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

class PublicHouseActivity$21 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PublicHouseActivity this$0;
    final ClearEditText val$redPackMoneyInput;
    final ClearEditText val$redPackNumInput;
    final Dialog val$dialog;
    final ClearEditText val$singleRedPackInput;

    static {
        ajc$preClinit();
    }

    /**
     * The parameters are not in field order. The first is the count input, the second the total
     * money input, the last the per-packet input.
     */
    PublicHouseActivity$21(PublicHouseActivity publicHouseActivity, ClearEditText clearEditText, ClearEditText clearEditText2, Dialog dialog, ClearEditText clearEditText3) {
        this.this$0 = publicHouseActivity;
        this.val$redPackNumInput = clearEditText;
        this.val$redPackMoneyInput = clearEditText2;
        this.val$dialog = dialog;
        this.val$singleRedPackInput = clearEditText3;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublicHouseActivity.java", PublicHouseActivity$21.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseActivity$21", "android.view.View", "v", "", "void"), 1097);
    }

    /**
     * Checks the red-packet dialog. The count must be a whole number of at least 10, and the
     * amount rule depends on issj.
     */
    private static final void onClick_aroundBody0(PublicHouseActivity$21 listener, View view, JoinPoint joinPoint) {
        Exception exception;
        String numText = listener.val$redPackNumInput.getText().toString();
        String moneyText;
        if (numText.length() > 0) {
            try {
                // Non-numeric or out-of-int-range text throws here and lands in the outer catch,
                // which prints the stack trace and shows the count prompt.
                int parseInt = Integer.parseInt(numText);
                if (parseInt < 10) {
                    ToastUtils.showShort("红包数量最少为10！");
                    return;
                }
                // rednum is stored before the amount is checked, so it keeps the new count even
                // when the amount is then rejected.
                listener.this$0.rednum = parseInt;
                LogUtils.i("issj", listener.this$0.issj);
                // With issj 0 the money input holds the total, which must lie between 1 and 200
                // inclusive.
                if (listener.this$0.issj == 0) {
                    moneyText = listener.val$redPackMoneyInput.getText().toString();
                    if (moneyText.length() > 0) {
                        try {
                            double parseDouble = Double.parseDouble(moneyText);
                            // Written as !(x >= 1) so that a parsed NaN is rejected as well.
                            if (!(parseDouble >= 1.0d)) {
                                ToastUtils.showShort("红包金额最少1元！");
                                return;
                            } else if (parseDouble > 200.0d) {
                                ToastUtils.showShort("红包金额最多200元！");
                                return;
                            } else {
                                // The dialog closes before the activity fields and labels are
                                // updated.
                                listener.val$dialog.dismiss();
                                listener.this$0.redmoney = SystemUtil.Save2Data(parseDouble);
                                Drawable drawable = listener.this$0.getResources().getDrawable(R.drawable.redpacket);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                listener.this$0.redpack_ts.setCompoundDrawables(drawable, null, null, null);
                                listener.this$0.redpack_ts.setText("红包");
                                listener.this$0.redpack_money.setVisibility(0);
                                listener.this$0.redpack_money.setText("¥ " + listener.this$0.redmoney + "/" + listener.this$0.rednum + "个");
                                listener.this$0.clear_money.setVisibility(0);
                                listener.this$0.addredPackImg.setVisibility(8);
                                return;
                            }
                        } catch (Exception e) {
                            // An unparsable total prints the trace and reuses the minimum-amount toast.
                            ToastUtils.showShort("红包金额最少1元！");
                            e.printStackTrace();
                            return;
                        }
                    }
                    ToastUtils.showShort("请输入红包金额！");
                    return;
                }
                // Otherwise the per-packet input is read and the total is derived from it.
                moneyText = listener.val$singleRedPackInput.getText().toString();
                if (moneyText.length() > 0) {
                    try {
                        double parseDouble2 = Double.parseDouble(moneyText);
                        double d = listener.this$0.rednum;
                        Double.isNaN(d);
                        // Each packet holds the entered amount, so the total is count times amount
                        double totalMoney = d * parseDouble2;
                        // The bounds apply to the total: 10 packets at 0.5 give 5.0 and pass,
                        // while 10 packets at 25 give 250 and fail.
                        if (!(totalMoney >= 1.0d)) {
                            ToastUtils.showShort("红包金额最少1元！");
                            return;
                        } else if (totalMoney > 200.0d) {
                            ToastUtils.showShort("红包金额最多200元！");
                            return;
                        } else {
                            String totalText = SystemUtil.Save2Data(totalMoney);
                            // redmoney keeps the per-packet amount, while the label shows the
                            // total.
                            listener.this$0.redmoney = SystemUtil.Save2Data(parseDouble2);
                            listener.val$dialog.dismiss();
                            Drawable drawable2 = listener.this$0.getResources().getDrawable(R.drawable.redpacket);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            listener.this$0.redpack_ts.setCompoundDrawables(drawable2, null, null, null);
                            listener.this$0.redpack_ts.setText("红包");
                            listener.this$0.redpack_money.setVisibility(0);
                            listener.this$0.redpack_money.setText("¥ " + totalText + "/" + listener.this$0.rednum + "个");
                            listener.this$0.clear_money.setVisibility(0);
                            listener.this$0.addredPackImg.setVisibility(8);
                            return;
                        }
                    } catch (Exception e2) {
                        exception = e2;
                    }
                } else {
                    ToastUtils.showShort("请输入红包金额！");
                    return;
                }
                // Reached only when the per-packet amount fails to parse. It reuses the
                // minimum-amount toast.
                ToastUtils.showShort("红包金额最少1元！");
                exception.printStackTrace();
                return;
            } catch (Exception e4) {
                ToastUtils.showShort("请输入正确的红包数量");
                e4.printStackTrace();
            }
        } else {
            // The count input is empty.
            ToastUtils.showShort("请输入正确的红包数量");
        }
    }

    // Runs the click unless the view carries a jump-right tag that the right check handles itself
    private static final void onClick_aroundBody1$advice(PublicHouseActivity$21 listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
        }
    }
}

/*
 * Validates the red packet count and amount typed into the red packet dialog, then writes them to
 * the activity. After the jump right check in onClickAdvice, onClickBody parses the count and
 * stores it in rednum. It then follows issj: mode 0 reads a total from redPackMoney and updates
 * the red packet views directly, while any other mode reads a per-packet amount from
 * singleRedPack, multiplies it by the count and posts PublishParkingRedPackShowRunnable with the
 * formatted total. Amounts must come to between 1 and 200 inclusive, and the count must be at
 * least 10. Each failed check shows a toast and leaves the dialog open.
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

class PublishParkingRedPackConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final  Publish_ParkingActivity activity;
    final ClearEditText redPackNum;
    final ClearEditText redPackMoney;
    final Dialog dialog;
    /**
     * Per-packet amount field, read only when issj is not 0. redPackMoney is read only when issj
     * is 0.
     */
    final ClearEditText singleRedPack;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingRedPackConfirmClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingRedPackConfirmClickListener",
                        "android.view.View", "v", "", "void"), 974);
    }

    PublishParkingRedPackConfirmClickListener(Publish_ParkingActivity activity, ClearEditText redpacknum, ClearEditText redpacmoney, Dialog dialog, ClearEditText singleredpack) {
        this.activity = activity;
        this.redPackNum = redpacknum;
        this.redPackMoney = redpacmoney;
        this.dialog = dialog;
        this.singleRedPack = singleredpack;
    }

    @Override
    public void onClick( View v) {
        JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(v, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click only if the view has no jump right tag or the jump right check lets it through
    private void onClickAdvice(View v, AspectT aspect, ProceedingJoinPoint point) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) point.getArgs()[0];
        String right = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right)) {
            onClickBody(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), right)) {
            onClickBody(v);
        }
    }

    private void onClickBody( View v) {
        // An empty count shows the count toast in the outer else. Text that is not an integer,
        // such as "12.5", throws into the numError catch, which shows the same toast.
        String s = this.redPackNum.getText().toString();
        // Empty count text shows the count toast. Text that is not a number throws and is caught
        // below, which also shows the count toast.
        if (s.length() > 0) {
            try {
                int num = Integer.parseInt(s);
                // Counts below 10, including zero and negatives, are rejected before any amount is
                // read. There is no upper limit.
                if (num < 10) {
                    ToastUtils.showShort("红包数量最少为10个！");
                    return;
                }

                // rednum is written before any amount is checked, so a later amount error leaves
                // the new count on the activity even though the dialog stays open.
                this.activity.rednum = num;
                LogUtils.i("issj", this.activity.issj);
                String smoney;
                if (this.activity.issj == 0) {
                    smoney = this.redPackMoney.getText().toString();

                    try {
                        if (smoney.length() <= 0) {
                            ToastUtils.showShort("请输入红包金额！");
                            return;
                        }

                        double money11 = Double.parseDouble(smoney);
                        // The checks are inclusive: 1.0 and 200.0 both pass, 0.99 shows the
                        // minimum toast and 200.01 shows the maximum toast.
                        if (money11 >= 1.0D) {
                            if (money11 <= 200.0D) {
                                this.dialog.dismiss();
                                // smoney is parsed again and formatted with Save2Data. In this
                                // mode redmoney holds the total, and the balance pay listener uses
                                // it as is when issj is 0.
                                this.activity.redmoney = SystemUtil.Save2Data(Double.parseDouble(smoney));
                                Drawable drawable = this.activity.getResources().getDrawable(R.drawable.redpacket);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                this.activity.redpack_ts.setCompoundDrawables(drawable, null, null, null);
                                this.activity.redpack_ts.setText("红包");
                                this.activity.redpack_money.setVisibility(View.VISIBLE);
                                // For example, with redmoney "50.00" and rednum 10, the label
                                // reads "¥ 50.00/10个".
                                this.activity.redpack_money.setText("¥ " + this.activity.redmoney + "/" + this.activity.rednum + "个");
                                this.activity.clear_money.setVisibility(View.VISIBLE);
                                this.activity.addredPackImg.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showShort("红包金额最多200元！");
                            }
                        } else {
                            ToastUtils.showShort("红包金额最少1元！");
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort("红包金额最少1元！");
                        e.printStackTrace();
                    }

                    // The issj 0 branch ends here on every path, so the per-packet code below runs
                    // only when issj is not 0.
                    return;
                }

                smoney = this.singleRedPack.getText().toString();

                try {
                    if (smoney.length() <= 0) {
                        ToastUtils.showShort("请输入红包金额！");
                        return;
                    }

                    double money = Double.parseDouble(smoney);
                    // The total is the per-packet amount times the count. 10 packets at 0.05 give
                    // 0.5 and are rejected, 10 at 20 give 200 and pass, and 10 at 20.5 give 205
                    // and are rejected.
                    final double allmoney = (double) this.activity.rednum * money;
                    // The negated comparison also rejects a NaN total, since NaN >= 1.0 is false.
                    // "NaN" parses without throwing.
                    if (!(allmoney >= 1.0D)) {
                        ToastUtils.showShort("红包金额最少1元！");
                        return;
                    }

                    if (allmoney > 200.0D) {
                        ToastUtils.showShort("红包金额最多200元！");
                        return;
                    }

                    final String sallmoney = SystemUtil.Save2Data(allmoney);
                    // In this mode redmoney holds the per-packet amount, not the total. The
                    // balance pay listener multiplies it by rednum again when issj is not 0.
                    this.activity.redmoney = SystemUtil.Save2Data(money);
                    this.dialog.dismiss();
                    // The formatted total goes to PublishParkingRedPackShowRunnable instead of
                    // being written here. The dialog is already dismissed when it runs.
                    this.activity.runOnUiThread(new PublishParkingRedPackShowRunnable(this, sallmoney));
                } catch (Exception moneyError) {
                    ToastUtils.showShort("红包金额最少1元！");
                    moneyError.printStackTrace();
                }
            } catch (Exception numError) {
                ToastUtils.showShort("请输入正确的红包数量");
                numError.printStackTrace();
            }

        } else {
            ToastUtils.showShort("请输入正确的红包数量");
        }
    }
}

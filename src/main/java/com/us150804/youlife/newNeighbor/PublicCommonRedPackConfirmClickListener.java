/*
 * Validates the red-packet dialog's input. When the input passes, it stores the reward on the
 * owning activity and switches the publish form's reward row to show it. The tap is wrapped in an
 * AspectJ join point and gated by the view's tag_for_aspect check before _OnClick runs. _OnClick
 * parses the count first, then branches on the owner's issj. A value of 0 reads the total from
 * redpackMoney, and any other value reads the per-packet amount from singleredpack and multiplies
 * it by the count. On success the dialog is dismissed and the owner's fields and row are updated;
 * on failure a toast names the rejected field and the dialog stays open.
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

/**
 * Confirm handler of the red-packet dialog, holding that dialog's fields. The count must be at
 * least 10, and the total must be from 1 to 200 yuan. In random mode the typed amount is the
 * total. In fixed mode the total is per-packet × count: 0.1 × 10 = 1.0 passes, while 0.05 × 10 =
 * 0.5 fails.
 */
class PublicCommonRedPackConfirmClickListener implements View.OnClickListener {
    /**
     * Created once when the class loads, and each tap turns it into a join point.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    /**
     * This is the count field, whose text is parsed as an int before either amount is read.
     */
    final ClearEditText redpackNum;
    /**
     * This is the total-amount field, read only when issj is 0.
     */
    final ClearEditText redpackMoney;
    final Dialog dialog;
    final PublicCommonActivity owner;
    /**
     * This is the per-packet field, read only when issj is not 0.
     */
    final ClearEditText singleredpack;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublicCommonActivity.java", PublicCommonRedPackConfirmClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicCommonRedPackConfirmClickListener",
                        "android.view.View", "v", "", "void"), 405);
    }

    /**
     * The dialog and its three input fields are captured here, so one listener serves one dialog
     * instance.
     */
    PublicCommonRedPackConfirmClickListener( final PublicCommonActivity owner,  final ClearEditText redpackNum,  final ClearEditText redpackMoney,  final Dialog dialog,  final ClearEditText singleredpack) {
        this.owner = owner;
        this.redpackNum = redpackNum;
        this.redpackMoney = redpackMoney;
        this.dialog = dialog;
        this.singleredpack = singleredpack;
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The body runs only when the tag is empty or verifyJumpRight returns false.
     */
    private static void onClickAdvice(PublicCommonRedPackConfirmClickListener listener, View v, JoinPoint joinPoint,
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

    private static void _OnClick(final PublicCommonRedPackConfirmClickListener listener, final View v, JoinPoint joinPoint) {
        PublicCommonActivity owner = listener.owner;
        String redcount = listener.redpackNum.getText().toString();
        // An empty count skips all parsing and falls to the final else, which shows the same toast
        // as a non-numeric count.
        if (redcount.length() > 0) {
            try {
                // A non-numeric count ends in the outer catch, which shows the count toast.
                int count = Integer.parseInt(redcount);
                // For example, "9" is rejected here and rednum keeps its old value, while "10"
                // passes.
                if (count < 10) {
                    ToastUtils.showShort("红包数量最少为10！");
                    return;
                }
                // Stored before the amount is checked, so a rejected amount still leaves the new
                // count in rednum.
                owner.rednum = count;
                LogUtils.i("issj", owner.issj);
                // issj selects the mode. A value of 0 takes the total-amount path, and any other
                // value takes the per-packet path, including the -1 the clear handler sets.
                if (owner.issj == 0) {
                    redcount = listener.redpackMoney.getText().toString();
                    try {
                        // Parsing comes first, so an empty or non-numeric total ends in the catch
                        // below, which shows the amount toast.
                        double redmoney_e = Double.parseDouble(redcount);
                        if (redcount == null || redcount.equals("")) {
                            ToastUtils.showShort("请输入正确的红包金额");
                        } else {
                            // Both bounds are inclusive: 1 and 200 pass, while 0.99 and 200.01 are
                            // rejected.
                            if (redmoney_e >= 1) {
                                if (redmoney_e > 200) {
                                    ToastUtils.showShort("红包金额最多200元！");
                                } else {
                                    // The dialog is dismissed only on this success path, before
                                    // the owner is updated. Every toast branch leaves the dialog
                                    // open for correction.
                                    listener.dialog.dismiss();
                                    // The typed text is kept as entered, e.g. "5.00". Fixed mode
                                    // instead stores the parsed double's text, e.g. "0.5".
                                    owner.redmoney = redcount;
                                    owner.redpack_ts.setText("红包");
                                    owner.redpack_money.setVisibility(View.VISIBLE);
                                    // The summary reads "¥ ", then the total formatted by
                                    // SystemUtil.Save2Data, then "/", the count and 个.
                                    String redpack_money_ = SystemUtil.Save2Data(Double.parseDouble(owner.redmoney));
                                    owner.redpack_money.setText("¥ " + redpack_money_ + "/" + owner.rednum + "个");
                                    owner.clear_money.setVisibility(View.VISIBLE);
                                    owner.addredPackImg.setVisibility(View.GONE);
                                    // setCompoundDrawables draws with the bounds set on the next
                                    // line, so both steps are needed for the icon to appear.
                                    Drawable drawable_hs = owner.getResources().getDrawable(R.drawable.redpacket);
                                    drawable_hs.setBounds(0, 0, drawable_hs.getMinimumWidth(), drawable_hs.getMinimumHeight());
                                    owner.redpack_ts.setCompoundDrawables(drawable_hs, null, null, null);
                                }
                            } else {
                                ToastUtils.showShort("红包金额最少1元！");
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort("请输入正确的红包金额");
                        e.printStackTrace();
                    }
                } else {
                    String singlered = listener.singleredpack.getText().toString();
                    try {
                        if (singlered.length() > 0) {
                            double single = Double.parseDouble(singlered);
                            // Only the product is range-checked, not the per-packet amount alone.
                            // With rednum 20, an amount of 0.05 gives 1.0 and passes, while 15
                            // gives 300 and is rejected.
                            double singMoney=single*owner.rednum;
                            // Written as a negation so that NaN, which compares false, is also
                            // rejected.
                            if (!(singMoney >= 1)) {
                                ToastUtils.showShort("红包金额最少1元！");
                            } else if (singMoney > 200) {
                                ToastUtils.showShort("红包金额最多200元！");
                            } else {
                                // Unlike the total path, the summary here shows the product, while
                                // redmoney stores only the per-packet amount.
                                String redpack_money_ = SystemUtil.Save2Data(singMoney);
                                listener.dialog.dismiss();
                                owner.redmoney = single + "";
                                owner.redpack_ts.setText("红包");
                                owner.redpack_money.setVisibility(View.VISIBLE);
                                owner.redpack_money.setText("¥ " + redpack_money_ + "/" + owner.rednum + "个");
                                owner.clear_money.setVisibility(View.VISIBLE);
                                owner.addredPackImg.setVisibility(View.GONE);
                                Drawable drawable_hs = owner.getResources().getDrawable(R.drawable.redpacket);
                                drawable_hs.setBounds(0, 0, drawable_hs.getMinimumWidth(), drawable_hs.getMinimumHeight());
                                owner.redpack_ts.setCompoundDrawables(drawable_hs, null, null, null);
                            }
                        } else {
                            // An empty per-packet field gets its own prompt, rather than the
                            // minimum-amount toast the catch shows for unparseable text.
                            ToastUtils.showShort("请输入红包金额！");
                        }
                    } catch (Exception e) {
                        // Any parse failure in fixed mode shows the minimum-amount toast.
                        ToastUtils.showShort("红包金额最少1元！");
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Reached when the count does not parse as an int, such as "abc" or a value past
                // Integer.MAX_VALUE. Failures inside the two amount blocks are caught by their own
                // handlers instead.
                ToastUtils.showShort("请输入正确的红包数量");
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("请输入正确的红包数量");
        }
    }
}

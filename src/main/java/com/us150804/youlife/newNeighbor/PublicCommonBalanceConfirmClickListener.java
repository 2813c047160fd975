/*
 * Confirms paying the red packet from the user's balance and then publishes the post. showBalance
 * creates it with the balance it displayed, its dialog and the post data, while the amount due is
 * recomputed from the activity's issj, redmoney and rednum at click time. onClick wraps the click
 * in an AspectJ join point, and onClickAdvice runs _OnClick unless
 * JumpRightManager.verifyJumpRight accepts the right tag on the view.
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

class PublicCommonBalanceConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    /**
     * Balance captured when the dialog opened; a later balance reply does not change it.
     */
    final double balance;
    final Dialog dialog;
    final String content;
    /**
     * Holds the id argument from showBalance, sent as addPost's second argument.
     */
    final String title;
    final String picids;
    final int redtype;
    final String tagsname;
    final PublicCommonActivity owner;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublicCommonActivity.java", PublicCommonBalanceConfirmClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicCommonBalanceConfirmClickListener",
                        "android.view.View", "v", "", "void"), 606);
    }

    PublicCommonBalanceConfirmClickListener( final PublicCommonActivity owner, final double balance,  final Dialog dialog,  final String title,  final String content,  final String picids,  final int redtype,  final String tagsname) {
        this.owner = owner;
        this.balance = balance;
        this.dialog = dialog;
        this.title = title;
        this.content = content;
        this.picids = picids;
        this.redtype = redtype;
        this.tagsname = tagsname;
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * A view whose right tag verifyJumpRight accepts skips _OnClick.
     */
    private static void onClickAdvice(PublicCommonBalanceConfirmClickListener listener, View v, JoinPoint joinPoint,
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
     * Random mode (issj 0) owes redmoney; otherwise redmoney times rednum is owed. Example: fixed
     * mode at 2.5 per pack with 4 packs owes 10, so a balance of 8 shows a toast and keeps the
     * dialog open, while a balance of 12 dismisses it, shows loading and calls addPost.
     */
    private static void _OnClick(final PublicCommonBalanceConfirmClickListener listener, final View v, JoinPoint joinPoint) {
        PublicCommonActivity owner = listener.owner;
        double money = 0;
        try {
            if (owner.issj == 0) {
                money = Double.parseDouble(owner.redmoney);
            } else {
                money = Double.parseDouble(owner.redmoney) * owner.rednum;
            }
            // An amount of zero or less skips the balance check.
            if (money > 0) {
                if (money > listener.balance) {
                    ToastUtils.showShort("余额不足");
                    return;
                }
            }
            listener.dialog.dismiss();
            owner.mypDialog = DialogLoading.show(owner, "正在加载...", false, null);
            String networktype = NetTypeUtils.GetNetworkType(owner);
            owner.newNeighborPresent_li.addPost(0, listener.title, listener.content, listener.picids, listener.redtype, 0, owner.redmoney,owner.redmoney, owner.rednum, owner.issj, listener.tagsname, networktype, 0, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

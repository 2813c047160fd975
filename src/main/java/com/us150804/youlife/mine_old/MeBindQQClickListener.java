/*
 * Handles taps on the QQ switch of the Me_Bind screen. Each click is wrapped in an AspectJ join
 * point and passed to onClickAdvice, which may drop it based on the view's aspect tag; otherwise
 * onClick_aop acts on it. Once the binding list has loaded, a bound QQ account opens the unbind
 * dialog with type 1, and an unbound one sets typePlat to 1 and starts QQ authorization. The
 * listener keeps only the activity and reads and writes its package-private fields.
 */
package com.us150804.youlife.mine_old;

import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MeBindQQClickListener implements View.OnClickListener {
    MeBindQQClickListener(Me_Bind activity) {
        this.activity = activity;
    }

    final Me_Bind activity;
    /**
     * Static description of the onClick join point. The static initializer fills it once, before
     * any click, so makeJP never gets a null part.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("Me_Bind.java", MeBindQQClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.mine_old.MeBindQQClickListener", "android.view.View", "v", "", "void"), 98);
    }

    static {
        initJoinPoints();
    }


    @Override
    public void onClick(View v) {
        //方法的切面句柄，对象可能是ProceedingJoinPoint（Around）,也可能是JoinPoint
        JoinPoint pointCut = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, pointCut, AspectT.aspectOf(), (ProceedingJoinPoint) pointCut);
    }

    /**
     * The click runs only when the view's aspect tag is empty or verifyJumpRight returns false; a
     * true result swallows it. A missing tag counts as empty.
     */
    private static final void onClickAdvice(MeBindQQClickListener listener, View v, JoinPoint pointCut, AspectT aspectT, ProceedingJoinPoint point) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Takes the clicked view back out of the join point's arguments. onClick passed v as the
        // only argument, so this is the same view.
        View view = (View) point.getArgs()[0];
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClick_aop(listener, v, pointCut);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            onClick_aop(listener, v, pointCut);
        }
    }

    private static final void onClick_aop(MeBindQQClickListener listener, View view, JoinPoint pointCut) {

        // isNet is true only after viewGoNext received the binding list. Without it nothing
        // changes and only the retry toast appears.
        if (listener.activity.isNet) {
            if (listener.activity.isQQ) {
                listener.activity.bindDia("QQ", 1);
            } else {
                listener.activity.typePlat = 1;
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // The locally stored QQ account is removed before authorize runs its isAuthValid
                // check. viewGoNext case 3 does the same after an unbind.
                qq.removeAccount(true);
                listener.activity.authorize(qq);
            }
        } else {
            ToastUtils.showShort("网络请求失败，请重试");
        }
    }

}

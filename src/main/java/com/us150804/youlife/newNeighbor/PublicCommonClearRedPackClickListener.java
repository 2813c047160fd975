/*
 * Resets the owning activity's red-packet reward when the clear control is tapped, and restores
 * the publish form's reward row. A tap is wrapped in an AspectJ join point. The advice checks the
 * tapped view's tag_for_aspect value with JumpRightManager, and only then does _OnClick run.
 * _OnClick writes the owner's reward fields and swaps the row's label, icon and visibilities.
 * Because it overwrites the same owner fields the confirm handler fills, the publish handler then
 * sees redmoney "0" and takes its direct path.
 */
package com.us150804.youlife.newNeighbor;

import android.graphics.drawable.Drawable;
import android.text.Html;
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
 * Handler for clear_money. It puts the reward back to the field initializer values (issj -1,
 * rednum 0, redmoney "0"), so the next publish skips payment.
 */
class PublicCommonClearRedPackClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer before any tap, and turned into a fresh join point by
     * each onClick.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final PublicCommonActivity owner;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublicCommonActivity.java", PublicCommonClearRedPackClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicCommonClearRedPackClickListener",
                        "android.view.View", "v", "", "void"), 209);
    }

    PublicCommonClearRedPackClickListener( final PublicCommonActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void onClickAdvice(PublicCommonClearRedPackClickListener listener, View v, JoinPoint joinPoint,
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

    private static void _OnClick(final PublicCommonClearRedPackClickListener listener, final View v, JoinPoint joinPoint) {
        PublicCommonActivity owner = listener.owner;
        // All three fields are written together. Leaving redmoney non-zero would still send the
        // publish handler to the payment choice.
        owner.issj = -1;
        owner.rednum = 0;
        owner.redmoney = "0";
        // Label, icon and buttons return to the state initData sets up.
        owner.redpack_ts.setText(Html.fromHtml("发 <b>红包</b> 奖励"));
        owner.redpack_money.setVisibility(View.GONE);
        Drawable drawable_hs = owner.getResources().getDrawable(R.drawable.publish_redpack);
        // The bounds must be set here because setCompoundDrawables draws with the drawable's
        // current bounds, unlike its WithIntrinsicBounds variant.
        drawable_hs.setBounds(0, 0, drawable_hs.getMinimumWidth(), drawable_hs.getMinimumHeight());
        owner.redpack_ts.setCompoundDrawables(drawable_hs, null, null, null);
        // This mirrors the confirm handler, which shows clear_money and hides addredPackImg, so
        // the row toggles between those two states.
        owner.clear_money.setVisibility(View.GONE);
        owner.addredPackImg.setVisibility(View.VISIBLE);
    }
}

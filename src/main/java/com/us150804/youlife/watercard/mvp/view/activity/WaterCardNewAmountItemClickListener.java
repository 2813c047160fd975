/*
 * Handles taps on WaterCardNewActivity's recharge-amount grid. onItemClick wraps its arguments in
 * a join point built from the static part that preClinit sets up. onItemClickAdvice checks the
 * clicked view's tag_for_aspect value, and if the tap may go ahead, onItemClickBody marks the
 * position as selected and shows its amount. The listener uses the activity's adapter and tvMoney
 * fields directly, so both must be set before the first tap.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class WaterCardNewAmountItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * Set once in the constructor. It gives the body access to the activity's grid adapter and
     * amount text.
     */
    final WaterCardNewActivity activity;

    private static final void onItemClickBody(WaterCardNewAmountItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // The selection is stored first, so a later pay tap in the activity charges the amount
        // shown here.
        listener.activity.waterCardRechargeGridAdapter.setSelect(position);
        listener.activity.tvMoney.setText(String.valueOf(listener.activity.waterCardRechargeGridAdapter.getItem(position).getPayLimit()));
    }

    // 点击权限校验：视图带有 tag_for_aspect 且校验拦截时不执行点击
    private static final void onItemClickAdvice(WaterCardNewAmountItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onItemClickRecycler %s", new Object[]{"拦截 onItemClickRecycler"});
        Object[] args = proceedingJoinPoint.getArgs();
        BaseQuickAdapter clickedAdapter = (BaseQuickAdapter)args[0];
        View clickedView = (View)args[1];
        // The position is read back from the join point's boxed argument, which holds the value
        // given to onItemClick.
        position = ((Integer)args[2]).intValue();
        // A tag of any type is turned into text with String.valueOf. No tag, or empty text, means
        // the selection changes without a check.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        boolean tagEmpty = TextUtils.isEmpty(tag);
        if (tagEmpty) {
            onItemClickBody(listener, adapter, view, position, proceedingJoinPoint);
        } else {
            boolean blocked = JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag);
            if (!blocked) {
                onItemClickBody(listener, adapter, view, position, proceedingJoinPoint);
            }

        }
    }

    WaterCardNewAmountItemClickListener(WaterCardNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The int position is boxed so it fits in the join point's argument array, which the
        // advice reads back.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClickAdvice(this, adapter, view, position, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    static {
        preClinit();
    }

    /**
     * This must run in the static initializer so that joinPointStatic is set before the first tap.
     */
    private static void preClinit() {
        Factory factory = new Factory("WaterCardNewActivity.java", WaterCardNewAmountItemClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.watercard.mvp.view.activity.WaterCardNewAmountItemClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 169);
    }
}

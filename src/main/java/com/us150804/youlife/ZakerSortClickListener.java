/*
 * Handles taps on the channel edit icon of ZakerSortActivity by passing each tap through the
 * AspectT aspect before acting. onClick builds an AspectJ join point from a static part prepared
 * once in the static initializer and hands it to onClickAdvice. That method runs performOnClick
 * when the view has no aspect tag or when JumpRightManager's check returns false. performOnClick
 * opens ZakerChangeTitleActivity with the activity's locked-channel count, or shows a toast while
 * that count is still -1.
 */
package com.us150804.youlife;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ZakerSortClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and filled by the static initializer before any click can happen.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final ZakerSortActivity activity;

    static {
        initJoinPoints();
    }

    ZakerSortClickListener(ZakerSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Woven around-advice: only runs the click when the view's tag grants the jump right
    private static final void onClickAdvice(ZakerSortClickListener listener, View v, JoinPoint joinPoint, AspectT aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        // The tag comes from the tag_for_aspect slot; with no tag there, it is null and the click
        // goes ahead.
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            performOnClick(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            performOnClick(listener, v, proceedingJoinPoint);
        }
    }

    private static final void performOnClick(ZakerSortClickListener listener, View v, JoinPoint joinPoint) {
        // -1 means the channel reply has not arrived yet, so there is no locked-channel count to
        // pass to the editor.
        if (listener.activity.disEnable != -1) {
            Intent intent = new Intent(listener.activity, ZakerChangeTitleActivity.class);
            intent.putExtra("disEnable", listener.activity.disEnable);
            listener.activity.startActAnim(intent);
        } else {
            ToastUtils.showShort("数据加载失败，请重新加载");
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZakerSortActivity.java", ZakerSortClickListener.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.ZakerSortActivity$4", "android.view.View", "v", "", "void"), 166);
    }
}

/*
 * Forwards a click on the appointment time row to the activity's selectTime, but only after a
 * jump-right check. onClick wraps the call in an AspectJ join point built from the static part
 * made once in the class initializer. onClickAdvice then reads a URL tag from the clicked view and
 * either runs the body straight away or asks JumpRightManager first.
 */
package com.us150804.youlife.propertyservices;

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
 * Opens the appointment time picker. The row is visible only for household repairs.
 */
class PublishMaintainTimeClickListener implements View.OnClickListener {
    /**
     * Describes onClick(View) as a method-execution join point; it is made once per class and
     * reused by every click.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    /**
     * Host screen; the listener keeps no state of its own and reads everything through it.
     */
    final PublishMaintainActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublishMaintainActivity.java", PublishMaintainTimeClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.propertyservices.PublishMaintainTimeClickListener", "android.view.View", "v", "", "void"), 315);
    }

    PublishMaintainTimeClickListener(PublishMaintainActivity publishMaintainActivity) {
        this.activity = publishMaintainActivity;
    }

    private static final void onClickBody(PublishMaintainTimeClickListener listener, View view, JoinPoint joinPoint) {
        // selectTime compares the pick with nowTime, which is filled only once setViewHide has
        // run.
        listener.activity.selectTime();
    }

    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, v);
        // Routes the click through the AspectT around advice, which may skip the body.
        PublishMaintainTimeClickListener.onClickAdvice(this, v, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickAdvice(PublishMaintainTimeClickListener this_, View arg0, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint thisAroundJoinPoint) {
        JoinPoint joinPoint = thisJoinPoint;
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        // The join point was built with v as its only argument, so params[0] is the clicked view.
        Object[] params = joinPoint.getArgs(); // 获取所有参数
        View view = (View) params[0];

        // A missing tag gives null, and TextUtils.isEmpty then treats null and "" alike as having
        // no jump-right rule.
        String url = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(url)) {
            //无跳转权限配置
            onClickBody(this_, arg0, joinPoint);
            return;
        }

        // A true result means the check intercepted the click, so the time picker is not opened.
        boolean result = JumpRightManager.INSTANCE.verifyJumpRight((view).getContext(), url);

        //校验未拦截时继续执行
        if (!result) {
            onClickBody(this_, arg0, joinPoint);
        }
    }
}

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
    private static JoinPoint.StaticPart ajc$tjp_0;
    final PublishMaintainActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishMaintainActivity.java", PublishMaintainTimeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.propertyservices.PublishMaintainTimeClickListener", "android.view.View", "v", "", "void"), 315);
    }

    PublishMaintainTimeClickListener(PublishMaintainActivity publishMaintainActivity) {
        this.activity = publishMaintainActivity;
    }

    private static final void onClick_aroundBody0(PublishMaintainTimeClickListener listener, View view, JoinPoint joinPoint) {
        // selectTime compares the pick with nowTime, which is filled only once setViewHide has
        // run.
        listener.activity.selectTime();
    }

    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        // Routes the click through the AspectT around advice, which may skip the body.
        PublishMaintainTimeClickListener.onClick_aroundBody1$advice(this, v, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClick_aroundBody1$advice(PublishMaintainTimeClickListener this_, View arg0, JoinPoint thisJoinPoint, AspectT ajc$aspectInstance, ProceedingJoinPoint thisAroundJoinPoint) {
        JoinPoint joinPoint = thisJoinPoint;
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        Object[] params = joinPoint.getArgs(); // 获取所有参数
        View view = (View) params[0];

        String url = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(url)) {
            //无跳转权限配置
            onClick_aroundBody0(this_, arg0, joinPoint);
            return;
        }

        boolean result = JumpRightManager.INSTANCE.verifyJumpRight((view).getContext(), url);

        //校验未拦截时继续执行
        if (!result) {
            onClick_aroundBody0(this_, arg0, joinPoint);
        }
    }
}

/*
 * Closes AddSharePeopleActivity when its cancel view is tapped, but first routes the tap through
 * an AspectJ join point and a jump-right check. onClick builds a join point carrying the tapped
 * view. onClickAdvice reads a token tagged on that view under R.id.tag_for_aspect, and onClickBody
 * finishes the activity only if the token is empty or JumpRightManager.verifyJumpRight returns
 * false.
 */
package com.us150804.youlife.tumbrel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

// 自定义点击监听事件处理类
class CancelClickListener implements View.OnClickListener {
    // 外部类引用
    final AddSharePeopleActivity activity;

    static {
        // Runs before any click to fill joinPointStatic; the field below has no initializer, so
        // its later declaration does not reset the value.
        preClinit();
    }

    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("AddSharePeopleActivity.java", CancelClickListener.class);
        // Built once when the class loads and reused as the static part of every click's join
        // point.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.tumbrel.AddSharePeopleActivity$1", "android.view.View", "v", "", "void"), 51);
    }

    @Override
    public void onClick(View view) {
        // 调用方法入口插入到onClick 的方法内部
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        // AOP
        AspectT aspectOf = AspectT.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        // 获取目标方法
        onClickAdvice(this, view, joinPoint, aspectOf, proceedingJoinPoint);
    }

    private static final void onClickAdvice(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint, AspectT aspectj, ProceedingJoinPoint joinPoint1) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // 获取点击控件上的跳转权限标记
        Object[] args = joinPoint1.getArgs();
        // args[0] is the view given to makeJP in onClick, the same object as the view parameter.
        Context context = ((View) args[0]).getContext();
        Object object = ((View) args[0]).getTag(R.id.tag_for_aspect);
        // A missing tag gives null and any other tag becomes its string form, so only a non-empty
        // tag triggers the check.
        String token = object == null ? null : String.valueOf(object);
        if (TextUtils.isEmpty(token)) {
            onClickBody(cancelClickListener, view, joinPoint1);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(context, token)) {
            // 未被权限校验拦截时放行
            onClickBody(cancelClickListener, view, joinPoint1);
        }
    }


    //外部类构造函数
    CancelClickListener(AddSharePeopleActivity activity) {
        this.activity = activity;
    }

    // View.OnClickListener 中实现的具体方法
    private static final void onClickBody(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        cancelClickListener.activity.finish();

    }
}

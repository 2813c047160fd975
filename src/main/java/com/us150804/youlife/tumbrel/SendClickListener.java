/*
 * Validates the share form of AddSharePeopleActivity and sends it, after routing the tap through
 * the same join point and jump-right check as the cancel button. onClickAdvice reads a token
 * tagged on the tapped view under R.id.tag_for_aspect and calls onClickBody only if the token is
 * empty or JumpRightManager.verifyJumpRight returns false. onClickBody requires both fields to be
 * filled, the name to have at least two characters and the phone to pass
 * RegexUtils.isMobileSimple. It then asks GetShareListPresent to share the activity's vehicle id
 * with that phone and name; each failed check shows a toast instead.
 */
package com.us150804.youlife.tumbrel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.GetShareListPresent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class SendClickListener implements View.OnClickListener {
    final AddSharePeopleActivity activity;

    static {
        // Sets joinPointStatic before any tap; its declaration below has no initializer, so it
        // keeps that value.
        preClinit();
    }

    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("AddSharePeopleActivity.java", SendClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.tumbrel.AddSharePeopleActivity$2", "android.view.View", "v", "", "void"), 58);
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

    private static final void onClickAdvice(SendClickListener sendClickListener, View view, JoinPoint joinPoint, AspectT aspectj, ProceedingJoinPoint joinPoint1) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // 获取点击控件上的跳转权限标记
        Object[] args = joinPoint1.getArgs();
        Context context = ((View) args[0]).getContext();
        Object object = ((View) args[0]).getTag(R.id.tag_for_aspect);
        String token = object == null ? null : String.valueOf(object);
        if (TextUtils.isEmpty(token)) {
            onClickBody(sendClickListener, view, joinPoint1);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(context, token)) {
            // 未被权限校验拦截时放行
            onClickBody(sendClickListener, view, joinPoint1);
        }
    }


    //外部类构造函数
    SendClickListener(AddSharePeopleActivity activity) {
        this.activity = activity;
    }

    // View.OnClickListener 中实现的具体方法
    private static final void onClickBody(SendClickListener sendClickListener, View view, JoinPoint joinPoint) {
        // Either field empty stops here with one toast before length or format is checked; text is
        // not trimmed, so a field holding only spaces counts as filled.
        if (sendClickListener.activity.cet_share_name.getText().toString().equals("")||sendClickListener.activity.cet_share_phone.getText().toString().equals("")){
            ToastUtils.showShort("您还没有填写共享人名称或手机号");
        }else {
            // Length counts the characters of the raw text; example: "A" (1) fails with the name
            // toast, while a two-character name moves on to the phone check.
            if (sendClickListener.activity.cet_share_name.getText().length()>=2){
                if (RegexUtils.isMobileSimple(sendClickListener.activity.cet_share_phone.getText().toString())){
                    // A new presenter is made for each valid send, with the activity passed as
                    // both constructor arguments; no request is made when any check fails.
                    GetShareListPresent getLockListPresent = new GetShareListPresent(sendClickListener.activity, sendClickListener.activity);
                    // Arguments go in the order vehicle id, phone, name; the id is the activity's
                    // "id" extra and may be null.
                    getLockListPresent.setBikeShare(sendClickListener.activity.id, sendClickListener.activity.cet_share_phone.getText().toString(), sendClickListener.activity.cet_share_name.getText().toString());
                }else {
                    ToastUtils.showShort("手机号格式不对");
                }
            }else {
                ToastUtils.showShort("共享人名称应为2-4个字符");
            }
        }

    }
}

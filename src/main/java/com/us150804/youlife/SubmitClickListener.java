/*
 * Sends the feedback form when the submit button is tapped. After the same tag-based
 * JumpRightManager check as the category listeners, onClickBody validates the contact field. When
 * it holds a mobile number or a QQ number, it passes the selected type, the trimmed question text,
 * the contact, the device model shown on screen and the current network type to the presenter's
 * addFeedback. Any other contact input only shows a toast.
 */
package com.us150804.youlife;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class SubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final HelpAndFeekback activity;

    SubmitClickListener(HelpAndFeekback activity) {
        this.activity = activity;
    }

    private static final void onClickBody(SubmitClickListener listener, View v, JoinPoint joinPoint) {
        // The network type is read before validation, so it is fetched even when the input is then
        // rejected.
        String networkType = NetTypeUtils.GetNetworkType(listener.activity);
        String s = listener.activity.et_phone.getText().toString().trim();
        // A blank or whitespace-only entry such as "   " trims to "" and gets the first toast.
        if (s == null || s.equals("")) {
            ToastUtils.showShort("请填写您的手机号或QQ号");
        } else if (RegexUtils.isMobileSimple(s) || USCommUtil.isQQCorrect(s)) {
            // Txt_Tel_Type supplies the Build.MODEL value set in setUpContentView, and type is
            // whatever the last category tap stored.
            listener.activity.me_presentersLi.addFeedback(listener.activity.type, listener.activity.et_question_detail.getText().toString().trim(), "", s, listener.activity.Txt_Tel_Type.getText().toString(), networkType);
        } else {
            ToastUtils.showShort("请填写正确的手机号或QQ号");
        }
    }

    // Skips the click body when JumpRightManager takes over the click
    private static final void onClickAdvice(SubmitClickListener listener, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", new Object[]{"拦截 onClick"});
        // Without a tag under R.id.tag_for_aspect, the submit body runs at once; with one, it runs
        // only if verifyJumpRight returns false.
        String right = ((View) proceedingJoinPoint.getArgs()[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) proceedingJoinPoint.getArgs()[0]).getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right) || !JumpRightManager.INSTANCE.verifyJumpRight(((View) proceedingJoinPoint.getArgs()[0]).getContext(), right)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HelpAndFeekback.java", SubmitClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.HelpAndFeekback$4", "android.view.View", "v", "", "void"), 92);
    }

    @Override
    public void onClick(View v) {
        // The view is carried as the join point's only argument so the advice can find its tag and
        // context.
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
}

/*
 * Dismisses the property dialog and hides the soft keyboard when the complaint screen's outer
 * layout is tapped. The click is wrapped in an AspectJ join point and passes the shared tag check
 * before the body runs.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ComplaintCloseDialogClickListener implements View.OnClickListener {

    final Complaint complaint;

    /**
     * Created in the static initializer before the first click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("Complaint.java", ComplaintCloseDialogClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.us150804.youlife.propertyservices.Complaint$6",
                        "android.view.View", "v", "", "void"), 280);
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener and the view, which the wrapper reads back as its
        // only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithAspect(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ComplaintCloseDialogClickListener(Complaint complaint) {
        this.complaint = complaint;
    }

    private static final void onClickWithAspect(ComplaintCloseDialogClickListener listener, View view, JoinPoint point, AspectT aspect, ProceedingJoinPoint jointPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View v = (View) jointPoint.getArgs()[0];
        // An empty or missing aspect tag runs the body directly; a set tag runs it only when
        // verifyJumpRight returns false.
        String tag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, jointPoint);
        } else {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), tag)) {
                onClickBody(listener, view, jointPoint);
            }
        }
    }

    private static final void onClickBody(ComplaintCloseDialogClickListener listener, View v, JoinPoint jointPoint) {
        // Any exception from dismissing is swallowed, so the keyboard is still hidden.
        try {
            listener.complaint.commDialog.disMiss();
        } catch (Exception e) {
        }
        //收起键盘
        USCommUtil.hideSoftInputView(listener.complaint);
    }
}

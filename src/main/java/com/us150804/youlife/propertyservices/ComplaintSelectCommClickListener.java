/*
 * Opens the property picker when the select label is tapped: with rows already loaded it shows the
 * dialog, otherwise it asks ComplaintPresenters for the list again. The keyboard is hidden in both
 * cases. The click passes an AspectJ join point and the shared tag check before the body runs.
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

/**
 * 选择投诉物业的事件监听
 **/
class ComplaintSelectCommClickListener implements View.OnClickListener {
    final Complaint complaint;
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    // 初始化切点的静态信息
    private static void initStaticParts() {
        Factory factory = new Factory("Complaint.java", ComplaintSelectCommClickListener.class);
        // The static part describes the onClick execution, so join points can be made for every
        // click.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.us150804.youlife.propertyservices.Complaint$1",
                        "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View v) {
        // Passes this listener, the view and the join point to the wrapper.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithAspect(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ComplaintSelectCommClickListener(Complaint complaint) {
        this.complaint = complaint;
    }

    // 执行切面的方法
    private static final void onClickWithAspect(ComplaintSelectCommClickListener listener, View view, JoinPoint point, AspectT aspect, ProceedingJoinPoint jointPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View v = (View) jointPoint.getArgs()[0];
        // The body runs on a missing or empty tag, or when verifyJumpRight returns false.
        String tag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, jointPoint);
        } else {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), tag)) {
                onClickBody(listener, view, jointPoint);
            }
        }
    }

    // 调用方法
    private static final void onClickBody(ComplaintSelectCommClickListener listener, View v, JoinPoint jointPoint) {
        // A loaded list shows the dialog at once.
        if (listener.complaint.compropertylist.size() > 0) {
            // 收起键盘
            USCommUtil.hideSoftInputView(listener.complaint);
            listener.complaint.commDialog.show();
        } else {
            // 收起键盘
            USCommUtil.hideSoftInputView(listener.complaint);
            // Nothing shows the dialog here; setViewDataChange case 11 is the path that sets the
            // fetched list and shows it.
            listener.complaint.presenters.getComproperty(1);
        }
    }
}

/*
 * Handles the camera button: once four pictures are held in Bimp.drr_publish it only shows a
 * toast; otherwise it empties the activity's imgList and opens the multi-image picker for the
 * remaining slots. Each click first goes through an AspectJ join point and a tag check.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.model.Bimp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * 拍照点击事件
 */
class ComplaintCameraClickListener implements View.OnClickListener {
    final Complaint complaint;
    /**
     * Built once in the static initializer, so it exists before any click builds a join point from
     * it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("Complaint.java", ComplaintCameraClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.us150804.youlife.propertyservices.Complaint$3",
                        "android.view.View", "v", "", "void"), 152);
    }

    @Override
    public void onClick(View v) {
        // Wraps this listener and the clicked view in a join point and passes it, with the AspectT
        // instance, to the wrapper.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithAspect(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ComplaintCameraClickListener(Complaint complaint) {
        this.complaint = complaint;
    }

    private static final void onClickWithAspect(ComplaintCameraClickListener listener, View view, JoinPoint point, AspectT aspect, ProceedingJoinPoint jointPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View v = (View) jointPoint.getArgs()[0];
        // The body runs when the view's aspect tag is missing or empty, or when verifyJumpRight
        // returns false for it.
        String tag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, jointPoint);
        } else {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), tag)) {
                onClickBody(listener, view, jointPoint);
            }
        }
    }

    private static final void onClickBody(ComplaintCameraClickListener listener, View v, JoinPoint jointPoint) {
        // More than 3 means all four slots are used; with 1 picture held the picker is opened for
        // 4 - 1 = 3.
        if (Bimp.drr_publish.size() > 3) {
            ToastUtils.showShort("最多可添加4张照片");
        } else {
            Bimp.tag = 3;
            // Cleared so onSelectImageSuccessMultiple only copies the new batch into the Bimp
            // lists.
            listener.complaint.imgList.clear();
            /* 初始化图片选择器 */
            ImagePicker.INSTANCE.initMultiple(listener.complaint, 4 - Bimp.drr_publish.size());
        }
    }
}

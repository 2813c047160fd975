/*
 * Handles taps on the public-facility type label. Each click is wrapped in a join point and passed
 * to `onClickAdvice`, which reads the view's `R.id.tag_for_aspect` tag. With no tag it runs the
 * body directly; with a tag it runs the body only when `JumpRightManager.verifyJumpRight` returns
 * false. The body loads the community type list into the activity's shared dialog and shows it, or
 * shows a toast when the list is empty.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishMaintainCommunityTypeClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublishMaintainActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublishMaintainActivity.java", PublishMaintainCommunityTypeClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.propertyservices.PublishMaintainCommunityTypeClickListener", "android.view.View", "v", "", "void"), 215);
    }

    PublishMaintainCommunityTypeClickListener(PublishMaintainActivity publishMaintainActivity) {
        this.activity = publishMaintainActivity;
    }

    /**
     * Works only through the activity's shared fields; `list_CommunityType` is filled in
     * `setViewContent` case 0.
     */
    private static final void onClickBody(PublishMaintainCommunityTypeClickListener listener, View view, JoinPoint joinPoint) {
        // Marks the dialog as a type picker, so the item listener writes the pick to the type
        // label rather than the address.
        listener.activity.isAddress = false;
        if (listener.activity.list_CommunityType.size() > 0) {
            listener.activity.dialog_Adapter.dialog_data = listener.activity.list_CommunityType;
            // Passes the current label text to the adapter before the list is redrawn.
            listener.activity.dialog_Adapter.getString(listener.activity.Maintain_Txt_ChoseType_Community.getText().toString());
            listener.activity.dialog_Adapter.notifyDataSetChanged();
            listener.activity.commDialog.show();
            return;
        }
        // With no types loaded, the dialog is closed in case it is open, and the user is told no
        // public facilities exist.
        listener.activity.commDialog.disMiss();
        ToastUtils.showShort("无公共维修设施");
    }

    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, v);
        PublishMaintainCommunityTypeClickListener.onClickAdvice(this, v, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * A non-empty tag is checked against `verifyJumpRight`; when that returns true, the tap is
     * swallowed and the dialog does not open.
     */
    private static final void onClickAdvice(PublishMaintainCommunityTypeClickListener this_, View arg0, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint thisAroundJoinPoint) {
        JoinPoint joinPoint = thisJoinPoint;
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        Object[] params = joinPoint.getArgs(); // 获取所有参数
        View view = (View) params[0];

        String url = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(url)) {
            //无跳转权限配置
            onClickBody(this_, arg0, joinPoint);
            return;
        }

        boolean result = JumpRightManager.INSTANCE.verifyJumpRight((view).getContext(), url);

        //校验未拦截时继续执行
        if (!result) {
            onClickBody(this_, arg0, joinPoint);
        }
    }
}

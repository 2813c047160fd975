/*
 * Handles a tap on the address field of PublishMaintainActivity. Each tap enters onClick, which
 * builds an AspectJ join point and calls onClickAdvice. The advice runs onClickBody at once when
 * the tapped view has no tag under R.id.tag_for_aspect; otherwise it runs the body only when
 * JumpRightManager.verifyJumpRight returns false. The body chooses list_CommunityAddress or
 * list_HomeAddress by the activity's isCommunity flag. It loads that list into the shared dialog
 * adapter together with the current address text, then shows the dialog.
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

/**
 * Opens the shared dialog with the addresses for the current mode: public addresses or the user's
 * residences.
 */
class PublishMaintainAddressClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by every instance, so each click only creates the
     * per-call JoinPoint.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    /**
     * The listener reads and writes this activity's package-visible fields directly, so both share
     * the dialog, its adapter and the pick flags.
     */
    final PublishMaintainActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublishMaintainActivity.java", PublishMaintainAddressClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.propertyservices.PublishMaintainAddressClickListener", "android.view.View", "v", "", "void"), 258);
    }

    PublishMaintainAddressClickListener(PublishMaintainActivity publishMaintainActivity) {
        this.activity = publishMaintainActivity;
    }

    private static final void onClickBody(PublishMaintainAddressClickListener listener, View view, JoinPoint joinPoint) {
        // Marks the pick as an address, so the item handler fills the address and its building,
        // unit and room parts.
        listener.activity.isAddress = true;
        if (listener.activity.isCommunity) {
            // The lists are filled asynchronously through setViewShow. An empty list shows a toast
            // and keeps the dialog closed.
            if (listener.activity.list_CommunityAddress.size() > 0) {
                // The adapter's data becomes the same list object, and getString receives the
                // address text shown now, before the refresh.
                listener.activity.dialog_Adapter.dialog_data = listener.activity.list_CommunityAddress;
                listener.activity.dialog_Adapter.getString(listener.activity.Maintain_Txt_Address.getText().toString());
                listener.activity.dialog_Adapter.notifyDataSetChanged();
                listener.activity.commDialog.show();
                return;
            }
            ToastUtils.showShort("暂无地址信息");
            listener.activity.commDialog.disMiss();
        } else if (listener.activity.list_HomeAddress.size() > 0) {
            listener.activity.dialog_Adapter.dialog_data = listener.activity.list_HomeAddress;
            listener.activity.dialog_Adapter.getString(listener.activity.Maintain_Txt_Address.getText().toString());
            listener.activity.dialog_Adapter.notifyDataSetChanged();
            listener.activity.commDialog.show();
        } else {
            ToastUtils.showShort("暂无地址信息");
            listener.activity.commDialog.disMiss();
        }
    }

    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, v);
        // Routes the click through the AspectT around advice, which may skip the body.
        PublishMaintainAddressClickListener.onClickAdvice(this, v, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickAdvice(PublishMaintainAddressClickListener this_, View arg0, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint thisAroundJoinPoint) {
        JoinPoint joinPoint = thisJoinPoint;
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        Object[] params = joinPoint.getArgs(); // 获取所有参数
        View view = (View) params[0];

        // A missing tag and a tag whose string form is empty both skip the check and run the body.
        String url = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(url)) {
            //无跳转权限配置
            onClickBody(this_, arg0, joinPoint);
            return;
        }

        // A true result ends the click with the body skipped.
        boolean result = JumpRightManager.INSTANCE.verifyJumpRight((view).getContext(), url);

        //校验未拦截时继续执行
        if (!result) {
            onClickBody(this_, arg0, joinPoint);
        }
    }
}

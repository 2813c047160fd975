/*
 * Asks the user to confirm withdrawing the parking space when the detail screen's cancel text is
 * clicked. The click goes through the same tag check as the other detail listeners: if the view
 * has no tag, or JumpRightManager returns false for the tag, a two-button dialog appears. Its
 * negative button only dismisses the dialog. The positive button hands control to the confirm
 * listener, which calls the presenter's recall request.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class RentDetailCancelClickListener implements android.view.View.OnClickListener {
    
    final RentDetailActivity activity;

    
    RentDetailCancelClickListener(RentDetailActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View view) {
        // The view is packed as the join point's only argument so the check below can read it
        // back.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickWithAspect(this, view, joinPoint, AspectT.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
    private static final void onClickWithAspect(RentDetailCancelClickListener outerThis, View view,
                                                JoinPoint joinPoint, AspectT aspectT,
                                                ProceedingJoinPoint joinPoint1) {
        Timber.e("Aspect-onClick %s", "拦截 onClick" );

        View view1 = (View) joinPoint1.getArgs()[0];
        // A missing tag becomes null and takes the same path as an empty one.
        String mId = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(mId)) {
            onClickBody(outerThis, view, joinPoint1);
        } else {
            boolean isSux = JumpRightManager.INSTANCE.verifyJumpRight(
                    view1.getContext(), mId);
            // When verifyJumpRight returns true, no dialog appears.
            if (!isSux) {
                onClickBody(outerThis, view, joinPoint1);
            }
        }
    }
    private static final void onClickBody(RentDetailCancelClickListener outerThis, View view,
                                          JoinPoint joinPoint) {
          // Both actions receive this listener, through which they reach the activity's id, isnew
          // and presenter. The dialog's title asks whether to withdraw the space, and its buttons
          // read cancel and confirm.
          new QMUIDialog.MessageDialogBuilder(outerThis.activity)
            .setTitle("提示")
            .setMessage("是否撤销该车位？")
            .setActionDivider(1,R.color.qmui_divider,0,0)
            .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new RentDetailDismissActionListener(outerThis))
            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new RentDetailConfirmActionListener(outerThis))
            .create(R.style.DialogTheme2).show();
    }

    
    /**
     * Set once by the static initializer, before the first onClick can build a join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("RentDetailActivity.java",RentDetailCancelClickListener.class);
        clickJoinPoint = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onClick",
                "com.us150804.youlife.rentcarport.mvp.view.activity.RentDetailActivity$3",
                "android.view.View",
                "view",
                "",
                "void"
            ),
            130
        );
    }
}

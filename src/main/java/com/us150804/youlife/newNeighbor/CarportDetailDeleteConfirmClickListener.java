/*
 * Handles the confirm click of a delete dialog. onClick wraps the click in an AspectJ join point
 * whose only argument is the clicked view. onClickAdvice then gates the click on the view's
 * tag_for_aspect tag and JumpRightManager, and onClickBody does the work. The join point's static
 * part is built once by preClinit from the static initializer and reused by every click.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.GetIntegralPresenter;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Closes dialog, asks me_presentersLi to delete the post whose id outer holds, then requests an
 * integral update.
 */
class CarportDetailDeleteConfirmClickListener implements View.OnClickListener {
    final Dialog dialog;
    /**
     * outer.activity is used below for the network type and as both arguments of
     * GetIntegralPresenter.
     */
    final  CarportDetailReportOrDeleteClickListener outer;

    static {
        // This runs before any instance exists, so joinPointStatic is set before the first onClick
        // hands it to makeJP.
        preClinit();
    }

    CarportDetailDeleteConfirmClickListener(CarportDetailReportOrDeleteClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,v);
        AspectT aspectT = AspectT.aspectOf();
        ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        onClickAdvice(this, v, joinPoint,aspectT,pjp);
    }

    private static final void onClickAdvice(CarportDetailDeleteConfirmClickListener listener, View clickedView , JoinPoint joinPoint,
                                            AspectT aspectT, ProceedingJoinPoint joinPoint1) {
        // 用来插入事件处理
        Timber.e("Aspect-onClick %s","拦截 onClick");

        // getArgs()[0] is the v given to onClick, so view and clickedView are the same object.
        View view = (View) joinPoint1.getArgs()[0]; // 对应的参数
        String mTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // A missing tag (null) and an empty string both count as no right, and the body runs at
        // once.
        if (TextUtils.isEmpty(mTag)){
            onClickBody(listener, clickedView , joinPoint1);
        }else {
            Context context = view.getContext();
            // A true result consumes the click: the dialog stays open and no delete is sent.
            boolean canJump = JumpRightManager.INSTANCE.verifyJumpRight(context,mTag);
            if (!canJump){
                onClickBody(listener, clickedView , joinPoint1);
            }
        }

    }

    /**
     * This is declared after the static block with no initializer. Adding "= null" here would run
     * after preClinit and wipe the value it set.
     */
    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailDeleteConfirmClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailDeleteConfirmClickListener", "android.view.View", "v", "", "void"), 886);
    }

    private static final void onClickBody(CarportDetailDeleteConfirmClickListener listener, View clickedView, JoinPoint joinPoint) {
        // The dialog is dismissed before the request, so it is already closed if deletePost
        // throws.
        listener.dialog.dismiss();

        // The network type is read once and sent with the delete request.
        String net = NetTypeUtils.GetNetworkType(listener.outer.activity);
        listener.outer.activity.me_presentersLi.deletePost(listener.outer.postId, net);
        // This is requested right after deletePost returns, with no check here of the delete's
        // outcome.
        new GetIntegralPresenter(listener.outer.activity, listener.outer.activity).getUserUpdataIntegral("21", "删除帖子");
    }
}

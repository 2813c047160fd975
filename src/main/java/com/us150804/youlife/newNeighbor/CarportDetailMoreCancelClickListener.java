/*
 * Handles a cancel click on an AlertDialog. onClick builds an AspectJ join point for the clicked
 * view, onClickAdvice checks that view's tag_for_aspect tag through JumpRightManager, and
 * onClickBody dismisses the dialog. The join point's static part is created once by preClinit
 * during class initialisation and shared by all instances.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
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

/**
 * Click handler that only closes the dialog it was built with; the check in onClickAdvice decides
 * whether that happens.
 */
class CarportDetailMoreCancelClickListener implements View.OnClickListener {
    final     Neigh_CarportDetail outer;
    private final AlertDialog dialog;

    static {
        // This must run before the first click, because onClick passes joinPointStatic straight to
        // makeJP.
        preClinit();
    }


    CarportDetailMoreCancelClickListener(Neigh_CarportDetail neigh_carportDetail, AlertDialog dialog) {
        this.outer = neigh_carportDetail;
        this.dialog = dialog;
    }

    /**
     * Wraps this click in a join point whose single argument is v, then routes it through
     * onClickAdvice.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,v);
        AspectT aspectT = AspectT.aspectOf();
        ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        onClickAdvice(this, v, joinPoint,aspectT,pjp);
    }

    private static final void onClickAdvice(CarportDetailMoreCancelClickListener listener, View clickedView , JoinPoint joinPoint,
                                            AspectT aspectT, ProceedingJoinPoint joinPoint1) {
        // 用来插入事件处理
        Timber.e("Aspect-onClick %s","拦截 onClick");

        // This is the v from onClick, read back from the join point's single-element argument
        // array.
        View view = (View) joinPoint1.getArgs()[0]; // 对应的参数
        String mTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // A null or empty tag skips the right check and closes the dialog straight away.
        if (TextUtils.isEmpty(mTag)){
            onClickBody(listener, clickedView , joinPoint1);
        }else {
            Context context = view.getContext();
            boolean canJump = JumpRightManager.INSTANCE.verifyJumpRight(context,mTag);
            // Dismissal happens only when verifyJumpRight returns false.
            if (!canJump){
                onClickBody(listener, clickedView , joinPoint1);
            }
        }

    }

    /**
     * This has no initializer, because the static block above already assigned it. An initializer
     * here would run after preClinit and reset the value.
     */
    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailMoreCancelClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailMoreCancelClickListener", "android.view.View", "v", "", "void"), 811);
    }

    private static final void onClickBody(CarportDetailMoreCancelClickListener listener, View clickedView, JoinPoint joinPoint) {
        // This closes the dialog passed to the constructor; nothing else on the screen is touched.
        listener.dialog.dismiss();

    }
}

/*
 * Closes the detail activity when its back area is clicked, but first passes the click through a
 * permission check. onClick builds a join point from the static onClick description set up when
 * the class loads. onClickWithAspect then reads a tag from the clicked view. With no tag, the
 * activity closes right away; with a tag, JumpRightManager is asked about it, and the activity
 * closes only if that check returns false.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class RentDetailBackClickListener implements android.view.View.OnClickListener {
    
    final RentDetailActivity activity;

    
    RentDetailBackClickListener(RentDetailActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View view) {
        // The join point carries this listener as both this and target, with the view as its one
        // argument, which onClickWithAspect reads back.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickWithAspect(this, view, joinPoint, AspectT.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
    private static final void onClickWithAspect(RentDetailBackClickListener outerThis, View view,
                                                JoinPoint joinPoint, AspectT aspectT,
                                                ProceedingJoinPoint joinPoint1) {
        // Every click is logged at error level before the check runs.
        Timber.e("Aspect-onClick %s", "拦截 onClick" );

        View view1 = (View) joinPoint1.getArgs()[0];
        // A tag of any type is turned into its string form; a missing tag becomes null, which
        // counts as empty below.
        String mId = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(mId)) {
            onClickBody(outerThis, view, joinPoint1);
        } else {
            boolean isSux = JumpRightManager.INSTANCE.verifyJumpRight(
                    view1.getContext(), mId);
            // When verifyJumpRight returns true, the click ends here and the activity stays open.
            if (!isSux) {
                onClickBody(outerThis, view, joinPoint1);
            }
        }
    }
    private static final void onClickBody(RentDetailBackClickListener outerThis, View view,
                                          JoinPoint joinPoint) {
          outerThis.activity.killMyself();
    }

    
    /**
     * The static initializer fills this when the class is initialized, before any instance exists,
     * so onClick never sees it null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("RentDetailActivity.java",RentDetailBackClickListener.class);
        clickJoinPoint = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onClick",
                "com.us150804.youlife.rentcarport.mvp.view.activity.RentDetailActivity$1",
                "android.view.View",
                "view",
                "",
                "void"
            ),
            108
        );
    }
}

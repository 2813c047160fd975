/*
 * Handles clicks on the single post picture, with a check before the preview opens. A non-empty
 * tag on the clicked view is passed to JumpRightManager, and when that returns true the click ends
 * there. Otherwise it calls back into the holder to show onePicUrl at index 0.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class OnePicClickListener implements View.OnClickListener {

    final NeighborPostHolder holder;

    /**
     * Describes the onClick execution; it is built once in the static block and shared by every
     * click.
     */
    private static JoinPoint.StaticPart joinPoint = null;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NeighborPostHolder.java", OnePicClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.index.mvp.view.holder.NeighborPostHolder$1", "android.view.View", "v", "", "void"), 292);
    }


    @Override
    public void onClick(View v) {
        // Each click wraps this listener and the view in a join point so the advice can read the
        // view back from its arguments.
        JoinPoint joinPoint = Factory.makeJP(OnePicClickListener.joinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(OnePicClickListener onePicClickListener, View v, JoinPoint joinPoint, AspectT t, ProceedingJoinPoint joinPoint1) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint1.getArgs()[0];
        // Views without the tag, or with a tag whose string form is empty, skip the check.
        String s = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(s)) {
            if (JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), s)) {
                return;
            }
        }

        OnePicClickListener.onClickBody(onePicClickListener, v, joinPoint1);
    }

    OnePicClickListener(NeighborPostHolder holder) {
        this.holder = holder;
    }

    private static final void onClickBody(OnePicClickListener onePicClickListener, View v, JoinPoint joinPoint) {
        onePicClickListener.holder.imageViewer(0, 0);
    }
}

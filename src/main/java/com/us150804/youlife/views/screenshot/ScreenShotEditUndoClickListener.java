/*
 * Routes each click on the undo button through an around-advice before running the click body on
 * the activity's image editor. A click is wrapped in a join point built from the shared static
 * part, and the advice reads a tag from the clicked view. The body runs when the tag is missing or
 * empty, or when the jump-right check on that tag returns false. The static part is created once,
 * in the static initializer, and is reused for every click.
 */
package com.us150804.youlife.views.screenshot;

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
 * Click listener for the undo button, behind the same jump-right aspect as the other buttons.
 */
class ScreenShotEditUndoClickListener implements View.OnClickListener {
    /**
     * The editor activity whose imageEdit the click body acts on; it is set once in the
     * constructor.
     */
    final ScreenShotEditActivity activity;

    ScreenShotEditUndoClickListener(ScreenShotEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target, plus the clicked view as
        // its only argument, which the advice reads back.
        JoinPoint jp = Factory.makeJP(staticPart, this, this, v);
        onClickAdvice(this, v, jp, AspectT.aspectOf(), (ProceedingJoinPoint) jp);
    }

    // Woven around-advice: runs the click body unless the jump-right check takes over
    private static final void onClickAdvice(ScreenShotEditUndoClickListener listener, View v, JoinPoint jp,
            AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // A missing tag becomes null, and any other tag object is turned into text. An empty
        // string then counts the same as no tag in the check below.
        String jumpTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpTag)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpTag)) {
            onClickBody(listener, v, joinPoint);
        }
    }


    private static final void onClickBody(ScreenShotEditUndoClickListener listener, View v, JoinPoint jp) {
        // Removes the most recently drawn line from imageEdit.
        listener.activity.imageEdit.withDrawLastLine();
    }

    /**
     * The static part is filled by preClinit during class initialization, before any click can
     * reach onClick.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        preClinit();
    }

    private static void preClinit() {

        // The static part records onClick(View) returning void on this listener class. The advice
        // never reads it, so it only describes the join point.
        Factory factory = new Factory("ScreenShotEditActivity.java", ScreenShotEditUndoClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.us150804.youlife.views.screenshot.ScreenShotEditUndoClickListener",
                "android.view.View", "v", "", "void"), 90);
    }

}

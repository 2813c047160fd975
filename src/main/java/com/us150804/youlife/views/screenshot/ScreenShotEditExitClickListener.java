/*
 * Handles the exit button on the screenshot editor by finishing the activity, unless a jump-right
 * check takes over. `onClick` builds a join point from the static part and the clicked view and
 * passes it to `onClickAdvice` with the `AspectT` singleton. The advice reads a tag from the view
 * and decides whether `onClickBody` runs. `staticPart` is set by the class's static initialiser
 * before any click can reach it.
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

class ScreenShotEditExitClickListener implements View.OnClickListener {
    final ScreenShotEditActivity activity;

    ScreenShotEditExitClickListener(ScreenShotEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(staticPart, this, this, v);
        onClickAdvice(this, v, jp, AspectT.aspectOf(), (ProceedingJoinPoint) jp);
    }

    // Woven around-advice: runs the click body unless the jump-right check takes over
    private static final void onClickAdvice(ScreenShotEditExitClickListener listener, View v, JoinPoint jp,
            AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // Any tag object is turned into text with `String.valueOf`. A missing tag becomes null,
        // and `TextUtils.isEmpty` treats null and "" alike, so either runs the body.
        String jumpTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpTag)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpTag)) {
            onClickBody(listener, v, joinPoint);
        }
    }


    private static final void onClickBody(ScreenShotEditExitClickListener listener, View v, JoinPoint jp) {
        listener.activity.exitAct();
    }

    /**
     * Java runs static initialisers in textual order, so this null is assigned first and the
     * static block below then replaces it. Moving that block above this line would leave the field
     * null.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        preClinit();
    }

    private static void preClinit() {

        // The factory is keyed to the activity's source file name and this listener class. The
        // join point it produces is what `onClick` hands to the advice.
        Factory factory = new Factory("ScreenShotEditActivity.java", ScreenShotEditExitClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.us150804.youlife.views.screenshot.ScreenShotEditExitClickListener",
                "android.view.View", "v", "", "void"), 72);
    }

}

/*
 * Click listener for a PlayVoiceView bubble whose onClick is routed through AspectT advice before
 * the real body runs. The static block builds the join point's static part once, when the class
 * loads. onClick wraps each call in a join point and passes it to onClickAdvice. The advice reads
 * the view's tag under R.id.tag_for_aspect. If there is no tag, or
 * JumpRightManager.verifyJumpRight returns false, onClickBody runs: it tells the view's
 * onPlayClike listener the current isPlay flag and, for a left bubble whose readyes is false, sets
 * the background to selector_msg_text_bubble_other.
 */
package com.us150804.youlife.views;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PlayVoiceBubbleClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStatic;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PlayVoiceView.java", PlayVoiceBubbleClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.PlayVoiceBubbleClickListener"
                        , "android.view.View", "v", "", "void")
                , 87);
    }

    @Override
    public void onClick(View v) {
        // Builds the join point for this call and hands it to the advice, which decides whether
        // onClickBody runs.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(PlayVoiceBubbleClickListener clickListener, View v,
                                                         JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint pjp) {

        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View v1 = (View) pjp.getArgs()[0];
        // A missing tag gives null rather than the string "null" that String.valueOf would return,
        // so TextUtils.isEmpty treats it as having no code.
        String code = v1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v1.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(code)) {
            onClickBody(clickListener, v, pjp);
        } else {
            // A true result drops the click, so neither the listener call nor the background
            // change happens.
            if (JumpRightManager.INSTANCE.verifyJumpRight(v1.getContext(), code)) {
                //点击无效
            } else {
                onClickBody(clickListener, v, pjp);
            }
        }

    }

    final PlayVoiceView playVoiceView;

    PlayVoiceBubbleClickListener(PlayVoiceView playVoiceView) {
        super();
        this.playVoiceView = playVoiceView;
    }

    private static final void onClickBody(PlayVoiceBubbleClickListener clickListener, View v, JoinPoint joinPoint) {
        if (clickListener.playVoiceView.onPlayClike != null)
            clickListener.playVoiceView.onPlayClike.onPlayClike(clickListener.playVoiceView.isPlay);
        // Uses the package-private fields of the owning PlayVoiceView directly, so renaming them
        // there breaks this listener.
        if (clickListener.playVoiceView.left && !clickListener.playVoiceView.readyes)
            clickListener.playVoiceView.layoutMain.setBackgroundResource(R.drawable.selector_msg_text_bubble_other);
    }
}

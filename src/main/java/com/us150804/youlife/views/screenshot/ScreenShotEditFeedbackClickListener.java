/*
 * Handles the editor's send-to-feedback button. It passes through the same jump-right gate as the
 * exit button: `onClick` builds a join point, `onClickAdvice` checks the view's tag, and
 * `onClickBody` runs only when the tag is empty or the check returns false. The body ignores rapid
 * repeat clicks and shows a loading dialog, storing it in the activity's `mypDialog`. It then
 * snapshots `imageEdit` into a bitmap and passes it to `saveBitm`, which dismisses that dialog on
 * every branch.
 */
package com.us150804.youlife.views.screenshot;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ScreenShotEditFeedbackClickListener implements View.OnClickListener {
    final ScreenShotEditActivity activity;

    ScreenShotEditFeedbackClickListener(ScreenShotEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(staticPart, this, this, v);
        onClickAdvice(this, v, jp, AspectT.aspectOf(), (ProceedingJoinPoint) jp);
    }

    // Woven around-advice: runs the click body unless the jump-right check takes over
    private static final void onClickAdvice(ScreenShotEditFeedbackClickListener listener, View v, JoinPoint jp,
            AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        String jumpTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // A null or empty tag goes straight to the body without consulting `JumpRightManager`.
        if (TextUtils.isEmpty(jumpTag)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpTag)) {
            onClickBody(listener, v, joinPoint);
        }
    }


    private static final void onClickBody(ScreenShotEditFeedbackClickListener listener, View v, JoinPoint jp) {
        // Returns before any dialog opens, so a repeated click cannot stack loading dialogs or
        // save twice.
        if (RepeatClick.isFastClick())
            return;
        // Stored on the activity so that `dismissDia`, called from `saveBitm`, can close it later.
        listener.activity.mypDialog = DialogLoading.show(listener.activity, "请稍候...", false, null);
        // Converts 8 dp to pixels for the current display density.
        int cornerRadius = ConvertUtils.dp2px(8);
        Bitmap bitmap = ScreenShotEditActivity.convertViewToBitmap(listener.activity.imageEdit, cornerRadius);

        listener.activity.saveBitm(bitmap);
    }

    /**
     * Assigned by the static block below, which runs after this null initialiser because static
     * initialisers run in textual order.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        preClinit();
    }

    private static void preClinit() {

        Factory factory = new Factory("ScreenShotEditActivity.java", ScreenShotEditFeedbackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.us150804.youlife.views.screenshot.ScreenShotEditFeedbackClickListener",
                "android.view.View", "v", "", "void"), 79);
    }

}

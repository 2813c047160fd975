/*
 * Handles a tap on a row's clear image from TiaoMaAdapter. Like the other row listeners, onClick
 * wraps the click in a join point and passes it through onClickAdvice, which checks the view's
 * tag_for_aspect tag and JumpRightManager before running onClickBody. onClickBody empties the
 * row's EditText unless the row is locked.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ClearClickListener implements View.OnClickListener {

    static {
        preClinit();
    }

    /**
     * Captured when getView binds the row; the value 1 stops the text from being cleared.
     */
    final int islock;
    final TiaoMaAdapter.Holder holder;

    ClearClickListener(TiaoMaAdapter tiaoMaAdapter, int islock, TiaoMaAdapter.Holder holder) {
        this.islock = islock;
        this.holder = holder;
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Called from the static initializer, so the shared joinPoint exists before the first click.
     */
    private static void preClinit() {
        Factory factory = new Factory("TiaoMaAdapter.java", ClearClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.TiaoMaAdapter$2", "android.view.View", "v", "", "void"), 127);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ClearClickListener.joinPoint, (this), (this), v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }

    private static final void onClickAdvice(ClearClickListener clearClickListener, View v, JoinPoint joinPoint1, AspectT aspectT, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        // No tag yields null, which counts as empty below and skips the permission check.
        String jumpTag = ((View) (joinPoint.getArgs())[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) (joinPoint.getArgs())[0]).getTag(R.id.tag_for_aspect));

        if (TextUtils.isEmpty(jumpTag)) {
            onClickBody(clearClickListener, v, joinPoint);
        } else {
            boolean result = JumpRightManager.INSTANCE.verifyJumpRight(((View) (joinPoint.getArgs())[0]).getContext(), jumpTag);
            // The body runs only when the verifier returns false.
            if (!result) {
                onClickBody(clearClickListener, v, joinPoint);
            }
        }
    }

    private static final void onClickBody(ClearClickListener clearClickListener, View v, JoinPoint joinPoint) {
        if (clearClickListener.islock != 1) {
            // Setting empty text fires the adapter's TextWatcher: onTextChanged stores length 0 in
            // temp, so afterTextChanged hides this clear image again.
            clearClickListener.holder.content_edit.setText("");
        }
    }
}

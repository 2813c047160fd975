/*
 * Handles a tap on a row's bind image from TiaoMaAdapter. onClick builds an AspectJ join point for
 * the click and hands it to onClickAdvice, which reads the view's tag_for_aspect tag, may consult
 * JumpRightManager, and then decides whether to run onClickBody. onClickBody forwards the row
 * position to the adapter's bindAndDetel.Bind unless the row is locked. The static join-point part
 * is built once per class load and shared by every instance.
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

class BindClickListener implements View.OnClickListener {
    static {
        preClinit();
    }
    /**
     * Taken from the row's map in getView; the value 1 blocks the Bind callback.
     */
    final int islock;
    final int position;
    final TiaoMaAdapter adapter;

    BindClickListener(TiaoMaAdapter adapter, int islock, int position) {
        this.adapter = adapter;
        this.islock = islock;
        this.position = position;
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Runs from the static initializer, so joinPoint is ready before any onClick builds a join
     * point from it.
     */
    private static void preClinit() {
        Factory factory = new Factory("TiaoMaAdapter.java", BindClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.TiaoMaAdapter$3", "android.view.View", "v", "", "void"), 137);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(BindClickListener.joinPoint, (this), (this), v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }

    private static final void onClickAdvice(BindClickListener bindClickListener, View v, JoinPoint joinPoint1, AspectT aspectT, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        // A missing tag gives null, which TextUtils.isEmpty treats the same as an empty string, so
        // untagged views go straight to the body.
        String jumpTag = ((View) (joinPoint.getArgs())[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) (joinPoint.getArgs())[0]).getTag(R.id.tag_for_aspect));

        if (TextUtils.isEmpty(jumpTag)) {
            onClickBody(bindClickListener, v, joinPoint);
        } else {
            boolean result = JumpRightManager.INSTANCE.verifyJumpRight(((View) (joinPoint.getArgs())[0]).getContext(), jumpTag);
            // The body runs only when verifyJumpRight returns false; a true result ends the click
            // without calling Bind.
            if (!result) {
                onClickBody(bindClickListener, v, joinPoint);
            }
        }
    }

    private static final void onClickBody(BindClickListener bindClickListener, View v, JoinPoint joinPoint) {
        if (bindClickListener.islock != 1) {
            // bindAndDetel must be set through setBindAndDetel before any click reaches here, or
            // this dereference fails.
            bindClickListener.adapter.bindAndDetel.Bind(bindClickListener.position);

        }
    }
}

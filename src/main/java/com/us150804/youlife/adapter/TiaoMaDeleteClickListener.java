/*
 * Handles a tap on a row's delete image from TiaoMaAdapter. onClick wraps the click in a join
 * point and runs it through onClickAdvice, which checks the view's tag_for_aspect tag and may ask
 * JumpRightManager before running onClickBody. onClickBody calls the adapter's bindAndDetel.Detel
 * with the row position unless the row is locked.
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

class TiaoMaDeleteClickListener implements View.OnClickListener {
    /**
     * Copied from the row's map when the row is bound; 1 suppresses the delete callback.
     */
    final int islock;
    final int position;
    final TiaoMaAdapter adapter;

    TiaoMaDeleteClickListener(TiaoMaAdapter adapter, int islock, int position) {
        this.adapter = adapter;
        this.islock = islock;
        this.position = position;
    }

    static {
        // Fills the shared static joinPoint once per class load; its declaration below still comes
        // first in class initialization order, so the value set here is kept.
        preClinit();
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void preClinit() {
        Factory factory = new Factory("TiaoMaAdapter.java", TiaoMaDeleteClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.TiaoMaAdapter$4", "android.view.View", "v", "", "void"), 146);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(TiaoMaDeleteClickListener.joinPoint, (this), (this), v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }

    private static final void onClickAdvice(TiaoMaDeleteClickListener deleteClickListener, View v, JoinPoint joinPoint1, AspectT aspectT, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        // An absent tag becomes null and is treated as empty, sending the click straight to the
        // body.
        String jumpTag = ((View) (joinPoint.getArgs())[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) (joinPoint.getArgs())[0]).getTag(R.id.tag_for_aspect));

        if (TextUtils.isEmpty(jumpTag)) {
            onClickBody(deleteClickListener, v, joinPoint);
        } else {
            boolean result = JumpRightManager.INSTANCE.verifyJumpRight(((View) (joinPoint.getArgs())[0]).getContext(), jumpTag);
            // The body runs only when verifyJumpRight returns false.
            if (!result) {
                onClickBody(deleteClickListener, v, joinPoint);
            }
        }
    }

    private static final void onClickBody(TiaoMaDeleteClickListener deleteClickListener, View v, JoinPoint joinPoint) {
        if (deleteClickListener.islock != 1) {
            // Requires setBindAndDetel to have been called on the adapter; the position passed is
            // the one captured when the row was bound.
            deleteClickListener.adapter.bindAndDetel.Detel(deleteClickListener.position);

        }
    }
}

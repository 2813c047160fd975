/*
 * Handles a tap on a praise control in one row. After the shared join-point setup and the tag gate
 * in onClickAdvice, onClickBody calls addPraise on the adapter's dianZan object with the row's id.
 * It sends 0 when isPraise equals "0" and 1 otherwise. The request is skipped when
 * checkFreeLoginNeedLogin returns true.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class NewNeighNormalPraiseClickListener implements View.OnClickListener {
    /**
     * Filled once by preClinit in the static initializer and shared across instances.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final NewNeighAdapter adapter;
    /**
     * Praise state fixed at construction; a later change needs a new listener because the field is
     * final.
     */
    final String isPraise;
    final Map map;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("NewNeighAdapter.java", NewNeighNormalPraiseClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighNormalPraiseClickListener", "android.view.View", "v", "", "void"), 381);
    }

    public void onClick(View view) {
        // The view becomes the single join-point argument, later read as getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no aspect tag or verifyJumpRight returns false
    private static final void onClickAdvice(NewNeighNormalPraiseClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint point) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // A missing tag yields null rather than the string "null".
        String tag = ((View) point.getArgs()[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) point.getArgs()[0]).getTag(R.id.tag_for_aspect));
        // Null or "" proceeds without calling verifyJumpRight.
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, point);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            // Tagged views run the body only when verifyJumpRight returns false.
            onClickBody(listener, view, point);
        }
    }

    NewNeighNormalPraiseClickListener(NewNeighAdapter adapter, String isPraise, Map map) {
        this.adapter = adapter;
        this.isPraise = isPraise;
        this.map = map;
    }

    private static final void onClickBody(NewNeighNormalPraiseClickListener listener, View view, JoinPoint joinPoint) {
        // A true login check ends the click before any praise request.
        if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            // Only the exact text "0" selects 0; every other value, such as "1", selects 1.
            if (listener.isPraise.equals("0")) {
                // The id is sent via toString, so Long 17 is sent as "17".
                listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 0);
            } else {
                listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 1);
            }
        }
    }
}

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

/**
 * Calls addPraise for the map's "id"; isPraise is fixed when the listener is built.
 */
class NewNeighAdapter$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final NewNeighAdapter adapter;
    final String isPraise;
    final Map map;

    static {
        preClinit();
    }

    /**
     * Runs once at class load, so joinPointStatic is set before any onClick.
     */
    private static void preClinit() {
        Factory factory = new Factory("NewNeighAdapter.java", NewNeighAdapter$3.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighAdapter$3", "android.view.View", "v", "", "void"), 381);
    }

    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Runs the click only when the view has no aspect tag or verifyJumpRight returns false
    private static final void onClickAdvice(NewNeighAdapter$3 listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint joinPoint2) {
        CharSequence methodDes = "拦截 onClick";
        Timber.e("Aspect-onClick %s", methodDes);
        String tag = ((View) joinPoint2.getArgs()[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) joinPoint2.getArgs()[0]).getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, joinPoint2);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            // Runs when verifyJumpRight returns false; when it returns true the click is dropped.
            onClickBody(listener, view, joinPoint2);
        }
    }

    NewNeighAdapter$3(NewNeighAdapter adapter, String str, Map map) {
        this.adapter = adapter;
        this.isPraise = str;
        this.map = map;
    }

    private static final void onClickBody(NewNeighAdapter$3 listener, View view, JoinPoint joinPoint) {
        // Nothing is sent when checkFreeLoginNeedLogin returns true.
        if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            // isPraise "0" sends 0 and anything else sends 1. A null isPraise or a null "id"
            // throws NullPointerException.
            if (listener.isPraise.equals("0")) {
                listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 0);
            } else {
                listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 1);
            }
        }
    }
}

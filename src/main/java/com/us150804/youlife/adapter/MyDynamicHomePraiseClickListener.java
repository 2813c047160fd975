/*
 * Sends a praise request for the item in mapHome when a view bound by MyDynamicAdapter is clicked.
 * onClick puts the clicked view into an AspectJ join point, whose static part preClinit sets at
 * class load, and passes it to onClickAdvice. That method reads a text tag stored under
 * R.id.tag_for_aspect on the view and calls onClickBody only if the tag is missing or empty, or if
 * JumpRightManager.verifyJumpRight returns false. onClickBody calls the adapter's
 * dianZan.addPraise with the item id and a flag chosen from isPraiseHome.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyDynamicHomePraiseClickListener implements View.OnClickListener {
    /**
     * Filled by preClinit during class initialisation, before any click can use it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyDynamicAdapter adapter;
    /**
     * Final and fixed at construction, so the flag sent on click is the one this listener was
     * built with.
     */
    final String isPraiseHome;
    final Map mapHome;

    MyDynamicHomePraiseClickListener(MyDynamicAdapter adapter, String isPraiseHome, Map mapHome) {
        this.adapter = adapter;
        this.isPraiseHome = isPraiseHome;
        this.mapHome = mapHome;
    }

    @Override
    public void onClick(View v) {
        // The view is the only join-point argument; onClickAdvice reads it back from getArgs.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicHomePraiseClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicHomePraiseClickListener", "android.view.View", "v", "", "void"), 1399);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClickAdvice(MyDynamicHomePraiseClickListener listener, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) joinPoint.getArgs()[0];
        // A missing tag gives null, and the emptiness check treats it like an empty string,
        // skipping the rights check.
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            // Runs only when verifyJumpRight returns false; a true result sends no praise request.
            onClickBody(listener, v, joinPoint);
        }
    }

    private static final void onClickBody(MyDynamicHomePraiseClickListener listener, View v, JoinPoint joinPoint) {
        // isPraiseHome and the map's "id" entry must be non-null, or this throws. "0" maps to
        // addPraise(id, 0); anything else maps to 1.
        if (listener.isPraiseHome.equals("0")) {
            listener.adapter.dianZan.addPraise(listener.mapHome.get("id").toString(), 0);
        } else {
            listener.adapter.dianZan.addPraise(listener.mapHome.get("id").toString(), 1);
        }
    }
}

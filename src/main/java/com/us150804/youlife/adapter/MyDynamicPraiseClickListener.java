/*
 * Sends a praise request for the item in map when a view bound by MyDynamicAdapter is clicked.
 * onClick wraps the clicked view in an AspectJ join point, whose static part preClinit sets at
 * class load, and hands it to onClickAdvice. That method reads a text tag stored under
 * R.id.tag_for_aspect and calls onClickBody only if the tag is missing or empty, or if
 * JumpRightManager.verifyJumpRight returns false. onClickBody calls the adapter's
 * dianZan.addPraise with the item's "id" entry and a flag chosen from isPraise.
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

class MyDynamicPraiseClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit from the static initializer, before onClick can run.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyDynamicAdapter adapter;
    /**
     * Final and set at construction; later changes to the row's praise state do not reach this
     * listener.
     */
    final String isPraise;
    final Map map;

    MyDynamicPraiseClickListener(MyDynamicAdapter adapter, String isPraise, Map map) {
        this.adapter = adapter;
        this.isPraise = isPraise;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // The view is packed as the single join-point argument for onClickAdvice.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicPraiseClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicPraiseClickListener", "android.view.View", "v", "", "void"), 282);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClickAdvice(MyDynamicPraiseClickListener listener, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) joinPoint.getArgs()[0];
        // With no tag this is null, and the check below treats that like an empty tag.
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            // Reached only when verifyJumpRight returns false; a true result sends nothing.
            onClickBody(listener, v, joinPoint);
        }
    }

    private static final void onClickBody(MyDynamicPraiseClickListener listener, View v, JoinPoint joinPoint) {
        // isPraise and the map's "id" entry must both be non-null, or this throws; "0" passes 0 to
        // addPraise, and any other value, e.g. "1", passes 1.
        if (listener.isPraise.equals("0")) {
            listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 0);
        } else {
            listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 1);
        }
    }
}

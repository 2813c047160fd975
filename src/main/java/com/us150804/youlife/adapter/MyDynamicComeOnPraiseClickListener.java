/*
 * Sends a praise request for the item in mapCome when a view bound by MyDynamicAdapter is clicked.
 * onClick wraps the view in an AspectJ join point, whose static part preClinit sets at class load,
 * and passes it to onClickAdvice. That method checks a text tag stored under R.id.tag_for_aspect
 * on the view and calls onClickBody only when the tag is missing or empty, or when
 * JumpRightManager.verifyJumpRight returns false. onClickBody calls the adapter's
 * dianZan.addPraise with the item id and a flag chosen from isPraiseCome.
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

class MyDynamicComeOnPraiseClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer through preClinit, before any click reaches onClick.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyDynamicAdapter adapter;
    /**
     * Final and set at construction, so this listener keeps the value it was built with even if
     * the row's data changes later.
     */
    final String isPraiseCome;
    final Map mapCome;

    MyDynamicComeOnPraiseClickListener(MyDynamicAdapter adapter, String isPraiseCome, Map mapCome) {
        this.adapter = adapter;
        this.isPraiseCome = isPraiseCome;
        this.mapCome = mapCome;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is packed as the join point's only argument for onClickAdvice to
        // recover.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicComeOnPraiseClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicComeOnPraiseClickListener", "android.view.View", "v", "", "void"), 1618);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClickAdvice(MyDynamicComeOnPraiseClickListener listener, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) joinPoint.getArgs()[0];
        // With no tag the value is null, and the check below treats it like an empty tag.
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            // Only a false result from verifyJumpRight lets the praise go through; a true result
            // drops the click.
            onClickBody(listener, v, joinPoint);
        }
    }

    private static final void onClickBody(MyDynamicComeOnPraiseClickListener listener, View v, JoinPoint joinPoint) {
        // isPraiseCome and the map entry "id" must both be non-null or this throws. "0" passes
        // 0 to addPraise; every other value passes 1.
        if (listener.isPraiseCome.equals("0")) {
            listener.adapter.dianZan.addPraise(listener.mapCome.get("id").toString(), 0);
        } else {
            listener.adapter.dianZan.addPraise(listener.mapCome.get("id").toString(), 1);
        }
    }
}

/*
 * Sends a praise toggle for a home-feed item when its view is clicked. onClick builds an AspectJ
 * join point and passes it to onClickAdvice, which runs onClickBody unless the view's jump-right
 * tag is accepted by JumpRightManager. onClickBody reads the item id from mapHome and calls the
 * adapter's dianZan.addPraise with a flag chosen from isPraiseHome.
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

class MyCollectHomePraiseClickListener implements View.OnClickListener {
    /**
     * Filled once by preClinit from the static block and shared by every instance.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    /**
     * Must be non-null, since onClickBody calls equals on it.
     */
    final String isPraiseHome;
    final Map mapHome;

    static {
        preClinit();
    }

    MyCollectHomePraiseClickListener(MyCollectAdapter adapter, String isPraiseHome, Map mapHome) {
        this.adapter = adapter;
        this.isPraiseHome = isPraiseHome;
        this.mapHome = mapHome;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager
    private static final void onClickAdvice(MyCollectHomePraiseClickListener listener, View view, JoinPoint point,
            AspectT aspect, ProceedingJoinPoint proceedingPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clickedView = (View) proceedingPoint.getArgs()[0];
        // A null tag stays null rather than becoming the text "null", so TextUtils.isEmpty treats
        // it as absent.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingPoint);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectHomePraiseClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectHomePraiseClickListener", "android.view.View", "v", "", "void"), 1392);
    }

    private static final void onClickBody(MyCollectHomePraiseClickListener listener, View view, JoinPoint point) {
        // Only the exact text "0" sends flag 0; any other value, such as "1" or "", sends flag 1.
        if (listener.isPraiseHome.equals("0")) {
            // mapHome must hold a non-null "id", because toString is called on it with no fallback
            // and no try/catch.
            listener.adapter.dianZan.addPraise(listener.mapHome.get("id").toString(), 0);
        } else {
            listener.adapter.dianZan.addPraise(listener.mapHome.get("id").toString(), 1);
        }
    }
}

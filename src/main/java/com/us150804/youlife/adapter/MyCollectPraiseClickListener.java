/*
 * Sends a praise toggle for a collect item when its view is clicked. onClick wraps the call in an
 * AspectJ join point and gives it to onClickAdvice, which calls onClickBody unless the view's
 * jump-right tag is handled by JumpRightManager. onClickBody takes the item id from the map and
 * passes 0 or 1 to the adapter's dianZan.addPraise depending on isPraise.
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

class MyCollectPraiseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    /**
     * Compared with "0" on each click, so it must not be null.
     */
    final String isPraise;
    final Map map;

    static {
        // joinPointStatic must be set here, before any instance exists, because every onClick passes it
        // to Factory.makeJP.
        preClinit();
    }

    MyCollectPraiseClickListener(MyCollectAdapter adapter, String isPraise, Map map) {
        this.adapter = adapter;
        this.isPraise = isPraise;
        this.map = map;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager
    private static final void onClickAdvice(MyCollectPraiseClickListener listener, View view, JoinPoint point,
            AspectT aspect, ProceedingJoinPoint proceedingPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clickedView = (View) proceedingPoint.getArgs()[0];
        // Any tag object is turned into text, so a non-string tag still counts as set.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingPoint);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectPraiseClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectPraiseClickListener", "android.view.View", "v", "", "void"), 272);
    }

    private static final void onClickBody(MyCollectPraiseClickListener listener, View view, JoinPoint point) {
        // "0" yields flag 0; "1", "" or any other text yields 1.
        if (listener.isPraise.equals("0")) {
            // The "id" entry must exist, since toString is called on it with no null check and
            // there is no try/catch here.
            listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 0);
        } else {
            listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 1);
        }
    }
}

/*
 * Opens the community sorts screen for a home-feed entry in the collect list when its view is
 * clicked. onClick wraps the click in an AspectJ join point built from the static part that
 * preClinit sets when the class loads, then calls onClickAdvice. That method lets the click go on
 * to onClickBody only when the view has no jump-right tag or JumpRightManager declines it.
 * onClickBody copies the community id and name out of mapHome into the Intent extras.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyCollectHomeCommunityClickListener implements View.OnClickListener {
    /**
     * Set by the static block before any instance exists, so Factory.makeJP never receives an
     * unset static part from onClick.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    final Map mapHome;

    static {
        preClinit();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager
    private static final void onClickAdvice(MyCollectHomeCommunityClickListener listener, View view, JoinPoint point,
            AspectT aspect, ProceedingJoinPoint proceedingPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clickedView = (View) proceedingPoint.getArgs()[0];
        // String.valueOf turns any tag object into text, so a non-string tag still counts as
        // present.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingPoint);
        }
    }

    private static final void onClickBody(MyCollectHomeCommunityClickListener listener, View view, JoinPoint point) {
        try {
            // Missing keys fall back to "", so the activity always gets non-null extras; a value
            // of 5 is sent as "5".
            String communityId = listener.mapHome.get("communityid") == null ? "" : listener.mapHome.get("communityid").toString();
            String communityName = listener.mapHome.get("communityname") == null ? "" : listener.mapHome.get("communityname").toString();
            Intent intent = new Intent(listener.adapter.context, CommunitySortsActivity.class);
            intent.putExtra("communityid", communityId);
            intent.putExtra("communityName", communityName);
            listener.adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map is kept by reference, so changes made to it before a click are what that click
     * reads.
     */
    MyCollectHomeCommunityClickListener(MyCollectAdapter adapter, Map mapHome) {
        this.adapter = adapter;
        this.mapHome = mapHome;
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectHomeCommunityClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectHomeCommunityClickListener", "android.view.View", "v", "", "void"), 1405);
    }
}

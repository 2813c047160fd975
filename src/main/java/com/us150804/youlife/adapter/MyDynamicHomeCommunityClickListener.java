/*
 * Opens CommunitySortsActivity for the community in mapHome when a view bound by MyDynamicAdapter
 * is clicked. onClick builds an AspectJ join point around the clicked view, using the static part
 * that preClinit sets at class load, and hands it to onClickAdvice. onClickAdvice reads a text tag
 * stored under R.id.tag_for_aspect and calls onClickBody only when the tag is missing or empty, or
 * when JumpRightManager.verifyJumpRight returns false. onClickBody copies the community id and
 * name into the Intent inside a try block, so failures are printed rather than thrown.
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

class MyDynamicHomeCommunityClickListener implements View.OnClickListener {
    /**
     * Set by preClinit while the class initialises, so it is never null by the time onClick runs.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyDynamicAdapter adapter;
    /**
     * Row data; onClickBody reads only "communityid" and "communityname".
     */
    final Map mapHome;

    MyDynamicHomeCommunityClickListener(MyDynamicAdapter adapter, Map mapHome) {
        this.adapter = adapter;
        this.mapHome = mapHome;
    }

    @Override
    public void onClick(View v) {
        // The view becomes the sole join-point argument; onClickAdvice takes it back out from
        // there.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicHomeCommunityClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicHomeCommunityClickListener", "android.view.View", "v", "", "void"), 1413);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClickAdvice(MyDynamicHomeCommunityClickListener listener, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) joinPoint.getArgs()[0];
        // A missing tag gives null, which takes the same path as an empty tag and skips the rights
        // check.
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            // Reached only when verifyJumpRight returns false; when it returns true, nothing is
            // launched.
            onClickBody(listener, v, joinPoint);
        }
    }

    private static final void onClickBody(MyDynamicHomeCommunityClickListener listener, View v, JoinPoint joinPoint) {
        // Any exception thrown while reading the map, building the Intent or starting the activity
        // is caught and only printed, so the click then does nothing visible.
        try {
            // Missing keys become empty strings; present values go through toString, e.g. Integer
            // 5 becomes "5".
            String communityid = listener.mapHome.get("communityid") == null ? "" : listener.mapHome.get("communityid").toString();
            String communityname = listener.mapHome.get("communityname") == null ? "" : listener.mapHome.get("communityname").toString();
            Intent intent = new Intent(listener.adapter.context, CommunitySortsActivity.class);
            intent.putExtra("communityid", communityid);
            // The extra key is camel-case "communityName", while the map key is all lowercase.
            intent.putExtra("communityName", communityname);
            listener.adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

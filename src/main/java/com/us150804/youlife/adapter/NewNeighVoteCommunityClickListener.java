/*
 * Handles a tap that opens CommunitySortsActivity for the community of one row. onClick builds a
 * join point from a signature that is created once at class load. onClickAdvice checks the view's
 * aspect tag, and verifyJumpRight when a tag is set, before calling onClickBody. onClickBody stops
 * when the login check returns true. Otherwise it starts the activity with the community id and
 * name from the row map.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class NewNeighVoteCommunityClickListener implements View.OnClickListener {
    /**
     * Built once by preClinit in the static initializer and reused by every instance.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final NewNeighAdapter adapter;
    /**
     * Row data from which only communityid and communityname are read.
     */
    final Map map;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("NewNeighAdapter.java", NewNeighVoteCommunityClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighVoteCommunityClickListener", "android.view.View", "v", "", "void"), 784);
    }

    public void onClick(View view) {
        // The view is the only argument, so the advice recovers it as getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no aspect tag or verifyJumpRight returns false
    private static final void onClickAdvice(NewNeighVoteCommunityClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint point) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Only a non-null tag is stringified; a missing tag gives null.
        String tag = ((View) point.getArgs()[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) point.getArgs()[0]).getTag(R.id.tag_for_aspect));
        // Null or "" bypasses verifyJumpRight and runs the body at once.
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, point);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            // A tagged view runs the body only if verifyJumpRight returns false.
            onClickBody(listener, view, point);
        }
    }

    /**
     * Both references are stored as given and read only when a click happens.
     */
    NewNeighVoteCommunityClickListener(NewNeighAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    private static final void onClickBody(NewNeighVoteCommunityClickListener listener, View view, JoinPoint joinPoint) {
        // A true result from the login check ends the click here.
        if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            Intent intent = new Intent(listener.adapter.mContext, CommunitySortsActivity.class);
            // Missing keys become "", so extras are never null; Long 21 is sent as "21".
            String communityId = listener.map.get("communityid") == null ? "" : listener.map.get("communityid").toString();
            String communityName = listener.map.get("communityname") == null ? "" : listener.map.get("communityname").toString();
            intent.putExtra("communityid", communityId);
            // The id key is communityid and the name key is communityName, and a reader must use
            // this exact case.
            intent.putExtra("communityName", communityName);
            listener.adapter.mContext.startActivity(intent);
        }
    }
}

/*
 * Opens CommunitySortsActivity for the community a post belongs to, passing "communityid" and
 * "communityName" read from the row map captured at bind time. The tap is first routed through
 * onClickAdvice, which stops when the clicked view's R.id.tag_for_aspect tag is non-empty and
 * JumpRightManager.verifyJumpRight returns true. Missing map values become empty strings. Any
 * exception while building or starting the Intent is printed, and the tap then does nothing.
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

class SellingCommunityClickListener implements View.OnClickListener {
    SellingAdapter adapter;
    final Map map;

    SellingCommunityClickListener(SellingAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    /**
     * Aspectj start
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // Runs once at class load, so every instance shares one static join point.
        initJoinPoint();
    }

    /**
     * 创建切点
     */
    private static void initJoinPoint(){
        Factory factory = new Factory("SellingAdapter.java", SellingCommunityClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.SellingAdapter$5", "android.view.View", "v", "", "void"), 584);
    }


    @Override
    public void onClick(View v) {
        // A new JoinPoint per tap carries the clicked view as its only argument.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        onClickAdvice(this, v, jp, AspectT.aspectOf(), (ProceedingJoinPoint) jp);
    }

    private static final void onClickAdvice(SellingCommunityClickListener SellingCommunityClickListener, View v, JoinPoint jp, AspectT aspectT, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // Untagged views give null here and skip the right check.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(tag)) {
            if (JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
                return;
            }
        }
        onClickBody(SellingCommunityClickListener, v, joinPoint);
    }

    /****** Aspectj end******/






    private static final void onClickBody(SellingCommunityClickListener SellingCommunityClickListener, View v, JoinPoint jp) {
        try{
            // Null values become "" rather than being left out, so the activity always receives
            // both extras.
            String communityid = SellingCommunityClickListener.map.get("communityid") == null ? "" : SellingCommunityClickListener.map.get("communityid").toString();
            String communityname = SellingCommunityClickListener.map.get("communityname") == null ? "" : SellingCommunityClickListener.map.get("communityname").toString();
            Intent intent = new Intent(SellingCommunityClickListener.adapter.context, CommunitySortsActivity.class);
            intent.putExtra("communityid", communityid);
            // The extra key is "communityName" with a capital N, while the map key is
            // "communityname".
            intent.putExtra("communityName", communityname);
            SellingCommunityClickListener.adapter.context.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}

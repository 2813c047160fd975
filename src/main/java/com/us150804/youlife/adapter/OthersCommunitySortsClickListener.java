/*
 * Opens the community sorts screen for a list row when the jump-right check lets the click
 * through. onClick creates an AspectJ join point around the view from a static part prepared once.
 * aroundOnClick reads the view's jump-right tag and calls doOnClick when the tag is empty or fails
 * verification. doOnClick turns the row map, as it stands at click time, into extras for
 * CommunitySortsActivity.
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

class OthersCommunitySortsClickListener implements View.OnClickListener {
    /**
     * Shared by every instance; only the join point itself is made on each click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    final Map map;
    final OthersAdapter adapter;

    static {
        Factory factory = new Factory("OthersAdapter.java", OthersCommunitySortsClickListener.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersCommunitySortsClickListener",
                "android.view.View", "v", "", "void"), 404);
    }

    OthersCommunitySortsClickListener(OthersAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // Passing v as the only argument lets aroundOnClick recover it from getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_PART, this, this, v);
        aroundOnClick(v, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless JumpRightManager verifies the jump right tagged on the view
    private void aroundOnClick(View v, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clicked = (View) joinPoint.getArgs()[0];
        // A null tag stays null and any other tag becomes its string form; for example, Integer 3
        // gives "3".
        String jumpRight = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            doOnClick(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), jumpRight)) {
            doOnClick(v);
        }
    }

    private void doOnClick(View v) {
        String communityid;
        try {
            // Absent values become "", so the extras are never null; the map key "communityname"
            // is sent under the extra key "communityName".
            if (this.map.get("communityid") == null) {
                communityid = "";
            } else {
                communityid = this.map.get("communityid").toString();
            }
            String communityName = this.map.get("communityname") == null ? "" : this.map.get("communityname").toString();
            Intent intent = new Intent(this.adapter.context, CommunitySortsActivity.class);
            intent.putExtra("communityid", communityid);
            intent.putExtra("communityName", communityName);
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

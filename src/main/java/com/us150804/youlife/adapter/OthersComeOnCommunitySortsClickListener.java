/*
 * Opens the community sorts screen for a "come on" row, but only when the click passes a
 * jump-right check. onClick wraps the clicked view in an AspectJ join point, built from the static
 * part that the class initializer creates, and hands it to aroundOnClick. aroundOnClick reads a
 * jump-right tag from the view and decides whether doOnClick runs. doOnClick reads mapCome when
 * the click happens and starts CommunitySortsActivity through the adapter's context.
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

class OthersComeOnCommunitySortsClickListener implements View.OnClickListener {
    /**
     * Built once per class load and shared by every instance; only the join point itself is new on
     * each click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    final OthersAdapter adapter;
    final Map mapCome;

    static {
        Factory factory = new Factory("OthersAdapter.java", OthersComeOnCommunitySortsClickListener.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersComeOnCommunitySortsClickListener",
                "android.view.View", "v", "", "void"), 1268);
    }

    OthersComeOnCommunitySortsClickListener(OthersAdapter adapter, Map mapCome) {
        this.adapter = adapter;
        this.mapCome = mapCome;
    }

    @Override
    public void onClick(View v) {
        // v is the join point's only argument, so aroundOnClick gets the same view back from
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_PART, this, this, v);
        aroundOnClick(v, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless JumpRightManager verifies the jump right tagged on the view
    private void aroundOnClick(View v, AspectT aspect, ProceedingJoinPoint joinPoint) {
        // Logs at error level on every click, whether or not the click goes through.
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clicked = (View) joinPoint.getArgs()[0];
        // String.valueOf turns any non-null tag into text, so an Integer tag 5 becomes "5"; a
        // missing tag stays null.
        String jumpRight = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        // Null and an empty string both count as no restriction, so the click proceeds at once.
        if (TextUtils.isEmpty(jumpRight)) {
            doOnClick(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), jumpRight)) {
            doOnClick(v);
        }
    }

    private void doOnClick(View v) {
        String communityid;
        Intent intent = new Intent(this.adapter.context, CommunitySortsActivity.class);
        // Missing keys fall back to "", so the extras are never null; the map key "communityname"
        // is sent under the extra key "communityName".
        if (this.mapCome.get("communityid") == null) {
            communityid = "";
        } else {
            communityid = this.mapCome.get("communityid").toString();
        }
        String communityName = this.mapCome.get("communityname") == null ? "" : this.mapCome.get("communityname").toString();
        intent.putExtra("communityid", communityid);
        intent.putExtra("communityName", communityName);
        // Nothing here is inside a try, so an exception from the map or from startActivity
        // propagates to the caller of onClick.
        this.adapter.context.startActivity(intent);
    }
}

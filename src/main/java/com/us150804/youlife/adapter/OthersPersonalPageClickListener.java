/*
 * Opens a user's personal page from a list row when the click clears the jump-right check. onClick
 * wraps the view in an AspectJ join point built from the static part made in the class
 * initializer. aroundOnClick reads the view's jump-right tag to decide whether to proceed.
 * doOnClick starts PersonalPageActivity with the row's "userid" through the adapter's context.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class OthersPersonalPageClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and reused by every click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    final Map map;
    final OthersAdapter adapter;

    static {
        Factory factory = new Factory("OthersAdapter.java", OthersPersonalPageClickListener.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersPersonalPageClickListener",
                "android.view.View", "v", "", "void"), 421);
    }

    OthersPersonalPageClickListener(OthersAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // The view goes in as the join point's single argument and comes back as getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_PART, this, this, v);
        aroundOnClick(v, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless JumpRightManager verifies the jump right tagged on the view
    private void aroundOnClick(View v, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clicked = (View) joinPoint.getArgs()[0];
        // String.valueOf turns any non-null tag into text; null and "" both mean no check is made.
        String jumpRight = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            doOnClick(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), jumpRight)) {
            doOnClick(v);
        }
    }

    private void doOnClick(View v) {
        Intent intent = new Intent(this.adapter.context, PersonalPageActivity.class);
        // A missing "userid" is sent as "" rather than null.
        intent.putExtra("userid", this.map.get("userid") == null ? "" : this.map.get("userid").toString());
        // There is no try here, so an exception from startActivity propagates to the caller of
        // onClick.
        this.adapter.context.startActivity(intent);
    }
}

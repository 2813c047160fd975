/*
 * Sends a praise request for a list row when it is clicked, provided the jump-right check allows
 * it. onClick wraps the view in an AspectJ join point, and aroundOnClick checks the view's
 * jump-right tag. doOnClick then passes the row's "id" and a 0 or 1 flag to the adapter's dianZan
 * helper.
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

class OthersPraiseClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    /**
     * The row's praise state as text, captured at construction; every click uses this captured
     * value.
     */
    final String isPraise;
    final Map map;
    final OthersAdapter adapter;

    static {
        Factory factory = new Factory("OthersAdapter.java", OthersPraiseClickListener.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersPraiseClickListener",
                "android.view.View", "v", "", "void"), 340);
    }

    OthersPraiseClickListener(OthersAdapter adapter, String isPraise, Map map) {
        this.adapter = adapter;
        this.isPraise = isPraise;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // v is the single join point argument and is read back in aroundOnClick.
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_PART, this, this, v);
        aroundOnClick(v, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless JumpRightManager verifies the jump right tagged on the view
    private void aroundOnClick(View v, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clicked = (View) joinPoint.getArgs()[0];
        // Non-null tags become text; null and "" let the click through without a check.
        String jumpRight = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            doOnClick(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), jumpRight)) {
            doOnClick(v);
        }
    }

    private void doOnClick(View v) {
        // Only "0" sends flag 0; any other value, such as "1" or "2", sends 1. isPraise and the
        // map's "id" must be non-null, because neither is checked.
        if (this.isPraise.equals("0")) {
            this.adapter.dianZan.addPraise(this.map.get("id").toString(), 0);
        } else {
            this.adapter.dianZan.addPraise(this.map.get("id").toString(), 1);
        }
    }
}

/*
 * Sends a praise request for a "come on" row when its button is clicked and the jump-right check
 * allows it. onClick wraps the view in an AspectJ join point, and aroundOnClick inspects the
 * view's jump-right tag. doOnClick forwards the row's id and a 0 or 1 flag to the adapter's
 * dianZan helper. The praise state is fixed when the listener is built, so the flag reflects that
 * moment, not the row's state at click time.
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

class OthersComeOnPraiseClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    /**
     * Holds the row's praise state as text; only the exact value "0" is treated specially.
     */
    final String isPraiseCome;
    final OthersAdapter adapter;
    final Map mapCome;

    static {
        Factory factory = new Factory("OthersAdapter.java", OthersComeOnPraiseClickListener.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersComeOnPraiseClickListener",
                "android.view.View", "v", "", "void"), 1249);
    }

    OthersComeOnPraiseClickListener(OthersAdapter adapter, String isPraiseCome, Map mapCome) {
        this.adapter = adapter;
        this.isPraiseCome = isPraiseCome;
        this.mapCome = mapCome;
    }

    @Override
    public void onClick(View v) {
        // The view is the sole join point argument and is read back as getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_PART, this, this, v);
        aroundOnClick(v, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless JumpRightManager verifies the jump right tagged on the view
    private void aroundOnClick(View v, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clicked = (View) joinPoint.getArgs()[0];
        // Non-null tags become text through String.valueOf; null and "" both let the click
        // through.
        String jumpRight = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            doOnClick(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), jumpRight)) {
            doOnClick(v);
        }
    }

    private void doOnClick(View v) {
        // "0" maps to flag 0, and every other value, such as "1" or "", maps to 1. isPraiseCome
        // and the map's "id" are dereferenced without checks, so both must be non-null or the
        // click throws.
        if (this.isPraiseCome.equals("0")) {
            this.adapter.dianZan.addPraise(this.mapCome.get("id").toString(), 0);
        } else {
            this.adapter.dianZan.addPraise(this.mapCome.get("id").toString(), 1);
        }
    }
}

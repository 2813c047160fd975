/*
 * Opens a user's personal page for a "come on" row once the click clears the jump-right check.
 * onClick builds an AspectJ join point around the clicked view from the static part made in the
 * class initializer and passes it to aroundOnClick. aroundOnClick decides from the view's tag
 * whether doOnClick runs. doOnClick reads "userid" from mapCome and starts PersonalPageActivity
 * through the adapter's context.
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

class OthersComeOnPersonalPageClickListener implements View.OnClickListener {
    /**
     * Created once in the static block and shared by all instances.
     */
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    final OthersAdapter adapter;
    final Map mapCome;

    static {
        Factory factory = new Factory("OthersAdapter.java", OthersComeOnPersonalPageClickListener.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersComeOnPersonalPageClickListener",
                "android.view.View", "v", "", "void"), 1285);
    }

    OthersComeOnPersonalPageClickListener(OthersAdapter adapter, Map mapCome) {
        this.adapter = adapter;
        this.mapCome = mapCome;
    }

    @Override
    public void onClick(View v) {
        // v is the join point's single argument, so getArgs()[0] below returns this same view.
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_PART, this, this, v);
        aroundOnClick(v, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless JumpRightManager verifies the jump right tagged on the view
    private void aroundOnClick(View v, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clicked = (View) joinPoint.getArgs()[0];
        // A missing tag yields null, which TextUtils.isEmpty treats the same as "".
        String jumpRight = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            doOnClick(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), jumpRight)) {
            doOnClick(v);
        }
    }

    private void doOnClick(View v) {
        try {
            Intent intent = new Intent(this.adapter.context, PersonalPageActivity.class);
            // A null "userid" is sent as "", so PersonalPageActivity receives a non-null string
            // extra.
            intent.putExtra("userid", this.mapCome.get("userid") == null ? "" : this.mapCome.get("userid").toString());
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

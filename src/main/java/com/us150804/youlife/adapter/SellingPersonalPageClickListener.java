/*
 * Opens PersonalPageActivity for the author of a post, passing the row's "userid" as the "userid"
 * extra, or "" when it is missing. Taps go through onClickAdvice first, which returns without
 * opening the page when the clicked view has a non-empty R.id.tag_for_aspect tag and
 * JumpRightManager.verifyJumpRight returns true.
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

class SellingPersonalPageClickListener implements View.OnClickListener {
    SellingAdapter adapter;
    final Map map;

    SellingPersonalPageClickListener(SellingAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    /**
     * Aspectj start
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // Runs once at class load; the static join point is shared by all instances.
        initJoinPoint();
    }

    /**
     * 创建切点
     */
    private static void initJoinPoint(){
        Factory factory = new Factory("SellingAdapter.java", SellingPersonalPageClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.SellingAdapter$6", "android.view.View", "v", "", "void"), 599);
    }


    @Override
    public void onClick(View v) {
        // Each tap builds its own JoinPoint with the clicked view as argument 0.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        onClickAdvice(this, v, jp, AspectT.aspectOf(), (ProceedingJoinPoint) jp);
    }

    private static final void onClickAdvice(SellingPersonalPageClickListener SellingPersonalPageClickListener, View v, JoinPoint jp, AspectT aspectT, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // With no tag the value is null, and the page opens without the right check.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(tag)) {
            if (JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
                return;
            }
        }
        onClickBody(SellingPersonalPageClickListener, v, joinPoint);
    }

    /****** Aspectj end******/




    private static final void onClickBody(SellingPersonalPageClickListener SellingPersonalPageClickListener, View v, JoinPoint jp) {
        Intent intent = new Intent(SellingPersonalPageClickListener.adapter.context, PersonalPageActivity.class);
        // Read at tap time from the captured map, so a "userid" set on the map after binding is
        // still used.
        String other_userid = SellingPersonalPageClickListener.map.get("userid") == null ? "" : SellingPersonalPageClickListener.map.get("userid").toString();
        intent.putExtra("userid", other_userid);
        // Unlike the community listener, no try surrounds startActivity, so a failure here
        // propagates out of the click.
        SellingPersonalPageClickListener.adapter.context.startActivity(intent);
    }
}

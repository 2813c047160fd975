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

/**
 * Opens PersonalPageActivity for the user in this row's map.
 */
class OthersAdapter$9 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  OthersAdapter adapter;
    final  Map  map_question;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OthersAdapter.java", OthersAdapter$9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersAdapter$9", "android.view.View", "v", "", "void"), 637);
    }

    OthersAdapter$9(OthersAdapter othersAdapter, Map map) {
        this.adapter = othersAdapter;
        this.map_question = map;
    }

    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickWithAspect(this, view, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * The click runs only when the R.id.tag_for_aspect tag is empty or verifyJumpRight returns
     * false. An unset tag counts as empty.
     */
    private static final void onClickWithAspect(OthersAdapter$9 othersAdapter_9, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view2 = (View) proceedingJoinPoint.getArgs()[0];
        String valueOf = view2.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view2.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(valueOf)) {
            doOnClick(othersAdapter_9, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view2.getContext(), valueOf)) {
            doOnClick(othersAdapter_9, view, proceedingJoinPoint);
        }
    }

    private static final void doOnClick(OthersAdapter$9 othersAdapter_9, View view, JoinPoint joinPoint) {
        String str;
        // No new-task flag is added, so adapter.context has to be able to start an activity
        // without one.
        Intent intent = new Intent(othersAdapter_9.adapter.context, PersonalPageActivity.class);
        // A missing "userid" is passed as "". Nothing here is caught, so a failing startActivity
        // reaches the click dispatcher.
        if (othersAdapter_9.map_question.get("userid") == null) {
            str = "";
        } else {
            str = othersAdapter_9.map_question.get("userid").toString();
        }
        intent.putExtra("userid", str);
        othersAdapter_9.adapter.context.startActivity(intent);
    }
}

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

/**
 * Opens CommunitySortsActivity for the community named in this row's map.
 */
class OthersAdapter$8 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final OthersAdapter adapter;
    final Map           map_question;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OthersAdapter.java", OthersAdapter$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersAdapter$8", "android.view.View", "v", "", "void"), 621);
    }

    OthersAdapter$8(OthersAdapter othersAdapter, Map map) {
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
    private static final void onClickWithAspect(OthersAdapter$8 othersAdapter_8, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view2 = (View) proceedingJoinPoint.getArgs()[0];
        String valueOf = view2.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view2.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(valueOf)) {
            doOnClick(othersAdapter_8, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view2.getContext(), valueOf)) {
            doOnClick(othersAdapter_8, view, proceedingJoinPoint);
        }
    }

    private static final void doOnClick(OthersAdapter$8 othersAdapter_8, View view, JoinPoint joinPoint) {
        try {
            String str;
            // A missing id or name is sent as "", so the activity always receives both extras.
            if (othersAdapter_8.map_question.get("communityid") == null) {
                str = "";
            } else {
                str = othersAdapter_8.map_question.get("communityid").toString();
            }
            String str2;
            if (othersAdapter_8.map_question.get("communityname") == null) {
                str2 = "";
            } else {
                str2 = othersAdapter_8.map_question.get("communityname").toString();
            }
            Intent intent = new Intent(othersAdapter_8.adapter.context, CommunitySortsActivity.class);
            intent.putExtra("communityid", str);
            // The extra key is "communityName" while the map key is "communityname"; each side
            // keeps its own spelling.
            intent.putExtra("communityName", str2);
            othersAdapter_8.adapter.context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, startActivity included, is only printed, and the click then does
            // nothing.
            e.printStackTrace();
        }
    }
}

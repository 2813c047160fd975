/*
 * Opens a community web page for a vote row once the click clears the jump-right check. onClick
 * wraps the view in an AspectJ join point, and aroundOnClick reads the view's jump-right tag.
 * doOnClick builds a URL from the logged-in user's page base, the token and the row's community
 * id. It hands that URL to WebManager with the community name as the title. The adapter's context
 * must be a USBaseActivity and the login entity must be present; otherwise the click ends in the
 * catch.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class OthersVoteCommunityClickListener implements View.OnClickListener {
    /**
     * Made once per class load; each click builds a fresh join point from it.
     */
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    final OthersAdapter adapter;
    final Map mapVote;

    static {
        Factory factory = new Factory("OthersAdapter.java", OthersVoteCommunityClickListener.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersVoteCommunityClickListener",
                "android.view.View", "v", "", "void"), 1171);
    }

    OthersVoteCommunityClickListener(OthersAdapter adapter, Map mapVote) {
        this.adapter = adapter;
        this.mapVote = mapVote;
    }

    @Override
    public void onClick(View v) {
        // v is the only argument and is read back as getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_PART, this, this, v);
        aroundOnClick(v, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless JumpRightManager verifies the jump right tagged on the view
    private void aroundOnClick(View v, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clicked = (View) joinPoint.getArgs()[0];
        // A null tag stays null and any other tag becomes text; a null or "" tag proceeds without
        // a check.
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
            // A missing id becomes "", which still produces the parameter with an empty value, as
            // in "&communityid=".
            if (this.mapVote.get("communityid") == null) {
                communityid = "";
            } else {
                communityid = this.mapVote.get("communityid").toString();
            }
            String communityName = this.mapVote.get("communityname") == null ? "" : this.mapVote.get("communityname").toString();
            // With base B, token T and id 12, the address is B?token=T&communityid=12, with the
            // values joined as they are. A context that is not a USBaseActivity throws
            // ClassCastException here, which the catch below handles.
            WebManager.INSTANCE.toWebViewOld2((USBaseActivity) this.adapter.context, LoginInfoManager.INSTANCE.getLoginEntity().getUrl_gamcommindex() + "?token=" + LoginInfoManager.INSTANCE.getToken() + "&communityid=" + communityid, communityName);
        } catch (Exception e) {
            // Any failure, including a missing login entity, is printed, and the click does
            // nothing visible.
            e.printStackTrace();
        }
    }
}

/*
 * Shares a topic from a list row once the click clears the jump-right check. onClick wraps the
 * view in an AspectJ join point, and aroundOnClick reads the view's jump-right tag. doOnClick
 * calls the adapter's shareListener with the share URL, content and title captured at
 * construction, plus an image URL. The image URL is the "picurl" of the first entry in the row's
 * "piclist", or "" when no picture can be found.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.ArrayList;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class OthersShareClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    final Map map;
    /**
     * These three strings are fixed when the listener is built and are passed through unchanged on
     * every share.
     */
    final String shareUrl;
    final String topContent;
    final String topTitle;
    final OthersAdapter adapter;

    static {
        Factory factory = new Factory("OthersAdapter.java", OthersShareClickListener.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersShareClickListener",
                "android.view.View", "v", "", "void"), 377);
    }

    OthersShareClickListener(OthersAdapter adapter, Map map, String shareUrl, String topContent, String topTitle) {
        this.adapter = adapter;
        this.map = map;
        this.shareUrl = shareUrl;
        this.topContent = topContent;
        this.topTitle = topTitle;
    }

    @Override
    public void onClick(View v) {
        // The view is the join point's only argument and is recovered as getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_PART, this, this, v);
        aroundOnClick(v, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless JumpRightManager verifies the jump right tagged on the view
    private void aroundOnClick(View v, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clicked = (View) joinPoint.getArgs()[0];
        // Any non-null tag becomes its string form; a null or "" tag skips verification.
        String jumpRight = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            doOnClick(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), jumpRight)) {
            doOnClick(v);
        }
    }

    private void doOnClick(View v) {
        try {
            // This cast is unchecked: a "piclist" that is not an ArrayList throws
            // ClassCastException, which the catch below turns into a share with no image.
            ArrayList<Map<String, Object>> plist = (ArrayList) this.map.get("piclist");
            if (plist != null) {
                // Only the first picture is used; for a list of three maps, the first map's
                // "picurl" is sent and the others are ignored.
                if (plist.size() > 0) {
                    this.adapter.shareListener.shareTopic(this.shareUrl, this.topContent, this.topTitle, plist.get(0).get("picurl").toString());
                } else {
                    // An empty list and a missing list both share with "" as the image.
                    this.adapter.shareListener.shareTopic(this.shareUrl, this.topContent, this.topTitle, "");
                }
            } else {
                this.adapter.shareListener.shareTopic(this.shareUrl, this.topContent, this.topTitle, "");
            }
        } catch (Exception e) {
            // This also covers a missing "picurl", since calling toString on null throws. An
            // exception from shareTopic itself also lands here and leads to a second call with "".
            e.printStackTrace();
            this.adapter.shareListener.shareTopic(this.shareUrl, this.topContent, this.topTitle, "");
        }
    }
}

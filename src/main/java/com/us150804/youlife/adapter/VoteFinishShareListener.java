/*
 * Shares a finished-vote item when its share control is tapped. onClick carries the view in a join
 * point to onClickAdvice. onClickAdvice calls onClickBody unless the view's R.id.tag_for_aspect
 * tag is set and JumpRightManager.verifyJumpRight returns true for it. onClickBody passes the
 * share URL, content and title captured at construction to the adapter's shareListener.shareTopic,
 * with the first picture's "picurl" as the image when there is one. Otherwise it passes "". Any
 * exception while picking the picture still ends in a share with an empty image.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class VoteFinishShareListener implements View.OnClickListener{
    final String shareUrl;
    final String topContent;
    final String topTitle;
    final Map voteFinishMap;
    final OthersAdapter adapter;

    VoteFinishShareListener(OthersAdapter adapter, Map map, String shareUrl, String topContent, String topTitle) {
        this.adapter = adapter;
        this.voteFinishMap = map;
        this.shareUrl = shareUrl;
        this.topContent = topContent;
        this.topTitle = topTitle;
    }

    @Override
    public void onClick(View v) {
        JoinPoint join = Factory.makeJP(clickPoint, this, this,v);
        onClickAdvice(this,v,join,AspectT.aspectOf(),(ProceedingJoinPoint) join);
    }
    // Runs the click body unless the jump-right check on the view's tag intercepts it
    private static final void onClickAdvice(VoteFinishShareListener listener, View v, JoinPoint join, AspectT aspectt, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        boolean verifyResult = false;
        // String.valueOf turns a non-string tag into text, and a missing tag is left null so
        // isEmpty treats it like "".
        String verify = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(verify)) {
            onClickBody(listener,v,joinPoint);
        } else {
            verifyResult = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verify);
            // A true verification result means the tap was taken over, so nothing is shared.
            if(!verifyResult){
                onClickBody(listener,v,joinPoint);
            }
        }
    }
    private static final void onClickBody(VoteFinishShareListener listener, View v, JoinPoint joinPoint) {
        try {
            // If "piclist" holds something other than an ArrayList, the cast throws and the catch
            // shares without a picture.
            List<Map> piclist = (ArrayList<Map>) listener.voteFinishMap.get("piclist");
            if (piclist != null) {
                if (piclist.size() > 0) {
                    // Only the first picture is used; for example, a piclist of three maps shares
                    // the "picurl" of entry 0. An entry with no "picurl" throws on toString and
                    // falls through to the catch.
                    listener.adapter.shareListener.shareTopic(listener.shareUrl, listener.topContent, listener.topTitle, piclist.get(0).get("picurl").toString());
                } else {
                    // An empty list and a missing list both end with "" as the image argument.
                    listener.adapter.shareListener.shareTopic(listener.shareUrl, listener.topContent, listener.topTitle, "");
                }
            } else {
                listener.adapter.shareListener.shareTopic(listener.shareUrl, listener.topContent, listener.topTitle, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the exception came from shareTopic itself, this calls shareTopic a second time,
            // now with an empty image.
            listener.adapter.shareListener.shareTopic(listener.shareUrl, listener.topContent, listener.topTitle, "");
        }
    }



    // ajc implementation
    private static JoinPoint.StaticPart clickPoint = null;
    static {
        preClinit();
    }

    private static   void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", VoteFinishShareListener.class);
        // Filled once during class loading and reused for every click on any instance.
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",//方法名
                        "com.us150804.youlife.adapter.OthersAdapter$12",//包名+类名
                        "android.view.View", "v", "", "void"), 820);
    }
}

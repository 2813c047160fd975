/*
 * Click listener for the share action of a question row in OthersAdapter. onClick wraps the click
 * in an AspectJ join point, and onClickWithAspect lets doOnClick run according to the view's
 * jump-right tag. doOnClick hands the share link, content and title fixed at construction to the
 * adapter's shareListener. With them it passes the first picture's "picurl" from the row's
 * "piclist", or "" when there is none.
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

class OthersQuestionShareClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStatic = null;
    final  OthersAdapter adapter;
    final  Map  map_question;
    /**
     * The share link, content and title are captured when the listener is built and stay fixed for
     * it.
     */
    final  String shareUrl_question;
    final  String topContent_question;
    final  String topTitle_question;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", OthersQuestionShareClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersQuestionShareClickListener", "android.view.View", "v", "", "void"), 595);
    }

    OthersQuestionShareClickListener(OthersAdapter adapter, Map map_question, String shareUrl_question, String topContent_question, String topTitle_question) {
        this.adapter = adapter;
        this.map_question = map_question;
        this.shareUrl_question = shareUrl_question;
        this.topContent_question = topContent_question;
        this.topTitle_question = topTitle_question;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickWithAspect(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The share runs only when the R.id.tag_for_aspect tag is empty or verifyJumpRight returns
     * false. An unset tag counts as empty.
     */
    private static final void onClickWithAspect(OthersQuestionShareClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Reads the clicked view back from the join point instead of using the view parameter;
        // both are the same object.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            doOnClick(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            doOnClick(listener, view, proceedingJoinPoint);
        }
    }

    private static final void doOnClick(OthersQuestionShareClickListener listener, View view, JoinPoint joinPoint) {
        try {
            // The cast expects an ArrayList of maps; any other type throws ClassCastException,
            // which the catch turns into a share without an image.
            List list = (ArrayList) listener.map_question.get("piclist");
            if (list == null) {
                listener.adapter.shareListener.shareTopic(listener.shareUrl_question, listener.topContent_question, listener.topTitle_question, "");
            } else if (list.size() > 0) {
                // Example: piclist [{picurl: a.jpg}, {picurl: b.jpg}] shares a.jpg; only the first
                // picture is used, and a missing picurl throws into the catch.
                listener.adapter.shareListener.shareTopic(listener.shareUrl_question, listener.topContent_question, listener.topTitle_question, ((Map) list.get(0)).get("picurl").toString());
            } else {
                listener.adapter.shareListener.shareTopic(listener.shareUrl_question, listener.topContent_question, listener.topTitle_question, "");
            }
        } catch (Exception e) {
            // Every failure above ends in a share with an empty image, so a click always calls
            // shareTopic at least once; an exception thrown by shareTopic itself also lands here
            // and calls it a second time.
            e.printStackTrace();
            listener.adapter.shareListener.shareTopic(listener.shareUrl_question, listener.topContent_question, listener.topTitle_question, "");
        }
    }
}

/*
 * Click listener for the community label of a question row in OthersAdapter; it opens
 * CommunitySortsActivity for that community. onClick builds an AspectJ join point from
 * joinPointStatic and hands it to onClickWithAspect, which runs doOnClick only when the view's
 * jump-right tag allows it. doOnClick copies "communityid" and "communityname" from map_question
 * into the intent, each as "" when absent, and starts the activity from the adapter's context.
 */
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

class OthersQuestionCommunitySortsClickListener implements View.OnClickListener {

    /**
     * Set once by preClinit from the static initializer and shared by all instances; each onClick
     * passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final OthersAdapter adapter;
    final Map           map_question;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", OthersQuestionCommunitySortsClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersQuestionCommunitySortsClickListener", "android.view.View", "v", "", "void"), 621);
    }

    OthersQuestionCommunitySortsClickListener(OthersAdapter adapter, Map map_question) {
        this.adapter = adapter;
        this.map_question = map_question;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickWithAspect(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The click runs only when the R.id.tag_for_aspect tag is empty or verifyJumpRight returns
     * false. An unset tag counts as empty.
     */
    private static final void onClickWithAspect(OthersQuestionCommunitySortsClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // getArgs()[0] is the same view that onClick passed to makeJP.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            doOnClick(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            doOnClick(listener, view, proceedingJoinPoint);
        }
    }

    private static final void doOnClick(OthersQuestionCommunitySortsClickListener listener, View view, JoinPoint joinPoint) {
        // Any exception while building or starting the intent is printed, and the click then does
        // nothing.
        try {
            String communityid;
            // Example: a row map with communityid 12 and no communityname sends "12" and "".
            if (listener.map_question.get("communityid") == null) {
                communityid = "";
            } else {
                communityid = listener.map_question.get("communityid").toString();
            }
            String communityname;
            if (listener.map_question.get("communityname") == null) {
                communityname = "";
            } else {
                communityname = listener.map_question.get("communityname").toString();
            }
            Intent intent = new Intent(listener.adapter.context, CommunitySortsActivity.class);
            intent.putExtra("communityid", communityid);
            // The extra is named "communityName", unlike the lower-case map key it is copied from.
            intent.putExtra("communityName", communityname);
            listener.adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

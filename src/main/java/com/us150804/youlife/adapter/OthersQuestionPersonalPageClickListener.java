/*
 * Click listener that opens the personal page of the user who posted a question row in
 * OthersAdapter. onClick builds an AspectJ join point from joinPointStatic and passes it to
 * onClickWithAspect. onClickWithAspect calls doOnClick when the view's jump-right tag is empty or
 * verifyJumpRight returns false. doOnClick takes "userid" from map_question, or "" when absent,
 * and starts PersonalPageActivity from the adapter's context.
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

class OthersQuestionPersonalPageClickListener implements View.OnClickListener {

    /**
     * Built once by preClinit in the static initializer; every onClick reads it, so it is set
     * before any click can happen.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final  OthersAdapter adapter;
    final  Map  map_question;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", OthersQuestionPersonalPageClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersQuestionPersonalPageClickListener", "android.view.View", "v", "", "void"), 637);
    }

    OthersQuestionPersonalPageClickListener(OthersAdapter adapter, Map map_question) {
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
    private static final void onClickWithAspect(OthersQuestionPersonalPageClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // An unset tag gives null, and any other tag object is turned into text with
        // String.valueOf.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            doOnClick(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            doOnClick(listener, view, proceedingJoinPoint);
        }
    }

    private static final void doOnClick(OthersQuestionPersonalPageClickListener listener, View view, JoinPoint joinPoint) {
        String userid;
        Intent intent = new Intent(listener.adapter.context, PersonalPageActivity.class);
        // A null userid becomes "", so the activity always receives a String extra rather than
        // none.
        if (listener.map_question.get("userid") == null) {
            userid = "";
        } else {
            userid = listener.map_question.get("userid").toString();
        }
        intent.putExtra("userid", userid);
        // Starts from the adapter's context, the same one the intent was built with.
        listener.adapter.context.startActivity(intent);
    }
}

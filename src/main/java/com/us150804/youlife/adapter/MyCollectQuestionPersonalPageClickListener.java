/*
 * Opens PersonalPageActivity for the author of a collected question, provided the jump-right gate
 * passes. A click builds a join point around the view from the class-wide static part set up at
 * load time. onClickAdvice then runs onClickBody either for an untagged view or when
 * verifyJumpRight returns false. onClickBody calls openPersonalPage, which reads userid from the
 * row map held since construction.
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

/* compiled from: MyCollectAdapter.java */
class MyCollectQuestionPersonalPageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    final Map map_question;

    static {
        // Must run before any click: onClick hands joinPointStatic to makeJP, and the field stays null
        // until preClinit fills it.
        preClinit();
    }

    @Override
    public void onClick(View view) {
        // The view is stored as the join point's only argument; onClickAdvice takes it from there
        // rather than from its own view parameter.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        MyCollectQuestionPersonalPageClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless the jump right check for the tagged view handles it.
    private static final void onClickAdvice(MyCollectQuestionPersonalPageClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // For example, a view tagged with the Long 12 yields "12" and goes on to the check, while
        // an untagged view yields null and skips it.
        String resultTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(resultTag)) {
            MyCollectQuestionPersonalPageClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }
        // When verifyJumpRight returns true, the personal page is not opened.
        if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), resultTag)) {
            MyCollectQuestionPersonalPageClickListener.onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(MyCollectQuestionPersonalPageClickListener listener, View view, JoinPoint joinPoint) {
        listener.openPersonalPage(view);
    }

    MyCollectQuestionPersonalPageClickListener(MyCollectAdapter adapter, Map map_question) {
        this.adapter = adapter;
        this.map_question = map_question;
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectQuestionPersonalPageClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectQuestionPersonalPageClickListener", "android.view.View", "v", "", "void"), 498);
    }

    private void openPersonalPage(View view) {
        Intent i;
        i = new Intent(this.adapter.context, PersonalPageActivity.class);
        // A row without userid, or with a null one, sends an empty string as the extra instead of
        // failing.
        String userid = this.map_question.get("userid") == null ? "" : this.map_question.get("userid").toString();
        i.putExtra("userid", userid);
        // Unlike the community listener, this method has no try block, so an exception from
        // startActivity propagates out of the click.
        this.adapter.context.startActivity(i);
    }
}

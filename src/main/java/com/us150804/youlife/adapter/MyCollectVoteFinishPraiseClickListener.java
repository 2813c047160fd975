/*
 * Sends a praise request for a finished vote in the collected list when its praise control is
 * clicked, subject to the jump-right gate. The listener captures the row's current praise flag and
 * map at construction. A click is wrapped in a join point built from the static part made at class
 * load. onClickAdvice runs onClickBody unless a tagged view passes verifyJumpRight. togglePraise
 * then calls the adapter's dianZan.addPraise with the row id and a flag derived from the captured
 * state.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/* compiled from: MyCollectAdapter.java */
class MyCollectVoteFinishPraiseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    /**
     * The flag is fixed when the listener is created, so it reflects the row as it was bound, not
     * any later change.
     */
    final String isPraise_vote;
    final Map map_votefinish;

    static {
        // Must run before any click: onClick hands joinPointStatic to makeJP, and the field stays null
        // until preClinit fills it.
        preClinit();
    }

    @Override
    public void onClick(View view) {
        // The view passed here becomes the join point's single argument, later read back as
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        MyCollectVoteFinishPraiseClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless the jump right check for the tagged view handles it.
    private static final void onClickAdvice(MyCollectVoteFinishPraiseClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A non-null tag becomes its string form (an Integer 3 becomes "3"); no tag gives null.
        String resultTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(resultTag)) {
            MyCollectVoteFinishPraiseClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }
        // When verifyJumpRight returns true, no praise request is sent.
        if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), resultTag)) {
            MyCollectVoteFinishPraiseClickListener.onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(MyCollectVoteFinishPraiseClickListener listener, View view, JoinPoint joinPoint) {
        listener.togglePraise(view);
    }

    MyCollectVoteFinishPraiseClickListener(MyCollectAdapter adapter, String isPraise_vote, Map map_votefinish) {
        this.adapter = adapter;
        this.isPraise_vote = isPraise_vote;
        this.map_votefinish = map_votefinish;
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectVoteFinishPraiseClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectVoteFinishPraiseClickListener", "android.view.View", "v", "", "void"), 661);
    }

    private void togglePraise(View view) {
        // A flag of exactly "0" sends 0, and any other value sends 1. For example, "0" gives
        // addPraise(id, 0) and "1" gives addPraise(id, 1).
        if (this.isPraise_vote.equals("0")) {
            // The id is taken by calling toString on the map's id value, so the row is expected to
            // contain one.
            this.adapter.dianZan.addPraise(this.map_votefinish.get("id").toString(), 0);
        } else {
            this.adapter.dianZan.addPraise(this.map_votefinish.get("id").toString(), 1);
        }
    }
}

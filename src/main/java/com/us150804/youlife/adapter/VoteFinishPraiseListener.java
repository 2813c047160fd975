/*
 * Sends a praise request for a finished-vote item when its praise control is tapped. onClick
 * builds a join point holding the view and passes it to onClickAdvice. onClickAdvice runs
 * onClickBody only when the view's R.id.tag_for_aspect tag is empty or missing, or when
 * JumpRightManager.verifyJumpRight on that tag returns false. onClickBody picks a flag from
 * isPraise, which is captured when the listener is built, and passes it with the item's "id" to
 * the adapter's dianZan.addPraise.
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

class VoteFinishPraiseListener implements View.OnClickListener {
    /**
     * The praise state as it stood when the row was bound; the click uses this captured value, not
     * a fresh one.
     */
    final String isPraise;
    final Map voteFinishMap;
    final OthersAdapter adapter;


    VoteFinishPraiseListener(OthersAdapter adapter, String isPraise, Map map) {
        this.adapter = adapter;
        this.isPraise = isPraise;
        this.voteFinishMap = map;
    }

    @Override
    public void onClick(View v) {
        JoinPoint join = Factory.makeJP(clickPoint, this, this,v);
        onClickAdvice(this,v,join,AspectT.aspectOf(),(ProceedingJoinPoint) join);
    }
    // Runs the click body unless the jump-right check on the view's tag intercepts it
    private static final void onClickAdvice(VoteFinishPraiseListener listener, View v, JoinPoint join, AspectT aspectt, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        boolean verifyResult = false;
        // A missing tag stays null, so it is treated the same as an empty tag and the praise goes
        // ahead.
        String verify = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(verify)) {
            onClickBody(listener,v,joinPoint);
        } else {
            verifyResult = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verify);
            // If verifyJumpRight returns true, the tap is consumed there and no praise request is
            // sent.
            if(!verifyResult){
                onClickBody(listener,v,joinPoint);
            }
        }
    }
    private static final void onClickBody(VoteFinishPraiseListener listener, View v, JoinPoint joinPoint) {
        // Only the exact string "0" selects flag 0; "1", "" or any other text selects 1. A null
        // isPraise would throw here, because equals is called on it.
        if (listener.isPraise.equals("0")) {
            // The map must hold a non-null "id" for toString to succeed.
            listener.adapter.dianZan.addPraise(listener.voteFinishMap.get("id").toString(), 0);
        } else {
            listener.adapter.dianZan.addPraise(listener.voteFinishMap.get("id").toString(), 1);
        }
    }

    // ajc implementation
    private static JoinPoint.StaticPart clickPoint = null;
    static {
        // Sets clickPoint once, when the class loads, before the first tap.
        preClinit();
    }

    private static   void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", VoteFinishPraiseListener.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",//方法名
                        "com.us150804.youlife.adapter.OthersAdapter$11",//包名+类名
                        "android.view.View", "v", "", "void"), 802);
    }
}

/*
 * Sends a praise request for a vote item when its praise control is tapped. The view travels in a
 * join point from onClick to onClickAdvice. onClickAdvice calls onClickBody when the view's
 * R.id.tag_for_aspect tag is missing or empty, or when JumpRightManager.verifyJumpRight on that
 * tag is false. onClickBody turns the isPraise string, which was fixed when the listener was
 * created, into a flag of 0 or 1. It sends that flag with the item's "id" to the adapter's
 * dianZan.addPraise.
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

class VotePraiseListener implements View.OnClickListener {
    /**
     * Captured at construction, so a tap always uses the praise state as it was when this listener
     * was made.
     */
    final String isPraise;
    final Map voteMap;
    final OthersAdapter adapter;



    VotePraiseListener(OthersAdapter adapter, String isPraise, Map map) {
        this.adapter = adapter;
        this.isPraise = isPraise;
        this.voteMap = map;
    }

    @Override
    public void onClick(View v) {
        JoinPoint join = Factory.makeJP(clickPoint, this, this,v);
        onClickAdvice(this,v,join,AspectT.aspectOf(),(ProceedingJoinPoint) join);
    }

    // Runs the click body unless the jump-right check on the view's tag intercepts it
    private static final void onClickAdvice(VotePraiseListener listener, View v, JoinPoint join, AspectT aspectt, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        boolean verifyResult = false;
        // A tag that is absent stays null and passes the emptiness test, so the praise request is
        // sent.
        String verify = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(verify)) {
            onClickBody(listener,v,joinPoint);
        } else {
            verifyResult = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verify);
            // When the check returns true, it has handled the tap and no request is made.
            if(!verifyResult){
                onClickBody(listener,v,joinPoint);
            }
        }
    }
    private static final void onClickBody(VotePraiseListener listener, View v, JoinPoint join) {
        // Only the exact text "0" gives flag 0; any other non-null value, e.g. "1" or "2", gives
        // 1, and a null isPraise throws here.
        if (listener.isPraise.equals("0")) {
            // The "id" entry must be non-null because toString is called on it directly.
            listener.adapter.dianZan.addPraise(listener.voteMap.get("id").toString(), 0);
        } else {
            listener.adapter.dianZan.addPraise(listener.voteMap.get("id").toString(), 1);
        }
    }


    // ajc implementation
    private static JoinPoint.StaticPart clickPoint = null;
    static {
        // preClinit runs once, when the class loads, so clickPoint is ready before the first
        // click.
        preClinit();
    }

    private static   void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", VotePraiseListener.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",//方法名
                        "com.us150804.youlife.adapter.OthersAdapter$15",//包名+类名
                        "android.view.View", "v", "", "void"), 1129);
    }
}

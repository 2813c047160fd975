/*
 * Deletes a vote item when its delete control is tapped. onClick wraps itself and the view in a
 * join point and calls onClickAdvice. onClickAdvice lets the delete run only when the view's
 * R.id.tag_for_aspect tag is missing or empty, or when JumpRightManager.verifyJumpRight on that
 * tag returns false. onClickBody passes the item's "id" to the adapter's shareListener.delTopic
 * and stores the row position in the adapter's delet_pos. Unlike DeleteTopicListener, it posts no
 * EventBus event after deleting.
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

class VoteDeleteListener implements View.OnClickListener {
    final int position;
    final Map voteMap;
    final OthersAdapter adapter;


    VoteDeleteListener(OthersAdapter adapter, Map map, int position) {
        this.adapter = adapter;
        this.voteMap = map;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint join = Factory.makeJP(clickPoint, this, this, v);
        onClickAdvice(this, v, join, AspectT.aspectOf(), (ProceedingJoinPoint) join);
    }

    // Runs the click body unless the jump-right check on the view's tag intercepts it
    private static final void onClickAdvice(VoteDeleteListener listener, View v, JoinPoint join, AspectT aspectt, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        boolean verifyResult = false;
        // Non-string tags are converted with String.valueOf, and an absent tag stays null for the
        // emptiness test below.
        String verify = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(verify)) {
            onClickBody(listener, v, joinPoint);
        } else {
            verifyResult = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verify);
            // A true result from the check swallows the tap, so no delete is requested.
            if (!verifyResult) {
                onClickBody(listener, v, joinPoint);
            }
        }
    }

    private static final void onClickBody(VoteDeleteListener listener, View v, JoinPoint joinPoint) {
        // voteMap must contain a non-null "id", because toString is called on it without a check.
        listener.adapter.shareListener.delTopic(listener.voteMap.get("id").toString());
        // This overwrites whatever row an earlier delete tap recorded on the shared adapter.
        listener.adapter.delet_pos = listener.position;
    }


    // ajc implementation
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        // preClinit runs once, when the class loads, before any click reaches onClick.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", VoteDeleteListener.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",//方法名
                        "com.us150804.youlife.adapter.OthersAdapter$14",//包名+类名
                        "android.view.View", "v", "", "void"), 914);
    }
}

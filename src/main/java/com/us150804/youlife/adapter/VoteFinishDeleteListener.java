/*
 * Removes a finished-vote item when its delete control is tapped. The join point built in onClick
 * carries the clicked view to onClickAdvice. onClickAdvice checks the view's R.id.tag_for_aspect
 * tag and calls onClickBody when the tag is empty or absent, or when JumpRightManager's
 * verifyJumpRight returns false for it. onClickBody sends the item's "id" to the adapter's
 * shareListener.delTopic and writes the row position into delet_pos on the adapter. It posts no
 * event afterwards.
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

class VoteFinishDeleteListener implements View.OnClickListener {
    final int position;
    final Map voteFinishMap;
    final OthersAdapter adapter;

    VoteFinishDeleteListener(OthersAdapter adapter, Map map, int position) {
        this.adapter = adapter;
        this.voteFinishMap = map;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both the this and the target object, and the view as the only
        // argument.
        JoinPoint join = Factory.makeJP(clickPoint, this, this,v);
        onClickAdvice(this,v,join,AspectT.aspectOf(),(ProceedingJoinPoint) join);
    }
    // Runs the click body unless the jump-right check on the view's tag intercepts it
    private static final void onClickAdvice(VoteFinishDeleteListener listener, View v, JoinPoint join, AspectT aspectt, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        boolean verifyResult = false;
        // Null is kept as null here rather than becoming the text "null", so a view with no tag
        // goes straight to the body.
        String verify = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(verify)) {
            onClickBody(listener, v, joinPoint);
        } else {
            verifyResult = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verify);
            // Only a false verification lets the delete through; true means the check handled the
            // tap.
            if(!verifyResult){
                onClickBody(listener, v, joinPoint);
            }
        }
    }
    private static final void onClickBody(VoteFinishDeleteListener listener, View v, JoinPoint joinPoint) {
        final Map map = listener.voteFinishMap;
        final int position = listener.position;
        // The "id" entry must be non-null, since toString is called on it directly.
        listener.adapter.shareListener.delTopic(map.get("id").toString());
        // delTopic is called before delet_pos changes, and the adapter keeps just this one slot
        // for the deleted row.
        listener.adapter.delet_pos = position;
    }




    // ajc implementation
    private static JoinPoint.StaticPart clickPoint = null;
    static {
        preClinit();
    }

    private static   void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", VoteFinishDeleteListener.class);
        // Fills clickPoint once, during class loading, with a description of a public void
        // onClick(View v).
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",//方法名
                        "com.us150804.youlife.adapter.OthersAdapter$10",//包名+类名
                        "android.view.View", "v", "", "void"), 684);
    }
}

/*
 * Deletes a post from the list when its delete control is tapped. onClick wraps the listener and
 * the clicked view in a join point and passes it to onClickAdvice. onClickAdvice reads the view's
 * R.id.tag_for_aspect tag and runs the delete only when that tag is missing or empty, or when
 * JumpRightManager's check on it returns false. onClickBody asks the adapter's shareListener to
 * delete the item by its "id", records the row in the adapter's delet_pos and posts an EventBus
 * event tagged "shanchutiezi".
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
import org.simple.eventbus.EventBus;

import timber.log.Timber;

class DeleteTopicListener implements View.OnClickListener{
    final int position;
    final Map map;
    final OthersAdapter adapter;

    DeleteTopicListener(OthersAdapter adapter, Map map, int position) {
        this.adapter = adapter;
        this.map = map;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The view is the join point's only argument, and onClickAdvice reads it back through
        // getArgs()[0].
        JoinPoint join=Factory.makeJP(clickPoint, this, this,v);
        onClickAdvice(this,v,join,AspectT.aspectOf(),(ProceedingJoinPoint) join);
    }
    // Runs the click body unless the jump-right check on the view's tag intercepts it
    private static final void onClickAdvice(DeleteTopicListener listener, View v, JoinPoint join, AspectT aspectt, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        boolean verifyResult = false;
        // Any tag object becomes a string through String.valueOf, while a missing tag stays null,
        // so TextUtils.isEmpty treats an absent tag and "" alike.
        String verify = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(verify)) {
            onClickBody(listener,v,joinPoint);
        } else {
            // A true result means the check took over the tap, so the delete is skipped; only
            // false lets it run.
            verifyResult = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verify);
            if(!verifyResult){
                onClickBody(listener,v,joinPoint);
            }
        }
    }
    private static final void onClickBody(DeleteTopicListener listener, View v, JoinPoint join) {
        final Map map = listener.map;
        final int position = listener.position;
        // The map must hold a non-null "id", because toString is called on it directly.
        listener.adapter.shareListener.delTopic(map.get("id").toString());
        // The adapter keeps a single delet_pos, so a later delete tap overwrites the row recorded
        // by this one.
        listener.adapter.delet_pos = position;
        EventBus.getDefault().post(" ", "shanchutiezi");
    }




    // ajc implementation
    private static JoinPoint.StaticPart clickPoint = null;
    static {
        // clickPoint is filled once, when the class loads, before any instance can receive a
        // click.
        preClinit();
    }

    private static   void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", DeleteTopicListener.class);
        // Describes the intercepted method as a public void onClick taking one View named v, on
        // the class named in the signature.
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",//方法名
                        "com.us150804.youlife.adapter.OthersAdapter$1",//包名+类名
                        "android.view.View", "v", "", "void"), 212);
    }
}

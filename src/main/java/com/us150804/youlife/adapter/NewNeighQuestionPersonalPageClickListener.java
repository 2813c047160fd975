/*
 * Handles a tap that opens PersonalPageActivity for the user in one row. onClick builds a join
 * point from the signature made at class load. onClickAdvice gates the call on the view's aspect
 * tag and verifyJumpRight. onClickBody starts the activity with the row's userid unless the
 * adapter's isMine flag is true, and it does no login check.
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

class NewNeighQuestionPersonalPageClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit during class initialisation; shared by all instances.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final NewNeighAdapter adapter;
    /**
     * Row data; only userid is read from it.
     */
    final Map map;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("NewNeighAdapter.java", NewNeighQuestionPersonalPageClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighQuestionPersonalPageClickListener", "android.view.View", "v", "", "void"), 597);
    }

    public void onClick(View view) {
        // The view is the single argument and is read back as getArgs()[0] by the advice.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no aspect tag or verifyJumpRight returns false
    private static final void onClickAdvice(NewNeighQuestionPersonalPageClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint point) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // A null tag stays null, so String.valueOf never turns it into "null".
        String tag = ((View) point.getArgs()[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) point.getArgs()[0]).getTag(R.id.tag_for_aspect));
        // Untagged or empty-tagged views go straight to the body.
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, point);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            // For a tagged view the body runs only when verifyJumpRight returns false.
            onClickBody(listener, view, point);
        }
    }

    /**
     * Keeps the adapter and map by reference for use at click time.
     */
    NewNeighQuestionPersonalPageClickListener(NewNeighAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    private static final void onClickBody(NewNeighQuestionPersonalPageClickListener listener, View view, JoinPoint joinPoint) {
        // Any exception from building or starting the intent is printed and swallowed.
        try {
            // isMine is read on each click; true means no page opens.
            if (!listener.adapter.isMine) {
                Intent intent = new Intent(listener.adapter.mContext, PersonalPageActivity.class);
                // A missing userid is sent as ""; otherwise toString is used, so Integer 8 becomes
                // "8".
                if (listener.map.get("userid") == null) {
                    intent.putExtra("userid", "");
                } else {
                    intent.putExtra("userid", listener.map.get("userid").toString());
                }
                listener.adapter.mContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

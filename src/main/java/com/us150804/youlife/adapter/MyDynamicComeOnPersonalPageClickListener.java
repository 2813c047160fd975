/*
 * Opens PersonalPageActivity for the user named in mapCome when a view bound by MyDynamicAdapter
 * is clicked. onClick builds an AspectJ join point around the clicked view from the static part
 * that preClinit creates when the class loads, then calls onClickAdvice. That method reads a text
 * tag stored under R.id.tag_for_aspect on the view and runs onClickBody only if the tag is missing
 * or empty, or if JumpRightManager.verifyJumpRight returns false. onClickBody passes the user id
 * as the "userid" extra.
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

class MyDynamicComeOnPersonalPageClickListener implements View.OnClickListener {
    /**
     * Assigned by preClinit during class initialisation, before any onClick call can use it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyDynamicAdapter adapter;
    /**
     * Row data; onClickBody reads only its "userid" entry.
     */
    final Map mapCome;

    MyDynamicComeOnPersonalPageClickListener(MyDynamicAdapter adapter, Map mapCome) {
        this.adapter = adapter;
        this.mapCome = mapCome;
    }

    @Override
    public void onClick(View v) {
        // The view is stored as the join point's first argument, which onClickAdvice reads back.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicComeOnPersonalPageClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicComeOnPersonalPageClickListener", "android.view.View", "v", "", "void"), 1654);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClickAdvice(MyDynamicComeOnPersonalPageClickListener listener, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) joinPoint.getArgs()[0];
        // A missing tag yields null and skips the rights check, as an empty string does.
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            // Runs only if verifyJumpRight returns false; a true result means the page is not
            // opened.
            onClickBody(listener, v, joinPoint);
        }
    }

    private static final void onClickBody(MyDynamicComeOnPersonalPageClickListener listener, View v, JoinPoint joinPoint) {
        // Any exception from building the Intent or starting the activity is caught, so a failed
        // launch only prints a stack trace and the click has no other effect.
        try {
            Intent intent = new Intent(listener.adapter.context, PersonalPageActivity.class);
            // A missing "userid" sends an empty string, never null; other values go through
            // toString, e.g. Long 7 becomes "7".
            intent.putExtra("userid", listener.mapCome.get("userid") == null ? "" : listener.mapCome.get("userid").toString());
            listener.adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

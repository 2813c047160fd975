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

/**
 * Opens PersonalPageActivity for the item's user; does nothing while the adapter's isMine is true.
 */
class NewNeighAdapter$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final NewNeighAdapter adapter;
    final Map map;

    static {
        preClinit();
    }

    /**
     * Runs once at class load, so joinPointStatic is set before any onClick.
     */
    private static void preClinit() {
        Factory factory = new Factory("NewNeighAdapter.java", NewNeighAdapter$5.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighAdapter$5", "android.view.View", "v", "", "void"), 597);
    }

    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Runs the click only when the view has no aspect tag or verifyJumpRight returns false
    private static final void onClickAdvice(NewNeighAdapter$5 listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint joinPoint2) {
        CharSequence methodDes = "拦截 onClick";
        Timber.e("Aspect-onClick %s", methodDes);
        String tag = ((View) joinPoint2.getArgs()[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) joinPoint2.getArgs()[0]).getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, joinPoint2);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            // Runs when verifyJumpRight returns false; when it returns true the click is dropped.
            onClickBody(listener, view, joinPoint2);
        }
    }

    NewNeighAdapter$5(NewNeighAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    private static final void onClickBody(NewNeighAdapter$5 listener, View view, JoinPoint joinPoint) {
        // Any exception, including one from startActivity, is printed and swallowed.
        try {
            if (!listener.adapter.isMine) {
                Intent intent = new Intent(listener.adapter.mContext, PersonalPageActivity.class);
                String str = "userid";
                StringBuilder sb;
                // A null userid is sent as an empty string; otherwise as its toString() text.
                if (listener.map.get(str) == null) {
                    sb = new StringBuilder();
                    sb.append("");
                    sb.append("");
                    intent.putExtra(str, sb.toString());
                } else {
                    sb = new StringBuilder();
                    sb.append("");
                    sb.append(listener.map.get(str));
                    intent.putExtra(str, sb.toString());
                }
                listener.adapter.mContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

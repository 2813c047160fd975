package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Opens CommunitySortsActivity for the item's community.
 */
class NewNeighAdapter$6 implements View.OnClickListener {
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
        Factory factory = new Factory("NewNeighAdapter.java", NewNeighAdapter$6.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighAdapter$6", "android.view.View", "v", "", "void"), 784);
    }

    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Runs the click only when the view has no aspect tag or verifyJumpRight returns false
    private static final void onClickAdvice(NewNeighAdapter$6 listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint joinPoint2) {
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

    NewNeighAdapter$6(NewNeighAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    private static final void onClickBody(NewNeighAdapter$6 listener, View view, JoinPoint joinPoint) {
        if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            Intent intent = new Intent(listener.adapter.mContext, CommunitySortsActivity.class);
            String str = "";
            // Null values become empty strings, so neither extra is ever null.
            String communityId = listener.map.get("communityid") == null ? str : listener.map.get("communityid").toString();
            String str2 = "communityname";
            String communityName = listener.map.get(str2) == null ? str : listener.map.get(str2).toString();
            intent.putExtra("communityid", communityId);
            // The key read is "communityname" but the extra is "communityName"; receivers must use
            // the camel-case key.
            intent.putExtra("communityName", communityName);
            listener.adapter.mContext.startActivity(intent);
        }
    }
}

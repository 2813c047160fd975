package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyDynamicAdapter$15 implements View.OnClickListener {
    /**
     * Assigned only in the static initializer; makeJP in onClick needs it set before the first
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyDynamicAdapter this$0;
    final Map val$mapCome;

    MyDynamicAdapter$15(MyDynamicAdapter this$0, Map map) {
        this.this$0 = this$0;
        this.val$mapCome = map;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicAdapter$15.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicAdapter$15", "android.view.View", "v", "", "void"), 1637);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClick_aroundBody1$advice(MyDynamicAdapter$15 this_, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // This is the View v itself, passed to makeJP as the only argument.
        View target = (View) joinPoint.getArgs()[0];
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClick_aroundBody0(this_, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            onClick_aroundBody0(this_, v, joinPoint);
        }
    }

    /**
     * Unlike the "Home" handler, nothing is caught here, so a null map or a failing startActivity
     * throws out of onClick.
     */
    private static final void onClick_aroundBody0(MyDynamicAdapter$15 this_, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(this_.this$0.context, CommunitySortsActivity.class);
        // A missing or null entry turns into "", so neither extra is null.
        String communityid = this_.val$mapCome.get("communityid") == null ? "" : this_.val$mapCome.get("communityid").toString();
        String communityname = this_.val$mapCome.get("communityname") == null ? "" : this_.val$mapCome.get("communityname").toString();
        intent.putExtra("communityid", communityid);
        // The extra name "communityName" is camel-cased, unlike the lowercase map key
        // "communityname".
        intent.putExtra("communityName", communityname);
        this_.this$0.context.startActivity(intent);
    }
}

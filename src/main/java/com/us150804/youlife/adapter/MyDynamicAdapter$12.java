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

class MyDynamicAdapter$12 implements View.OnClickListener {
    /**
     * Null until the static initializer assigns it; onClick hands it to makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyDynamicAdapter this$0;
    final Map val$mapHome;

    MyDynamicAdapter$12(MyDynamicAdapter this$0, Map map) {
        this.this$0 = this$0;
        this.val$mapHome = map;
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
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicAdapter$12.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicAdapter$12", "android.view.View", "v", "", "void"), 1413);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClick_aroundBody1$advice(MyDynamicAdapter$12 this_, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Same View as v, because onClick passes v as the sole argument.
        View target = (View) joinPoint.getArgs()[0];
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClick_aroundBody0(this_, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            onClick_aroundBody0(this_, v, joinPoint);
        }
    }

    private static final void onClick_aroundBody0(MyDynamicAdapter$12 this_, View v, JoinPoint joinPoint) {
        // Any exception from the map lookups or startActivity is printed and swallowed, so a
        // failed click just does nothing more.
        try {
            // A missing or null entry becomes "", so neither extra is ever null.
            String communityid = this_.val$mapHome.get("communityid") == null ? "" : this_.val$mapHome.get("communityid").toString();
            String communityname = this_.val$mapHome.get("communityname") == null ? "" : this_.val$mapHome.get("communityname").toString();
            Intent intent = new Intent(this_.this$0.context, CommunitySortsActivity.class);
            intent.putExtra("communityid", communityid);
            // The extra key is camel-cased "communityName", while the map key is all lowercase
            // "communityname".
            intent.putExtra("communityName", communityname);
            this_.this$0.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

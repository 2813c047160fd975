package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.HouseParkingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyDynamicAdapter$10 implements View.OnClickListener {
    /**
     * Null until the static initializer runs ajc$preClinit; onClick relies on it being set before
     * any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyDynamicAdapter this$0;
    final int val$housetype;

    MyDynamicAdapter$10(MyDynamicAdapter this$0, int i) {
        this.this$0 = this$0;
        this.val$housetype = i;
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
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicAdapter$10.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicAdapter$10", "android.view.View", "v", "", "void"), 1042);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClick_aroundBody1$advice(MyDynamicAdapter$10 this_, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Same object as v: onClick passes v to makeJP as its sole argument.
        View target = (View) joinPoint.getArgs()[0];
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClick_aroundBody0(this_, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            onClick_aroundBody0(this_, v, joinPoint);
        }
    }

    private static final void onClick_aroundBody0(MyDynamicAdapter$10 this_, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(this_.this$0.context, HouseParkingActivity.class);
        // A housetype of 10 or 11 gives postType "41". Every other value, including 0 or 12, gives
        // "42".
        if (this_.val$housetype == 10 || this_.val$housetype ==  11) {
            // The extra is put as a String, so the receiver has to read it with getStringExtra,
            // not getIntExtra.
            intent.putExtra("postType", "41");
        } else {
            intent.putExtra("postType", "42");
        }
        this_.this$0.context.startActivity(intent);
    }
}

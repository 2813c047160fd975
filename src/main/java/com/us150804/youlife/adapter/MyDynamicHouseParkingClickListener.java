/*
 * Opens HouseParkingActivity with a post type chosen from housetype when a view bound by
 * MyDynamicAdapter is clicked. onClick wraps the clicked view in an AspectJ join point, using the
 * static part that preClinit creates at class load, and calls onClickAdvice. That method reads a
 * text tag stored under R.id.tag_for_aspect on the view and runs onClickBody only if the tag is
 * missing or empty, or if JumpRightManager.verifyJumpRight returns false. onClickBody sets a
 * "postType" extra and starts the activity with the adapter's context.
 */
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

class MyDynamicHouseParkingClickListener implements View.OnClickListener {
    /**
     * Null until the static initializer runs preClinit; onClick relies on it being set before
     * any click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyDynamicAdapter adapter;
    /**
     * Fixed at construction; onClickBody compares it only with 10 and 11.
     */
    final int housetype;

    MyDynamicHouseParkingClickListener(MyDynamicAdapter adapter, int housetype) {
        this.adapter = adapter;
        this.housetype = housetype;
    }

    @Override
    public void onClick(View v) {
        // The clicked view becomes the join point's only argument, which onClickAdvice reads back.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicHouseParkingClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicHouseParkingClickListener", "android.view.View", "v", "", "void"), 1042);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClickAdvice(MyDynamicHouseParkingClickListener listener, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) joinPoint.getArgs()[0];
        // Any tag object is stringified; a missing tag gives null, which the next check treats as
        // empty.
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            // Only a false result from verifyJumpRight opens the screen; a true result drops the
            // click.
            onClickBody(listener, v, joinPoint);
        }
    }

    private static final void onClickBody(MyDynamicHouseParkingClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.context, HouseParkingActivity.class);
        // housetype 10 or 11 sends postType "41"; every other value, e.g. 0 or 12, sends "42".
        if (listener.housetype == 10 || listener.housetype ==  11) {
            intent.putExtra("postType", "41");
        } else {
            intent.putExtra("postType", "42");
        }
        // An exception from startActivity is not caught here and propagates out of onClick.
        listener.adapter.context.startActivity(intent);
    }
}

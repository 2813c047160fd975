/*
 * Opens HouseParkingActivity from a house or parking card. It passes postType "41" when the
 * captured housetype is 10 or 11, and "42" for every other value. The tap first goes through
 * onClickAdvice, which returns without opening anything when the view carries a non-empty
 * R.id.tag_for_aspect tag and JumpRightManager.verifyJumpRight returns true for it.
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

class HouseParkingClickListener implements View.OnClickListener {
    SellingAdapter adapter;
    /**
     * Captured in getView from the row's "housetype"; the adapter's branches treat 10, 11, 30 and
     * 31 as distinct listing kinds.
     */
    final int housetype;

    HouseParkingClickListener(SellingAdapter adapter, int housetype) {
        this.adapter = adapter;
        this.housetype = housetype;
    }




    /**
     * Aspectj start
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // Runs once per class load; all instances share the resulting static join point.
        initJoinPoint();
    }

    /**
     * 创建切点
     */
    private static void initJoinPoint(){
        Factory factory = new Factory("SellingAdapter.java", HouseParkingClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.SellingAdapter$2", "android.view.View", "v", "", "void"), 199);
    }


    @Override
    public void onClick(View v) {
        // Each tap gets a fresh JoinPoint whose single argument is the clicked view.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        onClickAdvice(this, v, jp, AspectT.aspectOf(), (ProceedingJoinPoint) jp);
    }

    private static final void onClickAdvice(HouseParkingClickListener HouseParkingClickListener, View v, JoinPoint jp, AspectT aspectT, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // A null tag skips the right check, so the activity opens directly.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(tag)) {
            if (JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
                return;
            }
        }
        onClickBody(HouseParkingClickListener, v, joinPoint);
    }

    /****** Aspectj end******/


    private static final void onClickBody(HouseParkingClickListener houseParkingClickListener, View v, JoinPoint jp) {
        Intent intent = new Intent(houseParkingClickListener.adapter.context, HouseParkingActivity.class);
        // Only the two house kinds get "41". For example, housetype 30 or 31 falls to the else
        // branch and sends "42".
        if (houseParkingClickListener.housetype == 10 || houseParkingClickListener.housetype == 11){
            intent.putExtra("postType","41");
        }else {
            intent.putExtra("postType","42");
        }
        // No new-task flag is added, so the adapter's context must be one that can start
        // activities directly, such as an Activity.
        houseParkingClickListener.adapter.context.startActivity(intent);
    }
}

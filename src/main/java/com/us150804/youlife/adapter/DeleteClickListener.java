/*
 * Handles a tap on a post's take-down button. It stores the row's position in the adapter's
 * delet_pos and passes the post's "id" to the adapter's share listener through offPost. Each tap
 * is routed through onClickAdvice first, which checks a tag on the clicked view with
 * JumpRightManager and returns without running onClickBody when that check returns true.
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

import timber.log.Timber;

class DeleteClickListener implements View.OnClickListener {
    SellingAdapter adapter;
    final int position;
    /**
     * This is the row map captured when getView bound the button. Its "id" value must be non-null,
     * because onClickBody calls toString on it.
     */
    final Map map;

    DeleteClickListener(SellingAdapter adapter, int position, Map map) {
        this.adapter = adapter;
        this.position = position;
        this.map = map;
    }

    /**
     * Aspectj start
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // Runs once when the class loads, so the static part exists before any onClick builds a
        // join point from it.
        initJoinPoint();
    }

    /**
     * 创建切点
     */
    private static void initJoinPoint(){
        Factory factory = new Factory("SellingAdapter.java", DeleteClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.SellingAdapter$1", "android.view.View", "v", "", "void"), 186);
    }


    @Override
    public void onClick(View v) {
        // The view is recorded as the only argument, and onClickAdvice reads it back as
        // getArgs()[0].
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        onClickAdvice(this, v, jp, AspectT.aspectOf(), (ProceedingJoinPoint) jp);
    }

    private static final void onClickAdvice(DeleteClickListener DeleteClickListener, View v, JoinPoint jp, AspectT aspectT, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // A missing tag becomes null, which TextUtils.isEmpty treats as empty, so untagged views
        // skip the check and go straight to the body.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(tag)) {
            if (JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
                return;
            }
        }
        onClickBody(DeleteClickListener, v, joinPoint);
    }

    /****** Aspectj end******/


    private static final void onClickBody(DeleteClickListener DeleteClickListener, View v, JoinPoint jp) {
        // delet_pos is written before offPost, so any code that runs inside offPost already sees
        // this row's position in the adapter.
        DeleteClickListener.adapter.delet_pos = DeleteClickListener.position;
        DeleteClickListener.adapter.shareListener.offPost(DeleteClickListener.map.get("id").toString()); //下架id
    }
}

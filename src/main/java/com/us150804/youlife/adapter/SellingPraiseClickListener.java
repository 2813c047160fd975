/*
 * Sends a praise toggle for a post to the adapter's dianZan callback, with the post's "id" and an
 * add flag derived from the praise state captured in getView. Taps go through onClickAdvice first,
 * which drops the tap when the clicked view's R.id.tag_for_aspect tag is non-empty and
 * JumpRightManager.verifyJumpRight returns true.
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

class SellingPraiseClickListener implements View.OnClickListener {
    SellingAdapter adapter;
    /**
     * Never null, because getView substitutes "-1" when "ispraise" is missing.
     */
    final String isPraise;
    final Map map;

    SellingPraiseClickListener(SellingAdapter adapter, String isPraise, Map map) {
        this.adapter = adapter;
        this.isPraise = isPraise;
        this.map = map;
    }

    /**
     * Aspectj start
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // Runs once at class load, before any tap can build a join point.
        initJoinPoint();
    }

    /**
     * 创建切点
     */
    private static void initJoinPoint(){
        Factory factory = new Factory("SellingAdapter.java", SellingPraiseClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.SellingAdapter$3", "android.view.View", "v", "", "void"), 540);
    }


    @Override
    public void onClick(View v) {
        // The clicked view is stored as the join point's only argument.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        onClickAdvice(this, v, jp, AspectT.aspectOf(), (ProceedingJoinPoint) jp);
    }

    private static final void onClickAdvice(SellingPraiseClickListener SellingPraiseClickListener, View v, JoinPoint jp, AspectT aspectT, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // A missing tag becomes null and skips the right check.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(tag)) {
            if (JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
                return;
            }
        }
        onClickBody(SellingPraiseClickListener, v, joinPoint);
    }

    /****** Aspectj end******/





    private static final void onClickBody(SellingPraiseClickListener SellingPraiseClickListener, View v, JoinPoint jp) {
        // "0" sends add 0, while "1", "-1" or any other value sends add 1. "id" must be present,
        // because toString is called on it.
        if (SellingPraiseClickListener.isPraise.equals("0")) {//1 是（点赞） 0是（未点赞）
            SellingPraiseClickListener.adapter.dianZan.addPraise(SellingPraiseClickListener.map.get("id").toString(), 0);
        } else {
            SellingPraiseClickListener.adapter.dianZan.addPraise(SellingPraiseClickListener.map.get("id").toString(), 1);
        }
    }
}

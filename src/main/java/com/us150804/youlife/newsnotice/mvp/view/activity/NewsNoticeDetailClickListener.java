/*
 * Handles clicks on the notice detail screen by passing them to the activity's viewClickListener,
 * but only after a jump-permission check. A static join point describing onClick is built once
 * when the class loads. Each click wraps its view in a join point, and the advice reads the view's
 * aspect tag to decide whether to go through JumpRightManager first.
 */
package com.us150804.youlife.newsnotice.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class NewsNoticeDetailClickListener implements View.OnClickListener{
    private final NewsNoticeDetailActivity activity;
    /**
     * Built once in the static block and shared by all instances; onClick needs it to be set
     * before the first click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewsNoticeDetailActivity.java", NewsNoticeDetailClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeDetailActivity$1",
                "android.view.View",
                "v", "", "void"),73);
    }

    NewsNoticeDetailClickListener(NewsNoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view argument travels inside the join point, and the advice reads it back from
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 视图带有跳转权限标记时，只有权限校验未拦截才执行点击
    private static void onClickAdvice(NewsNoticeDetailClickListener o, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag becomes null rather than the text "null", so an untagged view skips the
        // permission check.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(o, v);
        } else {
            // A true result stops the click; the body runs only when verifyJumpRight returns
            // false.
            boolean result = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag);
            if (!result) {
                onClickBody(o, v);
            }
        }
    }

    private static void onClickBody(NewsNoticeDetailClickListener o, View v) {
        // Hands the click to the activity, which acts only on the go button.
        o.activity.viewClickListener(v);
    }
}

/*
 * Handles taps on a banner page. onClick builds an AspectJ join point and passes it to
 * onClickAdvice, which checks the view's aspect tag through JumpRightManager before it runs
 * onClickBody. onClickBody reads the url_title entry at the page's index and uses the banner's
 * pageNum to choose what happens: nothing, an auth popup, or a web view opened on the link with a
 * version parameter added. The listener only reads the owning Kanner_main's state, always through
 * its adapter.
 */
package com.us150804.youlife.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.PopWidonwUtils;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class KannerPageClickListener implements View.OnClickListener {
    /**
     * Static join point describing onClick; the static block builds it once and every click reuses
     * it.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    /**
     * index is the page position given in instantiateItem; adapter gives access to the owning
     * banner's url_title, pageNum and context.
     */
    final int index; final Kanner_main.KannerPagerAdapter adapter;

    KannerPageClickListener(Kanner_main.KannerPagerAdapter kannerPagerAdapter, int index) {
        this.adapter = kannerPagerAdapter;
        this.index = index;
    }

    private static final void onClickBody(KannerPageClickListener listener, View view, JoinPoint joinPoint) {
        // With no title entries a tap does nothing; otherwise the entry at index is used, so
        // url_title needs a map for every page shown.
        if ((listener.adapter.kanner.url_title.size() > 0)) {
            Map map = listener.adapter.kanner.url_title.get(listener.index);
            // pageNum 0 reads the "url" key and pageNum 1 reads "gotourl"; any other value ignores
            // the tap. An empty link is also ignored, and a "url" containing the fixed marker
            // opens the auth popup instead of a page.
            if ((listener.adapter.kanner.pageNum == 0)) {
                if ((map.get("url").toString().equals(""))) {
                } else if ((map.get("url").toString().contains("certresi"))) {
                    new PopWidonwUtils(listener.adapter.kanner.context).openAuthPop(true, false);
                } else {
                    // The web view receives type 7 and the page's picture URL in this bundle.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("picurl", map.get("picurl").toString());
                    // The context must be a USBaseActivity. The link gets the version appended,
                    // e.g. "a/b" with version "3" gives "a/b?version=3" and "a/b?x=1" gives
                    // "a/b?x=1&version=3".
                    WebManager.INSTANCE.toWebViewOld1((USBaseActivity) listener.adapter.kanner.context, map.get("url").toString() + (map.get("url").toString().contains("?") ? "&" : "?") + "version=" + map.get("version").toString(), "", bundle);
                }
            } else if ((listener.adapter.kanner.pageNum == 1)) {
                if ((map.get("gotourl").toString().equals(""))) {
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("picurl", map.get("picurl").toString());
                    WebManager.INSTANCE.toWebViewOld1((USBaseActivity) listener.adapter.kanner.context, map.get("gotourl").toString() + (map.get("gotourl").toString().contains("?") ? "&" : "?") + "version=" + map.get("version").toString(), "", bundle);
                }
            }
        }
    }

    // 点击先经过切面的跳转权限校验
    @Override
    public void onClick(View view) {
        // The join point carries this listener as target and the clicked view as its single
        // argument, which onClickAdvice reads back.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    static {
        Factory factory = new Factory("Kanner_main.java", KannerPageClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.common.KannerPageClickListener", "android.view.View", "v", "", "void"), 162);
    }

    private static final void onClickAdvice(KannerPageClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", new Object[]{"拦截 onClick"});
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // The tag is read from the join point's first argument; a missing tag becomes null, so
        // TextUtils.isEmpty treats it the same as an empty one.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        // The body runs when there is no tag, or when verifyJumpRight returns false for the tag;
        // when it returns true, the click ends here.
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }
}

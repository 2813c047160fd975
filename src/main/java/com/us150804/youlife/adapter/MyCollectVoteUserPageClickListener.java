/*
 * Opens a web page for the user behind a voted collect item. onClick builds an AspectJ join point
 * and passes it to onClickAdvice, which runs onClickBody when the view has no jump-right tag or
 * JumpRightManager does not handle it. onClickBody builds a URL from the logged-in user's entity,
 * the login token and the item's userid, and hands it to WebManager.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyCollectVoteUserPageClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit when the class loads; every click passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    /**
     * Read at click time, and only for its "userid" entry.
     */
    final Map mapVote;

    static {
        preClinit();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager
    private static final void onClickAdvice(MyCollectVoteUserPageClickListener listener, View view, JoinPoint point,
            AspectT aspect, ProceedingJoinPoint proceedingPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clickedView = (View) proceedingPoint.getArgs()[0];
        // An untagged view yields null and so runs the body directly.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingPoint);
        }
    }

    MyCollectVoteUserPageClickListener(MyCollectAdapter adapter, Map mapVote) {
        this.adapter = adapter;
        this.mapVote = mapVote;
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectVoteUserPageClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectVoteUserPageClickListener", "android.view.View", "v", "", "void"), 951);
    }

    private static final void onClickBody(MyCollectVoteUserPageClickListener listener, View view, JoinPoint point) {
        // The adapter's context must be a USBaseActivity, or the cast throws. The query is
        // appended as is, so a base of ".../index" with userid 9 becomes
        // ".../index?token=<token>&userid=9"; a missing userid leaves "userid=" empty, and the
        // login entity must be non-null.
        WebManager.INSTANCE.toWebViewOld2((USBaseActivity) listener.adapter.context, LoginInfoManager.INSTANCE.getLoginEntity().getUrl_gamuserindex() + "?token=" + LoginInfoManager.INSTANCE.getToken() + "&userid=" + (listener.mapVote.get("userid") == null ? "" : listener.mapVote.get("userid").toString()), "");
    }
}

/*
 * Opens, in a web view, the user page of the person behind a finished vote in the collected list,
 * once the jump-right gate allows it. Each click builds a join point from the static part prepared
 * when the class loads. onClickAdvice checks the view's aspect tag: untagged views go straight to
 * onClickBody, and tagged ones only when verifyJumpRight returns false. onClickBody calls
 * openUserPage, which builds the page URL from login data and the finished-vote row map kept since
 * construction.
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

/* compiled from: MyCollectAdapter.java */
class MyCollectVoteFinishUserPageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    final Map map_votefinish;

    static {
        // Must run before any click: onClick hands joinPointStatic to makeJP, and the field stays null
        // until preClinit fills it.
        preClinit();
    }

    @Override
    public void onClick(View view) {
        // The view goes in as the join point's only argument; onClickAdvice reads it back from
        // there to look up the tag and the context.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        MyCollectVoteFinishUserPageClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless the jump right check for the tagged view handles it.
    private static final void onClickAdvice(MyCollectVoteFinishUserPageClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // Any tag object is converted with String.valueOf, so a Long 9 becomes "9"; a missing tag
        // stays null and counts as empty below.
        String resultTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(resultTag)) {
            MyCollectVoteFinishUserPageClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }
        // A true result from verifyJumpRight stops the click before the web page opens.
        if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), resultTag)) {
            MyCollectVoteFinishUserPageClickListener.onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(MyCollectVoteFinishUserPageClickListener listener, View view, JoinPoint joinPoint) {
        listener.openUserPage(view);
    }

    MyCollectVoteFinishUserPageClickListener(MyCollectAdapter adapter, Map map_votefinish) {
        this.adapter = adapter;
        this.map_votefinish = map_votefinish;
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectVoteFinishUserPageClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectVoteFinishUserPageClickListener", "android.view.View", "v", "", "void"), 673);
    }

    private void openUserPage(View view) {
        String userid;
        // A finished-vote row lacking userid, or holding null, yields an empty userid rather than
        // a NullPointerException.
        if (this.map_votefinish.get("userid") == null) {
            userid = "";
        } else {
            userid = this.map_votefinish.get("userid").toString();
        }
        // The resulting URL has the form base + "?token=" + token + "&userid=" + userid; with
        // userid 42 it ends in "&userid=42". The token and userid are appended without URL
        // encoding. The cast means adapter.context must be a USBaseActivity.
        WebManager.INSTANCE.toWebViewOld2((USBaseActivity) this.adapter.context, LoginInfoManager.INSTANCE.getLoginEntity().getUrl_gamuserindex() + "?token=" + LoginInfoManager.INSTANCE.getToken() + "&userid=" + userid, "");
    }
}

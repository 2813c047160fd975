/*
 * Opens a community's page in a web view when a community entry is tapped. onClick hands itself
 * and the view to onClickAdvice through a join point. onClickAdvice runs the body only when the
 * view's R.id.tag_for_aspect tag is empty or missing, or when JumpRightManager.verifyJumpRight on
 * that tag returns false. onClickBody reads "communityid" and "communityname" from the row map. It
 * builds a URL from the logged-in user's getUrl_gamcommindex address, the session token and the
 * id, and passes the URL and the name to WebManager. An exception anywhere in the body is printed
 * and the tap does nothing further.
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

class OthersCommunityClickListener implements View.OnClickListener {
    /**
     * Despite its name, this holds the community row's data; only "communityid" and
     * "communityname" are read from it.
     */
    final Map voteFinishMap;
    final OthersAdapter adapter;



    OthersCommunityClickListener(OthersAdapter adapter, Map map) {
        this.adapter = adapter;
        this.voteFinishMap = map;
    }

    @Override
    public void onClick(View v) {
        JoinPoint join = Factory.makeJP(clickPoint, this, this,v);
        onClickAdvice(this,v,join,AspectT.aspectOf(),(ProceedingJoinPoint) join);
    }
    // Runs the click body unless the jump-right check on the view's tag intercepts it
    private static final void onClickAdvice(OthersCommunityClickListener listener, View v, JoinPoint join, AspectT aspectt, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        boolean verifyResult = false;
        // A missing tag is kept as null rather than turned into "null", so it takes the same path
        // as an empty tag.
        String verify = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(verify)) {
            onClickBody(listener, v, joinPoint);
        } else {
            verifyResult = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verify);
            // When the check returns true, the tap is taken over and the web page is not opened.
            if(!verifyResult){
                onClickBody(listener, v, joinPoint);
            }
        }
    }
    private static final void onClickBody(OthersCommunityClickListener listener, View v, JoinPoint joinPoint) {
        try {
            String id = "";
            String communityname = "";
            // A null entry becomes "" rather than the text "null" that concatenating with "" would
            // give. For example, a missing communityid gives a URL ending in "&communityid=".
            if (listener.voteFinishMap.get("communityid") == null) {
                id = "";
            } else {
                id = listener.voteFinishMap.get("communityid") + "";
            }
            if (listener.voteFinishMap.get("communityname") == null) {
                communityname = "";
            } else {
                // A missing name likewise becomes "", so the web view is opened with an empty
                // title.
                communityname = listener.voteFinishMap.get("communityname") + "";
            }
            // The token and id are joined as plain strings, e.g. base +
            // "?token=abc&communityid=12".
            String url = LoginInfoManager.INSTANCE.getLoginEntity().getUrl_gamcommindex()
                    + "?token=" + LoginInfoManager.INSTANCE.getToken()
                    + "&communityid=" + id;

            // The adapter's context must be a USBaseActivity; if it is some other Context, the
            // cast throws and the catch below swallows it, so nothing opens.
            WebManager.INSTANCE.toWebViewOld2((USBaseActivity) listener.adapter.context, url, communityname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ajc implementation
    private static JoinPoint.StaticPart clickPoint = null;
    static {
        // Runs preClinit once, when the class loads, so clickPoint is set before the first click.
        preClinit();
    }

    private static   void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", OthersCommunityClickListener.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",//方法名
                        "com.us150804.youlife.adapter.OthersAdapter$13",//包名+类名
                        "android.view.View", "v", "", "void"), 845);
    }
}

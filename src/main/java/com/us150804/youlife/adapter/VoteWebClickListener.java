/*
 * Opens a web page for the author of a vote entry. After the shared tag check, onClickAfter joins
 * the logged-in entity's getUrl_gamuserindex value, the session token and the entry's user id into
 * one URL. It opens that URL with WebManager.toWebViewOld2, passing an empty final string.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.Map;

import timber.log.Timber;

//投票作品-->跳转到个人主页
class VoteWebClickListener implements View.OnClickListener {
    final MyDynamicAdapter adapter;
    final Map map_vote;

    VoteWebClickListener(MyDynamicAdapter myDynamicAdapter, Map map) {
        adapter = myDynamicAdapter;
        map_vote = map;
    }

    @Override
    public void onClick(View v) {
        onClickAdvice(v);
    }

    //先校验跳转权限，未被拦截时才执行点击
    private void onClickAdvice(View view) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        // A missing tag stays null. Otherwise the tag is read as text through String.valueOf.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // An empty tag passes. A non-empty tag is dropped when verifyJumpRight returns true.
        if (TextUtils.isEmpty(tag)) {
            onClickAfter();
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            onClickAfter();
        }
    }

    private void onClickAfter() {
        String userid;
        // A null "userid" becomes "", leaving the URL ending in "&userid=".
        if (map_vote.get("userid") == null) {
            userid = "";
        } else {
            userid = map_vote.get("userid").toString();
        }
        // The context must be a USBaseActivity for this cast. Example: base "B", token "t" and
        // user "7" give "B?token=t&userid=7".
        WebManager.INSTANCE.toWebViewOld2((USBaseActivity) adapter.context, LoginInfoManager.INSTANCE.getLoginEntity().getUrl_gamuserindex() + "?token=" +
                LoginInfoManager.INSTANCE.getToken() + "&userid=" + userid, "");
    }
}

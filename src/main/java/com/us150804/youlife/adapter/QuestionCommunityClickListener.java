/*
 * Opens the community sort screen when a question item is clicked. onClick routes through
 * onClickAdvice, which checks the view's R.id.tag_for_aspect tag against JumpRightManager. If the
 * click passes, onClickAfter pulls the community id and name from the question map. It then starts
 * CommunitySortsActivity from the adapter's context.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

import java.util.Map;

import timber.log.Timber;

//提问点击跳转到社区
class QuestionCommunityClickListener implements View.OnClickListener {
    final MyDynamicAdapter adapter;
    /**
     * Question item map. Only the "communityid" and "communityname" keys are read.
     */
    final Map map_question;

    QuestionCommunityClickListener(MyDynamicAdapter myDynamicAdapter, Map map) {
        adapter = myDynamicAdapter;
        map_question = map;
    }

    @Override
    public void onClick(View v) {
        onClickAdvice(v);
    }

    //先校验跳转权限，未被拦截时才执行点击
    private void onClickAdvice(View view) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        // The tag is converted with String.valueOf, and a missing tag yields null.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // A null or empty tag skips the check. With a tag, the click proceeds only if
        // verifyJumpRight returns false.
        if (TextUtils.isEmpty(tag)) {
            onClickAfter();
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            onClickAfter();
        }
    }

    private void onClickAfter() {
        String communityid, communityname;
        try {
            // Null values become empty strings, so both extras are always set.
            if (map_question.get("communityid") == null) {
                communityid = "";
            } else {
                communityid = map_question.get("communityid").toString();
            }

            if (map_question.get("communityname") == null) {
                communityname = "";
            } else {
                communityname = map_question.get("communityname").toString();
            }

            // The extra key is "communityName" with a capital N, unlike the lowercase map key.
            Intent intent = new Intent(adapter.context, CommunitySortsActivity.class);
            intent.putExtra("communityid", communityid);
            intent.putExtra("communityName", communityname);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

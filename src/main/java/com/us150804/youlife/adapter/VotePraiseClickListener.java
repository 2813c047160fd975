/*
 * Sends a praise action for a vote item through the adapter's dianZan object. After the shared tag
 * check, onClickAfter calls addPraise with the item's "id" and a flag chosen from isPraise_votes.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import timber.log.Timber;

//投票点赞
class VotePraiseClickListener implements View.OnClickListener {
    final MyDynamicAdapter adapter;
    /**
     * Praise state fixed when the listener is created and not changed here.
     */
    final String isPraise_votes;
    final Map map_vote;

    VotePraiseClickListener(MyDynamicAdapter myDynamicAdapter, String s, Map map) {
        adapter = myDynamicAdapter;
        isPraise_votes = s;
        map_vote = map;
    }

    @Override
    public void onClick(View v) {
        onClickAdvice(v);
    }

    //先校验跳转权限，未被拦截时才执行点击
    private void onClickAdvice(View view) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        // String.valueOf converts the tag, and a missing tag yields null.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // An empty tag goes through. With a tag, a true result from verifyJumpRight drops the
        // click.
        if (TextUtils.isEmpty(tag)) {
            onClickAfter();
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            onClickAfter();
        }
    }

    private void onClickAfter() {
        // "0" selects flag 0. Every other value, for example "1", selects flag 1.
        if (isPraise_votes.equals("0")) {
            adapter.dianZan.addPraise(map_vote.get("id").toString(), 0);
        } else {
            adapter.dianZan.addPraise(map_vote.get("id").toString(), 1);
        }
    }
}

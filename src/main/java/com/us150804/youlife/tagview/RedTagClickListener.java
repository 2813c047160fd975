/*
 * Handles a tap on one tag drawn by TagView_Red, keeping the tag and its zero-based position
 * captured at draw time. The tap passes the same jump-right gate as the other tag listeners. If it
 * gets through, it goes to the view's click listener when one is set.
 */
package com.us150804.youlife.tagview;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import timber.log.Timber;

class RedTagClickListener implements View.OnClickListener {
    final TagView_Red outer;
    final Tag tag;
    final int position;

    RedTagClickListener(TagView_Red tagView_Red, Tag tag, int position) {
        this.outer = tagView_Red;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        onClickAdvice(v);
    }

    // the click is only handled when the view's jump right check does not intercept it
    private void onClickAdvice(View view) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // View tag values of any type are turned into strings before the emptiness test.
        String tagStr = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tagStr)) {
            performClick();
        } else if(!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(),tagStr)){
            performClick();
        }
    }

    private void performClick() {
        if (this.outer.mClickListener != null) {
            this.outer.mClickListener.onTagClick(this.tag, this.position);
        }
    }
}

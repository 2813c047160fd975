/*
 * Handles a tap on one tag drawn by TagView_NoDelete, keeping the tag and its zero-based list
 * position from the draw that created this listener. A tap must first pass the jump-right gate. It
 * then reaches the view's click listener if one is set.
 */
package com.us150804.youlife.tagview;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import timber.log.Timber;

class NoDeleteTagClickListener implements View.OnClickListener {
    final TagView_NoDelete outer;
    final Tag tag;
    final int position;

    NoDeleteTagClickListener(TagView_NoDelete tagView_NoDelete, Tag tag, int position) {
        this.outer = tagView_NoDelete;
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
        // A missing tag under this key gives a null string, which isEmpty treats as empty, so the
        // click goes straight through.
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

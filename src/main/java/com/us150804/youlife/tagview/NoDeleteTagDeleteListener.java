/*
 * Handles a tap on a tag's delete indicator in TagView_NoDelete. It uses the same jump-right gate
 * as tag clicks. If the tap passes, it removes the tag at the stored position from the view, which
 * redraws it, and then tells the delete listener which tag and position went.
 */
package com.us150804.youlife.tagview;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import timber.log.Timber;

class NoDeleteTagDeleteListener implements View.OnClickListener {
    final TagView_NoDelete outer;
    final int position;
    final Tag tag;

    NoDeleteTagDeleteListener(TagView_NoDelete tagView_NoDelete, int position, Tag tag) {
        this.outer = tagView_NoDelete;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        onClickAdvice(v);
    }

    // the click is only handled when the view's jump right check does not intercept it
    private void onClickAdvice(View view) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        String tagStr = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tagStr)) {
            performClick();
        } else if(!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(),tagStr)){
            performClick();
        }

    }

    private void performClick() {
        // Removal comes first, so the delete listener already sees the list without this tag; a
        // position outside the list makes remove throw.
        this.outer.remove(this.position);
        if (this.outer.mDeleteListener != null) {
            this.outer.mDeleteListener.onTagDeleted(this.tag, this.position);
        }
    }

}

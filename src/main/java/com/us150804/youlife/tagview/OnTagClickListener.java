/*
 * Callback for a tag tap, receiving the tag and its position.
 */
package com.us150804.youlife.tagview;

public interface OnTagClickListener {
    void onTagClick(Tag tag, int position);
}

/*
 * Callback for a tag deletion, receiving the tag and its position.
 */
package com.us150804.youlife.tagview;

public interface OnTagDeleteListener {
    void onTagDeleted(Tag tag, int position);
}

/*
 * For any message row that is tapped, hides the more, add, emoji pager and indicator views of the
 * chat activity, then hides the soft keyboard through USCommUtil.
 */
package com.us150804.youlife.chat;

import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.app.utils.USCommUtil;

/**
 * Tapping the message list closes every panel and the keyboard.
 */
class ChattingMessageListItemClickListener implements AdapterView.OnItemClickListener {

	final ChattingActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position and id are ignored, so every row acts the same.
		activity.layout_more.setVisibility(View.GONE);
		activity.layout_add.setVisibility(View.GONE);
		activity.faceViewPager.setVisibility(View.GONE);
		activity.indicator.setVisibility(View.GONE);
		USCommUtil.hideSoftInputView(activity);
	}

	ChattingMessageListItemClickListener(ChattingActivity activity) {
		this.activity = activity;
	}
}

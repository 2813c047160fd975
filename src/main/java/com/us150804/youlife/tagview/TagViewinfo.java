package com.us150804.youlife.tagview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tag view of the publish/tag screens: the wrapping layout of TagView_NoDelete, tags added with add
 * and drawn with onclick.
 */
public class TagViewinfo extends TagView_NoDelete {

	public TagViewinfo(Context context) {
		super(context);
	}

	public TagViewinfo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagViewinfo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}

package com.us150804.youlife.tagview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tag view of the publish/tag screens: the wrapping layout of TagView_NoDelete, tags added with add
 * and drawn with onclick.
 */
public class TagView extends TagView_NoDelete {

	public TagView(Context context) {
		super(context);
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}

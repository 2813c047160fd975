package com.us150804.youlife.tagview;

import android.graphics.Color;

/**
 * One tag of a tag view: its text and how it is drawn (colours, corner radius, flags that pick the
 * background).
 */
public class Tag {

	public int id;
	public String text;
	public int tagTextColor = Color.parseColor("#666666");
	public float tagTextSize = 14f;
	public int layoutColor = Color.parseColor("#FFFFFF");
	public int layoutColorPress = Color.parseColor("#DDDDDD");
	public boolean isDeletable = false;
	public boolean isLay = false;
	public boolean isCheck = false;
	public boolean isSearch = false;
	public int deleteIndicatorColor = Color.parseColor("#FFFFFF");
	public float deleteIndicatorSize = 14f;
	public float radius = 100f;

	public Tag(String text) {
		this.text = text;
	}
}

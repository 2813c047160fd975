package com.us150804.youlife.views.screenshot.CustomView;

/**
 * 点类的信息
 */
public class PointInfo {
	/**
	 * Fields are public and writable, so a stored point can change afterwards.
	 */
	public float x;
	public float y;

	public PointInfo(float x, float y) {
		super();
		this.x = x;
		this.y = y;
	}
}

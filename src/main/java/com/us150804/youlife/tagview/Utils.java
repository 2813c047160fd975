package com.us150804.youlife.tagview;

import android.content.Context;
import android.util.TypedValue;

import java.math.BigDecimal;

/**
 * Unit conversions for the tag views, and the two-decimal money/area text of the old presenters.
 */
public class Utils {

	public static int dipToPx(Context c, float dipValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, c.getResources().getDisplayMetrics());
	}

	public static float spToPx(Context c, float spValue) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, c.getResources().getDisplayMetrics());
	}

	/** The value rounded half-up to two decimals, e.g. 3.5 -> "3.50" */
	public static String get2Data(double value) {
		return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}

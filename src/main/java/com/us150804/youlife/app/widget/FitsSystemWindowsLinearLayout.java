/*
 * Keeps only the bottom system window inset for this LinearLayout. The left, top and right insets
 * are cleared on both the older fitSystemWindows path and the WindowInsets path before the default
 * handling runs.
 */
package com.us150804.youlife.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class FitsSystemWindowsLinearLayout extends LinearLayout {

    public FitsSystemWindowsLinearLayout(Context context) {
        super(context);
    }

    public FitsSystemWindowsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsSystemWindowsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * 清除左、上、右的系统窗口边距，只保留底部边距
     */
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // The Rect is changed in place before super applies it, so with fitsSystemWindows set only
        // bottom padding is added. Below KitKat the insets pass through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }
    /**
     * 清除左、上、右的系统窗口边距，只保留底部边距
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // replaceSystemWindowInsets returns a new object, so the reassignment is what passes
            // the zeroed left, top and right values to super.
            insets = insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom());
            return super.onApplyWindowInsets(insets);
        }
        return insets;
    }
}

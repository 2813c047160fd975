/*
 * Positions a HighLight tip relative to the highlighted rectangle, using the rectangle's centre
 * and the screen width horizontally, and its Y offset plus height plus offset vertically.
 */
package com.us150804.youlife.shakepass.mvp.view.widget;

import android.graphics.RectF;

import com.blankj.utilcode.util.ScreenUtils;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

public class OnTopCenterPosCallback extends OnBaseCallback {
    public OnTopCenterPosCallback() {
    }

    public OnTopCenterPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rectOffsetX, float rectOffsetY, RectF rectF, HighLight.MarginInfo marginInfo) {
        // For a rect spanning 100 to 300 on a 1080-wide screen, this gives 200 - 540 = -340. Half
        // the width uses integer division.
        marginInfo.leftMargin = (rectF.right - rectF.width() / 2) - ScreenUtils.getScreenWidth() / 2;
        marginInfo.bottomMargin = rectOffsetY + rectF.height() + offset;
    }
}

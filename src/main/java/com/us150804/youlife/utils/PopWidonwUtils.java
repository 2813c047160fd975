package com.us150804.youlife.utils;

import android.content.Context;

import com.us150804.youlife.jumpRight.JumpRightManager;

/**
 * Tells the user which certification a feature needs: a house, a parking space, or both.
 */
public class PopWidonwUtils {

    private final Context context;

    public PopWidonwUtils(Context context) {
        this.context = context;
    }

    public void openAuthPop(boolean needHouse, boolean needCarport) {
        if (needHouse && needCarport) {
            JumpRightManager.INSTANCE.showHouseAuthDialog(context, 2);
        } else if (needHouse) {
            JumpRightManager.INSTANCE.showHouseAuthDialog(context, 0);
        } else if (needCarport) {
            JumpRightManager.INSTANCE.showHouseAuthDialog(context, 1);
        }
    }
}

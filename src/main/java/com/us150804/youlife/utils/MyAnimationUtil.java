/*
 * Turns an animation resource id into an Animation through the platform's AnimationUtils.
 */
package com.us150804.youlife.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads a view animation resource.
 */
public class MyAnimationUtil {

    public static Animation loadAnimation(Context context, int animRes) {
        return AnimationUtils.loadAnimation(context, animRes);
    }
}

/*
 * Callback a screen implements to open the real-name verification activity.
 */
package com.us150804.youlife.certification.mvp.manage;

import android.view.View;

/**
 * Describe:实名认证
 */

public interface CertifictListener {

    void jumpActivity(View view);

}

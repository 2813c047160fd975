/*
 * Single instance that asks subscribers to show or hide the sign image by posting empty EventBus
 * events under fixed tags.
 */
package com.us150804.youlife.base.signmanager;

import org.simple.eventbus.EventBus;

public enum SignImage {
    INSTANCE;

    public void setImageVisible() {
        EventBus.getDefault().post("", "extra_index_sign_set_image_visible");
    }

    public void setImageGone() {
        EventBus.getDefault().post("", "extra_index_sign_set_image_gone");
    }
}

/*
 * Listener base for multi-image picks: subclasses must handle the list, the single-image callback
 * is ignored, and failures are shown as a short toast.
 */
package com.us150804.youlife.base.imagepicker;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public abstract class SelectImageMultipleListener implements SelectImageListener {

    @Override
    public abstract void onSelectImageSuccessMultiple(List<USSImage> images);

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {

    }

    @Override
    public void onSelectImageFail(String msg) {
        ToastUtils.showShort(msg);
    }
}

/*
 * Listener base for one-image picks: the list callback is ignored, subclasses must handle the
 * single image, and failures are toasted.
 */
package com.us150804.youlife.base.imagepicker;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public abstract class SelectImageSingleListener implements SelectImageListener {

    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> images) {

    }

    @Override
    public abstract void onSelectImageSuccessSingle(USSImage image);

    @Override
    public void onSelectImageFail(String msg) {
        ToastUtils.showShort(msg);
    }

}

/*
 * Receives the outcome of an image pick: one image, a list, or a failure message.
 */
package com.us150804.youlife.base.imagepicker;

import java.util.List;

public interface SelectImageListener {

    void onSelectImageSuccessSingle(USSImage USSImage);

    void onSelectImageSuccessMultiple(List<USSImage> USSImages);

    void onSelectImageFail(String msg);

}

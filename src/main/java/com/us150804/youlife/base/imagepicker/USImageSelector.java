package com.us150804.youlife.base.imagepicker;

/**
 * Opens the picture picker (camera or album sheet) of a picking screen with the given options; the
 * pictures come back through the screen's onSelectImageSuccess... callbacks.
 */
public class USImageSelector {

    public static void open(USSelectImageActivity activity, FunctionConfig config) {
        int limit = Math.max(1, config.getMaxSize());
        ImagePicker.INSTANCE.init(activity, true, limit == 1, config.isEnableEdit() && limit == 1,
                config.getDEFWidth(), config.getDEFHeight(), limit);
    }
}

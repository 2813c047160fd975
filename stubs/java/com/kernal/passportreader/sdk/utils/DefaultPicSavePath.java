// Stand-in for the Kernal ID-card OCR SDK (com.kernal.passportreader.sdk.utils.DefaultPicSavePath): where card pictures go.
package com.kernal.passportreader.sdk.utils;

import android.content.Context;

import java.io.File;

public class DefaultPicSavePath {

    private final File dir;

    public DefaultPicSavePath(Context context, boolean isSaveToSystemAlbum) {
        dir = new File(context.getExternalFilesDir(null), "idcard");
    }
}

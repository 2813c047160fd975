package com.us150804.youlife.app.provider;

import android.support.v4.content.FileProvider;

/**
 * <p>描述：文件提供者复写类</p>
 */
public class USFileProvider extends FileProvider {
}

package com.us150804.youlife.app.utils;

import android.os.Environment;

import java.io.File;

/**
 * 说明: 缓存目录帮助类
 */
public enum CacheDir {
    /**
     * Every path sits under the youlife folder in external storage, or under the system root when
     * external storage is unavailable.
     */
    INSTANCE;

    /**
     * 初始化 Chatting 缓存图片目录
     */
    public void initChattingImageLoader() {
        mkdir("image");
    }

    /**
     * 获得App缓存目录
     */
    public String getAppCacheDir() {
        String dir = getDiskCacheDir() + "/youlife/";
        return dir;
    }

    /**
     * 获得App缓存目录下的 photo 目录: 头像或图片
     */
    public String getAppFilesPhoto() {
        return mkdir("photo/");
    }

    /**
     * 获得App缓存目录下的 voice 目录
     */
    public String getAppFilesVoice() {
        return mkdir("voice/");
    }

    /**
     * 获得sd卡home目录
     */
    public String getAppSDFolder() {
        return mkdir("willingOx/");
    }

    /**
     * 获得app files目录: 文件
     */
    public String getAppSDFiles() {
        return mkdir("files/");
    }

    /**
     * 获得sd卡下载目录: 下载
     */
    public String getAppSDDown() {
        return mkdir("download/");
    }

    public String getAppSDLogFiles() {
        return mkdir("Logs/");
    }

    /**
     * File.mkdirs creates any missing parent levels and its result is ignored. The path is returned whether or
     * not the directory exists.
     */
    private String mkdir(String pathStr) {
        String dir = getAppCacheDir() + pathStr;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dir;
    }

    private String getDiskCacheDir() {
        String cachePath = null;
        // External storage is used when it is mounted or not removable. Otherwise the system root
        // directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            cachePath = Environment.getRootDirectory().getAbsolutePath();
        }
        return cachePath;
    }


}

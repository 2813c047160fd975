package com.us150804.youlife.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /** Deletes the file at path if it is there */
    public static boolean delFileByPath(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile() && file.delete();
    }
}

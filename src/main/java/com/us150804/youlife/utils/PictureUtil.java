package com.us150804.youlife.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.format.DateFormat;

import com.us150804.youlife.app.utils.CacheDir;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * Picture files for upload: upright copies of camera pictures, saving bitmaps, removing temp files.
 */
public class PictureUtil {

    /**
     * The path of an upright version of the picture: the picture itself when its EXIF data says it
     * is not rotated, otherwise a rotated copy saved in the app's photo folder.
     */
    public static String bitmapToFilePath(String filePath) {
        int degree = readPictureDegree(filePath);
        if (degree == 0) {
            return filePath;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return filePath;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        String path = saveBitmap(rotated);
        return path == null ? filePath : path;
    }

    private static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** Saves the bitmap as a JPEG in the app's photo folder and returns its path (null on failure) */
    public static String saveBitmap(Bitmap bitmap) {
        String dir = CacheDir.INSTANCE.getAppFilesPhoto();
        new File(dir).mkdirs();
        File file = new File(dir, DateFormat.format("yyyyMMdd_hhmmss", new Date()).toString() + "_" + System.nanoTime() % 1000 + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void deleteTempFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}

/*
 * Converts a Uri that points at a local file into one that can be handed to other apps. On API 24
 * and above, each fromUri overload resolves the Uri to a filesystem path with Uri2FilePath and
 * then wraps that path with FileProvider under a fixed authority; the intent overloads also set
 * read and write grant flags on the intent. Uri2FilePath reads file Uris directly and resolves
 * content Uris by querying the _data column through getDataColumn, with separate branches for
 * external storage, download and media document Uris. When no path is found, or below API 24, the
 * Uri passed in is returned unchanged.
 */
package com.us150804.youlife.app.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 单例封装类，获取合适的uri才能访问，文件具体路径
 */
public enum FileAccessApi24 {
    /**
     * The single shared instance keeps no fields, so every method depends only on its arguments.
     */
    INSTANCE;

    /**
     * get appropriate file uri
     */
    public Uri fromUri(Context context, Uri uri) {
        // Below API 24 the input Uri is returned untouched. From API 24 on, it is replaced only
        // when a path resolves; a null path keeps the original Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String mFilePath = Uri2FilePath(context, uri);
            if (mFilePath != null) {
                // getUriForFile in the next step throws IllegalArgumentException if this file lies
                // outside the paths the provider is configured to share.
                File file1 = new File(mFilePath);
                //authority 要与manifest里面的provider一致
                uri = FileProvider.getUriForFile(context, "com.us150804.youlife.fileProvider", file1);
            }
        }
        return uri;
    }

    /**
     * 获取合适的uri，并给intent授予uri的读写权限
     */
    public Uri fromUri(Context context, Intent intent, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String mFilePath = Uri2FilePath(context, uri);
            if (mFilePath != null) {
                // setFlags replaces every flag already on the intent with just these two grants.
                // Flags are set only when a path was found, so an unresolved Uri leaves the intent
                // as it was.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, "com.us150804.youlife.fileProvider", new File(mFilePath));
            }
        }
        return uri;
    }

    /*
     * 同上，name 参数未使用
     */
    public Uri fromUri(Context context, Intent intent, Uri uri, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String mFilePath = Uri2FilePath(context,uri);
            if (mFilePath != null) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, "com.us150804.youlife.fileProvider", new File(mFilePath));
            }
        }
        return uri;
    }

    /*
     * 通过Uri获取文件的真实路径，无法解析时返回null
     */
    private String Uri2FilePath(Context context, Uri uri) {
        //file 协议直接返回路径
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        } else if ("content".equals(uri.getScheme()) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
            String data = null;
            // Below KitKat, a content Uri is resolved by reading the _data column of the first row
            // returned. A null cursor or an empty result leaves data null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        data = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
            return data;
        } else {
            // Android 4.4以上版本处理
            if ("content".equals(uri.getScheme()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {//判断是否为外部存储文档
                    String docId = DocumentsContract.getDocumentId(uri);
                    // A docId such as primary:DCIM/a.jpg splits into primary and DCIM/a.jpg, which
                    // gives the external storage directory followed by /DCIM/a.jpg. Any other
                    // volume name skips this return and ends in the null at the bottom.
                    String[] split = docId.split(":");
                    String type = split[0];

                    if ("primary".equalsIgnoreCase(type)) {//判断是否为主外部存储
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }

                } else if (isDownloadsDocument(uri)) {//判断是否为下载文件
                    String id = DocumentsContract.getDocumentId(uri);
                    // A document id that is not a plain number cannot be resolved and gives
                    // null.
                    try {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                } else if (isMediaDocument(uri)) {//判断是否为媒体文件
                    String mDocId = DocumentsContract.getDocumentId(uri);
                    // A media document id looks like "image:42", where split[1] ("42") is the _id
                    // matched by the selection below. A type other than image, video or audio
                    // gives null.
                    String[] split = mDocId.split(":");
                    String type = split[0];
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (contentUri == null) {
                        return null;
                    }
                    //按_id查询媒体文件的路径
                    String selection = "_id=?";
                    String[] selectionArgs = new String[]{split[1]};

                    return getDataColumn(context, contentUri, selection, selectionArgs);
                }
            }
        }
        // Reached by content Uris on KitKat and above that are not document Uris, by document Uris
        // from other authorities, by non-primary external storage volumes, and by any scheme other
        // than file or content.
        return null;
    }

    /*
     * 查询uri对应的_data列，即文件路径
     */
    private static String getDataColumn(Context context, Uri uri,
                                        String selection, String[] selectionArgs) {

        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};

        try {

            // The finally block closes the cursor even when query or getColumnIndexOrThrow throws,
            // and the exception then passes on to the caller.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

            // Only the first matching row is read; an empty result or a null cursor falls through
            // to return null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /*
     * 是否为外部存储文档的uri
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        // A null authority compares unequal here, so each of these checks returns false instead of
        // throwing.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /*
     * 是否为下载文档的uri
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /*
     * 是否为媒体文档的uri
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}

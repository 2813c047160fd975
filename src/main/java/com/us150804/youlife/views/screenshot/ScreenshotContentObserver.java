/*
 * Watches the external images table in `MediaStore` and reports freshly taken screenshots through
 * a callback. A single static instance is shared: `startObserve` creates it and stores the
 * callback only on first creation, then registers it on every call, and `stopObserve` unregisters
 * it and clears the instance. On each change, `onChange` needs read-storage permission and queries
 * images newest first. It skips the change unless the image count has grown since the last change.
 * Then it reports the newest file only if its path looks like a screenshot and it was added within
 * the last 1.5 seconds.
 */
package com.us150804.youlife.views.screenshot;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.screenshot.CallBack.ISnapShotCallBack;

import timber.log.Timber;

public class ScreenshotContentObserver extends ContentObserver {

    private Context mContext;
    /**
     * Image count seen at the previous change; 0 means no baseline yet.
     */
    private int imageNum;
    /**
     * Static and set only when the instance is created, so a callback passed to a later
     * `startObserve` is ignored until `stopObserve` has run.
     */
    private static ISnapShotCallBack snapShotCallBack;
    private static ScreenshotContentObserver instance;

    private ScreenshotContentObserver(Context context) {
        // With no `Handler`, `onChange` runs on whatever thread delivers the notification, not on
        // the main thread.
        super(null);
        mContext = context;
    }

    public static void startObserve(Context context, ISnapShotCallBack iSnapShotCallBack) {
        if (instance == null) {
            instance = new ScreenshotContentObserver(context);
            snapShotCallBack = iSnapShotCallBack;
        }
        instance.register();
    }

    public static void stopObserve() {
        if (instance != null) {
            instance.unregister();
            instance = null;
        }
    }

    private void register() {
        mContext.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this);
    }

    private void unregister() {
        mContext.getContentResolver().unregisterContentObserver(this);
        // Clearing the context makes any `onChange` that arrives after unregistering return early.
        mContext = null;
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Context context = mContext;
        if (context == null) {
            return;
        }
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Requests permission with request code 1 and skips this change. The context given to
            // `startObserve` must be an `Activity` for this cast.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            return;
        }

        // 实例化游标
        Cursor cursor = null;

        try {
            String[] projection = {
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATA
            };
            cursor = context.getContentResolver().query(
                    Uri.parse("content://media/external/images/media"),
                    projection, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " desc");
            if (null == cursor) {
                return;
            }
            int count = cursor.getCount();
            // Every change records the count. The first change only sets it as a baseline and still
            // proceeds. After that, it proceeds only when the count grows. For example, 120 then 121
            // proceeds, but 121 again or 119 returns, and 119 is the next baseline.
            int lastNum = imageNum;
            imageNum = count;
            if (lastNum != 0 && lastNum >= count) {
                return;
            }
            // Only the newest row is checked; older images added in the same change are not
            // reported.
            if (null != cursor && cursor.moveToFirst()) {
                String fileName = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA)); // 获取照片路径
                // `DATE_ADDED` is in seconds, hence the scaling to milliseconds in `matchAddTime`.
                long addTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                if (matchPath(fileName) && matchAddTime(addTime)) {
                    Timber.i("监听到截屏" + fileName);
                    snapShotCallBack.snapShotTaken(fileName);
                }
            }
        } catch (Exception e) {
            // Exceptions from the query or column lookups are printed and swallowed; the cursor is
            // still closed in `finally`.
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
            } catch (Exception q1) {
                q1.printStackTrace();
            }
        }
    }

    private boolean matchAddTime(long addTime) {
        // Example: added at 1,000,000 s and now 1,000,001,200 ms gives 1200 < 1500, a match. At
        // 1,000,002,000 ms it gives 2000, no match. A timestamp in the future gives a negative
        // gap, which also matches.
        return System.currentTimeMillis() - addTime * 1000 < 1500;
    }

    private boolean matchSize(String fileName) {
        Point point = SystemUtil.getScreenWidthAndHeight(mContext);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        if (point.x >= options.outWidth && point.y >= options.outHeight) {
            return true;
        }
        return false;
    }

    private boolean matchPath(String fileName) {
        // Lowercasing makes the ASCII check case-insensitive, so "Screenshot_1.png" matches.
        String path = fileName.toLowerCase();
        return path.contains("screenshot") || path.contains("截屏");
    }

}

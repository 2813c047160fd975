/*
 * Static helpers for user-side screens: hiding the soft keyboard, licence-plate and QQ-number
 * checks, two-decimal money formatting, colour and notification-service lookup, parsing a
 * mini-program link into a WeChatMiniProgram, and sizing an ImageView to a loaded image. The
 * helpers keep no mutable state; the two precompiled patterns are shared read-only. The singleton
 * exists only so the one instance method, imageBrower, can be called.
 */
package com.us150804.youlife.app.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.us150804.youlife.app.entity.WeChatMiniProgram;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 用户端通用工具
 */
public class USCommUtil {
    /**
     * Eagerly created single instance; only imageBrower needs an instance.
     */
    private static final USCommUtil INSTANCE = new USCommUtil();

    /** 车牌: 省份简称 + 字母 + 5位(普通, 末位可为挂学警港澳) 或 6位(新能源) */
    private static final Pattern CAR_NAME = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z]([A-Z0-9]{4}[A-Z0-9挂学警港澳]|[A-Z0-9]{6})$");
    /** QQ号: 5-11位数字, 不以0开头 */
    private static final Pattern QQ = Pattern.compile("^[1-9][0-9]{4,10}$");

    public static USCommUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputView(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With no focused view, or one that has no window token yet, there is nothing to pass to
        // hideSoftInputFromWindow, so the call is skipped.
        if (manager != null && focus != null && focus.getWindowToken() != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 点击输入框以外的地方时隐藏软键盘
     */
    public static void ToggleSoftKeyBoard(Activity activity, View v, MotionEvent ev) {
        // Only an EditText target is checked; for any other view the touch never hides the
        // keyboard.
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The bounds are window coordinates, so ev must carry coordinates in the same frame.
            // Edges are exclusive: with left 100 and width 200, a touch at x 100 or x 300 counts
            // as outside.
            boolean inside = ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom;
            if (!inside) {
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    public static NotificationManager initService(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 车牌号校验
     */
    public static boolean isCheckCarNameSimple(String carName) {
        // The input is upper-cased first, so lower-case letters pass: "京a12345" becomes "京A12345"
        // and matches the 5-character form, while "京AD12345" matches the 6-character new-energy
        // form. Null or empty returns false before the pattern runs.
        return !TextUtils.isEmpty(carName) && CAR_NAME.matcher(carName.toUpperCase()).matches();
    }

    public static boolean isQQCorrect(String qq) {
        // Null or empty returns false; "10000" (5 digits) passes, "01234" fails on the leading
        // zero and a 12-digit string fails on length.
        return !TextUtils.isEmpty(qq) && QQ.matcher(qq).matches();
    }

    /**
     * 金额保留两位小数, 例如 12.5 -> "12.50"
     */
    public static String formatYMoney(double money) {
        // The pattern keeps at least one integer digit and exactly two decimals, with no grouping,
        // e.g. 0.5 -> "0.50" and 1234567.891 -> "1234567.89". DecimalFormat rounds half-even, and
        // the decimal separator follows the default locale.
        return new DecimalFormat("#####0.00").format(money);
    }

    /**
     * 数字字符串保留两位小数, 不是数字时原样返回
     */
    public static String formatYMoney(String money) {
        // parseDouble throws on null and on non-numeric text; either way the input comes back
        // unchanged, so null returns null and "abc" returns "abc", while "12.5" returns "12.50".
        try {
            return formatYMoney(Double.parseDouble(money));
        } catch (Exception e) {
            return money;
        }
    }

    public static int resId2Argb(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    /**
     * 解析 "wechat://miniprogram?userName=原始id&path=页面路径", 没有 userName 时返回 null
     */
    public static WeChatMiniProgram getWeChatMiniProgram(String miniProgramKey) {
        if (TextUtils.isEmpty(miniProgramKey)) {
            return null;
        }
        // Only the query is read; scheme and host are not checked, so any URI with a non-empty
        // userName parameter yields a result. A missing path parameter gives a null path.
        Uri uri = Uri.parse(miniProgramKey);
        String userName = uri.getQueryParameter("userName");
        if (TextUtils.isEmpty(userName)) {
            return null;
        }
        return new WeChatMiniProgram(userName, uri.getQueryParameter("path"));
    }

    /**
     * 应用是否在前台
     */
    public static boolean isAppOnForeground(Context context) {
        return SystemUtil.isAppOnForeground(context.getApplicationContext());
    }

    /**
     * 单张图片: 宽度不超过 maxWidth 的一半, 高度按图片比例
     */
    public static void loadOneImage(Context context, ImageView imageView, String url, int maxWidth) {
        // The image is loaded as a Bitmap into a SimpleTarget so its pixel size is known before
        // the view is sized; Glide.with ties the request to the given context.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Width is the bitmap width capped at half of maxWidth, and height keeps the
                // aspect ratio with integer division: an 800x600 bitmap with maxWidth 1000 gives
                // 500x375. A zero-width bitmap gives height 0 instead of dividing by zero.
                int width = Math.min(resource.getWidth(), maxWidth / 2);
                int height = resource.getWidth() == 0 ? 0 : width * resource.getHeight() / resource.getWidth();
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Without layout params the size is not applied, but the bitmap is still shown.
                if (params != null) {
                    params.width = width;
                    params.height = height;
                    imageView.setLayoutParams(params);
                }
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * 大图浏览
     */
    public void imageBrower(Context context, List<String> urls) {
        // Opens the viewer at the first image; the list is copied into an ArrayList because
        // putStringArrayListExtra takes only that type.
        Intent intent = new Intent(context, PhotoViewerShowActivity.class);
        intent.putStringArrayListExtra("imgurl", new ArrayList<>(urls));
        intent.putExtra("position", 0);
        context.startActivity(intent);
    }
}

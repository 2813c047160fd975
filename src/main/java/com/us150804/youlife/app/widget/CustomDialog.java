/*
 * Dialog built from a caller-supplied layout. The constructors only store settings and apply
 * cancel behaviour; onCreate, which runs on the first show, inflates the layout, positions and
 * sizes the window, and attaches a click listener to each listed view id. Clicks go to one
 * OnCustomDialogItemClickListener, which decides whether to dismiss. safetyShowDialog and
 * safetyHideDialog first check that the owning activity is not finishing.
 */
package com.us150804.youlife.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义布局的对话框
 * listenedItems 中的 View 被点击时回调 OnCustomDialogItemClickListener (不会自动关闭, 由回调决定)
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private int layoutResID;
    /**
     * Must be non-null, since onCreate loops over it.
     */
    private int[] listenedItems;
    private int animationResId;
    private int gravity;
    private boolean isFullWidth;
    /**
     * Filled in onCreate with one entry per listed id, in the same order, holding null where the
     * layout lacks the id; it is empty before the dialog is created.
     */
    private List<View> views = new ArrayList<>();
    private OnCustomDialogItemClickListener listener;

    public interface OnCustomDialogItemClickListener {
        void OnCustomDialogItemClick(CustomDialog dialog, View view);
    }

    /**
     * 居中显示, 无动画
     */
    public CustomDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelable,
                        boolean canceledOnTouchOutside, boolean isFullWidth) {
        // Passes -1 so that the animationResId > 0 check in onCreate skips the window animation.
        this(context, layoutResID, listenedItems, -1, cancelable, canceledOnTouchOutside, Gravity.CENTER, isFullWidth);
    }

    public CustomDialog(Context context, int layoutResID, int[] listenedItems, int animationResId, boolean cancelable,
                        boolean canceledOnTouchOutside, int gravity) {
        this(context, layoutResID, listenedItems, animationResId, cancelable, canceledOnTouchOutside, gravity, false);
    }

    /**
     * @param animationResId 窗口动画 style, 小于等于0 时没有
     * @param gravity        窗口位置, 0 为居中
     * @param isFullWidth    窗口宽度是否撑满屏幕
     */
    public CustomDialog(Context context, int layoutResID, int[] listenedItems, int animationResId, boolean cancelable,
                        boolean canceledOnTouchOutside, int gravity, boolean isFullWidth) {
        // R.style.DialogStyle applies to every instance, whichever constructor is used.
        super(context, R.style.DialogStyle);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.animationResId = animationResId;
        // 0 is mapped to CENTER, so passing 0 gives a centred window, while e.g. Gravity.BOTTOM is
        // kept as given.
        this.gravity = gravity == 0 ? Gravity.CENTER : gravity;
        this.isFullWidth = isFullWidth;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            if (animationResId > 0) {
                window.setWindowAnimations(animationResId);
            }
            if (isFullWidth) {
                // Only the width is forced to MATCH_PARENT; the height keeps the value already in
                // the window attributes.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
        // Cleared first so that a second run of onCreate does not append a second set of views.
        views.clear();
        for (int id : listenedItems) {
            View view = findViewById(id);
            // Added even when null, so index i of getViews always matches listenedItems[i].
            views.add(view);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCustomDialogItemClick(this, view);
        }
    }

    /**
     * May be set before or after show, because onClick reads it at click time; with a null
     * listener clicks do nothing.
     */
    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * listenedItems 对应的 View, 顺序相同
     */
    public List<View> getViews() {
        return views;
    }

    /**
     * 所在页面还在时才显示
     */
    public void safetyShowDialog() {
        // The isShowing check avoids a second show while the dialog is already visible.
        if (isActivityAlive() && !isShowing()) {
            show();
        }
    }

    public void safetyHideDialog() {
        if (isActivityAlive() && isShowing()) {
            dismiss();
        }
    }

    private boolean isActivityAlive() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as the theme wrapper a Dialog puts around its
        // context, until an Activity or a non-wrapper is reached.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // A context that is not an Activity counts as alive, so the dialog is then shown or hidden
        // without any finishing check.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}

/*
 * Builds a small modal panel in code, a spinner over a message line on a rounded, dark background,
 * and offers static helpers to create-and-show it and to dismiss it. show sets up the dialog in a
 * fixed order (message, cancel rules, listener) and then displays it only when the context is not
 * a finishing activity. dismissDialog accepts null or an already hidden dialog.
 */
package com.us150804.youlife.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.us150804.youlife.utils.SystemUtil;

/**
 * Small modal "loading" dialog: a spinner over an optional message.
 */
public class DialogLoading extends Dialog {

    /**
     * Message line under the spinner; setMessage hides it when there is no text, so the spinner
     * stays centred on its own.
     */
    private TextView tvMessage;

    public DialogLoading(Context context) {
        super(context);
        // The title bar is dropped before setContentView runs, because window features must be
        // requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = SystemUtil.dp2px(context, 16);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB colour with alpha 0xCC over black, so the panel is dark but slightly see-through.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(SystemUtil.dp2px(context, 8));
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setPadding(0, SystemUtil.dp2px(context, 8), 0, 0);
        layout.addView(tvMessage);
        setContentView(layout);
        if (getWindow() != null) {
            // Clears the default window background so that only the rounded panel is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
        // Null and "" both give GONE, so an empty message leaves no padded gap under the spinner.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public static DialogLoading show(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
        DialogLoading dialog = new DialogLoading(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // Outside touches never cancel the dialog; the back key cancels it only when cancelable is
        // true, and cancelListener then runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        // A context that is not an activity always shows the dialog. A finishing activity gets a
        // dialog that is returned unshown, and dismissDialog then does nothing with it.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void dismissDialog(DialogLoading dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Loading dialog that outside touches cannot close, although the back key still cancels it. Its
 * message may be set before or after creation: setMessage stores the text and, once onCreate has
 * found the TextView, also writes it straight through.
 */
package com.us150804.youlife.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.us150804.youlife.R;

/**
 * 加载中对话框 (转圈 + 提示文字)
 */
public class DialogLoading extends Dialog {
    private TextView tvMessage;
    private String message;

    public DialogLoading(Activity activity) {
        super(activity, R.style.DialogLoadingStyle);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tvMessage = findViewById(R.id.tvDialogLoadingMsg);
        // Applies a message set before the first show; with null the layout's own text stays.
        if (message != null) {
            tvMessage.setText(message);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }
}

/*
 * Same panel as DialogLoading, with its own show and dismissDialog that create and take this
 * subtype. show skips displaying the dialog when the context is a finishing activity but still
 * returns it.
 */
package com.us150804.youlife.base;

import android.app.Activity;
import android.content.Context;

/**
 * Loading dialog of the chat screen (sending a message); behaves as DialogLoading.
 */
public class DialogLoadingMsg extends DialogLoading {

    public DialogLoadingMsg(Context context) {
        super(context);
    }

    public static DialogLoadingMsg show(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
        DialogLoadingMsg dialog = new DialogLoadingMsg(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        // The early return leaves the dialog built but hidden, so a later dismissDialog call on it
        // does nothing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return dialog;
        }
        dialog.show();
        return dialog;
    }

    public static void dismissDialog(DialogLoadingMsg dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

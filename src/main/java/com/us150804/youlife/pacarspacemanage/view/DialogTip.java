/*
 * Shows a dimmed tip dialog with an optional title, a message and a close button. The constructor
 * loads the layout and wires the close button to DialogTipCloseListener so it dismisses the
 * dialog. The setters fill or hide the text views.
 */
package com.us150804.youlife.pacarspacemanage.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.us150804.youlife.R;

public class DialogTip extends Dialog {
    public DialogTip(Context context) {
        this(context, R.style.DialogLoadingStyle);
    }

    public DialogTip(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_tip);
        // This default dismiss action stays in place unless setListener replaces it.
        findViewById(R.id.tvClose).setOnClickListener(new DialogTipCloseListener(DialogTip.this));
        Window window = this.getWindow();
        WindowManager.LayoutParams lp =window.getAttributes();
        lp.dimAmount= 0.2f;//透明度
        window.setAttributes(lp);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView tvTipTitle = (TextView) findViewById(R.id.tvTipTitle);
        // A null or empty title hides the title view instead of leaving a blank row.
        if (!TextUtils.isEmpty(title)) {
            tvTipTitle.setVisibility(View.VISIBLE);
            tvTipTitle.setText(title);
        } else {
            tvTipTitle.setVisibility(View.GONE);
        }
    }

    public void setMessage(CharSequence message) {
        // An empty message is ignored, leaving the text the view already shows.
        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = (TextView) findViewById(R.id.tvTip);
            tvMessage.setText(message);
        }
    }


    /**
     * The new listener replaces the default dismiss handler, so it must close the dialog itself if
     * that is wanted; null keeps the current handler.
     */
    public void setListener(View.OnClickListener listener){
        if (listener != null){
            findViewById(R.id.tvClose).setOnClickListener(listener);
        }
    }
}

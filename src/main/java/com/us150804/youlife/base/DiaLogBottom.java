/*
 * Builds a dialog pinned to the bottom of the screen at full screen width, around a
 * caller-supplied view. A Builder is created with an Activity context, and listDialog creates the
 * dialog, attaches the view, and sets the window size and gravity.
 */
package com.us150804.youlife.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.us150804.youlife.R;

public class DiaLogBottom extends Dialog {
    public DiaLogBottom(Context context) {
        super(context);
    }

    public DiaLogBottom(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Uses dismiss(), so, unlike cancel(), it does not notify any cancel listener.
     */
    public void disMiss() {
        dismiss();
    }

    public static class Builder {
        private Context               mContext;
        private LayoutInflater        mInflater;
        /**
         * Static, so it holds the width read by the latest listDialog call across all builders.
         */
        public static  int    screenWidth;

        public Builder(Context context) {

            mContext = context;
            if (mInflater == null) {
                mInflater = LayoutInflater.from(mContext);
            }

        }

        public DiaLogBottom listDialog(View viewList) {
            final DiaLogBottom dialog = new DiaLogBottom(mContext,
                    R.style.Dialog);
            dialog.addContentView(viewList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            final Window window = dialog.getWindow();
            // The context must be an Activity; any other kind of Context fails this cast.
            screenWidth = ((Activity) mContext).getWindowManager()
                    .getDefaultDisplay().getWidth();

            WindowManager.LayoutParams wl = window.getAttributes();

            window.setLayout(screenWidth,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(wl);
            dialog.setCancelable(true);
            return dialog;
        }
    }
}

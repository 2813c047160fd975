/*
 * Bottom-anchored list picker. BottomListSheetBuilder collects item texts and a click listener,
 * then build creates the dialog and a vertical white container with one centered text row per
 * item. The builder stores that container in the dialog's mContentView, and onCreate installs it
 * before pinning the window to the bottom at full width. Item clicks go back to the listener with
 * the dialog, the row view, its index and its text.
 */
package com.us150804.youlife.app.qmui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的列表选择框 (QMUI 风格)
 */
public class QMUIBottomSheetDialog extends Dialog {
    /**
     * Filled only by BottomListSheetBuilder.build, so a dialog created with the constructor alone
     * has no content to show.
     */
    private View mContentView;

    public QMUIBottomSheetDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, after build has assigned mContentView.
        setContentView(mContentView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * 列表形式的底部弹框
     */
    public static class BottomListSheetBuilder {
        private Context mContext;
        private List<String> mItems = new ArrayList<>();
        private OnSheetItemClickListener mOnSheetItemClickListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder addItem(String text) {
            mItems.add(text);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mOnSheetItemClickListener = listener;
            return this;
        }

        public QMUIBottomSheetDialog build() {
            final QMUIBottomSheetDialog dialog = new QMUIBottomSheetDialog(mContext);
            LinearLayout container = new LinearLayout(mContext);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < mItems.size(); i++) {
                final int position = i;
                final String text = mItems.get(i);
                TextView item = new TextView(mContext);
                item.setText(text);
                // The text doubles as the tag, so the listener's tag argument equals the item
                // text.
                item.setTag(text);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item.setTextColor(Color.parseColor("#333333"));
                item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));
                // The lambda reads mOnSheetItemClickListener at click time, not at build time, so
                // a listener set after build is still used. The dialog is not dismissed here; that
                // is left to the listener.
                item.setOnClickListener(v -> {
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onClick(dialog, v, position, text);
                    }
                });
                container.addView(item);
            }
            dialog.mContentView = container;
            return dialog;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheetDialog dialog, View itemView, int position, String tag);
        }
    }
}

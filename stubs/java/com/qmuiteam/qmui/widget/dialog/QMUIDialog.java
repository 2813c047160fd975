// Stand-in for QMUI 1.x (com.qmuiteam.qmui) QMUIDialog and its builders: a plain Dialog whose title, message,
// item list and action row are built in code.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    /** Shared builder: title, content, and a row of actions under a divider. */
    @SuppressWarnings("unchecked")
    public abstract static class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
        protected Context mContext;
        protected QMUIDialog mDialog;
        protected String mTitle;
        protected final List<QMUIDialogAction> mActions = new ArrayList<>();
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private int mActionDividerThickness = 0;
        private int mActionDividerColorRes = 0;
        private int mActionDividerInsetStart = 0;
        private int mActionDividerInsetEnd = 0;

        public QMUIDialogBuilder(Context context) {
            this.mContext = context;
        }

        public T setTitle(String title) {
            if (title != null && title.length() > 0) {
                this.mTitle = title;
            }
            return (T) this;
        }

        public T setTitle(int resId) {
            return setTitle(mContext.getResources().getString(resId));
        }

        public T setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (T) this;
        }

        public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return (T) this;
        }

        public T addAction(int iconResId, CharSequence str, int prop, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(iconResId, str, prop, listener));
            return (T) this;
        }

        public T addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
            return addAction(0, str, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
        }

        public T setActionDivider(int thickness, int colorRes, int startInset, int endInset) {
            mActionDividerThickness = thickness;
            mActionDividerColorRes = colorRes;
            mActionDividerInsetStart = startInset;
            mActionDividerInsetEnd = endInset;
            return (T) this;
        }

        public QMUIDialog create() {
            // Style 0 leaves the platform's default dialog theme in place, and all sizes and
            // colours are fixed in the code below. QMUI's create() applies its own dialog style
            // and takes these values from theme attributes.
            return create(0);
        }

        public QMUIDialog create(int style) {
            mDialog = new QMUIDialog(mContext, style);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setMinimumWidth(dp(280));
            if (mTitle != null) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.CENTER);
                title.setPadding(dp(24), dp(20), dp(24), 0);
                root.addView(title);
            }
            View content = onCreateContent(mDialog, root);
            if (content != null) {
                root.addView(content);
            }
            if (!mActions.isEmpty()) {
                addActionRow(root);
            }
            mDialog.setContentView(root);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return mDialog;
        }

        /** The part between title and actions, or null. */
        protected abstract View onCreateContent(QMUIDialog dialog, ViewGroup parent);

        private void addActionRow(LinearLayout root) {
            int dividerColor = mActionDividerColorRes == 0 ? Color.LTGRAY
                    : ContextCompat.getColor(mContext, mActionDividerColorRes);
            int thickness = Math.max(mActionDividerThickness, 1);
            View line = new View(mContext);
            line.setBackgroundColor(dividerColor);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, thickness);
            lineParams.topMargin = dp(20);
            root.addView(line, lineParams);

            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < mActions.size(); i++) {
                final QMUIDialogAction action = mActions.get(i);
                final int index = i;
                if (i > 0 && mActionDividerThickness > 0) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(dividerColor);
                    LinearLayout.LayoutParams dp = new LinearLayout.LayoutParams(
                            mActionDividerThickness, ViewGroup.LayoutParams.MATCH_PARENT);
                    dp.topMargin = mActionDividerInsetStart;
                    dp.bottomMargin = mActionDividerInsetEnd;
                    row.addView(divider, dp);
                }
                TextView button = new TextView(mContext);
                button.setText(action.mStr);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button.setPadding(0, dp(14), 0, dp(14));
                if (action.mIconRes != 0) {
                    button.setCompoundDrawablesWithIntrinsicBounds(action.mIconRes, 0, 0, 0);
                }
                button.setTextColor(action.mActionProp == QMUIDialogAction.ACTION_PROP_NEGATIVE
                        ? Color.GRAY : Color.parseColor("#2E7BE6"));
                button.setOnClickListener(v -> {
                    if (action.mOnClickListener != null) {
                        action.mOnClickListener.onClick(mDialog, index);
                    }
                });
                row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        protected int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    mContext.getResources().getDisplayMetrics());
        }
    }

    /** A dialog with a title, a text message and actions. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        protected CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        public MessageDialogBuilder setMessage(int resId) {
            return setMessage(mContext.getResources().getString(resId));
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, ViewGroup parent) {
            if (TextUtils.isEmpty(mMessage)) {
                return null;
            }
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            message.setTextColor(Color.DKGRAY);
            message.setGravity(mTitle == null ? Gravity.CENTER : Gravity.START);
            message.setPadding(dp(24), dp(mTitle == null ? 24 : 12), dp(24), 0);
            ScrollView scroll = new ScrollView(mContext);
            scroll.addView(message);
            return scroll;
        }
    }

    /** A single-choice list; the checked item is marked and clicks go to the listener. */
    public static class CheckableDialogBuilder extends QMUIDialogBuilder<CheckableDialogBuilder> {
        private final List<CharSequence> mItems = new ArrayList<>();
        private DialogInterface.OnClickListener mOnItemClickListener;
        private int mCheckedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                mItems.add(item);
            }
            mOnItemClickListener = listener;
            return this;
        }

        @Override
        protected View onCreateContent(final QMUIDialog dialog, ViewGroup parent) {
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                TextView item = new TextView(mContext);
                item.setText(i == mCheckedIndex ? "\u2713 " + mItems.get(i) : mItems.get(i));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item.setTextColor(i == mCheckedIndex ? Color.parseColor("#2E7BE6") : Color.BLACK);
                item.setPadding(dp(24), dp(12), dp(24), dp(12));
                item.setOnClickListener(v -> {
                    // Only the stored index changes here. The "✓" prefix and the colour stay on
                    // whichever item was checked when the dialog was created. QMUI's checkable
                    // list moves the check mark to the item that was clicked.
                    mCheckedIndex = index;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(dialog, index);
                    }
                });
                list.addView(item);
            }
            ScrollView scroll = new ScrollView(mContext);
            scroll.addView(list);
            return scroll;
        }
    }
}

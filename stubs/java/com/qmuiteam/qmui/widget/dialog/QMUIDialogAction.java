// Stand-in for QMUI 1.x (com.qmuiteam.qmui) QMUIDialogAction: one button of a QMUIDialog.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    final int mIconRes;
    final CharSequence mStr;
    final int mActionProp;
    final ActionListener mOnClickListener;

    public QMUIDialogAction(int iconRes, CharSequence str, int actionProp, ActionListener onClickListener) {
        this.mIconRes = iconRes;
        this.mStr = str;
        this.mActionProp = actionProp;
        this.mOnClickListener = onClickListener;
    }

    public interface ActionListener {

        void onClick(QMUIDialog dialog, int index);
    }
}

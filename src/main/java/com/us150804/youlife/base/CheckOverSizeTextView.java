package com.us150804.youlife.base;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that tells whether its text needs more lines than it may show (isOverSize), reports each
 * change of that to a listener, and can show all lines or limit them again.
 */
public class CheckOverSizeTextView extends TextView {

    public boolean isOverSize;
    private OnOverSizeChangedListener changedListener;

    public CheckOverSizeTextView(Context context) {
        super(context);
    }

    public CheckOverSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckOverSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boolean overSize = checkOverLine();
        if (overSize != isOverSize) {
            isOverSize = overSize;
            if (changedListener != null) {
                changedListener.onChanged(isOverSize);
            }
        }
    }

    private boolean checkOverLine() {
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int maxLines = getMaxLines();
        if (layout.getLineCount() > maxLines) {
            return true;
        }
        int lines = Math.min(layout.getLineCount(), maxLines);
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }

    public void setOnOverLineChangedListener(OnOverSizeChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    /** Shows every line */
    public void displayAll() {
        setMaxLines(Integer.MAX_VALUE);
    }

    /** Limits the text to the given number of lines */
    public void hide(int maxLine) {
        setMaxLines(maxLine);
    }

    public interface OnOverSizeChangedListener {
        void onChanged(boolean isOverSize);
    }
}

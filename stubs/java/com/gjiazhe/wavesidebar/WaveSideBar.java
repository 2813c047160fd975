// Stand-in for WaveSideBar 1.3 (com.gjiazhe.wavesidebar.WaveSideBar), written from the app's callers.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Column of index letters (A-Z and # unless setIndexItems says otherwise) along the right edge.
 * Touching or sliding over it reports the letter under the finger, which is drawn enlarged beside
 * the column while touched.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private String[] indexItems = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnSelectIndexItemListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float letterHeight;
    private final float barWidth;
    private int currentIndex = -1;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF969696);
        letterHeight = textSize * 1.5f;
        barWidth = textSize * 2;
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /** 18 dp a letter, or the bar's height shared out where the letters would not fit */
    private float itemHeight() {
        return Math.min(letterHeight, (float) getHeight() / indexItems.length);
    }

    private float barTop() {
        return (getHeight() - itemHeight() * indexItems.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = barTop();
        float item = itemHeight();
        float x = getWidth() - barWidth / 2;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < indexItems.length; i++) {
            paint.setFakeBoldText(i == currentIndex);
            canvas.drawText(indexItems[i], x, top + item * (i + 0.5f) + baseline, paint);
        }
        paint.setFakeBoldText(false);
        // Only an enlarged letter is drawn beside the column, whereas WaveSideBar itself draws a
        // wave-shaped bubble that holds the letter.
        if (currentIndex >= 0) {
            float size = paint.getTextSize();
            paint.setTextSize(size * 3);
            float y = top + item * (currentIndex + 0.5f) - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(indexItems[currentIndex], x - barWidth * 2.5f, y, paint);
            paint.setTextSize(size);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < getWidth() - barWidth) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                int index = (int) Math.floor((event.getY() - barTop()) / itemHeight());
                index = Math.max(0, Math.min(index, indexItems.length - 1));
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}

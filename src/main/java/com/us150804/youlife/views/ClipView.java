/*
 * Computes the clip square on every draw from the current view size and the top bar height set by
 * the owner. It then paints four dark rectangles around the square and a white border on it. The
 * getters return the values from the latest onDraw, so they are zero until the first draw. The
 * listener callback after each draw is where the owner can read them.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Overlay of the picture-clipping screen: darkens everything but a centred square (the clip area,
 * as wide as the screen minus the margins) below the title bar, and draws its border. After the
 * first drawing it tells its listener the clip area is known.
 */
public class ClipView extends View {

    private final Paint shadowPaint = new Paint();
    private final Paint borderPaint = new Paint();
    /**
     * Height in pixels of the top strip that is left undarkened. It must be set before drawing to
     * take effect.
     */
    private int customTopBarHeight;
    private int clipLeftMargin;
    private int clipTopMargin;
    private int clipWidth;
    private int clipHeight;
    private OnDrawListenerComplete listenerComplete;

    public ClipView(Context context) {
        super(context);
        shadowPaint.setColor(Color.parseColor("#aa000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer arithmetic: a view 1080 wide gives a clipWidth of 972 and a clipLeftMargin of
        // 54.
        clipWidth = width * 9 / 10;
        clipHeight = clipWidth;
        clipLeftMargin = (width - clipWidth) / 2;
        // The square is centred in the space below the top bar. With height 1920, bar 150 and clip
        // 972, clipTopMargin is 150 + (1920 - 150 - 972) / 2 = 549.
        clipTopMargin = customTopBarHeight + (height - customTopBarHeight - clipHeight) / 2;
        // The top, left, right and bottom rectangles tile the area around the square without
        // overlapping. The strip above customTopBarHeight is not painted.
        canvas.drawRect(0, customTopBarHeight, width, clipTopMargin, shadowPaint);
        canvas.drawRect(0, clipTopMargin, clipLeftMargin, clipTopMargin + clipHeight, shadowPaint);
        canvas.drawRect(clipLeftMargin + clipWidth, clipTopMargin, width, clipTopMargin + clipHeight, shadowPaint);
        canvas.drawRect(0, clipTopMargin + clipHeight, width, height, shadowPaint);
        // The 2 px stroke is centred on the square's edge, so half of it falls inside the clip
        // area.
        canvas.drawRect(clipLeftMargin, clipTopMargin, clipLeftMargin + clipWidth, clipTopMargin + clipHeight, borderPaint);
        // This fires on every draw, not only the first, until removeOnDrawCompleteListener clears
        // it.
        if (listenerComplete != null) {
            listenerComplete.onDrawCompelete();
        }
    }

    public int getCustomTopBarHeight() {
        return customTopBarHeight;
    }

    public void setCustomTopBarHeight(int customTopBarHeight) {
        this.customTopBarHeight = customTopBarHeight;
    }

    public int getClipLeftMargin() {
        return clipLeftMargin;
    }

    public int getClipTopMargin() {
        return clipTopMargin;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public void addOnDrawCompleteListener(OnDrawListenerComplete listener) {
        // Only one listener is held; a second call replaces the first.
        this.listenerComplete = listener;
    }

    public void removeOnDrawCompleteListener() {
        this.listenerComplete = null;
    }

    public interface OnDrawListenerComplete {
        void onDrawCompelete();
    }
}

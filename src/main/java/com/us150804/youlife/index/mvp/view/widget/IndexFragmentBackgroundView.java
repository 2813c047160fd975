/*
 * Paints the blue header of the index screen. It draws a band topHeight tall across the full
 * width, plus a very large circle of the same colour whose lowest point bulges below that band.
 */
package com.us150804.youlife.index.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class IndexFragmentBackgroundView extends View {

    private int     topHeight    = SizeUtils.dp2px(50);
    private int     bottomHeight = SizeUtils.dp2px(40);
    private Paint   paint;

    public IndexFragmentBackgroundView(Context context) {
        super(context);
    }

    public IndexFragmentBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexFragmentBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        // A fresh Paint is built on every draw; the paint field is not used here.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#2370C4"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawRect(0,0,width,topHeight,paint);
        // Traced: the centre y is -(1.8w - top - bottom) and the radius is 1.8w, so the lowest
        // point is at y = top + bottom (50dp + 40dp = 90dp), at the horizontal centre. For a width
        // of 1000px the radius is 1800px.
        canvas.drawCircle(width/2,-(width*1.8f-topHeight-bottomHeight),width*1.8f,paint);
    }

}

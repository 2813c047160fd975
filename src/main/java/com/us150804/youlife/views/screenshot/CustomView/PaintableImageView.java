/*
 * Draws freehand strokes over the image shown in an ImageView. A touch-down starts a new LineInfo
 * and stores the current lineColor at the same index in a parallel list. Each move adds a point,
 * and lifting or cancelling ends the stroke. onDraw draws the image first, then rebuilds each
 * stroke in one reused Path and paints it in its saved colour. withDrawLastLine removes the newest
 * stroke and its colour together. setLineColor only affects strokes started after it is called.
 */
package com.us150804.youlife.views.screenshot.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageView of the screenshot editor on which the finger draws lines in the chosen colour;
 * withDrawLastLine takes the last line back.
 */
public class PaintableImageView extends ImageView {

    private final List<LineInfo> lines = new ArrayList<LineInfo>();
    /**
     * Kept in step with lines: index i holds the colour of stroke i, and every add and remove
     * changes both lists.
     */
    private final List<Integer> lineColors = new ArrayList<Integer>();
    private LineInfo currentLine;
    private int lineColor = Color.RED;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PaintableImageView(Context context) {
        this(context, null);
    }

    public PaintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 4 dp in pixels, so a density of 2.0 gives an 8 px stroke.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void withDrawLastLine() {
        if (!lines.isEmpty()) {
            lines.remove(lines.size() - 1);
            lineColors.remove(lineColors.size() - 1);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentLine = new LineInfo(LineInfo.LineType.NormalLine);
                currentLine.addPoint(new PointInfo(event.getX(), event.getY()));
                // The stroke is added as soon as the finger goes down, so it is drawn and grows
                // while the finger moves, not only after release.
                lines.add(currentLine);
                lineColors.add(lineColor);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentLine != null) {
                    currentLine.addPoint(new PointInfo(event.getX(), event.getY()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentLine = null;
                break;
        }
        invalidate();
        // Returning true from DOWN makes this view keep receiving the MOVE and UP events of the
        // same gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the strokes appear on top of it.
        super.onDraw(canvas);
        for (int i = 0; i < lines.size(); i++) {
            List<PointInfo> points = lines.get(i).getPointList();
            if (points.isEmpty()) {
                continue;
            }
            // A single Path is shared by all strokes, and reset clears the previous stroke's
            // segments before this one is built.
            path.reset();
            path.moveTo(points.get(0).x, points.get(0).y);
            for (int j = 1; j < points.size(); j++) {
                path.lineTo(points.get(j).x, points.get(j).y);
            }
            paint.setColor(lineColors.get(i));
            canvas.drawPath(path, paint);
        }
    }
}

// Stand-in for HighLight (zhy.com.highlight.shape.CircleLightShape), written from the app's callers.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A circle around the target's centre, as wide as the target's larger side. */
public class CircleLightShape extends BaseLightShape {
    @Override
    public void drawShape(Canvas canvas, Paint paint, RectF rectF) {
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), Math.max(rectF.width(), rectF.height()) / 2, paint);
    }
}

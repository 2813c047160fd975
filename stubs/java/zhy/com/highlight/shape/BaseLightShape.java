// Stand-in for HighLight (zhy.com.highlight.shape.BaseLightShape), written from the app's callers.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Shape of the hole cut in the dim overlay around a target. */
public abstract class BaseLightShape {
    public abstract void drawShape(Canvas canvas, Paint paint, RectF rectF);
}

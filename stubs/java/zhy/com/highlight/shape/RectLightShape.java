// Stand-in for HighLight (zhy.com.highlight.shape.RectLightShape), written from the app's callers.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** The target's own rectangle with rounded corners. */
public class RectLightShape extends BaseLightShape {
    @Override
    public void drawShape(Canvas canvas, Paint paint, RectF rectF) {
        canvas.drawRoundRect(rectF, 6, 6, paint);
    }
}

// Stand-in for HighLight (zhy.com.highlight.position.OnBaseCallback), written from the app's callers.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/** Places a tip layout relative to its target; offset is an extra distance the subclass may use. */
public abstract class OnBaseCallback {
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    /**
     * rightMargin / bottomMargin: distance from the target's right / bottom edge to the overlay's;
     * rectF: the target in overlay coordinates. Fill marginInfo; a bottom (right) margin anchors
     * the tip to the overlay's bottom (right) edge, otherwise to its top (left).
     */
    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}

// Stand-in for HighLight (zhy.com.highlight.HighLight), written from the app's callers.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.BaseLightShape;

/**
 * Guide overlay over an activity: dims the screen except for holes around target views, and shows
 * a tip layout beside each, placed by its OnBaseCallback. With autoRemove a tap anywhere removes it.
 */
public class HighLight {

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Item {
        int viewId;
        int decorLayoutId;
        OnBaseCallback callback;
        BaseLightShape shape;
        RectF rect;
    }

    private final Activity activity;
    private final ViewGroup anchor;
    private final List<Item> items = new ArrayList<>();
    private boolean autoRemove = true;
    private HightLightView hightLightView;
    private boolean showing;

    public HighLight(Context context) {
        activity = (Activity) context;
        anchor = activity.findViewById(android.R.id.content);
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onLayouted();
            }
        });
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnBaseCallback callback, BaseLightShape shape) {
        Item item = new Item();
        item.viewId = viewId;
        item.decorLayoutId = decorLayoutId;
        item.callback = callback;
        item.shape = shape;
        items.add(item);
        return this;
    }

    public HighLight show() {
        if (showing) return this;
        hightLightView = new HightLightView(activity);
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        for (Item item : items) {
            View target = anchor.findViewById(item.viewId);
            int[] location = new int[2];
            target.getLocationInWindow(location);
            float left = location[0] - anchorLocation[0];
            float top = location[1] - anchorLocation[1];
            item.rect = new RectF(left, top, left + target.getWidth(), top + target.getHeight());

            View decor = LayoutInflater.from(activity).inflate(item.decorLayoutId, hightLightView, false);
            MarginInfo info = new MarginInfo();
            item.callback.getPosition(anchor.getWidth() - item.rect.right, anchor.getHeight() - item.rect.bottom, item.rect, info);
            ViewGroup.LayoutParams source = decor.getLayoutParams();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(source.width, source.height);
            lp.leftMargin = (int) info.leftMargin;
            lp.topMargin = (int) info.topMargin;
            lp.rightMargin = (int) info.rightMargin;
            lp.bottomMargin = (int) info.bottomMargin;
            lp.gravity = (info.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP)
                    | (info.rightMargin != 0 && info.leftMargin == 0 ? Gravity.RIGHT : Gravity.LEFT);
            hightLightView.addView(decor, lp);
        }
        hightLightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoRemove) remove();
            }
        });
        anchor.addView(hightLightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        return this;
    }

    public HighLight remove() {
        if (hightLightView != null && hightLightView.getParent() == anchor) {
            anchor.removeView(hightLightView);
        }
        showing = false;
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    public View getHightLightView() {
        return hightLightView;
    }

    /** The dim layer with the holes; the tip layouts are its children. */
    private class HightLightView extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HightLightView(Context context) {
            super(context);
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            // The dim colour is fixed in this stub, while HighLight lets callers set it through
            // maskColor(), with this colour as its default.
            canvas.drawColor(0xCC000000);
            for (Item item : items) {
                item.shape.drawShape(canvas, clearPaint, item.rect);
            }
            canvas.restoreToCount(save);
        }
    }
}

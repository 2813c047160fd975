/*
 * A TextSwitcher that swaps lines of text with a vertical slide. The two-argument constructor
 * reads the alignment attribute and then calls init(). init() registers the view itself as the
 * factory, so the switcher builds its child TextViews through makeView(), and it installs one
 * entering and one leaving Rotate3dAnimation. Each animation offsets its view by the view height,
 * so the new text slides in while the old text slides out in the same direction. next() only
 * reinstalls those two animations if other ones have replaced them.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.us150804.youlife.R;

public class AutoVerticalScrollTextView extends TextSwitcher implements
        ViewSwitcher.ViewFactory {

    /**
     * Text alignment for the child TextViews, read from the first attribute of the autoVert
     * styleable with a default of 0. A value of 0 gives left, 1 gives centred and any other value
     * gives right. Changing it after construction does not affect the child views that were
     * already made.
     */
    public int grav = 0;
    private Rotate3dAnimation mInUp;
    private Rotate3dAnimation mOutUp;
    private Context mContext;

    public AutoVerticalScrollTextView(Context context) {
        // Delegation runs the two-argument constructor with null attributes, so grav stays 0 and
        // init() has already run; the assignment that follows repeats what that constructor set.
        this(context, null);
        mContext = context;
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mContext has to be assigned before init(), because setFactory() there calls makeView()
        // at once, and makeView() builds its TextView from mContext.
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.autoVert);
        grav = a.getInteger(0, 0);
        a.recycle();
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setFactory(this);

        mInUp = createAnim(true, true);
        mOutUp = createAnim(false, true);

        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
    }

    /**
     * 创建滚动动画
     *
     * @param turnIn 进入
     * @param turnUp 顶部
     */
    private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {
        final Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
        // Each slide lasts 1200 ms, starting slowly and speeding up toward the end. With fillAfter
        // off, the offset is dropped once the animation ends.
        rotation.setDuration(1200);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        t.setTextSize(15);
        if (grav == 0) {
            t.setGravity(Gravity.LEFT | Gravity.CENTER_HORIZONTAL);
        } else if (grav == 1) {
            t.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        } else {
            t.setGravity(Gravity.RIGHT | Gravity.CENTER_HORIZONTAL);
        }
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(Color.BLACK);
        return t;
    }

    /**
     * 下一个动画
     */
    public void next() {

        // Does not change the text itself; callers set the next text separately. The identity
        // checks reapply the stock slide animations only when other ones were installed.
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }

    /**
     * Applies only a vertical translation through a Camera. The entering view moves from one view
     * height away to rest, and the leaving view moves from rest to one height away, both offsets
     * having the same sign.
     */
    class Rotate3dAnimation extends Animation {
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private float mCenterX;
        private float mCenterY;
        private Camera mCamera;

        /**
         * Vertical slide of the text by the view's height.
         *
         * @param turnIn <code>true</code> for the entering view
         * @param turnUp <code>true</code> to slide upwards
         */
        public Rotate3dAnimation(final boolean turnIn, final boolean turnUp) {
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(final int width, final int height,
                               final int parentWidth, final int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // The height read here is the slide distance. Both values also serve as the point the
            // camera matrix is applied about.
            mCenterY = getHeight();
            mCenterX = getWidth();

        }

        @Override
        protected void applyTransformation(final float interpolatedTime,
                                           final Transformation t) {
            // 坐标中心点
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;

            // Sign of the offset: turnUp true gives +1 and false gives -1. Both animations built
            // in init() use +1.
            final int derection = mTurnUp ? 1 : -1;

            // 通过转换矩阵来封装3D效果
            final Matrix matrix = t.getMatrix();

            // save() and restore() bracket the translate so that each frame starts from the
            // untouched camera; without them the offsets would add up across frames.
            camera.save();
            if (mTurnIn) {
                // Entering view: the offset is height × (t − 1). For a 60 px height it is −60 at t
                // = 0, −45 at t = 0.25 and 0 at t = 1.
                camera.translate(0, derection * mCenterY * (interpolatedTime - 1),
                        0);
            } else {
                // Leaving view: the offset is height × t, giving 0 at t = 0, 15 at t = 0.25 and 60
                // at t = 1, so the entering view trails exactly one height behind.
                camera.translate(0, derection * mCenterY * (interpolatedTime),
                        0);
            }
            camera.getMatrix(matrix);
            camera.restore();

            // Shifts the transform so that the camera matrix is applied about (mCenterX, mCenterY)
            // instead of the view's origin.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}

/*
 * Hosts an inflated content view that the user can drag upward; on release it either springs back
 * or slides away by its full height. onTouchEvent records the down point, consumes downward drags
 * while the view is at rest, and hands other events to a GestureDetector whose onScroll feeds
 * relative steps into a Scroller. computeScroll applies the Scroller's position on each frame.
 * show, hide and the release logic all aim the same Scroller at an absolute target through
 * prepareScroll, using the height recorded in onMeasure.
 */
package com.us150804.youlife.views;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.us150804.youlife.R;

/**
 * 可上拉关闭的视图
 */
public class UpSlideView extends LinearLayout {
    //触摸Y点
    private float mDownY = 0;
    //自动消失动画
    private Scroller mScroller;
    //手势操作
    // Detect user touch actions
    private GestureDetector mGestureDetector;
    //布局控制器
    private View mContainer;
    //是否隐藏了
    private boolean isHidden = false;
    // View height
    private int mViewHeight = 0;
    //监听接口
    private OnSildingFinishListener onSildingFinishListener;

    //设置侧滑接口
    public void setOnSildingFinishListener(OnSildingFinishListener onSildingFinishListener) {
        // Only one listener is kept; onTouchEvent notifies it after a release that slides the view
        // away, and null turns the notification off.
        this.onSildingFinishListener = onSildingFinishListener;
    }

    public UpSlideView(Context context) {
        this(context, null);
    }

    public UpSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public UpSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Setting the content view
        mContainer = LayoutInflater.from(context).inflate(R.layout.default_view, this, false);
        // The content is inflated without attaching and then added, so it is the single child
        // until setLayout replaces it.
        addView(mContainer);

        // Scroller
        mScroller = new Scroller(context);

        // Gesture Detector
        mGestureDetector = new GestureDetector(context, new GestureListenerImpl());
    }

    /**
     * 测量并记录视图高度
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量UpSlideView尺寸
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取当前View高度
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * 每次帧动画都会调用此方法，若computeScrollOffset返回true，则认为动画还没有完成（应调用postInvalidate）
     */
    @Override
    public void computeScroll() {
        // While the Scroller reports an unfinished animation, the view jumps to the interpolated
        // point and requests another frame, so the slide continues until the Scroller is done.
        if (mScroller.computeScrollOffset()) {
            // 调用scrollTo()，将当前视图移动到指定的x/y 座标位置
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /*显示当前*/
    public void show() {
        isHidden = false;
        // Animates back to scroll offset 0, the resting position where the content is fully
        // visible.
        prepareScroll(0, 0);
    }

    public void hide() {
        isHidden = true;
        // Scrolls by the measured height, moving the content up out of its bounds; for a height of
        // 800 the target is scrollY 800.
        prepareScroll(0, mViewHeight);
    }

    /**
     * 事件交给手势处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once hidden, the drag logic is skipped and LinearLayout handles the event, until show
        // clears the flag.
        if (isHidden) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            // On release the current offset decides the outcome: a drag that left scrollY at 120
            // springs back to 0, while one at 200 slides to the full height.
            case MotionEvent.ACTION_UP:
                //当滑动距离小于150时，还原控件
                if (getScrollY() < 150) {
                    //开始执行滚动操作
                    prepareScroll(0, 0);
                } else {
                    //结束当前页面
                    prepareScroll(0, mViewHeight);

                    //解锁
                    KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
                    // The keyguard is disabled only when isKeyguardSecure reports no secure lock.
                    if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("");
                        keyguardLock.disableKeyguard();
                    }

                    if (onSildingFinishListener != null) {
                        onSildingFinishListener.onSidingBack();
                    }
                    // Marking the view hidden makes later touches bypass this logic until show is
                    // called.
                    isHidden = true;

                }
                break;
            case MotionEvent.ACTION_DOWN:
                // The down Y is the reference for the direction test in ACTION_MOVE. The detector
                // must see this event so that onDown returns true and the following events keep
                // arriving.
                mDownY = event.getY();
                return mGestureDetector.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                // A move that is not above the down point, made while the offset is at or below 0,
                // is consumed without reaching the detector, so the content cannot be pulled
                // downward from rest. Any other move falls through to the detector.
                if (!(event.getY() - mDownY < 0) && getScrollY() <= 0) {
                    //返回true不执行手势监听方法
                    return true;
                }
            default:
                // 将手势处理事件转交给手势处理类GestureDetector
                return mGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    // 手势监听
    class GestureListenerImpl implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture; onTouchEvent passes this result back for
            // ACTION_DOWN.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // distanceY is the previous Y minus the current Y, so it is positive when the finger
            // moves up. A distanceY of 10 gives (int)(0.5 * 9.5) = 4 pixels, so the content
            // follows the finger at about half speed.
            UpSlideView.this.beginScroll(0, (int) (0.5 * ((double) distanceY - 0.5)));
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return false;
        }
    }

    protected void prepareScroll(int x, int y) {
        // Converts an absolute target into a delta from the Scroller's end point rather than from
        // the current scroll; with a final Y of 300 and a target of 0, dy is -300.
        int dx = x - mScroller.getFinalX();
        int dy = y - mScroller.getFinalY();
        beginScroll(dx, dy);
    }

    protected void beginScroll(int dx, int dy) {
        // Each animation starts where the previous one was headed, so successive onScroll steps
        // add up to one running target.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(),
                dx, dy);
        // The redraw calls computeScroll, which starts the frame loop.
        invalidate();
    }

    /*自定义布局*/
    public void setLayout(Context context, int layoutID) {
        removeAllViews();
        mContainer = LayoutInflater.from(context).inflate(layoutID, this,
                false);
        addView(mContainer);
        // Keeps the existing Scroller and detector, and with them the current scroll position.
        if (mScroller == null)
            mScroller = new Scroller(context);
        if (mGestureDetector == null)
            mGestureDetector = new GestureDetector(context,
                    new GestureListenerImpl());
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Background calls are redirected to the content view rather than applied to this layout.
        mContainer.setBackgroundColor(color);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setBackground(Drawable background) {
        // mContainer is null until the constructor inflates it, so a call arriving earlier, for
        // example during the superclass constructor, styles this layout instead.
        if (mContainer == null) {
            super.setBackground(background);
            return;
        }
        mContainer.setBackground(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        mContainer.setBackgroundResource(resid);
    }

    public View getView(int id) {
        // Searches only inside the current content view, so after setLayout the ids come from the
        // new layout.
        return mContainer.findViewById(id);
    }

    public interface OnSildingFinishListener {
        void onSidingBack();
    }
}

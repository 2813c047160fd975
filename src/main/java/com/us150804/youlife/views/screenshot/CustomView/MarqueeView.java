/*
 * Scrolls a row of child views horizontally in an endless loop by repeatedly shifting the inner
 * LinearLayout's scroll offset. addViewInQueue adds views and totals their widths. startScroll
 * picks a start offset from that total and the screen width, then posts the view itself as a
 * Runnable. Each run call moves the offset one pixel in the chosen direction, wraps or reverses at
 * the bounds, and reposts itself after a delay derived from scrollSpeed. Direction and speed are
 * read on every tick, so changing them takes effect while scrolling.
 */
package com.us150804.youlife.views.screenshot.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.us150804.youlife.R;

import timber.log.Timber;

/**
 * 自定义滚动控件
 */

public class MarqueeView extends HorizontalScrollView implements
        Runnable {

    public static final int LEFT_TO_RIGHT = 1;
    public static final int RIGHT_TO_LEFT = 2;
    public static final int RIGHT_TO_RIGHT = 3;
    /**
     * Scroll offset applied to mainLayout on the next tick; negative values push the content to
     * the right of the left edge.
     */
    private int currentX;// 当前滚动的位置
    private int scrollSpeed = 5;// 滚动速度
    private int scrollDirection = 1;// 滚动方向
    private Context context;
    private LinearLayout mainLayout;//用来承载ScrollView的元素
    private int viewMargin = 20;
    private int screenWidth;
    /**
     * Content width built up by addViewInQueue and used as the far bound of every scroll
     * direction.
     */
    private int viewWidth;
    /**
     * Used only in RIGHT_TO_RIGHT: false while currentX climbs toward viewWidth, true while it
     * falls back toward -screenWidth.
     */
    public boolean scrollover=false;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造器。这里手动配置LinearLayout的layout
     */
    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    @SuppressWarnings("deprecation")
    void initView() {
        WindowManager window = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();
        screenWidth = display.getWidth();
        LayoutInflater inflater = LayoutInflater.from(context);
        mainLayout = (LinearLayout) inflater.inflate(R.layout.scroll_content,
                null);
        super.addView(mainLayout);
    }

    /**
     * 添加可以滚动的view
     *
     * @param view
     */
    public void addViewInQueue(View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin goes on the left of each view, so setViewMargin must be called before adding
        // views for them to use it.
        layoutParams.setMargins(viewMargin, 0, 0, 0);
        view.setLayoutParams(layoutParams);
        mainLayout.addView(view);
        // Measuring with unspecified specs gives the view's natural width before layout; for
        // example, two 100px views with margin 20 bring viewWidth to 240.
        view.measure(0, 0);
        // 测量总宽度
        viewWidth += view.getMeasuredWidth() + viewMargin;
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // 移除现有的
        removeCallbacks(this);
        // Start offsets sit just outside the visible range: content fully scrolled off to the left
        // for LEFT_TO_RIGHT, one screen width to the right for the others.
        if (scrollDirection == LEFT_TO_RIGHT) {
            currentX = viewWidth;
        } else if (scrollDirection == RIGHT_TO_LEFT||scrollDirection == RIGHT_TO_RIGHT) {
            currentX = -screenWidth;
        }
        // run posts itself again after each tick, so this single post starts the loop on the UI
        // thread; stopScroll ends it by removing the pending post.
        post(this);
    }
    /**
     * 停止滚动
     */
    public void stopScroll() {
        removeCallbacks(this);
    }


    public void setViewMargin(int viewMargin) {
        this.viewMargin = viewMargin;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public void setScrollDirection(int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not consumed, so the strip cannot be dragged and events go back to the
        // parent.
        return false;
    }

    @Override
    public void run() {
        // Each tick moves one pixel; with screenWidth 1080 and viewWidth 240, RIGHT_TO_LEFT runs
        // currentX from -1080 up to 240 and then jumps back to -1080.
        switch (scrollDirection) {
            case LEFT_TO_RIGHT:
                mainLayout.scrollTo(currentX, 0);
                currentX--;
                // Once the content has moved a full screen to the right (currentX <=
                // -screenWidth), it restarts from the hidden left position.
                if (-currentX >= screenWidth) {
                    mainLayout.scrollTo(viewWidth, 0);
                    currentX = viewWidth;
                }
                break;

            case RIGHT_TO_LEFT:
                mainLayout.scrollTo(currentX, 0);
                currentX++;
                if (currentX >= viewWidth) {
                    mainLayout.scrollTo(-screenWidth, 0);
                    currentX = -screenWidth;
                }
                break;

            case RIGHT_TO_RIGHT:
                mainLayout.scrollTo(currentX, 0);
                // Bounces: climbs to viewWidth, flips scrollover and descends to -screenWidth,
                // then flips it back.
                if (scrollover==false) {
                    currentX++;
                    if (currentX >= viewWidth&&scrollover==false) {
                        mainLayout.scrollTo(viewWidth, 0);
                        currentX = viewWidth;
                        scrollover=true;
                    }
                }else{
                    currentX--;
                    if (-currentX >= screenWidth) {
                        mainLayout.scrollTo(-screenWidth, 0);
                        currentX = -screenWidth;
                        scrollover=false;
                    }
                }
                break;
            default:
                Timber.i("默认执行");
                break;
        }
        // Delay in milliseconds by integer division: speed 5 gives 10 ms, speeds above 50 give 0,
        // and a speed of 0 throws ArithmeticException.
        int speed = 50 / scrollSpeed;
        postDelayed(this, speed);
    }
}

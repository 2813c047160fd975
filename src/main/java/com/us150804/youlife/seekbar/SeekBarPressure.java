/*
 * Draws a horizontal range selector with two thumbs on one track and reports each thumb as a value
 * from 0 to money.length - 1. Thumb positions are held as pixel centres (mOffsetLow, mOffsetHigh)
 * and also as percentages of the travel, which onMeasure turns back into pixels once the width is
 * known. Touch handling moves the thumbs, snaps them to the nearest of money.length evenly spaced
 * stops on release and invalidates. onDraw then paints the track, the highlighted span and the
 * thumbs, and passes both values to the listener. setProgressLow/High move a thumb by percentage
 * and mute that callback until the next touch-down.
 */
package com.us150804.youlife.seekbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.us150804.youlife.R;

import java.math.BigDecimal;

/**
 * 自定义双滑块拖动条
 */

public class SeekBarPressure extends View {
    private static final String TAG = "SeekBarPressure";
    private Context mContext;
    /**
     * An empty state set gives each thumb drawable its default look; it is applied at construction
     * and again on release.
     */
    private static final int[] STATE_NORMAL = {};
    /**
     * Pressed plus window-focused, set on a thumb at touch-down so a state-aware drawable can show
     * it as held.
     */
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed,
            android.R.attr.state_window_focused};
    private Drawable mThumbHigh;
    private Drawable mThumbLow;
    private Drawable notScrollBarBg;
    private Drawable hasScrollBarBg;
    /**
     * Starts as the track drawable's intrinsic width, then onMeasure replaces it with the measured
     * view width; every bound and snap step below is computed from it.
     */
    private int mScollBarWidth;
    private int mThumbWidth;
    private int mScollBarHeight;
    private int mThumbHeight;
    /**
     * Pixel x of the low thumb's centre, between mThumbWidth/2 and mDistance + mThumbWidth/2;
     * mOffsetHigh uses the same range, and dragging either thumb past the other pushes the other
     * along.
     */
    private double mOffsetLow = 0;
    private double mOffsetHigh = 0;
    /**
     * Travel of a thumb centre, mScollBarWidth - mThumbWidth; for example width 500 and thumb 40
     * give 460, the divisor of all percent and value maths.
     */
    private int mDistance = 0;
    /**
     * Gap above the thumbs; the value labels are drawn at baseline y = 15 inside it, and both the
     * measured height and getAreaFlag's touch band include it.
     */
    private int mThumbMarginTop = 10;
    /**
     * The area getAreaFlag reported at touch-down; the move branch drags only when it is
     * CLICK_ON_LOW or CLICK_ON_HIGH.
     */
    private int mFlag = 0;
    //定义边界值
    private double defaultScreenLow = 0;
    /**
     * Thumb positions as percentages of mDistance (low starts at 0, high at 100); onMeasure
     * rebuilds the pixel offsets from them, and release rewrites them from the snapped offsets.
     */
    private double defaultScreenHigh = 100;
    /**
     * Set by setProgressLow/High so onDraw does not call onProgressChanged for positions set from
     * code; a touch-down clears it when a listener is present.
     */
    private boolean isEdit = false;
    Resources resources = null;  //资源
    //允许选择的租金档位
    private int[] money = {0,1,2,3,4};
    //滑动块当前所在的份数
    private int mprogressLow = 10;
    /**
     * Index of the stop each thumb last snapped to on release; 10 until the first snap.
     */
    private int mprogressHigh = 10;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SeekBarPressure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both thumbs load the same drawable resource, so the thumb size is read from mThumbLow
        // alone.
        resources = getResources();
        notScrollBarBg = resources.getDrawable(R.drawable.chose_price_white);
        hasScrollBarBg = resources.getDrawable(R.drawable.chose_price_red);
        mThumbLow = resources.getDrawable(R.drawable.price_range);
        mThumbHigh = resources.getDrawable(R.drawable.price_range);
        //设定状态
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);

        // 获取进度条的宽高
        mScollBarWidth = notScrollBarBg.getIntrinsicWidth();
        mScollBarHeight = notScrollBarBg.getIntrinsicHeight();
        mThumbWidth = mThumbLow.getIntrinsicWidth();
        mThumbHeight = mThumbLow.getIntrinsicHeight();
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Takes the spec size whatever the mode, so the track spans the full width the parent
        // offers.
        int width = measureWidth(widthMeasureSpec);
        mScollBarWidth = width;//滑道宽度等于控件宽度
        mOffsetHigh = mScollBarWidth - mThumbWidth / 2;//高段滑块在滑动宽度的位置
        mOffsetLow = mThumbWidth / 2;//低段滑块在滑动宽度的位置
        mDistance = mScollBarWidth - mThumbWidth;//滑动区域长度

        //创造条件进行进度计算，控制progress的滑动位置
        double currentX = defaultScreenLow/100 * mDistance;
        // Rebuilds pixel positions from the stored percentages: with width 500 and thumb 40, low
        // 0% gives 0 + 20 = 20 and high 100% gives 460 + 20 = 480. Values set before the first
        // measure are placed correctly here.
        mOffsetLow = formatDouble(currentX) + mThumbWidth/2;
        double currentX1 = defaultScreenHigh/100 * mDistance;
        mOffsetHigh = formatDouble(currentX1) + mThumbWidth/2;

        // Height is thumb height plus the top gap plus 10 px below; the height spec is not
        // consulted.
        setMeasuredDimension(width, mThumbHeight + mThumbMarginTop + 10);
    }

    /**
     * 测量控件宽度
     *
     * @param widthMeasureSpec
     * @return
     */
    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        return specSize;
    }

    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        // Returns the spec size only in EXACTLY mode, otherwise 100.
        int result = 100;
        if (specMode == MeasureSpec.AT_MOST) {
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);//白色
        paint.setTextSize(20);
        int left, y, right, y1;
        //画原滚动条
        left = mThumbWidth / 2;
        // Centres the track vertically on the thumbs: top gap plus half the thumb height minus
        // half the track height.
        y = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
        // The grey track runs between the two extreme centre positions, so its ends sit under the
        // thumb centres when the thumbs are at either end.
        right = mScollBarWidth - mThumbWidth / 2;
        y1 = y + mScollBarHeight;
        notScrollBarBg.setBounds(left, y, right, y1);//设置left,top,right，bottom
        notScrollBarBg.draw(canvas);

        //画有效区域滚动条高亮
        left = (int) mOffsetLow;
        y = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
        // The red highlight spans only between the two thumb centres.
        right = (int) mOffsetHigh;
        y1 = y + mScollBarHeight;
        hasScrollBarBg.setBounds(left, y, right, y1);
        hasScrollBarBg.draw(canvas);
        //画两个拖动快的圆点
        left = (int) (mOffsetLow - mThumbWidth / 2);//滑块位置减去圆的半径位置，为了左上角x
        // Each thumb is a thumb-wide box centred on its offset, reaching from the top gap down by
        // one thumb height.
        y = mThumbMarginTop;//表示圆的距离顶部的位置
        right = (int) (mOffsetLow + mThumbWidth / 2);
        y1 = mThumbHeight + mThumbMarginTop;
        mThumbLow.setBounds(left, y, right, y1);
        mThumbLow.draw(canvas);

        left = (int) (mOffsetHigh - mThumbWidth / 2);
        y = mThumbMarginTop;
        right = (int) (mOffsetHigh + mThumbWidth / 2);
        y1 = mThumbHeight + mThumbMarginTop;
        mThumbHigh.setBounds(left, y, right, y1);
        mThumbHigh.draw(canvas);
        //显示两个滑块对应的值
        double pre = ((money.length - 1) * (mOffsetLow - mThumbWidth / 2)) / mDistance;
        double pre2 = ((money.length - 1) * (mOffsetHigh - mThumbWidth / 2)) / mDistance;
        pre = formatDouble(pre);
        pre2 = formatDouble(pre2);
        // Labels use centred text at baseline 15, shifted 4 px left of the low centre and 2 px
        // left of the high one.
        canvas.drawText("" + (int) pre, (int) mOffsetLow - 2 - 2, 15, paint);
        canvas.drawText("" + (int) pre2, (int) mOffsetHigh - 2, 15, paint);

        // Runs on every draw, including those from dragging and snapping, so the listener sees
        // intermediate positions as well as the final one.
        if (mBarChangeListener != null && !isEdit) {
            //控制接口
            mBarChangeListener.onProgressChanged(this, pre, pre2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //当手指放在组件上时，通知父组件不要拦截此事件
            getParent().requestDisallowInterceptTouchEvent(true);
            // Tells the listener a change is starting and re-enables the onDraw callback that
            // setProgressLow/High had muted.
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressBefore();
                //设置标记位
                isEdit = false;
            }
            // 判断哪个点按下
            mFlag = getAreaFlag(event);
            if (mFlag == CLICK_ON_LOW) {
                // 低
                mThumbLow.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_ON_HIGH) {
                //高
                mThumbHigh.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_IN_LOW_AREA) {
                //点击得区域在低区域
                mThumbLow.setState(STATE_PRESSED);
                // A tap in the low area jumps the low thumb to the tap x, clamped to the reachable
                // centre range; with thumb 40, a tap at x = 10 puts it at 20.
                if (event.getX() < 0) {
                    mOffsetLow = mThumbWidth / 2;
                }// 第一个滑块范围当编辑模式停到超出边界直接设为边界值
                else if (event.getX() <= mThumbWidth / 2) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                    mOffsetLow = mDistance + mThumbWidth / 2;
                } else {
                    mOffsetLow = formatDouble(event.getX());
                }
            } else if (mFlag == CLICK_IN_HIGH_AREA) {
                // A tap in the high area jumps the high thumb to the tap x, capped at the right
                // end; that area lies right of the thumbs' midpoint, so no lower clamp is applied.
                mThumbHigh.setState(STATE_PRESSED);
                // 根据点击位置来移动next滑块，只能在mScollBarWidth距离内
                if (event.getX() >= mScollBarWidth - mThumbWidth / 2) {
                    mOffsetHigh = mDistance + mThumbWidth / 2;
                } else {
                    mOffsetHigh = formatDouble(event.getX());
                }
            }
            // 刷新组件
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only a touch that began on a thumb follows the finger; taps in an area move a thumb
            // once at touch-down.
            if (mFlag == CLICK_ON_LOW) {
                if (event.getX() < 0) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() <= mThumbWidth / 2) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() >= mScollBarWidth - mThumbWidth / 2) {
                    // 从后面拉，当超出后直接设定即可
                    mOffsetLow = mDistance + mThumbWidth / 2;
                    // Dragging the low thumb to the right end carries the high thumb with it.
                    mOffsetHigh = mOffsetLow;
                } else {
                    // 根据滑动的距离来移动Low（previous）滑块，不能超过mOffsetHigh距离
                    mOffsetLow = formatDouble(event.getX());
                    // If the low thumb passes the high one, the high thumb is set to the low
                    // position, capped at the right end, so the two do not cross while dragging.
                    if ((mOffsetHigh - mOffsetLow) <= 0) {
                        mOffsetHigh = mOffsetLow <= (mDistance + mThumbWidth / 2) ? mOffsetLow : (mDistance + mThumbWidth / 2);
                    }
                }
            } else if ( mFlag == CLICK_ON_HIGH) {
                // Dragging the high thumb left of the first centre puts both thumbs at the left
                // end.
                if (event.getX() < mThumbWidth / 2) {
                    mOffsetHigh = mThumbWidth / 2;
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                    mOffsetHigh = mDistance + mThumbWidth / 2;
                } else {
                    // 根据滑动的距离来移动next滑块，不能小于mOffsetLow距离
                    mOffsetHigh = formatDouble(event.getX());
                    // Mirror of the low rule: the low thumb is pulled back to the high position,
                    // but not below mThumbWidth/2.
                    if ((mOffsetHigh - mOffsetLow) <= 0) {
                        mOffsetLow = mOffsetHigh >= mThumbWidth / 2 ? mOffsetHigh : mThumbWidth / 2;
                    }
                }
            }
            // 刷新组件
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Returns interception to the parent once the gesture ends.
            getParent().requestDisallowInterceptTouchEvent(false);
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressAfter();
            }
            //加个对齐原则，当停留位置距离分段距离小于某个范围，会自动对齐
            if (mOffsetLow <= mThumbWidth / 2) {
                // At or left of the first stop the low thumb goes straight to it.
                mOffsetLow = mThumbWidth / 2;
            } else {
                //在区间里面查找最近的分段，money的长度决定分段数
                for (int i = 0; i < money.length; i++) {
                    // Snaps to the first stop i within half a step, and the step is an integer
                    // division. With width 500 and thumb 40 the step is 460 / 4 = 115 and half of
                    // it is 57; low at 200 is 180 along, 65 from stop 1 and 50 from stop 2, so it
                    // snaps to 230 + 20 = 250.
                    if (Math.abs(mOffsetLow - mThumbWidth / 2 - (mScollBarWidth - mThumbWidth) / (money.length - 1) * i) <=
                            (mScollBarWidth - mThumbWidth) / (money.length - 1) / 2) {
                        mprogressLow = i;
                        mOffsetLow = (mScollBarWidth - mThumbWidth) / (money.length - 1) * i + mThumbWidth / 2;
                        if (i == 0) { // 第一个
                            mOffsetLow = mThumbWidth / 2;
                        }
                        invalidate();
                        break;
                    }
                }
            }
            // The high thumb uses a strict comparison, so with the numbers above it must be under
            // 57 px from a stop to snap to it.
            for (int i = 0; i < money.length; i++) {
                //滑动块，滑动到那个位置和按钮滑动不同，会有间隙
                if (Math.abs(mOffsetHigh - mThumbWidth / 2 - (mScollBarWidth - mThumbWidth) / (money.length - 1) * i) <
                        (mScollBarWidth - mThumbWidth) / (money.length - 1) / 2) {
                    //记录当前的份数
                    mprogressHigh = i;
                    //对齐到分段位置
                    mOffsetHigh = (mScollBarWidth - mThumbWidth) / (money.length - 1) * i + mThumbWidth / 2;
                    // Because the step is rounded down, the last stop is put at the true right
                    // end: width 503 and thumb 40 give step 463 / 4 = 115, and 4 * 115 = 460 falls
                    // short of mDistance 463.
                    if (i == money.length - 1) { // 最后一个
                        mOffsetHigh = mThumbWidth / 2 + mDistance;
                    }
                    invalidate();
                    break;
                }
            }
            // Stores the snapped positions as percentages so a later remeasure keeps them: centre
            // 250 with mDistance 460 gives 230 * 100 / 460 = 50.
            defaultScreenLow = (mOffsetLow - mThumbWidth / 2) * 100 / mDistance;
            defaultScreenHigh = (mOffsetHigh - mThumbWidth / 2) * 100 / mDistance;
        } else {
            // 其他事件
            mThumbLow = resources.getDrawable(R.drawable.price_range);
            // Any other action loads fresh thumb drawables; their bounds are set again on the next
            // draw.
            mThumbHigh = resources.getDrawable(R.drawable.price_range);
        }
        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true;
    }

    // 定义常量，表示点在那个区域
    private static final int CLICK_INVAILD = 0;
    /**
     * Area codes from getAreaFlag: only CLICK_ON_LOW and CLICK_ON_HIGH start a drag, the two area
     * codes jump a thumb, and the others move nothing.
     */
    private static final int CLICK_ON_LOW = 1;
    private static final int CLICK_ON_HIGH = 2;
    private static final int CLICK_IN_LOW_AREA = 3;
    private static final int CLICK_IN_HIGH_AREA = 4;
    private static final int CLICK_OUT_AREA = 5;

    public int getAreaFlag(MotionEvent event) {
        // Bottom of the touch band, 9 px below the thumbs; a y below 1 or beyond this counts as
        // outside.
        int y2 = mThumbHeight + mThumbMarginTop + 9;
        // 先判断点击哪个区域
        if (event.getY() >= 1 && event.getY() <= y2) {
            // 判断是不是点击on_low滑动块
            if (event.getX() >= mOffsetLow - mThumbWidth / 2 &&
                    event.getX() <= mOffsetLow + mThumbWidth / 2) {
                // Checks run in this order, so where the two thumbs overlap the low thumb is
                // picked.
                return CLICK_ON_LOW;
            }
        }
        if (event.getY() >= 1 && event.getY() <= y2) {
            // 判断是不是点击on_high滑动块
            if (event.getX() >= mOffsetHigh - mThumbWidth / 2 &&
                    event.getX() <= mOffsetHigh + mThumbWidth / 2) {
                return CLICK_ON_HIGH;
            }
        }
        // The low area is left of the low thumb, or from the low thumb up to the midpoint of the
        // two centres; the high area covers the rest up to the view width.
        if (event.getY() >= 1 && event.getY() <= y2) {
            // 判断是否点击在low的区域内（上面除开）
            if ((event.getX() >= 0 && event.getX() < mOffsetLow - mThumbWidth / 2) ||
                    (event.getX() > mOffsetLow + mThumbWidth / 2 && event.getX() <= (mOffsetHigh + mOffsetLow) / 2)) {
                return CLICK_IN_LOW_AREA;
            }
        }
        if (event.getY() >= 1 && event.getY() <= y2) {
            // 判断是否点击在high的区域内（上面除开）
            if ((event.getX() > (mOffsetHigh + mOffsetLow) / 2 && event.getX() < mOffsetHigh - mThumbWidth / 2) ||
                    (event.getX() > mOffsetHigh + mThumbWidth / 2 && event.getX() <= mScollBarWidth)) {
                return CLICK_IN_HIGH_AREA;
            }
        }
        // Points in the band within the width that matched nothing above return CLICK_INVAILD;
        // anything else returns CLICK_OUT_AREA.
        if (event.getX() >= 0 && event.getX() <= mScollBarWidth && event.getY() >= 1 && event.getY() <= y2) {
            return CLICK_INVAILD;
        }
        return CLICK_OUT_AREA;
    }

    /**
     * 刷新组件
     */
    private void refresh() {
        invalidate();
    }

    /**
     * Receives onProgressBefore at touch-down, onProgressChanged from each draw and
     * onProgressAfter at release; may be null.
     */
    private OnSeekBarChangeListener mBarChangeListener;

    //设置边界值，做成函数便于调用
    public void setProgressLow(double progressLow) {
        // Takes a percentage of the travel: 25 with mDistance 460 puts the centre at 115 + 20 =
        // 135. Before the first measure mDistance is 0, so the thumb sits at the left end until
        // onMeasure rebuilds it from the stored percentage.
        this.defaultScreenLow = progressLow;
        double currentX = progressLow/100 * mDistance;//已滑动的长度
        mOffsetLow = formatDouble(currentX) + mThumbWidth/2;//算出mOffsetLow的位置
        // Mutes the onDraw callback so a value set from code is not reported back to the listener.
        isEdit = true;//修改了进度就设置标志位
        refresh();
    }

    /**
     * Same as setProgressLow for the high thumb; neither setter checks the range or the order of
     * the two thumbs.
     */
    public void setProgressHigh( double progressHigh ){
        this.defaultScreenHigh = progressHigh;
        double currentX = progressHigh/100 * mDistance;
        mOffsetHigh = formatDouble(currentX) + mThumbWidth/2;
        // 按进度来设定
        isEdit = true;
        refresh();
    }

    /**
     * 用于监听滑块的状态
     */
    public interface OnSeekBarChangeListener {
        /**
         * progressLow and progressHigh are the 0 to money.length - 1 values, rounded to two
         * decimals, that onDraw labels.
         */
        void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh);

        void onProgressBefore();

        void onProgressAfter();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener mListener) {
        this.mBarChangeListener = mListener;
    }

    //处理不精确小数
    public static double formatDouble(double d) {
        // valueOf works from the double's shortest decimal string, so rounding acts on what is
        // printed: with HALF_UP, 1.005 becomes 1.01 and 2.344 becomes 2.34.
        BigDecimal bigDecimal = BigDecimal.valueOf(d);
        // 保留两位小数，如果是原来是两位或一位不影响
        BigDecimal bg = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bg.doubleValue();
    }
}

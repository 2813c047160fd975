/*
 * A horizontal tab strip that sits above a pager. setTitles inflates one equally weighted tab per
 * title. dispatchDraw draws a coloured underline that scroll moves as the pager slides. Tapping a
 * title sends its index to viewPagerListener, and changeColor, showPoint and hiddPoint restyle
 * tabs by child index. setTitles must come before the view is sized, because onSizeChanged and
 * scroll divide by the tab count.
 */
package com.us150804.youlife.upscroll;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us150804.youlife.R;

public class SimpleViewPagerIndicator extends LinearLayout {

	private static final int COLOR_TEXT_NORMAL = 0xFF000000;
	private static final int COLOR_INDICATOR_COLOR = 0xFF000000;

	/**
	 * This starting value is replaced in the constructor by a colour resource.
	 */
	private int mIndicatorColor = COLOR_TEXT_NORMAL;

	private Paint mPaint = new Paint();



	private String[] mTitles;
	private int mTabCount;
	private float mTranslationX;
	private int mTabWidth;
	private int mTabCutWidth = 50;
	
	public  Resources res;

	public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		 res = context.getResources();
		mIndicatorColor = res.getColor(R.color.red_lq_main);
		mPaint.setColor(mIndicatorColor);
		// The 5-pixel stroke sets the underline's thickness.
		mPaint.setStrokeWidth(5);
		mContext = context;
		setClickable(true);
	}

	public SimpleViewPagerIndicator(Context context) {
		this(context, null);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Sets where the underline ends within a tab. For example, width 600 with 3 tabs gives
		// 600/3 - 50 = 150.
		mTabWidth = w / mTabCount - mTabCutWidth;
	}

	public void setTitles(String[] titles) {
		this.mTitles = titles;
		this.mTabCount = titles.length;
		generateTitleView();
	}

	/**
	 * The new colour takes effect on the next draw and on later changeColor calls; titles already
	 * coloured keep their colour.
	 */
	public void setIndicatorColor(int indicatorColor) {
		this.mIndicatorColor = indicatorColor;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		mPaint.setColor(mIndicatorColor);

		canvas.save();
		// Shifts the origin to the current tab's left edge and 2 pixels above the bottom.
		canvas.translate(mTranslationX, getHeight() - 2);
		// With the numbers above, the line runs from x 50 to 150 inside a 200-wide tab, which
		// leaves a 50-pixel margin on each side.
		canvas.drawLine(mTabCutWidth, 0, mTabWidth, 0, mPaint);
		canvas.restore();
	}

	/**
	 * scroll when view pager slide
	 */
	public void scroll(int position, float positionOffset) {
		// The width is divided as an integer before multiplying. For example, 600/3 = 200, and 200
		// × (1 + 0.5) = 300 for halfway between tabs 1 and 2.
		mTranslationX = getWidth() / mTabCount
				* (position + positionOffset);
		invalidate();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		
		return super.dispatchTouchEvent(ev);
	}

	public Context mContext;

	private void generateTitleView() {

		// Clears earlier tabs so that calling setTitles again does not duplicate them.
		if (getChildCount() > 0) {
			this.removeAllViews();
		}
		int count = mTitles.length;

		// A weight sum equal to the count, with each tab weighted 1, gives every tab the same
		// width.
		setWeightSum(count);
		for (int i = 0; i < count; i++) {
			View tabView = View.inflate(mContext,
					R.layout.activity_lq_titleitem, null);
			TextView tv_title = (TextView) tabView.findViewById(R.id.title);
			final ImageView point = (ImageView) tabView
					.findViewById(R.id.point);
			ImageView splite = (ImageView) tabView.findViewById(R.id.splite);
			tv_title.setText(mTitles[i]);
			// The first tab starts highlighted with its dot hidden. The last tab, checked below,
			// also hides its separator.
			if (i == 0) {
				tv_title.setTextColor(mIndicatorColor);
				point.setVisibility(View.GONE);
			}
			// parameter
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					0, LayoutParams.MATCH_PARENT);
			lp.weight = 1;
			tabView.setLayoutParams(lp);
			if (i  == count - 1) {
				splite.setVisibility(View.GONE);
				point.setVisibility(View.GONE);
			}
			final int position = i;
			tv_title.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// viewPagerListener must be set before any tap, or this call fails.
					viewPagerListener.setCurrentItem(position);
				}
			});

			this.addView(tabView);
		}
	}

	public ViewPagerListener viewPagerListener;

	public void setViewPagerListener(ViewPagerListener viewPagerListener) {
		this.viewPagerListener = viewPagerListener;
	}

	public interface ViewPagerListener {
		public void setCurrentItem(int position);
	}

	public void showPoint(int position) {
		// The position is a child index matching the title order. An index with no child gives
		// null.
		ImageView point = (ImageView) this.getChildAt(position).findViewById(
				R.id.point);
		if (point.getVisibility() == GONE) {
			point.setVisibility(View.VISIBLE);
		}
	}
	
	public void hiddPoint(int position) {
		ImageView point = (ImageView) this.getChildAt(position).findViewById(
				R.id.point);
		if (point.getVisibility() == View.VISIBLE) {
			point.setVisibility(View.GONE);
		}
	}
	
	/**
	 * change item color
	 * @param old
	 * @param now
	 */
	public void changeColor(int old, int now) {
		// The old tab goes back to black and the new one takes the indicator colour. Equal indices
		// leave both tabs unchanged.
		if (old != now) {
			TextView tv_title = (TextView) this.getChildAt(old).findViewById(
					R.id.title);
			 tv_title.setTextColor(COLOR_TEXT_NORMAL);

			tv_title = (TextView) this.getChildAt(now).findViewById(
					R.id.title);
			tv_title.setTextColor(mIndicatorColor);
		}
		
	}

}

/*
 * Lays out Tag objects as wrapping rows of inflated tag views inside a RelativeLayout, clearing
 * and rebuilding all children from the list on every draw. Nothing is drawn before the first
 * global layout; after it, only remove and onclick redraw, so tags added later appear on one of
 * those calls. Each tag view gets a RedTagClickListener that reports the tag and its zero-based
 * position to mClickListener.
 */
package com.us150804.youlife.tagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;

public class TagView_Red extends RelativeLayout {

	/**
	 * Display order; a tag's index here is the position the click listener reports.
	 */
	private List<Tag> mTags = new ArrayList<Tag>();

	private LayoutInflater mInflater;
	private ViewTreeObserver mViewTreeObserber;
	private int mWidth;
	private boolean mInitialized = false;
	OnTagClickListener mClickListener;
	private OnTagDeleteListener mDeleteListener;

	// These fields are used for setting marginBottom, marginLeft, paddingLeft,
	// paddingRight, paddingTop, paddingBottom programmatically according to
	// dimension resource.
	int lineMargin;
	int tagMargin;
	int textPaddingLeft, textPaddingRight, textPaddingTop, texPaddingBottom;

	public TagView_Red(Context context) {
		super(context, null);
		initialize(context, null, 0);
	}

	public TagView_Red(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs, 0);
	}

	public TagView_Red(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context, attrs, defStyle);
	}

	private void initialize(Context context, AttributeSet attrs, int defStyle) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mViewTreeObserber = getViewTreeObserver();
		// The flag makes only the first callback draw; later layouts keep the existing children.
		mViewTreeObserber.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (!mInitialized) {
					mInitialized = true;
					drawTags();
				}
			}
		});

		// Values are read by index in the TagView styleable: line margin at 0, tag margin at 1,
		// bottom padding at 2, and left, right and top padding at 3, 4 and 5. Each falls back to a
		// Utils.dipToPx default.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagView, defStyle, defStyle);

		lineMargin = (int) ta.getDimension(0,
				Utils.dipToPx(getContext(), 5));
		tagMargin = (int) ta.getDimension(1,
				Utils.dipToPx(getContext(), 5));

		textPaddingLeft = (int) ta.getDimension(3,
				Utils.dipToPx(getContext(), 8));
		textPaddingRight = (int) ta.getDimension(4,
				Utils.dipToPx(getContext(), 8));
		textPaddingTop = (int) ta.getDimension(5,
				Utils.dipToPx(getContext(), 5));
		texPaddingBottom = (int) ta.getDimension(2,
				Utils.dipToPx(getContext(), 5));

		ta.recycle();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		mWidth = w;
	}

	@SuppressLint("InflateParams")
	private void drawTags() {
		if (!mInitialized) {
			return;
		}
		removeAllViews();

		float totalWidth = getPaddingLeft() + getPaddingRight();//已使用宽度
		// id of the tag the next line is laid out below
		int row = 1;

		// id of the first tag in the current line
		int lastTag = 1;

		Tag lastTagObj = null;

		int i = 1;
		for (Tag tag : mTags) {
			int index = i - 1;
			View tagLay = mInflater.inflate(R.layout.item_tagview_red, null);
			// Ids count from 1, so index is the previous tag's id, which RIGHT_OF uses below.
			tagLay.setId(i);

			// Background depends only on isCheck, choosing between two fixed drawables.
			if (tag.isCheck) {
				tagLay.setBackgroundResource(R.drawable.btn_redside_nocorner);
			} else {
				tagLay.setBackgroundResource(R.drawable.btn_white);
			}

			TextView itemTv = (TextView) tagLay.
					findViewById(R.id.tv_tag_item_contain);

			itemTv.setText(tag.text);
			itemTv.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, texPaddingBottom);
			itemTv.setTextColor(tag.tagTextColor);
			tagLay.setOnClickListener(new RedTagClickListener(this, tag, index));
			// The width counted for wrapping is measured text plus left and right padding; the
			// params below set no horizontal margin except tagMargin.
			float textWidth = itemTv.getPaint().measureText(tag.text) + textPaddingLeft + textPaddingRight;

			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.bottomMargin = lineMargin;

			// Wraps when this tag plus 2dp would not fit: for width 600, used 450, text 150 and
			// 2dp as 4 px, 600 <= 604 holds, so the tag opens a new line below row.
			if (mWidth <= totalWidth + textWidth + Utils.dipToPx(getContext(), 2)) {
				// layout the tag at the next line
				lp.addRule(BELOW, row);
				// reset total width
				totalWidth = getPaddingLeft() + getPaddingRight();
				row = i;
				lastTag = row;
			} else {
				// Later tags on a line align to the top of its first tag and sit tagMargin right
				// of the previous tag; tagMargin also counts toward the running width.
				lp.addRule(ALIGN_TOP, lastTag);
				if (i != lastTag) {
					lp.addRule(RIGHT_OF, index);
					lp.leftMargin = tagMargin;

					totalWidth += tagMargin;

					// A tag whose text is larger than the one just before it becomes the anchor
					// for the next line, so that line starts below the taller tag.
					if (lastTagObj != null
							&& lastTagObj.tagTextSize < tag.tagTextSize) {
						row = i;
					}

				}
			}

			totalWidth += textWidth;
			addView(tagLay, lp);
			i++;
			lastTagObj = tag;
		}
	}

	// get a selector for background of normal tag
	private StateListDrawable getSelector(Tag tag) {
		StateListDrawable bg = new StateListDrawable();
		GradientDrawable normal = new GradientDrawable();
		normal.setColor(tag.layoutColor);
		normal.setCornerRadius(tag.radius);

		GradientDrawable selected = new GradientDrawable();
		selected.setColor(tag.layoutColorPress);
		selected.setCornerRadius(tag.radius);

		// Pressed must come first: the empty state set matches any state and StateListDrawable
		// uses the first match.
		bg.addState(new int[] { android.R.attr.state_pressed }, selected);
		bg.addState(new int[] {}, normal);

		return bg;
	}

	public void add(Tag tag) {
		mTags.add(tag);
	}

	public List<Tag> getTags() {
		return mTags;
	}

	/**
	 * Zero-based; an out-of-range index throws IndexOutOfBoundsException before any redraw.
	 */
	public void remove(int i) {
		mTags.remove(i);
		drawTags();
	}

	/**
	 * Redraws from the current list, for use after add or setter changes.
	 */
	public void onclick(int i) {
		drawTags();
	}

	public int getLineMargin() {
		return lineMargin;
	}

	/**
	 * Setters take dp, store px and leave the drawn views as they are until the next draw.
	 */
	public void setLineMargin(float lineMargin) {
		this.lineMargin = Utils.dipToPx(getContext(), lineMargin);
	}

	public int getTagMargin() {
		return tagMargin;
	}

	public void setTagMargin(float tagMargin) {
		this.tagMargin = Utils.dipToPx(getContext(), tagMargin);
	}

	public int getTextPaddingLeft() {
		return textPaddingLeft;
	}

	public void setTextPaddingLeft(float textPaddingLeft) {
		this.textPaddingLeft = Utils.dipToPx(getContext(), textPaddingLeft);
	}

	public int getTextPaddingRight() {
		return textPaddingRight;
	}

	public void setTextPaddingRight(float textPaddingRight) {
		this.textPaddingRight = Utils.dipToPx(getContext(), textPaddingRight);
	}

	public int getTextPaddingTop() {
		return textPaddingTop;
	}

	public void setTextPaddingTop(float textPaddingTop) {
		this.textPaddingTop = Utils.dipToPx(getContext(), textPaddingTop);
	}

	public int getTexPaddingBottom() {
		return texPaddingBottom;
	}

	public void setTexPaddingBottom(float texPaddingBottom) {
		this.texPaddingBottom = Utils.dipToPx(getContext(), texPaddingBottom);
	}

	public void setOnTagClickListener(OnTagClickListener clickListener) {
		this.mClickListener = clickListener;
	}

	public void setOnTagDeleteListener(OnTagDeleteListener deleteListener) {
		this.mDeleteListener = deleteListener;
	}
}

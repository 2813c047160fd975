/*
 * Lays out a list of Tag objects as wrapping rows of inflated tag views inside a RelativeLayout,
 * rebuilding every child on each draw. Drawing waits for the first global layout; after that only
 * onclick, remove and removeALLTag redraw, so add alone changes nothing on screen. Each tag view
 * gets a NoDeleteTagClickListener, and each deletable tag's indicator gets a
 * NoDeleteTagDeleteListener; both call back into this view.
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

public class TagView_NoDelete extends RelativeLayout {

	/**
	 * Display order; a tag's index here is the position handed to the click and delete listeners.
	 */
	private List<Tag> mTags = new ArrayList<Tag>();

	private LayoutInflater mInflater;
	private ViewTreeObserver mViewTreeObserber;
	private int mWidth;
	private boolean mInitialized = false;
	OnTagClickListener mClickListener;
	OnTagDeleteListener mDeleteListener;

	// These fields are used for setting marginBottom, marginLeft, paddingLeft,
	// paddingRight, paddingTop, paddingBottom programmatically according to
	// dimension resource.
	int lineMargin;
	int tagMargin;
	int textPaddingLeft, textPaddingRight, textPaddingTop, texPaddingBottom;

	public TagView_NoDelete(Context context) {
		super(context, null);
		initialize(context, null, 0);
	}

	public TagView_NoDelete(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs, 0);
	}

	public TagView_NoDelete(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context, attrs, defStyle);
	}

	private void initialize(Context context, AttributeSet attrs, int defStyle) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mViewTreeObserber = getViewTreeObserver();
		// The flag makes only the first callback draw; later layouts leave the children alone.
		mViewTreeObserber.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (!mInitialized) {
					mInitialized = true;

					drawTags();
				}
			}
		});

		// Read by index in the TagView styleable: 0 line margin, 1 tag margin, 3, 4 and 5 left,
		// right and top padding, 2 bottom padding, each defaulting to a Utils.dipToPx value.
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

	public void onclick() {
		drawTags();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Width the wrap test compares against; it stays 0 until the view has been sized.
		mWidth = w;
	}

	@SuppressLint("InflateParams")
	private void drawTags() {
		if (!mInitialized) {
			return;
		}
		// All children are rebuilt, so view ids and listener positions always match the current
		// mTags.
		removeAllViews();

		float totalWidth = getPaddingLeft() + getPaddingRight();

		// id of the tag the next line is laid out below
		int row = 1;

		// id of the first tag in the current line
		int lastTag = 1;

		Tag lastTagObj = null;

		int i = 1;
		for (Tag tag : mTags) {
			int index = i - 1;
			View tagLay = mInflater.inflate(R.layout.item_tagview_info, null);
			// Ids count from 1, so index is also the previous tag's id, which the RIGHT_OF rule
			// below uses.
			tagLay.setId(i);

			// The first matching flag wins: search, deletable, check, then isLay, which treats
			// layoutColor as a resource id; otherwise layoutColor becomes the colour of a
			// pressed-state selector.
			if(tag.isSearch) {
				tagLay.setBackgroundResource(R.drawable.border_white);
			} else if(tag.isDeletable) {
				tagLay.setBackgroundResource(R.drawable.border_line_edit);
			}else if (tag.isCheck) {
				tagLay.setBackgroundResource(R.drawable.btn_redside_nocorner);
			} else if (tag.isLay) {
				tagLay.setBackgroundResource(tag.layoutColor);
			} else {
				tagLay.setBackgroundDrawable(getSelector(tag));
			}

			TextView itemTv = (TextView) tagLay.findViewById(R.id.tv_tag_item_contain);

			itemTv.setText(tag.text);
			itemTv.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, texPaddingBottom);
			itemTv.setTextColor(tag.tagTextColor);
			tagLay.setOnClickListener(new NoDeleteTagClickListener(this,tag,index));
			// Measured text plus left and right padding plus 20 px, which equals the 10 px left
			// and right margins set below.
			float textWidth = itemTv.getPaint().measureText(tag.text) + textPaddingLeft + textPaddingRight+20;
			TextView tv = (TextView) tagLay.findViewById(R.id.tv_tag_item_delete);
			// give delete indicator different style if needed
			if (tag.isDeletable) {
				tv.setVisibility(GONE);
				tv.setText("");
				tv.setTextColor(tag.deleteIndicatorColor);
				tv.setTextSize(Utils.spToPx(getContext(), tag.deleteIndicatorSize));
				tv.setOnClickListener(new NoDeleteTagDeleteListener(this, index, tag));
			}else {
				tv.setVisibility(GONE);
			}

			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(10,0,10, lineMargin+5);

			// Wraps when this tag plus 2dp would not fit: for width 720, used 600, text 120 and
			// 2dp as 4 px, 720 <= 724 holds and the tag starts a new line.
			if (mWidth <= totalWidth + textWidth + Utils.dipToPx(getContext(), 2)) {
				// layout the tag at the next line
				lp.addRule(BELOW, row);
				// reset total width
				totalWidth = getPaddingLeft() + getPaddingRight();
				// The wrapped tag becomes both its line's first tag and the anchor for the next
				// line.
				row = i;
				lastTag = row;
			} else {
				// Later tags on a line share the top of the line's first tag and sit right of the
				// previous one, with tagMargin replacing the 10 px left margin.
				lp.addRule(ALIGN_TOP, lastTag);
				if (i != lastTag) {
					lp.addRule(RIGHT_OF, index);
					lp.leftMargin = tagMargin;
					totalWidth += tagMargin;

					// If this tag's text is larger than the previous tag's, the next line goes
					// below this tag instead, so that line clears the taller tag.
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
	 * Zero-based; an out-of-range index throws IndexOutOfBoundsException before the redraw.
	 */
	public void remove(int i) {
		mTags.remove(i);
		drawTags();
	}

	public void removeALLTag() {
		mTags.clear();
		drawTags();
	}

	public int getLineMargin() {
		return lineMargin;
	}

	/**
	 * Setters take dp, store px and do not redraw; the value applies from the next draw.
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

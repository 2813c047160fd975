/*
 * Builds its children in code over a black background: a full-size ViewPager, a page counter at
 * the top and a hidden set-head button at the bottom. It starts hidden. setViewer copies the list
 * and installs an adapter that creates a zoomable PhotoView for each page and loads it through
 * ImageLoader; it has to run before show so the pager has pages. show jumps to a page without
 * scrolling, updates the counter and fades in over 300 ms when animation is set. The counter
 * follows page changes.
 */
package com.us150804.youlife.controlview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager of pictures (addresses or local paths): show(position) opens it on a picture, a
 * tap on a picture closes it. With setIsSetead(true) a button offers to make the current picture the
 * user's head picture (updatePic.setHead).
 */
public class PhotoViewer extends FrameLayout {

    private final ViewPager viewPager;
    private final TextView tvIndex;
    private final TextView tvSetHead;
    /**
     * Holds a copy of the caller's list, so later changes to that list are not seen. Both the
     * counter and the adapter read it.
     */
    private final List<String> urls = new ArrayList<String>();
    /**
     * Only show reads it; hide never animates.
     */
    private boolean animation;
    /**
     * May be null, and the button then does nothing.
     */
    private updatePic updatePic;

    public PhotoViewer(Context context) {
        this(context, null);
    }

    public PhotoViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(context);
        tvIndex.setTextColor(Color.WHITE);
        LayoutParams lpIndex = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Converts a 32 dp top margin to pixels.
        lpIndex.topMargin = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(tvIndex, lpIndex);
        tvSetHead = new TextView(context);
        tvSetHead.setTextColor(Color.WHITE);
        tvSetHead.setText("设为头像");
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tvSetHead.setPadding(pad, pad, pad, pad);
        tvSetHead.setVisibility(GONE);
        addView(tvSetHead, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        tvSetHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updatePic != null) {
                    // Passes the pager's current position, which is an index into the list given
                    // to setViewer.
                    updatePic.setHead(viewPager.getCurrentItem());
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        setVisibility(GONE);
    }

    private void showIndex(int position) {
        // One-based for display: position 0 of 5 shows 1/5.
        tvIndex.setText((position + 1) + "/" + urls.size());
    }

    public void setUpdatePic(updatePic updatePic) {
        this.updatePic = updatePic;
    }

    public void setViewer(List<String> list) {
        // Clearing first replaces the list instead of appending to it. A new adapter is set on
        // each call so the pager rebuilds its pages.
        urls.clear();
        urls.addAll(list);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                String url = urls.get(position);
                if (!url.startsWith("http") && !url.startsWith("file://")) {
                    url = "file://" + url;
                }
                ImageLoader.getInstance().displayImage(url, photoView);
                // PhotoView passes touches on to normal click handling except while a pinch is in
                // progress.
                photoView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hide();
                    }
                });
                container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    public void setIsSetead(boolean isSetHead) {
        tvSetHead.setVisibility(isSetHead ? VISIBLE : GONE);
    }

    public void show(int position) {
        // Passing false jumps straight to the page with no scroll. showIndex is called directly
        // because onPageSelected may not fire when the pager is already on that page.
        viewPager.setCurrentItem(position, false);
        showIndex(position);
        setVisibility(VISIBLE);
        if (animation) {
            // Fades from transparent to opaque over 300 ms; the view was made visible just before,
            // so the animation can be seen.
            AlphaAnimation in = new AlphaAnimation(0f, 1f);
            in.setDuration(300);
            startAnimation(in);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Callback for the set-head button; p is the pager position at the time of the tap.
     */
    public interface updatePic {
        void setHead(int p);
    }
}

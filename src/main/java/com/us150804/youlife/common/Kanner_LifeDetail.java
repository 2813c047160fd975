/*
 * A FrameLayout that inflates a ViewPager with a row of dots and pages through the ImageViews kept
 * in imageViews, with one dot in iv_dots per page. Filling it takes three steps in order:
 * clearPages, then addPage once per picture, then play. The adapter reads imageViews live, and
 * play's notifyDataSetChanged is what makes the pager pick up the new pages. A single runnable on
 * one Handler advances one page at a time and wraps to the first. Each page selection reschedules
 * it 4 seconds out, attaching restarts it and detaching cancels it.
 */
package com.us150804.youlife.common;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel of the room/carport detail screens: the pictures at the given addresses, one dot each,
 * moving on every 4 seconds.
 */
public class Kanner_LifeDetail extends FrameLayout {
    protected ViewPager vp;
    private LinearLayout ll_dot;
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<ImageView> iv_dots = new ArrayList<>();
    private final Handler handler = new Handler();
    private final Context context;

    /**
     * Moves to the next page and wraps around, so with 3 pages page 2 goes to 0. The size check
     * avoids a modulo by zero when there are no pages. It does not repost itself; the
     * onPageSelected listener does that.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 0) {
                vp.setCurrentItem((vp.getCurrentItem() + 1) % imageViews.size());
            }
        }
    };

    public Kanner_LifeDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.kanner_layout, this, true);
        vp = findViewById(R.id.vp);
        ll_dot = findViewById(R.id.ll_dot);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Returning POSITION_NONE for views no longer in the list makes the pager drop them on
            // notifyDataSetChanged, so pages from before clearPages are not kept.
            @Override
            public int getItemPosition(Object object) {
                int index = imageViews.indexOf(object);
                return index >= 0 ? index : POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same ImageView instance is handed out each time; it is added here and
                // removed in destroyItem.
                View view = imageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the dot at the selected position gets the focus drawable; all others are
                // set to blur.
                for (int i = 0; i < iv_dots.size(); i++) {
                    iv_dots.get(i).setImageResource(i == position ? R.drawable.dot_focus : R.drawable.dot_blur);
                }
                // Removing before posting keeps at most one pending advance, so a manual swipe
                // restarts the 4 second wait.
                handler.removeCallbacks(next);
                handler.postDelayed(next, 4000);
            }
        });
    }

    public Kanner_LifeDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Kanner_LifeDetail(Context context) {
        this(context, null);
    }

    /**
     * Each address is handed to ImageLoader for a new page, and the first page's dot starts
     * focused. An empty array leaves no pages, and next then does nothing.
     */
    public void setImagesUrl(String[] images) {
        clearPages();
        for (int i = 0; i < images.length; i++) {
            ImageLoader.getInstance().displayImage(images[i], addPage(i == 0), ImageUtil.INSTANCE.getDefOptions());
        }
        play();
    }

    /** Drops the pictures and dots shown so far */
    protected void clearPages() {
        // Stops the pending advance first; play posts it again once the new pages are in.
        handler.removeCallbacks(next);
        ll_dot.removeAllViews();
        iv_dots.clear();
        imageViews.clear();
    }

    /** Adds a page with its dot and hands back the page's picture view to fill */
    protected ImageView addPage(boolean first) {
        ImageView dot = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels, 5 on each side, not dp.
        params.leftMargin = 5;
        params.rightMargin = 5;
        dot.setImageResource(first ? R.drawable.dot_focus : R.drawable.dot_blur);
        ll_dot.addView(dot, params);
        iv_dots.add(dot);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageViews.add(imageView);
        return imageView;
    }

    /** Shows the first page and starts moving on */
    protected void play() {
        // Must run after the pages are added, so that getCount and getItemPosition see the new
        // list.
        vp.getAdapter().notifyDataSetChanged();
        vp.setCurrentItem(0);
        handler.postDelayed(next, 4000);
    }

    public void stopPlay() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer only when there are pages. Removing first avoids a second pending
        // advance.
        if (!imageViews.isEmpty()) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, 4000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before detaching so the handler stops advancing a view that has left the
        // window.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

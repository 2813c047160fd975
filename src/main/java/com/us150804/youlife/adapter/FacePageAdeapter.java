/*
 * Serves prepared page views to a ViewPager by position. Pages are added to and removed from the
 * pager given to the constructor, not from the container argument.
 */
package com.us150804.youlife.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of the emoji picker: each page is one prepared grid view.
 */
public class FacePageAdeapter extends PagerAdapter {
    private List<View> lv;
    private ViewPager viewPager;

    public FacePageAdeapter(List<View> lv, ViewPager viewPager) {
        this.lv = lv;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return lv.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = lv.get(position);
        // A page that still has a parent is not added again, since adding a view that already has
        // a parent throws; it is returned as it is.
        if (page.getParent() == null) {
            viewPager.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page from the pager lets a later instantiateItem add the same view again.
        viewPager.removeView((View) object);
    }
}

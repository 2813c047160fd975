/*
 * Serves a ViewPager from a list of ready-made page views, each page's view also serving as the
 * key object for that page, so nothing is inflated here.
 */
package com.us150804.youlife.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The guide pages: one prepared view a page; the list may be filled after the adapter is set.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> pageData;

    public ViewPagerAdapter(ArrayList<View> pageData) {
        this.pageData = pageData;
    }

    @Override
    public int getCount() {
        // A null list shows zero pages rather than failing.
        return pageData == null ? 0 : pageData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pageData.get(position);
        // A page view still attached is returned without re-adding it, since adding a view that
        // already has a parent throws.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

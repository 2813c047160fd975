/*
 * Gives a FragmentPagerAdapter the caller's fragments, one page per entry. The pager keeps
 * fragments it has already created by position, so later changes to the list do not replace them.
 */
package com.us150804.youlife.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per lock: each page is the LockFragment built for that lock.
 */
public class LockPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public LockPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }
}

/*
 * Feeds a tabbed view pager from a fragment list and a parallel title array, both supplied at
 * construction and read by position.
 */
package com.us150804.youlife.home.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TabFragmentStateAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    public TabFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments, String[] titlelist) {
        super(fm);
        mFragments = fragments;
        mTitles = titlelist;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share the fragments' positions, but getCount uses only the list size, so the
        // array needs at least as many entries as the list.
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * The body is empty, so the base class's removal and state saving of pages that leave the
     * pager's window is skipped.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed after
     * notifyDataSetChanged, so all pages are rebuilt.
     */
    @Override
    public int getItemPosition(@NotNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}

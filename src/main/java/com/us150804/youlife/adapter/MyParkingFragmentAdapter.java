/*
 * Serves a list of fragments as the pages of a pager, one page per list entry, in list order, with
 * the FragmentManager handling their lifecycle.
 */
package com.us150804.youlife.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyParkingFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentslist;
    public MyParkingFragmentAdapter(FragmentManager fm,List<Fragment>fragmentslist){
        super(fm);
        this.fragmentslist=fragmentslist;
    }
    @Override
    public Fragment getItem(int position) {
        return fragmentslist.get(position);
    }
    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for one.
        return fragmentslist ==null?0:fragmentslist.size();
    }
}

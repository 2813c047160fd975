/*
 * Forwards a tapped service item from the fragment's service adapter to
 * IndexBannerClick.onServiceItemClick.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.index.mvp.model.entity.IndexServiceList;
import com.us150804.youlife.index.mvp.view.widget.IndexBannerClick;

class IndexServiceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final IndexFragment indexFragment;

    IndexServiceItemClickListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up in the fragment's serviceAdapter by position and cast, because the
        // adapter's getItem is untyped here.
        IndexServiceList indexServiceList = (IndexServiceList) indexFragment.serviceAdapter.getItem(position);
        new IndexBannerClick(indexFragment.getMainActivity()).onServiceItemClick(indexServiceList);
    }
}

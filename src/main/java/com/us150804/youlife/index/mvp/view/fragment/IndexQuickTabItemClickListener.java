/*
 * Clears the read flag for a tapped quick-function tile, then hands the displayed tiles and the
 * grouped lists to IndexBannerClick for navigation.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.index.mvp.view.widget.IndexBannerClick;

class IndexQuickTabItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final IndexFragment indexFragment;

    IndexQuickTabItemClickListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // readCount runs before navigation, so the tile's read flag is already false when the new
        // screen opens.
        indexFragment.readCount(indexFragment.quickTabAdapter.getData().get(position).getKey());
        new IndexBannerClick(indexFragment.getMainActivity()).onQuickTabItemClick(indexFragment.quickTabAdapter.getData(), indexFragment.indexQuickTabList, view, position);
    }


}

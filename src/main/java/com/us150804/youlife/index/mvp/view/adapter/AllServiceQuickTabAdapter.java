/*
 * Binds a list of quick-tab entries into a RecyclerView through BaseQuickAdapter, inflating one
 * row layout per entry and leaving all view setup to AllServiceQuickTabHolder.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.view.holder.AllServiceQuickTabHolder;

import java.util.List;

public class AllServiceQuickTabAdapter extends BaseQuickAdapter<IndexQuickTabListEntity.ListBean, AllServiceQuickTabHolder> {

    public AllServiceQuickTabAdapter(@Nullable List<IndexQuickTabListEntity.ListBean> data) {
        super(R.layout.index_allservice_quick_tab_item, data);
    }

    @Override
    protected void convert(AllServiceQuickTabHolder helper, IndexQuickTabListEntity.ListBean item) {
        // The holder gets the entry together with its current layout position, so any
        // position-dependent styling is decided inside the holder.
        helper.setData(item, helper.getLayoutPosition());
    }
}

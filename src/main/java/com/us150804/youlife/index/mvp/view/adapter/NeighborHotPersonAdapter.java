/*
 * Binds hot-person items by handing each HotPerson to NeighborHotUsersHolder, which fills the row
 * views itself.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.HotPerson;
import com.us150804.youlife.index.mvp.view.holder.NeighborHotUsersHolder;

/**
 * Description: 重要人物adapter
 */
public class NeighborHotPersonAdapter extends BaseQuickAdapter<HotPerson, NeighborHotUsersHolder> {

    public NeighborHotPersonAdapter() {
        super(R.layout.index_neighbor_hotuser_item);
    }

    @Override
    protected void convert(NeighborHotUsersHolder helper, HotPerson item) {
        // All view binding lives in the holder's setData.
        helper.setData(item);
    }
}

/*
 * Sectioned community list built the same way as the city list: headers and entries share one
 * entity type but use separate layouts, and CommunityViewHolder binds both, getting 0 for a header
 * and 1 for an entry.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.CommunitySectionEntity;
import com.us150804.youlife.index.mvp.view.holder.CommunityViewHolder;

/**
 * Function: 社区选择列表
 */

public class CommunityIndexAdapter extends BaseSectionQuickAdapter<CommunitySectionEntity, CommunityViewHolder> {

    public CommunityIndexAdapter() {
        // The entry layout is shared with CommunityCertifiedAdapter, and the list starts empty
        // because null data is passed.
        super(R.layout.adapter_index_community_select, R.layout.adapter_index_community_select_section, null);
    }

    @Override
    protected void convertHead(CommunityViewHolder helper, CommunitySectionEntity item) {
        helper.setData(0, item);
    }

    @Override
    protected void convert(CommunityViewHolder helper, CommunitySectionEntity item) {
        helper.setData(1, item);
    }
}

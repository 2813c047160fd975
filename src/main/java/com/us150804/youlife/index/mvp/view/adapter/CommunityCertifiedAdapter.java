/*
 * Binds a flat list of communities into rows of one layout and hands each entity to
 * CommunityCertifiedHolder, which does all the view work.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;
import com.us150804.youlife.index.mvp.view.holder.CommunityCertifiedHolder;

import java.util.List;

/**
 * Function: 社区选择列表
 */

public class CommunityCertifiedAdapter extends BaseQuickAdapter<CommunityEntity, CommunityCertifiedHolder> {
    public CommunityCertifiedAdapter(@Nullable List<CommunityEntity> data) {
        // The row layout is the same one CommunityIndexAdapter uses for its entries.
        super(R.layout.adapter_index_community_select, data);
    }

    @Override
    protected void convert(CommunityCertifiedHolder helper, CommunityEntity item) {
        helper.setData(item);
    }
}

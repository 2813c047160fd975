/*
 * Drives a sectioned city list: the base class chooses the header or item layout for each entry,
 * and CityViewHolder binds both kinds, receiving 0 for a section header and 1 for a city row.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.CitySectionEntity;
import com.us150804.youlife.index.mvp.view.holder.CityViewHolder;

/**
 * Function: 城市选择列表
 */

public class CitySelectAdapter extends BaseSectionQuickAdapter<CitySectionEntity, CityViewHolder> {

    public CitySelectAdapter() {
        // No data is passed in, so the list starts empty until the caller supplies entries.
        super(R.layout.adapter_index_city_select, R.layout.adapter_index_city_select_section, null);
    }

    @Override
    protected void convertHead(CityViewHolder helper, CitySectionEntity item) {
        helper.setData(0, item);
    }

    @Override
    protected void convert(CityViewHolder helper, CitySectionEntity item) {
        helper.setData(1, item);
    }
}

/*
 * Shows cities grouped under section headers. Header rows and city rows use separate layouts, but
 * both write into tvText: headers get the section's header string and city rows get the wrapped
 * item's area name.
 */
package com.us150804.youlife.watercard.mvp.view.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.watercard.mvp.model.entity.CitySection;

public class CityListAdapter extends BaseSectionQuickAdapter<CitySection, BaseViewHolder> {


    public CityListAdapter() {
        // The adapter is created with no data, so the list shows nothing until the host supplies
        // section data.
        super(R.layout.watercard_item_select_city_list, R.layout.watercard_item_select_city_section_list,  null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CitySection item) {
        helper.setText(R.id.tvText, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySection item) {
        helper.setText(R.id.tvText, item.t.getAreaName());
    }
}

/*
 * Shows communities grouped under section headers, reusing the city picker's row and header
 * layouts. Headers print the section's header string and rows print the wrapped item's community
 * name, both into the same tvText view.
 */
package com.us150804.youlife.watercard.mvp.view.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.watercard.mvp.model.entity.CommunitySection;

public class CommunityListAdapter extends BaseSectionQuickAdapter<CommunitySection, BaseViewHolder> {


    public CommunityListAdapter() {
        // The adapter starts with no data; rows appear only after the host supplies the section
        // list.
        super(R.layout.watercard_item_select_city_list, R.layout.watercard_item_select_city_section_list,  null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CommunitySection item) {
        helper.setText(R.id.tvText, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunitySection item) {
        helper.setText(R.id.tvText, item.t.getCommunityName());
    }
}

/*
 * Lists water card communities one row each, labeled by vendor name. Taps on the row's view-device
 * button go to the adapter's child-click listener, which the host registers to react to that
 * button.
 */
package com.us150804.youlife.watercard.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardCommunity;

public class SelectWaterCardListAdapter extends BaseQuickAdapter<WaterCardCommunity, BaseViewHolder> {


    public SelectWaterCardListAdapter() {
        super(R.layout.watercard_item_selectwatercard_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterCardCommunity item) {
        helper.setText(R.id.tvCompany, item.getHomeVendorName());
        helper.addOnClickListener(R.id.tvViewDevice);
    }
}

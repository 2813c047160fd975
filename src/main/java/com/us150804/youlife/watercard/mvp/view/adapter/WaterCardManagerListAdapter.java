/*
 * Builds each row of the water card list from a WaterCard: community name, remaining balance, and
 * a card-type label, with the recharge and share buttons shown or hidden according to card status.
 */
package com.us150804.youlife.watercard.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;

public class WaterCardManagerListAdapter extends BaseQuickAdapter<WaterCard, BaseViewHolder> {


    public WaterCardManagerListAdapter() {
        super(R.layout.watercard_item_watercardmanager_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterCard item) {
        helper.setText(R.id.tvCommunityName, item.getCommunityName());
        helper.setText(R.id.tvBalance, String.valueOf(item.getResidueMoney()));
        // Status 1 is labeled main card and hides recharge and share; any other value is labeled
        // sub card and shows both. Visibility is set in both branches because recycled rows keep
        // the previous row's state.
        if (item.getCardStatus() == 1) {
            helper.setText(R.id.tvCardType, "主卡");
            helper.setGone(R.id.tvReCharge, true);
            helper.setGone(R.id.tvShare, true);
        } else {
            helper.setText(R.id.tvCardType, "副卡");
            helper.setGone(R.id.tvReCharge, false);
            helper.setGone(R.id.tvShare, false);
        }
        helper.addOnClickListener(R.id.tvReCharge).addOnClickListener(R.id.tvShare).addOnClickListener(R.id.tvViewDevice);
    }
}

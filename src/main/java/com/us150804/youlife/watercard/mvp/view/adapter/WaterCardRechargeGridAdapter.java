/*
 * Shows recharge amount options in a grid, each cell giving the pay amount and its bonus amount.
 * The adapter tracks one selected position and marks that cell's view as selected.
 */
package com.us150804.youlife.watercard.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeMoney;

public class WaterCardRechargeGridAdapter extends BaseQuickAdapter<RechargeMoney, BaseViewHolder> {


    /**
     * Adapter position of the chosen cell; it starts at 0, so the first option is preselected.
     */
    private int select=0;

    public WaterCardRechargeGridAdapter() {
        super(R.layout.watercard_item_watercardrecharge_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeMoney item) {
        helper.setText(R.id.tvMoney, String.format("%s元", item.getPayLimit()));
        helper.setText(R.id.tvGiftMoney, String.format("赠%s元", item.getPresentedLimit()));
        helper.itemView.setSelected(helper.getAdapterPosition() == select);
    }

    public void setSelect(int select) {
        this.select = select;
        // Rebinds every cell so that the old selection clears and the new one shows as selected.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }

}

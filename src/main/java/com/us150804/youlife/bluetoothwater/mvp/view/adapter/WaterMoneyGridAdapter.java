/*
 * Grid adapter for money amounts that shows each string followed by 元 and highlights one row,
 * which setSelect chooses and getSelect reads back.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;

public class WaterMoneyGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the highlighted row; the first row is highlighted until this changes.
     */
    private int select=0;

    public WaterMoneyGridAdapter() {
        super(R.layout.bluetoothwater_item_watermoney_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvMoney,item+"元");
        helper.getView(R.id.tvMoney).setSelected(helper.getAdapterPosition()==select);
    }

    public void setSelect(int select) {
        this.select = select;
        // Rebinds every row so that the previous highlight is cleared.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }
}

/*
 * Lists UnitKey entries as rows showing the unit name, and highlights one row. The selected
 * position starts at 0 and marks that row's name view as selected and shows its check icon, and
 * setSelect moves the mark and redraws.
 */
package com.us150804.youlife.shakepass.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.entity.UnitKey;

public class ShakePassDeviceListAdapter extends BaseQuickAdapter<UnitKey, BaseViewHolder> {
    public ShakePassDeviceListAdapter() {
        super(R.layout.shakepass_item_select_device_list);
    }

    private int select = 0;

    @Override
    protected void convert(BaseViewHolder helper, UnitKey item) {
        helper.setText(R.id.tvName, item.getUnitName());
        helper.getView(R.id.tvName).setSelected(helper.getAdapterPosition() == select);
        helper.setVisible(R.id.ivSelect, helper.getAdapterPosition() == select);
    }

    public void setSelect(int select) {
        this.select = select;
        // Every visible row is rebound, so both the old and the new selected row update their
        // state.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }
}

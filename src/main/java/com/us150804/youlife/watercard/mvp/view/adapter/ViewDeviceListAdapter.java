/*
 * Shows a plain list of strings, one per row, copying each string unchanged into the row's tvText
 * view; this adapter registers no click handling.
 */
package com.us150804.youlife.watercard.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;

public class ViewDeviceListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ViewDeviceListAdapter() {
        super(R.layout.watercard_item_viewdevice_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvText, item);
    }
}

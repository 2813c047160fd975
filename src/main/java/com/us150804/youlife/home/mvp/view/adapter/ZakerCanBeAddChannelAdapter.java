/*
 * Lists strings one per row: the constructor's list becomes the adapter data, and convert writes
 * each string unchanged into the row's single text view.
 */
package com.us150804.youlife.home.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;

import java.util.List;

public class ZakerCanBeAddChannelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZakerCanBeAddChannelAdapter(List<String> data) {
        super(R.layout.zaker_canbeaddchannel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvZakerCanBeAddChannelItem,item);
    }

}

/*
 * Renders each CardShare as one row: owner, phone and share time fill a single text view on three
 * lines, and the delete button sends its taps to the adapter's host.
 */
package com.us150804.youlife.watercard.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.watercard.mvp.model.entity.CardShare;

public class CardShareListAdapter extends BaseQuickAdapter<CardShare, BaseViewHolder> {


    public CardShareListAdapter() {
        super(R.layout.watercard_item_cardshare_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardShare item) {
        helper.setText(R.id.tvDetail, "共享人：" + item.getSubCardOwner() + "\n" + "共享电话：" + item.getSubCardPhone() + "\n" + "共享时间：" + item.getTimes());
        // Delete taps reach the child-click listener the host registers on this adapter, not the
        // row's item-click listener.
        helper.addOnClickListener(R.id.tvDelShare);
    }
}

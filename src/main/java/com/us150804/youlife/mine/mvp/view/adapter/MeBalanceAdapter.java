/*
 * Binds each balance record to a row of the index_adapter_me_balance layout, showing its title,
 * money text and time string exactly as the entity supplies them, with no formatting here.
 */
package com.us150804.youlife.mine.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;

/**
 * describe : 余额
 */
public class MeBalanceAdapter extends BaseQuickAdapter<MeBalanceListEntity, BaseViewHolder> {


    public MeBalanceAdapter() {
        super(R.layout.index_adapter_me_balance);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBalanceListEntity item) {
        helper.setText(R.id.tvBalanceName,item.getTitle());
        helper.setText(R.id.tvBalanceCount,item.getMoneyStr());
        helper.setText(R.id.tvBalanceDate,item.getSystime());
    }
}

/*
 * Renders each RechargeRecord as one four-line text block: payment method, amount paid, bonus
 * amount and creation time, with both amounts followed by the yuan unit 元.
 */
package com.us150804.youlife.watercard.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeRecord;

public class RechargeRecordListAdapter extends BaseQuickAdapter<RechargeRecord, BaseViewHolder> {


    public RechargeRecordListAdapter() {
        super(R.layout.watercard_item_rechargerecord_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecord item) {
        String payName=item.getPayName();
        String rechargeMoney=item.getRechargeMoney()+"元";
        String presentedMoney=item.getPresentedMoney()+"元";
        String times=item.getCreateTime();
        // Fields are joined with newline characters into a single string, so tvDetail must be able
        // to show several lines or the later fields will be cut off.
        helper.setText(R.id.tvDetail, "充值方式："+payName+"\n"+"支付金额："+rechargeMoney+"\n"+"赠送金额："+presentedMoney+"\n"+"充值时间："+times);
    }
}

/*
 * Binds each paid charge item into a paid_fee_item row, putting a signed amount on the right of an
 * ItemTextNext view and the item's creation time on the left.
 */
package com.us150804.youlife.propertypay.mvp.view.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.ItemTextNext;
import com.us150804.youlife.propertypay.mvp.model.entity.ChargeItemListEntity;

import java.util.List;

/**
* 已缴费
**/
public class PaidFeeAdapter extends BaseQuickAdapter<ChargeItemListEntity, BaseViewHolder> {
    public PaidFeeAdapter(@Nullable List<ChargeItemListEntity> data) {
        super(R.layout.paid_fee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeItemListEntity item) {
        ItemTextNext itmMoney = helper.getView(R.id.itmMoney);
        String money = String.valueOf(item.getReceiptFee());
        // An amount whose string form is exactly "0.0" is shown bare; any other, such as 12.5,
        // becomes "-12.5元" with a leading minus and unit.
        if ("0.0".equals(money)) {
            itmMoney.setTextRight(money);
        } else {
            itmMoney.setTextRight("-" + money + "元");
        }
        itmMoney.setTextLeft(String.valueOf(item.getCreattime()));
    }
}

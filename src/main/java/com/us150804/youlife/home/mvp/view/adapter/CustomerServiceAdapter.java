/*
 * Binds each customer-service record to one row of a list: the no-argument constructor fixes the
 * row layout, and convert copies the record's property name, name and telephone into the row's
 * three text views.
 */
package com.us150804.youlife.home.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.home.mvp.model.entity.CustomerServiceEntity;

public class CustomerServiceAdapter extends BaseQuickAdapter<CustomerServiceEntity, BaseViewHolder> {

    public CustomerServiceAdapter() {
        super(R.layout.home_item_customerservice);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceEntity item) {
        helper
                .setText(R.id.tvCustomerServiceItemProperty, item.getPropertyname())
                .setText(R.id.tvCustomerServiceItemName, item.getName())
                .setText(R.id.tvCustomerServiceItemPhone, item.getTelephone())
        ;
    }
}

/*
 * Binds each shared parking reservation record to one row of the share_order_item layout. The
 * quick-adapter base class calls convert once for each row it shows, passing that row's bean. Each
 * text view gets a fixed label prefix followed by the matching field of the bean.
 */
package com.us150804.youlife.shareparking.mvp.view.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.shareparking.mvp.model.entity.ShareOrderEntity;

import java.util.List;
import java.util.Locale;

public class ShareOrderAdapter extends BaseQuickAdapter<ShareOrderEntity.PublishinfoBean, BaseViewHolder> {


    public ShareOrderAdapter(@Nullable List<ShareOrderEntity.PublishinfoBean> data) {
        super(R.layout.share_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareOrderEntity.PublishinfoBean publishinfoBean) {
        helper.setText(R.id.tvPeople, "预约人：" + publishinfoBean.getAppointments());
        helper.setText(R.id.tvPhone, "联系电话：" + publishinfoBean.getAppointmentPhone());
        helper.setText(R.id.tvCarNum, "预约车牌：" + publishinfoBean.getCard());
        helper.setText(R.id.tvDate, "预约日期：" + publishinfoBean.getDate());
        helper.setText(R.id.tvTime, "预约时间：" + publishinfoBean.getStarttime() + "-" + publishinfoBean.getEndtime());
        // Locale.CHINA keeps the decimal separator as a point, and %.2f rounds to two places, so a
        // price of 12.5 is shown as 12.50 followed by the currency character.
        helper.setText(R.id.tvPrice, String.format(Locale.CHINA, "预约金额：%.2f元", Double.valueOf(publishinfoBean.getPrices())));
        // Only a flag of exactly 1 shows the arrived text; 0 or any other value falls through to
        // the pending text.
        if (publishinfoBean.getSynchamountflag() == 1) {
            helper.setText(R.id.tvStatus, "收益已到账");
        } else {
            helper.setText(R.id.tvStatus, "待生效后后收益到账");
        }
    }
}

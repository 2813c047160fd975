/*
 * Binds payment-record entries into property_pay_item rows showing the fee name, either an
 * offline-payment label or the receipt amount, a masked community and room, a billing period and
 * the payment date. Community and room are cut to their last characters behind an asterisk, and
 * the period drops the end year when it matches the start year.
 */
package com.us150804.youlife.propertypay.mvp.view.activity.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.app.entity.StringUtil;
import com.us150804.youlife.propertypay.mvp.model.entity.PaymentRecordsEntity;

import java.util.List;

/*
*
* 缴费记录
* */
public class PaymentRecordsAdapter extends BaseQuickAdapter<PaymentRecordsEntity, BaseViewHolder> {
    public PaymentRecordsAdapter(@Nullable List<PaymentRecordsEntity> data) {
        super(R.layout.property_pay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecordsEntity item) {
        helper.setText(R.id.tvFeeName, item.getChargeItemName());
        // Only an isUnderLine value of exactly 1 swaps the amount for the offline label in the
        // first colour; any other value shows the receipt fee in the second colour.
        if (item.getIsUnderLine() == 1) {
            helper.setText(R.id.tvFee, "线下缴费");
            helper.setTextColor(R.id.tvFee, Color.parseColor("#FF5E5C5D"));
        } else {
            helper.setText(R.id.tvFee, item.getReceiptFee());
            helper.setTextColor(R.id.tvFee, Color.parseColor("#fff46879"));
        }


        String communityName = item.getCommunityName();
        // Names longer than four characters keep only their last four, so "ABCDEFG" becomes
        // "*DEFG"; shorter or null names pass through unchanged.
        if (communityName != null && communityName.length() > 4) {
            communityName = "*" + communityName.substring(communityName.length() - 4, communityName.length());
        }
        String houseRoom = item.getHouseRoom();
        // Rooms need more than five characters to be masked here, so exactly five is left alone,
        // unlike the unpaid list; if substringByte throws, the full original room is restored.
        if (houseRoom != null && houseRoom.length() > 5) {
            try {
                houseRoom = "*" + StringUtil.substringByte(houseRoom, houseRoom.length() - 4, houseRoom.length() + 1);
            } catch (Exception error) {
                error.printStackTrace();
                houseRoom = item.getHouseRoom();
            }

        }
        helper.setText(R.id.tvCommunity, communityName + "|" + houseRoom);

        String beginTime = item.getBeginTime();
        String beginYear = "";
        if (beginTime != null) {
            beginTime = beginTime.replaceAll("-", ".");
            if (beginTime.length() > 4) {
                beginYear = beginTime.substring(0, 4);
            }
        }
        String endTime = item.getEndTime();
        String endYear = "";
        if (endTime != null) {
            endTime = endTime.replaceAll("-", ".");
            if (endTime.length() > 4) {
                endYear = endTime.substring(0, 4);
            }
        }
        String endString = "";
        // Example: 2019-01-01 to 2019-12-31 becomes "2019.01.01～12.31", since the end loses its
        // year and the dot after it; across different years the full end date is kept.
        if (beginYear.equals(endYear)) {
            if (endTime != null) {
                endString = endTime.substring(endYear.length() + 1, endTime.length());
            }
        } else {
            if (endTime != null) {
                endString = endTime.substring(0, endTime.length());
            }
        }
        helper.setText(R.id.tvTime, beginTime + "～" + endString);

        String payTime = item.getCreateTime();
        if (payTime != null) {
            payTime = payTime.replaceAll("-", ".");
            //取前10位
            payTime = payTime.substring(0, 10);
        }
        helper.setText(R.id.tvEndTime, "缴费日期:" + payTime);
    }

}

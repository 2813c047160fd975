/*
 * Binds unpaid bill entries into the same property_pay_item layout as the payment records, showing
 * fee name, total fee, a masked community and room, a billing period and a payment deadline.
 * Masking and period formatting follow the same steps as the record list, except that the deadline
 * is only re-dotted, not cut to ten characters.
 */
package com.us150804.youlife.propertypay.mvp.view.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.app.entity.StringUtil;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayEntity;

import java.util.List;

/*
*
* 未缴费列表
* */
public class PropertyPayAdapter extends BaseQuickAdapter<PropertyPayEntity, BaseViewHolder> {
    public PropertyPayAdapter(@Nullable List<PropertyPayEntity> data) {
        super(R.layout.property_pay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyPayEntity item) {
        helper.setText(R.id.tvFeeName, item.getChargeItemName());
        // The total due is shown exactly as returned, with no unit added and no offline-payment
        // case.
        helper.setText(R.id.tvFee, item.getTotalFee());





        String communityName = item.getCommunityName();
        if (communityName != null && communityName.length() > 4) {
            communityName = "*" + communityName.substring(communityName.length() - 4, communityName.length());
        }
        String houseRoom = item.getHouseRoom();
        // Here a room of exactly five characters is already masked; the range passed to
        // substringByte starts four before the end, and any exception from it restores the
        // unmasked room.
        if (houseRoom != null && houseRoom.length() >= 5) {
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
        // When both dates are null or too short, both years stay empty and therefore equal, so
        // this branch is taken as well.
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

        // Dashes become dots, so a 2019-06-30 deadline shows as 2019.06.30 after the label.
        String payTime = item.getPaymentCloseDate();
        if (payTime != null) {
            payTime = payTime.replaceAll("-", ".");
        }
        helper.setText(R.id.tvEndTime, "截止日期:" + payTime);

    }

}

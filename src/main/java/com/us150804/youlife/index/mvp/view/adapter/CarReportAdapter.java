/*
 * Renders one reported vehicle per row: plate, colour and brand text, then a status block chosen
 * by the numeric check state. It also registers child click targets, which the owning code handles
 * through the adapter's child-click listener.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.CarReport;

public class CarReportAdapter extends BaseQuickAdapter<CarReport, BaseViewHolder> {
    public CarReportAdapter() {
        super(R.layout.index_item_car_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarReport item) {
        helper.setText(R.id.tvCarPlate, item.getNumber());
        helper.setText(R.id.tvCarColor, item.getColor());
        helper.setText(R.id.tvCarBrand, item.getBrand());
        // State 0 shows a grey pending label with the disabled delete icon, 1 shows the parking
        // name in green with the usable icon, and 2 hides the parking line and shows the
        // report-again button with an orange rejected label; any other value leaves the row's
        // views as they were last bound.
        switch (item.getCheckState()) {
            case 0:
                // In this library setGone(id, true) makes the view visible and false hides it, so
                // here the placeholder text is shown and the report-again button is hidden.
                helper.setText(R.id.tvCarParking, "---");
                helper.setGone(R.id.tvCarParking, true);
                helper.setGone(R.id.tvReportAgain, false);
                helper.setText(R.id.tvStatus, "待审核");
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#999999"));
                helper.setImageResource(R.id.ivDelete, R.mipmap.index_icon_car_report_delete_disable);
                break;
            case 1:
                helper.setText(R.id.tvCarParking, item.getParkingName());
                helper.setGone(R.id.tvCarParking, true);
                helper.setGone(R.id.tvReportAgain, false);
                helper.setText(R.id.tvStatus, "可通行");
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#3CC128"));
                helper.setImageResource(R.id.ivDelete, R.mipmap.index_icon_car_report_delete_usable);
                break;
            case 2:
                helper.setGone(R.id.tvCarParking, false);
                helper.setGone(R.id.tvReportAgain, true);
                helper.setText(R.id.tvStatus, "已驳回");
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#EB5D30"));
                helper.setImageResource(R.id.ivDelete, R.mipmap.index_icon_car_report_delete_usable);
                break;
        }
        // All three targets get listeners on every bind whatever the state; the handler in
        // CarReportGroupAdapter ignores delete on pending rows and ignores status taps unless the
        // row is rejected.
        helper.addOnClickListener(R.id.ivDelete).addOnClickListener(R.id.tvReportAgain).addOnClickListener(R.id.tvStatus);
    }
}

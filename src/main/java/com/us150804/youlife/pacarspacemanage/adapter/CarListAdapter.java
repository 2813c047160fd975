/*
 * Renders CarNumEntity rows with the fixed item_carspacemanager_car layout. convert always shows
 * the in-storage label and hides tvStatus, then uses isInLib to choose the label's colour and text
 * and which actions appear. A stored car hides the edit/delete bar but shows the timed-lock
 * button. An unstored car hides the timed-lock button and shows the edit/delete bar unless
 * limitapp equals LimitAppEnum.LIMIT's value. setLimit stores that flag and rebinds every visible
 * row.
 */
package com.us150804.youlife.pacarspacemanage.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.pacarspacemanage.entity.CarNumEntity;
import com.us150804.youlife.pacarspacemanage.entity.LimitAppEnum;

public class CarListAdapter extends BaseQuickAdapter<CarNumEntity, BaseViewHolder> {
    /**
     * Starts at 0 and is compared with LimitAppEnum.LIMIT.getValue() only for cars that are not in
     * storage.
     */
    private int limitapp=0;
    public CarListAdapter() {
        super(R.layout.item_carspacemanager_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarNumEntity item) {
        //车辆列表
        helper.setText(R.id.tvCarNumber, item.getCarNo());
        // Fetched once so that both branches can recolour and relabel the same label view.
        TextView textView = helper.getView(R.id.tvInLib);
        if (item.isInLib()) {
            //已入库
            helper.setGone(R.id.tvInLib, true);
            helper.setGone(R.id.tvStatus, false);
            helper.setGone(R.id.tvTimerLockCar, true);
            helper.setGone(R.id.llUpdateOrDelete, false);

            textView.setTextColor(Color.parseColor("#3276C4"));
            textView.setText("已入库");
        } else {
            //未入库
            helper.setGone(R.id.tvInLib, true);
            helper.setGone(R.id.tvStatus, false);
            helper.setGone(R.id.tvTimerLockCar, false);
            // When the flag matches LIMIT, editing and deleting are hidden even for a car that is
            // not in storage.
            if(limitapp== LimitAppEnum.LIMIT.getValue()){
                helper.setGone(R.id.llUpdateOrDelete, false);
            }else {
                helper.setGone(R.id.llUpdateOrDelete, true);
            }

            textView.setTextColor(Color.parseColor("#909090"));
            textView.setText("未入库");
        }
        // All three targets are registered on every row, including hidden ones, and the
        // child-click listener dispatches on their view ids.
        helper.addOnClickListener(R.id.tvTimerLockCar)
                .addOnClickListener(R.id.tvUpdate)
                .addOnClickListener(R.id.tvDelete);


    }

    /**
     * notifyDataSetChanged is needed because rows that are already bound only pick up the new flag
     * when convert runs again.
     */
    public void setLimit(int limitapp) {
        this.limitapp = limitapp;
        notifyDataSetChanged();
    }

}

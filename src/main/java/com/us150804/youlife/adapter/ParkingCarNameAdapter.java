/*
 * Binds each car entry to a list row. A shared flag set through setLimitapp decides whether the
 * delete icon shows, and the entry's init flag toggles a marker image. The plate and remarks fill
 * two text views, and taps on the icon and the row go to the host's child-click listener.
 */
package com.us150804.youlife.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.entity.Carname;

public class ParkingCarNameAdapter extends BaseQuickAdapter<Carname, BaseViewHolder> {

    /**
     * Zero keeps the delete icon visible and any other value removes it from layout; the field
     * starts at zero.
     */
    private int limitapp;

    public ParkingCarNameAdapter() {
        super(R.layout.listview_item_parkingcarname);
    }

    @Override
    protected void convert(BaseViewHolder helper, Carname item) {

        if (limitapp == 0) {
            helper.setGone(R.id.Parking_CarName_Img_CarDelete, true);
        } else {
            helper.setGone(R.id.Parking_CarName_Img_CarDelete, false);
        }

        try {
            if (item.getIsinit() == 0) {
                helper.setVisible(R.id.Parking_CarName_Img_Init, false);
            } else {
                helper.setVisible(R.id.Parking_CarName_Img_Init, true);
            }
        } catch (Exception e) {

        }
        helper.setText(R.id.Parking_CarName_Txt_CarName, item.getCard());
        helper.setText(R.id.Parking_CarName_Txt_CarDetail, item.getRemarks());


        helper.addOnClickListener(R.id.Parking_CarName_Img_CarDelete)
                .addOnClickListener(R.id.Parking_CarName_LL_CarName);
    }


    /**
     * Rebinds every row so the new flag also applies to rows already on screen.
     */
    public void setLimitapp(int limitapp) {
        this.limitapp = limitapp;
        notifyDataSetChanged();
    }
}

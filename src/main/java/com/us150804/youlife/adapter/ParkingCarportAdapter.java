/*
 * Binds each parking space to a grid cell, picking text, colors and images from the space's
 * occupancy and lock state. An occupied space shows its plate and a lock toggle image, green when
 * unlocked and red when locked. An empty space shows a fixed gray placeholder. Only the lock image
 * reports taps, through the adapter's child-click listener.
 */
package com.us150804.youlife.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.entity.Carport;

public class ParkingCarportAdapter extends BaseQuickAdapter<Carport, BaseViewHolder> {

    public ParkingCarportAdapter() {
        super(R.layout.gridview_item_parking);
    }

    @Override
    protected void convert(BaseViewHolder helper, Carport item) {
        helper.setText(R.id.Parking_GV_Item_Txt_CarportName, item.getName());
        // Any positive state counts as occupied, and zero or negative is treated as empty. Each
        // branch sets the text, text color and all three images because cells are recycled and
        // would otherwise keep the previous space's look.
        if (item.getState() > 0) {

            helper.setText(R.id.Parking_GV_Item_Txt_CarName, item.getCard());
            helper.setVisible(R.id.Parking_GV_Item_Img_IsLock, true);

            // For example, state 1 with islock 0 gives green plate text and the unlocked icon,
            // while any nonzero islock gives red text and the lock icon.
            if (item.getIslock() == 0) {
                helper.setTextColor(R.id.Parking_GV_Item_Txt_CarName, mContext.getResources().getColor(R.color.green));
                helper.setImageResource(R.id.Parking_GV_Item_Img_CarCard, R.drawable.parking_img_car_card_green);
                helper.setImageResource(R.id.Parking_GV_Item_Img_CarColor, R.drawable.parking_img_car_green);
                helper.setImageResource(R.id.Parking_GV_Item_Img_IsLock, R.drawable.parking_img_nolock);
            } else {
                helper.setTextColor(R.id.Parking_GV_Item_Txt_CarName, mContext.getResources().getColor(R.color.red_shallow));
                helper.setImageResource(R.id.Parking_GV_Item_Img_CarCard, R.drawable.parking_img_car_card_red);
                helper.setImageResource(R.id.Parking_GV_Item_Img_CarColor, R.drawable.parking_img_car_red);
                helper.setImageResource(R.id.Parking_GV_Item_Img_IsLock, R.drawable.parking_img_lock);
            }
        } else {
            helper.setText(R.id.Parking_GV_Item_Txt_CarName, "空");
            // setVisible(false) makes the lock image invisible but keeps its space, so the cell
            // layout does not shift between empty and occupied spaces.
            helper.setVisible(R.id.Parking_GV_Item_Img_IsLock, false);
            helper.setTextColor(R.id.Parking_GV_Item_Txt_CarName, mContext.getResources().getColor(R.color.text_gray));
            helper.setImageResource(R.id.Parking_GV_Item_Img_CarCard, R.drawable.parking_img_car_card_gray);
            helper.setImageResource(R.id.Parking_GV_Item_Img_CarColor, R.drawable.parking_img_car_null);
            helper.setImageResource(R.id.Parking_GV_Item_Img_IsLock, R.drawable.parking_img_car_green);
        }


        helper.addOnClickListener(R.id.Parking_GV_Item_Img_IsLock);


    }


}

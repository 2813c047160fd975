/*
 * Binds each car entry to a detail-list row whose controls depend on whether the car is stored in
 * a space. A shared flag set through setLimitapp gates the delete icon, and for unstored cars it
 * also gates the edit and delete containers. Stored cars show a lock container instead, colored
 * and labeled by their timed-lock state. Taps on the lock, edit and delete containers go to the
 * host's child-click listener.
 */
package com.us150804.youlife.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.entity.Carname;

public class ParkingDetailCarNameAdapter extends BaseQuickAdapter<Carname, BaseViewHolder> {

    /**
     * Zero shows the delete icon and, for unstored cars, the edit and delete containers; any other
     * value removes them.
     */
    private int limitapp;

    public ParkingDetailCarNameAdapter() {
        super(R.layout.listview_item_parkingdetailcarname);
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

        // If reading position or lockstate throws, the remaining changes in this block are skipped
        // and the recycled row keeps what it showed before.
        try {
            // Position 0 removes the lock container and lets limitapp decide the edit and delete
            // containers. Any other position removes edit and delete regardless of limitapp and
            // shows the lock container.
            if (item.getPosition() == 0) {
                helper.setText(R.id.Parking_CarName_Txt_NoCarDelete, "未入库");
                helper.setGone(R.id.Parking_CarName_LL_Lock, false);
                if (limitapp == 0) {
                    helper.setGone(R.id.Parking_CarName_LL_XiuGai, true);
                    helper.setGone(R.id.Parking_CarName_LL_ShanChu, true);
                } else {
                    helper.setGone(R.id.Parking_CarName_LL_XiuGai, false);
                    helper.setGone(R.id.Parking_CarName_LL_ShanChu, false);
                }

            } else {
                helper.setGone(R.id.Parking_CarName_LL_Lock, true);
                helper.setGone(R.id.Parking_CarName_LL_XiuGai, false);
                helper.setGone(R.id.Parking_CarName_LL_ShanChu, false);
                helper.setText(R.id.Parking_CarName_Txt_NoCarDelete, "已入库");

                // For example, lockstate 0 gives an orange lock container with the first label,
                // and any other value gives gray with the second.
                if (item.getLockstate() == 0) {
                    helper.setBackgroundRes(R.id.Parking_CarName_LL_Lock, R.color.text_orange);
                    helper.setText(R.id.Parking_CarName_Txt_Lock, "定时锁车");
                } else {
                    helper.setBackgroundRes(R.id.Parking_CarName_LL_Lock, R.color.text_gray);
                    helper.setText(R.id.Parking_CarName_Txt_Lock, "关闭定时");
                }

            }
        } catch (Exception e) {

        }

        helper.setText(R.id.Parking_CarName_Txt_CarName, item.getCard());
        helper.addOnClickListener(R.id.Parking_CarName_LL_Lock)
                .addOnClickListener(R.id.Parking_CarName_LL_ShanChu)
                .addOnClickListener(R.id.Parking_CarName_LL_XiuGai);
    }

    public void setLimitapp(int limitapp) {
        this.limitapp = limitapp;
        notifyDataSetChanged();
    }
}

/*
 * Dismisses the red packet dialog. When the state given at construction is not 0, it then opens
 * Red_PacketDetail for the post's red packet.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * 新邻里  公共详情界面
 **/
class CommonDetailHongBaoCheckClickListener implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        // The dialog closes on every click, including state 0, where nothing else happens.
        dialog.dismiss();
        if (state != 0) {

            Intent toRed = new Intent(neighDetail, Red_PacketDetail.class);
            String redid = "";
            try {
                redid = neighDetail.common_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If "redid" could not be read, the empty string is still sent.
            toRed.putExtra("redid", redid);
            neighDetail.startActAnim(toRed);
        }
    }

    final Neigh_CommonDetail neighDetail;
    final Dialog dialog;
    final int state;

    CommonDetailHongBaoCheckClickListener(Neigh_CommonDetail detail, Dialog dialog, int state) {
        this.neighDetail = detail;
        this.dialog = dialog;
        this.state = state;
    }
}

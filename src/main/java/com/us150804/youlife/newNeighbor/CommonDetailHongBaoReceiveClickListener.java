/*
 * Dismisses the red packet dialog. When the state given at construction is 0, it asks the
 * presenter to receive the post's red packet, passing the current network type.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.view.View;

import com.us150804.youlife.utils.NetTypeUtils;

/**
 * 新邻里  公共详情界面
 **/
class CommonDetailHongBaoReceiveClickListener implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        // The dialog closes before the state check, so it closes for every state.
        dialog.dismiss();
        String redid = "";
        try {
            redid = neighDetail.common_list.get("redid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If "redid" could not be read, the request still carries the empty string.
        if (state == 0) {
            String NetType = NetTypeUtils.GetNetworkType(neighDetail);
            neighDetail.newNeighborPresent_li.receivered(redid, NetType);
        }
    }

    final Neigh_CommonDetail neighDetail;
    final Dialog dialog;
    final int state;

    CommonDetailHongBaoReceiveClickListener(Neigh_CommonDetail detail, Dialog dialog, int state) {
        this.neighDetail = detail;
        this.dialog = dialog;
        this.state = state;
    }
}

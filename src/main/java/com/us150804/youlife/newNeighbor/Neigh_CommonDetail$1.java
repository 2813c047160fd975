package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;

/**
 * 新邻里  公共详情界面
 **/
class Neigh_CommonDetail$1 implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        // 244: Closing the alert dialog is this click's only effect; nothing is sent or started.
        String userid = "";
        // 271: The dialog closes before the share dialog opens, using model id "4" and both flags
        // false.
        try {
            userid = neighDetail.common_list.get("userid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userid != null && !userid.equals("")) {
            Intent intent = new Intent();
            intent.setClass(neighDetail, PersonalPageActivity.class);
            intent.putExtra("userid", userid);
            neighDetail.startActAnim(intent);
        }
    }

    final Neigh_CommonDetail neighDetail;

    Neigh_CommonDetail$1(Neigh_CommonDetail detail) {
        this.neighDetail = detail;
    }
}

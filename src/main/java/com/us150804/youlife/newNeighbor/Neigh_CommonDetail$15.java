package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.view.View;

/**
 * 新邻里  公共详情界面
 **/
class Neigh_CommonDetail$15 implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }

    final Neigh_CommonDetail neighDetail;
    final Dialog dialog;

    Neigh_CommonDetail$15(Neigh_CommonDetail detail, Dialog dialog) {
        this.neighDetail = detail;
        this.dialog = dialog;
    }
}

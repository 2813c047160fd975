/*
 * Sends a report with reason code 1 for the owner's post. It closes the report sheet first, then
 * calls reportPost on the activity's Me_PresentersLi with empty text and the current network type.
 * It is bound to btn_xjsf.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.view.View;

import com.us150804.youlife.utils.NetTypeUtils;

class ReportOption1ClickListener implements View.OnClickListener {

    final ReportOrDeleteClickListener owner;
    final AlertDialog dialog;

    ReportOption1ClickListener(ReportOrDeleteClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    /*帖子详情页，举报选项监听*/
    @Override
    public void onClick(View v) {
        dialog.dismiss();

        String type = NetTypeUtils.GetNetworkType(owner.activity);

        owner.activity.me_presentersLi.reportPost(owner.postId, 1, "", type);
    }
}

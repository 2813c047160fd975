/*
 * Handles the confirm button of the delete dialog. It closes the dialog, asks the activity's
 * Me_PresentersLi to delete the owner's postId, then requests an integral update with code "21".
 * The activity is passed to GetIntegralPresenter twice.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.view.View;

import com.us150804.youlife.presenters.GetIntegralPresenter;
import com.us150804.youlife.utils.NetTypeUtils;

class DeleteConfirmClickListener implements View.OnClickListener {

    final ReportOrDeleteClickListener owner;
    final Dialog dialog;

    DeleteConfirmClickListener(ReportOrDeleteClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();


        String type = NetTypeUtils.GetNetworkType(owner.activity);

        owner.activity.me_presentersLi.deletePost(owner.postId, type);

        new GetIntegralPresenter(owner.activity, owner.activity).getUserUpdataIntegral("21",
                "删除帖子");
    }
}

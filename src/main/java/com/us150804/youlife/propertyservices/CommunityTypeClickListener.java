/*
 * Fills the shared choice dialog with the community facility types and shows it, passing the
 * current type text to the adapter first.
 */
package com.us150804.youlife.propertyservices;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class CommunityTypeClickListener implements View.OnClickListener {
    private final RejectMaintainActivity activity;

    CommunityTypeClickListener(RejectMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing isAddress, together with isCommunity, routes the tapped row into the community
        // type field.
        activity.isAddress = false;
        // With no types loaded, the dialog is dismissed and a toast is shown.
        if (activity.list_CommunityType.size() > 0) {
            activity.dialog_Adapter.dialog_data = activity.list_CommunityType;
            activity.dialog_Adapter.getString(activity.Maintain_Txt_ChoseType_Community.getText().toString());
            activity.dialog_Adapter.notifyDataSetChanged();
            activity.commDialog.show();
        } else {
            activity.commDialog.disMiss();
            ToastUtils.showShort("无公共维修设施");
        }
    }
}

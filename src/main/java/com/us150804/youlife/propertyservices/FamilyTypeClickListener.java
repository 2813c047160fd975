/*
 * Fills the shared choice dialog with the home facility types and shows it, passing the current
 * home type text to the adapter first.
 */
package com.us150804.youlife.propertyservices;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class FamilyTypeClickListener implements View.OnClickListener {
    private final RejectMaintainActivity activity;

    FamilyTypeClickListener(RejectMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing isAddress while isCommunity is false routes the tapped row into the home type
        // field and updates the price.
        activity.isAddress = false;
        // With no home types loaded, the dialog is dismissed and a toast is shown.
        if (activity.list_HomeType.size() > 0) {
            activity.dialog_Adapter.dialog_data = activity.list_HomeType;
            activity.dialog_Adapter.getString(activity.Maintain_Txt_ChoseType_Family.getText().toString());
            activity.dialog_Adapter.notifyDataSetChanged();
            activity.commDialog.show();
        } else {
            activity.commDialog.disMiss();
            ToastUtils.showShort("无家用维修设施");
        }
    }
}

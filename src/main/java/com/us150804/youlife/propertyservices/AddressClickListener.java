/*
 * Lets the user pick the repair address from the activity's shared choice dialog. It uses
 * community addresses or home addresses depending on the activity's isCommunity flag. The current
 * address text goes to the adapter before the list is refreshed and the dialog is shown.
 */
package com.us150804.youlife.propertyservices;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class AddressClickListener implements View.OnClickListener {
    private final RejectMaintainActivity activity;

    AddressClickListener(RejectMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting isAddress before showing the dialog makes DialogItemClickListener write the
        // tapped row into the address field instead of a facility type field.
        activity.isAddress = true;
        if (activity.isCommunity) {
            // An empty list means addresses have not loaded or none exist, so the dialog is
            // dismissed and a toast is shown instead.
            if (activity.list_CommunityAddress.size() > 0) {
                activity.dialog_Adapter.dialog_data = activity.list_CommunityAddress;
                activity.dialog_Adapter.getString(activity.Maintain_Txt_Address.getText().toString());
                activity.dialog_Adapter.notifyDataSetChanged();
                activity.commDialog.show();
            }else {
                activity.commDialog.disMiss();
                ToastUtils.showShort("暂无地址信息");
            }
        } else {
            if (activity.list_HomeAddress.size() > 0) {
                activity.dialog_Adapter.dialog_data = activity.list_HomeAddress;
                activity.dialog_Adapter.getString(activity.Maintain_Txt_Address.getText().toString());
                activity.dialog_Adapter.notifyDataSetChanged();
                activity.commDialog.show();
            } else {
                activity.commDialog.disMiss();
                ToastUtils.showShort("暂无地址信息");
            }
        }
    }
}

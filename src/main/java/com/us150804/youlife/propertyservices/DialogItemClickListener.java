/*
 * Handles a tap on a row of the shared choice dialog. It writes the row's "name" value into the
 * address field or one of the two type fields, as chosen by the flags the opening listener set,
 * then dismisses the dialog.
 */
package com.us150804.youlife.propertyservices;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class DialogItemClickListener implements AdapterView.OnItemClickListener {
    private final RejectMaintainActivity activity;

    DialogItemClickListener(RejectMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Each row is a map whose "name" entry holds the display text shown in the list.
        String txt = ((Map<String, Object>) activity.listView_Dialog.getItemAtPosition(arg2)).get("name").toString();
        if (activity.isAddress) {
            activity.Maintain_Txt_Address.setText(txt);
        } else {
            if (activity.isCommunity) {
                activity.Maintain_Txt_ChoseType_Community.setText(txt);
            } else {
                activity.Maintain_Txt_ChoseType_Family.setText(txt);
                // The price is looked up by the type name just set; a name missing from
                // home_type_price yields null, which a TextView shows as empty.
                activity.Publish_Maintain_Txt_Price.setText(activity.home_type_price.get(activity.Maintain_Txt_ChoseType_Family.getText().toString()));
            }
        }
        activity.commDialog.disMiss();
    }
}

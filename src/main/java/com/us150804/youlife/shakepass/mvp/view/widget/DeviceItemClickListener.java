/*
 * Handles a tap on a row of the device-selection dialog. It marks that position in the dialog's
 * adapter, tells the owning ShakePassActivity to open the device at that position, then closes the
 * dialog.
 */
package com.us150804.youlife.shakepass.mvp.view.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

// onItemClick is woven by the AspectT jump-right aspect at build time
class DeviceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DialogSelectDevice dialog;

    DeviceItemClickListener(DialogSelectDevice dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dialog.deviceListAdapter.setSelect(position);
        dialog.activity.selectDeviceToOpen(position);
        dialog.dismiss();
    }
}

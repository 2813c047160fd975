/*
 * Positive action of the withdraw dialog: it closes the dialog and asks the activity's presenter
 * to recall the parking space, using the listing id and isnew that the activity read from its
 * intent.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class RentDetailConfirmActionListener implements QMUIDialogAction.ActionListener {
    
    final RentDetailCancelClickListener cancelListener;

    
    RentDetailConfirmActionListener(RentDetailCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
    
    
    @Override
    
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        this.cancelListener.activity.getRentDetailPresenter().recallParkingArea(this.cancelListener.activity.id,this.cancelListener.activity.isnew);

    }
}

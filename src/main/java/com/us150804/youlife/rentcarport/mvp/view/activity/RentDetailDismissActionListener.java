/*
 * Negative action of the withdraw dialog: it only dismisses the dialog, so no recall request is
 * made and the detail screen stays open.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class RentDetailDismissActionListener implements QMUIDialogAction.ActionListener {
    
    final RentDetailCancelClickListener cancelListener;

    
    RentDetailDismissActionListener(RentDetailCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
    
    
    @Override
    
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}

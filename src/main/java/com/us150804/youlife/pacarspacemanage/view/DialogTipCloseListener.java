/*
 * Click listener that dismisses the DialogTip it was given; serves as that dialog's default close
 * action.
 */
package com.us150804.youlife.pacarspacemanage.view;

import android.view.View;

class DialogTipCloseListener implements View.OnClickListener{

    final DialogTip dialog;
    DialogTipCloseListener(DialogTip dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

package com.us150804.youlife.shakepass.mvp.view.widget;

import android.view.View;

// onClick is woven by the AspectT jump-right aspect at build time
class CancelClickListener implements View.OnClickListener {
    final DialogSelectDevice dialog;

    CancelClickListener(DialogSelectDevice dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes without selecting anything.
        dialog.dismiss();
    }
}

/*
 * A click handler that asks its fragment to open the selection dialog in plate mode, by calling
 * choseDoor with true.
 */
package com.us150804.youlife.parkingerror;

import android.view.View;

class RecoverAskCarNumClickListener implements View.OnClickListener {
    final RecoverAskFragment fragment;

    RecoverAskCarNumClickListener(RecoverAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Opens the plate list.
        fragment.choseDoor(true);
    }
}

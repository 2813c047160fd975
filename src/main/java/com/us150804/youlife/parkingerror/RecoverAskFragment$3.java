package com.us150804.youlife.parkingerror;

import android.view.View;

class RecoverAskFragment$3 implements View.OnClickListener {
    final RecoverAskFragment fragment;

    RecoverAskFragment$3(RecoverAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Opens the plate list.
        fragment.choseDoor(true);
    }
}

package com.us150804.youlife.views;

import android.support.v4.content.ContextCompat;

/**
 * Title bar of the timed-lock screens: FgmtNewNeighTitle with a right text button ("保存").
 */
public class FgmtTimingTitle extends FgmtNewNeighTitle {

    /** Right text and its colour resource */
    public void setRightTxVContent(String txt, int colorRes) {
        tv_right.setText(txt);
        tv_right.setTextColor(ContextCompat.getColor(tv_right.getContext(), colorRes));
    }
}

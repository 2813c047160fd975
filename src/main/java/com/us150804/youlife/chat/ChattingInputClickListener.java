/*
 * On a click of the chat input field, posts a runnable on the activity's handler that runs 200 ms
 * later. It then hides whichever panel is open: the more panel together with the add layout and
 * the indicator, or else the emoji pager with the indicator. In every case it then sends an empty
 * message 0 to the same handler.
 */
package com.us150804.youlife.chat;

import android.view.View;

/**
 * A click fires even when the field is already focused, which the focus listener misses. It
 * performs the same 200 ms delayed panel collapse.
 */
class ChattingInputClickListener implements View.OnClickListener {

    final ChattingActivity activity;

    @Override
    public void onClick(View view) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // The more panel is checked first, so when both it and the emoji pager are visible
                // only the more branch runs and the pager stays shown.
                if (activity.layout_more.getVisibility() == View.VISIBLE) {
                    activity.layout_add.setVisibility(View.GONE);
                    activity.layout_more.setVisibility(View.GONE);
                    activity.indicator.setVisibility(View.GONE);
                } else if (activity.faceViewPager.getVisibility() == View.VISIBLE) {
                    activity.faceViewPager.setVisibility(View.GONE);
                    activity.indicator.setVisibility(View.GONE);
                    activity.layout_more.setVisibility(View.GONE);
                }
                // Sent whether or not any panel was hidden.
                activity.handler.sendEmptyMessage(0);
            }
        };
        activity.handler.postDelayed(runnable, 200);
    }

    /**
     * Keeps the activity whose views and handler the delayed runnable reads when it runs.
     */
    ChattingInputClickListener(ChattingActivity activity) {
        this.activity = activity;
    }
}

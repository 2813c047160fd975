/*
 * Opens ShareTumbrel with the owning activity's bike id when its share flag is 0 or 1, and both
 * values lead to the same screen. The flag stays -1 until detail data loads, and that or any other
 * value makes the click do nothing.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.view.View;

//共享
class TumbrelDetailShareListener implements View.OnClickListener{
    final TumbrelDetail activity;
    TumbrelDetailShareListener(TumbrelDetail activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // tumbrel_share is read at click time, so a later successful load enables this row without
        // re-registering the listener.
        if (activity.tumbrel_share == 1){
            Intent intent = new Intent(activity, ShareTumbrel.class);
            intent.putExtra("id",activity.tumbrel_id);
            activity.startActAnim(intent);
        }else if (activity.tumbrel_share == 0){
            Intent intent = new Intent(activity, ShareTumbrel.class);
            intent.putExtra("id",activity.tumbrel_id);
            activity.startActAnim(intent);
        }
    }
}

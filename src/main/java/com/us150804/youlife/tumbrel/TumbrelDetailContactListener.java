/*
 * Opens PropertyPhone for the community of the bike shown by the owning TumbrelDetail. The
 * activity's community id is read when the row is clicked, so it is "" before the detail data has
 * loaded.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.view.View;

//联系物业
class TumbrelDetailContactListener implements View.OnClickListener{
    final TumbrelDetail activity;
    TumbrelDetailContactListener(TumbrelDetail activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opened with the shared activity transition via startActAnim.
        Intent intent = new Intent(activity, PropertyPhone.class);
        try {
            intent.putExtra("tumbrel_communitynameid", activity.tumbrel_communitynameid);
        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("tumbrel_communitynameid", "");
        }
        activity.startActAnim(intent);
    }
}

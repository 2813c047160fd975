/*
 * Handles taps on the sound list: it stores the tapped row in the activity's pos, marks that row
 * as the only selected one in the adapter's map and plays a preview.
 */
package com.us150804.youlife.set;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.us150804.youlife.adapter.Voice_Adapter;
import com.us150804.youlife.jumpRight.T;

class VoiceItemClickListener implements AdapterView.OnItemClickListener {
    final Set_Voice activity;

    // Wrapped by AspectT: runs only when the clicked view carries no jump-right tag or the jump is not taken
    @Override
    @T
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pos = position;
        RadioButton rbtn = new Voice_Adapter.ViewHolder(parent).iv;
        rbtn.setClickable(false);
        // Clearing the map before the put leaves exactly one entry in it, so only the tapped row
        // is drawn as checked after the refresh.
        activity.mAdapter.map.clear();
        activity.mAdapter.map.put(position, true);
        activity.mAdapter.notifyDataSetChanged();
        // Rows after the first map to notification ringtones one index lower, because row 0 is the
        // default; tapping row 3 plays ringtone 2. Any exception is printed and ignored, and the
        // selection is kept.
        if (position != 0){
            try {
                RingtoneManager rm = new RingtoneManager(activity);
                rm.setType(RingtoneManager.TYPE_NOTIFICATION);
                rm.getCursor();
                Ringtone rt = rm.getRingtone(position-1);
                if (rt != null) {
                    rt.play();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Row 0 plays the sound the system currently has set as its default notification; nothing
        // plays when no Ringtone comes back for that URI.
        if (position == 0) {
            Uri NotificationUri = RingtoneManager.getActualDefaultRingtoneUri(
                    activity, RingtoneManager.TYPE_NOTIFICATION);
            Ringtone rt = RingtoneManager.getRingtone(activity, NotificationUri);
            if (rt != null) {
                rt.play();
            }
        }
    }

    VoiceItemClickListener(Set_Voice activity) {
        this.activity = activity;
    }
}

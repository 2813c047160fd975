/*
 * Handles a tap on one lock icon in MainCarAdapter. It keeps the row position and data map from
 * bind time, writes the position back into the adapter and passes the lock state and id to the
 * adapter's listener.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.view.View;

import java.util.Map;

class MainCarLockClickListener implements View.OnClickListener {
    final int position;
    final Map map;
    final MainCarAdapter adapter;

    MainCarLockClickListener(MainCarAdapter mainCarAdapter, int position, Map map) {
        adapter = mainCarAdapter;
        this.position = position;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // Stored before the callback so the listener can already read adapter.pos.
        adapter.pos = position;
        String keyLock = map.get("islock").toString();
        String comId = map.get("id").toString();
        // Sends "islock,id", for example "0,15" for an unlocked row with id 15; clickListener must
        // already be set.
        adapter.clickListener.onLockClic(keyLock + "," + comId);
    }
}

/*
 * Item-click handler for the weekday list in the rule dialog: each tap flips one day's mark
 * between 0 and 1 in the activity's shared tagListData, then redraws the list.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.adapter.XingqiAdapter;

import java.util.Map;

class WeekItemClickListener implements AdapterView.OnItemClickListener {
    final TimerLockCarActivity activity;
    final boolean flag;
    final XingqiAdapter adapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes tagListData directly because the adapter is given that same list; flag
        // picks the unlock mark ischose or the lock mark ischoseclose.
        Map<String, Object> map = activity.tagListData.get(position);
        if (flag) {
            if ((int) map.get("ischose") == 0) {
                map.put("ischose", 1);
            } else {
                map.put("ischose", 0);
            }
        } else {
            if ((int) map.get("ischoseclose") == 0) {
                map.put("ischoseclose", 1);
            } else {
                map.put("ischoseclose", 0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    WeekItemClickListener(TimerLockCarActivity activity, boolean flag, XingqiAdapter adapter) {
        this.activity = activity;
        this.flag = flag;
        this.adapter = adapter;
    }
}

/*
 * Handles taps on rows of the follower list. It subtracts one from the list position to get the
 * index into the presenter's data. When that row's "age" value is "-1", it shows a refresh dialog
 * and reloads in mode 0 with the current keyword and user id.
 */
package com.us150804.youlife.neighbor;

import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.base.DialogLoading;

class MyFollowerItemClickListener implements AdapterView.OnItemClickListener {
    final MyFollowerActivity activity;

    MyFollowerItemClickListener(MyFollowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.dynamicPresenters.data.get(position - 1).get("age").equals("-1")) {
            if (activity.dynamicPresenters != null) {
                activity.mypDialog = DialogLoading.show(activity, "正在刷新...", true, null);
                activity.dynamicPresenters.init(0, activity.dynamicPresenters.name, activity.userid);
            }
        }
    }
}

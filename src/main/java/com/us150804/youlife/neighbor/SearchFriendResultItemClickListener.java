/*
 * Opens the personal page of the tapped search result, or reruns the current search when that
 * row's age value is "-1".
 */
package com.us150804.youlife.neighbor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;

class SearchFriendResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFriendResultActivity activity;

    /**
     * Holds the activity to read its presenter data, current query and dialog field.
     */
    SearchFriendResultItemClickListener(SearchFriendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list positions are offset by one against the data
        if(!(activity.dynamicPresenters.data.get(position-1).get("age")).equals("-1")){
            Intent intent = new Intent(activity, PersonalPageActivity.class);
            intent.putExtra("userid", activity.dynamicPresenters.data.get(position-1).get("id").toString());
            activity.startActivity(intent);
        }else{
            if (activity.dynamicPresenters != null) {
                // Same as a refresh in the activity: the dialog is opened first so the presenter's
                // callback can close it, but the search is run with 0 instead of 1.
                activity.mypDialog= DialogLoading.show(activity,"正在刷新...",true,null);
                activity.dynamicPresenters.Search(activity.name, 0);
            }
        }
    }
}

/*
 * Opens PersonalPageActivity for the author of the displayed post when the avatar is tapped,
 * passing the author id as the "userid" extra.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;

class HeadImgClickListener implements View.OnClickListener {

    final Neigh_QuestionDetail activity;

    HeadImgClickListener(Neigh_QuestionDetail activity) {
        this.activity = activity;
    }



    @Override //帖子详情页，头像点击监听
    public void onClick(View v) {
        String userid;
        try {
            userid = activity.question_list.get("userid").toString();
        } catch (Exception e) {
            e.printStackTrace();
            userid = "";
        }

        // An empty id, as when the post map is not loaded yet, means no navigation happens.
        if (userid != null && !userid.equals("")) {
            Intent intent = new Intent();
            intent.setClass(activity, PersonalPageActivity.class);
            intent.putExtra("userid", userid);
            activity.startActAnim(intent);
        }
    }
}

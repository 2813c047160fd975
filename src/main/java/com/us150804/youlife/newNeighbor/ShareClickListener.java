/*
 * Opens the share dialog for the loaded post when the share icon is tapped. It reads content,
 * title and the first picture URL from the activity's question_list, and builds the share page URL
 * from the post id. It then calls showShareH5Dialog with type "4" and both flags false.
 */
package com.us150804.youlife.newNeighbor;

import android.view.View;

import java.util.List;
import java.util.Map;

class ShareClickListener implements View.OnClickListener {

    final Neigh_QuestionDetail activity;

    ShareClickListener(Neigh_QuestionDetail activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        // Content and title fall back to an empty string when the post map lacks them, so a
        // missing field does not stop the share.
        String content;
        try {
            content = activity.question_list.get("content").toString();
        } catch (Exception e) {
            e.printStackTrace();
            content = "";
        }

        String title;
        try {
            title = activity.question_list.get("title").toString();
        } catch (Exception e) {
            e.printStackTrace();
            title = "";
        }

        List<Map<String, Object>> pic_list = (List<Map<String, Object>>) activity.question_list
                .get("piclist");
        String picUrl = "";
        // Only the first picture is used as the share image; with no pictures, picUrl stays empty.
        if (pic_list != null && pic_list.size() > 0) {
            Map<String, Object> Mpic_list = pic_list.get(0);
            picUrl = Mpic_list.get("picurl").toString();
        }


        String urlNeiHan = "http://api.example/APP/questionDetailsShare.html?postid=" +
                activity.tieziId;
        String userid;
        try {
            userid = activity.question_list.get("userid").toString();
        } catch (Exception e) {
            e.printStackTrace();
            userid = "";
        }

        activity.showShareH5Dialog(urlNeiHan, content, title, "4", picUrl, activity.tieziId, false, false);


    }
}

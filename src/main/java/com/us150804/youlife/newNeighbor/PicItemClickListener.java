/*
 * Opens the photo viewer on the tapped grid picture. It collects every "picurl" from the post's
 * piclist, in order, and passes them as the "imgurl" extra, with the tapped position as
 * "position".
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PicItemClickListener implements AdapterView.OnItemClickListener {

    final Neigh_QuestionDetail activity;

    PicItemClickListener(Neigh_QuestionDetail activity) {
        this.activity = activity;
    }

    @Override  //帖子详情页，图片点击监听
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, PhotoViewerShowActivity.class);
        intent.putExtra("position", position);
        ArrayList<String> urls = new ArrayList<String>();
        // Read at click time from question_list, so the URLs follow the last loaded post. A
        // missing piclist yields an empty list, but the position is still sent.
        List<Map<String, Object>> pic_list = (List<Map<String, Object>>) activity.question_list
                .get("piclist");
        if (pic_list != null && pic_list.size() > 0) {
            for (int i = 0; i < pic_list.size(); i++) {
                Map<String, Object> map = pic_list.get(i);
                String url = map.get("picurl").toString();
                urls.add(url);
            }
        }
        intent.putStringArrayListExtra("imgurl", urls);
        activity.startActAnim(intent);

    }
}

/*
 * Routes a tap on a post in the profile list to the detail screen that matches its posttype, and
 * to a sub-type for houses and parking spaces. The row data comes from the list's adapter. The
 * activity's isHaveData flag and post list decide whether taps count at all.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.webview.mvp.WebManager;

import java.util.HashMap;

class PostItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalPageActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When the adapter has no data, the list may only hold a placeholder row, so every tap is
        // ignored.
        if (activity.newNeighAdapter.isHaveData) {
            int size = activity.post_List.size();
            // Position 0 is the profile header. Because the ListView wraps its adapter when a
            // header is added, getItem on parent's adapter maps positions 1 and up to posts.
            if (size <= 0 || position <= 0) return;
            HashMap<String, Object> hsm = (HashMap<String, Object>) parent.getAdapter().getItem(position);
            int type = -1;
            try {
                // An unparsable posttype leaves -1, which matches no branch, so nothing opens.
                type = Integer.parseInt(hsm.get("posttype").toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            // A missing id becomes an empty string, and the post and house branches then open
            // nothing.
            String postId = hsm.get("id") == null ? "" : hsm.get("id").toString();
            if (type == 0) {
                //帖子
                if (postId != null && !postId.equals("")) {
                    intent.setClass(activity, Neigh_CommonDetail.class);
                    intent.putExtra("tieziId", postId);
                    activity.startActAnim(intent);
                }
            } else if (type == 9) {
                //打开网页
                String gotourl = hsm.get("sharegotourl") == null ? "" : hsm.get("sharegotourl").toString();
                if (!TextUtils.isEmpty(gotourl)) {
                    Bundle bundle = new Bundle();
                    // Web posts open in the web view with the extra type 7 and an empty title.
                    bundle.putInt("type", 7);
                    WebManager.INSTANCE.toWebViewOld1(activity, gotourl, "", bundle);
                }
            } else if (type == 4) {
                //房屋或车位
                int tj_type = -1;
                try {
                    tj_type = Integer.parseInt(hsm.get("housetype").toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // housetype 10 or 11 opens the house detail and 30 or 31 the parking-space detail;
                // any other value, including the -1 from a parse failure, opens nothing.
                if (tj_type == 10 || tj_type == 11) {
                    if (postId != null && !postId.equals("")) {
                        intent.setClass(activity, Neigh_RoomDetail.class);
                        intent.putExtra("tieziId", postId);
                        intent.putExtra("type", tj_type);
                        activity.startActAnim(intent);
                    }
                } else if (tj_type == 30 || tj_type == 31) {
                    if (postId != null && !postId.equals("")) {
                        intent.setClass(activity, Neigh_CarportDetail.class);
                        intent.putExtra("tieziId", postId);
                        intent.putExtra("type", tj_type);
                        activity.startActAnim(intent);
                    }
                }
            } else if (type == 3) {
                //问答
                intent.setClass(activity, Neigh_QuestionDetail.class);
                intent.putExtra("tieziId", postId);
                activity.startActAnim(intent);
            }
        }
    }

    PostItemClickListener(final PersonalPageActivity activity) {
        this.activity = activity;
    }
}

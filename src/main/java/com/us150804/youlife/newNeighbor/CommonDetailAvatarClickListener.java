/*
 * Opens the personal page of the post's author when the avatar is tapped. It reads the author's id
 * from the detail screen's common_list and starts PersonalPageActivity through startActAnim.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;

/**
 * 新邻里  公共详情界面
 **/
class CommonDetailAvatarClickListener implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        String userid = "";
        try {
            userid = neighDetail.common_list.get("userid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or unreadable "userid" entry leaves the empty string, so nothing opens.
        if (userid != null && !userid.equals("")) {
            Intent intent = new Intent();
            intent.setClass(neighDetail, PersonalPageActivity.class);
            intent.putExtra("userid", userid);
            neighDetail.startActAnim(intent);
        }
    }

    final Neigh_CommonDetail neighDetail;

    CommonDetailAvatarClickListener(Neigh_CommonDetail detail) {
        this.neighDetail = detail;
    }
}

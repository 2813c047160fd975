/*
 * Follows or unfollows the author of the post shown in Neigh_QuestionDetail, after the login
 * check, choosing the request from the activity's type_guanzhu flag.
 */
package com.us150804.youlife.newNeighbor;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.NetTypeUtils;

class GuanzhuClickListener implements View.OnClickListener {

    final Neigh_QuestionDetail activity;

    GuanzhuClickListener(Neigh_QuestionDetail activity) {
        this.activity = activity;
    }

    @Override  //帖子详情页，关注监听
    public void onClick(View v) {

        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }

        // The author id comes from the loaded post map. When the map has no userid yet, toString
        // throws and the id falls back to an empty string.
        String userid;
        try {
            userid = activity.question_list.get("userid").toString();
        } catch (Exception e) {
            e.printStackTrace();
            userid = "";
        }

        if (activity.type_guanzhu == 0) {//已关注
            String type = NetTypeUtils.GetNetworkType(activity);
            activity.newNeighborPresent_li.addfollow_cancle(userid, 1, type);
        } else if (activity.type_guanzhu == 1) {//未关注
            String type = NetTypeUtils.GetNetworkType(activity);
            activity.newNeighborPresent_li.addfollow_yes(userid, 0, type);
        } else {
            // Reached while type_guanzhu is still -1, before setViewContent has set it, or while
            // the viewer's own post hides the button.
            ToastUtils.showShort("未获取到帖子id或者页面未加载完成");
        }

    }
}

/*
 * Toggles the favourite state of the post shown in Neigh_QuestionDetail, after the login check, by
 * reading its type_collect flag and calling the matching presenter request.
 */
package com.us150804.youlife.newNeighbor;

import android.view.View;

import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.NetTypeUtils;

class CollectClickListener implements View.OnClickListener {

    final Neigh_QuestionDetail activity;

    CollectClickListener(Neigh_QuestionDetail activity) {
        this.activity = activity;
    }

    @Override   //帖子详情页，收藏监听
    public void onClick(View v) {

        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }

        // type_collect 0 means the post is already a favourite, so a tap cancels it; -1, before
        // the post has loaded, matches neither branch and does nothing.
        if (activity.type_collect == 0) {
            String type = NetTypeUtils.GetNetworkType(activity);
            activity.newNeighborPresent_li.collectPost_cancel(activity.tieziId, 1, type);
        } else if (activity.type_collect == 1) {
            String type = NetTypeUtils.GetNetworkType(activity);
            activity.newNeighborPresent_li.collectPost_yes(activity.tieziId, 0, type);
        }

    }
}

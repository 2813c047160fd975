/*
 * Toggles the collect state of the post shown on the detail screen. Only when
 * checkFreeLoginNeedLogin returns false, it calls the presenter's cancel or collect request,
 * chosen by type_collect.
 */
package com.us150804.youlife.newNeighbor;

import android.view.View;

import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.NetTypeUtils;

/**
 * 新邻里  公共详情界面
 **/
class CommonDetailCollectClickListener implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            // type_collect 0 sends collectPost_cancel with 1, and 1 sends collectPost_yes with 0.
            // Any other value sends nothing.
            if (neighDetail.type_collect == 0) {
                String NetType = NetTypeUtils.GetNetworkType(neighDetail);
                neighDetail.newNeighborPresent_li.collectPost_cancel(neighDetail.tieziId, 1, NetType);
            } else if (neighDetail.type_collect == 1) {
                String NetType = NetTypeUtils.GetNetworkType(neighDetail);
                neighDetail.newNeighborPresent_li.collectPost_yes(neighDetail.tieziId, 0, NetType);
            }
        }
    }

    final Neigh_CommonDetail neighDetail;

    CommonDetailCollectClickListener(Neigh_CommonDetail detail) {
        this.neighDetail = detail;
    }
}

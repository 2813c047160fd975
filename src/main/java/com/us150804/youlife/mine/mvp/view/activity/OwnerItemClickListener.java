/*
 * Opens the detail page for a tapped row of the activity's owner list. Only rows whose real state
 * is 2 navigate, and every other row is ignored. Rows whose isowner value is 1 go to the owner
 * detail route and all others to the tenant route. Both routes carry the house id and the isNew
 * flag as extras.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.mine.mvp.model.entity.MyHouse;

class OwnerItemClickListener implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Kept so the row is read from ownerAdapter at tap time, which reflects the adapter's latest
     * data set.
     */
    final MyHouseActivity activity;

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        final MyHouse item = activity.ownerAdapter.getItem(i);
        if (item.getRealState() != 2) {
            return;
        }
        if (item.getIsowner() == 1) {
            ARouter.getInstance().build("/mine/houseinfoowner")
                    .withString("houseId", item.getId())
                    .withInt("isNew", item.getIsNew())
                    .navigation();
        }else{
            ARouter.getInstance().build("/mine/houseinfotenant")
                    .withString("houseId", item.getId())
                    .withInt("isNew", item.getIsNew())
                    .navigation();
        }
    }

    OwnerItemClickListener(MyHouseActivity myHouseActivity) {
        this.activity = myHouseActivity;
    }
}

/*
 * Opens the detail screen for a tapped take-water order, passing its uuid under the orderUUid key
 * the detail activity reads. It keeps the list activity to reach its adapter, and skips navigation
 * only when the view carries a non-empty tag_for_aspect tag and the jump-right check returns true.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import timber.log.Timber;

class TakeWaterOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TakeWaterOrderActivity activity;

    TakeWaterOrderItemClickListener(TakeWaterOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Timber.e("Aspect-onItemClickRecycler %s", "拦截 onItemClickRecycler");
        //跳转权限校验
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag) || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            ARouter.getInstance().
                    build("/ordermanager/takewaterorderdetail")
                    .withString("orderUUid", ((TakeWaterOrder) activity.takeWaterOrderListAdapter.getItem(position)).getUuid())
                    .navigation();
        }
    }
}

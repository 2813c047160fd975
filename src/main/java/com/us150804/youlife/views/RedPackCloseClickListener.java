package com.us150804.youlife.views;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.mine_old.discount.MyRedenvActivity;

// onClick is woven with the AspectT around-advice that checks the jump right
class RedPackCloseClickListener implements View.OnClickListener {

  final RedPackDialog dialog;

  RedPackCloseClickListener(RedPackDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The hint is skipped inside MyRedenvActivity, where packets are claimed; the dialog is
    // dismissed either way.
    if (dialog.mContext != null && !(dialog.mContext instanceof MyRedenvActivity)) {
      ToastUtils.showShort("请到“我的-我的红包”领取");
    }
    dialog.dismiss();
  }
}

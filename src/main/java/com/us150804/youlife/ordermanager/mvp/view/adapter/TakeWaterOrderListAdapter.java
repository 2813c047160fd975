/*
 * Renders take-water orders as list rows from the ordermanager_item_takewater_list layout. For
 * each order, convert shows the device name with its price per litre, and the community and spend
 * on two lines. It then picks a status text, colour and arrow visibility from whether a take time
 * is present and whether the logged-in user's phone matches the order's water account.
 */
package com.us150804.youlife.ordermanager.mvp.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

public class TakeWaterOrderListAdapter extends BaseQuickAdapter<TakeWaterOrder, BaseViewHolder> {

  public TakeWaterOrderListAdapter() {
    super(R.layout.ordermanager_item_takewater_list);
  }

  @Override
  protected void convert(BaseViewHolder helper, TakeWaterOrder item) {
    // For example, device "A1" at price 2 gives "A1(2升/元)".
    helper.setText(R.id.tvOrderName, String.format("%s(%s升/元)", item.getDeviceName(), item.getWaterPrice()));
    // appendLine ends the community text with a line break, so the amount shows on a second line.
    helper.setText(R.id.tvOrderContent, new SpanUtils().appendLine("归属社区：" + item.getCommunityName()).append("花销金额：" + item.getAmount() + "元").create());
    // Water not taken yet: only the account holder gets the clickable "take water" state
    if (TextUtils.isEmpty(item.getTakeWaterTime())) {
      // TextUtils.equals also counts two nulls as equal, so a missing phone and a missing account
      // still give the take-water state.
      if (TextUtils.equals(LoginInfoManager.INSTANCE.getUser_phone(), item.getWaterAccount())) {
        helper.setText(R.id.tvOrderStatus, "去取水");
        helper.setTextColor(R.id.tvOrderStatus, Color.parseColor("#007AFF"));
        // setGone with true keeps the arrow visible; false hides it.
        helper.setGone(R.id.ivNext, true);
      } else {
        helper.setText(R.id.tvOrderStatus, "未取水");
        helper.setTextColor(R.id.tvOrderStatus, Color.parseColor("#9c9c9c"));
        helper.setGone(R.id.ivNext, false);
      }
    } else {
      // Any non-empty take time counts as taken, whoever the account holder is.
      helper.setText(R.id.tvOrderStatus, "已取水");
      helper.setTextColor(R.id.tvOrderStatus, Color.parseColor("#9c9c9c"));
      helper.setGone(R.id.ivNext, false);
    }
  }
}

/*
 * Fills each row of a points list with the entry's remark, its time string and a signed points
 * amount, coloured blue for gains and red for losses.
 */
package com.us150804.youlife.mine.mvp.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.mine.mvp.model.entity.IntegralList;

import java.util.Locale;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralList, BaseViewHolder> {

    public IntegralListAdapter() {
        super(R.layout.mine_item_integral_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralList item) {
        helper.setText(R.id.tvRemarks, item.getRemarks());
        helper.setText(R.id.tvSystem, item.getSystime());
        // Zero counts as a gain: 5 shows "+5" and 0 shows "+0", while -3 goes to the else branch
        // and shows "-3" because the number already carries its sign.
        if (item.getIntegral() >= 0) {
            helper.setText(R.id.tvIntegral, String.format(Locale.CHINA, "+%d", item.getIntegral()));
            helper.setTextColor(R.id.tvIntegral, Color.BLUE);
        } else {
            helper.setText(R.id.tvIntegral, String.valueOf(item.getIntegral()));
            helper.setTextColor(R.id.tvIntegral, Color.RED);
        }
    }
}

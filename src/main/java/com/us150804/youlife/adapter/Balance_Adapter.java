/*
 * Renders balance records as list rows: each map supplies a title, a system time formatted through
 * DateUtil.timeConten3, and an amount followed by the yuan sign.
 */
package com.us150804.youlife.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.utils.DateUtil;

import java.util.Map;

public class Balance_Adapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public Balance_Adapter() {
        super(R.layout.balance_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.Balance_Item_Title, item.get("title").toString());
        helper.setText(R.id.Balance_Item_Time, DateUtil.timeConten3(item.get("systime").toString()));
        // The amount is shown exactly as stored, so 12.5 becomes "12.5元"; no rounding or currency
        // formatting is applied.
        helper.setText(R.id.Balance_Item_Money, item.get("money").toString() + "元");
    }
}

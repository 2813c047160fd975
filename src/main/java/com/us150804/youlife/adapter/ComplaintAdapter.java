/*
 * Draws complaint rows without a layout file. The layout id 0 given to the superclass is bypassed,
 * because each row is built in code, and convert then fills the row's three text views from its
 * map.
 */
package com.us150804.youlife.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;

import java.util.HashMap;

/**
 * My complaints: property name and state, content, time; an unread answer ("isshow" 1) is drawn
 * in red. Rows are the maps of ComplaintPresenters.
 */
public class ComplaintAdapter extends BaseQuickAdapter<HashMap<String, Object>, BaseViewHolder> {

    public ComplaintAdapter() {
        // Layout id 0 is never inflated, because onCreateDefViewHolder is overridden and builds
        // the row itself.
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = ConvertUtils.dp2px(15);
        row.setPadding(pad, pad, pad, pad);
        // These are the ids convert sets; their order here is the top-to-bottom order on screen.
        int[] ids = {android.R.id.title, android.R.id.text1, android.R.id.text2};
        for (int id : ids) {
            TextView text = new TextView(parent.getContext());
            text.setId(id);
            row.addView(text);
        }
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, Object> item) {
        // Only a state whose text is exactly "0" reads as unhandled; any other value, a missing
        // one ("null") included, reads as handled.
        String state = "0".equals(String.valueOf(item.get("state"))) ? "未处理" : "已处理";
        helper.setText(android.R.id.title, item.get("propertyname") + "  " + state);
        helper.setText(android.R.id.text1, String.valueOf(item.get("content")));
        helper.setText(android.R.id.text2, String.valueOf(item.get("systime")));
        boolean unread = "1".equals(String.valueOf(item.get("isshow")));
        // The colour is set on every bind, so a recycled row never keeps an earlier item's red.
        helper.setTextColor(android.R.id.title, mContext.getResources().getColor(unread ? R.color.red_deep : R.color.black));
    }
}

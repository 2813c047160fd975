/*
 * Draws weekday cells from the public data list of maps. Each cell is coloured by one of two
 * selection keys, picked by the public flag. Both fields are set from outside and read on each
 * bind, so changes show only after the grid is refreshed.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The weekday picker: one cell a day ("name"), drawn chosen when its "ischose" (flag true, the
 * unlock days) or "ischoseclose" (flag false, the lock days) is 1.
 */
public class XingqiAdapter extends BaseAdapter {
    private Context context;
    public boolean flag;
    public List<Map<String, Object>> data = new ArrayList<>();

    public XingqiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView day;
        if (convertView instanceof TextView) {
            day = (TextView) convertView;
        } else {
            day = new TextView(context);
            int size = ConvertUtils.dp2px(40);
            day.setLayoutParams(new AbsListView.LayoutParams(size, size));
            day.setGravity(Gravity.CENTER);
        }
        Map<String, Object> map = data.get(position);
        // A missing name shows as the text "null".
        day.setText(String.valueOf(map.get("name")));
        // Switching flag changes which key is read without touching data. For example, a map with
        // ischose 1 and ischoseclose 0 is red when flag is true and white when it is false.
        Object chose = map.get(flag ? "ischose" : "ischoseclose");
        // The value is compared as text, so an Integer 1 and the string "1" both count as chosen;
        // a missing key or any other value leaves the cell unchosen.
        boolean chosen = chose != null && "1".equals(chose.toString());
        day.setBackgroundColor(context.getResources().getColor(chosen ? R.color.red_deep : R.color.white));
        day.setTextColor(context.getResources().getColor(chosen ? R.color.white : R.color.black));
        return day;
    }
}

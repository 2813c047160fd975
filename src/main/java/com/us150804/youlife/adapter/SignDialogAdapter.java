/*
 * Fills a sign-in grid from a list of maps, one cell per entry. Each map needs "monthdays",
 * "monthsignnum" and "isOpen" values; isOpen picks between a day cell and a box cell, and for day
 * cells monthsignnum picks the background.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.views.SquareTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignDialogAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as null, so setData must be called before the adapter is attached, because getCount
     * and getView read it directly.
     */
    private List<HashMap<String, Object>> list;

    public SignDialogAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HashMap<String, Object>> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the map, so callers cannot get row data through
        // getItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Standard holder reuse: a fresh view stores its ViewHolder as the plain tag, and a
        // recycled view reads it back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.sign_item, null);
            viewHolder.tv_item = (SquareTextView) convertView.findViewById(R.id.tv_item);
            viewHolder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Map<String, Object> map = list.get(position);
        // map.get(...).toString() throws if any of the three keys is missing, so every entry must
        // carry all of them.
        String monthdays = map.get("monthdays").toString();//某天
        // Any text other than "true", ignoring case, parses as false.
        boolean monthsignnum = Boolean.parseBoolean(map.get("monthsignnum").toString());//某天是否签到
        String isOpen = map.get("isOpen").toString();//某天宝箱是否可开
        // "2" shows the day number, with a red circle if signed and no background otherwise.
        if (isOpen.equals("2")) {
            viewHolder.tv_item.setText(monthdays);
            if (monthsignnum) {
                viewHolder.tv_item.setBackgroundResource(R.drawable.sign_red_circle);
            } else {
                viewHolder.tv_item.setBackgroundResource(0);
            }
        } else {
            // "0" and "1" show a closed or an open box with no text; any other value only clears
            // the text and leaves the recycled background as it was.
            if (isOpen.equals("0")) {
                viewHolder.tv_item.setBackgroundResource(R.drawable.sign_baoxiang_close);
            } else if (isOpen.equals("1")) {
                viewHolder.tv_item.setBackgroundResource(R.drawable.sign_baoxiang_open);
            }
            viewHolder.tv_item.setText("");
        }

        // 3 dp is converted to pixels for the current screen density, so the gap between cells
        // scales with the screen.
        int left = ConvertUtils.dp2px(3);
        viewHolder.rel.setPadding(left, left, left, left);
        return convertView;
    }


    static class ViewHolder {
        SquareTextView tv_item;
        RelativeLayout rel;

    }
}

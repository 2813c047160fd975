/*
 * Feeds a list of weekday entries to an AdapterView, one row per map, inflating week_adapter_item
 * for each row. The "name" key supplies the row text, and the "choice" key picks between a gray
 * look and a blue look. setData swaps the backing list by reference and does not call
 * notifyDataSetChanged, so the caller must do that for the new list to appear.
 */
package com.us150804.youlife.shareparking.mvp.view.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeekAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so getCount returns 0 until setData is first called.
     */
    private List<Map<String, String>> list = new ArrayList();

    public WeekAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<Map<String, String>> list) {
        this.list = list;
    }

    /**
     * Caches the row's TextView on the row itself, so findViewById runs only when a row is newly
     * inflated.
     */
    class Holder {
        TextView tvWeek;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (list.size() >= 0 && position >= 0) {
            // The holder is stored under a resource id used as the tag key. A recycled view that
            // lacks that tag is treated like a missing one and inflated again.
            if (convertView == null || convertView.getTag(R.drawable.ic_launcher) == null) {
                holder = new Holder();
                convertView = inflater.inflate(R.layout.week_adapter_item, null);
                holder.tvWeek = (TextView) convertView.findViewById(R.id.tvWeek);
                convertView.setTag(R.drawable.ic_launcher, holder);
            } else {
                holder = (Holder) convertView.getTag(R.drawable.ic_launcher);
            }
            holder.tvWeek.setText(list.get(position).get("name"));

            // Only a "choice" of exactly "0" gives the gray text and background. Any other value,
            // and also a missing key (equals on null is false), gives the blue pair.
            if ("0".equals(list.get(position).get("choice"))) {
                holder.tvWeek.setTextColor(Color.parseColor("#4A4A4A"));
                holder.tvWeek.setBackgroundResource(R.drawable.share_parking_gray);
            } else {
                holder.tvWeek.setTextColor(Color.parseColor("#2D82E3"));
                holder.tvWeek.setBackgroundResource(R.drawable.share_parking_blue);
            }
            return convertView;
        }
        return null;
    }
}

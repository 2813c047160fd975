/*
 * Lists the sensor codes linked to a two-wheeler, one numbered text row per map. Each entry must
 * hold a "deviceno" value, shown after a 1-based index.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TumbrelDetail_Tiaoma_Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<HashMap<String, Object>> list;

    public TumbrelDetail_Tiaoma_Adapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Starts as an empty list so the adapter can be attached before setData is called.
        list = new ArrayList<HashMap<String, Object>>();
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
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position or an empty list returns null instead of a row.
        if (position < 0 || list.size() <= 0) {
            return null;
        }
        HashMap<String, Object> map = list.get(position);
        dialogHolder holder;
        // A holder is reused only if the recycled view was tagged under key_for_tag plus this same
        // position.
        if (convertView != null && convertView.getTag(R.id.key_for_tag + position) != null) {
            holder = (dialogHolder) convertView.getTag(R.id.key_for_tag + position);
        } else {
            convertView = inflater.inflate(R.layout.tumbrel_tiaoma_item, null);
            holder = new dialogHolder();
            holder.tiaom_txt = (TextView) convertView.findViewById(R.id.tiaom_txt);

            convertView.setTag(R.id.key_for_tag + position, holder);
        }
        // toString throws if "deviceno" is missing, so every entry must carry it.
        String deviceno=map.get("deviceno").toString();
        // The index is shown 1-based, so position 0 appears as 1 and position 4 as 5.
        holder.tiaom_txt.setText("关联感应条码 "+(position+1)+" ："+deviceno);
        return convertView;
    }

    class dialogHolder {
        TextView tiaom_txt;
    }

}

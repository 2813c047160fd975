/*
 * Shows a list of plate entries and lets the user toggle each one's chosen state by tapping its
 * right-hand area. Each entry is a map with "card", "remarks" and "ischose". A tap flips the flag
 * in the shared map and calls notifyDataSetChanged. The rows are then redrawn, and each getView
 * recounts the whole list to show or hide the right button on the host ParkingAddCarname's title
 * bar.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.propertyservices.ParkingAddCarname;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择车牌适配器
 */
public class ParkingNotCarNameAdapter extends BaseAdapter {
    /**
     * Filled directly by the caller. Every map must hold "card", "remarks" and "ischose", because
     * getView calls toString on all three.
     */
    public List<HashMap<String, Object>> data;
    private LayoutInflater inflater;
    Context context;

    /**
     * The context must be a ParkingAddCarname, because getView and the click handler cast it to
     * reach fgmtNavTitle.
     */
    public ParkingNotCarNameAdapter(final Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<HashMap<String, Object>>();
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

    public class ViewHolder {
        TextView Txt_CarName, Txt_CarDetail;
        ImageView Img_CarDelete;
        LinearLayout LL_CarDelete;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (position < 0 || data.size() <= 0 || position > data.size()) {
            return null;
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item_notparkingcarname, null);
            holder = new ViewHolder();

            holder.Img_CarDelete = (ImageView) convertView.findViewById(R.id.Parking_CarName_Img_CarDelete);

            holder.LL_CarDelete = (LinearLayout) convertView.findViewById(R.id.Parking_CarName_LL_CarDelete);
            holder.Txt_CarName = (TextView) convertView.findViewById(R.id.Parking_CarName_Txt_CarName);
            holder.Txt_CarDetail = (TextView) convertView.findViewById(R.id.Parking_CarName_Txt_CarDetail);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        // This is the same map object held in data, so the click handler's put changes the list
        // itself and the new state survives redraws.
        final HashMap item = data.get(position);

        holder.Txt_CarName.setText(item.get("card").toString());
        holder.Txt_CarDetail.setText(item.get("remarks").toString());
        // "ischose" is compared through toString, so both the initial String "0" and the Integer 0
        // written by the click handler mean unchosen.
        if (item.get("ischose").toString().equals("0")) {
            holder.Img_CarDelete.setImageResource(R.drawable.chosenoselect);
        } else {
            holder.Img_CarDelete.setImageResource(R.drawable.choseisselect);
        }
        // 未选中的条目数，全部未选中时隐藏右侧按钮
        int unchosenCount = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).get("ischose").toString().equals("0")) {
                unchosenCount = unchosenCount + 1;
            }
        }
        // For example, three plates with one chosen give unchosenCount 2, which differs from size
        // 3, so the button stays visible.
        if (unchosenCount == data.size()) {
            ((ParkingAddCarname) context).fgmtNavTitle.setRightBtnDisplay(View.GONE);
        } else {
            ((ParkingAddCarname) context).fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
        }


        final ViewHolder finalHolder = holder;
        holder.LL_CarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get("ischose").toString().equals("0")) {
                    // An Integer is stored here. That still works because every read goes through
                    // toString.
                    item.put("ischose", 1);
                    finalHolder.Img_CarDelete.setImageResource(R.drawable.choseisselect);
                    // notifyDataSetChanged re-runs getView for the visible rows, so the count loop
                    // updates the button in both branches.
                    notifyDataSetChanged();
                    ((ParkingAddCarname) context).fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
                } else {
                    item.put("ischose", 0);
                    finalHolder.Img_CarDelete.setImageResource(R.drawable.chosenoselect);
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }
}

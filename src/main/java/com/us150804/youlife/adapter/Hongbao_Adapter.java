/*
 * Renders each map in the list as a hongbao_item row with an avatar, a nickname, an amount and a
 * badge that appears only when the entry's ishot is 1. setData swaps in the caller's list by
 * reference. getView binds one map per position and reuses a row only when it was tagged for that
 * same position.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.controlview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Hongbao_Adapter extends BaseAdapter{
    /**
     * Starts empty, so getCount is 0 until setData replaces it with the caller's list, which is
     * kept without a copy.
     */
    private List< Map<String, Object>> hongbao_data;
    private LayoutInflater inflater;
    private Context context;

    public Hongbao_Adapter(Context context){
        this.context  = context ;
        inflater = LayoutInflater.from(context);
        hongbao_data = new  ArrayList<Map<String, Object>>();

    }
    public void setData(List<Map<String, Object>> list) {
        hongbao_data = list;
    }
    @Override
    public int getCount() {
        return hongbao_data.size();
    }

    @Override
    public Object getItem(int i) {
        return hongbao_data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Returns null for a negative position or an empty list.
        if (position < 0 || hongbao_data.size() <= 0) {
            return null;
        }
        Holder holder = null;
        Map<String, Object> Item = hongbao_data.get(position);
        if (convertView != null
                && convertView.getTag(R.id.tag_start + position) != null) {

            holder = (Holder) convertView
                    .getTag(R.id.tag_start + position);

        } else {

            holder = new Holder();
            convertView = inflater.inflate(R.layout.hongbao_item, null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_money = (TextView) convertView.findViewById(R.id.txt_money);
            holder.ll_zuijia = (TextView) convertView.findViewById(R.id.ll_zuijia);


            convertView.setTag(R.id.tag_start + position,
                    holder);
        }

        // Avatar loading is wrapped so that a missing userpicurl, whose toString throws, is logged
        // and the rest of the row still gets bound.
        try {
            ImageLoader.getInstance().displayImage(Item.get("userpicurl").toString(),holder.circle_head,
                    ImageUtil.INSTANCE.getTxOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // nickname and money have no such guard, so every entry must carry both keys.
        holder.txt_name.setText(Item.get("nickname").toString());
        // The amount is followed by two spaces and a unit suffix, so money 5.2 shows as "5.2  元".
        holder.txt_money.setText(Item.get("money").toString() + "  元");
        // Stays -1 when ishot is not a whole number, which hides the badge: "1" shows it, while
        // "0" or "yes" hide it.
        int type = -1;
        try {
            type  = Integer.parseInt(Item.get("ishot").toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(type == 1){
            holder.ll_zuijia.setVisibility(View.VISIBLE);
        }else{
            holder.ll_zuijia.setVisibility(View.GONE);
        }
        return convertView;
    }

    class Holder{
        private CircleImageView circle_head;
        private TextView ll_zuijia;
        private TextView txt_money;
        private TextView txt_name;

    }
}

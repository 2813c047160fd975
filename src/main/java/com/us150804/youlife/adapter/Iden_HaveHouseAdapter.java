/*
 * Fills house_iden_item rows from a caller-supplied list, where each map's isHouse value picks one
 * of two layouts. A true value shows the iden_house_li icon, the holder's name and the ll_house
 * block with phone, room and community name. Any other value shows the iden_car_li icon and the
 * entry's name, and hides ll_house. setData keeps the caller's list by reference, and a row is
 * reused only when it was tagged for the same position.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Iden_HaveHouseAdapter extends BaseAdapter {
    private List<Map<String, Object>> list;
    private LayoutInflater inflater;
    private Context context;

    public Iden_HaveHouseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        list = new ArrayList<Map<String, Object>>();
    }

    public void setData(List<Map<String, Object>> data) {
        list = data;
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
        // Returns null for a negative position or an empty list.
        if (position < 0 || list.size() <= 0) {
            return null;
        }

        Iden_HaveHouseAdapter.Holder holderNormal = null;
        Map<String, Object> Item = list.get(position);
        // A recycled row is reused only if it holds a Holder tagged for this same position; any
        // other row is replaced by a newly inflated one.
        if (convertView != null
                && convertView.getTag(R.id.tag_start + position) != null) {

            holderNormal = (Iden_HaveHouseAdapter.Holder) convertView
                    .getTag(R.id.tag_start + position);

        } else {

            holderNormal = new Iden_HaveHouseAdapter.Holder();

            convertView = inflater.inflate(R.layout.house_iden_item, null);
            holderNormal.txt_info = (TextView) convertView.findViewById(R.id.txt_info);
            holderNormal.txt_name_info = (TextView) convertView.findViewById(R.id.txt_name_info);
            holderNormal.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holderNormal.txt_phone = (TextView) convertView.findViewById(R.id.txt_phone);
            holderNormal.txt_community = (TextView) convertView.findViewById(R.id.txt_community);
            holderNormal.txt_room = (TextView) convertView.findViewById(R.id.txt_room);
            holderNormal.img_house = (ImageView) convertView.findViewById(R.id.img_house);
            holderNormal.ll_house = (LinearLayout) convertView.findViewById(R.id.ll_house);

            convertView.setTag(R.id.tag_start + position,
                    holderNormal);

        }

        // Boolean.parseBoolean is true only for "true" in any letter case, so "1", "yes" and
        // "false" all take the else branch; a missing isHouse throws on toString.
        if(Boolean.parseBoolean(Item.get("isHouse").toString())){
            holderNormal.img_house.setImageResource(R.drawable.iden_house_li);
            holderNormal.txt_info.setText("房产信息");
            holderNormal.txt_name_info.setText("姓       名");
            holderNormal.txt_name.setText(Item.get("householder").toString());
            // ll_house is made visible again because a row that was bound earlier through the else
            // branch has it hidden.
            holderNormal.ll_house.setVisibility(View.VISIBLE);
            holderNormal.txt_phone.setText(Item.get("phone").toString());
            holderNormal.txt_room.setText(Item.get("resiname").toString());
            holderNormal.txt_community.setText(Item.get("communityname").toString());

        }else{
            holderNormal.img_house.setImageResource(R.drawable.iden_car_li);
            holderNormal.txt_info.setText("车位信息");
            holderNormal.txt_name_info.setText("车       位");
            // Only the name key is read in this branch, so entries that are not houses need no
            // phone, resiname or communityname.
            holderNormal.txt_name.setText(Item.get("name").toString());


            // Hiding the block keeps the phone, room and community text from any earlier bind out
            // of view, since this branch does not reset those fields.
            holderNormal.ll_house.setVisibility(View.GONE);


        }

        return convertView;
    }

    class Holder {
        TextView txt_name;
        TextView txt_phone;
        TextView txt_community;
        TextView txt_info;
        TextView txt_name_info;
        TextView txt_room;
        ImageView img_house;
        LinearLayout ll_house;

    }
}

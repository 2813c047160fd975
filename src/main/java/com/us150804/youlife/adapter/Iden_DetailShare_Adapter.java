/*
 * Fills iden_share_item rows with the remark name and phone number from each map in a
 * caller-supplied list. setData keeps the given list by reference. getView binds the entry for
 * each position into a Holder that is cached on the row under a tag that depends on the position.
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
import java.util.List;
import java.util.Map;

public class Iden_DetailShare_Adapter extends BaseAdapter {
    private List<Map<String, Object>> list;
    private LayoutInflater inflater;
    private Context context;

    public Iden_DetailShare_Adapter(Context context) {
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

        Iden_DetailShare_Adapter.Holder holderNormal = null;
        Map<String, Object> Item = list.get(position);
        // A recycled row is reused only if it holds a Holder tagged for this same position; any
        // other row is replaced by a newly inflated one.
        if (convertView != null
                && convertView.getTag(R.id.tag_start + position) != null) {

            holderNormal = ( Iden_DetailShare_Adapter.Holder) convertView
                    .getTag(R.id.tag_start + position);

        } else {

            holderNormal = new Iden_DetailShare_Adapter.Holder();

            convertView = inflater.inflate(R.layout.iden_share_item, null);
            holderNormal.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holderNormal.txt_phone = (TextView) convertView.findViewById(R.id.txt_phone);
            holderNormal.txt_delet = (TextView) convertView.findViewById(R.id.txt_delet);


            convertView.setTag(R.id.tag_start + position,
                    holderNormal);

        }

        // Every entry must have both remarkname and phone, because toString on a missing value
        // throws and nothing here catches it.
        holderNormal.txt_name.setText(Item.get("remarkname").toString());
        holderNormal.txt_phone.setText(Item.get("phone").toString());

        return convertView;
    }
    class Holder {
        TextView txt_name;
        TextView txt_phone;
        TextView txt_delet;
    }
}

/*
 * Renders each IntegralDetailsBean.ListBean as an item_integral_all row with remarks, systime and
 * the integral value, the value prefixed by a plus sign and coloured blue. The list is held by
 * reference from the constructor, so getCount and getView see whatever the caller later puts into
 * it. getView uses the usual single-tag holder pattern.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.entity.IntegralDetailsBean;

import java.util.List;

public class ComeIntegralAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null, because getCount calls size on it.
     */
    private List<IntegralDetailsBean.ListBean> list;

    public ComeIntegralAdapter(Context context, List<IntegralDetailsBean.ListBean> list) {

        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {

        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated with no parent, so it picks up no layout params from the list.
            convertView = View.inflate(context, R.layout.item_integral_all, null);
            holder.tv_remarks = (TextView) convertView.findViewById(R.id.tv_remarks);
            holder.tv_system = (TextView) convertView.findViewById(R.id.tv_system);
            holder.tv_integral = (TextView) convertView.findViewById(R.id.tv_integral);

            // The holder goes in the plain tag, so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is set on each call, because a recycled row still holds the text of the
        // record it last showed. For example, a value of 5 is displayed as "+5".
        holder.tv_integral.setText("+" + list.get(i).getIntegral());
        holder.tv_integral.setTextColor(Color.BLUE);
        holder.tv_remarks.setText(list.get(i).getRemarks());
        holder.tv_system.setText(list.get(i).getSystime());

        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {

        TextView tv_remarks;
        TextView tv_system;
        TextView tv_integral;

    }
}

/*
 * Lists integral detail records and fills a row only for spending entries, meaning a negative
 * integral. Other entries still take a row slot but show empty texts. Rows reuse inflated views
 * through a static ViewHolder kept in the view tag.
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

public class PayIntegralAdapter extends BaseAdapter {
    private Context context;
    private List<IntegralDetailsBean.ListBean> list;

    public PayIntegralAdapter(Context context, List<IntegralDetailsBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A view is inflated and tagged with its holder only when no recycled view is offered.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_integral_all, null);

            holder.tv_remarks = (TextView) view.findViewById(R.id.tv_remarks);
            holder.tv_system = (TextView) view.findViewById(R.id.tv_system);
            holder.tv_integral = (TextView) view.findViewById(R.id.tv_integral);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();

        }

        // 只显示支出（负积分）的记录
        if (list.get(position).getIntegral() >= 0) {
            holder.tv_remarks.setText("");
            holder.tv_integral.setText("");
            holder.tv_system.setText("");
        }else {
            // Only negative entries are written. A non-negative entry clears the view's texts.
            holder.tv_remarks.setText(list.get(position).getRemarks());
            // String concatenation turns the int into text, for example -20 becomes "-20".
            holder.tv_integral.setText(list.get(position).getIntegral() + "");
            holder.tv_system.setText(list.get(position).getSystime());
            // Red is applied here, and only in this branch.
            holder.tv_integral.setTextColor(Color.RED);
        }

        return view;
    }

    static class ViewHolder {
        TextView tv_remarks, tv_system, tv_integral;

    }
}

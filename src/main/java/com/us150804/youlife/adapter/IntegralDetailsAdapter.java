/*
 * Shows a points history in which each IntegralDetailsBean.ListBean becomes an item_integral_all
 * row with its remark, time and a signed, colored change in points. The list comes in through the
 * constructor and is kept by reference. Rows keep their holder under the plain view tag, so any
 * recycled row is rebound to the current position.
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

public class IntegralDetailsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null by the time the list asks for getCount, which reads its size directly.
     */
    List<IntegralDetailsBean.ListBean> list;

    public IntegralDetailsAdapter(Context context, List<IntegralDetailsBean.ListBean> list) {
        this.context = context;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflates and caches a holder only for a new row; a recycled row already carries its
        // holder in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_integral_all, null);
            viewHolder.tv_remarks = (TextView) convertView.findViewById(R.id.tv_remarks);
            viewHolder.tv_system = (TextView) convertView.findViewById(R.id.tv_system);
            viewHolder.tv_integral = (TextView) convertView.findViewById(R.id.tv_integral);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_remarks.setText(list.get(position).getRemarks());
        viewHolder.tv_system.setText(list.get(position).getSystime());
        // Zero and gains get a plus sign and blue text, and losses keep their minus sign in red:
        // 10 shows "+10", 0 shows "+0" and -5 shows "-5".
        if (list.get(position).getIntegral() >= 0) {
            viewHolder.tv_integral.setText("+" + list.get(position).getIntegral());
            viewHolder.tv_integral.setTextColor(Color.BLUE);
        } else {
            // Joining with "" turns the number into text, so setText receives a character string.
            viewHolder.tv_integral.setText(list.get(position).getIntegral() + "");
            viewHolder.tv_integral.setTextColor(Color.RED);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tv_remarks;
        TextView tv_integral;
        TextView tv_system;
    }
}

/*
 * Fills list rows with gifted exchange tickets taken from MyExchange.ListBean entries. Each row
 * shows the image, merchant, goods name, validity range, a near-expiry label, the gift time and
 * the sender's name. The adapter keeps the caller's list reference, so changes to that list appear
 * once the adapter is told to refresh. Rows are recycled through a ViewHolder stored as the view's
 * tag.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.entity.MyExchange;

import java.util.List;

public class MyTicketAdapter extends BaseAdapter{
    private Context context;
    private List<MyExchange.ListBean> list;

    public MyTicketAdapter(Context context,List<MyExchange.ListBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        // A null list is shown as an empty list.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.myticketlist_item, null);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_term_of_validity = (TextView) convertView.findViewById(R.id.tv_term_of_validity);
            holder.tv_about_expired = (TextView) convertView.findViewById(R.id.tv_about_expired);
            holder.tv_send_time = (TextView) convertView.findViewById(R.id.tv_send_time);
            holder.tv_send_name = (TextView) convertView.findViewById(R.id.tv_send_name);
            convertView.setTag(holder);
        }else{
            // A recycled row carries its holder in the view tag, so its child views are not looked
            // up again.
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(list.get(position).getPicurl(), holder.iv_image, ImageUtil.INSTANCE.getDefOptions());
        holder.tv_number.setText(list.get(position).getMerchantname());
        holder.tv_name.setText(list.get(position).getGoodsname());
        // Keeps the first 10 characters of the start time and the end time. A value shorter than
        // 10 characters throws StringIndexOutOfBoundsException.
        holder.tv_term_of_validity.setText("有效期"+" "+list.get(position).getStarttime().substring(0, 10)+"—"+list.get(position).getEndtime().substring(0, 10));
        // An istodate of 0 hides the near-expiry label, and any other value shows it. Both cases
        // set visibility because a recycled row may still carry the previous row's state.
        if (list.get(position).getIstodate()==0) {
            holder.tv_about_expired.setVisibility(View.GONE);
        }else{
            holder.tv_about_expired.setVisibility(View.VISIBLE);
        }
        // Cuts the gift time to its first 19 characters, and a shorter value throws the same
        // exception.
        holder.tv_send_time.setText("赠予时间："+list.get(position).getSystime().substring(0, 19));
        holder.tv_send_name .setText(list.get(position).getPreusername());
        return convertView;
    }
    /**
     * Static holder for the views of one ticket row, kept in the row's tag between binds.
     */
    static class ViewHolder{
        ImageView iv_image;

        TextView tv_number;

        TextView tv_name;

        TextView tv_term_of_validity;

        TextView tv_about_expired;

        TextView tv_send_name;

        TextView tv_send_time;
    }
}

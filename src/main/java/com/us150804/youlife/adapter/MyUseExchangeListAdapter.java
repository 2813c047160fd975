/*
 * Fills list rows with the user's exchange vouchers taken from MyUseExchange.ListBean entries.
 * Each row shows the image, merchant, goods name and validity range, plus a used marker and an
 * expired label. Rows are recycled through a ViewHolder stored as the view's tag. The caller's
 * list reference is kept, so changes to that list show after a refresh.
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
import com.us150804.youlife.entity.MyUseExchange;

import java.util.List;

public class MyUseExchangeListAdapter extends BaseAdapter{
    private Context context;
    private List<MyUseExchange.ListBean> list;

    public MyUseExchangeListAdapter(Context context,List<MyUseExchange.ListBean> list){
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
        return list.get(position);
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
            convertView = View.inflate(context, R.layout.myuseexchangelist_item, null);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_term_of_validity = (TextView) convertView.findViewById(R.id.tv_term_of_validity);
            // The holder field rl_useexchange holds the iv_useexchange image view.
            holder.rl_useexchange = (ImageView) convertView.findViewById(R.id.iv_useexchange);
            holder.tv_guoqi=(TextView)convertView.findViewById(R.id.tv_guoqi);
            convertView.setTag(holder);
        }else{
            // A reused row returns its stored holder, which skips the view lookups.
            holder=(ViewHolder)convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(list.get(position).getPicurl(), holder.iv_image, ImageUtil.INSTANCE.getDefOptions());
        holder.tv_number.setText(list.get(position).getMerchantname());
        holder.tv_name.setText(list.get(position).getGoodsname());
        // The label and the start date are joined with no space between them. Each time is cut to
        // its first 10 characters, and a shorter value throws StringIndexOutOfBoundsException.
        holder.tv_term_of_validity.setText("有效期"+list.get(position).getStarttime().substring(0, 10)+"—"+list.get(position).getEndtime().substring(0, 10));
        // The used flag shows the marker and a false flag hides it. Both states are set because
        // recycled rows keep their earlier visibility.
        if (list.get(position).isIsused()) {
            holder.rl_useexchange.setVisibility(View.VISIBLE);
        }else {
            holder.rl_useexchange.setVisibility(View.GONE);
        }
        //-1表示已过期
        if (list.get(position).getCancellstate()==-1) {
            holder.tv_guoqi.setVisibility(View.VISIBLE);
        }else{
            // Every other cancellstate hides the expired label, which a recycled row may have
            // shown before.
            holder.tv_guoqi.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Static holder for the views of one voucher row, kept in the row's tag between binds.
     */
    static class ViewHolder{
          ImageView iv_image;

          TextView tv_number;

          TextView tv_name;

          TextView tv_term_of_validity;

          ImageView rl_useexchange;

          TextView tv_guoqi;
    }
}

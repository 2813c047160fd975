/*
 * Binds tickets to list rows that show picture, merchant, goods name, validity range, gift time
 * and the giver's name. A used stamp and a tv_guoqi label are shown or hidden per item. Each
 * recycled view inflates the row layout once and caches its children in a ViewHolder stored as the
 * view's tag. Rows have no click handling.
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

public class MyFailureTicketAdapter extends BaseAdapter {
    private Context context;
    private List<MyUseExchange.ListBean> list;

    public MyFailureTicketAdapter(Context context, List<MyUseExchange.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so no row is requested from it.
        return list == null ? 0 : list.size();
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
    public View getView(final int i, View view1, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View view;
        if (view1 == null) {
            viewHolder = new ViewHolder();

            view = View.inflate(context, R.layout.myfailureticketlist_item, null);

            viewHolder.iv_image = view.findViewById(R.id.iv_image);
            viewHolder.tv_number = view.findViewById(R.id.tv_number);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_term_of_validity = view.findViewById(R.id.tv_term_of_validity);
            viewHolder.rl_useexchange = view.findViewById(R.id.iv_useexchange);
            viewHolder.tv_guoqi = view.findViewById(R.id.tv_guoqi);
            viewHolder.tv_send_time = view.findViewById(R.id.tv_send_time);
            viewHolder.tv_send_name = view.findViewById(R.id.tv_send_name);

            view.setTag(viewHolder);
        } else {
            view = view1;
            viewHolder = (ViewHolder) view1.getTag();
        }

        ImageLoader.getInstance().displayImage(list.get(i).getPicurl(), viewHolder.iv_image, ImageUtil.INSTANCE.getDefOptions());
        viewHolder.tv_number.setText(list.get(i).getMerchantname());
        viewHolder.tv_name.setText(list.get(i).getGoodsname());
        // Takes the first 10 characters of the start and end times; a null value or one shorter
        // than 10 characters throws.
        viewHolder.tv_term_of_validity.setText("有效期" + list.get(i).getStarttime().substring(0, 10) + "—" + list.get(i).getEndtime().substring(0, 10));
        // Each flag sets visibility in both branches so a recycled row does not keep the previous
        // ticket's state.
        if (list.get(i).isIsused()) {
            viewHolder.rl_useexchange.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rl_useexchange.setVisibility(View.GONE);
        }
        // Only a cancel state of exactly -1 shows tv_guoqi; every other value hides it.
        if (list.get(i).getCancellstate() == -1) {
            viewHolder.tv_guoqi.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_guoqi.setVisibility(View.GONE);
        }

        // Keeps the first 19 characters of the system time after the gift-time label, so the value
        // must be at least 19 characters long.
        viewHolder.tv_send_time.setText("赠予时间：" + list.get(i).getSystime().substring(0, 19));
        viewHolder.tv_send_name.setText(list.get(i).getPreusername());
        return view;
    }

    static class ViewHolder {
        ImageView iv_image;
        TextView tv_number;
        TextView tv_name;
        TextView tv_term_of_validity;
        /**
         * Typed as an ImageView to match the view found under R.id.iv_useexchange.
         */
        ImageView rl_useexchange;
        TextView tv_guoqi;
        TextView tv_send_time;
        TextView tv_send_name;
    }
}

/*
 * Binds exchanged items to list rows. Each row shows the item's picture, merchant, goods name and
 * validity range, plus an about-to-expire label and a give button that flags on the item show or
 * hide. Rows are recycled through a ViewHolder kept in the view's tag. Each bind attaches a new
 * MyExchangeListGiveClickListener that carries the row's id back to the hosting activity.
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

public class MyExchangeListAdapter extends BaseAdapter {

    /**
     * Package-private because the give listener reads it and casts it to MyExchangeActivity. The
     * adapter must therefore be built with that activity, or a give click fails with a
     * ClassCastException.
     */
    Context context;
    private List<MyExchange.ListBean> list;

    public MyExchangeListAdapter(Context context, List<MyExchange.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
            view = View.inflate(context, R.layout.myexchangelist_item, null);

            viewHolder.iv_image = view.findViewById(R.id.iv_image);
            viewHolder.tv_number = view.findViewById(R.id.tv_number);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_term_of_validity = view.findViewById(R.id.tv_term_of_validity);
            viewHolder.tv_give = view.findViewById(R.id.tv_give);
            viewHolder.tv_about_expired = view.findViewById(R.id.tv_about_expired);

            view.setTag(viewHolder);
        } else {
            view = view1;
            viewHolder = (ViewHolder) view1.getTag();
        }

        ImageLoader.getInstance().displayImage(list.get(i).getPicurl(), viewHolder.iv_image, ImageUtil.INSTANCE.getDefOptions());
        viewHolder.tv_number.setText(list.get(i).getMerchantname());
        viewHolder.tv_name.setText(list.get(i).getGoodsname());
        // Keeps only the first 10 characters of each time value; a null value or one shorter than
        // 10 characters throws here.
        viewHolder.tv_term_of_validity.setText("有效期 " + list.get(i).getStarttime().substring(0, 10) + "—" + list.get(i).getEndtime().substring(0, 10));
        // Both branches set visibility on every bind, or a recycled row would keep the previous
        // item's state; any non-zero flag shows the label.
        if (list.get(i).getIstodate() == 0) {
            viewHolder.tv_about_expired.setVisibility(View.GONE);
        } else {
            viewHolder.tv_about_expired.setVisibility(View.VISIBLE);
        }
        String attentionId = list.get(i).getId();
        if (list.get(i).getIspresent() == 0) {
            viewHolder.tv_give.setVisibility(View.GONE);
        } else {
            viewHolder.tv_give.setVisibility(View.VISIBLE);
        }
        // A new listener replaces the one left by the row's previous item, so a click sends this
        // row's id even when the button is hidden.
        viewHolder.tv_give.setOnClickListener(new MyExchangeListGiveClickListener(this, attentionId));

        return view;
    }

    static class ViewHolder {
        ImageView iv_image;
        TextView tv_number;
        TextView tv_name;
        TextView tv_term_of_validity;
        TextView tv_give;
        TextView tv_about_expired;
    }
}

/*
 * Shows a list of MyAttentionBean.ListBean entries, each row holding a round image loaded from the
 * entry's userpicurl and its nickname. Rows are reused through a ViewHolder kept in the view's
 * tag.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.entity.MyAttentionBean;

import java.util.List;

public class MyAttentionAdapter extends BaseAdapter{
    private Context context;
    /**
     * May be null, which getCount treats as empty; the caller's list reference is kept, so changes
     * to it show after a data-set notification.
     */
    private List<MyAttentionBean.ListBean> list;

    public MyAttentionAdapter(Context context, List<MyAttentionBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle; otherwise the holder in its tag
        // is reused and only the image and text are rebound.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.my_attention_item, null);
            holder.civ_head_pic = (CircleImageView) convertView.findViewById(R.id.civ_head_pic);
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // ImageLoader loads the picture asynchronously into the reused CircleImageView with
        // getTxOptions.
        ImageLoader.getInstance().displayImage(list.get(position).getUserpicurl(), holder.civ_head_pic, ImageUtil.INSTANCE.getTxOptions());
        holder.tv_nick_name.setText(list.get(position).getNickname());

        return convertView;
    }

    static class ViewHolder {
        CircleImageView civ_head_pic;
        TextView tv_nick_name;
    }

}

/*
 * Fills a row of small avatars from a list of maps, one square image view per map, loaded through
 * the shared image loader with the avatar options. setData swaps in the caller's list without
 * notifying, so the caller must refresh the view afterwards.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.app.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The row of praiser avatars under a post: one 30dp head per praise, read from "userpicurl".
 */
public class ZanAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> data = new ArrayList<>();

    public ZanAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list, which setData allows, counts as zero heads.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView head;
        // Only an ImageView handed back by the list is reused; any other recycled view is dropped
        // and a new 30dp square is built.
        if (convertView instanceof ImageView) {
            head = (ImageView) convertView;
        } else {
            head = new ImageView(context);
            int size = ConvertUtils.dp2px(30);
            head.setLayoutParams(new AbsListView.LayoutParams(size, size));
            head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Object url = data.get(position).get("userpicurl");
        // A map without userpicurl loads an empty url rather than null, so a reused head still
        // gets this position's request instead of keeping an earlier image.
        ImageLoader.getInstance().displayImage(url == null ? "" : url.toString(), head, ImageUtil.INSTANCE.getTxOptions());
        return head;
    }
}

/*
 * Shows one image_item picture per map by loading each entry's picurl with ImageLoader and the
 * default display options from ImageUtil. setData replaces the list by reference. getView caches
 * each row's holder under a tag that depends on the position, so a recycled row is reused only for
 * the position it was first bound to.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageAdapter extends BaseAdapter {
    private List<Map<String, Object>> image_data;
    private LayoutInflater inflater;
    private Context mContext;

    public ImageAdapter(Context context, int xie) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        image_data = new ArrayList<Map<String, Object>>();
    }

    public void setData(List<Map<String, Object>> list) {
        image_data = list;
    }

    @Override
    public int getCount() {
        return image_data.size();
    }

    @Override
    public Object getItem(int i) {
        return image_data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null for a negative position or an empty list.
        if (position < 0 || image_data.size() <= 0) {
            return null;
        }
        Holder holder;
        // A recycled view without a holder tagged for this position is replaced by a newly
        // inflated image_item row.
        if (convertView == null || convertView.getTag(R.id.tag_start + position) == null) {

            holder = new Holder();

            convertView = inflater.inflate(R.layout.image_item, null);
            holder.img = (ImageView) convertView
                    .findViewById(R.id.img);

            convertView.setTag(R.id.tag_start + position, holder);
        } else {
            holder = (Holder) convertView.getTag(R.id.tag_start + position);
        }

        Map<String, Object> Item = image_data.get(position);
        // Any exception while reading picurl or starting the load is swallowed, so the row is
        // still returned with whatever image it already showed.
        try {
            final String piclink = Item.get("picurl") == null ? "" : Item.get("picurl").toString();
            ImageLoader.getInstance().displayImage(piclink, holder.img, ImageUtil.INSTANCE.getDefOptions());
        } catch (Exception e) {
        }

        return convertView;
    }

    class Holder {
        private ImageView img;
    }
}

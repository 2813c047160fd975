/*
 * Supplies one ImageView per picture of a question, loading each from the picurl entry of its map
 * through Universal Image Loader with ImageUtil's default options. setData swaps in the list.
 * getView inflates question_pic_item, keeps the ImageView in a Holder and starts the load on every
 * bind.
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

public class Question_Pic_Adapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Map<String, Object>> pic;

    public Question_Pic_Adapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        pic = new ArrayList<>();
    }

    /**
     * Keeps the caller's list and does not notify the view, so a refresh must be requested
     * separately.
     */
    public void setData(List<Map<String, Object>> pic) {
        this.pic = pic;
    }

    @Override
    public int getCount() {
        return pic.size();
    }

    @Override
    public Object getItem(int position) {
        return pic.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position or an empty list yields null rather than a view.
        if (position < 0 || pic.size() <= 0) {
            return null;
        }
        Map<String, Object> map = pic.get(position);
        Holder holder;
        // Inflates unless convertView already has a keyed tag under tag_first plus the position.
        if (convertView == null || convertView.getTag(com.us150804.youlife.R.id.tag_first + position) == null) {
            convertView = inflater.inflate(R.layout.question_pic_item, null);
            holder = new Holder();
            holder.image=(ImageView)convertView.findViewById(R.id.image);

            convertView.setTag(com.us150804.youlife.R.id.tag_first + position);
        } else {
            holder = (Holder) convertView.getTag(com.us150804.youlife.R.id.tag_first + position);
        }
        try {
            // A missing picurl entry throws inside the try and is only printed, so the other
            // pictures still bind.
            ImageLoader.getInstance().displayImage(map.get("picurl").toString(), holder.image, ImageUtil.INSTANCE.getDefOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class Holder {
        private ImageView image;
    }
}

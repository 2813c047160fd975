/*
 * Feeds a list of activity rows from community_data, which callers fill and read through the
 * public field. While isHaveData is true, each position is bound from its map through a reused
 * Holder. While it is false, each position draws a new no-data or load-failure view, chosen by
 * isSuccessData. getCount is always the list size, so the placeholder shows only if the caller
 * leaves at least one entry in the list.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The community's activities (maps of getActivitingList: picurl, title, begindate, enddate,
 * endtype), drawn like the rows of MyWorkAdapter; one no-data or load-failure row when isHaveData
 * is false.
 */
public class CommunityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * getView reads both flags on every call, so a change takes effect only after the list is
     * refreshed.
     */
    public boolean isHaveData = true;
    public boolean isSuccessData = true;
    public List<Map<String, Object>> community_data = new ArrayList<Map<String, Object>>();

    public CommunityAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return community_data.size();
    }

    @Override
    public Object getItem(int position) {
        return community_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The map is fetched before the branch, so the placeholder path also needs an entry at
        // this position.
        Map<String, Object> map = community_data.get(position);
        if (isHaveData) {
            Holder holder;
            // Placeholder views carry no Holder tag, so a recycled placeholder is never reused as
            // a data row.
            if (convertView == null || !(convertView.getTag() instanceof Holder)) {
                holder = new Holder();
                convertView = inflater.inflate(R.layout.mywork_item, null);
                holder.MyWork_Item_Txt_Title = (TextView) convertView.findViewById(R.id.MyWork_Item_Txt_Title);
                holder.MyWork_Item_Txt_StartTime = (TextView) convertView.findViewById(R.id.MyWork_Item_Txt_StartTime);
                holder.MyWork_Item_LL_Title = convertView.findViewById(R.id.MyWork_Item_LL_Title);
                holder.MyWork_Item_Img_Pic = (ImageView) convertView.findViewById(R.id.MyWork_Item_Img_Pic);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // String.valueOf turns a missing value into the text "null", and that text reaches the
            // loader and the title.
            ImageLoader.getInstance().displayImage(String.valueOf(map.get("picurl")), holder.MyWork_Item_Img_Pic, ImageUtil.INSTANCE.getDefOptions());
            holder.MyWork_Item_Txt_Title.setText(String.valueOf(map.get("title")));
            // Concatenation also prints "null" for a missing end: a begindate "a" with no enddate
            // shows "a - null".
            holder.MyWork_Item_Txt_StartTime.setText(map.get("begindate") + " - " + map.get("enddate"));
            // The marker shows only when endtype's text is exactly "1": a string "1" or an integer
            // 1 pass, but a double 1.0 gives "1.0" and hides it.
            holder.MyWork_Item_LL_Title.setVisibility("1".equals(String.valueOf(map.get("endtype"))) ? View.VISIBLE : View.GONE);
        } else {
            // Inflated anew on every call, with no tag, so it is never reused.
            convertView = inflater.inflate(R.layout.dynamic_nodata, null);
            ImageView imgdata = convertView.findViewById(R.id.imgdata);
            TextView txtdata = convertView.findViewById(R.id.txtdata);
            if (isSuccessData) {
                imgdata.setBackgroundResource(R.drawable.nodata_new);
                txtdata.setText("暂无社区活动");
            } else {
                imgdata.setBackgroundResource(R.drawable.loadfail_new);
                txtdata.setText("获取社区活动失败，请刷新");
            }
        }
        return convertView;
    }

    class Holder {
        View MyWork_Item_LL_Title;
        TextView MyWork_Item_Txt_Title;
        TextView MyWork_Item_Txt_StartTime;
        ImageView MyWork_Item_Img_Pic;
    }
}

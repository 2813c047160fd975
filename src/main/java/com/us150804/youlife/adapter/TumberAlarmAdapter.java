/*
 * Shows two-wheeler alarm records as a list, switching among three row layouts by two public
 * flags. When isHaveData is true, each map supplies "systime", "communityname" and "content" for a
 * record row. Otherwise isSuccessData chooses between a no-data message row and a load-failure
 * row. Callers set data and the flags, then refresh the list.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TumberAlarmAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Checked first in getView; true means record rows are shown whatever isSuccessData holds.
     */
    public boolean isHaveData = true;
    /**
     * Read only when isHaveData is false: true shows the no-data row, false the load-failure row.
     */
    public boolean isSuccessData = true;
    /**
     * Starts as an empty list, so getCount works before setData is called.
     */
    public List<Map<String, Object>> data = new ArrayList<>();

    class myWorkHolder {
        TextView txt_time;
        TextView txt_community;
        TextView txt_content;
    }

    // 显示无数据
    public class ViewHolder_nodata {
        /**
         * NoData_Img is declared but never looked up or set, so it stays null.
         */
        private TextView NoData_Txt_1;
        private TextView NoData_Txt_2;
        private TextView NoData_Txt_Togo;
        private ImageView NoData_Img;
    }


    // 显示加载失败的界面
    public class ViewHolder_loadfail {

    }

    public TumberAlarmAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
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

        // An empty list returns null before the mode check, so the no-data and load-failure rows
        // are built only when data holds at least one entry.
        if (position < 0 || data.size() <= 0) {
            return null;
        }
        Map<String, Object> map = data.get(position);

        // 加载数据
        if (isHaveData) {
            // UI显示
            myWorkHolder holder;
            // Holders are stored under a key of key_for_tag plus the position, so a recycled view
            // is reused only when it was built for the same position in this mode.
            if (convertView != null && convertView.getTag(R.id.key_for_tag + position) != null) {
                holder = (myWorkHolder) convertView.getTag(R.id.key_for_tag + position);
            } else {
                holder = new myWorkHolder();
                convertView = inflater.inflate(R.layout.tumberalarmitem, null);
                holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                holder.txt_community = (TextView) convertView.findViewById(R.id.txt_community);
                holder.txt_content = (TextView) convertView.findViewById(R.id.txt_content);

                convertView.setTag(R.id.key_for_tag + position, holder);
            }
            //时间
            String systime = map.get("systime").toString();
            String time;
            // Values of 16 or more characters keep only the first 16 characters, with every '-'
            // turned into '.'. For example, a 19-character timestamp loses its last 3 characters.
            // Shorter values are shown unchanged.
            if (systime != null && systime.length() >= 16) {
                time = systime.substring(0, 16).replace("-", ".");
                holder.txt_time.setText(time);
            } else {
                holder.txt_time.setText(systime);
            }

            // The icon goes on the left of the time and the arrow on the right of the community
            // name, each at its natural size.
            Drawable drawable = context.getResources().getDrawable(R.drawable.tumber_time_red);
            holder.txt_time.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            //小区名称
            holder.txt_community.setText(map.get("communityname").toString());
            Drawable drawable2 = context.getResources().getDrawable(R.drawable.me_img_right_arrows);
            holder.txt_community.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);

            //报警内容
            holder.txt_content.setText(map.get("content").toString());


        }
        // 无数据的界面
        else if (isSuccessData) {
            ViewHolder_nodata holder_nodata;
            // Drawable ids serve only as tag keys here, so each mode's holder is kept under its
            // own key and a view from another mode is never mistaken for this one.
            if (convertView != null && convertView.getTag(R.drawable.ic_glcl_icon_car_n) != null) {
                holder_nodata = (ViewHolder_nodata) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
            } else {
                holder_nodata = new ViewHolder_nodata();
                convertView = inflater.inflate(R.layout.message_list_item_nodata, null);
                holder_nodata.NoData_Txt_1 = (TextView) convertView.findViewById(R.id.NoData_Txt_1);
                holder_nodata.NoData_Txt_2 = (TextView) convertView.findViewById(R.id.NoData_Txt_2);
                holder_nodata.NoData_Txt_Togo = (TextView) convertView.findViewById(R.id.NoData_Txt_Togo);
                convertView.setTag(R.drawable.ic_glcl_icon_car_n, holder_nodata);
            }
            // Only the first text line is used; the second line and the go-to link are hidden.
            holder_nodata.NoData_Txt_2.setVisibility(View.GONE);
            holder_nodata.NoData_Txt_Togo.setVisibility(View.GONE);
            holder_nodata.NoData_Txt_1.setText("您还没有任何二轮车报警记录");
        }
        // 加载失败的界面
        else {
            ViewHolder_loadfail holder_loadfail;
            if (convertView != null && convertView.getTag(R.drawable.ic_error) != null) {
                holder_loadfail = (ViewHolder_loadfail) convertView.getTag(R.drawable.ic_error);
            } else {
                holder_loadfail = new ViewHolder_loadfail();
                convertView = inflater.inflate(R.layout.listview_item_loadfail, null);
                // The holder has no fields; it only marks the view as a load-failure row so it can
                // be reused.
                convertView.setTag(R.drawable.ic_error, holder_loadfail);
            }
        }

        return convertView;
    }
}

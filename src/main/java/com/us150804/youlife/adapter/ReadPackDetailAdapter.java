/*
 * Binds a list of key-value maps to rows of the readpacket_item layout, each showing an avatar,
 * nickname, amount and formatted time. The owner supplies rows through setData, and the ListView
 * pulls them through getCount and getView, which reuses inflated rows through a Holder stored as
 * the view tag.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.utils.ReleaseBitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReadPackDetailAdapter extends BaseAdapter {

    private List<Map<String, Object>> hongbao_data;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Passed as the loading listener to every avatar request made in getView.
     */
    public ReleaseBitmap rbListener = new ReleaseBitmap();

    public ReadPackDetailAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        hongbao_data = new ArrayList<Map<String, Object>>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up on
     * the next getView pass.
     */
    public void setData(List<Map<String, Object>> data) {
        hongbao_data = data;
    }

    @Override
    public int getCount() {
        return hongbao_data.size();
    }

    @Override
    public Object getItem(int position) {
        return hongbao_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An empty list yields null instead of a row.
        if (position < 0 || hongbao_data.size() <= 0) return null;
        final Map<String, Object> reader = hongbao_data.get(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.readpacket_item, null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_money = (TextView) convertView.findViewById(R.id.txt_money);
            holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // A missing fileurl loads from an empty string, and any exception from the loader is only
        // printed, so the text fields below are still filled.
        try {
            ImageLoader.getInstance().displayImage(reader.get("fileurl") == null ? ""
                    : reader.get("fileurl").toString(), holder.circle_head,
                    ImageUtil.INSTANCE.getTxOptions(), rbListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.txt_name.setText(reader.get("nickname") == null ? "" : reader.get("nickname").toString());
        // Wraps the amount in big tags after the yuan sign, so an amount of 5 becomes
        // ¥<font><big>5</big></font> and the digits render larger than the sign.
        holder.txt_money.setText(Html.fromHtml("¥<font><big>" + reader.get("amount") + "</big></font>"));
        holder.txt_time.setText(DateUtil.timeConten2(reader.get("createtime").toString()));

        // Hides the divider on the last row only. Recycled rows must reset it to visible, or a
        // former last row would lose its line.
        if (hongbao_data.size() - 1 == position) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class Holder {
        private CircleImageView circle_head;
        private TextView txt_name, txt_money, txt_time;
        private View line;
    }

}

/*
 * Shows personal alert messages, or a single placeholder row telling the user there are no records
 * or that loading failed. The caller chooses the mode by setting the public isHaveData and
 * isSuccessData flags. In data mode, each row shows its title and content, a relative time, and a
 * type icon. The time header is hidden when a row is close in time to the row after it. setData
 * replaces the list reference without notifying, so the caller must refresh the list itself.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PersonAlertAdapter extends BaseAdapter {
    private List<Map<String, String>> alerts = new ArrayList<Map<String, String>>();
    private LayoutInflater mInflate;
    private Context mContext;
    /**
     * When false, getView draws the placeholder layout instead of an alert row.
     */
    public boolean isHaveData = true;
    /**
     * Only used in placeholder mode: it picks the no-data image and text when true, and the
     * load-failure image and text when false.
     */
    public boolean isSuccessData = true;

    public PersonAlertAdapter(Context context) {
        mInflate = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * The list is stored as given and the view is not refreshed here.
     */
    public void setData(List<Map<String, String>> alerts) {
        this.alerts = alerts;
    }

    @Override
    public int getCount() {
        return alerts.size();
    }

    @Override
    public Object getItem(int position) {
        return alerts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || alerts.size() <= 0 || position > alerts.size()) {
            return null;
        }
        ViewHolder holder;
        TmpHolder tmpHolder;

        if (isHaveData) {
            // 每个位置使用各自的 tag key 保存 ViewHolder
            if (convertView == null || convertView.getTag(R.id.mesbox_bottom + position) == null) {
                holder = new ViewHolder();
                convertView = mInflate.inflate(R.layout.alert_person_alert_item, null);
                holder.alertTime = (TextView) convertView.findViewById(R.id.alertTime);
                holder.alertType = (TextView) convertView.findViewById(R.id.alertType);
                holder.alertImage = (ImageView) convertView.findViewById(R.id.alertImage);
                holder.alertContent = (TextView) convertView.findViewById(R.id.alertContent);
                holder.time_lin = (LinearLayout) convertView.findViewById(R.id.time_lin);
                convertView.setTag(R.id.mesbox_bottom + position, holder);

            } else {
                holder = (ViewHolder) convertView.getTag(R.id.mesbox_bottom + position);
            }

            Map<String, String> map = alerts.get(position);
            String type = map.get("type");
            String time = map.get("systime");
            String title = map.get("title");
            String content = map.get("content");
            holder.alertTime.setText(DateUtil.timeNeighbor(time));
            holder.alertType.setText(title);
            holder.alertContent.setText(content);
            // Only "0" and "1" set an icon. Any other type leaves whatever background the reused
            // view already had.
            if (type.equals("0")) {
                holder.alertImage.setBackgroundResource(R.drawable.nei_msg_push_sys);
            } else if (type.equals("1")) {
                holder.alertImage.setBackgroundResource(R.drawable.publishmaintain_commonality);
            }

            if (position == 0) {
                holder.time_lin.setVisibility(View.VISIBLE);
            } else {
                // The last row has no following row, so it skips this branch and keeps the
                // visibility of the view it came from.
                if (position > 0 && (position + 1) < alerts.size()) {
                    try {
                        String beforetime = alerts.get(position + 1).get("systime");
                        Date d = DateUtil.strToDate(time, "yyyy-MM-dd HH:mm:ss");
                        Date d1 = DateUtil.strToDate(beforetime, "yyyy-MM-dd HH:mm:ss");
                        // The result is whole minutes, with integer division truncating. For
                        // example, 10:07:00 against 10:03:00 gives 4, which hides the header, and
                        // 5 minutes 59 seconds gives 5, which also hides it. A later following
                        // time gives a negative value, which hides it as well.
                        long diffm = (d.getTime() - d1.getTime()) / (60 * 1000);
                        if (diffm <= 5) {
                            holder.time_lin.setVisibility(View.GONE);
                        } else {
                            holder.time_lin.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            // The placeholder holder sits under its own tag key, so a view inflated for alert rows
            // is never bound as a placeholder, and the reverse is also true.
            if (convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
                tmpHolder = new TmpHolder();
                convertView = mInflate.inflate(R.layout.dynamic_nodata, null);
                tmpHolder.imgdata = (ImageView) convertView.findViewById(R.id.imgdata);
                tmpHolder.txtdata = (TextView) convertView.findViewById(R.id.txtdata);
                convertView.setTag(R.drawable.ic_glcl_icon_car_n, tmpHolder);
            } else {
                tmpHolder = (TmpHolder) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
            }
            if (isSuccessData) {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.nodata_new);
                tmpHolder.txtdata.setText("暂无记录");
            } else {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
                tmpHolder.txtdata.setText("获取信息失败，请刷新");
            }
        }

        return convertView;
    }

    public class ViewHolder {
        private TextView alertTime, alertType, alertContent;
        private ImageView alertImage;
        private LinearLayout time_lin;
    }

    public class TmpHolder {
        private ImageView imgdata;
        private TextView txtdata;
    }

}

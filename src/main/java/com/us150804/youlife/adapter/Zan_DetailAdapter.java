/*
 * Backs a post's praise list with two kinds of row. While isHaveData is true, each entry of data
 * gets a friend_item row with head, nickname and time, and tapping the head opens that user's
 * personal page. When it is false, every position gets a dynamic_nodata row whose picture and text
 * depend on isSuccessData. Both flags and data are public and read at bind time, so the caller
 * sets them and then refreshes the list. The row count always equals data.size(), whichever kind
 * is shown.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Who praised a post: head, nickname and praise time of each praiser (maps from getPraise), or one
 * no-data / load-failure row when isHaveData is false.
 */
public class Zan_DetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mcontext;
    public List<Map<String, Object>> data;
    public boolean isHaveData = true;
    public boolean isSuccessData = true;

    public Zan_DetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.mcontext = context;
        this.data = new ArrayList<>();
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
        if (isHaveData) {
            ViewHolder holder;
            // Each row kind keeps its holder under its own tag key, so a recycled view of the
            // other kind, or one with no holder, fails this test and a fresh row is inflated.
            if (convertView != null && convertView.getTag(R.id.title) instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag(R.id.title);
            } else {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.friend_item, null);
                holder.TxtName = convertView.findViewById(R.id.TxtName);
                holder.TxtTime = convertView.findViewById(R.id.TxtTime);
                holder.ImgFace = convertView.findViewById(R.id.ImgFace);
                holder.view_line = convertView.findViewById(R.id.view_line);
                // TxtMan, TxtWoman, TxtSignature, txtfollow and txtblacker are hidden once, when
                // the row is built. No bind here shows them again, so reused rows keep them
                // hidden.
                convertView.findViewById(R.id.TxtMan).setVisibility(View.GONE);
                convertView.findViewById(R.id.TxtWoman).setVisibility(View.GONE);
                convertView.findViewById(R.id.TxtSignature).setVisibility(View.GONE);
                convertView.findViewById(R.id.txtfollow).setVisibility(View.GONE);
                convertView.findViewById(R.id.txtblacker).setVisibility(View.GONE);
                convertView.setTag(R.id.title, holder);
            }
            // Each missing field shows as an empty string rather than the text "null".
            final Map<String, Object> map = data.get(position);
            holder.TxtName.setText(map.get("nickname") == null ? "" : map.get("nickname").toString());
            // TxtTime is made visible on every bind, whatever visibility the layout gives it.
            holder.TxtTime.setVisibility(View.VISIBLE);
            holder.TxtTime.setText(map.get("systime") == null ? "" : map.get("systime").toString());
            ImageLoader.getInstance().displayImage(map.get("userpicurl") == null ? "" : map.get("userpicurl").toString(),
                    holder.ImgFace, ImageUtil.INSTANCE.getTxOptions());
            // A new listener is set on every bind and captures this position's map, so a reused
            // head opens the user it currently shows. A missing userid still opens the page, with
            // an empty id.
            holder.ImgFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mcontext, PersonalPageActivity.class);
                    intent.putExtra("userid", map.get("userid") == null ? "" : map.get("userid").toString());
                    mcontext.startActivity(intent);
                }
            });
            // Only the last row hides its divider. With 3 praisers, for example, rows 0 and 1 show
            // the line and row 2 does not.
            holder.view_line.setVisibility(data.size() - 1 == position ? View.GONE : View.VISIBLE);
        } else {
            TmpHolder tmpHolder;
            // A drawable id serves only as a unique tag key. The cast holds because only this
            // branch stores anything under that key, and what it stores is a TmpHolder.
            if (convertView != null && convertView.getTag(R.drawable.ic_glcl_icon_car_n) != null) {
                tmpHolder = (TmpHolder) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
            } else {
                tmpHolder = new TmpHolder();
                convertView = inflater.inflate(R.layout.dynamic_nodata, null);
                tmpHolder.imgdata = convertView.findViewById(R.id.imgdata);
                tmpHolder.txtdata = convertView.findViewById(R.id.txtdata);
                convertView.setTag(R.drawable.ic_glcl_icon_car_n, tmpHolder);
            }
            // isSuccessData is read only when isHaveData is false. It chooses between the
            // empty-list message and the load-failure message that asks for a refresh.
            if (isSuccessData) {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.nodata_new);
                tmpHolder.txtdata.setText("暂无点赞记录");
            } else {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
                tmpHolder.txtdata.setText("获取点赞列表失败，请刷新");
            }
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView TxtName, TxtTime;
        private ImageView ImgFace;
        private View view_line;
    }

    public class TmpHolder {
        private TextView txtdata;
        private ImageView imgdata;
    }
}

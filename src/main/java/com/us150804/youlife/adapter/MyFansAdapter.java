/*
 * Shows fans as list rows built from maps of fields, or a placeholder row when isHaveData is off.
 * Each row shows nickname, signature, a gender label with the age, an avatar and a follow button
 * styled from the istoyou value. The follow button hands the change to the presenter in p, and the
 * avatar opens the fan's personal page. Callers fill the public data list and set the two flags
 * directly.
 */
package com.us150804.youlife.adapter;

import android.annotation.SuppressLint;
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
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.presenters.MyFansPresenters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFansAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts empty and is filled from outside. Each map must hold non-null signature, nickname,
     * sex, age, istoyou, userpic and id values, because getView and the listeners call toString on
     * them.
     */
    public List<Map<String, Object>> data;
    /**
     * Package-private so the personal page listener can start activities from it.
     */
    Context mcontext;
    private int mFilter;
    MyFansPresenters p;
    private String userid;
    /**
     * When false, every row is drawn as the placeholder, and isSuccessData picks the empty message
     * or the load-failure message.
     */
    public boolean isHaveData = true;
    public boolean isSuccessData = true;

    public MyFansAdapter(Context context, MyFansPresenters p, String userid) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<Map<String, Object>>();
        mcontext = context;
        mFilter = 1;
        this.p = p;
        this.userid = userid;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int arg0) {
        return data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressLint("NewApi") @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Returns no view for a negative position or an empty list. Since getCount is data.size(),
        // the placeholder appears only while data holds at least one entry.
        if (position < 0 || data.size() <= 0 || position > data.size()) {
            return null;
        }
        if (isHaveData) {
            ViewHolder vHolder;
            // Holders are stored under the tag key R.id.Layout01 plus the position, so a view is
            // reused only for the position it was built for. A view built for position 2 keeps its
            // holder under Layout01+2. Offered for position 5, the lookup under Layout01+5 finds
            // nothing, so a new row is inflated.
            if (convertView == null || convertView.getTag(R.id.Layout01 + position) == null) {
                vHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.friend_item, null);
                vHolder.TxtMan = (TextView) convertView.findViewById(R.id.TxtMan);
                vHolder.TxtWoman = (TextView) convertView.findViewById(R.id.TxtWoman);
                vHolder.TxtSignature = (TextView) convertView.findViewById(R.id.TxtSignature);
                vHolder.TxtTime = (TextView) convertView.findViewById(R.id.TxtTime);
                vHolder.TxtName = (TextView) convertView.findViewById(R.id.TxtName);
                vHolder.txtfollow = (TextView) convertView.findViewById(R.id.txtfollow);
                vHolder.txtblacker = (TextView) convertView.findViewById(R.id.txtblacker);
                vHolder.txtfans = (TextView) convertView.findViewById(R.id.txtfans);
                vHolder.ImgFace = (CircleImageView) convertView.findViewById(R.id.ImgFace);
                vHolder.view_line = convertView.findViewById(R.id.view_line);
                convertView.setTag(R.id.Layout01 + position, vHolder);
            } else {
                vHolder = (ViewHolder) convertView.getTag(R.id.Layout01 + position); // 取出ViewHolder对象
            }
            final Map tmpNews = data.get(position);
            // Fan rows always hide the time field and show the follow button.
            vHolder.TxtTime.setVisibility(View.GONE);
            vHolder.txtfans.setVisibility(View.VISIBLE);
            vHolder.TxtSignature.setText(tmpNews.get("signature").toString());
            vHolder.TxtName.setText(tmpNews.get("nickname").toString());
            // Only a sex value of "1" shows the man label; any other value shows the woman label,
            // and the age goes on whichever is visible.
            if (tmpNews.get("sex").toString().equals("1")) {
                vHolder.TxtMan.setVisibility(View.VISIBLE);
                vHolder.TxtWoman.setVisibility(View.GONE);
                vHolder.TxtMan.setText(tmpNews.get("age").toString());
            } else {
                vHolder.TxtMan.setVisibility(View.GONE);
                vHolder.TxtWoman.setVisibility(View.VISIBLE);
                vHolder.TxtWoman.setText(tmpNews.get("age").toString());
            }
            final String istoyou = tmpNews.get("istoyou").toString();
            // Each known istoyou value sets background, text color and text; any other value
            // leaves the button as it was last styled.
            if (istoyou.equals("-1")) {//未关注
                vHolder.txtfans.setBackground(mcontext.getResources().getDrawable(R.drawable.guanzhu_red));
                vHolder.txtfans.setTextColor(mcontext.getResources().getColor(R.color.red_deep));
                vHolder.txtfans.setText("+关注");
            } else if (istoyou.equals("0")) {//已关注
                vHolder.txtfans.setBackground(mcontext.getResources().getDrawable(R.drawable.guanzhu));
                vHolder.txtfans.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                vHolder.txtfans.setText("已关注");
            } else if (istoyou.equals("1")) { //互相关注
                vHolder.txtfans.setBackground(mcontext.getResources().getDrawable(R.drawable.guanzhu));
                vHolder.txtfans.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                vHolder.txtfans.setText("互相关注");
            }
            // The listener captures the state shown when the row was drawn, so a click acts on
            // that state.
            vHolder.txtfans.setOnClickListener(new MyFansFollowClickListener(this, istoyou, tmpNews, position));
            ImageLoader.getInstance().displayImage(tmpNews.get("userpic").toString(), vHolder.ImgFace, ImageUtil.INSTANCE.getTxOptions());
            vHolder.ImgFace.setOnClickListener(new MyFansPersonalPageClickListener(this, tmpNews));
            // The last row hides its divider; every other row shows it.
            if (data.size() - 1 == position) {
                vHolder.view_line.setVisibility(View.GONE);
            } else {
                vHolder.view_line.setVisibility(View.VISIBLE);
            }
        } else {
            TmpHolder tmpHolder;
            // The placeholder holder is keyed by a drawable resource id, a key separate from the
            // row keys, so a row view and a placeholder view are not reused for each other.
            if (convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
                tmpHolder = new TmpHolder();
                convertView = inflater.inflate(R.layout.dynamic_nodata, null);
                tmpHolder.imgdata = (ImageView) convertView.findViewById(R.id.imgdata);
                tmpHolder.txtdata = (TextView) convertView.findViewById(R.id.txtdata);
                convertView.setTag(R.drawable.ic_glcl_icon_car_n, tmpHolder);
            } else {
                tmpHolder = (TmpHolder) convertView.getTag(R.drawable.ic_glcl_icon_car_n); // 取出ViewHolder对象
            }
            if (isSuccessData) {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.nodata_new);
                tmpHolder.txtdata.setText("暂无粉丝记录");
            } else {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
                tmpHolder.txtdata.setText("获取粉丝记录失败，请刷新");
            }
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView TxtSignature;
        private TextView TxtMan;
        private TextView TxtTime;
        private TextView TxtName;
        private TextView TxtWoman;
        private TextView txtblacker;
        private TextView txtfans;
        private TextView txtfollow;
        private CircleImageView ImgFace;
        private View view_line;
    }

    public class TmpHolder {
        private TextView txtdata;
        private ImageView imgdata;
    }
}

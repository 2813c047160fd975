/*
 * Binds follower records, each a string-keyed map, to rows of an Android list, or shows a single
 * placeholder row when there is no data or loading failed. The caller fills the public data list
 * and sets isHaveData and isSuccessData, and the list then calls getView for each position. Each
 * row's follow button passes the row's id and position to the MyFollowerPresenters given to the
 * constructor. Tapping the avatar opens PersonalPageActivity for that row's user. The userid given
 * to the constructor decides which follow type the click sends.
 */
package com.us150804.youlife.adapter;

import android.annotation.SuppressLint;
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
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.presenters.MyFollowerPresenters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFollowerAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Rows shown by the list. Each map needs non-null values under signature, nickname, sex, age,
     * istomy, id and userpic, because getView calls toString on each of them.
     */
    public List<Map<String, Object>> data;
    Context mcontext;
    /**
     * When false, getView draws the placeholder row instead of follower data, and isSuccessData
     * then picks the empty-list message or the load-failure message.
     */
    public boolean isHaveData=true;
    public boolean isSuccessData=true;
    private int mFilter;
    MyFollowerPresenters p;
    /**
     * Id of the user whose list is shown. An empty string or the logged-in user's id makes the
     * follow click treat the list as the current user's own.
     */
    String userid;
    /**
     * Starts with an empty data list, so rows appear only after the caller adds maps to data.
     */
    public MyFollowerAdapter(Context context,MyFollowerPresenters p,String userid){
        this.inflater= LayoutInflater.from(context);
        this.data=new ArrayList<>();
        this.mcontext=context;
        this.mFilter=1;
        this.p=p;
        this.userid=userid;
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
    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Returns no view for a negative position or an empty list. Because an empty list stops
        // here, and getCount then reports 0, the placeholder branch is reached only while data
        // holds at least one entry.
        if (position < 0 || data.size() <= 0 || position > data.size()) {
            return null;
        }
        if (isHaveData) {
            final ViewHolder holder;
            //每个位置的holder按位置单独存放
            if(convertView!=null&&convertView.getTag(R.id.title+position)!=null)
            {
                holder=(ViewHolder)convertView.getTag(R.id.title+position);
            }
            else{
                // A view recycled from another position has no tag under this position's key. A
                // new row is therefore inflated, rather than rebinding the holder of another
                // position.
                holder=new ViewHolder();
                convertView = inflater.inflate(R.layout.friend_item, null);
                holder.TxtMan = convertView.findViewById(R.id.TxtMan);
                holder.TxtWoman=convertView.findViewById(R.id.TxtWoman);
                holder.TxtSignature=convertView.findViewById(R.id.TxtSignature);
                holder.TxtTime=convertView.findViewById(R.id.TxtTime);
                holder.TxtName=convertView.findViewById(R.id.TxtName);
                holder.txtfollow=convertView.findViewById(R.id.txtfollow);
                holder.txtblacker=convertView.findViewById(R.id.txtblacker);
                holder.ImgFace=convertView.findViewById(R.id.ImgFace);
                holder.view_line=convertView.findViewById(R.id.view_line);
                convertView.setTag(R.id.title+position,holder);
            }
            final Map<String, Object> map = data.get(position);
            holder.TxtTime.setVisibility(View.GONE);
            holder.txtfollow.setVisibility(View.VISIBLE);
            holder.TxtSignature.setText(map.get("signature").toString());
            holder.TxtName.setText(map.get("nickname").toString());
            // A sex value of "1" shows the age in TxtMan and hides TxtWoman. Any other value shows
            // the age in TxtWoman instead.
            if(map.get("sex").toString().equals("1")){
                holder.TxtMan.setVisibility(View.VISIBLE);
                holder.TxtWoman.setVisibility(View.GONE);
                holder.TxtMan.setText(map.get("age").toString());
            }
            else
            {
                holder.TxtMan.setVisibility(View.GONE);
                holder.TxtWoman.setVisibility(View.VISIBLE);
                holder.TxtWoman.setText(map.get("age").toString());
            }
            // Kept final so the click listener below can read the value when it is tapped later.
            final String istomy = map.get("istomy").toString();
            if (istomy.equals("1")) {//互相关注
                holder.txtfollow.setBackground(mcontext.getResources().getDrawable(R.drawable.guanzhu));
                holder.txtfollow.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                holder.txtfollow.setText("互相关注");
            } else if (istomy.equals("0")) {//已关注
                holder.txtfollow.setBackground(mcontext.getResources().getDrawable(R.drawable.guanzhu));
                holder.txtfollow.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                holder.txtfollow.setText("已关注");
            } else {
                // Any istomy value other than "1" or "0" gets the red follow style.
                holder.txtfollow.setBackground(mcontext.getResources().getDrawable(R.drawable.guanzhu_red));
                holder.txtfollow.setTextColor(mcontext.getResources().getColor(R.color.red_deep));
                holder.txtfollow.setText("+关注");
            }
            holder.txtfollow.setOnClickListener(new View.OnClickListener()  {//用户关注用户
                @Override
                public void onClick(View v) {
                    if (userid.equals("")||userid.equals(LoginInfoManager.INSTANCE.getUser_id())) {//查询我的粉丝名单
                        // On the user's own list, type 1 is always sent, with true as the last
                        // argument.
                        p.followchange(map.get("id").toString(), 1, position, true);
                    } else {//查询别人的粉丝名单
                        // newtype stays -1 when istomy is not "1", "0" or "-1". For example,
                        // istomy "-1" sends 0 and "1" sends 1, with false as the last argument.
                        int newtype=-1;
                        if(istomy.equals("1")||istomy.equals("0")) {//他关注的人和互相关注按钮，关注类型都是1
                            newtype=1;
                        }else if(istomy.equals("-1")){
                            newtype=0;//没有关注过,按钮是+关注状态
                        }
                        p.followchange(map.get("id").toString(),newtype,position, false);
                    }
                }
            });
            ImageLoader.getInstance().displayImage(map.get("userpic").toString(), holder.ImgFace,ImageUtil.INSTANCE.getTxOptions());
            holder.ImgFace.setOnClickListener(new View.OnClickListener() {//进入他的个人中心

                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mcontext, PersonalPageActivity.class);
                    intent.putExtra("userid",map.get("id").toString());
                    mcontext.startActivity(intent);
                }
            });
            // Only the last row hides its divider. With 5 rows, position 4 hides it and positions
            // 0 to 3 show it.
            if(data.size()-1==position){
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
        } else {//无数据或加载失败
            TmpHolder tmpHolder;
            // The placeholder holder is stored under its own tag key, so a recycled follower row
            // is never read as a placeholder, and a fresh placeholder layout is inflated instead.
            if(convertView!=null&&convertView.getTag(R.drawable.ic_glcl_icon_car_n)!=null)
            {
                tmpHolder=(TmpHolder)convertView.getTag(R.drawable.ic_glcl_icon_car_n);
            }
            else{
                tmpHolder=new TmpHolder();
                convertView = inflater.inflate(R.layout.dynamic_nodata, null);
                tmpHolder.imgdata=convertView.findViewById(R.id.imgdata);
                tmpHolder.txtdata=convertView.findViewById(R.id.txtdata);
                convertView.setTag(R.drawable.ic_glcl_icon_car_n,tmpHolder);
            }
            // Both branches set the image and text, so a reused placeholder row switches cleanly
            // between the empty state and the failure state.
            if (isSuccessData) {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.nodata_new);
                tmpHolder.txtdata.setText("暂无关注名单记录");
            } else {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
                tmpHolder.txtdata.setText("获取关注名单失败，请刷新");
            }
        }
        return convertView;
    }
    /**
     * Views of one follower row, stored on the row under a key derived from its position.
     */
    public class ViewHolder{
        private TextView TxtTime,TxtMan,TxtWoman,TxtSignature,TxtName,txtfollow,txtblacker;
        private CircleImageView ImgFace;
        private View view_line;
    }
    public class TmpHolder{
        private TextView txtdata;
        private ImageView imgdata;
    }
}

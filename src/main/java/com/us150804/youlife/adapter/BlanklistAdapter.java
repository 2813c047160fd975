/*
 * Renders a list of blocked users for a list view, with one row per map in data showing the user's
 * name, signature, age in a male or female label, and avatar. Callers fill the public data list
 * and set the isHaveData and isSuccessData flags. getView reads these to choose between a user row
 * and a placeholder row with an empty or failure message. Tapping an avatar opens the user's web
 * home page. Tapping the row's remove label hands the user id, position and row view to the
 * presenter.
 */
package com.us150804.youlife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.presenters.BlanklistPresenters;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 黑名单数据适配器
 */
@SuppressLint({"NewApi", "InflateParams"})
public class BlanklistAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    // Public so that callers fill and replace the rows directly; getCount, getItem and getView all
    // read this same list.
    public List<Map<String, Object>> data;
    // When false, getView builds the placeholder layout instead of user rows; it is only consulted
    // once data has at least one entry, since getView returns null for an empty list.
    public boolean isHaveData = true;// 是否有数据
    // Used only in placeholder mode: true shows the no-records image and text, false shows the
    // load-failure image and refresh prompt.
    public boolean isSuccessData = true;// 是否成功获取到数据
    private int mFilter;
    Context mcontext;
    // Receives the remove request when a row's remove label is tapped.
    BlanklistPresenters myPersenter;
    public BlanklistAdapter(Context context, BlanklistPresenters manager) {
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<Map<String, Object>>();
        mcontext = context;
        mFilter = 1;
        myPersenter=manager;
    }

    @SuppressWarnings("InflateParams")
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Negative positions and an empty list yield no view at all.
        if (position < 0 || data.size() <= 0 || position > data.size()) {
            return null;
        }
        ViewHolder holder;
        TmpHolder Tmpholder;
        if (isHaveData) {
            // 每个位置使用独立的 tag key 缓存 ViewHolder
            if (convertView == null || convertView.getTag(R.id.avatar + position) == null) {
                // A view first bound at position 2 keeps its holder under key avatar+2; if it is
                // reused at position 5, the lookup of avatar+5 is null, so a new row is inflated
                // and reuse only happens at the same position.
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.friend_item, null);
                holder.TxtMan = (TextView) convertView.findViewById(R.id.TxtMan);
                holder.TxtWoman = (TextView) convertView.findViewById(R.id.TxtWoman);
                holder.TxtSignature = (TextView) convertView.findViewById(R.id.TxtSignature);
                holder.TxtTime = (TextView) convertView.findViewById(R.id.TxtTime);
                holder.TxtName = (TextView) convertView.findViewById(R.id.TxtName);
                holder.txtfollow = (TextView) convertView.findViewById(R.id.txtfollow);
                holder.txtblacker = (TextView) convertView.findViewById(R.id.txtblacker);
                holder.ImgFace = (CircleImageView) convertView.findViewById(R.id.ImgFace);
                holder.view_line = convertView.findViewById(R.id.view_line);
                convertView.setTag(R.id.avatar + position, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.avatar + position);
            }
            final Map<String, Object> map = data.get(position);
            // Visibility is set on each bind, so every row from this layout hides the time and
            // shows the remove label.
            holder.TxtTime.setVisibility(View.GONE);
            holder.txtblacker.setVisibility(View.VISIBLE);
            // Every map must hold non-null signature, nickname, sex, userpic and id values, since
            // each is read with toString(). An absent age shows as an empty label.
            holder.TxtSignature.setText(map.get("signature").toString());
            holder.TxtName.setText(map.get("nickname").toString());

            // Only the string "1" picks the male label; any other sex value, such as "0" or "2",
            // shows the female label with the age.
            if (map.get("sex").toString().equals("1")) {
                holder.TxtMan.setVisibility(View.VISIBLE);
                holder.TxtWoman.setVisibility(View.GONE);
                holder.TxtMan.setText(map.get("age") == null ? "" : map.get("age").toString());
            } else {
                holder.TxtMan.setVisibility(View.GONE);
                holder.TxtWoman.setVisibility(View.VISIBLE);
                holder.TxtWoman.setText(map.get("age") == null ? "" : map.get("age").toString());
            }

            // Loads the avatar URL with the shared options from ImageUtil.
            ImageLoader.getInstance().displayImage(map.get("userpic").toString(), holder.ImgFace, ImageUtil.INSTANCE.getTxOptions());
            holder.ImgFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", map.get("id").toString());
                    // The context given to the constructor must be a USBaseActivity, or this cast
                    // fails when the avatar is tapped.
                    WebManager.INSTANCE.toWebViewOld2((USBaseActivity) mcontext, LoginInfoManager.INSTANCE.getLoginEntity().getUrl_gamuserindex(), "", bundle);
                }
            });
            // A final copy of the row lets the click listener pass this exact view to the
            // presenter, together with the captured position and id.
            final View myview=convertView;
            holder.txtblacker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myPersenter.remove_follow(map.get("id").toString(),position,myview);
                }
            });

            // Hides the divider under the last row only: with three users, position 2 hides it and
            // positions 0 and 1 show it.
            if (data.size() - 1 == position) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
        } else {
            // The placeholder holder lives under its own tag key, so a recycled user-row view has
            // no holder here and a placeholder view is inflated instead.
            if (convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
                Tmpholder = new TmpHolder();
                convertView = inflater.inflate(R.layout.dynamic_nodata, null);
                Tmpholder.imgdata = (ImageView) convertView.findViewById(R.id.imgdata);
                Tmpholder.txtdata = (TextView) convertView.findViewById(R.id.txtdata);
                convertView.setTag(R.drawable.ic_glcl_icon_car_n, Tmpholder);
            } else {
                Tmpholder = (TmpHolder) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
            }

            if (isSuccessData) {
                Tmpholder.imgdata.setBackgroundResource(R.drawable.nodata_new);
                Tmpholder.txtdata.setText("暂无黑名单记录");
            } else {
                Tmpholder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
                Tmpholder.txtdata.setText("获取黑名单失败，请刷新");
            }
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so an id changes when the rows before it are removed.
        return position;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    // Caches the row's subviews so findViewById runs only when a row is inflated.
    public class ViewHolder {
        private CircleImageView ImgFace;
        private TextView TxtMan;
        private TextView TxtWoman;
        private TextView TxtSignature;
        private TextView TxtTime;
        private TextView TxtName;
        private TextView txtfollow;
        private TextView txtblacker;
        private View view_line;
    }

    public class TmpHolder {
        private ImageView imgdata;
        private TextView txtdata;
    }

}

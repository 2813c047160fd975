/*
 * Binds a list of server-supplied maps to list rows, using a different row layout for each kind of
 * post. getItemViewType reads each map's posttype, and for votes also votostate, to choose one of
 * seven row types. getView switches on that type to inflate a layout, cache its child views in a
 * holder class for that kind, and fill in text, pictures, red-packet icons and praise state from
 * the map. Two public flags decide whether rows show data or a no-data or load-failure
 * placeholder. Taps on the praise count go back to the host through DianZan_dynamic, and taps on
 * the location or avatar areas start other activities with the row's data as extras.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.CheckOverSizeTextView;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.utils.ReleaseBitmap;
import com.us150804.youlife.views.MutiProgress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rows share one data list, one inflater, one image-loading listener and one praise callback.
 * Nothing is stored per row outside the holders attached to each inflated view, so every bind
 * rebuilds the row's visible state from its map.
 */
public class MyDynamicAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and used for every layout that getView inflates,
     * including the no-data and load-failure placeholders.
     */
    private LayoutInflater inflater;

    /**
     * Each map is one row, keyed by the server field names read in getView, such as posttype,
     * content, piclist, itemlist, redtype, praisecount and ispraise. The list is public and is
     * replaced or edited by the caller. Adapter methods index it by position and never copy it, so
     * the host must call notifyDataSetChanged after changing it.
     */
    public List<Map<String, Object>> data;
    /**
     * isHaveData switches every row between real content and a placeholder. When it is false,
     * getItemViewType returns -1 and getView draws the no-data row if isSuccessData is true, or
     * the load-failure row if it is false. Placeholders still need at least one entry in data,
     * because getCount returns data.size() and getView returns null on an empty list.
     */
    public boolean isHaveData = true, isSuccessData = true;//是否有数据
    /**
     * Overwritten at the start of each getView call with the row's view type. It is read back only
     * when a new ComeOnHolder records it, so it holds whatever row was bound last, not a property
     * of the adapter.
     */
    private int type = -1; //-1:其它类型 0：普通 1：问题 2：投票结束 3：投票未结束 4：之家 5：商品 6：加油
    /**
     * Used to inflate nothing itself, but to load drawables and colours and to start the location
     * and user-home activities from click listeners.
     */
    Context context;
    /**
     * Despite the names, these values are set only by the constructor and are used only as the
     * width and height of a single picture when a row has exactly one image, in the normal,
     * question and home layouts.
     */
    public int screenWidth = 0, screenHeight = 0;//屏幕宽，高
    /**
     * Passed as the ImageLoadingListener on every displayImage call in this adapter, so one shared
     * instance receives the callbacks for all rows' images.
     */
    public ReleaseBitmap rbListener = new ReleaseBitmap();


    /**
     * Starts with an empty data list, so getCount is 0 and getView is never asked for a row until
     * the caller fills data and refreshes the list.
     */
    public MyDynamicAdapter(Context context, int screenWidth, int screenHeight) {
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<Map<String, Object>>();
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    // 点赞接口
    DianZan_dynamic dianZan;

    /**
     * Optional. While it is null, taps on the praise count do nothing, because every listener
     * checks for null before calling addPraise.
     */
    public void setDianZan(DianZan_dynamic dianZan) {
        this.dianZan = dianZan;
    }

    /**
     * Implemented by the host to send a praise request. The adapter calls addPraise with the row's
     * dynamicid string and, as the second argument, the row's position in data.
     */
    public interface DianZan_dynamic {
        void addPraise(String dynamicid, int ispraise);
    }

    @Override
    public int getCount() {
        // Placeholders count as rows too: with isHaveData false the list still shows one
        // placeholder per entry in data, so a single dummy entry gives one no-data row.
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever rows are inserted or removed and do not
        // identify a post across refreshes.
        return position;
    }

    /**
     * 类型 0：普通 1：问题 2：投票结束 3：投票未结束 4：之家 5：商品 6：加油
     */
    @Override
    public int getItemViewType(int position) {
        // With isHaveData false every position gets -1, which skips all data-row branches and lets
        // getView draw a placeholder instead.
        if (isHaveData) {
            String postType = "";
            Map<String, Object> temp = data.get(position);
            // posttype must be numeric. A missing key counts as -1, and a non-numeric value
            // throws NumberFormatException from parseInt. The
            // mapping is: 0 to normal (0), 1 to goods (5), 2 to a vote (2 or 3), 3 to question
            // (1), 4 to home (4), and 9 to ComeOnHolder (6).
            postType = temp.get("posttype")==null?"-1":temp.get("posttype").toString();
            // postType is parsed again in each branch rather than once. A value such as "7" fails
            // every test and falls through to -1.
            if (Integer.parseInt(postType) == 0) {
                return 0;
            } else if (Integer.parseInt(postType == null ? "-1" : postType) == 1) {
                return 5;
            } else if (Integer.parseInt(postType == null ? "-1" : postType) == 2) {
                // Only a votostate of exactly 0 gives type 3, the open-vote row. A missing
                // votostate counts as -1, and any other number gives type 2, the finished-vote
                // row. A non-numeric value throws NumberFormatException.
                String voteState = temp.get("votostate")==null?"-1":temp.get("votostate").toString();
                if (Integer.parseInt(voteState) == 0) {
                    return 3;
                }
                return 2;
            } else if (Integer.parseInt(postType == null ? "-1" : postType) == 3) {
                return 1;
            } else if (Integer.parseInt(postType) == 4) {
                return 4;
            }else if (Integer.parseInt(postType) == 9) {//我要加油
                return 6;
            }
        }
        // -1 is the value Adapter defines as IGNORE_ITEM_VIEW_TYPE, so ListView does not recycle
        // these rows; getView handles them in its default branch or as placeholders.
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay at least one more than the highest type returned, because ListView keeps one
        // recycle pool per type in the range 0 to count minus 1. The returned types run from 0 to
        // 6, which gives 7.
        return 7;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // layout starts as the recycled view. Each case replaces it only when the recycled view
        // has no holder under this row's tag key, so a reused view is returned as is with its
        // holder refreshed.
        View layout = convertView;
        List<Map<String, Object>> pictures;// 用来存放图片
        // Rows are only built when data is non-empty and the position is within the checked range.
        // Otherwise control drops to the final return null.
        if (position >= 0 && this.data.size() > 0
                && position <= this.data.size()) {
            if (isHaveData) {
                // The type decides both the holder class and the layout file. It must match the
                // value ListView used to pick convertView, or the cast of the tag to the holder
                // class would fail.
                type = getItemViewType(position);
                Map<String, Object> temp;
                // Holder 以 "资源 id + position" 作为 tag 的 key 存储
                switch (type) {
                    case 0:// 普通数据
                        // 数据存在
                        temp = data.get(position);
                        ViewHolder_normal viewHolder_normal = null;
                        // Holders are stored under a tag key built from the position plus a fixed
                        // offset. A recycled view therefore gives back its holder only when it was
                        // created for this same position; for any other position getTag returns
                        // null and a fresh layout is inflated.
                        if (convertView != null && convertView.getTag(position + 2131231452) != null) {
                            viewHolder_normal = (ViewHolder_normal) convertView.getTag(position + 2131231452);
                        } else {
                            viewHolder_normal = new ViewHolder_normal();
                            // Inflating with a null parent drops the root's layout_ attributes
                            // from the XML, so ListView applies its default row layout params.
                            layout = inflater.inflate(R.layout.activity_general_item, null);
                            viewHolder_normal.advContent = (TextView) layout.findViewById(R.id.advContent);
                            viewHolder_normal.tv_name = (TextView) layout.findViewById(R.id.tv_name);
                            viewHolder_normal.tv_community = (TextView) layout.findViewById(R.id.tv_community);
                            viewHolder_normal.plNum = (TextView) layout.findViewById(R.id.plNum);
                            viewHolder_normal.zanNum = (TextView) layout.findViewById(R.id.zanNum);
                            viewHolder_normal.topic_pic1 = (ImageView) layout.findViewById(R.id.topic_pic1);
                            viewHolder_normal.topic_pic2 = (ImageView) layout.findViewById(R.id.topic_pic2);
                            viewHolder_normal.topic_pic3 = (ImageView) layout.findViewById(R.id.topic_pic3);
                            viewHolder_normal.redpacket = (ImageView) layout.findViewById(R.id.redpacket);
                            viewHolder_normal.topic_ll1 = (LinearLayout) layout.findViewById(R.id.topic_ll1);
                            viewHolder_normal.ll_me = (LinearLayout) layout.findViewById(R.id.ll_me);
                            viewHolder_normal.zhid_ll = (LinearLayout) layout.findViewById(R.id.zhid_ll);
                            viewHolder_normal.imghead_ll = (LinearLayout) layout.findViewById(R.id.imghead_ll);
                            viewHolder_normal.ll_redpacket = (LinearLayout) layout.findViewById(R.id.ll_redpacket);
                            viewHolder_normal.Me_Image_Head = (CircleImageView) layout.findViewById(R.id.Me_Image_Head);
                            viewHolder_normal.shiJian = (TextView) layout.findViewById(R.id.shiJian);
                            viewHolder_normal.dingWCom_rel = (RelativeLayout) layout.findViewById(R.id.dingWCom_rel);
                            viewHolder_normal.shiJian_comm = (TextView) layout.findViewById(R.id.shiJian_comm);

                            // Stores the holder under the same position-based key used in the
                            // lookup above, so the next getView for this position can reuse the
                            // views without calling findViewById again.
                            layout.setTag(position + 2131231452, viewHolder_normal);
                        }
                        //通知专用（标题，内容）
                        viewHolder_normal.ll_me.setVisibility(View.GONE);
                        // The pinned-notice area and the own-post area both stay hidden in this
                        // list, so every bind resets them in case the layout shows them by
                        // default.
                        viewHolder_normal.zhid_ll.setVisibility(View.GONE);
                        String content = "";
                        content = temp.get("content")==null?"":temp.get("content").toString();
                        // Text over 30 characters is cut to its first 30 characters plus three
                        // dots. For example, a 45-character post becomes 33 characters, and a
                        // 30-character post is left whole. Length counts UTF-16 units, so a
                        // character outside the basic plane uses two of the 30.
                        if(content.length()>30){
                           content = content.substring(0,30)+"...";
                        }
                        viewHolder_normal.advContent.setText(content);
                        //是否有红包，红包类型：0：红包 1：分账 -1：没有
                        if (Integer.parseInt(temp.get("redtype").toString()) == -1) {//不显示红包图标
                            // redtype must be present and numeric, because it is read with
                            // toString and parseInt without a null check. -1 hides the red-packet
                            // area, 0 shows the red-packet icon and 1 the split icon. Any other
                            // number leaves the area as the last bind left it.
                            viewHolder_normal.ll_redpacket.setVisibility(View.GONE);
                        } else if (Integer.parseInt(temp.get("redtype").toString()) == 0) {//普通红包
                            viewHolder_normal.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_normal.redpacket.setImageResource(R.drawable.redpacket);
                        } else if (Integer.parseInt(temp.get("redtype").toString()) == 1) {//分账
                            viewHolder_normal.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_normal.redpacket.setImageResource(R.drawable.fenpacket);
                        }

                        //图片
                        try {
                            // piclist must be an ArrayList of maps. A missing list makes size()
                            // throw, and a picture map without picurl throws on toString. The
                            // catch below logs either case, and the row keeps whatever picture
                            // state it had before.
                            pictures = (ArrayList<Map<String, Object>>) temp.get("piclist");
                            // Zero pictures only hides the container; the three image views inside
                            // keep their previous visibility, which is harmless while the
                            // container is gone.
                            if (pictures.size() <= 0) {//0张图
                                viewHolder_normal.topic_ll1.setVisibility(View.GONE);
                            } else if (pictures.size() == 1) {//1张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_normal.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_normal.topic_pic1.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_normal.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                                // Only the one-picture branch sets these layout params, sizing the
                                // image to the width and height given to the constructor. The two-
                                // and three-picture branches leave topic_pic1 with the params it
                                // already has.
                                viewHolder_normal.topic_pic1.setLayoutParams(new LayoutParams(screenWidth, screenHeight));
                                viewHolder_normal.topic_pic2.setVisibility(View.GONE);
                                viewHolder_normal.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() == 2) { // 2张图片
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_normal.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_normal.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_normal.topic_pic2.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_normal.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_normal.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                                viewHolder_normal.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() >= 3) {//3张图：可能更多，最多为3张图
                                viewHolder_normal.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_normal.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_normal.topic_pic2.setVisibility(View.VISIBLE);
                                viewHolder_normal.topic_pic3.setVisibility(View.VISIBLE);
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_normal.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_normal.topic_pic2, ImageUtil.INSTANCE.getDefOptions(),rbListener);
                                Map<String, Object> pic3 = (Map<String, Object>) pictures.get(2);
                                ImageLoader.getInstance().displayImage(pic3.get("picurl").toString(), viewHolder_normal.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            }
                        } catch (Exception e) {
                            // A picture failure is logged and binding carries on, so the text,
                            // counts and listeners below are still set for the row.
                            e.printStackTrace();
                        }
                        //时间，名称
                        viewHolder_normal.dingWCom_rel.setVisibility(View.VISIBLE);
                        // In this row the release time goes into shiJian_comm inside the location
                        // area, so the separate shiJian field is hidden to avoid showing the time
                        // twice.
                        viewHolder_normal.shiJian.setVisibility(View.GONE);
                        // Both fields default to an empty string when their key is missing, so
                        // this try only catches failures from toString or setText.
                        try {
                            viewHolder_normal.tv_community.setText(temp.get("communityname")==null?"":temp.get("communityname").toString());
                            viewHolder_normal.shiJian_comm.setText(temp.get("releasetime")==null?"":temp.get("releasetime").toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // userpicurl, nickname and commentcount are read without a null check, so
                        // a map missing any of them throws out of getView. The avatar uses
                        // getTxOptions, not the picture options used for post images.
                        ImageLoader.getInstance().displayImage(temp.get("userpicurl").toString(), viewHolder_normal.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(), rbListener);// 头像
                        viewHolder_normal.tv_name.setText(temp.get("nickname").toString());
                        viewHolder_normal.plNum.setText(temp.get("commentcount").toString());
                        // A missing praisecount shows "0" rather than throwing, unlike
                        // commentcount just above.
                        String zanNum = temp.get("praisecount")==null?"0":temp.get("praisecount").toString();
                        viewHolder_normal.zanNum.setText(zanNum);
                        // A missing ispraise becomes "-1", which takes the red-icon branch below
                        // and makes taps on the count do nothing, the same as a post that is
                        // already praised.
                        final String isPraise = (temp.get("ispraise")==null?"-1":temp.get("ispraise").toString());  //取0的时候，附近动态需要点赞

                        // Only the exact string "0" means not yet praised. Any other value,
                        // including "1" or the "-1" default, shows the red icon.
                        if (isPraise.equals("0")) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan);
                            // setCompoundDrawables draws a drawable inside its own bounds, so the
                            // bounds are set to its minimum size first; without them the icon
                            // would have zero size and not appear.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            viewHolder_normal.zanNum.setCompoundDrawables(drawable, null, null,
                                    null);  //点赞按钮

                        } else {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            viewHolder_normal.zanNum.setCompoundDrawables(drawable, null, null,
                                    null);
                        }
                        // A new listener is attached on every bind, replacing the one from the row
                        // this view showed before, so the tap always refers to the current
                        // position.
                        viewHolder_normal.zanNum.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // isPraise is captured when the row is bound, so the tap checks
                                // the praise state at bind time. After a praise, the host has to
                                // update ispraise in data and refresh the list for later taps to
                                // be ignored.
                                if (isPraise.equals("0")) {
                                    // 添加点赞
                                    if (dianZan != null) {
                                        // The map is read again through data.get(position) at tap
                                        // time, so if data was changed without a refresh, the id
                                        // sent belongs to whatever row is now at that index.
                                        // dynamicid is cast to String, so a non-string value
                                        // throws ClassCastException.
                                        dianZan.addPraise((String) data.get(position).get("dynamicid"), position);
                                    }
                                }
                            }
                        });
                        //定位该通知（话题）接口
                        viewHolder_normal.dingWCom_rel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Starts the location screen with the post's dynamicid and
                                // dynamiccomid as string extras. Both are looked up at tap time,
                                // and a missing key is passed as a null extra.
                                Intent intent = new Intent(context, DingWeiActivity.class);
                                intent.putExtra("dynamicid", (String) data.get(position).get("dynamicid"));
                                intent.putExtra("dynamiccomid", (String) data.get(position).get("dynamiccomid"));
                                context.startActivity(intent);

                            }
                        });
                        // Tapping the avatar area opens the poster's home screen and passes the
                        // whole row map plus its position. The map must be Serializable for the
                        // cast, and the receiving screen gets a serialized copy, not this
                        // adapter's map.
                        viewHolder_normal.imghead_ll.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CommunityTimeHomeActivity.class);
                                intent.putExtra("timeListMap", (Serializable) data.get(position));
                                intent.putExtra("AttentionPosition", position);
                                intent.putExtra("AttentionType", 0);//type=0 表示进入本活动
                                context.startActivity(intent);

                            }
                        });

                        break;

                    // Question rows reuse the same position-keyed tag scheme as the normal rows,
                    // with their own holder class and layout.
                    case 1:// 问题
                        // 数据存在
                        temp = data.get(position);
                        ViewHolder_question viewHolder_question = null;
                        if (convertView != null && convertView.getTag(position + 2131231452) != null) {
                            viewHolder_question = (ViewHolder_question) convertView.getTag(position + 2131231452);
                        } else {
                            viewHolder_question = new ViewHolder_question();
                            layout = inflater.inflate(R.layout.activity_problem_stick, null);
                            viewHolder_question.reward = (ImageView) layout.findViewById(R.id.reward);
                            viewHolder_question.topic_pic1 = (ImageView) layout.findViewById(R.id.topic_pic1);
                            viewHolder_question.topic_pic2 = (ImageView) layout.findViewById(R.id.topic_pic2);
                            viewHolder_question.topic_pic3 = (ImageView) layout.findViewById(R.id.topic_pic3);
                            viewHolder_question.content = (CheckOverSizeTextView) layout.findViewById(R.id.content);
                            viewHolder_question.name = (TextView) layout.findViewById(R.id.name);
                            viewHolder_question.plNum = (TextView) layout.findViewById(R.id.plNum);
                            viewHolder_question.fenMonVal = (TextView) layout.findViewById(R.id.fenMonVal);
                            viewHolder_question.lookall = (TextView) layout.findViewById(R.id.lookall);
                            viewHolder_question.topic_ll1 = (LinearLayout) layout.findViewById(R.id.topic_ll1);
                            viewHolder_question.ll_me = (LinearLayout) layout.findViewById(R.id.ll_me);
                            viewHolder_question.zhid_ll = (LinearLayout) layout.findViewById(R.id.zhid_ll);
                            viewHolder_question.imghead_ll = (LinearLayout) layout.findViewById(R.id.imghead_ll);
                            viewHolder_question.Me_Image_Head = (CircleImageView) layout.findViewById(R.id.Me_Image_Head);
                            viewHolder_question.dingWCom_rel = (RelativeLayout) layout.findViewById(R.id.dingWCom_rel);
                            viewHolder_question.tv_community = (TextView) layout.findViewById(R.id.tv_community);
                            viewHolder_question.shiJian_comm = (TextView) layout.findViewById(R.id.shiJian_comm);
                            viewHolder_question.shiJian = (TextView) layout.findViewById(R.id.shiJian);

                            layout.setTag(position + 2131231452, viewHolder_question);// 将Holder存储到convertView中
                        }
                        //通知专用（标题,悬赏信息）
                        viewHolder_question.zhid_ll.setVisibility(View.GONE);
                        viewHolder_question.ll_me.setVisibility(View.GONE);
                        // 经典问题
                        int rewardType = Integer.parseInt(temp.get("rewardtype").toString());//rewardtype==0表示悬赏是现金
                        // rewardtype must be present and numeric. For 0 the amount gets a "￥"
                        // prefix, so a rewardmoney of 5 shows "￥5". For 1 the amount is shown bare
                        // with the score icons. Any other value hides both the amount and the
                        // icon.
                        if (rewardType == 0) {//悬赏为现金单位显示为￥
                            viewHolder_question.fenMonVal.setVisibility(View.VISIBLE);
                            viewHolder_question.reward.setVisibility(View.VISIBLE);
                            viewHolder_question.fenMonVal.setBackgroundResource(R.drawable.money_left);
                            viewHolder_question.fenMonVal.setText("￥" + temp.get("rewardmoney").toString());
                            viewHolder_question.reward.setImageResource(R.drawable.money_right);
                        } else if (rewardType == 1) {//悬赏为积分
                            viewHolder_question.fenMonVal.setVisibility(View.VISIBLE);
                            viewHolder_question.reward.setVisibility(View.VISIBLE);
                            viewHolder_question.fenMonVal.setBackgroundResource(R.drawable.score_left);
                            viewHolder_question.fenMonVal.setText(temp.get("rewardmoney").toString());
                            viewHolder_question.reward.setImageResource(R.drawable.score_right);
                        } else {//无悬赏
                            // Both reward views are hidden together, so a no-reward question shows
                            // neither amount nor unit icon.
                            viewHolder_question.fenMonVal.setVisibility(View.GONE);
                            viewHolder_question.reward.setVisibility(View.GONE);
                        }

                        // 问题标题
                        String title = "";
                        title =temp.get("title")==null?"":temp.get("title").toString();
                        // The "look all" hint appears only when the title was cut. A 31-character
                        // title shows 30 characters plus dots and the hint; a 30-character title
                        // shows whole without it.
                        if(title.length()>30){
                            title = title.substring(0,30)+"...";
                            viewHolder_question.lookall.setVisibility(View.VISIBLE);
                        }else{
                            viewHolder_question.lookall.setVisibility(View.GONE);
                        }

                        // The question text shows the title field, not content, unlike the other
                        // row kinds.
                        viewHolder_question.content.setText(title);

                        //图片
                        try {
                            pictures = (ArrayList<Map<String, Object>>) temp.get("piclist");
                            // As with normal rows, an empty list hides only the container, and the
                            // catch below logs a missing list.
                            if (pictures.size() <= 0) {//0张图
                                viewHolder_question.topic_ll1.setVisibility(View.GONE);
                            } else if (pictures.size() == 1) {//1张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_question.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_question.topic_pic1.setVisibility(View.VISIBLE);
                                // Here the one-picture size is set before the image request, while
                                // the normal row sets it after; the order makes no difference to
                                // the result.
                                viewHolder_question.topic_pic1.setLayoutParams(new LayoutParams(screenWidth, screenHeight));
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_question.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                                viewHolder_question.topic_pic2.setVisibility(View.GONE);
                                viewHolder_question.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() == 2) { // 2张图片
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_question.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_question.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_question.topic_pic2.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_question.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_question.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                viewHolder_question.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() >= 3) {//3张图：可能更多，最多为3张图
                                viewHolder_question.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_question.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_question.topic_pic2.setVisibility(View.VISIBLE);
                                viewHolder_question.topic_pic3.setVisibility(View.VISIBLE);
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_question.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_question.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic3 = (Map<String, Object>) pictures.get(2);
                                ImageLoader.getInstance().displayImage(pic3.get("picurl").toString(), viewHolder_question.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Avatar, nickname and comment count are read without null checks, so a
                        // missing key throws out of getView. Question rows show no praise count.
                        ImageLoader.getInstance().displayImage(temp.get("userpicurl").toString(), viewHolder_question.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(), rbListener);// 头像
                        viewHolder_question.name.setText(temp.get("nickname").toString());
                        viewHolder_question.plNum.setText(temp.get("commentcount").toString());

                        // As in the normal row, the release time is shown inside the location area
                        // and shiJian is hidden.
                        viewHolder_question.dingWCom_rel.setVisibility(View.VISIBLE);
                        viewHolder_question.shiJian.setVisibility(View.GONE);
                        try {
                            viewHolder_question.tv_community.setText(temp.get("communityname")==null?"":temp.get("communityname").toString());
                            viewHolder_question.shiJian_comm.setText(temp.get("releasetime")==null?"":temp.get("releasetime").toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Same location jump as the normal row, reading dynamicid and dynamiccomid
                        // from data at tap time.
                        viewHolder_question.dingWCom_rel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, DingWeiActivity.class);
                                intent.putExtra("dynamicid", (String) data.get(position).get("dynamicid"));
                                intent.putExtra("dynamiccomid", (String) data.get(position).get("dynamiccomid"));
                                context.startActivity(intent);
                            }
                        });
                        viewHolder_question.imghead_ll.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, CommunityTimeHomeActivity.class);
                                intent.putExtra("timeListMap", (Serializable) data.get(position));
                                intent.putExtra("AttentionPosition", position);
                                intent.putExtra("AttentionType", 0);//type=0 表示进入本活动
                                context.startActivity(intent);
                            }
                        });

                        break;
                    // Finished-vote rows show content, pictures, option count, praise and avatar,
                    // but no location area and no red-packet icon.
                    case 2:// 投票结束
                        // 数据存在
                        temp = data.get(position);
                        ViewHolder_VoteFinish viewHolder_voteFinish = null;
                        if (convertView != null && convertView.getTag(position + 2131231452) != null) {
                            viewHolder_voteFinish = (ViewHolder_VoteFinish) convertView.getTag(position + 2131231452);
                        } else {
                            viewHolder_voteFinish = new ViewHolder_VoteFinish();

                            // This layout's holder has no location area or community field, so
                            // this case attaches no location click listener.
                            layout = inflater.inflate(R.layout.activity_vote_finished, null);

                            viewHolder_voteFinish.content = (TextView) layout.findViewById(R.id.content);
                            viewHolder_voteFinish.vote_items = (TextView) layout.findViewById(R.id.vote_items);
                            viewHolder_voteFinish.tv_name = (TextView) layout.findViewById(R.id.tv_name);
                            viewHolder_voteFinish.plNum = (TextView) layout.findViewById(R.id.plNum);
                            viewHolder_voteFinish.zanNum = (TextView) layout.findViewById(R.id.zanNum);
                            viewHolder_voteFinish.topic_ll1 = (LinearLayout) layout.findViewById(R.id.topic_ll1);
                            viewHolder_voteFinish.topic_pic1 = (ImageView) layout.findViewById(R.id.topic_pic1);
                            viewHolder_voteFinish.topic_pic2 = (ImageView) layout.findViewById(R.id.topic_pic2);
                            viewHolder_voteFinish.topic_pic3 = (ImageView) layout.findViewById(R.id.topic_pic3);
                            viewHolder_voteFinish.ll_me = (LinearLayout) layout.findViewById(R.id.ll_me);
                            viewHolder_voteFinish.zhid_ll = (LinearLayout) layout.findViewById(R.id.zhid_ll);
                            viewHolder_voteFinish.imghead_ll = (LinearLayout) layout.findViewById(R.id.imghead_ll);
                            viewHolder_voteFinish.Me_Image_Head = (CircleImageView) layout.findViewById(R.id.Me_Image_Head);
                            viewHolder_voteFinish.shiJian = (TextView) layout.findViewById(R.id.shiJian);
                            layout.setTag(position + 2131231452, viewHolder_voteFinish);// 将Holder存储到convertView中
                        }
                        //通知专用（标题，内容）
                        viewHolder_voteFinish.zhid_ll.setVisibility(View.GONE);
                        viewHolder_voteFinish.ll_me.setVisibility(View.GONE);
                        // 投票内容
                        String content1 = "";
                        // Same 30-character cut as the normal row: a 40-character description
                        // shows its first 30 characters plus three dots.
                        content1 = temp.get("content")==null?"":temp.get("content").toString();
                        if(content1.length()>30){
                            content1 = content1.substring(0,30)+"...";
                        }
                        viewHolder_voteFinish.content.setText(content1);
                        //图片
                        try {
                            // The pictures come from piclist, unlike open picture votes, which
                            // read the option images from itemlist.
                            pictures = (ArrayList<Map<String, Object>>) temp.get("piclist");
                            if (pictures.size() <= 0) {//0张图
                                viewHolder_voteFinish.topic_ll1.setVisibility(View.GONE);
                            } else if (pictures.size() == 1) {//1张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_voteFinish.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_voteFinish.topic_pic1.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_voteFinish.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                                viewHolder_voteFinish.topic_pic2.setVisibility(View.GONE);
                                viewHolder_voteFinish.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() == 2) { // 2张图片
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_voteFinish.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_voteFinish.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_voteFinish.topic_pic2.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_voteFinish.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_voteFinish.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                viewHolder_voteFinish.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() >= 3) {//3张图：可能更多，最多为3张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_voteFinish.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_voteFinish.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_voteFinish.topic_pic2.setVisibility(View.VISIBLE);
                                viewHolder_voteFinish.topic_pic3.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_voteFinish.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_voteFinish.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic3 = (Map<String, Object>) pictures.get(2);
                                ImageLoader.getInstance().displayImage(pic3.get("picurl").toString(), viewHolder_voteFinish.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // itemcount is shown as the bare number, while the open-vote row wraps it
                        // as "共N项投票". A missing itemcount throws.
                        viewHolder_voteFinish.vote_items.setText(temp.get("itemcount").toString());
                        ImageLoader.getInstance().displayImage(temp.get("userpicurl").toString(), viewHolder_voteFinish.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(), rbListener);// 头像
                        viewHolder_voteFinish.tv_name.setText(temp.get("nickname").toString());
                        viewHolder_voteFinish.plNum.setText(temp.get("commentcount").toString());
                        String zanNum1 = temp.get("praisecount")==null?"0":temp.get("praisecount").toString();
                        viewHolder_voteFinish.zanNum.setText(zanNum1);
                        // The release time goes straight into shiJian here, since this layout has
                        // no shiJian_comm.
                        viewHolder_voteFinish.shiJian.setText(temp.get("releasetime")==null?"":temp.get("releasetime").toString());
                        // Same rule as the normal row: a missing ispraise becomes "-1", shows the
                        // red icon and makes taps do nothing.
                        final String isPraise1 = (temp.get("ispraise")==null?"-1":temp.get("ispraise").toString());  //取0的时候，附近动态需要点赞

                        if (isPraise1.equals("0")) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            viewHolder_voteFinish.zanNum.setCompoundDrawables(drawable, null, null,
                                    null);  //点赞按钮

                        } else {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            viewHolder_voteFinish.zanNum.setCompoundDrawables(drawable, null, null,
                                    null);
                        }
                        viewHolder_voteFinish.zanNum.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (isPraise1.equals("0")) {
                                    // 添加点赞
                                    if (dianZan != null) {
                                        dianZan.addPraise((String) data.get(position).get("dynamicid"), position);
                                    }
                                }
                            }
                        });

                        viewHolder_voteFinish.imghead_ll.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, CommunityTimeHomeActivity.class);
                                intent.putExtra("timeListMap", (Serializable) data.get(position));
                                intent.putExtra("AttentionPosition", position);
                                intent.putExtra("AttentionType", 0);//type=0 表示进入本活动
                                context.startActivity(intent);
                            }
                        });
                        break;
                    // Open-vote rows show either text options with progress bars or option images,
                    // chosen by pictype, plus the red-packet state.
                    case 3:// 投票未结束
                        // 数据存在
                        temp = data.get(position);
                        ViewHolder_Vote viewHolder_vote = null;
                        if (convertView != null && convertView.getTag(position + 2131231452) != null) {
                            viewHolder_vote = (ViewHolder_Vote) convertView.getTag(position + 2131231452);
                        } else {
                            viewHolder_vote = new ViewHolder_Vote();

                            layout = inflater.inflate(R.layout.activity_vote_item, null);

                            viewHolder_vote.advContent = (TextView) layout.findViewById(R.id.advContent);
                            viewHolder_vote.descript1 = (TextView) layout.findViewById(R.id.descript1);
                            viewHolder_vote.voteNum1 = (TextView) layout.findViewById(R.id.voteNum1);
                            viewHolder_vote.descript2 = (TextView) layout.findViewById(R.id.descript2);
                            viewHolder_vote.voteNum2 = (TextView) layout.findViewById(R.id.voteNum2);
                            viewHolder_vote.descript3 = (TextView) layout.findViewById(R.id.descript3);
                            viewHolder_vote.voteNum3 = (TextView) layout.findViewById(R.id.voteNum3);
                            viewHolder_vote.vote_items = (TextView) layout.findViewById(R.id.vote_items);
                            viewHolder_vote.name = (TextView) layout.findViewById(R.id.name);
                            viewHolder_vote.redpacket = (ImageView) layout.findViewById(R.id.redpacket);
                            viewHolder_vote.topic_pic1 = (ImageView) layout.findViewById(R.id.topic_pic1);
                            viewHolder_vote.topic_pic2 = (ImageView) layout.findViewById(R.id.topic_pic2);
                            viewHolder_vote.topic_pic3 = (ImageView) layout.findViewById(R.id.topic_pic3);
                            viewHolder_vote.topic_ll1 = (LinearLayout) layout.findViewById(R.id.topic_ll1);
                            viewHolder_vote.vote_process1 = (MutiProgress) layout.findViewById(R.id.vote_process1);
                            viewHolder_vote.vote_process2 = (MutiProgress) layout.findViewById(R.id.vote_process2);
                            viewHolder_vote.vote_process3 = (MutiProgress) layout.findViewById(R.id.vote_process3);
                            viewHolder_vote.vote_rel1 = (RelativeLayout) layout.findViewById(R.id.vote_rel1);
                            viewHolder_vote.vote_rel2 = (RelativeLayout) layout.findViewById(R.id.vote_rel2);
                            viewHolder_vote.vote_rel3 = (RelativeLayout) layout.findViewById(R.id.vote_rel3);
                            viewHolder_vote.Me_Image_Head = (CircleImageView) layout.findViewById(R.id.Me_Image_Head);
                            viewHolder_vote.vote_ll = (LinearLayout) layout.findViewById(R.id.vote_ll);
                            viewHolder_vote.ll_me = (LinearLayout) layout.findViewById(R.id.ll_me);
                            viewHolder_vote.zhid_ll = (LinearLayout) layout.findViewById(R.id.zhid_ll);
                            viewHolder_vote.imghead_ll = (LinearLayout) layout.findViewById(R.id.imghead_ll);
                            viewHolder_vote.ll_redpacket = (LinearLayout) layout.findViewById(R.id.ll_redpacket);
                            viewHolder_vote.plNum = (TextView) layout.findViewById(R.id.plNum);
                            viewHolder_vote.zanNum = (TextView) layout.findViewById(R.id.zanNum);
                            viewHolder_vote.shiJian = (TextView) layout.findViewById(R.id.shiJian);

                            layout.setTag(position + 2131231452, viewHolder_vote);// 将Holder存储到convertView中
                        }
                        //通知专用（标题,悬赏）
                        viewHolder_vote.zhid_ll.setVisibility(View.GONE);
                        viewHolder_vote.ll_me.setVisibility(View.GONE);

                        // pictype must be present and numeric. 0 shows up to three text options
                        // with bars and hides the picture strip; any other number shows the option
                        // images and hides the bars.
                        if (Integer.parseInt(temp.get("pictype").toString()) == 0) {// pictype为0：显示投票选项

                            viewHolder_vote.topic_ll1.setVisibility(View.GONE);
                            viewHolder_vote.vote_ll.setVisibility(View.VISIBLE);
                            //投票选项
                            try {
                                // itemlist holds the vote options. The whole bar block is inside a
                                // try whose catch is empty, so a missing list, a missing field or
                                // a wrong type stops the bar update without any log.
                                pictures = (ArrayList<Map<String, Object>>) temp.get("itemlist");
                                // maxVotes is the highest count among the shown options plus
                                // one, and it is used as the node count of every bar. Example:
                                // counts 5, 3 and 2 give 6 nodes on each bar, with the current
                                // node at 5, 3 and 2. With an empty list it stays -1, but the
                                // 0-item branch then hides the whole block.
                                int maxVotes = -1;
                                if (pictures.size() > 0) {
                                    // Only the first three options count toward maxVotes, matching
                                    // the three bars the layout has.
                                    for (int k = 0; k < pictures.size() && k < 3; k++) {
                                        // votocount must be an Integer object for the cast to int;
                                        // a String value throws ClassCastException, which the
                                        // empty catch absorbs.
                                        maxVotes = Math.max(maxVotes, (int) pictures.get(k).get("votocount") + 1);
                                    }
                                }
                                // With no options the whole bar area is hidden, so the -1 left in
                                // maxVotes is never passed to a bar.
                                if (pictures.size() <= 0) {//0项
                                    viewHolder_vote.vote_ll.setVisibility(View.GONE);
                                } else if (pictures.size() == 1) {//1项
                                    viewHolder_vote.vote_ll.setVisibility(View.VISIBLE);
                                    viewHolder_vote.vote_rel1.setVisibility(View.VISIBLE);
                                    viewHolder_vote.vote_rel2.setVisibility(View.GONE);
                                    viewHolder_vote.vote_rel3.setVisibility(View.GONE);
                                    Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                    viewHolder_vote.descript1.setText(pic1.get("content").toString());
                                    viewHolder_vote.voteNum1.setText(pic1.get("votocount").toString());
                                    // Each bar gets maxVotes nodes and its own count as the
                                    // current node. With a single option that has 0 votes,
                                    // maxVotes is 1 and the bar's current node is 0.
                                    int curVoteNo1 = (int) pic1.get("votocount");
                                    viewHolder_vote.vote_process1.setNodeNum(maxVotes);
                                    viewHolder_vote.vote_process1.setCurrNodeNO(curVoteNo1);
                                } else if (pictures.size() == 2) { // 2项
                                    viewHolder_vote.vote_ll.setVisibility(View.VISIBLE);
                                    viewHolder_vote.vote_rel1.setVisibility(View.VISIBLE);
                                    viewHolder_vote.vote_rel2.setVisibility(View.VISIBLE);
                                    viewHolder_vote.vote_rel3.setVisibility(View.GONE);

                                    Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                    viewHolder_vote.descript1.setText(pic1.get("content").toString());
                                    viewHolder_vote.voteNum1.setText(pic1.get("votocount").toString());
                                    int curVoteNo1 = (int) pic1.get("votocount");
                                    viewHolder_vote.vote_process1.setNodeNum(maxVotes);
                                    viewHolder_vote.vote_process1.setCurrNodeNO(curVoteNo1);

                                    Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                    viewHolder_vote.descript2.setText(pic2.get("content").toString());
                                    viewHolder_vote.voteNum2.setText(pic2.get("votocount").toString());
                                    int curVoteNo2 = (int) pic2.get("votocount");
                                    viewHolder_vote.vote_process2.setNodeNum(maxVotes);
                                    viewHolder_vote.vote_process2.setCurrNodeNO(curVoteNo2);

                                } else if (pictures.size() >= 3) {//3项
                                    viewHolder_vote.vote_ll.setVisibility(View.VISIBLE);
                                    viewHolder_vote.vote_rel1.setVisibility(View.VISIBLE);
                                    viewHolder_vote.vote_rel2.setVisibility(View.VISIBLE);
                                    viewHolder_vote.vote_rel3.setVisibility(View.VISIBLE);
                                    Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                    viewHolder_vote.descript1.setText(pic1.get("content").toString());
                                    viewHolder_vote.voteNum1.setText(pic1.get("votocount").toString());
                                    int curVoteNo1 = (int) pic1.get("votocount");
                                    viewHolder_vote.vote_process1.setNodeNum(maxVotes);
                                    viewHolder_vote.vote_process1.setCurrNodeNO(curVoteNo1);

                                    Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                    viewHolder_vote.descript2.setText(pic2.get("content").toString());
                                    viewHolder_vote.voteNum2.setText(pic2.get("votocount").toString());
                                    int curVoteNo2 = (int) pic2.get("votocount");
                                    viewHolder_vote.vote_process2.setNodeNum(maxVotes);
                                    viewHolder_vote.vote_process2.setCurrNodeNO(curVoteNo2);

                                    Map<String, Object> pic3 = (Map<String, Object>) pictures.get(2);
                                    viewHolder_vote.descript3.setText(pic3.get("content").toString());
                                    viewHolder_vote.voteNum3.setText(pic3.get("votocount").toString());
                                    int curVoteNo3 = (int) pic3.get("votocount");
                                    viewHolder_vote.vote_process3.setNodeNum(maxVotes);
                                    viewHolder_vote.vote_process3.setCurrNodeNO(curVoteNo3);
                                }
                            } catch (Exception e) {
                            }


                        } else {// 其它pictype：显示选项图片
                            // The strip is shown first and then hidden again below if itemlist is
                            // empty, so the empty case still ends hidden.
                            viewHolder_vote.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_vote.vote_ll.setVisibility(View.GONE);
                            //图片
                            pictures = (ArrayList<Map<String, Object>>) temp.get("itemlist");
                            // This branch is outside any try block, so a missing itemlist, or an
                            // option without picurl, throws out of getView instead of being
                            // logged.
                            if (pictures.size() <= 0) {//0张图
                                viewHolder_vote.topic_ll1.setVisibility(View.GONE);
                            } else if (pictures.size() == 1) {//1张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_vote.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic1.setVisibility(View.VISIBLE);
                                // Option images use each itemlist entry's picurl. With more than
                                // three options only the first three are shown.
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_vote.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                                viewHolder_vote.topic_pic2.setVisibility(View.GONE);
                                viewHolder_vote.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() == 2) { // 2张图片
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_vote.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic2.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_vote.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_vote.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                viewHolder_vote.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() >= 3) {//3张图：可能更多，最多为3张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_vote.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic2.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic3.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_vote.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_vote.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic3 = (Map<String, Object>) pictures.get(2);
                                ImageLoader.getInstance().displayImage(pic3.get("picurl").toString(), viewHolder_vote.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            }
                        }
                        // 投票内容
                        String advContent = "";
                        // The vote description uses the same 30-character cut as the other rows.
                        advContent =temp.get("content")==null?"":temp.get("content").toString();
                        if(advContent.length()>30){
                            advContent = advContent.substring(0,30)+"...";
                        }
                        viewHolder_vote.advContent.setText(advContent);

                        //是否有红包，红包类型：0：红包 1：分账 -1：没有
                        if (Integer.parseInt(temp.get("redtype").toString()) == -1) {// 不显示红包图标
                            // Same redtype rule as the normal row: -1 hides the area, 0 and 1
                            // choose the icon, and any other number leaves the area unchanged.
                            viewHolder_vote.ll_redpacket.setVisibility(View.GONE);
                        } else if (Integer.parseInt(temp.get("redtype").toString()) == 0) {// 普通红包
                            viewHolder_vote.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_vote.redpacket.setImageResource(R.drawable.redpacket);
                        } else if (Integer.parseInt(temp.get("redtype").toString()) == 1) {// 分账

                            viewHolder_vote.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_vote.redpacket.setImageResource(R.drawable.fenpacket);
                        }

                        // Wraps the option count in fixed text, so an itemcount of 4 shows
                        // "共4项投票".
                        viewHolder_vote.vote_items.setText("共" + temp.get("itemcount").toString() + "项投票");
                        ImageLoader.getInstance().displayImage(temp.get("userpicurl").toString(), viewHolder_vote.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(), rbListener);// 头像
                        viewHolder_vote.name.setText(temp.get("nickname").toString());
                        viewHolder_vote.plNum.setText(temp.get("commentcount").toString());
                        String zanNum2 = temp.get("praisecount")==null?"0":temp.get("praisecount").toString();
                        viewHolder_vote.zanNum.setText(zanNum2);
                        viewHolder_vote.shiJian.setText(temp.get("releasetime")==null?"":temp.get("releasetime").toString());
                        // A missing ispraise becomes "-1", which shows the red icon and ignores
                        // taps.
                        final String isPraise2 = (temp.get("ispraise")==null?"-1":temp.get("ispraise").toString());  //取0的时候，附近动态需要点赞

                        if (isPraise2.equals("0")) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            viewHolder_vote.zanNum.setCompoundDrawables(drawable, null, null,
                                    null);  //点赞按钮

                        } else {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            viewHolder_vote.zanNum.setCompoundDrawables(drawable, null, null,
                                    null);
                        }
                        // Calls addPraise only when the value captured at bind time was "0" and a
                        // callback is set, passing the id read at tap time and the row position.
                        viewHolder_vote.zanNum.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (isPraise2.equals("0")) {
                                    // 添加点赞
                                    if (dianZan != null) {
                                        dianZan.addPraise((String) data.get(position).get("dynamicid"), position);
                                    }
                                }
                            }
                        });

                        viewHolder_vote.imghead_ll.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, CommunityTimeHomeActivity.class);
                                intent.putExtra("timeListMap", (Serializable) data.get(position));
                                intent.putExtra("AttentionPosition", position);
                                intent.putExtra("AttentionType", 0);//type=0 表示进入本活动
                                context.startActivity(intent);
                            }
                        });

                        break;
                    // Home rows cover house and parking listings. housetype picks which labels,
                    // units and price format appear, and the code from that point reads several
                    // listing fields without null checks.
                    case 4: //社区之家
                        // 数据存在
                        temp = data.get(position);
                        ViewHolder_Home viewHolder_home = null;
                        if (convertView != null && convertView.getTag(position + 2131231452) != null) {
                            viewHolder_home = (ViewHolder_Home) convertView.getTag(position + 2131231452);
                        } else {
                            viewHolder_home = new ViewHolder_Home();

                            // The same layout is also used by goods rows, which hide most of the
                            // listing fields this case fills.
                            layout = inflater.inflate(R.layout.activity_housepark_stick, null);

                            viewHolder_home.left_circle = (TextView) layout.findViewById(R.id.left_circle);

                            viewHolder_home.action = (TextView) layout.findViewById(R.id.action);
                            viewHolder_home.type = (TextView) layout.findViewById(R.id.type);
                            viewHolder_home.content = (TextView) layout.findViewById(R.id.content);
                            viewHolder_home.pingmi = (TextView) layout.findViewById(R.id.pingmi);
                            viewHolder_home.tingshi = (TextView) layout.findViewById(R.id.tingshi);
                            viewHolder_home.miaoshu = (TextView) layout.findViewById(R.id.miaoshu);
                            viewHolder_home.total = (TextView) layout.findViewById(R.id.total);
                            viewHolder_home.aver = (TextView) layout.findViewById(R.id.aver);
                            viewHolder_home.community = (TextView) layout.findViewById(R.id.community);
                            viewHolder_home.plNum = (TextView) layout.findViewById(R.id.plNum);
                            viewHolder_home.zanNum = (TextView) layout.findViewById(R.id.zanNum);
                            viewHolder_home.pingmidanwei = (TextView) layout.findViewById(R.id.pingmidanwei);
                            viewHolder_home.dian = (TextView) layout.findViewById(R.id.dian);
                            viewHolder_home.qian_dian = (TextView) layout.findViewById(R.id.qian_dian);
                            viewHolder_home.zhid = (TextView) layout.findViewById(R.id.zhid);
                            viewHolder_home.ll_right = (LinearLayout) layout.findViewById(R.id.ll_right);
                            viewHolder_home.topic_ll1 = (LinearLayout) layout.findViewById(R.id.topic_ll1);
                            viewHolder_home.ll_background = (LinearLayout) layout.findViewById(R.id.ll_background);
                            viewHolder_home.ll_me = (LinearLayout) layout.findViewById(R.id.ll_me);
                            viewHolder_home.zhid_ll = (LinearLayout) layout.findViewById(R.id.zhid_ll);
                            viewHolder_home.imghead_ll = (LinearLayout) layout.findViewById(R.id.imghead_ll);

                            viewHolder_home.topic_pic1 = (ImageView) layout.findViewById(R.id.topic_pic1);
                            viewHolder_home.topic_pic2 = (ImageView) layout.findViewById(R.id.topic_pic2);
                            viewHolder_home.topic_pic3 = (ImageView) layout.findViewById(R.id.topic_pic3);
                            viewHolder_home.Me_Image_Head = (CircleImageView) layout.findViewById(R.id.Me_Image_Head);
                            viewHolder_home.community_Image_Head = (ImageView) layout.findViewById(R.id.community_Image_Head);
                            viewHolder_home.redlline1 = (ImageView) layout.findViewById(R.id.redlline1);
                            viewHolder_home.redlline2 = (ImageView) layout.findViewById(R.id.redlline2);
                            viewHolder_home.ll_redpacket = (LinearLayout) layout.findViewById(R.id.ll_redpacket);
                            viewHolder_home.home_xiajia_ll = (LinearLayout) layout.findViewById(R.id.home_xiajia_ll);
                            viewHolder_home.shiJian = (TextView) layout.findViewById(R.id.shiJian);
                            viewHolder_home.dingWCom_rel = (RelativeLayout) layout.findViewById(R.id.dingWCom_rel);
                            viewHolder_home.tv_community = (TextView) layout.findViewById(R.id.tv_community);
                            viewHolder_home.shiJian_comm = (TextView) layout.findViewById(R.id.shiJian_comm);
                            viewHolder_home.redpacket = (ImageView) layout.findViewById(R.id.redpacket);

                            layout.setTag(position + 2131231452, viewHolder_home);// 将Holder存储到convertView中
                        }
                        // The pinned area, own-post area, pinned label and the area named
                        // home_xiajia_ll are all forced hidden on every bind.
                        viewHolder_home.zhid_ll.setVisibility(View.GONE);
                        viewHolder_home.ll_me.setVisibility(View.GONE);
                        viewHolder_home.zhid.setVisibility(View.GONE);
                        viewHolder_home.home_xiajia_ll.setVisibility(View.GONE);
                        // ll_redpacket and its icon are forced visible first. redtype -1 then
                        // hides only the icon inside it, not the area. Values other than -1, 0
                        // and 1 keep whatever icon was last set.
                        viewHolder_home.ll_redpacket.setVisibility(View.VISIBLE);
                        viewHolder_home.redpacket.setVisibility(View.VISIBLE);
                        //是否有红包，红包类型：0：红包 1：分账 -1：没有
                        if (Integer.parseInt(temp.get("redtype").toString()) == -1) {// 不显示红包图标
                            viewHolder_home.redpacket.setVisibility(View.GONE);
                        } else if (Integer.parseInt(temp.get("redtype").toString()) == 0) {// 普通红包
                            viewHolder_home.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_home.redpacket.setImageResource(R.drawable.redpacket);
                        } else if (Integer.parseInt(temp.get("redtype").toString()) == 1) {// 分账
                            viewHolder_home.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_home.redpacket.setImageResource(R.drawable.fenpacket);
                        }
                        final int houseType = (int) temp.get("housetype"); //10房屋出售, 11房屋出租, 30车位出售, 31车位出租
                        viewHolder_home.ll_background.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (houseType == 10) { //房屋出售

                                } else if (houseType == 11) { //房屋出租

                                } else if (houseType == 30) { //车位出售

                                } else if (houseType == 31) { //车位出租

                                }
                            }
                        });
                        // housetype must be present and numeric. 10 and 11 are house sale and
                        // rent, 30 and 31 parking sale and rent. Any other value leaves the badge,
                        // labels, prices and lines as the last bind of this view left them.
                        if (Integer.parseInt(temp.get("housetype").toString()) == 10) {
                            viewHolder_home.ll_background.setVisibility(View.VISIBLE);
                            viewHolder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                            viewHolder_home.action.setText("房产");
                            viewHolder_home.left_circle.setTextColor(context.getResources().getColor(R.color.red_lq_main));
                            viewHolder_home.ll_right.setVisibility(View.VISIBLE);
                            viewHolder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_black);
                            viewHolder_home.type.setText("出售");
                            viewHolder_home.type.setTextColor(context.getResources().getColor(R.color.black));
                            viewHolder_home.qian_dian.setVisibility(View.VISIBLE);
                            viewHolder_home.pingmidanwei.setVisibility(View.VISIBLE);
                            viewHolder_home.pingmi.setVisibility(View.VISIBLE);
                            // area is shown as given, and the unit label next to it stays visible
                            // for houses.
                            viewHolder_home.pingmi.setText(temp.get("area").toString());
                            viewHolder_home.pingmi.getPaint().setFakeBoldText(true);
                            viewHolder_home.tingshi.setVisibility(View.VISIBLE);
                            // Joins the room counts with fixed unit characters, so bedroom 3,
                            // livingroom 2 and toilef 1 give "3室2厅1卫". A missing key throws.
                            viewHolder_home.tingshi.setText(temp.get("bedroom").toString() + "室" + temp.get("livingroom").toString() + "厅" + temp.get("toilef").toString() + "卫");
                            viewHolder_home.dian.setVisibility(View.VISIBLE);
                            viewHolder_home.miaoshu.setVisibility(View.VISIBLE);
                            // Shows the floor as "floornum/allfloornum层", for example "5/18层".
                            viewHolder_home.miaoshu.setText(temp.get("floornum").toString() + "/" + temp.get("allfloornum").toString() + "层");

                            // money must parse as a double; a missing or non-numeric value throws,
                            // since this parse has no try around it.
                            double total = Double.parseDouble(temp.get("money").toString());

                            // Prices under 10000 show the original money string with "元". From
                            // 10000 up, the value is divided by 10000 and rounded to a whole
                            // number with "万元": 1250000 gives "125万元", and 15000 gives 1.5, which
                            // rounds to "2万元".
                            if (total < 10000) {
                                viewHolder_home.total.setText(temp.get("money").toString() + "元");
                            } else {
                                viewHolder_home.total.setText((Math.round(total / 10000)) + "万元");
                            }
                            viewHolder_home.aver.setVisibility(View.VISIBLE);
                            // price is shown as the unit price per square metre for sales, for
                            // example "8500元/㎡".
                            viewHolder_home.aver.setText(temp.get("price").toString() + "元/㎡");
                            // Sales show the first red line and hide the second; the three other
                            // listing kinds do the reverse.
                            viewHolder_home.redlline1.setVisibility(View.VISIBLE);
                            viewHolder_home.redlline2.setVisibility(View.GONE);
                        } else if (Integer.parseInt(temp.get("housetype").toString()) == 11) {
                            // House rentals show the grey rent badge, and the total shows the
                            // monthly price instead of a sale total.
                            viewHolder_home.ll_background.setVisibility(View.VISIBLE);
                            viewHolder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                            viewHolder_home.action.setText("房产");
                            viewHolder_home.left_circle.setTextColor(context.getResources().getColor(R.color.red_lq_main));
                            viewHolder_home.ll_right.setVisibility(View.VISIBLE);
                            viewHolder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_textgray);
                            viewHolder_home.type.setText("出租");
                            viewHolder_home.type.setTextColor(context.getResources().getColor(R.color.text_gray));
                            viewHolder_home.qian_dian.setVisibility(View.VISIBLE);
                            viewHolder_home.pingmidanwei.setVisibility(View.VISIBLE);
                            viewHolder_home.pingmi.setVisibility(View.VISIBLE);
                            viewHolder_home.pingmi.setText(temp.get("area").toString());
                            viewHolder_home.pingmi.getPaint().setFakeBoldText(true);
                            viewHolder_home.tingshi.setVisibility(View.VISIBLE);
                            viewHolder_home.tingshi.setText(temp.get("bedroom").toString() + "室" + temp.get("livingroom").toString() + "厅" + temp.get("toilef").toString() + "卫");
                            viewHolder_home.dian.setVisibility(View.VISIBLE);
                            viewHolder_home.miaoshu.setVisibility(View.VISIBLE);
                            // decorattype 1 and 2 pick a fixed description. Any other number
                            // leaves the text from the previous bind, which may be a floor string
                            // from a sale row.
                            if (Integer.parseInt(temp.get("decorattype").toString()) == 1) {
                                viewHolder_home.miaoshu.setText("拎包入住");
                            } else if (Integer.parseInt(temp.get("decorattype").toString()) == 2) {
                                viewHolder_home.miaoshu.setText("简单装修");
                            }
                            // The rent is shown as the raw price with "元/月", for example
                            // "3200元/月"; no 万 conversion is done here.
                            viewHolder_home.total.setText(temp.get("price").toString() + "元/月");
                            viewHolder_home.aver.setVisibility(View.GONE);
                            viewHolder_home.redlline1.setVisibility(View.GONE);
                            viewHolder_home.redlline2.setVisibility(View.VISIBLE);
                        } else if (Integer.parseInt(temp.get("housetype").toString()) == 30) {
                            // Parking sales reuse the area and room fields for the spot position
                            // and whether it is fixed, and hide the square-metre unit and
                            // description.
                            viewHolder_home.ll_background.setVisibility(View.VISIBLE);
                            viewHolder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);

                            viewHolder_home.action.setText("车位");
                            viewHolder_home.left_circle.setTextColor(context.getResources().getColor(R.color.red_lq_main));
                            viewHolder_home.ll_right.setVisibility(View.VISIBLE);
                            viewHolder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_black);
                            viewHolder_home.type.setText("出售");
                            viewHolder_home.type.setTextColor(context.getResources().getColor(R.color.black));
                            viewHolder_home.qian_dian.setVisibility(View.VISIBLE);
                            viewHolder_home.pingmidanwei.setVisibility(View.GONE);
                            viewHolder_home.pingmi.setVisibility(View.VISIBLE);
                            // underground 0 shows the above-ground label; any other number shows
                            // the underground label.
                            if (Integer.parseInt(temp.get("underground").toString()) == 0) {
                                viewHolder_home.pingmi.setText("地上车位");
                            } else {
                                viewHolder_home.pingmi.setText("地下车位");
                            }
                            viewHolder_home.tingshi.setVisibility(View.VISIBLE);
                            // fixed 0 shows the not-fixed label; any other number shows the fixed
                            // label.
                            if (Integer.parseInt(temp.get("fixed").toString()) == 0) {
                                viewHolder_home.tingshi.setText("非固定");
                            } else {
                                viewHolder_home.tingshi.setText("固定");
                            }
                            viewHolder_home.dian.setVisibility(View.GONE);
                            viewHolder_home.miaoshu.setVisibility(View.GONE);


                            // Starts at 0.0 so a non-numeric price falls to the under-10000
                            // branch. A missing price makes toString throw NullPointerException,
                            // which this catch does not cover.
                            double total = 0.0;
                            try {
                                String tempPrice = temp.get("price").toString();
                                if(tempPrice!=null){
                                    total =  Double.parseDouble(tempPrice);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }


                            // Same rule as house sales but using price: "8000" shows "8000元", and
                            // 120000 shows "12万元". An unparsable price string is shown raw with
                            // "元".
                            if (total < 10000) {
                                viewHolder_home.total.setText(temp.get("price").toString() + "元");
                            } else {
                                viewHolder_home.total.setText((Math.round(total / 10000)) + "万元");
                            }
                            viewHolder_home.aver.setVisibility(View.GONE);
                            viewHolder_home.redlline1.setVisibility(View.GONE);
                            viewHolder_home.redlline2.setVisibility(View.VISIBLE);
                        } else if (Integer.parseInt(temp.get("housetype").toString()) == 31) {
                            // Parking rentals show the monthly price raw with "元/月" and the same
                            // position labels as parking sales.
                            viewHolder_home.ll_background.setVisibility(View.VISIBLE);
                            viewHolder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                            viewHolder_home.action.setText("车位");
                            viewHolder_home.left_circle.setTextColor(context.getResources().getColor(R.color.red_lq_main));
                            viewHolder_home.ll_right.setVisibility(View.VISIBLE);
                            viewHolder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_textgray);
                            viewHolder_home.type.setText("出租");
                            viewHolder_home.type.setTextColor(context.getResources().getColor(R.color.text_gray));
                            viewHolder_home.qian_dian.setVisibility(View.VISIBLE);
                            viewHolder_home.pingmidanwei.setVisibility(View.GONE);
                            viewHolder_home.pingmi.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(temp.get("underground").toString()) == 0) {
                                viewHolder_home.pingmi.setText("地上车位");
                            } else {
                                viewHolder_home.pingmi.setText("地下车位");
                            }
                            viewHolder_home.tingshi.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(temp.get("fixed").toString()) == 0) {
                                viewHolder_home.tingshi.setText("非固定");
                            } else {
                                viewHolder_home.tingshi.setText("固定");
                            }
                            viewHolder_home.dian.setVisibility(View.GONE);
                            viewHolder_home.miaoshu.setVisibility(View.GONE);
                            viewHolder_home.total.setText(temp.get("price").toString() + "元/月");
                            viewHolder_home.aver.setVisibility(View.GONE);
                            viewHolder_home.redlline1.setVisibility(View.GONE);
                            viewHolder_home.redlline2.setVisibility(View.VISIBLE);
                        }
                        // Listing descriptions use the same 30-character cut as the other rows.
                        String contentTemp ="";
                        contentTemp =temp.get("content")==null?"":temp.get("content").toString();
                        if(contentTemp.length()>30){
                            contentTemp = contentTemp.substring(0,30)+"...";
                        }
                        viewHolder_home.content.setText(contentTemp);
                        //图片
                        try {
                            pictures = (ArrayList<Map<String, Object>>) temp.get("piclist");
                            // Unlike the other row kinds, a home row with no pictures still shows
                            // the strip, with a placeholder drawable in the first image sized to
                            // the constructor's width and height.
                            if (pictures.size() <= 0) {//0张图
                                viewHolder_home.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_home.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_home.topic_pic1.setLayoutParams(new LayoutParams(screenWidth, screenHeight));
                                viewHolder_home.topic_pic1.setImageResource(R.drawable.car_null);
                                viewHolder_home.topic_pic2.setVisibility(View.GONE);
                                viewHolder_home.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() == 1) {//1张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_home.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_home.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_home.topic_pic1.setLayoutParams(new LayoutParams(screenWidth, screenHeight));
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_home.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                                viewHolder_home.topic_pic2.setVisibility(View.GONE);
                                viewHolder_home.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() == 2) { // 2张图片
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_home.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_home.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_home.topic_pic2.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_home.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_home.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                viewHolder_home.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() >= 3) {//3张图：可能更多，最多为3张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_home.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_home.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_home.topic_pic2.setVisibility(View.VISIBLE);
                                viewHolder_home.topic_pic3.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_home.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_home.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic3 = (Map<String, Object>) pictures.get(2);
                                ImageLoader.getInstance().displayImage(pic3.get("picurl").toString(), viewHolder_home.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Home rows always show the round user avatar and hide the separate
                        // community image.
                        viewHolder_home.community_Image_Head.setVisibility(View.GONE);
                        viewHolder_home.Me_Image_Head.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(temp.get("userpicurl").toString(), viewHolder_home.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(), rbListener);// 头像
                        // The poster's nickname goes into the view held as community, while the
                        // community name goes into tv_community below.
                        viewHolder_home.community.setText(temp.get("nickname").toString());
                        viewHolder_home.plNum.setText(temp.get("commentcount").toString());
                        String zanNum3 = temp.get("praisecount")==null?"0":temp.get("praisecount").toString();
                        viewHolder_home.zanNum.setText(zanNum3);

                        // As in the normal row, the time is shown inside the location area. Here
                        // communityname and releasetime fall back to empty text without a try.
                        viewHolder_home.dingWCom_rel.setVisibility(View.VISIBLE);
                        viewHolder_home.shiJian.setVisibility(View.GONE);
                        viewHolder_home.tv_community.setText(temp.get("communityname")==null?"":temp.get("communityname").toString());
                        viewHolder_home.shiJian_comm.setText(temp.get("releasetime")==null?"":temp.get("releasetime").toString());

                        // A missing ispraise becomes "-1", so the red icon shows and taps are
                        // ignored.
                        final String isPraise3 = (temp.get("ispraise")==null?"-1":temp.get("ispraise").toString());  //取0的时候，附近动态需要点赞
                        if (isPraise3.equals("0")) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            viewHolder_home.zanNum.setCompoundDrawables(drawable, null, null,
                                    null);  //点赞按钮

                        } else {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            viewHolder_home.zanNum.setCompoundDrawables(drawable, null, null,
                                    null);
                        }
                        viewHolder_home.zanNum.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isPraise3.equals("0")) {
                                    // 添加点赞
                                    if (dianZan != null) {
                                        dianZan.addPraise((String) data.get(position).get("dynamicid"), position);
                                    }
                                }
                            }
                        });

                        // Same location jump as the other rows, with both ids read from data at
                        // tap time.
                        viewHolder_home.dingWCom_rel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, DingWeiActivity.class);
                                intent.putExtra("dynamicid", (String) data.get(position).get("dynamicid"));
                                intent.putExtra("dynamiccomid", (String) data.get(position).get("dynamiccomid"));
                                context.startActivity(intent);

                            }
                        });



                        viewHolder_home.imghead_ll.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, CommunityTimeHomeActivity.class);
                                intent.putExtra("timeListMap", (Serializable) data.get(position));
                                intent.putExtra("AttentionPosition", position);
                                intent.putExtra("AttentionType", 0);//type=0 表示进入本活动
                                context.startActivity(intent);
                            }
                        });



                        break;
                    // Goods rows fill only the badge, price, pictures, community and counts of the
                    // shared listing layout. They set no avatar, no content text and no click
                    // listeners.
                    case 5: // 商品
                        // 数据存在
                        temp = data.get(position);

                        ViewHolder_ShangPin viewHolder_shangpin = null;

                        if (convertView != null && convertView.getTag(position + 2131231452) != null) {
                            viewHolder_shangpin = (ViewHolder_ShangPin) convertView.getTag(position + 2131231452);
                        } else {
                            viewHolder_shangpin = new ViewHolder_ShangPin();

                            // The holder here finds fewer views than the home holder, although
                            // both use the same layout file.
                            layout = inflater.inflate(R.layout.activity_housepark_stick, null);

                            viewHolder_shangpin.left_circle = (TextView) layout.findViewById(R.id.left_circle);
                            viewHolder_shangpin.action = (TextView) layout.findViewById(R.id.action);
                            viewHolder_shangpin.type = (TextView) layout.findViewById(R.id.type);
                            viewHolder_shangpin.content = (TextView) layout.findViewById(R.id.content);
                            viewHolder_shangpin.pingmi = (TextView) layout.findViewById(R.id.pingmi);
                            viewHolder_shangpin.tingshi = (TextView) layout.findViewById(R.id.tingshi);
                            viewHolder_shangpin.miaoshu = (TextView) layout.findViewById(R.id.miaoshu);
                            viewHolder_shangpin.total = (TextView) layout.findViewById(R.id.total);
                            viewHolder_shangpin.aver = (TextView) layout.findViewById(R.id.aver);
                            viewHolder_shangpin.community = (TextView) layout.findViewById(R.id.community);
                            viewHolder_shangpin.plNum = (TextView) layout.findViewById(R.id.plNum);
                            viewHolder_shangpin.zanNum = (TextView) layout.findViewById(R.id.zanNum);
                            viewHolder_shangpin.pingmidanwei = (TextView) layout.findViewById(R.id.pingmidanwei);
                            viewHolder_shangpin.dian = (TextView) layout.findViewById(R.id.dian);
                            viewHolder_shangpin.qian_dian = (TextView) layout.findViewById(R.id.qian_dian);
                            viewHolder_shangpin.ll_right = (LinearLayout) layout.findViewById(R.id.ll_right);
                            viewHolder_shangpin.topic_ll1 = (LinearLayout) layout.findViewById(R.id.topic_ll1);
                            viewHolder_shangpin.ll_background = (LinearLayout) layout.findViewById(R.id.ll_background);

                            viewHolder_shangpin.ll_me = (LinearLayout) layout.findViewById(R.id.ll_me);
                            viewHolder_shangpin.zhid_ll = (LinearLayout) layout.findViewById(R.id.zhid_ll);

                            viewHolder_shangpin.topic_pic1 = (ImageView) layout.findViewById(R.id.topic_pic1);
                            viewHolder_shangpin.topic_pic2 = (ImageView) layout.findViewById(R.id.topic_pic2);
                            viewHolder_shangpin.topic_pic3 = (ImageView) layout.findViewById(R.id.topic_pic3);

                            layout.setTag(position + 2131231452, viewHolder_shangpin);// 将Holder存储到convertView中
                        }
                        viewHolder_shangpin.ll_me.setVisibility(View.GONE);
                        viewHolder_shangpin.zhid_ll.setVisibility(View.GONE);

                        // The badge uses the blue background and "商品" label, and every
                        // house-specific field is hidden.
                        viewHolder_shangpin.ll_background.setVisibility(View.VISIBLE);
                        viewHolder_shangpin.ll_background.setBackgroundResource(R.drawable.shape_circle_blue);
                        viewHolder_shangpin.action.setText("商品");
                        viewHolder_shangpin.left_circle.setTextColor(context.getResources().getColor(R.color.blue));
                        viewHolder_shangpin.ll_right.setVisibility(View.GONE);
                        viewHolder_shangpin.qian_dian.setVisibility(View.GONE);
                        viewHolder_shangpin.pingmidanwei.setVisibility(View.GONE);
                        viewHolder_shangpin.pingmi.setVisibility(View.GONE);

                        viewHolder_shangpin.tingshi.setVisibility(View.GONE);
                        viewHolder_shangpin.dian.setVisibility(View.GONE);
                        viewHolder_shangpin.miaoshu.setVisibility(View.GONE);
                        // money is shown as its raw string with no unit, and a missing key throws.
                        viewHolder_shangpin.total.setText(temp.get("money").toString());
                        viewHolder_shangpin.aver.setVisibility(View.GONE);

                        //图片
                        try {
                            // As in the normal row, a missing piclist or picurl is logged by the
                            // catch below, and an empty list hides the strip.
                            pictures = (ArrayList<Map<String, Object>>) temp.get("piclist");
                            if (pictures.size() <= 0) {//0张图
                                viewHolder_shangpin.topic_ll1.setVisibility(View.GONE);
                            } else if (pictures.size() == 1) {//1张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_shangpin.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_shangpin.topic_pic1.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_shangpin.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                                viewHolder_shangpin.topic_pic2.setVisibility(View.GONE);
                                viewHolder_shangpin.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() == 2) { // 2张图片
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_shangpin.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_shangpin.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_shangpin.topic_pic2.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_shangpin.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_shangpin.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                viewHolder_shangpin.topic_pic3.setVisibility(View.GONE);
                            } else if (pictures.size() >= 3) {//3张图：可能更多，最多为3张图
                                Map<String, Object> pic1 = (Map<String, Object>) pictures.get(0);
                                viewHolder_shangpin.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_shangpin.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_shangpin.topic_pic2.setVisibility(View.VISIBLE);
                                viewHolder_shangpin.topic_pic3.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), viewHolder_shangpin.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic2 = (Map<String, Object>) pictures.get(1);
                                ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), viewHolder_shangpin.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                                Map<String, Object> pic3 = (Map<String, Object>) pictures.get(2);
                                ImageLoader.getInstance().displayImage(pic3.get("picurl").toString(), viewHolder_shangpin.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // communityname, commentcount and praisecount are read without null checks
                        // here, so a missing key throws out of getView.
                        viewHolder_shangpin.community.setText(temp.get("communityname").toString());
                        viewHolder_shangpin.plNum.setText(temp.get("commentcount").toString());
                        viewHolder_shangpin.zanNum.setText(temp.get("praisecount").toString());

                        break;
                    // Rows of posttype 9: a card image, title, optional description, praise,
                    // avatar and location area.
                    case 6:
                        // 数据存在
                        temp = data.get(position);

                        ComeOnHolder holderComeOn = null;
                        if (convertView != null && convertView.getTag(position + 2131231452) != null) {
                            // The cast is wrapped in a try, so a holder of the wrong class under
                            // this key is logged instead of thrown.
                            try {
                                holderComeOn = (ComeOnHolder) convertView.getTag(position + 2131231452);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            holderComeOn = new ComeOnHolder();

                            layout = inflater.inflate(R.layout.activity_comeon_act, null);

                            holderComeOn.comeCard = (ImageView) layout.findViewById(R.id.comeCard);
                            holderComeOn.title = (TextView) layout.findViewById(R.id.title);
                            holderComeOn.content = (TextView) layout.findViewById(R.id.content);
                            holderComeOn.zanTxt = (TextView) layout.findViewById(R.id.zanNum);


                            holderComeOn.Me_Image_Head = (CircleImageView) layout.findViewById(R.id.Me_Image_Head);
                            holderComeOn.username = (TextView) layout.findViewById(R.id.tv_name);
                            holderComeOn.shijian = (TextView) layout.findViewById(R.id.time_txt);

                            holderComeOn.shiJian_comm = (TextView) layout.findViewById(R.id.shiJian_comm);
                            holderComeOn.tv_community = (TextView) layout.findViewById(R.id.tv_community);

                            holderComeOn.dingWCom_rel = (RelativeLayout) layout.findViewById(R.id.dingWCom_rel);
                            holderComeOn.imghead_ll = (LinearLayout) layout.findViewById(R.id.imghead_ll);

                            // Records the view type that was current when this holder was created.
                            holderComeOn.itemType = type;

                            layout.setTag(position + 2131231452, holderComeOn);// 将Holder存储到convertView中
                        }

                        //图片
                        List<Map<String, Object>> piclist = (ArrayList<Map<String, Object>>) temp.get("piclist");
                        // Shows the first picture when piclist has any; with a missing or empty
                        // list it loads a fixed fallback image address instead.
                        if(piclist!=null&&piclist.size()>0){
                            Map<String, Object> pic1 = piclist.get(0);
                            ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), holderComeOn.comeCard, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        }else{
                            ImageLoader.getInstance().displayImage("http://res.example/logo/applogo_new.png", holderComeOn.comeCard, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        }

                        holderComeOn.title.setText(temp.get("title") == null ? "" : temp.get("title").toString());

                        String contentComeOn = temp.get("content") == null ? "" : temp.get("content").toString();

                        // An empty or missing content hides the description view instead of
                        // leaving an empty line.
                        if (!TextUtils.isEmpty(contentComeOn)) {
                            holderComeOn.content.setVisibility(View.VISIBLE);
                            holderComeOn.content.setText(contentComeOn);
                        } else {
                            holderComeOn.content.setVisibility(View.GONE);
                        }

                        String zanNumComneOn = temp.get("praisecount") == null ? "0" : temp.get("praisecount").toString();

                        holderComeOn.zanTxt.setText(zanNumComneOn);

                        // Unlike the other rows, a missing ispraise defaults to "0", so it shows
                        // the unpraised icon and a tap calls addPraise.
                        final String isPraise4 = (temp.get("ispraise")==null?"0":temp.get("ispraise").toString());  //取0的时候，附近动态需要点赞

                        if (isPraise4.equals("0")) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            holderComeOn.zanTxt.setCompoundDrawables(drawable, null, null,
                                    null);  //点赞按钮

                        } else {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            holderComeOn.zanTxt.setCompoundDrawables(drawable, null, null, null);
                        }
                        holderComeOn.zanTxt.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isPraise4.equals("0")) {
                                    // 添加点赞
                                    if (dianZan != null) {
                                        dianZan.addPraise((String) data.get(position).get("dynamicid"), position);
                                    }
                                }
                            }
                        });



                        // A missing avatar address becomes an empty string. The avatar is loaded
                        // with getDefOptions rather than the getTxOptions used for avatars in the
                        // other rows.
                        String userpicurl = temp.get("userpicurl") == null ? "" : temp.get("userpicurl").toString();
                        ImageLoader.getInstance().displayImage(userpicurl, holderComeOn.Me_Image_Head, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                        holderComeOn.username.setText(temp.get("nickname") == null ? "" : temp.get("nickname").toString());

                        holderComeOn.dingWCom_rel.setVisibility(View.VISIBLE);
                        // This layout shows the release time in shijian, so shiJian_comm inside
                        // the location area is hidden.
                        holderComeOn.shiJian_comm.setVisibility(View.GONE);
                        holderComeOn.shijian.setText(temp.get("releasetime") == null ? "" : temp.get("releasetime").toString());

                        holderComeOn.tv_community.setText(temp.get("communityname") == null ? "" : temp.get("communityname").toString());


                        // Same location jump as the other rows, with the ids read at tap time.
                        holderComeOn.dingWCom_rel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, DingWeiActivity.class);
                                intent.putExtra("dynamicid", (String) data.get(position).get("dynamicid"));
                                intent.putExtra("dynamiccomid", (String) data.get(position).get("dynamiccomid"));
                                context.startActivity(intent);
                            }
                        });
                        holderComeOn.imghead_ll.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, CommunityTimeHomeActivity.class);
                                intent.putExtra("timeListMap", (Serializable) data.get(position));
                                intent.putExtra("AttentionPosition", position);
                                intent.putExtra("AttentionType", 0);//type=0 表示进入本活动
                                context.startActivity(intent);
                            }
                        });

                        break;
                    // Reached for type -1 with isHaveData true, which is any posttype outside the
                    // mapped values or a missing posttype. The row is left empty.
                    default:
                        if (layout == null) {
                            layout = new View(context);
                        }
                        break;
                }
            } else {//无数据
                // Placeholder path for isHaveData false: isSuccessData true draws the no-data row,
                // false draws the load-failure row.
                if (isSuccessData) {
                    ViewHolder_nodata viewHolder_nodata = null;
                    // The placeholders use drawable resource ids as tag keys instead of the
                    // position-based key, so one placeholder view is reused for any position.
                    if (convertView != null && convertView.getTag(R.drawable.ic_glcl_icon_car_n) != null) {
                        viewHolder_nodata = (ViewHolder_nodata) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
                    } else {
                        viewHolder_nodata = new ViewHolder_nodata();
                        layout = inflater.inflate(R.layout.message_list_item_nodata, null);
                        viewHolder_nodata.NoData_Txt_1 = (TextView) layout.findViewById(R.id.NoData_Txt_1);
                        viewHolder_nodata.NoData_Txt_2 = (TextView) layout.findViewById(R.id.NoData_Txt_2);
                        viewHolder_nodata.NoData_Txt_Togo = (TextView) layout.findViewById(R.id.NoData_Txt_Togo);
                        viewHolder_nodata.NoData_Img = (ImageView) layout.findViewById(R.id.NoData_Img);
                        layout.setTag(R.drawable.ic_glcl_icon_car_n, viewHolder_nodata);// 将Holder存储到convertView中
                    }
                    // The no-data row always shows the same image and message, clears the second
                    // line and hides the link.
                    viewHolder_nodata.NoData_Img.setImageResource(R.drawable.attention_no_data);
                    viewHolder_nodata.NoData_Txt_1.setText("您最近没有新的关注");
                    viewHolder_nodata.NoData_Txt_2.setText("");
                    viewHolder_nodata.NoData_Txt_Togo.setVisibility(View.GONE);
                } else {
                    // The load-failure row has no fields to bind; its holder only marks the view
                    // as a load-failure layout for reuse.
                    ViewHolder_loadfail viewHolder_loadfail = null;
                    if (convertView != null && convertView.getTag(R.drawable.ic_error) != null) {
                        viewHolder_loadfail = (ViewHolder_loadfail) convertView.getTag(R.drawable.ic_error);
                    } else {
                        viewHolder_loadfail = new ViewHolder_loadfail();
                        layout = inflater.inflate(R.layout.listview_item_loadfail, null);
                        layout.setTag(R.drawable.ic_error, viewHolder_loadfail);
                    }
                }
            }
            // For type -1 no case in the switch runs, so the convertView passed in is returned
            // unchanged, or an empty view when it is null.
            return layout;
        }

        // Reached when data is empty or the position is outside the checked range.
        return null;
    }

    /**
     * 普通item
     */
    private class ViewHolder_normal {

        /**
         * Holds the normal row's views. The three picture fields and topic_ll1 are shared with the
         * picture logic repeated in each case.
         */
        private TextView advContent, plNum, zanNum, tv_name, tv_community, shiJian,shiJian_comm;//  顶置时间
        private ImageView topic_pic1, topic_pic2, topic_pic3;//图片
        private LinearLayout topic_ll1, ll_me, zhid_ll, imghead_ll;//动态区域，置顶区域
        private CircleImageView Me_Image_Head;//用户头像
        private RelativeLayout dingWCom_rel;//顶置区域
        private ImageView redpacket;
        private LinearLayout ll_redpacket;


    }

    /**
     * 问题item
     */
    private class ViewHolder_question {


        /**
         * zanNum is declared but never looked up for question rows, so it stays null.
         */
        private TextView name, plNum, zanNum, fenMonVal, lookall, shiJian, tv_community, shiJian_comm;//悬赏值，顶置时间
        private ImageView reward, topic_pic1, topic_pic2, topic_pic3;//悬赏单位图标，图片
        private LinearLayout topic_ll1, ll_me, zhid_ll, imghead_ll;//动态区域，置顶区域
        private CircleImageView Me_Image_Head;//用户头像
        /**
         * The question title is shown in this text view.
         */
        private CheckOverSizeTextView content;//问题标题
        private RelativeLayout dingWCom_rel;//顶置区域

    }

    /**
     * 已结束投票item
     */
    private class ViewHolder_VoteFinish {


        /**
         * Finished-vote views. There is no location area or community field, which is why case 2
         * attaches no location listener.
         */
        private TextView content, vote_items, tv_name, plNum, zanNum, shiJian;//图片上面的投票内容，投票选项个数
        private ImageView topic_pic1, topic_pic2, topic_pic3;//图片

        private LinearLayout topic_ll1, ll_me, zhid_ll, imghead_ll;//动态区域，置顶区域
        private CircleImageView Me_Image_Head;//用户头像

    }

    /**
     * 未结束投票item
     */
    private class ViewHolder_Vote {


        /**
         * Each descript and voteNum pair belongs to one of the three option bars. vote_rel1 to
         * vote_rel3 hold each whole option row.
         */
        private TextView advContent, descript1, voteNum1, descript2, voteNum2, descript3, voteNum3, name, shiJian, vote_items, plNum, zanNum;//图上面的投票内容，投票选项内容，票数
        private ImageView redpacket, topic_pic1, topic_pic2, topic_pic3;//红包，图片


        private LinearLayout topic_ll1, ll_me, zhid_ll, imghead_ll, ll_redpacket;//动态区域，置顶区域
        private CircleImageView Me_Image_Head;//用户头像
        /**
         * Each bar gets the shared maximum count plus one as its node number and the option's own
         * count as its current node.
         */
        private MutiProgress vote_process1, vote_process2, vote_process3;//进度条区域
        private RelativeLayout vote_rel1, vote_rel2, vote_rel3;
        private LinearLayout vote_ll;


    }

    /**
     * 之家item
     */
    private class ViewHolder_Home {
        /**
         * Shared listing fields. pingmi and tingshi carry area and rooms for houses, and spot
         * position and fixed status for parking. total and aver carry the main price and the unit
         * price.
         */
        private TextView left_circle, action, type, content, pingmi, tingshi, miaoshu, total, aver, dian, pingmidanwei, qian_dian, community,
                plNum, zanNum, shiJian,shiJian_comm, tv_community, zhid;//右上角所述以物的状态（出售，出租）  ，点赞，时间，评论，置顶
        private LinearLayout home_xiajia_ll;
        /**
         * Sales show redlline1 and the other three listing kinds show redlline2.
         */
        private ImageView redlline1, redlline2;


        private ImageView topic_pic1, topic_pic2, topic_pic3, community_Image_Head;
        private RelativeLayout dingWCom_rel;
        private CircleImageView Me_Image_Head;//头像

        //置顶，置顶区域，，右上角右侧，
        private LinearLayout zhid_ll, ll_me, ll_right, ll_background, imghead_ll, topic_ll1;

        private ImageView redpacket;
        private LinearLayout ll_redpacket;

    }

    /**
     * 商品item
     */
    private class ViewHolder_ShangPin {
        /**
         * A smaller set of the listing layout's views, used only for goods rows. There is no
         * avatar, location area or red-packet field.
         */
        private TextView left_circle, action, type, content, pingmi, tingshi, miaoshu, total, aver, dian, pingmidanwei, qian_dian, community, plNum, zanNum;//右上角所述以物的状态（出售，出租）  ，点赞，时间，评论

        private ImageView topic_pic1, topic_pic2, topic_pic3;//图片
        private LinearLayout zhid_ll, ll_me, ll_right, ll_background, topic_ll1;


    }

    /**
     * 加油item
     */
    public class ComeOnHolder {
        /**
         * shijian holds the release time. shiJian_comm is found but always hidden by the bind
         * code.
         */
        private TextView username,// 用户昵称
                shijian, shiJian_comm, tv_community, // 发布时间
                zanTxt, // 点赞的次数
                title, // 活动的标题
                content;// 活动的描述内容

        private CircleImageView Me_Image_Head;

        private ImageView comeCard;

        public RelativeLayout dingWCom_rel;//顶置区域

        public LinearLayout imghead_ll;

        /**
         * Set from the adapter's type field when the holder is created. Nothing in this adapter
         * reads it.
         */
        private int itemType;
    }

    /**
     * 网络错误,无数据,0条数据
     */
    public class ViewHolder_nodata {
        /**
         * Filled with a fixed message each time a no-data placeholder is bound. NoData_Txt_Togo is
         * always hidden.
         */
        private TextView NoData_Txt_1, NoData_Txt_2, NoData_Txt_Togo;// 显示分类无数据或Error
        private ImageView NoData_Img;// 显示条目无数据或Error
    }

    /**
     * 跳页失败时显示
     */
    public class ViewHolder_loadfail {

    }


}

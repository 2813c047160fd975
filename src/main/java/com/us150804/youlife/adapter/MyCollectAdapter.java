/*
 * Turns a list of collected posts into list rows, where each post is a map of fields from the
 * server, and shows one placeholder row when the collection is empty or failed to load.
 * getItemViewType maps the posttype field, and votostate for votes, to a row type from 0 to 5.
 * getView switches on that type, inflates or reuses the matching layout, fills a per-layout holder
 * from the post's map and hooks praise taps. Callers fill the public data list and set isHaveData
 * and isSuccessData to pick one of three modes: post rows, an empty-collection notice or a
 * load-failure row. Praise taps leave through the DianZan_Collect callback stored by setDianZan,
 * so that callback must be set before the first tap.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.CheckOverSizeTextView;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.views.MutiProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * BaseAdapter over the public data list. It keeps no copy of the list, so any change the caller
 * makes to data or to one of its maps is shown only after notifyDataSetChanged and a new call to
 * getView.
 */
public class MyCollectAdapter extends BaseAdapter {
    /**
     * Built once from the constructor's context. Every row layout is inflated with a null parent,
     * so the root attributes of each item layout are not turned into layout params here.
     */
    private LayoutInflater inflater;
    /**
     * One map per post. getView reads keys such as posttype, content, piclist, nickname,
     * commentcount and praisecount from it. The field is public and mutable, so callers add to it
     * or clear it directly and must then notify the adapter.
     */
    public List<Map<String, Object>> data;
    /**
     * When true, rows are built from data by post type. When false, getItemViewType returns -1 for
     * every position and getView draws a placeholder row instead, picked by isSuccessData.
     */
    public boolean isHaveData = true;
    /**
     * Read only while isHaveData is false. True shows the "no collections" notice row, and false
     * shows the load-failure row.
     */
    public boolean isSuccessData = true;
    /**
     * Holds the row type of the current getView call. It is overwritten on every call in data mode
     * and read only inside that same call, so it carries nothing from one row to the next.
     */
    private int type = -1;
    /**
     * Size in pixels passed straight to LinearLayout.LayoutParams for the single-picture slot of
     * plain, question and house rows, and for the house row's picture placeholder. With the
     * default of 0 that slot would be laid out at zero size.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * Receives praise taps. It stays null until setDianZan runs, and the tap listeners call it
     * without a null check, so a tap before registration throws NullPointerException.
     */
    DianZan_Collect dianZan;

    /**
     * Stores or replaces the callback. Listeners already attached to rows read this field when
     * they are tapped, so they also reach a callback registered after those rows were bound.
     */
    public void setDianZan(DianZan_Collect dianZan) {
        this.dianZan = dianZan;
    }

    /**
     * Used to load drawables and colours while binding, and to create the blank fallback View for
     * unmapped post types.
     */
    Context context;

    /**
     * Width and height are stored unchanged and later become the single-picture box size. data
     * starts as an empty ArrayList, so getCount returns 0 until the caller adds entries.
     */
    public MyCollectAdapter(Context context, int screenWidth, int screenHeight) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<Map<String, Object>>();
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public int getCount() {
        // Counts every entry in data whatever the mode. In placeholder mode a row is drawn only
        // when data holds at least one entry, because this count sets how many rows the list asks
        // for and getView also requires a non-empty data list.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the live map held in data, not a copy, so edits made through it show at the next
        // bind.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves with the item whenever an entry is inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // In placeholder mode the method returns -1 for every position without reading data.
        // AdapterView treats -1 as a type that it never recycles.
        if (isHaveData ){

            // The posttype value is parsed again in each comparison below, so a value such as "2"
            // is parsed up to three times before it reaches its branch.
            Map<String, Object> map = data.get(position);
            String postType = "";
            // posttype must hold a decimal integer. An absent key gives -1, and a non-numeric
            // value makes parseInt throw NumberFormatException.
            postType = map.get("posttype") == null ? "-1" : map.get("posttype").toString();
            // posttype 0 and 9 share the plain layout, type 0. posttype 1 gives type 5, 3 gives
            // type 1 and 4 gives type 4, while 2 is split by vote state below. Any other integer
            // falls through to -1, so posttype 9 returns 0 and posttype 7 returns -1.
            if (Integer.parseInt(postType) == 0 || Integer.parseInt(postType) == 9) {
                //普通主题贴
                return 0;
            } else if (Integer.parseInt(postType) == 1) {
                //发布商铺活动
                return 5;
            } else if (Integer.parseInt(postType) == 2) {
                //求投票
                String vtpicState = map.get("votostate") == null ? "-1" : map.get("votostate").toString();
                // votostate 0 gives type 3, the layout with option bars, built from
                // activity_vote_item. Any other value, including a missing key read as -1, gives
                // type 2, built from activity_vote_finished. votostate must hold an integer, as
                // posttype must.
                if (Integer.parseInt(vtpicState) == 0) {
                    //投票尚未结束
                    return 3;
                } else {
                    return 2;
                }
            } else if (Integer.parseInt(postType) == 3) {
                //发布问答
                return 1;
            } else if (Integer.parseInt(postType) == 4) {
                //发布房产信息
                return 4;
            }
        }

        // Reached in placeholder mode and for every posttype value not mapped above. getView has
        // no case for -1 and falls to its default branch.
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // This count must be greater than the largest type returned, which is 5, because
        // AdapterView keeps one recycle bin per type. Rows of type -1 bypass the bins entirely.
        return 6;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {//position是当前项的位置，convertView是上一个View对象
        // One holder variable per layout. On any call only the one for the chosen case is
        // assigned, and the others stay null.
        ViewHolder_normal viewHolder_normal = null;
        ViewHolder_question viewHolder_question = null;
        ViewHolder_Vote viewHolder_vote = null;
        ViewHolder_Home viewHolder_home = null;
        ViewHolder_ShangPin viewHolder_shangpin = null;
        ViewHolder_VoteFinish viewHolder_vote_isfinish = null;

        // Rows are drawn only for a non-negative position while data is non-empty. Otherwise the
        // method returns null. This guard also applies in placeholder mode, so the notice or
        // failure row needs a dummy entry in data to appear.
        if (position >= 0 && data.size() > 0 && position <= data.size()) {

            if (isHaveData) {
                // The switch has no case for -1. A post with an unmapped posttype matches no case,
                // and convertView is returned as it was passed in, or an empty view for none.
                type = getItemViewType(position);
                switch (type) {
                    case 0:
                        Map<String, Object> normalMap = data.get(position);
                        // Holders are reused per position. Each holder is stored under the tag key
                        // normalStart plus position, so a recycled row is reused only when it was
                        // last bound at this same position. A row from any other position has no
                        // tag under this key, so a fresh layout is inflated. Every case below
                        // follows this same rule.
                        if (convertView == null || convertView.getTag(normalStart + position) == null) {
                            viewHolder_normal = new ViewHolder_normal();
                            convertView = inflater.inflate(R.layout.activity_general_item, null);
                            viewHolder_normal.advContent = (TextView) convertView
                                    .findViewById(R.id.advContent);
                            //头像头部
                            viewHolder_normal.tv_name = (TextView) convertView.findViewById(R.id.tv_name);//姓名
                            viewHolder_normal.tv_community = (TextView) convertView
                                    .findViewById(R.id.tv_community);//小区
                            viewHolder_normal.plNum = (TextView) convertView
                                    .findViewById(R.id.plNum); //评论
                            viewHolder_normal.zanNum = (TextView) convertView
                                    .findViewById(R.id.zanNum); //点赞
                            // 图片
                            viewHolder_normal.topic_pic1 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic1);
                            viewHolder_normal.topic_pic2 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic2);
                            viewHolder_normal.topic_pic3 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic3);
                            viewHolder_normal.redpacket = (ImageView) convertView
                                    .findViewById(R.id.redpacket);
                            viewHolder_normal.topic_ll1 = (LinearLayout) convertView
                                    .findViewById(R.id.topic_ll1);

                            viewHolder_normal.ll_me = (LinearLayout) convertView.findViewById(R.id.ll_me);
                            viewHolder_normal.zhid_ll = (LinearLayout) convertView.findViewById(R.id.zhid_ll);
                            viewHolder_normal.imghead_ll = (LinearLayout) convertView.findViewById(R.id.imghead_ll);
                            viewHolder_normal.ll_redpacket = (LinearLayout) convertView.findViewById(R.id.ll_redpacket);
                            //头像
                            viewHolder_normal.Me_Image_Head = (CircleImageView) convertView
                                    .findViewById(R.id.Me_Image_Head);
                            viewHolder_normal.shiJian = (TextView) convertView
                                    .findViewById(R.id.shiJian); //时间
                            viewHolder_normal.dingWCom_rel = (RelativeLayout) convertView
                                    .findViewById(R.id.dingWCom_rel); //小区切换
                            viewHolder_normal.shiJian_comm = (TextView) convertView
                                    .findViewById(R.id.shiJian_comm);

                            // Storing the holder under the position-based key is what lets the
                            // else branch below find it when this row comes back for the same
                            // position.
                            convertView.setTag(normalStart + position, viewHolder_normal);

                        } else {
                            viewHolder_normal = (ViewHolder_normal) convertView
                                    .getTag(normalStart + position);
                        }
                        // ll_me and zhid_ll are hidden on every bind, fresh or reused, so no plain
                        // row ever shows them. The other post types do the same.
                        viewHolder_normal.ll_me.setVisibility(View.GONE);
                        viewHolder_normal.zhid_ll.setVisibility(View.GONE);
                        // Content longer than 30 characters is cut to its first 30 characters
                        // followed by "...". A 45-character text shows as 33 characters, text of
                        // 30 characters or fewer shows unchanged, and a missing key shows an empty
                        // string.
                        String title1 = normalMap.get("content") == null ? "" : normalMap.get("content")
                                .toString();
                        if (title1.length() > 30) {
                            title1 = title1.substring(0, 30) + "...";
                        }

                        viewHolder_normal.advContent.setText(title1);
                        // redtype must be present and numeric. -1 hides the packet strip, 0 shows
                        // the redpacket image and 1 shows the fenpacket image. Any other value
                        // leaves the strip and image as this row last showed them.
                        if (Integer.parseInt(normalMap.get("redtype").toString()) == -1) {
                            viewHolder_normal.ll_redpacket.setVisibility(View.GONE);
                        } else if (Integer.parseInt(normalMap.get("redtype").toString()) == 0) {
                            viewHolder_normal.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_normal.redpacket.setImageResource(R.drawable.redpacket);
                        } else if (Integer.parseInt(normalMap.get("redtype").toString()) == 1) {
                            viewHolder_normal.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_normal.redpacket.setImageResource(R.drawable.fenpacket);
                        }


                /*图片布局*/
                        /*-----------------图片---------------------------*/
                        //主题贴
                        Map<String, Object> map1 = null;
                        // piclist must be present and must be an ArrayList of maps, each holding
                        // picurl. There is no null fallback before size() is called. At most the
                        // first three pictures are shown.
                        List<Map<String, Object>> picMap = (ArrayList<Map<String, Object>>) normalMap
                                .get("piclist");
                        // No pictures hides the whole strip. The other branches set the visibility
                        // of every picture slot, so a reused row shows no stale slot.
                        if (picMap.size() <= 0) {
                            viewHolder_normal.topic_ll1.setVisibility(View.GONE);

                        } else if (picMap.size() == 1) {
                            // A single picture is drawn in a box of screenWidth by screenHeight.
                            // The two- and three-picture branches below set no layout params and
                            // leave the slot sizes as they are.
                            map1 = picMap.get(0);

                            viewHolder_normal.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_normal.topic_pic1.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(
                                    map1.get("picurl").toString(),
                                    viewHolder_normal.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            viewHolder_normal.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                            viewHolder_normal.topic_pic2.setVisibility(View.GONE);
                            viewHolder_normal.topic_pic3.setVisibility(View.GONE);
                        } else if (picMap.size() == 2) {
                            map1 = picMap.get(0);
                            viewHolder_normal.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_normal.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_normal.topic_pic2.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(
                                    map1.get("picurl").toString(),
                                    viewHolder_normal.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map1 = (Map<String, Object>) picMap.get(1);
                            ImageLoader.getInstance().displayImage(
                                    map1.get("picurl").toString(),
                                    viewHolder_normal.topic_pic2, ImageUtil.INSTANCE.getDefOptions());

                            viewHolder_normal.topic_pic3.setVisibility(View.GONE);
                        } else if (picMap.size() >= 3) {
                            // With three or more pictures only indices 0, 1 and 2 are loaded. The
                            // rest of the list is not shown.
                            viewHolder_normal.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_normal.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_normal.topic_pic2.setVisibility(View.VISIBLE);
                            viewHolder_normal.topic_pic3.setVisibility(View.VISIBLE);

                            map1 = picMap.get(0);
                            ImageLoader.getInstance().displayImage(
                                    map1.get("picurl").toString(),
                                    viewHolder_normal.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map1 = (Map<String, Object>) picMap.get(1);
                            ImageLoader.getInstance().displayImage(
                                    map1.get("picurl").toString(),
                                    viewHolder_normal.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                            map1 = (Map<String, Object>) picMap.get(2);
                            ImageLoader.getInstance().displayImage(
                                    map1.get("picurl").toString(),
                                    viewHolder_normal.topic_pic3, ImageUtil.INSTANCE.getDefOptions());
                        }

                        // userpicurl, nickname and commentcount are read with toString and no null
                        // check, so every plain post must carry them. Only praisecount falls back
                        // to "0" when it is missing.
                        ImageLoader.getInstance().displayImage(
                                normalMap.get("userpicurl").toString(),
                                viewHolder_normal.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions());
                        viewHolder_normal.tv_name.setText(normalMap.get("nickname").toString());
                        viewHolder_normal.plNum.setText(normalMap.get("commentcount").toString());
                        String num = "";
                        num = normalMap.get("praisecount") == null ? "0" : normalMap.get("praisecount").toString();
                        viewHolder_normal.zanNum.setText(num);
                        // The community-and-time block is shown and the standalone shiJian text is
                        // hidden. On a plain row the release time therefore appears only in
                        // shiJian_comm.
                        viewHolder_normal.dingWCom_rel.setVisibility(View.VISIBLE);
                        viewHolder_normal.shiJian.setVisibility(View.GONE);

                        // communityname is set before releasetime inside one try block. An
                        // absent communityname shows an empty string, so the release time is
                        // still set.
                        try {
                            viewHolder_normal.tv_community
                                    .setText(normalMap.get("communityname") == null ? "" : normalMap.get("communityname").toString());
                            viewHolder_normal.shiJian_comm.setText(normalMap.get("releasetime") == null ? "" : normalMap
                                    .get("releasetime").toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // An ispraise of "0" gets the nei_dianzan icon. Any other value, including
                        // a missing key read as "-1", gets nei_dianzan_red. setBounds to the
                        // drawable's minimum size is required because setCompoundDrawables draws a
                        // drawable only within the bounds it already has.
                        String isPraise = normalMap.get("ispraise") == null ? "-1" : normalMap.get("ispraise").toString();
                        if (isPraise.equals("0")) {
                            Drawable nav_up1 = context.getResources().getDrawable(R.drawable.nei_dianzan);
                            nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                            viewHolder_normal.zanNum.setCompoundDrawables(nav_up1, null, null, null);//只放左边
                        } else {
                            Drawable nav_up1 = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                            nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                            viewHolder_normal.zanNum.setCompoundDrawables(nav_up1, null, null, null);//只放左边
                        }

                        // The praise flag is frozen as a string at bind time, while the map is the
                        // live entry in data, so postid is read when the icon is tapped. A changed
                        // praise state reaches the listener only after the row is bound again,
                        // which also replaces the listener.
                        final String finalIsPraise2 = isPraise;
                        final Map<String, Object> finalNormalMap = normalMap;
                        viewHolder_normal.zanNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // postid must hold a decimal integer, or parseInt throws
                                // NumberFormatException on the tap. The callback receives the flag
                                // as it was when the row was bound, not a toggled value, and it
                                // decides what to do with it.
                                dianZan.addPraise(finalIsPraise2, Integer.parseInt(finalNormalMap.get("postid").toString()));
                            }
                        });

                        viewHolder_normal.dingWCom_rel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        viewHolder_normal.imghead_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        break;
                    case 1://发布问答
                        // Question rows use activity_problem_stick and follow the same
                        // position-keyed reuse as plain rows.
                        Map<String, Object> qustionMap = data.get(position);

                        if (convertView == null || convertView.getTag(normalStart + position) == null) {
                            viewHolder_question = new ViewHolder_question();
                            convertView = inflater.inflate(R.layout.activity_problem_stick, null);
                            viewHolder_question.reward = (ImageView) convertView
                                    .findViewById(R.id.reward);
                            viewHolder_question.topic_pic1 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic1);
                            viewHolder_question.topic_pic2 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic2);
                            viewHolder_question.topic_pic3 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic3);
                            viewHolder_question.content = (CheckOverSizeTextView) convertView
                                    .findViewById(R.id.content);
                            viewHolder_question.name = (TextView) convertView.findViewById(R.id.name);//姓名
                            viewHolder_question.plNum = (TextView) convertView
                                    .findViewById(R.id.plNum); //评论
                            viewHolder_question.fenMonVal = (TextView) convertView
                                    .findViewById(R.id.fenMonVal); //悬赏
                            viewHolder_question.lookall = (TextView) convertView
                                    .findViewById(R.id.lookall); //展开全文
                            viewHolder_question.topic_ll1 = (LinearLayout) convertView
                                    .findViewById(R.id.topic_ll1);
                            viewHolder_question.Me_Image_Head = (CircleImageView) convertView
                                    .findViewById(R.id.Me_Image_Head);

                            viewHolder_question.ll_me = (LinearLayout) convertView.findViewById(R.id.ll_me);
                            viewHolder_question.zhid_ll = (LinearLayout) convertView.findViewById(R.id.zhid_ll);
                            viewHolder_question.imghead_ll = (LinearLayout) convertView.findViewById(R.id.imghead_ll);
                            viewHolder_question.shiJian = (TextView) convertView.findViewById(R.id.shiJian); //时间
                            viewHolder_question.dingWCom_rel = (RelativeLayout) convertView
                                    .findViewById(R.id.dingWCom_rel); //小区切换
                            viewHolder_question.tv_community = (TextView) convertView
                                    .findViewById(R.id.tv_community); //小区名称
                            viewHolder_question.shiJian_comm = (TextView) convertView
                                    .findViewById(R.id.shiJian_comm); //周边小区时间

                            convertView.setTag(normalStart + position, viewHolder_question);

                        } else {
                            viewHolder_question = (ViewHolder_question) convertView
                                    .getTag(normalStart + position);
                        }

                        // The same two blocks hidden on plain rows are hidden here on every bind.
                        viewHolder_question.zhid_ll.setVisibility(View.GONE);
                        viewHolder_question.ll_me.setVisibility(View.GONE);
                        // rewardtype 0 shows rewardmoney after a yuan sign on the money_left
                        // background, with money_right beside it. 1 shows the bare value on
                        // score_left, with score_right beside it. Any other value hides both
                        // reward views. rewardtype must be numeric, and rewardmoney must be
                        // present whenever rewardtype is 0 or 1.
                        if (Integer.parseInt(qustionMap.get("rewardtype").toString()) == 0) {
                            viewHolder_question.fenMonVal.setVisibility(View.VISIBLE);
                            viewHolder_question.reward.setVisibility(View.VISIBLE);
                            viewHolder_question.fenMonVal.setBackgroundResource(R.drawable.money_left);
                            viewHolder_question.fenMonVal.setText("￥" + qustionMap.get("rewardmoney").toString());
                            viewHolder_question.reward.setImageResource(R.drawable.money_right);
                        } else if (Integer.parseInt(qustionMap.get("rewardtype").toString()) == 1) {
                            viewHolder_question.fenMonVal.setVisibility(View.VISIBLE);
                            viewHolder_question.reward.setVisibility(View.VISIBLE);
                            viewHolder_question.fenMonVal.setBackgroundResource(R.drawable.score_left);
                            viewHolder_question.fenMonVal.setText(qustionMap.get("rewardmoney").toString());
                            viewHolder_question.reward.setImageResource(R.drawable.score_right);
                        } else {
                            viewHolder_question.fenMonVal.setVisibility(View.GONE);
                            viewHolder_question.reward.setVisibility(View.GONE);
                        }

                        // Question rows show title rather than content. lookall appears only when
                        // the title was cut. A 31-character title shows 30 characters, "..." and
                        // the lookall link, while a 30-character title shows whole with lookall
                        // hidden.
                        String title4 = qustionMap.get("title") == null ? "" : qustionMap.get("title")
                                .toString();
                        if (title4.length() > 30) {
                            title4 = title4.substring(0, 30) + "...";
                            viewHolder_question.lookall.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder_question.lookall.setVisibility(View.GONE);
                        }

                        viewHolder_question.content.setText(title4);

                /*图片布局*/
                        /*-----------------图片---------------------------*/
                        //主题贴

                        List<Map<String, Object>> picMap1 = (ArrayList<Map<String, Object>>) qustionMap
                                .get("piclist");

                        // The picture rules match the plain row: no pictures hides the strip, one
                        // picture uses the screenWidth by screenHeight box, and only the first
                        // three are shown.
                        if (picMap1.size() <= 0) {
                            viewHolder_question.topic_ll1.setVisibility(View.GONE);
                        } else if (picMap1.size() == 1) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) picMap1.get(0);
                            viewHolder_question.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_question.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_question.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_question.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            viewHolder_question.topic_pic2.setVisibility(View.GONE);
                            viewHolder_question.topic_pic3.setVisibility(View.GONE);
                        } else if (picMap1.size() == 2) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) picMap1.get(0);
                            viewHolder_question.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_question.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_question.topic_pic2.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_question.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) picMap1.get(1);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_question.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                            viewHolder_question.topic_pic3.setVisibility(View.GONE);
                        } else if (picMap1.size() >= 3) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) picMap1.get(0);
                            viewHolder_question.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_question.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_question.topic_pic2.setVisibility(View.VISIBLE);
                            viewHolder_question.topic_pic3.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_question.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) picMap1.get(1);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_question.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) picMap1.get(2);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_question.topic_pic3, ImageUtil.INSTANCE.getDefOptions());

                        }
                        // userpicurl, nickname and commentcount have no null fallback here either.
                        // Question rows show no praise count and attach no praise listener, so
                        // this row type never reaches the callback.
                        ImageLoader.getInstance().displayImage(
                                qustionMap.get("userpicurl").toString(),
                                viewHolder_question.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions());
                        viewHolder_question.name.setText(qustionMap.get("nickname").toString());
                        viewHolder_question.plNum.setText(qustionMap.get("commentcount").toString());


                        // As on plain rows, the community block carries the release time and the
                        // standalone shiJian text stays hidden.
                        viewHolder_question.dingWCom_rel.setVisibility(View.VISIBLE);
                        viewHolder_question.shiJian.setVisibility(View.GONE);

                        // Same order as for normal posts.
                        try {
                            viewHolder_question.tv_community
                                    .setText(qustionMap.get("communityname") == null ? "" : qustionMap.get("communityname").toString());
                            viewHolder_question.shiJian_comm.setText(qustionMap.get("releasetime") == null ? "" : qustionMap
                                    .get("releasetime").toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        viewHolder_question.imghead_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        viewHolder_question.dingWCom_rel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        viewHolder_question.imghead_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        break;
                    case 2://投票结束
                        // Finished votes use activity_vote_finished. The row shows the post's own
                        // pictures and an item count, but no per-option results.
                        Map<String, Object> finishMap = data.get(position);
                        if (convertView == null || convertView.getTag(normalStart + position) == null) {
                            viewHolder_vote_isfinish = new ViewHolder_VoteFinish();
                            convertView = inflater.inflate(R.layout.activity_vote_finished, null);
                            viewHolder_vote_isfinish.content = (TextView) convertView.findViewById(R.id.content);
                            viewHolder_vote_isfinish.vote_items = (TextView) convertView.findViewById(R.id.vote_items);
                            viewHolder_vote_isfinish.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                            viewHolder_vote_isfinish.plNum = (TextView) convertView.findViewById(R.id.plNum);
                            viewHolder_vote_isfinish.zanNum = (TextView) convertView.findViewById(R.id.zanNum);
                            viewHolder_vote_isfinish.topic_ll1 = (LinearLayout) convertView.findViewById(R.id.topic_ll1);
                            viewHolder_vote_isfinish.topic_pic1 = (ImageView) convertView.findViewById(R.id.topic_pic1);
                            viewHolder_vote_isfinish.topic_pic2 = (ImageView) convertView.findViewById(R.id.topic_pic2);
                            viewHolder_vote_isfinish.topic_pic3 = (ImageView) convertView.findViewById(R.id.topic_pic3);
                            viewHolder_vote_isfinish.ll_me = (LinearLayout) convertView.findViewById(R.id.ll_me);
                            viewHolder_vote_isfinish.zhid_ll = (LinearLayout) convertView.findViewById(R.id.zhid_ll);
                            viewHolder_vote_isfinish.imghead_ll = (LinearLayout) convertView.findViewById(R.id.imghead_ll);
                            viewHolder_vote_isfinish.Me_Image_Head = (CircleImageView) convertView.findViewById(R.id.Me_Image_Head);
                            viewHolder_vote_isfinish.shiJian = (TextView) convertView.findViewById(R.id.shiJian);

                            convertView.setTag(normalStart + position, viewHolder_vote_isfinish);

                        } else {
                            viewHolder_vote_isfinish = (ViewHolder_VoteFinish) convertView
                                    .getTag(normalStart + position);
                        }
                        // These two blocks are hidden on every bind, as on the other post types.
                        viewHolder_vote_isfinish.zhid_ll.setVisibility(View.GONE);
                        viewHolder_vote_isfinish.ll_me.setVisibility(View.GONE);
                        // Same 30-character cut as plain rows. For example, a 40-character content
                        // shows as 33 characters.
                        String title = finishMap.get("content") == null ? "" : finishMap.get(
                                "content").toString();
                        if (title.length() > 30) {
                            title = title.substring(0, 30) + "...";
                        }
                        viewHolder_vote_isfinish.content.setText(title);
                /*图片布局*/
                        /*-----------------图片---------------------------*/
                        List<Map<String, Object>> ispic = (ArrayList<Map<String, Object>>) finishMap
                                .get("piclist");

                        // piclist has the same ArrayList requirement and the same cap of three
                        // pictures. No box size is set for a single picture here, so it keeps the
                        // layout's own size.
                        if (ispic.size() <= 0) {
                            viewHolder_vote_isfinish.topic_ll1.setVisibility(View.GONE);
                        } else if (ispic.size() == 1) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) ispic.get(0);
                            viewHolder_vote_isfinish.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_vote_isfinish.topic_pic1.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_vote_isfinish.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            viewHolder_vote_isfinish.topic_pic2.setVisibility(View.GONE);
                            viewHolder_vote_isfinish.topic_pic3.setVisibility(View.GONE);
                        } else if (ispic.size() == 2) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) ispic.get(0);
                            viewHolder_vote_isfinish.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_vote_isfinish.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_vote_isfinish.topic_pic2.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_vote_isfinish.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) ispic.get(1);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_vote_isfinish.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                            viewHolder_vote_isfinish.topic_pic3.setVisibility(View.GONE);
                        } else if (ispic.size() >= 3) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) ispic.get(0);
                            viewHolder_vote_isfinish.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_vote_isfinish.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_vote_isfinish.topic_pic2.setVisibility(View.VISIBLE);
                            viewHolder_vote_isfinish.topic_pic3.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_vote_isfinish.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) ispic.get(1);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_vote_isfinish.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) ispic.get(2);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_vote_isfinish.topic_pic3, ImageUtil.INSTANCE.getDefOptions());

                        }
                        // itemcount must be present. This row shows it bare, while the open-vote
                        // row wraps it in a phrase.
                        String voteNum = finishMap.get("itemcount").toString();
                        viewHolder_vote_isfinish.vote_items.setText(voteNum);
                        ImageLoader.getInstance().displayImage(
                                finishMap.get("userpicurl").toString(),
                                viewHolder_vote_isfinish.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions());
                        viewHolder_vote_isfinish.tv_name.setText(finishMap.get("nickname").toString());
                        viewHolder_vote_isfinish.plNum.setText(finishMap.get("commentcount").toString());
                        String zanNum = "";
                        zanNum = finishMap.get("praisecount") == null ? "0" : finishMap.get("praisecount").toString();
                        viewHolder_vote_isfinish.zanNum.setText(zanNum);
                        // Finished votes show releasetime in shiJian itself and have no community
                        // block. A missing value shows an empty string.
                        viewHolder_vote_isfinish.shiJian.setText(finishMap.get("releasetime") == null ? "" : finishMap.get("releasetime").toString());

                        // Same icon rule as plain rows: only "0" gets the plain icon, and "-1"
                        // stands in for a missing key.
                        String isPraise1 =  finishMap.get("ispraise") == null ? "-1" : finishMap.get("ispraise").toString();
                        //赞没有
                        if (isPraise1.equals("0")) {
                            Drawable nav_up1 = context.getResources().getDrawable(R.drawable.nei_dianzan);
                            nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                            viewHolder_vote_isfinish.zanNum.setCompoundDrawables(nav_up1, null, null, null);//只放左边
                        } else {
                            Drawable nav_up1 = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                            nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                            viewHolder_vote_isfinish.zanNum.setCompoundDrawables(nav_up1, null, null, null);//只放左边
                        }

                        // Same binding pattern as the plain row: the flag is fixed at bind time
                        // and postid is read from the live map when tapped.
                        final String finalIsPraise1 = isPraise1;
                        final Map<String, Object> finishMap1 = finishMap;
                        viewHolder_vote_isfinish.zanNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dianZan.addPraise(finalIsPraise1, Integer.parseInt(finishMap1.get("postid").toString()));
                            }
                        });
                        viewHolder_vote_isfinish.imghead_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        break;
                    case 3://投票
                        // Open votes use activity_vote_item. pictype decides whether itemlist is
                        // drawn as text options with bars or as pictures.
                        Map<String, Object> voteMap = data.get(position);
                        if (convertView == null || convertView.getTag(normalStart + position) == null) {
                            viewHolder_vote = new ViewHolder_Vote();
                            convertView = inflater.inflate(R.layout.activity_vote_item, null);
                            viewHolder_vote.advContent = (TextView) convertView.findViewById(R.id.advContent);
                            viewHolder_vote.descript1 = (TextView) convertView.findViewById(R.id.descript1);
                            viewHolder_vote.voteNum1 = (TextView) convertView.findViewById(R.id.voteNum1);
                            viewHolder_vote.descript2 = (TextView) convertView.findViewById(R.id.descript2);
                            viewHolder_vote.voteNum2 = (TextView) convertView.findViewById(R.id.voteNum2);
                            viewHolder_vote.descript3 = (TextView) convertView.findViewById(R.id.descript3);
                            viewHolder_vote.voteNum3 = (TextView) convertView.findViewById(R.id.voteNum3);
                            viewHolder_vote.vote_items = (TextView) convertView.findViewById(R.id.vote_items);
                            viewHolder_vote.name = (TextView) convertView.findViewById(R.id.name);
                            viewHolder_vote.redpacket = (ImageView) convertView.findViewById(R.id.redpacket);
                            viewHolder_vote.topic_ll1 = (LinearLayout) convertView.findViewById(R.id.topic_ll1);
                            viewHolder_vote.topic_pic1 = (ImageView) convertView.findViewById(R.id.topic_pic1);
                            viewHolder_vote.topic_pic2 = (ImageView) convertView.findViewById(R.id.topic_pic2);
                            viewHolder_vote.topic_pic3 = (ImageView) convertView.findViewById(R.id.topic_pic3);
                            viewHolder_vote.vote_process1 = (MutiProgress) convertView.findViewById(R.id.vote_process1);
                            viewHolder_vote.vote_process2 = (MutiProgress) convertView.findViewById(R.id.vote_process2);
                            viewHolder_vote.vote_process3 = (MutiProgress) convertView.findViewById(R.id.vote_process3);
                            viewHolder_vote.vote_rel1 = (RelativeLayout) convertView.findViewById(R.id.vote_rel1);
                            viewHolder_vote.vote_rel2 = (RelativeLayout) convertView.findViewById(R.id.vote_rel2);
                            viewHolder_vote.vote_rel3 = (RelativeLayout) convertView.findViewById(R.id.vote_rel3);
                            viewHolder_vote.Me_Image_Head = (CircleImageView) convertView.findViewById(R.id.Me_Image_Head);
                            viewHolder_vote.vote_ll = (LinearLayout) convertView.findViewById(R.id.vote_ll);
                            viewHolder_vote.ll_me = (LinearLayout) convertView.findViewById(R.id.ll_me);
                            viewHolder_vote.zhid_ll = (LinearLayout) convertView.findViewById(R.id.zhid_ll);
                            viewHolder_vote.imghead_ll = (LinearLayout) convertView.findViewById(R.id.imghead_ll);
                            viewHolder_vote.ll_redpacket = (LinearLayout) convertView.findViewById(R.id.ll_redpacket);
                            viewHolder_vote.plNum = (TextView) convertView.findViewById(R.id.plNum);
                            viewHolder_vote.zanNum = (TextView) convertView.findViewById(R.id.zanNum);
                            viewHolder_vote.shiJian = (TextView) convertView.findViewById(R.id.shiJian);

                            convertView.setTag(normalStart + position, viewHolder_vote);

                        } else {
                            viewHolder_vote = (ViewHolder_Vote) convertView
                                    .getTag(normalStart + position);
                        }
                        // Both blocks are hidden on every bind. The pictype branch that follows
                        // must be present and numeric, and it reads itemlist as an ArrayList in
                        // both of its arms.
                        viewHolder_vote.zhid_ll.setVisibility(View.GONE);
                        viewHolder_vote.ll_me.setVisibility(View.GONE);
                        /***************判断文字图片投票************/
                        if (Integer.parseInt(voteMap.get("pictype").toString()) == 0) {
                            // pictype 0 lands here. The picture strip is hidden and itemlist is
                            // drawn as up to three text options, each with its content, its vote
                            // count and a MutiProgress bar.
                            viewHolder_vote.topic_ll1.setVisibility(View.GONE);
                            viewHolder_vote.vote_ll.setVisibility(View.VISIBLE);

                    /*文字布局*/
                            /*-----------------文字---------------------------*/
                            List<Map<String, Object>> voteMap1 = (ArrayList<Map<String, Object>>) voteMap
                                    .get("itemlist");
                            // 进度条节点数取前三项最高票数加一
                            int nodeNum = -1;
                            if (voteMap1.size() > 0) {
                                // votocount must be an Integer object; the cast throws for a Long
                                // or a String. Every bar gets the same node count, the highest
                                // votes among the shown options plus one. For example, 4 votes at
                                // most give setNodeNum(5), and a bar with 4 gets setCurrNodeNO(4).
                                for (int k = 0; k < voteMap1.size() && k < 3; k++) {
                                    nodeNum = Math.max(nodeNum, (Integer) voteMap1.get(k).get("votocount") + 1);
                                }
                            }
                            // nodeNum keeps its starting -1 only when itemlist is empty, and in
                            // that case vote_ll is hidden, so no bar receives -1. Options beyond
                            // the third get no slot.
                            if (voteMap1.size() <= 0) {
                                viewHolder_vote.vote_ll.setVisibility(View.GONE);
                            } else if (voteMap1.size() == 1) {
                                Map<String, Object> map2 = null;
                                viewHolder_vote.vote_ll.setVisibility(View.VISIBLE);
                                viewHolder_vote.vote_rel1.setVisibility(View.VISIBLE);
                                viewHolder_vote.vote_rel2.setVisibility(View.GONE);
                                viewHolder_vote.vote_rel3.setVisibility(View.GONE);

                                map2 = (Map<String, Object>) voteMap1.get(0);
                                viewHolder_vote.descript1.setText(map2.get("content").toString());
                                viewHolder_vote.voteNum1.setText(map2.get("votocount").toString());
                                // votocount is shown through toString and also cast to Integer for
                                // the bar, so it must be present as an Integer object. With one
                                // option of 2 votes, nodeNum is 3 and the bar gets current node 2.
                                int num1 = (Integer) map2.get("votocount");
                                viewHolder_vote.vote_process1.setNodeNum(nodeNum);
                                viewHolder_vote.vote_process1.setCurrNodeNO(num1);

                            } else if (voteMap1.size() == 2) {
                                Map<String, Object> map2 = null;
                                viewHolder_vote.vote_ll.setVisibility(View.VISIBLE);
                                viewHolder_vote.vote_rel1.setVisibility(View.VISIBLE);
                                viewHolder_vote.vote_rel2.setVisibility(View.VISIBLE);
                                viewHolder_vote.vote_rel3.setVisibility(View.GONE);

                                map2 = (Map<String, Object>) voteMap1.get(0);
                                viewHolder_vote.descript1.setText(map2.get("content").toString());
                                viewHolder_vote.voteNum1.setText(map2.get("votocount").toString());
                                // Two options with 1 and 3 votes give nodeNum 4 for both bars. The
                                // first bar gets 1 and the second gets 3, so the leading option
                                // always sits one node short of the end.
                                int num1 = (Integer) map2.get("votocount");
                                viewHolder_vote.vote_process1.setNodeNum(nodeNum);
                                viewHolder_vote.vote_process1.setCurrNodeNO(num1);

                                map2 = (Map<String, Object>) voteMap1.get(1);
                                viewHolder_vote.descript2.setText(map2.get("content").toString());
                                viewHolder_vote.voteNum2.setText(map2.get("votocount").toString());
                                int num2 = (Integer) map2.get("votocount");
                                viewHolder_vote.vote_process2.setNodeNum(nodeNum);
                                viewHolder_vote.vote_process2.setCurrNodeNO(num2);

                            } else if (voteMap1.size() >= 3) {
                                Map<String, Object> map2 = null;
                                viewHolder_vote.vote_ll.setVisibility(View.VISIBLE);
                                viewHolder_vote.vote_rel1.setVisibility(View.VISIBLE);
                                viewHolder_vote.vote_rel2.setVisibility(View.VISIBLE);
                                viewHolder_vote.vote_rel3.setVisibility(View.VISIBLE);

                                // With three options of 0, 5 and 2 votes, every bar gets nodeNum
                                // 6. The current nodes are 0, 5 and 2, and a fourth option is
                                // neither drawn nor counted in nodeNum.
                                map2 = (Map<String, Object>) voteMap1.get(0);
                                viewHolder_vote.descript1.setText(map2.get("content").toString());
                                viewHolder_vote.voteNum1.setText(map2.get("votocount").toString());
                                int num1 = (Integer) map2.get("votocount");
                                viewHolder_vote.vote_process1.setNodeNum(nodeNum);
                                viewHolder_vote.vote_process1.setCurrNodeNO(num1);

                                map2 = (Map<String, Object>) voteMap1.get(1);
                                viewHolder_vote.descript2.setText(map2.get("content").toString());
                                viewHolder_vote.voteNum2.setText(map2.get("votocount").toString());
                                int num2 = (Integer) map2.get("votocount");
                                viewHolder_vote.vote_process2.setNodeNum(nodeNum);
                                viewHolder_vote.vote_process2.setCurrNodeNO(num2);

                                map2 = (Map<String, Object>) voteMap1.get(2);
                                viewHolder_vote.descript3.setText(map2.get("content").toString());
                                viewHolder_vote.voteNum3.setText(map2.get("votocount").toString());
                                int num3 = (Integer) map2.get("votocount");
                                viewHolder_vote.vote_process3.setNodeNum(nodeNum);
                                viewHolder_vote.vote_process3.setCurrNodeNO(num3);
                            }

                        } else { //图片投票
                            // Any pictype other than 0 lands here. The bar block is hidden and
                            // each itemlist entry is drawn as a picture through its picurl, using
                            // the same one-to-three slot pattern as the post pictures.
                            viewHolder_vote.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_vote.vote_ll.setVisibility(View.GONE);

                            List<Map<String, Object>> voteMap1 = (ArrayList<Map<String, Object>>) voteMap
                                    .get("itemlist");
                            // topic_ll1 was just made visible and is hidden again when itemlist is
                            // empty, so an empty picture vote shows neither the bars nor the
                            // picture strip.
                            if (voteMap1.size() <= 0) {
                                viewHolder_vote.topic_ll1.setVisibility(View.GONE);
                            } else if (voteMap1.size() == 1) {
                                Map<String, Object> map2 = null;
                                map2 = (Map<String, Object>) voteMap1.get(0);
                                viewHolder_vote.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic1.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                        viewHolder_vote.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                                viewHolder_vote.topic_pic2.setVisibility(View.GONE);
                                viewHolder_vote.topic_pic3.setVisibility(View.GONE);
                            } else if (voteMap1.size() == 2) {
                                Map<String, Object> map2 = null;
                                map2 = (Map<String, Object>) voteMap1.get(0);
                                viewHolder_vote.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic2.setVisibility(View.VISIBLE);

                                ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                        viewHolder_vote.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                                map2 = (Map<String, Object>) voteMap1.get(1);
                                ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                        viewHolder_vote.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                                viewHolder_vote.topic_pic3.setVisibility(View.GONE);
                            } else if (voteMap1.size() >= 3) {
                                Map<String, Object> map2 = null;
                                map2 = (Map<String, Object>) voteMap1.get(0);
                                viewHolder_vote.topic_ll1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic1.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic2.setVisibility(View.VISIBLE);
                                viewHolder_vote.topic_pic3.setVisibility(View.VISIBLE);

                                ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                        viewHolder_vote.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                                map2 = (Map<String, Object>) voteMap1.get(1);
                                ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                        viewHolder_vote.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                                map2 = (Map<String, Object>) voteMap1.get(2);
                                ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                        viewHolder_vote.topic_pic3, ImageUtil.INSTANCE.getDefOptions());

                            }
                        }

                        // The vote text is cut at 30 characters in the same way, so a 32-character
                        // content shows as 33 characters, including the "...".
                        String title2 = voteMap.get("content") == null ? "" : voteMap.get("content")
                                .toString();
                        if (title2.length() > 30) {
                            title2 = title2.substring(0, 30) + "...";
                        }

                        viewHolder_vote.advContent.setText(title2);
                        // Same redtype rule as plain rows: -1 hides the strip, 0 and 1 pick the
                        // image, and any other value leaves the strip unchanged.
                        if (Integer.parseInt(voteMap.get("redtype").toString()) == -1) {
                            viewHolder_vote.ll_redpacket.setVisibility(View.GONE);
                        } else if (Integer.parseInt(voteMap.get("redtype").toString()) == 0) {
                            viewHolder_vote.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_vote.redpacket.setImageResource(R.drawable.redpacket);
                        } else if (Integer.parseInt(voteMap.get("redtype").toString()) == 1) {
                            viewHolder_vote.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_vote.redpacket.setImageResource(R.drawable.fenpacket);
                        }

                        // voteNum was declared in the finished-vote case. All cases share one
                        // switch block, so that name is in scope here and is simply assigned anew.
                        // An itemcount of 5 produces 共5项投票.
                        voteNum = "共" + voteMap.get("itemcount").toString() + "项投票";
                        viewHolder_vote.vote_items.setText(voteNum);
                        ImageLoader.getInstance().displayImage(
                                voteMap.get("userpicurl").toString(),
                                viewHolder_vote.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions());
                        viewHolder_vote.name.setText(voteMap.get("nickname").toString());
                        viewHolder_vote.plNum.setText(voteMap.get("commentcount").toString());
                        // zanNum is likewise the variable declared in the finished-vote case. It
                        // is reset here, with praisecount falling back to "0".
                        zanNum = "";
                        zanNum = voteMap.get("praisecount") == null ? "0" : voteMap.get("praisecount").toString();
                        viewHolder_vote.zanNum.setText(zanNum);

                        // As on finished votes, the time goes into shiJian itself, and a missing
                        // value shows an empty string.
                        viewHolder_vote.shiJian.setText(voteMap.get("releasetime") == null ? "" : voteMap.get("releasetime").toString());

                        // Same praise icon rule as the other rows. The listener below passes this
                        // flag and the parsed postid to the callback.
                        String isPraise2 =  voteMap.get("ispraise") == null ? "-1" : voteMap.get("ispraise").toString();
                        if (isPraise2.equals("0")) {
                            Drawable nav_up1 = context.getResources().getDrawable(R.drawable.nei_dianzan);
                            nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                            viewHolder_vote.zanNum.setCompoundDrawables(nav_up1, null, null, null);//只放左边
                        } else {
                            Drawable nav_up1 = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                            nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                            viewHolder_vote.zanNum.setCompoundDrawables(nav_up1, null, null, null);//只放左边
                        }

                        final String finalIsPraise3 = isPraise2;
                        final Map<String, Object> voteMap2 = voteMap;
                        viewHolder_vote.zanNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // postid must parse as an int at tap time, or the tap throws
                                // NumberFormatException.
                                dianZan.addPraise(finalIsPraise3, Integer.parseInt(voteMap2.get("postid").toString()));
                            }
                        });
                        viewHolder_vote.imghead_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        break;
                    case 4://住房信息
                        // House and parking posts use activity_housepark_stick. housetype selects
                        // one of four header and detail layouts within it.
                        Map<String, Object> homeMap = data.get(position);

                        if (convertView == null || convertView.getTag(normalStart + position) == null) {
                            viewHolder_home = new ViewHolder_Home();
                            convertView = inflater.inflate(R.layout.activity_housepark_stick, null);
                            viewHolder_home.left_circle = (TextView) convertView.findViewById(R.id.left_circle);
                            viewHolder_home.action = (TextView) convertView.findViewById(R.id.action);
                            viewHolder_home.type = (TextView) convertView.findViewById(R.id.type);
                            viewHolder_home.content = (TextView) convertView
                                    .findViewById(R.id.content);
                            viewHolder_home.pingmi = (TextView) convertView.findViewById(R.id.pingmi);
                            viewHolder_home.tingshi = (TextView) convertView.findViewById(R.id.tingshi);
                            viewHolder_home.miaoshu = (TextView) convertView.findViewById(R.id.miaoshu);
                            viewHolder_home.total = (TextView) convertView.findViewById(R.id.total);
                            viewHolder_home.aver = (TextView) convertView
                                    .findViewById(R.id.aver);
                            viewHolder_home.community = (TextView) convertView.findViewById(R.id.community);
                            viewHolder_home.plNum = (TextView) convertView
                                    .findViewById(R.id.plNum); //评论
                            viewHolder_home.zanNum = (TextView) convertView
                                    .findViewById(R.id.zanNum); //赞
                            viewHolder_home.pingmidanwei = (TextView) convertView.findViewById(R.id.pingmidanwei);
                            viewHolder_home.dian = (TextView) convertView
                                    .findViewById(R.id.dian);
                            viewHolder_home.qian_dian = (TextView) convertView.findViewById(R.id.qian_dian);
                            viewHolder_home.zhid = (TextView) convertView.findViewById(R.id.zhid);
                            viewHolder_home.ll_right = (LinearLayout) convertView
                                    .findViewById(R.id.ll_right);
                            viewHolder_home.topic_ll1 = (LinearLayout) convertView
                                    .findViewById(R.id.topic_ll1);
                            viewHolder_home.ll_background = (LinearLayout) convertView.findViewById(R.id.ll_background);
                            viewHolder_home.ll_me = (LinearLayout) convertView
                                    .findViewById(R.id.ll_me);
                            viewHolder_home.zhid_ll = (LinearLayout) convertView
                                    .findViewById(R.id.zhid_ll);
                            viewHolder_home.topic_pic1 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic1);
                            viewHolder_home.topic_pic2 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic2);
                            viewHolder_home.topic_pic3 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic3);
                            viewHolder_home.imghead_ll = (LinearLayout) convertView.findViewById(R.id.imghead_ll);
                            viewHolder_home.Me_Image_Head = (CircleImageView) convertView
                                    .findViewById(R.id.Me_Image_Head);
                            viewHolder_home.community_Image_Head = (ImageView) convertView
                                    .findViewById(R.id.community_Image_Head);
                            viewHolder_home.redlline1 = (ImageView) convertView
                                    .findViewById(R.id.redlline1);
                            viewHolder_home.redlline2 = (ImageView) convertView
                                    .findViewById(R.id.redlline2);
                            viewHolder_home.ll_redpacket = (LinearLayout) convertView.findViewById(R.id.ll_redpacket);
                            viewHolder_home.home_xiajia_ll = (LinearLayout) convertView
                                    .findViewById(R.id.home_xiajia_ll);
                            viewHolder_home.shiJian = (TextView) convertView
                                    .findViewById(R.id.shiJian); //时间
                            viewHolder_home.dingWCom_rel = (RelativeLayout) convertView
                                    .findViewById(R.id.dingWCom_rel); //小区切换
                            viewHolder_home.tv_community = (TextView) convertView
                                    .findViewById(R.id.tv_community); //小区名称
                            viewHolder_home.shiJian_comm = (TextView) convertView
                                    .findViewById(R.id.shiJian_comm); // 周边小区时间
                            viewHolder_home.redpacket = (ImageView) convertView
                                    .findViewById(R.id.redpacket);

                            convertView.setTag(normalStart + position, viewHolder_home);

                        } else {
                            viewHolder_home = (ViewHolder_Home) convertView
                                    .getTag(normalStart + position);
                        }

                        // zhid, home_xiajia_ll, ll_me and zhid_ll are hidden on every bind, so
                        // none of them ever shows in this list.
                        viewHolder_home.zhid_ll.setVisibility(View.GONE);
                        viewHolder_home.ll_me.setVisibility(View.GONE);
                        viewHolder_home.zhid.setVisibility(View.GONE);
                        viewHolder_home.home_xiajia_ll.setVisibility(View.GONE);
                        // The packet strip and its image are shown first. redtype -1 then hides
                        // only the image and leaves the strip visible, while 0 and 1 pick the
                        // image as on other rows.
                        viewHolder_home.ll_redpacket.setVisibility(View.VISIBLE);
                        viewHolder_home.redpacket.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(homeMap.get("redtype").toString()) == -1) {
                            viewHolder_home.redpacket.setVisibility(View.GONE);
                        } else if (Integer.parseInt(homeMap.get("redtype").toString()) == 0) {
                            viewHolder_home.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_home.redpacket.setImageResource(R.drawable.redpacket);
                        } else if (Integer.parseInt(homeMap.get("redtype").toString()) == 1) {
                            viewHolder_home.ll_redpacket.setVisibility(View.VISIBLE);
                            viewHolder_home.redpacket.setImageResource(R.drawable.fenpacket);
                        }
                        // housetype must be stored as an Integer object for this cast to succeed.
                        // The branches below read the same key again through toString and
                        // parseInt.
                        final int housetype = (Integer) homeMap.get("housetype");
                        viewHolder_home.ll_background.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (housetype) {
                                    case 10:
                                        break;
                                    case 11:
                                        break;
                                    case 30:
                                        break;
                                    case 31:
                                        break;
                                }
                            }
                        });
                        // 10 and 11 are 房产 rows and 30 and 31 are 车位 rows. 10 and 30 show 出售 in
                        // black on shape_circle_black, while 11 and 31 show 出租 in text_gray on
                        // shape_circle_textgray. Any other housetype leaves all these fields as
                        // the row last showed them.
                        if (Integer.parseInt(homeMap.get("housetype").toString()) == 10) {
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
                            // area is shown bold, and pingmidanwei beside it stays visible, for
                            // both house types 10 and 11.
                            viewHolder_home.pingmi.setText(homeMap.get("area").toString());
                            viewHolder_home.pingmi.getPaint().setFakeBoldText(true);
                            viewHolder_home.tingshi.setVisibility(View.VISIBLE);
                            // A sale row joins bedroom and livingroom, so bedroom 3 and livingroom
                            // 2 show as 3室2厅. The toilet count goes into miaoshu below.
                            viewHolder_home.tingshi.setText(homeMap.get("bedroom").toString() + "室"
                                    + homeMap.get("livingroom").toString() + "厅");
                            viewHolder_home.dian.setVisibility(View.VISIBLE);
                            viewHolder_home.miaoshu.setVisibility(View.VISIBLE);
                            // The three keys are joined in order, so floornum 5, allfloornum 18
                            // and toilef 2 show as 5/18层2卫. All four keys on this branch must be
                            // present.
                            viewHolder_home.miaoshu.setText(homeMap.get("floornum").toString() + "/"
                                    + homeMap.get("allfloornum").toString() + "层"
                                    + homeMap.get("toilef").toString() + "卫");
                            // money must parse as a double. Below 10000 the raw string is shown
                            // with 元, so 8500 gives 8500元. At 10000 or more it is divided by 10000
                            // and rounded half up by Math.round, so 1250000 gives 125万元 and 125000
                            // gives 13万元, because 12.5 rounds to 13.
                            double disanVal = Double.parseDouble(homeMap.get("money").toString());
                            if (disanVal < 10000) {
                                viewHolder_home.total.setText(homeMap.get("money").toString() + "元");
                            } else {
                                viewHolder_home.total.setText(Math.round(disanVal / 10000) + "万元");
                            }
                            viewHolder_home.aver.setVisibility(View.VISIBLE);
                            // Only sale houses show the per-square-metre price from price, and
                            // only this branch shows redlline1 rather than redlline2.
                            viewHolder_home.aver.setText(homeMap.get("price").toString() + "元/㎡");
                            viewHolder_home.redlline1.setVisibility(View.VISIBLE);
                            viewHolder_home.redlline2.setVisibility(View.GONE);
                        } else if (Integer.parseInt(homeMap.get("housetype").toString()) == 11) {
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
                            viewHolder_home.pingmi.setText(homeMap.get("area").toString());
                            viewHolder_home.pingmi.getPaint().setFakeBoldText(true);
                            viewHolder_home.tingshi.setVisibility(View.VISIBLE);
                            // A rental row puts the toilet count into the same line, so bedroom 2,
                            // livingroom 1 and toilef 1 show as 2室1厅1卫.
                            viewHolder_home.tingshi.setText(homeMap.get("bedroom").toString() + "室"
                                    + homeMap.get("livingroom").toString() + "厅" + homeMap.get("toilef").toString() + "卫");
                            viewHolder_home.dian.setVisibility(View.VISIBLE);
                            viewHolder_home.miaoshu.setVisibility(View.VISIBLE);

                            // decorattype 1 and 2 each set miaoshu to a fixed phrase. Any other
                            // value leaves miaoshu as the row last showed it, although the view
                            // itself is made visible.
                            if (Integer.parseInt(homeMap.get("decorattype").toString()) == 1) {
                                viewHolder_home.miaoshu.setText("拎包入住");
                            } else if (Integer.parseInt(homeMap.get("decorattype").toString()) == 2) {
                                viewHolder_home.miaoshu.setText("简单装修");
                            }
                            // Rent is shown as price per month with no conversion to 万, so 3200
                            // shows as 3200元/月.
                            viewHolder_home.total.setText(homeMap.get("price").toString() + "元/月");
                            viewHolder_home.aver.setVisibility(View.GONE);
                            viewHolder_home.redlline1.setVisibility(View.GONE);
                            viewHolder_home.redlline2.setVisibility(View.VISIBLE);
                        } else if (Integer.parseInt(homeMap.get("housetype").toString()) == 30) {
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
                            // underground 0 shows 地上车位, and any other number shows 地下车位. fixed 0
                            // below shows 非固定, and any other number shows 固定. Both keys must be
                            // present and numeric.
                            if (Integer.parseInt(homeMap.get("underground").toString()) == 0) {
                                viewHolder_home.pingmi.setText("地上车位");
                            } else {
                                viewHolder_home.pingmi.setText("地下车位");
                            }
                            viewHolder_home.tingshi.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(homeMap.get("fixed").toString()) == 0) {
                                viewHolder_home.tingshi.setText("非固定");
                            } else {
                                viewHolder_home.tingshi.setText("固定");
                            }

                            viewHolder_home.dian.setVisibility(View.GONE);
                            viewHolder_home.miaoshu.setVisibility(View.GONE);

                            // price is parsed inside try. A non-numeric value is printed and
                            // leaves disanVal1 at 0, so the raw price is shown with 元. Only
                            // NumberFormatException is caught, so a missing price still throws. A
                            // price of 35000 becomes 3.5, which rounds to 4万元.
                            double disanVal1 = 0;
                            try {
                                String money = (String) homeMap.get("price").toString();
                                if (money != null) {
                                    disanVal1 = Double.parseDouble(money);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (disanVal1 < 10000) {
                                viewHolder_home.total.setText(homeMap.get("price").toString() + "元");
                            } else {
                                viewHolder_home.total.setText(Math.round(disanVal1 / 10000) + "万元");
                            }
                            viewHolder_home.aver.setVisibility(View.GONE);
                            viewHolder_home.redlline1.setVisibility(View.GONE);
                            viewHolder_home.redlline2.setVisibility(View.VISIBLE);
                        } else if (Integer.parseInt(homeMap.get("housetype").toString()) == 31) {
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
                            if (Integer.parseInt(homeMap.get("underground").toString()) == 0) {
                                viewHolder_home.pingmi.setText("地上车位");
                            } else {
                                viewHolder_home.pingmi.setText("地下车位");
                            }
                            viewHolder_home.tingshi.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(homeMap.get("fixed").toString()) == 0) {
                                viewHolder_home.tingshi.setText("非固定");
                            } else {
                                viewHolder_home.tingshi.setText("固定");
                            }
                            viewHolder_home.dian.setVisibility(View.GONE);
                            viewHolder_home.miaoshu.setVisibility(View.GONE);
                            // A parking rental shows price per month as given, with no 万
                            // conversion and no parsing.
                            viewHolder_home.total.setText(homeMap.get("price").toString() + "元/月");
                            viewHolder_home.aver.setVisibility(View.GONE);
                            viewHolder_home.redlline1.setVisibility(View.GONE);
                            viewHolder_home.redlline2.setVisibility(View.VISIBLE);
                        }
                        // content is set here in full and then set again below after the
                        // 30-character cut. The cut text is what the row finally shows.
                        String title3 = homeMap.get("content") == null ? "" : homeMap.get("content").toString();
                        viewHolder_home.content.setText(title3);
                        title3 = homeMap.get("content") == null ? "" : homeMap.get("content")
                                .toString();
                        if (title3.length() > 30) {
                            title3 = title3.substring(0, 30) + "...";
                        }

                        viewHolder_home.content.setText(title3);
                /*-----------------图片---------------------------*/
                        List<Map<String, Object>> homeMap1 = (ArrayList<Map<String, Object>>) homeMap
                                .get("piclist");
                        // Unlike the other rows, a house post with no pictures keeps the strip
                        // visible and shows the car_null drawable in the first slot, sized to the
                        // screenWidth by screenHeight box.
                        if (homeMap1.size() <= 0) {
                            viewHolder_home.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_home.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_home.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                            viewHolder_home.topic_pic1.setImageResource(R.drawable.car_null);
                            viewHolder_home.topic_pic2.setVisibility(View.GONE);
                            viewHolder_home.topic_pic3.setVisibility(View.GONE);
                        } else if (homeMap1.size() == 1) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) homeMap1.get(0);
                            viewHolder_home.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_home.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_home.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_home.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            viewHolder_home.topic_pic2.setVisibility(View.GONE);
                            viewHolder_home.topic_pic3.setVisibility(View.GONE);
                        } else if (homeMap1.size() == 2) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) homeMap1.get(0);
                            viewHolder_home.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_home.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_home.topic_pic2.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_home.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) homeMap1.get(1);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_home.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                            viewHolder_home.topic_pic3.setVisibility(View.GONE);
                        } else if (homeMap1.size() >= 3) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) homeMap1.get(0);
                            viewHolder_home.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_home.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_home.topic_pic2.setVisibility(View.VISIBLE);
                            viewHolder_home.topic_pic3.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_home.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) homeMap1.get(1);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_home.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) homeMap1.get(2);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_home.topic_pic3, ImageUtil.INSTANCE.getDefOptions());

                        }
                        // The community avatar is hidden and the poster's round head image is
                        // shown, loaded from userpicurl with the head-image options.
                        viewHolder_home.community_Image_Head.setVisibility(View.GONE);
                        viewHolder_home.Me_Image_Head.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(
                                homeMap.get("userpicurl").toString(),
                                viewHolder_home.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions());
                        // On house rows the poster's nickname goes into the community text view.
                        // commentcount must be present, while praisecount falls back to "0".
                        viewHolder_home.community.setText(homeMap.get("nickname").toString());
                        viewHolder_home.plNum.setText(homeMap.get("commentcount").toString());
                        zanNum = homeMap.get("praisecount") == null ? "0" : homeMap.get("praisecount").toString();
                        viewHolder_home.zanNum.setText(zanNum);
                        viewHolder_home.dingWCom_rel.setVisibility(View.VISIBLE);
                        viewHolder_home.shiJian.setVisibility(View.GONE);

                        // These two reads are not wrapped in try as on plain rows. A missing key
                        // gives an empty string in either case.
                        viewHolder_home.tv_community.setText(homeMap.get("communityname") == null ? "" : homeMap.get("communityname").toString());
                        viewHolder_home.shiJian_comm.setText(homeMap.get("releasetime") == null ? "" : homeMap
                                .get("releasetime").toString());

                        // Same praise icon rule. The tap passes this flag and the parsed postid to
                        // the callback.
                        String isPraise3 = homeMap.get("ispraise") == null ? "-1" : homeMap.get("ispraise").toString();
                        if (isPraise3.equals("0")) {
                            Drawable nav_up1 = context.getResources().getDrawable(R.drawable.nei_dianzan);
                            nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                            viewHolder_home.zanNum.setCompoundDrawables(nav_up1, null, null, null);//只放左边
                        } else {
                            Drawable nav_up1 = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                            nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                            viewHolder_home.zanNum.setCompoundDrawables(nav_up1, null, null, null);//只放左边
                        }

                        final String finalIsPraise4 = isPraise3;
                        final Map<String, Object> homeMap2 = homeMap;
                        viewHolder_home.zanNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dianZan.addPraise(finalIsPraise4, Integer.parseInt(homeMap2.get("postid").toString()));
                            }
                        });
                        viewHolder_home.dingWCom_rel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        viewHolder_home.imghead_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        break;
                    case 5: //商铺活动
                        // Shop posts reuse the house layout, activity_housepark_stick, with their
                        // own holder and without the community, packet or praise views.
                        Map<String, Object> shangMap = data.get(position);
                        if (convertView == null || convertView.getTag(normalStart + position) == null) {
                            viewHolder_shangpin = new ViewHolder_ShangPin();
                            convertView = inflater.inflate(R.layout.activity_housepark_stick, null);
                            viewHolder_shangpin.left_circle = (TextView) convertView.findViewById(R.id.left_circle);
                            viewHolder_shangpin.action = (TextView) convertView.findViewById(R.id.action);
                            viewHolder_shangpin.type = (TextView) convertView.findViewById(R.id.type);
                            viewHolder_shangpin.content = (TextView) convertView
                                    .findViewById(R.id.content);
                            viewHolder_shangpin.pingmi = (TextView) convertView.findViewById(R.id.pingmi);
                            viewHolder_shangpin.tingshi = (TextView) convertView.findViewById(R.id.tingshi);
                            viewHolder_shangpin.miaoshu = (TextView) convertView.findViewById(R.id.miaoshu);
                            viewHolder_shangpin.total = (TextView) convertView.findViewById(R.id.total);
                            viewHolder_shangpin.aver = (TextView) convertView
                                    .findViewById(R.id.aver);
                            viewHolder_shangpin.community = (TextView) convertView.findViewById(R.id.community);
                            viewHolder_shangpin.plNum = (TextView) convertView
                                    .findViewById(R.id.plNum); //评论
                            viewHolder_shangpin.zanNum = (TextView) convertView
                                    .findViewById(R.id.zanNum); //赞
                            viewHolder_shangpin.pingmidanwei = (TextView) convertView.findViewById(R.id.pingmidanwei);
                            viewHolder_shangpin.dian = (TextView) convertView
                                    .findViewById(R.id.dian);
                            viewHolder_shangpin.qian_dian = (TextView) convertView.findViewById(R.id.qian_dian);
                            viewHolder_shangpin.ll_right = (LinearLayout) convertView
                                    .findViewById(R.id.ll_right);
                            viewHolder_shangpin.topic_ll1 = (LinearLayout) convertView
                                    .findViewById(R.id.topic_ll1);
                            viewHolder_shangpin.ll_background = (LinearLayout) convertView.findViewById(R.id.ll_background);
                            viewHolder_shangpin.ll_me = (LinearLayout) convertView
                                    .findViewById(R.id.ll_me);
                            viewHolder_shangpin.zhid_ll = (LinearLayout) convertView
                                    .findViewById(R.id.zhid_ll);
                            viewHolder_shangpin.topic_pic1 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic1);
                            viewHolder_shangpin.topic_pic2 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic2);
                            viewHolder_shangpin.topic_pic3 = (ImageView) convertView
                                    .findViewById(R.id.topic_pic3);

                            convertView.setTag(normalStart + position, viewHolder_shangpin);

                        } else {
                            viewHolder_shangpin = (ViewHolder_ShangPin) convertView
                                    .getTag(normalStart + position);
                        }
                        // Every house-specific detail is hidden, and the header is drawn blue with
                        // the fixed 商品 label, so only the content, money, pictures and counts
                        // remain.
                        viewHolder_shangpin.ll_me.setVisibility(View.GONE);
                        viewHolder_shangpin.zhid_ll.setVisibility(View.GONE);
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
                        // Same 30-character cut, with a missing content shown as an empty string.
                        String title5 = shangMap.get("content") == null ? "" : shangMap.get("content").toString();
                        if (title5.length() > 30) {
                            title5 = title5.substring(0, 30) + "...";
                        }
                        viewHolder_shangpin.content.setText(title5);
                        // money is shown raw, with no unit and no 万 conversion, so it must be
                        // present.
                        viewHolder_shangpin.total.setText(
                                shangMap.get("money").toString());
                        viewHolder_shangpin.aver.setVisibility(View.GONE);
                /*-----------------图片---------------------------*/
                        List<Map<String, Object>> shangMap1 = (ArrayList<Map<String, Object>>) shangMap
                                .get("piclist");
                        // Same picture rules as plain rows. No pictures hides the strip, and no
                        // box size is set for a single picture.
                        if (shangMap1.size() <= 0) {
                            viewHolder_shangpin.topic_ll1.setVisibility(View.GONE);
                        } else if (shangMap1.size() == 1) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) shangMap1.get(0);
                            viewHolder_shangpin.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_shangpin.topic_pic1.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_shangpin.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            viewHolder_shangpin.topic_pic2.setVisibility(View.GONE);
                            viewHolder_shangpin.topic_pic3.setVisibility(View.GONE);
                        } else if (shangMap1.size() == 2) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) shangMap1.get(0);
                            viewHolder_shangpin.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_shangpin.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_shangpin.topic_pic2.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_shangpin.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) shangMap1.get(1);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_shangpin.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                            viewHolder_shangpin.topic_pic3.setVisibility(View.GONE);
                        } else if (shangMap1.size() >= 3) {
                            Map<String, Object> map2 = null;
                            map2 = (Map<String, Object>) shangMap1.get(0);
                            viewHolder_shangpin.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder_shangpin.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder_shangpin.topic_pic2.setVisibility(View.VISIBLE);
                            viewHolder_shangpin.topic_pic3.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_shangpin.topic_pic1, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) shangMap1.get(1);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_shangpin.topic_pic2, ImageUtil.INSTANCE.getDefOptions());
                            map2 = (Map<String, Object>) shangMap1.get(2);
                            ImageLoader.getInstance().displayImage(map2.get("picurl").toString(),
                                    viewHolder_shangpin.topic_pic3, ImageUtil.INSTANCE.getDefOptions());

                        }

                        // communityname, commentcount and praisecount are all read without a null
                        // fallback here, so a shop post must carry each of them. No praise icon or
                        // praise listener is set on this row.
                        viewHolder_shangpin.community.setText(shangMap.get("communityname").toString());
                        viewHolder_shangpin.plNum.setText(shangMap.get("commentcount").toString());
                        viewHolder_shangpin.zanNum.setText(shangMap.get("praisecount").toString());
                        break;
                    default:
                        // A newly created blank View has no tags, so the holder lookups above
                        // treat it like any other non-matching view the next time it is offered.
                        if (convertView == null) {
                            convertView = new View(context);
                        }
                        break;
                }
            } else if(isSuccessData){
                // Empty-collection notice. Its holder is tagged under a drawable resource id used
                // here only as a key, so a recycled post row, which has no tag under that key, is
                // replaced by a fresh inflation.
                ViewHolder_nodata viewHolderNO_Data = null;
                if (convertView != null && convertView.getTag(R.drawable.ic_glcl_icon_car_n) != null) {
                    viewHolderNO_Data = (ViewHolder_nodata) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
                } else {
                    viewHolderNO_Data = new ViewHolder_nodata();
                    convertView = inflater.inflate(R.layout.message_list_item_nodata, null);
                    viewHolderNO_Data.NoData_Txt_1 = (TextView) convertView.findViewById(R.id.NoData_Txt_1);
                    viewHolderNO_Data.NoData_Txt_2 = (TextView) convertView.findViewById(R.id.NoData_Txt_2);
                    viewHolderNO_Data.NoData_Txt_Togo = (TextView) convertView.findViewById(R.id.NoData_Txt_Togo);
                    viewHolderNO_Data.NoData_Img = (ImageView) convertView.findViewById(R.id.NoData_Img);
                    convertView.setTag(R.drawable.ic_glcl_icon_car_n, viewHolderNO_Data);
                }

                // The notice text and image are fixed. The second line is cleared and the
                // NoData_Txt_Togo link is hidden, so the row offers no action.
                viewHolderNO_Data.NoData_Txt_1.setText("您还没有进行过信息收藏");
                viewHolderNO_Data.NoData_Txt_2.setText("");
                viewHolderNO_Data.NoData_Img.setImageResource(R.drawable.collect_no_data);
                viewHolderNO_Data.NoData_Txt_Togo.setVisibility(View.GONE);


            }else{
                ViewHolder_loadfail loadfail = null;
                // The load-failure holder has no fields and only marks a view as this row so it
                // can be reused without inflating. Nothing is bound, so everything shown comes
                // from listview_item_loadfail.
                if (convertView != null && convertView.getTag(R.drawable.ic_error) != null) {
                    loadfail = (ViewHolder_loadfail) convertView.getTag(R.drawable.ic_error);
                } else {
                    loadfail = new ViewHolder_loadfail();
                    convertView = inflater.inflate(R.layout.listview_item_loadfail, null);
                    convertView.setTag(R.drawable.ic_error, loadfail);
                }
            }
            // This is the inflated or reused row, or the incoming (or empty) view when no case
            // matched.
            return convertView;
        }else
            return null;
    }

    /*普通帖*/
    private class ViewHolder_normal {
        /**
         * View references for the plain post layout, looked up once when the layout is inflated.
         * getView sets every field it shows again on each bind, so a reused holder shows no stale
         * values.
         */
        private TextView tv_community;
        private TextView advContent;
        private TextView tv_name;
        private TextView plNum;
        private ImageView topic_pic1;
        private ImageView topic_pic2;
        private ImageView topic_pic3;
        private LinearLayout topic_ll1;
        private LinearLayout zhid_ll;
        private LinearLayout ll_me;
        private LinearLayout imghead_ll;
        private CircleImageView Me_Image_Head;
        private TextView shiJian;
        private TextView zanNum;
        private TextView shiJian_comm;
        private LinearLayout ll_redpacket;
        private ImageView redpacket;
        private RelativeLayout dingWCom_rel; //小区切换
    }

    /*发布问答*/
    private class ViewHolder_question {
        /**
         * View references for the question layout. content is a CheckOverSizeTextView, and
         * fenMonVal with reward makes up the reward badge.
         */
        private TextView tv_community;
        private TextView name;
        private TextView plNum;
        private TextView fenMonVal;
        private CircleImageView Me_Image_Head;
        private CheckOverSizeTextView content;
        private TextView lookall;
        private ImageView topic_pic1;
        private ImageView topic_pic2;
        private ImageView topic_pic3;
        private LinearLayout topic_ll1;
        private LinearLayout zhid_ll;
        private LinearLayout ll_me;
        private LinearLayout imghead_ll;
        private TextView shiJian;
        private ImageView reward;
        private TextView zanNum;
        private TextView shiJian_comm;
        private RelativeLayout dingWCom_rel; //小区切换
    }

    /*投票*/
    private class ViewHolder_Vote {
        /**
         * Three fixed option slots, each made of descriptN, voteNumN and vote_processN inside
         * vote_relN, matching the limit of three options in getView.
         */
        private TextView advContent;
        private TextView descript1;
        private TextView voteNum1;
        private TextView descript2;
        private TextView voteNum2;
        private TextView descript3;
        private TextView voteNum3;
        private MutiProgress vote_process1;
        private MutiProgress vote_process2;
        private MutiProgress vote_process3;
        private RelativeLayout vote_rel1;
        private RelativeLayout vote_rel2;
        private RelativeLayout vote_rel3;
        private TextView vote_items;
        private LinearLayout vote_ll;
        private LinearLayout ll_me;
        private LinearLayout zhid_ll;
        private LinearLayout imghead_ll;
        private CircleImageView Me_Image_Head;
        private TextView name;
        private TextView shiJian;
        private ImageView topic_pic1;
        private ImageView topic_pic2;
        private ImageView topic_pic3;
        private LinearLayout topic_ll1;
        private TextView plNum;
        private TextView zanNum;
        private ImageView redpacket;
        private LinearLayout ll_redpacket;
    }

    /*投票--结束*/
    private class ViewHolder_VoteFinish {
        /**
         * View references for the finished-vote layout, which has no option bars and no community
         * block.
         */
        private TextView content;
        private TextView tv_name;
        private TextView plNum;
        private LinearLayout imghead_ll;
        private CircleImageView Me_Image_Head;
        private TextView shiJian;
        private ImageView topic_pic1;
        private ImageView topic_pic2;
        private ImageView topic_pic3;
        private LinearLayout topic_ll1;
        private LinearLayout ll_me;
        private LinearLayout zhid_ll;
        private TextView vote_items;
        private TextView zanNum;
    }

    /**
     * View references for activity_housepark_stick on house and parking rows. Beyond the fields it
     * shares with ViewHolder_ShangPin it holds the community block, the packet strip, both header
     * images and the redlline1 and redlline2 markers, of which redlline1 is shown only for
     * housetype 10.
     */
    private class ViewHolder_Home {
        private TextView tv_community;
        private TextView content;
        private TextView action;
        private TextView type;
        private TextView pingmi;
        private TextView tingshi;
        private TextView miaoshu;
        private TextView total;
        private TextView aver;
        private TextView community;
        private TextView plNum;
        private TextView zanNum;
        private TextView pingmidanwei;
        private TextView qian_dian;
        private TextView dian;
        private ImageView topic_pic1;
        private ImageView topic_pic2;
        private ImageView topic_pic3;
        private ImageView community_Image_Head;
        private ImageView redlline1;
        private ImageView redlline2;
        private TextView left_circle;
        private LinearLayout ll_right;
        private LinearLayout topic_ll1;
        private LinearLayout imghead_ll;
        private LinearLayout home_xiajia_ll;
        private CircleImageView Me_Image_Head;
        private TextView zhid;
        private LinearLayout ll_background;
        private LinearLayout ll_me;
        private LinearLayout zhid_ll;
        private TextView shiJian;
        private RelativeLayout dingWCom_rel; //小区切换
        private TextView shiJian_comm;
        private ImageView redpacket;
        private LinearLayout ll_redpacket;
    }

    /*商品*/
    private class ViewHolder_ShangPin {
        /**
         * A subset of the same layout's views. Shop rows hide most of them and fill only content,
         * total, the pictures and the counts.
         */
        private TextView content;
        private TextView action;
        private TextView type;
        private TextView pingmi;
        private TextView tingshi;
        private TextView miaoshu;
        private TextView total;
        private TextView aver;
        private TextView community;
        private TextView plNum;
        private TextView zanNum;
        private TextView pingmidanwei;
        private TextView qian_dian;
        private TextView dian;
        private ImageView topic_pic1;
        private ImageView topic_pic2;
        private ImageView topic_pic3;
        private TextView left_circle;
        private LinearLayout ll_right;
        private LinearLayout topic_ll1;
        private LinearLayout ll_background;
        private LinearLayout ll_me;
        private LinearLayout zhid_ll;
    }



    /**
     * Holder for the empty-collection notice row. It keeps its two texts, the action link and the
     * image so that a reused notice row needs no further lookups.
     */
    public class ViewHolder_nodata {
        private TextView NoData_Txt_1, NoData_Txt_2,NoData_Txt_Togo;
        private ImageView NoData_Img;

    }

    /**
     * Empty marker class. An instance stored as a tag is what identifies a view as the
     * load-failure row.
     */
    public class ViewHolder_loadfail {
    }

    /**
     * Base added to the position to form each post row's tag key. Each position therefore gets its
     * own key, which is what ties a stored holder to a single position.
     */
    static int normalStart = 2131231452;

    /**
     * Callback for praise taps on plain, vote and house rows. It receives the ispraise string as
     * it was when the row was bound, which is "0", some other value, or "-1" when the key was
     * missing, together with postid parsed to an int. Shop and question rows never call it.
     */
    public interface DianZan_Collect {
        void addPraise(String isPraise, int postId); //添加点赞事件
    }


}

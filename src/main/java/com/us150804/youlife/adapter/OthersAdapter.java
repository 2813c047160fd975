/*
 * Turns a list of post records, each a map from string keys to values, into list rows with five
 * layouts: normal post, question, finished vote, ongoing vote and activity. getItemViewType picks
 * a layout from posttype and votostate, and getView builds or reuses that layout's holder and
 * fills it from the record. getView also attaches click handlers that send delete and share
 * requests to ShareListener, praise requests to DianZan_Others, and navigation requests to Util.
 * Callers fill the public data list and set both listeners before the rows can be clicked. The
 * isHaveData and isSuccessData flags turn every row into a no-data or load-failed placeholder
 * instead of a post.
 */
package com.us150804.youlife.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.us150804.youlife.utils.ReleaseBitmap;
import com.us150804.youlife.utils.Util;
import com.us150804.youlife.views.MutiProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ListView asks getViewTypeCount and getItemViewType before it calls getView, so every type that
 * getItemViewType returns for a post must stay in the range 0 to 4 to match the count of 5.
 */
public class OthersAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context. Every inflate call below passes a null parent,
     * so the layout_ attributes on each item layout's root element are not applied.
     */
    private LayoutInflater inflater;
    /**
     * The caller owns and fills this list. getCount, getItem, getItemViewType and getView all read
     * it directly, so the caller must call notifyDataSetChanged after changing it. Each entry is
     * one post record, read by the keys used in getView.
     */
    public List<Map<String, Object>> data;
    /**
     * Read when a praise count is clicked in the normal, vote and activity layouts. No null check
     * is made, so it must be set before any such click.
     */
    DianZan_Others dianZan;
    /**
     * Read when a delete or share control is clicked. Delete clicks call delTopic and share clicks
     * call shareTopic. No null check is made, so it must be set before either click.
     */
    public ShareListener shareListener;

    /**
     * When false, getItemViewType returns -1 for every position and getView builds a placeholder
     * row instead of a post.
     */
    public boolean isHaveData = true;// 是否有数据
    /**
     * Read only when isHaveData is false. True selects the no-data message layout, and false
     * selects the load-failed layout.
     */
    public boolean isSuccessData = true;// 判断是否请求成功

    /**
     * A delete click sets this to the row's position just before it calls delTopic, so the
     * listener can read it to learn which row was chosen. The value is the position captured when
     * the row was bound.
     */
    public int delet_pos;

    /**
     * Holds the view type most recently computed in getView. The activity branch copies it into
     * its holder.
     */
    private int type = -1;
    /**
     * Used for colours, drawables and plain placeholder views, and cast to Activity in every
     * navigation click. A context that is not an Activity makes those clicks throw
     * ClassCastException.
     */
    Context context;
    /**
     * The width and the height together form the layout params given to a lone picture in normal
     * and question posts.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * One instance is passed as the loading listener to every displayImage call in every row.
     */
    public ReleaseBitmap rbListener =new ReleaseBitmap();

    /**
     * Replaces any earlier callback. The click handlers read this field when clicked, not when
     * bound, so rows bound earlier also use the new callback.
     */
    public void setDianZan(DianZan_Others dianZan) {
        this.dianZan = dianZan;
    }

    /**
     * Like setDianZan, this takes effect for rows that are already bound, because their handlers
     * read the field when they are clicked.
     */
    public void setShareListener(ShareListener shareListener){
        this.shareListener = shareListener;
    }

    /**
     * status is the record's ispraise text captured when the row was bound. position is the
     * record's index in data at click time, or -1 if the record has since been removed.
     */
    public interface DianZan_Others {
        public void addPraise(String status, int position);
    }

    /**
     * data starts empty, so getView returns null for every call until the caller adds records.
     */
    public OthersAdapter(Context context,int screenW,int screenH) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<Map<String, Object>>();
        this.context=context;
        screenWidth = screenW;
        screenHeight = screenH;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {// 返回有几种不同的布局
        return 5;
    }

    /**
     * Maps posttype to a layout: 0 gives 0 (normal post), 3 gives 1 (question), 9 gives 4
     * (activity), and 2 gives 3 or 2 depending on votostate. Any other posttype returns -1, and so
     * does every position while isHaveData is false. AdapterView treats -1 as a type it ignores,
     * so such views are not recycled between rows. In getView, -1 falls to the default branch,
     * which returns convertView, or an empty view when convertView is null.
     */
    @Override
    public int getItemViewType(int position) {
        // Starts at -1 so that a posttype matching no branch below keeps that value.
        int iType = -1;
        if (isHaveData) {
            // 有数据才进行布局区判断

            Map<String, Object> map = data.get(position);
            // Reading the value through toString lets it be an Integer or a String. For example,
            // an Integer 2 and the text "2" both parse to 2.
            String posttype = map.get("posttype") == null ? "-1"
                    : map.get("posttype").toString();

            // posttype must be numeric. A missing key counts as -1, and text that is not a number
            // makes Integer.parseInt throw NumberFormatException, which is not caught here.
            if (Integer.parseInt(posttype) == 0) {
                iType = 0;
            } else if (Integer.parseInt(posttype) == 2) {
                // 投票
                String votostate = map.get("votostate") == null ? "-1"
                        : map.get("votostate").toString();
                // A missing votostate counts as -1, and any value other than 0, including -1,
                // selects the finished layout, type 2.
                if (Integer.parseInt(votostate) == 0) {
                    // 进行中
                    iType = 3;
                } else {
                    // 已完成
                    iType = 2;
                }
            } else if (Integer.parseInt(posttype) == 3) {
                // 问答贴
                iType = 1;
            } else if (Integer.parseInt(posttype) == 9) {
                // 活动贴
                iType = 4;
            }

        } else {
            // 如果没有数据
            iType = -1;
        }
        return iType;
    }

    /**
     * 普通帖item View
     */
    private class ViewHolder_normal {
        /**
         * Each holder's fields are looked up once, when its layout is inflated, and are then
         * reused every time the same position is bound again.
         */
        private LinearLayout ll_redpacket;// 红包
        private ImageView redpacket;// 红包的种类
        private LinearLayout ll_me;// ly
        private LinearLayout zhid_ll;// 置顶
        private LinearLayout topic_ll1;// 大容器
        private ImageView topic_pic1;// 左图
        private ImageView topic_pic2;
        private ImageView topic_pic3;// 右图
        private CircleImageView Me_Image_Head;// 头像
        private ImageView community_Image_Head;// 头像
        private LinearLayout imghead_ll;// 我的头像
        private TextView tv_name;// 用户名
        private TextView tv_del;// 删除
        private TextView tv_edit;//编辑帖子
        private TextView tv_community;// 用户名所在社区或者置顶位置
        private ImageView tv_share;// 分享
        private TextView advContent;// 文本内容
        private TextView plNum;// 评论
        private TextView zanNum;// 点赞
        private TextView shiJian;// 时间
        private RelativeLayout dingWCom_rel;// 社区与时间
        /**
         * Shows releasetime next to the community name, because the normal layout hides shiJian.
         */
        private TextView shiJian_comm;//时间+社区
    }

    /**
     * 问答贴item View
     */
    private class ViewHolder_question {
        private LinearLayout topic_ll1;// 大容器
        private LinearLayout zhid_ll;// 置顶
        private ImageView topic_pic1;// 左图
        private ImageView topic_pic2;
        private ImageView topic_pic3;// 右图
        /**
         * Shown together with fenMonVal for money and score rewards, and hidden with it otherwise.
         */
        private ImageView reward;
        private CircleImageView Me_Image_Head;// 用户头像
        private ImageView community_Image_Head;// 社区头像，隐藏
        private TextView tv_community;// 评论所在社区与时间
        private ImageView tv_share;// 分享
        private TextView lookall;// 查看全部
        private CheckOverSizeTextView content;
        private TextView name;// 用户名
        private TextView plNum;// 评论
        private TextView zanNum;//点赞
        private TextView shiJian;// 时间
        private TextView shiJian_comm;// 问答贴 单独显示社区所在位置和时间的地方
        /**
         * Shows rewardmoney with a "￥" prefix for money rewards, or with no prefix for score
         * rewards.
         */
        private TextView fenMonVal;// 分值与经验值
        private TextView tv_del;//删除
        private TextView tv_edit;//编辑帖子
        private LinearLayout imghead_ll;// 我的头像
        private RelativeLayout dingWCom_rel;
    }

    /**
     * 投票贴（已完成）item View
     */
    private class ViewHolder_VoteFinish {
        private LinearLayout topic_ll1;// 大容器
        private LinearLayout zhid_ll;// 置顶
        private ImageView community_Image_Head;// 社区头像
        private ImageView topic_pic1;// 左图
        private ImageView topic_pic2;
        private ImageView topic_pic3;// 右图
        private CircleImageView Me_Image_Head;// 用户头像
        private TextView tv_name;// 用户名
        private TextView tv_del;//删除
        private TextView tv_edit;//编辑帖子
        private ImageView tv_share;// 分享
        private TextView content;// 文本内容
        /**
         * Shows itemcount exactly as stored, with no added wording.
         */
        private TextView vote_items;// 投票项
        private TextView plNum;// 评论
        private TextView zanNum;// 点赞
        private TextView shiJian;// 发布时间
        private LinearLayout imghead_ll;// 我的头像
    }

    /**
     * 投票贴（正在进行中）item View
     */
    private class ViewHolder_Vote {
        private LinearLayout topic_ll1;// 大容器
        private LinearLayout ll_redpacket;// 红包
        private ImageView redpacket;// 红包的种类
        private CircleImageView Me_Image_Head;// 用户头像
        private ImageView community_Image_Head;// 社区头像
        private LinearLayout zhid_ll;// 置顶
        private TextView tv_del;//删除
        private TextView tv_edit;//编辑帖子
        private ImageView topic_pic1;// 左图
        private ImageView topic_pic2;
        private ImageView topic_pic3;// 右图
        private ImageView tv_share;// 分享
        private TextView advContent;// 文本内容
        /**
         * Shown only for text votes, where pictype is 0. Picture votes use topic_ll1 instead.
         */
        private LinearLayout vote_ll;// 投票展示的盒子
        private TextView name;// 用户名，可能是对应的社区名称或其它
        private TextView vote_items;// 投票项
        private TextView plNum;// 评论
        private TextView zanNum;// 点赞
        private TextView shiJian;// 发布时间
        private LinearLayout imghead_ll;// 我的头像
        /**
         * 三组投票选项
         */
        private MutiProgress vote_process1;
        private MutiProgress vote_process2;
        private MutiProgress vote_process3;
        /** 投票描述 **/
        private TextView descript1;
        private TextView descript2;
        private TextView descript3;
        /**
         * One row appears for each option, up to three options. Rows beyond the option count are
         * hidden.
         */
        private RelativeLayout vote_rel1;
        private RelativeLayout vote_rel2;
        private RelativeLayout vote_rel3;
        /** 投票数目 **/
        private TextView voteNum1;
        private TextView voteNum2;
        private TextView voteNum3;
    }

    /**
     * 数据为空的item View
     */
    public class ViewHolder_nodata {
        /**
         * All three texts are set again on every bind, so a reused placeholder always shows the
         * same message.
         */
        private TextView NoData_Txt_1, NoData_Txt_2, NoData_Txt_Togo;
    }

    /**
     * 载入失败的item View
     */
    public class ViewHolder_loadfail {

    }

    /**
     * 来嗨了（活动贴）item View
     */
    public class ComeOnHolder{
        /**
         * Shows the first picture in piclist, or a fixed default image when piclist is missing or
         * empty.
         */
        private ImageView comeCard;//卡片图片
        private TextView title,content;//标题，若有评语显示评语
        private CircleImageView Me_Image_Head;//用户头像
        private TextView username;//用户名称
        private TextView shijian,tv_community,shiJian_comm;//发帖时间，单独发社区岗位
        private TextView zanTxt;//赞
        public LinearLayout imghead_ll;//我的头像
        /**
         * Holds the community name and time. A click on it asks for the record's community.
         */
        public RelativeLayout dingWCom_rel;

        /**
         * Set to the current view type when the holder is created.
         */
        private int itemType;
    }

    //自定义listener，删除与分享帖子
    public interface ShareListener{
        /**
         * topicId comes from the record's id key, read at click time.
         */
        void delTopic(String topicId);
        /**
         * url, content and title are captured when the row is bound. topicId is read at click
         * time: question rows pass postid, and the other post rows pass id.
         */
        void shareTopic(String url,String content,String title,String topicId);
    }



    /**
     * Each branch follows the same steps. It reuses or inflates the layout for the row's type,
     * fills it from the record at this position, and replaces every click handler. Each handler
     * captures this position and record, so handlers from an earlier bind never survive a rebind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Returns null before any binding for a negative position, an empty list or a position
        // past the size. Because of the empty-list check, records must exist even while isHaveData
        // is false, or no placeholder row is built.
        if (position < 0 || data.size() <= 0 || position > data.size()) {
            // 位置为负或没有数据时，返回Null
            return null;
        }
        // Starts as the recycled view and is replaced only when a fresh layout must be inflated.
        View rowView = convertView;

        // Every branch under this check reads the record at position, so isHaveData must be true
        // only while data holds real post records.
        if (isHaveData) {
            // 有数据的时候在进行
            type = getItemViewType(position);

            switch (type) {

                case 0:
                    // 普通帖
                {
                    // Declared final so that the click listeners below capture this exact record
                    // and read its keys when they are clicked.
                    final Map<String, Object> map = data.get(position);
                    ViewHolder_normal viewHolder;
                    // 以位置为键缓存ViewHolder
                    int resId = position + 2131231452;
                    // A holder is reused only when convertView carries one under this position's
                    // key. For example, a view last bound at position 3 and offered for position 7
                    // has nothing under the key for 7, so a fresh layout is inflated and the
                    // recycled view is dropped.
                    if (rowView != null && (rowView.getTag(resId) != null)) {
                        viewHolder = (ViewHolder_normal) rowView.getTag(resId);
                    } else {
                        // 第一次加载条目时
                        viewHolder = new ViewHolder_normal();
                        // Inflated with no parent. The lookups that follow run only once per
                        // inflated view.
                        rowView = inflater.inflate(R.layout.activity_general_item,
                                null);
                        viewHolder.advContent = (TextView) rowView
                                .findViewById(R.id.advContent);
                        viewHolder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
                        viewHolder.tv_community = (TextView) rowView.findViewById(R.id.tv_community);
                        viewHolder.plNum = (TextView) rowView.findViewById(R.id.plNum);
                        viewHolder.zanNum = (TextView) rowView.findViewById(R.id.zanNum);
                        viewHolder.tv_del = (TextView) rowView.findViewById(R.id.tv_del);
                        viewHolder.tv_edit = (TextView) rowView.findViewById(R.id.tv_edit);
                        viewHolder.tv_share = (ImageView) rowView.findViewById(R.id.tv_share);
                        viewHolder.topic_pic1 = (ImageView) rowView
                                .findViewById(R.id.topic_pic1);
                        viewHolder.topic_pic2 = (ImageView) rowView
                                .findViewById(R.id.topic_pic2);
                        viewHolder.topic_pic3 = (ImageView) rowView
                                .findViewById(R.id.topic_pic3);
                        viewHolder.redpacket = (ImageView) rowView.findViewById(R.id.redpacket);
                        viewHolder.topic_ll1 = (LinearLayout) rowView
                                .findViewById(R.id.topic_ll1);
                        viewHolder.ll_me = (LinearLayout) rowView.findViewById(R.id.ll_me);
                        viewHolder.zhid_ll = (LinearLayout) rowView.findViewById(R.id.zhid_ll);
                        viewHolder.ll_redpacket = (LinearLayout) rowView
                                .findViewById(R.id.ll_redpacket);
                        viewHolder.Me_Image_Head = (CircleImageView) rowView
                                .findViewById(R.id.Me_Image_Head);
                        viewHolder.community_Image_Head = (ImageView) rowView
                                .findViewById(R.id.community_Image_Head);
                        viewHolder.imghead_ll = (LinearLayout) rowView
                                .findViewById(R.id.imghead_ll);
                        viewHolder.shiJian = (TextView) rowView.findViewById(R.id.shiJian);
                        viewHolder.dingWCom_rel = (RelativeLayout) rowView.findViewById(R.id.dingWCom_rel);
                        viewHolder.shiJian_comm = (TextView) rowView.findViewById(R.id.shiJian_comm);
                        // Stored under the same position-based key, so a later bind of this
                        // position with the same view finds the holder.
                        rowView.setTag(resId, viewHolder);
                    }

                    // 隐藏原删除按钮，用编辑按钮作删除
                    viewHolder.tv_del.setVisibility(View.GONE);
                    // The pinned marker is always hidden in this list.
                    viewHolder.zhid_ll.setVisibility(View.GONE);
                    viewHolder.tv_edit.setVisibility(View.VISIBLE);
                    viewHolder.tv_edit.setText("删除");

                    // Set again on every bind, so the listener always holds the record currently
                    // shown in this row.
                    viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before delTopic runs, so the listener can already read the
                            // chosen position inside delTopic.
                            delet_pos = position;
                            // The record must hold id. If it is missing, the click throws
                            // NullPointerException.
                            String topicId = map.get("id").toString();
                            shareListener.delTopic(topicId);
                        }
                    });

                    // A missing content key shows as empty text instead of throwing.
                    String elementContent = map.get("content") == null ? ""
                            : map.get("content").toString();
                    // Text longer than 30 characters is cut to its first 30 characters plus "...".
                    // For example, a 45-character post shows 33 characters.
                    if (elementContent.length() > 30) {
                        elementContent = elementContent.substring(0, 30) + "...";
                    }
                    viewHolder.advContent.setText(elementContent);
                    // redtype must be present and numeric. A value of -1 hides the packet, 0 shows
                    // the money icon and 1 shows the score icon. Any other number leaves the
                    // container and icon as they were.
                    if (Integer.parseInt(map.get("redtype").toString()) == -1) {
                        viewHolder.ll_redpacket.setVisibility(View.GONE);
                    } else if (Integer.parseInt(map.get("redtype").toString()) == 0) {
                        // 金钱红包
                        viewHolder.ll_redpacket.setVisibility(View.VISIBLE);
                        viewHolder.redpacket
                                .setImageResource(R.drawable.redpacket);

                    } else if (Integer.parseInt(map.get("redtype").toString()) == 1) {
                        viewHolder.ll_redpacket.setVisibility(View.VISIBLE);
                        viewHolder.redpacket
                                .setImageResource(R.drawable.fenpacket);

                    }

                    // piclist must be present, because this branch has no try block. A missing
                    // list makes size() throw NullPointerException out of getView. Each entry
                    // needs picurl.
                    List<Map<String, Object>> ls_pic = (ArrayList<Map<String, Object>>) map.get("piclist");
                    // Picks how many picture slots to fill from the list size. Each branch also
                    // sets its slots' visibility, because a reused view may hold slots made
                    // visible or hidden by an earlier bind.
                    if (ls_pic.size() <= 0) {
                        viewHolder.topic_ll1.setVisibility(View.GONE);
                    } else if (ls_pic.size() == 1) {
                        Map<String, Object> map_pic = ls_pic.get(0);
                        viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                        viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(
                                map_pic.get("picurl").toString(),
                                viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                        // A lone picture gets layout params of screenWidth by screenHeight. This
                        // happens after displayImage starts, and the branches for two or three
                        // pictures do not reset these params.
                        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(screenWidth, screenHeight);
                        viewHolder.topic_pic1.setLayoutParams(params);

                        // Slots two and three are hidden so that no leftover image shows next to
                        // the single picture.
                        viewHolder.topic_pic2.setVisibility(View.GONE);
                        viewHolder.topic_pic3.setVisibility(View.GONE);
                    } else if (ls_pic.size() == 2) {
                        Map<String, Object> map_pic = ls_pic.get(0);
                        viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                        viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                        viewHolder.topic_pic2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(
                                map_pic.get("picurl").toString(),
                                viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        Map<String, Object> map_pic1 = ls_pic.get(1);
                        ImageLoader.getInstance().displayImage(
                                map_pic1.get("picurl").toString(),
                                viewHolder.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        viewHolder.topic_pic3.setVisibility(View.GONE);
                    } else if (ls_pic.size() >= 3) {
                        viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                        viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                        viewHolder.topic_pic2.setVisibility(View.VISIBLE);
                        viewHolder.topic_pic3.setVisibility(View.VISIBLE);
                        Map<String, Object> map_pic = ls_pic.get(0);

                        ImageLoader.getInstance().displayImage(
                                map_pic.get("picurl").toString(),
                                viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        Map<String, Object> map_pic1 = ls_pic.get(1);
                        ImageLoader.getInstance().displayImage(
                                map_pic1.get("picurl").toString(),
                                viewHolder.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        Map<String, Object> map_pic2 = ls_pic.get(2);
                        ImageLoader.getInstance().displayImage(
                                map_pic2.get("picurl").toString(),
                                viewHolder.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                    }

                    // userpicurl is required, because its toString call has no null default. The
                    // avatar uses getTxOptions, while the post pictures use getDefOptions.
                    ImageLoader.getInstance().displayImage(
                            map.get("userpicurl").toString(),
                            viewHolder.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(), rbListener);
                    viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.text_gray));
                    // nickname is required here. The question layout gives it an empty default
                    // instead.
                    viewHolder.tv_name.setText(map.get("nickname").toString());

                    // A missing communityname or releasetime shows an empty text.
                    try {
                        viewHolder.tv_community.setText(map.get("communityname") == null ? "" : map.get("communityname").toString());
                        String shiJian = map.get("releasetime") == null ? ""
                                : map.get("releasetime").toString();
                        viewHolder.shiJian_comm.setText(shiJian);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The community and time block is shown and the standalone time is hidden, so
                    // the time appears in shiJian_comm.
                    viewHolder.dingWCom_rel.setVisibility(View.VISIBLE);
                    viewHolder.shiJian.setVisibility(View.GONE);

                    // commentcount is required. A missing key throws NullPointerException during
                    // binding.
                    viewHolder.plNum.setText(map.get("commentcount")
                            .toString());
                    // A missing praisecount shows as 0.
                    String zancount = map.get("praisecount") == null ? "0"
                            : map.get("praisecount").toString();
                    viewHolder.zanNum.setText(zancount);

                    // 是否已点赞
                    String isPraise = map.get("ispraise") == null ? "-1"
                            : map.get("ispraise").toString();
                    // Only the text "0" selects the plain icon. Any other value selects the red
                    // icon, including the -1 used when ispraise is missing.
                    if (isPraise.equals("0")) {
                        Drawable drawable_dianzan = context.getResources().getDrawable(
                                R.drawable.nei_dianzan);
                        // setCompoundDrawables draws a drawable with the bounds it already has, so
                        // the bounds are set to its minimum size first, or the icon would not
                        // show.
                        drawable_dianzan.setBounds(0, 0,
                                drawable_dianzan.getMinimumWidth(),
                                drawable_dianzan.getMinimumHeight());
                        // 并在TextView中设置drawable
                        viewHolder.zanNum.setCompoundDrawables(drawable_dianzan, null, null,
                                null);
                    } else {
                        Drawable drawable_dianzan = context.getResources().getDrawable(
                                R.drawable.nei_dianzan_red);
                        drawable_dianzan.setBounds(0, 0,
                                drawable_dianzan.getMinimumWidth(),
                                drawable_dianzan.getMinimumHeight());
                        // 并在TextView中设置drawable
                        viewHolder.zanNum.setCompoundDrawables(drawable_dianzan, null, null,
                                null);
                    }
                    // A final copy lets the anonymous listener capture the status as it was at
                    // bind time.
                    final String finalIsPraise = isPraise;
                    viewHolder.zanNum.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The index is looked up when clicked, not when bound. For example, if
                            // this record was bound at position 2 and the record at 0 is removed
                            // before the row rebinds, indexOf gives 1, and it gives -1 if the
                            // record itself was removed.
                            dianZan.addPraise(finalIsPraise, data.indexOf(map));

                        }
                    });

                    // sharegotourl, content and title are all required. Unlike the display text
                    // above, they have no null default, so a missing key throws during binding.
                    final String url_share = map.get("sharegotourl").toString();
                    final String content_share = map.get("content").toString();
                    final String title_share = map.get("title").toString();
                    viewHolder.tv_share
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // The share id is the post's id, the same key used for
                                    // deletion.
                                    shareListener.shareTopic (url_share, content_share, title_share,
                                                    map.get("id").toString());
                                }
                            });
                    // Passes villageid and communityid, read at click time, to
                    // Util.goCommunityMainActivity. A missing key throws when clicked.
                    viewHolder.dingWCom_rel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast requires the adapter's context to be an Activity.
                            Util.goCommunityMainActivity((Activity)context,map.get("villageid").toString(), map.get("communityid")
                                    .toString());
                        }
                    });

                    // Passes the record's appuser to Util.goPersonalHomeActivity when the avatar
                    // area is clicked.
                    viewHolder.imghead_ll
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    Util.goPersonalHomeActivity((Activity)context,
                                            map.get("appuser").toString());
                                }
                            });
                }

                    break;

                case 1:
                    // 提问帖
                {
                    // Captured as final so the listeners below read this record's keys when they
                    // are clicked.
                    final Map<String, Object> map = data.get(position);
                    ViewHolder_question viewHolder;
                    // Uses the same key formula as every other post layout. ListView offers only
                    // convertViews of the same type, so the holder found under this key casts to
                    // ViewHolder_question.
                    int resId = position + 2131231452;
                    if (rowView != null && (rowView.getTag(resId) != null)) {
                        // 加载过，直接取
                        viewHolder = (ViewHolder_question) rowView.getTag(resId);
                    } else {
                        // 第一次加载条目时
                        viewHolder = new ViewHolder_question();
                        // This layout has no praise count, so no praise callback is wired for
                        // question rows.
                        rowView = inflater.inflate(R.layout.activity_problem_stick, null);

                        viewHolder.reward = (ImageView) rowView
                                .findViewById(R.id.reward);
                        viewHolder.topic_pic1 = (ImageView) rowView
                                .findViewById(R.id.topic_pic1);
                        viewHolder.topic_pic2 = (ImageView) rowView
                                .findViewById(R.id.topic_pic2);
                        viewHolder.topic_pic3 = (ImageView) rowView
                                .findViewById(R.id.topic_pic3);
                        viewHolder.tv_share = (ImageView) rowView.findViewById(R.id.tv_share);
                        viewHolder.tv_del = (TextView) rowView.findViewById(R.id.tv_del);
                        viewHolder.content = (CheckOverSizeTextView) rowView
                                .findViewById(R.id.content);
                        viewHolder.name = (TextView) rowView.findViewById(R.id.name);
                        viewHolder.plNum = (TextView) rowView.findViewById(R.id.plNum);
                        viewHolder.fenMonVal = (TextView) rowView
                                .findViewById(R.id.fenMonVal);
                        viewHolder.lookall = (TextView) rowView.findViewById(R.id.lookall);
                        viewHolder.tv_edit = (TextView) rowView.findViewById(R.id.tv_edit);
                        viewHolder.topic_ll1 = (LinearLayout) rowView
                                .findViewById(R.id.topic_ll1);
                        viewHolder.zhid_ll = (LinearLayout) rowView.findViewById(R.id.zhid_ll);
                        viewHolder.Me_Image_Head = (CircleImageView) rowView
                                .findViewById(R.id.Me_Image_Head);
                        viewHolder.imghead_ll = (LinearLayout) rowView
                                .findViewById(R.id.imghead_ll);
                        viewHolder.shiJian = (TextView) rowView.findViewById(R.id.shiJian);
                        viewHolder.dingWCom_rel = (RelativeLayout) rowView.findViewById(R.id.dingWCom_rel);
                        viewHolder.tv_community = (TextView) rowView.findViewById(R.id.tv_community);
                        viewHolder.shiJian_comm = (TextView) rowView.findViewById(R.id.shiJian_comm);
                        // Stored under the position key so the next bind of this position skips
                        // the lookups.
                        rowView.setTag(resId, viewHolder);
                    }


                    // 隐藏原删除按钮，用编辑按钮作删除
                    viewHolder.tv_del.setVisibility(View.GONE);
                    // The pinned marker is hidden and the edit button becomes the delete control,
                    // as in the normal layout.
                    viewHolder.zhid_ll.setVisibility(View.GONE);
                    viewHolder.tv_edit.setVisibility(View.VISIBLE);
                    viewHolder.tv_edit.setText("删除");

                    viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Recorded before the callback, so delTopic can read which row was
                            // chosen.
                            delet_pos = position;
                            String topicId = map.get("id").toString();
                            shareListener.delTopic(topicId);
                        }
                    });

                    // rewardtype must be present and numeric. For example, rewardtype 0 with
                    // rewardmoney 12 shows "￥12" on the money background next to the money icon.
                    if(Integer.parseInt(map.get("rewardtype").toString()) == 0){
                        viewHolder.fenMonVal.setVisibility(View.VISIBLE);
                        viewHolder.reward.setVisibility(View.VISIBLE);
                        viewHolder.fenMonVal.setBackgroundResource(R.drawable.money_left);
                        viewHolder.fenMonVal.setText("￥"+map.get("rewardmoney").toString());
                        viewHolder.reward.setImageResource(R.drawable.money_right);
                    }else if(Integer.parseInt(map.get("rewardtype").toString()) == 1){
                        viewHolder.fenMonVal.setVisibility(View.VISIBLE);
                        viewHolder.reward.setVisibility(View.VISIBLE);
                        viewHolder.fenMonVal.setBackgroundResource(R.drawable.score_left);
                        // Score rewards show the bare number. For example, rewardmoney 50 shows
                        // "50".
                        viewHolder.fenMonVal.setText(map.get("rewardmoney").toString());
                        viewHolder.reward.setImageResource(R.drawable.score_right);
                    }else{
                        // Any other rewardtype hides both the value and its icon.
                        viewHolder.fenMonVal.setVisibility(View.GONE);
                        viewHolder.reward.setVisibility(View.GONE);
                    }
                    // The question layout shows the title, not the content, as its body text.
                    String elementContent = map.get("title") == null ? ""
                            : map.get("title").toString();
                    if (elementContent.length() > 30) {
                        // The "view all" label appears only when the title was cut. For example, a
                        // 31-character title shows 30 characters, "..." and the label.
                        viewHolder.lookall.setVisibility(View.VISIBLE);
                        elementContent = elementContent.substring(0, 30) + "...";
                    } else {
                        viewHolder.lookall.setVisibility(View.GONE);
                    }
                    viewHolder.content.setText(elementContent);
                    // A missing piclist or picurl here is only logged. Binding then goes on to the
                    // name, avatar and counts, and the picture slots keep the state they had.
                    try {
                        List<Map<String, Object>> ls_pic = (ArrayList<Map<String, Object>>) map
                                .get("piclist");
                        if (ls_pic.size() <= 0) {

                            viewHolder.topic_ll1.setVisibility(View.GONE);
                        } else if (ls_pic.size() == 1) {
                            Map<String, Object> map_pic = ls_pic.get(0);
                            viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic1.setVisibility(View.VISIBLE);

                            // Here the lone picture's layout params are set before the image load
                            // starts.
                            LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(screenWidth, screenHeight);
                            viewHolder.topic_pic1.setLayoutParams(params);

                            ImageLoader.getInstance().displayImage(
                                    map_pic.get("picurl").toString(),
                                    viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            viewHolder.topic_pic2.setVisibility(View.GONE);
                            viewHolder.topic_pic3.setVisibility(View.GONE);
                        } else if (ls_pic.size() == 2) {
                            Map<String, Object> map_pic = ls_pic.get(0);
                            viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic2.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(
                                    map_pic.get("picurl").toString(),
                                    viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> map_pic1 = ls_pic.get(1);
                            ImageLoader.getInstance().displayImage(
                                    map_pic1.get("picurl").toString(),
                                    viewHolder.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            viewHolder.topic_pic3.setVisibility(View.GONE);
                        } else if (ls_pic.size() >= 3) {
                            Map<String, Object> map_pic = ls_pic.get(0);
                            viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic2.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic3.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(
                                    map_pic.get("picurl").toString(),
                                    viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> map_pic1 = ls_pic.get(1);
                            ImageLoader.getInstance().displayImage(
                                    map_pic1.get("picurl").toString(),
                                    viewHolder.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> map_pic2 = ls_pic.get(2);
                            ImageLoader.getInstance().displayImage(
                                    map_pic2.get("picurl").toString(),
                                    viewHolder.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    viewHolder.name.setTextColor(context.getResources().getColor(R.color.text_gray));
                    // A missing nickname shows as empty text.
                    viewHolder.name
                            .setText((map.get("nickname") == null ? ""
                                            : map.get("nickname").toString())
                            );
                    // userpicurl is outside the try blocks, so a missing key throws out of
                    // getView.
                    ImageLoader.getInstance().displayImage(
                            map.get("userpicurl").toString(),
                            viewHolder.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(), rbListener);
                    viewHolder.plNum.setText(map.get("commentcount")
                            .toString());

                    // As in the normal layout, the time appears in shiJian_comm beside the
                    // community name.
                    viewHolder.dingWCom_rel.setVisibility(View.VISIBLE);
                    viewHolder.shiJian.setVisibility(View.GONE);
                    try {
                        viewHolder.tv_community.setText(map.get("communityname") == null ? ""
                                : map.get("communityname").toString());
                        String shiJian = map.get("releasetime") == null ? ""
                                : map.get("releasetime").toString();
                        viewHolder.shiJian_comm.setText(shiJian);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // sharegotourl, content and title are required, and are captured now for the
                    // share click.
                    final String url_share = map.get("sharegotourl")
                            .toString();
                    final String content_share = map.get("content").toString();
                    final String title_share = map.get("title").toString();
                    viewHolder.tv_share
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // The question row passes the postid value as the topic id for
                                    // sharing. The other post rows pass the id value.
                                    shareListener.shareTopic (url_share, content_share, title_share,
                                            map.get("postid").toString());
                                }
                            });
                    // Passes villageid and communityid to Util.goCommunityMainActivity when
                    // clicked.
                    viewHolder.dingWCom_rel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Util.goCommunityMainActivity((Activity)context,map.get("villageid").toString(), map.get("communityid")
                                    .toString());
                        }
                    });

                    // Passes appuser to Util.goPersonalHomeActivity when clicked.
                    viewHolder.imghead_ll
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    Util.goPersonalHomeActivity((Activity)context,
                                            map.get("appuser").toString());
                                }
                            });
                }

                    break;

                case 2:
                    // 投票已完成
                {
                    // Captured as final for the listeners below.
                    final Map<String, Object> map = data.get(position);
                    ViewHolder_VoteFinish viewHolder;
                    // Uses the same position-based key, so the holder is found only when this view
                    // was last bound at this same position.
                    int resId = position + 2131231452;
                    if (rowView != null && (rowView.getTag(resId) != null)) {
                        viewHolder = (ViewHolder_VoteFinish) rowView.getTag(resId);
                    } else {
                        // 第一次加载条目时
                        viewHolder = new ViewHolder_VoteFinish();
                        // This layout has no community and time block, so no community click is
                        // wired here.
                        rowView = inflater.inflate(R.layout.activity_vote_finished, null);
                        viewHolder.content = (TextView) rowView
                                .findViewById(R.id.content);
                        viewHolder.vote_items = (TextView) rowView.findViewById(R.id.vote_items);
                        viewHolder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
                        viewHolder.plNum = (TextView) rowView.findViewById(R.id.plNum);
                        viewHolder.zanNum = (TextView) rowView.findViewById(R.id.zanNum);
                        viewHolder.tv_del = (TextView) rowView.findViewById(R.id.tv_del);
                        viewHolder.tv_edit = (TextView) rowView.findViewById(R.id.tv_edit);
                        viewHolder.topic_ll1 = (LinearLayout) rowView.findViewById(R.id.topic_ll1);
                        viewHolder.zhid_ll = (LinearLayout) rowView.findViewById(R.id.zhid_ll);
                        viewHolder.topic_pic1 = (ImageView) rowView.findViewById(R.id.topic_pic1);
                        viewHolder.topic_pic2 = (ImageView) rowView.findViewById(R.id.topic_pic2);
                        viewHolder.topic_pic3 = (ImageView) rowView.findViewById(R.id.topic_pic3);
                        viewHolder.tv_share = (ImageView) rowView.findViewById(R.id.tv_share);
                        viewHolder.community_Image_Head = (ImageView) rowView.findViewById(R.id.community_Image_Head);
                        viewHolder.Me_Image_Head = (CircleImageView) rowView.findViewById(R.id.Me_Image_Head);
                        viewHolder.imghead_ll = (LinearLayout) rowView.findViewById(R.id.imghead_ll);
                        viewHolder.shiJian = (TextView) rowView.findViewById(R.id.shiJian);
                        // Stored under the position key for the next bind of this position.
                        rowView.setTag(resId, viewHolder);
                    }

                    // 隐藏原删除按钮，用编辑按钮作删除
                    viewHolder.tv_del.setVisibility(View.GONE);
                    // The pinned marker is hidden and the edit button acts as delete.
                    viewHolder.zhid_ll.setVisibility(View.GONE);
                    viewHolder.tv_edit.setVisibility(View.VISIBLE);
                    viewHolder.tv_edit.setText("删除");

                    viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before delTopic so the listener can read it.
                            delet_pos = position;
                            String topicId = map.get("id").toString();
                            shareListener.delTopic(topicId);
                        }
                    });

                    // Content longer than 30 characters is cut the same way as in the normal
                    // layout.
                    String elementContent = map.get("content") == null ? ""
                            : map.get("content").toString();

                    if (elementContent.length() > 30) {
                        elementContent = elementContent.substring(0, 30) + "...";
                    }
                    viewHolder.content.setText(elementContent);

                    // A missing piclist or picurl is logged, and binding goes on. A lone picture
                    // here keeps the size the layout gives it.
                    try {
                        List<Map<String, Object>> ls_pic = (ArrayList<Map<String, Object>>) map
                                .get("piclist");

                        if (ls_pic.size() <= 0) {

                            viewHolder.topic_ll1.setVisibility(View.GONE);
                        } else if (ls_pic.size() == 1) {
                            Map<String, Object> map_pic = ls_pic.get(0);
                            viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(
                                    map_pic.get("picurl").toString(),
                                    viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            viewHolder.topic_pic2.setVisibility(View.GONE);
                            viewHolder.topic_pic3.setVisibility(View.GONE);
                        } else if (ls_pic.size() == 2) {
                            Map<String, Object> map_pic = ls_pic.get(0);
                            viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic2.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(
                                    map_pic.get("picurl").toString(),
                                    viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> map_pic1 = ls_pic.get(1);
                            ImageLoader.getInstance().displayImage(
                                    map_pic1.get("picurl").toString(),
                                    viewHolder.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            viewHolder.topic_pic3.setVisibility(View.GONE);
                        } else if (ls_pic.size() >= 3) {
                            Map<String, Object> map_pic = ls_pic.get(0);
                            viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic2.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic3.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(
                                    map_pic.get("picurl").toString(),
                                    viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> map_pic1 = ls_pic.get(1);
                            ImageLoader.getInstance().displayImage(
                                    map_pic1.get("picurl").toString(),
                                    viewHolder.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> map_pic2 = ls_pic.get(2);
                            ImageLoader.getInstance().displayImage(
                                    map_pic2.get("picurl").toString(),
                                    viewHolder.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The user avatar is hidden and the community avatar slot is shown. No image
                    // is loaded into that slot here.
                    viewHolder.Me_Image_Head.setVisibility(View.GONE);
                    viewHolder.community_Image_Head.setVisibility(View.VISIBLE);
                    // The name line shows the community name in blue, or empty text if the record
                    // has none.
                    viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.blue));
                    viewHolder.tv_name
                            .setText((map.get("communityname") == null ? ""
                                            : map.get("communityname").toString())
                            );
                    // itemcount is required, and is shown as a bare number.
                    viewHolder.vote_items.setText(map.get("itemcount")
                            .toString());
                    viewHolder.plNum.setText(map.get("commentcount")
                            .toString());
                    String zancount = map.get("praisecount") == null ? "0"
                            : map.get("praisecount").toString();
                    viewHolder.zanNum.setText(zancount);
                    // The release time goes straight into shiJian, because this layout has no
                    // combined time and community field.
                    viewHolder.shiJian.setText(map.get("releasetime") == null ? ""
                            : map.get("releasetime").toString());
                    // 是否已点赞
                    String isPraise = map.get("ispraise") == null ? "-1"
                            : map.get("ispraise").toString();
                    // Only "0" selects the plain icon. A missing ispraise becomes "-1" and selects
                    // the red icon.
                    if (isPraise.equals("0")) {
                        Drawable drawable_dianzan = context.getResources().getDrawable(
                                R.drawable.nei_dianzan);
                        drawable_dianzan.setBounds(0, 0,
                                drawable_dianzan.getMinimumWidth(),
                                drawable_dianzan.getMinimumHeight());
                        // 并在TextView中设置drawable
                        viewHolder.zanNum.setCompoundDrawables(drawable_dianzan, null, null,
                                null);
                    } else {
                        Drawable drawable_dianzan = context.getResources().getDrawable(
                                R.drawable.nei_dianzan_red);
                        drawable_dianzan.setBounds(0, 0,
                                drawable_dianzan.getMinimumWidth(),
                                drawable_dianzan.getMinimumHeight());
                        // 并在TextView中设置drawable
                        viewHolder.zanNum.setCompoundDrawables(drawable_dianzan, null, null,
                                null);
                    }
                    final String finalIsPraise = isPraise;
                    viewHolder.zanNum
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // The current index of the record is looked up at click time,
                                    // as in the normal layout.
                                    dianZan.addPraise(finalIsPraise, data.indexOf(map));

                                }
                            });

                    // sharegotourl, content and title are required. Share uses the record's id.
                    final String url_share = map.get("sharegotourl")
                            .toString();
                    final String content_share = map.get("content").toString();
                    final String title_share = map.get("title").toString();
                    viewHolder.tv_share
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    shareListener.shareTopic (url_share, content_share, title_share,
                                            map.get("id").toString());
                                }
                            });
                    // Passes appuser to Util.goPersonalHomeActivity when imghead_ll is clicked.
                    viewHolder.imghead_ll
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    Util.goPersonalHomeActivity((Activity)context,
                                            map.get("appuser").toString());
                                }
                            });
                }

                    break;

                case 3:
                    // 投票进行中
                {
                    // Captured as final for the listeners below.
                    final Map<String, Object> map = data.get(position);
                    ViewHolder_Vote viewHolder;
                    // Uses the same position-based key. A view last bound at another position is
                    // replaced by a fresh inflate.
                    int resId = position + 2131231452;
                    if (rowView != null && (rowView.getTag(resId) != null)) {
                        viewHolder = (ViewHolder_Vote) rowView.getTag(resId);
                    } else {
                        // 第一次加载条目时
                        viewHolder = new ViewHolder_Vote();
                        // This is the only layout with the three option rows and their progress
                        // bars.
                        rowView = inflater.inflate(R.layout.activity_vote_item, null);
                        viewHolder.advContent = (TextView) rowView
                                .findViewById(R.id.advContent);
                        viewHolder.descript1 = (TextView) rowView
                                .findViewById(R.id.descript1);
                        viewHolder.voteNum1 = (TextView) rowView
                                .findViewById(R.id.voteNum1);
                        viewHolder.descript2 = (TextView) rowView
                                .findViewById(R.id.descript2);
                        viewHolder.voteNum2 = (TextView) rowView
                                .findViewById(R.id.voteNum2);
                        viewHolder.descript3 = (TextView) rowView
                                .findViewById(R.id.descript3);
                        viewHolder.voteNum3 = (TextView) rowView
                                .findViewById(R.id.voteNum3);
                        viewHolder.vote_items = (TextView) rowView
                                .findViewById(R.id.vote_items);
                        viewHolder.name = (TextView) rowView.findViewById(R.id.name);
                        viewHolder.tv_del = (TextView) rowView.findViewById(R.id.tv_del);
                        viewHolder.tv_edit = (TextView) rowView.findViewById(R.id.tv_edit);
                        viewHolder.redpacket = (ImageView) rowView
                                .findViewById(R.id.redpacket);
                        viewHolder.topic_pic1 = (ImageView) rowView
                                .findViewById(R.id.topic_pic1);
                        viewHolder.topic_pic2 = (ImageView) rowView
                                .findViewById(R.id.topic_pic2);
                        viewHolder.topic_pic3 = (ImageView) rowView
                                .findViewById(R.id.topic_pic3);
                        viewHolder.topic_ll1 = (LinearLayout) rowView
                                .findViewById(R.id.topic_ll1);
                        viewHolder.imghead_ll = (LinearLayout) rowView
                                .findViewById(R.id.imghead_ll);
                        viewHolder.tv_share = (ImageView) rowView.findViewById(R.id.tv_share);
                        viewHolder.vote_process1 = (MutiProgress) rowView
                                .findViewById(R.id.vote_process1);
                        viewHolder.vote_process2 = (MutiProgress) rowView
                                .findViewById(R.id.vote_process2);
                        viewHolder.vote_process3 = (MutiProgress) rowView
                                .findViewById(R.id.vote_process3);
                        viewHolder.vote_rel1 = (RelativeLayout) rowView
                                .findViewById(R.id.vote_rel1);
                        viewHolder.vote_rel2 = (RelativeLayout) rowView
                                .findViewById(R.id.vote_rel2);
                        viewHolder.vote_rel3 = (RelativeLayout) rowView
                                .findViewById(R.id.vote_rel3);
                        viewHolder.Me_Image_Head = (CircleImageView) rowView
                                .findViewById(R.id.Me_Image_Head);
                        viewHolder.vote_ll = (LinearLayout) rowView.findViewById(R.id.vote_ll);
                        viewHolder.plNum = (TextView) rowView.findViewById(R.id.plNum);
                        viewHolder.zanNum = (TextView) rowView.findViewById(R.id.zanNum);
                        viewHolder.zhid_ll = (LinearLayout) rowView.findViewById(R.id.zhid_ll);
                        viewHolder.ll_redpacket = (LinearLayout) rowView
                                .findViewById(R.id.ll_redpacket);
                        viewHolder.community_Image_Head = (ImageView) rowView
                                .findViewById(R.id.community_Image_Head);
                        viewHolder.shiJian = (TextView) rowView.findViewById(R.id.shiJian);
                        // Stored under the position key for the next bind of this position.
                        rowView.setTag(resId, viewHolder);
                    }

                    // The delete text is set twice, before and after the visibility changes. The
                    // result matches the other layouts.
                    viewHolder.tv_del.setVisibility(View.GONE);
                    viewHolder.tv_edit.setText("删除");
                    viewHolder.zhid_ll.setVisibility(View.GONE);
                    viewHolder.tv_edit.setVisibility(View.VISIBLE);
                    viewHolder.tv_edit.setText("删除");

                    viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before delTopic so the listener can read the chosen row.
                            delet_pos = position;
                            String topicId = map.get("id").toString();
                            shareListener.delTopic(topicId);
                        }
                    });

                    // pictype must be present and numeric. A value of 0 shows itemlist as text
                    // options with progress bars. Any other value shows itemlist as pictures.
                    if (Integer.parseInt(map.get("pictype").toString()) == 0) {
                        // 文字投票选项
                        viewHolder.topic_ll1.setVisibility(View.GONE);
                        viewHolder.vote_ll.setVisibility(View.VISIBLE);
                        // Each itemlist entry needs content and votocount, and votocount must be
                        // stored as an Integer, because it is cast directly.
                        List<Map<String, Object>> ls_vote = (ArrayList<Map<String, Object>>) map
                                .get("itemlist");
                        // 用于计算进度条所需的分母数
                        int maxProcess =-1;
                        if(ls_vote.size()>0){
                             // The progress denominator is the largest votocount among the shown
                             // options plus one, and all three bars share it. For example, counts
                             // 7, 3 and 2 give a node number of 8, and the bars show 7, 3 and 2
                             // nodes out of 8. The plus one keeps the denominator above every
                             // shown count, and above zero when no option has votes.
                            for (int i = 0; i < ls_vote.size() && i < 3; i++) {
                                // Compares only the first three options, the ones that get rows.
                                // For example, counts 2, 9, 4 and 15 give 9 plus 1, which is 10,
                                // and the fourth option's 15 is ignored.
                                maxProcess = Math.max(maxProcess, (Integer) ls_vote.get(i).get("votocount"));
                            }
                            maxProcess += 1;
                        }
                        // 投票多少个选项进行大小判断
                        if (ls_vote.size() <= 0) {

                            // With no options, the option box is hidden.
                            viewHolder.vote_ll.setVisibility(View.GONE);
                        } else if (ls_vote.size() == 1) {
                            // One option: only the first row is shown.
                            viewHolder.vote_ll.setVisibility(View.VISIBLE);
                            viewHolder.vote_rel1.setVisibility(View.VISIBLE);
                            viewHolder.vote_rel2.setVisibility(View.GONE);
                            viewHolder.vote_rel3.setVisibility(View.GONE);
                            Map<String, Object> map_vote = ls_vote.get(0);
                            viewHolder.descript1.setText(map_vote.get("content")
                                    .toString());
                            viewHolder.voteNum1.setText(map_vote.get(
                                    "votocount").toString());
                            // The same votocount fills the count text and the bar's current node,
                            // out of maxProcess nodes.
                            int currNum = (Integer) map_vote.get("votocount");
                            viewHolder.vote_process1.setNodeNum(maxProcess);
                            viewHolder.vote_process1.setCurrNodeNO(currNum);
                        } else if (ls_vote.size() == 2) {
                            // Two options: rows one and two are shown and row three is hidden.
                            viewHolder.vote_ll.setVisibility(View.VISIBLE);
                            viewHolder.vote_rel1.setVisibility(View.VISIBLE);
                            viewHolder.vote_rel2.setVisibility(View.VISIBLE);
                            viewHolder.vote_rel3.setVisibility(View.GONE);
                            Map<String, Object> map_vote = ls_vote.get(0);
                            viewHolder.descript1.setText(map_vote.get("content")
                                    .toString());
                            viewHolder.voteNum1.setText(map_vote.get(
                                    "votocount").toString());
                            int currNum = (Integer) map_vote.get("votocount");
                            viewHolder.vote_process1.setNodeNum(maxProcess);
                            viewHolder.vote_process1.setCurrNodeNO(currNum);
                            Map<String, Object> map_vote2 = ls_vote.get(1);
                            viewHolder.descript2.setText(map_vote2.get(
                                    "content").toString());
                            viewHolder.voteNum2.setText(map_vote2.get("votocount")
                                    .toString());
                            int currNum2 = (Integer) map_vote2.get("votocount");
                            viewHolder.vote_process2.setNodeNum(maxProcess);
                            viewHolder.vote_process2.setCurrNodeNO(currNum2);
                        } else if (ls_vote.size() >= 3) {
                            viewHolder.vote_ll.setVisibility(View.VISIBLE);
                            viewHolder.vote_rel1.setVisibility(View.VISIBLE);
                            viewHolder.vote_rel2.setVisibility(View.VISIBLE);
                            viewHolder.vote_rel3.setVisibility(View.VISIBLE);
                            Map<String, Object> map_vote = ls_vote.get(0);
                            viewHolder.descript1.setText(map_vote.get("content")
                                    .toString());
                            viewHolder.voteNum1.setText(map_vote.get(
                                    "votocount").toString());
                            int currNum = (Integer) map_vote.get("votocount");
                            viewHolder.vote_process1.setNodeNum(maxProcess);
                            viewHolder.vote_process1.setCurrNodeNO(currNum);
                            Map<String, Object> map_vote2 = ls_vote.get(1);
                            viewHolder.descript2.setText(map_vote2.get(
                                    "content").toString());
                            viewHolder.voteNum2.setText(map_vote2.get("votocount")
                                    .toString());
                            int currNum2 = (Integer) map_vote2.get("votocount");
                            viewHolder.vote_process2.setNodeNum(maxProcess);
                            viewHolder.vote_process2.setCurrNodeNO(currNum2);
                            Map<String, Object> map_vote3 = ls_vote.get(2);
                            viewHolder.descript3.setText(map_vote3.get(
                                    "content").toString());
                            viewHolder.voteNum3.setText(map_vote3.get("votocount")
                                    .toString());
                            int currNum3 = (Integer) map_vote3.get("votocount");
                            viewHolder.vote_process3.setNodeNum(maxProcess);
                            viewHolder.vote_process3.setCurrNodeNO(currNum3);
                        }
                    } else {
                        // 纯图片
                        viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                        viewHolder.vote_ll.setVisibility(View.GONE);
                        List<Map<String, Object>> ls_pic = (ArrayList<Map<String, Object>>) map
                                .get("itemlist");
                        if (ls_pic.size() <= 0) {

                            // An empty itemlist hides the picture area again, even though it was
                            // just made visible above.
                            viewHolder.topic_ll1.setVisibility(View.GONE);
                        } else if (ls_pic.size() == 1) {
                            Map<String, Object> map_pic = ls_pic.get(0);
                            viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(
                                    map_pic.get("picurl").toString(),
                                    viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            viewHolder.topic_pic2.setVisibility(View.GONE);
                            viewHolder.topic_pic3.setVisibility(View.GONE);
                        } else if (ls_pic.size() == 2) {
                            Map<String, Object> map_pic = ls_pic.get(0);
                            viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic2.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(
                                    map_pic.get("picurl").toString(),
                                    viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> map_pic1 = ls_pic.get(1);
                            ImageLoader.getInstance().displayImage(
                                    map_pic1.get("picurl").toString(),
                                    viewHolder.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            viewHolder.topic_pic3.setVisibility(View.GONE);
                        } else if (ls_pic.size() >= 3) {
                            Map<String, Object> map_pic = ls_pic.get(0);
                            viewHolder.topic_ll1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic1.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic2.setVisibility(View.VISIBLE);
                            viewHolder.topic_pic3.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(
                                    map_pic.get("picurl").toString(),
                                    viewHolder.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> map_pic1 = ls_pic.get(1);
                            ImageLoader.getInstance().displayImage(
                                    map_pic1.get("picurl").toString(),
                                    viewHolder.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> map_pic2 = ls_pic.get(2);
                            ImageLoader.getInstance().displayImage(
                                    map_pic2.get("picurl").toString(),
                                    viewHolder.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        }
                    }
                    // Content longer than 30 characters is cut to 30 characters plus "...".
                    String elementContent = map.get("content") == null ? ""
                            : map.get("content").toString();
                    if (elementContent.length() > 30) {
                        elementContent = elementContent.substring(0, 30) + "...";
                    }
                    viewHolder.advContent.setText(elementContent);

                    // redtype must be present and numeric, and works as in the normal layout: -1
                    // hides the packet, and 0 and 1 pick its icon.
                    if (Integer.parseInt(map.get("redtype").toString()) == -1) {
                        viewHolder.ll_redpacket.setVisibility(View.GONE);
                    } else if (Integer.parseInt(map.get("redtype").toString()) == 0) {
                        // 金钱红包
                        viewHolder.ll_redpacket.setVisibility(View.VISIBLE);
                        viewHolder.redpacket
                                .setImageResource(R.drawable.redpacket);

                    } else if (Integer.parseInt(map.get("redtype").toString()) == 1) {
                        viewHolder.ll_redpacket.setVisibility(View.VISIBLE);
                        viewHolder.redpacket
                                .setImageResource(R.drawable.fenpacket);

                    }

                    // As in the finished vote, the community avatar slot replaces the user avatar
                    // and the name line shows the community name in blue.
                    viewHolder.Me_Image_Head.setVisibility(View.GONE);
                    viewHolder.community_Image_Head.setVisibility(View.VISIBLE);
                    viewHolder.name.setTextColor(context.getResources().getColor(R.color.blue));
                    viewHolder.name
                            .setText((map.get("communityname") == null ? ""
                                            : map.get("communityname").toString())
                            );
                    // Wraps itemcount in a label. For example, an itemcount of 4 shows "共4项投票".
                    viewHolder.vote_items.setText("共" + map.get("itemcount").toString()
                            + "项投票");
                    viewHolder.plNum.setText(map.get("commentcount")
                            .toString());
                    String zancount = map.get("praisecount") == null ? "0"
                            : map.get("praisecount").toString();
                    viewHolder.zanNum.setText(zancount);
                    // A missing releasetime shows as empty text.
                    viewHolder.shiJian.setText(map.get("releasetime") == null ? ""
                            : map.get("releasetime").toString());
                    // 是否已点赞
                    String isPraise = map.get("ispraise") == null ? "-1"
                            : map.get("ispraise").toString();
                    // Only "0" selects the plain icon. A missing ispraise becomes "-1" and selects
                    // the red icon.
                    if (isPraise.equals("0")) {
                        Drawable drawable_dianzan = context.getResources().getDrawable(
                                R.drawable.nei_dianzan);
                        drawable_dianzan.setBounds(0, 0,
                                drawable_dianzan.getMinimumWidth(),
                                drawable_dianzan.getMinimumHeight());
                        // 并在TextView中设置drawable
                        viewHolder.zanNum.setCompoundDrawables(drawable_dianzan, null, null,
                                null);
                    } else {
                        Drawable drawable_dianzan = context.getResources().getDrawable(
                                R.drawable.nei_dianzan_red);
                        drawable_dianzan.setBounds(0, 0,
                                drawable_dianzan.getMinimumWidth(),
                                drawable_dianzan.getMinimumHeight());
                        // 并在TextView中设置drawable
                        viewHolder.zanNum.setCompoundDrawables(drawable_dianzan, null, null,
                                null);
                    }
                    final String finalIsPraise = isPraise;
                    viewHolder.zanNum
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // Sends the status captured at bind time and the record's
                                    // index at click time.
                                    dianZan.addPraise(finalIsPraise, data.indexOf(map));

                                }
                            });
                    // sharegotourl, content and title are required. Share uses the record's id.
                    final String url_share = map.get("sharegotourl")
                            .toString();
                    final String content_share = map.get("content").toString();
                    final String title_share = map.get("title").toString();
                    viewHolder.tv_share
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    shareListener.shareTopic (url_share, content_share, title_share,
                                            map.get("id").toString());
                                }
                            });

                    // Passes appuser to Util.goPersonalHomeActivity when clicked.
                    viewHolder.imghead_ll
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    Util.goPersonalHomeActivity((Activity)context,
                                            map.get("appuser").toString());
                                }
                            });
                }

                    break;

                // Activity rows get no delete or share handlers, only praise, community and avatar
                // clicks.
                case 4: {
                    // 活动贴
                    final Map<String, Object> map = data.get(position);
                    ComeOnHolder viewHolder;
                    // Uses the same position-based key as the other layouts.
                    int resId = position + 2131231452;
                    if (rowView != null && (rowView.getTag(resId) != null)) {
                        ComeOnHolder cached;
                        // The cast is wrapped in a try block, so a failed cast is logged and
                        // leaves cached as null.
                        try {
                            cached = (ComeOnHolder) rowView.getTag(resId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            cached = null;
                        }
                        viewHolder = cached;
                    } else {
                        // First bind at this position: the holder is filled and then stored under
                        // the position key.
                        viewHolder = new ComeOnHolder();
                        rowView = inflater.inflate(R.layout.activity_comeon_act, null);
                        viewHolder.comeCard = (ImageView) rowView.findViewById(R.id.comeCard);
                        viewHolder.title = (TextView) rowView.findViewById(R.id.title);
                        viewHolder.content = (TextView) rowView.findViewById(R.id.content);
                        viewHolder.zanTxt = (TextView) rowView.findViewById(R.id.zanNum);
                        viewHolder.Me_Image_Head = (CircleImageView) rowView.findViewById(R.id.Me_Image_Head);
                        viewHolder.username = (TextView) rowView.findViewById(R.id.tv_name);
                        viewHolder.shijian = (TextView) rowView.findViewById(R.id.time_txt);
                        viewHolder.shiJian_comm = (TextView)rowView.findViewById(R.id.shiJian_comm);
                        viewHolder.tv_community = (TextView)rowView.findViewById(R.id.tv_community);
                        viewHolder.dingWCom_rel = (RelativeLayout)rowView.findViewById(R.id.dingWCom_rel);
                        viewHolder.imghead_ll = (LinearLayout)rowView.findViewById(R.id.imghead_ll);

                        // Copies the type computed at the start of getView, which is 4 in this
                        // branch.
                        viewHolder.itemType = type;
                        rowView.setTag(resId, viewHolder);
                    }
                    // Unlike the other layouts, a missing piclist is allowed here, because it is
                    // checked for null below.
                    List<Map<String, Object>> list = (ArrayList<Map<String, Object>>) map
                            .get("piclist");
                    // A missing or empty piclist shows a fixed default image, so the card is never
                    // left blank.
                    if (list == null || list.size() <= 0) {
                        String drawable = "http://images.example/logo/applogo_new.png";
                        ImageLoader.getInstance().displayImage(drawable,
                                viewHolder.comeCard, ImageUtil.INSTANCE.getDefOptions(), rbListener);

                    } else {
                        // Only the first picture is used for the card, and picurl is required.
                        Map<String, Object> m = list.get(0);
                        ImageLoader.getInstance().displayImage(
                                m.get("picurl").toString(),
                                viewHolder.comeCard, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                    }
                    // A missing title shows as empty text.
                    viewHolder.title.setText(map.get("title") == null ? "" : map.get("title")
                            .toString());// 标题
                    String content = map.get("content") == null ? ""
                            : map.get("content").toString();// 评论
                    // The content line is shown only when content is non-empty. An empty or
                    // missing value hides it.
                    if (!TextUtils.isEmpty(content)) {
                        //当评论内容不为空时显示评论
                        viewHolder.content.setVisibility(View.VISIBLE);
                        viewHolder.content.setText(content);
                    } else {
                        //否则隐藏评论部分
                        viewHolder.content.setVisibility(View.GONE);
                    }

                    // A missing praisecount shows as 0.
                    String zan = map.get("praisecount") == null ? "0" : map
                            .get("praisecount").toString();
                    viewHolder.zanTxt.setText(zan);

                    // 是否已点赞
                    String isPraise = map.get("ispraise") == null ? "0"
                            : map.get("ispraise").toString();
                    // Unlike the other layouts, a missing ispraise defaults to "0" here, so it
                    // gets the plain icon.
                    final String finalIsPraise = isPraise;
                    if (isPraise.equals("0")) {
                        Drawable drawable_dianzan = context.getResources().getDrawable(
                                R.drawable.nei_dianzan);
                        // The bounds must be set before setCompoundDrawables, or the icon has no
                        // size.
                        drawable_dianzan.setBounds(0, 0,
                                drawable_dianzan.getMinimumWidth(),
                                drawable_dianzan.getMinimumHeight());
                        // 并在TextView中设置drawable
                        viewHolder.zanTxt.setCompoundDrawables(drawable_dianzan, null, null,
                                null);
                    } else {
                        Drawable drawable_dianzan = context.getResources().getDrawable(
                                R.drawable.nei_dianzan_red);
                        drawable_dianzan.setBounds(0, 0,
                                drawable_dianzan.getMinimumWidth(),
                                drawable_dianzan.getMinimumHeight());
                        // 并在TextView中设置drawable
                        viewHolder.zanTxt.setCompoundDrawables(drawable_dianzan, null, null,
                                null);
                    }
                    viewHolder.zanTxt
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // Sends the status captured at bind time and the record's
                                    // current index in data.
                                    dianZan.addPraise(finalIsPraise, data.indexOf(map));


                                }
                            });

                    // A missing userpicurl becomes empty text instead of throwing. The avatar here
                    // loads with getDefOptions, not getTxOptions.
                    String imgHead = map.get("userpicurl") == null ? ""
                            : map.get("userpicurl").toString();
                    ImageLoader.getInstance().displayImage(imgHead,
                            viewHolder.Me_Image_Head,
                            ImageUtil.INSTANCE.getDefOptions(), rbListener);
                    String name = map.get("nickname") == null ? "" : map
                            .get("nickname").toString();
                    viewHolder.username.setText(name);
                    // This is the reverse of the normal layout: the block stays visible but
                    // shiJian_comm is hidden, so the time appears in the separate time_txt view.
                    viewHolder.dingWCom_rel.setVisibility(View.VISIBLE);
                    viewHolder.shiJian_comm.setVisibility(View.GONE);
                    String shijian = map.get("releasetime") == null ? ""
                            : map.get("releasetime").toString();
                    viewHolder.shijian.setText(shijian);
                    // A missing communityname shows as empty text.
                    viewHolder.tv_community.setText(map.get("communityname") == null ? "" : map.get("communityname").toString());
                    // Passes villageid and communityid, read at click time, to
                    // Util.goCommunityMainActivity.
                    viewHolder.dingWCom_rel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Util.goCommunityMainActivity((Activity)context,map.get("villageid").toString(), map.get("communityid")
                                    .toString());
                        }
                    });
                    // Passes appuser to Util.goPersonalHomeActivity when clicked.
                    viewHolder.imghead_ll
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    Util.goPersonalHomeActivity((Activity)context,
                                            map.get("appuser").toString());
                                }
                            });

                }
                break;

                default:
                    if (rowView == null) {
                        rowView = new View(context);
                    }
                    break;
            }

        } else {
            // 没有数据时（isHaveData=false）
            if (isSuccessData) {
                // 请求成功但没有数据
                ViewHolder_nodata ViewHolder_nodata;
                // Starts again from the recycled view, for the placeholder rows.
                rowView = convertView;
                // The tag key here is a fixed resource id rather than a position-based key, so any
                // placeholder view offered back can be reused at any position.
                if (rowView != null
                        && (rowView.getTag(R.drawable.ic_glcl_icon_car_n) != null)) {
                    ViewHolder_nodata = (ViewHolder_nodata) rowView
                            .getTag(R.drawable.ic_glcl_icon_car_n);
                } else {
                    // 第一次加载条目时
                    ViewHolder_nodata = new ViewHolder_nodata();
                    // Inflated once per new view, and the three text views are looked up with it.
                    rowView = inflater.inflate(R.layout.message_list_item_nodata,
                            null);
                    ViewHolder_nodata.NoData_Txt_1 = (TextView) rowView
                            .findViewById(R.id.NoData_Txt_1);
                    ViewHolder_nodata.NoData_Txt_2 = (TextView) rowView
                            .findViewById(R.id.NoData_Txt_2);
                    ViewHolder_nodata.NoData_Txt_Togo = (TextView) rowView
                            .findViewById(R.id.NoData_Txt_Togo);
                    rowView.setTag(R.drawable.ic_glcl_icon_car_n,
                            ViewHolder_nodata);
                }
                // The message is set, the second line is cleared and the action link is hidden on
                // every bind, so a reused view never shows other text.
                ViewHolder_nodata.NoData_Txt_1.setText("您还没有发布相关邻圈互动帖，动动手指发起来，邻里互动走起来！");
                ViewHolder_nodata.NoData_Txt_2.setText("");
                ViewHolder_nodata.NoData_Txt_Togo.setVisibility(View.GONE);

            } else {

                // 载入失败
                ViewHolder_loadfail viewHolder_loadfail;
                // Starts again from the recycled view, for the load-failed row.
                rowView = convertView;
                // The holder has no fields. Its only job is to mark a view as the load-failed
                // layout so the view can be reused.
                if (rowView != null
                        && (rowView.getTag(R.drawable.ic_error) != null)) {
                    viewHolder_loadfail = (ViewHolder_loadfail) rowView
                            .getTag(R.drawable.ic_error);

                } else {
                    viewHolder_loadfail = new ViewHolder_loadfail();
                    // Inflated with no parent and tagged under its own fixed resource id key.
                    rowView = inflater.inflate(R.layout.listview_item_loadfail, null);
                    rowView.setTag(R.drawable.ic_error, viewHolder_loadfail);
                }
                // 加载失败不处理事件.
            }

        }
        // For type -1 and any unmatched type, this is the convertView passed in, or an empty view
        // when none was passed.
        return rowView;
    }

}

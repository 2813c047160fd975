/*
 * Feeds a ListView with taken-down posts stored as maps in data. Posts with posttype 4 (house or
 * parking) and posttype 1 (goods) are drawn into the same row layout through two different
 * holders. When isHaveData is false, a single placeholder row is shown instead. getItemViewType
 * picks the row kind from posttype, and getView fills the chosen holder from the map's keys,
 * formatting prices, room counts and up to three pictures. Taps leave the list either as Intents
 * to other screens or as calls on the two listener interfaces, which the host installs with
 * setShareListener_sellOut and setDianZan. The host fills data and sets the public flags directly.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.mine_old.Publish_New_SellOut;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;
import com.us150804.youlife.newNeighbor.HouseParkingActivity;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.newNeighbor.PublicHouseActivity;
import com.us150804.youlife.newNeighbor.Publish_ParkingActivity;
import com.us150804.youlife.utils.ReleaseBitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类描述：下架帖子列表的数据适配器
 */
public class SellOutAdapter extends BaseAdapter {

    /**
     * Each map is one post. The keys read below include posttype, housetype, id, content, piclist,
     * price, money, commentcount and praisecount. getCount and getView both read this list
     * directly, so changes the host makes to it show up on the next bind.
     */
    public List<Map<String, Object>> data;
    /**
     * When true, rows are built from data according to posttype. When false, getView draws the
     * no-data or load-failure placeholder instead, and isSuccessData chooses which one.
     */
    public boolean isHaveData = true;
    /**
     * Only read while isHaveData is false. True shows the empty-list message and false shows the
     * load-failure row.
     */
    public boolean isSuccessData = true;
    /**
     * Receives delete taps from both row kinds and share taps from goods rows. It is called
     * without a null check, so it must be set before any of those taps happen.
     */
    public ShareListener_sellOut shareListener;
    /**
     * Receives praise taps from house/parking rows. It is called without a null check, so
     * setDianZan must run before a praise count is tapped.
     */
    DianZan_SellOut dianZan;
    /**
     * Written with the tapped row's position immediately before delTopic runs. Because the field
     * is public, code reading it during or after delTopic sees that row's index.
     */
    public int delet_pos;
    Context context;
    private LayoutInflater inflater;
    private Publish_New_SellOut publish_new_sellOut;
    /**
     * Overwritten at the start of every getView that has data, so it carries nothing from one call
     * to the next.
     */
    private int type = -1;
    /**
     * Pixel sizes given to the first picture slot of house/parking rows when they have zero or one
     * picture. Rows with two or more pictures keep the sizes from the inflated layout.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * The row image size comes from the caller rather than being measured. The context is kept for
     * reading colors and drawables and for starting activities from row taps.
     */
    public SellOutAdapter(Context _context, int _screenWidth, int _screenHeight) {
        this.inflater = LayoutInflater.from(_context);
        this.data = new ArrayList<>();
        this.context = _context;
        this.publish_new_sellOut = new Publish_New_SellOut();
        this.screenWidth = _screenWidth;
        this.screenHeight = _screenHeight;
    }

    // 点赞的接口
    public interface DianZan_SellOut {
        /**
         * isPraise is 0 when the tapped row showed the plain icon and 1 otherwise, as sent by the
         * praise handler in getView.
         */
        void addPraise(String topicId, int isPraise);
    }

    // 删除 帖子的接口
    public interface ShareListener_sellOut {
        /**
         * Called from the goods row's share icon with that post's gotourl, content and title. The
         * last argument is the first picture's picurl, or an empty string when there is no picture
         * or reading the list fails.
         */
        void shareTopic(String gotourl, String content, String title, String picurl);

        /**
         * Receives the post's id string from the delete button of either row kind.
         */
        void delTopic(String topicId);
    }

    public void setShareListener_sellOut(ShareListener_sellOut _shareListener) {
        shareListener = _shareListener;
    }

    public void setDianZan(DianZan_SellOut _dianZan) {
        this.dianZan = _dianZan;
    }

    /**
     * Two kinds, matching the 0 and 1 that getItemViewType returns for posttype 4 and posttype 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // Placeholder rows are counted from data too. The no-data and load-failure rows therefore
        // appear only while data still holds entries, one placeholder row per entry.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries before a row are removed
        // from data.
        return position;
    }

    /**
     * posttype must be present in every map, since toString is called on it. A posttype that is
     * not an integer throws NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        int type = -1;
        if (isHaveData) {
            Map<String, Object> map = data.get(position);
            if (Integer.parseInt(map.get("posttype").toString()) == 1) {
                type = 1;
            } else if (Integer.parseInt(map.get("posttype").toString()) == 4) {
                type = 0;
            }
        }

        // Returns 0 for posttype 4 and 1 for posttype 1. Any other posttype, and every position
        // while isHaveData is false, gives -1. -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so the
        // list does not recycle those rows.
        return type;
    }

    /**
     * With data present, builds the row for data.get(position) using the holder that matches
     * getItemViewType. Otherwise it returns a placeholder row. For a position of type -1, no case
     * matches and the convertView passed in is returned as it is.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // 判断浏览的是否存在
        if (position <= -1 || data.size() <= 0 || position > data.size()) {
            return null;
        }

        if (isHaveData) {
            // The kind is kept in the type field and then picks which holder and which bindings
            // apply.
            type = getItemViewType(position);
            switch (type) {
                case 0:
                    final Map<String, Object> map = data.get(position);
                    ViewHolder_Home viewHome;
                    // 以位置区分的 tag key
                    if (convertView != null && convertView.getTag(2131231452 + position) != null) {
                        view = convertView;
                        viewHome = (ViewHolder_Home) view.getTag(2131231452 + position);
                    } else {
                        viewHome = new ViewHolder_Home();
                        // Both row kinds inflate this layout with a null parent, so the root's
                        // layout_ attributes are not applied from the XML.
                        view = inflater.inflate(R.layout.activity_housepark_stick, null);
                        viewHome.left_circle = (TextView) view.findViewById(R.id.left_circle);
                        viewHome.action = (TextView) view.findViewById(R.id.action);
                        viewHome.type = (TextView) view.findViewById(R.id.type);
                        viewHome.content = (TextView) view.findViewById(R.id.content);
                        viewHome.pingmi = (TextView) view.findViewById(R.id.pingmi);
                        viewHome.tingshi = (TextView) view.findViewById(R.id.tingshi);
                        viewHome.miaoshu = (TextView) view.findViewById(R.id.miaoshu);
                        viewHome.total = (TextView) view.findViewById(R.id.total);
                        viewHome.aver = (TextView) view.findViewById(R.id.aver);
                        viewHome.community = (TextView) view.findViewById(R.id.community);
                        viewHome.plNum = (TextView) view.findViewById(R.id.plNum);
                        viewHome.zanNum = (TextView) view.findViewById(R.id.zanNum);
                        viewHome.pingmidanwei = (TextView) view.findViewById(R.id.pingmidanwei);
                        viewHome.dian = (TextView) view.findViewById(R.id.dian);
                        viewHome.qian_dian = (TextView) view.findViewById(R.id.qian_dian);
                        viewHome.edit = (TextView) view.findViewById(R.id.edit);
                        viewHome.delet = (TextView) view.findViewById(R.id.delet);
                        viewHome.tv_Xiajia = (TextView) view.findViewById(R.id.tv_Xiajia);
                        viewHome.ll_right = (LinearLayout) view.findViewById(R.id.ll_right);
                        viewHome.topic_ll1 = (LinearLayout) view.findViewById(R.id.topic_ll1);
                        viewHome.ll_background = (LinearLayout) view.findViewById(R.id.ll_background);
                        viewHome.zhid_ll = (LinearLayout) view.findViewById(R.id.zhid_ll);
                        viewHome.topic_pic1 = (ImageView) view.findViewById(R.id.topic_pic1);
                        viewHome.topic_pic2 = (ImageView) view.findViewById(R.id.topic_pic2);
                        viewHome.topic_pic3 = (ImageView) view.findViewById(R.id.topic_pic3);
                        viewHome.tv_share = (ImageView) view.findViewById(R.id.tv_share);
                        viewHome.redlline1 = (ImageView) view.findViewById(R.id.redlline1);
                        viewHome.redlline2 = (ImageView) view.findViewById(R.id.redlline2);
                        viewHome.imghead_ll = (LinearLayout) view.findViewById(R.id.imghead_ll);
                        viewHome.shiJian = (TextView) view.findViewById(R.id.shiJian);
                        viewHome.dingWCom_rel = (RelativeLayout) view.findViewById(R.id.dingWCom_rel);
                        viewHome.tv_community = (TextView) view.findViewById(R.id.tv_community);
                        viewHome.shiJian_comm = (TextView) view.findViewById(R.id.shiJian_comm);
                        viewHome.Me_Image_Head = (CircleImageView) view
                                .findViewById(R.id.Me_Image_Head);
                        // Stored under the same position-based key that the lookup above reads.
                        view.setTag(2131231452 + position, viewHome);
                    }
                    // Every house/parking row in this list is labelled as taken down in gray text,
                    // and the zhid_ll block is hidden.
                    viewHome.tv_Xiajia.setText("已下架");
                    viewHome.tv_Xiajia.setTextColor(context.getResources().getColor(R.color.text_gray));
                    viewHome.zhid_ll.setVisibility(View.GONE);
                    // 删除或修改
                    viewHome.edit.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            if (Integer.parseInt(map.get("housetype")
                                    .toString()) == 10
                                    || Integer.parseInt(map.get("housetype")
                                    .toString()) == 11) {
                                intent.setClass(context, PublicHouseActivity.class);
                            } else {
                                intent.setClass(context, Publish_ParkingActivity.class);
                            }
                            intent.putExtra("isEdit", 1);
                            intent.putExtra("postid", map.get("id")
                                    .toString());
                            context.startActivity(intent);
                        }
                    });

                    // 点击左侧标签进入房产或车位列表
                    final int houseType = (int) map
                            .get("housetype");
                    viewHome.ll_background
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intentSJ = new Intent(context,
                                            HouseParkingActivity.class);
                                    // housetype 10 or 11 sends postType "41", and any other
                                    // housetype sends "42".
                                    if (houseType == 10 || houseType == 11) {
                                        intentSJ.putExtra("postType", "41");
                                    } else {
                                        intentSJ.putExtra("postType", "42");
                                    }
                                    context.startActivity(intentSJ);
                                }
                            });

                    // 设置主题的展示方面
                    if (Integer.parseInt(map.get("housetype").toString()) == 10) { // 卖房
                        // 背景
                        viewHome.ll_background.setVisibility(View.VISIBLE);
                        viewHome.ll_background
                                .setBackgroundResource(R.drawable.shape_circlr_point);
                        // 左边动态显示
                        viewHome.action.setText("房产");
                        viewHome.left_circle.setTextColor(context.getResources()
                                .getColor(R.color.red_lq_main));
                        // 右边出租或出售
                        viewHome.ll_right.setVisibility(View.VISIBLE);
                        viewHome.ll_right
                                .setBackgroundResource(R.drawable.shape_circle_black);
                        viewHome.type.setText("出售");
                        viewHome.type.setTextColor(context.getResources()
                                .getColor(R.color.black));
                        viewHome.qian_dian.setVisibility(View.VISIBLE);
                        // 平米
                        viewHome.pingmidanwei.setVisibility(View.VISIBLE);
                        viewHome.pingmi.setVisibility(View.VISIBLE);
                        // area, bedroom, livingroom, toilef, floornum, allfloornum, money and
                        // price must all be present for sale rows, because each is read with
                        // toString and no null check.
                        viewHome.pingmi.setText(map.get("area").toString());
                        viewHome.pingmi.getPaint().setFakeBoldText(true); // 加粗
                        // 房子几室几厅
                        viewHome.tingshi.setVisibility(View.VISIBLE);
                        // With bedroom 3, livingroom 2 and toilef 1, this reads 3室2厅1卫.
                        viewHome.tingshi.setText(map.get("bedroom").toString()
                                + "室" + map.get("livingroom").toString() + "厅"
                                + map.get("toilef").toString() + "卫");
                        // 点、楼层描述，装修类型
                        viewHome.dian.setVisibility(View.VISIBLE);
                        viewHome.miaoshu.setVisibility(View.VISIBLE);
                        // floornum 5 with allfloornum 18 reads 5/18层.
                        viewHome.miaoshu.setText(map.get("floornum").toString() + "/"
                                + map.get("allfloornum").toString() + "层");
                        // money is parsed as a double. Below 10000, the raw text is shown with 元.
                        // Otherwise the value is divided by 10000 and rounded half up to a whole
                        // number. For example, 9800 shows 9800元, 1250000 shows 125万元, and 125000
                        // gives 12.5, which shows as 13万元. A non-numeric money throws
                        // NumberFormatException out of getView.
                        double totalPrice = Double.parseDouble(map.get("money").toString());
                        if (totalPrice < 10000) {
                            viewHome.total.setText(map.get("money").toString() + "元");
                        } else {
                            viewHome.total.setText(Math.round(totalPrice / 10000) + "万元");
                        }
                        viewHome.aver.setVisibility(View.VISIBLE);
                        // Only house sale rows show the unit price with 元/㎡ and the first red
                        // line. Rental and parking rows hide the unit price and use the second red
                        // line.
                        viewHome.aver.setText(map.get("price").toString() + "元/㎡");
                        // 红线
                        viewHome.redlline1.setVisibility(View.VISIBLE);
                        viewHome.redlline2.setVisibility(View.GONE);
                    } else if (Integer.parseInt(map.get("housetype").toString()) == 11) { // 出租房
                        // 背景
                        viewHome.ll_background.setVisibility(View.VISIBLE);
                        viewHome.ll_background
                                .setBackgroundResource(R.drawable.shape_circlr_point);
                        // 左边动态显示
                        viewHome.action.setText("房产");
                        viewHome.left_circle.setTextColor(context.getResources()
                                .getColor(R.color.red_lq_main));
                        // 右边出租或出售
                        viewHome.ll_right.setVisibility(View.VISIBLE);
                        viewHome.ll_right
                                .setBackgroundResource(R.drawable.shape_circle_textgray);
                        viewHome.type.setText("出租");
                        viewHome.type.setTextColor(context.getResources()
                                .getColor(R.color.text_gray));
                        viewHome.qian_dian.setVisibility(View.VISIBLE);
                        // 平米
                        viewHome.pingmidanwei.setVisibility(View.VISIBLE);
                        viewHome.pingmi.setVisibility(View.VISIBLE);
                        viewHome.pingmi.setText(map.get("area").toString());
                        viewHome.pingmi.getPaint().setFakeBoldText(true); // 加粗
                        // 房子几室几厅
                        viewHome.tingshi.setVisibility(View.VISIBLE);
                        viewHome.tingshi.setText(map.get("bedroom").toString()
                                + "室" + map.get("livingroom").toString() + "厅"
                                + map.get("toilef").toString() + "卫");
                        // 点、楼层描述，装修类型
                        viewHome.dian.setVisibility(View.VISIBLE);
                        viewHome.miaoshu.setVisibility(View.VISIBLE);
                        // For a decorattype other than 1 or 2, neither branch runs, and miaoshu
                        // keeps the text it already had.
                        if (Integer.parseInt(map.get("decorattype").toString()) == 1) { // 装修类型，1-拎包入住，2-简单装修
                            viewHome.miaoshu.setText("拎包入住");
                        } else if (Integer.parseInt(map.get("decorattype").toString()) == 2) {
                            viewHome.miaoshu.setText("简单装修");
                        }
                        // House rentals show price as a monthly amount with no 10000 split, and
                        // hide the unit-price field.
                        viewHome.total.setText(map.get("price").toString() + "元/月");
                        viewHome.aver.setVisibility(View.GONE);
                        // 红线
                        viewHome.redlline1.setVisibility(View.GONE);
                        viewHome.redlline2.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(map.get("housetype").toString()) == 30) { // 卖车位
                        // 背景
                        viewHome.ll_background.setVisibility(View.VISIBLE);
                        viewHome.ll_background
                                .setBackgroundResource(R.drawable.shape_circlr_point);
                        // 左边动态显示
                        viewHome.action.setText("车位");
                        viewHome.left_circle.setTextColor(context.getResources()
                                .getColor(R.color.red_lq_main));
                        // 右边出租或出售
                        viewHome.ll_right.setVisibility(View.VISIBLE);
                        viewHome.ll_right
                                .setBackgroundResource(R.drawable.shape_circle_black);
                        viewHome.type.setText("出售");
                        viewHome.type.setTextColor(context.getResources()
                                .getColor(R.color.black));
                        viewHome.qian_dian.setVisibility(View.VISIBLE);
                        // 平米
                        viewHome.pingmidanwei.setVisibility(View.GONE);
                        viewHome.pingmi.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(map.get("underground").toString()) == 0) {
                            viewHome.pingmi.setText("地上车位");
                        } else {
                            viewHome.pingmi.setText("地下车位");
                        }
                        // 是否固定
                        viewHome.tingshi.setVisibility(View.VISIBLE);
                        // fixed 0 shows the non-fixed label, and any other value shows fixed.
                        if (Integer.parseInt(map.get("fixed").toString()) == 0) {
                            viewHome.tingshi.setText("非固定");
                        } else {
                            viewHome.tingshi.setText("固定");
                        }
                        viewHome.dian.setVisibility(View.GONE);
                        viewHome.miaoshu.setVisibility(View.GONE);
                        // A price that fails to parse leaves priceTemp at 0, so the raw text is
                        // shown with 元. Otherwise the same 10000 split as house sales applies, so
                        // for example 150000 shows 15万元.
                        double priceTemp = 0;
                        try {
                            String temp = map.get("price").toString();
                            if (temp != null) {
                                priceTemp = Double.parseDouble(temp);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (priceTemp < 10000) {
                            viewHome.total.setText(map.get("price").toString() + "元");
                        } else {
                            viewHome.total.setText(Math.round(priceTemp / 10000) + "万元");
                        }
                        viewHome.aver.setVisibility(View.GONE);
                        // 红线
                        viewHome.redlline1.setVisibility(View.GONE);
                        viewHome.redlline2.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(map.get("housetype").toString()) == 31) { // 车位出租
                        // 背景
                        viewHome.ll_background.setVisibility(View.VISIBLE);
                        viewHome.ll_background
                                .setBackgroundResource(R.drawable.shape_circlr_point);
                        // 左边动态显示
                        viewHome.action.setText("车位");
                        viewHome.left_circle.setTextColor(context.getResources()
                                .getColor(R.color.red_lq_main));
                        // 右边出租或出售
                        viewHome.ll_right.setVisibility(View.VISIBLE);
                        viewHome.ll_right
                                .setBackgroundResource(R.drawable.shape_circle_textgray);
                        viewHome.type.setText("出租");
                        viewHome.type.setTextColor(context.getResources()
                                .getColor(R.color.text_gray));
                        viewHome.qian_dian.setVisibility(View.VISIBLE);
                        // 平米
                        viewHome.pingmidanwei.setVisibility(View.VISIBLE);
                        viewHome.pingmi.setVisibility(View.GONE);
                        if (Integer.parseInt(map.get("underground").toString()) == 0) {
                            viewHome.pingmidanwei.setText("地上车位");
                        } else {
                            viewHome.pingmidanwei.setText("地下车位");
                        }
                        // 是否固定
                        viewHome.tingshi.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(map.get("fixed").toString()) == 0) {
                            viewHome.tingshi.setText("非固定");
                        } else {
                            viewHome.tingshi.setText("固定");
                        }
                        viewHome.dian.setVisibility(View.GONE);
                        viewHome.miaoshu.setVisibility(View.GONE);
                        viewHome.total.setText(map.get("price").toString() + "元/月");
                        viewHome.aver.setVisibility(View.GONE);

                        // 红线
                        viewHome.redlline1.setVisibility(View.GONE);
                        viewHome.redlline2.setVisibility(View.VISIBLE);
                    }

                    // 内容超过30字时截断
                    String txtContent = map.get("content") == null ? "" : map
                            .get("content").toString();
                    if (txtContent.length() > 30) {
                        txtContent = txtContent.substring(0, 30) + "...";
                    }

                    viewHome.content.setText(txtContent);

                    // 解析banner图片
                    try {
                        @SuppressWarnings("unchecked")
                        List<Map<String, Object>> lstPic = (ArrayList<Map<String, Object>>) map
                                .get("piclist");
                        // With no pictures, the first slot is sized to screenWidth by screenHeight
                        // and shows the car_null drawable, and the other two slots are hidden.
                        if (lstPic.size() <= 0) {
                            viewHome.topic_ll1.setVisibility(View.VISIBLE);
                            viewHome.topic_pic1.setVisibility(View.VISIBLE);
                            viewHome.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                            viewHome.topic_pic1.setImageResource(R.drawable.car_null);
                            viewHome.topic_pic2.setVisibility(View.GONE);
                            viewHome.topic_pic3.setVisibility(View.GONE);
                        } else if (lstPic.size() == 1) {
                            Map<String, Object> mapTemp = lstPic.get(0);
                            viewHome.topic_ll1.setVisibility(View.VISIBLE);
                            viewHome.topic_pic1.setVisibility(View.VISIBLE);
                            viewHome.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                            // Each picture entry must hold a picurl. rbListener is passed as the
                            // loading listener on every post picture, but not on the avatar.
                            ImageLoader.getInstance().displayImage(
                                    mapTemp.get("picurl").toString(),
                                    viewHome.topic_pic1,
                                    ImageUtil.INSTANCE.getDefOptions(),rbListener);
                            viewHome.topic_pic2.setVisibility(View.GONE);
                            viewHome.topic_pic3.setVisibility(View.GONE);
                        } else if (lstPic.size() == 2) {
                            Map<String, Object> mapTemp = lstPic.get(0);
                            viewHome.topic_ll1.setVisibility(View.VISIBLE);
                            viewHome.topic_pic1.setVisibility(View.VISIBLE);
                            viewHome.topic_pic2.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(
                                    mapTemp.get("picurl").toString(),
                                    viewHome.topic_pic1,
                                    ImageUtil.INSTANCE.getDefOptions(),rbListener);
                            Map<String, Object> mapTemp2 = lstPic.get(1);
                            ImageLoader.getInstance().displayImage(
                                    mapTemp2.get("picurl").toString(),
                                    viewHome.topic_pic2,
                                    ImageUtil.INSTANCE.getDefOptions(),rbListener);
                            viewHome.topic_pic3.setVisibility(View.GONE);
                        } else if (lstPic.size() >= 3) {
                            Map<String, Object> mapTemp = lstPic.get(0);
                            viewHome.topic_ll1.setVisibility(View.VISIBLE);
                            viewHome.topic_pic1.setVisibility(View.VISIBLE);
                            viewHome.topic_pic2.setVisibility(View.VISIBLE);
                            viewHome.topic_pic3.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(
                                    mapTemp.get("picurl").toString(),
                                    viewHome.topic_pic1,
                                    ImageUtil.INSTANCE.getDefOptions(),rbListener);
                            Map<String, Object> mapTemp2 = lstPic.get(1);
                            ImageLoader.getInstance().displayImage(
                                    mapTemp2.get("picurl").toString(),
                                    viewHome.topic_pic2,
                                    ImageUtil.INSTANCE.getDefOptions(),rbListener);
                            Map<String, Object> mapTemp3 = lstPic.get(2);
                            ImageLoader.getInstance().displayImage(
                                    mapTemp3.get("picurl").toString(),
                                    viewHome.topic_pic3,
                                    ImageUtil.INSTANCE.getDefOptions(),rbListener);
                        }
                    } catch (Exception e) {

                    }

                    // 设置发布人头像和昵称
                    try {
                        // A failure while setting the nickname or avatar is logged and does not
                        // stop the rest of the row from binding. Missing values become empty
                        // strings.
                        String Name = map.get("nickname") == null ? "" : map
                                .get("nickname").toString();
                        viewHome.community.setTextColor(context.getResources()
                                .getColor(R.color.text_gray));
                        viewHome.community.setText(Name);
                        String Image_url = map.get("userpicurl") == null ? ""
                                : map.get("userpicurl").toString();
                        ImageLoader.getInstance().displayImage(Image_url,
                                viewHome.Me_Image_Head,
                                ImageUtil.INSTANCE.getTxOptions());
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }

                    // House/parking rows here always show the community name and release time
                    // block, and hide shiJian.
                    viewHome.dingWCom_rel.setVisibility(View.VISIBLE);
                    viewHome.shiJian.setVisibility(View.GONE);
                    String communityName = map.get("communityname") == null ? "" : map
                            .get("communityname").toString();
                    viewHome.tv_community.setText(communityName); // 社区名称

                    String releaseTime = map.get("releasetime") == null ? "" : map
                            .get("releasetime").toString();
                    viewHome.shiJian_comm.setText(releaseTime); // 发布时间

                    //  评论，点赞 和 是否 点赞
                    viewHome.plNum.setText(map.get("commentcount").toString());  // 评论

                    // 点赞
                    String isPraise = map.get("ispraise") == null ? "-1" : map
                            .get("ispraise").toString();
                    String praise_txt = map.get("praisecount") == null ? "0" : map
                            .get("praisecount").toString();
                    viewHome.zanNum.setText(praise_txt);
                    // Only ispraise "0" draws the plain icon. "1", "-1" or any other value draws
                    // the red one.
                    if (isPraise.equals("0")) {
                        Drawable drawableshare = context.getResources().getDrawable(
                                R.drawable.nei_dianzan);
                        // 这一步必须要做,否则不会显示.
                        drawableshare.setBounds(0, 0,
                                drawableshare.getMinimumWidth(),
                                drawableshare.getMinimumHeight());
                        viewHome.zanNum.setCompoundDrawables(drawableshare, null,
                                null, null);
                    } else {
                        Drawable drawableshare = context.getResources().getDrawable(
                                R.drawable.nei_dianzan_red);
                        // 这一步必须要做,否则不会显示.
                        drawableshare.setBounds(0, 0,
                                drawableshare.getMinimumWidth(),
                                drawableshare.getMinimumHeight());
                        viewHome.zanNum.setCompoundDrawables(drawableshare, null,
                                null, null);
                    }

                    // Sends 0 when the row was bound with ispraise "0" and 1 otherwise. The value
                    // was captured at bind time, and this handler does not change the icon or the
                    // count itself.
                    viewHome.zanNum.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            if (isPraise.equals("0")) {
                                dianZan.addPraise(map.get("id").toString(), 0);
                            } else {
                                dianZan.addPraise(map.get("id").toString(), 1);
                            }
                        }
                    });

                    // 删除
                    viewHome.delet.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // shareListener must be set through setShareListener_sellOut before
                            // any delete is tapped, since it is called without a null check.
                            // The position is stored before delTopic runs, as in the goods row.
                            delet_pos = position;
                            shareListener
                                    .delTopic(map.get("id").toString());
                        }
                    });

                    // sharegotourl, content and title are dereferenced without null checks, so
                    // each must be present on house/parking rows even though the share icon is
                    // hidden.
                    String _sharegotourl = map.get("sharegotourl").toString();
                    final String _sharecontent = map.get("content").toString();
                    LogUtils.i("房产的标题", map.get("title").toString());
                    viewHome.tv_share.setVisibility(View.GONE);
                    // 点击社区名称进入社区分类页
                    viewHome.dingWCom_rel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            try {
                                // A missing community id or name is passed as an empty string. Any
                                // exception while building or starting the Intent is logged, and
                                // the tap then does nothing.
                                String communityId = map.get("communityid") == null ? ""
                                        : map.get("communityid").toString();
                                String communityName = map.get("communityname") == null ? ""
                                        : map.get("communityname").toString();
                                Intent intent = new Intent(context,
                                        CommunitySortsActivity.class);
                                intent.putExtra("communityid", communityId);
                                intent.putExtra("communityName", communityName);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                    // Opens the poster's personal page. A missing userid is sent as an empty
                    // string.
                    viewHome.imghead_ll.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context,
                                    PersonalPageActivity.class);
                            intent.putExtra("userid",
                                    map.get("userid") == null ? "" : map
                                            .get("userid").toString());
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    final Map<String, Object> map1 = data.get(position);
                    ViewHolder_ShangPin viewShangPin;
                    // Uses the same position-based tag key as the house/parking row, with the same
                    // reuse rule.
                    if (convertView != null && convertView.getTag(2131231452 + position) != null) {
                        view = convertView;
                        viewShangPin = (ViewHolder_ShangPin) view.getTag(2131231452 + position);
                    } else {
                        viewShangPin = new ViewHolder_ShangPin();
                        // Goods rows inflate the house layout and bind a smaller set of its views.
                        // edit is looked up but given no listener here.
                        view = inflater.inflate(R.layout.activity_housepark_stick, null);
                        viewShangPin.left_circle = (TextView) view.findViewById(R.id.left_circle);
                        viewShangPin.action = (TextView) view.findViewById(R.id.action);
                        viewShangPin.type = (TextView) view.findViewById(R.id.type);
                        viewShangPin.content = (TextView) view.findViewById(R.id.content);
                        viewShangPin.pingmi = (TextView) view.findViewById(R.id.pingmi);
                        viewShangPin.tingshi = (TextView) view.findViewById(R.id.tingshi);
                        viewShangPin.miaoshu = (TextView) view.findViewById(R.id.miaoshu);
                        viewShangPin.total = (TextView) view.findViewById(R.id.total);
                        viewShangPin.aver = (TextView) view.findViewById(R.id.aver);
                        viewShangPin.community = (TextView) view.findViewById(R.id.community);
                        viewShangPin.plNum = (TextView) view.findViewById(R.id.plNum);
                        viewShangPin.zanNum = (TextView) view.findViewById(R.id.zanNum);
                        viewShangPin.pingmidanwei = (TextView) view.findViewById(R.id.pingmidanwei);
                        viewShangPin.dian = (TextView) view.findViewById(R.id.dian);
                        viewShangPin.qian_dian = (TextView) view.findViewById(R.id.qian_dian);
                        viewShangPin.edit = (TextView) view.findViewById(R.id.edit);
                        viewShangPin.delet = (TextView) view.findViewById(R.id.delet);
                        viewShangPin.ll_right = (LinearLayout) view.findViewById(R.id.ll_right);
                        viewShangPin.topic_ll1 = (LinearLayout) view.findViewById(R.id.topic_ll1);
                        viewShangPin.ll_background = (LinearLayout) view.findViewById(R.id.ll_background);
                        viewShangPin.topic_pic1 = (ImageView) view.findViewById(R.id.topic_pic1);
                        viewShangPin.topic_pic2 = (ImageView) view.findViewById(R.id.topic_pic2);
                        viewShangPin.topic_pic3 = (ImageView) view.findViewById(R.id.topic_pic3);
                        viewShangPin.tv_share = (ImageView) view.findViewById(R.id.tv_share);
                        view.setTag(2131231452 + position, viewShangPin);
                    }
                    //背景
                    viewShangPin.ll_background.setVisibility(View.VISIBLE);
                    viewShangPin.ll_background
                            .setBackgroundResource(R.drawable.shape_circle_blue);
                    //左边动态显示
                    viewShangPin.action.setText("商品");
                    viewShangPin.left_circle.setTextColor(context.getResources()
                            .getColor(R.color.blue));
                    //右边出租或出售
                    viewShangPin.ll_right.setVisibility(View.GONE);
                    viewShangPin.qian_dian.setVisibility(View.GONE);
                    //平米
                    viewShangPin.pingmidanwei.setVisibility(View.GONE);
                    viewShangPin.pingmi.setVisibility(View.GONE);
                    //房子几室几厅
                    viewShangPin.tingshi.setVisibility(View.GONE);
                    //点、楼层描述，装修类型
                    viewShangPin.dian.setVisibility(View.GONE);
                    viewShangPin.miaoshu.setVisibility(View.GONE);
                    // money is shown as raw text, with no unit and no 10000 split.
                    viewShangPin.total.setText(map1.get("money").toString());
                    viewShangPin.aver.setVisibility(View.GONE);
                    //解析banner图片
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> lstPic = (ArrayList<Map<String, Object>>) map1
                            .get("piclist");
                    if (lstPic.size() <= 0) {
                        viewShangPin.topic_ll1.setVisibility(View.GONE);
                    } else if (lstPic.size() == 1) {
                        Map<String, Object> mapTemp = lstPic.get(0);
                        viewShangPin.topic_ll1.setVisibility(View.VISIBLE);
                        viewShangPin.topic_pic1.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(
                                mapTemp.get("picurl").toString(),
                                viewShangPin.topic_pic1,
                                ImageUtil.INSTANCE.getDefOptions(),rbListener);
                        viewShangPin.topic_pic2.setVisibility(View.GONE);
                        viewShangPin.topic_pic3.setVisibility(View.GONE);
                    } else if (lstPic.size() == 2) {
                        Map<String, Object> mapTemp = lstPic.get(0);
                        viewShangPin.topic_ll1.setVisibility(View.VISIBLE);
                        viewShangPin.topic_pic1.setVisibility(View.VISIBLE);
                        viewShangPin.topic_pic2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(
                                mapTemp.get("picurl").toString(),
                                viewShangPin.topic_pic1,
                                ImageUtil.INSTANCE.getDefOptions(),rbListener);
                        Map<String, Object> mapTemp2 = lstPic.get(1);
                        ImageLoader.getInstance().displayImage(
                                mapTemp2.get("picurl").toString(),
                                viewShangPin.topic_pic2,
                                ImageUtil.INSTANCE.getDefOptions(),rbListener);
                        viewShangPin.topic_pic3.setVisibility(View.GONE);
                    } else if (lstPic.size() >= 3) {
                        Map<String, Object> mapTemp = lstPic.get(0);
                        viewShangPin.topic_ll1.setVisibility(View.VISIBLE);
                        viewShangPin.topic_pic1.setVisibility(View.VISIBLE);
                        viewShangPin.topic_pic2.setVisibility(View.VISIBLE);
                        viewShangPin.topic_pic3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(
                                mapTemp.get("picurl").toString(),
                                viewShangPin.topic_pic1,
                                ImageUtil.INSTANCE.getDefOptions(),rbListener);
                        Map<String, Object> mapTemp2 = lstPic.get(1);
                        ImageLoader.getInstance().displayImage(
                                mapTemp2.get("picurl").toString(),
                                viewShangPin.topic_pic2,
                                ImageUtil.INSTANCE.getDefOptions(),rbListener);
                        Map<String, Object> mapTemp3 = lstPic.get(2);
                        ImageLoader.getInstance().displayImage(
                                mapTemp3.get("picurl").toString(),
                                viewShangPin.topic_pic3,
                                ImageUtil.INSTANCE.getDefOptions(),rbListener);
                    }

                    //社区名称
                    viewShangPin.community.setText(map1.get("communityname")
                            .toString());

                    //  评论，点赞 和 是否 点赞
                    viewShangPin.plNum.setText(map1.get("commentcount").toString());  // 评论
                    viewShangPin.zanNum.setText(map1.get("praisecount").toString());  // 点赞
                    //删除
                    viewShangPin.delet.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Records the position before passing the id to delTopic, the same
                            // order used by the house/parking row.
                            delet_pos = position;
                            shareListener
                                    .delTopic(map1.get("id").toString());
                        }
                    });

                    // gotourl, content and title are read once at bind time and reused by the
                    // share tap. Each must be present, or binding throws.
                    final String _gotourl_2 = map1.get("gotourl")
                            .toString();
                    final String _content_2 = map1.get("content")
                            .toString();
                    final String _title_2 = map1.get("title")
                            .toString();

                    // Shares the first picture's picurl when piclist has entries, and an empty
                    // string when the list is null or empty. Any exception while reading the list
                    // falls back to sharing with an empty picture.
                    viewShangPin.tv_share.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                @SuppressWarnings("unchecked")
                                List<Map<String, Object>> lstPic = (ArrayList<Map<String, Object>>) map1
                                        .get("piclist");
                                if (lstPic != null) {
                                    if (lstPic.size() > 0) {
                                        shareListener.shareTopic(_gotourl_2,
                                                _content_2, _title_2,
                                                lstPic.get(0).get("picurl")
                                                        .toString());
                                    } else {
                                        shareListener.shareTopic(_gotourl_2,
                                                _content_2, _title_2, "");
                                    }
                                } else {
                                    shareListener.shareTopic(_gotourl_2,
                                            _content_2, _title_2, "");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                shareListener.shareTopic(_gotourl_2,
                                        _content_2, _title_2, "");
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        } else { // 如果暂无数据

           // Reached only when isHaveData is false and data is not empty, since the check at the
           // top of getView returns null for an empty list.
           if (isSuccessData) { // 如果暂无已下架的数据
                ViewHolder_nodata viewNodata;
                // The drawable resource id is used only as a tag key. This keeps the placeholder
                // holder apart from the position-keyed post holders.
                if (convertView != null
                        && convertView.getTag(R.drawable.ic_glcl_icon_car_n) != null) {
                    view = convertView;
                    viewNodata = (ViewHolder_nodata) view
                            .getTag(R.drawable.ic_glcl_icon_car_n);
                } else {
                    viewNodata = new ViewHolder_nodata();
                    view = inflater.inflate(R.layout.message_list_item_nodata,
                            null);
                    viewNodata.NoData_Txt_1 = (TextView) view
                            .findViewById(R.id.NoData_Txt_1);
                    viewNodata.NoData_Txt_2 = (TextView) view
                            .findViewById(R.id.NoData_Txt_2);
                    viewNodata.NoData_Txt_Togo = (TextView) view
                            .findViewById(R.id.NoData_Txt_Togo);
                    view.setTag(R.drawable.ic_glcl_icon_car_n, viewNodata);
                }
                // Shows the message that there are no taken-down posts, blanks the second line and
                // hides the link.
                viewNodata.NoData_Txt_1.setText("您还没有下架的帖子！");
                viewNodata.NoData_Txt_2.setText("");
                viewNodata.NoData_Txt_Togo.setVisibility(View.GONE);
            } else { // 加载失败
                ViewHolder_loadfail viewLoadFail;
                // Load-failure rows bind nothing, so the inflated layout is shown as it is.
                if (convertView != null
                        && convertView.getTag(R.drawable.ic_error) != null) {
                    view = convertView;
                    viewLoadFail = (ViewHolder_loadfail) view
                            .getTag(R.drawable.ic_error);
                } else {
                    viewLoadFail = new ViewHolder_loadfail();
                    view = inflater.inflate(
                            R.layout.listview_item_loadfail, null);
                    view.setTag(R.drawable.ic_error, viewLoadFail);
                }
            }
        }

        return view;
    }

    /**
     * Holds the views a house/parking row binds. One instance is created per inflated view and
     * kept in that view's tag.
     */
    private class ViewHolder_Home {
        private TextView left_circle, action, type, content, pingmi, tingshi,
                miaoshu, total, aver, community, plNum, zanNum, pingmidanwei,
                dian, qian_dian, edit, delet, tv_Xiajia, shiJian,
                shiJian_comm, tv_community;
        private LinearLayout ll_right, topic_ll1, ll_background, imghead_ll,
                zhid_ll;
        private ImageView topic_pic1, topic_pic2, topic_pic3, tv_share,
                redlline1, redlline2;
        private RelativeLayout dingWCom_rel;
        private CircleImageView Me_Image_Head;
    }

    /**
     * A reduced set of the same layout's views, used by goods rows. It has no time, avatar or
     * taken-down label fields.
     */
    private class ViewHolder_ShangPin {
        private TextView left_circle, action, type, content, pingmi, tingshi,
                miaoshu, total, aver, community, plNum, zanNum, pingmidanwei,
                dian, qian_dian, edit, delet;
        private LinearLayout ll_right, topic_ll1, ll_background;
        private ImageView topic_pic1, topic_pic2, topic_pic3, tv_share;
    }

    /**
     * An empty holder whose only job is to mark a view as a load-failure row through its tag.
     */
    public class ViewHolder_loadfail {

    }

    public class ViewHolder_normal {
        private TextView tv_Xiajia;
    }

    /**
     * Holds the three text views of the empty-list placeholder row.
     */
    public class ViewHolder_nodata {
        private TextView NoData_Txt_1, NoData_Txt_2, NoData_Txt_Togo;

    }
    /**
     * Field initializers run before the constructor body, so this field is set before any getView
     * call. One instance serves every post picture load.
     */
    public ReleaseBitmap rbListener = new ReleaseBitmap();
}

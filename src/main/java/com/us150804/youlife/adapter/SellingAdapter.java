/*
 * Feeds an AdapterView with a user's own posts, held as maps in data, and picks the row kind from
 * the flags isHaveData and isSuccessData. When isHaveData is true, each row's "posttype" selects a
 * layout: 4 gives a house or parking card, 1 gives a goods card, and any other value gives a blank
 * View. Otherwise a no-data message row or a load-failure row is shown. Every bind creates fresh
 * click listeners that hold this adapter and the row map; they call back through shareListener and
 * dianZan or start activities with context, so both callbacks must be set before a row is tapped.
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
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.utils.ReleaseBitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SellingAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Public and changed by callers directly. getCount, getItem and getView all read it, and
     * BaseAdapter redraws only after notifyDataSetChanged.
     */
    public List<Map<String, Object>> data;
    /**
     * Package-visible so the click listeners can build Intents and call startActivity with it.
     */
    Context context;

    /**
     * width and height are used in getView only as the size of the first picture on house cards.
     */
    public SellingAdapter(Context context, int width, int height) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        this.context = context;
        this.screenWidth = width;
        this.screenHeight = height;
    }

    /**
     * When false, getItemViewType returns -1 for every row and getView shows the no-data or
     * failure row instead of post cards.
     */
    public boolean isHaveData = true;  //是否有数据
    /**
     * Read only when isHaveData is false: true shows the no-data message, and false shows the
     * load-failure layout.
     */
    public boolean isSuccessData = true; //是否获取网络数据成功
    /**
     * Written by DeleteClickListener just before it calls offPost; it starts at 0.
     */
    public int delet_pos = 0; //删除的位置

    /**
     * Implemented by the host. The share listeners call shareTopic with picUrl "" when no picture
     * is available, and DeleteClickListener calls offPost with the post's id.
     */
    public interface ShareListener_Selling {
        void shareTopic(String shareUrl, String content, String title, String picUrl);

        void offPost(String id);
    }

    /**
     * The listeners call this without a null check, so tapping share or take-down while it is
     * unset throws NullPointerException.
     */
    public ShareListener_Selling shareListener;

    public void setShareListener_Selling(SellingAdapter.ShareListener_Selling mListener) {
        this.shareListener = mListener;
    }

    /**
     * SellingPraiseClickListener passes add as 0 when the row showed the "0" praise state and as 1
     * otherwise.
     */
    public interface DianZan_Selling {
        void addPraise(String id, int add);
    }

    /**
     * Like shareListener, this must be set before a praise count is tapped.
     */
    DianZan_Selling dianZan;

    public void setDianZan(SellingAdapter.DianZan_Selling mListener) {
        this.dianZan = mListener;
    }

    @Override
    public int getCount() {
        int count = 0;
        // getView returns null when data is empty, so the no-data and failure rows appear only
        // while data holds at least one element.
        count = data.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    /**
     * Holds the view type of the row being bound; it is only read inside the same getView call.
     */
    private int type = -1;

    @Override
    public int getViewTypeCount() {
        // Covers types 0 and 1. The -1 returned by getItemViewType equals
        // AdapterView.ITEM_VIEW_TYPE_IGNORE, so those rows' views are not recycled by the list.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = -1;
        if (isHaveData) {
            Map map = data.get(position);
            // "posttype" must be an integer string, or parseInt throws NumberFormatException. For
            // example, "4" gives 0 (house card), "1" gives 1 (goods card) and "2" gives -1 (blank
            // row).
            if (Integer.parseInt(map.get("posttype").toString()) == 1) {
                itemViewType = 1;
            } else if (Integer.parseInt(map.get("posttype").toString()) == 4) {
                itemViewType = 0;
            }
        }
        return itemViewType;
    }

    /**
     * Used only as LayoutParams width and height for topic_pic1 on house cards with zero or one
     * picture.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * Passed as the loading listener to every post-picture displayImage call; avatars load without
     * it.
     */
    public ReleaseBitmap rbListener = new ReleaseBitmap();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder_Home holder_home = null;
        ViewHolder_ShangPin holder_shangPin = null;
        ViewHolder_nodata holder_nodata = null;
        ViewHolder_loadfail holder_loadfail = null;

        // Empty data returns null before any flag is read, whatever the display state.
        if (position < 0 || data.size() <= 0 || position > data.size()) {
            return null;
        }
        if (isHaveData) {
            type = getItemViewType(position);
            Map map;
            switch (type) {
                case 0:
                    map = data.get(position);
                    // The tag key adds position to a resource id, so a recycled view keeps its
                    // holder only when it was last bound at this same position. A view from any
                    // other position is discarded and a new layout is inflated.
                    if (convertView == null || convertView.getTag(R.id.myselling_tv_edit + position) == null) {
                        holder_home = new ViewHolder_Home();
                        convertView = inflater.inflate(R.layout.activity_housepark_stick, null);
                        holder_home.left_circle = convertView.findViewById(R.id.left_circle);
                        holder_home.action = convertView.findViewById(R.id.action);
                        holder_home.type = convertView.findViewById(R.id.type);
                        holder_home.content = convertView.findViewById(R.id.content);
                        holder_home.pingmi = convertView.findViewById(R.id.pingmi);
                        holder_home.tingshi = convertView.findViewById(R.id.tingshi);
                        holder_home.miaoshu = convertView.findViewById(R.id.miaoshu);
                        holder_home.total = convertView.findViewById(R.id.total);
                        holder_home.aver = convertView.findViewById(R.id.aver);
                        holder_home.community = convertView.findViewById(R.id.community);
                        holder_home.plNum = convertView.findViewById(R.id.plNum);
                        holder_home.zanNum = convertView.findViewById(R.id.zanNum);
                        holder_home.pingmidanwei = convertView.findViewById(R.id.pingmidanwei);
                        holder_home.dian = convertView.findViewById(R.id.dian);
                        holder_home.qian_dian = convertView.findViewById(R.id.qian_dian);
                        holder_home.delet = convertView.findViewById(R.id.delet);
                        holder_home.edit = convertView.findViewById(R.id.edit);
                        holder_home.tv_Xiajia = convertView.findViewById(R.id.tv_Xiajia);
                        holder_home.ll_right = convertView.findViewById(R.id.ll_right);
                        holder_home.topic_ll1 = convertView.findViewById(R.id.topic_ll1);
                        holder_home.ll_background = convertView.findViewById(R.id.ll_background);
                        holder_home.zhid_ll = convertView.findViewById(R.id.zhid_ll);
                        holder_home.topic_pic1 = convertView.findViewById(R.id.topic_pic1);
                        holder_home.topic_pic2 = convertView.findViewById(R.id.topic_pic2);
                        holder_home.topic_pic3 = convertView.findViewById(R.id.topic_pic3);
                        holder_home.tv_share = convertView.findViewById(R.id.tv_share);
                        holder_home.imghead_ll = convertView.findViewById(R.id.imghead_ll);
                        holder_home.redlline1 = convertView.findViewById(R.id.redlline1);
                        holder_home.redlline2 = convertView.findViewById(R.id.redlline2);
                        holder_home.shiJian = convertView.findViewById(R.id.shiJian);
                        holder_home.dingWCom_rel = convertView.findViewById(R.id.dingWCom_rel);
                        holder_home.tv_community = convertView.findViewById(R.id.tv_community);
                        holder_home.shiJian_comm = convertView.findViewById(R.id.shiJian_comm);
                        holder_home.Me_Image_Head = convertView.findViewById(R.id.Me_Image_Head);
                        convertView.setTag(R.id.myselling_tv_edit + position, holder_home);
                    } else {
                        holder_home = (ViewHolder_Home) convertView.getTag(R.id.myselling_tv_edit + position);
                    }

                    // The colour is reset on every bind, but the text is replaced only when
                    // "tonow" is non-empty; otherwise the earlier text stays.
                    holder_home.tv_Xiajia.setTextColor(context.getResources().getColor(R.color.red_title));
                    if (map.get("tonow") != null && !map.get("tonow").toString().equals("")) {
                        holder_home.tv_Xiajia.setText(map.get("tonow").toString() + "后下架");
                    }

                    // On every bind the edit button is relabelled as the take-down action, and the
                    // pin and delete controls are hidden.
                    holder_home.edit.setText("下架");
                    holder_home.zhid_ll.setVisibility(View.GONE);
                    holder_home.delet.setVisibility(View.GONE);

                    // Captures the current position and map, so a tap takes down the post this row
                    // showed at bind time.
                    holder_home.edit.setOnClickListener(new DeleteClickListener(this, position, map));

                    // 房产车位属性status 10出售房产 11出租房产 30出售车位 31出租车位
                    final int housetype = (Integer) map.get("housetype"); // 发布信息类型
                    holder_home.ll_background.setOnClickListener(new HouseParkingClickListener(this, housetype));

                    // Each branch sets the visibility of every field it touches, because views for
                    // the same position are reused with their old state. A housetype other than
                    // 10, 11, 30 or 31 enters no branch and leaves the previous values on screen.
                    if (Integer.parseInt(map.get("housetype").toString()) == 10) { //出售房产
                        holder_home.ll_background.setVisibility(View.VISIBLE);
                        holder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                        holder_home.action.setText("房产");
                        holder_home.left_circle.setTextColor(context.getResources().getColor(R.color.red_lq_main));
                        holder_home.ll_right.setVisibility(View.VISIBLE);
                        holder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_black);
                        holder_home.type.setText("出售");
                        holder_home.type.setTextColor(context.getResources().getColor(R.color.black));
                        holder_home.qian_dian.setVisibility(View.VISIBLE);

                        holder_home.pingmidanwei.setVisibility(View.VISIBLE);
                        holder_home.pingmi.setVisibility(View.VISIBLE);
                        // Houses show "area" next to the pingmidanwei unit view, which parking
                        // branches hide.
                        holder_home.pingmi.setText(map.get("area").toString());
                        holder_home.pingmi.getPaint().setFakeBoldText(true);
                        holder_home.tingshi.setVisibility(View.VISIBLE);
                        //10房产
                        holder_home.tingshi.setText(map.get("bedroom").toString() + "室" +
                                map.get("livingroom").toString() + "厅" + map.get("toilef").toString() + "卫");
                        holder_home.dian.setVisibility(View.VISIBLE);
                        holder_home.miaoshu.setVisibility(View.VISIBLE);
                        // Builds the floor line; for example, floornum 5 and allfloornum 18 give
                        // "5/18层".
                        holder_home.miaoshu.setText(map.get("floornum").toString()
                                + "/" + map.get("allfloornum").toString() + "层");
                        // "money" must be stored as a Double. Below 10000 the raw value is shown
                        // with 元, so 8500.0 gives "8500.0元". From 10000 up it is divided and
                        // rounded to whole 万, so 1234567.0 becomes 123.4567 and then "123万元".
                        double money = (Double) map.get("money");
                        if (money < 10000) {
                            holder_home.total.setText(map.get("money").toString() + "元");
                        } else {
                            long money2 = Math.round(money / 10000);
                            holder_home.total.setText(money2 + "万元");
                        }
                        holder_home.aver.setVisibility(View.VISIBLE);
                        holder_home.aver.setText(map.get("price").toString() + "元/㎡");

                        holder_home.redlline1.setVisibility(View.VISIBLE);
                        holder_home.redlline2.setVisibility(View.GONE);
                    } else if (Integer.parseInt(map.get("housetype").toString()) == 11) { //出租房产
                        holder_home.ll_background.setVisibility(View.VISIBLE);
                        holder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                        holder_home.action.setText("房产");
                        holder_home.left_circle.setTextColor(context.getResources().getColor(R.color.red_lq_main));
                        holder_home.ll_right.setVisibility(View.VISIBLE);
                        holder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_textgray);
                        holder_home.type.setText("出租");
                        holder_home.type.setTextColor(context.getResources().getColor(R.color.text_gray));
                        holder_home.qian_dian.setVisibility(View.VISIBLE);

                        holder_home.pingmidanwei.setVisibility(View.VISIBLE);
                        holder_home.pingmi.setVisibility(View.VISIBLE);
                        holder_home.pingmi.setText(map.get("area").toString());
                        holder_home.pingmi.getPaint().setFakeBoldText(true);
                        holder_home.tingshi.setVisibility(View.VISIBLE);
                        //11房产
                        holder_home.tingshi.setText(map.get("bedroom").toString() + "室" +
                                map.get("livingroom").toString() + "厅" + map.get("toilef").toString() + "卫");
                        holder_home.dian.setVisibility(View.VISIBLE);
                        holder_home.miaoshu.setVisibility(View.VISIBLE);
                        // 1-拎包入住 2-简单装修
                        if (Integer.parseInt(map.get("decorattype").toString()) == 1) {
                            holder_home.miaoshu.setText("拎包入住");
                        } else if (Integer.parseInt(map.get("decorattype").toString()) == 2) {
                            holder_home.miaoshu.setText("简单装修");
                        }
                        // Rented houses show the price per month, with the per-area line hidden.
                        holder_home.total.setText(map.get("price").toString() + "元/月");
                        holder_home.aver.setVisibility(View.GONE);

                        holder_home.redlline1.setVisibility(View.GONE);
                        holder_home.redlline2.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(map.get("housetype").toString()) == 30) { //出售车位
                        holder_home.ll_background.setVisibility(View.VISIBLE);
                        holder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                        holder_home.action.setText("车位");
                        holder_home.left_circle.setTextColor(context.getResources().getColor(R.color.red_lq_main));
                        holder_home.ll_right.setVisibility(View.VISIBLE);
                        holder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_black);
                        holder_home.type.setText("出售");
                        holder_home.type.setTextColor(context.getResources().getColor(R.color.black));
                        holder_home.qian_dian.setVisibility(View.VISIBLE);

                        // Parking hides the area unit and reuses pingmi for the location and
                        // tingshi for fixed or not.
                        holder_home.pingmidanwei.setVisibility(View.GONE);
                        holder_home.pingmi.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(map.get("underground").toString()) == 0) {
                            //0-地上 其他-地下
                            holder_home.pingmi.setText("地上车位");
                        } else {
                            holder_home.pingmi.setText("地下车位");
                        }
                        holder_home.tingshi.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(map.get("fixed").toString()) == 0) {//0-非固定 其他-固定
                            holder_home.tingshi.setText("非固定");
                        } else {
                            holder_home.tingshi.setText("固定");
                        }
                        holder_home.dian.setVisibility(View.GONE);
                        holder_home.miaoshu.setVisibility(View.GONE);

                        // Here "price" is parsed from text, unlike the house branch's cast of
                        // "money". A non-numeric price keeps 0 and is shown raw with 元. As an
                        // example, "15000" becomes 1.5, which Math.round turns into 2, giving
                        // "2万元".
                        double money = 0d;
                        try {
                            String moneyString = map.get("price").toString();
                            if (moneyString != null) {
                                money = Double.parseDouble(moneyString);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (money < 10000) {
                            holder_home.total.setText(map.get("price").toString() + "元");
                        } else {
                            long money2 = Math.round(money / 10000);
                            holder_home.total.setText(money2 + "万元");
                        }
                        holder_home.aver.setVisibility(View.GONE);

                        holder_home.redlline1.setVisibility(View.GONE);
                        holder_home.redlline2.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(map.get("housetype").toString()) == 31) { //出租车位
                        holder_home.ll_background.setVisibility(View.VISIBLE);
                        holder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                        holder_home.action.setText("车位");
                        holder_home.left_circle.setTextColor(context.getResources().getColor(R.color.red_lq_main));
                        holder_home.ll_right.setVisibility(View.VISIBLE);
                        holder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_textgray);
                        holder_home.type.setText("出租");
                        holder_home.type.setTextColor(context.getResources().getColor(R.color.text_gray));
                        holder_home.qian_dian.setVisibility(View.VISIBLE);

                        holder_home.pingmidanwei.setVisibility(View.GONE);
                        holder_home.pingmi.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(map.get("underground").toString()) == 0) {
                            //0-地上 其他-地下
                            holder_home.pingmi.setText("地上车位");
                        } else {
                            holder_home.pingmi.setText("地下车位");
                        }
                        holder_home.tingshi.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(map.get("fixed").toString()) == 0) {//0-非固定 其他-固定
                            holder_home.tingshi.setText("非固定");
                        } else {
                            holder_home.tingshi.setText("固定");
                        }
                        holder_home.dian.setVisibility(View.GONE);
                        holder_home.miaoshu.setVisibility(View.GONE);

                        // Rented parking shows the price per month without the 万 conversion.
                        holder_home.total.setText(map.get("price").toString() + "元/月");
                        holder_home.aver.setVisibility(View.GONE);

                        holder_home.redlline1.setVisibility(View.GONE);
                        holder_home.redlline2.setVisibility(View.VISIBLE);
                    }

                    // Missing content shows as empty. Text longer than 30 characters is cut to the
                    // first 30 plus "...", so 45 characters display as 33.
                    String mapContent = map.get("content") == null ? "" : map.get("content").toString();
                    if (mapContent.length() > 30) {
                        mapContent = mapContent.substring(0, 30) + "...";
                    }
                    holder_home.content.setText(mapContent);
                    // A missing "piclist" throws NullPointerException here, and the empty catch
                    // leaves the picture views as they were.
                    try { //显示三张图片
                        List<Map<String, Object>> imgs = (ArrayList<Map<String, Object>>) map.get("piclist");
                        // With no pictures, the car_null drawable is shown at the screen-size
                        // layout. At most three pictures are shown, so a list of five displays the
                        // first three.
                        if (imgs.size() <= 0) {
                            holder_home.topic_ll1.setVisibility(View.VISIBLE);
                            holder_home.topic_pic1.setVisibility(View.VISIBLE);
                            holder_home.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                            holder_home.topic_pic1.setImageResource(R.drawable.car_null);
                            holder_home.topic_pic2.setVisibility(View.GONE);
                            holder_home.topic_pic3.setVisibility(View.GONE);
                        } else if (imgs.size() == 1) {
                            Map<String, Object> pic1 = imgs.get(0);
                            holder_home.topic_ll1.setVisibility(View.VISIBLE);
                            holder_home.topic_pic1.setVisibility(View.VISIBLE);
                            // Only the zero- and one-picture cases reset topic_pic1 to screenWidth
                            // by screenHeight. The two- and three-picture cases keep whatever
                            // layout params the reused view already has.
                            holder_home.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                            ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), holder_home.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            holder_home.topic_pic2.setVisibility(View.GONE);
                            holder_home.topic_pic3.setVisibility(View.GONE);
                        } else if (imgs.size() == 2) {
                            Map<String, Object> pic1 = imgs.get(0);
                            holder_home.topic_ll1.setVisibility(View.VISIBLE);
                            holder_home.topic_pic1.setVisibility(View.VISIBLE);
                            holder_home.topic_pic2.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), holder_home.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> pic2 = imgs.get(1);
                            ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), holder_home.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            holder_home.topic_pic3.setVisibility(View.GONE);
                        } else if (imgs.size() >= 3) {
                            Map<String, Object> pic1 = imgs.get(0);
                            holder_home.topic_ll1.setVisibility(View.VISIBLE);
                            holder_home.topic_pic1.setVisibility(View.VISIBLE);
                            holder_home.topic_pic2.setVisibility(View.VISIBLE);
                            holder_home.topic_pic3.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), holder_home.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> pic2 = imgs.get(1);
                            ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), holder_home.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                            Map<String, Object> pic3 = imgs.get(2);
                            ImageLoader.getInstance().displayImage(pic3.get("picurl").toString(), holder_home.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        }
                    } catch (Exception e) {
                    }
                    try {// 头像显示
                        // Exceptions in this block are printed, and the rest of the row still
                        // binds.
                        holder_home.community.setTextColor(context.getResources().getColor(R.color.text_gray));
                        //nickname姓名、userpicurl 头像
                        String nickname, userpicurl;
                        nickname = map.get("nickname") == null ? "" : map.get("nickname").toString();
                        userpicurl = map.get("userpicurl") == null ? "" : map.get("userpicurl").toString();
                        holder_home.community.setText(nickname);
                        // A missing avatar URL is passed as "" together with the avatar display
                        // options.
                        ImageLoader.getInstance().displayImage(userpicurl, holder_home.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    holder_home.dingWCom_rel.setVisibility(View.VISIBLE);
                    holder_home.shiJian.setVisibility(View.GONE);
                    String communityname, releasetime;
                    // communityname, releasetime and ispraise may be absent. commentcount,
                    // sharegotourl, content and title are read with toString() and must be
                    // present.
                    communityname = map.get("communityname") == null ? "" : map.get("communityname").toString();
                    releasetime = map.get("releasetime") == null ? "" : map.get("releasetime").toString();
                    holder_home.tv_community.setText(communityname);
                    holder_home.shiJian_comm.setText(releasetime);
                    holder_home.plNum.setText(map.get("commentcount").toString());
                    String praisecount;
                    // A missing praisecount shows as "0".
                    praisecount = map.get("praisecount") == null ? "0" : map.get("praisecount").toString();
                    holder_home.zanNum.setText(praisecount);
                    final String isPraise;
                    // A missing ispraise becomes "-1". That is not "0", so the row shows the red
                    // icon and a tap sends add 1.
                    isPraise = map.get("ispraise") == null ? "-1" : map.get("ispraise").toString();
                    if (isPraise.equals("0")) {//1 是（点赞） 0是（未点赞）
                        Drawable nav_up = context.getResources().getDrawable(R.drawable.nei_dianzan);//图片
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // are set to its minimum size first.
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        holder_home.zanNum.setCompoundDrawables(nav_up, null, null, null);//画在左边
                    } else {
                        Drawable nav_up = context.getResources().getDrawable(R.drawable.nei_dianzan_red);//图片
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        holder_home.zanNum.setCompoundDrawables(nav_up, null, null, null);//画在左边
                    }
                    // The praise state is captured now; a later change in the map is not seen
                    // until the row is bound again.
                    holder_home.zanNum.setOnClickListener(new SellingPraiseClickListener(this, isPraise, map));
                    // These strings are captured once at bind time. The share listener later adds
                    // the first picture URL, read from the map at tap time.
                    final String shareUrl = map.get("sharegotourl").toString();
                    final String topContent = map.get("content").toString();
                    final String topTitle = map.get("title").toString();
                    holder_home.tv_share.setOnClickListener(new ShareHomeClickListener(this, map, shareUrl, topContent, topTitle));
                    //点击小区，跳转
                    holder_home.dingWCom_rel.setOnClickListener(new SellingCommunityClickListener(this, map));
                    //点击头像，跳转到个人主页
                    holder_home.imghead_ll.setOnClickListener(new SellingPersonalPageClickListener(this, map));
                    break;
                case 1:
                    // Goods cards reuse the house layout but fill a smaller holder, with the same
                    // position-keyed caching as above.
                    map = data.get(position);
                    if (convertView == null || convertView.getTag(R.id.myselling_tv_edit + position) == null) {
                        holder_shangPin = new ViewHolder_ShangPin();
                        convertView = inflater.inflate(R.layout.activity_housepark_stick, null);
                        holder_shangPin.left_circle = convertView.findViewById(R.id.left_circle);
                        holder_shangPin.action = convertView.findViewById(R.id.action);
                        holder_shangPin.type = convertView.findViewById(R.id.type);
                        holder_shangPin.content = convertView.findViewById(R.id.content);
                        holder_shangPin.pingmi = convertView.findViewById(R.id.pingmi);
                        holder_shangPin.tingshi = convertView.findViewById(R.id.tingshi);
                        holder_shangPin.miaoshu = convertView.findViewById(R.id.miaoshu);
                        holder_shangPin.total = convertView.findViewById(R.id.total);
                        holder_shangPin.aver = convertView.findViewById(R.id.aver);
                        holder_shangPin.community = convertView.findViewById(R.id.community);
                        holder_shangPin.plNum = convertView.findViewById(R.id.plNum);
                        holder_shangPin.zanNum = convertView.findViewById(R.id.zanNum);
                        holder_shangPin.pingmidanwei = convertView.findViewById(R.id.pingmidanwei);
                        holder_shangPin.dian = convertView.findViewById(R.id.dian);
                        holder_shangPin.qian_dian = convertView.findViewById(R.id.qian_dian);
                        holder_shangPin.ll_right = convertView.findViewById(R.id.ll_right);
                        holder_shangPin.topic_ll1 = convertView.findViewById(R.id.topic_ll1);
                        holder_shangPin.ll_background = convertView.findViewById(R.id.ll_background);
                        holder_shangPin.topic_pic1 = convertView.findViewById(R.id.topic_pic1);
                        holder_shangPin.topic_pic2 = convertView.findViewById(R.id.topic_pic2);
                        holder_shangPin.topic_pic3 = convertView.findViewById(R.id.topic_pic3);
                        holder_shangPin.tv_share = convertView.findViewById(R.id.tv_share);
                        convertView.setTag(R.id.myselling_tv_edit + position, holder_shangPin);
                    } else {
                        holder_shangPin = (ViewHolder_ShangPin) convertView.getTag(R.id.myselling_tv_edit + position);
                    }

                    // Goods cards hide the house detail views and show the blue "商品" badge and the
                    // raw money value with no unit.
                    holder_shangPin.ll_background.setVisibility(View.VISIBLE);
                    holder_shangPin.ll_background.setBackgroundResource(R.drawable.shape_circle_blue);
                    holder_shangPin.action.setText("商品");
                    holder_shangPin.left_circle.setTextColor(context.getResources().getColor(R.color.blue));
                    holder_shangPin.ll_right.setVisibility(View.GONE);
                    holder_shangPin.qian_dian.setVisibility(View.GONE);

                    holder_shangPin.pingmidanwei.setVisibility(View.GONE);
                    holder_shangPin.pingmi.setVisibility(View.GONE);
                    holder_shangPin.tingshi.setVisibility(View.GONE);
                    holder_shangPin.dian.setVisibility(View.GONE);
                    holder_shangPin.miaoshu.setVisibility(View.GONE);
                    // Unlike the house card, these reads have no defaults. "money", "piclist",
                    // "communityname", "commentcount", "praisecount", "gotourl" and "content" must
                    // all be present, or binding throws.
                    holder_shangPin.total.setText(map.get("money").toString());
                    holder_shangPin.aver.setVisibility(View.GONE);

                    //显示三张图片
                    List<Map<String, Object>> topic_pics = (ArrayList<Map<String, Object>>) map.get("piclist");
                    // An empty list hides the whole picture row instead of showing a placeholder.
                    // A missing list throws NullPointerException, since this branch has no try.
                    if (topic_pics.size() <= 0) {
                        holder_shangPin.topic_ll1.setVisibility(View.GONE);
                    } else if (topic_pics.size() == 1) {
                        Map<String, Object> pic1 = topic_pics.get(0);
                        holder_shangPin.topic_ll1.setVisibility(View.VISIBLE);
                        holder_shangPin.topic_pic1.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), holder_shangPin.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        holder_shangPin.topic_pic2.setVisibility(View.GONE);
                        holder_shangPin.topic_pic3.setVisibility(View.GONE);
                    } else if (topic_pics.size() == 2) {
                        Map<String, Object> pic1 = topic_pics.get(0);
                        holder_shangPin.topic_ll1.setVisibility(View.VISIBLE);
                        holder_shangPin.topic_pic1.setVisibility(View.VISIBLE);
                        holder_shangPin.topic_pic2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), holder_shangPin.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        Map<String, Object> pic2 = topic_pics.get(1);
                        ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), holder_shangPin.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        holder_shangPin.topic_pic3.setVisibility(View.GONE);
                    } else if (topic_pics.size() >= 3) {
                        Map<String, Object> pic1 = topic_pics.get(0);
                        holder_shangPin.topic_ll1.setVisibility(View.VISIBLE);
                        holder_shangPin.topic_pic1.setVisibility(View.VISIBLE);
                        holder_shangPin.topic_pic2.setVisibility(View.VISIBLE);
                        holder_shangPin.topic_pic3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(pic1.get("picurl").toString(), holder_shangPin.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        Map<String, Object> pic2 = topic_pics.get(1);
                        ImageLoader.getInstance().displayImage(pic2.get("picurl").toString(), holder_shangPin.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        Map<String, Object> pic3 = topic_pics.get(2);
                        ImageLoader.getInstance().displayImage(pic3.get("picurl").toString(), holder_shangPin.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                    }

                    holder_shangPin.community.setText(map.get("communityname").toString());
                    holder_shangPin.plNum.setText(map.get("commentcount").toString());
                    holder_shangPin.zanNum.setText(map.get("praisecount").toString());

                    //分享商品
                    final String shareUrl2 = map.get("gotourl").toString();
                    final String topContent2 = map.get("content").toString();
                    // The title is also read from "content", so shareTopic receives the same text
                    // for content and title.
                    final String topTitle2 = map.get("content").toString();
                    holder_shangPin.tv_share.setOnClickListener(new GoodsShareClickListener(this, map, shareUrl2, topContent2, topTitle2));
                    break;
                default:
                    // Rows with a posttype other than 1 or 4 get a bare View, or the recycled view
                    // unchanged.
                    if (convertView == null) {
                        convertView = new View(context);
                    }
                    break;
            }

        } else if (isSuccessData) {
            // Keyed by a drawable id instead of the position-based key, so one cached no-data view
            // fits any position.
            if (convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
                holder_nodata = new ViewHolder_nodata();
                convertView = inflater.inflate(R.layout.message_list_item_nodata, null);
                holder_nodata.NoData_Txt_1 = convertView.findViewById(R.id.NoData_Txt_1);
                holder_nodata.NoData_Txt_2 = convertView.findViewById(R.id.NoData_Txt_2);
                holder_nodata.NoData_Txt_Togo = convertView.findViewById(R.id.NoData_Txt_Togo);
                convertView.setTag(R.drawable.ic_glcl_icon_car_n, holder_nodata);
            } else {
                holder_nodata = (ViewHolder_nodata) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
            }
            // Shows a fixed message, clears the second line and hides the go-to link.
            holder_nodata.NoData_Txt_1.setText("您还没有发布商品贴和房产贴，赶快去发布吧！");
            holder_nodata.NoData_Txt_2.setText("");
            holder_nodata.NoData_Txt_Togo.setVisibility(View.GONE);
        } else {
            // The failure layout has no views to fill; its holder only marks the view as already
            // inflated.
            if (convertView == null || convertView.getTag(R.drawable.ic_error) == null) {
                holder_loadfail = new ViewHolder_loadfail();
                convertView = inflater.inflate(R.layout.listview_item_loadfail, null);
                convertView.setTag(R.drawable.ic_error, holder_loadfail);
            } else {
                holder_loadfail = (ViewHolder_loadfail) convertView.getTag(R.drawable.ic_error);
            }
        }
        return convertView;
    }

    /**
     * Holds every view of the house card, including the take-down, avatar and community controls
     * that the goods holder lacks.
     */
    private class ViewHolder_Home {
        private TextView left_circle, action, type, content, pingmi, tingshi, miaoshu, total, aver,
                community, plNum, zanNum, pingmidanwei, dian, qian_dian, delet, edit, tv_Xiajia;
        private LinearLayout zhid_ll;
        private LinearLayout ll_right, topic_ll1, ll_background;
        private ImageView topic_pic1, topic_pic2, topic_pic3, tv_share;
        private LinearLayout imghead_ll;
        private ImageView redlline1, redlline2;
        private TextView shiJian;

        private RelativeLayout dingWCom_rel;
        private TextView tv_community, shiJian_comm;
        private CircleImageView Me_Image_Head;
    }

    /**
     * 普通帖子布局
     */
    public class ViewHolder_normal {
        private TextView myselling_item_content;
    }

    /**
     * The subset of card views that goods rows fill.
     */
    private class ViewHolder_ShangPin {
        private TextView left_circle, action, type, content, pingmi, tingshi, miaoshu, total, aver,
                community, plNum, zanNum, pingmidanwei, dian, qian_dian;
        private LinearLayout ll_right, topic_ll1, ll_background;
        private ImageView topic_pic1, topic_pic2, topic_pic3, tv_share;
    }


    /**
     * 空数据的布局
     */
    public class ViewHolder_nodata {
        private TextView NoData_Txt_1, NoData_Txt_2, NoData_Txt_Togo;
    }

    /**
     * 加载错误
     */
    public class ViewHolder_loadfail {
    }

}

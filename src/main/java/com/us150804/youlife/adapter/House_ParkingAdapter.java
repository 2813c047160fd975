/*
 * Feeds a list of string-keyed maps to a list view and draws each entry as a card for a house sale
 * (housetype 10), house rental (11), parking-space sale (30) or parking-space rental (31); when
 * isHaveData is false it draws a no-data or load-failure placeholder instead. getView finds a
 * cached holder or inflates a new one, then reads the entry's keys to choose texts, colors,
 * visibility and up to three pictures, which the shared ImageLoader loads with rbListener. The
 * community bar and the avatar area get CommunityClickListener and PersonalPageClickListener,
 * which reuse mContext and the same entry map to start other screens. The owner fills data through
 * setData or clearData and sets isHaveData and isSuccessData, and getView reads those flags again
 * on every call.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class House_ParkingAdapter extends BaseAdapter {
    /**
     * Public so the click listeners can start activities from it; getView also uses it to look up
     * colors and drawables.
     */
    public Context mContext;
    private LayoutInflater mInflate;
    /**
     * One map per row, keyed by the field names that getView reads; getCount and getItem index
     * straight into it.
     */
    public List<HashMap<String, Object>> data;
    /**
     * When false, every row is drawn with the placeholder layout instead of a listing card.
     */
    public boolean isHaveData;// 是否有数据了
    /**
     * Only read in placeholder mode: true shows the empty-list image and text, false shows the
     * load-failure image and the refresh prompt.
     */
    public boolean isSuccessData;
    /**
     * Width and height, in pixels, given to the first picture when it is the only one and to the
     * parking placeholder picture.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Passed as the loading listener to every displayImage call in getView.
     */
    public ReleaseBitmap rbListener;

    /**
     * Empties the current list in place. Because setData keeps the caller's list rather than a
     * copy, this also empties that caller's list. Nothing here calls notifyDataSetChanged, so the
     * owner has to trigger the redraw.
     */
    public void clearData() {
        if (data != null) {
            data.clear();
        }
    }

    /**
     * Stores the given list reference itself. getView returns null for every row while it is null.
     */
    public void setData(List<HashMap<String, Object>> d) {
        data = d;
    }

    /**
     * Starts with an empty list and both flags true, so a fresh adapter draws listing cards. w and
     * h overwrite the zero defaults of screenWidth and screenHeight.
     */
    public House_ParkingAdapter(Context context, int w , int h) {
        data = new ArrayList<HashMap<String, Object>>();
        isHaveData = true;
        isSuccessData = true;
        screenWidth = 0;
        screenHeight = 0;
        rbListener = new ReleaseBitmap();
        mContext = context;
        mInflate = LayoutInflater.from(context);
        screenWidth=w;
        screenHeight=h;
    }

    @Override
    public int getCount() {
        // The row count is the full list size, whichever mode the adapter is in.
        return this.data.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the entry map itself, so changes made by a caller show up in the next bind.
        return this.data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Row ids are only positions, so they shift when entries are inserted or removed.
        return arg0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Returns no view for a missing list, an empty list or a negative position.
        if (data == null || position < 0 || data.size()<=0|| position>data.size()) {
            return null;
        }
        // The click listeners created below capture this same map object.
        final Map map = data.get(position);
        if (isHaveData) {
            ViewHolder_Home holderhome = null;
            // Holders are stored under a tag key offset by the position, so a recycled view reuses
            // its holder only when it comes back at the same position. At any other position the
            // lookup misses and a fresh card is inflated.
            if (null != view && null != view.getTag(R.id.flate + position)) {
                try {
                    holderhome= (ViewHolder_Home) view.getTag(R.id.flate + position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else{
                // The card is built once per inflation, and every child lookup is cached in the
                // holder.
                holderhome = new ViewHolder_Home();
                view = mInflate.inflate(R.layout.activity_housepark_stick, null);
                holderhome.left_circle= (TextView) view.findViewById(R.id.left_circle);
                holderhome.action= (TextView) view.findViewById(R.id.action);
                holderhome.type= (TextView) view.findViewById(R.id.type);
                holderhome.content= (TextView) view.findViewById(R.id.content);
                holderhome.pingmi= (TextView) view.findViewById(R.id.pingmi);
                holderhome.tingshi= (TextView) view.findViewById(R.id.tingshi);
                holderhome.miaoshu= (TextView) view.findViewById(R.id.miaoshu);
                holderhome.total= (TextView) view.findViewById(R.id.total);
                holderhome.aver= (TextView) view.findViewById(R.id.aver);
                holderhome.community= (TextView) view.findViewById(R.id.community);
                holderhome.community_Image_Head= (ImageView) view.findViewById(R.id.community_Image_Head);
                holderhome.Me_Image_Head=(CircleImageView)view.findViewById(R.id.Me_Image_Head);
                holderhome.plNum= (TextView) view.findViewById(R.id.plNum);
                holderhome.zanNum= (TextView) view.findViewById(R.id.zanNum);
                holderhome.pingmidanwei=(TextView)view.findViewById(R.id.pingmidanwei);
                holderhome.dian=(TextView)view.findViewById(R.id.dian);
                holderhome.qian_dian=(TextView)view.findViewById(R.id.qian_dian);
                holderhome.ll_right=(LinearLayout)view.findViewById(R.id.ll_right);
                holderhome.topic_ll1=(LinearLayout)view.findViewById(R.id.topic_ll1);
                holderhome.ll_background=(LinearLayout)view.findViewById(R.id.ll_background);
                holderhome.topic_pic1 = (ImageView) view.findViewById(R.id.topic_pic1);
                holderhome.topic_pic2= (ImageView) view.findViewById(R.id.topic_pic2);
                holderhome.topic_pic3= (ImageView) view.findViewById(R.id.topic_pic3);
                holderhome.zhid_ll= (LinearLayout) view.findViewById(R.id.zhid_ll);

                holderhome.ll_me= (LinearLayout) view.findViewById(R.id.ll_me);
                holderhome.imgHead_ll= (LinearLayout) view.findViewById(R.id.imghead_ll);
                holderhome.home_xiajia_ll= (LinearLayout) view.findViewById(R.id.home_xiajia_ll);
                holderhome.redlline1= (ImageView) view.findViewById(R.id.redlline1);
                holderhome.redlline2= (ImageView) view.findViewById(R.id.redlline2);
                holderhome.ll_redpacket= (LinearLayout) view.findViewById(R.id.ll_redpacket);
                holderhome.redpacket= (ImageView) view.findViewById(R.id.redpacket);
                holderhome.shiJian= (TextView) view.findViewById(R.id.shiJian);

                holderhome.dingWCom_rel = (RelativeLayout) view.findViewById(R.id.dingWCom_rel);
                holderhome.tv_community = (TextView) view.findViewById(R.id.tv_community);
                holderhome.shiJian_comm = (TextView) view.findViewById(R.id.shiJian_comm);

                // This key must match the one read above, or the holder is never found again.
                view.setTag(R.id.flate+position, holderhome);
            }

            // These sections are set the same way on every bind, whatever the entry type.
            holderhome.ll_me.setVisibility(View.GONE);
            holderhome.home_xiajia_ll.setVisibility(View.GONE);
            holderhome.ll_redpacket.setVisibility(View.VISIBLE);
            try {
                // The cast unboxes, so redtype must arrive as an Integer; a Long, a String or a
                // missing value throws, and the catch below hides the packet icon. A value of -1
                // hides it, 0 and 1 pick the two packet images, and any other number hides it.
                int redtype=(int)map.get("redtype");
                if(redtype==-1){
                    if (holderhome.redpacket.getVisibility()==View.VISIBLE){
                        holderhome.redpacket.setVisibility(View.GONE);
                    }
                }else if(redtype==0){//定向红包
                    if (holderhome.redpacket.getVisibility()==View.GONE){
                        holderhome.redpacket.setVisibility(View.VISIBLE);
                    }
                    holderhome.redpacket.setImageResource(R.drawable.redpacket);
                }else if(redtype==1){//派发红包
                    if (holderhome.redpacket.getVisibility()==View.GONE){
                        holderhome.redpacket.setVisibility(View.VISIBLE);
                    }
                    holderhome.redpacket.setImageResource(R.drawable.fenpacket);
                }else{
                    holderhome.redpacket.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holderhome.redpacket.setVisibility(View.GONE);
                e.printStackTrace();
            }
            // Everything from here to the end of the card runs in one try. If a branch throws, for
            // example on a missing area or a failed unboxing cast, the content, pictures, author
            // and counters below are skipped and stay as the layout or the previous bind left
            // them.
            try {
                // Only 10, 11, 30 and 31 have a branch. Any other type leaves these labels
                // untouched and goes straight on to the shared part below.
                int houseType=(int)map.get("housetype");
                if(houseType==10){//10为出售
                    holderhome.ll_background.setVisibility(View.VISIBLE);
                    holderhome.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                    holderhome.action.setText("房产");
                    holderhome.left_circle.setTextColor(mContext.getResources().getColor(R.color.red_lq_main));
                    holderhome.ll_right.setVisibility(View.VISIBLE);
                    holderhome.ll_right.setBackgroundResource(R.drawable.shape_circle_black);
                    holderhome.type.setText("出售");
                    holderhome.type.setTextColor(mContext.getResources().getColor(R.color.black));
                    holderhome.qian_dian.setVisibility(View.VISIBLE);
                    holderhome.pingmidanwei.setVisibility(View.VISIBLE);
                    holderhome.pingmi.getPaint().setFakeBoldText(true);
                    holderhome.pingmi.setVisibility(View.VISIBLE);
                    // area has no fallback here: calling toString on a missing value throws into
                    // the outer catch.
                    String area=map.get("area").toString();
                    holderhome.pingmi.setText(area);
                    holderhome.tingshi.setVisibility(View.VISIBLE);
                    // Each room count falls back to 0 on its own failure, so a missing bedroom
                    // still renders as, for example, "0室2厅1卫".
                    int bedroom=0;try {
                        bedroom=(int)map.get("bedroom");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int livingroom=0;try {
                        livingroom=(int)map.get("livingroom");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int toilef=0;try {
                        toilef=(int)map.get("toilef");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holderhome.tingshi.setText(bedroom + "室" + livingroom + "厅" + toilef + "卫");

                    holderhome.dian.setVisibility(View.VISIBLE);
                    holderhome.miaoshu.setVisibility(View.VISIBLE);
                    // Floor numbers default to 0 the same way: floor 5 of 18 renders "5/18层", and
                    // with both missing it renders "0/0层".
                    int floornum=0;try {
                        floornum=(int)map.get("floornum");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int allfloornum=0;try {
                        allfloornum=(int)map.get("allfloornum");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holderhome.miaoshu.setText(floornum + "/" + allfloornum + "层");

                    // Below 10000 the raw string is shown with 元. Otherwise the value is divided
                    // by 10000 and rounded to a whole number: 25000 gives round(2.5) = 3 and
                    // "3万元", and 1234567 gives 123 and "123万元". A non-numeric value throws from
                    // parseDouble into the outer catch.
                    if(map.get("money")==null){
                        holderhome.total.setText("0" +"元");
                    }else{
                        double sum=Double.parseDouble(map.get("money").toString());
                        if(sum<10000){
                            holderhome.total.setText(map.get("money").toString()+"元");
                        }else{
                            holderhome.total.setText(Math.round(sum/10000.00)+"万元");
                        }
                    }
                    holderhome.aver.setVisibility(View.VISIBLE);
                    // Only the per-area price has its own fallback, "0元/㎡".
                    try {

                        String price=map.get("price").toString();
                        holderhome.aver.setText(price + "元/㎡");
                    } catch (Exception e) {
                        holderhome.aver.setText("0元/㎡");
                        e.printStackTrace();
                    }
                    // Only house sales show redlline1; the other three types show redlline2.
                    holderhome.redlline1.setVisibility(View.VISIBLE);
                    holderhome.redlline2.setVisibility(View.GONE);

                }else if(houseType==11){//11为出租
                    holderhome.ll_background.setVisibility(View.VISIBLE);
                    holderhome.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                    holderhome.action.setText("房产");
                    holderhome.left_circle.setTextColor(mContext.getResources().getColor(R.color.red_lq_main));
                    holderhome.ll_right.setVisibility(View.VISIBLE);
                    holderhome.ll_right.setBackgroundResource(R.drawable.shape_circle_textgray);
                    holderhome.type.setText("出租");
                    holderhome.type.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    holderhome.qian_dian.setVisibility(View.VISIBLE);
                    holderhome.pingmidanwei.setVisibility(View.VISIBLE);
                    // The bold setting is re-applied in each house branch, because the parking
                    // branches leave the paint as they found it.
                    holderhome.pingmi.getPaint().setFakeBoldText(true);
                    holderhome.pingmi.setVisibility(View.VISIBLE);
                    holderhome.pingmi.setText(map.get("area").toString());
                    holderhome.tingshi.setVisibility(View.VISIBLE);

                    int bedroom=0;try {
                        bedroom=(int)map.get("bedroom");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int livingroom=0;try {
                        livingroom=(int)map.get("livingroom");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int toilef=0;try {
                        toilef=(int)map.get("toilef");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holderhome.tingshi.setText(bedroom + "室" + livingroom + "厅" + toilef + "卫");

                    holderhome.dian.setVisibility(View.VISIBLE);
                    holderhome.miaoshu.setVisibility(View.VISIBLE);
                    // decorattype is unboxed without its own catch, so a missing or non-Integer
                    // value aborts the rest of the card through the outer catch. A value of 1 or 2
                    // maps to one of the two labels, and anything else clears the text.
                    int decoratetype=(int)map.get("decorattype");
                    if(decoratetype==1){
                        holderhome.miaoshu.setText("拎包入住");
                    }else if(decoratetype==2){
                        holderhome.miaoshu.setText("简单装修");
                    }else{
                        holderhome.miaoshu.setText("");
                    }
                    // A missing rent shows "0元/月".
                    String price=map.get("price")==null?"0":map.get("price").toString();
                    holderhome.total.setText(price+"元/月");
                    holderhome.aver.setVisibility(View.GONE);
                    holderhome.redlline1.setVisibility(View.GONE);
                    holderhome.redlline2.setVisibility(View.VISIBLE);

                }else if(houseType==30){//30为车位出售
                    holderhome.ll_background.setVisibility(View.VISIBLE);
                    holderhome.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                    holderhome.action.setText("车位");
                    holderhome.left_circle.setTextColor(mContext.getResources().getColor(R.color.red_lq_main));
                    holderhome.ll_right.setVisibility(View.VISIBLE);
                    holderhome.ll_right.setBackgroundResource(R.drawable.shape_circle_black);
                    holderhome.type.setText("出售");
                    holderhome.type.setTextColor(mContext.getResources().getColor(R.color.black));
                    holderhome.qian_dian.setVisibility(View.VISIBLE);
                    holderhome.pingmidanwei.setVisibility(View.GONE);
                    holderhome.pingmi.setVisibility(View.VISIBLE);
                    // A value of 0 means above ground and any other number means below ground.
                    // Here underground and fixed are plain unboxing casts, so they must be Integer
                    // values, unlike the rental branch below, which parses their string forms.
                    int isUnderground=(int)map.get("underground");
                    if(isUnderground==0){
                        holderhome.pingmi.setText("地上车位");
                    }else{
                        holderhome.pingmi.setText("地下车位");
                    }
                    holderhome.tingshi.setVisibility(View.VISIBLE);
                    // A value of 0 shows non-fixed and any other number shows fixed.
                    int isfix=(int)map.get("fixed");
                    if(isfix==0){
                        holderhome.tingshi.setText("非固定");
                    }else{
                        holderhome.tingshi.setText("固定");
                    }
                    holderhome.dian.setVisibility(View.GONE);
                    holderhome.miaoshu.setVisibility(View.GONE);

                    // Uses the same 10000 threshold and rounding as the house sale total, but
                    // reads price instead of money; 80000, for example, gives "8万元".
                    if(map.get("price")==null){
                        holderhome.total.setText("0" +"元");
                    }else{
                        double sum=Double.parseDouble(map.get("price").toString());
                        if(sum<10000){
                            holderhome.total.setText(map.get("price").toString()+"元");
                        }else{
                            holderhome.total.setText(Math.round(sum/10000.00)+"万元");
                        }
                    }

                    holderhome.aver.setVisibility(View.GONE);
                    holderhome.redlline1.setVisibility(View.GONE);
                    holderhome.redlline2.setVisibility(View.VISIBLE);

                }else if(houseType==31){
                    holderhome.ll_background.setVisibility(View.VISIBLE);
                    holderhome.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
                    holderhome.action.setText("车位");
                    holderhome.left_circle.setTextColor(mContext.getResources().getColor(R.color.red_lq_main));
                    holderhome.ll_right.setVisibility(View.VISIBLE);
                    holderhome.ll_right.setBackgroundResource(R.drawable.shape_circle_textgray);
                    holderhome.type.setText("出租");
                    holderhome.type.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    holderhome.qian_dian.setVisibility(View.VISIBLE);
                    holderhome.pingmidanwei.setVisibility(View.GONE);
                    holderhome.pingmi.setVisibility(View.VISIBLE);

                    // Parsed from the string form, so either an Integer or a numeric String is
                    // accepted.
                    int isUnderground=Integer.parseInt(map.get("underground").toString());
                    if(isUnderground==0){
                        holderhome.pingmi.setText("地上车位");
                    }else{
                        holderhome.pingmi.setText("地下车位");
                    }

                    holderhome.tingshi.setVisibility(View.VISIBLE);
                    int isfix=Integer.parseInt(map.get("fixed").toString());
                    if(isfix==0){
                        holderhome.tingshi.setText("非固定");
                    }else{
                        holderhome.tingshi.setText("固定");
                    }

                    holderhome.dian.setVisibility(View.GONE);
                    holderhome.miaoshu.setVisibility(View.GONE);

                    // A missing price falls back to "0元/月" without leaving the branch.
                    try {
                        String price=map.get("price").toString();
                        holderhome.total.setText(price+"元/月");
                    } catch (Exception e) {
                        holderhome.total.setText("0元/月");
                        e.printStackTrace();
                    }
                    holderhome.aver.setVisibility(View.GONE);
                    holderhome.redlline1.setVisibility(View.GONE);
                    holderhome.redlline2.setVisibility(View.VISIBLE);

                }
                // A missing content value becomes an empty string.
                String msg="";
                if(map.get("content")==null)
                    msg="";
                else
                    msg=map.get("content").toString();

                // Text longer than 30 characters is cut to its first 30 plus "...", so a
                // 45-character text shows 33 characters.
                if(msg.length()>30){
                    msg=msg.substring(0, 30)+"...";
                }
                holderhome.content.setText(msg);
                // The value must be an ArrayList or null. Every element read below needs a picurl,
                // and a missing one throws into the outer catch.
                List<Map> urllist = (ArrayList<Map>) map.get("piclist");
                if(null!=urllist && urllist.size()>0){//设置图片
                    // A single picture is sized to screenWidth by screenHeight. With two or more
                    // pictures no size is set here, and anything past the third is ignored.
                    if(urllist.size()==1){
                        Map m1 = urllist.get(0);
                        holderhome.topic_ll1.setVisibility(View.VISIBLE);
                        holderhome.topic_pic1.setVisibility(View.VISIBLE);
                        holderhome.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                        ImageLoader.getInstance().displayImage(m1.get("picurl").toString(),
                                holderhome.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        holderhome.topic_pic2.setVisibility(View.GONE);
                        holderhome.topic_pic3.setVisibility(View.GONE);
                    }else if(urllist.size()==2){
                        Map m1 = urllist.get(0);
                        holderhome.topic_ll1.setVisibility(View.VISIBLE);
                        holderhome.topic_pic1.setVisibility(View.VISIBLE);
                        holderhome.topic_pic2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(m1.get("picurl").toString(),
                                holderhome.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        Map m2 = urllist.get(1);
                        ImageLoader.getInstance().displayImage(m2.get("picurl").toString(),
                                holderhome.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        holderhome.topic_pic3.setVisibility(View.GONE);
                    }else if(urllist.size()>=3){
                        Map m1 = urllist.get(0);
                        holderhome.topic_ll1.setVisibility(View.VISIBLE);
                        holderhome.topic_pic1.setVisibility(View.VISIBLE);
                        holderhome.topic_pic2.setVisibility(View.VISIBLE);
                        holderhome.topic_pic3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(m1.get("picurl").toString(),
                                holderhome.topic_pic1, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        Map m2 = urllist.get(1);
                        ImageLoader.getInstance().displayImage(m2.get("picurl").toString(),
                                holderhome.topic_pic2, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                        Map m3 = urllist.get(2);
                        ImageLoader.getInstance().displayImage(m3.get("picurl").toString(),
                                holderhome.topic_pic3, ImageUtil.INSTANCE.getDefOptions(), rbListener);
                    }
                }else {
                    // Parking rows without pictures still show one full-size placeholder image,
                    // while houses without pictures hide the picture row entirely.
                    if(houseType==30 || houseType==31){
                        holderhome.topic_ll1.setVisibility(View.VISIBLE);
                        holderhome.topic_pic1.setVisibility(View.VISIBLE);
                        holderhome.topic_pic2.setVisibility(View.GONE);
                        holderhome.topic_pic3.setVisibility(View.GONE);
                        holderhome.topic_pic1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                        holderhome.topic_pic1.setImageResource(R.drawable.car_null);
                    } else {
                        holderhome.topic_ll1.setVisibility(View.GONE);
                    }
                }

                // Author name and avatar have their own try, so a failure here does not stop the
                // counters below. A missing avatar URL is passed as an empty string.
                try {
                    holderhome.community.setText(map.get("nickname")==null?"":map.get("nickname").toString());//昵称
                    ImageLoader.getInstance().displayImage(map.get("userpicurl")==null?"":map.get("userpicurl").toString(), holderhome.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(), rbListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // shiJian stays hidden; the release time is shown in the top bar next to the
                    // community name instead.
                    holderhome.shiJian.setVisibility(View.GONE);
                    holderhome.dingWCom_rel.setVisibility(View.VISIBLE);
                    holderhome.tv_community.setText(map.get("communityname") == null ? "" : map.get("communityname").toString());
                    holderhome.shiJian_comm.setText(map.get("releasetime") == null ? "" : map.get("releasetime").toString());

                    // New listeners are created on every bind, so each one holds the current
                    // entry's map.
                    holderhome.dingWCom_rel.setOnClickListener(new CommunityClickListener(this,map));
                    holderhome.imgHead_ll.setOnClickListener(new PersonalPageClickListener(this,map));

                    // Missing comment and praise counts show "0".
                    holderhome.plNum.setText(map.get("commentcount")==null?"0":map.get("commentcount").toString());//评论数
                    String zannum=map.get("praisecount")==null?"0":map.get("praisecount").toString();
                    holderhome.zanNum.setText(zannum);//点赞数

                    // Only "0" gets the plain icon. "1", any other value and a missing flag (read
                    // as "-1") all get the red icon.
                    String zanstatus=map.get("ispraise")==null?"-1":map.get("ispraise").toString();
                    if(zanstatus.equals("0")){
                        Drawable dra =mContext.getResources().getDrawable(R.drawable.nei_dianzan);
                        // setCompoundDrawables uses the drawable's existing bounds, so they are
                        // set to its minimum size first; without bounds the icon would draw at
                        // zero size.
                        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                        holderhome.zanNum.setCompoundDrawables(dra, null, null, null);
                    }else{
                        Drawable dra =mContext.getResources().getDrawable(R.drawable.nei_dianzan_red);
                        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                        holderhome.zanNum.setCompoundDrawables(dra, null, null, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Placeholder rows use a different tag key than listing cards, so a listing view
            // passed in here misses the lookup and a new placeholder is inflated.
            TmpHolder tmpHolder = null;
            if (null != view && null != view.getTag(R.drawable.ic_glcl_icon_car_n)) {
                try {
                    tmpHolder = (TmpHolder) view.getTag(R.drawable.ic_glcl_icon_car_n);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                tmpHolder = new TmpHolder();
                view = mInflate.inflate(R.layout.dynamic_nodata, null);
                tmpHolder.imgdata = (ImageView) view.findViewById(R.id.imgdata);
                tmpHolder.txtdata = (TextView) view.findViewById(R.id.txtdata);
                view.setTag(R.drawable.ic_glcl_icon_car_n, tmpHolder);
            }
            // The image is set as a background, so it fills the view's bounds.
            if(isSuccessData) {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.nodata_new);
                tmpHolder.txtdata.setText("暂无帖子数据");
            }else {
                tmpHolder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
                tmpHolder.txtdata.setText("获取数据失败，请刷新");//获取数据失败，请刷新
            }
        }

        return view;
    }
    /**
     * Cached children of the placeholder layout.
     */
    public class TmpHolder {
        private ImageView imgdata;
        private TextView txtdata;
    }
    /**
     * Cached child views of the listing card, filled once per inflation and then only reconfigured
     * by getView.
     */
    private class ViewHolder_Home {
        private int itemType;
        private TextView left_circle;
        private TextView action;
        private TextView type;
        private TextView content;
        private TextView pingmi;
        private TextView tingshi;
        private TextView miaoshu;
        private TextView total;
        private TextView aver;
        private TextView community;
        private ImageView community_Image_Head;
        private CircleImageView Me_Image_Head;
        private TextView plNum;
        private TextView zanNum;
        private TextView pingmidanwei;
        private TextView dian;
        private TextView qian_dian;
        private LinearLayout ll_right;//右边按钮
        private LinearLayout topic_ll1;
        private LinearLayout ll_background;//背景控件
        private ImageView topic_pic1;
        private ImageView topic_pic2;
        private ImageView topic_pic3;
        private LinearLayout zhid_ll;

        private LinearLayout ll_me;
        private LinearLayout imgHead_ll;
        private LinearLayout home_xiajia_ll;
        private ImageView redlline1;
        private ImageView redlline2;
        private LinearLayout ll_redpacket;
        private ImageView redpacket;
        private TextView shiJian;

        public RelativeLayout dingWCom_rel;//顶部  定位  rel
        private TextView tv_community;//顶部 定位  小区名称
        private TextView shiJian_comm;//顶部  定位  发布时间

    }

}

/*
 * Shows the details of one two-wheeled vehicle whose id arrives as the "id" intent extra.
 * setUpContentView first measures the picture size and binds the views in initData. It then either
 * shows the no-data panel or asks BicycleManagerPresent for the bike, passing this activity as the
 * view the presenter updates. setViewContent fills the screen from the returned map and records
 * tumbrel_share, ishavedevice_state, tumbrel_communitynameid and url. The package's click
 * listeners read those fields from this activity at click time, so their behaviour depends on
 * whether data has loaded yet. onResume and onStop time each visit for StatUtil.
 */
package com.us150804.youlife.tumbrel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.TumbrelDetail_Tiaoma_Adapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.presenters.BicycleManagerPresent;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二轮车详情
 */
public class TumbrelDetail extends USBaseActivity implements TViewUpdate {
    private Intent intent = null;

    /**
     * Bound in initData and filled from the detail map in setViewContent, case 0.
     */
    private TextView shijian_txt,shequ_txt,quyu_txt,pinpai_txt,
            zhuangtai_txt,yanse_txt,leixing_txt,bianma_txt;
    /**
     * At most three picture slots exist, so the picture branch in setViewContent only handles one
     * to three resources. The photo listeners open the viewer at indexes 0, 1 and 2 for these
     * slots.
     */
    private ImageView tupian_img_one,tupian_img_two,tupian_img_three;
    private ListViewForScroll list_tiaoma;
    private TumbrelDetail_Tiaoma_Adapter adapter;
    /**
     * ll_havedata and ll_nodata are always switched opposite to each other, so exactly one of the
     * two panels shows.
     */
    private LinearLayout lianxiwuye_linear,gongxiang_linear,dingshi_linear,
            tupian_linear,tiaoma_linear,
            ll_havedata,ll_nodata;                                     //有数据、无数据、联系物业、共享、定时、图片、条码

    /**
     * Stays "" when the extra is missing, and then no request is made; the share and timing
     * listeners forward it as their "id" extra.
     */
    String tumbrel_id = "";
    /**
     * Remains "" until the "communityid" entry arrives, so the contact listener sends "" if
     * clicked before loading.
     */
    String tumbrel_communitynameid = "";

    //title
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;

    //进入页面的时间
    public long beginTime;
    /**
     * Created in initData with this activity as both of its arguments, so it must exist before
     * setUpContentView sends the request.
     */
    private BicycleManagerPresent bicycleManagerPresent;

    //图片显示宽高
    private int banner_width = 0;
    private int banner_height = 0;
    /**
     * 60dp converted to pixels and taken off the screen width so that the pictures fit inside the
     * side margins.
     */
    private int dp_60;

    /**
     * -1 means not loaded; the share listener acts only on 0 or 1, so clicks before data arrives
     * do nothing.
     */
    int tumbrel_share = -1;
    /**
     * Defaults to 0, which the timing listener treats as having no device, so timing clicks are
     * ignored until a non-zero value loads.
     */
    int ishavedevice_state = 0;


    /**
     * initData must run before the id check, because the empty-id branch toggles panels and the
     * request branch uses the presenter, both of which are set there.
     */
    @Override protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tumbrel_detail);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        dp_60 = ConvertUtils.dp2px(60);
        banner_width = dm.widthPixels - dp_60;
        // For example, a 1080 px wide screen at density 3 makes dp_60 = 180, so width = 900 and
        // height = 900 * 9 / 16 = 506 after integer division.
        banner_height = banner_width * 9 / 16;

        initData();

        intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is turned into "" so
        // that one emptiness check covers both cases.
        try {
            tumbrel_id = intent.getStringExtra("id");
            if (null == tumbrel_id) {
                tumbrel_id = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            tumbrel_id = "";
        }

        if (null == tumbrel_id || tumbrel_id.equals("")) {
            ll_havedata.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.VISIBLE);
            ToastUtils.showShort("获取二轮车详情失败");
        } else {
            bicycleManagerPresent.getNewBikeInfo(LoginInfoManager.INSTANCE.getToken(), tumbrel_id);
        }

        // Listeners are attached whether or not a request was sent, and each reads the activity's
        // fields only when clicked.
        tupian_img_one.setOnClickListener(new TumbrelDetailPhotoOneListener(this));
        tupian_img_two.setOnClickListener(new TumbrelDetailPhotoTwoListener(this));
        tupian_img_three.setOnClickListener(new TumbrelDetailPhotoThreeListener(this));
        lianxiwuye_linear.setOnClickListener(new TumbrelDetailContactListener(this));
        gongxiang_linear.setOnClickListener(new TumbrelDetailShareListener(this));
        dingshi_linear.setOnClickListener(new TumbrelDetailTimingListener(this));
    }

    private void initData() {
        //导航条
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("二轮车详情");
        // The back button clears the two Bimp lists before leaving, so they hold nothing once this
        // screen is exited that way.
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override public void onLeftBtnEvent(View view) {
                Bimp.drr_pic_tumbrel.clear();
                Bimp.drr_pic_id_tumbrel.clear();
                exitAct();
            }
            @Override public void onRightBtnEvent(View view) {

            }
            @Override public void onRightTxVEvent(View view) {

            }
        });

        bianma_txt = (TextView) findViewById(R.id.bianma_txt);
        leixing_txt = (TextView) findViewById(R.id.leixing_txt);
        pinpai_txt = (TextView) findViewById(R.id.pinpai_txt);
        yanse_txt = (TextView) findViewById(R.id.yanse_txt);
        zhuangtai_txt = (TextView) findViewById(R.id.zhuangtai_txt);
        shijian_txt = (TextView) findViewById(R.id.shijian_txt);
        quyu_txt = (TextView) findViewById(R.id.quyu_txt);
        shequ_txt = (TextView) findViewById(R.id.shequ_txt);
        tupian_img_one = (ImageView) findViewById(R.id.tupian_img_one);
        tupian_img_two = (ImageView) findViewById(R.id.tupian_img_two);
        tupian_img_three = (ImageView) findViewById(R.id.tupian_img_three);
        list_tiaoma = (ListViewForScroll) findViewById(R.id.list_tiaoma);
        lianxiwuye_linear = (LinearLayout) findViewById(R.id.lianxiwuye_linear);
        gongxiang_linear = (LinearLayout) findViewById(R.id.gongxiang_linear);
        dingshi_linear = (LinearLayout) findViewById(R.id.dingshi_linear);
        tupian_linear = (LinearLayout) findViewById(R.id.tupian_linear);
        tiaoma_linear = (LinearLayout) findViewById(R.id.tiaoma_linear);
        ll_havedata = (LinearLayout) findViewById(R.id.ll_havedata);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);

        // The adapter starts empty and receives the "device" list in setViewContent.
        adapter = new TumbrelDetail_Tiaoma_Adapter(this);
        list_tiaoma.setAdapter(adapter);

        bicycleManagerPresent = new BicycleManagerPresent(this, this);
    }

    @Override
    public void setViewShow(Message msg) { }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    /**
     * Message what 0 carries the detail map and what 1 means failure; other values change nothing.
     * Every key read below without a try block must exist with a non-null value, and numeric keys
     * must parse, or the call throws.
     */
    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0://初始化数据
                ll_havedata.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
                HashMap<String,Object> info = (HashMap<String, Object>) msg.obj;
                tumbrel_communitynameid = info.get("communityid").toString();                       //小区
                tumbrel_share = Integer.parseInt(info.get("isshare").toString());                   //是否共享（1-是，0-否）
                // Both 0 and 1 give the share row the red background; any other value greys it.
                if (tumbrel_share == 1){
                    gongxiang_linear.setBackgroundResource(R.color.red_title);
                } else if(tumbrel_share == 0){
                    gongxiang_linear.setBackgroundResource(R.color.red_title);
                } else {
                    gongxiang_linear.setBackgroundResource(R.color.text_gray);
                }
                ishavedevice_state = Integer.parseInt(info.get("ishavedevice").toString());         //是否有智能设备（是-1、否-0）
                // A value of 0 greys the timing row, which matches the timing listener ignoring
                // clicks in that state.
                if (ishavedevice_state == 0){
                    dingshi_linear.setBackgroundResource(R.color.text_gray);                        //没有智能设备，无法定时上锁
                }else{
                    dingshi_linear.setBackgroundResource(R.color.red_title);
                }
                String bikeno = info.get("bikeno").toString();                                      //二轮车编号
                bianma_txt.setText(bikeno);
                int devicetype = Integer.parseInt(info.get("devicetype").toString());               //二轮车类型（0-自行车、1-电动车）
                // Only 0 shows the bicycle label; every other value shows the electric label.
                if (devicetype == 0){
                    leixing_txt.setText("自行车");
                }else{
                    leixing_txt.setText("电动车");
                }
                String brand = info.get("brand").toString();                                        //品牌
                pinpai_txt.setText(brand);
                String color = info.get("color").toString();                                        //颜色
                if (color == null || color.equals("")){
                    yanse_txt.setText("暂无");
                }else{
                    yanse_txt.setText(color);
                }

                //上锁状态
                int islock = Integer.parseInt(info.get("islock").toString());                       //是否上锁（1:已上锁；0：未上锁）
                String communitynamelock = "";
                // These two lookups are wrapped in try blocks, so a missing key causes toString to
                // throw, which is caught and leaves "".
                try {
                    communitynamelock = info.get("communitynamelock").toString();                   //小区名称
                    if (null == communitynamelock || communitynamelock.equals("")) {
                        communitynamelock = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    communitynamelock = "";
                }

                String parklotname = "";
                try {
                    parklotname = info.get("parklotname").toString();                               //停车区域
                    if (null == parklotname || parklotname.equals("")) {
                        parklotname = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    parklotname = "";
                }

                // Only 1 counts as locked; 0 and any other value show the unlocked text.
                if (islock == 0) {
                    zhuangtai_txt.setText("未锁定");
                } else if (islock == 1) {
                    // The location is appended when either name is non-empty, e.g.
                    // communitynamelock "A" and parklotname "" gives "已锁定(A )" with a trailing
                    // space.
                    if ((null != communitynamelock && !communitynamelock.equals(""))
                            || (null != parklotname && !parklotname.equals(""))) {
                        zhuangtai_txt.setText("已锁定(" + communitynamelock + " " + parklotname + ")");
                    } else {
                        zhuangtai_txt.setText("已锁定");
                    }
                } else {
                    zhuangtai_txt.setText("未锁定");
                }

                String shijian = info.get("systime").toString();                                   //发布时间
                if (shijian == null || shijian.equals("")){
                    shijian_txt.setText("暂无");
                }else{
                    // Longer values are cut to their first 19 characters, so a 23-character value
                    // loses its last 4; shorter ones show unchanged.
                    if (shijian.length() > 19) {
                        String shij = shijian.substring(0,19);
                        shijian_txt.setText(shij);
                    } else {
                        shijian_txt.setText(shijian);
                    }
                }
                String areaname = info.get("areaname").toString();
                quyu_txt.setText(areaname);                                                         //区域
                String communityname = info.get("communityname").toString();
                shequ_txt.setText(communityname);                                                   //小区

                // The list is copied into a new one, and url is replaced by a fresh list on every
                // load so that the photo listeners never see URLs from an earlier load.
                List<Map<String,Object>> resourceSource = (List<Map<String, Object>>) info.get("resource");  //图片
                List<Map<String,Object>> resource = new ArrayList<>();
                url = new ArrayList<>();
                resource.addAll(resourceSource);
                // Zero resources hide the picture row. More than three make the row visible, but
                // no slot is set and url stays empty, because only the sizes 1, 2 and 3 are
                // handled.
                if (resource.size() <= 0) {
                    tupian_linear.setVisibility(View.GONE);
                } else {
                    tupian_linear.setVisibility(View.VISIBLE);
                    if (resource.size() == 1) {//一张图片
                        Map<String,Object> rs = resource.get(0);
                        // The first slot gets the banner size with no padding; the second and
                        // third add a 20dp top padding to space them from the slot above.
                        tupian_img_one.setLayoutParams(new LinearLayout.LayoutParams(banner_width, banner_height));

                        ImageLoader.getInstance().displayImage(rs.get("resourceurl").toString(),
                                tupian_img_one, ImageUtil.INSTANCE.getDefOptions());
                        url.clear();
                        url.add(rs.get("resourceurl").toString());
                    } else if (resource.size() == 2) {
                        Map<String,Object> rs_one = resource.get(0);
                        tupian_img_one.setLayoutParams(new LinearLayout.LayoutParams(banner_width,banner_height));
                        ImageLoader.getInstance().displayImage(rs_one.get("resourceurl").toString(),
                                tupian_img_one, ImageUtil.INSTANCE.getDefOptions());

                        Map<String,Object> rs_two = resource.get(1);
                        tupian_img_two.setLayoutParams(new LinearLayout.LayoutParams(banner_width,banner_height));
                        tupian_img_two.setPadding(0, ConvertUtils.dp2px(20),0,0);
                        ImageLoader.getInstance().displayImage(rs_two.get("resourceurl").toString(),
                                tupian_img_two,ImageUtil.INSTANCE.getDefOptions());

                        // url keeps slot order, so the index each photo listener sends matches the
                        // picture that was tapped.
                        url.clear();
                        url.add(rs_one.get("resourceurl").toString());
                        url.add(rs_two.get("resourceurl").toString());
                    } else if (resource.size() == 3) {
                        Map<String,Object> rs_one = resource.get(0);
                        tupian_img_one.setLayoutParams(new LinearLayout.LayoutParams(banner_width,banner_height));
                        ImageLoader.getInstance().displayImage(rs_one.get("resourceurl").toString(),
                                tupian_img_one, ImageUtil.INSTANCE.getDefOptions());

                        Map<String,Object> rs_two = resource.get(1);
                        tupian_img_two.setLayoutParams(new LinearLayout.LayoutParams(banner_width,banner_height));
                        tupian_img_two.setPadding(0, ConvertUtils.dp2px(20),0,0);
                        ImageLoader.getInstance().displayImage(rs_two.get("resourceurl").toString(),
                                tupian_img_two, ImageUtil.INSTANCE.getDefOptions());

                        Map<String,Object> rs_three = resource.get(2);
                        tupian_img_three.setLayoutParams(new LinearLayout.LayoutParams(banner_width,banner_height));
                        tupian_img_three.setPadding(0, ConvertUtils.dp2px(20),0,0);
                        ImageLoader.getInstance().displayImage(rs_three.get("resourceurl").toString(),
                                tupian_img_three,ImageUtil.INSTANCE.getDefOptions());

                        url.clear();
                        url.add(rs_one.get("resourceurl").toString());
                        url.add(rs_two.get("resourceurl").toString());
                        url.add(rs_three.get("resourceurl").toString());
                    }
                }
                // The "device" entry must be a non-null list; a non-empty one is shown through the
                // adapter, and an empty one hides its row.
                List<HashMap<String,Object>> device = (List<HashMap<String, Object>>) info.get("device");  //条码
                if (device.size() > 0) {
                    tiaoma_linear.setVisibility(View.VISIBLE);
                    adapter.setData(device);
                    adapter.notifyDataSetChanged();
                } else {
                    tiaoma_linear.setVisibility(View.GONE);
                }
                break;
            // A failure result swaps to the no-data panel but leaves any previously filled views
            // as they were.
            case 1:
                ll_havedata.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    /**
     * Shows presenter-supplied messages as a short toast.
     */
    @Override
    public void setToastShow(String toast) {
        ToastUtils.showShort(toast);
    }

    @Override public Context getContext() {
        return null;
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override public void setupActivityComponent(@NonNull AppComponent component) {

    }

    /**
     * Image URLs in slot order; this stays null until the first case-0 message, and the photo
     * listeners pass it to the viewer as is.
     */
    ArrayList<String> url;

    //统计当前页面
    @Override
    protected void onResume() {
        super.onResume();
        // beginTime is reset on every resume, so each resume-to-stop span is reported on its own.
        beginTime = System.currentTimeMillis();
    }
    @Override
    protected void onStop() {
        super.onStop();
        long endtime = System.currentTimeMillis();
        // Sends the visit span under the key "zixingchefangdao" with an empty last argument.
        StatUtil.getInstance().SaveInfo(this,
                "zixingchefangdao", this.beginTime, endtime,"");
    }
}

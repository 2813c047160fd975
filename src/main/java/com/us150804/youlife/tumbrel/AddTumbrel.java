/*
 * Runs the screen for adding or editing a two-wheeled vehicle: it prefills the form from a
 * serializable "map" extra, lets the user pick a community, vehicle type, brand, colour, photos
 * and a list of sensor codes, and then sends everything to TumbrelPresent. Photo URLs, ids and
 * default flags live in three parallel Bimp lists that are read and written by index. The code
 * rows live in tiaoma_data, which mirrors the visible ListView rows, and typed text is copied back
 * into it before each structural change. Presenter results come back through the TViewUpdate
 * callbacks setViewContent and setViewDataChange.
 */
package com.us150804.youlife.tumbrel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Chose_TumbrelType_Adapter;
import com.us150804.youlife.adapter.TiaoMaAdapter;
import com.us150804.youlife.adapter.TumbrelPicAdapter;
import com.us150804.youlife.app.utils.CodeSafetyUtils;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.common.Kanner_Tumbrel;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.index.mvp.view.activity.CommunitySelectActivity;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.presenters.GetIntegralPresenter;
import com.us150804.youlife.presenters.TumbrelPresent;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.WActChatImageBrowse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as its own callback target for three interfaces: TiaoMaAdapter row actions (Bind and
 * Detel), TumbrelPicAdapter default-photo selection (chosePic), and TViewUpdate presenter results.
 */
public class AddTumbrel extends USSelectImageActivity implements TiaoMaAdapter.bindAndDetel, TViewUpdate, TumbrelPicAdapter.defaultPic {
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private TextView addtiaoma_txt, txt_sumbit;
    private ListViewForScroll tiaoma_list;
    /**
     * Each entry holds "name", the code text, and "islock", which is -1, 0 or 1. Index i matches
     * child row i of tiaoma_list, but a row's EditText can hold newer text than its map until the
     * text is copied back.
     */
    private List<Map<String, Object>> tiaoma_data = new ArrayList<>();
    private TumbrelPresent tumbrelPresent;
    private TiaoMaAdapter tiaoMaAdapter;
    /**
     * Request code passed to the scan route in Bind; onActivityResult matches it together with the
     * platform RESULT_OK.
     */
    private int REQUEST_AddIMEI = 4;
    private int RESULT_OK_AddIMEI = 5;
    /**
     * Holds the code most recently returned by the scanner in onActivityResult.
     */
    private String str_imei = "";
    /**
     * Row index recorded by Bind and used by onActivityResult as the tiaoma_data slot that
     * receives the scanned code; it stays -1 until Bind runs.
     */
    private int pos_tiaoma = -1;
    private TextView xuanze_txt, chosecommunity_txt;
    private TextView xuanzeshequ_txt;
    /**
     * Community id sent on submit; it comes from the intent, falls back to the logged-in user's
     * community, and is replaced by refreshZanPublish.
     */
    private String str_commid = "";
    private ClearEditText tumbrelname_edit;
    private LinearLayout diandongche_linear, zixingche_linear, bianma_linear;
    private ImageView diandongche_img, zixingche_img, shuoming_img;
    private TextView bianma_txt;
    private View bianma_view;
    private ListViewForScroll pic_list;
    /**
     * Rebuilt whole each time: an empty first entry followed by every path in
     * Bimp.drr_pic_tumbrel. For example, two photos give ["", url0, url1].
     */
    private List<String> pic_Url = new ArrayList<>();
    private ListView listView_Dialog;
    private Camera mCamera;
    private ClearEditText color_edit;
    // 跳转到选择社区页面action
    public static final String changeSqTumberAction = "com.us150804.youlife.mine.CommSeletTumbrel.changeshequ";

    /**
     * Runs on the main thread for events tagged changeSqTumberAction: getStr_tag is taken as the
     * community id and getStr_tag1 as the name. A null or empty value leaves the current one in
     * place, so the id and the label update independently.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = changeSqTumberAction)
    public void refreshZanPublish(EventTag tag) {
        String shequName, shequId;
        shequId = tag.getStr_tag();
        shequName = tag.getStr_tag1();
        if (shequId != null && !shequId.equals("")) {
            str_commid = shequId;
        }
        if (shequName != null && !shequName.equals("")) {
            chosecommunity_txt.setText(shequName);
        }
    }

    /**
     * Brand choices wrapped as maps with a "name" key, built in initData from the arrays below and
     * cleared and nulled in onDestroy.
     */
    private List<Map<String, Object>> list_diandongche = new ArrayList<>();
    private List<Map<String, Object>> list_zixingche = new ArrayList<>();

    /**
     * Brands offered in the popup when the electric type is selected; zixingche is used otherwise.
     */
    private String[] diandongche = {"绿源", "新日", "捷安特", "雅迪", "阿米尼", "洪都", "雅马哈", "爱玛", "小鸟", "邦德.富士达"};
    private String[] zixingche = {"捷安特", "美利达", "阿米尼", "永久", "凤凰", "邦德.富士达", "崔克", "迪卡侬", "捷马", "喜德盛"};
    /**
     * Always set together with devicetype: true goes with 1 and false goes with 0. It chooses
     * which brand list type_PopuWindows shows.
     */
    private boolean isDiandongche = true;//是否是电动车   true 》 电动车  flase 》 自行车
    /**
     * Drawable ids shown in the example-photo carousel of pic_shuoming.
     */
    private int[] pic_zhanshi = {R.drawable.addtumbrel_zhanshi_1, R.drawable.addtumbrel_zhanshi_2, R.drawable.addtumbrel_zhanshi_3};


    /**
     * devicetype 的值为
     * 1：电动车
     * 0：自行车
     */
    private int devicetype = 1; //设备类型
    public static boolean isFirstAddPic = true;

    /**
     * Index of the default photo, taken from "isdefault" on load and from chosePic. Submit instead
     * reads Bimp.drr_pic_default_tumbrel.
     */
    private int Pic_Pos = -1;


    private TumbrelPicAdapter tumbrelPicAdapter;

    private int ScreenWidth = 0;

    private int dp_60;
    /**
     * Photo adapter size: banner_width is the screen width minus 60dp and banner_height is
     * width*9/16 with integer division. For example, a 1080px screen at density 3 gives
     * 1080-180=900 and 900*9/16=506.
     */
    private int banner_width;
    private int banner_height;
    private Intent intent = null;
    /**
     * Extras of the vehicle being edited; when adding, no "map" extra is passed, so it is null and
     * each read below throws, which is caught and leaves the field's default.
     */
    private HashMap<String, Object> map;
    private String tumbrel_id = ""; //车俩id
    private String tumbrel_bikeno = ""; //车俩编码
    /**
     * Starts at -1; only 0 selects the bicycle, so -1, 1 or any other value prefills the form as
     * electric.
     */
    private int tumbrel_devicetype = -1; //车辆类型 0：自行车 1：电动车
    private String tumbrel_brand = ""; //车辆品牌
    private String tumbrel_color = ""; //车辆颜色
    private int tumbrel_islock = -1; // 是否锁定 0、未锁定， 1、已锁定
    private String tumbrel_communityname = "";//小区名称
    private String tumbrel_communityid = "";//小区id
    /**
     * Photo entries read with the keys "resourceurl", "resourceid" and "isdefault"; tumbrel_device
     * entries are read with "deviceno".
     */
    private List<Map<String, Object>> tumbrel_resource = null;//相册list
    private List<Map<String, Object>> tumbrel_device = null;//编码牌list
    private String tumbrel_cityid = "";
    private String tumbrel_cityname = "";
    /**
     * City passed to the community picker: the vehicle's own city when given, else the logged-in
     * user's city.
     */
    private String cityid = "";
    private String cityname = "";
    /**
     * 1 means edit mode: the edit title and label are used, and submit calls changeBike with
     * tumbrel_id instead of showing submitDialog.
     */
    private int ismodify = 0;//是否是修改车辆页面
    /**
     * When false, a successful save also opens BicycleManagerActivity before this screen exits.
     */
    private boolean isMe;
    /**
     * EventBus tag posted with an empty EventTag after a successful save.
     */
    public static final String refreshBicycleManager = "refreshBicycleManager";

    /**
     * Set in onResume and paired with the onStop time for the usage statistic.
     */
    public long beginTime;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (list_diandongche != null) {
            list_diandongche.clear();
            list_diandongche = null;
        }
        if (list_zixingche != null) {
            list_zixingche.clear();
            list_zixingche = null;
        }
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_tumbrel);
        DisplayMetrics dm = new DisplayMetrics();
        AddTumbrel.this.getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        ScreenWidth = dm.widthPixels;
        dp_60 = ConvertUtils.dp2px(60);
        banner_width = dm.widthPixels - dp_60;
        banner_height = (banner_width * 9) / 16;
        // Must run before anything below, since it binds fgmtNavTitle, the text views and both
        // adapters that the prefill code uses.
        initData();
        intent = getIntent();
        try {
            // Each extra is read in its own try so that one missing key or wrong type only leaves
            // that field at its default and does not stop the other reads.
            map = (HashMap<String, Object>) intent.getSerializableExtra("map");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //车辆id
        try {
            tumbrel_id = map.get("id").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //车辆编号
        try {
            tumbrel_bikeno = map.get("bikeno").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //车辆类型
        try {
            // Casting the Object to int unboxes an Integer; any other stored type throws
            // ClassCastException, which is caught and leaves -1, so the form shows the electric
            // type.
            tumbrel_devicetype = (int) map.get("devicetype");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //车辆品牌
        try {
            tumbrel_brand = map.get("brand").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //车辆颜色
        try {
            tumbrel_color = map.get("color").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //是否锁定
        try {
            // An empty string maps to -1; a non-numeric value throws NumberFormatException, which
            // is caught and leaves the previous -1.
            String str_islock = map.get("islock").toString();
            if (TextUtils.isEmpty(str_islock)) {
                tumbrel_islock = -1;
            } else {
                tumbrel_islock = Integer.parseInt(str_islock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //小区名称
        try {
            tumbrel_communityname = map.get("communityname").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //小区ID
        try {
            tumbrel_communityid = map.get("communityid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //车辆相册
        try {
            tumbrel_resource = (List<Map<String, Object>>) map.get("resource");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //车辆设备（编码牌List）
        try {
            tumbrel_device = (List<Map<String, Object>>) map.get("device");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //车辆选中的城市id
        try {
            tumbrel_cityid = map.get("cityid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //车辆选中的城市名称
        try {
            tumbrel_cityname = map.get("cityname").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //判断是否是修改车辆页面
        try {
            // getIntExtra returns the default 0 when the extra is absent, so add mode is the
            // fallback.
            ismodify = intent.getIntExtra("ismodify", 0);
        } catch (Exception e) {
            e.printStackTrace();
            ismodify = 0;
        }

        //判断是否是从我的二轮车页面进来的
        try {
            isMe = intent.getBooleanExtra("isMe", false);
        } catch (Exception e) {
            e.printStackTrace();
            isMe = false;
        }

        //判断是否有车辆城市id传过来
        if (tumbrel_cityid == null || tumbrel_cityid.equals("")) {
            cityid = LoginInfoManager.INSTANCE.getUser_cityid();
        } else {
            cityid = tumbrel_cityid;
        }
        //判断是否有车辆城市名称传过来
        if (tumbrel_cityname == null || tumbrel_cityname.equals("")) {
            cityname = LoginInfoManager.INSTANCE.getLoginEntity().getUser_cityname();
        } else {
            cityname = tumbrel_cityname;
        }
        //判断是否是修改车辆页面
        if (ismodify == 1) {  //修改车界面初始化

            fgmtNavTitle.setTitle("修改二轮车");
            xuanzeshequ_txt.setText("所属社区");
        } else {   //添加车辆初始化
            fgmtNavTitle.setTitle("添加二轮车");
            xuanzeshequ_txt.setText("选择社区");
        }
        // A passed-in community name goes through CodeSafetyUtils.encodeHtml before display; the
        // login fallback is shown as it is.
        if (tumbrel_communityname == null || tumbrel_communityname.equals("")) {
            chosecommunity_txt.setText(LoginInfoManager.INSTANCE.getUser_communityname());
        } else { //有传入小区名称时，显示车辆所属小区
            chosecommunity_txt.setText(CodeSafetyUtils.encodeHtml(tumbrel_communityname));
        }
        if (tumbrel_communityid == null || tumbrel_communityid.equals("")) {
            str_commid = LoginInfoManager.INSTANCE.getUser_communityid();
        } else {
            str_commid = tumbrel_communityid;
        }
        LogUtils.i("传过来的小区id", str_commid);

        // The bike-number row and its divider show only when a number was passed in, since the
        // number is display-only here.
        if (tumbrel_bikeno == null || tumbrel_bikeno.equals("")) {  //车辆编号没有填写时，编号这行隐藏
            bianma_linear.setVisibility(View.GONE);
            bianma_view.setVisibility(View.GONE);
        } else {  //有填写的时候，正常显示
            bianma_linear.setVisibility(View.VISIBLE);
            bianma_view.setVisibility(View.VISIBLE);
            bianma_txt.setText(CodeSafetyUtils.encodeHtml(tumbrel_bikeno));
        }

        // Sets devicetype, isDiandongche and both radio images together so they agree; the two
        // click listeners below repeat the same trio.
        if (tumbrel_devicetype == 0) {//自行车
            devicetype = 0;
            diandongche_img.setImageResource(R.drawable.addtumbrel_nochose_li);
            zixingche_img.setImageResource(R.drawable.addtumbrel_chose_li);
            isDiandongche = false;
        } else { //电动车  1
            devicetype = 1;
            diandongche_img.setImageResource(R.drawable.addtumbrel_chose_li);
            zixingche_img.setImageResource(R.drawable.addtumbrel_nochose_li);
            isDiandongche = true;
        }

        if (tumbrel_brand != null && !tumbrel_brand.equals("")) { //车辆品牌
            tumbrelname_edit.setText(CodeSafetyUtils.encodeHtml(tumbrel_brand));
            tumbrelname_edit.setSelection(tumbrelname_edit.getText().length());
            int start = tumbrelname_edit.getSelectionStart();
        }

        // Photo prefill has three branches: with no list or an empty list, only the empty first
        // slot is shown; with photos, the three shared Bimp lists are rebuilt from the passed
        // entries.
        if (tumbrel_resource == null) { //相册
            pic_Url.clear();
            pic_Url.add("");
            tumbrelPicAdapter.setData(pic_Url);
            tumbrelPicAdapter.notifyDataSetChanged();
        } else if (tumbrel_resource.size() > 0) {
            // The three Bimp lists are filled in step so that index i refers to the same photo in
            // each: its URL, its id, and "1" or "0" as its default flag. Pic_Pos ends at the last
            // entry with isdefault 1.
            Bimp.drr_pic_tumbrel.clear();
            Bimp.drr_pic_id_tumbrel.clear();
            Bimp.drr_pic_default_tumbrel.clear();
            for (int i = 0; i < tumbrel_resource.size(); i++) {
                Map<String, Object> map = tumbrel_resource.get(i);
                Bimp.drr_pic_tumbrel.add(map.get("resourceurl").toString());
                Bimp.drr_pic_id_tumbrel.add(map.get("resourceid").toString());
                if ((int) map.get("isdefault") == 1) {
                    Bimp.drr_pic_default_tumbrel.add("1");
                    Pic_Pos = i;
                } else {
                    Bimp.drr_pic_default_tumbrel.add("0");
                }
            }
            pic_Url.clear();
            pic_Url.add("");
            pic_Url.addAll(Bimp.drr_pic_tumbrel);
            tumbrelPicAdapter.setData(pic_Url);
            tumbrelPicAdapter.notifyDataSetChanged();
        } else {
            pic_Url.clear();
            pic_Url.add("");
            tumbrelPicAdapter.setData(pic_Url);
            tumbrelPicAdapter.notifyDataSetChanged();
        }

        if (tumbrel_color != null && !tumbrel_color.equals("")) {//颜色
            color_edit.setText(CodeSafetyUtils.encodeHtml(tumbrel_color));
            color_edit.setSelection(color_edit.getText().length());
            int start = color_edit.getSelectionStart();
        }

        //车辆设备
        if (tumbrel_device == null) { //设备
            Map<String, Object> map = new HashMap<>();
            map.put("name", "");
            map.put("islock", -1);  // 是否锁定 0、未锁定， 1、已锁定
            tiaoma_data.add(map);
            tiaoMaAdapter.setData(tiaoma_data);
            tiaoMaAdapter.notifyDataSetChanged();
        } else if (tumbrel_device.size() > 0) {
            tiaoma_data.clear();
            for (int i = 0; i < tumbrel_device.size(); i++) {
                Map<String, Object> map = tumbrel_device.get(i);
                Map<String, Object> item = new HashMap<>();
                item.put("name", map.get("deviceno").toString());
                // Every row gets the vehicle-level tumbrel_islock, because the device entries are
                // read only for "deviceno".
                if (tumbrel_islock == 1) {
                    item.put("islock", 1); // 是否锁定 0、未锁定， 1、已锁定
                } else if (tumbrel_islock == 0) {
                    item.put("islock", 0);
                } else {
                    item.put("islock", -1);
                }
                tiaoma_data.add(item);
            }
            if (tiaoma_data.size() > 0) {
                tiaoMaAdapter.setData(tiaoma_data);
                tiaoMaAdapter.notifyDataSetChanged();
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "");
            map.put("islock", -1);  // 是否锁定 0、未锁定， 1、已锁定
            tiaoma_data.add(map);
            tiaoMaAdapter.setData(tiaoma_data);
            tiaoMaAdapter.notifyDataSetChanged();
        }


        //选择住宅小区
        chosecommunity_txt.setOnClickListener((v) -> {
            Intent intent = new Intent();
            intent.setClass((Context) this, CommunitySelectActivity.class);
            intent.putExtra("from", "AddTumbrel");
            intent.putExtra("name", chosecommunity_txt.getText().toString());
            intent.putExtra("cityid", cityid);
            intent.putExtra("cityname", cityname);
            startActAnim(intent);
        });

        //选择电动车
        diandongche_linear.setOnClickListener(v -> {
            devicetype = 1;
            diandongche_img.setImageResource(R.drawable.addtumbrel_chose_li);
            zixingche_img.setImageResource(R.drawable.addtumbrel_nochose_li);
            isDiandongche = true;
        });
        //选择自行车
        zixingche_linear.setOnClickListener(v -> {
            devicetype = 0;
            diandongche_img.setImageResource(R.drawable.addtumbrel_nochose_li);
            zixingche_img.setImageResource(R.drawable.addtumbrel_chose_li);
            isDiandongche = false;
        });
        //选择车辆生产型号
        xuanze_txt.setOnClickListener(v -> {
            USCommUtil.hideSoftInputView(this);
            new type_PopuWindows(isDiandongche);

        });
        //说明图片
        shuoming_img.setOnClickListener(v -> {
            // Type 1 only shows the example photos; type 2 also opens the picker once the user
            // closes the dialog.
            pic_shuoming(1);
        });
        //设备照片
        pic_list.setOnItemClickListener((parent1, view, position, id) -> {

            // The last position starts adding a photo; any other position opens
            // Bimp.drr_pic_tumbrel at that same index full-size.
            if (position == pic_Url.size() - 1) {
                //判断是否已有图片
                if (Bimp.drr_pic_tumbrel.size() == 0) {
                    // Before the first photo, the example dialog is shown first; its close button
                    // then calls uploadPic.
                    pic_shuoming(2);
                    //还没有图片时先弹说明弹框
                } else {
                    //已有图片，直接选择图片
                    uploadPic();
                }
            } else {
                ShowDetialPic(Bimp.drr_pic_tumbrel.get(position).replace("file://", ""));
            }
        });


        //加号的监听
        addtiaoma_txt.setOnClickListener(v -> {
            // A new row is added only if the last visible row has text, or if there are no rows at
            // all. For example, with two rows and the second blank, a toast is shown; with the
            // second filled, addData(2) runs.
            String str_imei = "";
            try {
                LinearLayout view = (LinearLayout) tiaoma_list.getChildAt(
                        tiaoma_list.getChildCount() - 1);
                EditText content_edit = view.findViewById(R.id.content_edit);
                str_imei = content_edit.getText().toString().trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
            int count = tiaoma_list.getChildCount();
            if (count > 0) {
                if (str_imei.equals("") || str_imei == null) {
                    ToastUtils.showShort("请先完善上一个感应条码内容");
                } else {
                    addData(count);
                }
            } else {
                addData(count);
            }

        });


        //确认提交按钮点击事件
        txt_sumbit.setOnClickListener(v -> {
            String str_shequ = chosecommunity_txt.getText().toString();
            String str_carname = tumbrelname_edit.getText().toString();
            String str_color = color_edit.getText().toString();
            ArrayList<String> al_pic_id = new ArrayList<>();
            // Photo ids are joined with commas in Bimp order, so ids a, b and c become "a,b,c". If
            // the id list is shorter than the URL list, the exception is caught before joining and
            // the string stays empty.
            StringBuffer sb_pic_id_pos = new StringBuffer();
            //相册图片id
            try {
                if (Bimp.drr_pic_tumbrel.size() > 0) {
                    for (int i = 0; i < Bimp.drr_pic_tumbrel.size(); i++) {
                        al_pic_id.add(Bimp.drr_pic_id_tumbrel.get(i));
                    }
                    for (int i = 0; i < al_pic_id.size(); i++) {
                        sb_pic_id_pos.append(al_pic_id.get(i));
                        if (i < al_pic_id.size() - 1) {
                            sb_pic_id_pos.append(",");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            StringBuffer sb_deviceno_pos = new StringBuffer();
            ArrayList<String> al_deviceno_pos = new ArrayList<>();
            //编码牌
            try {
                // Codes are read from the row EditTexts rather than from tiaoma_data, and blank
                // rows are skipped. The trimmed text is only tested; the untrimmed text is sent.
                // For example, rows "A1", "" and "B2" give "A1,B2".
                for (int i = 0; i < tiaoma_list.getChildCount(); i++) {
                    LinearLayout view = (LinearLayout) tiaoma_list.getChildAt(i);
                    EditText content_edit = view.findViewById(R.id.content_edit);
                    String str_imei = content_edit.getText().toString().trim();
                    if (str_imei != null && !str_imei.equals("")) {
                        al_deviceno_pos.add(content_edit.getText().toString());
                    }
                }
                if (al_deviceno_pos.size() > 0) {
                    //拼接字符串 以逗号隔开
                    for (int i = 0; i < al_deviceno_pos.size(); i++) {
                        sb_deviceno_pos.append(al_deviceno_pos.get(i));
                        if (i < al_deviceno_pos.size() - 1) {
                            sb_deviceno_pos.append(",");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //小区
            if (str_shequ.equals("")) {
                ToastUtils.showShort("请选择小区");
                return;
            }
            //二轮车品牌
            if (str_carname.equals("")) {
                ToastUtils.showShort("请填写二轮车品牌");
                return;
            }
            boolean isdefault = false;
            int default_pos = -1;
            String id = "";
            //判断默认选中的是哪张图片，有则获得其id
            try {
                // If several flags are "1", the last one wins; id stays empty when no photo is
                // marked default or there are no photos.
                if (Bimp.drr_pic_default_tumbrel.size() > 0) {
                    for (int i = 0; i < Bimp.drr_pic_default_tumbrel.size(); i++) {
                        if (Bimp.drr_pic_default_tumbrel.get(i).equals("1")) {
                            default_pos = i;
                            isdefault = true;
                        }
                    }
                }
                if (isdefault) {
                    id = Bimp.drr_pic_id_tumbrel.get(default_pos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.i("添加的数据, 小区", str_commid, "颜色", str_color, "车辆品牌", str_carname, "照片", sb_pic_id_pos.toString(), "选中的照片", id, "设备类型", devicetype, "设备号", sb_deviceno_pos.toString());
            // Edit mode submits at once through changeBike; add mode asks first, and submitDialog
            // gets isLock true only when at least one code was entered.
            if (ismodify == 1) { //修改
                tumbrelPresent.changeBike(tumbrel_id, str_commid, str_color, str_carname, sb_pic_id_pos.toString(), id, devicetype, sb_deviceno_pos.toString());
            } else {  //添加
                if (TextUtils.isEmpty(sb_deviceno_pos.toString())) { //若设备编码为空的话，提示未添加感应条码
                    submitDialog(false, str_color, str_carname, sb_pic_id_pos.toString(), id, sb_deviceno_pos.toString());
                } else {
                    submitDialog(true, str_color, str_carname, sb_pic_id_pos.toString(), id, sb_deviceno_pos.toString());
                }
            }
        });
    }

    /**
     * 弹出提交Dialog
     *
     * @param isLock true 锁定 false 不锁定
     */
    private void submitDialog(boolean isLock, String str_color, String str_carname, String pics_id, String pic_id, String device_no) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.addtumber_dialog, null);
        final Dialog dialog_yzm = new AlertDialog.Builder(this).create();
        dialog_yzm.show();
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog_yzm.getWindow().getAttributes();  // 获取对话框当前的参数值
        // The dialog is widened to the full display width; the height keeps the window's own
        // value.
        p.width = d.getWidth();    // 宽度设置为屏幕
        dialog_yzm.getWindow().setAttributes(p);     // 设置生效
        dialog_yzm.getWindow().setContentView(layout);
        TextView txt_lock = (TextView) layout.findViewById(R.id.txt_lock);
        TextView txt_yes = (TextView) layout.findViewById(R.id.txt_yes);
        TextView txt_no = (TextView) layout.findViewById(R.id.txt_no);
        TextView txt_yes_1 = (TextView) layout.findViewById(R.id.txt_yes_1);
        TextView txt_no_1 = (TextView) layout.findViewById(R.id.txt_no_1);
        TextView txt_content = (TextView) layout.findViewById(R.id.txt_content);
        ImageView img_tumber = (ImageView) layout.findViewById(R.id.img_tumber);
        LinearLayout ll_lock = (LinearLayout) layout.findViewById(R.id.ll_lock);
        LinearLayout ll_nolock = (LinearLayout) layout.findViewById(R.id.ll_nolock);
        // With codes, the lock row and the vehicle image are shown; without codes, only the plain
        // save/cancel row is shown.
        if (isLock) {
            //有条码 确认是否锁定
            txt_content.setText(Html.fromHtml("<font color=\"#595353\">您已经添加二轮车,</font>" + "<font color=#d21e1d>是否立即保存并锁定</font>" + "<br>" + "<font color=\"#595353\">您的车辆，为您的爱车保驾护航？</font>"));
            ll_lock.setVisibility(View.VISIBLE);
            ll_nolock.setVisibility(View.GONE);
            img_tumber.setVisibility(View.VISIBLE);
        } else {
            //没有条码
            txt_content.setText(Html.fromHtml("<font color=\"#595353\">您已经添加二轮车,</font>" + "<br>" + "<font color=#d21e1d>但是尚未添加感应条码，现在保存吗?</font>"));
            ll_lock.setVisibility(View.GONE);
            ll_nolock.setVisibility(View.VISIBLE);
            img_tumber.setVisibility(View.GONE);
        }
        txt_lock.setOnClickListener(view -> {
            // Only this button calls saveAndLock; both "yes" buttons call addUserBike with the
            // same arguments, and each "no" button only closes the dialog.
            tumbrelPresent.saveAndLock(str_commid, str_color, str_carname, pics_id.toString(), pic_id, devicetype, device_no.toString());
            dialog_yzm.dismiss();
        });
        txt_yes.setOnClickListener(view -> {
            tumbrelPresent.addUserBike(str_commid, str_color, str_carname, pics_id.toString(), pic_id, devicetype, device_no.toString());
            dialog_yzm.dismiss();
        });
        txt_no.setOnClickListener(view -> {
            dialog_yzm.dismiss();
        });
        txt_yes_1.setOnClickListener(view -> {
            tumbrelPresent.addUserBike(str_commid, str_color, str_carname, pics_id.toString(), pic_id, devicetype, device_no.toString());
            dialog_yzm.dismiss();
        });
        txt_no_1.setOnClickListener(view -> {
            dialog_yzm.dismiss();
        });
    }

    //添加数据
    private void addData(int pos) {
        for (int i = 0; i < pos; i++) {
            LinearLayout view = (LinearLayout) tiaoma_list.getChildAt(i);
            EditText content_edit = view.findViewById(R.id.content_edit);
            int shendu = -1;
            Map<String, Object> map_old = new HashMap<>();
            // When the old entry has no usable "islock", unboxing the null or wrong type throws;
            // the exception is caught and shendu stays -1, so the row is stored as -1.
            if (tiaoma_data.size() > 0) {
                map_old = tiaoma_data.get(i);
            }
            try {
                shendu = (int) map_old.get("islock");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Map<String, Object> map = new HashMap<>();
            map.put("name", content_edit.getText().toString());
            if (shendu == 1) {
                map.put("islock", 1); // 是否锁定 0、未锁定， 1、已锁定
            } else if (shendu == 0) {
                map.put("islock", 0);
            } else {
                map.put("islock", -1);
            }
            tiaoma_data.set(i, map);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", "");
        map.put("islock", -1);
        tiaoma_data.add(map);
        tiaoMaAdapter.setData(tiaoma_data);
        tiaoMaAdapter.notifyDataSetChanged();
    }

    //初始化  组件
    private void initData() {
        fm = this.getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(
                R.id.top);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                // The back button in the title bar clears the shared photo lists before exiting,
                // as the hardware back key does in dispatchKeyEvent.
                Bimp.drr_pic_tumbrel.clear();
                Bimp.drr_pic_id_tumbrel.clear();
                Bimp.drr_pic_default_tumbrel.clear();
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {
            }

            @Override
            public void onRightTxVEvent(View view) {
            }
        });
        // The presenter receives this activity both as the context and as the TViewUpdate target,
        // so its results arrive in setViewContent and setViewDataChange.
        tumbrelPresent = new TumbrelPresent(this, this);
        tiaoma_list = (ListViewForScroll) this.findViewById(R.id.tiaoma_list);
        tiaoMaAdapter = new TiaoMaAdapter(this);
        tiaoMaAdapter.setBindAndDetel(this);
        tiaoma_list.setAdapter(tiaoMaAdapter);
        addtiaoma_txt = this.findViewById(R.id.addtiaoma_txt);
        chosecommunity_txt = this.findViewById(R.id.chosecommunity_txt);
        pic_list = (ListViewForScroll) this.findViewById(R.id.pic_list);
        // Relies on banner_width and banner_height, which are already computed when
        // setUpContentView calls this method.
        tumbrelPicAdapter = new TumbrelPicAdapter(this, banner_width, banner_height);
        tumbrelPicAdapter.setDefaultPic(this);
        pic_list.setAdapter(tumbrelPicAdapter);
        xuanze_txt = (TextView) this.findViewById(R.id.xuanze_txt);
        xuanzeshequ_txt = (TextView) this.findViewById(R.id.xuanzeshequ_txt);
        tumbrelname_edit = (ClearEditText) this.findViewById(R.id.tumbrelname_edit);


        diandongche_linear = (LinearLayout) this.findViewById(R.id.diandongche_linear);
        zixingche_linear = (LinearLayout) this.findViewById(R.id.zixingche_linear);
        diandongche_img = (ImageView) this.findViewById(R.id.diandongche_img);
        zixingche_img = (ImageView) this.findViewById(R.id.zixingche_img);

        // The maps use the "name" key because the popup's item click reads the brand through
        // map.get("name").
        for (int i = 0; i < diandongche.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", diandongche[i]);
            list_diandongche.add(map);
        }
        for (int i = 0; i < zixingche.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", zixingche[i]);
            list_zixingche.add(map);
        }
        shuoming_img = (ImageView) this.findViewById(R.id.shuoming_img);
        txt_sumbit = (TextView) this.findViewById(R.id.txt_sumbit);
        color_edit = (ClearEditText) this.findViewById(R.id.color_edit);
        bianma_linear = this.findViewById(R.id.bianma_linear);
        bianma_txt = this.findViewById(R.id.bianma_txt);
        bianma_view = this.findViewById(R.id.bianma_view);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any back-key event except ACTION_UP clears the photo lists and exits, and the event is
        // consumed; the UP event goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //按下的如果是BACK，同时不是抬起事件
            if (event.getAction() != KeyEvent.ACTION_UP) {
                Bimp.drr_pic_tumbrel.clear();
                Bimp.drr_pic_id_tumbrel.clear();
                Bimp.drr_pic_default_tumbrel.clear();
                exitAct();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setViewContent(Message message) {
        // what code 1 ends the flow: the photo lists are cleared, refreshBicycleManager is posted,
        // the integral request is sent, the manager screen is opened unless isMe is set, and the
        // activity exits.
        if (message.what == 1) {
            Bimp.drr_pic_tumbrel.clear();
            Bimp.drr_pic_id_tumbrel.clear();
            Bimp.drr_pic_default_tumbrel.clear();

            EventTag tag = new EventTag();
            EventBus.getDefault().post(tag, refreshBicycleManager);

            new GetIntegralPresenter(this, this).getUserUpdataIntegral("12", "完善二轮车防盗资料");
            //不是从我的二轮车页面进来时,跳转到二轮车管理页面
            if (!isMe) {
                Intent intent = new Intent(AddTumbrel.this, BicycleManagerActivity.class);
                startActAnim(intent);
            }

            exitAct();
        }
    }

    @Override
    public void setViewHide(Message message) {

    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void viewToBack(Message message) {

    }



    @Override
    public void setViewDataChange(Message message) {
        // what code 3 rebuilds the photo list from Bimp.drr_pic_tumbrel. If photos exist but none
        // is flagged "1", the first is made default, so flags "0","0" become "1","0" and submit
        // always has a default id.
        if (message.what == 3) {
            pic_Url.clear();
            pic_Url.add("");

            boolean isdefault = false;
            for (int i = 0; i < Bimp.drr_pic_default_tumbrel.size(); i++) {
                if (Bimp.drr_pic_default_tumbrel.get(i).equals("1")) {
                    isdefault = true;
                }
            }
            if (Bimp.drr_pic_default_tumbrel.size() > 0 && !isdefault) {
                Bimp.drr_pic_default_tumbrel.set(0, "1");
            }
            pic_Url.addAll(Bimp.drr_pic_tumbrel);

            tumbrelPicAdapter.setData(pic_Url);
            tumbrelPicAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setToastShow(String string) {
        // Presenter messages are shown as short toasts.
        ToastUtils.showShort(string);
    }


    /**
     * @param picurl
     * @Title: ShowDetialPic
     * @which 显示大图
     */
    private void ShowDetialPic(String picurl) {
        // Opens WActChatImageBrowse with the path under the "imgurl" extra.
        Intent intent = new Intent(this, WActChatImageBrowse.class);
        intent.putExtra("imgurl", picurl);
        startActivity(intent);
    }

    //记录选中的图片位置
    @Override
    public void chosePic(int position) {
        this.Pic_Pos = position;

    }

    /**
     * Opens a single-image picker; the 16 and 9 match the 16:9 ratio used for banner_height. The
     * chosen image comes back through onSelectImageSuccessSingle.
     */
    private void uploadPic() {
        //获取图片
        ImagePicker.INSTANCE.initSingle(this, 16, 9);
    }

    @Override
    public void Bind(int pos) {
        this.pos_tiaoma = pos;
        ARouter.getInstance()
                .build("/widget/scancode")
                .navigation(AddTumbrel.this, REQUEST_AddIMEI);
    }

    @Override
    public void Detel(int pos) {
        //删除
        deletBicycle(pos);
    }


    /**
     * Asks for confirmation. On confirm, every visible row's text is first copied into tiaoma_data
     * with its islock kept, and only then is pos removed. Cancel leaves the data unchanged.
     */
    private void deletBicycle(int pos) {  //删除
        (new QMUIDialog.MessageDialogBuilder(this))
                .setTitle("温馨提示")
                .setMessage("是否删除该感应条码？")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        for (int i = 0; i < tiaoma_list.getChildCount(); i++) {
                            LinearLayout view = (LinearLayout) tiaoma_list.getChildAt(i);
                            EditText content_edit = view.findViewById(R.id.content_edit);
                            int shendu = -1;
                            Map<String, Object> map_old = new HashMap<>();
                            if (tiaoma_data.size() > 0) {
                                map_old = tiaoma_data.get(i);
                            }
                            try {
                                shendu = (int) map_old.get("islock");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", content_edit.getText().toString());
                            if (shendu == 1) {
                                map.put("islock", 1); // 是否锁定 0、未锁定， 1、已锁定
                            } else if (shendu == 0) {
                                map.put("islock", 0);
                            } else {
                                map.put("islock", -1);
                            }
                            tiaoma_data.set(i, map);
                        }
                        // Removing after the copy keeps the text of the remaining rows. For
                        // example, deleting row 1 of A, B and C leaves A at index 0 and C at index
                        // 1.
                        tiaoma_data.remove(pos);
                        tiaoMaAdapter.setData(tiaoma_data);
                        tiaoMaAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    /**
     * ============================PopuWindows 车辆类型弹出页=============================
     */
    private class type_PopuWindows extends PopupWindow {
        public type_PopuWindows(boolean isDiandongche) {
            //加载xml布局 并初始化
            LinearLayout layout = (LinearLayout) LayoutInflater.from(AddTumbrel.this).inflate(R.layout.cheliangleixing_dialog, null);
            final AlertDialog dialog_PopWin = new AlertDialog.Builder(AddTumbrel.this).create();
            dialog_PopWin.show();
            Window window = dialog_PopWin.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mypopwindow_anim_style); //添加动画
            Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
            p.width = d.getWidth();    // 宽度设置为屏幕
            p.height = d.getHeight() / 2;
            window.setAttributes(p);     // 设置生效
            window.setContentView(layout);
            TextView Carport_Rent_Txt_1 = (TextView) layout.findViewById(R.id.Carport_Rent_Txt_1);
            listView_Dialog = (ListView) layout.findViewById(R.id.buildings_listview);
            final Chose_TumbrelType_Adapter adapter = new Chose_TumbrelType_Adapter(AddTumbrel.this);
            // The adapter's dialog_data is cleared and filled from the matching brand list, so
            // reopening the popup never mixes the two types.
            if (isDiandongche) {
                adapter.dialog_data.clear();
                adapter.dialog_data.addAll(list_diandongche);
            } else {
                adapter.dialog_data.clear();
                adapter.dialog_data.addAll(list_zixingche);
            }
            listView_Dialog.setAdapter(adapter);
            listView_Dialog.setOnItemClickListener((parent, view, position, id) -> {
                // The picked brand replaces the brand text and the cursor moves to the end. Unlike
                // prefilled values, it is not passed through encodeHtml.
                Map<String, Object> map = (Map<String, Object>) listView_Dialog.getItemAtPosition(position);
                String str = map.get("name").toString();
                tumbrelname_edit.setText(str);
                tumbrelname_edit.setSelection(tumbrelname_edit.getText().length());
                int start = tumbrelname_edit.getSelectionStart();
                dialog_PopWin.dismiss();
            });
            Carport_Rent_Txt_1.setOnClickListener(view -> {
                dialog_PopWin.dismiss();
            });
        }
    }

    /*
     * @functionName: onActivityResult
     * @function:
     *回调方法 处理回传值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result first copies the typed text of the visible rows into tiaoma_data, limited
        // by both counts, then replaces row pos_tiaoma with the scanned code and islock -1, so a
        // scanned row loses its previous lock state.
        if (requestCode == REQUEST_AddIMEI && resultCode == RESULT_OK) {
            str_imei = data.getStringExtra("code");
            for (int i = 0; i < tiaoma_list.getChildCount() && i < tiaoma_data.size(); i++) {
                EditText content_edit = tiaoma_list.getChildAt(i).findViewById(R.id.content_edit);
                tiaoma_data.get(i).put("name", content_edit.getText().toString());
            }
            Map<String, Object> map = new HashMap<>();
            map.put("name", str_imei);
            map.put("islock", -1);
            tiaoma_data.set(pos_tiaoma, map);
            tiaoMaAdapter.setData(tiaoma_data);
            // The adapter is attached again rather than just notified, so the rows are recreated
            // from tiaoma_data.
            tiaoma_list.setAdapter(tiaoMaAdapter);
        }
    }

    //说明
    private void pic_shuoming(int type) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tumbrel_pic_example_dialog, null);
        final AlertDialog dialog_yzm = new AlertDialog.Builder(this).create();
        dialog_yzm.show();
        Window window = dialog_yzm.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = d.getWidth();    // 宽度设置为屏幕
        window.setAttributes(p);     // 设置生效
        window.setContentView(layout);
        Kanner_Tumbrel Pic_Kanner = (Kanner_Tumbrel) layout.findViewById(R.id.Pic_Kanner);
        try {
            // Passes drawable ids rather than URLs; any failure is caught, so the dialog still
            // opens without images.
            Pic_Kanner.setImagesUrl(pic_zhanshi);
            Pic_Kanner.setUrl_title(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView Ikonw = (TextView) layout.findViewById(R.id.Ikonw);
        Ikonw.setOnClickListener(v -> {
            dialog_yzm.dismiss();
            if (type == 2) {
                uploadPic();
            }
        });
        dialog_yzm.setOnDismissListener(dialog -> {
            Pic_Kanner.stopPlay();
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts the interval, so each onStop records only the time since the
        // latest resume.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // Reports the visible interval under the "zixingchefangdao" key with an empty extra field.
        StatUtil.getInstance().SaveInfo(this, "zixingchefangdao", beginTime, endTime, "");
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {
        // Uploads the compressed file through the presenter. Among the shown callbacks,
        // setViewDataChange with what code 3 is the one that rebuilds the photo list.
        tumbrelPresent.pictureUpload(image.getCompressPath());
    }
}

/*
 * Shows one property post (sale or rental) with its photos, details, likes, comments and
 * red-packet entry, and lets the user comment, like, favourite, share, report or delete it, and
 * chat privately with the poster. setUpContentView builds the views and the two presenters in
 * initData, reads the post id and flags from the launching intent, then asks the presenter for the
 * post and its first comment page. The presenter answers through the TViewUpdate callbacks, each
 * switching on Message.what: setViewContent fills the header, setViewShow handles comment pages
 * and like results, setViewHide handles red-packet answers, and setViewDataChange handles comment
 * posts and favourite results. State is shared through fields (house_list, praise_list,
 * pinglun_list, page, the type_ flags). Other screens are told about changes through EventBus tags
 * and a "refreshcollect" broadcast.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.chat.ChattingActivity;
import com.us150804.youlife.adapter.PinglunAdapter;
import com.us150804.youlife.adapter.ZanAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.common.Kanner_LifeDetail;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.CountPresent;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.NewNeighborPresent_Li;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.LoadMoreListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 房产帖详情
 */
public class Neigh_RoomDetail extends USBaseActivity implements TViewUpdate, LoadMoreListView.OnLoadMore {
    /**
     * Created in initData with this activity passed twice; it loads the post, comment pages and
     * red-packet state and sends comments, so it must exist before setUpContentView issues any
     * request.
     */
    NewNeighborPresent_Li newNeighborPresent_li;
    Me_PresentersLi me_presentersLi;
    private Intent intent;
    /**
     * The post as last received in setViewContent case 1; it starts empty, so the share, chat and
     * red-packet handlers find missing keys until that response arrives.
     */
    Map<String, Object> house_list = new HashMap<>();
    /**
     * The liked-users list the praise grid adapter shows; it is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the same list object.
     */
    List<Map<String, Object>> praise_list = new ArrayList<>();
    /**
     * Post id from the intent extra "tieziId"; it can be null when the extra is absent, which the
     * check before the first requests covers.
     */
    String tieziId = "";
    /**
     * Sale/rent type from the intent (10 sale, 11 rent per the comments below); it only relabels
     * the floor and unit-price captions before the post loads.
     */
    private int house_type = -1;
    /**
     * Next comment page to request: it starts at 1, goes up by one after each page that arrives,
     * and goes back to 1 when a new comment is posted.
     */
    private int page = 1;
    /**
     * Comment rows shown by the comment adapter; unlike praise_list it is replaced by each page
     * the presenter delivers, so setDate is called again after every swap.
     */
    List<Map<String, Object>> pinglun_list = new ArrayList<>();
    private DialogLoading mypDialog = null;

    private int isPraise = -1;
    private int isCollect = -1;

    /**
     * type_praise and type_collect always hold the opposite of the current like and favourite
     * state: 1 while not liked or not saved, 0 while liked or saved.
     */
    int type_praise = -1;
    int type_collect = -1;

    /**
     * Passed through from the intent and copied as int_flag into every event this screen posts, so
     * subscribers can tell which list the post came from.
     */
    private int publish = -1;

    private Map<String, Object> huifu_map = new HashMap<>();

    /**
     * Runs on the main thread when another screen posts "refreshpinglunfangchan", and updates the
     * reply count of one comment row.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshpinglunfangchan")
    public void refreshPingLun_fangchan(EventTag tag){
        int pinglun_position  = tag.getInt_tag();
        int comment_num  = tag.getInt_tag1();
        // The position in int_tag counts from 1, so one is subtracted to index pinglun_list:
        // position 3 updates element 2 with the count from int_tag1.
        pinglun_list.get(pinglun_position-1).put("commentcount",comment_num);
        pinglunAdapter.setDate(pinglun_list);
        pinglunAdapter.notifyDataSetChanged();
    }

    /**
     * 红包抢光没手气了小于0
     * 0 可领取
     * 1 不可领取 有记录
     */
    Map<String, Object> hongbao_list = new HashMap<>();

    /**
     * Another screen reports that the red packet has been opened; both fields are set to 1, so a
     * later check of this map no longer matches the "can open" case (state 0 and isreceive 0).
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "shuaxinhongbaoroom")
    public void shuaxin_hongbao(EventTag tag){
        hongbao_list.put("isreceive", 1);
        hongbao_list.put("state", 1);
    }

    /**
     * 是否评论成功
     */
    private boolean pinlunSuccess = false;

    /**
     * initData must run first: it finds the views and creates the presenters that the intent
     * handling and listeners below use.
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_neigh__room_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Creating the presenters here is what makes the getHousePostInfo and getComment calls
        // further down possible.
        initData();
        intent = getIntent();
        //获取tieziId
        try {
            tieziId = intent.getStringExtra("tieziId");
        } catch (Exception e) {
            e.printStackTrace();
            tieziId = "";
        }
        //获取房产的类型
        try {
            // The default 10 gives the sale layout when the caller passes no type.
            house_type = intent.getIntExtra("type", 10);
        } catch (Exception e) {
            e.printStackTrace();
            house_type = 10;
        }
        try {
            publish = intent.getIntExtra("publish", -1);
        } catch (Exception e) {
            publish = -1;
            e.printStackTrace();
        }

        try {
            // When the screen was opened from a push notification, the push id from the intent is
            // sent to the click counter with the login token.
            entryFrom = intent.getBooleanExtra("entryFrom", false);
        } catch (Exception e) {
            e.printStackTrace();
            entryFrom = false;
        }

        if (entryFrom) {
            String pushId = getIntent().getStringExtra("pushid");
            //记录推送被点击数
            CountPresent.appClickPush(LoginInfoManager.INSTANCE.getToken(), pushId);
        }


        // The post details and page 1 of the comments are requested together, and both carry the
        // current network type; with no id, a toast is shown and nothing loads.
        if (tieziId != null && !tieziId.equals("")) {
            String netType = NetTypeUtils.GetNetworkType(Neigh_RoomDetail.this);
            newNeighborPresent_li.getHousePostInfo(tieziId,netType);
            newNeighborPresent_li.getComment(tieziId, page,netType);
        } else {
            ToastUtils.showShort("无帖子id");
        }


        // Only types 10 and 11 change the captions; any other value keeps the layout's own text
        // and keeps the unit-price line visible.
        if(house_type == 10){//买卖
            txt_louceng_miaoshu.setText("楼  层");
            txt_danjia_miaoshu.setText("单  价");
            txt_money_danjia.setVisibility(View.VISIBLE);
        }else if(house_type == 11){
            txt_louceng_miaoshu.setText("装  修");
            txt_danjia_miaoshu.setText("单  价");
            txt_money_danjia.setVisibility(View.GONE);
        }

        // The red-packet icon, like count, liked-user grid, like button, comment rows and
        // favourite star each get a listener object that receives this activity.
        HongBao_Img.setOnClickListener(new RoomDetailHongBaoClickListener(this));


        ll_dianzan_tolist.setOnClickListener(new RoomDetailPraiseCountClickListener(this));

        gride_zan.setOnItemClickListener(new RoomDetailPraiseUserItemClickListener(this));


        ll_dianzan.setOnClickListener(new RoomDetailPraiseClickListener(this));


        listview_pinglun.setOnItemClickListener(new RoomDetailCommentItemClickListener(this));
        /**
         * 评论回复
         */
        et_pinglun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Fires on the keyboard Send action, or on Enter when the key is released;
                // returning false lets the editor still do its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP)) {//按了发送键
                    // Does nothing while a login is still required.
                    if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                        // The emptiness check and the text that gets sent both use the trimmed
                        // text.
                        if (et_pinglun.getText().toString().trim().equals("")) {
                            ToastUtils.showShort("回复不能为空");
                        } else {
                            String netType = NetTypeUtils.GetNetworkType(Neigh_RoomDetail.this);
                            // Sends the trimmed text with an empty second argument; the input is
                            // cleared only later, when setViewDataChange case 0 reports success.
                            newNeighborPresent_li.addComment(tieziId, "", et_pinglun.getText().toString().trim(),netType);
                            USCommUtil.hideSoftInputView(Neigh_RoomDetail.this);
                        }
                    }
                }
                return false;
            }
        });

        img_shoucang.setOnClickListener(new RoomDetailCollectClickListener(this));

        txt_liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                    // Returns at once when the post, or its user id, has not loaded yet; past this
                    // point nickname and userpicurl are read without a check.
                    if (house_list.get("userid") == null) {
                        return;
                    }
                    // Chat with yourself is refused by comparing the logged-in user id with the
                    // poster's id.
                    if (LoginInfoManager.INSTANCE.getUser_id().equals(house_list.get("userid").toString())) {//自己的帖子
                        ToastUtils.showShort("自己的帖子不能私聊");
                    } else {
                        Intent im_intent = new Intent(Neigh_RoomDetail.this, ChattingActivity.class);
                        im_intent.putExtra("userid", house_list.get("userid").toString());
                        im_intent.putExtra("username",house_list.get("nickname").toString());
                        im_intent.putExtra("userpiv",house_list.get("userpicurl").toString());
                        startActAnim(im_intent);
                    }
                }
            }
        });


    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on key-down (any action other than ACTION_UP) and consumed, so the
        // framework's own back handling does not run and exitAct closes the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            exitAct();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;

    /**
     * Sets up the title bar, the comment list with its header, the photo area sized to the screen,
     * the two adapters and the presenters.
     */
    private void initData() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("房产贴详情");
        fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
        fgmtNavTitle.setRightBtnContent("", R.drawable.nei_more);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                USCommUtil.hideSoftInputView(Neigh_RoomDetail.this);
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {
                // Each share field is read in its own try block, so a missing key leaves just that
                // field as "" and sharing still opens.
                String content = "";
                try {
                    content = house_list.get("content").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String title = "";
                try {
                    title = house_list.get("title").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String pic_url = "";
                List<Map<String, Object>> piclist = new ArrayList<>();
                // Only the first photo is used as the share image; with no photos, pic_url stays
                // "".
                piclist = (List<Map<String, Object>>) house_list.get("piclist");
                if (piclist != null) {
                    if (piclist.size() > 0) {
                        pic_url = piclist.get(0).get("picurl") != null ? piclist.get(0).get("picurl").toString() : "";
                    }
                }
                // The share link is the fixed page address with the post id added as the postid
                // query value.
                String downLoad_url = "http://share.example/APP/house_detailsShare.html?postid="+tieziId;
                String userid = "";
                try {
                    userid = house_list.get("userid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The post id is passed twice, once as the share post id and once as the id used
                // for delete or report.
                reportAndShare(content, title, pic_url, downLoad_url, tieziId, userid, tieziId);
            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });


        listview_pinglun = (LoadMoreListView) findViewById(R.id.listview_pinglun);
        // This activity receives loadMore calls when the list is scrolled to its end.
        listview_pinglun.setLoadMoreListen(this);

        headView = LayoutInflater.from(this).inflate(R.layout.roomdetail_title, null);
        // The header holds the post details and scrolls with the comments; because it is at list
        // position 0, comment rows start at position 1.
        listview_pinglun.addHeaderView(headView);

        // Screen metrics in pixels; the photo area is set to the full width and one third of the
        // height, e.g. 1080×1920 gives 1080×640.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        /**
         * 轮播图片初始化
         */
        No_Kanner_Image = (ImageView) findViewById(R.id.No_Kanner_Image);
        Main_Kanner = (Kanner_LifeDetail) findViewById(R.id.Main_Kanner);
        kan_rel = (RelativeLayout) findViewById(R.id.kan_rel);
        No_Kanner_Image.setLayoutParams(new RelativeLayout.LayoutParams(dm.widthPixels, dm.heightPixels * 1 / 3));
        Main_Kanner.setLayoutParams(new RelativeLayout.LayoutParams(dm.widthPixels, dm.heightPixels * 1 / 3));
        kan_rel.setLayoutParams(new LinearLayout.LayoutParams(dm.widthPixels, dm.heightPixels * 1 / 3));
        /**
         * 轮播图片初始化end!!!
         */
        No_Kanner_Rela = (RelativeLayout) findViewById(R.id.No_Kanner_Rela);
        /**
         * headView控件初始化
         */
        txt_money = (TextView) findViewById(R.id.txt_money);
        txt_money_danjia = (TextView) findViewById(R.id.txt_money_danjia);
        txt_liulan = (TextView) findViewById(R.id.txt_liulan);
        txt_riqi = (TextView) findViewById(R.id.txt_riqi);
        txt_community = (TextView) findViewById(R.id.txt_community);
        txt_miaoshu = (TextView) findViewById(R.id.txt_miaoshu);
        txt_huxing_miaoshu = (TextView) findViewById(R.id.txt_huxing_miaoshu);
        txt_huxing = (TextView) findViewById(R.id.txt_huxing);
        txt_miaoji_miaoshu = (TextView) findViewById(R.id.txt_miaoji_miaoshu);
        txt_miaoji = (TextView) findViewById(R.id.txt_miaoji);
        txt_louceng_miaoshu = (TextView) findViewById(R.id.txt_louceng_miaoshu);
        txt_louceng = (TextView) findViewById(R.id.txt_louceng);
        txt_danjia_miaoshu = (TextView) findViewById(R.id.txt_danjia_miaoshu);
        txt_danjia = (TextView) findViewById(R.id.txt_danjia);
        txt_xiangximiaoshu = (TextView) findViewById(R.id.txt_xiangximiaoshu);
        txt_zannum = (TextView) findViewById(R.id.txt_zannum);
        txt_liaotian = (TextView) findViewById(R.id.txt_liaotian);
        img_shoucang = (ImageView) findViewById(R.id.img_shoucang);
        img_dianzan = (ImageView) findViewById(R.id.img_dianzan);
        HongBao_Img = (ImageView) findViewById(R.id.HongBao_Img);
        et_pinglun = (EditText) findViewById(R.id.et_pinglun);
        ll_dianzan = (LinearLayout) findViewById(R.id.ll_dianzan);

        ll_dianzan_tolist = (LinearLayout) findViewById(R.id.ll_dianzan_tolist);
        gride_zan = (GridView) findViewById(R.id.gride_zan);
        // Each adapter is handed the list it starts with; the like and comment handlers later
        // refresh them with setData/setDate and notifyDataSetChanged.
        zanAdapter = new ZanAdapter(this);
        zanAdapter.setData(praise_list);
        gride_zan.setAdapter(zanAdapter);

        pinglunAdapter = new PinglunAdapter(this);
        pinglunAdapter.setDate(pinglun_list);
        listview_pinglun.setAdapter(pinglunAdapter);
        newNeighborPresent_li = new NewNeighborPresent_Li(Neigh_RoomDetail.this, this);
        me_presentersLi = new Me_PresentersLi(Neigh_RoomDetail.this, this);
    }


    private ImageView No_Kanner_Image;
    private Kanner_LifeDetail Main_Kanner;
    private RelativeLayout kan_rel;
    private RelativeLayout No_Kanner_Rela;
    private TextView txt_money;
    private TextView txt_money_danjia;
    private TextView txt_liulan;
    private TextView txt_riqi;
    private TextView txt_community;
    private TextView txt_miaoshu;
    private TextView txt_huxing_miaoshu;
    private TextView txt_huxing;
    private TextView txt_miaoji_miaoshu;
    private TextView txt_miaoji;
    private TextView txt_louceng_miaoshu;
    private TextView txt_louceng;
    private TextView txt_danjia_miaoshu;
    private TextView txt_danjia;
    private TextView txt_xiangximiaoshu;
    private LinearLayout ll_dianzan_tolist;
    TextView txt_zannum;
    private TextView txt_liaotian;
    private ImageView img_shoucang;
    private ImageView img_dianzan;
    private ImageView HongBao_Img;
    private EditText et_pinglun;
    private LinearLayout ll_dianzan;


    private GridView gride_zan;
    private ZanAdapter zanAdapter;

    private PinglunAdapter pinglunAdapter;


    private LoadMoreListView listview_pinglun;

    public View headView;


    /**
     * Opens a full-width sheet at the bottom of the screen with share, cancel and a
     * delete-or-report button.
     */
    private void reportAndShare(String content, String title, String pic_url, String downLoad_url, String postId, String userId, String tieziId) {
        //填充对话框的布局
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nei_more_dialog, null);
        final AlertDialog dlg = new AlertDialog.Builder(this).create();

        Window window = dlg.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // show() runs before the size and content are set, so the dialog window already exists
        // when its width is set to the screen width and the custom layout replaces its content.
        dlg.show();
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参值
        p.width = (int) (d.getWidth());    //宽度设置为屏幕
        window.setAttributes(p);     //设置生效
        window.setContentView(inflate);

        TextView btn_cancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        TextView btn_zf = (TextView) inflate.findViewById(R.id.btn_zf);
        TextView btn_jb = (TextView) inflate.findViewById(R.id.btn_jb);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

        // Share receives the dialog, so it can dismiss it, along with the link, text, title, image
        // and post id.
        btn_zf.setOnClickListener(new RoomDetailShareClickListener(this, dlg, downLoad_url, content, title, pic_url, postId));

        // The third button says delete on the user's own post and report otherwise; one listener
        // handles both, using the same user id to decide.
        if (userId.equals(LoginInfoManager.INSTANCE.getUser_id())) {
            btn_jb.setText("删  除");
        } else {
            btn_jb.setText("举  报");
        }

        //创建监听类对象
        btn_jb.setOnClickListener(new RoomDetailDeleteOrReportClickListener(this, dlg, userId, tieziId));
    }



    /**
     * 0 拆红包  1 看看大家手气  其它 红包过期
     */
    final void HongBao(String userpicurl, String nickname, int type) {
        //填充对话框的布局
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_hongbao_item, null);
        final Dialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参值
        // Width and height are both set to the screen size, so the see-through dialog covers the
        // whole screen.
        p.width = (int) (d.getWidth());    //宽度设置为屏幕
        p.height = (int) (d.getHeight());
        window.setAttributes(p);     //设置生效
        window.setContentView(inflate);

        CircleImageView circle_head = (CircleImageView) inflate.findViewById(R.id.circle_head);
        TextView txt_name = (TextView) inflate.findViewById(R.id.txt_name);
        TextView txt_paiwan = (TextView) inflate.findViewById(R.id.txt_paiwan);
        TextView txt_check = (TextView) inflate.findViewById(R.id.txt_check);
        ImageView img_close = (ImageView) inflate.findViewById(R.id.img_close);
        ImageView img_kai = (ImageView) inflate.findViewById(R.id.img_kai);

        // A failed avatar load or name set is only logged, so the dialog still opens.
        try {
            ImageLoader.getInstance().displayImage(userpicurl, circle_head, ImageUtil.INSTANCE.getDefOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            txt_name.setText(nickname);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only type 0 shows the open button and hides txt_paiwan; types 1 and -1 and any other
        // value show txt_paiwan and hide the open button.
        if (type == 0) {
            txt_paiwan.setVisibility(View.GONE);
            img_kai.setVisibility(View.VISIBLE);
            txt_check.setText("时代社区 祝大家 开心每一天");
        } else if (type == 1) {
            txt_paiwan.setVisibility(View.VISIBLE);
            img_kai.setVisibility(View.GONE);
            txt_check.setText("看看大家手气>");
        } else if(type == -1){
            txt_paiwan.setVisibility(View.VISIBLE);
            img_kai.setVisibility(View.GONE);
            txt_check.setText("红包过期了 看看大家手气>");
        }else{
            txt_paiwan.setVisibility(View.VISIBLE);
            img_kai.setVisibility(View.GONE);
            txt_check.setText("红包过期了 看看大家手气>");
        }


        //创建监听类对象
        txt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the caption opens the red-packet detail only for type 0 or -1; for any
                // other type it just closes the dialog.
                if (type == 0 || type == -1) {
                    Intent hongbao_intent = new Intent(Neigh_RoomDetail.this, Red_PacketDetail.class);
                    String redId = "";
                    try {
                        redId = house_list.get("redid").toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hongbao_intent.putExtra("redid", redId);
                    hongbao_intent.putExtra("flag", "room");
                    startActAnim(hongbao_intent);
                }
                dlg.dismiss();

            }
        });


        //创建监听类对象
        img_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening sends the redid from house_list, or "" when it is missing, with flag
                // "room", then closes the dialog.
                Intent hongbao_intent = new Intent(Neigh_RoomDetail.this, Red_PacketDetail.class);
                String redId = "";
                try {
                    redId = house_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hongbao_intent.putExtra("redid", redId);
                hongbao_intent.putExtra("flag", "room");
                startActAnim(hongbao_intent);
                dlg.dismiss();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

    }

    /**
     * Any error from closing the loading dialog is ignored, so the completion cases can call this
     * whether or not a loader is showing.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    /**
     * Loads the next comment page only when at least one comment is shown; page already names that
     * page, e.g. 2 after page 1 arrived.
     */
    @Override
    public void loadMore() {
        if (pinglun_list.size() > 0) {
            mypDialog = DialogLoading.show(Neigh_RoomDetail.this, "正在...", true, null);
            LogUtils.i("上拉加载的page", page);
            String netType = NetTypeUtils.GetNetworkType(Neigh_RoomDetail.this);
            newNeighborPresent_li.getComment_LoadMore(tieziId, page,netType);
        } else {
            // With no comments there is nothing to add to, so the list's loading footer is reset
            // at once.
            listview_pinglun.onLoadComplete();
        }

    }

    private boolean entryFrom = false;

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void setViewShow(Message message) {
        // Comment-page and like results: 1 is a fresh comment page, 3 is a load-more page, 4 and 5
        // end loading, 6 and 7 are like and unlike results.
        switch (message.what) {
            case 1://评论
                // The whole comment list is replaced by the message list and page moves on, so the
                // next load-more asks for the next page.
                pinglun_list = (List<Map<String, Object>>) message.obj;
                LogUtils.i("activiey评论测数据", pinglun_list);
                pinglunAdapter.setDate(pinglun_list);
                pinglunAdapter.notifyDataSetChanged();
                page++;

                // After this screen posts a comment, each fresh page sends "refreshComment" with
                // the post id, the number of rows now held, and publish.
                if(pinlunSuccess){
                    EventTag tag = new EventTag();
                    tag.setStr_tag(tieziId);
                    tag.setInt_tag(pinglun_list.size());
                    tag.setInt_flag(publish);
                    EventBus.getDefault().post(tag, "refreshComment");
                }
                break;
            case 3://上拉
                // A load-more page also replaces the list, then closes the loader and resets the
                // list footer.
                pinglun_list = (List<Map<String, Object>>) message.obj;
                pinglunAdapter.setDate(pinglun_list);
                pinglunAdapter.notifyDataSetChanged();
                page++;
                dismissdialog();
                listview_pinglun.onLoadComplete();

                break;
            // Cases 4 and 5 only close the loader and reset the footer, so the list can load more
            // again.
            case 4:
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            case 5://失败
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            case 6://点赞成功
                // After a like, the current user goes to the front of the shown avatars, and the
                // list is cut to its first 7 entries.
                img_dianzan.setImageResource(R.drawable.nei_dianzan_red);
                type_praise = 0;
                List<Map<String, Object>> temp = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                map.put("userid", LoginInfoManager.INSTANCE.getUser_id());
                map.put("userpicurl", LoginInfoManager.INSTANCE.getUser_pic());
                map.put("nickname", LoginInfoManager.INSTANCE.getUser_nickname());
                temp.add(map);
                temp.addAll(praise_list);
                praise_list.clear();
                if (temp.size() > 7) {
                    praise_list.addAll(temp.subList(0,7));
                } else {
                    praise_list.addAll(temp);
                }

                zanAdapter.setData(praise_list);
                zanAdapter.notifyDataSetChanged();

                // The new count is the shown number plus one: "3" becomes 4, and the grid width
                // becomes dp2px(4·30 + 3·5) = dp2px(135), 30 dp per avatar plus 5 dp between them.
                String txt_num = (Integer.parseInt(txt_zannum.getText().toString()) + 1) + "";
                int textnum = Integer.parseInt(txt_num);
                txt_zannum.setText("" + txt_num);
                if (textnum > 0) {
                    int final_num = ConvertUtils.dp2px(textnum * 30 + (textnum - 1) * 5);
                    gride_zan.setLayoutParams(new LinearLayout.LayoutParams(final_num, LinearLayout
                            .LayoutParams.WRAP_CONTENT));
                } else {
                    gride_zan.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                }
                // "refreshPraise" carries the new count, int_tag1 0 for a like, and publish.
                EventTag tag = new EventTag();
                tag.setStr_tag(tieziId);
                tag.setInt_tag(textnum);
                tag.setInt_tag1(0);
                tag.setInt_flag(publish);
                EventBus.getDefault().post(tag, "refreshPraise");
                break;
            case 7://取消点赞成功
                // After an unlike, the row whose userid equals the current user is removed, and
                // the count shown drops by one only if it is above zero.
                type_praise = 1;
                img_dianzan.setImageResource(R.drawable.nei_dianzan);
                try {
                    if (praise_list.size() > 0) {
                        for (int i = 0; i < praise_list.size(); i++) {
                            if (praise_list.get(i).get("userid").equals(LoginInfoManager.INSTANCE.getUser_id())) {
                                praise_list.remove(i);
                                zanAdapter.setData(praise_list);
                                zanAdapter.notifyDataSetChanged();
                                String pindao_text = txt_zannum.getText().toString();
                                int pindao_num = Integer.parseInt(pindao_text);
                                if (pindao_num > 0) {
                                    int num = 0;
                                    String pindao_num_jian = (pindao_num - 1) + "";

                                    num = Integer.parseInt(pindao_num_jian);
                                    txt_zannum.setText("" + num);

                                    // Same width rule as for a like; at zero the grid is set to
                                    // size 0×0 so it takes no space.
                                    if (num > 0) {
                                        int final_num = ConvertUtils.dp2px(num * 30 + (num - 1) * 5);
                                        gride_zan.setLayoutParams(new LinearLayout.LayoutParams(final_num, LinearLayout.LayoutParams
                                                .WRAP_CONTENT));
                                    } else {
                                        gride_zan.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                                    }
                                    // int_tag1 1 marks the event as an unlike.
                                    EventTag tag_1 = new EventTag();
                                    tag_1.setStr_tag(tieziId);
                                    tag_1.setInt_tag(num);
                                    tag_1.setInt_tag1(1);
                                    tag_1.setInt_flag(publish);
                                    EventBus.getDefault().post(tag_1, "refreshPraise");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewHide(Message message) {
        // Red-packet answers: 1 is the packet's state, 2 opens the record, 3 opens the detail.
        Intent hb_intent;
        switch (message.what) {
            case 1://红包判断
                // The state map replaces hongbao_list; a value that is not a number leaves state
                // at -3 and isreceive at -1, which never open the dialog.
                hongbao_list = (Map<String, Object>) message.obj;
                int state = -3;
                try {
                    state = Integer.parseInt(hongbao_list.get("state").toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                int isreceive = -1;
                try {
                    isreceive = Integer.parseInt(hongbao_list.get("isreceive").toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                String userpicurl = "";
                try {
                    userpicurl = house_list.get("userpicurl").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String nickname = "";
                try {
                    nickname = house_list.get("nickname").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog opens on its own only when the packet is open (state 0) and not yet
                // taken (isreceive 0), so HongBao always gets type 0 here.
                if (state == 0 && isreceive == 0) {//拆红包
                    HongBao(userpicurl, nickname, state);
                }
                break;
            case 2://返回红包记录
                hb_intent = new Intent(Neigh_RoomDetail.this, Red_PacketDetail.class);
                String redid = "";
                try {
                    redid = house_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Case 2 passes flag "room" with the redid; case 3 passes only the redid.
                hb_intent.putExtra("redid", redid);
                hb_intent.putExtra("flag", "room");
                startActAnim(hb_intent);
                break;
            case 3://点我抢跳转红包详情
                hb_intent = new Intent(Neigh_RoomDetail.this, Red_PacketDetail.class);
                String redId = "";
                try {
                    redId = house_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hb_intent.putExtra("redid", redId);
                startActAnim(hb_intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewContent(Message message) {
        // Stays empty unless a red-packet state request is made at the end of case 1.
        String netType = "";
        switch (message.what) {
            case 1://展示数据
                // The post replaces house_list, which every other handler then reads.
                house_list = (Map<String, Object>) message.obj;
                //redtype 是否有红包：0 有红包
                int redtype = -1;
                try {
                    redtype = Integer.parseInt(house_list.get("redtype").toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                //判断是否有红包
                if (redtype == 0) {
                    HongBao_Img.setVisibility(View.VISIBLE);
                } else {
                    HongBao_Img.setVisibility(View.GONE);
                }
                //轮播图片设置
                try {
                    List<Map<String, Object>> piclist = new ArrayList<>();
                    piclist = (List<Map<String, Object>>) house_list.get("piclist");
                    List<String> pic_list = new ArrayList<>();
                    //求分类帖子图片
                    for (int i = 0; i < piclist.size(); i++) {
                        pic_list.add(piclist.get(i).get("picurl").toString());
                    }
                    String[] pics = new String[pic_list.size()];
                    for (int i = 0; i < pic_list.size(); i++) {
                        pics[i] = pic_list.get(i);
                    }

                    if (pic_list.size() == 1) {
                        No_Kanner_Rela.setVisibility(RelativeLayout.VISIBLE);
                        kan_rel.setVisibility(RelativeLayout.GONE);
                        ImageLoader.getInstance().displayImage(pic_list.get(0), No_Kanner_Image, ImageUtil.INSTANCE.getDefOptions());
                        No_Kanner_Image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                USCommUtil.getInstance().imageBrower(Neigh_RoomDetail.this, pic_list);
                            }
                        });
                        // 加载网络图片到Banner中显示
                    } else if (pic_list.size() >= 2) {
                        No_Kanner_Rela.setVisibility(RelativeLayout.GONE);
                        kan_rel.setVisibility(RelativeLayout.VISIBLE);
                        Main_Kanner.setImagesUrl(pics);
                    }
                } catch (Exception e) {
                }
                //轮播图片设置end
                //接着设置其它内容
                //帖子的类型 10 买卖 11 出租
                int housetype = -10;
                // housetype picks the price format and the floor or fit-out row below (10 sale, 11
                // rent).
                housetype = (Integer) house_list.get("housetype");
                if (housetype == 10) {//买卖
                    /**
                     * 价格
                     */
                    try {
                        // Sale prices below 10000 are shown as received with 元; larger ones are
                        // divided by 10000 and rounded to whole 万, e.g. 1,250,000 → "125万元" and
                        // 15,000 → 1.5 → "2万元". The cast works only when the value is a Double;
                        // otherwise the error is logged and the price text is not changed.
                        double money = (double) house_list.get("money");
                        if (money < 10000) {

                            txt_money.setText(house_list.get("money").toString() + "元");

                        } else {
                            txt_money.setText("" + Math.round(money/10000) + "万元");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (housetype == 11) {//出租
                    txt_money.setText(house_list.get("price").toString() + "元/月");
                }
                //面积平米单价
                try {
                    // The unit-price line always shows price with 元/m²; for rentals that line was
                    // hidden in setUpContentView.
                    txt_money_danjia.setText(house_list.get("price").toString() + "元/m²");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //流览次数
                try {
                    txt_liulan.setText(house_list.get("pvcount").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Only the text before the first space of releasetime is shown.
                    String time = house_list.get("releasetime").toString();
                    String[] times = time.split(" ");
                    txt_riqi.setText(times[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //小区名称
                try {
                    txt_community.setText(house_list.get("communityname").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //户型
                try {
                    // Built from three counts, e.g. bedroom 2, livingroom 1, toilef 1 gives
                    // "2室1厅1卫".
                    txt_huxing.setText(house_list.get("bedroom").toString() + "室" + house_list.get("livingroom").toString()
                            + "厅" + house_list.get("toilef").toString() + "卫");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //面积
                try {
                    txt_miaoji.setText(house_list.get("area").toString() + "平米");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //楼层
                if (housetype == 10) {//买卖
                    try {
                        txt_louceng.setText("第" + house_list.get("floornum").toString() + "层  共" + house_list.get
                                ("allfloornum").toString() + "层");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (housetype == 11) {//出租
                    // For rentals the floor row shows fit-out instead: 1 and 2 have fixed labels,
                    // and any other value leaves the text as it was.
                    int decorattype = -1;
                    try {
                        decorattype = (int) house_list.get("decorattype");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (decorattype == 1) {
                        txt_louceng.setText("拎包入住");
                    } else if (decorattype == 2) {
                        txt_louceng.setText("简单装修");
                    }
                }
                //单价
                if (housetype == 10) {//买卖
                    try {
                        txt_danjia.setText(house_list.get("price").toString() + "元/m²");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (housetype == 11) {//出租
                    try {
                        txt_danjia.setText(house_list.get("price").toString() + "元/月");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //详细描述
                try {
                    txt_xiangximiaoshu.setText(house_list.get("content").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //点赞列表
                try {
                    txt_zannum.setText(house_list.get("praisecount").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The grid width uses the same 30 dp plus 5 dp rule, sized from praisecount rather
                // than from the number of avatars kept.
                int praisecount = Integer.parseInt(house_list.get("praisecount").toString());
                if (praisecount > 0) {
                    int final_num = ConvertUtils.dp2px(praisecount * 30 + (praisecount - 1) * 5);
                    gride_zan.setLayoutParams(new LinearLayout.LayoutParams(final_num, LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    gride_zan.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                }
                // At most the first 5 liked users are kept for the grid.
                praise_list.clear();
                List<Map<String, Object>> dianzan = (List<Map<String, Object>>) house_list.get("praiselist");
                if (dianzan != null) {
                    if (dianzan.size() > 0) {
                        if (dianzan.size() > 5) {
                            praise_list.addAll(dianzan.subList(0,5));
                        } else {
                            praise_list.addAll(dianzan);
                        }
                        zanAdapter.setData(praise_list);
                        zanAdapter.notifyDataSetChanged();
                    }
                }
                //是否点赞  0 未点赞  1 已点赞
                isPraise = (int) house_list.get("ispraise");
                if (isPraise == 0) {
                    img_dianzan.setImageResource(R.drawable.nei_dianzan);
                    type_praise = 1;
                } else if (isPraise == 1) {
                    img_dianzan.setImageResource(R.drawable.nei_dianzan_red);
                    type_praise = 0;
                }

                // iscollect works the same way for the favourite star and type_collect.
                isCollect = (int) house_list.get("iscollect");
                if (isCollect == 0) {//未收藏
                    type_collect = 1;
                    img_shoucang.setImageResource(R.drawable.linqu_shoucang_hui);
                } else if (isCollect == 1) {//已收藏
                    type_collect = 0;
                    img_shoucang.setImageResource(R.drawable.linqu_shoucang_hong);
                }

                String redid = "";
                try {
                    redid = house_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The red-packet state is requested last, only when the post has one and redid is
                // not empty.
                if (redtype == 0) {
                    if (redid != null) {
                        if (!redid.equals("")) {
                            netType = NetTypeUtils.GetNetworkType(Neigh_RoomDetail.this);
                            newNeighborPresent_li.getRedState(redid,netType);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void setViewDataChange(Message message) {
        // Results of user actions: 0 is a comment posted, 1 is a favourite saved, 2 is a favourite
        // removed.
        switch (message.what) {
            case 0://回复评论数据展示
                String netType1 = NetTypeUtils.GetNetworkType(Neigh_RoomDetail.this);
                // Reloads from page 1; the page that arrives sets page to 2 and, because
                // pinlunSuccess is now true, sends "refreshComment".
                page = 1;
                newNeighborPresent_li.getComment(tieziId, 1,netType1);//重新刷新一遍

                pinlunSuccess = true;
                et_pinglun.setText("");
                break;
            case 1://收藏成功
                type_collect = 0;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hong);
                //发送广播刷新首页收藏状态
                Intent intent = new Intent();
                intent.setAction("refreshcollect");
                // Each favourite change sends the local "refreshcollect" broadcast, so other
                // screens can update their favourite state.
                localBroadcastManager.sendBroadcast(intent);
                break;
            case 2://取消收藏成功
                type_collect = 1;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hui);
                //发送广播刷新首页收藏状态
                Intent intent_1 = new Intent();
                intent_1.setAction("refreshcollect");
                localBroadcastManager.sendBroadcast(intent_1);
                break;
            default:
                break;
        }
    }

    /**
     * Any message here sends "detaildelrefresh" with the post id and publish, then closes the
     * screen.
     */
    @Override
    public void viewGoNext(Message message) {
        EventTag tag = new EventTag();
        tag.setStr_tag(tieziId);
        tag.setInt_tag(publish);
        EventBus.getDefault().post(tag, "detaildelrefresh");
        exitAct();
    }

    @Override
    public void setToastShow(String string) {
        ToastUtils.showShort(string);
    }

    @Override
    protected void onResume() {
        // Each resume starts a new timing span, and onStop saves each span from resume to stop
        // under "linqu_tiezi" with the post id.
        super.onResume();
        beginTime = System.currentTimeMillis();
    }

    public long beginTime;

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(Neigh_RoomDetail.this, "linqu_tiezi", beginTime, endTime, tieziId);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {

    }
}

/*
 * Shows the detail page of a parking-space post and lets the user like it, collect it, comment on
 * it, share or report or delete it, and open its red packet. setUpContentView reads the post id
 * and flags from the intent, binds the views through initData, and asks NewNeighborPresent_Li for
 * the post and its first comment page. The presenter answers through the TViewUpdate callbacks,
 * each switching on msg.what: setViewContent fills the post, setViewShow handles comments and
 * likes, setViewHide handles red-packet state, setViewDataChange handles comment and collect
 * results, and viewGoNext handles deletion. The loaded post map, the like and comment lists bound
 * to the adapters, the page counter and the red-packet map are shared between these callbacks and
 * the click handlers. Changes are announced to other screens through EventBus tags and a local
 * broadcast.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
 * 车位帖子详情
 */
public class Neigh_CarportDetail extends USBaseActivity implements TViewUpdate, LoadMoreListView.OnLoadMore {
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    /**
     * Inflated from roomdetail_title and added as the comment list's header, so it scrolls with
     * the comments and takes the first row of the list.
     */
    public View headView;
    private RelativeLayout No_Kanner_Rela;
    private Kanner_LifeDetail Main_Kanner;
    private LoadMoreListView listview_pinglun;
    private ImageView No_Kanner_Image;
    private RelativeLayout kan_rel;
    private TextView txt_money;//价格
    private TextView txt_money_danjia;//单价
    private TextView txt_liulan;//浏览量
    private TextView txt_riqi;//日期
    private TextView txt_community;//小区名称
    private TextView txt_miaoshu;//描述
    private TextView txt_huxing;//户型
    private TextView txt_miaoji;//苗吉
    private TextView txt_louceng;//楼层
    private TextView txt_xiangximiaoshu;//详细描述
    private TextView txt_huxing_miaoshu;//户型描述
    private TextView txt_miaoji_miaoshu;//苗吉描述
    private TextView txt_louceng_miaoshu;//楼层描述
    private EditText et_pinglun;
    private ImageView img_shoucang;
    private ImageView img_dianzan;
    private GridView gride_zan;
    private ZanAdapter zanAdapter;
    private LinearLayout ll_dianzan, ll_danjia, ll_dianzan_tolist;//点赞
    private PinglunAdapter pinglunAdapter;
    public long beginTime;
    private TextView txt_liaotian;
    TextView txt_zannum;//赞数量
    private ImageView HongBao_Img;//红包
    private Intent intent;

    /**
     * Post detail map set by setViewContent. Until the post loads it is empty, so the share and
     * red-packet handlers that read it fall into their catch blocks and use empty strings.
     */
    Map<String, Object> house_list = new HashMap<>();
    /**
     * This same list instance is given to zanAdapter in initData and is only changed in place with
     * clear and addAll, so the adapter keeps seeing it. It holds at most 5 avatars after a load
     * and at most 7 after the user's own like.
     */
    List<Map<String, Object>> praise_list = new ArrayList<>();
    String tieziId = "";
    NewNeighborPresent_Li newNeighborPresent_li;//获取数据
    Me_PresentersLi me_presentersLi;
    /**
     * Comes from the intent extra "type", defaulting to 30. It only picks the label of
     * txt_louceng_miaoshu; setViewContent formats prices from the server's own housetype.
     */
    private int house_type = -1;//房屋类型
    /**
     * Next comment page to request. It is set to 2 once page one arrives and is advanced only when
     * a load-more succeeds, so a failed or empty load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Replaced, not appended to, by setViewShow cases 1 and 3, which then hand the new list to
     * pinglunAdapter through setDate.
     */
    List<Map<String, Object>> pinglun_list = new ArrayList<>();
    /**
     * Loading dialog shown by loadMore and closed by setViewShow cases 3, 4 and 5 through
     * dismissdialog.
     */
    private DialogLoading mypDialog = null;

    /**
     * isPraise and isCollect copy the server's ispraise and iscollect flags from setViewContent.
     */
    private int isPraise = -1;//是否赞了 1赞了   0 没赞
    private int isCollect = -1;//是否被收藏 0没收藏  1收藏了
    /**
     * type_praise is 0 while the post is liked (red icon) and 1 while it is not. It is set in
     * setViewContent and in setViewShow cases 6 and 7.
     */
    int type_praise = -1;//处理按钮点击  点赞还是取消 0 赞了   1  未赞
    /**
     * type_collect is 0 while the post is collected (red icon) and 1 while it is not. It is set in
     * setViewContent and in setViewDataChange cases 1 and 2.
     */
    int type_collect = -1;//处理收藏 0为收藏 之后点击为收藏，  1为未收藏  之后点击未 收藏 .

    /**
     * Intent extra "publish", defaulting to -1. It is passed unchanged as a flag in every EventBus
     * post this screen sends, so receivers can tell which list the post came from.
     */
    private int publish = -1;

    /**
     * Red-packet status map set by setViewHide case 1 and patched by shuaxin_hongbao. While it is
     * empty, the red-packet button's parse fails, state stays -3, and no dialog opens.
     */
    Map<String, Object> hongbao_list = new HashMap<>();

    /**
     * Set to true only in setViewDataChange case 0 and never reset. After the first comment this
     * screen sends, every later page-one reload also posts "refreshComment".
     */
    private boolean pinlunSuccess = false;//用于判断是谁发送了评论

    private boolean entryFrom = false;//其它的界面跳过来  标记


    //刷新评论数量
    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshpinglunchewei")
    public void refreshPingLun_chewei(EventTag eventTag) {
        // int_tag is the comment's list position and int_tag1 is its new reply count.
        int position = eventTag.getInt_tag();
        int number = eventTag.getInt_tag1();

        // One is subtracted from the position to get the index into pinglun_list. A position of 0,
        // or one past the list, throws here.
        pinglun_list.get(position - 1).put("commentcount", number);
        pinglunAdapter.setDate(pinglun_list);
        pinglunAdapter.notifyDataSetChanged();
    }


    //红包刷新
    @Subscriber(mode = ThreadMode.MAIN, tag = "shuaxinhongbaocarport")
    public void shuaxin_hongbao(EventTag eventTag) {
        // Marks the packet as collected with state 1, so the red-packet button, which needs state
        // 0 and isreceive 0, no longer opens the dialog.
        hongbao_list.put("isreceive", 1);
        hongbao_list.put("state", 1);
    }


    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // Reuses the room-detail layout, so the lines below hide the unit-price row and relabel
        // the description, location and mode fields for a parking space.
        setContentView(R.layout.activity_neigh__room_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must run before the relabelling and the requests below, because it binds every view and
        // creates newNeighborPresent_li.
        initData();
        txt_money_danjia.setVisibility(View.GONE);
        txt_miaoshu.setText("车位描述");//车位
        txt_huxing_miaoshu.setText("位  置");//车位
        txt_miaoji_miaoshu.setText("模  式");
        ll_danjia.setVisibility(View.GONE);
        intent = getIntent();
        try {
            tieziId = intent.getStringExtra("tieziId");
        } catch (Exception e) {
            e.printStackTrace();
            tieziId = "";
        }
        try {
            // 30 means for sale and 31 means for rent. Any other value leaves the price label as
            // the layout defines it.
            house_type = intent.getIntExtra("type", 30);//30   出售  31  出租
        } catch (Exception e) {
            e.printStackTrace();
            house_type = 30;
        }
        try {
            publish = intent.getIntExtra("publish", -1);
        } catch (Exception e) {
            publish = -1;
            e.printStackTrace();
        }
        try {
            entryFrom = intent.getBooleanExtra("entryFrom", false);
        } catch (Exception e) {
            e.printStackTrace();
            entryFrom = false;
        }

        // Only when the screen was opened from a push: the push id from the intent is reported
        // together with the login token.
        if (entryFrom) {  //push消息过来的,传值的时候带着pushid
            String push_id = getIntent().getStringExtra("pushid");
            CountPresent.appClickPush(LoginInfoManager.INSTANCE.getToken(), push_id);


        }

        //获取数据
        if (tieziId == null || tieziId.equals("")) {
            ToastUtils.showShort("无帖子id");
        } else {
            // Post info and page one of the comments are requested together. Their replies arrive
            // as setViewContent what 1 and setViewShow what 1. If the id is null or empty, nothing
            // is loaded and only a toast is shown.
            String networkType = NetTypeUtils.GetNetworkType(Neigh_CarportDetail.this);
            newNeighborPresent_li.getHousePostInfo(tieziId, networkType);
            newNeighborPresent_li.getComment(tieziId, page,networkType);
        }
        if (house_type == 30) {
            txt_louceng_miaoshu.setText("总  价");
        } else if (house_type == 31) {
            txt_louceng_miaoshu.setText("单  价");
        }

        // Re-checks the last known red-packet state on each tap, so the dialog opens only when the
        // packet is full (state 0) and this user has not collected it yet (isreceive 0).
        HongBao_Img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("红包信息", hongbao_list);
                int state = -3;
                try {
                    // A missing key throws a NullPointerException on toString and a non-numeric
                    // value fails to parse; both are caught and leave the sentinel -3, which never
                    // opens the dialog.
                    state = Integer.parseInt(hongbao_list.get("state").toString());
                    //state :  红包状态（0：集满了，1：已回收，-1：已过期）
                } catch (Exception e) {
                    e.printStackTrace();
                    state = -3;
                }
                int isreceive = -1;
                try {
                    isreceive = Integer.parseInt(hongbao_list.get("isreceive").toString());
                    //IsReceive : 是否集过（0：没集过，1：集过了）
                } catch (Exception e) {
                    e.printStackTrace();
                    isreceive = -1;
                }

                String userpicurl = "";
                try {
                    userpicurl = house_list.get("userpicurl").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    userpicurl = "";
                }
                String user_name = "";
                try {
                    user_name = house_list.get("nickname").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    user_name = "";
                }

                // For example, after shuaxin_hongbao sets both values to 1, a tap just returns.
                if (state == 0 && isreceive == 0) {
                    //集满了    并且没领取过红包的
                    HongBao(userpicurl, user_name, state);
                } else {
                    return;
                }
            }
        });

        //        点击点赞到赞列表
        ll_dianzan_tolist.setOnClickListener(new CarportDetailPraiseListClickListener(this));
        //     给点赞列表添加点击事件
        gride_zan.setOnItemClickListener(new CarportDetailPraiseUserItemClickListener(this));

        //点赞
        ll_dianzan.setOnClickListener(new CarportDetailPraiseClickListener(this));
        //点击评论
        listview_pinglun.setOnItemClickListener(new CarportDetailCommentItemClickListener(this));


        et_pinglun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the keyboard's send action and a hardware Enter key-up. The event
                // is null for plain IME actions, so it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    // A user who needs to log in gets no comment posted.
                    if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                        return false;
                    }
                    if (et_pinglun.getText().toString().trim().equals("")) {
                        ToastUtils.showShort("回复不能为空");
                    } else {
                        //                    发表评论
                        String networkType = NetTypeUtils.GetNetworkType(Neigh_CarportDetail.this);
                        // Sends the trimmed text. A success comes back as setViewDataChange case
                        // 0, which clears the input and reloads page one.
                        newNeighborPresent_li.addComment(tieziId, "", et_pinglun.getText().toString().trim(), networkType);

                        USCommUtil.hideSoftInputView(Neigh_CarportDetail.this);
                    }
                }
                // Always returns false, so the editor's default action handling still runs.
                return false;
            }
        });


        img_shoucang.setOnClickListener(new CarportDetailCollectClickListener(this));


        //进入聊天室
        txt_liaotian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("暂无聊天室");
            }
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles the back key on its down (non-up) action and consumes it, so exitAct runs once
        // per press. The matching up action goes to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            exitAct();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    private void initData() {
        fm = this.getSupportFragmentManager();
        // The title bar is a fragment found by id in the layout. Its right button, shown with the
        // "more" icon, opens the share/report sheet.
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        //设置标题
        fgmtNavTitle.setTitle("车位贴详情");
        fgmtNavTitle.setRightBtnDisplay(0);
        fgmtNavTitle.setRightBtnContent("", R.drawable.nei_more);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                USCommUtil.hideSoftInputView(Neigh_CarportDetail.this);
                exitAct();
            }

            @Override
            public void onRightTxVEvent(View v) {
            }

            @Override
            public void onRightBtnEvent(View v) {
                //举报和分享
                String str_content = "";
                try {
                    str_content = house_list.get("content").toString();
                } catch (Exception e) {
                    str_content = "";
                    e.printStackTrace();
                }
                String str_title = "";
                try {
                    str_title = house_list.get("title").toString();
                } catch (Exception e) {
                    str_title = "";
                    e.printStackTrace();
                }
                // Only the first picture is used as the share image. A null or empty picture list,
                // or a null picurl, gives an empty string.
                List<Map<String, Object>> piclist = (List<Map<String, Object>>) house_list.get("piclist");
                String str_img = "";
                if (piclist != null && piclist.size() > 0) {
                    str_img = piclist.get(0).get("picurl") != null ? piclist.get(0).get("picurl").toString() : "";
                }
                // The share link is built by appending the post id to a fixed page address.
                String str_url = "http://api.example/APP/house_detailsShare.html?postid=" + tieziId;
                String userid = "";
                try {
                    userid = house_list.get("userid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    userid = "";
                }
                // The post id is passed both as the shared item id and as the id to report or
                // delete.
                reportAndShare(str_content, str_title, str_img, str_url, tieziId, userid, tieziId);
            }
        });

        listview_pinglun = (LoadMoreListView) findViewById(R.id.listview_pinglun);
        listview_pinglun.setLoadMoreListen(this);
        headView = LayoutInflater.from(this).inflate(R.layout.roomdetail_title, null);
        listview_pinglun.addHeaderView(headView);
        // Screen metrics size the picture area: full screen width and one third of the height. For
        // example, a 1080x1920 screen gives a 1080x640 area.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        No_Kanner_Image = (ImageView) findViewById(R.id.No_Kanner_Image);
        Main_Kanner = (Kanner_LifeDetail) findViewById(R.id.Main_Kanner);
        kan_rel = (RelativeLayout) findViewById(R.id.kan_rel);
        No_Kanner_Image.setLayoutParams(new RelativeLayout.LayoutParams(outMetrics.widthPixels, outMetrics.heightPixels * 1 / 3));
        Main_Kanner.setLayoutParams(new RelativeLayout.LayoutParams(outMetrics.widthPixels, outMetrics.heightPixels * 1 / 3));
        // kan_rel uses LinearLayout params while the two images inside use RelativeLayout params,
        // matching the type of each view's parent.
        kan_rel.setLayoutParams(new LinearLayout.LayoutParams(outMetrics.widthPixels, outMetrics.heightPixels * 1 / 3));

        No_Kanner_Rela = (RelativeLayout) findViewById(R.id.No_Kanner_Rela);

        txt_money = (TextView) findViewById(R.id.txt_money);//价格

        txt_money_danjia = (TextView) findViewById(R.id.txt_money_danjia);//单价

        txt_liulan = (TextView) findViewById(R.id.txt_liulan);

        txt_riqi = (TextView) findViewById(R.id.txt_riqi);

        txt_community = (TextView) findViewById(R.id.txt_community);//小区

        txt_miaoshu = (TextView) findViewById(R.id.txt_miaoshu);
        txt_huxing_miaoshu = (TextView) findViewById(R.id.txt_huxing_miaoshu);//户型
        txt_huxing = (TextView) findViewById(R.id.txt_huxing);

        txt_miaoji_miaoshu = (TextView) findViewById(R.id.txt_miaoji_miaoshu);//苗吉
        txt_miaoji = (TextView) findViewById(R.id.txt_miaoji);

        txt_louceng_miaoshu = (TextView) findViewById(R.id.txt_louceng_miaoshu);//楼层
        txt_louceng = (TextView) findViewById(R.id.txt_louceng);

        txt_xiangximiaoshu = (TextView) findViewById(R.id.txt_xiangximiaoshu);//详细描述


        txt_zannum = (TextView) findViewById(R.id.txt_zannum);
        txt_liaotian = (TextView) findViewById(R.id.txt_liaotian);//聊天

        img_shoucang = (ImageView) findViewById(R.id.img_shoucang);//收藏
        img_dianzan = (ImageView) findViewById(R.id.img_dianzan);//点赞

        HongBao_Img = (ImageView) findViewById(R.id.HongBao_Img);

        et_pinglun = (EditText) findViewById(R.id.et_pinglun);

        ll_dianzan = (LinearLayout) findViewById(R.id.ll_dianzan);
        ll_danjia = (LinearLayout) findViewById(R.id.ll_danjia);
        ll_dianzan_tolist = (LinearLayout) findViewById(R.id.ll_dianzan_tolist);
        gride_zan = (GridView) findViewById(R.id.gride_zan);
        //赞头像
        zanAdapter = new ZanAdapter(Neigh_CarportDetail.this);
        zanAdapter.setData(praise_list);
        gride_zan.setAdapter(zanAdapter);
        //评论的适配器
        pinglunAdapter = new PinglunAdapter(Neigh_CarportDetail.this);
        pinglunAdapter.setDate(pinglun_list);
        listview_pinglun.setAdapter(pinglunAdapter);

        newNeighborPresent_li = new NewNeighborPresent_Li(this, this);
        me_presentersLi = new Me_PresentersLi(this, this);
    }


    /**
     * Shows a bottom sheet with cancel, share, and report or delete. The window gravity,
     * transparent background and animation are set before show; the full-width size and the
     * content view are applied to the window after show.
     */
    private void reportAndShare(final String content, final String str_title, final String share_img, final String str_url, final String str_id, String userid, final String formId) {
        LinearLayout ll_more = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nei_more_dialog, null);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        // 设置对话框的位置
        Window dialogWindow = builder.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 设置背景为透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
        builder.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = builder.getWindow().getAttributes();
        p.width = d.getWidth();
        builder.getWindow().setAttributes(p);
        builder.getWindow().setContentView(ll_more);

        TextView btn_cancel = (TextView) ll_more.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        LinearLayout lin1 = (LinearLayout) ll_more.findViewById(R.id.lin1);
        TextView btn_zf = (TextView) ll_more.findViewById(R.id.btn_zf);
        btn_zf.setOnClickListener(new CarportDetailShareClickListener(this, builder, str_url, content, str_title, share_img, str_id));

        TextView btn_jb = (TextView) ll_more.findViewById(R.id.btn_jb);
        // The owner of the post sees a delete action on the same button; anyone else sees report.
        // The listener receives the owner id, so it can act on that difference.
        if (userid.equals(LoginInfoManager.INSTANCE.getUser_id())) {
            btn_jb.setText("删  除");
        } else {
            btn_jb.setText("举  报");
        }
        btn_jb.setOnClickListener(new CarportDetailReportOrDeleteClickListener(this, builder, userid, formId));
    }

    //红包框
    final void HongBao(String userpicurl, String user_name, int state) {
        final LinearLayout ll_hongbao = (LinearLayout) LayoutInflater.from(Neigh_CarportDetail.this).inflate(R.layout.dialog_hongbao_item,null);
        final Dialog dialog = new AlertDialog.Builder(Neigh_CarportDetail.this).create();
        dialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        p.height = d.getHeight();
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setContentView(ll_hongbao);

        RelativeLayout ll_background = (RelativeLayout) ll_hongbao.findViewById(R.id.ll_background);
        LinearLayout hongbaoll = (LinearLayout) ll_hongbao.findViewById(R.id.hongbao_ll);
        CircleImageView circleImageView = (CircleImageView) ll_hongbao.findViewById(R.id.circle_head);
        TextView txt_name = (TextView) ll_hongbao.findViewById(R.id.txt_name);
        TextView txt_paiwan = (TextView) ll_hongbao.findViewById(R.id.txt_paiwan);
        TextView txt_check = (TextView) ll_hongbao.findViewById(R.id.txt_check);
        ImageView img_close = (ImageView) ll_hongbao.findViewById(R.id.img_close);
        ImageView img_kai = (ImageView) ll_hongbao.findViewById(R.id.img_kai);
        try {
            ImageLoader.getInstance().displayImage(userpicurl, circleImageView, ImageUtil.INSTANCE.getDefOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            txt_name.setText(user_name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // State 0 shows the open button. States 1, -1 and any other value hide it and show
        // txt_paiwan; states -1 and any other value share the expired text.
        if (state == 0) {
            txt_paiwan.setVisibility(View.GONE);
            img_kai.setVisibility(View.VISIBLE);
            txt_check.setText("时代社区 祝大家 开心每一天");
        } else if (state == 1) {
            txt_paiwan.setVisibility(View.VISIBLE);
            img_kai.setVisibility(View.GONE);
            txt_check.setText("看看大家手气>");
        } else if (state == -1) {
            txt_paiwan.setVisibility(View.VISIBLE);
            img_kai.setVisibility(View.GONE);
            txt_check.setText("红包过期了 看看大家手气>");
        } else {
            txt_paiwan.setVisibility(View.VISIBLE);
            img_kai.setVisibility(View.GONE);
            txt_check.setText("红包过期了 看看大家手气>");
        }
        // Requires login, then closes the dialog. State 0 opens the packet detail with flag
        // "carport", state 1 opens it without the flag, and any other state only closes.
        txt_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                    return;
                }
                dialog.dismiss();
                //显示其余人的信息
                if (state == 0) {
                    Intent intent_hb = new Intent(Neigh_CarportDetail.this, Red_PacketDetail.class);
                    intent_hb.putExtra("flag", "carport");
                    String redid = "";
                    try {
                        redid = house_list.get("redid").toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        redid = "";
                    }
                    intent_hb.putExtra("redid", redid);
                    startActAnim(intent_hb);
                } else if (state == 1) {
                    Intent intent_hb = new Intent(Neigh_CarportDetail.this, Red_PacketDetail.class);
                    String redid = "";
                    try {
                        redid = house_list.get("redid").toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        redid = "";
                    }
                    intent_hb.putExtra("redid", redid);
                    startActAnim(intent_hb);
                }
            }
        });
        // Opening the packet is delegated with the dialog and the state. Its result returns
        // through setViewHide.
        img_kai.setOnClickListener(new CarportDetailRedPacketOpenClickListener(this, dialog, state));
        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    //dismiss   取消弹出框
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void loadMore() {
        // Loads more only when some comments are already shown; otherwise it ends the list's
        // loading state at once. The current page value is sent and is advanced only in
        // setViewShow case 3.
        if (pinglun_list.size() > 0) {
            mypDialog = DialogLoading.show(Neigh_CarportDetail.this, "正在...", true, null);
            LogUtils.i("上拉加载的 page", page);
            String networkType = NetTypeUtils.GetNetworkType(Neigh_CarportDetail.this);
            newNeighborPresent_li.getComment_LoadMore(tieziId, page,networkType);
        } else {
            listview_pinglun.onLoadComplete();
        }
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void setViewShow(Message msg) {
        // msg.what selects the result: 1 is page one of comments, 3 to 5 are load-more outcomes, 6
        // is a like, and 7 is an unlike.
        switch (msg.what) {
            case 1:
                //评论列表请求成功
                pinglun_list = (List<Map<String, Object>>) msg.obj;
                LogUtils.i("activiey评论测数据", pinglun_list);
                pinglunAdapter.setDate(pinglun_list);
                pinglunAdapter.notifyDataSetChanged();
                // The next load-more asks for page 2. This also resets paging after the reload
                // that follows a new comment.
                page = 2;
                if (pinlunSuccess) {
                    //刷新列表
                    EventTag eventTag = new EventTag();
                    eventTag.setStr_tag(tieziId);
                    // Sends the size of the reloaded list as the comment count, with the post id
                    // and the publish flag.
                    eventTag.setInt_tag(pinglun_list.size());
                    eventTag.setInt_flag(publish);
                    EventBus.getDefault().post(eventTag, "refreshComment");
                }
                break;
            case 3:
                //上拉加载成功
                pinglun_list = (List<Map<String, Object>>) msg.obj;
                pinglunAdapter.setDate(pinglun_list);
                pinglunAdapter.notifyDataSetChanged();
                page++;
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            case 4:
                //上拉加载没数据
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            case 5:
                //上拉加载网络错误
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            case 6:
                //赞成功
                img_dianzan.setImageResource(R.drawable.nei_dianzan_red);
                type_praise = 0;
                // Builds a new list with the user first and the previously shown avatars after it,
                // then refills praise_list in place, keeping at most 7. For example, 7 shown
                // avatars become 8, and the last one is dropped.
                List<Map<String, Object>> after_praise = new ArrayList<>();
                Map<String, Object> map_praise = new HashMap<>();
                //在集合的第一位添加自己到赞列表
                map_praise.put("userid", LoginInfoManager.INSTANCE.getUser_id());
                map_praise.put("userpicurl", LoginInfoManager.INSTANCE.getUser_pic());
                map_praise.put("nickname", LoginInfoManager.INSTANCE.getUser_nickname());
                after_praise.add(map_praise);
                after_praise.addAll(praise_list);
                praise_list.clear();
                if (after_praise.size() > 7) {
                    praise_list.addAll(after_praise.subList(0, 7));
                } else {
                    praise_list.addAll(after_praise);
                }
                zanAdapter.setData(praise_list);
                zanAdapter.notifyDataSetChanged();
                // The new count is the displayed count plus one. The grid width is 30 dp per like
                // plus 5 dp per gap: 3 likes give 3*30 + 2*5 = 100 dp. The width follows the total
                // count, not the number of avatars shown.
                int num = Integer.parseInt(txt_zannum.getText().toString()) + 1;
                txt_zannum.setText(num + "");
                if (num > 0) {
                    int width = ConvertUtils.dp2px(num * 30 + (num - 1) * 5);
                    gride_zan.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    gride_zan.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                }


                // Tells other screens the post's new like count and that it is now liked (0).
                EventTag eventTag = new EventTag();
                eventTag.setStr_tag(tieziId);
                eventTag.setInt_tag(num);//详情赞数
                eventTag.setInt_tag1(0);//已赞
                eventTag.setInt_flag(publish);
                EventBus.getDefault().post(eventTag, "refreshPraise");

                break;
            case 7:
                //取消赞
                type_praise = 1;
                img_dianzan.setImageResource(R.drawable.nei_dianzan);
                try {
                    if (praise_list.size() > 0) {
                        // Looks for the user's own entry among the shown avatars. The count, the
                        // width and the "refreshPraise" event with 1 (not liked) are updated only
                        // when that entry is found and the displayed count is above 0. Errors such
                        // as an entry without userid are caught.
                        for (int i = 0; i < praise_list.size(); i++) {
                            if (praise_list.get(i).get("userid").equals(LoginInfoManager.INSTANCE.getUser_id())) {
                                praise_list.remove(i);
                                zanAdapter.setData(praise_list);
                                zanAdapter.notifyDataSetChanged();
                                String num_str = txt_zannum.getText().toString();
                                if (Integer.parseInt(num_str) > 0) {
                                    int num_qx = Integer.parseInt(num_str) - 1;
                                    txt_zannum.setText(num_qx + "");
                                    // Dropping to 0 collapses the grid to a 0x0 size; otherwise
                                    // the width uses the same 30 dp plus 5 dp rule as a like.
                                    if (num_qx > 0) {
                                        int width = ConvertUtils.dp2px(num_qx * 30 + (num_qx - 1) * 5);
                                        gride_zan.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    } else {
                                        gride_zan.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                                    }

                                    EventTag eventTag1 = new EventTag();
                                    eventTag1.setStr_tag(tieziId);
                                    eventTag1.setInt_tag(num_qx);
                                    eventTag1.setInt_tag1(1); //已不赞
                                    eventTag1.setInt_flag(publish);

                                    EventBus.getDefault().post(eventTag1, "refreshPraise");

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //红包状态判断跳转
    @Override
    public void setViewHide(Message msg) {
        // msg.what 1 carries the red-packet status. 2 and 3 both open the packet detail for the
        // post's redid; only case 2 adds flag "carport".
        int state = -3;
        String userpicurl = "";
        String user_name = "";
        switch (msg.what) {
            case 1:
                //更新红包状态  请求成功
                hongbao_list = (Map<String, Object>) msg.obj;
                try {
                    state = Integer.parseInt(hongbao_list.get("state").toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    state = -3;
                }
                int isreceive = -1;
                try {
                    isreceive = Integer.parseInt(hongbao_list.get("isreceive").toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    isreceive = -1;
                }
                //頭像 用戶名
                try {
                    userpicurl = house_list.get("userpicurl").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    userpicurl = "";
                }
                try {
                    user_name = house_list.get("nickname").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    user_name = "";
                }
                // Opens the dialog at once with the same rule as the button: full and not yet
                // collected.
                if (state == 0 && isreceive == 0) {
                    //集满了    并且没领取过红包的
                    HongBao(userpicurl, user_name, state);
                } else {
                    return;
                }

                break;
            case 2:
                //跳转到红包详情
                Intent intent_hb = new Intent(Neigh_CarportDetail.this, Red_PacketDetail.class);
                String redid = "";
                try {
                    redid = house_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    redid = "";
                }
                intent_hb.putExtra("redid", redid);
                intent_hb.putExtra("flag", "carport");
                startActAnim(intent_hb);

                break;
            case 3:
                //红包领取成功  跳转到红包详情
                Intent intent_hbSucc = new Intent(Neigh_CarportDetail.this, Red_PacketDetail.class);
                String redidFromSucc = "";
                try {
                    redidFromSucc = house_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    redidFromSucc = "";
                }
                intent_hbSucc.putExtra("redid", redidFromSucc);
                startActAnim(intent_hbSucc);

                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {
        // Case 0 follows a posted comment, and cases 1 and 2 follow collect and uncollect.
        switch (msg.what) {
            case 0:
                //评论成功之后清空评论输入框
                String networkType = NetTypeUtils.GetNetworkType(Neigh_CarportDetail.this);
                // Reloads page one. Its reply in setViewShow case 1 resets page to 2 and, because
                // of the flag set next, posts "refreshComment".
                newNeighborPresent_li.getComment(tieziId, 1, networkType);
                pinlunSuccess = true;
                et_pinglun.setText("");
                break;
            case 1:
                type_collect = 0;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hong);

                //刷新收藏
                Intent intent = new Intent();
                intent.setAction("refreshcollect");
                // Collect and uncollect both send the same "refreshcollect" local broadcast
                // through the inherited localBroadcastManager, so other screens can reload their
                // collect state.
                localBroadcastManager.sendBroadcast(intent);

                break;
            case 2:
                type_collect = 1;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hui);

                //刷新收藏
                Intent intent1 = new Intent();
                intent1.setAction("refreshcollect");
                localBroadcastManager.sendBroadcast(intent1);

                break;
        }
    }

    @Override
    public void setViewContent(Message msg) {
        if (msg.what == 1) {
            house_list = (Map<String, Object>) msg.obj;
            //设置详细信息
            //redState   是否有红包（0有1无）
            int is_redstate = -1;
            try {
                // redtype 0 means the post has a red packet. Any other or unparsable value hides
                // the red-packet button.
                is_redstate = Integer.parseInt(house_list.get("redtype").toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                is_redstate = -1;
            }


            //有无红包
            if (is_redstate == 0) {
                HongBao_Img.setVisibility(View.VISIBLE);
            } else {
                HongBao_Img.setVisibility(View.GONE);
            }

            // One picture shows a single image that opens a preview when tapped, several pictures
            // feed the carousel, and none shows a placeholder. A null list or a missing picurl
            // throws and is ignored silently, leaving the layout as it was.
            try {
                List<Map<String, Object>> piclist = (List<Map<String, Object>>) house_list.get("piclist");
                List<String> kannerlist = new ArrayList<>();
                for (int i = 0; i < piclist.size(); i++) {
                    kannerlist.add(piclist.get(i).get("picurl").toString());
                }
                String[] url = new String[kannerlist.size()];
                for (int i = 0; i < kannerlist.size(); i++) {
                    url[i] = kannerlist.get(i);
                }
                if (kannerlist.size() == 1) {
                    No_Kanner_Rela.setVisibility(View.VISIBLE);
                    kan_rel.setVisibility(View.GONE);
                    //        头像
                    ImageLoader.getInstance().displayImage(kannerlist.get(0), No_Kanner_Image, ImageUtil.INSTANCE.getDefOptions());
                    No_Kanner_Image.setOnClickListener(new CarportDetailImageClickListener(this, (ArrayList) kannerlist));
                } else if (kannerlist.size() > 1) {
                    No_Kanner_Rela.setVisibility(View.GONE);
                    kan_rel.setVisibility(View.VISIBLE);
                    Main_Kanner.setImagesUrl(url);
                } else {
                    No_Kanner_Rela.setVisibility(View.VISIBLE);
                    No_Kanner_Image.setImageResource(R.drawable.car_null);
                    kan_rel.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            // The server's housetype, 30 for sale and 31 for rent, decides how the price is
            // formatted in the two fields below.
            int housetype = (int) house_list.get("housetype");
            //出售或出租
            /** houseType（30:出售,31:出租）*/
            if (housetype == 30) {
                try {
                    // Sale prices under 10000 are shown as given, followed by 元. Larger prices are
                    // divided by 10000 and rounded: 25000 gives 2.5, which rounds to 3 and shows
                    // "3万元"; 12000 shows "1万元".
                    double price = Double.parseDouble(house_list.get("price").toString());
                    if (price < 10000) {
                        txt_money.setText(house_list.get("price").toString() + "元");
                    } else {
                        price = price / 10000;
                        txt_money.setText(Math.round(price) + "万元");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (housetype == 31) {
                // Rent is shown as the raw price followed by 元/月.
                txt_money.setText(house_list.get("price").toString() + "元/月");
            }
            try {
                txt_liulan.setText(house_list.get("pvcount").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //        日期
            try {
                // Keeps only the text before the first space of the release time, which drops the
                // time of day.
                String str = house_list.get("releasetime").toString();
                String str_date[] = str.split(" ");
                txt_riqi.setText(str_date[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //        小区
            try {
                txt_community.setText(house_list.get("communityname").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //        户型               固定 非固定（0：非固定， 1：固定）
            int fixed = -1;
            try {
                fixed = (int) house_list.get("fixed");
            } catch (Exception e) {
                e.printStackTrace();
                fixed = -1;
            }
            if (fixed == 0) {
                txt_huxing.setText("非固定");
            } else if (fixed == 1) {
                txt_huxing.setText("固定");
            }

            //        地上 地下
            int miaoji = -1;
            // underground 0 shows above ground and 1 shows underground. Other values leave the
            // text untouched.
            try {
                miaoji = (int) house_list.get("underground");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (miaoji == 0) {
                txt_miaoji.setText("地上");
            } else if (miaoji == 1) {
                txt_miaoji.setText("地下");
            }

            //        楼层
            if (housetype == 30) {
                try {
                    double price = Double.parseDouble(house_list.get("price").toString());
                    if (price < 10000) {
                        txt_louceng.setText(house_list.get("price").toString() + "元");
                    } else {
                        price = price / 10000;
                        txt_louceng.setText(Math.round(price) + "万元");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (housetype == 31) {
                try {
                    txt_louceng.setText(house_list.get("price").toString() + "元/月");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //详情描述
            try {
                txt_xiangximiaoshu.setText(house_list.get("content").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //        赞数量
            try {
                txt_zannum.setText(house_list.get("praisecount").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sizes the like grid from the server's total count with the same 30 dp plus 5 dp
            // rule. For example, 0 likes collapse the grid to 0x0.
            int praisecount = Integer.parseInt(house_list.get("praisecount").toString());
            if (praisecount > 0) {
                int width = ConvertUtils.dp2px(praisecount * 30 + (praisecount - 1) * 5);
                gride_zan.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                gride_zan.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            }

            //            赞头像(取前5个头像)
            praise_list.clear();
            List<Map<String, Object>> praiselist_tiezi = (List<Map<String, Object>>) house_list.get("praiselist");

            if (praiselist_tiezi != null) {
                if (praiselist_tiezi.size() > 5) {
                    praise_list.addAll(praiselist_tiezi.subList(0, 5));
                } else {
                    praise_list.addAll(praiselist_tiezi);
                }
                zanAdapter.setData(praise_list);
                zanAdapter.notifyDataSetChanged();
            }


            //点赞 0为赞  1未赞  之后的操作
            isPraise = (int) house_list.get("ispraise");
            if (isPraise == 0) {
                img_dianzan.setImageResource(R.drawable.nei_dianzan);
                type_praise = 1;
            } else if (isPraise == 1) {
                img_dianzan.setImageResource(R.drawable.nei_dianzan_red);
                type_praise = 0;
            }

            //收藏
            isCollect = (int) house_list.get("iscollect");
            //  为0为收藏，  1为未收藏  之后点击未 收藏 .
            if (isCollect == 0) {
                type_collect = 1;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hui);
            } else if (isCollect == 1) {
                type_collect = 0;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hong);
            }

            String redid;
            try {
                redid = house_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
                redid = "";
            }

            // The red-packet status is requested only for posts that have a packet and a non-empty
            // redid. The reply arrives in setViewHide case 1.
            if (is_redstate == 0) {//有红包    去调红包接口 拿到集的状态
                if (redid != null && !redid.equals("")) {
                    String networkType = NetTypeUtils.GetNetworkType(Neigh_CarportDetail.this);
                    newNeighborPresent_li.getRedState(redid, networkType);
                }
            }
        }
    }

    @Override
    public void setToastShow(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of a visible span. onStop records the span from here to the stop time
        // with the post id, so each resume-stop pair logs one visit.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this, "linqu_tiezi", beginTime, endTime, tieziId);

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        //        删除成功返回
        EventTag eventTag = new EventTag();
        // Runs after the post is deleted: the post id and publish flag are posted under
        // "detaildelrefresh" so lists can drop the post, and then the screen exits.
        eventTag.setStr_tag(tieziId);
        eventTag.setInt_tag(publish);
        EventBus.getDefault().post(eventTag, "detaildelrefresh");
        exitAct();
    }
}

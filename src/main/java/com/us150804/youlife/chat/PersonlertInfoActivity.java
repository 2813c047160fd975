/*
 * Shows one category of notification messages as a paged, pull-to-refresh list, opens the screen
 * linked to a tapped message, and supports single and batch deletion. Three presenters send the
 * requests and report back through the TViewUpdate callbacks setViewContent, setViewHide,
 * setViewDataChange and setViewShow, each switching on Message.what. Rows are String maps whose
 * "isChecked", "isclick" and "state" values are changed in place, and the page counter, the isEdit
 * flag and the pending red-packet index are shared across those callbacks. On destroy it resets
 * this category's unread count in two cached lists, posts an EventBus event and, unless opened
 * with the "entry" flag, sends a local broadcast.
 */
package com.us150804.youlife.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.PersonInforAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.jumpRight.onClickAspect;
import com.us150804.youlife.jumpRight.onItemClickRecycler;
import com.us150804.youlife.mine.mvp.view.activity.MyHouseActivity;
import com.us150804.youlife.mine.mvp.view.activity.MyIntegralActivity;
import com.us150804.youlife.mine_old.GetMyTicketActivity;
import com.us150804.youlife.mine_old.Me_Balance_Withdrawal;
import com.us150804.youlife.mine_old.Me_Complaint;
import com.us150804.youlife.mine_old.Me_Publish_New;
import com.us150804.youlife.mine_old.ReadPacketDetailActivity;
import com.us150804.youlife.mine_old.TicketDetailActivity;
import com.us150804.youlife.mine_old.discount.CouponsActivity;
import com.us150804.youlife.mine_old.discount.MyRedevnInfoActivity;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;
import com.us150804.youlife.parkingerror.ParkRecoveryActivity;
import com.us150804.youlife.presenters.MyCouponPresent;
import com.us150804.youlife.presenters.ParkRecoveryPresent;
import com.us150804.youlife.presenters.PersonAlertPresenters;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayDetailActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.RecordsDetailActivity;
import com.us150804.youlife.propertyservices.MaintainOrder;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionDetailActivity;
import com.us150804.youlife.tumbrel.TumbrelDetail;
import com.us150804.youlife.utils.ACache;
import com.us150804.youlife.views.ActWebView;
import com.us150804.youlife.views.BounceTopEnter;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.RedPackDialog;
import com.us150804.youlife.views.SlideBottomExit;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.youzan.mvp.view.activity.YouZanActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 消息列表
 */
public class PersonlertInfoActivity extends USBaseActivity implements TViewUpdate, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Title-bar fragment looked up by R.id.top in initFrg; its right button toggles batch mode and
     * its left button leaves the screen.
     */
    private FgmtNavTitle_parking fgmtNavTitle;
    private RecyclerView personaView;  // 接收信息 view
    /**
     * Holds the same action string that onDestroy broadcasts, where it is written out as a
     * literal.
     */
    public static final String persontz ="com.us150804.youlife.chat.tz.xiugai";

    /**
     * Sends the list, mark-as-clicked, single-delete and batch-clear requests; its answers arrive
     * in the view callbacks.
     */
    PersonAlertPresenters personAlertPresenters;
    /**
     * Used only by the 10113 message type; its answer comes back to setViewShow as what 13.
     */
    public ParkRecoveryPresent prPresent;
    CheckBox check_all_del;

    private SwipeRefreshLayout swipeRefresh;
    /**
     * Starts as the adapter's empty backing list, then is reassigned to each page the presenter
     * delivers in setViewContent case 0; onDestroy clears it and sets it to null.
     */
    public  List<Map<String,String>> alertList = null;
    /**
     * Read from the "entry" extra; when true, onDestroy skips the local broadcast.
     */
    private boolean entryFrom=false;

    public NotificationManager mNotificationManager;

    private RelativeLayout checkall_rel;//底部
    private TextView clear_all;//清空所有

    /**
     * 1-based number of the page last requested; refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again in setViewHide case 0.
     */
    private int page=1;
    /**
     * The loading dialog currently shown, if any; each request start replaces it and dissdialog
     * closes it.
     */
    private DialogLoading myDiaLog = null;

    private RedPackDialog redPackDialog;
    PersonInforAdapter personInforAdapter;

    /**
     * Handles the red-packet grab request sent from grabRed; its result arrives in setViewContent
     * case 2 or setViewHide cases 2 and 4.
     */
    private MyCouponPresent myCouponPresent;
    /**
     * Message category from the "sysMsgType" extra; it picks the title, goes with the list, delete
     * and clear requests, and selects the cached entry to reset in onDestroy.
     */
    public int msgSysType;

    /**
     * The extras must be read before initView, because initView sends the first list request with
     * msgSysType, and initFrg runs last because the title is derived from msgSysType.
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personlert_info);
        myCouponPresent=new MyCouponPresent(this,this);

        try {
            // getIntExtra returns 2 when the extra is missing, so the screen falls back to the
            // personal-message category.
            msgSysType=getIntent().getIntExtra("sysMsgType", 2);
        }catch (Exception e) {
            e.printStackTrace();
        }
        entryFrom=getIntent().getBooleanExtra("entry",false);
        initView();
        initFrg();
    }

    /**
     * True while batch mode is on; row taps then toggle selection instead of opening a screen, and
     * refresh or load-more may request state "1".
     */
    boolean isEdit=false;
    private FragmentManager fm;
    /**
     * Finds the title fragment and wires its buttons; must run after setContentView, since the
     * fragment comes from the inflated layout.
     */
    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle(getTitleName(), "批量管理");
        fgmtNavTitle.setRightTextColor(ContextCompat.getColor(this,R.color.text_brown));
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View v) {
                // Batch mode is only toggled when the list has rows, so an empty list can never
                // enter it.
                if(personInforAdapter!=null){
                    if(personInforAdapter.getData()!=null && personInforAdapter.getData().size()>0){
                        isEdit=!isEdit;
                        personInforAdapter.setIsEdit(isEdit);
                        // A full rebind is needed so every visible row shows or hides its checkbox
                        // for the new mode.
                        personInforAdapter.notifyDataSetChanged();
                        setDel();
                    }
                }
            }

            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }
        });
    }


    /**
     * Maps the category code to a title; for example msgSysType 7 gives the order-notice title,
     * and any code not listed gives an empty title.
     */
    private String getTitleName(){
        String title="";
        switch (msgSysType){
            case 0:
                //系统通知
                title="系统通知";
                break;
            case 6:
                //活动通知
                title="活动通知";
                break;
            case 7:
                //订单通知
                title="订单通知";
                break;
            case 2:
                title="个人消息";
                //个人消息
                break;
            case 10:
                //物业通知
                title="物业通知";
                break;
        }
        return title;
    }

    /**
     * Syncs the title button text and the bottom bar with isEdit; leaving batch mode also unchecks
     * select-all and clears every row's selection so the next session starts with nothing
     * selected.
     */
    public void setDel(){
        if(isEdit){
            fgmtNavTitle.setTitle(getTitleName(), "完成");
            checkall_rel.setVisibility(View.VISIBLE);
        }else {
            fgmtNavTitle.setTitle(getTitleName(), "批量管理");
            check_all_del.setChecked(false);
            checkall_rel.setVisibility(View.GONE);
            if(personInforAdapter!=null ){
                List<Map<String,String>> data = personInforAdapter.getData();
                if(!ListUtils.isEmpty(data)){
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        Map<String,String> map = data.get(i);
                        // Only rows marked "1" are reset; the map is changed in place, set back at
                        // the same index and the adapter is given the list again.
                        if("1".equals(map.get("isChecked"))){
                            map.put("isChecked","0");
                            data.set(i,map);
                            personInforAdapter.setNewData(data);
                        }
                    }
                }
            }
        }
    }



    /**
     * showDelALL sends the clear request only while this is true.
     */
    public boolean isHaveData=true;
    public boolean isSuccessData=true;
    /**
     * Creates the presenters and views, sends the first page request with state "0" under a
     * loading dialog, and wires row click, long-click, checkbox, select-all and clear handlers.
     */
    public void initView() {
        personAlertPresenters = new PersonAlertPresenters(this, this);
        prPresent = new ParkRecoveryPresent(this,this);

        checkall_rel=(RelativeLayout)findViewById(R.id.checkall_rel);
        check_all_del =(CheckBox)findViewById(R.id.check_all_del);
        clear_all = (TextView) findViewById(R.id.clear_all);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        alertList = new ArrayList<>();
        personaView = (RecyclerView) findViewById(R.id.personaView);

        // Attaches a vertical LinearLayoutManager before the adapter is set.
        ArmsUtils.configRecyclerView(personaView, new LinearLayoutManager(this));
        personInforAdapter = new PersonInforAdapter(alertList);

        // Binds load-more to this recycler so reaching the end calls onLoadMoreRequested.
        personInforAdapter.setOnLoadMoreListener(this, personaView);

        //设置到recycleView
        personaView.setAdapter(personInforAdapter);
        // The dialog opened here is closed by dissdialog from whichever callback answers the first
        // request.
        myDiaLog = DialogLoading.show(this, "加载中", true, null);
        getData(1,"0");

        personInforAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            @onItemClickRecycler
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped so one message does not open its screen twice.
                if(RepeatClick.isFastClick()){
                    return;
                }
                Map<String, String> map = (Map<String, String>) personInforAdapter.getItem(position);
                // In batch mode a tap only flips "isChecked" between "0" and "1"; any other value
                // is left as it is.
                if(isEdit){
                    String ischeck = map.get("isChecked");
                    if ("0".equals(ischeck)) {
                        map.put("isChecked","1");
                    }else if("1".equals(ischeck)){
                        map.put("isChecked","0");
                    }
                    List<Map<String, String>> data = personInforAdapter.getData();
                    data.set(position,map);
                    personInforAdapter.setNewData(data);
                }else {

                    String mseType;
                    // Missing keys become empty strings so the equals chains below can compare
                    // without a null check.
                    if (map.get("msgtype") == null) {
                        mseType = "";
                    } else {
                        mseType = map.get("msgtype");
                    }

                    // Each row is expected to carry an "isclick" value; it is compared before the
                    // try block below.
                    String isclicks = map.get("isclick");
                    final String ids = map.get("id");
                    String p_type;
                    if (map.get("propertyType") == null) {
                        p_type = "";
                    } else {
                        p_type = map.get("propertyType");
                    }
                    String youzanType;
                    if (map.get("youzantype") == null) {
                        youzanType = "";
                    } else {
                        youzanType = map.get("youzantype");
                    }
                    LogUtils.i("isclick", isclicks);
                    final int positions = position;
                    // Unread rows ("0") are reported with their position; setViewContent case 3
                    // then sets that row's "isclick" to "1" so it renders as read.
                    if (isclicks.equals("0")) {
                        personAlertPresenters.clicknotice(ids, positions);
                    }
                    // Property routing is separate from the msgtype routing below, so one row can
                    // match both chains and start two screens.
                    Intent intent_propertyType = new Intent();
                    if (p_type.equals("200501") || p_type.equals("200502") || p_type.equals("200504") || p_type.equals("200506")) {
                        intent_propertyType.setClass(PersonlertInfoActivity.this, PropertyPayDetailActivity.class);
                        String orderId = map.get("propertyId");
                        // An empty or missing "propertyId" skips the launch; otherwise the id is
                        // parsed as a long and passed as "billingId".
                        if (orderId != null && !orderId.equals("")) {
                            intent_propertyType.putExtra("billingId", Long.parseLong(orderId));
                            startActAnim(intent_propertyType);
                        }
                    } else if (p_type.equals("200503")) {//物业账单线下缴费
                        // Same detail screen as the next branch; only the "isUnderLine" flag
                        // differs, 1 here and 0 there.
                        intent_propertyType.setClass(PersonlertInfoActivity.this, RecordsDetailActivity.class);
                        String orderId = map.get("propertyId");
                        if (orderId != null && !orderId.equals("")) {
                            intent_propertyType.putExtra("receiptId", Long.parseLong(orderId));
                            intent_propertyType.putExtra("isUnderLine", 1);
                            startActAnim(intent_propertyType);
                        }
                    } else if (p_type.equals("200505")) {//物业账单线上缴费
                        intent_propertyType.setClass(PersonlertInfoActivity.this, RecordsDetailActivity.class);
                        String orderId = map.get("propertyId");
                        if (orderId != null && !orderId.equals("")) {
                            intent_propertyType.putExtra("receiptId", Long.parseLong(orderId));
                            intent_propertyType.putExtra("isUnderLine", 0);
                            startActAnim(intent_propertyType);
                        }
                    } else if (p_type.equals("200601") || p_type.equals("200602") || p_type.equals("200603")
                            || p_type.equals("200604") || p_type.equals("200608") || p_type.equals("200609")) {
                        // Opens the caller's own order list with "isMe" true; no row id is passed.
                        intent_propertyType.setClass(PersonlertInfoActivity.this, MaintainOrder.class);
                        intent_propertyType.putExtra("isMe", true);
                        startActAnim(intent_propertyType);
                    } else if (p_type.equals("200605") || p_type.equals("200606") || p_type.equals("200607")
                            || p_type.equals("200610") || p_type.equals("200611")) {
                        // Passes the row's "orderCode" through as "workOrderCode", which may be
                        // null when the key is absent.
                        intent_propertyType.setClass(PersonlertInfoActivity.this, SuggestionDetailActivity.class);
                        String code = map.get("orderCode");
                        LogUtils.i("获取消息列表%s", code);
                        intent_propertyType.putExtra("workOrderCode", code);
                        startActAnim(intent_propertyType);
                    }

                    //跳转有赞界面
                    if (youzanType.equals("300901") || youzanType.equals("300902") || youzanType.equals("300903") || youzanType.equals("300904")
                            || youzanType.equals("300905") || youzanType.equals("300906") || youzanType.equals("300907") || youzanType.equals("300908")
                            || youzanType.equals("300909") || youzanType.equals("300910") || youzanType.equals("300911") || youzanType.equals("300912")
                            || youzanType.equals("300913") || youzanType.equals("300914") || youzanType.equals("300915") || youzanType.equals("300916")
                            || youzanType.equals("300917") || youzanType.equals("300918")) {
                        // Codes 300901 to 300918 open this screen without extras, and 300919 opens
                        // the points screen; this chain is also independent of the other two.
                        Intent intent_youzan = new Intent(PersonlertInfoActivity.this, YouZanActivity.class);
                        startActAnim(intent_youzan);

                    } else if (youzanType.equals("300919")) {
                        Intent intent_youzan = new Intent(PersonlertInfoActivity.this, MyIntegralActivity.class);
                        startActAnim(intent_youzan);
                    }
                    // The msgtype chain fills one Intent and starts it at the end; branches that
                    // should not navigate return early, and any exception inside, such as a
                    // missing key, is printed and the tap ends there.
                    try {

                        Intent intent = new Intent();
                        // The three bike codes all open the same detail screen with the row's
                        // "bikeid".
                        if (mseType.equals("50201")) {

                            intent.setClass(PersonlertInfoActivity.this, TumbrelDetail.class);
                            intent.putExtra("id", map.get("bikeid"));

                        } else if (mseType.equals("50202")) {

                            intent.setClass(PersonlertInfoActivity.this, TumbrelDetail.class);
                            intent.putExtra("id", map.get("bikeid"));
                        } else if (mseType.equals("50203")) {

                            intent.setClass(PersonlertInfoActivity.this, TumbrelDetail.class);
                            intent.putExtra("id", map.get("bikeid"));

                        } else if (mseType.equals("30311") ||
                                mseType.equals("30312")) {

                            // Both question codes open the Q&A detail with the row's "postid".
                            intent.setClass(PersonlertInfoActivity.this, Neigh_QuestionDetail.class);
                            intent.putExtra("tieziId", map.get("postid"));
                        } else if (mseType.equals("30492")) {

                            // Opens the user's own posts with "entry" set to true.
                            intent.setClass(PersonlertInfoActivity.this, Me_Publish_New.class);
                            intent.putExtra("entry", true);
                        } else if (mseType.equals("30392") || mseType.equals("30999")) {

                            // Both codes open the balance screen without extras.
                            intent.setClass(PersonlertInfoActivity.this, Me_Balance_Withdrawal.class);

                        }else if (mseType.equals("30093")) {
                            // Routes by "posttype": 0 opens a common post, 4 picks a house or
                            // carport screen by "housetype", and 3 opens Q&A; a value that fails
                            // to parse stays -1 and matches none of them.
                            Timber.i("审核帖子%s", map.toString());
                            String postid="";
                            if (map.get("postid") == null) {
                                postid = "";
                            } else {
                                postid = map.get("postid").toString();//帖子id
                            }
                            int postType=-1;
                            try {
                                postType = Integer.parseInt(map.get("posttype"));//帖子类型
                            }catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // A common post needs a non-empty "postid"; with an empty id the class
                            // is not set.
                            if (postType==0){
                                //普通帖子
                                if (!postid.equals("")) {
                                    intent.setClass(PersonlertInfoActivity.this, Neigh_CommonDetail.class);
                                    intent.putExtra("tieziId", postid);
                                }
                            }else if (postType==4){
                                //房屋
                                int housetype_p=-1;
                                try {
                                    // A parse failure leaves -1, which matches neither house
                                    // group; a missing "housetype" throws on toString and is
                                    // caught by the outer try.
                                    housetype_p = Integer.parseInt(map.get("housetype").toString());//房屋类型
                                }catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // For example posttype "4" with housetype "31" opens the carport
                                // detail with "type" 31 and "tieziId" set to the post id.
                                if (housetype_p==10||housetype_p==11){
                                    if (!postid.equals("")) {
                                        intent.setClass(PersonlertInfoActivity.this, Neigh_RoomDetail.class);
                                        intent.putExtra("tieziId", postid);
                                        intent.putExtra("type", housetype_p);
                                    }else {
                                        return;
                                    }
                                }else if (housetype_p==30||housetype_p==31){
                                    if (!postid.equals("")) {
                                        intent.setClass(PersonlertInfoActivity.this, Neigh_CarportDetail.class);
                                        intent.putExtra("tieziId", postid);
                                        intent.putExtra("type", housetype_p);
                                    }else {
                                        return;
                                    }
                                }

                            }else if (postType==3){
                                //问答
                                intent.setClass(PersonlertInfoActivity.this , Neigh_QuestionDetail.class);
                                intent.putExtra("tieziId", postid);
                            }
                        }else if (mseType.equals("30092")) {
                            // A "rewardtype" of "-1" stops without navigating; any other value
                            // opens the balance screen.
                            String rewardtype = map.get("rewardtype");
                            if(rewardtype.equals("-1")){
                                return;
                            }
                            intent.setClass(PersonlertInfoActivity.this, Me_Balance_Withdrawal.class);

                        } else if (mseType.equals("20101") || mseType.equals("20103") || mseType.equals("20102")
                        || mseType.equals("20105")) {

                            intent.setClass(PersonlertInfoActivity.this, MaintainOrder.class);

                        } else if (mseType.equals("20201")) {
                            intent.setClass(PersonlertInfoActivity.this, Me_Complaint.class);
                        } else if (mseType.equals("80001")) {
                            intent.setClass(PersonlertInfoActivity.this, GetMyTicketActivity.class);
                        } else if (mseType.equals("80002")) {
                            // Opens an in-app web page whose URL carries the current token and
                            // user id plus a percent-encoded return path ending with the row's
                            // "convertid".
                            intent.setClass(PersonlertInfoActivity.this, ActWebView.class);
                            String convertid = map.get("convertid");
                            intent.putExtra("url", "https://shop.example/mobile/index.php?app=member&act=login&allow=1&token=" + LoginInfoManager.INSTANCE.getToken() + "&userid=" + LoginInfoManager.INSTANCE.getUser_id()
                                    + "&ret_url=%2Fmobile%2Findex.php%3Fapp%3Dbuyer_order%26act%3Dview%26order_id%3D" + convertid);
                        } else if(mseType.equals("10113")){   // 设置跳转错峰

                            // No screen is opened here; the presenter checks the setting and
                            // setViewShow what 13 decides whether to open the recovery screen.
                            prPresent.isCorrectionSet();
                            return;
                        }else if(mseType.equals("90101")){
                            //新邻居
                            String urlkey = "";
                            // Same routing as the review branch, but the post id comes from
                            // "urlkey", an empty id or an unknown posttype returns, and "pushid"
                            // is passed on.
                            if (map.get("urlkey") == null) {
                                urlkey = "";
                            } else {
                                urlkey = map.get("urlkey").toString();//帖子id
                            }

                            int posttype;
                            try {
                                posttype = Integer.parseInt(map.get("posttype").toString());
                            }catch (NumberFormatException e) {
                                e.printStackTrace();
                                posttype = -1;
                            }
                            if (posttype==0){
                                //普通帖子
                                if (!urlkey.equals("")){
                                    intent.setClass(PersonlertInfoActivity.this, Neigh_CommonDetail.class);
                                }else {
                                    return;
                                }
                            }else if (posttype==4){
                                //房屋
                                int housetype;
                                try {
                                    housetype = Integer.parseInt(map.get("housetype").toString());//房屋类型
                                }catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    housetype = -1;
                                }
                                if (housetype==10||housetype==11){
                                    if (!urlkey.equals("")) {
                                        intent.setClass(PersonlertInfoActivity.this, Neigh_RoomDetail.class);
                                        intent.putExtra("type",housetype);
                                    }else {
                                        return;
                                    }
                                }else if (housetype==30||housetype==31){
                                    if (!urlkey.equals("")) {
                                        intent.setClass(PersonlertInfoActivity.this, Neigh_CarportDetail.class);
                                        intent.putExtra("type",housetype);
                                    }else {
                                        return;
                                    }
                                }

                            }else if (posttype==3){
                                //问答
                                intent.setClass(PersonlertInfoActivity.this , Neigh_QuestionDetail.class);
                            }else {
                                return;
                            }
                            String pushId = map.get("pushid");
                            intent.putExtra("tieziId", urlkey);
                            intent.putExtra("pushid", pushId);
                        }else if(mseType.equals("90201") || mseType.equals("90202")){
                            // The row's "urlkey" is loaded as the page URL in the web screen, with
                            // its "pushid".
                            String urlkey = "";
                            if (map.get("urlkey") == null) {
                                urlkey = "";
                            } else {
                                urlkey = map.get("urlkey").toString();
                            }

                            intent.setClass(PersonlertInfoActivity.this, ActWebView.class);
                            intent.putExtra("url", urlkey);
                            intent.putExtra("pushid", map.get("pushid"));

                        } else  if(mseType.equals("10121") || mseType.equals("10122")){
                            // Both codes open the house screen without extras.
                            intent.setClass(PersonlertInfoActivity.this, MyHouseActivity.class);
                        }else  if(mseType.equals("50003") || mseType.equals("50002")){
                            //红包
                            String state = map.get("state");
                            // Red-packet rows never use the Intent: only state "0" with a
                            // non-empty "userticketid" stores the row position in index and shows
                            // the dialog, and every path returns.
                            if(!TextUtils.isEmpty(state)){
                                if("0".equals(state)){
                                    String userticketid="";
                                    if (map.get("userticketid") == null) {
                                        userticketid = "";
                                    } else {
                                        userticketid = map.get("userticketid").toString();
                                    }
                                    if(!TextUtils.isEmpty(userticketid)){
                                        String logo = map.get("logo");
                                        String ticktype = map.get("ticktype");
                                        String orderid = map.get("orderid");


                                        index=position;//设置全局index
                                        showRedPack(PersonlertInfoActivity.this,userticketid,logo,orderid,ticktype);
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }else {
                            // Any msgtype not handled above ends the tap without opening a screen.
                            return;
                        }

                        startActAnim(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Returning true consumes the long press, so the normal click handler does not also fire.
        personInforAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showDel(position);
                return true;
            }
        });
        personInforAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the checkbox state into the row's "isChecked" and rebinds, keeping the
                // maps in step with what the user ticked.
                if(view.getId() == R.id.check_del){
                    CheckBox mCBox = (CheckBox) view;
                    Map<String, String> map = (Map<String, String>) personInforAdapter.getItem(position);
                    if(mCBox.isChecked()){
                        map.put("isChecked","1");
                    }else {
                        map.put("isChecked","0");
                    }
                    List<Map<String, String>> data = personInforAdapter.getData();
                    data.set(position,map);
                    personInforAdapter.notifyDataSetChanged();
                }
            }
        });


//底部编辑点击
        check_all_del.setOnClickListener(new View.OnClickListener() {
            @onClickAspect
            @Override
            public void onClick(View v) {
                // Swaps the left icon of the select-all box to match its state, then marks every
                // loaded row; setBounds is needed because setCompoundDrawables draws using the
                // drawable's existing bounds.
                boolean ischeckALL = check_all_del.isChecked();
                Drawable drawable;
                if(ischeckALL ){
                    drawable = getResources().getDrawable(R.drawable.message_choice);
                }else{
                    drawable = getResources().getDrawable(R.drawable.message_not_choice);
                }
                // 这一步必须要做
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // 设置位置
                check_all_del.setCompoundDrawables(drawable,null, null, null);
                checkAll(ischeckALL);
            }

        });
        /*****删除请求*******/
        clear_all.setOnClickListener(new View.OnClickListener() {
            @onClickAspect
            @Override
            public void onClick(View v) {
                // Clearing only works in batch mode, and the id list it builds depends on whether
                // select-all is checked.
                if(isEdit){
                    boolean ischeckALL = check_all_del.isChecked();
                    //全选   true
                    if(!ischeckALL){
                        // Collects the ids of rows marked "1"; for example ids 5, 7 and 9 with 9
                        // and 5 ticked give "5,9," before trimming.
                        StringBuffer sb = new StringBuffer();
                        List<Map<String, String>> list = new ArrayList<>();
                        if (personInforAdapter != null ) {
                            List<Map<String, String>> data = personInforAdapter.getData();
                            if (data != null && data.size() >0) {
                                for (Map<String, String> map : data) {
                                    boolean isChecked = "1".equals(map.get("isChecked"));
                                    if (isChecked) {
                                        sb.append(map.get("id")+",");
                                        list.add(map);
                                    }
                                }
                            }
                        }
                        if(sb.toString().length()>0){
                            // Drops the trailing comma, so "5,9," becomes "5,9".
                            String ids = sb.substring(0, sb.toString().length() - 1);
                            showDelALL(ischeckALL,ids,list);
                        }else {
                            ToastUtils.showShort("请先选中删除项");
                        }

                    }else {
                        // With select-all checked the ids of rows left unticked are sent as
                        // exclusions, and the dialog appears even when that list is empty.
                        StringBuffer sb = new StringBuffer();
                        List<Map<String, String>> list = new ArrayList<>();
                        if (personInforAdapter != null ) {
                            List<Map<String, String>> data = personInforAdapter.getData();
                            if (data != null && data.size() >0) {
                                for (Map<String, String> map : data) {
                                    boolean isChecked = "0".equals(map.get("isChecked"));
                                    if (isChecked) {
                                        sb.append(map.get("id")+",");
                                        list.add(map);
                                    }
                                }
                            }
                        }

                        String ids = "";
                        if(sb.length()>0){
                            ids = sb.substring(0, sb.toString().length() - 1);
                        }
                        // 全选时传入未选中的项
                        showDelALL(ischeckALL,ids,list);
                    }
                }
            }

        });
    }

    /**
     * Requests one page with the token, the category as a string and the given state value.
     */
    private void getData(int page,String state){
        personAlertPresenters.getAlerts(LoginInfoManager.INSTANCE.getToken(),page,msgSysType+"",state);
    }

    /**
     * Refresh always restarts at page 1; state "1" is sent only while batch mode is on with
     * select-all checked.
     */
    @Override
    public void onRefresh() {
        page=1;
        if(isEdit){
            boolean ischeckALL = check_all_del.isChecked();
            if(ischeckALL){
                getData(1,"1");
            }else {
                getData(1,"0");
            }
        }else {

            getData(1,"0");
        }
    }

    /**
     * The page is raised before the request; if the request fails, setViewHide case 0 lowers it so
     * the retry asks for the same page.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        if(isEdit){
            boolean ischeckALL = check_all_del.isChecked();
            if(ischeckALL){
                getData(page,"1");
            }else {
                getData(page,"0");
            }
        }else {
            getData(page,"0");
        }
    }
    /**
     * @param check
     * 编辑状态下全选或取消全选
     * true:select all   false:cancel
     */
    public void checkAll(boolean check){
        // Sets every loaded row to "1" or "0" and hands the list back to the adapter; rows that
        // arrive later keep the state they were loaded with.
        if(personInforAdapter!=null){
            if(personInforAdapter.getData()!=null && personInforAdapter.getData().size()>0){
                List<Map<String, String>> data = personInforAdapter.getData();
                int size = data.size();
                if(size>0){
                    for(int i=0;i<size;i++){
                        Map<String, String> map = data.get(i);
                        if(!check){
                            map.put("isChecked","0");
                        }else {
                            map.put("isChecked","1");
                        }
                        data.set(i,map);
                    }
                    personInforAdapter.setNewData(data);
                }
            }
        }
    }

    /**
     * Adapter position of the red-packet row waiting to be grabbed, or -1 for none; set on row
     * click and reset after a grab succeeds or fails.
     */
    int index=-1;

    /*红包点击*/
    public void showRedPack(Context mcontext, String userticketid,String logo,String orderid,String ticktype){
        // Packs the three ids as "userticketid|ticktype|orderid" for the dialog; grabRed later
        // splits that same format, and the dialog is only shown while the activity is not
        // finishing.
        BounceTopEnter bas_in = new BounceTopEnter();
        SlideBottomExit bas_out = new SlideBottomExit();

        redPackDialog= new RedPackDialog(mcontext,0,userticketid+"|"+ticktype+"|"+orderid,logo);
        if(!isFinishing()){
            redPackDialog.showAnim(bas_in)
                    .dismissAnim(bas_out)
                    .show();
        }

    }
    /***单个删除 -弹框展示**/
    public void showDel(final int position) {
        // Confirms a single delete; the id is read at the chosen position when the user confirms,
        // and setViewContent case 1 later removes that same position.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("是否删除?")
                .setActionDivider(1,R.color.qmui_divider,0,0)
                .addAction(0,"取消",2,new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        dialog.dismiss();
                    }
                }).addAction(0,"确定",0,new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                List<Map<String, String>> data = personInforAdapter.getData();
                if(data!=null && data.size()>0){
                    myDiaLog = DialogLoading.show(PersonlertInfoActivity.this, "加载中", true, null);
                    try {
                        // If reading the id fails, the loading dialog is closed again at once,
                        // since no request was sent.
                        String ids = data.get(position).get("id");
                        //具体的删除请求
                        personAlertPresenters.deleteSingle(LoginInfoManager.INSTANCE.getToken(),ids,msgSysType+"",position);
                    }catch (Exception e){
                        dissdialog();
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        }).create(R.style.DialogTheme2).show();
    }
    /**
     * 全部删除-弹框展示
     * @param ischeckALL
     * @param ids
     * @param list
     */
    public void  showDelALL(boolean ischeckALL, final String ids, final List<Map<String, String>> list) {
        // Sends clearPersonAlert with the category and excluded ids when select-all is checked,
        // otherwise clearAlertList with the ticked ids; both also pass the matching row maps.
        String message = "";
        if(ischeckALL){
            message = "确定要清空消息吗？";
        }else {
            message = "确定要清空所选消息吗？";
        }
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage(message)
                .setActionDivider(1,R.color.qmui_divider,0,0)
                .addAction(0,"取消",2,new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        dialog.dismiss();
                    }
                }).addAction(0,"确定",0,new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                if(isHaveData){
                    //具体的删除请求
                    myDiaLog = DialogLoading.show(PersonlertInfoActivity.this, "加载中", true, null);
                    if(ischeckALL){
                        personAlertPresenters.clearPersonAlert(LoginInfoManager.INSTANCE.getToken(),msgSysType,ids,list);
                    }else {
                        personAlertPresenters.clearAlertList(LoginInfoManager.INSTANCE.getToken(),ids,list);
                    }
                }
                // 无数据不予操作
                dialog.dismiss();
            }
        }).create(R.style.DialogTheme2).show();
    }

    /******
     * 拆红包
     * @param ticketId
     */
    @Override
    @Subscriber(tag = "com.us150804.youlife.propertyservices.ShakeOtherActivity.redpacket", mode = ThreadMode.MAIN)
    public void grabRed(String ticketId) {
        // Runs on the main thread when the EventBus event with this tag arrives, and acts only
        // when a red-packet row is pending.
        if(index!=-1){
            String token = LoginInfoManager.INSTANCE.getToken();
            if(token!=null){
                myDiaLog=DialogLoading.show(this,"请稍候...",true,null);
                // The limit of -1 keeps empty trailing fields; for example "88|1|" splits into
                // "88", "1" and "", giving ticket id 88, order id "" and type 1.
                String[] split = ticketId.split("\\|", -1);
                myCouponPresent.receiveredenvelope(LoginInfoManager.INSTANCE.getToken(),split[0],split[2],Integer.parseInt(split[1]),0);
                if(redPackDialog!=null && !isFinishing()){
                    // The dialog's animation runs while the request is pending; dissmissPack stops
                    // it when the dialog is closed.
                    redPackDialog.ZzAnim();
                }
            }else {
                dissmissPack();
            }
        }

    }


    /**
     * what 13 carries the answer to the check sent for message type 10113: arg1 of 1 opens the
     * recovery screen with "entryFrom" true, anything else shows a toast.
     */
    @Override
    public void setViewShow(Message message) {
        if(message.what == 13){
            if(message.arg1 == 1){
                Intent intent = new Intent();
                intent.setClass(this, ParkRecoveryActivity.class);
                intent.putExtra("entryFrom",true);
                startActAnim(intent);
            }else {
                ToastUtils.showShort(getResources().getString(R.string.switchtoast));
            }
        }
    }

    /**
     * 刷新
     */
    public void endRefresh() {
        // Only stops the spinner if it is running, so calling it after a load-more is harmless.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 上拉成功
     */
    public void completeLoadMore() {
        // Each of these footer helpers acts only while the adapter is loading, so calls that
        // follow a refresh have no effect.
        if (personInforAdapter != null && personInforAdapter.isLoading()) {
            personInforAdapter.loadMoreComplete();
        }
    }

    /**
     * 上拉失败
     */
    public void failLoadMore() {
        if (personInforAdapter != null && personInforAdapter.isLoading()) {
            personInforAdapter.loadMoreFail();
        }
    }

    /**
     * 上拉结束
     */
    public void endLoadMore() {
        if (personInforAdapter != null && personInforAdapter.isLoading()) {
            // Passing true hides the end-of-list footer instead of showing it.
            personInforAdapter.loadMoreEnd(true);
        }
    }

    /**
     * Failures and empty results: what 0 is a failed list request, 1 is an empty page, 2 is a
     * failed red-packet grab, and 4 opens a ticket detail; 3 and 6 only close the loading dialog.
     */
    @Override
    public void setViewHide(Message message) {
        switch (message.what){
            case 0:
                endRefresh();
                // A failed first page shows the error layout; a failed later page keeps the
                // content and steps back, for example from page 3 to 2, so the retry repeats page
                // 3.
                if(page==1){
                    showErrorLayout();
                }else {
                    showContentLayout();
                    page--;
                    failLoadMore();
                }
                dissdialog();
                break;
            case 6:
                dissdialog();
                break;
            case 1:
                endRefresh();
                // An empty first page shows the empty layout, while an empty later page ends
                // load-more.
                if(page==1){
                    completeLoadMore();
                    showEmptyLayout();
                }else {
                    endLoadMore();
                }
                dissdialog();
                break;
            // Clearing index stops a later grab event from using a stale row position.
            case 2:
                dissdialog();
                index=-1;
                dissmissPack();
                break;
            case 3:
                dissdialog();
                break;
            case 4:
                String ticketId = (String) message.obj;
                int ticktype = message.arg1;
                Intent intent = new Intent();
                // arg1 of 1 opens the ticket detail, and any other value opens the red-packet
                // detail; both get "ticketid".
                if(ticktype==1){
                    intent.setClass(this, TicketDetailActivity.class);
                }else {
                    intent.setClass(this, ReadPacketDetailActivity.class);
                }
                intent.putExtra("ticketid",ticketId);
                startActAnim(intent);
                dissdialog();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新界面
     *
     * @param message
     */
    @Override
    public void setViewContent(Message message) {
        // Successful results: what 0 is a list page, 1 a single delete, 2 a grabbed red packet, 3
        // a row marked as clicked and 4 a batch delete.
        switch (message.what) {
            case 0:
                //获取消息列表
                dissdialog();
                endRefresh();
                alertList = (List<Map<String, String>>) message.obj;
                if(alertList!=null && alertList.size()>0){
                    showContentLayout();
                    // Page 1 replaces the adapter data and later pages are appended.
                    if(page==1){
                        personInforAdapter.setNewData(alertList);
                    }else {
                        personInforAdapter.addData(alertList);
                    }
                    completeLoadMore();

                }else {
                    if(page==1){
                        showEmptyLayout();
                        completeLoadMore();
                    }else {
                        endLoadMore();
                    }
                }

                break;
            case 1:
                //单条删除
                dissdialog();
                // The position is checked against the current size before removal, because the
                // list may have changed since the request was sent.
                int messagePosition = (int) message.obj;
                List<Map<String, String>> data = personInforAdapter.getData();
                if(data!=null && data.size()>messagePosition){
                    data.remove(messagePosition);
                    if(data!=null && data.size()>0){
                        showContentLayout();
                        personInforAdapter.setNewData(data);
                        completeLoadMore();
                    }else {
                        showEmptyLayout();
                    }
                }
                break;

            // arg1 0 opens the red-packet info screen with the first map serialized, and 1 opens
            // the coupon screen with the whole list.
            case 2:
                List<Map<String, String>> info = (List<Map<String, String>>) message.obj;
                int status = message.arg1;
                if(!ListUtils.isEmpty(info)){
                    Intent intent = new Intent();
                    if(status==0){
                        intent.setClass(this, MyRedevnInfoActivity.class);
                        SerializableMap myinfo = new SerializableMap();
                        myinfo.setMap((Map) info.get(0));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapinfo", myinfo);
                        intent.putExtras(bundle);
                    }else if(status==1){
                        intent.setClass(this, CouponsActivity.class);
                        intent.putExtra("listinfo",(Serializable)info);
                    }

                    startActivity(intent);
                }else {
                    ToastUtils.showShort("获取数据失败");
                }
                // The grabbed row is marked with state "1" and index cleared, so tapping it again
                // does not reopen the dialog.
                List<Map<String, String>> data_redpack = personInforAdapter.getData();
                if(index!=-1){
                    Map<String, String> map = data_redpack.get(index);
                    map.put("state","1");
                    data_redpack.set(index,map);
                    index=-1;
                    personInforAdapter.setNewData(data_redpack);
                }

                dissmissPack();
                dissdialog();


                break;
            // Sets "isclick" to "1" at the position sent by clicknotice so the row renders as
            // read.
            case 3://标记已点击
                int allpos = (int) message.obj;
                List<Map<String, String>> data_del = personInforAdapter.getData();
                if(!ListUtils.isEmpty(data_del)){
                    Map<String, String> map = data_del.get(allpos);
                    map.put("isclick","1");
                    data_del.set(allpos,map);
                    showContentLayout();
                    personInforAdapter.setNewData(data_del);
                }
                break;

            case 4:
                dissdialog();
                List<Map<String, String>> infos = (List<Map<String, String>>) message.obj;
                List<Map<String, String>> data_del_all = personInforAdapter.getData();
                if(!ListUtils.isEmpty(infos)){
                    if(!ListUtils.isEmpty(data_del_all)){
                        // Removes rows equal to the returned maps; Map equality compares contents,
                        // so rows with identical key-value pairs match.
                        data_del_all.removeAll(infos);
                    }
                }
                if(data_del_all!=null && data_del_all.size()>0){
                    showContentLayout();
                    personInforAdapter.setNewData(data_del_all);
                }else {
                    showEmptyLayout();
                }
                break;
        }
    }


    /**
     * what 2 replaces the whole list with the returned rows; an empty result shows the empty
     * layout and turns batch mode off in the adapter.
     */
    @Override
    public void setViewDataChange(Message message) {
        if(message.what == 2){
            dissdialog();
            List<Map<String, String>> info = (List<Map<String, String>>) message.obj;
            List<Map<String, String>> data = personInforAdapter.getData();
            if(ListUtils.isEmpty(info)){
                showEmptyLayout();
                isEdit=false;
                if (personInforAdapter != null) {
                    personInforAdapter.setIsEdit(isEdit);
                    personInforAdapter.notifyDataSetChanged();
                }
            }else {
                // The adapter's existing list object is cleared and refilled rather than replaced.
                data.clear();
                data.addAll(info);
                showContentLayout();
                personInforAdapter.setNewData(data);
                completeLoadMore();
            }
        }
    }


    /**
     * what 0 and 10000 only close the loading dialog.
     */
    @Override
    public void viewToBack(Message message) {
        switch (message.what) {
            case 0:
            case 10000:
                dissdialog();

                break;
        }
    }

    @Override
    public void viewGoNext(Message message) {

    }


    /**
     * Finds the loading layout on first use, then shows the empty image and text.
     */
    @Override
    public void showEmptyLayout(){
        if(mLoadingLayout==null){
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if(mLoadingLayout!=null){
            mLoadingLayout.setEmptyImage(R.mipmap.index_privateletter_empty)
                    .setEmptyText("暂无记录")
                    .showEmpty();
        }
    }
    /**
     * For each of the two cached lists, stored under the user id plus "msgSysData" or
     * "msgSysDataNotice", the first entry for this category gets "usercount" "0" and "usernotice"
     * set to the first row's content or "", and is written back.
     */
    @Override
    protected void onDestroy() {

        //修改缓存中的消息状态
        List<Map<String, Object>> msglistCount = null;
        // The cache is expected to hold a List of maps here; a missing key gives null and the loop
        // is skipped.
        msglistCount = (List<Map<String, Object>>) ACache.get(this).getAsObject(
                LoginInfoManager.INSTANCE.getUser_id() + "msgSysData");

        if (msglistCount != null && msglistCount.size() > 0) {
            int size = msglistCount.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Map<String, Object> map = msglistCount.get(i);
                    // Every cached entry must hold a String "msgSysType"; for example msgSysType 6
                    // matches the entry holding "6".
                    String msgSysData = (String) map.get("msgSysType");

                    if (msgSysData.equals(msgSysType+"")) {
                        map.put("usercount", "0");
                        if (personInforAdapter != null  && personInforAdapter.getData() != null && personInforAdapter.getData().size() > 0) {
                            map.put("usernotice", personInforAdapter.getData().get(0).get("content") == null ? "" : (String) personInforAdapter.getData().get(0).get("content"));
                        } else {
                            map.put("usernotice", "");
                        }
                        msglistCount.set(i, map);
                        // The whole list is written back after one entry changes, which requires
                        // the cached object to be an ArrayList.
                        ACache.get(this).put(LoginInfoManager.INSTANCE.getUser_id() + "msgSysData", (ArrayList<Map<String,Object>>) msglistCount);
                        break;
                    }
                }
            }
        }

        List<Map<String, Object>> msglistCountNtice = null;

        // Same update as above for the notice list, with extra null checks on the adapter data.
        msglistCountNtice = (List<Map<String, Object>>) ACache.get(this).getAsObject(
                LoginInfoManager.INSTANCE.getUser_id() + "msgSysDataNotice");

        if (msglistCountNtice != null && msglistCountNtice.size() > 0) {
            int size = msglistCountNtice.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Map<String, Object> map = msglistCountNtice.get(i);
                    String msgSysData = (String) map.get("msgSysType");

                    if (msgSysData.equals(msgSysType+"")) {
                        map.put("usercount", "0");
                        if (personInforAdapter != null) {

                            List<Map<String, String>> data = personInforAdapter.getData();
                            if (data != null && data.size() > 0) {
                                map.put("usernotice", data.get(0).get("content") == null ? "" : (String) data.get(0).get("content"));
                            } else {
                                map.put("usernotice", "");
                            }
                        } else {
                            map.put("usernotice", "");
                        }
                        msglistCountNtice.set(i, map);
                        ACache.get(this).put(LoginInfoManager.INSTANCE.getUser_id() + "msgSysDataNotice", (ArrayList<Map<String,Object>>) msglistCountNtice);
                        break;
                    }
                }
            }
        }
        // An empty payload on this tag tells subscribers to recount unread messages.
        EventBus.getDefault().post("", "com.us150804.youlife.personalert.refresh.UnreadNum");
        // The broadcast is sent only when the screen was not opened with the "entry" flag, and
        // only if the inherited broadcast manager exists.
        if(!entryFrom){
            Intent localIntent = new Intent();
            localIntent.setAction("com.us150804.youlife.chat.tz.xiugai");
            if (localBroadcastManager != null) {
                localBroadcastManager.sendBroadcast(localIntent);
            }
        }

        // The list is cleared before super.onDestroy, after the cache update above has read the
        // adapter data.
        if(alertList!=null){
            alertList.clear();
            alertList=null;
        }
        super.onDestroy();
    }

    /**
     * Only the first back press is handled, through exitAct, and consumed; repeats from a held key
     * go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exitAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty; the presenters are created directly in initView instead.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Returns 0; the layout is set by setContentView in setUpContentView.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Left empty; the first data request is sent from initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 通知取消加载框
     */
    public void dissdialog(){
        // Any exception from dismissDialog is printed and ignored, so every callback can call this
        // whether or not a request was started.
        try{
            DialogLoading.dismissDialog(myDiaLog);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Acts only while the red-packet dialog is showing, and stops the animation started in grabRed
     * as it closes it.
     */
    @Override
    public void dissmissPack() {
        if(redPackDialog!=null){
            if(redPackDialog.isShowing()){
                redPackDialog.dismiss();
                redPackDialog.disZzAnim();
            }
        }
    }

    /**
     * Shows the presenter's error text as a short toast.
     */
    @Override
    public void setToastShow(String errorToast) {
        ToastUtils.showShort(errorToast);

    }

    /**
     * Gives the presenters this activity as their Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

}

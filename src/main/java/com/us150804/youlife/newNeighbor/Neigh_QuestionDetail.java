/*
 * Shows one question post with its answers. From here the user can follow the author, favourite,
 * share, report or delete the post, and add, praise or accept answers. The post id comes from the
 * launch intent. setUpContentView requests the post through NewNeighborPresent_Li, and
 * setViewContent renders it and requests page 1 of answers. setViewShow puts the accepted answer
 * first and handles paging, praise and follow results. Listener classes in this package read and
 * change the package-visible fields question_list, tieziId, type_guanzhu, type_collect and both
 * presenters, and EventBus subscribers update rows after actions on other screens.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Question_Pic_Adapter;
import com.us150804.youlife.adapter.Question_PinlunAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.GridViewForScroll;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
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
 * The TViewUpdate callbacks setViewShow, setViewContent, setViewDataChange and viewGoNext receive
 * results as Message objects told apart by their what value. OnLoadMore drives paging, and ChuLi
 * receives answer row actions from the adapter.
 */
public class Neigh_QuestionDetail extends USBaseActivity implements TViewUpdate, LoadMoreListView.OnLoadMore, Question_PinlunAdapter.ChuLi {


    private FragmentManager fm;

    private FgmtNavTitle fgmtNavTitle;

    private LoadMoreListView listview_pinglun;
    private EditText et_pinglun;
    private ImageView img_shoucang;
    private ImageView img_fenxiang;

    private View headView;

    private CircleImageView head_img;
    private TextView name_txt;
    private TextView time_txt;
    private TextView guanzhu_txt;
    private TextView fenMonVal;
    private TextView TxtMan, TxtWoman;
    private TextView txt_title;
    private TextView txt_content;
    private GridViewForScroll pic_grid;
    private TextView txt_huida_num;
    private TextView txt_liulan_num;
    private ImageView reward;


    /**
     * Holds the raw post map. setViewContent replaces it whole; the listeners and the title bar
     * read it, so before then every lookup returns null.
     */
    Map<String, Object> question_list = new HashMap<String, Object>();

    private Question_Pic_Adapter question_pic_adapter;

    /**
     * Used by the delete and report listeners to delete or report this post.
     */
    Me_PresentersLi me_presentersLi;

    /**
     * Issues the post, answer list, follow, favourite, praise, comment and accept requests made by
     * this screen and its listeners.
     */
    NewNeighborPresent_Li newNeighborPresent_li;

    private Question_PinlunAdapter pinglunAdapter;

    private DialogLoading mypDialog = null;

    /**
     * The next page number loadMore asks for. It is set to 2 after every first-page result and goes
     * up after each load-more that returned items.
     */
    private int page = 1;

    /**
     * Stays -1 until setViewContent runs, and stays -1 on the viewer's own post because the follow
     * button is hidden there.
     */
    int type_guanzhu = -1;//1，关注。0取消关注
    /**
     * Stays -1 until setViewContent reads iscollect. It holds the opposite of isCollect, so
     * iscollect 1 gives 0.
     */
    int type_collect = -1;//1，收藏   0，取消收藏
    /**
     * Post id from the "tieziId" extra, used in every request, in the share URL and in the
     * stay-time statistic.
     */
    String tieziId;

    private int isCollect = -1;

    /**
     * Value of the "publish" extra, -1 if absent, forwarded as a flag in the refreshComment and
     * detaildelrefresh events.
     */
    private int publish = -1;
    private Intent intent;

    /**
     * Answers currently shown. Each list result in setViewShow replaces the reference, and the
     * praise and comment-count updates edit its maps in place.
     */
    private List<Map<String, Object>> pinglun_list = new ArrayList<Map<String, Object>>();

    private int isagree = -1;//-1代表无最佳答案，0代表否，1代表有最佳答案
    private String agreeanswer_id = "";//最佳答案id
    private String userid = "";//发帖人id
    /**
     * Once a comment succeeds this stays true, so each later first-page result also posts
     * refreshComment.
     */
    private boolean isSuccess = false;
    /**
     * Backs the picture grid at first; setViewContent then hands the adapter the post's piclist
     * instead.
     */
    private List<Map<String, Object>> pic_list = new ArrayList<Map<String, Object>>();

    /**
     * Index of the answer whose second-level comments were last opened, set by toErJIPingLun. The
     * EventBus handlers update that row.
     */
    private int pin_pos = -1;

    /**
     * Set when an answer is accepted so the next first-page result scrolls the list to the top.
     */
    private boolean isCaiNa = false;//是否采纳了



    /**
     * Start of the current visible period, reset in onResume and paired with the time taken in
     * onStop.
     */
    public long beginTime;



    /**
     * True when the screen is opened from a push; the "pushid" extra is then reported through
     * CountPresent.
     */
    private boolean entryFrom = false;

    @Subscriber(mode = ThreadMode.MAIN, tag = "cainachenggong")
    public void caina(EventTag event) {



        // After an answer is accepted on another screen, this reloads the post, and setViewContent
        // then reloads the first page of answers.
        String type = NetTypeUtils.GetNetworkType(Neigh_QuestionDetail.this);

        newNeighborPresent_li.getAnswerPostInfo(tieziId, type);

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "shanchuhuozhezengjiapinglun")
    public void PinlunNum(EventTag event) {

        // Writes the comment count carried by the event into the answer at pin_pos and redraws the
        // list.
        int pinS = event.getInt_tag();

        pinglun_list.get(pin_pos).put("commentcount", pinS);

        pinglunAdapter.setData(pinglun_list, isagree, agreeanswer_id, userid, tieziId);
        pinglunAdapter.notifyDataSetChanged();

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "questioncommentdetailzan")
    public void ZanNEventTag(EventTag Event) {
        // int_tag carries the new praise count and int_tag1 the praise state; both are copied into
        // the answer at pin_pos before the redraw.
        int nums = Event.getInt_tag();
        int is22 = Event.getInt_tag1();

        Map<String, Object> map = pinglun_list.get(pin_pos);

        map.put("praisecount", nums);

        map.put("ispraise", is22);

        pinglunAdapter.setData(pinglun_list, isagree, agreeanswer_id, userid, tieziId);
        pinglunAdapter.notifyDataSetChanged();

    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The order matters: initData must run first because it creates the views and presenters
        // that the intent handling and listener setup below rely on.
        setContentView(R.layout.activity_neigh__question_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initData();
        intent = getIntent();
        try {
            tieziId = intent.getStringExtra("tieziId");
        } catch (Exception e) {
            e.printStackTrace();
            tieziId = "";
        }
        try {
            publish = intent.getIntExtra("publish", -1);
        } catch (Exception e) {
            e.printStackTrace();
            publish = -1;
        }

        try {
            entryFrom = getIntent().getBooleanExtra("entryFrom", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entryFrom) {
            String id = getIntent().getStringExtra("pushid");
            CountPresent.appClickPush(LoginInfoManager.INSTANCE.getToken(), id);
        }

        // Without a post id nothing is requested, and only the toast appears.
        if (tieziId == null || tieziId.equals("")) {
            ToastUtils.showShort("无帖子id");
        } else {
            String type = NetTypeUtils.GetNetworkType(this);
            newNeighborPresent_li.getAnswerPostInfo(tieziId, type);
        }

         /*头像*/
        head_img.setOnClickListener(new HeadImgClickListener(this));
         /*关注*/
        guanzhu_txt.setOnClickListener(new GuanzhuClickListener(this));
         /*点图片*/
        pic_grid.setOnItemClickListener(new PicItemClickListener(this));
         /*键盘回车*/
        et_pinglun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the keyboard's send action or when Enter is released. It returns false
                // in every case, so the event is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                        return false;
                    }
                    // Whitespace-only text counts as empty. The trimmed text is sent with an empty
                    // second argument, and the field is cleared only when setViewDataChange
                    // reports success.
                    if (et_pinglun.getText().toString().trim().equals("")) {
                        ToastUtils.showShort("回复不能为空");
                    } else {
                        String type = NetTypeUtils.GetNetworkType(Neigh_QuestionDetail.this);
                        newNeighborPresent_li.addComment(tieziId, "", et_pinglun.getText().toString().trim(), type);
                        USCommUtil.hideSoftInputView(Neigh_QuestionDetail.this);
                    }

                    return false;
                }
                return false;
            }
        });
         /*收藏*/
        img_shoucang.setOnClickListener(new CollectClickListener(this));
         /*分享*/
        img_fenxiang.setOnClickListener(new ShareClickListener(this));


    }


    /*数据初始化*/
    private void initData() {
        // Builds the title bar, the list header, both adapters and both presenters.
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);

        fgmtNavTitle.setTitle("问答帖详情");
        fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
        fgmtNavTitle.setRightBtnContent("", R.drawable.nei_more);
        // The right title button opens the more-actions sheet with the post's text, first picture,
        // share URL and author id, each falling back to an empty string when missing.
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                USCommUtil.hideSoftInputView(Neigh_QuestionDetail.this);
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

                String content;
                try {
                    content = question_list.get("content").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    content = "";
                }

                String title;
                try {
                    title = question_list.get("title").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    title = "";
                }

                List<Map<String, Object>> pic_list = (List<Map<String, Object>>) question_list.get("piclist");
                String picUrl = "";
                if (pic_list != null && pic_list.size() > 0) {
                    Map<String, Object> Mpic_list = pic_list.get(0);
                    picUrl = Mpic_list.get("picurl") != null ? Mpic_list.get("picurl").toString() : "";
                }


                // The share page URL carries the post id as postid; ShareClickListener builds the
                // same URL.
                String urlNeiHan = "http://api.example/APP/questionDetailsShare.html?postid=" + tieziId;
                String userid;
                try {
                    userid = question_list.get("userid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    userid = "";
                }
                // tieziId is passed both as the share source id and as the post id used for report
                // or delete.
                reportAndShare(content,
                        title,
                        picUrl,
                        urlNeiHan,
                        tieziId,
                        userid,
                        tieziId);

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });


        listview_pinglun = (LoadMoreListView) findViewById(R.id.listview_pinglun);
        listview_pinglun.setLoadMoreListen(Neigh_QuestionDetail.this);

        et_pinglun = (EditText) findViewById(R.id.et_pinglun);
        img_shoucang = (ImageView) findViewById(R.id.img_shoucang);
        img_fenxiang = (ImageView) findViewById(R.id.img_fenxiang);


        // The post header is inflated with no parent and added as a list header before setAdapter
        // is called below.
        headView = LayoutInflater.from(this).inflate(R.layout.question_title, null);
        listview_pinglun.addHeaderView(headView);

        head_img = (CircleImageView) findViewById(R.id.head_img);
        name_txt = (TextView) findViewById(R.id.name_txt);
        TxtMan = (TextView) findViewById(R.id.TxtMan);
        TxtWoman = (TextView) findViewById(R.id.TxtWoman);
        time_txt = (TextView) findViewById(R.id.time_txt);
        guanzhu_txt = (TextView) findViewById(R.id.guanzhu_txt);
        fenMonVal = (TextView) findViewById(R.id.fenMonVal);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_content = (TextView) findViewById(R.id.txt_content);

        txt_huida_num = (TextView) findViewById(R.id.txt_huida_num);
        txt_liulan_num = (TextView) findViewById(R.id.txt_liulan_num);
        reward = (ImageView) findViewById(R.id.reward);

        // The adapter starts with the empty answer list and calls back into this activity through
        // ChuLi for praise, accept and second-level comment actions.
        pinglunAdapter = new Question_PinlunAdapter(Neigh_QuestionDetail.this);
        pinglunAdapter.setChuLi(this);
        pinglunAdapter.setData(pinglun_list, isagree, agreeanswer_id, userid, tieziId);
        listview_pinglun.setAdapter(pinglunAdapter);

        pic_grid = (GridViewForScroll) findViewById(R.id.pic_grid);
        question_pic_adapter = new Question_Pic_Adapter(Neigh_QuestionDetail.this);
        question_pic_adapter.setData(pic_list);
        pic_grid.setAdapter(question_pic_adapter);

        //activity，frag存放 数据
        //Presenter用于逻辑处理
        newNeighborPresent_li = new NewNeighborPresent_Li(this, this);
        me_presentersLi = new Me_PresentersLi(this, this);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On its first press only, the back key leaves through exitAct, and returning true keeps
        // the default handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 举报 分享
     */
    private void reportAndShare(final String content,
                                final String title,
                                final String picUrl,
                                final String url,
                                final String sourceId,
                                final String userid,
                                final String postId) {
        // Builds a full-width bottom sheet with share, cancel and report-or-delete buttons. The
        // dialog is shown before its window gets the full display width and the content layout.
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout six_layout = (LinearLayout) inflater.inflate(R.layout.nei_more_dialog,
                null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        // 添加动画
        window.setWindowAnimations(R.style.mypopwindow_anim_style);

        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth();
        window.setAttributes(lp);
        window.setContentView(six_layout); // 关键代码
        TextView cancel = (TextView) six_layout
                .findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new ShareCancelClickListener(this, dialog));
        TextView btn_zf = (TextView) six_layout.findViewById(R.id.btn_zf);
        btn_zf.setOnClickListener(new ShareConfirmClickListener(this,
                dialog,
                url,
                content,
                title,
                picUrl,
                sourceId));
        TextView btn_jb = (TextView) six_layout.findViewById(R.id.btn_jb);

        // The third button reads as delete for the post author and as report for everyone else;
        // ReportOrDeleteClickListener makes the same test on click.
        if (userid.equals(LoginInfoManager.INSTANCE.getUser_id())) {
            btn_jb.setText("删  除");
        } else {
            btn_jb.setText("举  报");
        }
        btn_jb.setOnClickListener(new ReportOrDeleteClickListener(this,
                dialog,
                userid,
                postId));

    }

    private void dismissdialog() {
        // Any exception from closing the loading dialog is swallowed.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    /*上拉加载*/
    @Override
    public void loadMore() {
        // With no answers yet there is nothing to page, so the list's loading state ends at once.
        // Otherwise a loading dialog is shown and the current page number is requested.
        if (pinglun_list.size() > 0) {
            mypDialog = DialogLoading.show(this, "正在...", true, null);
            LogUtils.i("上拉加载的page", page);
            String type = NetTypeUtils.GetNetworkType(this);
            newNeighborPresent_li.getAnswerList_LordMore(tieziId, page, type);
        } else {
            listview_pinglun.onLoadComplete();// 更新视图
        }
    }

    //隐藏 显示view                    什么状态
    @Override
    public void setViewShow(Message msg) {
        switch (msg.what) {
            // Case 1 is a first-page result; the accepted answer is put first and its duplicate
            // dropped.
            case 1:
                pinglun_list = (List<Map<String, Object>>) msg.obj;
                Map<String, Object> agreemap = (Map<String, Object>) question_list.get
                        ("agreeanswer");
                if (agreemap != null) {
                    LogUtils.i("是否有最佳答案", agreemap.size(), agreemap.toString());
                }
                // n ends as the last index whose id equals agreeanswer_id. Requiring n > 0 removes
                // that duplicate but keeps index 0, where the inserted accepted answer sits.
                // Example: accepted id "a" and list [a inserted, b, a] give n = 2, leaving [a, b].
                int n = -1;

                if (agreemap != null && agreemap.size() > 0) {

                    // Only these ten keys are copied from the post's agreeanswer map into the row
                    // inserted at the top.
                    Map<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("id", agreemap.get("id"));
                    map2.put("content", agreemap.get("content"));
                    map2.put("userid", agreemap.get("userid"));
                    map2.put("nickname", agreemap.get("nickname"));
                    map2.put("userpicurl", agreemap.get("userpicurl"));
                    map2.put("systime", agreemap.get("systime"));
                    map2.put("isme", agreemap.get("isme"));
                    map2.put("ispraise", agreemap.get("ispraise"));
                    map2.put("commentcount", agreemap.get("commentcount"));
                    map2.put("praisecount", agreemap.get("praisecount"));

                    pinglun_list.add(0, map2);
                }
                if (pinglun_list.size() > 0) {
                    for (int i = 0; i < pinglun_list.size(); i++) {
                        String id = pinglun_list.get(i).get("id").toString();
                        if (agreeanswer_id.equals(id))
                            n = i;
                    }
                }
                if (n > 0) {
                    pinglun_list.remove(n);
                }
                LogUtils.i("activiey评论测数据", pinglun_list);
                pinglunAdapter.setData(pinglun_list, isagree, agreeanswer_id, userid, tieziId);
                pinglunAdapter.notifyDataSetChanged();
                if (isCaiNa) {
                    listview_pinglun.setSelection(0);
                }

                // The first page has just loaded, so the next load-more asks for page 2.
                page = 2;

                if (isSuccess) {
                    EventTag event = new EventTag();
                    event.setStr_tag(tieziId);
                    // The count sent is the number of rows shown, including the inserted accepted
                    // answer.
                    event.setInt_tag(pinglun_list.size());
                    event.setInt_flag(publish);
                    EventBus.getDefault().post(event, "refreshComment");
                }


                break;
            case 3://上拉加载
                pinglun_list = (List<Map<String, Object>>) msg.obj;

                // The duplicate of the accepted answer is removed here too, except at index 0.
                int m = -1;

                if (pinglun_list.size() > 0) {
                    for (int i = 0; i < pinglun_list.size(); i++) {
                        String id = pinglun_list.get(i).get("id").toString();
                        if (agreeanswer_id.equals(id))
                            m = i;
                    }
                }
                if (m > 0) {
                    pinglun_list.remove(m);
                }
                pinglunAdapter.setData(pinglun_list, isagree, agreeanswer_id, userid, tieziId);
                pinglunAdapter.notifyDataSetChanged();

                // page advances only when the presenter's question_pinglun_list11 holds items, so
                // an empty result asks for the same page next time. Example: page 2 returns items,
                // so page becomes 3; page 3 returns nothing, so page stays 3.
                if (newNeighborPresent_li.question_pinglun_list11 != null && newNeighborPresent_li
                        .question_pinglun_list11
                        .size() > 0) {
                    page++;
                }


                dismissdialog();
                listview_pinglun.onLoadComplete();

                break;
            case 4:

                // Cases 4 and 5 only close the loading dialog and end the list's loading state.
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            case 5:
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            case 6://点赞成功
                // Praise results use msg.arg1 as the row index and parse praisecount as an int,
                // then add or subtract one. Example: praisecount "4" becomes 5 after case 6 and
                // goes back to 4 after case 7.
                int pos6 = msg.arg1;
                Map<String, Object> map = pinglun_list.get(pos6);
                int pra = Integer.parseInt(map.get("praisecount").toString());
                map.put("ispraise", 1);//0否，1是
                map.put("praisecount", pra + 1);
                pinglunAdapter.setData(pinglun_list, isagree, agreeanswer_id, userid, tieziId);
                pinglunAdapter.notifyDataSetChanged();
                break;
            case 7://取消点赞成功
                int pos7 = msg.arg1;
                Map<String, Object> map7 = pinglun_list.get(pos7);
                int pra7 = Integer.parseInt(map7.get("praisecount").toString());
                map7.put("ispraise", 0);//0否，1是
                map7.put("praisecount", pra7 - 1);
                pinglunAdapter.setData(pinglun_list, isagree, agreeanswer_id, userid, tieziId);
                pinglunAdapter.notifyDataSetChanged();
                break;
            case 8:
                // Follow succeeded: type_guanzhu 0 makes the next tap unfollow, and a local
                // refreshattention broadcast is sent.
                type_guanzhu = 0;
                guanzhu_txt.setText("已关注");
                guanzhu_txt.setTextColor(getResources().getColor(R.color.text_gray));
                guanzhu_txt.setBackgroundResource(R.drawable.shape_circle_textgray2);
                Intent intent = new Intent();
                intent.setAction("refreshattention");
                localBroadcastManager.sendBroadcast(intent);
                break;

            case 9:
                // Unfollow succeeded: type_guanzhu 1 makes the next tap follow again, with the
                // same broadcast.
                type_guanzhu = 1;
                guanzhu_txt.setText("+ 关注");
                guanzhu_txt.setTextColor(getResources().getColor(R.color.red_title));
                guanzhu_txt.setBackgroundResource(R.drawable.shape_circle_redtitle2);
                Intent intent2 = new Intent();
                intent2.setAction("refreshattention");
                localBroadcastManager.sendBroadcast(intent2);
                break;

        }

    }

    @Override
    public void setViewContent(Message msg) {
        if (msg.what == 1) {
            // Only what 1 is handled; the post map replaces question_list and fills the header.
            question_list = (Map<String, Object>) msg.obj;
            // userpicurl, nickname, releasetime, userid, title, content, answercount and pvcount
            // are read with toString, so each must be present in the map.
            ImageLoader.getInstance().displayImage(question_list.get
                    ("userpicurl").toString(), head_img, ImageUtil.INSTANCE.getDefOptions());
            name_txt.setText(question_list.get("nickname").toString());
            //男1 女2
            int sex = -1;
            try {
                sex = Integer.parseInt(question_list.get("sex").toString());
                // Any sex value other than 1 shows the female label. A missing or unparsable value
                // leaves both labels as they were.
                if (sex == 1) {
                    TxtMan.setVisibility(View.VISIBLE);
                    TxtWoman.setVisibility(View.GONE);
                    TxtMan.setText(question_list.get("age").toString());
                } else {
                    TxtMan.setVisibility(View.GONE);
                    TxtWoman.setVisibility(View.VISIBLE);
                    TxtWoman.setText(question_list.get("age").toString());
                }
            } catch (Exception we) {
                we.printStackTrace();
            }
            time_txt.setText(question_list.get("releasetime").toString());

            // The author's own post hides the follow button and leaves type_guanzhu unchanged.
            if (question_list.get("userid").toString().equals(LoginInfoManager.INSTANCE.getUser_id())) {
                guanzhu_txt.setVisibility(View.GONE);
            } else {
                guanzhu_txt.setVisibility(View.VISIBLE);
                //是否关注   0未关注，1已经关注
                int ser = -1;
                try {
                    ser = Integer.parseInt(question_list.get("isuserfollow").toString());
                } catch (NumberFormatException we) {
                    we.printStackTrace();
                }
                // isuserfollow 0 sets type_guanzhu to 1, so the next tap follows. Any other value,
                // including a parse failure that leaves -1, shows the unfollow label and sets 0.
                if (ser == 0) {
                    guanzhu_txt.setText("+ 关注");
                    guanzhu_txt.setTextColor(getResources().getColor(R.color.red_title));
                    guanzhu_txt.setBackgroundResource(R.drawable.shape_circle_redtitle2);
                    type_guanzhu = 1;
                } else {
                    guanzhu_txt.setText("取消关注");
                    guanzhu_txt.setTextColor(getResources().getColor(R.color.text_gray));
                    guanzhu_txt.setBackgroundResource(R.drawable.shape_circle_textgray2);
                    type_guanzhu = 0;
                }
            }
            //悬赏类型 0 金额，1 积分
            int rewardtype = -1;
            try {
                rewardtype = Integer.parseInt(question_list.get("rewardtype").toString());
            } catch (Exception we) {
                we.printStackTrace();
            }

            LogUtils.i("金额类型", rewardtype);
            // rewardtype 0 shows a money amount prefixed with the fullwidth yen sign, 1 shows
            // points, and anything else hides both reward views.
            if (rewardtype == 0) {
                reward.setVisibility(View.VISIBLE);
                fenMonVal.setVisibility(View.VISIBLE);
                fenMonVal.setBackgroundResource(R.drawable.money_left);
                fenMonVal.setText("\uffe5" + question_list.get("rewardmoney").toString());
                reward.setImageResource(R.drawable.money_right);
            } else if (rewardtype == 1) {
                reward.setVisibility(View.VISIBLE);
                fenMonVal.setVisibility(View.VISIBLE);
                fenMonVal.setBackgroundResource(R.drawable.score_left);
                fenMonVal.setText(question_list.get("rewardmoney").toString());
                reward.setImageResource(R.drawable.score_right);
            } else {
                reward.setVisibility(View.GONE);
                fenMonVal.setVisibility(View.GONE);
            }


            txt_title.setText(question_list.get("title").toString());
            txt_content.setText(question_list.get("content").toString());
            //列表
            List<Map<String, Object>> pic_listss = (List<Map<String, Object>>) question_list.get
                    ("piclist");
            LogUtils.i("图片获得", pic_listss);


            question_pic_adapter.setData(pic_listss);
            question_pic_adapter.notifyDataSetChanged();

            txt_huida_num.setText(question_list.get("answercount").toString());
            txt_liulan_num.setText(question_list.get("pvcount").toString());

            // iscollect is cast straight to Integer. Values other than 0 or 1 leave type_collect
            // and the icon unchanged.
            isCollect = (Integer) question_list.get("iscollect");

            if (isCollect == 0) {//是否收藏   0,未收藏 ；1 :已收藏
                type_collect = 1;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hui);
            } else if (isCollect == 1) {
                type_collect = 0;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hong);
            }

             /*是否采纳   -1 未设置，0：否；1:是*/
            try {
                isagree = Integer.parseInt(question_list.get("isagree").toString());
            } catch (NumberFormatException we) {
                we.printStackTrace();
                isagree = -1;
            }
             /*最佳答案*/
            try {
                // A missing agreeanswer map makes this lookup throw, leaving agreeanswer_id empty.
                Map<String, Object> agreeaArr = (Map<String, Object>) question_list.get
                        ("agreeanswer");
                agreeanswer_id = agreeaArr.get("id") == null ? "" : agreeaArr.get("id").toString();
            } catch (Exception e) {
                e.printStackTrace();
                agreeanswer_id = "";
            }
             /*发帖人id*/
            try {
                userid = question_list.get("userid").toString();
            } catch (Exception e) {
                e.printStackTrace();
                userid = "";
            }

            String type = NetTypeUtils.GetNetworkType(this);
            // Always page 1; the page field is then set to 2 when the result arrives.
            newNeighborPresent_li.getAnswerList(tieziId, 1, type);


        }


    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

        String type = NetTypeUtils.GetNetworkType(Neigh_QuestionDetail.this);

        switch (msg.what) {
            case 0://评论成功。清空再获取
                et_pinglun.setText("");
                // isSuccess makes the reload below post refreshComment with the new answer count.
                isSuccess = true;
                newNeighborPresent_li.getAnswerList(tieziId, 1, type);
                break;
            case 1://收藏成功
                // Favourite added: type_collect 0 makes the next tap cancel, and a local
                // refreshcollect broadcast is sent.
                type_collect = 0;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hong);
                Intent intent = new Intent();
                intent.setAction("refreshcollect");
                localBroadcastManager.sendBroadcast(intent);

                break;
            case 2://取消收藏成功
                // Favourite removed: type_collect 1 makes the next tap add it again, with the same
                // broadcast.
                type_collect = 1;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hui);
                Intent intent2 = new Intent();
                intent2.setAction("refreshcollect");
                localBroadcastManager.sendBroadcast(intent2);
                break;

            case 3://采纳成功
                // This reloads the post rather than only the list, so isagree and agreeanswer_id
                // are read again before the answers reload.
                newNeighborPresent_li.getAnswerPostInfo(tieziId, type);
                break;
        }
    }

    @Override
    public void viewGoNext(Message msg) {
        // Posts detaildelrefresh with the post id and the publish flag, then closes the screen.
        EventTag event = new EventTag();
        event.setStr_tag(tieziId);
        event.setInt_tag(publish);
        EventBus.getDefault().post(event, "detaildelrefresh");
        exitAct();
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setToastShow(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Adapter 点赞
     */
    @Override
    public void addPraise(String id, int position, int is) {
        // is 0 means the answer is not yet praised, so a praise is sent; any other value cancels
        // it. The row position is passed along with either request.
        if (is == 0) {
            String type = NetTypeUtils.GetNetworkType(Neigh_QuestionDetail.this);
            newNeighborPresent_li.addpraise_yes_question(id, 0, type, position);
        } else {
            String type = NetTypeUtils.GetNetworkType(Neigh_QuestionDetail.this);
            newNeighborPresent_li.addpraise_cancle_question(id, 1, type, position);
        }

    }

    /**
     * Adapter 采纳
     */
    @Override
    public void canNa(String answerid) {
        // isCaiNa makes the next first-page result scroll to the top, where the accepted answer is
        // placed.
        isCaiNa = true;
        String type = NetTypeUtils.GetNetworkType(Neigh_QuestionDetail.this);

        newNeighborPresent_li.agreeAnswer(tieziId, answerid, type);

    }

    /**
     * Adapter 二级评论
     */
    @Override
    public void toErJIPingLun(int pos) {
        // Remembered so the EventBus handlers know which answer row to update.
        pin_pos = pos;
    }

    /**
     * 计算时间
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This is restarted on every resume, so each stay is timed from when the screen became
        // visible.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Each stop saves one visit, from beginTime to endTime, under the linqu_tiezi key with the
        // post id.
        long endTime = System.currentTimeMillis();


        StatUtil.getInstance().SaveInfo(Neigh_QuestionDetail.this, "linqu_tiezi",
                beginTime, endTime, tieziId);
    }


}

/*
 * Displays a user's profile page, either the viewer's own or someone else's, with a header of
 * profile stats above a paged list of that user's posts. setUpContentView builds the title, views
 * and data requests, then wires pull-to-refresh and load-more. Results come back from
 * PersonInfoPresent through the TViewUpdate callbacks, where message.what picks the case.
 * post_List is the list the adapter shows, and pageNum tracks the next page to fetch. EventBus
 * subscribers keep praise counts, comment counts, deletions and follow/fan numbers in step with
 * other screens, while the small listener classes read userid, nickName, isfollow and isBenRen
 * straight from public fields.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.NewNeighAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.PersonInfoPresent;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;
import com.us150804.youlife.views.superrefresh.SuperSwipeRefreshLayout;
import com.us150804.youlife.views.superrefresh.SwipeHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 个人主页
 */
public class PersonalPageActivity extends USBaseActivity implements TViewUpdate, NewNeighAdapter.DianZan  {

    /**
     * 关注粉丝刷新通知
     */
    public static final String gzfans_ref = "com.us150804.youlife.newNeighbor.PersonalPageActivity.guanz_fans";

    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;  //标题布局
    public ScrollSuperRefreshLayout mSwipeLayout;
    public SwipeHeader mSwipeHeader; // SwipeLayout的头部指示器
    public ListView loadMoreListView;
    public NewNeighAdapter newNeighAdapter;
    /**
     * Next page for load-more. It is set to 2 after a full first load and goes up by one after
     * each appended page.
     */
    public int pageNum = 1;
    /**
     * Shared with the adapter. A full load clears and refills it, load-more appends to it, and
     * onDestroy sets it to null, which is why the update methods check it for null.
     */
    public List<HashMap<String, Object>> post_List = null;

    public PersonInfoPresent personInfoPresent;
    /**
     * Holds only the latest loading dialog, because each request overwrites it; dismissDiaLog
     * closes whichever one is stored.
     */
    private DialogLoading mypDialog = null;
    public View headView2;  //头部视图
    public ImageView txImg;
    public TextView personName;
    public TextView TxtMan, TxtWoman;
    public TextView isAuth;
    public TextView follow_btn, chat_other;
    public TextView follow_Num;
    public TextView fans_Num;
    public TextView Visitor_Num;
    public TextView Public_Num;

    public LinearLayout guanz_lin;
    public LinearLayout fans_lin;
    public LinearLayout vistor_ll;
    // 这里的userid 有两种可能: 自己的或者他人的
    public String userid;
    public String nickName;
    /**
     * True when userid matches the logged-in user's id. In that case the follow and chat buttons
     * are hidden and never get listeners.
     */
    public boolean isBenRen = false;
    //是否已经关注了当前用户
    public int isfollow = -1;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_page);
        // The order matters. initView creates the presenter and reads userid before initData uses
        // them, and initSwip needs loadMoreListView from initView.
        initFrg();
        initView();
        initData();
        initSwip();
    }

    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("个人主页", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });
    }

    public void initSwip() {
        mSwipeLayout = (ScrollSuperRefreshLayout) findViewById(R.id.mSwipe);
        mSwipeHeader = new SwipeHeader(this);
        mSwipeLayout.setHeaderView(mSwipeHeader.getView());
        mSwipeLayout.setViewGroup(loadMoreListView);

        mSwipeLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {
                mSwipeHeader.PullEnable(enable);
            }

            @Override
            public void onRefresh() {
                // A pull-to-refresh always asks for page 1 again. Its last argument is 1 here,
                // where initData passes 0.
                mSwipeHeader.onRefresh();
                mypDialog = DialogLoading.show(PersonalPageActivity.this, "正在加载...", false, null);
                String token = LoginInfoManager.INSTANCE.getToken();
                personInfoPresent.initSearchNeigh(token, -99, userid,
                        "new", 0, -1, -999, 0, -1, "", 20, 1, 1);
            }


            @Override
            public void onPullDistance(int distance) {

            }
        });
        mSwipeLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onLoadMore() {
                // Load-more is refused while a pull-refresh is running or after the adapter has
                // been flagged as having no more data. setLoadMore(false) then clears the pending
                // load-more state.
                if (mSwipeLayout.isRefreshing() || !newNeighAdapter.isHaveData) {
                    mSwipeLayout.setLoadMore(false);
                } else {
                    // pageNum is still 1 only before any page has loaded successfully, so this
                    // event is counted just in that case.
                    if (pageNum == 1) {
                        EventStatistics.INSTANCE.onEvent(PersonalPageActivity.this, "linquan-mine-refresh");
                    }
                    mypDialog = DialogLoading.show(PersonalPageActivity.this, "正在加载...", false, null);
                    String token = LoginInfoManager.INSTANCE.getToken();
                    // Requests the page held in pageNum, which is raised only when setViewContent
                    // reports success.
                    personInfoPresent.getMoreSearchNeigh(token, -99, userid,
                            "new", 0, -1, -999, 0, -1, "", 20, pageNum);
                }
            }
        });
    }

    public int screenWidth, screenHeight;

    public void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int padding = ConvertUtils.dp2px(20f);
        // The list items use the screen width minus 20dp of padding. For example, on a 1080px
        // screen at density 3 this gives 1080 - 60 = 1020.
        screenWidth = dm.widthPixels - padding;
        //宽高比16:9
        screenHeight = screenWidth * 9 / 16;
        loadMoreListView = (ListView) findViewById(R.id.loadmoreLV);
        newNeighAdapter = new NewNeighAdapter(this, 0, screenWidth, screenHeight);
        newNeighAdapter.setDianZan(this);
        newNeighAdapter.isMine = true;

        loadMoreListView.setAdapter(newNeighAdapter);
        // Created here so that initData, which runs next, can call it.
        personInfoPresent = new PersonInfoPresent(PersonalPageActivity.this, this);

        post_List = new ArrayList<HashMap<String, Object>>();
        headView2 = LayoutInflater.from(PersonalPageActivity.this).inflate(R.layout.activity_personal_title, null);
        // The header takes list position 0, so item clicks are shifted by one;
        // PostItemClickListener skips position 0 for this reason.
        loadMoreListView.addHeaderView(headView2);//引入头部视图

        txImg = (ImageView) findViewById(R.id.txImg);
        personName = (TextView) findViewById(R.id.personName);
        TxtMan = (TextView) findViewById(R.id.TxtMan);
        TxtWoman = (TextView) findViewById(R.id.TxtWoman);
        isAuth = (TextView) findViewById(R.id.isAuth);
        follow_btn = (TextView) findViewById(R.id.follow_btn);
        chat_other = (TextView) findViewById(R.id.chat_other);
        follow_Num = (TextView) findViewById(R.id.follow_Num);
        fans_Num = (TextView) findViewById(R.id.fans_Num);
        Visitor_Num = (TextView) findViewById(R.id.Visitor_Num);
        Public_Num = (TextView) findViewById(R.id.Public_Num);
        guanz_lin = (LinearLayout) findViewById(R.id.guanz_lin);
        fans_lin = (LinearLayout) findViewById(R.id.fans_lin);
        vistor_ll = (LinearLayout) findViewById(R.id.vistor_ll);

        // A missing extra leaves userid null. The buttons then keep their layout defaults and
        // isBenRen stays false.
        try {
            userid = getIntent().getStringExtra("userid");
            if (userid != null) {
                String myUserId = LoginInfoManager.INSTANCE.getUser_id();
                if (myUserId.equals(userid)) {
                    follow_btn.setVisibility(View.GONE);
                    chat_other.setVisibility(View.GONE);
                    isBenRen = true;
                } else {
                    follow_btn.setVisibility(View.VISIBLE);
                    chat_other.setVisibility(View.VISIBLE);
                    isBenRen = false;
                    follow_btn.setOnClickListener(new FollowClickListener(this));
                    //私聊
                    chat_other.setOnClickListener(new ChatClickListener(this));
                }
            }
        } catch (Exception e) {
            // Any failure in reading or comparing the id resets userid to an empty string, which
            // the chat, fans and follower listeners treat as no user.
            userid = "";
            e.printStackTrace();
        }
        //访客记录
        vistor_ll.setOnClickListener(new VisitorClickListener(this));
        //条目点击
        loadMoreListView.setOnItemClickListener(new PostItemClickListener(this));
        //点击关注
        guanz_lin.setOnClickListener(new FollowerClickListener(this));
        //点击粉丝
        fans_lin.setOnClickListener(new FansClickListener(this));
    }

    public void initData() {
        // Profile details and the first page of posts are requested together. The loading dialog
        // covers the post request.
        personInfoPresent.getGamInfo(LoginInfoManager.INSTANCE.getToken(), userid);
        mypDialog = DialogLoading.show(PersonalPageActivity.this, "正在加载...", false, null);
        personInfoPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(), -99, userid,
                "new", 0, -1, -999, 0, -1, "", 20, pageNum, 0);
    }

    @Override
    public void addPraise(String postId, int type) {
        // The current network type is sent along with each praise request.
        String apnType = NetTypeUtils.GetNetworkType(this);
        personInfoPresent.addPraise(postId, type, apnType);
    }

    @Override
    public void setViewShow(Message message) {

    }

    public void overRefresh() {
        try {
            // Only resets the header when a refresh is in progress. If the check itself throws,
            // the header is reset anyway so the spinner cannot stick.
            if (mSwipeLayout.isRefreshing()) {
                mSwipeHeader.overRef();//头部恢复初始状态
                mSwipeLayout.setRefreshing(false);//刷新结束，隐藏进度条
            }
        } catch (Exception e) {
            mSwipeHeader.overRef();//头部恢复初始状态
            mSwipeLayout.setRefreshing(false);//刷新结束，隐藏进度条
            e.printStackTrace();
        }
    }

    @Override
    public void setViewHide(Message message) {
        // Case 0 follows the full-page load and case 1 follows load-more, matching the cases of
        // the same numbers in setViewContent.
        switch (message.what) {
            case 0:
                if (message.arg1 == 0) {
                    post_List.clear();
                    post_List.addAll(personInfoPresent.postList);
                    newNeighAdapter.setData(post_List);
                    // With isHaveData false, load-more is refused and PostItemClickListener
                    // ignores taps, so whatever postList holds is shown but can't be opened.
                    newNeighAdapter.isHaveData = false;//没有数据了
                    // message.obj must be a Boolean here; the cast unboxes it for the adapter.
                    newNeighAdapter.isSuccessData = (boolean) message.obj;
                    // runOnUiThread runs the notify at once if this is already the UI thread, and
                    // posts it otherwise.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            newNeighAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    overRefresh();
                }
                dismissDiaLog();
                break;
            case 1:
                mSwipeLayout.setLoadMore(false);
                dismissDiaLog();
                break;
        }
    }

    @Override
    public void setViewContent(Message message) {
        switch (message.what) {
            case 0:
                // Taken out before the Runnable so that the posted code sees this message's value.
                final int isref = message.arg1;
                post_List.clear();
                post_List.addAll(personInfoPresent.postList);
                newNeighAdapter.setData(post_List);
                newNeighAdapter.isHaveData = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newNeighAdapter.notifyDataSetChanged();
                        // The next load-more then asks for page 2. Each later success in case 1
                        // raises it to 3, 4 and so on.
                        pageNum = 2;
                        if (isref == 1) {
                            overRefresh();
                        }
                        dismissDiaLog();
                    }
                });

                break;
            case 1:
                //说明还有数据,获取数据成功
                post_List.addAll(personInfoPresent.postList);
                newNeighAdapter.setData(post_List);
                newNeighAdapter.isHaveData = true;
                newNeighAdapter.notifyDataSetChanged();
                pageNum++;
                mSwipeLayout.setLoadMore(false);
                dismissDiaLog();
                break;
            case 2:
                /**数据绑定*/
                HashMap<String, Object> hsm = (HashMap<String, Object>) message.obj;
                // Follow state is only read for another user's page. A value of 1 shows the
                // followed text, and any other value shows the follow prompt.
                if (!isBenRen) {
                    isfollow = Integer.parseInt(hsm.get("isfollow").toString());
                    if (isfollow == 1) {
                        follow_btn.setText("已关注");
                    } else {
                        follow_btn.setText("+ 关注");
                    }
                }

                // Each field sits in its own try block, so a missing or malformed key only blanks
                // that one field, using "" or "0".
                try {
                    nickName = hsm.get("nickname").toString();
                    personName.setText(nickName);
                } catch (Exception e) {
                    personName.setText("");
                    e.printStackTrace();
                }
                try {
                    int sex = Integer.parseInt(hsm.get("sex").toString());
                    // A sex of 2 shows the female badge and 1 shows the male badge; any other
                    // number hides both.
                    if (sex == 2) {
                        TxtMan.setVisibility(View.GONE);
                        TxtWoman.setVisibility(View.VISIBLE);
                    } else if (sex == 1) {
                        TxtMan.setVisibility(View.VISIBLE);
                        TxtWoman.setVisibility(View.GONE);
                    } else {
                        TxtMan.setVisibility(View.GONE);
                        TxtWoman.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String age = hsm.get("age").toString();
                    // The age goes on both badges, so whichever one is visible shows it.
                    TxtMan.setText(age);
                    TxtWoman.setText(age);
                } catch (Exception e) {
                    TxtWoman.setText("0");
                    TxtMan.setText("0");
                    e.printStackTrace();
                }
                /**是否认证*/
                try {
                    int isowner = Integer.parseInt(hsm.get("isowner").toString());
                    // Only 0 gets the unauthenticated icon; any other number gets the other
                    // drawable.
                    if (isowner == 0) {
                        Drawable drawable = getResources().getDrawable(R.drawable.me_owner_noauthentication);
                        isAuth.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.vv);
                        isAuth.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    follow_Num.setText(hsm.get("followcount").toString());
                } catch (Exception e) {
                    follow_Num.setText("0");
                    e.printStackTrace();
                }
                try {
                    // tofollowcount fills the fans number, while followcount above fills the
                    // follow number.
                    fans_Num.setText(hsm.get("tofollowcount").toString());
                } catch (Exception e) {
                    fans_Num.setText("0");
                    e.printStackTrace();
                }
                try {
                    Visitor_Num.setText(hsm.get("pvcount").toString());
                } catch (Exception e) {
                    Visitor_Num.setText("0");
                    e.printStackTrace();
                }
                try {
                    Public_Num.setText(hsm.get("postcount").toString());
                } catch (Exception e) {
                    Public_Num.setText("0");
                    e.printStackTrace();
                }
                try {
                    final String url = hsm.get("userpicurl").toString();
                    // An empty url shows the logo and leaves the avatar without a click listener.
                    // A missing key throws, and the catch also falls back to the logo.
                    if (url == null || url.equals("")) {
                        txImg.setImageResource(R.drawable.logo);
                    } else {
                        ImageLoader.getInstance().displayImage(url, txImg, ImageUtil.INSTANCE.getTxOptions());
                        //点击头像
                        txImg.setOnClickListener(new ImageClickListener(this, url));
                    }
                } catch (Exception e) {
                    txImg.setImageResource(R.drawable.logo);
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void setViewDataChange(Message message) {
        // Only what == 0 toggles the state. The button is updated locally without reloading
        // counts, and a value of -1 is left unchanged.
        if (message.what == 0) {
            if (isfollow == 1) {
                isfollow = 0;
                follow_btn.setText("+ 关注");
            } else if (isfollow == 0) {
                isfollow = 1;
                follow_btn.setText("已关注");
            }
        }
    }

    @Override
    public void viewGoNext(Message message) {
        switch (message.what) {
            case 1:
                // what == 1 carries a praise result. obj is the post id, arg1 the new count and
                // arg2 the praise type.
                final String postid = (String) message.obj;
                final int zanNum = message.arg1;
                final int type = message.arg2;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        modifyZan(postid, zanNum, type);
                        EventTag eventTag = new EventTag();
                        eventTag.setStr_tag(postid);
                        eventTag.setInt_tag(zanNum);
                        eventTag.setInt_tag1(type);
                        // The "benye" tag lets this page's own refreshPraise subscriber skip the
                        // event, since the change has just been applied above.
                        eventTag.setStr_tag3("benye");
                        EventBus.getDefault().post(eventTag, "refreshPraise");
                    }
                });

                break;
        }
    }

    @Override
    public void viewToBack(Message message) {

    }


    /**
     * Updates the first post whose id matches. For example, type 0 with zanNum 5 sets praisecount
     * to 5 and ispraise to 1, while any other type sets ispraise to 0.
     */
    public void modifyZan(String postId, int zanNum, int type) {
        if (post_List != null && post_List.size() > 0) {
            int comlen = post_List.size();
            for (int i = 0; i < comlen; i++) {
                HashMap<String, Object> hsm = post_List.get(i);
                if (hsm.get("id") != null && hsm.get("id").toString().equals(postId)) {
                    hsm.put("praisecount", zanNum);
                    if (type == 0) {
                        hsm.put("ispraise", 1);
                    } else {
                        hsm.put("ispraise", 0);
                    }
                    post_List.set(i, hsm);
                    // A matching post means the list has data, so the flag is forced back to true
                    // before the adapter refreshes.
                    newNeighAdapter.isHaveData = true;
                    newNeighAdapter.setData(post_List);
                    newNeighAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    //点赞刷新
    @Subscriber(tag = "refreshPraise", mode = ThreadMode.MAIN)
    public void modifyZan(EventTag eventTag) {
        String postId = eventTag.getStr_tag();
        int zanNum = eventTag.getInt_tag();
        int type = eventTag.getInt_tag1();
        try {
            String fl = eventTag.getStr_tag3();
            // Events tagged "benye" came from this page and are already applied. Events from any
            // other source, or those whose tag can't be read, update the list.
            if (fl != null && fl.equals("benye")) {

            } else {
                modifyZan(postId, zanNum, type);
            }
        } catch (Exception e) {
            modifyZan(postId, zanNum, type);
            e.printStackTrace();
        }
    }


    /**
     * Uses the same id lookup as modifyZan, but only sets commentcount on the first match.
     */
    public void modifyCom(String postId, int comNum) {
        if (post_List != null && post_List.size() > 0) {
            int comlen = post_List.size();
            for (int i = 0; i < comlen; i++) {
                HashMap<String, Object> hsm = post_List.get(i);
                if (hsm.get("id") != null && hsm.get("id").toString().equals(postId)) {
                    hsm.put("commentcount", comNum);
                    post_List.set(i, hsm);
                    newNeighAdapter.isHaveData = true;
                    newNeighAdapter.setData(post_List);
                    newNeighAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    //刷新评论
    @Subscriber(tag = "refreshComment", mode = ThreadMode.MAIN)
    public void modifyComment(EventTag eventTag) {
        String postId = eventTag.getStr_tag();
        int comNum = eventTag.getInt_tag();
        modifyCom(postId, comNum);
    }

    //删除帖子
    public void delTzDetail(String postId) {
        if (post_List != null && post_List.size() > 0) {
            int comlen = post_List.size();
            for (int i = 0; i < comlen; i++) {
                HashMap<String, Object> hsm = post_List.get(i);
                if (hsm.get("id") != null && hsm.get("id").toString().equals(postId)) {
                    post_List.remove(i);
                    if (post_List.size() == 0) {
                        newNeighAdapter.isHaveData = false;
                        newNeighAdapter.isSuccessData = true;
                        //添加无数据占位条目
                        HashMap<String, Object> item = new HashMap<>();
                        item.put("key", "1");
                        post_List.add(item);
                    } else {
                        newNeighAdapter.isHaveData = true;
                    }
                    newNeighAdapter.setData(post_List);
                    newNeighAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    //删除帖子 刷新列表
    @Subscriber(tag = "detaildelrefresh", mode = ThreadMode.MAIN)
    public void delTz(EventTag eventTag) {
        String postId = eventTag.getStr_tag();
        delTzDetail(postId);
    }


    @Override
    public void setToastShow(String content) {
        ToastUtils.showShort(content);
    }

    /**
     * 关闭加载中dialog
     */
    public void dismissDiaLog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新关注和粉丝
    @Subscriber(tag = gzfans_ref, mode = ThreadMode.MAIN)
    public void refgzFanNum(String data) {
        personInfoPresent.getGamInfo(LoginInfoManager.INSTANCE.getToken(), userid);
    }

    //统计时间
    public long beginTime;

    @Override
    protected void onResume() {
        super.onResume();
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long stopTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this, "gerenzhuye", beginTime, stopTime, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (post_List != null) {
            post_List.clear();
            post_List = null;
        }
        if (newNeighAdapter != null) {
            //清除图片list
            newNeighAdapter.rbListener.cleanBitmapList();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0 because the layout is already set by setContentView in setUpContentView.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}

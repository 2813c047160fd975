/*
 * Shows one community's neighborhood posts in a pull-to-refresh list, with a header that shows
 * post and participant counts. setUpContentView builds the title fragment, list, adapter and
 * presenter, then asks CommunitySortsPresent for the statistics and the first page. The presenter
 * answers through the TViewUpdate callbacks, mainly setViewContent, setViewHide and viewGoNext.
 * These copy the presenter's postList into post_List and notify the adapter on the UI thread.
 * Praise and comment counts stay in step with other screens through EventBus events tagged
 * "refreshPraise" and "refreshComment".
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.NewNeighAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.CommunitySortsPresent;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;
import com.us150804.youlife.views.superrefresh.SuperSwipeRefreshLayout;
import com.us150804.youlife.views.superrefresh.SwipeHeader;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Serves as the view for CommunitySortsPresent and as the adapter's DianZan callback, so a praise
 * tap in a row reaches addPraise here.
 */
public class CommunitySortsActivity extends USBaseActivity implements TViewUpdate, NewNeighAdapter.DianZan {


    public ScrollSuperRefreshLayout mSwipeLayout;   //  刷新控件
    public SwipeHeader mSwipeHeader;                //  刷新头部
    public ListView loadMoreListView;               //  列表控件
    public NewNeighAdapter newNeighAdapter;         //  adapter控件
    public CommunitySortsPresent communitySortsPresent;
    public TextView postcount, postjoincount;
    /**
     * Set in initView to the display width in pixels minus 20dp, then passed to NewNeighAdapter.
     */
    public int screenWidth;                         // 图片宽（屏幕宽减去左右边距）
    /**
     * Computed as screenWidth * 9 / 16 with integer division; for example 1060 gives 9540 / 16 =
     * 596.
     */
    public int screenHeight;                        // 图片高（按16:9计算）
    public String communityid;                      // 小区id 必须传过来
    public String communityName;                    // 小区名字 可以传也可以不传 如果没传则首页title为空
    private FgmtNavTitle_parking fgmtNavTitle;
    private DialogLoading mypDialog = null;
    private FragmentManager fm;
    /**
     * Reset to 1 when a first page arrives and increased only after an appended page arrives, so a
     * load-more that yields nothing asks for the same page again.
     */
    public int pageNum = 1;                         // 当前页码
    /**
     * The same list instance is handed to the adapter by every setData call and is changed in
     * place, so the adapter and this activity share one list.
     */
    public List<HashMap<String, Object>> post_List = null; // 帖子列表


    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_community_sorts);
        initFrg();
        initView();
        initData();
        initSwip();
    }

    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        // The title stays empty until initView finds a communityName in the Intent.
        fgmtNavTitle.setTitle("", "");
        fgmtNavTitle.setTitleImgLeft(R.drawable.local_top);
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

    /**
     * 设置刷新控件
     */
    public void initSwip() {
        mSwipeLayout = (ScrollSuperRefreshLayout) findViewById(R.id.mSwip);

        mSwipeHeader = new SwipeHeader(this);
        mSwipeLayout.setHeaderView(mSwipeHeader.getView());
        // The refresh layout tracks the list created in initView, which is why initSwip runs last.
        mSwipeLayout.setViewGroup(loadMoreListView);
        // Load-more starts closed and is closed again after each load-more result.
        mSwipeLayout.setLoadMore(false);
        mSwipeLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeHeader.onRefresh();
                // Pull-to-refresh reloads page 1. The final argument is 1 here but 0 in initData,
                // and setViewContent and setViewHide end the refresh animation only when msg.arg1
                // is 1.
                communitySortsPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(), -1, communityid, "new", 0, -1, -999, 0, -1, "", 20, 1, 1);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                mSwipeHeader.PullEnable(enable);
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
                // Paging is allowed only when no refresh is running and the adapter holds real
                // data. setViewHide clears isHaveData, which stops paging; otherwise the footer is
                // closed at once.
                if (!mSwipeLayout.isRefreshing() && newNeighAdapter.isHaveData) {
                    mypDialog = DialogLoading.show(CommunitySortsActivity.this, "正在加载...", false, null);
                    // pageNum is not changed here; setViewContent case 1 increases it when the
                    // page arrives.
                    communitySortsPresent.getMoreSearchNeigh(LoginInfoManager.INSTANCE.getToken(), -1, communityid, "new", 0, -1, -999,
                            0, -1, "", 20, pageNum + 1);
                } else {
                    mSwipeLayout.setLoadMore(false);
                }
            }
        });
    }

    /**
     * 设置布局
     */
    public void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 20dp is converted to pixels and subtracted from the display width for the horizontal
        // margins.
        int winWidth = ConvertUtils.dp2px(20F);
        screenWidth = dm.widthPixels - winWidth;
        screenHeight = (screenWidth * 9) / 16;
        loadMoreListView = (ListView) findViewById(R.id.loadmoreLV);
        newNeighAdapter = new NewNeighAdapter(this, -1, screenWidth, screenHeight);
        newNeighAdapter.setDianZan(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_community_sorts_title, null);
        // The header is added before setAdapter, and it takes list position 0, which the item
        // click listener skips.
        loadMoreListView.addHeaderView(view);
        loadMoreListView.setAdapter(newNeighAdapter);

        postcount = (TextView) findViewById(R.id.postcount);
        postjoincount = (TextView) findViewById(R.id.postjoincount);

        post_List = new ArrayList<HashMap<String, Object>>();
        communitySortsPresent = new CommunitySortsPresent(this, this);
        // communityid is sent with every presenter request in this activity.
        try {
            communityid = getIntent().getStringExtra("communityid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            communityName = getIntent().getStringExtra("communityName");
            // The title is set only when a name was passed; otherwise it stays empty from initFrg.
            if (communityName != null) {
                fgmtNavTitle.setTitle(communityName, "");
            }
        } catch (Exception e) {
            fgmtNavTitle.setTitle("", "");
            e.printStackTrace();
        }
        loadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 为列表头部，不处理
                if (newNeighAdapter.isHaveData && post_List.size() > 0 && position > 0) {
                    // parent.getAdapter() is the ListView's header-wrapping adapter, so the raw
                    // position maps to the right post without subtracting the header.
                    HashMap<String, Object> mapTemp = (HashMap<String, Object>) parent.getAdapter().getItem(position);
                    int posttype = -1;
                    try {
                        // A non-numeric posttype leaves -1, which matches no branch, so the click
                        // does nothing.
                        posttype = Integer.parseInt(mapTemp.get("posttype").toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    String id1 = "";
                    id1 = mapTemp.get("id") == null ? "" : mapTemp.get("id").toString();
                    // The click is routed by posttype: 0 opens Neigh_CommonDetail, 9 opens
                    // sharegotourl in a web view, 4 is routed further by housetype, and 3 opens
                    // Neigh_QuestionDetail. Any other value does nothing.
                    if (posttype == 0) {
                        if (id1 != null && !id1.equals("")) {
                            intent.setClass(CommunitySortsActivity.this, Neigh_CommonDetail.class);
                            intent.putExtra("tieziId", id1);
                            startActAnim(intent);
                        }
                    } else if (posttype == 9) {
                        String url = mapTemp.get("sharegotourl") == null ? "" : mapTemp.get("sharegotourl").toString();
                        if (!TextUtils.isEmpty(url)) {
                            // The web view receives a bundle with "type" set to 7 and an empty
                            // title.
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 7);
                            WebManager.INSTANCE.toWebViewOld1(CommunitySortsActivity.this, url, "", bundle);
                        }
                    } else if (posttype == 4) {
                        int type = -1;
                        try {
                            type = Integer.parseInt(mapTemp.get("housetype").toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // housetype 10 or 11 opens Neigh_RoomDetail and 30 or 31 opens
                        // Neigh_CarportDetail. The housetype is passed on as "type", and any other
                        // value ignores the click.
                        if (type == 10 || type == 11) {
                            if (id1 != null && !id1.equals("")) {
                                intent.setClass(CommunitySortsActivity.this, Neigh_RoomDetail.class);
                                intent.putExtra("tieziId", id1);
                                intent.putExtra("type", type);
                                startActAnim(intent);
                            }
                        } else if (type == 30 || type == 31) {
                            if (id1 != null && !id1.equals("")) {
                                intent.setClass(CommunitySortsActivity.this, Neigh_CarportDetail.class);
                                intent.putExtra("tieziId", id1);
                                intent.putExtra("type", type);
                                startActAnim(intent);
                            }
                        }
                    } else if (posttype == 3) {
                        intent.setClass(CommunitySortsActivity.this, Neigh_QuestionDetail.class);
                        intent.putExtra("tieziId", id1);
                        startActAnim(intent);
                    }
                }
            }
        });
    }


    /**
     * 设置数据
     */
    public void initData() {
        // 获取论坛数据统计
        communitySortsPresent.getCommpoststat(LoginInfoManager.INSTANCE.getToken(), communityid);
        // The loading dialog stays up until a result callback calls dismissDiaLog.
        mypDialog = DialogLoading.show(CommunitySortsActivity.this, "正在加载...", false, null);
        // This requests the first page with final argument 0, so the result is not treated as a
        // pull-refresh and overRefresh is not called.
        communitySortsPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(), -1, communityid, "new", 0, -1, -999, 0, -1, "", 20, 1, 0);
    }


    /**
     * Stops the header animation and the refreshing state only when a refresh is running. If that
     * check throws, both are reset anyway.
     */
    public void overRefresh() {
        try {
            if (mSwipeLayout.isRefreshing()) {
                mSwipeHeader.overRef();
                mSwipeLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            mSwipeHeader.overRef();
            mSwipeLayout.setRefreshing(false);
            e.printStackTrace();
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }




    // 点赞函数
    @Override
    public void addPraise(String postId, int zanType) {
        // The current network type is sent with the praise request; the result comes back in
        // viewGoNext case 1.
        String netType = NetTypeUtils.GetNetworkType(this);
        communitySortsPresent.addPraise(postId, zanType, netType);
    }


    @Override
    public void setViewDataChange(Message message) {

    }

    @Override
    public void setViewHide(Message message) {
        // Case 0 handles a first-page result without data, case 1 a load-more result without data;
        // in neither does pageNum change.
        switch (message.what) {
            case 0:
                // For a pull-refresh, only the refresh animation stops and the list is left as it
                // was.
                if (message.arg1 == 1) {
                    overRefresh();
                } else {
                    post_List.clear();
                    post_List.addAll(communitySortsPresent.postList);
                    newNeighAdapter.setData(post_List);
                    // Clearing isHaveData turns off both load-more and item clicks until a later
                    // result sets it again.
                    newNeighAdapter.isHaveData = false;
                    // message.obj must be a Boolean here, and it is stored on the adapter as
                    // isSuccessData.
                    newNeighAdapter.isSuccessData = (Boolean) message.obj;
                    // The adapter notification and dialog dismissal are posted with runOnUiThread,
                    // so they run on the main thread whatever thread called back.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            newNeighAdapter.notifyDataSetChanged();
                            dismissDiaLog();
                        }
                    });
                }
                break;
            case 1:
                mSwipeLayout.setLoadMore(false);
                dismissDiaLog();
                break;
        }
    }

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void setViewContent(Message msg) {
        // Case 0 replaces the list with a first page, case 1 appends a further page, and case 2
        // fills the header statistics.
        switch (msg.what) {
            case 0:
                // arg1 is copied into a final local so the Runnable can read it.
                final int isRefresh = msg.arg1;
                post_List.clear();
                post_List.addAll(communitySortsPresent.postList);
                newNeighAdapter.setData(post_List);
                newNeighAdapter.isHaveData = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page counter returns to 1 for a fresh first page, so the next
                        // load-more asks for page 2.
                        pageNum = 1;
                        if (isRefresh == 1) {
                            overRefresh();
                        }
                        newNeighAdapter.notifyDataSetChanged();
                        dismissDiaLog();
                    }
                });
                break;
            case 1:
                // The presenter's postList is appended to the current items without clearing them.
                post_List.addAll(communitySortsPresent.postList);
                newNeighAdapter.setData(post_List);
                newNeighAdapter.isHaveData = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newNeighAdapter.notifyDataSetChanged();
                        // For example, after the first page pageNum is 1 and load-more asks for 2.
                        // On success pageNum becomes 2, so the next request asks for 3.
                        pageNum++;
                        mSwipeLayout.setLoadMore(false);
                        dismissDiaLog();
                    }
                });
                break;
            case 2:
                try {
                    // Each count is set in its own try. If obj is null, both inner catches run and
                    // show "0" and an empty string. If obj is not a HashMap, the cast fails, the
                    // outer catch takes it, and neither view changes.
                    HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                    try {
                        String postcountTemp = map.get("postcount");
                        postcount.setText(postcountTemp);
                    } catch (Exception e) {
                        postcount.setText("0");
                        e.printStackTrace();
                    }
                    try {
                        String postjoincountTemp = map.get("postjoincount");
                        postjoincount.setText(postjoincountTemp);
                    } catch (Exception e) {
                        postjoincount.setText("");
                        e.printStackTrace();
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
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            case 1:
                // The praise result carries the post id in obj, the new praise count in arg1 and
                // zanType in arg2.
                final String postid = (String) msg.obj;
                final int zan = msg.arg1;
                final int zanType = msg.arg2;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The local list is updated first. The event is then posted with str_tag3
                        // "benye" so that modifyZan(EventTag) in this class skips the echo while
                        // other subscribers apply it.
                        modifyZan(postid, zan, zanType);
                        EventTag eventTag = new EventTag();
                        eventTag.setStr_tag(postid);
                        eventTag.setInt_tag(zan);
                        eventTag.setInt_tag1(zanType);
                        eventTag.setStr_tag3("benye");
                        EventBus.getDefault().post(eventTag, "refreshPraise");
                    }
                });
                break;
        }
    }

    /**
     * Scans post_List for the first map whose "id" matches and sets "praisecount" to zan.
     * "ispraise" becomes 1 when zanType is 0 and 0 otherwise. The scan stops at the first match,
     * so a duplicate id updates only the earliest entry, and no match leaves the list unchanged.
     */
    public void modifyZan(String id, int zan, int zanType) {
        if (post_List == null && post_List.size() <= 0) {
            return;
        } else {
            int size = post_List.size();
            for (int i = 0; i < size; i++) {
                HashMap<String, Object> map = post_List.get(i);
                String postid = map.get("id") == null ? "" : map.get("id").toString();
                if (postid.equals(id)) {
                    map.put("praisecount", zan);
                    if (zanType == 0) {
                        map.put("ispraise", 1);
                    } else {
                        map.put("ispraise", 0);
                    }
                    post_List.set(i, map);
                    // isHaveData is set to true again, so the list takes paging and item clicks
                    // after the update.
                    newNeighAdapter.isHaveData = true;
                    newNeighAdapter.setData(post_List);
                    newNeighAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Runs on the main thread for praise changes posted by any screen. Events tagged "benye" come
     * from viewGoNext here and were already applied.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshPraise")
    public void modifyZan(EventTag eventTag) {
        String id = eventTag.getStr_tag();
        int zan = eventTag.getInt_tag();
        int zanType = eventTag.getInt_tag1();
        try {
            String str_tag3 = eventTag.getStr_tag3();
            if (str_tag3 == null || !str_tag3.equals("benye")) {
                modifyZan(id, zan, zanType);
            }
        } catch (Exception e) {
            modifyZan(id, zan, zanType);
            e.printStackTrace();
        }

    }

    /**
     * Works like modifyZan but sets "commentcount" on the first post whose id matches.
     */
    public void modifyCom(String id, int com) {
        if (post_List == null && post_List.size() <= 0) {
            return;
        } else {
            int size = post_List.size();
            for (int i = 0; i < size; i++) {
                HashMap<String, Object> map = post_List.get(i);
                String postid = map.get("id") == null ? "" : map.get("id").toString();
                if (postid.equals(id)) {
                    map.put("commentcount", com);
                    post_List.set(i, map);
                    newNeighAdapter.isHaveData = true;
                    newNeighAdapter.setData(post_List);
                    newNeighAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Applies comment-count changes from other screens on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshComment")
    public void modifyComment(EventTag eventTag) {
        String id = eventTag.getStr_tag();
        int com = eventTag.getInt_tag();
        modifyCom(id, com);
    }


    @Override
    public void setViewShow(Message message) {
    }

    @Override
    public void setToastShow(String message) {
        ToastUtils.showShort(message);
    }


    /**
     * Result callbacks call this after every result, and any exception from dismissing the dialog
     * is caught and printed instead of being passed on.
     */
    public void dismissDiaLog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

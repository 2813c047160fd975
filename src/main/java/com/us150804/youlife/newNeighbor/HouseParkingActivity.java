/*
 * Shows a list of neighbourhood posts filtered to either housing or parking entries, chosen by the
 * "postType" intent extra. setUpContentView builds the title fragment, the list and adapter, and
 * the swipe layout. initView shows a loading dialog and asks PersonInfoPresent for the first page;
 * the activity hands itself to that presenter as the TViewUpdate. Results come back through
 * setViewContent on success and setViewHide otherwise; msg.what 0 means first load or pull-refresh
 * and 1 means load-more. Both callbacks read personInfoPresent.postList and write the filtered
 * rows into post_List, which the adapter shares, while pageNum tracks the next page to request.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.House_ParkingAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.PersonInfoPresent;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;
import com.us150804.youlife.views.superrefresh.SuperSwipeRefreshLayout;
import com.us150804.youlife.views.superrefresh.SwipeHeader;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseParkingActivity extends USBaseActivity implements TViewUpdate {
    public SwipeHeader mSwipeHeader;
    public ScrollSuperRefreshLayout mSwipeLayout;
    public PersonInfoPresent personInfoPresent;
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    private DialogLoading mypDialog = null;
    /**
     * Next page for load-more: starts at 1, is set to 2 after each successful first load or
     * refresh, and goes up by one after each successful load-more.
     */
    public int pageNum = 1;
    public ListView loadMoreListView;
    public House_ParkingAdapter house_ParkingAdapter;
    /**
     * Rows shown by the adapter; when filtering leaves nothing it holds a single placeholder map
     * whose title is "无数据".
     */
    public List<HashMap<String, Object>> post_List = null;
    /**
     * Read from the intent in initView; only "41" and "42" keep any rows in setViewContent, so
     * other values end with the placeholder.
     */
    public String postType = ""; //41房产  42车位
    /**
     * Example: a 1080 px wide screen at density 3 has a 60 px margin, so width is 1020 and height
     * is 1020 * 9 / 16 = 573 with integer division.
     */
    public int screenWidth, screenHeight;//一张图片的宽高

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The order matters: initView sets a title on the fragment found in initFrg, and initSwip
        // hands the list view created in initView to the swipe layout.
        setContentView(R.layout.activity_house_parking);
        initFrg();
        initView();
        initSwip();
    }

    public void initFrg() {
        fm = getSupportFragmentManager();
        // The fragment comes from the inflated layout, so this must run after setContentView.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        // Blank title until initView picks one from postType; it stays blank if reading the extra
        // fails.
        fgmtNavTitle.setTitle("", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {
            }
        });
    }

    public void initSwip() {
        mSwipeLayout = findViewById(R.id.mSwip);
        mSwipeHeader = new SwipeHeader(HouseParkingActivity.this);
        mSwipeLayout.setHeaderView(mSwipeHeader.getView());
        mSwipeLayout.setViewGroup(loadMoreListView);
        mSwipeLayout.setLoadMore(false);
        mSwipeLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeHeader.onRefresh();
                // Pull-refresh requests page 1 again; the final argument is 1 here but 0 for the
                // initial load, and setViewContent only ends the refresh animation when msg.arg1
                // is 1.
                personInfoPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(),
                        0,
                        "",
                        "new",
                        0,
                        4,
                        -999,
                        0,
                        -1,
                        "",
                        20,
                        1, 1);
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
            public void onLoadMore() {
                // Skips the request while a refresh is running or when the adapter only holds the
                // placeholder, so the empty row never triggers paging.
                if (mSwipeLayout.isRefreshing() || !house_ParkingAdapter.isHaveData) {
                    mSwipeLayout.setLoadMore(false);
                } else {
                    // This dialog is closed by the what == 1 branch of setViewContent or
                    // setViewHide.
                    mypDialog = DialogLoading.show(HouseParkingActivity.this, "正在加载...", false, null);
                    // Requests the page in pageNum; pageNum only advances when the result arrives
                    // in setViewContent.
                    personInfoPresent.getMoreSearchNeigh(LoginInfoManager.INSTANCE.getToken(),
                            0,
                            "",
                            "new",
                            0,
                            4,
                            -999,
                            0,
                            -1,
                            "",
                            20,
                            pageNum);
                }
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
    }

    public void initView() {
        // 屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A 20 dp horizontal margin converted to pixels and subtracted from the screen width for
        // the image size.
        int margin = (int) ConvertUtils.dp2px(20);

        screenWidth = (dm.widthPixels - margin);
        screenHeight = screenWidth * 9 / 16;

        // The activity is passed twice, as context and as the TViewUpdate that receives results.
        personInfoPresent = new PersonInfoPresent(this, this);
        loadMoreListView = findViewById(R.id.loadmoreLV);
        house_ParkingAdapter = new House_ParkingAdapter(this, screenWidth, screenHeight);
        loadMoreListView.setAdapter(house_ParkingAdapter);
        post_List = new ArrayList<HashMap<String, Object>>();
        // getStringExtra returns null when the extra is missing, so equals would throw
        // NullPointerException; the catch resets postType to "" so the equals calls in
        // setViewContent stay safe.
        try {
            Intent intent = getIntent();
            postType = intent.getStringExtra("postType");
            if (postType.equals("42")) {
                fgmtNavTitle.setTitle("车位列表", "");
            } else {
                fgmtNavTitle.setTitle("房产列表", "");
            }
        } catch (Exception e) {
            postType = "";
            e.printStackTrace();
        }

        loadMoreListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Clicks are ignored while only the placeholder row is shown.
                        if (house_ParkingAdapter.isHaveData) {
                            if (post_List.size() > 0) {//没有数据时不跳转页面
                                HashMap<String, Object> map = (HashMap<String, Object>) parent.getAdapter().getItem(position);
                                int postType = -1;
                                try {
                                    // A non-numeric posttype leaves -1, so no branch below matches
                                    // and nothing opens.
                                    postType = Integer.parseInt(map.get("posttype").toString());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                                Intent intent = new Intent();
                                // A missing id becomes "", which the detail branches below treat
                                // as no target.
                                String tieziId = map.get("id") == null ? "" : map.get("id").toString();
                                // Routing by posttype: 0 opens the common detail, 9 opens
                                // sharegotourl in a web view, 4 picks room or carport detail by
                                // housetype, and 3 opens the question detail even when the id is
                                // empty.
                                if (postType == 0) {//通用详情
                                    if (tieziId != null && !tieziId.equals("")) {
                                        intent.setClass(HouseParkingActivity.this, Neigh_CommonDetail.class);
                                        intent.putExtra("tieziId", tieziId);
                                        startActAnim(intent);
                                    }
                                } else if (postType == 9) {//广告贴
                                    String goToUrl = map.get("sharegotourl") == null ? "" : map.get("sharegotourl").toString();
                                    if (!TextUtils.isEmpty(goToUrl)) {
                                        Bundle bundle = new Bundle();
                                        // The web view receives type 7 in its bundle.
                                        bundle.putInt("type", 7);
                                        WebManager.INSTANCE.toWebViewOld1(HouseParkingActivity.this, goToUrl, "", bundle);
                                    }
                                } else if (postType == 4) {//出租屋
                                    int houseType = -1;
                                    try {
                                        houseType = Integer.parseInt(map.get("housetype").toString());

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    // These are the same housetype pairs that setViewContent uses
                                    // to filter: 10 and 11 for housing, 30 and 31 for parking.
                                    if (houseType == 10 || houseType == 11) {
                                        if (tieziId != null && !tieziId.equals("")) {
                                            intent.setClass(HouseParkingActivity.this, Neigh_RoomDetail.class);
                                            intent.putExtra("tieziId", tieziId);
                                            intent.putExtra("type", houseType);
                                            startActAnim(intent);
                                        }
                                    } else if (houseType == 30 || houseType == 31) {//车位
                                        if (tieziId != null && !tieziId.equals("")) {
                                            intent.setClass(HouseParkingActivity.this, Neigh_CarportDetail.class);
                                            intent.putExtra("tieziId", tieziId);
                                            intent.putExtra("type", houseType);
                                            startActAnim(intent);
                                        }
                                    }
                                } else if (postType == 3) {//问答
                                    intent.setClass(HouseParkingActivity.this, Neigh_QuestionDetail.class);
                                    intent.putExtra("tieziId", tieziId);
                                    startActAnim(intent);
                                }
                            }
                        }
                    }
                });
        // Initial load: the dialog is closed by whichever callback arrives. The final argument is
        // 0, so that callback does not try to end a pull-refresh.
        mypDialog = DialogLoading.show(HouseParkingActivity.this, "正在加载...", false, null);
        personInfoPresent
                .initSearchNeigh(LoginInfoManager.INSTANCE.getToken(),
                        0,
                        "",
                        "new",
                        0,
                        4,
                        -999,
                        0,
                        -1,
                        "",
                        20,
                        pageNum,
                        0);
    }

    /**
     * Ends the pull-refresh state by resetting the header and stopping the layout's refresh
     * indicator. If the isRefreshing check throws, the catch does the same reset anyway.
     */
    public void overRefresh() {
        try {
            if (mSwipeLayout.isRefreshing()) {
                mSwipeHeader.onRefresh();
                mSwipeLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            mSwipeHeader.onRefresh();
            mSwipeLayout.setRefreshing(false);
            e.printStackTrace();
        }
    }

    @Override
    public void viewToBack(android.os.Message msg) {
    }

    @Override
    public void viewGoNext(android.os.Message msg) {
    }

    @Override
    public void setViewDataChange(android.os.Message msg) {

    }

    @Override
    public void setViewShow(android.os.Message msg) {

    }

    /**
     * Handles the non-success results. For what 0 with arg1 0, the list is replaced and the
     * adapter is flagged as having no data; any other arg1 only ends the refresh. For what 1,
     * load-more stops without changing pageNum, so the next attempt asks for the same page.
     */
    @Override
    public void setViewHide(android.os.Message msg) {
        switch (msg.what) {
            case 0://刷新
                if (msg.arg1 == 0) {
                    post_List.clear();
                    // The presenter's list is copied as-is here, without the housetype filter used
                    // in setViewContent.
                    post_List.addAll(personInfoPresent.postList);
                    house_ParkingAdapter.setData(post_List);
                    house_ParkingAdapter.isHaveData = false;
                    // msg.obj must hold a Boolean; any other type fails the cast.
                    house_ParkingAdapter.isSuccessData = (boolean) msg.obj;
                    // Posted to the UI thread so notifyDataSetChanged and the dialog dismissal run
                    // on the main thread, whichever thread delivered the message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            house_ParkingAdapter.notifyDataSetChanged();
                            dismissDiaLog();
                        }
                    });
                } else {
                    overRefresh();
                }
                break;
            case 1://更多
                mSwipeLayout.setLoadMore(false);
                dismissDiaLog();
                break;
            default:
                break;
        }
    }


    @Override
    public void setViewContent(android.os.Message msg) {
        // what 0 rebuilds post_List from scratch; what 1 appends to it.
        switch (msg.what) {
            case 0://刷新
                final int isef = msg.arg1;
                post_List.clear();
                List<HashMap<String, Object>> list = personInfoPresent.postList;
                int listSize = list.size();
                for (int i = 0; i < listSize; i++) {
                    HashMap<String, Object> map = list.get(i);
                    try {
                        // Entries whose housetype is missing or not numeric throw here and are
                        // skipped by the catch.
                        int houseType = Integer.parseInt(map.get("housetype").toString());
                        if (postType.equals("41")) {
                            if (houseType == 10 || houseType == 11) {
                                post_List.add(map);
                            }
                        } else if (postType.equals("42")) {
                            if (houseType == 30 || houseType == 31) {
                                post_List.add(map);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.i("帖子有数", post_List.size());
                // With no matching rows a placeholder is added. isHaveData false makes clicks and
                // load-more ignore it, and isSuccessData true is set alongside it.
                if (post_List.size() > 0) {
                    house_ParkingAdapter.isHaveData = true;
                } else {
                    house_ParkingAdapter.isHaveData = false;
                    house_ParkingAdapter.isSuccessData = true;
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("title", "无数据");
                    post_List.add(map);
                }
                house_ParkingAdapter.setData(post_List);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // isef is copied into a final local so the runnable can read it.
                        if (isef == 1) {
                            overRefresh();
                        }
                        house_ParkingAdapter.notifyDataSetChanged();
                        // Page 1 has just been shown, so the next load-more asks for page 2.
                        pageNum = 2;
                        dismissDiaLog();
                    }
                });
                break;
            case 1://更多
                // Load-more only runs while isHaveData is true, so post_List holds real rows and
                // no placeholder when appending here.
                List<HashMap<String, Object>> list1 = personInfoPresent.postList;
                int listSize1 = list1.size();
                for (int i = 0; i < listSize1; i++) {
                    HashMap<String, Object> map = list1.get(i);
                    try {
                        int houseType = Integer.parseInt(map.get("housetype").toString());
                        if (postType.equals("41")) {
                            if (houseType == 10 || houseType == 11) {
                                post_List.add(map);
                            }
                        } else if (postType.equals("42")) {
                            if (houseType == 30 || houseType == 31) {
                                post_List.add(map);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 加载完
                house_ParkingAdapter.setData(post_List);
                // Stays true even if this page added no matching rows, so paging can continue to
                // later pages.
                house_ParkingAdapter.isHaveData = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after a refresh pageNum is 2; load-more requests page 2, and
                        // this success makes it 3.
                        pageNum = pageNum + 1;
                        mSwipeLayout.setLoadMore(false);
                        dismissDiaLog();
                        house_ParkingAdapter.notifyDataSetChanged();
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public void setToastShow(String string) {
        ToastUtils.showShort(string);
    }

    /**
     * Any exception from dismissing is printed and swallowed, so each result path can call this
     * without its own guard.
     */
    public void dismissDiaLog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared list and asks the adapter's listener to release its bitmap list when
        // the screen is destroyed.
        if (post_List != null) {
            post_List.clear();
        }
        if (null != house_ParkingAdapter) {
            house_ParkingAdapter.rbListener.cleanBitmapList();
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
}

/*
 * Runs a keyword search over neighbour posts and switches between a panel of saved history and hot
 * tags and a refreshable, paged result list. A search can start from the intent extra "keyVal",
 * the keyboard search action, the search button, a history row or a hot tag. Each of these sends
 * page 1 to neighSearchKeyPresent, which answers through setViewContent or setViewHide with a
 * message code. Results are copied from the presenter's postList into post_List, which
 * newNeighAdapter displays, and the page field tracks the next page to fetch. Praise changes
 * arrive through the event bus or viewGoNext and patch the matching post in post_List.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.NeighberSearchAdapter;
import com.us150804.youlife.adapter.NewNeighAdapter;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.CodeSafetyUtils;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DBHelper_Neigh;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.index.mvp.model.entity.HistorySearch;
import com.us150804.youlife.presenters.NeighSearchKeyPresent;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.tagview.OnTagClickListener;
import com.us150804.youlife.tagview.Tag;
import com.us150804.youlife.tagview.TagView_NoDelete;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.LoadMoreListView;
import com.us150804.youlife.views.ScrollSwipeRefreshLayout;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//////搜索界面//////
public class NeighSearchActivity extends USBaseActivity implements
        TViewUpdate, SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLoadMore,
        NewNeighAdapter.DianZan {


    /**
     * Title fragment looked up by R.id.top; its left button hides the keyboard and leaves the
     * screen, and its right button does nothing.
     */
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;

    /**
     * Keyword taken from the intent in init only; onRefresh and loadMore read the edit box
     * instead, through locals with the same name.
     */
    private String key = "";
    NeighberSearchAdapter neighberSearchAdapter;
    ClearEditText clearEditText;

    /**
     * Refresh layout around search_result; it is shown and hidden together with the list and the
     * opposite of ll_searchTop.
     */
    public ScrollSwipeRefreshLayout swip;


    /**
     * Display width minus a 20dp margin; screenHeight is derived from it at a 16:9 ratio, and both
     * are handed to newNeighAdapter.
     */
    public int screenWidth;
    public int screenHeight;
    // 当前页码
    public int page = 1;

    /**
     * Result list; it calls loadMore when scrolled to the end and exposes isLoading, which
     * onRefresh checks.
     */
    private LoadMoreListView search_result;

    /**
     * History list, bound to neighberSearchAdapter in initHistory.
     */
    private ListViewForScroll List_SearchHistory;
    //////////////帖子适配器///////////////
    public NewNeighAdapter newNeighAdapter;
    /**
     * Rows shown by newNeighAdapter. Page 1 replaces the contents and later pages append. It is
     * set to null in onDestroy, which is why the praise code checks for null.
     */
    public List<HashMap<String, Object>> post_List = null;
    /**
     * One map per hot keyword under the key "name". The index of each map equals the position of
     * its Tag in tagview, because both are filled in the same loop order.
     */
    private List<Map<String, Object>> taglist_select;
    private TagView_NoDelete tagview;
    // 数据库工具类
    public DBHelper_Neigh dBHelper_Neigh;

    //////////////////presenter控制器/////////////////
    private SetPresenter setPresenter;

    //搜索关键字////////////////////////
    public NeighSearchKeyPresent neighSearchKeyPresent;

    /**
     * Holds only the most recently shown loading dialog; each new request overwrites it, and
     * dismissDiaLog closes only that one.
     */
    DialogLoading mypDialog = null;

    /**
     * Saved searches. initHistory swaps in a new list object, so any code holding the old
     * reference sees stale data.
     */
    public List<HistorySearch> hisList = null;

    public TextView clear_history;

    /**
     * Panel with history and hot tags, visible whenever the result list is hidden.
     */
    private LinearLayout ll_searchTop;
    /**
     * Hot tag area, shown when tags arrive (setViewContent code 2) and hidden when they fail
     * (setViewHide code 2).
     */
    private LinearLayout ll_tags;
    public TextView search_txt;


    /**
     * Event bus handler for the "refreshPraise" tag, delivered on the main thread. The event
     * carries the post id, the new count and the praise type in str_tag, int_tag and int_tag1, and
     * the handler passes them to the three-argument overload.
     */
    @Subscriber(tag = "refreshPraise", mode = ThreadMode.MAIN)
    public void modifyZan(EventTag event) {
        String id = event.getStr_tag();
        int zanNum = event.getInt_tag();
        int zanType = event.getInt_tag1();
        LogUtils.i("详情页点赞, 点赞是否成功", id, zanNum);
        modifyZan(id, zanNum, zanType);
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The layout has to be set before init, because init looks up every view and the title
        // fragment by id.
        setContentView(R.layout.activity_neigh_search);
        init();
    }

    /**
     * Wires every view, adapter and listener, then runs the first search if the intent supplied a
     * keyword, requests hot tags and loads history.
     */
    private void init() {
        fm = getSupportFragmentManager();
        //获得数据库
        dBHelper_Neigh = DBHelper_Neigh.getInstance(this);
        ////////////////presenter控制器/////////////////
        setPresenter = new SetPresenter(this, this);
        //////////////////搜索关键字/////////////////
        neighSearchKeyPresent = new NeighSearchKeyPresent(this, this);
        // The fragment must be declared in the layout; if it is missing, the cast result is null
        // and setTitle throws.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("搜索", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onLeftBtnEvent(View v) {
                USCommUtil.hideSoftInputView(NeighSearchActivity.this);
                NeighSearchActivity.this.exitAct();
            }
        });

        // Both lists are created before any request, so presenter callbacks always have a list to
        // fill.
        post_List = new ArrayList<>();
        hisList = new ArrayList<>();
        search_txt = findViewById(R.id.search_txt);
        swip = findViewById(R.id.swip);
        swip.setOnRefreshListener(this);
        swip.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        List_SearchHistory = findViewById(R.id.List_SearchHistory);

        // Example: with 1080 pixels of width at density 3, the 20dp margin is 60 pixels, so
        // screenWidth is 1020 and screenHeight is 1020 * 9 / 16 = 573 after integer division.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int margin = ConvertUtils.dp2px(20);
        screenWidth = dm.widthPixels - margin;
        screenHeight = (screenWidth * 9) / 16;
        neighberSearchAdapter = new NeighberSearchAdapter(this);
        // setDianZan(this) routes the adapter's praise taps to addPraise, and isSearch puts the
        // adapter in search mode.
        newNeighAdapter = new NewNeighAdapter(this, -1, screenWidth,
                screenHeight);
        newNeighAdapter.setDianZan(this);
        //////////设置邻居堂查询类型///////////
        newNeighAdapter.isSearch=true;

        search_result = findViewById(R.id.search_result);
        search_result.setLoadMoreListen(this);
        search_result.setAdapter(newNeighAdapter);
        clearEditText = findViewById(R.id.clearEditText);
        // Links the refresh layout to the list it wraps.
        swip.setViewGroup(search_result);
        tagview = findViewById(R.id.tagview);
        taglist_select = new ArrayList<>();

        ll_searchTop = findViewById(R.id.ll_searchTop);
        ll_tags = findViewById(R.id.ll_tags);
        clear_history = findViewById(R.id.clear_history);
        /////获取传输过来的搜索内容//////
        try {
            // getStringExtra gives null when the extra is absent, which leaves the panel shown.
            // The HTML-encoded form goes into the box, while the request below uses the raw key.
            key = getIntent().getStringExtra("keyVal");
            if (key != null) {
                clearEditText.setText(CodeSafetyUtils.encodeHtml(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            key = "";
        }
        //////网络获取数据//////
        if (key != null && key.length() > 0) {
            //////获取承载loding界面//////
            mypDialog = DialogLoading.show(NeighSearchActivity.this, "正在加载...", false, null);
            //////////保存搜索历史///////////
            HistorySearch historySearch = new HistorySearch();
            // The keyword is written to the history table before the request is sent, so it is
            // kept even if the search fails.
            historySearch.setUserid(LoginInfoManager.INSTANCE.getUser_id());
            historySearch.setUserkey(key);
            ll_searchTop.setVisibility(View.GONE);
            search_result.setVisibility(View.VISIBLE);
            swip.setVisibility(View.VISIBLE);

            dBHelper_Neigh.saveHistory(historySearch);

            // Fresh search with the fixed argument list. The last argument is the page, 1 here,
            // and the answer comes back as message code 0.
            neighSearchKeyPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(),0,"","new",0, -1, -999, 0,  -1, key, 20, 1);
        } else {
            // No keyword: show the history and tag panel and hide the results.
            ll_searchTop.setVisibility(View.VISIBLE);
            search_result.setVisibility(View.GONE);
            swip.setVisibility(View.GONE);
        }
        /////////获取热搜榜单//////////////////
        neighSearchKeyPresent.getHotRecommand(LoginInfoManager.INSTANCE.getToken(),1);

        // Fills the history list from the database. This runs on every start, whether or not a
        // search was made.
        initHistory();
        //点击历史搜索项
        List_SearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes hisList, which is the same list the adapter shows. A search
                // started from history is not saved again.
                String keyVal = hisList.get(position).getUserkey();
                clearEditText.setText(keyVal);
                mypDialog = DialogLoading.show(NeighSearchActivity.this, "正在加载...", false, null);
                neighSearchKeyPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(),0,"","new",0, -1, -999, 0,  -1, keyVal, 20, 1);
                USCommUtil.hideSoftInputView(NeighSearchActivity.this);
            }
        });

        // Restores the panel when the box is emptied.
        clearEditText.addTextChangedListener(new EditChangeListener());
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the IME search action, or on a hardware Enter key only on key
                // release, so one key press sends a single request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    String strKey = clearEditText.getText().toString().trim();
                    /////////输入内容不为空///////////
                    if (strKey.length() > 0) {
                        //////////加载对话框/////////////
                        mypDialog = DialogLoading.show(NeighSearchActivity.this, "正在加载...", false, null);
                        neighSearchKeyPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(),0,"","new",0, -1,
                                -999, 0, -1, strKey, 20, 1);
                        USCommUtil.hideSoftInputView(NeighSearchActivity.this);
                        //////////保存搜索历史///////////
                        HistorySearch historySearch = new HistorySearch();
                        historySearch.setUserid(LoginInfoManager.INSTANCE.getUser_id());
                        historySearch.setUserkey(strKey);
                        dBHelper_Neigh.saveHistory(historySearch);
                    } else {
                        ToastUtils.showShort("请先输入搜索内容");
                    }
                }
                // Returning false leaves the default editor action handling in place.
                return false;
            }
        });


        search_txt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeat taps so one press does not send duplicate
                // searches.
                if (!RepeatClick.isFastClick()) {
                    String data = clearEditText.getText().toString().trim();
                    if (data.length() > 0) {
                        mypDialog = DialogLoading.show(NeighSearchActivity.this, "正在加载...", false, null);

                        neighSearchKeyPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(),0,"","new",0, -1, -999, 0,  -1, data, 20, 1);
                        USCommUtil.hideSoftInputView(NeighSearchActivity.this);
                        //////////保存搜索历史///////////
                        HistorySearch historySearch = new HistorySearch();
                        historySearch.setUserid(LoginInfoManager.INSTANCE.getUser_id());
                        historySearch.setUserkey(data);
                        dBHelper_Neigh.saveHistory(historySearch);
                    } else {
                        ToastUtils.showShort("请先输入搜索内容");
                    }
                }
            }
        });
        clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the database table first, then the in-memory list that the adapter
                // shares, so the list empties at once.
                dBHelper_Neigh.deleteAllHistory();
                hisList.clear();
                neighberSearchAdapter.setData(hisList);
                neighberSearchAdapter.notifyDataSetChanged();
            }
        });

        tagview.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // The guard skips taps before any tags have loaded; position maps directly into
                // taglist_select.
                if (taglist_select.size() > 0) {
                    String data = taglist_select.get(position).get("name").toString();
                    if(data!=null&&!data.equals("")) {
                        clearEditText.setText(data);
                        // Unlike the other triggers, this dialog passes true as its third
                        // argument.
                        mypDialog = DialogLoading.show(NeighSearchActivity.this, "正在加载...", true, null);

                        neighSearchKeyPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(),0,"","new",0, -1, -999, 0,  -1, data, 20, 1);
                        HistorySearch historySearch = new HistorySearch();
                        historySearch.setUserid(LoginInfoManager.INSTANCE.getUser_id());
                        historySearch.setUserkey(data);
                        dBHelper_Neigh.saveHistory(historySearch);
                    }
                }
            }
        });
        search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // isHaveData is false after an empty or failed search (setViewHide code 0), so
                // taps on that placeholder row are ignored.
                if(post_List!=null&&post_List.size()>0&&newNeighAdapter.isHaveData) {
                    Intent intent = new Intent();
                    Map<String,Object> data=(Map<String,Object>)parent.getItemAtPosition(position);
                    // A missing id becomes "", which blocks the detail screens that check for an
                    // empty id.
                    String tieziId = (data.get("id")==null)?"":data.get("id").toString();
                    //跳入话题
                    int hudong = -1;
                    try {
                        // An unparsable posttype leaves -1, which matches no branch, so the tap
                        // does nothing.
                        hudong = Integer.parseInt(data.get("posttype").toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // posttype 0 opens the common detail, 4 picks a room or carport screen by
                    // housetype, 3 opens the question detail, and 9 opens a web page.
                    if (hudong == 0) {
                        if(tieziId!=null&&!tieziId.equals("")) {
                            intent.setClass(NeighSearchActivity.this, Neigh_CommonDetail.class);
                            intent.putExtra("tieziId", tieziId);
                            startActivity(intent);
                        }
                    } else if (hudong == 4) { // 跳转到房屋、车位详情
                        int type = -1;
                        try {
                            type = Integer.parseInt(data.get("housetype").toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // housetype 10 or 11 opens the room detail and 30 or 31 opens the carport
                        // detail, both receiving the type; any other housetype does nothing.
                        if (type == 10 || type == 11) {//房屋出租、求租
                            if(tieziId!=null&&!tieziId.equals("")) {
                                intent.setClass(NeighSearchActivity.this, Neigh_RoomDetail.class);
                                intent.putExtra("tieziId", tieziId);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        } else if (type == 30 || type == 31) { // 车库
                            if(tieziId!=null&&!tieziId.equals("")) {
                                intent.setClass(NeighSearchActivity.this, Neigh_CarportDetail.class);
                                intent.putExtra("tieziId", tieziId);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        }
                    } else if (hudong == 3) { // 问答详情
                        // This branch starts the question detail even when tieziId is "".
                        intent.setClass(NeighSearchActivity.this,
                                Neigh_QuestionDetail.class);
                        intent.putExtra("tieziId", tieziId);
                        startActivity(intent);
                    } else if (hudong == 9) {
                        // The web page opens only when sharegotourl is present and non-empty; the
                        // bundle carries type 7 to WebManager.
                        String url = (data.get("sharegotourl")==null)?"":data.get("sharegotourl").toString();
                        if (!TextUtils.isEmpty(url)) {
                            //跳转到webview
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 7);
                            WebManager.INSTANCE.toWebViewOld1(NeighSearchActivity.this, url, "", bundle);
                        }
                    }
                }
            }
        });
    }

    /**
     * Refreshes only when no load-more is running and the result list is on screen; otherwise the
     * spinner is stopped right away.
     */
    @Override
    public void onRefresh() {
        String key = clearEditText.getText().toString().trim();
        if (search_result.isLoading == false && search_result.getVisibility() != View.GONE) {
            // With an empty box nothing is requested, and the spinner is stopped.
            if (key.length() > 0) {
                mypDialog = DialogLoading.show(NeighSearchActivity.this, "正在加载...", true, null);
                // Re-runs page 1, so setViewContent code 0 replaces the list and resets page to 2.
                neighSearchKeyPresent.initSearchNeigh(LoginInfoManager.INSTANCE.getToken(),0,"","new",0, -1, -999,0,  -1, key, 20, 1);
            } else {
                swip.setRefreshing(false);
            }

        } else {
            swip.setRefreshing(false);
        }
    }

    /**
     * Fetches the next page unless a pull refresh is running; in that case the load-more footer is
     * closed instead.
     */
    @Override
    public void loadMore() {
        if (!swip.isRefreshing()) {
            String key = clearEditText.getText().toString().trim();
            if (key.length() > 0) {
                mypDialog = DialogLoading.show(NeighSearchActivity.this, "正在加载...", true, null);

                // page already holds the next page to fetch. For example, it is 2 right after a
                // first search, and 3 after one successful load-more.
                neighSearchKeyPresent.getMoreSearchNeigh(LoginInfoManager.INSTANCE.getToken(),0,"","new",0, -1, -999, 0,  -1, key, 20, page);
            }
        } else {
            search_result.onLoadComplete();
        }
    }

    /**
     * Watches the search box so that clearing it brings back the panel. temp holds the text from
     * the most recent onTextChanged, and afterTextChanged reads it.
     */
    public class EditChangeListener implements TextWatcher {

        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Acts only when the box becomes empty while the results are showing, and reloads
            // history so that searches saved since then appear.
            if (temp.length() <= 0) {
                if (ll_searchTop.getVisibility() == View.GONE) {
                    ll_searchTop.setVisibility(View.VISIBLE);
                    search_result.setVisibility(View.GONE);
                    swip.setVisibility(View.GONE);
                    initHistory();
                }

            }
        }

    }

    /**
     * Called by newNeighAdapter when a praise is tapped. The current network type goes to
     * SetPresenter, and the result returns through viewGoNext with code 1.
     */
    @Override
    public void addPraise(String id, int type) {
        String netType = NetTypeUtils.GetNetworkType(this);
        setPresenter.addPraise(id, type, netType);
    }

    /**
     * Empties the old list, replaces it with the rows from the database, and rebinds the adapter
     * on every call.
     */
    public void initHistory() {
        hisList.clear();
        hisList = dBHelper_Neigh.loadAllHistory();
        List_SearchHistory.setAdapter(neighberSearchAdapter);
        neighberSearchAdapter.setData(hisList);
        neighberSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the row from the in-memory list only and redraws; the position must be a valid index
     * into hisList.
     */
    public void deleteItem(int position) {
        hisList.remove(position);
        neighberSearchAdapter.setData(hisList);
        neighberSearchAdapter.notifyDataSetChanged();

    }

    /**
     * Empties the three lists and sets them to null after the base teardown; callbacks that arrive
     * later must null-check them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (post_List != null) {
            post_List.clear();
            post_List = null;
        }
        if (taglist_select != null) {
            taglist_select.clear();
            taglist_select = null;
        }
        if (hisList != null) {
            hisList.clear();
            hisList = null;
        }
    }

    /**
     * Presenter success callback. Code 0 is a first page, code 1 is a further page, and code 2
     * carries the hot keywords.
     */
    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0:
                // A first page replaces the contents, and page is set to 2 so the next loadMore
                // asks for the second page.
                post_List.clear();
                post_List.addAll(neighSearchKeyPresent.postList);
                page = 2;
                newNeighAdapter.setData(post_List);
                newNeighAdapter.isHaveData = true;
                newNeighAdapter.notifyDataSetChanged();
                if (swip.isRefreshing()) {
                    try {
                        swip.setRefreshing(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ll_searchTop.setVisibility(View.GONE);
                search_result.setVisibility(View.VISIBLE);
                swip.setVisibility(View.VISIBLE);
                dismissDiaLog();
                break;
            case 1:
                // Appends a further page and advances page by one. For example, a load-more with
                // page 2 leaves page at 3.
                post_List.addAll(neighSearchKeyPresent.postList);
                newNeighAdapter.setData(post_List);
                newNeighAdapter.isHaveData = true;
                newNeighAdapter.notifyDataSetChanged();

                page += 1;

                search_result.onLoadComplete();
                // 隐藏 loding框
                dismissDiaLog();
                break;
            case 2:
                ll_tags.setVisibility(View.VISIBLE);
                // msg.obj is the list of hot keyword strings; each one is wrapped in a map under
                // "name".
                List<String> tagData=(List<String>) msg.obj;
                for (int i = 0; i < tagData.size(); i++) {
                    Map<String, Object> tagVal = new HashMap<>();
                    tagVal.put("name", tagData.get(i));
                    taglist_select.add(tagVal);
                }
                if (taglist_select == null)
                    return;
                for (int i = 0; i < taglist_select.size(); i++) {
                    // Builds one Tag per keyword with the text_brown colour on a white background,
                    // flagged as a search tag.
                    Tag tag = new Tag(taglist_select.get(i).get("name").toString());
                    tag.tagTextColor = getResources().getColor(R.color.text_brown);
                    tag.layoutColor = Color.WHITE;
                    tag.isSearch = true;
                    tagview.add(tag);
                }
                tagview.onclick();
                break;
        }
    }

    /**
     * Code 1 is a praise result: obj holds the post id, arg1 the new count and arg2 the praise
     * type.
     */
    @Override
    public void viewGoNext(Message msg) {
        ////////////////////1为点赞或取消点赞////////////////////
        if (msg.what == 1) {
            modifyZan((String) msg.obj, msg.arg1, msg.arg2);
        }
    }


    /**
     * Packs the values under "postid", "zanNum" and "type", the keys that taskModifyZan reads
     * back.
     */
    public void modifyZan(String id, int zanNum, int zanType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("postid", id);
        map.put("zanNum", zanNum);
        map.put("type", zanType);
        taskModifyZan(map);
    }

    private void taskModifyZan(HashMap<String, Object> map) {
        // Updates the praise state of the matching post on the main thread, then redraws the list
        // on the main thread. Only the first post with the same id is changed. zanType 0 sets
        // ispraise to 1; any other value sets it to 0.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            LogUtils.i("邻趣===taskModifyZan===子线程" + Thread.currentThread().getName());
            // Values are read back through toString and parsed, so a zanNum stored as 5 becomes
            // "5" and then 5.
            String postId = map.get("postid").toString();
            int zanNum = Integer.parseInt(map.get("zanNum").toString());
            int zanType = Integer.parseInt(map.get("type").toString());
            if (post_List != null && post_List.size() > 0) {
                int size = post_List.size();
                HashMap<String, Object> map1;
                for (int i = 0; i < size; i++) {
                    try {
                        map1 = post_List.get(i);
                        String mapPostId = map1.get("id").toString();
                        // Ids are compared as strings, so a numeric id in a row still matches a
                        // string id from the event.
                        if (mapPostId.equals(postId)) {
                            map1.put("praisecount", zanNum);
                            if (zanType == 0) {
                                map1.put("ispraise", 1);
                            } else {
                                map1.put("ispraise", 0);
                            }
                            // Stores the map just modified back at the same index.
                            post_List.set(i, map1);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            emitter.onNext("success");
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(new InterceptErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity())
                        .rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(String s) {
                        // post_List is null once onDestroy has run, and the redraw is skipped in
                        // that case.
                        if (post_List != null) {
                            newNeighAdapter.isHaveData = true;
                            newNeighAdapter.setData(post_List);
                            newNeighAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Presenter empty or failure callback. Code 0 is a first page without usable data, code 1 is a
     * load-more without data, and code 2 is hot tags without data.
     */
    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            case 0:
                post_List.clear();
                ll_searchTop.setVisibility(View.GONE);
                search_result.setVisibility(View.VISIBLE);
                swip.setVisibility(View.VISIBLE);
                post_List.addAll(neighSearchKeyPresent.postList);
                newNeighAdapter.setData(post_List);
                // isHaveData false turns off row taps; isSuccessData comes from msg.obj, which
                // must be a Boolean or the cast throws.
                newNeighAdapter.isHaveData = false;
                newNeighAdapter.isSuccessData = (boolean) msg.obj;

                newNeighAdapter.notifyDataSetChanged();
                dismissDiaLog();
                if (swip.isRefreshing()) {
                    try {
                        swip.setRefreshing(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // page is not advanced, so the next loadMore asks for the same page again.
            case 1:
                search_result.onLoadComplete();
                dismissDiaLog();
                break;
            // Hides the tag area when no hot tags can be shown.
            case 2:
                ll_tags.setVisibility(View.GONE);
                dismissDiaLog();
                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    /**
     * Shows the presenter's status text as a short toast.
     */
    @Override
    public void setToastShow(String status) {
        ToastUtils.showShort(status);
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Context getContext() {
        return null;
    }
    /**
     * Closes mypDialog. Any exception from the dismiss is printed and swallowed, so this can be
     * called whether or not a dialog is open.
     */
    public void dismissDiaLog(){
        try {
            DialogLoading.dismissDialog(mypDialog);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

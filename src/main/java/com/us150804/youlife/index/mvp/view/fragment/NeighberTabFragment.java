/*
 * Shows one tab of a neighbourhood post feed in a ListView. The tab index comes from the fragment
 * arguments and picks which post-list query is sent: 0 recommended, 1 all, 2 featured, as the
 * switch comments say. Posts are kept in allPost as maps. They are first read from an ACache entry
 * for this tab and community, then replaced by network results that arrive through the TViewUpdate
 * callbacks, where msg.what selects the case. Scrolling to the end requests the next page,
 * refresh(which) reloads page 1, and tab 0 also merges advertisement entries into the list. Likes,
 * comment counts and deletions are written into allPost and the cache on an io thread, and the
 * adapter is redrawn on the main thread.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.NewNeighAdapter;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.base.BasePageFragment;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;
import com.us150804.youlife.presenters.NewNeighPresentNew;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.upscroll.AutoLoadListener;
import com.us150804.youlife.utils.ACache;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for NewNeighPresentNew and SetPresenter, which are both constructed with this,
 * and as the adapter's DianZan callback for like taps.
 */
public class NeighberTabFragment extends BasePageFragment implements TViewUpdate, NewNeighAdapter.DianZan {
    /**
     * Argument key for the tab index; newInstance writes the literal "title", which is the same
     * string, so onCreate reads it back.
     */
    public static final String TITLE = "title";
    private Activity mContext;
    private ListView mListView;
    /**
     * Rows bound to the adapter. They are ordinary posts, merged ads on tab 0, or a single
     * placeholder map with posttype noType when there is nothing to show. onDestroyView sets it to
     * null, so several handlers rebuild it first.
     */
    public List<HashMap<String, Object>> allPost = new ArrayList<>();
    /**
     * Last page merged into the list, counted from 1. It advances only when a non-empty "more"
     * page arrives, and it goes back to 1 on a non-empty refresh.
     */
    private int currentPage = 1;
    /**
     * Tab index, 0 to 2. It stays -1 when no arguments were given.
     */
    private int pageNum = -1;
    private DialogLoading mypDialog = null;
    /**
     * Created only on tab 0 in fetchData. setViewContent treats a non-null value as the condition
     * for merging ads into allPost.
     */
    public List<HashMap<String, Object>> adverList = null;  //广告
    /**
     * Width and height of the adapter's media area in pixels, worked out once in onCreateView and
     * passed to the adapter's constructor.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Posttype used both for the "no data" placeholder row and for link posts that open a web page
     * when clicked.
     */
    public static final int noType = 9;
    /**
     * Set by fetchData. The like and comment updates only redraw the adapter after it is true, and
     * deletion only rewrites allPost after it is true.
     */
    public boolean isFirst = false;
    View view;
    /**
     * Set from outside through isCanRefresh(boolean). It is consumed by setViewHide case 3, which
     * then reloads from the cache, and cleared by setViewContent case 4.
     */
    public boolean isCanRefresh = false;
    public ScrollerListener scrollerListener;
    public NewNeighPresentNew newNeighPresent;
    public NewNeighAdapter newNeighAdapter;

    private SetPresenter setPresenter;

    /**
     * Called by AutoLoadListener when the list reaches its end, and asks for the page after
     * currentPage.
     */
    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {

        @Override
        public void execute() {

            // Skips paging while the list shows only the placeholder or while the parent's swipe
            // refresh is running, so a refresh and a page load never overlap from this trigger.
            if (newNeighAdapter.isHaveData && !getNeighberFragment().mSwipeLayout.isRefreshing()) {
                loadMoreItems(currentPage + 1);
            }
        }
    };
    /**
     * Forwards AutoLoadListener's show and hide events to scrollerListener, which onCreate sets to
     * the parent NeighberFragment.
     */
    AutoLoadListener.ScrollerListener scr = new AutoLoadListener.ScrollerListener() {

        @Override
        public void isShow() {
            scrollerListener.isTopShow();
        }

        @Override
        public void isHidden() {
            scrollerListener.isTopHidden();
        }
    };


    public AutoLoadListener autoLoadListener;


    /**
     * handleMessage handles no message. The handler is used only to delay the cache load, and
     * onDestroyView clears its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }

        }
    };


    /**
     * Everything here depends on the arguments. Without them the context, the listener and both
     * presenters stay null, and pageNum stays -1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mContext = getMainActivity();
            scrollerListener = getNeighberFragment();
            pageNum = getArguments().getInt(TITLE);
            newNeighPresent = new NewNeighPresentNew(this, mContext);
            setPresenter = new SetPresenter(this, mContext);
        }
    }


    /**
     * Sets up the tab when its data is first needed. Tabs 0 to 2 get the auto-load and scroll
     * listener, tab 0 gets a fresh ad list, and tabs 1 and 2 start the cache load.
     */
    @Override
    public void fetchData() {
        isFirst = true;
        // For tab 0 this method neither attaches the adapter nor calls initData. Those steps
        // happen only through initPostFromDB.
        if (pageNum < 3) {

            if (pageNum == 0)
                adverList = new ArrayList<>();
            // The same AutoLoadListener instance serves both as the paging trigger and as the
            // top-bar show/hide source. setViewHide case 2 and taskMore reset its isLoading flag.
            autoLoadListener = new AutoLoadListener();
            if (callBack != null)
                autoLoadListener.setAutoCallBack(callBack);
            if (scr != null)
                autoLoadListener.setScrollListener(scr);
            if (null != autoLoadListener)
                mListView.setOnScrollListener(autoLoadListener);
            if (pageNum != 0)    //首页不加载缓存
                initDB_Data();

        }
    }

    /**
     * 缓存
     */
    public void initDB_Data() {
        // Shows the loading dialog. The cache read starts 500 ms later on mHandler, so
        // onDestroyView's removeCallbacksAndMessages cancels it if the view is gone before then.
        mypDialog = DialogLoading.show(mContext, "正在加载...",
                false, null);
        mHandler.postDelayed(() -> initPostFromDB(), 500);
    }

    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    private NeighberFragment getNeighberFragment() {
        return (NeighberFragment) getParentFragment();
    }


    /**
     * Tears down in this order: detach the retained view, drop the dialog, cancel pending handler
     * work, null the listeners, presenters and context, empty the lists, and flush the image
     * caches. Later calls such as addPraise and refresh rebuild the presenters and context when
     * they find them null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("onDestroyView");
        ((ViewGroup) view.getParent()).removeView(view);
        dismissDialog();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (callBack != null) {
            callBack = null;
            autoLoadListener = null;
            scr = null;
        }
        if (setPresenter != null) {
            setPresenter = null;
        }
        if (newNeighPresent != null) {
            newNeighPresent = null;
        }
        if (mContext != null) {
            mContext = null;
        }
        if (adverList != null) {
            adverList.clear();
            adverList = null;
        }
        if (allPost != null) {
            allPost.clear();
            allPost = null;
        }
        // Clears both the disk and memory image caches and the adapter's bitmap list; refresh does
        // the same before each reload.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        newNeighAdapter.rbListener.cleanBitmapList();
    }



    /**
     * Inflates the layout only once per fragment instance. Later calls return the same view after
     * detaching it from any previous parent.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tab, null);
            mListView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getMainActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Example: with a 1080 px wide screen at density 3, 20 dp is 60 px, so screenWidth is
            // 1020 and screenHeight is 1020*9/16 = 573 after integer division.
            int px = ConvertUtils.dp2px(20);
            screenWidth = displayMetrics.widthPixels - px;
            screenHeight = screenWidth * 9 / 16;    //  9   /  16
            if (newNeighAdapter == null) {
                // Built only once, so the same adapter keeps the tab index and sizes across view
                // re-creations.
                newNeighAdapter = new NewNeighAdapter(mContext, pageNum, screenWidth, screenHeight);
                newNeighAdapter.setDianZan(this);
                newNeighAdapter.isSearch = false;
            }
            // Opens a detail screen chosen by the row's posttype, and for posttype 4 also by
            // housetype.
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                // Ignores clicks while the adapter has no data, which also covers the placeholder
                // row. It also ignores clicks after onDestroyView, which nulls allPost.
                if (allPost != null && allPost.size() > 0 && newNeighAdapter.isHaveData) {
                    Intent intent = new Intent();
                    Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);

                    String id1 = (map.get("id") == null ? "" : map.get("id").toString());
                    // A posttype that is not a number stays -1 and matches no branch, so the click
                    // does nothing.
                    int posttype = -1;
                    try {
                        posttype = Integer.parseInt(map.get("posttype").toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Posttype 0 opens the common post detail, but only when the id is non-empty.
                    if (posttype == 0) {
                        if (id1 != null && !id1.equals("")) {
                            intent.setClass(mContext, Neigh_CommonDetail.class);
                            intent.putExtra("tieziId", id1);
                            mContext.startActivity(intent);
                        }
                    } else if (posttype == noType) {
                        // Link rows open their sharegotourl in the web view with a "type" of 7. An
                        // empty or missing URL does nothing.
                        String url = (map.get("sharegotourl") == null ? "" : map.get("sharegotourl").toString());
                        if (!TextUtils.isEmpty(url)) {
                            Bundle b = new Bundle();
                            b.putInt("type", 7);
                            WebManager.INSTANCE.toWebViewOld1(getMainActivity(), url, "", b);
                        }

                    } else if (posttype == 4) {
                        // Posttype 4 uses housetype: 10 or 11 opens the room detail, 30 or 31
                        // opens the carport detail, and the value is passed along as "type". Any
                        // other housetype, including a parse failure (-1), does nothing.
                        int housetype = -1;
                        try {
                            housetype = Integer.parseInt(map.get("housetype").toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (housetype == 10 || housetype == 11) {
                            if (id1 != null && !id1.equals("")) {
                                intent.setClass(mContext, Neigh_RoomDetail.class);
                                intent.putExtra("tieziId", id1);
                                intent.putExtra("type", housetype);
                                mContext.startActivity(intent);
                            }
                        } else if (housetype == 30 || housetype == 31) {
                            if (id1 != null && !id1.equals("")) {
                                intent.setClass(mContext, Neigh_CarportDetail.class);
                                intent.putExtra("tieziId", id1);
                                intent.putExtra("type", housetype);
                                mContext.startActivity(intent);
                            }
                        }
                    } else if (posttype == 3) {
                        // Posttype 3 opens the question detail. Unlike the other branches, it does
                        // not check the id first.
                        intent.setClass(mContext, Neigh_QuestionDetail.class);
                        intent.putExtra("tieziId", id1);
                        mContext.startActivity(intent);

                    }
                }
            });
        } else {
            // The view is being reused, so it is detached here from the container that held it
            // last time.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    //     公共接口调用
    public void initData() {
        // Requests page 1 of the tab's post list with 20 items per page. Tab 0 differs from the
        // others in the second argument (-3 instead of -1), and tab 2 differs in the fifth (1
        // instead of 0). Any other pageNum sends nothing.
        switch (pageNum) {
            case 0: //推荐
                newNeighPresent.getpostlist(LoginInfoManager.INSTANCE.getToken(), -3, "", "new", 0, -1, -999, 0, -1, "", 20, 1, pageNum);
                break;
            case 1: //全部
                newNeighPresent.getpostlist(LoginInfoManager.INSTANCE.getToken(), -1, "", "new", 0, -1, -999, 0, -1, "", 20, 1, pageNum);
                break;
            case 2: //精品
                newNeighPresent.getpostlist(LoginInfoManager.INSTANCE.getToken(), -1, "", "new", 1, -1, -999, 0, -1, "", 20, 1, pageNum);
                break;
        }
    }

    /**
     * Arms the cache reload that setViewHide case 3 performs when a refresh finishes.
     */
    public void isCanRefresh(boolean isCan) {
        isCanRefresh = isCan;
    }

    /**
     * Public entry that replaces allPost with the cached list through taskGetACache.
     */
    public void getACaheData() {
        taskGetACache();
    }

    /**
     * Like-tap callback from the adapter. It sends the post id, the like type and the current
     * network type string to SetPresenter.
     */
    @Override
    public void addPraise(String id, int zanType) {
        // Both fields are nulled in onDestroyView, so they are rebuilt here rather than assumed.
        if (mContext == null)
            mContext = getMainActivity();
        if (setPresenter == null)
            setPresenter = new SetPresenter(this, mContext);
        String type = NetTypeUtils.GetNetworkType(mContext);
        setPresenter.addPraise(id, zanType, type);
    }

    /**
     * Removes the post from the cache entry and, once isFirst is set, from the shown list.
     */
    public void deletePost(String postId) {
         taskDelPost(postId);
    }

    /**
     * Packs the post id and the new comment count into a map for the background update.
     */
    public void modifyComm(String postId, int typeNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("postid", postId);
        map.put("commNum", typeNum);
        taskModifyComm(map);
    }


    /**
     * Packs the post id, the new like count and the like type. Type 0 means liked, and anything
     * else means not liked.
     */
    public void modifyZan(String postId, int typeNum, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("postid", postId);
        map.put("zanNum", typeNum);
        map.put("type", num);
        taskModifyZan(map);
    }


    /**
     * Reloads page 1 for the given tab through the presenter's refresh call. It uses the same
     * arguments as initData but takes the tab from the parameter. The image caches are cleared
     * first so stale pictures are not reused.
     */
    public void refresh(int which) {
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        newNeighAdapter.rbListener.cleanBitmapList();
        // The presenter may have been nulled in onDestroyView, so it is created again here.
        if (newNeighPresent == null) {
            newNeighPresent = new NewNeighPresentNew(this, mContext);
        }
        switch (which) {
            case 0://推荐
                newNeighPresent.getpostlistRefresh(LoginInfoManager.INSTANCE.getToken(), -3, "", "new", 0, -1, -999, 0, -1, "", 20, 1, which);
                break;
            case 1://全部
                newNeighPresent.getpostlistRefresh(LoginInfoManager.INSTANCE.getToken(), -1, "", "new", 0, -1, -999, 0, -1, "", 20, 1, which);
                break;
            case 2://精品
                newNeighPresent.getpostlistRefresh(LoginInfoManager.INSTANCE.getToken(), -1, "", "new", 1, -1, -999, 0, -1, "", 20, 1, which);
                break;
        }
    }

    /**
     * Requests a later page with the same query arguments as initData for this tab. The result
     * comes back as setViewContent case 3.
     */
    public void getMoreData(int page) {
        switch (pageNum) {
            case 0: //推荐
                newNeighPresent.getpostlist_more(LoginInfoManager.INSTANCE.getToken(), -3, "", "new", 0, -1, -999, 0, -1, "", 20, page, pageNum);
                break;
            case 1: //全部
                newNeighPresent.getpostlist_more(LoginInfoManager.INSTANCE.getToken(), -1, "", "new", 0, -1, -999, 0, -1, "", 20, page, pageNum);
                break;
            case 2: //精品
                newNeighPresent.getpostlist_more(LoginInfoManager.INSTANCE.getToken(), -1, "", "new", 1, -1, -999, 0, -1, "", 20, page, pageNum);
                break;
        }
    }

    /**
     * Creates a tab fragment whose arguments carry the tab index that onCreate reads.
     */
    @SuppressLint("DefaultLocale")
    public static NeighberTabFragment newInstance(int page) {
        NeighberTabFragment fragment = new NeighberTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("title", page);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Replaces the scroll listener that onCreate set to the parent fragment.
     */
    public void setScrollListener(ScrollerListener listener) {
        this.scrollerListener = listener;
    }


    /**
     * Records a "linquan-refresh" statistics event, shows the loading dialog and asks for the
     * given page.
     */
    private void loadMoreItems(int loadIndex) {
        EventStatistics.INSTANCE.onEvent(getContext(), "linquan-refresh");
        mypDialog = DialogLoading.show(mContext, "正在加载...",
                false, null);
        getMoreData(loadIndex);
    }


    /**
     * Does nothing before any dialog was shown. The field is not cleared afterwards, so a second
     * call goes back to DialogLoading with the same dialog.
     */
    public void dismissDialog() {
        if (null != mypDialog) {
            DialogLoading.dismissDialog(mypDialog);
        }
    }


    /**
     * Lets the owner of this tab show or hide its top area as the list scrolls.
     */
    public interface ScrollerListener {
        void isTopHidden();

        void isTopShow();
    }

    @Override
    public void setToastShow(String text) {
        ToastUtils.showShort(text);
    }



    /**
     * Dispatches end-of-request and no-data notices: 0 shows posts without ads on tab 0, 1 is the
     * result of loading more, 2 stops paging, and 3 ends a refresh.
     */
    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            case 0:     //主页（首页）去除广告
                // Only tab 0 redraws here. Every tab still has its dialog dismissed and its
                // refresh animation ended.
                if (pageNum == 0) {
                    getMainActivity().runOnUiThread(() -> {
                        if (adverList != null)
                            adverList.clear();
                        newNeighAdapter.setData(allPost);
                        newNeighAdapter.isHaveData = true;
                        newNeighAdapter.notifyDataSetChanged();
                    });
                }
                dismissDialog();
                getNeighberFragment().overRefresh();
                break;
            case 1: //加载更多
                if (null != allPost) {
                    boolean isSuccess = (boolean) msg.obj;
                    // An empty list becomes one placeholder row with posttype noType. msg.obj,
                    // which must be a Boolean, tells the adapter whether the request itself
                    // succeeded, for the empty-state display.
                    if (allPost.size() == 0) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("posttype", noType);
                        allPost.add(map);
                        newNeighAdapter.isHaveData = false;
                        newNeighAdapter.isSuccessData = isSuccess;
                    } else
                        newNeighAdapter.isHaveData = true;
                    newNeighAdapter.setData(allPost);
                    newNeighAdapter.notifyDataSetChanged();
                }
                dismissDialog();
                break;
            case 2://静止加载标记
                dismissDialog();
                // Clears the paging flag so the next scroll to the end can trigger another load.
                autoLoadListener.isLoading = false;
                break;
            case 3://刷新（去除刷新动画）
                getNeighberFragment().overRefresh();
                // Only a refresh that was armed through isCanRefresh falls back to the cached
                // list, and the flag is reset so this happens once.
                if (isCanRefresh) {
                    isCanRefresh = false;
                    getACaheData();
                }
                break;
        }
    }

    /**
     * Dispatches list results: 1 is the ad list for tab 0, 2 is a first page to cache and show, 3
     * is a further page, and 4 is a refreshed first page.
     */
    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 1:   //设置首页帖子 key .what=1
                // Ads are merged only on tab 0 and only after fetchData created adverList.
                // Otherwise the refresh animation and dialog are simply closed.
                if (pageNum == 0 && adverList != null) {
                    getMainActivity().runOnUiThread(() -> {
                        List<HashMap<String, Object>> list = newNeighPresent.adverList;
                        if (list != null && list.size() > 0 && !list.toString().equals("[]")) {
                            adverList.clear();
                            adverList.addAll(list);
                            for (int i = 0; i < adverList.size(); i++) {
                                HashMap<String, Object> map = adverList.get(i);
                                // Ads are tagged with the posttypes 5 and 6 the adapter renders
                                // for them. Other advtype values keep whatever posttype they
                                // already had.
                                int advType = (int) map.get("advtype");

                                if (advType == 100)
                                    map.put("posttype", 5);
                                else if (advType == 101)
                                    map.put("posttype", 6);

                                int showPlace = 0;
                                try {
                                    // shownumber is a 1-based position in the post list, and a
                                    // missing value becomes 0. A value of 0 gives index -1, which
                                    // throws; the exception is caught, so that ad is not inserted.
                                    showPlace = Integer.parseInt(map.get("shownumber") == null ? "0" : map.get("shownumber").toString());
                                    if (newNeighAdapter.isHaveData) {
                                        // Example: with 10 posts, shownumber 3 inserts at index 2,
                                        // which puts the ad third, and shownumber 15 appends it at
                                        // index 10. Ads are inserted one at a time, so each
                                        // insertion shifts the later positions.
                                        if (showPlace <= allPost.size())
                                            allPost.add(showPlace - 1, map);
                                        else
                                            allPost.add(allPost.size(), map);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The adapter is marked as having data even when no ad was merged, since
                        // this path only follows a non-empty post list.
                        newNeighAdapter.setData(allPost);
                        newNeighAdapter.isHaveData = true;
                        newNeighAdapter.notifyDataSetChanged();
                        dismissDialog();
                        getNeighberFragment().overRefresh();
                    });
                } else {
                    //刷新操作
                    getNeighberFragment().overRefresh();
                    dismissDialog();
                }
                break;
            case 2://话题缓存
                // An empty or null list is ignored here, which leaves the cached rows on screen.
                List<HashMap<String, Object>> query = (List<HashMap<String, Object>>) msg.obj;
                if (query != null && query.size() > 0) {
                    taskQuery(query);
                }
                break;
            case 3://获取更多
                List<HashMap<String, Object>> more = (List<HashMap<String, Object>>) msg.obj;
                if (more != null && more.size() > 0) {
                    // The page counter advances only on a non-empty page. An empty page leaves it
                    // unchanged, so the next scroll asks for the same page again.
                    currentPage += 1;
                    taskMore(more);
                }
                break;
            case 4: //刷新
                List<HashMap<String, Object>> refresh = (List<HashMap<String, Object>>) msg.obj;
                if (refresh != null && refresh.size() > 0) {
                    // A non-empty refresh resets paging to page 1. The isCanRefresh flag is
                    // cleared even when the refresh came back empty.
                    currentPage = 1;
                    taskRefresh(refresh);
                }
                if (isCanRefresh) {
                    isCanRefresh = false;
                }
                break;
        }

    }


    /**
     * No message is handled here.
     */
    @Override
    public void viewToBack(Message msg) {

    }


    /**
     * Case 1 reports a like result. msg.obj holds the post id, arg1 the new count and arg2 the
     * like type, and they are applied to the list and the cache.
     */
    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            case 1: //点赞
                modifyZan((String) msg.obj, msg.arg1, msg.arg2);
                break;
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
    }

    @Override
    public void setViewOverALL(Message msg) {
    }



    /**
     * 缓存
     * 更新
     * @param query
     */
    @SuppressLint("CheckResult")
    private void taskQuery(List<HashMap<String, Object>> query) {
        // Writes the first page to this tab's cache entry off the main thread, then replaces
        // allPost with it on the main thread.
        Observable.<List<HashMap<String, Object>>>create(emitter -> {
            // Every cache read and write in this class uses this same key, built from the tab
            // index and the user's community id, so each tab keeps one list per community.
            ACache.get(mContext).put(pageNum + LoginInfoManager.INSTANCE.getUser_communityid(), (ArrayList<? extends Serializable>) query);
            emitter.onNext(query);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(new InterceptErrorHandleSubscriber<List<HashMap<String, Object>>>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(List<HashMap<String, Object>> result) {
                        if (allPost == null)
                            allPost = new ArrayList<>();
                        allPost.clear();
                        allPost.addAll(result);
                        if (allPost != null && allPost.size() > 0) {
                            newNeighAdapter.setData(allPost);
                            newNeighAdapter.isHaveData = true;
                            // Tab 0 next requests ads and leaves the dialog open; setViewContent
                            // case 1 or setViewHide case 0 closes it. The other tabs close the
                            // dialog now.
                            if (pageNum == 0) {
                                newNeighPresent.getavdlist(LoginInfoManager.INSTANCE.getToken());
                            } else
                                dismissDialog();

                            newNeighAdapter.notifyDataSetChanged();
                        } else {
                            if (allPost != null)
                                allPost.clear();
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("posttype", noType);
                            allPost.add(map);
                            newNeighAdapter.setData(allPost);
                            newNeighAdapter.isHaveData = false;
                            newNeighAdapter.isSuccessData = true;
                            newNeighAdapter.notifyDataSetChanged();
                            dismissDialog();
                        }
                    }
                });
    }


    /**
     * 刷新
     * @param refresh
     * 刷新, 无缓存, 更新
     */
    @SuppressLint("CheckResult")
    private void taskRefresh(List<HashMap<String, Object>> refresh) {
        // Replaces allPost with a refreshed first page on the main thread without touching the
        // cache. If the page is empty, one placeholder row is shown instead.
        Observable.<List<HashMap<String, Object>>>create(emitter -> {
            emitter.onNext(refresh);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
        .subscribe(new InterceptErrorHandleSubscriber<List<HashMap<String, Object>>>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
            @Override
            public void onNextIntercept(List<HashMap<String, Object>> result) {
                if (allPost == null)
                    allPost = new ArrayList<>();
                allPost.clear();
                allPost.addAll(result);
                if (allPost != null && allPost.size() > 0) {
                    newNeighAdapter.setData(allPost);
                    newNeighAdapter.isHaveData = true;
                    if (pageNum == 0) {
                        newNeighPresent.getavdlist(LoginInfoManager.INSTANCE.getToken());
                    }
                    newNeighAdapter.notifyDataSetChanged();
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("posttype", noType);
                    allPost.add(map);
                    newNeighAdapter.setData(allPost);
                    newNeighAdapter.isHaveData = false;
                    newNeighAdapter.isSuccessData = true;
                    newNeighAdapter.notifyDataSetChanged();
                }
                // Always stops the parent's refresh animation, whether or not the page was empty.
                getNeighberFragment().overRefresh();
            }
        });
    }



    /**
     * 更多
     * @param more
     * 分页加载, 缓存, 更新
     */
    @SuppressLint("CheckResult")
    private void taskMore(List<HashMap<String, Object>> more) {
        // The combined list is copied here, before the work moves off the main thread, so the
        // cache gets the rows as they stood when the page arrived. Example: 20 shown plus 20 new
        // gives 40 cached rows.
        ArrayList<HashMap<String, Object>> cached = new ArrayList<>();
        if (allPost != null)
            cached.addAll(allPost);
        cached.addAll(more);
        Observable.<List<HashMap<String, Object>>>create(emitter -> {
            // This overwrites the tab's cache entry with the posts already shown followed by
            // this page's list.
            ACache.get(mContext).put(pageNum + LoginInfoManager.INSTANCE.getUser_communityid(), (ArrayList<? extends Serializable>) cached);
            emitter.onNext(more);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
        .subscribe(new InterceptErrorHandleSubscriber<List<HashMap<String, Object>>>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
            @Override
            public void onNextIntercept(List<HashMap<String, Object>> result) {
                if (allPost == null)
                    allPost = new ArrayList<>();
                // Only the new page is appended in memory, because allPost already holds the
                // earlier rows.
                allPost.addAll(result);
                if (allPost != null && allPost.size() > 0) {
                    newNeighAdapter.setData(allPost);
                    newNeighAdapter.isHaveData = true;
                    newNeighAdapter.notifyDataSetChanged();
                }
                // Runs even when nothing was appended, so paging is unblocked after each page.
                autoLoadListener.isLoading = false;
                dismissDialog();
            }
        });
    }



    /**
     * 缓存, 初始化
     */
    @SuppressLint("CheckResult")
    private void initPostFromDB() {
        // Adds the cached rows, if any, to allPost on an io thread. On the main thread it then
        // attaches the adapter and starts the network request for page 1.
        Observable.<List<HashMap<String, Object>>>create(emitter -> {
            List<HashMap<String, Object>> query = (List<HashMap<String, Object>>) ACache.get(mContext).getAsObject(pageNum + LoginInfoManager.INSTANCE.getUser_communityid());
            if (query != null) {
                allPost.addAll(query);
            }
            emitter.onNext(allPost);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
        .subscribe(new InterceptErrorHandleSubscriber<List<HashMap<String, Object>>>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
            @Override
            public void onNextIntercept(List<HashMap<String, Object>> result) {
                // The adapter is attached to the list here and nowhere else in this class, so a
                // tab that never runs this method shows no adapter from this file.
                mListView.setAdapter(newNeighAdapter);
                if (allPost == null)
                    allPost = new ArrayList<>();
                    // Sends the first-page request for the tab; its result arrives as
                    // setViewContent case 2.
                    initData();
            }
        });
    }



    /**
     * 点赞
     * @param map
     * 点赞, 缓存, 更新
     */
    @SuppressLint("CheckResult")
    private void taskModifyZan(HashMap<String, Object> map) {
        // Finds the post by id in allPost off the main thread, updates its like count and liked
        // flag, saves the whole list to the cache and stops at the first match. A row without an
        // id throws; the exception is caught and the loop moves on.
        Observable.<String>create(emitter -> {
            String postId = map.get("postid").toString();
            int zanNum = Integer.parseInt(map.get("zanNum").toString());
            int type = Integer.parseInt(map.get("type").toString());
            if (allPost != null && allPost.size() > 0) {
                for (int j = 0, le = allPost.size(); j < le; j++) {
                    try {
                        HashMap<String, Object> temp = allPost.get(j);
                        if (temp.get("id").toString().equals(postId)) {
                            temp.put("praisecount", zanNum);
                            // Type 0 stores ispraise 1 and any other type stores 0, matching the
                            // meaning given in modifyZan.
                            if (type == 0)
                                temp.put("ispraise", 1);
                            else temp.put("ispraise", 0);
                            allPost.set(j, temp);
                            // The cache is written only when a matching post was found, so an
                            // unknown id leaves both the list and the cache unchanged.
                            ACache.get(mContext).put(pageNum + LoginInfoManager.INSTANCE.getUser_communityid(), (ArrayList<? extends Serializable>) allPost);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            emitter.onNext("success");
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
        .subscribe(new InterceptErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
            @Override
            public void onNextIntercept(String result) {
                // Redraws only once fetchData has run, so a tab that was never shown does not bind
                // data yet.
                if (allPost != null && isFirst) {
                    newNeighAdapter.isHaveData = true;
                    newNeighAdapter.setData(allPost);
                    newNeighAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 评论
     * @param map
     * 评论, 缓存, 更新
     */
    @SuppressLint("CheckResult")
    private void taskModifyComm(HashMap<String, Object> map) {
        // Same search as taskModifyZan, but it sets only commentcount before saving the list to
        // the cache.
        Observable.<String>create(emitter -> {

            String postId = map.get("postid").toString();
            int commNum = Integer.parseInt(map.get("commNum").toString());
            if (allPost != null && allPost.size() > 0) {
                for (int j = 0, le = allPost.size(); j < le; j++) {
                    try {
                        HashMap<String, Object> temp = allPost.get(j);
                        if (temp.get("id").toString().equals(postId)) {
                            temp.put("commentcount", commNum);
                            allPost.set(j, temp);
                            ACache.get(mContext).put(pageNum + LoginInfoManager.INSTANCE.getUser_communityid(), (ArrayList<? extends Serializable>) allPost);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            emitter.onNext("success");
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
        .subscribe(new InterceptErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
            @Override
            public void onNextIntercept(String result) {
                // Unlike the like update, this also skips redrawing when the list is empty.
                if (allPost != null && allPost.size() > 0 && isFirst) {
                    newNeighAdapter.isHaveData = true;
                    newNeighAdapter.setData(allPost);
                    newNeighAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 删贴
     * @param postId
     * 删除帖子, 缓存, 更新
     */
    @SuppressLint("CheckResult")
    private void taskDelPost(String postId) {
        // Works on the cached list rather than on allPost. A post that is in allPost but missing
        // from the cache is therefore not removed from the screen.
        Observable.<String>create(emitter -> {
            List<Map<String, Object>> query = (List<Map<String, Object>>) ACache.get(mContext).getAsObject(pageNum + LoginInfoManager.INSTANCE.getUser_communityid());
            if (null != query && query.size() > 0) {
                for (int j = 0, leng = query.size(); j < leng; j++) {
                    try {
                        Map<String, Object> temp = query.get(j);
                        if (temp.get("id").toString().equals(postId)) {
                            query.remove(j);
                            // The cache is saved before the placeholder is added below, so an
                            // emptied cache holds no placeholder row.
                            ACache.get(mContext).put(pageNum + LoginInfoManager.INSTANCE.getUser_communityid(), (ArrayList) query);
                            if (isFirst) {
                                // Removing the last post turns the shown list into the single
                                // placeholder row, with isSuccessData set so the adapter shows the
                                // empty state and not an error.
                                if (query.size() <= 0) {
                                    newNeighAdapter.isHaveData = false;
                                    newNeighAdapter.isSuccessData = true;
                                    Map m = new HashMap<>();
                                    m.put("posttype", noType);
                                    query.add(m);
                                } else
                                    newNeighAdapter.isHaveData = true;


                                allPost.clear();
                                allPost.addAll((List) query);
                            }
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            emitter.onNext("success");
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
        .subscribe(new InterceptErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
            // Redraws whenever allPost has rows, including the placeholder, regardless of isFirst.
            @Override
            public void onNextIntercept(String result) {
                if (allPost != null && allPost.size() > 0) {
                    newNeighAdapter.setData(allPost);
                    newNeighAdapter.notifyDataSetChanged();
                }
            }
        });
    }



    /**
     * 拿缓存
     */
    @SuppressLint("CheckResult")
    private void taskGetACache() {
        // Replaces the allPost reference with the cached list, or with a placeholder row when the
        // cache is missing or empty. The adapter is then rebound on the main thread.
        Observable.<String>create(emitter -> {
            // This assigns a new list object instead of filling the old one, so the adapter only
            // sees it after setData below.
            allPost = (List<HashMap<String, Object>>) ACache.get(mContext).getAsObject(pageNum + LoginInfoManager.INSTANCE.getUser_communityid());
            if (null != allPost && allPost.size() > 0)
                newNeighAdapter.isHaveData = true;
            else {
                allPost = new ArrayList<>();
                HashMap<String, Object> m = new HashMap<>();
                m.put("posttype", noType);
                allPost.add(m);
                newNeighAdapter.isHaveData = false;
                newNeighAdapter.isSuccessData = true;
            }
            emitter.onNext("success");
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
        .subscribe(new InterceptErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
                @Override
                public void onNextIntercept(String result) {
                    if (allPost != null && allPost.size() > 0) {
                        newNeighAdapter.setData(allPost);
                        newNeighAdapter.notifyDataSetChanged();
                    }
                }
        });
    }


}

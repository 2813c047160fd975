/*
 * Shows the user's collected posts in a pull-to-refresh list fed by Me_PresentersLi, and keeps the
 * rows in step with delete, praise and comment events from other screens. Each request goes to the
 * presenter with the same fixed query arguments plus a page number. The presenter fills post_data
 * and then calls setViewContent with a result code, which points the adapter at that list, sets
 * its flags and moves the page counter. Row taps go to CollectItemClickListener, which reads the
 * adapter and presenter fields directly. A broadcast action reloads from page 1. Time between
 * onResume and onStop is saved through StatUtil.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyCollectAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Me_Collect extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener, MyCollectAdapter.DianZan_Collect {

    private int screenWidth;
    private int screenHeight;
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    private RefreshListView List_Collect;
    /**
     * Package-private so that CollectItemClickListener can read the adapter's data flag and the
     * presenter's rows when a row is tapped.
     */
    MyCollectAdapter myCollectAdapter;
    Me_PresentersLi me_presentersLi;

    private DialogLoading mypDialog = null;
    /**
     * Next page to request when loading more. It is 1 at first, becomes 2 after a first load or
     * refresh succeeds, and goes up by one after each successful load-more.
     */
    private int page = 1;
    /**
     * Set by result code 29 and cleared by codes 1 and 11. While it is set, onLoadingMore sends no
     * request.
     */
    private boolean isLoadEnd = false;

    /**
     * Query arguments passed unchanged to every list request in this class; only the page and
     * network type change between calls.
     */
    private int area = 0;
    private String userid = "";
    private String sortkey = "new";
    private int contype = 0;
    private String posttype = "-1";
    private int poststate = -999;
    private int iscollect = 1;
    private int isuserfollow = 0;
    private String tagsname = "";
    private SetPresenter setPresenter;

    /**
     * Broadcast action registered in setUpContentView; receiving it reloads the list from page 1.
     */
    public static final String refresh_collect = "refreshcollect";

    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        if (intent.getAction().equals(refresh_collect)) {
            String nt = NetTypeUtils.GetNetworkType(this);
            // Unlike the first load in init, this reload passes true as the last argument and
            // always asks for page 1.
            me_presentersLi.getPostlist(area, userid, sortkey, contype, posttype, poststate, iscollect, isuserfollow, tagsname, 1, nt, true);
        }
    }

    /**
     * Delivered on the main thread with the id of a post to drop from the list.
     */
    @Subscriber(tag = "detaildelrefresh", mode = ThreadMode.MAIN)
    public void refreshCollect(EventTag msg) {
        delCollect(msg.getStr_tag());
    }

    private void delCollect(String id) {
        // The scan runs over every row without stopping, so if an id appears twice, the last match
        // is the one removed.
        int place = -1;
        if (me_presentersLi.post_data.size() > 0) {
            for (int i = 0; i < me_presentersLi.post_data.size(); i++) {
                String tid = me_presentersLi.post_data.get(i).get("id").toString();
                if (tid.equals(id)) {
                    place = i;
                }
            }
        }

        if (me_presentersLi.post_data.size() > 0 && place != -1) {

            me_presentersLi.post_data.remove(place);
            myCollectAdapter.data = me_presentersLi.post_data;
            myCollectAdapter.notifyDataSetChanged();
        }

        // When the list ends up empty, a placeholder row with an empty id is added and the adapter
        // is told the fetch succeeded with no data. For example, removing the only post leaves
        // just this one row.
        if (me_presentersLi.post_data.size() == 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", "");
            me_presentersLi.post_data.add(map);
            myCollectAdapter.isHaveData = false;
            myCollectAdapter.isSuccessData = true;
            myCollectAdapter.data = me_presentersLi.post_data;
            myCollectAdapter.notifyDataSetChanged();
        }
    }

    @Subscriber(tag = "refreshPraise", mode = ThreadMode.MAIN)
    public void refreshZanCollect(EventTag event) {
        zanRefresh(event.getStr_tag(), event.getInt_tag(), event.getInt_tag1());
    }

    private void zanRefresh(String id, int praisenum, int ispraise) {
        if (me_presentersLi.post_data.size() > 0) {
            for (int i = 0; i < me_presentersLi.post_data.size(); i++) {
                // Errors are caught per row, so a row that throws, such as one with no id, is
                // skipped and the scan goes on.
                try {
                    Map<String, Object> map_temp = me_presentersLi.post_data.get(i);
                    String tid = map_temp.get("id").toString();
                    if (tid.equals(id)) {
                        map_temp.put("praisecount", praisenum);
                        // The stored flag is the opposite of the one passed in: an incoming 0 is
                        // saved as 1 and any other value as 0. Only the first matching row
                        // changes.
                        if (ispraise == 0) {
                            map_temp.put("ispraise", 1);
                        } else {
                            map_temp.put("ispraise", 0);
                        }
                        me_presentersLi.post_data.set(i, map_temp);
                        myCollectAdapter.data = me_presentersLi.post_data;
                        myCollectAdapter.notifyDataSetChanged();
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Subscriber(tag = "refreshComment", mode = ThreadMode.MAIN)
    public void refreshPingCollect(EventTag event) {
        pingRefresh(event.getStr_tag(), event.getInt_tag());
    }

    private void pingRefresh(String id, int pingnum) {
        if (me_presentersLi.post_data.size() > 0) {
            for (int i = 0; i < me_presentersLi.post_data.size(); i++) {
                try {
                    Map<String, Object> map_temp = me_presentersLi.post_data.get(i);
                    String tid = map_temp.get("id").toString();
                    if (tid.equals(id)) {
                        // Only the comment count of the first matching row changes; the loop stops
                        // there.
                        map_temp.put("commentcount", pingnum);
                        me_presentersLi.post_data.set(i, map_temp);
                        myCollectAdapter.data = me_presentersLi.post_data;
                        myCollectAdapter.notifyDataSetChanged();
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me__collect);
        // init must run before the click listener is set, because init assigns List_Collect.
        init();
        registerReceiver(new String[]{refresh_collect});
        List_Collect.setOnItemClickListener(new CollectItemClickListener(this));
    }

    private void init() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int Padding = ConvertUtils.dp2px(20);
        // Card width is the screen width less 20 dp, and the height keeps a 16:9 ratio using
        // integer division. For example, 1080 px at 3x density gives 1080 − 60 = 1020, and 1020 ×
        // 9 / 16 = 573.
        screenWidth = dm.widthPixels - Padding;
        screenHeight = screenWidth * 9 / 16;

        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("我的收藏", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

        });

        List_Collect = (RefreshListView) findViewById(R.id.List_Collect);
        List_Collect.setInterface(this);
        myCollectAdapter = new MyCollectAdapter(Me_Collect.this, screenWidth, screenHeight);
        myCollectAdapter.setDianZan(this);
        List_Collect.setAdapter(myCollectAdapter);
        me_presentersLi = new Me_PresentersLi(this, this);
        setPresenter = new SetPresenter(this, this);
        String nt = NetTypeUtils.GetNetworkType(this);
        // The first load asks for the current page, which is 1 here, with false as the last
        // argument.
        me_presentersLi.getPostlist(area, userid, sortkey, contype, posttype, poststate, iscollect, isuserfollow, tagsname, page, nt, false);
    }

    private void dismissdialog() {
        // Any exception from dismissing the dialog is ignored, so the result handlers can call
        // this whatever state the dialog is in.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1; on success, setViewContent sets page to 2.
        mypDialog = DialogLoading.show(this, "正在刷新...", true,
                null);
        String nt = NetTypeUtils.GetNetworkType(this);
        me_presentersLi.getPostlist_refresh(area, userid, sortkey, contype, posttype, poststate, iscollect, isuserfollow, tagsname, 1, nt);
    }

    @Override
    public void onLoadingMore() {
        // Load-more is sent only when the list shows real rows and code 29 has not ended paging.
        // Otherwise the footer is only marked complete.
        if (myCollectAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(this, "正在...", true,
                    null);
            String nt = NetTypeUtils.GetNetworkType(this);
            me_presentersLi.getPostlist_LoadMore(area, userid, sortkey, contype, posttype, poststate, iscollect, isuserfollow, tagsname, page, nt);
        } else {
            List_Collect.loadCompleted();
        }

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {
        // The refresh and load-more cases also close the loading dialog and end the list's
        // progress state. The first-load cases leave both alone.
        switch (msg.what) {
            case 0://首次加载失败
                myCollectAdapter.isHaveData = false;
                myCollectAdapter.isSuccessData = false;
                myCollectAdapter.data = me_presentersLi.post_data;
                myCollectAdapter.notifyDataSetChanged();
                break;
            case 1://首次加载成功
                isLoadEnd = false;
                myCollectAdapter.isHaveData = true;
                myCollectAdapter.data = me_presentersLi.post_data;
                myCollectAdapter.notifyDataSetChanged();
                page++;
                break;
            case 9://首次加载无数据
                myCollectAdapter.isHaveData = false;
                myCollectAdapter.isSuccessData = true;
                myCollectAdapter.data = me_presentersLi.post_data;
                myCollectAdapter.notifyDataSetChanged();
                break;
            case 11://刷新成功
                isLoadEnd = false;
                myCollectAdapter.isHaveData = true;
                myCollectAdapter.data = me_presentersLi.post_data;
                myCollectAdapter.notifyDataSetChanged();
                // The refresh fetched page 1, so the next load-more asks for page 2.
                page = 2;
                dismissdialog();
                List_Collect.updateCompleted();
                break;
            case 10://刷新失败
                // A failed refresh keeps the current rows and does not notify the adapter. With
                // page still 1, no load has succeeded yet, so the adapter is switched to its
                // failure state instead.
                if (page == 1) {
                    myCollectAdapter.isHaveData = false;
                    myCollectAdapter.isSuccessData = false;

                } else {
                    myCollectAdapter.isHaveData = true;
                }
                dismissdialog();
                List_Collect.updateCompleted();
                break;
            case 19://刷新无数据
                myCollectAdapter.isHaveData = false;
                myCollectAdapter.isSuccessData = true;
                myCollectAdapter.data = me_presentersLi.post_data;
                myCollectAdapter.notifyDataSetChanged();
                // With no rows left, page returns to 1.
                page = 1;
                dismissdialog();
                List_Collect.updateCompleted();
                break;
            case 21://加载更多成功
                myCollectAdapter.isHaveData = true;
                myCollectAdapter.data = me_presentersLi.post_data;
                myCollectAdapter.notifyDataSetChanged();
                page++;
                dismissdialog();
                List_Collect.loadCompleted();
                break;
            case 20://加载更多结束
                // Codes 20 and 29 leave page unchanged. After 20 the next load-more asks for the
                // same page again; after 29 none is sent until the list is reloaded.
                myCollectAdapter.isHaveData = true;
                myCollectAdapter.data = me_presentersLi.post_data;
                myCollectAdapter.notifyDataSetChanged();
                dismissdialog();
                List_Collect.loadCompleted();
                break;
            case 29://加载更多结束
                isLoadEnd = true;
                myCollectAdapter.isHaveData = true;
                myCollectAdapter.data = me_presentersLi.post_data;
                myCollectAdapter.notifyDataSetChanged();
                dismissdialog();
                List_Collect.loadCompleted();
                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            case 1:
                // Code 1 carries the post id in obj and the praise count and flag in arg1 and
                // arg2. They go to zanRefresh, which inverts the flag before storing it.
                if (msg.obj != null) {
                    String postId = (String) msg.obj;
                    int praisecount = msg.arg1;
                    int ispraise = msg.arg2;
                    zanRefresh(postId, praisecount, ispraise);
                }
                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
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
    protected void onDestroy() {
        // Each list update assigns post_data to the adapter, so both fields usually refer to the
        // same list. It is cleared and both references are dropped before the activity is
        // destroyed.
        if (myCollectAdapter.data != null) {
            myCollectAdapter.data.clear();
            myCollectAdapter.data = null;
        }
        if (me_presentersLi.post_data != null) {
            me_presentersLi.post_data.clear();
            me_presentersLi.post_data = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void addPraise(String tieziid, int ispraise) {
        String nt = NetTypeUtils.GetNetworkType(this);
        setPresenter.addPraise(tieziid, ispraise, nt);
    }

    public long beginTime;

    @Override
    protected void onResume() {
        super.onResume();
        System.currentTimeMillis();
        // Reset on each resume, so the span saved in onStop under the shoucang key covers only the
        // latest visible period.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this, "shoucang", beginTime, endTime, "");
    }
}

/*
 * Shows the user's activities in a list that supports pull-to-refresh and load-more, fed by
 * MyWorkPresenters and drawn by MyWorkAdapter. Requests go out through the presenter: page 1 on
 * each resume and on pull refresh, and the current page on load more. Results come back as Message
 * codes in setViewHide and setViewDataChange. These copy the presenter's myowrk_data into the
 * adapter, set its isHaveData and isSuccessData flags, move page, and close the loading dialog and
 * list indicators. page and isLoadEnd hold the paging state between calls. Tapping a row opens its
 * gotourl in a web view, and visible time is reported under "huodong".
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyWorkAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.presenters.MyWorkPresenters;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.Map;

public class MyWorkActivity extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener {
    /**
     * Pull refresh and load more call back into this activity through IRefreshListener, registered
     * in initData.
     */
    private RefreshListView MyWork_List;
    MyWorkAdapter myWorkAdapter;
    private MyWorkPresenters myWorkPresenters;
    private DialogLoading mypDialog = null;
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private FragmentTransaction ft;
    /**
     * The next page to request on load more: reset to 1 on resume, set to 2 by code 11,
     * incremented by codes 1 and 21.
     */
    private int page = 1;
    /**
     * Set true by code 29 and back to false by codes 1 and 11; while true, onLoadingMore only
     * closes the footer.
     */
    private boolean isLoadEnd = false;
    /**
     * A boolean is passed by value, so the adapter keeps the value it got at construction; later
     * assignments here do not reach it.
     */
    boolean isJoin = true;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_work);
        initData();
    }

    private void initData() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.MyWork_Title);
        fgmtNavTitle.setTitle("我的活动");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });

        MyWork_List = (RefreshListView) findViewById(R.id.MyWork_List);
        MyWork_List.setInterface(this);
        myWorkAdapter = new MyWorkAdapter(MyWorkActivity.this, isJoin);
        myWorkPresenters = new MyWorkPresenters(MyWorkActivity.this, this);
        MyWork_List.setAdapter(myWorkAdapter);
        MyWork_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Rows are read only when the adapter reports data. The position is shifted by
                // one, so tapping position 3 reads myWork_data index 2.
                if (myWorkAdapter.isHaveData) {
                    Map<String, Object> map = myWorkAdapter.myWork_data.get(arg2 - 1);
                    isJoin = false;
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("picurl", map.get("picurl").toString());
                    // The opened URL is gotourl followed by "?version=" and the app's version
                    // name, with type 7 and picurl passed in the bundle; a row lacking either key
                    // makes toString throw.
                    WebManager.INSTANCE.toWebViewOld1(MyWorkActivity.this,
                            map.get("gotourl").toString() + "?version=" + AppUtils.getAppVersionName(), "", bundle);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Start of the visible interval that onStop reports.
        beginTime = System.currentTimeMillis();
        // 使用Handler延迟操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isJoin = true ? true : true;
                page = 1;
                myWorkPresenters.getUserActivity(page);
            }
        }, 150);
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Refresh always requests page 1; this dialog is closed by dismissdialog in setViewHide's
        // result cases.
        mypDialog = DialogLoading.show(MyWorkActivity.this, "正在刷新...", true, null);
        myWorkPresenters.refreshMyWork(1);
    }

    @Override
    public void onLoadingMore() {
        // With no data or after the last page, no request is sent and the footer is closed at
        // once.
        if (myWorkAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(MyWorkActivity.this, "正在...", true, null);
            myWorkPresenters.LoadMoreMyWork(page);
        } else {
            MyWork_List.loadCompleted();
        }
    }

    @Override
    public void setViewContent(Message message) {

    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setViewDataChange(Message message) {
        // Only code 0 is handled: it points the adapter at the presenter's current list and
        // redraws.
        switch (message.what) {
            case 0:
                // The adapter gets the same list reference as the presenter, not a copy, so both
                // read one list.
                myWorkAdapter.myWork_data = myWorkPresenters.myowrk_data;
                myWorkAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setViewHide(Message message) {
        // Codes 0, 1 and 9 touch neither the dialog nor the list indicators. Codes 10, 11 and 19
        // close the dialog and end pull refresh with updateCompleted. Codes 20, 21 and 29 close
        // the dialog and end load more with loadCompleted.
        switch (message.what) {
            case 0:
                myWorkAdapter.isHaveData = false;
                myWorkAdapter.isSuccessData = false;
                myWorkAdapter.myWork_data = myWorkPresenters.myowrk_data;
                myWorkAdapter.notifyDataSetChanged();
                break;
            case 1:
                isLoadEnd = false;
                myWorkAdapter.isHaveData = true;
                myWorkAdapter.myWork_data = myWorkPresenters.myowrk_data;
                myWorkAdapter.notifyDataSetChanged();
                page++;
                break;
            case 9:
                myWorkAdapter.isHaveData = false;
                myWorkAdapter.isSuccessData = true;
                myWorkAdapter.myWork_data = myWorkPresenters.myowrk_data;
                myWorkAdapter.notifyDataSetChanged();
                break;
            case 10:
                // Code 10 copies no data: on page 1 both flags are cleared, while on a later page
                // only isHaveData is cleared and isSuccessData keeps its prior value.
                if (page == 1) {
                    myWorkAdapter.isHaveData = false;
                    myWorkAdapter.isSuccessData = false;
                } else {
                    myWorkAdapter.isHaveData = false;
                }
                dismissdialog();
                MyWork_List.updateCompleted();
                break;
            case 11:
                isLoadEnd = false;
                myWorkAdapter.isHaveData = true;
                myWorkAdapter.myWork_data = myWorkPresenters.myowrk_data;
                myWorkAdapter.notifyDataSetChanged();
                // A refresh has just loaded page 1, so page 2 is next: load more then calls
                // LoadMoreMyWork(2), and a code 21 reply moves page to 3.
                page = 2;
                dismissdialog();
                MyWork_List.updateCompleted();
                break;
            case 19:
                myWorkAdapter.isHaveData = false;
                myWorkAdapter.isSuccessData = true;
                myWorkAdapter.myWork_data = myWorkPresenters.myowrk_data;
                myWorkAdapter.notifyDataSetChanged();
                // With page back at 1 and isHaveData false, onLoadingMore sends nothing until a
                // later result sets isHaveData again.
                page = 1;
                dismissdialog();
                MyWork_List.updateCompleted();
                break;
            case 20:
                myWorkAdapter.isHaveData = true;
                myWorkAdapter.myWork_data = myWorkPresenters.myowrk_data;
                myWorkAdapter.notifyDataSetChanged();
                dismissdialog();
                // Codes 20 and 29 leave page unchanged. After 20 the same page is requested again on
                // the next load-more; after 29 none is sent until the list is reloaded.
                MyWork_List.loadCompleted();
                break;
            case 21:
                myWorkAdapter.isHaveData = true;
                myWorkAdapter.myWork_data = myWorkPresenters.myowrk_data;
                myWorkAdapter.notifyDataSetChanged();
                page++;
                dismissdialog();
                MyWork_List.loadCompleted();
                break;
            case 29:
                isLoadEnd = true;
                myWorkAdapter.isHaveData = true;
                myWorkAdapter.myWork_data = myWorkPresenters.myowrk_data;
                myWorkAdapter.notifyDataSetChanged();
                dismissdialog();
                MyWork_List.loadCompleted();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields may hold the same list after the rebinding above; the first clear then
        // empties it for both, and the second clear acts on an empty list.
        if (myWorkAdapter.myWork_data != null) {
            myWorkAdapter.myWork_data.clear();
            myWorkAdapter.myWork_data = null;
        }
        if (myWorkPresenters.myowrk_data != null) {
            myWorkPresenters.myowrk_data.clear();
            myWorkPresenters.myowrk_data = null;
        }
    }

    private void dismissdialog() {
        // Any exception thrown while dismissing is swallowed so the rest of the result case, such
        // as closing the list indicator, still runs.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
    }

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void setToastShow(String message) {
        ToastUtils.showShort(message);
    }


    public long beginTime;

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // Same interval report as other screens, keyed "huodong".
        StatUtil.getInstance().SaveInfo(this, "huodong", beginTime, endTime, "");
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Base-class hooks left empty; setup runs from setUpContentView, and initView returns 0.
     */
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
}

/*
 * Shows the signed-in user's complaint records as a paged list, with pull-to-refresh and
 * load-more. The activity asks ComplaintPresenters for one page at a time and gets the results
 * back through the TViewUpdate callbacks as Message codes. The shared page field is set to 1 on
 * first load, refresh or resume, raised by load-more, and lowered again when a later page fails.
 * Tapping a record opens its detail screen and drops that record's id from a comma-joined id list
 * stored per phone number. The empty state offers a button that runs an owner check before opening
 * the complaint form.
 */
package com.us150804.youlife.mine_old;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ComplaintAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.ComplaintPresenters;
import com.us150804.youlife.presenters.IdenPresenters;
import com.us150804.youlife.propertyservices.Complaint;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投诉记录
 */
public class Me_Complaint extends USBaseActivity implements TViewUpdate, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout swipeRefresh;
    //事务返回码
    private static final int RESULT_GET_COMPLAINT_SETDATE = 1;
    private static final int RESULT_GET_COMPLAINT_DATE_WAIT = 2;
    private static final int RESULT_GET_COMPLAINT_ERROR = 0;

    /**
     * Used in both setViewHide and setViewDataChange; each handles it differently.
     */
    private static final int RESULT_GET_IDEN_TOCHAK = 4;
    IdenPresenters idenPresenters;

    private ComplaintPresenters messagePresenters;
    private RecyclerView dynamicView;
    ComplaintAdapter dynamicAdapter;
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    Context context;

    /**
     * Next page to request, starting at 1. setViewHide reads it to decide whether to replace or
     * append data, and which layout to show.
     */
    private int page = 1;
    //StatUtil 统计之前程序启动时间
    public long beginTime;

    public NotificationManager mNotificationManager;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // initTitle must run before initData because it assigns context, which the click listener
        // later uses to start activities. initData must run before getData because it creates the
        // presenter and the adapter that the first reply fills.
        super.setContentView(R.layout.activity_me_complaint);
        initTitle();
        initData();
        page = 1;
        getData();
    }

    private void initTitle() {
        context = this;
        //标题栏
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("投诉记录", "");
        // The left button leaves through exitAct, the same path the back key takes in
        // dispatchKeyEvent. The right button does nothing.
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

    private void initData() {
        messagePresenters = new ComplaintPresenters(this, this);
        idenPresenters = new IdenPresenters(this, this);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        dynamicView = findViewById(R.id.Complaint_List);
        ArmsUtils.configRecyclerView(dynamicView, new LinearLayoutManager(this));
        dynamicAdapter = new ComplaintAdapter();
        dynamicView.setAdapter(dynamicAdapter);
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        dynamicAdapter.setOnLoadMoreListener(this, dynamicView);
        dynamicAdapter.setOnItemClickListener(new ComplaintItemClickListener(this));
    }

    /**
     * Holds the activity explicitly and reads its fields through owner.
     */
    class ComplaintItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        final Me_Complaint owner;

        ComplaintItemClickListener(Me_Complaint act) {
            this.owner = act;
        }


        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter items are maps from the presenter. Every key below except propertyid is
            // read with toString(), so each must be present and non-null. A missing propertyid
            // becomes the text "null".
            HashMap<String, Object> map = (HashMap<String, Object>) owner.dynamicAdapter.getItem(position);
            Intent intent = new Intent(owner.context, Me_ComplaintDetail.class);
            intent.putExtra("id", map.get("id").toString());
            intent.putExtra("complaintno", map.get("complaintno").toString());
            intent.putExtra("propertyid", "" + map.get("propertyid"));
            intent.putExtra("propertyname", map.get("propertyname").toString());
            intent.putExtra("content", map.get("content").toString());
            intent.putExtra("state", "" + map.get("state").toString());
            intent.putExtra("views", map.get("views").toString());
            intent.putExtra("viewsdate", map.get("viewsdate").toString());
            intent.putExtra("systime", map.get("systime").toString());
            intent.putExtra("imageurl", map.get("imageurl").toString());

            // Marks the tapped item in place on the adapter's own map.
            map.put("isshow", 0);
            String idstr = USSPUtil.getString("complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone());

            ArrayList<String> ids_list = new ArrayList<String>();
            if (idstr.length() > 0) {
                // Stored lists end with a comma, and a negative limit keeps trailing empty
                // strings. So "7,9," splits to ["7","9",""], and the loop stops one element early
                // to skip the empty tail.
                String[] ids = idstr.split(",", -2);
                for (int i = 0; i < ids.length - 1; i++) {
                    ids_list.add(ids[i]);
                }
            }

            // All stored entries are gathered here. The loop below removes the last one equal to
            // the clicked id, so x stays -1 when the id was never stored.
            ArrayList<String> complaint_list = new ArrayList<String>();
            for (int j = 0; j < ids_list.size(); j++) {
                complaint_list.add((String) ids_list.get(j));
            }

            int x = -1;
            for (int i = 0; i < complaint_list.size(); i++) {
                if (map.get("id").toString().equals(complaint_list.get(i))) {
                    x = i;
                }
            }

            if (x >= 0) {
                complaint_list.remove(x);
            }

            // Example: stored "7,9," and tapped id 9 give the list [7,9]; x is 1, leaving [7],
            // which is written back as "7,".
            if (complaint_list.size() > 0) {
                StringBuffer ids_newstr = new StringBuffer();
                for (int k = 0; k < complaint_list.size(); k++) {
                    ids_newstr.append((String) complaint_list.get(k) + ",");

                }
                USSPUtil.putString("complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone(), ids_newstr.toString());

            } else {
                // Only when the tapped id was the last stored one does the broadcast go out.
                // Stored "7," with id 7 writes "" and sends "listviewshuaxin". An id that was
                // never stored sends nothing.
                USSPUtil.putString("complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone(), "");
                if (x >= 0) {
                    Intent intent1 = new Intent();
                    intent1.setAction("listviewshuaxin");
                    LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent1);
                }
            }
            owner.context.startActivity(intent);
        }
    }

    private void getData() {
        messagePresenters.getUsercomplaint(page);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is acted on at key-down, and returning true keeps the default back handling
        // from also finishing the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() != KeyEvent.ACTION_UP) {
            exitAct();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取开始时间
        beginTime = System.currentTimeMillis();
        // The list is reloaded on resume only while Complaint.isfronList is set; onDestroy clears
        // it.
        if (Complaint.isfronList) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. If that page fails, setViewHide lowers it again
        // so the next load-more asks for the same page.
        page++;
        getData();
    }


    /**
     * Each of these helpers checks state first, so calling one when no refresh or load-more is
     * running does nothing. setViewHide calls them on every reply regardless of what started the
     * request.
     */
    public void endRefresh() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
    }

    public void completeLoadMore() {
        if (dynamicAdapter != null && dynamicAdapter.isLoading())
            dynamicAdapter.loadMoreComplete();
    }

    public void failLoadMore() {
        if (dynamicAdapter != null && dynamicAdapter.isLoading())
            dynamicAdapter.loadMoreFail();
    }

    public void endLoadMore() {
        // Passing true to BaseQuickAdapter hides the end-of-list footer instead of showing it.
        if (dynamicAdapter != null && dynamicAdapter.isLoading())
            dynamicAdapter.loadMoreEnd(true);
    }

    class SuggestClickListener implements View.OnClickListener {
        final Me_Complaint owner;

        SuggestClickListener(Me_Complaint act) {
            this.owner = act;
        }

        @Override
        public void onClick(View v) {
            // The result does not come back here; it arrives later through the TViewUpdate
            // callbacks, such as code 4 in setViewHide.
            owner.idenPresenters.checkUserPower(2);
        }
    }


    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            // A failure on page 1 replaces the list with the error layout. A failure on a later
            // page keeps the rows already shown and marks only the load-more as failed.
            case RESULT_GET_COMPLAINT_ERROR:
                endRefresh();
                if (page == 1) {
                    showErrorLayout();
                } else {
                    page--;
                    showContentLayout();
                    failLoadMore();
                }
                break;
            case RESULT_GET_COMPLAINT_SETDATE:
                endRefresh();
                List<HashMap<String, Object>> datas = (List<HashMap<String, Object>>) msg.obj;
                // Non-empty data on page 1 replaces the list, and on a later page it is appended.
                // Empty data on page 1 shows the empty layout, while on a later page it ends
                // load-more.
                if (datas != null && datas.size() > 0) {
                    showContentLayout();
                    if (page == 1) {
                        dynamicAdapter.setNewData(datas);
                    } else {
                        dynamicAdapter.addData(datas);
                    }
                    completeLoadMore();
                } else {
                    if (page == 1) {
                        showEmptyLayout();
                        completeLoadMore();
                    } else {
                        endLoadMore();
                    }
                }
                break;
            case RESULT_GET_COMPLAINT_DATE_WAIT:
                endRefresh();
                if (page == 1) {
                    completeLoadMore();
                    showEmptyLayout();
                } else {
                    endLoadMore();
                }
                break;
            case RESULT_GET_IDEN_TOCHAK:
                // 投诉建议需要业主身份
                if (LoginInfoManager.INSTANCE.getOwner().getIsresipower() == 0) {
                    toAuthentication();
                } else {
                    Intent intent = new Intent(this, Complaint.class);
                    intent.putExtra("isfronList", true);
                    startActAnim(intent);
                }

                break;
        }

    }

    private void toAuthentication() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("请先认证为本小区的业主，您才可以使用此功能。")
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Confirming asks the presenter for certification info for the user's
                        // current community, then closes the dialog.
                        idenPresenters.getWaitCertinfo_an(LoginInfoManager.INSTANCE.getUser_communityid());
                        dialog.dismiss();
                    }
                }).create(R.style.DialogTheme2).show();
    }


    @Override
    public void showErrorLayout() {
        // mLoadingLayout comes from the base class and is looked up lazily here, so either error
        // or empty may be the first to need it.
        if (mLoadingLayout == null)
            mLoadingLayout = findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null)
            mLoadingLayout.setError(R.layout.listview_item_loadfail)
                    .setErrorImage(R.drawable.loadfail_new).
                    setErrorText("加载失败 请下拉刷新").showError();
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null)
            mLoadingLayout = findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) {
            // The empty layout is filled each time it is shown, and its button gets a fresh
            // SuggestClickListener.
            mLoadingLayout.setEmpty(R.layout.message_list_item_nodata).showEmpty();
            ((TextView) mLoadingLayout.findViewById(R.id.NoData_Txt_1)).setText("没有投诉记录");
            ((TextView) mLoadingLayout.findViewById(R.id.NoData_Txt_2)).setText("如果需对物业提出您的建议可点下方按钮");
            TextView btn = mLoadingLayout.findViewById(R.id.NoData_Txt_Togo);
            btn.setText("投 诉 建 议");
            btn.setOnClickListener(new SuggestClickListener(this));
        }
    }

    @Override
    public void setViewDataChange(Message msg) {
        // Both handled codes open the same house dialog; any other code is ignored.
        switch (msg.what) {
            case 2:
                JumpRightManager.INSTANCE.showHouseDialog(this);
                break;
            case RESULT_GET_IDEN_TOCHAK:
                JumpRightManager.INSTANCE.showHouseDialog(this);
                break;
            default:

        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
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


    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }


    @Override
    protected void onDestroy() {
        // Clearing the flag stops a later instance from reloading in onResume unless something
        // sets it again.
        Complaint.isfronList = false;
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 获取结束时间
        long endTime = System.currentTimeMillis();
        // 保存信息
        StatUtil.getInstance().SaveInfo(this, "tousu", this.beginTime,
                endTime, "");
    }
}

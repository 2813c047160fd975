/*
 * Shows the user's vehicle recovery applications in a pull-to-refresh list with paging. Requests
 * go through ParkRecoveryPresent, which reports back by calling setViewHide with a message code.
 * Each code sets the adapter's isHaveData and isSuccessData flags, hands the adapter the
 * presenter's collectCarList, and may move page on. Codes 0, 1 and 9 answer the plain list
 * request, 10, 11 and 19 a pull-down refresh, and 20, 21 and 29 a load-more; the last two groups
 * also close the loading dialog and end the list's refresh or load state. initView must run before
 * fetchData, refreshList or the list callbacks, since they use the presenter and views it creates.
 */
package com.us150804.youlife.parkingerror;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.RecoverListAdapter;
import com.us150804.youlife.base.BasePageFragment;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.presenters.ParkRecoveryPresent;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

/**
 * 车辆报错，申请代追回
 *
 */
public class RecoverListFragment extends BasePageFragment implements RefreshListView.IRefreshListener, TViewUpdate {

    private RefreshListView mListView;
    public RecoverListAdapter recoverListAdapter;
    private View view;
    private ParkRecoveryPresent recoverPresent;//车俩追回
    public TextView empty;
    /**
     * Next page to ask for: starts at 1, is set back by refresh answers and moves on after each
     * page of data arrives.
     */
    private int page = 1;
    /**
     * Set once a load-more reports no further data; while true, onLoadingMore asks for nothing.
     */
    private boolean isLoadEnd = false;
    private LinearLayout ll_error;
    /**
     * Loading dialog shown by onRefresh or onLoadingMore; null until one of them runs.
     */
    private DialogLoading mypDialog = null;

    public RecoverListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so initView runs only once per fragment instance
        // even if the view is requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_recover_list, null);
            initView();
        }
        return view;
    }

    public void initView() {

        recoverPresent = new ParkRecoveryPresent(this,getActivity());

        mListView = (RefreshListView) view.findViewById(R.id.mListView);
        recoverListAdapter = new RecoverListAdapter(getActivity());

        mListView.setInterface(this);

        empty = (TextView) view.findViewById(R.id.data_empty);
        ll_error = (LinearLayout) view.findViewById(R.id.ll_error);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void fetchData() {
        // The adapter is attached here rather than in initView, so the list has it only from the
        // first fetch.
        mListView.setAdapter(recoverListAdapter);
        recoverPresent.getUserApplyList(page);
    }


    @Override
    public void setViewContent(Message message) {

    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setViewHide(Message message) {
        switch (message.what) {

            case 0://加载数据
                recoverListAdapter.isHaveData = false;
                recoverListAdapter.isSuccessData = false;
                recoverListAdapter.data = recoverPresent.collectCarList;
                recoverListAdapter.notifyDataSetChanged();
                break;

            case 1://获得数据
                isLoadEnd = false;
                recoverListAdapter.isHaveData = true;
                recoverListAdapter.data = recoverPresent.collectCarList;
                recoverListAdapter.notifyDataSetChanged();
                // After page 1 arrives, page becomes 2 so the next load-more asks for the second
                // page.
                page++;
                break;

            case 9://暂无数据
                recoverListAdapter.isHaveData = false;
                recoverListAdapter.isSuccessData = true;
                recoverListAdapter.data = recoverPresent.collectCarList;
                recoverListAdapter.notifyDataSetChanged();
                //刷新adapter
                break;

            case 10://刷新没数据
                // With page still 1 nothing has loaded, so the adapter shows the no-data state;
                // otherwise the rows already shown remain.
                if (page == 1) {
                    recoverListAdapter.isHaveData = false;
                    recoverListAdapter.isSuccessData = false;
                } else {
                    recoverListAdapter.isHaveData = true;
                }
                dismissdialog();
                mListView.updateCompleted();
                break;

            case 11://刷新获得数据
                isLoadEnd = false;
                // A refresh always fetches page 1, so on success the next load-more must ask for
                // page 2, whatever page was before.
                page = 2;
                recoverListAdapter.isHaveData = true;
                recoverListAdapter.data = recoverPresent.collectCarList;
                recoverListAdapter.notifyDataSetChanged();
                dismissdialog();
                mListView.updateCompleted();
                break;

            case 19://刷新暂无数据
                page = 1;
                recoverListAdapter.isHaveData = false;
                recoverListAdapter.isSuccessData = true;
                recoverListAdapter.data = recoverPresent.collectCarList;
                recoverListAdapter.notifyDataSetChanged();
                dismissdialog();
                mListView.updateCompleted();
                break;

            case 20://加载获得数据
                // Unlike case 21, page is not moved on here.
                recoverListAdapter.isHaveData = true;
                recoverListAdapter.data = recoverPresent.collectCarList;
                recoverListAdapter.notifyDataSetChanged();
                dismissdialog();
                mListView.loadCompleted();
                break;

            case 21://加载更多数据
                // Example: with page 2 just loaded, page becomes 3 for the next scroll; case 29
                // would instead stop further requests.
                recoverListAdapter.isHaveData = true;
                recoverListAdapter.data = recoverPresent.collectCarList;
                recoverListAdapter.notifyDataSetChanged();
                page++;
                dismissdialog();
                mListView.loadCompleted();
                break;

            case 29://加载没有更多数据
                isLoadEnd = true;
                recoverListAdapter.isHaveData = true;
                recoverListAdapter.data = recoverPresent.collectCarList;
                recoverListAdapter.notifyDataSetChanged();
                dismissdialog();
                mListView.loadCompleted();
                //刷新adapter
                break;
        }
    }

    /**
     * A page not shown yet loads itself when it is first shown. The first page's answer moves page on to 2.
     */
    public void refreshList() {
        if (isDataInitiated) {
            page = 1;
            recoverPresent.getUserApplyList(page);
        }
    }

    @Override
    public void onDestroyView() {
        // The cached view is detached from its old parent after the base teardown so that
        // onCreateView can return it again without it still having a parent.
        super.onDestroyView();
        ((ViewGroup) view.getParent()).removeView(view);
    }


    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void setViewOverALL(Message message) {

    }

    @Override
    public void setViewDataChange(Message message) {

    }

    @Override
    public void onRefresh() {//刷新
        // Page 1 is requested directly; the page field is only reset when the answer arrives in
        // case 11 or 19.
        mypDialog = DialogLoading.show(getActivity(), "正在刷新...", true, null);
        recoverPresent.getUserApplyList_Refresh(1);
    }

    @Override
    public void onLoadingMore() {//加载更多

        // Without data or after the last page no request is made, but loadCompleted still ends the
        // list's loading state.
        if (recoverListAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(getActivity(), "", true, null);
            recoverPresent.getUserApplyList_Load(page);
        } else {
            mListView.loadCompleted();
        }

    }

    private void dismissdialog() {
        // Any exception from dismissing is ignored; mypDialog may still be null here when no
        // dialog was shown.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

}

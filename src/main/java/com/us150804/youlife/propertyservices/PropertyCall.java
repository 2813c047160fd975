/*
 * Shows a pull-to-refresh list of property-service phone contacts and opens the phone dialer for a
 * tapped entry. setUpContentView builds the title bar and the list, then getData shows a loading
 * dialog and asks MainPresenters for the data. The result is handled in setViewHide, whose message
 * code picks the content, empty or error layout. Each handled reply first closes the refresh
 * spinner and the dialog, and swipe-to-refresh reruns the same getData request.
 */
package com.us150804.youlife.propertyservices;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.PropertyCallAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.MainPresenters;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class PropertyCall  extends USBaseActivity implements TViewUpdate,SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView rvProperty;
    PropertyCallAdapter dynamicAdapter;
    private MainPresenters messagePresenters;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the dialog from the most recent getData call, the one dismissdialog closes.
     */
    private DialogLoading mypDialog=null;
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_call);
        initTitle();
        initView();

    }
    private void initTitle(){
        fm = getSupportFragmentManager();
        // The title bar is a fragment declared in the layout under R.id.top, and the cast assumes
        // it is a FgmtNavTitle_parking. Its left button closes the screen through exitAct, and its
        // right button does nothing.
        fgmtNavTitle=(FgmtNavTitle_parking)fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("联系物业","");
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
    private void initView(){

        rvProperty=(RecyclerView)findViewById(R.id.rvProperty);
        swipeRefresh=(SwipeRefreshLayout)findViewById(R.id.swipeRefresh);
        // The presenter is passed this activity for both arguments, and its results for this
        // screen are handled in setViewHide.
        messagePresenters = new MainPresenters(this, this);
        swipeRefresh.setOnRefreshListener(this);
         dynamicAdapter=new PropertyCallAdapter();
        ArmsUtils.configRecyclerView(rvProperty, new LinearLayoutManager(this));
        rvProperty.setAdapter(dynamicAdapter);
        getData();
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Timber.e("Aspect-onItemClickRecycler %s", "拦截 onItemClickRecycler");
                // The tag under R.id.tag_for_aspect holds an optional right code. A missing tag
                // becomes null, so TextUtils.isEmpty skips the right check entirely.
                String rightCode = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
                // 带权限标记的条目需先通过跳转权限校验
                if (!TextUtils.isEmpty(rightCode)
                        && JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), rightCode)) {
                    // When verifyJumpRight returns true for a tagged row, the click ends here and
                    // no dialer opens.
                    return;
                }
                // Each adapter item is cast to a HashMap and its "Telephone" value is read. A
                // missing key yields null, which string concatenation turns into "tel:null".
                String phoneNumber = ((HashMap<String, String>) dynamicAdapter.getItem(position)).get("Telephone");
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + phoneNumber));
                //启动
                startActivity(phoneIntent);
            }
        });
    }
    private void getData(){
         // A new "please wait" dialog is shown on every load, pull-to-refresh included, and
         // setViewHide closes it through dismissdialog.
         mypDialog = DialogLoading.show(this, "请稍后...", true, null);
        messagePresenters.getPropertyphone(2);
    }
    @Override
    public void onRefresh() {
        getData();
    }
    public void endRefresh() {
        // The spinner is only turned off when it is showing, so this call has no effect after the
        // first load, which was not started by a swipe.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }
    @Override
    public void setViewHide(Message msg) {
        // Codes 9, 0 and 1 each clear the spinner and the dialog before they switch the layout.
        // Any other what value leaves both of them showing.
        switch (msg.what) {
            case 9:
                endRefresh();
                dismissdialog();
                showEmptyLayout();
                break;
            case 0:
                endRefresh();
                dismissdialog();
                showErrorLayout();
                break;
            case 1:
                endRefresh();
                dismissdialog();
                // In a code-1 reply, a null or zero-size list is handled like code 9 and shows the
                // empty layout. setNewData replaces the whole list instead of appending to it, so
                // after a refresh only the latest rows are shown.
                List listdata = (List) msg.obj;
                if (listdata != null && listdata.size() > 0) {
                    showContentLayout();
                    if (dynamicAdapter != null) {
                        dynamicAdapter.setNewData(listdata);
                    }
                } else {
                    showEmptyLayout();
                }
                break;
        }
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
    public void viewGoNext(Message msg) {
    }

    @Override
    public void viewToBack(Message msg) {
    }

    @Override
    public void setViewDataChange(Message msg) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void showErrorLayout() {
        // mLoadingLayout comes from the base class and is looked up by id only when first needed.
        // If the layout has no view with that id, both show methods do nothing.
        if(mLoadingLayout == null){
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if(mLoadingLayout != null){
            mLoadingLayout.setError(R.layout.listview_item_loadfail).showError();
        }
    }
    @Override
    public void showEmptyLayout() {
        if(mLoadingLayout == null){
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if(mLoadingLayout != null){
            // After the empty layout is swapped in, its first text is set to a message saying the
            // community has no linked property service, and the two other views are hidden.
            mLoadingLayout.setEmpty(R.layout.message_list_item_nodata).showEmpty();
            ((TextView)mLoadingLayout.findViewById(R.id.NoData_Txt_1)).setText("本社区没有相关联的物业");
            ((TextView) mLoadingLayout.findViewById(R.id.NoData_Txt_2)).setVisibility(View.GONE);
            ((TextView) mLoadingLayout.findViewById(R.id.NoData_Txt_Togo)).setVisibility(View.GONE);
        }

    }
    private void dismissdialog(){
        // Any exception from closing the dialog is swallowed, so setViewHide still goes on to
        // update the layout.
        try {
            DialogLoading.dismissDialog(mypDialog);
        }catch (Exception exception){

        }
    }
    @Override
    protected void onDestroy() {
        // setViewHide checks dynamicAdapter for null, so a reply that arrives after this point
        // skips the list update.
        super.onDestroy();
        if (dynamicAdapter != null) {
            dynamicAdapter = null;
        }
        if (messagePresenters != null) {
            messagePresenters = null;
        }
    }

}

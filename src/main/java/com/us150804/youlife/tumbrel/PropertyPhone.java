/*
 * Shows the property office's phone list for a community whose id comes from the launching
 * intent's "tumbrel_communitynameid" extra. The TumbrelPresent created in initData fetches the
 * list and reports back through setViewHide with a message code. Each code sets the adapter's
 * isHaveData and isSuccessData flags, points the adapter at the presenter's propertyList_tumbrel
 * and redraws the list. A pull-to-refresh shows a loading dialog and asks the presenter to reload;
 * the refresh cases close that dialog and tell the list the refresh is over. Row taps are handled
 * by PropertyPhoneItemClickListener, which reads this activity's adapter directly.
 */
package com.us150804.youlife.tumbrel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.PropertyTumber_Adapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.presenters.TumbrelPresent;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

/**
 *主要功能：物业电话
 */
public class PropertyPhone extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener {

        private FgmtNavTitle_parking fgmtNavTitle;
        /**
         * Package-visible so PropertyPhoneItemClickListener can read the adapter's isHaveData flag
         * and data list.
         */
        PropertyTumber_Adapter tumber_adapter;
        private RefreshListView Propertycall_LV;
        private TumbrelPresent tumbrelPresent;
        private FragmentManager fm;
        private DialogLoading mypDialog = null;//等待进度条初始化
        /**
         * Page counter: starts at 1, goes up by one on code 1, is set to 2 after a refresh with
         * data and back to 1 after an empty refresh.
         */
        private int page = 1;
        private String tumbrel_communitynameid = "";//社区id
        private Intent intent = null;


        @Override
        protected void setUpContentView(Bundle savedInstanceState) {
            setContentView(R.layout.activity_property_phone);
            // initData creates tumbrelPresent, so it has to run before the fetch at the end of
            // this method, or that call would hit a null presenter.
            initData();
            intent = getIntent();
            try {
                // getStringExtra returns null when the extra is absent instead of throwing, so the
                // id can end up null rather than the empty default.
                tumbrel_communitynameid = intent.getStringExtra("tumbrel_communitynameid");//认证小区
            } catch (Exception e) {
                e.printStackTrace();
                tumbrel_communitynameid = "";
            }
            LogUtils.i("社区id",tumbrel_communitynameid);
            // Only starts the request; the result comes back later through setViewHide.
            tumbrelPresent.getPropertyPhone(tumbrel_communitynameid);//调取数据,参数是小区id
        }

        private void initData() {
            fm = getSupportFragmentManager();
            // The title bar is a fragment declared in the layout under R.id.top, and the cast
            // requires it to be a FgmtNavTitle_parking.
            fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
            fgmtNavTitle.setTitle("联系物业", "");
            fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {

                @Override
                public void onRightBtnEvent(View v) {

                }

                @Override
                public void onLeftBtnEvent(View v) {
                    exitAct();

                }
            });
            // The activity itself is passed as both constructor arguments.
            tumbrelPresent = new TumbrelPresent(this,this);
            Propertycall_LV = (RefreshListView) findViewById(R.id.Propertycall_LV);
            // Registers this activity so pulls on the list call onRefresh and onLoadingMore.
            Propertycall_LV.setInterface(this);
            tumber_adapter = new PropertyTumber_Adapter(this);
            Propertycall_LV.setAdapter(tumber_adapter);//设置显示的数据
            Propertycall_LV.setOnItemClickListener( new PropertyPhoneItemClickListener(this));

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
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        // Codes 0 and 9 are both empty results and differ only in isSuccessData; 1 and 11 carry
        // data; 10, 11 and 19 also end a refresh.
        switch (msg.what) {
            case 0:  //空数据
                tumber_adapter.isHaveData = false;
                tumber_adapter.isSuccessData = false;
                // This assigns a reference, so the adapter shows the presenter's own list object,
                // not a copy.
                tumber_adapter.data = tumbrelPresent.propertyList_tumbrel;
                tumber_adapter.notifyDataSetChanged();//刷新页面
                break;
            case 1:
                tumber_adapter.isHaveData = true;
                tumber_adapter.data = tumbrelPresent.propertyList_tumbrel;
                tumber_adapter.notifyDataSetChanged();//刷新页面
                // The page moves on only when data arrived, for example from 1 to 2 after the
                // first load.
                this.page++;
                break;
            case 9:  //成功，但空数据
                tumber_adapter.isHaveData = false;
                tumber_adapter.isSuccessData = true;
                tumber_adapter.data = tumbrelPresent.propertyList_tumbrel;
                tumber_adapter.notifyDataSetChanged();//刷新页面
                break;
            case 10:
                // page still at 1 means no page with data has arrived yet, so both flags are
                // cleared; otherwise the rows already shown stay marked as data.
                if (page==1){
                    tumber_adapter.isHaveData = false;
                    tumber_adapter.isSuccessData = false;
                }else {
                    tumber_adapter.isHaveData = true;
                }

                dismissdialog();
                Propertycall_LV.updateCompleted();//刷新完毕，更新UI
                break;
            case 11://刷新
                tumber_adapter.isHaveData = true;
                tumber_adapter.data = tumbrelPresent.propertyList_tumbrel;
                tumber_adapter.notifyDataSetChanged();//刷新页面
                // After a refresh the first page is loaded again, so the next page to ask for is
                // 2.
                page = 2;//刷新完毕后，回到页面2
                dismissdialog();
                Propertycall_LV.updateCompleted();//刷新完毕，更新UI
                break;
            case 19://刷新成功但空数据，页码复位
                tumber_adapter.isHaveData = false;
                tumber_adapter.isSuccessData = true;
                tumber_adapter.data = tumbrelPresent.propertyList_tumbrel;
                tumber_adapter.notifyDataSetChanged();//刷新页面
                // An empty refresh leaves nothing loaded, so the counter goes back to its start.
                page = 1;
                dismissdialog();
                Propertycall_LV.updateCompleted();//刷新完毕，更新UI
                break;
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

        @Override
        public void setToastShow(String str) {
            ToastUtils.showShort(str);
        }

        /*隐藏加载框,防止窗口泄漏错误*/
        private void dismissdialog() {
            try {
                // Exceptions are swallowed so that closing a dialog that is null before the first
                // refresh, or whose window is gone, does not stop the activity.
                DialogLoading.dismissDialog(mypDialog);
            } catch (Exception e) {
            }
        }

        //刷新
        @Override
        public void onRefresh() {
            // The dialog opened here is closed by setViewHide's codes 10, 11 and 19.
            mypDialog = DialogLoading.show(this, "正在刷新...", true, null);
            tumbrelPresent.getPropertyphone_refresh(tumbrel_communitynameid);
        }

        //加载更多
        @Override
        public void onLoadingMore() {
            // Load-more makes no request and only ends the list's loading state at once.
            Propertycall_LV.loadCompleted();
        }


}

/*
 * Shows a searchable, pull-to-refresh list of users under the title "黑名单", with the list data
 * owned by BlanklistPresenters. init builds the presenter, hands its data list to BlanklistAdapter
 * and requests the first load. The presenter reports back through the TViewUpdate callbacks, where
 * setViewHide and setViewDataChange re-point the adapter at the presenter's data, set the
 * adapter's isHaveData and isSuccessData flags, and end the list's refresh or load-more state.
 * Searching runs from the keyboard action, and clearing the search box reloads the list with no
 * keyword. A remark-change broadcast rewrites one row's nickname in place.
 */
package com.us150804.youlife.neighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.BlanklistAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.BlanklistPresenters;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListViewForTopic;
import com.us150804.youlife.views.TViewUpdate;

import java.util.Map;

public class BlacklistActivity extends USBaseActivity implements View.OnClickListener, TViewUpdate, RefreshListViewForTopic.IRefreshListener {

    /**
     * Loading dialog shown by onRefresh and by BlacklistItemClickListener, which is why it is
     * package-visible; the callbacks close it through dismissdialog.
     */
    DialogLoading mypDialog = null;
    private RefreshListViewForTopic dynamicView;
    private BlanklistAdapter dynamicAdapter;
    private FgmtNavTitle fgmtNavTitle;
    private FragmentManager fm;
    private DBManager_Chat dBManager_Chat;
    /**
     * Package-visible so BlacklistItemClickListener can read its data list and current keyword
     * (name) and trigger reloads.
     */
    BlanklistPresenters dynamicPresenters;
    private ClearEditText Edtsearch;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Reloads only when the box is empty and SettingManager's isClear flag is set. The
            // flag is reset before the reload, so one set flag gives one reload rather than one
            // per later text change.
            if (Edtsearch.getText().toString().equals("") && SettingManager.INSTANCE.getIsClear()) {
                SettingManager.INSTANCE.setIsClear(false);
                dynamicPresenters.init(0, "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void setViewContent(Message msg) {

    }


    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // initView must run before init, because init gives dynamicView its adapter and starts the
        // first load, whose callbacks use the views.
        setContentView(R.layout.activity_blacklist);
        initView();
        init();
    }


    private void initView() {
        dBManager_Chat = DBManager_Chat.getInstance();

        dynamicView = (RefreshListViewForTopic) findViewById(R.id.quanzi_list);
        dynamicView.setInterface(this);
        Edtsearch = (ClearEditText) findViewById(R.id.Edtsearch);
        Edtsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers both the soft keyboard's search action and a hardware Enter key; event
                // can be null for keyboard actions, so it is null-checked before reading the key
                // code. An empty box only shows a prompt toast and does not search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //搜索

                    if (Edtsearch.getText().toString().equals("")) {
                        ToastUtils.showShort("请输入搜索内容");
                    } else {
                        // Same call as the initial load, but with the typed text as the keyword
                        // instead of an empty string; the keyboard is then hidden.
                        dynamicPresenters.init(0, Edtsearch.getText().toString());
                        USCommUtil.hideSoftInputView(BlacklistActivity.this);
                    }
                }

                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        Edtsearch.addTextChangedListener(textWatcher);
        // Row taps are handled in BlacklistItemClickListener, which reads this activity's
        // presenter and dialog fields.
        dynamicView.setOnItemClickListener(new BlacklistItemClickListener(this));
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("黑名单");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onLeftBtnEvent(View v) {

                BlacklistActivity.this.exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });
    }


    void init() {
        // Clears any isClear value left from earlier use, so the first text change cannot trigger
        // an unwanted reload.
        SettingManager.INSTANCE.setIsClear(false);
        dynamicPresenters = new BlanklistPresenters(BlacklistActivity.this, this);
        dynamicAdapter = new BlanklistAdapter(BlacklistActivity.this, dynamicPresenters);
        // Adapter and presenter share one list reference; both view callbacks assign it again
        // before updating, so a list the presenter replaces still reaches the adapter.
        dynamicAdapter.data = dynamicPresenters.data;
        dynamicView.setAdapter(dynamicAdapter);
        dynamicPresenters.init(0, "");

        // Subscribes to remark changes, which are handled in onBaseReceive.
        registerReceiver(new String[]{"com.us150804.youlife.neighbor.SetRemarksActivity.change_remarks"});
    }

    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        if (intent.getAction().equals("com.us150804.youlife.neighbor.SetRemarksActivity.change_remarks")) {
            String id = intent.getStringExtra("id");
            // Skips the scan when the adapter reports no data. Otherwise it finds the first row
            // whose "id" string equals the broadcast id, overwrites its "nickname" with the new
            // remark, redraws and stops.
            if (dynamicAdapter.isHaveData) {
                String remarkname = intent.getStringExtra("remarkname");
                for (int i = 0; i < dynamicAdapter.data.size(); i++) {
                    Map map = dynamicAdapter.data.get(i);
                    if (id.equals(map.get("id").toString())) {
                        map.put("nickname", remarkname);
                        dynamicAdapter.data.set(i, map);
                        dynamicAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        if (dynamicPresenters != null) {
            // Pull-to-refresh shows the dialog and calls init(1, ...) with the presenter's current
            // keyword, so an active search is kept. The dialog is closed by whichever callback
            // case calls dismissdialog.
            mypDialog = DialogLoading.show(BlacklistActivity.this, "正在刷新...", true, null);
            dynamicPresenters.init(1, dynamicPresenters.name);
        }
    }

    @Override
    public void onLoadingMore() {
        if (dynamicPresenters != null) {
            // With no data there is nothing more to fetch, so the load-more state is ended at once
            // instead of calling the presenter.
            if (dynamicAdapter.isHaveData) {
                dynamicPresenters.LoadMore();
            } else {
                dynamicView.loadCompleted();
            }
        }
    }


    @Override
    public void setViewShow(Message msg) {
    }

    @Override
    public void setViewHide(Message msg) {
        // Every case clears isHaveData. Even cases set isSuccessData false and odd cases set it
        // true. Cases 0–5 redraw the list. Cases 2, 3, 8 and 9 end refresh, while 4, 5, 10 and 11
        // end load-more. Only cases 10 and 11 leave the dialog open.
        dynamicAdapter.data = dynamicPresenters.data;
        switch (msg.what) {
            case 0:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = false;
                dynamicAdapter.notifyDataSetChanged();
                dismissdialog();
                break;
            case 1:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = true;
                dynamicAdapter.notifyDataSetChanged();
                dismissdialog();
                break;
            case 2:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = false;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 3:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 4:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = false;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.loadCompleted();
                dismissdialog();
                break;
            case 5:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.loadCompleted();
                dismissdialog();
                break;
            case 6:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = false;
                dismissdialog();
                break;
            case 7:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = true;
                dismissdialog();
                break;
            case 8:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = false;
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 9:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = true;
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 10:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = false;
                dynamicView.loadCompleted();
                break;
            case 11:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = true;
                dynamicView.loadCompleted();
                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {
        // Cases 0–5 set isHaveData. Cases 0–2 redraw, 1 and 4 end refresh and close the dialog, 2
        // and 5 end load-more, and 3 only sets the flag.
        dynamicAdapter.data = dynamicPresenters.data;
        switch (msg.what) {
            case 0:
                dynamicAdapter.isHaveData = true;
                dynamicAdapter.notifyDataSetChanged();
                break;
            case 1:
                dynamicAdapter.isHaveData = true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 2:
                dynamicAdapter.isHaveData = true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.loadCompleted();
                break;
            case 3:
                dynamicAdapter.isHaveData = true;
                break;
            case 4:
                dynamicAdapter.isHaveData = true;
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 5:
                dynamicAdapter.isHaveData = true;
                dynamicView.loadCompleted();
                break;
            case 6:
                // msg.obj carries a user id. If the local chat database has that member
                // (checkMemeber with 1 returns above 0), its black flag is set to 0. A local
                // broadcast asks FMessageActivity to refresh, but only while it is in the
                // foreground.
                final String remId = (String) msg.obj;
                if (dBManager_Chat.checkMemeber(LoginInfoManager.INSTANCE.getUser_id(), remId, 1) > 0) {
                    dBManager_Chat.updateIsBlack(LoginInfoManager.INSTANCE.getUser_id(), remId, 0);
                    if (FMessageActivity.isForeground) {//刷新消息
                        Intent intent = new Intent();
                        intent.setAction("com.us150804.youlife.刷新消息列表");
                        localBroadcastManager.sendBroadcast(intent);
                    }
                }
                break;
        }
    }


    @Override
    public void setToastShow(String tip) {
        ToastUtils.showShort(tip);

    }

    private void dismissdialog() {
        // Failures are swallowed because this runs on the initial load and on searches too, where
        // no dialog has been shown and mypDialog may still be null.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout is set in setUpContentView, so this base-class hook only returns 0.
        return 0;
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

}

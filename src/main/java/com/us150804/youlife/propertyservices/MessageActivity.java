/*
 * Shows community notices in a RefreshListView, paged through MessagePresenters. The adapter's
 * data points at the presenter's messagelist. Each setViewHide code assigns that list again and
 * sets the isHaveData and isSuccessData flags the adapter reads. Codes 0, 1 and 9 answer the first
 * load, 10, 11 and 19 answer a pull-down refresh, and 20, 21 and 29 answer a load-more. viewToBack
 * code 111 marks a tapped notice as read and opens its web page. On destroy, the activity
 * broadcasts messagenoread locally.
 */
package com.us150804.youlife.propertyservices;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MessageAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.presenters.MessagePresenters;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.HashMap;

public class MessageActivity extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener {

    private Context context;
    private RefreshListView dynamicView;
    private MessageAdapter dynamicAdapter;
    /**
     * Shown by onRefresh and onLoadingMore, and dismissed by the refresh and load-more result
     * codes.
     */
    private DialogLoading mypDialog = null;
    /**
     * The page the next load-more will request. It starts at 1, moves to 2 after a successful
     * first load or refresh, and is reset to 1 by an empty refresh.
     */
    private int page = 1;
    /**
     * Set by code 29 when the last page has arrived and cleared by a successful refresh (code 11);
     * while true, onLoadingMore asks for nothing.
     */
    private boolean isLoadEnd = false;
    private boolean entryFrom = false;
    private MessagePresenters messagePresenters;
    public NotificationManager mNotificationManager;
    private FgmtNavTitle fgmtNavTitle;

    private FragmentManager fm;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_message);
        fm = getSupportFragmentManager();
        context = MessageActivity.this;
        mNotificationManager = USCommUtil.initService(getApplication());
        // Removes the notification posted with id 100 when this screen opens.
        mNotificationManager.cancel(100);
        entryFrom = getIntent().getBooleanExtra("entry", false);

        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("社区公告");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });

        dynamicView = (RefreshListView) findViewById(R.id.Message_List);
        dynamicView.setInterface(this);
        messagePresenters = new MessagePresenters(this, this);
        dynamicAdapter = new MessageAdapter(context, messagePresenters);
        // The adapter reads the presenter's list directly. Each callback assigns it again so the
        // adapter keeps following the presenter's current list object.
        dynamicAdapter.data = messagePresenters.messagelist;
        dynamicView.setAdapter(dynamicAdapter);
        // The first load asks for page 1, and its result arrives as code 0, 1 or 9.
        messagePresenters.getPropertynotice(page);
    }

    @Override
    public void onRefresh() {
        mypDialog = DialogLoading.show(MessageActivity.this, "正在刷新...", true, null);
        // A refresh always asks for page 1, whatever page holds. Code 11 then sets page to 2.
        messagePresenters.refresh(1);
    }

    private long beginTime;

    @Override
    protected void onResume() {
        super.onResume();
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long now = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this, "shequgonggao", beginTime, now, "");
    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            case 0:
                // Code 0 clears both flags, so the adapter shows its failed-load state.
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = false;
                dynamicAdapter.data = messagePresenters.messagelist;
                dynamicAdapter.notifyDataSetChanged();
                break;
            case 1:
                dynamicAdapter.isHaveData = true;
                dynamicAdapter.data = messagePresenters.messagelist;
                dynamicAdapter.notifyDataSetChanged();
                // After the first page loads, page goes from 1 to 2, so the first load-more asks
                // for page 2.
                page++;
                break;
            case 9:
                // Code 9 means the request succeeded but returned no notices.
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = true;
                dynamicAdapter.data = messagePresenters.messagelist;
                dynamicAdapter.notifyDataSetChanged();
                break;
            case 10:
                // A failed refresh with page still at 1 means nothing has loaded, so the no-data
                // flags are set. Otherwise the rows already shown are kept.
                if (page == 1) {
                    dynamicAdapter.isHaveData = false;
                    dynamicAdapter.isSuccessData = false;
                } else {
                    dynamicAdapter.isHaveData = true;
                }
                dismissdialog();
                dynamicView.updateCompleted();
                break;
            case 11:
                dynamicAdapter.isHaveData = true;
                dynamicAdapter.data = messagePresenters.messagelist;
                dynamicAdapter.notifyDataSetChanged();
                // The refresh loaded page 1, so the next load-more asks for page 2. Load-more is
                // also enabled again even if it had reached the end.
                page = 2;
                isLoadEnd = false;
                dismissdialog();
                dynamicView.updateCompleted();
                break;
            case 19:
                dynamicAdapter.isHaveData = false;
                dynamicAdapter.isSuccessData = true;
                dynamicAdapter.data = messagePresenters.messagelist;
                dynamicAdapter.notifyDataSetChanged();
                // An empty refresh puts page back to 1 and keeps the empty state.
                page = 1;
                dismissdialog();
                dynamicView.updateCompleted();
                break;
            case 20:
                dynamicAdapter.isHaveData = true;
                dynamicAdapter.data = messagePresenters.messagelist;
                dynamicAdapter.notifyDataSetChanged();
                dismissdialog();
                dynamicView.loadCompleted();
                break;
            // Only code 21 advances page. Code 20 leaves it, so the same page is requested again
            // next time; after code 29 no page is requested until a refresh.
            case 21:
                dynamicAdapter.isHaveData = true;
                dynamicAdapter.data = messagePresenters.messagelist;
                dynamicAdapter.notifyDataSetChanged();
                page++;
                dismissdialog();
                dynamicView.loadCompleted();
                break;
            case 29:
                dynamicAdapter.isHaveData = true;
                // From here on, onLoadingMore only closes the footer until a refresh succeeds.
                isLoadEnd = true;
                dynamicAdapter.data = messagePresenters.messagelist;
                dynamicAdapter.notifyDataSetChanged();
                dismissdialog();
                dynamicView.loadCompleted();
                break;
        }
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {
        // int_read is the adapter's index of the tapped notice. That row is marked read, the list
        // is redrawn, and the notice's gotourl is opened with its title and type 1.
        if (msg.what == 111) {
            HashMap map = dynamicAdapter.data.get(dynamicAdapter.int_read);
            map.put("isread", 1);
            dynamicAdapter.data.set(dynamicAdapter.int_read, map);
            dynamicAdapter.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            WebManager.INSTANCE.toWebViewOld1((USBaseActivity)context,map.get("gotourl").toString(),map.get("title").toString(),bundle);
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    /**
     * Action of the local broadcast sent in onDestroy.
     */
    public final static String messagenoread = "messagenoread";

    @Override
    public void onLoadingMore() {
        // A page is requested only when data is already shown and the end has not been reached.
        // Otherwise the footer is closed at once so it does not stay in the loading state.
        if (dynamicAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(MessageActivity.this, "正在...", true, null);
            messagePresenters.LoadMore(page);
        } else {
            dynamicView.loadCompleted();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) closes the screen through exitAct and is
        // consumed; other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exitAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Any exception from the broadcast is swallowed, so super.onDestroy always runs.
        try {
            Intent next = new Intent();
            next.setAction(messagenoread);
            localBroadcastManager.sendBroadcast(next);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    private void dismissdialog() {
        try {
            // Called by every refresh and load-more result code, even when no dialog was shown, so
            // exceptions from dismissing are ignored.
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}

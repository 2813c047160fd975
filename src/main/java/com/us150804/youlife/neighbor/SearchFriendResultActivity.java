/*
 * Shows the results of SearchFriendResultPresenters in a pull-to-refresh list and lets the user
 * run new searches. A query comes from the search box, through the keyboard's search or Enter
 * action or through the search_txt button, and goes to Search. The presenter then calls back
 * setViewHide or setViewDataChange with a Message code. Those callbacks point the adapter at the
 * presenter's data, set its flags, end the list's refresh or load-more state and close the loading
 * dialog. Pull-to-refresh reruns the stored query, and a remark-change broadcast rewrites the
 * matching row's nickname in place.
 */
package com.us150804.youlife.neighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.SearchFriendResultAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.presenters.SearchFriendResultPresenters;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.RefreshListViewForTopic;
import com.us150804.youlife.views.TViewUpdate;

import java.util.Map;

public class SearchFriendResultActivity extends USBaseActivity implements View.OnClickListener, TViewUpdate, RefreshListViewForTopic.IRefreshListener {

    /**
     * Package-private so the listener classes in this package can start searches and read the
     * result list.
     */
    SearchFriendResultPresenters dynamicPresenters;
    private SearchFriendResultAdapter dynamicAdapter;
    private RefreshListViewForTopic dynamicView;
    private TextView title_btn_left;
    ClearEditText Edtsearch;
    private TextView search_txt;
    /**
     * Last submitted query, trimmed and non-empty once set; reused by pull-to-refresh and by the
     * item-click re-search.
     */
    String name = "";
    /**
     * Loading dialog shown before a refresh search and closed by whichever view callback ends it;
     * stays null until the first refresh.
     */
    DialogLoading mypDialog = null;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_friend_result);
        // Must run before init, because init attaches the adapter to dynamicView, which is looked
        // up here.
        initView();
        init();
    }

    private void initView() {
        dynamicView = findViewById(R.id.quanzi_list);
        dynamicView.setInterface(this);
        title_btn_left = (TextView) findViewById(R.id.title_btn_left);

        title_btn_left.setOnClickListener(new SearchFriendResultBackClickListener(this));
        dynamicView.setOnItemClickListener(new SearchFriendResultItemClickListener(this));

        Edtsearch=findViewById(R.id.Edtsearch);
        // name is still empty at this point, so the box starts blank.
        Edtsearch.setText(name);
        Edtsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Fires on the IME search action or on the Enter key's release only, so one key
                // press gives one search. The null check covers soft-keyboard actions that arrive
                // without a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER&& event.getAction() == KeyEvent.ACTION_UP)) {
                    if(Edtsearch.getText().toString().trim().equals("")){
                        ToastUtils.showShort("搜索内容不能为空");
                    }else{
                        name=Edtsearch.getText().toString().trim();
                        dynamicPresenters.Search(name,0);
                        USCommUtil.hideSoftInputView(SearchFriendResultActivity.this);
                    }

                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        search_txt=findViewById(R.id.search_txt);
        search_txt.setOnClickListener(new SearchFriendResultSearchClickListener(this));
    }

    void init() {
        dynamicPresenters = new SearchFriendResultPresenters(this, this);
        dynamicAdapter = new SearchFriendResultAdapter(this,
                dynamicPresenters);
        // The adapter shares the presenter's list, so rows filled in by the presenter appear after
        // notifyDataSetChanged without copying.
        dynamicAdapter.data = dynamicPresenters.data;
        dynamicView.setAdapter(dynamicAdapter);// 填入数据

        String[] action = { "com.us150804.youlife.neighbor.SetRemarksActivity.change_remarks" };
        // Same action string that onBaseReceive matches below.
        registerReceiver(action);
    }

    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        if (intent.getAction().equals("com.us150804.youlife.neighbor.SetRemarksActivity.change_remarks")) {
            String id = intent.getStringExtra("id");
            // Rows are only patched while the adapter is marked as having data; otherwise the
            // broadcast is ignored.
            if(dynamicAdapter.data != null && dynamicAdapter.isHaveData){
                String remarkname = intent.getStringExtra("remarkname");
                for (int i = 0; i < dynamicAdapter.data.size(); i++) {
                    Map<String, Object> map = dynamicAdapter.data.get(i);
                    // Ids are compared as strings, and the loop stops at the first match, so only
                    // one row is renamed.
                    if(id.equals(map.get("id").toString())){
                        map.put("nickname",remarkname);
                        dynamicAdapter.data.set(i,map);
                        dynamicAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        if (dynamicPresenters != null) {
            // The dialog is opened before the call so that the presenter's callback can close it
            // through dismissdialog.
            mypDialog= DialogLoading.show(SearchFriendResultActivity.this,"正在刷新...",true,null);
            dynamicPresenters.Search(name, 1);
        }
    }

    @Override
    public void onLoadingMore() {
        if (dynamicPresenters != null) {
            // With no data there is nothing to page, so the footer is simply closed instead of
            // asking the presenter for more.
            if (dynamicAdapter.isHaveData) {
                dynamicPresenters.LoadMore();
            } else {
                dynamicView.loadCompleted();
            }
        }
    }

    @Override
    public void setViewShow(Message message) {
    }

    @Override
    public void setViewHide(Message message) {
        // Every failure code clears isHaveData. Even codes set isSuccessData false and odd codes
        // set it true. Pairs differ in what they finish: 0/1 only redraw, 2/3 also end a refresh,
        // 4/5 end a load-more, 6–9 skip the redraw, and 10/11 end a load-more without closing the
        // dialog. For example, what=3 gives isHaveData false, isSuccessData true, a redraw,
        // updateCompleted and dismissal.
        dynamicAdapter.data = dynamicPresenters.data;
        switch (message.what) {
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
            default:
                break;
        }
    }

    @Override
    public void setToastShow(String Str) {
        ToastUtils.showShort(Str);
    }

    @Override
    public void setViewDataChange(Message message) {
        // Every success code sets isHaveData true. Codes 0 to 2 redraw the list, codes 1 and 4 end
        // a refresh and close the dialog, and codes 2 and 5 end a load-more. For example, what=4
        // marks data present, ends the refresh and closes the dialog without a redraw, and what=3
        // only sets the flag.
        dynamicAdapter.data = dynamicPresenters.data;
        switch (message.what) {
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
            default:
                break;
        }
    }

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void setViewContent(Message message) {

    }

    @Override
    public void onClick(View v) {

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

    /**
     * Any exception from dismissing is swallowed, so a callback that runs without a preceding
     * refresh dialog does not stop the rest of its case.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        }
        catch (Exception ex) {

        }
    }


}

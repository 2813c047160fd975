/*
 * Shows a searchable, paged list of the users a given user follows, taking that user id and
 * display name from the launching intent. MyFollowerPresenters loads the rows; this activity hands
 * it the search keyword, a mode number and the user id, then receives results through the
 * TViewUpdate callbacks as Message codes. Each callback re-points the adapter at the presenter's
 * data list, sets the adapter's flags and ends the refresh or load-more indicator and the loading
 * dialog. When the list belongs to the logged-in user, successful loads post an EventBus event and
 * closing the screen sends a local broadcast.
 */
package com.us150804.youlife.neighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyFollowerAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.MyFollowerPresenters;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListViewForTopic;
import com.us150804.youlife.views.TViewUpdate;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class MyFollowerActivity extends USBaseActivity implements View.OnClickListener, TViewUpdate, RefreshListViewForTopic.IRefreshListener {
    private RefreshListViewForTopic dynamicView;
    private FgmtNavTitle fgmtNavTitle;
    private FragmentManager fm;
    private MyFollowerAdapter dynamicAdapter;
    /**
     * Package-private, like userid and mypDialog, because MyFollowerItemClickListener reads and
     * writes these fields directly.
     */
    MyFollowerPresenters dynamicPresenters;
    String userid;
    private String username;
    DialogLoading mypDialog=null;
    private ClearEditText Edtsearch;
    @Override
    public Context getContext() {
        return null;
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // initView must run before init, because init sets the title fragment and the list adapter
        // that initView looks up.
        setContentView(R.layout.activity_my_follower);
        initView();
        init();
    }
    private void initView() {
        dynamicView = findViewById(R.id.quanzi_list);
        dynamicView.setInterface(this);
        Edtsearch=findViewById(R.id.Edtsearch);
        Edtsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId,
                                          KeyEvent event) {
                // A search starts on the keyboard's search action or an Enter key event; empty
                // text only shows a toast. Returning false lets the editor go on with its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if(Edtsearch.getText().toString().equals("")){
                        ToastUtils.showShort("请输入搜索内容");
                    }else {
                        // Mode 0 with the typed keyword replaces the list with the filtered
                        // result.
                        dynamicPresenters.init(0,Edtsearch.getText().toString(),userid);
                        USCommUtil.hideSoftInputView(MyFollowerActivity.this);
                    }
                }
                return false;
            }
        });
        Edtsearch.addTextChangedListener(textWatcher);
        // Row clicks are handed to a separate listener that reads this activity's presenter, user
        // id and dialog fields.
        dynamicView.setOnItemClickListener(new MyFollowerItemClickListener(this));
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("我的关注");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onRightTxVEvent(View view) {
            }

            @Override
            public void onRightBtnEvent(View view) {
            }

            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }
        });
    }
    void init(){
        // Clears the shared flag that the text watcher checks, so an empty box does not trigger a
        // reload before the user has searched.
        SettingManager.INSTANCE.setIsClear(false);
        try{
            // A missing extra becomes "", so userid is never null after init; the equals calls in
            // the callbacks and onDestroy depend on that.
            userid=getIntent().getStringExtra("userid");
            if(userid==null)userid="";
        }catch (Exception e){
            userid="";
            e.printStackTrace();
        }
        try{
            // Same handling for the display name, which is used only in the title.
            username=getIntent().getStringExtra("username")==null?"":getIntent().getStringExtra("username");
            if(username==null)username="";
        }catch (Exception e){
            username="";
            e.printStackTrace();
        }
        if(userid!=null){
            // An empty id, or the logged-in user's own id, counts as the user's own list; any
            // other id puts the given name in front of the title suffix.
            if(userid.equals(LoginInfoManager.INSTANCE.getUser_id())||userid.equals("")){
                fgmtNavTitle.setTitle("我的关注");
            }else {
                fgmtNavTitle.setTitle(username+"的关注");
            }
        }
        dynamicPresenters = new MyFollowerPresenters(this,this);
        dynamicAdapter = new MyFollowerAdapter(this, dynamicPresenters,userid);
        // The adapter shares the presenter's list object. Each callback copies the reference again
        // so the adapter follows the list the presenter currently holds.
        dynamicAdapter.data = dynamicPresenters.data;
        dynamicView.setAdapter(dynamicAdapter);
        // First load: mode 0 with no keyword.
        dynamicPresenters.init(0,"",userid);
        // Listens for remark-name changes made on another screen so rows can be patched without a
        // reload.
        registerReceiver(new String[]{
                "com.us150804.youlife.neighbor.SetRemarksActivity.change_remarks"
                });
    }
    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        // Only the first row whose "id" matches is changed. For example, if the broadcast carries
        // id "42" and row 3 has id "42", row 3's nickname becomes the new remark name, the adapter
        // redraws and the loop stops. Nothing changes while the adapter holds no data.
        if (intent.getAction().equals("com.us150804.youlife.neighbor.SetRemarksActivity.change_remarks")) {
            String user_id = intent.getStringExtra("id");
            if (dynamicAdapter.isHaveData) {
                String remarkname = intent.getStringExtra("remarkname");
                for (int i = 0; i < dynamicAdapter.data.size(); i++) {
                    Map<String, Object> map = dynamicAdapter.data.get(i);
                    if (user_id.equals(map.get("id").toString())) {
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        // Mode 1 reuses the presenter's current keyword (name), so pulling to refresh keeps the
        // active search filter. The dialog shown here is closed by the result callbacks.
        if(dynamicPresenters!=null){
            mypDialog=DialogLoading.show(this,"正在刷新...",true,null);
            dynamicPresenters.init(1,dynamicPresenters.name,userid);
        }
    }
    @Override
    public void onLoadingMore() {
        if (dynamicPresenters!=null){
            // Without current data there is nothing to page from, so the footer is closed at once
            // instead of asking the presenter.
            if (dynamicAdapter.isHaveData) {
                dynamicPresenters.LoadMore(userid);
            }else {
                dynamicView.loadCompleted();
            }
        }
    }
    @Override
    public void viewGoNext(Message msg){}
    @Override
    public void viewToBack(Message msg) {}

    /**
     * Handles outcomes that leave no rows. Every case clears isHaveData; even codes set
     * isSuccessData false and odd codes set it true. Codes 0/1 follow a first load, 2/3 a refresh
     * (updateCompleted), 4/5 a load-more (loadCompleted). Codes 6 to 11 repeat the same pattern
     * without redrawing the adapter, and 10/11 leave the dialog open.
     */
    @Override
    public void setViewHide(Message msg) {
        dynamicAdapter.data = dynamicPresenters.data;
        switch (msg.what){
            case 0:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = false;
                dynamicAdapter.notifyDataSetChanged();
                dismissdialog();
                break;
            case 1:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = true;
                dynamicAdapter.notifyDataSetChanged();
                dismissdialog();
                // A successful but empty load of the user's own list still posts the EventBus
                // event, so listeners elsewhere learn of the change.
                if(!userid.equals("")&&userid.equals(LoginInfoManager.INSTANCE.getUser_id())){
                    EventBus.getDefault().post("", "com.us150804.youlife.newNeighbor.PersonalPageActivity.guanz_fans");
                }
                break;
            case 2:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = false;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 3:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 4:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = false;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.loadCompleted();
                dismissdialog();
                break;
            case 5:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.loadCompleted();
                dismissdialog();
                break;
            case 6:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = false;
                dismissdialog();
                break;
            case 7:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = true;
                dismissdialog();
                break;
            case 8:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = false;
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 9:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = true;
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 10:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = false;
                dynamicView.loadCompleted();
                break;
            case 11:
                dynamicAdapter.isHaveData = false; dynamicAdapter.isSuccessData = true;
                dynamicView.loadCompleted();
                break;
            default:
                break;
        }
    }
    @Override
    public void setViewDataChange(Message msg) {
        dynamicAdapter.data = dynamicPresenters.data;
        switch (msg.what){
            case 0:
                dynamicAdapter.isHaveData = true;
                dynamicAdapter.notifyDataSetChanged();
                // Same own-list event as in setViewHide, sent here after a first load that
                // returned rows.
                if(!userid.equals("")&&userid.equals(LoginInfoManager.INSTANCE.getUser_id())){
                    EventBus.getDefault().post("", "com.us150804.youlife.newNeighbor.PersonalPageActivity.guanz_fans");
                }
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
                dynamicAdapter.isHaveData = true;
                dynamicAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
    @Override
    public void setViewShow(Message msg) {
    }
    @Override
    public void setViewContent(Message msg) {
    }
    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }
    private void dismissdialog(){
        // Any exception thrown while closing the dialog is ignored so the callback can finish.
        try{ DialogLoading.dismissDialog(mypDialog); }catch (Exception e){};
    }
    /**
     * Restores the full list when the search box is emptied after a search.
     */
    private TextWatcher textWatcher=new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The flag is reset before reloading, so clearing the box once triggers one reload in
            // mode 0 with no keyword.
            if(Edtsearch.getText().toString().equals("")){
                if(SettingManager.INSTANCE.getIsClear()){
                    SettingManager.INSTANCE.setIsClear(false);
                    dynamicPresenters.init(0,"",userid);
                }
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only for the logged-in user's own list, a local broadcast lets another screen update
        // after this one closes.
        if(!userid.equals("")&&userid.equals(LoginInfoManager.INSTANCE.getUser_id())){
            Intent intent = new Intent();
            intent.setAction("com.us150804.youlife.views.wodepersonmain");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }
}

/*
 * Shows a pull-to-refresh, pageable list of a user's fans. The user id and name come from the
 * launching intent, and the title depends on whether the id is the logged-in user's. A presenter
 * and an adapter are built over the same data list. Each load (mode 0 initial, 1 refresh, or
 * load-more) opens a loading dialog. The presenter is handed this activity as its TViewUpdate view
 * and answers through setViewDataChange when rows exist and through setViewHide when there are
 * none or the load failed; both copy the presenter's list into the adapter and close the dialog. A
 * remarks-change broadcast renames one row in place, and leaving one's own fans page sends a local
 * broadcast.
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
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyFansAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.MyFansPresenters;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListViewForTopic;
import com.us150804.youlife.views.TViewUpdate;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class MyFansActivity extends USBaseActivity implements View.OnClickListener,TViewUpdate, RefreshListViewForTopic.IRefreshListener {
    private RefreshListViewForTopic dynamicView;
    /**
     * Its data field is pointed back at the presenter's list in every callback, and its isHaveData
     * and isSuccessData flags decide what the list shows and whether load-more sends a request.
     */
    private MyFansAdapter dynamicAdapter;
    MyFansPresenters dynamicPresenters;
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    /**
     * Holds only the most recent loading dialog, because each new load overwrites it;
     * dismissdialog closes just this one.
     */
    DialogLoading mypDialog = null;
    /**
     * After init this is never null: a missing extra becomes "", and later equals calls rely on
     * that.
     */
    String userid;
    private String username;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_fans);
        // initView must run first, because init uses fgmtNavTitle and dynamicView, which initView
        // looks up.
        initView();
        init();
    }


    private void initView(){
        dynamicView=findViewById(R.id.quanzi_list);
        dynamicView.setInterface(this);
        fm=getSupportFragmentManager();
        // The title bar is a fragment declared in the layout, so it is found by its container id
        // rather than created here.
        fgmtNavTitle= (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("我的粉丝");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v)
            {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v)
            {
            }

            @Override
            public void onRightTxVEvent(View v)
            {

            }
        });
        dynamicView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                // 点击 age 为 "-1" 的条目时重新加载列表
                if("-1".equals(dynamicPresenters.data.get(arg2-1).get("age"))){
                    if(dynamicPresenters!=null){
                        // Reloads with mode 0, the same mode the first load uses, not the refresh
                        // mode 1, so the reply arrives under the initial-load codes.
                        mypDialog=DialogLoading.show(MyFansActivity.this,"正在刷新...",true,null);
                        dynamicPresenters.init(0,userid);
                    }

                }

            }
        });
    }

    void init(){
        try {
            // A missing extra gives null, which is replaced by "" just as a thrown exception is.
            userid=getIntent().getStringExtra("userid");
            if(userid==null){
                userid="";
            }
        }catch (Exception e){
            userid="";
            e.printStackTrace();
        }
        try {
            username=getIntent().getStringExtra("username");
            if(username==null){
                username="";
            }
        }catch (Exception e){
            username="";
            e.printStackTrace();
        }
        if(userid!=null){
            // An empty id is also treated as the user's own page for the title, but the EventBus
            // post and the destroy broadcast require a non-empty id.
            if(userid.equals(LoginInfoManager.INSTANCE.getUser_id())|| userid.equals("")){
                fgmtNavTitle.setTitle("我的粉丝");
            }else{  //查看他人粉丝
                fgmtNavTitle.setTitle(username+"的粉丝");
            }
        }
        // The activity is passed twice: once as the context and once as the TViewUpdate view that
        // receives the results.
        dynamicPresenters=new MyFansPresenters(this,this);
        dynamicAdapter=new MyFansAdapter(this,dynamicPresenters,userid);
        // Shares one list object, so rows the presenter adds are seen by the adapter even before a
        // callback reassigns the field.
        dynamicAdapter.data=dynamicPresenters.data;
        dynamicView.setAdapter(dynamicAdapter);
        // The dialog opened here is closed by whichever callback code ends the initial load.
        mypDialog=DialogLoading.show(MyFansActivity.this,"正在刷新...",true,null);
        dynamicPresenters.init(0,userid);

        //注册接受广播-----初始化
        registerReceiver(new String[]{"com.us150804.youlife.neighbor.SetRemarksActivity.change_remarks"});
    }

    //重写接收广播的方法----接收
    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        String actionString = intent.getAction();
        //判断通过属性判断来决定是否执行下面的的代码
        if (actionString.equals("com.us150804.youlife.neighbor.SetRemarksActivity.change_remarks")) {
            String id = intent.getStringExtra("id");
            // Renaming happens only while the adapter holds rows; with none, the broadcast is
            // ignored.
            if (dynamicAdapter.isHaveData) {
                String remarkname = intent.getStringExtra("remarkname"); //修改后的备注姓名
                Map temp;
                for(int i=0;i<dynamicAdapter.data.size();i++) {
                    temp = dynamicAdapter.data.get(i);
                    // Ids are compared as strings through toString, so an id extra of "12" matches
                    // a row whose id is stored as the number 12.
                    if (id.equals(temp.get("id").toString())) {
                        temp.put("nickname", remarkname);
                        dynamicAdapter.data.set(i, temp);
                        dynamicAdapter.notifyDataSetChanged();
                        // Returns after the first match, so only one row is renamed even if ids
                        // repeat.
                        return;
                    }
                }
            }
        }
    }




    @Override
    public void onRefresh() {
        if(dynamicPresenters!=null){
            mypDialog=DialogLoading.show(MyFansActivity.this,"正在刷新...",true,null);
            // Mode 1 marks this as a refresh, and the reply comes back under the refresh codes,
            // which also call updateCompleted.
            dynamicPresenters.init(1,userid);
        }
    }

    @Override
    public void onLoadingMore() {
        if(dynamicPresenters!=null) {
            // With no rows there is nothing to page from, so the footer is closed at once and no
            // request is sent.
            if (dynamicAdapter.isHaveData == true) {
                dynamicPresenters.LoadMore(userid);
            } else {
                dynamicView.loadCompleted();
            }
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
        // Codes 0–2 redraw the list; 3–5 only swap the data and set the flag. Within each group,
        // codes cover the initial load, refresh and load-more in that order. The load-more codes 2
        // and 5 leave the dialog alone, because onLoadingMore opens none.
        switch (msg.what){
            case 0:  //初始化--有数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=true;
                dynamicAdapter.notifyDataSetChanged();
                if(!userid.equals("")&&userid.equals(LoginInfoManager.INSTANCE.getUser_id())){
                    // Only on the user's own fans page does it post the event, once its first rows
                    // have loaded.
                    EventBus.getDefault().post("","com.us150804.youlife.newNeighbor.PersonalPageActivity.guanz_fans");
                }
                dismissdialog();
                break;
            case 1: //刷新--有数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 2:   //加载--有数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.loadCompleted();
                break;
            case 3:   //有数据--不刷新列表
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=true;
                dismissdialog();
                break;
            case 4:   //刷新--有数据--不刷新列表
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=true;
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 5:   //加载--有数据--不刷新列表
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=true;
                dynamicView.loadCompleted();
                break;
            default:
                dynamicAdapter.data=dynamicPresenters.data;
                break;
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        // Codes 0–5 redraw the list and 6–11 do not, with pairs for the initial load, refresh and
        // load-more in that order. isSuccessData false means the request failed, while true with
        // no rows means the request succeeded but returned nothing, which lets the adapter show
        // different empty states. For example, code 3 is a successful refresh with no rows, and
        // code 8 is a failed refresh without a redraw.
        switch (msg.what){
            case 0:  //初始化--失败--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=false;
                dynamicAdapter.notifyDataSetChanged();
                dismissdialog();
                break;
            case 1:    //初始化--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=true;
                dynamicAdapter.notifyDataSetChanged();
                dismissdialog();
                break;
            case 2:  //刷新--失败--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=false;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 3:    //刷新--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 4:  //加载--失败--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=false;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.loadCompleted();
                dismissdialog();
                break;
            case 5:    //加载--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=true;
                dynamicAdapter.notifyDataSetChanged();
                dynamicView.loadCompleted();
                dismissdialog();
                break;
            case 6:  //初始化--失败--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=false;
                dismissdialog();
                break;
            case 7:    //初始化--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=true;
                dismissdialog();
                break;
            case 8:  //刷新--失败--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=false;
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 9:    //刷新--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=true;
                dynamicView.updateCompleted();
                dismissdialog();
                break;
            case 10:  //加载--失败--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=false;
                // Unlike code 4, codes 10 and 11 only end the footer and do not touch the dialog.
                dynamicView.loadCompleted();
                break;
            case 11:    //加载--无数据
                dynamicAdapter.data=dynamicPresenters.data;
                dynamicAdapter.isHaveData=false;
                dynamicAdapter.isSuccessData=true;
                dynamicView.loadCompleted();
                break;
            default:
                // Unknown codes only swap the list and leave both flags as they were.
                dynamicAdapter.data=dynamicPresenters.data;
                break;
        }
    }
    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        // Messages from the presenter are shown as short toasts.
        ToastUtils.showShort(msg);
    }
    private void dismissdialog(){
        try{
            // Any exception from closing is swallowed, so a dialog that is stale or was never
            // shown cannot break the callback that is closing it.
            DialogLoading.dismissDialog(mypDialog);
        }catch (Exception e){

        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0 because the layout is set in setUpContentView instead.
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Sent only when the id is non-empty and equals the logged-in user, so an empty id sends
        // nothing even though it showed the own-page title.
        if(!userid.equals("")&&userid.equals(LoginInfoManager.INSTANCE.getUser_id())){ //自己的粉丝页面--发送广播
            Intent intent = new Intent();
            intent.setAction("com.us150804.youlife.views.wodepersonmain");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        super.onDestroy();
    }
}

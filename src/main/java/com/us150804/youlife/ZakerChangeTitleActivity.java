/*
 * Lets the user move channel titles between two three-column grids, a used list and an unused
 * list. Each grid is backed by a List<String> and a parallel list of maps with title and isEnable
 * keys. initData loads both lists from USSPUtil under keys built from the user id, falling back to
 * the zaker string array. The first disEnable entries, a count taken from the Intent, are marked
 * not enabled and ignore removal taps. FinishClickListener toggles isEdit and long-press dragging,
 * and when edit mode ends it calls saveTitle. saveTitle stores both lists, sends the used titles
 * through NewszakerPresent and posts them on EventBus, and the presenter's reply dismisses the
 * loading dialog.
 */
package com.us150804.youlife;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.adapter.ZakerTitleAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.presenters.NewszakerPresent;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.drag.ItemTouchHelperCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Des：zaker频道管理
 */
public class ZakerChangeTitleActivity extends USBaseActivity implements TViewUpdate{
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;

    /**
     * Package-private because FinishClickListener sets the label and the hint visibility directly.
     */
    TextView tsInfo,finish;
    private RecyclerView mRecy,mUnRecy;
    ZakerTitleAdapter myTitleAdapt;
    ItemTouchHelperCallBack itemTouchHelperCallBack;

    private LinearLayout unadd_ll;

    private ZakerTitleAdapter addTitleAdapt;
    /**
     * titles and titleList hold the same entries in the same order, and the click handlers below
     * remove or add at the same position in both; untitles and untitleList are paired the same
     * way.
     */
    private List<String> titles = null;
    private List<String> untitles = null;
    private List<Map<String, Object>> titleList = null;
    private List<Map<String, Object>> untitleList = null;

    /**
     * Starts false; the adapter gets this first value in initView and later values through
     * setEdit.
     */
    boolean isEdit=false;
    /**
     * Read from the disEnable Intent extra with a default of 0, so by default no entry is locked.
     */
    private int disEnable=0;//哪些条目被禁止拖动
    private DialogLoading dialogLoading;
    private NewszakerPresent zakerPresent;
    /**
     * EventBus tag posted with an empty payload after each save that has at least one title.
     */
    public static final String  changeTitle="com.us150804.youlife.changeTitles";//修改了栏目

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zaker_change_title);
        // disEnable must be read before initView and initData, because both pass it on or use it.
        disEnable=getIntent().getIntExtra("disEnable",0);
       initFrg();
       initView();
       initListener();
       initData();
        // Created last; saveTitle uses it when the finish button ends edit mode.
        zakerPresent=new NewszakerPresent(this,this);
    }

    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("频道管理");
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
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
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    public void initView() {
        tsInfo=(TextView)getViewById(R.id.tsInfo);
        finish=(TextView)getViewById(R.id.finish);
        mRecy=(RecyclerView)getViewById(R.id.mRecy);
        mRecy.setLayoutManager(new GridLayoutManager(ZakerChangeTitleActivity.this,3));
        myTitleAdapt=new ZakerTitleAdapter(ZakerChangeTitleActivity.this,true,isEdit,disEnable);
        mRecy.setAdapter(myTitleAdapt);
        itemTouchHelperCallBack=new ItemTouchHelperCallBack(myTitleAdapt);
        // Dragging stays off until the finish button switches edit mode on.
        itemTouchHelperCallBack.setIsLongPressDragEnabled(false);
        new ItemTouchHelper(itemTouchHelperCallBack).attachToRecyclerView(mRecy);
        unadd_ll=(LinearLayout)getViewById(R.id.unadd_ll);
        mUnRecy=(RecyclerView)getViewById(R.id.mUnRecy);
        mUnRecy.setLayoutManager(new GridLayoutManager(ZakerChangeTitleActivity.this,3));
        addTitleAdapt=new ZakerTitleAdapter(ZakerChangeTitleActivity.this,false,false,disEnable);
        mUnRecy.setAdapter(addTitleAdapt);
    }

    public void initListener() {
        finish.setOnClickListener(
                new FinishClickListener(this)
        );

        myTitleAdapt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//移至可添加表
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.isEdit){//删除条目
                    if(!RepeatClick.isFastClick()){
                        if(isEdit){
                            if(!ListUtils.isEmpty(titleList)) {
                                Map<String, Object> delectTitileMap= (Map<String, Object>) adapter.getItem(position);
                                // The locked leading positions return before anything is removed;
                                // for example, with disEnable 2, positions 0 and 1 cannot be moved
                                // down.
                                if(position<disEnable){//前面禁止拖动
                                    return;
                                }
                                titleList.remove(position);
                                titles.remove(position);
                                // The unused section is made visible when it was empty before this
                                // entry arrives.
                                if(ListUtils.isEmpty(untitleList)){
                                    unadd_ll.setVisibility(View.VISIBLE);
                                }
                                // initData always leaves untitleList non-null, so the removed
                                // entry is appended here.
                                if(untitleList!=null){
                                    untitleList.add(delectTitileMap);
                                }
                                // untitles stays null when no stored unused list was found, so it
                                // is created the first time it is needed.
                                if(ListUtils.isEmpty(untitles)){
                                    untitles=new ArrayList<>();
                                }
                                untitles.add(String.valueOf(delectTitileMap.get("title")));
                                myTitleAdapt.notifyItemRemoved(position);
                                // The entry was appended, so its position is the last index of
                                // untitleList.
                                addTitleAdapt.notifyItemInserted(untitleList.size()-1);
                            }
                        }
                    }
                }
            }
        });

        addTitleAdapt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//添加可选择条目
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.fraLay){
                    if(!RepeatClick.isFastClick()){
                        if(isEdit){
                            // Only untitleList is checked; untitles must hold the same entries at
                            // the same positions, or the removal below fails or removes the wrong
                            // title.
                            if(!ListUtils.isEmpty(untitleList)) {
                                Map<String, Object> addTitileMap= (Map<String, Object>) adapter.getItem(position);
                                String disenb =(String.valueOf(addTitileMap.get("title")));
                                untitleList.remove(position);
                                untitles.remove(position);
                                // The unused section is hidden once its last entry has moved up.
                                if(untitleList.size()==0){
                                    unadd_ll.setVisibility(View.GONE);
                                }
                                if(titleList!=null){
                                    // Added entries go to the end of the used list, after any
                                    // locked ones.
                                    titleList.add(addTitileMap);
                                    titles.add(disenb);
                                }
                                addTitleAdapt.notifyItemRemoved(position);
                                myTitleAdapt.notifyItemInserted(titleList.size()-1);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Both lists are stored as JSON under keys made of the user id plus a suffix, even when titles
     * is empty, but the server call and the events follow only when titles is non-empty.
     */
    public void saveTitle(){//保存频道
        USSPUtil.putString( LoginInfoManager.INSTANCE.getUser_id()+"zakersortuse", GsonTools.toJson(titles));
        USSPUtil.putString( LoginInfoManager.INSTANCE.getUser_id()+"zakersortUnuse",GsonTools.toJson(untitles));
        if(!ListUtils.isEmpty(titles)){
            // Joins the titles with commas and no trailing separator; for example, [A, B, C] gives
            // "A,B,C".
            StringBuilder sb=new StringBuilder();
            int sizm=titles.size();
            for(int i =0;i<sizm;i++){
                sb.append(titles.get(i));
                if(i!=(sizm-1)){
                    sb.append(",");
                }
            }
            // The dialog is kept in dialogLoading so that setViewHide or setViewContent can
            // dismiss it when the presenter replies with what 0.
            dialogLoading= DialogLoading.show(ZakerChangeTitleActivity.this,"",true, null);
            zakerPresent.savechannels(LoginInfoManager.INSTANCE.getToken(),sb.toString());
            // The events are posted right after the save request starts, without waiting for its
            // reply.
            EventBus.getDefault().post("",changeTitle);
            EventBus.getDefault().post(sb.toString(),"userChannelChanged");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public void initData() {
        // An empty stored string and JSON that yields no titles both fall back to the zaker array
        // resource.
        String titlet = USSPUtil.getString( LoginInfoManager.INSTANCE.getUser_id()+"zakersortuse");
        if(TextUtils.isEmpty(titlet)) {
            String[] arrays = getResources().getStringArray(R.array.zaker);
            // Wrapped in a new ArrayList because Arrays.asList returns a fixed-size list, and the
            // click handlers add and remove entries.
            titles = new ArrayList<>(Arrays.asList(arrays));
        }else{
            titles = GsonTools.fromJson(titlet,new TypeToken<List<String>>(){});
            if(ListUtils.isEmpty(titles)){
                String[] arrays = getResources().getStringArray(R.array.zaker);
                titles = new ArrayList<>(Arrays.asList(arrays));
            }
        }
        titleList = new ArrayList<>();
        int sizm = titles.size();
        for (int i = 0; i < sizm; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("title",titles.get(i));
            // For example, with disEnable 2 and five titles, entries 0 and 1 get isEnable false
            // and entries 2 to 4 get true.
            if(i <disEnable){
                map.put("isEnable",false);
            }else{
                map.put("isEnable",true);
            }
            titleList.add(map);
        }
        // The adapter is given this same list reference, so its changes and the click handlers'
        // changes act on one titles list.
        myTitleAdapt.titles=titles;
        myTitleAdapt.setNewData(titleList);

        String titlet1 = USSPUtil.getString( LoginInfoManager.INSTANCE.getUser_id()+"zakersortUnuse");
        LogUtils.i("可添加表",titlet1);
        if(!TextUtils.isEmpty(titlet1)){
            untitles = GsonTools.fromJson(titlet1,new TypeToken<List<String>>(){});
            if(!ListUtils.isEmpty(untitles)){
                // untitleList is still null on this first load, so the map list is built from
                // untitles.
                if(ListUtils.isEmpty(untitleList)){
                    untitleList = new ArrayList<>();
                    for(String uninfo:untitles){
                        Map<String, Object> map = new HashMap<>();
                        map.put("title",uninfo);
                        map.put("isEnable",true);
                        untitleList.add(map);
                    }
                }
            }else{
                unadd_ll.setVisibility(View.GONE);
            }
        }else{
            unadd_ll.setVisibility(View.GONE);
        }
        // untitleList is never null once this runs, which the removal handler relies on when it
        // appends an entry and reads the size.
        if(untitleList==null){
            untitleList = new ArrayList<>();
        }
        addTitleAdapt.setNewData(untitleList);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setViewHide(Message Msg) {
       // Either reply with what 0 closes the loading dialog opened by saveTitle.
       if(Msg.what==0){
            DialogLoading.dismissDialog(dialogLoading);
       }
    }

    @Override
    public void setViewShow(Message Msg) {

    }

    @Override
    public void setViewContent(Message Msg) {
        if(Msg.what==0){
            DialogLoading.dismissDialog(dialogLoading);
        }
    }

    @Override
    public void setViewDataChange(Message Msg) {

    }

    @Override
    public void viewGoNext(Message Msg) {

    }

    @Override
    public void viewToBack(Message Msg) {

    }

    @Override
    public void setToastShow(String Msg) {
        ToastUtils.showShort(Msg);
    }

    @Override
    public Context getContext() {
        // The presenter takes this activity as its context.
        return this;
    }
}

/*
 * Lists the user's two-wheelers, loading them through BicycleManagerPresent with the login token
 * when the screen is created and again whenever a "refreshBicycleManager" event is delivered. The
 * TViewUpdate callbacks update the screen: setViewContent with what 0 fills the list and with what
 * 1 changes one row's lock state, setViewHide with what 0 shows an empty-state row, and viewGoNext
 * with what 13 removes a deleted vehicle. The data list is shared with BicycleManageAdapter, whose
 * isHaveData flag tells real vehicle rows from the single placeholder row. A tap opens
 * TumbrelDetail through ItemClickListener, a long press asks to delete through BicyclePresent, and
 * the title's right button opens AddTumbrel. Time between onResume and onStop is saved through
 * StatUtil.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.BicycleManageAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.BicycleManagerPresent;
import com.us150804.youlife.presenters.BicyclePresent;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BicycleManagerActivity extends USBaseActivity implements TViewUpdate {

    /**
     * Used only for deleting a vehicle; the list itself comes from bicycleManagerPresent.
     */
    private BicyclePresent presenters;//解绑删除车辆接口
    private FragmentManager fm;//fragment容器
    private FgmtNavTitle fgmtNavTile;//导航条
    /**
     * Public, like data, so ItemClickListener can read the rows and the isHaveData flag.
     */
    public BicycleManageAdapter bicycleManageAdapter;
    /**
     * Rows keyed by field name, such as "id" and "islock"; with no vehicles it holds one
     * placeholder map with "key" set to "1" instead, and onDestroy sets it to null.
     */
    public ArrayList<HashMap<String, Object>> data = null;
    public ListView bicyList;
    /**
     * Loading dialog shown in initVal and closed when the first list or empty-list callback
     * arrives.
     */
    private DialogLoading mypDialog = null;
    private int delet_index = -1;
    public BicycleManagerPresent bicycleManagerPresent;
    /**
     * Set on each onResume and read in onStop as the start of the viewing span.
     */
    public long beginTime;


    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshBicycleManager")
    public void delMydetail(EventTag model) {
        // Reloads the whole list with the current login token, the same request initVal makes.
        bicycleManagerPresent.getBicycleList(LoginInfoManager.INSTANCE.getToken());
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bicycle_manager);
        initTitle();
        initView();
        // Order matters: initView creates data and finds bicyList before initVal sets the adapter
        // on it and starts loading, and the listeners below also need bicyList.
        initVal();
        // 事件监听
        bicyList.setOnItemClickListener(new ItemClickListener(this));
        // 二轮车删除监听事件
        bicyList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // isHaveData false means the only row is the placeholder, which has no "id" or
                // "islock", so long presses on it do nothing.
                if (bicycleManageAdapter.isHaveData) {
                    HashMap<String, Object> map = data.get(position);
                    final String strdeletecarid = map.get("id").toString();
                    // islock 1 marks a locked vehicle; this value is checked only after the user
                    // confirms in the dialog.
                    final int state = Integer.parseInt(map.get("islock").toString());
                   deletBicycle(strdeletecarid, position, state);
                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire for it.
                return true;
            }
        });
    }

    /**
     * 设置导航条样式与操作
     */
    public void initTitle() {
        fm = getSupportFragmentManager();
        fgmtNavTile = (FgmtNavTitle) fm.findFragmentById(R.id.top);
        fgmtNavTile.setTitle("我的二轮车");
        fgmtNavTile.setRightBtnDisplay(View.VISIBLE);
        fgmtNavTile.setRightBtnContent("", R.drawable.tumber_add_red);
        fgmtNavTile.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {

            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onRightBtnEvent(View v) {
                Intent intents = new Intent(BicycleManagerActivity.this, AddTumbrel.class);
                intents.putExtra("isMe", true);
                startActAnim(intents);
            }

            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }
        });
    }

    /**
     * 初始化视图
     */
    public void initView() {
        data = new ArrayList<>();
        bicyList = (ListView) findViewById(R.id.bicyList);

    }

    /**
     * 初始化数据
     */
    public void initVal() {
        bicycleManagerPresent = new BicycleManagerPresent(this,this);
        this.presenters = new BicyclePresent(BicycleManagerActivity.this,BicycleManagerActivity.this);
        mypDialog = DialogLoading.show(BicycleManagerActivity.this, "正在加载...", false, null);
        // The adapter also gets the list presenter; its rows are assigned later by the callbacks,
        // each time together with a notifyDataSetChanged.
        bicycleManageAdapter = new BicycleManageAdapter(BicycleManagerActivity.this,bicycleManagerPresent);
        bicyList.setAdapter(bicycleManageAdapter);
        bicycleManagerPresent.getBicycleList(LoginInfoManager.INSTANCE.getToken());
    }


    /**
     * 删除解绑我的二轮车提示
     */
    private void deletBicycle(final String strdeletecarid, final int indexs, final int state) {
        // A new dialog is built for each long press; the row's id, position and lock state are
        // captured as final parameters.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("删除二轮车")
                .setMessage("是否确定删除二轮车？")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        try {
                            // Example: a row with islock 1 only shows a toast and closes the
                            // dialog; a row with islock 0 sends the delete request for its id.
                            if (state == 1) {
                                ToastUtils.showShort("已锁定车辆不能删除");
                            } else {
                                // viewGoNext (what 13) removes the row whose id the server's
                                // confirmation carries, so each reply removes its own row.
                                delet_index = indexs;
                                presenters.deleteBike(strdeletecarid);
                            }

                        } catch (Exception e) {
                        }
                        dialog.dismiss();
                    }
                })
                .create(R.style.DialogTheme2).show();

    }


    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        // Only what 0 is handled; any other value leaves the list and the loading dialog as they
        // are.
        switch (msg.what) {
            case 0:
                //没有数据
                HashMap<String, Object> map1 = new HashMap<String, Object>();
                map1.put("key", "1");
                // When the server answers (msg.obj true) the list is replaced before the placeholder
                // is added, so old rows and repeated empty responses never stay or stack. A failed
                // request only adds the placeholder to an empty list.
                if (data != null && (data.size() == 0 || (boolean) msg.obj)) {
                    data = new ArrayList<>();
                    data.add(map1);
                    bicycleManageAdapter.isHaveData = false;
                    // msg.obj must be a Boolean, since the unboxing cast fails on null or any
                    // other type; it is stored on the adapter as isSuccessData.
                    boolean isSuccessData = (boolean) msg.obj;
                    bicycleManageAdapter.data = data;
                    bicycleManageAdapter.isSuccessData = isSuccessData;
                    bicycleManageAdapter.notifyDataSetChanged();
                }
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewContent(Message msg) {
        // Handles what 0 and what 1; other values are ignored.
        switch (msg.what) {
            case 0:
                //有数据
                ArrayList<HashMap<String, Object>> data1 = (ArrayList<HashMap<String, Object>>) msg.obj;
                // The message's list object itself becomes data and, below, the adapter's rows.
                data = data1;
                // runOnUiThread lets this callback come from any thread while the adapter is still
                // changed on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list leaves the adapter unchanged but still closes the loading
                        // dialog.
                        if (data != null) {
                            bicycleManageAdapter.data = data;
                            bicycleManageAdapter.isHaveData = true;
                            bicycleManageAdapter.notifyDataSetChanged();
                        }
                        dismissDialog();
                    }
                });
                break;
            case 1:
                //改变某个position的车辆锁定状态
                final Map<String, Object> maps = (Map<String, Object>) msg.obj;
                // The map must hold "position", "lock", "parklotname" and "communityname", and
                // position must index an existing row of data.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int position = Integer.parseInt(maps.get("position").toString());
                        int lock = Integer.parseInt(maps.get("lock").toString());
                        String parklotname = maps.get("parklotname").toString();
                        String communityname = maps.get("communityname").toString();
                        HashMap<String, Object> mapItem = data.get(position);
                        mapItem.put("islock", lock);
                        mapItem.put("parklotname", parklotname);
                        // Example: lock 1 with communityname "A" sets communitynamelock to "A";
                        // lock 0 sets it to an empty string whatever communityname holds.
                        if(lock==1){
                            mapItem.put("communitynamelock", communityname);
                        }else {
                            mapItem.put("communitynamelock", "");
                        }
                        // set puts back the same map, already changed in place, before the adapter
                        // is refreshed.
                        data.set(position, mapItem);
                        bicycleManageAdapter.data = data;
                        bicycleManageAdapter.isHaveData = true;
                        bicycleManageAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @Override
    public void viewGoNext(Message msg) {
        // Only what 13 is handled; msg.obj must be non-null, since equals is called on it.
        switch (msg.what) {
            case 13:
                // 删除解绑我的二轮车成功
                if (data.size() > 0) {
                    // The loop breaks right after remove, since continuing a for-each over the
                    // list it just changed could throw ConcurrentModificationException; only the
                    // first row with a matching id is removed.
                    for (HashMap<String, Object> row : data) {
                        // The placeholder row has no "id", so it never matches; an id that matches
                        // no row leaves data unchanged.
                        if (msg.obj.equals(row.get("id"))) {
                            data.remove(row);
                            break;
                        }
                    }
                    bicycleManageAdapter.data=data;
                    bicycleManageAdapter.notifyDataSetChanged();
                }
                // Example: deleting the only vehicle leaves size 0, so the placeholder row is
                // added with isSuccessData true, as setViewHide does when msg.obj is true.
                if (data.size() == 0) {
                    //没有数据
                    HashMap<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("key", "1");
                    data.add(map1);
                    bicycleManageAdapter.isHaveData = false;
                    bicycleManageAdapter.isSuccessData = true;
                    bicycleManageAdapter.data = data;
                    bicycleManageAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setToastShow(String content) {
        ToastUtils.showShort(content);
    }

    //关闭对话框
    public void dismissDialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception ex) {
        }
    }

    /**
     * 此处接口进行统计
     * 页面进行时候
     */
    @Override
    protected void onResume() {
        super.onResume();
        //第一步，记录开始时间
        beginTime = System.currentTimeMillis();
    }

    /**
     * 此处接口进行统计
     * 页面结束时候
     */

    @Override
    protected void onStop() {
        // Pairs with onResume: beginTime and endTime, both from System.currentTimeMillis, are
        // saved for this page's key with an empty last argument.
        super.onStop();
        //第二步，记录结束时间
        long endTime = System.currentTimeMillis();
        //第三步，保存
        StatUtil.getInstance().SaveInfo(BicycleManagerActivity.this,"zixingchefangdao",beginTime,endTime,"");
    }

    @Override
    protected void onDestroy() {
        // After the framework teardown, releases the shared SoundManager and empties the lists, so
        // neither the adapter nor the activity keeps its rows.
        super.onDestroy();
        //语音播报销毁
        SoundManager.INSTANCE.release();
        if (bicycleManageAdapter != null) {
            if (bicycleManageAdapter.data != null) {
                // The adapter's list is usually the same object as data, so clearing it here also
                // empties data before the check below.
                bicycleManageAdapter.data.clear();
                bicycleManageAdapter.data = null;
            }
            bicycleManageAdapter = null;
        }
        if (data != null) {
            data.clear();
            data = null;
        }
        if (presenters != null) {
            presenters = null;
        }
    }

    /**
     * 获取内容布局的ID
     * @param savedInstanceState
     * @return
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * 初始化数据
     * @param savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


}

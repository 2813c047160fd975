/*
 * Shows the two-wheeler alarm records as a paged list and lets the user open, delete or refresh
 * them. TumbrelPresent does the fetching and deleting, and its results arrive as Message codes in
 * setViewHide and setViewContent. Both of those methods point the adapter at the presenter's
 * alarm_data list. The activity keeps the paging state itself: page is the next page to request,
 * and isLoadEnd stops further loads. The adapter flags isHaveData and isSuccessData tell the row
 * handlers whether the list holds real records or only a placeholder row.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.TumberAlarmAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.presenters.TumbrelPresent;
import com.us150804.youlife.propertyservices.PropertyCall;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.LoadMoreListView;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;
import com.us150804.youlife.views.superrefresh.SuperSwipeRefreshLayout;
import com.us150804.youlife.views.superrefresh.SwipeHeader;

import java.util.HashMap;

/**
 * 二轮车警报记录
 */
public class TumbrelAlarmRecord extends USBaseActivity implements LoadMoreListView.OnLoadMore,TViewUpdate{
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    TumberAlarmAdapter tumberAlarmAdapter;
    private LoadMoreListView alarmList;
    /**
     * Next page to request. Case 11 sets it to 2, cases 1 and 21 advance it, and case 19 resets it
     * to 1. Case 10 reads it to tell a failure on the first page apart from a failure on a later
     * page.
     */
    private int page = 1;
    /**
     * Set by case 29 so that loadMore stops requesting. Cleared again by cases 11 and 1.
     */
    private boolean isLoadEnd = false;
    private SwipeHeader  mSwipeHeader;
    private ScrollSuperRefreshLayout mSwipeLayout;
    private TextView txt_contact;
    private LinearLayout ll_contact;
    private TumbrelPresent tumbrelPresent;
    /**
     * Loading dialog opened by loadMore and by pull-to-refresh. dismissdialog closes whichever one
     * is current.
     */
    private DialogLoading mypDialog = null;
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tumbrel_alarm_record);
        initTitle();
        initView();
        initListener();
        initSuperRefresh();
    }
    public void initTitle() {
        fm = getSupportFragmentManager();
        // The title bar is a fragment declared in the layout under the id top.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("二轮车警报记录", "");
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
    private void initView() {
        // The activity implements TViewUpdate, and the callbacks below handle the result codes
        // this presenter reports.
        tumbrelPresent = new TumbrelPresent(this,this);
        txt_contact = (TextView) findViewById(R.id.txt_contact);
        mSwipeLayout = (ScrollSuperRefreshLayout)findViewById(R.id.mRefresh);
        alarmList = (LoadMoreListView) findViewById(R.id.alarmList);
        ll_contact = (LinearLayout) findViewById(R.id.ll_contact);
        alarmList.setLoadMoreListen(this);
        tumberAlarmAdapter = new TumberAlarmAdapter(this);
        alarmList.setAdapter(tumberAlarmAdapter);
        // page is still 1 here, so this loads the first page.
        tumbrelPresent.getUserBikealerm(page);

    }

    private void initListener() {
        alarmList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public  void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // When isHaveData is false the list may only hold the placeholder row added in
                // setViewContent, so taps are ignored.
                if(tumberAlarmAdapter.isHaveData){
                    // The detail screen receives the record's bikeid under the extra name id.
                    String id_string = tumberAlarmAdapter.data.get(position).get("bikeid").toString();
                    Intent intent = new Intent(TumbrelAlarmRecord.this,TumbrelDetail.class);
                    intent.putExtra("id",id_string);
                    startActAnim(intent);

                }
            }

        });
        //删除
        alarmList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if(tumberAlarmAdapter.isHaveData){
                    // Deletion uses the record's own id key rather than bikeid. The position
                    // travels along so that the row can be removed once the presenter reports
                    // back.
                    String id_string = tumberAlarmAdapter.data.get(position).get("id").toString();
                    deletBicycle(id_string,position);
                }
                // Returning true consumes the long press, so the item click listener does not also
                // open the detail screen.
                return true;
            }
        });
        //拨打热线
        txt_contact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TumbrelAlarmRecord.this,PropertyCall.class);
                startActAnim(intent);
            }
        });
    }
    private void deletBicycle(String strdeletecarid, final int indexs) {
        // Final copies let the anonymous dialog listeners capture the arguments.
        final String  deletecarid = strdeletecarid;
        final int  index= indexs;
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您确定要删除此条记录吗？")
                .setActionDivider(1,R.color.qmui_divider,0,0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int actionIndex) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int actionIndex) {
                        // Nothing is removed locally here. The row disappears only when
                        // setViewContent receives code 0 with this index in arg1.
                        tumbrelPresent.removeUserBikeAlerm(deletecarid,index);
                        dialog.dismiss();
                    }
                })
                .create(R.style.DialogTheme2).show();
    }



    @Override
    public void loadMore() {
        // Requests more only when real data is shown and the last page has not been reached.
        // Otherwise onLoadComplete ends the list's loading footer at once so it does not stay
        // stuck.
        if (tumberAlarmAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(TumbrelAlarmRecord.this, "正在...", true, null);
            // page is not advanced here; the advance happens in the success codes of setViewHide.
            tumbrelPresent.LoadMoreUserBike(page);
        }else{
            alarmList.onLoadComplete();
        }
    }
    /**
     * 下拉刷新
     */
    public void initSuperRefresh(){
        mSwipeLayout = (ScrollSuperRefreshLayout)getViewById(R.id.mRefresh);
        mSwipeHeader = new SwipeHeader(this);
        mSwipeLayout.setHeaderView(mSwipeHeader.getView());
        // Pull-up loading in the refresh layout is turned off because paging is handled by
        // LoadMoreListView.
        mSwipeLayout.setLoadMore(false);
        mSwipeLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener(){
            @Override
            public void onRefresh() {
                mSwipeHeader.onRefresh();
                mypDialog = DialogLoading.show(TumbrelAlarmRecord.this, "正在刷新...", true, null);
                // A refresh always asks for page 1. When it succeeds, case 11 moves page to 2.
                tumbrelPresent.refreshUserBike(1);
            }

            @Override
            public void onPullDistance(int distance) {

            }
            @Override
            public void onPullEnable(boolean enable) {
                mSwipeHeader.PullEnable(enable);
            }
        });
    }
    /**
     * 设置VIEW隐藏
     *
     * @param msg
     */
    @Override
    public void setViewHide(Message msg) {
        // Codes 11, 19 and 10 end the refresh (header and spinner). Codes 20, 21 and 29 end the
        // list's loading footer. Codes 0, 1 and 9 only update the list state.
        switch (msg.what){
            case 11:
                isLoadEnd = false;
                tumberAlarmAdapter.isHaveData = true;
                ll_contact.setVisibility(View.VISIBLE);
                if (tumbrelPresent.alarm_data != null)
                    tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                tumberAlarmAdapter.notifyDataSetChanged();
                // Page 1 was just reloaded, so the next loadMore asks for page 2.
                page = 2;
                dismissdialog();
                mSwipeHeader.overRef();
                mSwipeLayout.setRefreshing(false);
                break;
            case 0:
                // No data and no success: both flags false, and the contact bar is hidden.
                tumberAlarmAdapter.isHaveData = false;
                tumberAlarmAdapter.isSuccessData = false;
                ll_contact.setVisibility(View.GONE);
                if (tumbrelPresent.alarm_data != null)
                    tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                tumberAlarmAdapter.notifyDataSetChanged();
                break;
            case 1:
                isLoadEnd = false;
                tumberAlarmAdapter.isHaveData = true;
                ll_contact.setVisibility(View.VISIBLE);
                if (tumbrelPresent.alarm_data != null)
                    tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                tumberAlarmAdapter.notifyDataSetChanged();
                // For example, page 1 becomes 2 after the first page arrives.
                page++;
                break;
            case 9:
                tumberAlarmAdapter.isHaveData = false;
                tumberAlarmAdapter.isSuccessData = true;
                ll_contact.setVisibility(View.GONE);
                if (tumbrelPresent.alarm_data != null)
                    tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                tumberAlarmAdapter.notifyDataSetChanged();
                break;
            case 10:
                // When page is 1 nothing has been loaded yet, so both flags are cleared. On later
                // pages isSuccessData is left as it was.
                if (page == 1){
                    tumberAlarmAdapter.isHaveData = false;
                    tumberAlarmAdapter.isSuccessData = false;
                }else{
                    tumberAlarmAdapter.isHaveData = false;
                }
                ll_contact.setVisibility(View.GONE);
                dismissdialog();
                mSwipeHeader.overRef();
                mSwipeLayout.setRefreshing(false);
                break;
            case 19:
                tumberAlarmAdapter.isHaveData = false;
                tumberAlarmAdapter.isSuccessData = true;
                ll_contact.setVisibility(View.GONE);
                if (tumbrelPresent.alarm_data != null)
                    tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                tumberAlarmAdapter.notifyDataSetChanged();
                // The refresh returned nothing, so paging starts over from page 1.
                page = 1;
                dismissdialog();
                mSwipeHeader.overRef();
                mSwipeLayout.setRefreshing(false);
                break;
            case 20:
                // Unlike case 21, page is not advanced, so the next loadMore repeats the same page
                // number.
                tumberAlarmAdapter.isHaveData = true;
                ll_contact.setVisibility(View.VISIBLE);
                if (tumbrelPresent.alarm_data != null)
                    tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                tumberAlarmAdapter.notifyDataSetChanged();
                dismissdialog();
                alarmList.onLoadComplete();
                break;
            case 21:
                tumberAlarmAdapter.isHaveData = true;
                ll_contact.setVisibility(View.VISIBLE);
                if (tumbrelPresent.alarm_data != null)
                    tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                tumberAlarmAdapter.notifyDataSetChanged();
                page += 1;
                dismissdialog();
                alarmList.onLoadComplete();
                break;
            case 29:
                // From now on loadMore goes straight to onLoadComplete, until case 11 or case 1
                // clears this flag.
                isLoadEnd = true;
                tumberAlarmAdapter.isHaveData = true;
                ll_contact.setVisibility(View.VISIBLE);
                if (tumbrelPresent.alarm_data != null)
                    tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                tumberAlarmAdapter.notifyDataSetChanged();
                dismissdialog();
                alarmList.onLoadComplete();
                break;
        }
    }

    /**
     * 设置VIEW显示数据
     *
     * @param open_msg
     */
    @Override
    public void setViewContent(Message open_msg) {
        switch (open_msg.what) {
            case 0:
                // arg1 is the list position passed to removeUserBikeAlerm when the delete was
                // confirmed.
                int index = open_msg.arg1;

                if(tumbrelPresent.alarm_data.size() > 0){
                    tumbrelPresent.alarm_data.remove(index);
                    if(tumbrelPresent.alarm_data != null)
                        tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                    tumberAlarmAdapter.notifyDataSetChanged();
                }
                // After the last record is removed, a placeholder map with an empty id gives the
                // adapter a row to draw the empty state in. The flag settings (isHaveData false,
                // isSuccessData true) make the click handlers ignore that row.
                if(tumbrelPresent.alarm_data.size() == 0){
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("id","");
                    tumbrelPresent.alarm_data.add(map);
                    tumberAlarmAdapter.isHaveData = false;
                    tumberAlarmAdapter.isSuccessData = true;
                    if(tumbrelPresent.alarm_data != null)
                        tumberAlarmAdapter.data = tumbrelPresent.alarm_data;
                    tumberAlarmAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 设置ACTIVITY跳转
     *
     * @param msg
     */
    @Override
    public void viewGoNext(Message msg) {

    }

    /**
     * 设置ACTIVITY返回
     *
     * @param msg
     */
    @Override
    public void viewToBack(Message msg) {

    }

    /**
     * 设置VIEW显示
     *
     * @param msg
     */
    @Override
    public void setViewShow(Message msg) {

    }

    /**
     * 设置VIEW改变
     *
     * @param msg
     */
    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    private void dismissdialog(){
        try {
            // Any exception from dismissing is swallowed. This lets callers go on to overRef,
            // setRefreshing or onLoadComplete even when no dialog was shown.
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both lists are cleared and then dropped. Each is null-checked first, because the adapter
        // usually holds the same list as the presenter.
        if (tumberAlarmAdapter.data != null) {
            tumberAlarmAdapter.data.clear();
            tumberAlarmAdapter.data = null;
        }
        if (tumbrelPresent.alarm_data != null) {
            tumbrelPresent.alarm_data.clear();
            tumbrelPresent.alarm_data = null;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return  0;
    }
}

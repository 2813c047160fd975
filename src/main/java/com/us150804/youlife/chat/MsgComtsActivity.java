/*
 * Shows a paged list of interaction notices for one system message type and lets the user mark
 * them read, open them, reply and delete them one at a time or in bulk. Requests go through
 * PersonAlertPresenters with the login token. The presenter answers through the TViewUpdate
 * callbacks, which switch on message.what to replace, append or remove rows and to close the
 * loading dialog. Edit mode lives in isEdit, and each row's selection is stored in its own map as
 * "isChecked" = "0" or "1". The separate check-all, clear-all and item-click listener classes read
 * and write that state directly on this activity. When the screen is destroyed it zeroes this
 * type's unread count in two cached lists and tells other screens to refresh.
 */
package com.us150804.youlife.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MsgComtsAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.PersonAlertPresenters;
import com.us150804.youlife.utils.ACache;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Acts as its own pull-to-refresh and load-more listener, so both gestures end up in getData with
 * the shared page counter.
 */
public class MsgComtsActivity extends USBaseActivity implements TViewUpdate, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    private FragmentManager fm;

    private FgmtNavTitle_parking fgmtNavTitle; //标题
    private RecyclerView personaView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Holds only the loading dialog shown most recently; each show overwrites it, so dissdialog
     * closes that one.
     */
    private DialogLoading myDiaLog = null; //加载小菊花

    private RelativeLayout checkall_rel;
    private TextView clear_all;
    /**
     * Read from the "entry" extra; while it stays false, onDestroy sends the persontz local
     * broadcast.
     */
    private boolean entryFrom = false;
    /**
     * Package-private so the check-all and clear-all listeners can read whether select-all is
     * ticked.
     */
    CheckBox check_all_del;
    /**
     * Action string of the local broadcast that onDestroy sends when the screen was not opened
     * with entry=true.
     */
    public final static String persontz = "com.us150804.youlife.chat.tz.xiugai"; //修改未读

    /**
     * Comes from the "sysMsgType" extra, default 4. It is sent to the presenter as a string and
     * matched against the cached "msgSysType" values in onDestroy.
     */
    public int msgSysType; //通知种类
    /**
     * The page the latest request asked for. Callbacks compare it to 1 to choose between replacing
     * and appending rows, and a failed later page rolls it back by one.
     */
    public int page = 1; // 分页

    public ScrollSuperRefreshLayout mSwipeLayout;
    /**
     * Package-private because the listener classes read and rewrite its data list.
     */
    MsgComtsAdapter msgComtsAdapter; //适配器

    /**
     * Package-private so MsgComtsItemClickListener can report a click through clicknotice.
     */
    PersonAlertPresenters personAlertPresenters;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_comts);

        // Created before initView, because initView calls getData straight away.
        personAlertPresenters = new PersonAlertPresenters(this, this);
        try {
            // If the extra is missing, the type falls back to 4.
            msgSysType = getIntent().getIntExtra("sysMsgType", 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        entryFrom = getIntent().getBooleanExtra("entry", false);

        // initView must run after msgSysType is read, because it passes the type to the adapter's
        // constructor. initFrg needs the inflated layout to find the title fragment.
        initView();
        initFrg();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    //初始化碎片
    public void initFrg() {
        fm = getSupportFragmentManager();
        // The cast only works if the layout places a FgmtNavTitle_parking at R.id.top.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("互动通知", "编辑");
        fgmtNavTitle.setRightTextColor(ContextCompat.getColor(this, R.color.text_brown));
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View view) {

                // The toggle is ignored while the list is empty, so an empty screen never enters
                // edit mode.
                if (msgComtsAdapter != null && msgComtsAdapter.getData() != null && msgComtsAdapter.getData().size() > 0) {
                    isEdit = !isEdit;
                    msgComtsAdapter.setIsEdit(isEdit);
                    msgComtsAdapter.notifyDataSetChanged();
                    setDel();
                }


            }

            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }
        });
    }

    /**
     * Shared with the listener classes. The right title button flips it, and setViewDataChange
     * resets it to false when bulk deletion leaves nothing.
     */
    boolean isEdit = false;

    /**
     * Brings the title text and the select-all bar in line with isEdit. Leaving edit mode also
     * unticks select-all and returns every row marked "1" to "0", so no stale selection survives
     * into the next edit session.
     */
    public void setDel() {

        if (isEdit) {
            fgmtNavTitle.setTitle("互动消息", "完成");
            checkall_rel.setVisibility(View.VISIBLE);
        } else {

            fgmtNavTitle.setTitle("互动消息", "编辑");
            checkall_rel.setVisibility(View.GONE);
            check_all_del.setChecked(false);

            if (msgComtsAdapter != null) {
                List<Map<String, String>> data = msgComtsAdapter.getData();
                LogUtils.i("赞的数据%s", data);
                if (!ListUtils.isEmpty(data)) {
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        Map<String, String> map = data.get(i);
                        String isChecked = map.get("isChecked");

                        // Only rows marked "1" are rewritten; rows already at "0" are left as they
                        // are.
                        if ("1".equals(isChecked)) {
                            map.put("isChecked", "0");
                            data.set(i, map);
                            msgComtsAdapter.setNewData(data);
                        }
                    }
                }


            }
        }

    }


    //初始化控件
    public void initView() {
        personaView = (RecyclerView) findViewById(R.id.personaView);
        checkall_rel = (RelativeLayout) findViewById(R.id.checkall_rel);
        check_all_del = (CheckBox) findViewById(R.id.check_all_del);
        clear_all = (TextView) findViewById(R.id.clear_all);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        ArmsUtils.configRecyclerView(personaView, new LinearLayoutManager(this));

        // The adapter receives the notice type at construction, which is why msgSysType has to be
        // set before this method runs.
        msgComtsAdapter = new MsgComtsAdapter(msgSysType);
        personaView.setAdapter(msgComtsAdapter);
        msgComtsAdapter.setOnLoadMoreListener(this, personaView);


        // The first load is page 1 with ischeck "0". Whichever callback answers closes this
        // dialog.
        myDiaLog = DialogLoading.show(this, "加载中", true, null);
        getData(1, "0"); //获取消息

        msgComtsAdapter.setOnItemClickListener(new MsgComtsItemClickListener(this));
        msgComtsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                showDel(position);
                return true;
            }
        });

        msgComtsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                switch (view.getId()) {
                    case R.id.check_del:


                        // By the time the child-click fires, the checkbox has already toggled, so
                        // its new state is copied into the row's "isChecked". The clear-all
                        // listener later reads that value.
                        CheckBox check_del = (CheckBox) view;
                        Map item = (Map) msgComtsAdapter.getItem(position);


                        if (check_del.isChecked()) {

                            item.put("isChecked", "1");

                        } else {
                            item.put("isChecked", "0");
                        }

                        msgComtsAdapter.getData().set(position, item);
                        msgComtsAdapter.notifyDataSetChanged();


                        break;
                    case R.id.comment_reply:

                        // Each extra is put inside its own try, so a non-String value in one field
                        // only skips that extra instead of stopping the reply screen from opening.
                        Map dataMap = (Map) msgComtsAdapter.getItem(position);


                        Intent commentIntent = new Intent();
                        commentIntent.setClass(MsgComtsActivity.this, ReplyCommentActivity.class);
                        try {
                            commentIntent.putExtra("postid", (String) dataMap.get("postid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            commentIntent.putExtra("commentid", (String) dataMap.get("commentid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            commentIntent.putExtra("replyName", (String) dataMap.get("nickname"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        startActAnim(commentIntent);
                        break;
                }
            }
        });

        // These listeners are separate classes that keep a reference to this activity and work on
        // its fields.
        check_all_del.setOnClickListener(new MsgComtsCheckAllListener(this));
        clear_all.setOnClickListener(new MsgComtsClearAllListener(this));
    }


    //下拉刷新
    @Override
    public void onRefresh() {
        // The page is reset before the request, so setViewContent replaces the rows instead of
        // appending to them.
        page = 1;

        // The ischeck flag is "1" only when edit mode is on and select-all is ticked; every other
        // case sends "0".
        if (isEdit) {
            if (check_all_del.isChecked()) {
                getData(1, "1");
            } else {
                getData(1, "0");
            }
        } else {
            getData(1, "0");

        }

    }

    @Override
    public void onLoadMoreRequested() {

        // The page is advanced before the request. If it fails, setViewHide case 0 steps it back:
        // for example, a failed page 3 returns to 2, so the next load-more asks for 3 again.
        page = page + 1;

        if (isEdit) {
            if (check_all_del.isChecked()) {
                getData(page, "1");
            } else {
                getData(page, "0");
            }
        } else {
            getData(page, "0");

        }

    }

    //获取分页的数据
    private void getData(int page, String ischeck) {
        personAlertPresenters.getAlerts(LoginInfoManager.INSTANCE.getToken(), page, msgSysType + "", ischeck);
    }


    /**
     * When ischeckALL is true, ids come from the clear-all listener as the rows left unticked, and
     * clearPersonAlert is called with the type. Otherwise ids are the ticked rows and
     * clearAlertList is called. Both calls receive the matching row maps.
     */
    public void showDelALL(boolean ischeckALL, String ids, List<Map<String, String>> list) {
        String message;
        if (ischeckALL) {
            message = "确定要清空消息吗？";
        } else {
            message = "确定要清空所选消息吗？";
        }

        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示")
                .setMessage(message)
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消",
                        2,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).addAction(0, "确定",
                        0,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                dialog.dismiss();
                                // The loading dialog opens only after the user confirms.
                                // Cancelling just closes the prompt.
                                myDiaLog = DialogLoading.show(MsgComtsActivity.this, "加载中", true, null);
                                if (ischeckALL) {
                                    personAlertPresenters.clearPersonAlert(LoginInfoManager.INSTANCE.getToken(), msgSysType, ids, list);
                                } else {
                                    personAlertPresenters.clearAlertList(LoginInfoManager.INSTANCE.getToken(), ids, list);
                                }

                            }
                        });

        builder.create(R.style.DialogTheme2).show();

    }


    //删除item的方法
    public void showDel(final int position) {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示")
                .setMessage("是否删除?")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消",
                        2,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).addAction(0, "确定",
                0,
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        List data = msgComtsAdapter.getData();
                        // On an empty list the confirmation does nothing, and no loading dialog is
                        // shown.
                        if (data != null && data.size() > 0) {
                            myDiaLog = DialogLoading.show(MsgComtsActivity.this, "加载中", true, null);
                            try {
                                Map map = (Map) data.get(position);
                                String id = (String) map.get("id");
                                personAlertPresenters.deleteSingle(LoginInfoManager.INSTANCE.getToken(), id, msgSysType + "", position);
                            } catch (Exception e) {
                                // A bad position or a non-String id ends up here, and the loading
                                // dialog is closed so it does not stay on screen.
                                dissdialog();
                                e.printStackTrace();
                            }
                        }
                    }
                });
        builder.create(R.style.DialogTheme2).show();
    }


    //结束下拉刷新
    public void endRefresh() {
        // This only acts while the spinner is running, so callbacks can call it whether or not the
        // request came from a pull.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

    }

    //完成加载更多
    public void completeLoadMore() {

        // Each load-more helper does nothing unless a load-more is in progress, so page-1
        // callbacks can call them without side effects.
        if (msgComtsAdapter != null && msgComtsAdapter.isLoading()) {

            msgComtsAdapter.loadMoreComplete();
        }


    }

    //加载更多失败
    public void failLoadMore() {
        if (msgComtsAdapter != null && msgComtsAdapter.isLoading()) {
            msgComtsAdapter.loadMoreFail();
        }
    }

    //末尾加载了
    public void endLoadMore() {
        if (msgComtsAdapter != null && msgComtsAdapter.isLoading()) {
            // Passing true to loadMoreEnd hides the end-of-list footer instead of showing it.
            msgComtsAdapter.loadMoreEnd(true);
        }
    }


    //显示空状态
    @Override
    public void showEmptyLayout() {
        // The inherited loading layout is looked up lazily, the first time an empty state is
        // needed.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.index_privateletter_empty).
                    setEmptyText("暂无记录").
                    showEmpty();
        }
    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void setToastShow(String toast) {
        ToastUtils.showShort(toast);
    }

    @Override
    public void setViewHide(Message message) {
        // Case 0 is a failed load: page 1 shows the error layout, while a later page keeps the
        // content, marks load-more as failed and rolls page back. Case 1 is a load with no rows:
        // page 1 shows the empty state and a later page ends load-more. Cases 3, 5 and 6 close the
        // dialog; case 5 also turns off load-more on mSwipeLayout.
        switch (message.what) {

            case 0:
                endRefresh();
                if (page == 1) {
                    showErrorLayout();
                } else {

                    showContentLayout();
                    failLoadMore();
                    // The rollback makes the next load-more ask for the same page again.
                    page = page - 1;
                }


                dissdialog();

                break;
            case 1:
                endRefresh();

                if (page == 1) {


                    // Load-more is finished before the empty state is shown, so the footer does
                    // not stay spinning behind it.
                    completeLoadMore();
                    showEmptyLayout();

                } else {
                    endLoadMore();
                }

                dissdialog();
                break;
            case 3:
                dissdialog();
                break;
            case 5:
                mSwipeLayout.setLoadMore(false);
                dissdialog();
                break;
            case 6:
                dissdialog();
                break;
        }
    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setViewContent(Message message) {
        // Case 0 is a page of rows, case 1 is a single deletion, case 2 marks a row as clicked,
        // and case 4 is a bulk removal. message.obj carries a different type in each case.
        switch (message.what) {
            case 0: //获取分页的数据

                dissdialog();
                endRefresh();
                List<Map<String, String>> obj = (List<Map<String, String>>) message.obj;
                // A null or empty page counts as no data. On page 1 it shows the empty state; on a
                // later page it ends load-more.
                if (obj != null && obj.size() > 0) {

                    showContentLayout();

                    // Page 1 replaces the adapter data, and any other page appends to it. For
                    // example, page 3 adds its rows after the first two pages.
                    if (page == 1) {
                        msgComtsAdapter.setNewData(obj);
                    } else {
                        msgComtsAdapter.addData(obj);
                    }
                    completeLoadMore();

                } else {
                    if (page == 1) {
                        showEmptyLayout();
                        completeLoadMore();
                    } else {
                        endLoadMore();
                    }
                }
                break;

            case 1: //删除点击
                dissdialog();
                // obj is the position that showDel passed to deleteSingle. The size check ignores
                // a position that no longer exists.
                int position = (int) message.obj;

                List<Map<String, String>> data = msgComtsAdapter.getData();
                if (data != null && data.size() > position) {
                    data.remove(position);

                    if (data != null && data.size() > 0) {
                        showContentLayout();

                        msgComtsAdapter.setNewData(data);
                        completeLoadMore();

                    } else {
                        showEmptyLayout();

                    }
                }
                break;

            // The braces keep p and alertData local to this case. Setting "isclick" to "1" marks
            // the row that clicknotice was called for as read; this case does not touch the
            // loading dialog.
            case 2: {
                int p = (int) message.obj;
                List<Map<String, String>> alertData = msgComtsAdapter.getData();
                if (!ListUtils.isEmpty(alertData)) {
                    Map<String, String> dataMap = alertData.get(p);
                    dataMap.put("isclick", "1");
                    alertData.set(p, dataMap);
                    showContentLayout();
                    msgComtsAdapter.setNewData(alertData);
                }
            }
            break;

            case 4:
                dissdialog();

                List<Map<String, String>> dataDel = (List<Map<String, String>>) message.obj;
                List<Map<String, String>> dataAll = msgComtsAdapter.getData();

                if (!ListUtils.isEmpty(dataDel) && !ListUtils.isEmpty(dataAll)) {
                    // removeAll compares maps by content, so any row equal to a deleted map is
                    // removed, even if it is a different instance.
                    dataAll.removeAll(dataDel);
                }


                if (dataAll != null && dataAll.size() > 0) {
                    showContentLayout();
                    msgComtsAdapter.setNewData(dataAll);

                } else {
                    showEmptyLayout();

                }
                break;

        }
    }


    /**
     * Any exception from dismissing is printed and ignored, so every callback can call this
     * unconditionally.
     */
    public void dissdialog() {
        try {
            DialogLoading.dismissDialog(myDiaLog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Writes "1" or "0" into every row's "isChecked", then hands the same list back to the adapter
     * to redraw it.
     */
    public void checkAll(boolean isCheck) {
        if (msgComtsAdapter != null && msgComtsAdapter.getData() != null && msgComtsAdapter.getData().size() > 0) {

            List<Map<String, String>> data = msgComtsAdapter.getData();
            int size = data.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Map<String, String> map = data.get(i);

                    if (!isCheck) {
                        map.put("isChecked", "0");
                    } else {
                        map.put("isChecked", "1");
                    }

                    data.set(i, map);
                }

                msgComtsAdapter.setNewData(data);
            }


        }

    }


    //清空本地缓存中该类通知的未读数并更新最新内容
    @Override
    protected void onDestroy() {
        // The cache key is the user id followed by "msgSysData". Only the first entry whose type
        // matches is updated: its unread count becomes "0" and its preview becomes the first row's
        // content. The list is then written back.
        List<Map<String, String>> msglist = (List<Map<String, String>>) ACache.get(this)
                .getAsObject(LoginInfoManager.INSTANCE.getUser_id() + "msgSysData");
        if (msglist != null && msglist.size() > 0) {
            LogUtils.i("本地通知数据", msglist.toString());
            int size = msglist.size();
            for (int i = 0; i < size; i++) {
                Map<String, String> map = msglist.get(i);

                String theMsgSysType = map.get("msgSysType");
                LogUtils.i("本地msgSysType--临时", msgSysType, theMsgSysType);
                // The type is compared as a string, so this int is converted with + "".
                if (theMsgSysType.equals(msgSysType + "")) {
                    map.put("usercount", "0");


                    if (msgComtsAdapter != null && msgComtsAdapter.getData() != null && msgComtsAdapter.getData().size() > 0) {
                        // The preview uses the first row's "content", or "" when that value is
                        // missing or the list is empty.
                        String usernotice = msgComtsAdapter.getData().get(0).get("content") == null ? "" : msgComtsAdapter.getData().get(0).get("content");
                        map.put("usernotice", usernotice);
                    } else {
                        map.put("usernotice", "");
                    }


                    msglist.set(i, map);
                    ACache.get(this).put(LoginInfoManager.INSTANCE.getUser_id() + "msgSysData",
                            (ArrayList<Map<String, String>>) msglist);
                    break;
                }

            }

        }

        // The same reset is repeated for the list stored under the "msgSysDataNotice" key.
        List<Map<String, String>> msglistNotice = (List<Map<String, String>>) ACache.get(this)
                .getAsObject(LoginInfoManager.INSTANCE.getUser_id() + "msgSysDataNotice");
        if (msglistNotice != null && msglistNotice.size() > 0) {
            LogUtils.i("消息", msglistNotice.toString());
            int size = msglistNotice.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Map<String, String> map = msglistNotice.get(i);

                    String theMsgSysType = map.get("msgSysType");
                    if (theMsgSysType.equals(msgSysType + "")) {

                        map.put("usercount", "0");


                        if (msgComtsAdapter != null && msgComtsAdapter.getData() != null && msgComtsAdapter.getData().size() > 0) {
                            String usernotice = msgComtsAdapter.getData().get(0).get("content") == null ? "" : msgComtsAdapter.getData().get(0).get("content");
                            map.put("usernotice", usernotice);
                        } else {
                            map.put("usernotice", "");
                        }
                        msglistNotice.set(i, map);
                        ACache.get(MsgComtsActivity.this).put(LoginInfoManager.INSTANCE.getUser_id() + "msgSysDataNotice",
                                (ArrayList<Map<String, String>>) msglistNotice);
                        break;
                    }

                }

            }

        }


        //重新获取消息通知的数据 刷新页面
        EventBus.getDefault().post("", "com.us150804.youlife.personalert.refresh.UnreadNum");

        // The broadcast is sent only when the screen was not opened with entry=true.
        if (!entryFrom) {
            Intent intent = new Intent();
            intent.setAction(persontz); //设置执行的操作
            localBroadcastManager.sendBroadcast(intent); //发送广播
        }


        // super runs last, so the adapter's rows are still available while the caches are updated
        // above.
        super.onDestroy();
    }


    @Override
    public void setViewDataChange(Message message) {
        // In case 2, message.obj is the list the screen should show next. An empty list shows the
        // empty state, leaves edit mode and clears the selection through setDel.
        switch (message.what) {
            //删除选中数据
            case 2:
                dissdialog();
                List<Map<String, String>> delList = (List<Map<String, String>>) message.obj;
                List<Map<String, String>> data = msgComtsAdapter.getData();
                if (ListUtils.isEmpty(delList)) {
                    showEmptyLayout();
                    isEdit = false;
                    if (msgComtsAdapter != null) {
                        msgComtsAdapter.setIsEdit(isEdit);
                        msgComtsAdapter.notifyDataSetChanged();
                    }

                    setDel();

                } else {
                    // The new rows are copied into the adapter's own list, so the adapter keeps
                    // the same list instance.
                    data.clear();
                    data.addAll(delList);
                    showContentLayout();
                    msgComtsAdapter.setNewData(data);
                    completeLoadMore();
                }
                break;

        }
    }
}

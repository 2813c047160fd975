/*
 * Shows the replies under one comment in a pull-up paginated list, and lets the user add a reply
 * or delete one of their own. Setup reads the post id, comment id, nickname, the caller's row
 * position and a flag from the launching intent, then asks NewNeighborPresent_Li for page 1. The
 * presenter answers through the TViewUpdate callbacks, keyed by msg.what: setViewShow for loads
 * and setViewDataChange for an added or deleted reply. pinglun_list is shared by the adapter, the
 * click handler and the exit event, and each load replaces it as a whole. If a reply was added or
 * deleted, leaving by the back key or the title's left button posts an EventTag with the caller's
 * position and the new reply count, on a tag chosen by the flag.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.CommentDetailAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.NewNeighborPresent_Li;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * The activity is both the presenter's view and the list's refresh listener, so every network
 * result comes back through the overridden callbacks below.
 */
public class CommentDetail extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener {

    /**
     * getStringExtra returns null when the extra is absent, so this may be null as well as empty;
     * the initial-load guard checks for both.
     */
    String postid = "";
    private String commentid = "";
    private EditText edit_pinglun;
    private RefreshListView listview_pinglun;
    private CommentDetailAdapter commentDetailAdapter;
    private NewNeighborPresent_Li newNeighborPresent_li;

    /**
     * Next page to request; starts at 1, is set to 2 after each successful full load of page 1 and
     * is incremented after each load-more.
     */
    private int page = 1;

    /**
     * Rows are key/value maps, read here by the keys "id" and "userid". The first row is never
     * offered for deletion and is not counted in the reply count posted on exit.
     */
    List<Map<String, Object>> pinglun_list = new ArrayList<>();

    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private DialogLoading mypDialog = null;
    private String tonickname = "";
    /**
     * The index of this comment in the opening screen's list, sent back in the exit event; -1 when
     * the extra is absent.
     */
    private int position = -1;
    /**
     * Selects which of the three refresh tags the exit event is posted on; any other value posts
     * nothing.
     */
    private String flag = "";
    private Intent intent;

    /**
     * There is one event tag for each handled flag value ("putong", "fangchan", "chewei"), so a
     * subscriber only receives counts meant for its own list.
     */
    public static final String refreshPingLun_putong = "refreshpinglunputong";
    public static final String refreshPingLun_fangchan = "refreshpinglunfangchan";
    public static final String refreshPingLun_chewei = "refreshpinglunchewei";
    /**
     * Set once a reply is added (isPinlun) or deleted (isDeletPinlun); the exit event is posted
     * only when one of them is true.
     */
    private boolean isPinlun = false;
    private boolean isDeletPinlun = false;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_detail);
        // initData must run first: it finds edit_pinglun, whose hint is set below, and creates the
        // presenter used for the first load.
        initData();
        intent = getIntent();
        // Each extra is read in its own try block, so a failure resets only that one field to its
        // default.
        try {
            postid = intent.getStringExtra("postid");
        } catch (Exception e) {
            e.printStackTrace();
            postid = "";
        }
        try {
            commentid = intent.getStringExtra("commentid");
        } catch (Exception e) {
            e.printStackTrace();
            commentid = "";
        }

        try {
            tonickname = intent.getStringExtra("nickname");
        } catch (Exception e) {
            e.printStackTrace();
            tonickname = "";
        }

        try {
            position = intent.getIntExtra("position", -1);
        } catch (Exception e) {
            e.printStackTrace();
            position = -1;
        }
        try {
            flag = intent.getStringExtra("flag");
        } catch (Exception e) {
            e.printStackTrace();
            flag = "";
        }

        SpannableString ss = new SpannableString("回复" + tonickname);
        //显示
        edit_pinglun.setHint(ss);

        LogUtils.i("postid", postid, "commentid", commentid);

        // Without both ids no request is made, and the list stays empty; onLoadingMore then also
        // never requests.
        if (postid != null && !postid.equals("") && commentid != null && !commentid.equals("")) {
            String nettype = NetTypeUtils.GetNetworkType(this);
            newNeighborPresent_li.getUserPostComment(postid, page, commentid, nettype);
        }

        edit_pinglun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //点击回车
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on an action id equal to KEYCODE_BACK or on the release of Enter. Both
                // branches return false, so the editor's default handling still runs.
                if (actionId == KeyEvent.KEYCODE_BACK
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
                ) {
                    // Input that is empty or only whitespace shows a toast and sends nothing.
                    if (edit_pinglun.getText().toString().trim().equals("")) {
                        ToastUtils.showShort("回复不能为空");
                    } else {
                        String nettype = NetTypeUtils.GetNetworkType(CommentDetail.this);

                        // Each reply targets the opened comment (the activity's postid and
                        // commentid) with trimmed text. The input is cleared only when the
                        // add-success callback arrives.
                        newNeighborPresent_li.addComment(postid, commentid, edit_pinglun.getText().toString().trim(), nettype);
                        USCommUtil.hideSoftInputView(CommentDetail.this);
                    }
                    return false;
                }
                return false;
            }
        });
        listview_pinglun.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            /**
             * @param parent   ListView 对象
             * @param view     每一个item对象
             * @param position item对象的位置
             * @param id       item对象的id  每一行的行号
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is offset by one from pinglun_list. For example, position 3
                // reads row 2. Positions below 2 are ignored, so row 0 can never be deleted.
                if (position >= 2) {
                    Map<String, Object> stringMap = pinglun_list.get(position - 1);
                    String id_pinglun = stringMap.get("id").toString();
                    String userid_pinglun = stringMap.get("userid").toString();
                    LogUtils.i("评论的id", id_pinglun);
                    // The confirm dialog opens only for the logged-in user's own replies; clicks
                    // on anyone else's do nothing.
                    if (userid_pinglun.equals(LoginInfoManager.INSTANCE.getUser_id())) {
                        deletPingLun(postid, id_pinglun, position - 1);
                    }
                }
            }


        });

    }


    /**
     * 删除评论的弹框
     */
    final void deletPingLun(final String postid, final String commentid, final int position) {
        // The parameters hide the fields of the same names: commentid here is the clicked reply's
        // id, and position is its index in pinglun_list, not the caller's row. setViewDataChange
        // case 1 later removes the row at msg.arg1.
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("删除评论")
                .setMessage("是否删除评论？")
                .setActionDivider(1, R.color.qmui_divider, 0, 0);

        builder.addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE,
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Any exception from the request is swallowed, and the dialog is dismissed
                        // either way.
                        try {
                            String nettype = NetTypeUtils.GetNetworkType(CommentDetail.this);
                            newNeighborPresent_li.deleteComment(postid, commentid, nettype, position);
                        } catch (Exception e) {

                        }
                        dialog.dismiss();
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //点击的是返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            // Back is handled on key-down and consumed by returning true, so neither the key-up
            // nor the default back handling runs. The event logic matches the title's left button.
            if (isPinlun || isDeletPinlun) {
                if (flag.equals("putong")) {
                    EventTag pinglun_num = new EventTag();
                    pinglun_num.setInt_tag(position);
                    // The count excludes the first row. For example, a list of 4 rows posts 3.
                    pinglun_num.setInt_tag1(pinglun_list.size() - 1);
                    EventBus.getDefault().post(pinglun_num, refreshPingLun_putong);
                } else if (flag.equals("fangchan")) {
                    EventTag pinglun_num = new EventTag();
                    pinglun_num.setInt_tag(position);
                    pinglun_num.setInt_tag1(pinglun_list.size() - 1);
                    EventBus.getDefault().post(pinglun_num, refreshPingLun_fangchan);
                } else if (flag.equals("chewei")) {
                    EventTag pinglun_num = new EventTag();
                    pinglun_num.setInt_tag(position);
                    pinglun_num.setInt_tag1(pinglun_list.size() - 1);
                    EventBus.getDefault().post(pinglun_num, refreshPingLun_chewei);
                }
            }
            exitAct();
            return true;
        } else {
            // Every key other than a back key-down passes through unchanged.
            return super.dispatchKeyEvent(event);
        }
    }

    private void initData() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("评论详情");
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                // The keyboard is hidden before the activity exits.
                USCommUtil.hideSoftInputView(CommentDetail.this);
                if (isPinlun || isDeletPinlun) {
                    if (flag.equals("putong")) {
                        EventTag pinglun_num = new EventTag();
                        pinglun_num.setInt_tag(position);
                        pinglun_num.setInt_tag1(pinglun_list.size() - 1);
                        EventBus.getDefault().post(pinglun_num, refreshPingLun_putong);
                    } else if (flag.equals("fangchan")) {
                        EventTag pinglun_num = new EventTag();
                        pinglun_num.setInt_tag(position);
                        pinglun_num.setInt_tag1(pinglun_list.size() - 1);
                        EventBus.getDefault().post(pinglun_num, refreshPingLun_fangchan);
                    } else if (flag.equals("chewei")) {
                        EventTag pinglun_num = new EventTag();
                        pinglun_num.setInt_tag(position);
                        pinglun_num.setInt_tag1(pinglun_list.size() - 1);
                        EventBus.getDefault().post(pinglun_num, refreshPingLun_chewei);
                    }
                }
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });

        // The presenter gets this activity as its view, which routes its results into setViewShow
        // and setViewDataChange.
        newNeighborPresent_li = new NewNeighborPresent_Li(this, this);

        listview_pinglun = findViewById(R.id.listview_pinglun);
        // Registers this activity for the onRefresh and onLoadingMore callbacks.
        listview_pinglun.setInterface(this);
        commentDetailAdapter = new CommentDetailAdapter(this);
        // The adapter starts with the same list object. Because loads replace the field, setData
        // is called again after each one.
        commentDetailAdapter.setData(pinglun_list);
        listview_pinglun.setAdapter(commentDetailAdapter);

        edit_pinglun = findViewById(R.id.edit_pinglun);
        edit_pinglun.setHorizontalScrollBarEnabled(false);

    }

    @Override
    public void onRefresh() {
        // Pull-down only closes the refresh header; nothing is reloaded.
        listview_pinglun.updateCompleted();
    }

    @Override
    public void onLoadingMore() {
        LogUtils.i("上拉加载的page", page);
        // Load-more asks for data only once something has been loaded; otherwise it just closes
        // the footer.
        if (pinglun_list.size() > 0) {
            // The loading dialog is closed by setViewShow cases 1, 2 and 3.
            mypDialog = DialogLoading.show(this, "正在...", true,
                    null);
            LogUtils.i("上拉加载的page", page);
            String nettype = NetTypeUtils.GetNetworkType(this);
            newNeighborPresent_li.getUserPostComment_Lord(postid, page, commentid, nettype);
        } else {
            listview_pinglun.loadCompleted();
        }
    }

    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }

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
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {
        switch (msg.what) {
            case 0:
                // The field now points at the presenter's list, so later deletes and the exit
                // count work on that object.
                pinglun_list = (List<Map<String, Object>>) msg.obj;
                commentDetailAdapter.setData(pinglun_list);
                commentDetailAdapter.notifyDataSetChanged();
                page = 2;
                break;
            // Cases 1 and 3 only close the dialog and the footer. page does not advance, so the
            // next pull-up requests the same page again.
            case 1:
                dismissdialog();
                listview_pinglun.loadCompleted();
                break;
            case 2://上拉加载成功
                // The new rows are accepted whenever the presenter's bottom list is non-null. page
                // then advances by one, for example from 2 to 3.
                if (newNeighborPresent_li.pinglun_second_list_bottom != null && newNeighborPresent_li.pinglun_second_list_bottom.size() >= 0) {
                    pinglun_list = (List<Map<String, Object>>) msg.obj;
                    commentDetailAdapter.setData(pinglun_list);
                    commentDetailAdapter.notifyDataSetChanged();
                    page++;
                    dismissdialog();
                    listview_pinglun.loadCompleted();
                } else {
                    dismissdialog();
                    listview_pinglun.loadCompleted();
                }
                break;
            case 3:
                dismissdialog();
                listview_pinglun.loadCompleted();
                break;
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
        switch (msg.what) {
            case 0:
                LogUtils.i("评论成功没有");
                // After a reply is added, page 1 is reloaded 500 ms later and goes through case 0,
                // which sets page to the one after page 1.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        String nettype = NetTypeUtils.GetNetworkType(CommentDetail.this);
                        newNeighborPresent_li.getUserPostComment(postid, 1, commentid, nettype);
                    }
                }, 500);
                // The input is cleared and the flag is set right away, before the delayed reload
                // returns.
                edit_pinglun.setText("");
                isPinlun = true;
                break;
            case 1:
                // The row is removed locally with no reload, and page is left as it was.
                int delet_posiotn = msg.arg1;
                pinglun_list.remove(delet_posiotn);
                commentDetailAdapter.setData(pinglun_list);
                commentDetailAdapter.notifyDataSetChanged();
                isDeletPinlun = true;
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Reset on every resume, so each resume-to-stop span is recorded on its own.
     */
    public long beginTime;

    @Override
    protected void onResume() {
        super.onResume();
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // Records the time this screen was in the foreground, tagged with the post id.
        StatUtil.getInstance().SaveInfo(this, "linqu_tiezi", beginTime, endTime, postid);
    }
}

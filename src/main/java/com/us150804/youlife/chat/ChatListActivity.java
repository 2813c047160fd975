/*
 * Shows the signed-in user's chat list: a header row built from a cached personal-notice summary,
 * followed by conversation rows that ChatListPresenters loads and returns through the TViewUpdate
 * callbacks. setUpContentView wires the title, views and click handlers in that order, and
 * getPersonAlertCount reads the summary from USSPUtil, sets the header, then asks the presenter
 * for the rows. Each callback picks its branch from Message.what and moves to the UI thread before
 * touching views or msgList. msgList is shared with ChatListItemClickListener, which reads it at
 * list position minus one because the header takes position 0.
 */
package com.us150804.youlife.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ChatListAdater;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.presenters.ChatListPresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.views.FgmtNavChatTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatListActivity extends USBaseActivity implements TViewUpdate {

    /**
     * Unread notice count kept as text; getPersonAlertCount resets it to "0" before reading the
     * cached summary, so a missing summary leaves it at "0".
     */
    private String unnum = "0";
    private LinearLayout nodata;
    private ImageView imgdata;
    private TextView txtdata;

    private View header;
    private TextView push_name, push_time, push_intro, push_unRead;
    private ImageView bLine, headImage;
    private LinearLayout message_item_lin;

    private DialogLoading myDiaLog = null;

    private ListView chatList;
    private ChatListAdater chatListAdater;
    /**
     * When non-empty, setViewContent puts this map at index 0 of msgList, ahead of the presenter's
     * rows.
     */
    private Map<String, String> groupNotic;
    /**
     * Backs the adapter; index i holds the row shown at ListView position i + 1, because the
     * header view sits at position 0. Package-private so ChatListItemClickListener can read it.
     */
    List<Map<String, String>> msgList;
    ChatListPresenters chatListPresenters;
    private DBManager_Chat dBManager_Chat;
    private LinearLayout content_rel;
    private FgmtNavChatTitle title;
    private FragmentManager fm;

    public static final String fmredpoint = "com.us150804.youlife.chat.FMessageActivity.redpoint";

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The layout must be set first, because the three init calls look up views and the title
        // fragment in it; initView must also run before initVal, which attaches listeners to
        // chatList.
        setContentView(R.layout.activity_chat_list);
        initNav();
        initView();
        initVal();
    }


    /**
     * 初始化控件
     */
    public void initView() {
        groupNotic = new HashMap<>();
        dBManager_Chat = DBManager_Chat.getInstance();
        header = LayoutInflater.from(this).inflate(R.layout.activity_chat_message_item, null);
        chatList = findViewById(R.id.chatList);
        // Added before setAdapter below; the header becomes position 0, which shifts every msgList
        // row by one in both click handlers.
        chatList.addHeaderView(header);
        // Reads child views from header, so it has to follow the inflation above.
        initHeadView();
        chatListAdater = new ChatListAdater(this);
        msgList = new ArrayList<>();
        chatList.setAdapter(chatListAdater);
        // The presenter gets this activity as its view, so its results come back through the
        // setView and viewGoNext callbacks.
        chatListPresenters = new ChatListPresenters(dBManager_Chat, this);
        nodata = findViewById(R.id.nodata);
        imgdata = findViewById(R.id.imgdata);
        txtdata = findViewById(R.id.txtdata);
    }

    void initNav() {
        fm = getSupportFragmentManager();
        // The cast requires R.id.title in the layout to hold a FgmtNavChatTitle fragment, since
        // the next lines call it directly.
        title = (FgmtNavChatTitle) fm.findFragmentById(R.id.title);
        title.setTitle("消息");
        title.setLeftBtnDisplay(View.VISIBLE);
        title.setLeftBtnContent("", R.drawable.nei_f_group);

        title.setLeftTxVDisplay(View.VISIBLE);
        title.setLeftTxContent("邻友", getResources().getColor(R.color.text_brown));
        title.setOnClikeEvent(once);
    }

    /**
     * All four navigation callbacks are empty, so taps on the title buttons and texts have no
     * effect.
     */
    private FgmtNavChatTitle.OnNavClikeEvent once = new FgmtNavChatTitle.OnNavClikeEvent() {

        @Override
        public void onRightTxVEvent(View v) {

        }

        @Override
        public void onRightBtnEvent(View v) {

        }

        @Override
        public void onLeftTxtEvent(View v) {

        }

        @Override
        public void onLeftBtnEvent(View v) {

        }
    };

    public void findData() {
        // Delegates to the presenter with the logged-in user id; no views change here.
        chatListPresenters.findData(LoginInfoManager.INSTANCE.getUser_id());
    }

    /*
     * 获取 “个人通知” 摘要信息包括 总数、未读数、发送时间、发送内容
     */
    public void getPersonAlertCount() {
        // Everything runs in one Runnable on the UI thread, so the header is settled before the
        // presenter is asked for the conversation rows at the end.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unnum = "0";
                String appendstr = USSPUtil.getString("personAlertnum");
                // An empty cached string means there is no summary, so the header content is
                // hidden; setViewDataChange stores "" here after notices are cleared.
                if (appendstr.equals("")) {
                    content_rel.setVisibility(View.GONE);
                } else {
                    // The summary is stored as a JSON object of string values, read through the
                    // keys below.
                    Map<String, String> items = GsonTools.fromJson(appendstr,
                            new TypeToken<Map<String, String>>() {
                            });
                    String alertcount = items.get("userallcount");
                    // A total of "0" hides the header like a missing summary. Example:
                    // userallcount "5" with usercount "0" shows the time and text but hides the
                    // unread badge.
                    if (alertcount.equals("0")) {
                        content_rel.setVisibility(View.GONE);
                    } else {
                        String time = items.get("userlasttime");
                        String content = items.get("usernotice");
                        push_time.setText(DateUtil.timeChatList(time));
                        push_intro.setText(content);
                        unnum = items.get("usercount");
                        content_rel.setVisibility(View.VISIBLE);
                        if (unnum.equals("0")) {
                            push_unRead.setVisibility(View.GONE);
                        } else {
                            push_unRead.setVisibility(View.VISIBLE);
                            push_unRead.setText(unnum);
                        }
                    }
                }
                // Reached on every path, so the conversation list reloads whether or not the
                // header shows.
                chatListPresenters.findData(LoginInfoManager.INSTANCE.getUser_id());
            }
        });
    }

    /**
     * 初始化 点击监听
     */

    public void initVal() {
        chatList.setOnItemClickListener(new ChatListItemClickListener(this));
        //长按事件
        chatList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                QMUIDialog.MessageDialogBuilder bu = new QMUIDialog.MessageDialogBuilder(ChatListActivity.this);
                bu.setTitle("提示")
                        .setMessage("确认   删除该消息")
                        .setActionDivider(1, R.color.qmui_divider, 0, 0)
                        .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Position 0 is the header: confirming clears all personal notices through
                        // the presenter with the login token and shows a loading dialog that
                        // setViewHide (what 0) or setViewDataChange later closes.
                        if (position == 0) {
                            myDiaLog = DialogLoading.show(ChatListActivity.this,
                                    "删除中", true, null);
                            chatListPresenters.clearPersonAlert(LoginInfoManager.INSTANCE.getToken());
                        } else if ((position - 1) < msgList.size()) {

                            String userid = msgList.get(position - 1).get("userid");
                            // Deletes the stored messages with this peer, then drops the row
                            // locally, rebinds the adapter and sends a refresh action on
                            // localBroadcastManager.
                            chatListPresenters.deleteAllXX(LoginInfoManager.INSTANCE.getUser_id(), userid);

                            msgList.remove(position - 1);
                            chatListAdater.setData(msgList);
                            chatListAdater.notifyDataSetChanged();
                            Intent intent8=new Intent();
                            intent8.setAction("com.us150804.youlife.刷新消息列表");
                            localBroadcastManager.sendBroadcast(intent8);
                        }
                    }
                }).create(R.style.DialogTheme2).show();
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    public void initHeadView() {
        headImage = header.findViewById(R.id.imageCover);
        push_name = header.findViewById(R.id.name);
        push_time = header.findViewById(R.id.recTime);
        push_intro = header.findViewById(R.id.introduc);
        push_unRead = header.findViewById(R.id.unReadNum);
        push_name.setTextColor(getResources().getColor(R.color.black));
        // Badge text is set in sp, so it follows the user's font scale.
        push_unRead.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        // These two are looked up through the activity's view tree, not through header like the
        // views above.
        message_item_lin = findViewById(R.id.message_item_lin);
        content_rel = findViewById(R.id.content_rel);
        int padding = ConvertUtils.dp2px(12);
        int all = ConvertUtils.dp2px(12);
        int height = ConvertUtils.dp2px(0);

        content_rel.setBackgroundResource(R.color.white);
        // Left and right padding are 0dp, top and bottom 12dp; the variable names do not match the
        // sides they fill.
        content_rel.setPadding(height, all, height, padding);
        // Stays hidden until getPersonAlertCount finds a summary whose total is not "0".
        content_rel.setVisibility(View.GONE);

        headImage.setBackgroundResource(R.drawable.person_alert_img);
        int imgwh = ConvertUtils.dp2px(40);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headImage.getLayoutParams();
        layoutParams.height = imgwh;
        layoutParams.width = imgwh;
        headImage.setLayoutParams(layoutParams);


        push_name.setText("个人通知");
    }

    //设置页面——加载一个View
    @Override
    public void setViewShow(Message msg) {
        int what = msg.what;
    }

    //隐藏加载框
    @Override
    public void setViewHide(Message msg) {
        // Only what == 0 closes the loading dialog; other codes are ignored.
        if (msg.what == 0) {
            DialogLoading.dismissDialog(myDiaLog);
        }
    }

    //设置页面内容
    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {

            case 1:
                // Unchecked cast: for what == 1 the presenter must put a List of string maps in
                // obj.
                final List<Map<String, String>> itemList = (List<Map<String, String>>) msg.obj;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared and refilled in place because both click handlers read this same
                        // list object.
                        msgList.clear();
                        if (!groupNotic.isEmpty()) {
                            msgList.add(0, groupNotic);
                            msgList.addAll(1, itemList);
                        } else {
                            msgList.addAll(itemList);
                        }
                        // The empty state shows only when there are no rows and the notice header
                        // is hidden, so a lone notice header counts as content.
                        if (msgList.size() == 0 && content_rel.getVisibility() == View.GONE) {
                            nodata.setVisibility(View.VISIBLE);
                            imgdata.setBackgroundResource(R.drawable.nodata);
                            txtdata.setText("暂无记录");
                        } else {
                            nodata.setVisibility(View.GONE);
                        }
                        chatListAdater.setData(msgList);
                        chatListAdater.notifyDataSetChanged();
                        Intent intent8=new Intent();
                        // A change broadcast goes out after every reload, even when the rows did
                        // not change.
                        intent8.setAction("actionNewsChange");
                        localBroadcastManager.sendBroadcast(intent8);
                    }
                });
                break;
        }
    }

    //设置页面刷新
    @Override
    public void setViewDataChange(Message msg) {
        switch (msg.what) {
            // Follows clearing personal notices: the cached summary is emptied so the next
            // getPersonAlertCount hides the header, the header is hidden now, and the loading
            // dialog closes.
            case 0:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msgList.size() > 0) {
                            nodata.setVisibility(View.GONE);
                        } else {
                            nodata.setVisibility(View.VISIBLE);//刷新界面是否显示没有数据
                            imgdata.setBackgroundResource(R.drawable.nodata);
                            txtdata.setText("暂无记录");
                        }
                        USSPUtil.putString("personAlertnum", "");
                        content_rel.setVisibility(View.GONE);
                        DialogLoading.dismissDialog(myDiaLog);
                    }
                });
                break;
            // Shows the empty state only if the header is hidden and there are no rows; this
            // branch never hides nodata, it only closes the dialog.
            case 1:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (content_rel.getVisibility() == View.GONE && msgList.size() == 0) {
                            nodata.setVisibility(View.VISIBLE);
                            imgdata.setBackgroundResource(R.drawable.nodata);
                            txtdata.setText("暂无记录");
                        }
                        DialogLoading.dismissDialog(myDiaLog);
                    }
                });
                break;
        }
    }

    //跳转页面
    @Override
    public void viewGoNext(Message msg) {
        if (msg.what == 1) {
            final String str = (String) msg.obj;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    // obj must read "userid,chattype"; with a negative limit split keeps trailing
                    // empty fields, so "42," gives userid "42" and chattype "". A string with no
                    // comma has no index 1.
                    String[] result = str.split(",", -2);
                    String userid = result[0];
                    String chattype = result[1];

                    // Only types "1" and "2" set ChattingActivity as the target along with
                    // chatType and fromYm; userid is added in every case.
                    if (chattype.equals("1") || chattype.equals("2")) {
                        intent.setClass(ChatListActivity.this, ChattingActivity.class);
                        intent.putExtra("chatType", chattype);
                        intent.putExtra("fromYm", "chatlist");
                    }

                    intent.putExtra("userid", userid);
                    startActAnim(intent);
                }
            });
        }
    }

    @Override
    public void setToastShow(String msg) {
        // Shows the presenter's message as a short toast.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void viewToBack(Message msg) {

    }
}

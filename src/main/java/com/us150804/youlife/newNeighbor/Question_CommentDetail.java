/*
 * Shows one answer with its replies and lets the user reply, delete their own replies, like or
 * unlike entries and adopt the answer. setUpContentView reads the ids from the launching Intent
 * and calls initData, which must run first because it creates the views, adapter and presenter
 * that later steps use. Requests go through NewNeighborPresent_Li, which reports back through
 * setViewShow (list loads and likes) and setViewDataChange (posted, deleted and adopted) using
 * Message.what codes. pinglun_list is shared by the adapter, the click handlers and both
 * callbacks, and changes are broadcast on EventBus under the three tag constants.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Question_CommentAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.NewNeighborPresent_Li;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 功能描述：问题评论页面
 */
public class Question_CommentDetail extends USBaseActivity implements TViewUpdate,
        RefreshListView.IRefreshListener, Question_CommentAdapter.ChuLi {
    /**
     * EventBus tags: subscribers elsewhere receive these posts only if they listen on the same
     * string, so changing a value breaks delivery.
     */
    public static final String Question_CommentDetail_Zan = "questioncommentdetailzan";
    public static final String CaiNa_Success = "cainachenggong";
    public static final String PingLun_Dele_Add = "shanchuhuozhezengjiapinglun";
    private FragmentManager fm;

    private Intent intent;

    private FgmtNavTitle fgmtNavTitle;
    private RefreshListView listview_pinglun;
    /**
     * Index 0 holds the entry being replied to, not a reply; the counts posted below are size
     * minus one for this reason.
     */
    List<Map<String, Object>> pinglun_list = new ArrayList<>();// 保存一级评论数据的集合

    private Question_CommentAdapter question_commentAdapter;


    private NewNeighborPresent_Li newNeighborPresent_li;

    private EditText edit_pinglun;
    private String tonickname = "";// 被回复评论人的名字
    String postid = "";// 帖子id
    /**
     * Also sent as the parent id when a reply is posted, so replies attach to this comment.
     */
    private String commentid;// 评论的id
    private String userid = "";// 被回复评论人的id
    /**
     * Next page to request for load-more; a full reload sets it to 2 because page 1 is then on
     * screen.
     */
    private int page = 1;

    /**
     * Reads the ids, builds the UI, sets the reply hint, requests page 1 when a comment id exists
     * and wires the send and item-click handlers.
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question__comment_detail);
        // getStringExtra returns null for a missing key rather than throwing, so these catch
        // fallbacks rarely apply and the fields can end up null; commentid is checked for null
        // before the first request.
        intent = getIntent();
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
            userid = intent.getStringExtra("userid");
        } catch (Exception e) {
            e.printStackTrace();
            userid = "";
        }
        try {
            tonickname = intent.getStringExtra("nickname");
        } catch (Exception e) {
            e.printStackTrace();
            tonickname = "";
        }
        try {
            ispraise_detail = intent.getIntExtra("ispraise_detail", -1);
        } catch (Exception e) {
            e.printStackTrace();
            ispraise_detail = -1;
        }
        // Must come before the hint and the request, since edit_pinglun and newNeighborPresent_li
        // are null until initData assigns them.
        initData();
        SpannableString spannableString = new SpannableString("回复" + tonickname);
        edit_pinglun.setHint(spannableString);
        String netType = NetTypeUtils.GetNetworkType(Question_CommentDetail.this);
        if (commentid != null && !commentid.equals("")) {
            newNeighborPresent_li.getAnswerComment(page,commentid,netType);
        }

        // 回复
        edit_pinglun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this is IME send, or a non-null Enter event on
                // key-up; the null check keeps getKeyCode from being called on a null event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if (edit_pinglun.getText().toString().trim().equals("")) {
                        ToastUtils.showShort("回复不能为空");
                    } else {
                        String netType = NetTypeUtils.GetNetworkType(Question_CommentDetail.this);
                        newNeighborPresent_li.addComment(postid,commentid,
                                edit_pinglun.getText().toString().trim(),netType);
                        USCommUtil.hideSoftInputView(Question_CommentDetail.this);
                    }
                    // Both branches return false, so the action is not consumed and the system's
                    // default handling still runs.
                    return false;
                }
                return false;
            }
        });

        listview_pinglun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 前两项是列表头部，不处理
                if (position >= 2) {
                    int pos = position - 1;
                    String commentId = pinglun_list.get(pos).get("id").toString();
                    String comentauthorid = pinglun_list.get(pos).get("userid").toString();
                    LogUtils.i("评论的id",commentId);
                    // Only the author of a reply gets the delete dialog; tapping anyone else's
                    // reply does nothing.
                    if (comentauthorid.equals(LoginInfoManager.INSTANCE.getUser_id())) {
                        deletPingLun(postid, commentId, pos);
                    }
                }
            }
        });

    }

    /**
     * Creates the title bar, list, adapter and presenter. The adapter is handed pinglun_list,
     * userid and ispraise_detail here and again after every data change.
     */
    private void initData() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("回答详情");
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                USCommUtil.hideSoftInputView(Question_CommentDetail.this);
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {
            }

            @Override
            public void onRightTxVEvent(View view) {
            }
        });

        listview_pinglun = (RefreshListView) findViewById(R.id.listview_pinglun);
        // Registers this activity for pull-to-refresh and load-more callbacks.
        listview_pinglun.setInterface(this);

        question_commentAdapter = new Question_CommentAdapter(this);
        question_commentAdapter.setChuLi(this);
        question_commentAdapter.setData(pinglun_list, userid,ispraise_detail);
        listview_pinglun.setAdapter(question_commentAdapter);

        newNeighborPresent_li = new NewNeighborPresent_Li(this, this);

        edit_pinglun = (EditText) findViewById(R.id.edit_pinglun);
    }

    /**
     * Asks for confirmation, then asks the presenter to delete. The position is passed along so
     * the success callback can remove the same row.
     */
    final void deletPingLun(String postid, String commentid, int position) {

        QMUIDialog.MessageDialogBuilder dialogBuilder = new QMUIDialog.MessageDialogBuilder(this);
        dialogBuilder.setTitle("删除评论").setMessage("是否删除评论？")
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
                        // Any exception from the request is swallowed, and the dialog closes
                        // either way.
                        try {
                            String netType = NetTypeUtils.GetNetworkType(Question_CommentDetail.this);
                            newNeighborPresent_li.deleteComment(postid, commentid, netType, position);
                        } catch (Exception e) {
                        }
                        dialog.dismiss();

                    }
                }).create(R.style.DialogTheme2).show();
    }

    /**
     * Closes the load-more progress dialog kept in mypDialog; errors, such as no dialog having
     * been shown, are ignored.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    // 回复成功后刷新列表时，通知评论数变化
    private boolean isPingSuc = false;

    /**
     * Handles presenter results. Code 0 replaces the whole list with page 1, 2 replaces it with
     * the accumulated pages, 1 and 3 are failures that only end the loading state, and 6 and 7
     * update a like in place.
     */
    @Override
    public void setViewShow(Message msg) {
        switch (msg.what) {
            case 0:// 条目刷新
                // The list object is replaced, not filled, so the adapter must be given the new
                // reference through setData before notifying.
                pinglun_list = (List<Map<String, Object>>) msg.obj;
                question_commentAdapter.setData(pinglun_list, userid,ispraise_detail);
                question_commentAdapter.notifyDataSetChanged();
                page = 2;
                if (isPingSuc) {
                    EventTag eventTag = new EventTag();
                    eventTag.setInt_tag(pinglun_list.size() - 1);
                    EventBus.getDefault().post(eventTag, PingLun_Dele_Add);
                }
                break;
            case 1:// 加载失败
                dismissdialog();
                listview_pinglun.loadCompleted();
                break;
            case 2:
                if (newNeighborPresent_li.question_second_list_bottom == null || newNeighborPresent_li.question_second_list_bottom.size() < 0) {
                    dismissdialog();
                    listview_pinglun.loadCompleted();
                } else {
                    pinglun_list = (List<Map<String, Object>>) msg.obj;
                    question_commentAdapter.setData(pinglun_list, userid, ispraise_detail);
                    question_commentAdapter.notifyDataSetChanged();
                    page++;
                    dismissdialog();
                    listview_pinglun.loadCompleted();
                }
                break;
            case 3:// 上拉加载失败
                dismissdialog();
                listview_pinglun.loadCompleted();
                break;
             case 6:// 点赞成功
                 {
                     // msg.arg1 is the row index that addPraise passed through the presenter.
                     // praisecount is read via toString, so it parses whether it was stored as a
                     // String or a number. For example, "5" becomes 6 and is posted with int_tag 6
                     // and int_tag1 1.
                     int zanPo = msg.arg1;
                     Map<String, Object> map = pinglun_list.get(zanPo);
                     String praisecount = map.get("praisecount").toString();
                     int zanCount = Integer.parseInt(praisecount);
                     map.put("ispraise", 1);
                     map.put("praisecount", zanCount + 1);
                     question_commentAdapter.setData(pinglun_list, userid, ispraise_detail);
                     question_commentAdapter.notifyDataSetChanged();
                     EventTag eventTag = new EventTag();
                     eventTag.setInt_tag(zanCount + 1);
                     eventTag.setInt_tag1(1);
                     EventBus.getDefault().post(eventTag,Question_CommentDetail_Zan);
                 }
                break;
             case 7:// 取消点赞
                 {
                     // Mirrors the like case with the count lowered by one. For example, a count
                     // of 5 becomes 4 and is posted with int_tag1 0.
                     int zanPo1 = msg.arg1;
                     Map<String, Object> map = pinglun_list.get(zanPo1);
                     String praisecount = map.get("praisecount").toString();
                     int zanCount = Integer.parseInt(praisecount);
                     map.put("ispraise", 0);
                     map.put("praisecount", zanCount - 1);
                     question_commentAdapter.setData(pinglun_list, userid, ispraise_detail);
                     question_commentAdapter.notifyDataSetChanged();
                     EventTag eventTag = new EventTag();
                     eventTag.setInt_tag(zanCount - 1);
                     eventTag.setInt_tag1(0);
                     EventBus.getDefault().post(eventTag,Question_CommentDetail_Zan);
                 }
                 break;
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    /**
     * Handles write results. Code 0 follows a posted reply, 1 follows a deletion and 3 follows an
     * adoption.
     */
    @Override
    public void setViewDataChange(Message msg) {
        switch (msg.what) {
            case 0: // 提交评论成功
                String netType = NetTypeUtils.GetNetworkType(Question_CommentDetail.this);
                // Reloads from page 1 rather than appending, so the new reply appears in server
                // order. The resulting code 0 in setViewShow then resets page and broadcasts the
                // count.
                newNeighborPresent_li.getAnswerComment(1,commentid,netType);
                edit_pinglun.setText("");
                isPingSuc = true;
                break;
            case 1:
                // arg1 is taken as the pinglun_list index handed to deleteComment by deletPingLun.
                int what = msg.arg1;
                pinglun_list.remove(what);
                question_commentAdapter.setData(pinglun_list, userid,ispraise_detail);
                question_commentAdapter.notifyDataSetChanged();
                EventTag eventTag = new EventTag();
                // After the removal, the remaining reply count (excluding index 0) is broadcast
                // under PingLun_Dele_Add.
                eventTag.setInt_tag(pinglun_list.size() - 1);
                EventBus.getDefault().post(eventTag, PingLun_Dele_Add);
                break;
            case 3:
                // Adoption marks index 0, the answer entry, as adopted, and then notifies
                // listeners with an empty EventTag.
                pinglun_list.get(0).put("isagree",1);
                question_commentAdapter.setData(pinglun_list, userid,ispraise_detail);
                question_commentAdapter.notifyDataSetChanged();
                EventTag eventTag1 = new EventTag();
                EventBus.getDefault().post(eventTag1, CaiNa_Success);
                break;
        }
    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Pull-to-refresh only ends the refresh animation; no data is requested.
     */
    @Override
    public void onRefresh() {
        listview_pinglun.updateCompleted();
    }

    // 上拉加载
    @Override
    public void onLoadingMore() {
        LogUtils.i("上拉加载的page", page);
        if (pinglun_list.size() > 0) {
            // The dialog kept here is closed by dismissdialog when the presenter reports code 1, 2
            // or 3.
            mypDialog = DialogLoading.show(this, "正在...", true, null);
            LogUtils.i("上拉加载的page", page);
            String netType = NetTypeUtils.GetNetworkType(Question_CommentDetail.this);
            newNeighborPresent_li.getAnswerComment_Lord(page,commentid,netType);
        } else {
            listview_pinglun.loadCompleted();
        }
    }


    private DialogLoading mypDialog = null;
    private int ispraise_detail = -1;


    /**
     * Adapter callback. An ispraise of 0 means the row is not liked yet, so it sends a like; any
     * other value sends an unlike. pos comes back as msg.arg1 in cases 6 and 7.
     */
    @Override
    public void addPraise(String commentid, int pos, int ispraise) {
        if (ispraise == 0) {
            String netStr = NetTypeUtils.GetNetworkType(Question_CommentDetail.this);
            newNeighborPresent_li.addpraise_yes_question(commentid,0,netStr,pos);
        } else {
            String netStr = NetTypeUtils.GetNetworkType(Question_CommentDetail.this);
            newNeighborPresent_li.addpraise_cancle_question(commentid,1,netStr,pos);
        }
    }

    // 采纳
    @Override
    public void canNa(String commentid) {
        String netStr = NetTypeUtils.GetNetworkType(Question_CommentDetail.this);
        newNeighborPresent_li.agreeAnswer(postid,commentid,netStr);
    }
}

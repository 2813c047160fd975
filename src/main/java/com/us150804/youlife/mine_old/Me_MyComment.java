/*
 * Lists the user's comments in a pull-to-refresh list that fetches pages from Me_PresentersLi, and
 * lets the user delete a comment after confirming. The presenter reports each result back through
 * the TViewUpdate callbacks with a message code. For each code the activity points the adapter at
 * the presenter's coment_data list, sets the adapter's isHaveData and isSuccessData flags, moves
 * or resets page, and closes the refresh or load-more indicator. A delete goes from the adapter's
 * del_Comment to a confirmation dialog, then to the presenter's deleteComment, and its result
 * arrives in viewGoNext. The time between onResume and onStop is saved through StatUtil.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyCommentAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Me_MyComment extends USBaseActivity implements RefreshListView.IRefreshListener, TViewUpdate, MyCommentAdapter.delComment {
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;//顶部标题
    private DialogLoading mypDialog = null;
    private RefreshListView Me_Comment_List;
    MyCommentAdapter myCommentAdapter;
    /**
     * Next page to request. It starts at 1, is set to 2 after code 11, goes back to 1 after code
     * 19, and is incremented after codes 1 and 21.
     */
    private int page = 1;
    /**
     * Set by code 29 and cleared by codes 1 and 11. While it is true, onLoadingMore sends no
     * request and only closes the footer.
     */
    private boolean isLoadEnd = false;
    private List<Map<String, Object>> data;
    public long beginTime;
    Me_PresentersLi me_presentersLi;

    @Override
    protected void setUpContentView(Bundle paramBundle) {
        setContentView(R.layout.activity_me__my_comment);
        init();
        // The click listener reads myCommentAdapter and me_presentersLi, so it is attached only
        // after init has created both.
        Me_Comment_List.setOnItemClickListener(new MyCommentPostItemClickListener(this));
    }

    private void init() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("我的评论", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });

        Me_Comment_List = findViewById(R.id.Me_Comment_List);
        // The activity receives its own refresh and load-more gestures, and the adapter sends
        // delete taps back to it through setDelComment.
        Me_Comment_List.setInterface(this);
        myCommentAdapter = new MyCommentAdapter(this);
        myCommentAdapter.setDelComment(this);
        Me_Comment_List.setAdapter(myCommentAdapter);

        me_presentersLi = new Me_PresentersLi(this, this);
        String nettype = NetTypeUtils.GetNetworkType(this);
        // The first page is requested as soon as the views are wired, with no loading dialog. Its
        // result arrives later in setViewContent.
        me_presentersLi.getUserComment(page, nettype);
    }

    /**
     * Nothing is deleted unless the confirm action is chosen. The presenter's outcome is handled
     * in viewGoNext, not here.
     */
    public void delComment(final String postid, final String commentid) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示")
                .setMessage("是否删除该评论")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        String nettype = NetTypeUtils.GetNetworkType(Me_MyComment.this);
                        me_presentersLi.deleteComment(postid, commentid, nettype);
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    private void dismissdialog() {
        // Any exception from closing the dialog is ignored so the list callbacks after it still
        // run. mypDialog stays null until the first refresh or load-more shows one.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    @Override
    public void setViewContent(android.os.Message message) {
        // Each code from the presenter names an outcome. Assigning coment_data to the adapter
        // shares the presenter's list rather than copying it, so later changes to that list show
        // after notifyDataSetChanged.
        switch (message.what) {
            case 0:
                myCommentAdapter.isHaveData = false;
                myCommentAdapter.isSuccessData = false;
                myCommentAdapter.data = me_presentersLi.coment_data;
                myCommentAdapter.notifyDataSetChanged();
                break;
            // On page 1 the adapter gets the same flags as code 0, both false. Past page 1
            // isHaveData stays true, so rows that are already loaded remain.
            case 10:
                if (page != 1) {
                    myCommentAdapter.isHaveData = true;
                } else {
                    myCommentAdapter.isHaveData = false;
                    myCommentAdapter.isSuccessData = false;
                }
                dismissdialog();
                Me_Comment_List.updateCompleted();
                break;
            case 11:  //刷新，有数据
                isLoadEnd = false;
                myCommentAdapter.isHaveData = true;
                myCommentAdapter.data = me_presentersLi.coment_data;
                myCommentAdapter.notifyDataSetChanged();
                // Page 1 has just been reloaded, so the next load-more asks for page 2.
                page = 2;
                dismissdialog();
                Me_Comment_List.updateCompleted();
                break;
            case 1:
                isLoadEnd = false;
                myCommentAdapter.isHaveData = true;
                myCommentAdapter.data = me_presentersLi.coment_data;
                myCommentAdapter.notifyDataSetChanged();
                // Only codes 1 and 21 move page forward. Codes 20 and 29 update the rows but leave
                // page unchanged, so the next load-more asks for the same page number again.
                page++;
                break;
            // Codes 20, 21 and 29 end a load-more, so they close the footer with loadCompleted.
            // The refresh codes 10, 11 and 19 use updateCompleted instead.
            case 20:
                myCommentAdapter.isHaveData = true;
                myCommentAdapter.data = me_presentersLi.coment_data;
                myCommentAdapter.notifyDataSetChanged();
                dismissdialog();
                Me_Comment_List.loadCompleted();
                break;
            case 9: //第一次获取数据，没有数据
                myCommentAdapter.isHaveData = false;
                myCommentAdapter.isSuccessData = true;
                myCommentAdapter.data = me_presentersLi.coment_data;
                myCommentAdapter.notifyDataSetChanged();
                break;
            // Same flags as code 9, but it follows a refresh, so page returns to 1 and the refresh
            // indicator is closed.
            case 19:
                myCommentAdapter.isHaveData = false;
                myCommentAdapter.isSuccessData = true;
                myCommentAdapter.data = me_presentersLi.coment_data;
                myCommentAdapter.notifyDataSetChanged();
                page = 1;
                dismissdialog();
                Me_Comment_List.updateCompleted();
                break;
            case 21:  //加载更多，有数据
                myCommentAdapter.isHaveData = true;
                myCommentAdapter.data = me_presentersLi.coment_data;
                myCommentAdapter.notifyDataSetChanged();
                page++;
                dismissdialog();
                Me_Comment_List.loadCompleted();
                break;
            // Marks the last page. Later load-more gestures stop at the guard in onLoadingMore
            // until a refresh clears the mark with code 11.
            case 29:
                isLoadEnd = true;
                myCommentAdapter.isHaveData = true;
                myCommentAdapter.data = me_presentersLi.coment_data;
                myCommentAdapter.notifyDataSetChanged();
                dismissdialog();
                Me_Comment_List.loadCompleted();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields can refer to one list. Clearing it through the adapter empties it, and then
        // the presenter's reference is cleared and set to null as well.
        if (myCommentAdapter.data != null) {
            myCommentAdapter.data.clear();
            myCommentAdapter.data = null;
        }
        if (me_presentersLi.coment_data != null) {
            me_presentersLi.coment_data.clear();
            me_presentersLi.coment_data = null;
        }
    }

    @Override
    public void onRefresh() {
        mypDialog = DialogLoading.show(Me_MyComment.this, "正在刷新...", true, null);
        String nettype = NetTypeUtils.GetNetworkType(this);
        // A refresh always asks for page 1. The page field is only changed when the result
        // arrives, with code 11 or 19.
        me_presentersLi.getUserComment_refresh(1, nettype);
    }

    @Override
    public void onLoadingMore() {
        // The network is used only when rows are shown and the last page has not been reached.
        // Otherwise the footer is closed at once so it does not keep spinning.
        if (myCommentAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(Me_MyComment.this, "正在...", true, null);
            String nettype = NetTypeUtils.GetNetworkType(this);
            me_presentersLi.getUserComment_LoadMore(page, nettype);

        } else {
            Me_Comment_List.loadCompleted();
        }

    }

    @Override
    public void viewGoNext(android.os.Message message) {
        switch (message.what) {
            case 0:
                // Code 0 removes the entry at myCommentAdapter.pos from the shared list. The size
                // check skips the removal on an empty list.
                if (me_presentersLi.coment_data.size() > 0) {
                    me_presentersLi.coment_data.remove(myCommentAdapter.pos);
                    myCommentAdapter.data = me_presentersLi.coment_data;
                    myCommentAdapter.notifyDataSetChanged();
                }
                // When the last comment is gone, one placeholder map with an empty id is added.
                // The flags are set as for code 9, so the list keeps one entry in the no-data
                // state.
                if (me_presentersLi.coment_data.size() == 0) {
                    Map<String, Object> tempCommentModel = new HashMap<>();
                    tempCommentModel.put("id", "");
                    me_presentersLi.coment_data.add(tempCommentModel);
                    myCommentAdapter.isHaveData = false;
                    myCommentAdapter.isSuccessData = true;
                    myCommentAdapter.data = me_presentersLi.coment_data;
                    myCommentAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void viewToBack(android.os.Message message) {

    }

    @Override
    public void setViewHide(android.os.Message message) {

    }

    @Override
    public void setViewShow(android.os.Message message) {

    }

    @Override
    public void setToastShow(String toaststr) {
        ToastUtils.showShort(toaststr);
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
    public void setViewDataChange(android.os.Message message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void del_Comment(String postid, String commentid) {
        // Entry point for the adapter's delete callback. It only opens the confirmation dialog.
        delComment(postid, commentid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // beginTime is reset on every resume, so each onStop reports only the span since the most
        // recent onResume.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // The span is saved under the key wodepinglun, with an empty last argument.
        StatUtil.getInstance().SaveInfo(this, "wodepinglun", beginTime, endTime,"");
    }
}

/*
 * Shows a paged list of users (avatar, nickname, user id) fetched through GetMyAttentionPresenter,
 * and tapping a row opens a dialog that sends the intent's "id" value, with a typed message, to
 * that user. setUpContentView wires the title, views, data and listeners in order, and the first
 * request goes out from initData. The presenter answers through the TViewUpdate callbacks:
 * setViewDataChange with what 0 for a page and what 1 once a send is done, and setViewContent with
 * 99999 when there is no data. onRefresh and onLoadingMore set page and isRefreshing before each
 * request, and setViewDataChange reads isRefreshing to replace or append.
 */
package com.us150804.youlife.mine_old;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyAttentionAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.entity.MyAttentionBean;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.GetMyAttentionPresenter;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 我的关注Activity
 */
public class MyAttentionActivity extends USBaseActivity
        implements TViewUpdate, RefreshListView.IRefreshListener {


    private RefreshListView rlv_my_attention;
    private LinearLayout ll_no_list, ll_have_list;
    private FgmtNavTitle title;
    private FragmentManager fm;
    private CircleImageView civ_head_pic;
    private TextView tv_nick_name;
    private TextView tv_close;
    private TextView tv_send;

    GetMyAttentionPresenter myAttentionPresenter;
    /**
     * The adapter is built on this one list object, which is only cleared and appended in place,
     * so notifyDataSetChanged always sees the current rows.
     */
    List<MyAttentionBean.ListBean> alllist = new ArrayList<>();

    private List<MyAttentionBean.ListBean> list;
    private MyAttentionAdapter adapter;

    private String strNetworkType;

    /**
     * Reset to 1 on refresh and incremented before each load-more request; nothing lowers it again
     * if a request brings no data.
     */
    private int page = 1;
    /**
     * Starts false, so the first page goes through the append branch into the empty list and ends
     * with loadCompleted.
     */
    private boolean isRefreshing;
    EditText et_content;
    String attentionId;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_attention);
        // initView must run before initData and initListener, because both use rlv_my_attention,
        // which it looks up.
        initTitle();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        rlv_my_attention.setInterface(this);
        rlv_my_attention.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
                // A missing tag becomes null, and TextUtils.isEmpty(null) is true, so untagged
                // rows always open the dialog; tagged rows open it only when verifyJumpRight
                // returns false.
                String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
                if (TextUtils.isEmpty(tag) || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {//验证跳转权限
                    // The raw list position is passed on, and showSendDialog subtracts one from
                    // it.
                    showSendDialog(position);
                }
            }
        });
    }

    private void initData() {
        // Kept as is and passed unchanged to sendToMyAttention; it is null if the intent has no
        // "id" extra.
        attentionId = getIntent().getStringExtra("id");
        strNetworkType = NetTypeUtils.GetNetworkType(this);
        myAttentionPresenter = new GetMyAttentionPresenter(this, this);
        // Page 1 is requested before the adapter is set; the result is applied later in
        // setViewDataChange, which calls adapter.notifyDataSetChanged.
        myAttentionPresenter.getMyAttentionData(page, strNetworkType);
        adapter = new MyAttentionAdapter(this, alllist);
        rlv_my_attention.setAdapter(adapter);
    }

    private void initView() {
        rlv_my_attention = (RefreshListView) findViewById(R.id.rlv_my_attention);
        ll_no_list = (LinearLayout) findViewById(R.id.ll_no_list);
        ll_have_list = (LinearLayout) findViewById(R.id.ll_have_list);
    }

    private void initTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.toptitle);
        title.setTitle("赠予");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setViewDataChange(Message msg) {
        // what 0 carries a MyAttentionBean page; what 1 means a send finished.
        if (msg.what==0){
            list = ((MyAttentionBean) msg.obj).getList();
            // Refresh replaces the rows with page 1, for example 10 old rows become the 10 new
            // ones; load-more appends, so page 2 rows follow those of page 1.
            if (isRefreshing) {//刷新
                alllist.clear();
                alllist.addAll(list);
                rlv_my_attention.updateCompleted();
            } else {//加载
                alllist.addAll(list);
                rlv_my_attention.loadCompleted();
            }
            adapter.notifyDataSetChanged();
        }else if (msg.what==1){
            // Posts an empty string under the tag "refreshData" for EventBus subscribers of that
            // tag, then closes this screen.
            EventBus.getDefault().post("", "refreshData");
            finish();
        }
        

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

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
    public void setViewContent(Message msg) {
        // The empty-state layout replaces the list only on the first load (page 1 and not
        // refreshing); an empty refresh keeps the list layout. Both completion calls run so that
        // whichever indicator is active stops.
        if (msg.what == 99999) {
            if (page == 1 && !isRefreshing) {
                ll_no_list.setVisibility(View.VISIBLE);
                ll_have_list.setVisibility(View.GONE);
                }
            rlv_my_attention.updateCompleted();
            rlv_my_attention.loadCompleted();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onRefresh() {//刷新
        // Set before the request so the reply in setViewDataChange clears alllist instead of
        // appending.
        isRefreshing = true;
        page = 1;
        myAttentionPresenter.getMyAttentionData(page, strNetworkType);
    }

    @Override
    public void onLoadingMore() {//加载
        // After the first load page is 1, so the first load-more asks for page 2.
        page++;
        isRefreshing = false;
        myAttentionPresenter.getMyAttentionData(page, strNetworkType);
    }

    final void showSendDialog(int position) {
        // Converts the list position to an alllist index, so position 1 reads alllist index 0.
        position=position-1;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.send_my_attention_dialog, null);
        final Dialog dialog = new Dialog(this);
        // A ColorDrawable of 0 is fully transparent, so only the dialog layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 不显示标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window attributes are read and changed after show(); the width becomes 90% of the
        // display, e.g. 1080 px gives 972.
        dialog.show();
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams org = dialog.getWindow().
                getAttributes();
        org.width = (int) (d.getWidth() * 0.9);
        // 将属性设置给窗体
        dialog.getWindow().setAttributes(org);
        dialog.getWindow().setContentView(dialogView);

        // These activity fields are reassigned to the views of each new dialog, so they always
        // point at the latest one.
        civ_head_pic = (CircleImageView) dialogView.findViewById(R.id.civ_head_pic);
        tv_nick_name = (TextView) dialogView.findViewById(R.id.tv_nick_name);
        et_content = (EditText) dialogView.findViewById(R.id.et_content);
        tv_close = (TextView) dialogView.findViewById(R.id.tv_close);
        tv_send = (TextView) dialogView.findViewById(R.id.tv_send);
        ImageLoader.getInstance().displayImage(alllist.get(position).getUserpicurl(), civ_head_pic, ImageUtil.INSTANCE.getTxOptions());
        tv_nick_name.setText(alllist.get(position).getNickname());
        et_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Clears the hint on the first touch; returning false lets the EditText still
                // handle the touch for focus and cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    et_content.setHint("");
                return false;
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.e("Aspect-onClick %s", "拦截 onClick");
                String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
                if (TextUtils.isEmpty(tag) || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {//验证跳转权限
                dialog.dismiss();}
            }
        });
        // Copies the adjusted index into a final local because position was reassigned and the
        // click listener below needs it.
        final int finalPosition = position;
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.e("Aspect-onClick %s", "拦截 onClick");
                String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
                if (TextUtils.isEmpty(tag) || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {//验证跳转权限
                // The row is read from alllist when Send is tapped, so a refresh in between
                // changes which user that index gives.
                String userid = alllist.get(finalPosition).getUserid();
                LogUtils.i("赠予的参数 attentionId", attentionId, "userid", userid);
                // Sends the id, the typed text (possibly empty) and the user id; the dialog closes
                // at once, and a completed send comes back as what 1, which finishes the activity.
                myAttentionPresenter.sendToMyAttention(attentionId, et_content.getText().toString(), userid);
                dialog.dismiss();}
            }
        });
    }
}

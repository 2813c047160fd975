/*
 * Shows a paged list of notices for one category, chosen by the launching intent, with
 * swipe-to-refresh, load-more, an edit mode for batch read or delete, per-row swipe actions and
 * long-press delete. User actions go to the presenter, which loads lists and runs single or batch
 * read/delete operations. The presenter reports back through the contract callbacks, and those
 * callbacks update the adapter. pageNum and isLoadMore together decide whether a result replaces
 * or appends the list, and isEdit decides whether a row tap toggles selection or opens the detail.
 * onResume calls onRefresh, so the list reloads from page 1 each time the screen comes to the
 * front. Header and bottom-bar clicks reach viewClickListener through NewsNoticeInfoClickListener.
 */
package com.us150804.youlife.newsnotice.mvp.view.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.mine_old.discount.CouponsActivity;
import com.us150804.youlife.mine_old.discount.MyRedevnInfoActivity;
import com.us150804.youlife.newsnotice.di.component.DaggerNewsNoticeInfoComponent;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeInfoModule;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeInfoContract;
import com.us150804.youlife.newsnotice.mvp.model.entity.NewsNoticeDetailEntity;
import com.us150804.youlife.newsnotice.mvp.model.entity.NewsNoticeInfoEntity;
import com.us150804.youlife.newsnotice.mvp.presenter.NewsNoticeInfoPresenter;
import com.us150804.youlife.newsnotice.mvp.view.adapter.NewsNoticeInfoAdapter;
import com.us150804.youlife.shakepass.mvp.model.entity.ReceiveRedPacket;
import com.us150804.youlife.utils.Util;
import com.us150804.youlife.views.BounceTopEnter;
import com.us150804.youlife.views.RedPackDialog;
import com.us150804.youlife.views.SlideBottomExit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description：消息通知列表
 */
@Route(path = "/news/noticeInfo")
public class NewsNoticeInfoActivity extends USBaseActivity<NewsNoticeInfoPresenter> implements NewsNoticeInfoContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initAdapter. adapterDataIsNull and the load-more helpers null-check it, so they
     * are harmless if called before initData.
     */
    private NewsNoticeInfoAdapter newsNoticeInfoAdapter;
    /**
     * Set true by onLoadMoreRequested and false by onRefresh. In the result callbacks, pageNum ==
     * 1 together with this being false means a fresh first page, whose data replaces the list
     * instead of being appended.
     */
    private boolean isLoadMore;

    /**
     * 分页
     */
    private int pageNum = 1;
    /**
     * A page holding fewer items than this ends load-more in getNoticeInfoListSuccess. For
     * example, 7 items < 20 means there are no more pages. getData does not send this value to the
     * presenter.
     */
    private int pageSize = 20;
    /**
     * 区分系统消息、个人消息、物业消息
     *  10：物业通知
     *  7：订单通知
     *  6：活动通知
     *  45: 互动通知
     *  2：个人通知
     *  0：系统通知
     */
    public int msgSysType;
    /**
     * 是否编辑模式
     */
    private boolean isEdit = false;
    /**
     * 多选
     */
    @BindView(R.id.rlNewsNoticeInfoSelect)
    RelativeLayout rlNewsNoticeInfoSelect;
    @BindView(R.id.cbNewsNoticeInfoCheckAll)
    CheckBox cbNewsNoticeInfoCheckAll;

    @BindView(R.id.tvNewsNoticeInfoRead)
    TextView tvNewsNoticeInfoRead;

    @BindView(R.id.tvNewsNoticeInfoClear)
    TextView tvNewsNoticeInfoClear;

    private int index = -1;
    /**
     * 是否入口1
     */
    private boolean entryFrom = false;

    //是否有数据
    public boolean isHaveData  = true;
    public boolean isSuccessData  = true;


    public NotificationManager mNotificationManager;
    /**
     * Holds the most recent dialog created by showRedPack, so that dissmissPack can close it.
     */
    private RedPackDialog redPackDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects this activity,
        // which fills mPresenter before any presenter call below.
        DaggerNewsNoticeInfoComponent
                .builder()
                .appComponent(appComponent)
                .newsNoticeInfoModule(new NewsNoticeInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news_notice_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: msgSysType must be read before the title is set, and the adapter must
        // exist before initListener registers on it. No data is requested here; the first load
        // comes from onResume.
        initViewData();
        initRecycleView();
        initAdapter();
        initListener();
    }

    public void initViewData() {
        if (null != getIntent()) {
            // Falls back to 2 (personal notices) when the extra is absent. If there is no intent
            // at all, msgSysType keeps its default of 0.
            msgSysType = getIntent().getIntExtra("sysMsgType", 2);
            entryFrom = getIntent().getBooleanExtra("entry", false);
        }
        // getTitleName depends on the msgSysType just read, so this line cannot move above the
        // intent read.
        setTitle(getTitleName());
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvRight.setTextColor(getResources().getColor(R.color.black));
    }

    private void initRecycleView() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initAdapter() {
        newsNoticeInfoAdapter = new NewsNoticeInfoAdapter();
        recyclerView.setAdapter(newsNoticeInfoAdapter);
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Binding load-more to recyclerView makes the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        newsNoticeInfoAdapter.setOnLoadMoreListener(this,recyclerView);
        //长按事件
        newsNoticeInfoAdapter.setOnItemChildLongClickListener(itemChildLongClickListener);
        newsNoticeInfoAdapter.setOnItemChildClickListener(itemChildClickListener);
        tvRight.setOnClickListener(clickListener);
        cbNewsNoticeInfoCheckAll.setOnClickListener(clickListener);
        tvNewsNoticeInfoRead.setOnClickListener(clickListener);
        tvNewsNoticeInfoClear.setOnClickListener(clickListener);
    }

    private String getTitleName(){
        String name = "";
        // Any type not listed below leaves the title as an empty string.
        switch (msgSysType){
            case 0:
                name = "系统通知";
                break;
            case 2:
                name = "个人通知";
                break;
            case 6:
                name = "活动通知";
                break;
            case 7:
                name = "订单通知";
                break;
            case 10:
                name = "物业通知";
                break;
            case 45:
                name = "互动通知";
                break;
        }
        return name;
    }

    /**
     * Initialised with the field, so it exists before initListener attaches it to the edit button,
     * the select-all box and the read and clear buttons.
     */
    private View.OnClickListener clickListener = new NewsNoticeInfoClickListener(this);

    /**
     * 编辑、全选、已读、清空按钮点击
     */
    final void viewClickListener(View v) {
        // Dispatches on view id. The read button passes the whole adapter list with operation 1
        // (read); showBatchDelDialog passes the same list with operation 2 (delete).
        switch (v.getId()) {
            case R.id.tvRight:
                showBatchEdit();
                break;
            case R.id.cbNewsNoticeInfoCheckAll:
                selectAllNotice();
                break;
            case R.id.tvNewsNoticeInfoRead:
                mPresenter.clearOrReadBatchOparator(newsNoticeInfoAdapter.getData(), 1, msgSysType);
                break;
            case R.id.tvNewsNoticeInfoClear:
                showBatchDelDialog();
                break;
        }
    }

    /**
     * 编辑
     */
    public void showBatchEdit() {
        // Does nothing when no rows are loaded, so edit mode can never be entered on an empty
        // list.
        if (adapterDataIsNull()){
            return;
        }
        // Load-more is switched off on both entering and leaving edit mode; when leaving,
        // restoreEditState switches it back on.
        newsNoticeInfoAdapter.setEnableLoadMore(false);
        isEdit = !isEdit;
        newsNoticeInfoAdapter.setIsEdit(isEdit);
        newsNoticeInfoAdapter.notifyDataSetChanged();
        if (isEdit) {
            tvRight.setText("完成");
            rlNewsNoticeInfoSelect.setVisibility(View.VISIBLE);
            // The select-all box shows its state through a compound drawable, so the drawable is
            // refreshed to match the box's current checked state.
            setCheckAllDrawable(cbNewsNoticeInfoCheckAll.isChecked());
        } else {
            restoreEditState();
        }
    }

    /**
     * Resets the header text, select-all box, bottom bar, row checks and load-more. It leaves
     * isEdit and the adapter's edit flag as they are; showBatchEdit flips those before calling
     * here.
     */
    private void restoreEditState(){
        tvRight.setText("编辑");
        cbNewsNoticeInfoCheckAll.setChecked(false);
        setCheckAllDrawable(cbNewsNoticeInfoCheckAll.isChecked());
        rlNewsNoticeInfoSelect.setVisibility(View.GONE);
        setItemEditState();
        newsNoticeInfoAdapter.setEnableLoadMore(true);
    }

    /**
     * 恢复item
     */
    private void setItemEditState() {
        // An empty list returns early, which also skips the redraw.
        if (newsNoticeInfoAdapter.getData().size() == 0) {
            return;
        }
        for (int i = 0; i < newsNoticeInfoAdapter.getData().size(); i++) {
            newsNoticeInfoAdapter.getData().get(i).setIsChecked(false);
        }
        newsNoticeInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 检测adapter数据是否为空
     */
    public boolean adapterDataIsNull(){
        // Also reports true before initAdapter has run, when the adapter is still null.
        if (null == newsNoticeInfoAdapter || newsNoticeInfoAdapter.getData().size() == 0) {
            return true;
        }
        return false;
    }


    /**
     * 长按删除
     */
    private BaseQuickAdapter.OnItemChildLongClickListener itemChildLongClickListener = new BaseQuickAdapter.OnItemChildLongClickListener() {
        @Override
        public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            // Only a long press on the row body opens the single-delete confirmation for that
            // row's id.
            if (view.getId() == R.id.llNoticeInfoItem) {
                NewsNoticeInfoEntity entity = (NewsNoticeInfoEntity) adapter.getData().get(position);
                showSingleDelDialog(entity.getId());
            }
            return false;
        }
    };

    /**
     * 初始化点击监听
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            bqaItemChildClickListener(adapter, view, position);
        }
    };


    /**
     * 恢复全选checkDrawable
     *
     * @param isCheck
     */
    private void setCheckAllDrawable(boolean isCheck) {
        Drawable drawable;
        if (isCheck) {
            drawable = getResources().getDrawable(R.drawable.message_choice);
        } else {
            drawable = getResources().getDrawable(R.drawable.message_not_choice);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        cbNewsNoticeInfoCheckAll.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 全选
     */
    private void selectAllNotice(){
        // By the time this runs, the CheckBox has already toggled itself on click. Its new state
        // is copied to the drawable and to every loaded row.
        boolean isCheck = cbNewsNoticeInfoCheckAll.isChecked();
        setCheckAllDrawable(isCheck);
        checkAllOparate(isCheck);
    }

    /**
     * 条目点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void bqaItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when the list is empty, before reading the adapter data by position.
        if (adapterDataIsNull()){
            return;
        }
        NewsNoticeInfoEntity entity = (NewsNoticeInfoEntity) adapter.getData().get(position);
        SwipeMenuLayout viewByPosition = (SwipeMenuLayout) adapter.getViewByPosition(position, R.id.smlNoticeInfo);
        switch (view.getId()) {
            //条目点击
            case R.id.llNoticeInfoItem:
                // In edit mode a row tap only toggles that row's check. Otherwise it opens the
                // detail, asks the presenter to mark that single id read (operation 1), and resets
                // the edit UI.
                if (isEdit) {
                    newsNoticeInfoAdapter.setEnableLoadMore(false);
                    entity.setIsChecked(!entity.getIsChecked());
                    newsNoticeInfoAdapter.notifyDataSetChanged();
                } else {
                    //跳转消息详情
                    jmp2NewsNoticeDetail(entity, position);
                    //单条已读消息
                    mPresenter.clearOrReadSingleOparator(entity.getId(), 1, msgSysType);
                    //还原状态
                    restoreEditState();
                }
                break;
            //checkbox选中
            case R.id.cbNoticeInfo:
                //取消全选
                cbNewsNoticeInfoCheckAll.setChecked(false);
                setCheckAllDrawable(cbNewsNoticeInfoCheckAll.isChecked());
                entity.setIsChecked(((CheckBox) view).isChecked());
                newsNoticeInfoAdapter.notifyDataSetChanged();
                break;
            //已读
            case R.id.tvNoticeInfoRead:
                // Closes the row's swipe menu before acting, so the menu does not stay open over
                // the updated row.
                viewByPosition.quickClose();
                //单条已读消息
                mPresenter.clearOrReadSingleOparator(entity.getId(), 1, msgSysType);
                break;
            //删除
            case R.id.tvNoticeInfoDel:
                viewByPosition.quickClose();
                //单条清空消息
                showSingleDelDialog(entity.getId());
                break;
        }
    }

    /**
     * 处理红包
     */
    private void oparatorHongbao(NewsNoticeDetailEntity entity) {
        if (entity == null) {
            return;
        }
        int type = entity.getType();
        if (type == 50003 || type == 50002) {
            if (entity.getType() == 0) {
                // The red-packet dialog is shown only when a user ticket id is present; an empty
                // id shows nothing.
                String id = entity.getUserticketid();

                if (!TextUtils.isEmpty(id)) {
                    String logo = entity.getLogo();
                    String orderId = entity.getOrderid();
                    this.showRedPack(getActivity(), id, logo, orderId, type);
                }
            }
        }
    }

    /**
     * 跳转消息详情
     * @param entity
     * @param position
     */
    private void jmp2NewsNoticeDetail(NewsNoticeInfoEntity entity, int position){
        // Passes the tapped position, the category and the row entity as a serializable extra to
        // the detail route.
        ARouter.getInstance().build("/news/noticeDetail")
                .withInt("curPos", position)
                .withInt("msgSysType", msgSysType)
                .withSerializable("noticeInfoEntity", entity)
                .navigation();
        restoreEditState();
    }

    /**
     * 加载消息列表
     * @param pageNum，分页
     * @param isSelectAll 是否全选
     */
    private void getData(int pageNum, boolean isSelectAll){
        // isLoadMore is passed through so the presenter can tell a refresh apart from a next-page
        // request.
        mPresenter.getNewsNoticeInfoList(isLoadMore, pageNum, msgSysType, isSelectAll);
    }



    /**
     * 全选操作
     * @param isChecked true:选中， false：反选
     */
    public void checkAllOparate(boolean isChecked){
        // Only the rows already loaded are marked; rows on pages not yet fetched are not affected.
        List<NewsNoticeInfoEntity> list = newsNoticeInfoAdapter.getData();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsChecked(isChecked);
            }
            newsNoticeInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 单条删除前，是否删除弹窗
     * @param id，消息id
     */
    public void showSingleDelDialog(String id){
        // Confirming sends operation 2 (delete) for this single id. Cancelling only dismisses the
        // dialog.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("提示")
                .setMessage("是否删除?")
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
                        dialog.dismiss();
                        mPresenter.clearOrReadSingleOparator(id, 2, msgSysType);
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    /**
     * 清空全部前，是否删除弹窗
     */
    public void showBatchDelDialog(){
        // Confirming sends the whole adapter list with operation 2 (delete), mirroring the read
        // button's operation 1.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("提示")
                .setMessage("确定要清空所选消息吗？")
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
                        dialog.dismiss();
                        mPresenter.clearOrReadBatchOparator(newsNoticeInfoAdapter.getData(), 2, msgSysType);
                    }
                })
                .create(R.style.DialogTheme2).show();
    }


    /**
     * 显示红包
     */
    public void showRedPack(Context context, String id, String logo, String orderId , int type) {
        BounceTopEnter bounceTopEnter = new BounceTopEnter();
        SlideBottomExit slideBottomExit = new SlideBottomExit();
        // The dialog payload joins id, type and order id with "|". For example, id "a1", type
        // 50002 and order "o9" become "a1|50002|o9".
        redPackDialog = new RedPackDialog(context, 0,id + "|" + type + "|" + orderId, logo);
        // Skipped while the activity is finishing, because showing a dialog on a closing window
        // can fail.
        if (!isFinishing()) {
            redPackDialog.showAnim(bounceTopEnter).dismissAnim(slideBottomExit).show();
        }
    }

    @Override
    public void dissmissPack() {
        // Acts only if the dialog exists and is showing. Its animation is stopped right after
        // dismissal.
        if (redPackDialog != null && redPackDialog.isShowing()) {
            redPackDialog.dismiss();
            redPackDialog.disZzAnim();
        }
    }

    @Override
    public void getNoticeInfoListSuccess(List<NewsNoticeInfoEntity> list){
        // A non-empty fresh first page replaces the data. Any other non-empty page is appended,
        // and the pending load-more is completed. A short page, such as 5 < 20, then ends
        // load-more.
        if (null != list && list.size() > 0) {
            if (pageNum == 1 && !isLoadMore) {
                newsNoticeInfoAdapter.setNewData(list);
            }else{
                newsNoticeInfoAdapter.addData(list);
                completeLoadMore();
            }
            if (list.size() < pageSize){
                endLoadMore();
            }
        } else {
            // An empty fresh first page shows the empty layout and leaves the edit UI. An empty
            // later page just ends load-more.
            if (pageNum == 1 && !isLoadMore) {
                showEmptyLayout();
                restoreEditState();
            }else{
                endLoadMore();
            }
        }
    }

    @Override
    public void getNoticeInfoListFailure(){
        // Failure follows the same split. A failed later page ends load-more rather than marking
        // it failed, and pageNum keeps its incremented value.
        if (pageNum == 1 && !isLoadMore) {
            showEmptyLayout();
            restoreEditState();
        }else{
            endLoadMore();
        }
    }

    @Override
    public void newsBatchOperationSuccess(int clearOrRead, List<String> list){
        // The returned list holds the ids the operation applied to. Operation 1 marks each
        // matching row as clicked and refreshes it in place through setData.
        switch (clearOrRead){
            //1读
            case 1:
                NewsNoticeInfoEntity infoEntity;
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < newsNoticeInfoAdapter.getData().size(); j++) {
                        if (newsNoticeInfoAdapter.getData().get(j).getId().equals(list.get(i))) {
                            infoEntity = newsNoticeInfoAdapter.getData().get(j);
                            infoEntity.setIsclick(1);
                            newsNoticeInfoAdapter.setData(j, infoEntity);
                        }
                    }
                }
                break;
            //2清空
            case 2:
                // Operation 2 removes each row whose id appears in the returned list, comparing
                // every id against every loaded row.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < newsNoticeInfoAdapter.getData().size(); j++) {
                        if (newsNoticeInfoAdapter.getData().get(j).getId().equals(list.get(i))) {
                            newsNoticeInfoAdapter.remove(j);
                        }
                    }
                }
                break;
        }

        //取消全选
        cbNewsNoticeInfoCheckAll.setChecked(false);
        // After either operation, select-all is cleared and its drawable is refreshed to match.
        setCheckAllDrawable(cbNewsNoticeInfoCheckAll.isChecked());

        // Unchecks the rows that remain, so a following batch action starts with nothing selected.
        setItemEditState();
        //数据为空时重新加载
        if (adapterDataIsNull()) {
            // If the operation emptied the list, this reloads page 1, so the list either refills
            // or shows the empty layout.
            onRefresh();
        }
    }

    /**
     * 领取红包
     * @param receiveRedPacketList,领取成功的list集合
     * @param couponOrCounponT，0红包，1优惠券
     */
    @Override
    public void receiveRedPacketSuccess(List<ReceiveRedPacket> receiveRedPacketList, int couponOrCounponT, int i){
        // Type 0 (red packet) converts each item to a map but passes only the first map to
        // MyRedevnInfoActivity. Type 1 (coupon) passes the whole list to CouponsActivity. Only
        // these two values set a target class.
        if (!ListUtils.isEmpty(receiveRedPacketList)) {
            Intent intent = new Intent();
            //红包
            if (couponOrCounponT == 0) {
                intent.setClass(getActivity(), MyRedevnInfoActivity.class);
                SerializableMap serializableMap = new SerializableMap();
                List<Object> mapinfo = new ArrayList<>();
                for (ReceiveRedPacket map : receiveRedPacketList) {
                    mapinfo.add(Util.object2Map(map));
                }
                serializableMap.setMap((Map) mapinfo.get(0));
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("mapinfo", serializableMap);
                intent.putExtras(bundle2);
            } else if (couponOrCounponT == 1) {
                //优惠券
                intent.setClass(getActivity(), CouponsActivity.class);
                intent.putExtra("listinfo", (Serializable) receiveRedPacketList);
            }
            startActivity(intent);
        } else {
            ToastUtils.showShort("获取数据失败");
        }
        // Runs whether receiving succeeded or not, redrawing the list and closing any open
        // red-packet dialog.
        newsNoticeInfoAdapter.notifyDataSetChanged();
        dissmissPack();
    }

    @Override
    public void receiveRedPacketFailure(){
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and clears the load-more flag, so its result
        // replaces the list.
        isLoadMore = false;
        pageNum = 1;
        // The select-all state is forwarded only in edit mode. Outside edit mode, false is always
        // sent.
        if (isEdit){
            boolean checked = cbNewsNoticeInfoCheckAll.isChecked();
            if (checked) {
                getData(pageNum, true);
            }else{
                getData(pageNum, false);
            }
        }else{
            getData(pageNum, false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is incremented before the request, so the first scroll to the end after a
        // refresh asks for page 2.
        isLoadMore = true;
        pageNum++;
        getData(pageNum, false);
    }

    @Override
    public void hideRefresh() {
        // Acts only while the refresh spinner is showing. Afterwards load-more is re-enabled
        // unless edit mode is on.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
            newsNoticeInfoAdapter.setEnableLoadMore(isEdit?false:true);
        }
    }

    public void completeLoadMore(){
        // Each of these helpers acts only while the adapter is loading a page, so calling one with
        // no page pending has no effect.
        if (newsNoticeInfoAdapter != null && newsNoticeInfoAdapter.isLoading()){
            newsNoticeInfoAdapter.loadMoreComplete();
        }
    }

    public void failLoadMore(){
        if (newsNoticeInfoAdapter != null && newsNoticeInfoAdapter.isLoading()){
            newsNoticeInfoAdapter.loadMoreFail();
        }
    }

    public void endLoadMore(){
        if (newsNoticeInfoAdapter != null && newsNoticeInfoAdapter.isLoading()){
            // Passing true to loadMoreEnd hides the end-of-list footer instead of showing it.
            newsNoticeInfoAdapter.loadMoreEnd(true);
        }
    }

    @Override
    @Subscriber(tag = "com.us150804.youlife.propertyservices.ShakeOtherActivity.redpacket", mode = ThreadMode.MAIN)
    public void grabRed(String msg){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key goes through exitAct and is consumed. Repeats from
        // a held key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            exitAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示空布局
     */
    @Override
    public void showEmptyLayout() {
        // The loading layout is looked up lazily. If the layout file has no such view, nothing is
        // shown.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);

        }
        //如果初始化了 loadLayout
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.index_privateletter_empty)
                    .setEmptyText("暂无记录")
                    .showEmpty();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start, so returning from the detail screen
        // shows updated read states.
        onRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}

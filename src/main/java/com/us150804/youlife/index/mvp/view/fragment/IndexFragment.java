/*
 * Drives the home screen: it sets up the title bar, pull-to-refresh, quick-function grid, banner,
 * notices, service row, shop row and news list, then fills each one from the IndexContract.View
 * callbacks that the injected presenter invokes. Control runs in a cycle. Becoming visible, a
 * retry or an event-bus message starts a user-power check, and both getUserPowerSuccess and
 * getUserPowerFail call onRefresh. onRefresh fires the banner, quick-tab, service, shop, power,
 * Bluetooth, notice and news requests, while requestReduce counts down from six and stops the
 * spinner at zero. Clicks go through a tag-based permission check before their switch case, and
 * four item-click listener classes reach into the package-private adapters and helpers kept here.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.app.utils.DateUtil;
import com.us150804.youlife.app.utils.ServiceIconComparatpor;
import com.us150804.youlife.app.utils.StatusBarUtils;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.app.widget.IndexBannerImageLoader;
import com.us150804.youlife.app.widget.PoliceHeader;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.index.di.component.DaggerIndexComponent;
import com.us150804.youlife.index.di.module.IndexModule;
import com.us150804.youlife.index.mvp.contract.IndexContract;
import com.us150804.youlife.index.mvp.model.entity.IndexBannerEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexNotice;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexServiceList;
import com.us150804.youlife.index.mvp.model.entity.IndexShop;
import com.us150804.youlife.index.mvp.model.entity.IndexZarkerNews;
import com.us150804.youlife.index.mvp.presenter.IndexPresenter;
import com.us150804.youlife.index.mvp.view.activity.CommunitySelectActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.adapter.IndexNewsAdapter;
import com.us150804.youlife.index.mvp.view.adapter.IndexQuickTabAdapter;
import com.us150804.youlife.index.mvp.view.adapter.IndexServiceListAdapter;
import com.us150804.youlife.index.mvp.view.adapter.IndexShopListAdapter;
import com.us150804.youlife.index.mvp.view.dialog.DialogUtils;
import com.us150804.youlife.index.mvp.view.widget.IndexBannerClick;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.jumpRight.UserPowerEntity;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.propertyservices.Complaint;
import com.us150804.youlife.propertyservices.MessageActivity;
import com.us150804.youlife.propertyservices.OnlineRepairActivity;
import com.us150804.youlife.utils.NotifictionUtil;
import com.us150804.youlife.utils.strongkill.AppStatusManager;
import com.us150804.youlife.webview.mvp.WebManager;
import com.us150804.youlife.widget.FullyLinearLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the contract's view, as the banner's click listener, and as the single click listener
 * shared by the title-bar items, the notice block, the safe-home image and the two "more" links.
 */
public class IndexFragment extends USBaseFragment<IndexPresenter> implements IndexContract.View, OnBannerListener, View.OnClickListener {
    @BindView(R.id.llScan)
    LinearLayout llScan;
    @BindView(R.id.rvNews)
    RecyclerView rvNews;
    @BindView(R.id.rvQuickTab)
    RecyclerView rvQuickTab;
    @BindView(R.id.ivSafeHome)
    ImageView ivSafeHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;
    @BindView(R.id.flNotice)
    FrameLayout flNotice;
    @BindView(R.id.llCustomerService)
    LinearLayout llCustomerService;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cvBanner)
    CardView cvBanner;
    @BindView(R.id.bannerAdv)
    Banner bannerAdv;

    @BindView(R.id.tvNoticeTitle1)
    TextView tvNoticeTitle1;
    @BindView(R.id.tvNoticeTime1)
    TextView tvNoticeTime1;
    @BindView(R.id.tvNoticeTitle2)
    TextView tvNoticeTitle2;
    @BindView(R.id.tvNoticeTime2)
    TextView tvNoticeTime2;
    @BindView(R.id.llNotice1)
    LinearLayout llNotice1;
    @BindView(R.id.llNotice2)
    LinearLayout llNotice2;

    @BindView(R.id.rvService)
    RecyclerView rvService;
    @BindView(R.id.rvShop)
    RecyclerView rvShop;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    @BindView(R.id.llShopMore)
    LinearLayout llShopMore;
    @BindView(R.id.llNewsMore)
    LinearLayout llNewsMore;
    @BindView(R.id.llNews)
    LinearLayout llNews;

    /**
     * Passed with the key "water" when the scan button is tapped; nothing in this class interprets
     * it.
     */
    private final String WATER_FEATURE_ID = "0100110000";

    /**
     * The adapters and indexQuickTabList are package-private because the item-click listener
     * classes read them directly.
     */
    IndexQuickTabAdapter quickTabAdapter;
    /**
     * The flattened, sorted and possibly truncated tiles shown in the grid; this field is
     * replaced, not just cleared, once there are seven or more tiles.
     */
    private List<IndexQuickTabListEntity.ListBean> quickTabList = new ArrayList<>();
    /**
     * The grouped lists exactly as received; quick-tab click handling and the unread marking both
     * use them.
     */
    List<IndexQuickTabListEntity> indexQuickTabList = new ArrayList<>();
    /**
     * Image URLs kept parallel to bannerList by index, so a banner position also indexes
     * bannerList.
     */
    private List<String> listBanner = new ArrayList<>();
    private List<IndexBannerEntity> bannerList = new ArrayList<>();
    /**
     * The number of refresh requests still pending; onRefresh resets it and requestReduce counts
     * it down.
     */
    private int indexRequestNumber = 6;
    IndexServiceListAdapter serviceAdapter;
    IndexShopListAdapter shopAdapter;
    IndexNewsAdapter newsAdapter;

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // IndexModule is given this fragment as the view, and the built component injects the
        // presenter into mPresenter.
        DaggerIndexComponent
                .builder()
                .appComponent(appComponent)
                .indexModule(new IndexModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_index, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every view is configured here, before any presenter callback can try to fill the
        // adapters.
        initTitle();
        initRefresh();
        initQuickTab();
        initBanner();
        initNotice();
        initService();
        initShop();
        initNewsZarker();
        initNotify();
        UserManager.INSTANCE.isNeedShowRealName();
    }

    /**
     * 标题栏配置
     */
    private void initTitle() {
        // The toolbar height is 40dp plus the status-bar height. On a 3x screen with a 72px status
        // bar that is 120 + 72 = 192px. The top padding equal to the status bar keeps the toolbar
        // content below the bar.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40) + BarUtils.getStatusBarHeight());
        toolbar.setLayoutParams(llp);
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        tvTitle.setText(LoginInfoManager.INSTANCE.getUser_communityname());

        llCommunity.setOnClickListener(this);
        llCustomerService.setOnClickListener(this);
        llScan.setOnClickListener(this);

    }

    /**
     * 配置刷新
     */
    private void initRefresh() {
        PoliceHeader header = new PoliceHeader(getMainActivity());
        header.setTextColor(getResources().getColor(android.R.color.white));
        smartRefreshLayout.setRefreshHeader(header);
        // A pull gesture and a programmatic refresh both go through the same onRefresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                IndexFragment.this.onRefresh();
            }
        });
    }

    /**
     * 快捷功能
     */
    private void initQuickTab() {
        // Four columns, so seven tiles plus the "more" tile fill exactly two rows. Nested
        // scrolling is turned off so the grid scrolls with the outer layout.
        ArmsUtils.configRecyclerView(rvQuickTab, new GridLayoutManager(getMainActivity(), 4));
        rvQuickTab.setNestedScrollingEnabled(false);
        quickTabAdapter = new IndexQuickTabAdapter();
        rvQuickTab.setAdapter(quickTabAdapter);
        quickTabAdapter.setOnItemClickListener(new IndexQuickTabItemClickListener(this));
    }


    /**
     * 首页banner
     */
    private void initBanner() {
        // The width is the screen minus 28dp, which matches the 14dp left and right margins, and
        // the height keeps a 2.329 ratio. For example, a 1080px screen at 3x gives 1080 - 84 =
        // 996px wide and (int)(996 / 2.329) = 427px high.
        int partWidth = ConvertUtils.dp2px(28);
        int bannerWidth = ScreenUtils.getScreenWidth() - partWidth;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bannerWidth, (int) (bannerWidth / 2.329));
        layoutParams.setMargins(ConvertUtils.dp2px(14), ConvertUtils.dp2px(5), ConvertUtils.dp2px(14), 0);
        cvBanner.setLayoutParams(layoutParams);

    }

    /**
     * 首页公告
     */
    private void initNotice() {
        // 权限校验用的功能 id
        flNotice.setTag(R.id.tag_for_aspect, "906000000000");
        // onClick reads this tag before its switch, and the click stops there when verifyJumpRight
        // returns true.
        flNotice.setOnClickListener(this);
    }

    /**
     * 初始化服务
     */
    private void initService() {
        // A horizontal list that scrolls with the page rather than on its own.
        ArmsUtils.configRecyclerView(rvService, new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvService.setNestedScrollingEnabled(false);
        serviceAdapter = new IndexServiceListAdapter();
        rvService.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new IndexServiceItemClickListener(this));
    }

    /**
     * 初始化商城
     */
    private void initShop() {
        llShopMore.setOnClickListener(this);
        ArmsUtils.configRecyclerView(rvShop, new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvShop.setNestedScrollingEnabled(false);
        shopAdapter = new IndexShopListAdapter();
        rvShop.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new IndexShopItemClickListener(this));
    }

    /**
     * 初始化zarker新闻
     */
    private void initNewsZarker() {
        ivSafeHome.setOnClickListener(this);
        llNewsMore.setOnClickListener(this);
        // FullyLinearLayoutManager is used together with disabled nested scrolling so the news
        // list scrolls inside the outer layout.
        ArmsUtils.configRecyclerView(rvNews, new FullyLinearLayoutManager(getActivity()));
        rvNews.setNestedScrollingEnabled(false);
        newsAdapter = new IndexNewsAdapter();
        rvNews.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new IndexNewsItemClickListener(this));
    }

    /**
     * 获取公告数据
     */
    public void getNotice() {
        // This is a no-op until the presenter has been injected.
        if (mPresenter != null) mPresenter.indexNotice();
    }

    public void getZakernews() {
        if (mPresenter != null) mPresenter.indexZarkerNews();
    }


    /**
     * 第一次登陆提示通知
     */
    private void initNotify() {
        // Guest (free-login) users never get the prompt.
        if (LoginInfoManager.INSTANCE.isFreeLogin()) return;
        // The flag defaults to true and is cleared before the check, so the dialog is considered
        // at most once while the preference persists, and only when notifications are disabled.
        if (USSPUtil.getBoolean("firstLoadTimes", true)) {
            USSPUtil.putBoolean("firstLoadTimes", false);
            if (!NotifictionUtil.isNotificationEnabled(getMainActivity())) {
                DialogUtils.showNewsDia(getActivity(), true);
            }
        }
    }

    /**
     * 验证权限
     */
    public void checkUserPower() {
        // This is the entry point used on visibility, on retry and for the event-bus message; its
        // callbacks lead to onRefresh.
        if (mPresenter != null) mPresenter.getUserPower();
    }

    /**
     * 获取用户信息
     */
    public void updatePower() {
        // Request type 1 marks this as a background check: indexCheckUserPowerSuccess returns
        // silently for type 1 instead of showing the authentication dialog.
        if (mPresenter != null && !LoginInfoManager.INSTANCE.isFreeLogin())
            mPresenter.indexCheckUserPower(1);
    }

    /**
     * 门禁蓝牙信息
     */
    public void getBlueInfoMethod() {
        if (mPresenter != null && !LoginInfoManager.INSTANCE.isFreeLogin())
            mPresenter.indexBlueTooth();
    }

    public void changeCommunity() {
        // The title is updated first, then every section reloads for the newly selected community.
        tvTitle.setText(LoginInfoManager.INSTANCE.getUser_communityname());
        onRefresh();

    }


    /**
     * 跳转认证
     */
    private void goIndentification(Intent intent) {
        intent.putExtra("communityid", LoginInfoManager.INSTANCE.getUser_communityid());
        intent.putExtra("communityName", LoginInfoManager.INSTANCE.getUser_communityname());
        intent.putExtra("isRegister", false);
        intent.putExtra("isMain", true);
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        if (AppStatusManager.getInstance().getAppStatus() == -1) {//app进程被杀死时直接返回
            return;
        }
        // The counter is reset before any request starts, so leftover counts from an earlier
        // refresh cannot stop this spinner early or late. After six requestReduce calls it reaches
        // 0 and endRefresh runs.
        indexRequestNumber = 6;
        // Push binding is skipped for guest users.
        if (!LoginInfoManager.INSTANCE.isFreeLogin())
            UserManager.INSTANCE.bindJPush(getMainActivity());
        if (mPresenter != null) {
            mPresenter.indexBanner();
            mPresenter.getIndexQuickTabList();
            mPresenter.indexServiceList();
            mPresenter.indexShopList();
        }
        // Both the power and the Bluetooth requests skip guest users, but notice and news load for
        // everyone.
        updatePower();
        getBlueInfoMethod();
        getNotice();
        getZakernews();
        tvTitle.setText(LoginInfoManager.INSTANCE.getUser_communityname());
    }

    @Override
    public void endRefresh() {
        // The layout is only finished while it is actually refreshing, and the null guard covers a
        // layout that is not bound.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void requestReduce() {
        // Using <= rather than == means calls beyond six still end the refresh instead of skipping
        // zero.
        indexRequestNumber--;
        if (indexRequestNumber <= 0)
            endRefresh();
    }

    @Override
    public void getIndexQuickTabListSuccess(List<IndexQuickTabListEntity> indexQuickTabListEntity) {
        // The grouping is kept in indexQuickTabList, and every group's tiles are flattened into
        // quickTabList.
        indexQuickTabList.clear();
        indexQuickTabList.addAll(indexQuickTabListEntity);
        quickTabList.clear();
        for (int i = 0; i < indexQuickTabListEntity.size(); i++) {
            quickTabList.addAll(indexQuickTabListEntity.get(i).getList());
        }

        // 排序
        ServiceIconComparatpor serviceIconComparatpor = new ServiceIconComparatpor("2");
        Collections.sort(quickTabList, serviceIconComparatpor);

        // With 10 tiles, the first 7 plus a "more" tile give 8. With exactly 7 the result is still
        // 8. With 6 or fewer the list is shown unchanged and gets no "more" tile.
        if (quickTabList.size() >= 7) {
            // The first 7 are copied into a new list, so the add below does not touch the sorted list.
            quickTabList = new ArrayList<>(quickTabList.subList(0, 7));
            // The synthetic "more" tile has the key "all", an empty picture URL and type 0.
            IndexQuickTabListEntity.ListBean allData = new IndexQuickTabListEntity.ListBean();
            allData.setTitle("更多功能");
            allData.setPicurl("");
            allData.setKey("all");
            allData.setType(0);
            quickTabList.add(allData);
        }

        quickTabAdapter.setNewData(quickTabList);
        if (mPresenter != null) {
            // The unread count is requested only after the grid data is set, because
            // getUnreadCount marks tiles in the adapter's current data.
            mPresenter.getUnreadCount();
        }
    }

    @Override
    public void getIndexQuickTabListFail() {

    }

    /**
     * 显示首页广告位
     */
    @Override
    public void showHasBanner(List<IndexBannerEntity> indexBannerEntity) {
        bannerList.clear();
        // A null list leaves the banner empty instead of failing.
        if (indexBannerEntity != null) {
            bannerList.addAll(indexBannerEntity);
        }
        listBanner.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            // listBanner is rebuilt in the same order as bannerList, so a click position maps to
            // the matching entity.
            listBanner.add(bannerList.get(i).getFileurl());
        }
        // The loader and listener are set again on every call, then update and start restart the
        // carousel with the new URLs.
        bannerAdv.setImageLoader(new IndexBannerImageLoader());
        bannerAdv.update(listBanner);
        bannerAdv.setOnBannerListener(this);
        bannerAdv.start();
    }

    @Override
    public void OnBannerClick(int position) {
        // This guard skips clicks while no banner entity is loaded.
        if (bannerList != null && bannerList.size() > 0)
            new IndexBannerClick(getMainActivity(), bannerList.get(position)).onClick(bannerAdv);
    }

    /**
     * 首页公告
     *
     * @param indexNoticeList 首页公告
     * @param noticeCount     公告数
     */
    @Override
    public void showNotice(List<IndexNotice> indexNoticeList, int noticeCount) {
        // With two or more notices only the first two are shown and the second row is made
        // visible. With exactly one notice the second row is hidden.
        if (indexNoticeList.size() > 1) {
            llNotice2.setVisibility(View.VISIBLE);
            tvNoticeTitle1.setText(indexNoticeList.get(0).getTitle());
            tvNoticeTime1.setText(DateUtil.INSTANCE.timeBeforeInfoIndexNotice(indexNoticeList.get(0).getSystime()));
            tvNoticeTitle2.setText(indexNoticeList.get(1).getTitle());
            tvNoticeTime2.setText(DateUtil.INSTANCE.timeBeforeInfoIndexNotice(indexNoticeList.get(1).getSystime()));
        } else if (indexNoticeList.size() <= 1) {
            llNotice2.setVisibility(View.GONE);
            tvNoticeTitle1.setText(indexNoticeList.get(0).getTitle());
            tvNoticeTime1.setText(DateUtil.INSTANCE.timeBeforeInfoIndexNotice(indexNoticeList.get(0).getSystime()));
        }
    }


    /**
     * 无公告
     *
     * @param noticeCount 公告数
     */
    @Override
    public void showNoNotice(int noticeCount) {
        llNotice2.setVisibility(View.GONE);
        // The first row doubles as the empty-state message, and the second row is hidden.
        tvNoticeTitle1.setText("暂无公告");
        tvNoticeTime1.setText("");
    }

    @Override
    public void showIndexService(List<IndexServiceList> indexServiceList) {
        // The list is shown again here because hiddenIndexService may have hidden it on an earlier
        // load.
        rvService.setVisibility(View.VISIBLE);
        serviceAdapter.setNewData(indexServiceList);

    }

    @Override
    public void hiddenIndexService() {
        rvService.setVisibility(View.GONE);
    }

    @Override
    public void showIndexShop(List<IndexShop> indexShopList) {
        // The section header and the list are shown and hidden together.
        llShop.setVisibility(View.VISIBLE);
        rvShop.setVisibility(View.VISIBLE);
        shopAdapter.setNewData(indexShopList);
    }

    @Override
    public void hiddenIndexShop() {
        llShop.setVisibility(View.GONE);
        rvShop.setVisibility(View.GONE);
    }

    @Override
    public void showZarkerNews(List<IndexZarkerNews> indexZarkerNews) {
        llNews.setVisibility(View.VISIBLE);
        rvNews.setVisibility(View.VISIBLE);
        // At most three news items are shown. For example, 5 items become subList(0, 3), and 2
        // items are shown as they are.
        if (indexZarkerNews.size() > 3)
            newsAdapter.setNewData(indexZarkerNews.subList(0, 3));
        else
            newsAdapter.setNewData(indexZarkerNews);
    }

    @Override
    public void showNoZarker() {
        llNews.setVisibility(View.GONE);
        rvNews.setVisibility(View.GONE);
    }

    @Override
    public void getUserPowerSuccess(List<UserPowerEntity> userPowerEntities) {
        // The stored list is what JumpRightManager later checks when onClick verifies a tagged
        // view.
        JumpRightManager.INSTANCE.setUserPowerList(userPowerEntities);
        showContentLayout();
        onRefresh();
    }

    @Override
    public void getUserPowerFail() {
        // The error layout is shown, yet the refresh still runs so the sections can load without
        // power data.
        showErrorLayout();
        onRefresh();
    }

    /**
     * 首页会员验证权限
     */
    @Override
    public void indexCheckUserPowerSuccess(Owner owner, int requestType) {
        // This reads the resident-power flag from LoginInfoManager's stored owner, not from the
        // owner parameter. When the flag is 0, type 1 returns silently and any other type shows
        // the authentication dialog.
        if (LoginInfoManager.INSTANCE.getOwner().getIsresipower() == 0) {
            if (requestType == 1) {
                return;
            }

            DialogUtils.toAuthentication(getActivity());
            return;
        }
        Intent intent;
        // Type 2 opens online repair with isMain set, type 3 opens the complaint screen, and any
        // other type does nothing.
        switch (requestType) {
            case 2://报修
                intent = new Intent(getContext(), OnlineRepairActivity.class);
                intent.putExtra("isMain", true);
                startActAnim(intent);

                break;
            case 3://投诉
                startActAnim(new Intent(getContext(), Complaint.class));
                break;

        }
    }

    @Override
    public void getBlueToothSuccess(List<UnitKey> unitKeys) {
        // A non-empty list is saved as JSON under "UnitKeys". An empty list or a failure stores an
        // empty string, so keys from an earlier load do not remain.
        if (unitKeys.size() > 0) {
            Timber.i("蓝牙信息%s", unitKeys.get(0).getBluetoothName());
            USSPUtil.putString("UnitKeys", GsonTools.toJson(unitKeys));
        } else {
            USSPUtil.putString("UnitKeys", "");
        }
    }

    @Override
    public void getBlueToothFaile() {
        USSPUtil.putString("UnitKeys", "");
    }


    /**
     * 物业消息提醒
     *
     * @param unreadCount
     */
    @Override
    public void getUnreadCount(int unreadCount) {
        LogUtils.i("新疆消息%s", "xinjiang");

        // The first grid tile with the key "xxsb" gets read set to true. The second loop then sets
        // every "xxsb" entry in the grouped lists, which covers tiles cut off by the seven-tile
        // limit.
        List<IndexQuickTabListEntity.ListBean> dataList = quickTabAdapter.getData();

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getKey().equals("xxsb")) {
                dataList.get(i).setRead(true);
                break;
            }
        }
        quickTabAdapter.notifyDataSetChanged();


        for (int c = 0; c < indexQuickTabList.size(); c++) {
            for (int b = 0; b < indexQuickTabList.get(c).getList().size(); b++) {
                if (indexQuickTabList.get(c).getList().get(b).getKey().equals("xxsb")) {
                    indexQuickTabList.get(c).getList().get(b).setRead(true);
                }
            }
        }


    }

    /**
     * 首页快捷功能点击事件
     *
     * @param key 功能 key
     */
    public void readCount(String key) {
        // This is called from the quick-tab listener before navigation. It sets read to false on
        // every displayed tile with the tapped key, then redraws the grid.
        List<IndexQuickTabListEntity.ListBean> dataList = quickTabAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            if (key.equals(dataList.get(i).getKey())) {
                dataList.get(i).setRead(false);
            }
        }
        quickTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The host activity must be a MainActivity, or this cast throws ClassCastException.
     */
    final MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }


    /**
     * 刷新用户权限
     *
     * @param refreshUserPower
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_indexuserpower")
    public void refreshUserPower(String refreshUserPower) {
        // The event-bus tag "extra_refresh_indexuserpower" runs this on the main thread and
        // restarts the power check, which ends in onRefresh.
        checkUserPower();
    }

    @Override
    public void onClick(View view) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        //跳转权限校验
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(tag) && JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            return;
        }
        switch (view.getId()) {
            case R.id.flNotice:
                // The login gate comes before the real-name gate, so a guest who needs to log in
                // is stopped first.
                if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;
                if (UserManager.INSTANCE.isNeedShowRealName()) return;
                startActAnim(new Intent(getContext(), MessageActivity.class));
                break;


            case R.id.ivSafeHome:
                if (UserManager.INSTANCE.isNeedShowRealName()) return;

                // The phone and the community name are URI-encoded before they are put into the
                // query string.
                WebManager.INSTANCE.toWebViewNoShare(String.format("%s?phone=%s&communityname=%s", "https://apis.community-app.example/apphtml/safehomeNew.html", Uri.encode(LoginInfoManager.INSTANCE.getUser_phone()), Uri.encode(LoginInfoManager.INSTANCE.getUser_communityname())), "");
                break;


            case R.id.llCommunity:
                if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;
                Intent intent = new Intent(getContext(), CommunitySelectActivity.class);
                intent.putExtra("from", "Main");
                // The current city from the login entity is passed so the selector can start on
                // that city.
                intent.putExtra("cityname", LoginInfoManager.INSTANCE.getLoginEntity().getCommunityInfoEntity().getUser_cityname());
                startActAnim(intent);
                break;

            case R.id.llCustomerService:
                if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;
                if (UserManager.INSTANCE.isNeedShowRealName()) return;
                ARouter.getInstance().build("/home/customerService").navigation();
                break;

            case R.id.llScan:
                if (UserManager.INSTANCE.isNeedShowRealName()) return;
                EventStatistics.INSTANCE.onEvent(getMainActivity(), "home_nav_qrcode");
                // Scanning reuses the banner-click path with the key "water" and WATER_FEATURE_ID.
                new IndexBannerClick(getMainActivity()).onClickForKeyAndFeatureId("water", WATER_FEATURE_ID);

                break;
            case R.id.llShopMore:
                // The real-name gate runs before the statistics event, but the login gate runs
                // after it, so the event is recorded even when the login check then stops the
                // click.
                if (UserManager.INSTANCE.isNeedShowRealName()) return;
                EventStatistics.INSTANCE.onEvent(getMainActivity(), "home_goods_more");
                if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;

                WebManager.INSTANCE.toWeChatMiniProgram("wechat://miniprogram?userName=YOUR_MINI_PROGRAM_ID", getActivity());

                break;
            case R.id.llNewsMore:
                if (UserManager.INSTANCE.isNeedShowRealName()) return;
                EventStatistics.INSTANCE.onEvent(getContext(), "home-news-more");
                ARouter.getInstance().build("/home/zakerNews").navigation();

                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The spinner is ended on every visibility change, so it cannot stay spinning when the
        // user leaves and returns.
        endRefresh();
        if (isVisible) {
            StatusBarUtils.setStatusBarLightMode(getMainActivity(), false);
            // Each time the fragment becomes visible, the power check runs again and reloads the
            // screen.
            checkUserPower();
        }
    }

    @Override
    protected void retryLoad() {
        // Retrying from the error layout reruns the power check, which then refreshes the screen.
        checkUserPower();
    }


}

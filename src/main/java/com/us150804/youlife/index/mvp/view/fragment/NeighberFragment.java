/*
 * Runs the neighbourhood feed screen: a title bar, a banner carousel or single ad image, a
 * horizontal label strip, up to four hot-user slots, and a sticky tab indicator above a four-page
 * ViewPager of NeighberTabFragment instances. initData builds the handler, the DBHelper_Neigh
 * helper and NewNeighPresent, then sets up the title, views, tabs and pager in that order.
 * Deferred work runs through MyHandler message codes 0, 1 and 2, posted after a delay by three
 * Runnable classes: 0 and 1 refresh the current tab, and 2 loads cached labels, hot users and
 * banners from the database. setViewContent takes fresh lists from newNeighPresent, writes each
 * one to the database on an io thread, reads it back and renders it on the main thread. Post
 * edits, refreshes and community switches reach the tabs through the static mFragments array,
 * which the pager adapter also reads.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.LableAdapter;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.app.utils.StatusBarUtils;
import com.us150804.youlife.base.CustomPager;
import com.us150804.youlife.base.DBHelper_Neigh;
import com.us150804.youlife.base.HorizontalListView;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.common.Kanner_main;
import com.us150804.youlife.controlview.CircleImageViewWithBorder;
import com.us150804.youlife.index.di.component.DaggerNeighberComponent;
import com.us150804.youlife.index.di.module.NeighberModule;
import com.us150804.youlife.index.mvp.contract.NeighberContract;
import com.us150804.youlife.index.mvp.model.entity.Banner;
import com.us150804.youlife.index.mvp.model.entity.HotPerson;
import com.us150804.youlife.index.mvp.model.entity.Label;
import com.us150804.youlife.index.mvp.presenter.NeighberPresenter;
import com.us150804.youlife.index.mvp.view.activity.CommunitySelectActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.newNeighbor.NeighSearchActivity;
import com.us150804.youlife.newNeighbor.Neigh_PublishPostActivity;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.presenters.NewNeighPresent;
import com.us150804.youlife.upscroll.SimpleViewPagerIndicator;
import com.us150804.youlife.upscroll.StickyNavLayout;
import com.us150804.youlife.views.FgmtNewNeighTitle;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;
import com.us150804.youlife.views.superrefresh.SuperSwipeRefreshLayout;
import com.us150804.youlife.views.superrefresh.SwipeHeader;
import com.us150804.youlife.webview.mvp.WebManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * The presenter comes from Dagger through NeighberContract.View. The TViewUpdate callbacks
 * setViewHide and setViewContent render the top section. The indicator gets this fragment as its
 * ViewPagerListener, the tabs get it as their ScrollerListener, and the refresh layout gets it as
 * its pull listener.
 */
public class NeighberFragment extends USBaseFragment<NeighberPresenter> implements NeighberContract.View, TViewUpdate, SimpleViewPagerIndicator.ViewPagerListener, NeighberTabFragment.ScrollerListener, SuperSwipeRefreshLayout.OnPullRefreshListener {

    /**
     * The child title fragment found in initNavTitle; its left text shows the user's community
     * name in the colour held by color.
     */
    private FgmtNewNeighTitle title;
    @BindView(R.id.stickyNavLayout)
    StickyNavLayout stickyNavLayout;
    /**
     * Its length (4) sizes mFragments and the pager; index 3 is handled apart from the others in
     * setCurrentItem and onPageSelected.
     */
    private String[] mTitles = {"全 城", "本社区", "图 说", "我 的"};
    /* 当前选项卡下标 */
    private int currIndex = 0;
    /* 选项卡页面集合 **/
    public static NeighberTabFragment[] mFragments;
    /**
     * Created in initEvents; MyHandler asks it for the current page fragment.
     */
    public MainPagerAdapter mAdapter;
    /**
     * Created at the start of initData. clickFirst, refreshALL, changeSq and the three Runnable
     * classes all post through it, so they must not run before initData.
     */
    public MyHandler mHandler;
    @BindView(R.id.id_stickynavlayout_indicator)
    SimpleViewPagerIndicator mIndicator;
    @BindView(R.id.Main_Kanner)
    Kanner_main Main_Kanner;
    /* 没有幻灯片 单广告位*/
    @BindView(R.id.Main_No_Kanner_Image)
    ImageView Main_No_Kanner_Image;
    @BindView(R.id.id_stickynavlayout_viewpager)
    CustomPager mViewPage;
    /**
     * Caches labels, hot users and banners between launches and is also handed to newNeighPresent;
     * the init methods for each list clear and rewrite its table.
     */
    public DBHelper_Neigh dBHelper_Neigh;

    /**
     * setViewContent reads its public labels, hotPersonList and bannerList fields, and several
     * paths call its gettopinfo with the login token.
     */
    public NewNeighPresent newNeighPresent;
    /**
     * Reassigned, not only refilled, by initBanner and taskInitData, so any other holder of the
     * old list keeps a stale one; setViewHide renders from whatever list this field points to.
     */
    public List<Banner> bannerList = new ArrayList<>();
    /**
     * Replaced by initLabel and taskInitData with the list read from the database; the item click
     * listener indexes into it by adapter position.
     */
    public List<Label> labels = new ArrayList<>();
    /**
     * Replaced by initHotPerson and taskInitData; setViewHide shows at most its first four
     * entries.
     */
    public List<HotPerson> hotPersonList = new ArrayList<>();

    @BindView(R.id.mHListView)
    HorizontalListView mHListView;
    /**
     * Built in initViews; initLabel and setViewHide give it the label list and notify it.
     */
    private LableAdapter lableAdapter;
    /**
     * Starts white, so changeSq draws the community name in white until message 2 switches the
     * colour to text_brown; later changeSq calls reuse the brown.
     */
    private int color = Color.WHITE;
    /* 标签的布局*/
    @BindView(R.id.lin_tag)
    RelativeLayout lin_tag;
    /* 热门用户 */
    @BindView(R.id.hot_ll)
    LinearLayout hot_ll;
    @BindView(R.id.hot1_ll)
    LinearLayout hot1_ll;
    @BindView(R.id.imgHead1)
    CircleImageViewWithBorder imgHead1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.v_1)
    ImageView v_1;
    @BindView(R.id.per_1)
    ImageView per_1;
    @BindView(R.id.des1)
    TextView des1;
    @BindView(R.id.hot2_ll)
    LinearLayout hot2_ll;
    @BindView(R.id.imgHead2)
    CircleImageViewWithBorder imgHead2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.v_2)
    ImageView v_2;
    @BindView(R.id.per_2)
    ImageView per_2;
    @BindView(R.id.des2)
    TextView des2;
    @BindView(R.id.hot3_ll)
    LinearLayout hot3_ll;
    @BindView(R.id.imgHead3)
    CircleImageViewWithBorder imgHead3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.v_3)
    ImageView v_3;
    @BindView(R.id.per_3)
    ImageView per_3;
    @BindView(R.id.des3)
    TextView des3;

    @BindView(R.id.hot4_ll)
    LinearLayout hot4_ll;
    @BindView(R.id.imgHead4)
    CircleImageViewWithBorder imgHead4;
    @BindView(R.id.name4)
    TextView name4;
    @BindView(R.id.v_4)
    ImageView v_4;
    @BindView(R.id.per_4)
    ImageView per_4;
    @BindView(R.id.des4)
    TextView des4;
    @BindView(R.id.neigh_Swipe_container)
    ScrollSuperRefreshLayout mSwipeLayout;
    /**
     * Created in initSwip rather than bound, because its view is handed to the refresh layout as
     * the header.
     */
    SwipeHeader mSwipeHeader;


    @BindView(R.id.publish_nei)
    ImageView publish_nei;

    /**
     * Takes no arguments and sets none; all state is built in initData.
     */
    public static NeighberFragment newInstance() {
        NeighberFragment fragment = new NeighberFragment();
        return fragment;
    }

    /**
     * Builds the Dagger component with a NeighberModule bound to this view and injects the
     * presenter field declared by the base class.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNeighberComponent
                .builder()
                .appComponent(appComponent)
                .neighberModule(new NeighberModule(this))
                .build()
                .inject(this);
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_neighber, container, false);
    }

    /**
     * The order matters. initNavTitle, initViews and initFragment use views that must already be
     * bound. initEvents gives the pager an adapter whose getCount reads mFragments, so
     * initFragment must run first. The handler must exist before any Runnable is posted.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        /*允许在主线程中进行任何操作*/
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());
        //初始化 Handle
        mHandler = new MyHandler(this);
        // getMainActivity is used so that a fragment not yet attached falls back to the top
        // activity for its context.
        dBHelper_Neigh = DBHelper_Neigh.getInstance(getMainActivity());
        // Receives this fragment and the same database helper, so the presenter and this screen
        // work on one cache.
        newNeighPresent = new NewNeighPresent(this, getMainActivity(), dBHelper_Neigh);

        initNavTitle();
        initViews();
        initFragment();
        initEvents();
    }

    /**
     * Starts the cached-data load the first time the fragment is shown, not at creation, through
     * clickFirst's delayed message 2.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        LogUtils.i("首页%s","邻趣");
        clickFirst();
    }

    /**
     * Fragment 可见性发起改变
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        if (isVisibleToUser) {
            StatusBarUtils.setStatusBarLightMode(getMainActivity(), true);
        }
    }


    //当界面第一次显示的时候延时调用初始化的方法
    public void clickFirst() {
        mHandler.postDelayed(new FirstRunable(),200);
    }

    /**************************************************************************
     *
     * 下拉刷新页面
     *
     **************************************************************************/
    @Override
    public void onRefresh() {
        EventStatistics.INSTANCE.onEvent(getContext(),"linquan-refresh");

        changeSq();
        try {
            if (mFragments[currIndex].autoLoadListener != null && !mFragments[currIndex].autoLoadListener.isLoading) {
                mSwipeHeader.onRefresh();
                newNeighPresent.gettopinfo(LoginInfoManager.INSTANCE.getToken());
                mFragments[currIndex].refresh(currIndex);
            } else {
                overRefresh();
            }
        } catch (Exception e) {
            overRefresh();
            e.printStackTrace();
        }


    }

    /**
     * Pull distance is not used; the header only reacts to onPullEnable.
     */
    @Override
    public void onPullDistance(int distance) {

    }

    /**
     * The refresh layout reports whether the pull has gone far enough to trigger, and the header
     * updates its own state from that flag.
     */
    @Override
    public void onPullEnable(boolean enable) {
        mSwipeHeader.PullEnable(enable);

    }

    /**
     * Reports the layout's own refreshing flag.
     */
    public boolean isRefreshing() {
        return mSwipeLayout.isRefreshing();
    }

    /**
     * 头部标题
     */
    private void initNavTitle() {


        title = (FgmtNewNeighTitle) getChildFragmentManager().findFragmentById(R.id.title);
        title.setTitle("邻圈");
        title.setOnClikeEvent(once);
    }

    /**
     * Builds one tab per title, each given its own index and this fragment as scroll listener.
     * Every call makes new tab instances and overwrites the static array.
     */
    private void initFragment() {
        mIndicator.setTitles(mTitles);
        mFragments = new NeighberTabFragment[mTitles.length];
        mFragments[0] = NeighberTabFragment.newInstance(0);
        mFragments[0].setScrollListener(this);
        mFragments[1] = NeighberTabFragment.newInstance(1);
        mFragments[1].setScrollListener(this);
        mFragments[2] = NeighberTabFragment.newInstance(2);
        mFragments[2].setScrollListener(this);
        mFragments[3] = NeighberTabFragment.newInstance(3);
        mFragments[3].setScrollListener(this);


    }

    /**
     * Index 3 never switches the page. It opens PersonalPageActivity with the logged-in user's id,
     * or returns early when checkFreeLoginNeedLogin reports that a login is needed. Any other
     * index that differs from currIndex logs an event, moves the pager, collapses the sticky
     * header when that tab's isFirst is set, and refreshes the tab when isCanRefresh is set.
     * Tapping the tab already shown does nothing.
     */
    @Override
    public void setCurrentItem(int index) {

        if (index == 3) {
            if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                return;
            }
            EventStatistics.INSTANCE.onEvent(getActivity(),"linquan-mine");
            Intent intent = new Intent();
            intent.setClass(getMainActivity(), PersonalPageActivity.class);
            intent.putExtra("userid", LoginInfoManager.INSTANCE.getUser_id());
            getMainActivity().startActAnim(intent);

        } else if (index != currIndex) {
            //统计事件
            if (index==2){
                EventStatistics.INSTANCE.onEvent(getActivity(),"linquan-photos");
            }else if (index==1){
                EventStatistics.INSTANCE.onEvent(getActivity(),"linquan-mycommunity");


            }else {
                EventStatistics.INSTANCE.onEvent(getActivity(),"linquan-city");

            }
            // ViewPager calls onPageSelected inside setCurrentItem when the page changes, so
            // currIndex already equals index after this line. Example: currIndex 0 and index 2
            // logs the photos event, and currIndex becomes 2 here.
            mViewPage.setCurrentItem(index);
            if (stickyNavLayout != null && mFragments[index].isFirst) {
                stickyNavLayout.back();
            }

            if (mFragments[index].isCanRefresh) mFragments[index].refresh(index);
        }

    }

    /**
     * issnd only decides whether the success toast is shown. In both cases RefRunable sends
     * message 1 after 1000 ms, which refreshes the pager's current tab with currIndex.
     */
    public void refreshALL(boolean issnd) {
        if (issnd) {
            ToastUtils.showShort( "发帖成功");
        }
        mHandler.postDelayed(new RefRunable(), 1000);
    }

    /**
     * 切换社区
     */
    public void changeSq() {
        // Uses the current color, white until message 2 has run, and brown afterwards.
        title.setLeftTxContent
                (LoginInfoManager.INSTANCE.getUser_communityname(), color);
        newNeighPresent.gettopinfo(LoginInfoManager.INSTANCE.getToken());
        // MyRunable sends message 0 one second later, after the top-info request has been made.
        // That message marks tabs 0 to 2 as refreshable and refreshes the current tab.
        mHandler.postDelayed(new MyRunable(), 1000);
    }


    /**
     * Removes the post from tabs 0 to 2 only; the tab at index 3 is left unchanged.
     */
    public void deletePostItem(String id) {

        mFragments[0].deletePost(id);
        mFragments[1].deletePost(id);
        mFragments[2].deletePost(id);


    }

    /**
     * Passes the new count for postid to tabs 0 to 2 unchanged, so all three lists show the same
     * number.
     */
    public void modifyComm(String postid, int num) {

        mFragments[0].modifyComm(postid, num);
        mFragments[1].modifyComm(postid, num);
        mFragments[2].modifyComm(postid, num);
    }


    /**
     * model is forwarded to each tab's modifyZan as it stands; tabs 0 to 2 receive the same postid
     * and count.
     */
    public void modifZan(String postid, int num, int model) {
        mFragments[0].modifyZan(postid, num, model);
        mFragments[1].modifyZan(postid, num, model);
        mFragments[2].modifyZan(postid, num, model);

    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        // Uses the child fragment manager, so the tab fragments are nested in this fragment and
        // follow its lifecycle.
        mAdapter = new MainPagerAdapter(getChildFragmentManager());
        // A limit of 3 keeps all four pages alive from any position: from page 0, pages 1 to 3 are
        // within three steps, so tabs are not destroyed and rebuilt on switches.
        mViewPage.setOffscreenPageLimit(3);
        mViewPage.setAdapter(mAdapter);
        mViewPage.setCurrentItem(0);
        // Registered after the adapter and initial page are set, so setting page 0 here does not
        // reach onPageSelected.
        mViewPage.setOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * The publish event is logged before the login check, so it is counted even when the user is
     * sent to log in instead.
     */
    @OnClick({R.id.publish_nei})
    void onClick(View view) {
        if (view.getId() == R.id.publish_nei) {
            EventStatistics.INSTANCE.onEvent(getActivity(),"linquan-post");
            if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(getMainActivity(), Neigh_PublishPostActivity.class);
            getMainActivity().startActAnim(intent);
        }
    }

    /**
     * Collapses the sticky header back to its start position; stickyNavLayout must already be
     * bound.
     */
    public void backTop() {
        stickyNavLayout.back();
    }

    /**
     * Posts 0 on the back-to-top EventBus tag when the header is hidden; isTopShow posts 1 on the
     * same tag, so subscribers receive the state as an integer.
     */
    @Override
    public void isTopHidden() {
        EventBus.getDefault().post(0, "com.us150804.youlife.newNeighbor.backtop");
    }

    @Override
    public void isTopShow() {
        EventBus.getDefault().post(1, "com.us150804.youlife.newNeighbor.backtop");
    }


    /**
     * ViewPager适配器
     */
    public static class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Stays null until the pager first calls setPrimaryItem, which is why MyHandler checks it
         * before calling refresh.
         */
        NeighberTabFragment mCurrentFragment;

        MainPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
         * that position yet.
         */
        @Override
        public NeighberTabFragment getItem(int position) {

            return mFragments[position];
        }

        @Override
        public int getCount() {

            return mFragments.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // a restored pager hands back the tab it restored, not getItem's: keep the one shown
            return mFragments[position] = (NeighberTabFragment) super.instantiateItem(container, position);
        }

        /**
         * The pager calls this with the page it is currently showing, including index 3, so
         * mCurrentFragment can be the personal tab even though currIndex is not 3.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mCurrentFragment = (NeighberTabFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public NeighberTabFragment getCurrentFragment() {

            return mCurrentFragment;
        }

    }

    /* 标题的回调事件*/
    private FgmtNewNeighTitle.OnNavClikeEvent once = new FgmtNewNeighTitle.OnNavClikeEvent() {

        // Requires login. It passes the user's city name (held in the variable comm) and the
        // community coordinates, with from set to lingqu, to the community picker.
        @Override
        public void onLeftTxtEvent(View v) {
            if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(getMainActivity(), CommunitySelectActivity.class);
            String comm = LoginInfoManager.INSTANCE.getLoginEntity().getUser_cityname();
            double lng = LoginInfoManager.INSTANCE.getLoginEntity().getUser_commlng();
            double lat = LoginInfoManager.INSTANCE.getLoginEntity().getUser_commlat();
            intent.putExtra("from", "lingqu");
            intent.putExtra("cityname", comm);
            intent.putExtra("lng", lng);
            intent.putExtra("lat", lat);
            getMainActivity().startActAnim(intent);

        }

        // Opens search with no login check and no extras, unlike the label click, which passes
        // keyVal.
        @Override
        public void onRightTxVEvent(View v) {

            Intent intent = new Intent();
            intent.setClass(getMainActivity(), NeighSearchActivity.class);
            getMainActivity().startActAnim(intent);

        }
    };
    /* 指示器滑动的回调事件*/
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {


        // Selecting index 3 leaves both the indicator highlight and currIndex on the previous
        // content tab. Example: moving from 1 to 3 keeps the highlight on 1 and currIndex at 1.
        @Override
        public void onPageSelected(int index) {

            if (index != 3) {

                mIndicator.changeColor(currIndex, index);

                currIndex = index;
            }

        }

        // Feeds the page position and fraction to the indicator so its highlight follows the
        // finger during a swipe.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mIndicator.scroll(position, positionOffset);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    };

    /**
     * The banner width is the screen width minus 16dp and its height is width / 2.22, truncated.
     * Example: a 1080 px screen at density 3 gives a padding of 48, a width of 1032 and a height
     * of (int) 464.86 = 464. Both banner views get the same size, so switching between them does
     * not shift the layout. The params are RelativeLayout ones, so both views must sit in a
     * RelativeLayout.
     */
    private void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        getMainActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mIndicator.setViewPagerListener(this);

        int pad = ConvertUtils.dp2px(16);
        int screenWidth = dm.widthPixels - pad;
        int screenHeight = (int) (screenWidth / 2.22);
        Main_Kanner.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        Main_No_Kanner_Image.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));

        // swiprefreshLayout
        initSwip();


        //设置labels
        lableAdapter = new LableAdapter(getMainActivity());

        // The adapter starts empty; initLabel or setViewHide fills it once labels are known.
        mHListView.setAdapter(lableAdapter);
        mHListView.setOnItemClickListener(mOnItemClickListener);

    }

    /**
     * Only pull-down refresh is enabled. The layout is given stickyNavLayout, the scrolling
     * content it wraps, and reports pulls back to this fragment.
     */
    public void initSwip() {
        //swiperfreshLayout
        mSwipeHeader = new SwipeHeader(getMainActivity());
        mSwipeLayout.setHeaderView(mSwipeHeader.getView());
        mSwipeLayout.setViewGroup(stickyNavLayout);
        mSwipeLayout.setLoadMore(false);
        mSwipeLayout.setOnPullRefreshListener(this);
    }

    /**
     * No data is taken through this MVPArms hook; data arrives through the TViewUpdate callbacks.
     */
    @Override
    public void setData(@Nullable Object data) {

    }


    /***********************************************************************
     *
     * 刷新完成
     *
     **********************************************************************/
    public void overRefresh() {
        // Stops only when a refresh is running, so calling it twice or while idle does nothing;
        // the null checks allow calls before the views are bound.
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
            if (mSwipeHeader != null) mSwipeHeader.overRef();

        }
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            // RepeatClick filters rapid repeated taps before anything is logged or opened.
            if (RepeatClick.isFastClick()) {
                return;
            }
            EventStatistics.INSTANCE.onEvent(getActivity(),"linquan-tag");

            Intent intent;

            // position indexes labels, which holds the same list that initLabel gave the adapter,
            // so a tapped row matches its label. An empty list opens nothing.
            if (labels != null && labels.size() > 0) {
                String key = labels.get(position).getName();
                // The trimmed label name is sent to search as keyVal.
                key = key.trim();


                intent = new Intent(getMainActivity(), NeighSearchActivity.class);
                intent.putExtra("keyVal", key);
                getMainActivity().startActAnim(intent);
            }
        }
    };

    /* ====================Handle 内部类==========================*/
    public static class MyHandler extends Handler {
        WeakReference<Fragment> mActivityReference;

        MyHandler(Fragment activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Despite the field name, the reference holds this NeighberFragment, and the cast
            // relies on that.
            NeighberFragment activity = (NeighberFragment) mActivityReference.get();
            if (activity != null) {
                // May be null before the pager has shown a page; cases 0 and 1 then skip the
                // refresh.
                NeighberTabFragment fragment = activity.mAdapter.getCurrentFragment();
                switch (msg.what) {
                    // Code 0, sent by MyRunable after changeSq, marks tabs 0 to 2 as refreshable
                    // again before refreshing the shown tab.
                    case 0:

                        mFragments[0].isCanRefresh(true);
                        mFragments[1].isCanRefresh(true);
                        mFragments[2].isCanRefresh(true);
                        if (fragment != null) fragment.refresh(activity.currIndex);
                        break;

                    // Code 1, sent by RefRunable after refreshALL, refreshes only the shown tab.
                    case 1:

                        if (fragment != null) fragment.refresh(activity.currIndex);
                        break;
                    // Code 2, sent once by FirstRunable. getResources throws when the fragment is
                    // not attached, and that exception is caught so the cached load below still
                    // runs.
                    case 2:
                        try {
                            String comm = LoginInfoManager.INSTANCE.getUser_communityname();
                            activity.color = activity.getResources().getColor(R.color.text_brown);
                            activity.title.setLeftTxContent(comm, activity.color);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 从数据库初始化界面数据
                        activity.initDB_Data();
                        // Only tab 0 loads its cached posts here; other tabs fill when they are
                        // selected or refreshed.
                        mFragments[0].initDB_Data();

                        break;

                }


            }

        }

    }

    /***************************************************************************
     *
     * 初始化数据 优先选择数据库数据加载
     *
     **************************************************************************/
    public void initDB_Data() {

        // Loads from the database only; it draws nothing itself. Drawing happens when setViewHide
        // runs.
        taskInitData();
    }

    /**
     * On an io thread, replaces the stored banners with bannerList1 and reads them back. The list
     * that is read back, not the argument, is assigned to bannerList and rendered, so the screen
     * matches the database. bindToLifecycle disposes the stream with the fragment, and errors go
     * to the app's rxErrorHandler.
     */
    private void initBanner(List<Banner> bannerList1) {

        Observable.create(new ObservableOnSubscribe<List<Banner>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Banner>> emitter) throws Exception {
                dBHelper_Neigh.clearBanners();
                dBHelper_Neigh.saveBanners(bannerList1);
                bannerList.clear();
                bannerList = dBHelper_Neigh.loadAllBanner();
                emitter.onNext(bannerList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true) // 指定主线程
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(new InterceptErrorHandleSubscriber<List<Banner>>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(List<Banner> value) {
                        // One banner shows the static image with its own click handler, several
                        // show the carousel, and none shows the static image with nothing loaded
                        // into it.
                        if (value.size() > 0) {
                            String[] picArr = new String[value.size()];
                            List<Map<String, Object>> data = new ArrayList<>();
                            for (int i = 0, size = value.size(); i < size; i++) {
                                Banner banner = value.get(i);
                                String pic = banner.getPicurl();
                                picArr[i] = pic;
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", banner.getId());
                                map.put("advid", banner.getAdvid());
                                map.put("title", banner.getTitle());
                                map.put("picurl", banner.getPicurl());
                                map.put("gototype", banner.getGototype());
                                map.put("gotourl", banner.getGotourl());
                                // Each carousel entry carries the app version name, which the
                                // single-image path below appends to the link itself.
                                map.put("version", AppUtils.getAppVersionName());
                                data.add(map);
                            }
                            if (value.size() == 1) {
                                Main_Kanner.setVisibility(View.GONE);
                                Main_No_Kanner_Image.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(picArr[0], Main_No_Kanner_Image, ImageUtil.INSTANCE.getDefOptions());
                                Map<String, Object> map = data.get(0);
                                Main_No_Kanner_Image.setOnClickListener(view -> {
                                    String gotourl;
                                    if (map.get("gotourl") == null) {
                                        gotourl = "";
                                    } else {

                                        gotourl = map.get("gotourl").toString();
                                    }
                                    // A null or empty gotourl makes the click do nothing.
                                    // Otherwise the version is appended with & when the link
                                    // already has a query and with ? when it does not. Example:
                                    // page?id=1 becomes page?id=1&version= followed by the version
                                    // name.
                                    if (gotourl != null && !gotourl.equals("")) {
                                        String url = gotourl + (gotourl.contains("?") ? "&" : "?") + "version=" + AppUtils.getAppVersionName();
                                        String title = map.get("title") == null ? "" : map.get("title").toString();
                                        WebManager.INSTANCE.toWebViewOld1(getMainActivity(), url, title);
                                    }
                                });

                            } else {

                                Main_No_Kanner_Image.setVisibility(View.GONE);
                                Main_Kanner.setVisibility(View.VISIBLE);

                                Main_Kanner.setImagesUrl(picArr);
                                Main_Kanner.setUrl_title(data, 1);
                            }
                        } else {
                            Main_Kanner.setVisibility(View.GONE);
                            Main_No_Kanner_Image.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Same database round-trip as initBanner: on an io thread it clears, saves and reloads the hot
     * users, assigns the result to hotPersonList and renders it on the main thread.
     */
    private void initHotPerson(List<HotPerson> hotPersonList1) {

        Observable.create(new ObservableOnSubscribe<List<HotPerson>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HotPerson>> emitter) throws Exception {
                dBHelper_Neigh.clearHotPerson();
                dBHelper_Neigh.saveHotPerson(hotPersonList1);
                hotPersonList.clear();
                hotPersonList = dBHelper_Neigh.loadAllHotPerson();
                emitter.onNext(hotPersonList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true) // 指定主线程
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(new InterceptErrorHandleSubscriber<List<HotPerson>>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(List<HotPerson> value) {
                        // Shows up to four slots in list order; any entries after the fourth are
                        // ignored. An empty list hides the whole hot-user block.
                        if (value.size() > 0) {
                            hot_ll.setVisibility(View.VISIBLE);
                            // Unused slots are set INVISIBLE, not GONE, so the filled slots keep
                            // their positions in the row.
                            if (value.size() == 1) {
                                hot1_ll.setVisibility(View.VISIBLE);
                                hot2_ll.setVisibility(View.INVISIBLE);
                                hot3_ll.setVisibility(View.INVISIBLE);
                                hot4_ll.setVisibility(View.INVISIBLE);
                                final HotPerson hotPerson = value.get(0);
                                ImageLoader.getInstance().displayImage(hotPerson.getUserpicurl(), imgHead1, ImageUtil.INSTANCE.getTxOptions());
                                name1.setText(hotPerson.getNickname());
                                // Each badge shows for any non-zero flag and is hidden for 0, and
                                // each avatar opens PersonalPageActivity for that user's id; the
                                // larger branches repeat this per slot.
                                v_1.setVisibility(hotPerson.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_1.setVisibility(hotPerson.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des1.setText(hotPerson.getTagsname());
                                imgHead1.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });
                            } else if (value.size() == 2) {
                                hot1_ll.setVisibility(View.VISIBLE);
                                hot2_ll.setVisibility(View.VISIBLE);
                                hot3_ll.setVisibility(View.INVISIBLE);
                                hot4_ll.setVisibility(View.INVISIBLE);

                                final HotPerson hotPerson1 = value.get(0);
                                ImageLoader.getInstance().displayImage(hotPerson1.getUserpicurl(), imgHead1, ImageUtil.INSTANCE.getTxOptions());
                                name1.setText(hotPerson1.getNickname());
                                v_1.setVisibility(hotPerson1.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_1.setVisibility(hotPerson1.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des1.setText(hotPerson1.getTagsname());
                                imgHead1.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson1.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });

                                final HotPerson hotPerson2 = value.get(1);
                                ImageLoader.getInstance().displayImage(hotPerson2.getUserpicurl(), imgHead2, ImageUtil.INSTANCE.getTxOptions());
                                name2.setText(hotPerson2.getNickname());
                                v_2.setVisibility(hotPerson2.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_2.setVisibility(hotPerson2.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des2.setText(hotPerson2.getTagsname());
                                imgHead2.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson2.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });

                            } else if (value.size() == 3) {
                                hot1_ll.setVisibility(View.VISIBLE);
                                hot2_ll.setVisibility(View.VISIBLE);
                                hot3_ll.setVisibility(View.VISIBLE);
                                hot4_ll.setVisibility(View.INVISIBLE);
                                final HotPerson hotPerson1 = value.get(0);
                                ImageLoader.getInstance().displayImage(hotPerson1.getUserpicurl(), imgHead1, ImageUtil.INSTANCE.getTxOptions());
                                name1.setText(hotPerson1.getNickname());
                                v_1.setVisibility(hotPerson1.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_1.setVisibility(hotPerson1.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des1.setText(hotPerson1.getTagsname());
                                imgHead1.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson1.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });

                                final HotPerson hotPerson2 = value.get(1);
                                ImageLoader.getInstance().displayImage(hotPerson2.getUserpicurl(), imgHead2, ImageUtil.INSTANCE.getTxOptions());
                                name2.setText(hotPerson2.getNickname());
                                v_2.setVisibility(hotPerson2.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_2.setVisibility(hotPerson2.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des2.setText(hotPerson2.getTagsname());
                                imgHead2.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson2.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });

                                final HotPerson hotPerson3 = value.get(2);
                                ImageLoader.getInstance().displayImage(hotPerson3.getUserpicurl(), imgHead3, ImageUtil.INSTANCE.getTxOptions());
                                name3.setText(hotPerson3.getNickname());
                                v_3.setVisibility(hotPerson3.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_3.setVisibility(hotPerson3.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des3.setText(hotPerson3.getTagsname());
                                imgHead3.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson3.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });

                            } else if (value.size() >= 4) {
                                hot1_ll.setVisibility(View.VISIBLE);
                                hot2_ll.setVisibility(View.VISIBLE);
                                hot3_ll.setVisibility(View.VISIBLE);
                                hot4_ll.setVisibility(View.VISIBLE);

                                final HotPerson hotPerson1 = value.get(0);
                                ImageLoader.getInstance().displayImage(hotPerson1.getUserpicurl(), imgHead1, ImageUtil.INSTANCE.getTxOptions());
                                name1.setText(hotPerson1.getNickname());
                                v_1.setVisibility(hotPerson1.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_1.setVisibility(hotPerson1.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des1.setText(hotPerson1.getTagsname());
                                imgHead1.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson1.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });

                                final HotPerson hotPerson2 = value.get(1);
                                ImageLoader.getInstance().displayImage(hotPerson2.getUserpicurl(), imgHead2, ImageUtil.INSTANCE.getTxOptions());
                                name2.setText(hotPerson2.getNickname());
                                v_2.setVisibility(hotPerson2.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_2.setVisibility(hotPerson2.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des2.setText(hotPerson2.getTagsname());
                                imgHead2.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson2.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });

                                final HotPerson hotPerson3 = value.get(2);
                                ImageLoader.getInstance().displayImage(hotPerson3.getUserpicurl(), imgHead3, ImageUtil.INSTANCE.getTxOptions());
                                name3.setText(hotPerson3.getNickname());
                                v_3.setVisibility(hotPerson3.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_3.setVisibility(hotPerson3.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des3.setText(hotPerson3.getTagsname());
                                imgHead3.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson3.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });

                                final HotPerson hotPerson4 = value.get(3);
                                ImageLoader.getInstance().displayImage(hotPerson4.getUserpicurl(), imgHead4, ImageUtil.INSTANCE.getTxOptions());
                                name4.setText(hotPerson4.getNickname());
                                v_4.setVisibility(hotPerson4.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                                per_4.setVisibility(hotPerson4.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                                des4.setText(hotPerson4.getTagsname());
                                imgHead4.setOnClickListener(view -> {
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getMainActivity(), PersonalPageActivity.class);
                                    intent1.putExtra("userid", hotPerson4.getUserid());
                                    getMainActivity().startActAnim(intent1);
                                });
                            }
                        } else {
                            hot_ll.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Clears and rewrites the stored labels on an io thread, then reloads them into labels. The
     * adapter receives that same list, which keeps click positions aligned with the label data.
     */
    private void initLabel(List<Label> labels1) {

        Observable.create(new ObservableOnSubscribe<List<Label>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Label>> emitter) throws Exception {
                dBHelper_Neigh.clearLabels();
                dBHelper_Neigh.saveLabels(labels1);
                labels.clear();
                labels = dBHelper_Neigh.loadAllLabel();
                emitter.onNext(labels);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true) // 指定主线程
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(new InterceptErrorHandleSubscriber<List<Label>>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(List<Label> value) {
                        if (value.size() > 0) {
                            lin_tag.setVisibility(View.VISIBLE);
                            lableAdapter.setData(value);
                            lableAdapter.notifyDataSetChanged();
                        } else {
                            lin_tag.setVisibility(View.GONE);

                        }
                    }
                });
    }

    /**
     * Reads all three lists from the database on an io thread, swaps them into the fields on the
     * main thread, and only then emits, so the request for fresh top info is made after the cache
     * is in place. The stream emits once and never completes; lifecycle binding disposes it.
     */
    private void taskInitData() {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                List<Label> labels1 = dBHelper_Neigh.loadAllLabel();
                List<HotPerson> hotPersonList1 = dBHelper_Neigh.loadAllHotPerson();
                List<Banner> bannerList1 = dBHelper_Neigh.loadAllBanner();

                // The fields are swapped on the main thread because the views and setViewHide read
                // them there, so a render never sees a partly swapped set.
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    labels.clear();
                    labels = labels1;

                    hotPersonList.clear();
                    hotPersonList = hotPersonList1;

                    bannerList.clear();
                    bannerList = bannerList1;

                    emitter.onNext("success");
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true) // 指定主线程
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(new InterceptErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(ActivityUtils.getTopActivity()).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(String value) {
                        // The presenter is null-checked because this can be reached through
                        // message 2 at any time after initData.
                        if (newNeighPresent != null) {
                            newNeighPresent.gettopinfo(LoginInfoManager.INSTANCE.getToken());
                        }
                    }
                });
    }


    /**
     * 无参构造
     */
    public NeighberFragment() {
        super();
    }

    /**
     * An inner (non-static) class, so it can reach mHandler; it sends code 0 on the handler's
     * thread, the thread initData ran on.
     */
    public class MyRunable implements Runnable {

        @Override
        public void run() {
            Message msg = mHandler.obtainMessage();
            msg.what = 0;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Sends code 1, the plain refresh of the shown tab, posted by refreshALL after 1000 ms.
     */
    public class RefRunable implements Runnable {

        @Override
        public void run() {
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }

    }

    /**
     * Sends code 2, the one-time cached load, posted by clickFirst after 200 ms.
     */
    public class FirstRunable implements Runnable {

        @Override
        public void run() {
            Message msg = mHandler.obtainMessage();
            msg.what = 2;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * When the fragment is detached it falls back to the top activity; whichever activity is
     * chosen must be a MainActivity for the cast to succeed.
     */
    final MainActivity getMainActivity() {
        return (MainActivity) (getActivity() == null ? ActivityUtils.getTopActivity() : getActivity());
    }

    /**
     * Of the TViewUpdate callbacks, only setViewHide and setViewContent do anything; this one and
     * the next four ignore their message.
     */
    @Override
    public void setViewOverALL(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    /**
     * Only what 0 is handled: it redraws labels, hot users and banners from the fields without
     * touching the database. Unlike initBanner, the single-banner case here uses the avatar image
     * options, sets no click handler, and leaves the version out of the carousel entries.
     */
    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            case 0:
                //更新标签的布局
                if (labels.size() > 0) {
                    lin_tag.setVisibility(View.VISIBLE);
                    lableAdapter.setData(labels);
                    lableAdapter.notifyDataSetChanged();
                } else {
                    lin_tag.setVisibility(View.GONE);
                }
                //热门用户
                if (hotPersonList != null && hotPersonList.size() > 0) {
                    hot_ll.setVisibility(View.VISIBLE);
                    if (hotPersonList.size() == 1) {
                        hot1_ll.setVisibility(View.VISIBLE);
                        hot2_ll.setVisibility(View.INVISIBLE);
                        hot3_ll.setVisibility(View.INVISIBLE);
                        hot4_ll.setVisibility(View.INVISIBLE);
                        final HotPerson hotPerson = hotPersonList.get(0);
                        ImageLoader.getInstance().displayImage(hotPerson.getUserpicurl(), imgHead1, ImageUtil.INSTANCE.getTxOptions());
                        name1.setText(hotPerson.getNickname());
                        v_1.setVisibility(hotPerson.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_1.setVisibility(hotPerson.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des1.setText(hotPerson.getTagsname());
                        imgHead1.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson.getUserid());
                            getMainActivity().startActAnim(intent);
                        });
                    } else if (hotPersonList.size() == 2) {
                        hot1_ll.setVisibility(View.VISIBLE);
                        hot2_ll.setVisibility(View.VISIBLE);
                        hot3_ll.setVisibility(View.INVISIBLE);
                        hot4_ll.setVisibility(View.INVISIBLE);

                        final HotPerson hotPerson1 = hotPersonList.get(0);
                        ImageLoader.getInstance().displayImage(hotPerson1.getUserpicurl(), imgHead1, ImageUtil.INSTANCE.getTxOptions());
                        name1.setText(hotPerson1.getNickname());
                        v_1.setVisibility(hotPerson1.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_1.setVisibility(hotPerson1.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des1.setText(hotPerson1.getTagsname());
                        imgHead1.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson1.getUserid());
                            getMainActivity().startActAnim(intent);
                        });

                        final HotPerson hotPerson2 = hotPersonList.get(1);
                        ImageLoader.getInstance().displayImage(hotPerson2.getUserpicurl(), imgHead2, ImageUtil.INSTANCE.getTxOptions());
                        name2.setText(hotPerson2.getNickname());
                        v_2.setVisibility(hotPerson2.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_2.setVisibility(hotPerson2.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des2.setText(hotPerson2.getTagsname());
                        imgHead2.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson2.getUserid());
                            getMainActivity().startActAnim(intent);
                        });

                    } else if (hotPersonList.size() == 3) {
                        hot1_ll.setVisibility(View.VISIBLE);
                        hot2_ll.setVisibility(View.VISIBLE);
                        hot3_ll.setVisibility(View.VISIBLE);
                        hot4_ll.setVisibility(View.INVISIBLE);
                        final HotPerson hotPerson1 = hotPersonList.get(0);
                        ImageLoader.getInstance().displayImage(hotPerson1.getUserpicurl(), imgHead1, ImageUtil.INSTANCE.getTxOptions());
                        name1.setText(hotPerson1.getNickname());
                        v_1.setVisibility(hotPerson1.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_1.setVisibility(hotPerson1.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des1.setText(hotPerson1.getTagsname());
                        imgHead1.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson1.getUserid());
                            getMainActivity().startActAnim(intent);
                        });

                        final HotPerson hotPerson2 = hotPersonList.get(1);
                        ImageLoader.getInstance().displayImage(hotPerson2.getUserpicurl(), imgHead2, ImageUtil.INSTANCE.getTxOptions());
                        name2.setText(hotPerson2.getNickname());
                        v_2.setVisibility(hotPerson2.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_2.setVisibility(hotPerson2.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des2.setText(hotPerson2.getTagsname());
                        imgHead2.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson2.getUserid());
                            getMainActivity().startActAnim(intent);
                        });

                        final HotPerson hotPerson3 = hotPersonList.get(2);
                        ImageLoader.getInstance().displayImage(hotPerson3.getUserpicurl(), imgHead3, ImageUtil.INSTANCE.getTxOptions());
                        name3.setText(hotPerson3.getNickname());
                        v_3.setVisibility(hotPerson3.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_3.setVisibility(hotPerson3.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des3.setText(hotPerson3.getTagsname());
                        imgHead3.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson3.getUserid());
                            getMainActivity().startActAnim(intent);
                        });

                    } else if (hotPersonList.size() >= 4) {
                        hot1_ll.setVisibility(View.VISIBLE);
                        hot2_ll.setVisibility(View.VISIBLE);
                        hot3_ll.setVisibility(View.VISIBLE);
                        hot4_ll.setVisibility(View.VISIBLE);

                        final HotPerson hotPerson1 = hotPersonList.get(0);
                        ImageLoader.getInstance().displayImage(hotPerson1.getUserpicurl(), imgHead1, ImageUtil.INSTANCE.getTxOptions());
                        name1.setText(hotPerson1.getNickname());
                        v_1.setVisibility(hotPerson1.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_1.setVisibility(hotPerson1.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des1.setText(hotPerson1.getTagsname());
                        imgHead1.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson1.getUserid());
                            getMainActivity().startActAnim(intent);
                        });

                        final HotPerson hotPerson2 = hotPersonList.get(1);
                        ImageLoader.getInstance().displayImage(hotPerson2.getUserpicurl(), imgHead2, ImageUtil.INSTANCE.getTxOptions());
                        name2.setText(hotPerson2.getNickname());
                        v_2.setVisibility(hotPerson2.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_2.setVisibility(hotPerson2.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des2.setText(hotPerson2.getTagsname());
                        imgHead2.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson2.getUserid());
                            getMainActivity().startActAnim(intent);
                        });

                        final HotPerson hotPerson3 = hotPersonList.get(2);
                        ImageLoader.getInstance().displayImage(hotPerson3.getUserpicurl(), imgHead3, ImageUtil.INSTANCE.getTxOptions());
                        name3.setText(hotPerson3.getNickname());
                        v_3.setVisibility(hotPerson3.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_3.setVisibility(hotPerson3.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des3.setText(hotPerson3.getTagsname());
                        imgHead3.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson3.getUserid());
                            getMainActivity().startActAnim(intent);
                        });

                        final HotPerson hotPerson4 = hotPersonList.get(3);
                        ImageLoader.getInstance().displayImage(hotPerson4.getUserpicurl(), imgHead4, ImageUtil.INSTANCE.getTxOptions());
                        name4.setText(hotPerson4.getNickname());
                        v_4.setVisibility(hotPerson4.getIsowner() == 0 ? View.GONE : View.VISIBLE);
                        per_4.setVisibility(hotPerson4.getIsvaverified() == 0 ? View.GONE : View.VISIBLE);
                        des4.setText(hotPerson4.getTagsname());
                        imgHead4.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.setClass(getMainActivity(), PersonalPageActivity.class);
                            intent.putExtra("userid", hotPerson4.getUserid());
                            getMainActivity().startActAnim(intent);
                        });
                    }
                } else {
                    hot_ll.setVisibility(View.GONE);
                }
                //更新kanner image
                if (bannerList.size() > 0) {
                    String[] picArr = new String[bannerList.size()];
                    List<Map<String, Object>> data = new ArrayList<>();
                    for (int i = 0, size = bannerList.size(); i < size; i++) {
                        Banner banner = bannerList.get(i);
                        String pic = banner.getPicurl();
                        picArr[i] = pic;
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("id", banner.getId());
                        map.put("advid", banner.getAdvid());
                        map.put("title", banner.getTitle());
                        map.put("picurl", banner.getPicurl());
                        map.put("gototype", banner.getGototype());
                        map.put("gotourl", banner.getGotourl());
                        data.add(map);
                    }
                    if (bannerList.size() == 1) {
                        Main_Kanner.setVisibility(View.GONE);
                        Main_No_Kanner_Image.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(picArr[0], Main_No_Kanner_Image, ImageUtil.INSTANCE.getTxOptions());
                    } else {

                        Main_Kanner.setVisibility(View.VISIBLE);
                        Main_No_Kanner_Image.setVisibility(View.GONE);
                        Main_Kanner.setImagesUrl(picArr);
                        Main_Kanner.setUrl_title(data, 1);
                    }
                } else {
                    Main_Kanner.setVisibility(View.GONE);
                    Main_No_Kanner_Image.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Only what 0 is handled. Each non-empty list from newNeighPresent goes through its
     * persist-and-render method, and each empty one hides its section, except banners, where the
     * static image is shown instead. The view null checks let this run after the views are
     * unbound; only the banner list itself is null-checked.
     */
    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0:
                // 更新标签的布局
                List<Label> labels1 = newNeighPresent.labels;
                if (labels1.size() > 0) {
                    initLabel(labels1);
                } else {
                    if (lin_tag != null) {
                        lin_tag.setVisibility(View.GONE);
                    }
                }
                //热门用户
                List<HotPerson> hotPersonList1 = newNeighPresent.hotPersonList;
                if (hotPersonList1.size() > 0) {
                    initHotPerson(hotPersonList1);
                } else {
                    if (hot_ll != null) {
                        hot_ll.setVisibility(View.GONE);
                    }
                }

                //更新 Kanner
                List<Banner> bannerList1 = newNeighPresent.bannerList;
                if (bannerList1 != null && bannerList1.size() > 0) {
                    initBanner(bannerList1);
                } else {
                    if (Main_Kanner != null) {
                        Main_Kanner.setVisibility(View.GONE);
                    }
                    if (Main_No_Kanner_Image != null) {
                        Main_No_Kanner_Image.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void setToastShow(String msg) {
        // Shows the presenter's message text as a short toast.
        ToastUtils.showShort( msg);
    }

}

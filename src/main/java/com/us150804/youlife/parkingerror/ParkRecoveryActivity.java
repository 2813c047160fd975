/*
 * Shows the plate correction screen as two tabbed pages, a request form and a history list, held
 * in a ViewPager under a TabLayout with custom title views. Setup runs in a fixed order from
 * setUpContentView. Intent extras or a notification entry can open the history page first. A
 * successful submission event refreshes the history and switches to it. Time spent on the page is
 * recorded between onResume and onStop.
 */
package com.us150804.youlife.parkingerror;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyParkingFragmentAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 车牌纠错
 */

public class ParkRecoveryActivity extends USBaseActivity {
    public static final String ParkRecoveryShiXian = "ParkRecoveryShiXian";
    /**
     * Event-bus tag posted after a correction request is submitted; sumitSuccess subscribes to it.
     */
    public static final String RecoverAskSubmitSuccess = "RecoverAskSubmitSuccess";
    private TabLayout tbl_tablayout;
    private ViewPager vp_viewpager;
    private List<String> titlelist;
    private List<Fragment> fragmentslist;
    private RecoverAskFragment recoverAskFragment;
    private RecoverListFragment recoverListFragment;
    private TabLayout.Tab tabAt;
    private FgmtNavTitle fgmtNavTile;
    private FragmentManager fm;
    private MyParkingFragmentAdapter fragmentAdapter;
    /**
     * Set in onResume and read in onStop to record how long the page was shown.
     */
    public long beginTime;
    private boolean entryFrom = false;//是否是通告推送至此页面

    /**
     * Runs on the main thread after a submission succeeds. It reloads the history list, moves to
     * the history page and clears the first tab's highlighted title.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = ParkRecoveryActivity.RecoverAskSubmitSuccess)
    public void sumitSuccess(EventTag event) {//申请提交成功
        recoverListFragment.refreshList();
        vp_viewpager.setCurrentItem(1);
        tbl_tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv_text).setSelected(false);
    }


    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_park_recovery);
        LogUtils.i("ParkRecoveryActivity");
        initTitle();
        initview();
        initData();
        initListener();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Takes the title bar from the fragment declared in the layout; its left button leaves the
     * page, and the right-side callbacks do nothing.
     */
    private void initTitle() {
        fm = getSupportFragmentManager();
        fgmtNavTile = (FgmtNavTitle) fm.findFragmentById(R.id.top);
        fgmtNavTile.setTitle("车牌纠错");
        fgmtNavTile.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }

    private void initview() {
        tbl_tablayout = (TabLayout) findViewById(R.id.tbl_tablayout);
        vp_viewpager = (ViewPager) findViewById(R.id.vp_viewpager);

        titlelist = new ArrayList<>();
        titlelist.add("车牌纠错申请");
        titlelist.add("纠错历史记录");
        recoverAskFragment = new RecoverAskFragment();
        recoverListFragment = new RecoverListFragment();

        fragmentslist = new ArrayList<>();
        fragmentslist.add(recoverAskFragment);
        fragmentslist.add(recoverListFragment);

        tbl_tablayout.setTabMode(TabLayout.MODE_FIXED);//tabLayout上的视图均匀分布在整个tabLayout上
        //绑定适配器
        fragmentAdapter = new MyParkingFragmentAdapter(getSupportFragmentManager(), fragmentslist);
        vp_viewpager.setAdapter(fragmentAdapter);
        tbl_tablayout.setupWithViewPager(vp_viewpager); //将tablayout与viewpager联系起来

        /*设置tab之间分割竖线*/
        LinearLayout linearLayout = (LinearLayout) tbl_tablayout.getChildAt(0);
        linearLayout.setDividerPadding(35);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_item_divider));

        /*循环绑定自定义title，并且设置title选中颜色*/
        for (int i = 0; i < fragmentAdapter.getCount(); i++) {
            tabAt = tbl_tablayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tablayout_item);   //设置tab自定义布局
            TextView tv_text = tabAt.getCustomView().findViewById(R.id.tv_text);
            tv_text.setText(titlelist.get(i));
            if ( i == 0) { // 默认选中第一项
                tabAt.getCustomView().findViewById(R.id.tv_text).setSelected(true);
            }
        }

        /*判断是否从通告推送进入，如果是，默认跳页到纠错历史记录*/
        entryFrom = getIntent().getBooleanExtra("entryFrom", false);
        LogUtils.i("推送车牌纠错成功", entryFrom);
        if (entryFrom) {
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    private void initData() {
        // An index extra of 1 opens the history page directly. Any other value, or no extra, shows
        // the request page.
        if (getIntent().getIntExtra("index", 0) == 1) { //跳转到纠错历史记录
            vp_viewpager.setCurrentItem(1);
            tbl_tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv_text).setSelected(false);
        } else {
            vp_viewpager.setCurrentItem(0);
        }
    }

    private void initListener() {
        /*给tablayout添加点击事件*/
        tbl_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取自定义布局中的标题并设置选中状态
                tab.getCustomView().findViewById(R.id.tv_text).setSelected(true);  //点击tab选中
                vp_viewpager.setCurrentItem(tab.getPosition());  //点击tab切换至对应的viewpager
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //获取自定义布局中的标题并设置未选中状态
                tab.getCustomView().findViewById(R.id.tv_text).setSelected(false);  //点击其他选项则取消前面的选中状态
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Built on the thread that creates the activity, so its messages run on the main thread. Only
     * message 0 is handled, and it opens the history page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                vp_viewpager.setCurrentItem(1);  //切换至纠错历史记录
                tbl_tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv_text).setSelected(false);// 切换之后，取消第一项的默认选中状态
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Measured from the latest onResume, so each visible stretch is recorded separately each
        // time the page stops.
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this, "chepaijiucuo", beginTime, endTime, "");
    }
}

/*
 * Shows the user's points balance with a three-tab history. Both the pull-to-refresh gesture and
 * onResume go through onRefresh, which asks the injected presenter for the balance (passing the
 * current network type) and posts a "myshoprefresh" event. The presenter answers through
 * getBalanceIntegralSuccess and endRefresh. initData wires the click listeners and builds the
 * tabs, each backed by an IntegralListFragment. Clicks open a rules dialog, route to the task
 * screen, or open the points shop in a web view. Two EventBus subscribers close the screen when
 * they receive tagged events.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.model.entity.BalanceIntegralEntity;
import com.us150804.youlife.mine.di.component.DaggerMyIntegralComponent;
import com.us150804.youlife.mine.di.module.MyIntegralModule;
import com.us150804.youlife.mine.mvp.contract.MyIntegralContract;
import com.us150804.youlife.mine.mvp.presenter.MyIntegralPresenter;
import com.us150804.youlife.mine.mvp.view.fragment.IntegralListFragment;
import com.us150804.youlife.pacarspacemanage.adapter.TabFragmentAdapter;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description:  我的积分
 */
@Route(path = "/mine/myintegral")
public class MyIntegralActivity extends USBaseActivity<MyIntegralPresenter> implements MyIntegralContract.View, View.OnClickListener {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.llExchange)
    LinearLayout llExchange;
    @BindView(R.id.llEarnIntegral)
    LinearLayout llEarnIntegral;
    @BindView(R.id.llPayIntegral)
    LinearLayout llPayIntegral;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Evaluated once when the activity object is constructed, so the token and user id baked into
     * the URL are whatever LoginInfoManager held at that moment.
     */
    private String integralShopUrl = "http://shop.example/mobile/index.php?app=member&act=login&allow=1&token=" +
            LoginInfoManager.INSTANCE.getToken() + "&userid=" + LoginInfoManager.INSTANCE.getUser_id();

    /**
     * initData replaces this list, so only the fragments created there reach the adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * initData registers this listener on tvRight, llEarnIntegral and llPayIntegral only; any
     * other id matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRight:
                showIntegralDialog();
                break;
            case R.id.llEarnIntegral://如何赚积分
                ARouter.getInstance().build("/mine/integraltask").navigation();
                break;
            case R.id.llPayIntegral://使用积分

                // The "pagekey" extra travels with the shop URL to the web view helper, and the
                // title argument is left empty.
                Bundle bundle = new Bundle();
                bundle.putString("pagekey", "jifenshangcheng");
                WebManager.INSTANCE.toWebViewOld1(this, integralShopUrl, "", bundle);
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built from the app-wide component plus a module wrapping this view;
        // inject then sets mPresenter through MyIntegralActivity_MembersInjector.
        DaggerMyIntegralComponent.builder()
                .appComponent(appComponent)
                .myIntegralModule(new MyIntegralModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_my_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("积分中心");
        tvRight.setText("积分规则");
        tvRight.setOnClickListener(this);
        tvRight.setVisibility(View.VISIBLE);
        llEarnIntegral.setOnClickListener(this);
        llPayIntegral.setOnClickListener(this);
        // Routes the pull gesture to the same onRefresh that onResume calls, so both paths reload
        // the balance the same way.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MyIntegralActivity.this.onRefresh();
            }
        });
        // Tab i and the fragment created with newInstance(i) share an index: 0 for all, 1 for
        // income, 2 for expense, matching the titles.
        String[] tabTitle = {"全部", "收入", "支出"};
        tab.setTabMode(TabLayout.MODE_FIXED);
        fragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitle.length; i++) {
            tab.addTab(tab.newTab().setText(tabTitle[i]));
            fragmentList.add(IntegralListFragment.newInstance(i));
        }
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitle);
        pager.setAdapter(tabFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so it must come after
        // setAdapter; the tabs added in the loop are replaced by these.
        tab.setupWithViewPager(pager);
        pager.setCurrentItem(0);
    }

    /**
     * Builds a message dialog listing the points rules, with one close action that only dismisses
     * it.
     */
    private void showIntegralDialog(){
        QMUIDialog.MessageDialogBuilder dialogBuilder = new QMUIDialog.MessageDialogBuilder(this);
        dialogBuilder.setTitle("积分规则").setMessage("积分获取\n" +
                "您可以通过任务版查看每日获取积分的途径\n" +
                "\n" +
                "积分兑换\n" +
                "1.部分优惠券有兑换时间,请在规定时间内兑换商品\n" +
                "2.兑换的部分商品有使用期限,请您在有效期内使用,过期不退不换。\n" +
                "3.部分商品会有数量限制,手快有手慢无。\n" +
                "4.积分商城所兑换商品,除质量问题,一律不退不换。\n" +
                "\n" +
                "积分商城所有规则最终解释权由示例平台所有\n" +
                "如有疑问请联系电话：400-000-0000\n")
                .addAction(0, "关闭", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).create(R.style.DialogTheme2).show();
    }

    /**
     * Runs on the main thread for the "finishAct" tag: it first posts an empty string under
     * another tag, then leaves through exitAct.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "finishAct")
    public void goToPuish(String tag) {
        EventBus.getDefault().post("", "com.us150804.youlife.to_neighLinQ");
        exitAct();
    }

    /**
     * For the "back_popup" tag, it posts a "popup" event before finishing, so that event goes out
     * before this screen closes.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "back_popup")
    public void backPopup(String tag) {
        EventBus.getDefault().post("", "popup");
        finish();
    }
    @Override
    public void onRefresh() {
        // mPresenter is checked because it comes from injection; the "myshoprefresh" event below
        // is posted whether or not the presenter is present.
        if (mPresenter != null) {
            mPresenter.getBalanceIntegral(NetTypeUtils.GetNetworkType(this));
        }

        EventBus.getDefault().post("", "myshoprefresh");
    }

    @Override
    public void endRefresh() {
        // Finishes only a refresh that is in progress, so loads started by onResume without a pull
        // gesture leave the layout untouched.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void getBalanceIntegralSuccess(BalanceIntegralEntity balanceIntegralEntity) {
        // Appending an empty string turns the integral value into text for setText, whatever its
        // numeric type.
        tvIntegral.setText(balanceIntegralEntity.getIntegral() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads every time the screen comes to the front, including the first time after
        // initData, so the balance reflects any spending done elsewhere.
        onRefresh();
    }

}

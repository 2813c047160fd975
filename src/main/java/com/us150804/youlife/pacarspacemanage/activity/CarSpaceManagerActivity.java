/*
 * Shows a two-tab page for managing parking spaces and vehicles, with a ViewPager holding a
 * CarSpaceFragment and a CarFragment. setUpContentView builds the pager and wires two tab labels
 * and the nav title's back button. A click on either label goes through onClick, which wraps the
 * click in a join point and passes it to onClickAdvice. That method checks an optional
 * jump-permission tag and then lets performOnClick move the pager. Page changes update the labels'
 * selected state, so the labels and the pager stay in step. Each onResume builds and loads a fresh
 * banner ad through getBanner, and onDestroy releases the current banner.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.pacarspacemanage.adapter.TabFragmentAdapter;
import com.us150804.youlife.pacarspacemanage.fragment.CarFragment;
import com.us150804.youlife.pacarspacemanage.fragment.CarSpaceFragment;
import com.us150804.youlife.views.FgmtNavTitle_parking;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * 车位车辆管理页面
 */

public class CarSpaceManagerActivity extends USBaseActivity implements View.OnClickListener {
    private TextView tvCarSpace;
    private TextView tvCar;
    private ViewPager mPager;
    private TabFragmentAdapter mPagerAdapter;
    /**
     * The order of this list sets the page indices: index 0 is the car space page and index 1 is
     * the car page. Both onPageSelected and performOnClick rely on these indices.
     */
    private List<Fragment> fragmentList;
    private CarSpaceFragment carSpaceFragment;
    private CarFragment carFragment;
    private UnifiedBannerView bannerView;//广告牌
    /**
     * Holds at most one banner at a time. getBanner uses this container without a null check, so
     * it must be assigned in setUpContentView before the first onResume.
     */
    private FrameLayout bannerContainer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0 because the layout is set later, in setUpContentView, through setContentView.
        return 0;
    }

    /**
     * Static description of onClick's execution. It is built once when the class loads and reused
     * by every onClick call to create a per-click join point.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        // Must run before any onClick so that joinPointStatic is non-null when the first join
        // point is made.
        preClinit();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static void preClinit() {
        Factory factory = new Factory("CarSpaceManagerActivity.java", CarSpaceManagerActivity.class);
        // Records onClick's signature: public, one View parameter named v, and a void return.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.pacarspacemanage.activity.CarSpaceManagerActivity", "android.view.View", "v", "", "void"), 118);
    }

    @Override
    public void onClick(View v) {
        // The join point carries this activity and the clicked view as its only argument.
        // onClickAdvice reads that argument back through getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) (joinPoint));
    }

    // 点击前先校验跳转权限，校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(CarSpaceManagerActivity carSpaceManagerActivity, View v, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag gives null, and any other tag object is turned into text with
        // String.valueOf.
        String jumptoAuth = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // With no tag, or an empty one, the click is handled directly. With a tag, performOnClick
        // runs only when verifyJumpRight returns false; a true result swallows the click, so the
        // page does not change.
        if (!TextUtils.isEmpty(jumptoAuth)) {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumptoAuth)) {
                performOnClick(carSpaceManagerActivity, v, proceedingJoinPoint);
            }
        } else {
            performOnClick(carSpaceManagerActivity, v, proceedingJoinPoint);
        }

    }

    @Override
    public void setupActivityComponent(@android.support.annotation.NonNull AppComponent appComponent) {

    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_carspace_manager);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // The title fragment comes from the inflated layout, so setContentView must run before
        // this lookup.
        final FgmtNavTitle_parking fgmtNavTitle_parking = (FgmtNavTitle_parking) fragmentManager.findFragmentById(R.id.top);
        fgmtNavTitle_parking.setTitle("车位管理", "");
        fgmtNavTitle_parking.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });
        tvCarSpace = (TextView) findViewById(R.id.tvCarSpace);
        tvCar = (TextView) findViewById(R.id.tvCar);
        // Both labels route to this activity's onClick, which applies the permission check before
        // switching pages.
        tvCarSpace.setOnClickListener(this);
        tvCar.setOnClickListener(this);
        tvCarSpace.setSelected(true);//默认选中车位管理
        mPager = (ViewPager) findViewById(R.id.pager);
        //准备fragment列表
        fragmentList = new ArrayList<>();
        carSpaceFragment = new CarSpaceFragment();
        fragmentList.add(carSpaceFragment);
        carFragment = new CarFragment();
        fragmentList.add(carFragment);
        //准备Adapter
        mPagerAdapter = new TabFragmentAdapter(fragmentManager, fragmentList, new String[]{"车位管理", "车辆管理"});
        mPager.setAdapter(mPagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist with two fragments, so the labels are always
                // updated. Any other position would leave them unchanged.
                switch (position) {
                    case 0:
                        tvCarSpace.setSelected(true);
                        tvCar.setSelected(false);
                        break;
                    case 1:
                        tvCarSpace.setSelected(false);
                        tvCar.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bannerContainer = (FrameLayout) this.findViewById(R.id.bannerContainer);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Maps the clicked label's id to a page index and scrolls to it with animation. onPageSelected
     * then updates which label is selected. Clicks from other ids are ignored. The method is
     * static, so it reaches the pager through the activity parameter.
     */
    private static final void performOnClick(CarSpaceManagerActivity carSpaceManagerActivity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tvCarSpace:
                carSpaceManagerActivity.mPager.setCurrentItem(0, true);
                break;
            case R.id.tvCar:
                carSpaceManagerActivity.mPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The banner is rebuilt on every resume. For example, returning from another screen
        // destroys the previous banner and then loads a new one.
        super.onResume();
        //开始广告请求
        getBanner().loadAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before any onResume has
        // created a banner.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    private UnifiedBannerView getBanner() {
        // On repeat calls the old banner is detached and destroyed first, so the container never
        // holds two banners.
        if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            bannerView.destroy();
        }
        // Of all the listener callbacks, only the exposure event is acted on, and only to write a
        // log line.
        this.bannerView = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {
                LogUtils.d("TENCENT_AD_Exposure");
            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        // The banner is added to the container here, before onResume calls loadAD on it.
        bannerContainer.addView(this.bannerView);
        return this.bannerView;
    }
}

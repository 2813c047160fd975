/*
 * Shows the launch screen and decides where the user goes next. When the version code stored in
 * preferences differs from the installed one, a four-page guide pager is inflated, and its enter
 * button records the installed version. Otherwise, when online, the presenter is asked for an ad
 * while a SplashAD is fetched at the same time. The presenter's answer then picks a path: a cached
 * ad image with a five-second skip countdown, the SDK splash ad, or no ad. The paths end in
 * onRefresh, which sets login flags, starts MainActivity in a cleared task and finishes this
 * screen; loadTencentAd and isShowTencentAd coordinate presenter and SDK callbacks that may arrive
 * in either order.
 */
package com.us150804.youlife.splash.mvp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ViewPagerAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.reciever.NetStateChangeObserver;
import com.us150804.youlife.app.utils.GreenDaoUtil;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.greendao.DaoSession;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.splash.di.component.DaggerSplashComponent;
import com.us150804.youlife.splash.di.module.SplashModule;
import com.us150804.youlife.splash.mvp.contract.SplashContract;
import com.us150804.youlife.splash.mvp.model.entity.AdverEntity;
import com.us150804.youlife.splash.mvp.presenter.SplashPresenter;
import com.us150804.youlife.utils.TimerUtil;
import com.us150804.youlife.utils.strongkill.AppStatusManager;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.ArrayList;

public class SplashActivity extends USBaseActivity<SplashPresenter>
        implements SplashContract.View, View.OnClickListener, ViewPager.OnPageChangeListener, NetStateChangeObserver {
    ViewStub vsGuid;
    ViewStub vsAdver;
    private ArrayList<View> pageData;
    private ViewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Its length sets both the number of guide pages and the number of indicator dots that
     * initPoint reads from llPoint.
     */
    private static final int[] picData = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4};
    private ImageView[] points;
    /**
     * Position of the currently selected dot, which is the one kept disabled; setCurDot moves it.
     */
    private int index;
    private ImageView ivIntoApp;
    private ImageView ivAdver;
    private TextView tvJump;
    /**
     * Starts true, so a launch before any network callback takes the ad path; onNetConnected and
     * onNetDisconnected keep it updated.
     */
    private boolean isNetwork = true;
    private DaoSession mDaoSession;
    //获取广告缓存
    private AdverEntity realUrl;
    private Bitmap bitmapPic;
    String advTitle;
    //app版本号
    int versionCode;

    ViewStub vsTencentAdver;
    /**
     * Compared with the installed version code in getData to choose between the guide and the ad
     * flow.
     */
    private int versionCodeSp;
    /**
     * 跳转外部连接
     */
    String externalUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);

    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.splash_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both flags are set to true on every launch of this screen.
        USSPUtil.putBoolean("isFirstUpdate", true);
        USSPUtil.putBoolean("isSignFirst",true);
        mDaoSession = GreenDaoUtil.INSTANCE.getDaoSession(this);
        getData();


    }
    private boolean isShowTencentAd = false;
    /**
     * Value 2 is never assigned here; only 3 and 4 change what showTencentAd and the SDK listener
     * do.
     */
    private int loadTencentAd = 0;// 0-未加载 1-加载中 3- 无广告 4-加载完成
    private void getData(){
        vsGuid =  (ViewStub) findViewById(R.id.vsGuid);
        vsAdver =  (ViewStub) findViewById(R.id.vsAdver);
        vsTencentAdver =  (ViewStub) findViewById(R.id.vsTencentAdver);
        //存储版本号
        versionCodeSp  = USSPUtil.getInt("str_app_versioncode");
        //获取app版本号
        versionCode = AppUtils.getAppVersionCode();
        // Equal codes mean the guide was already passed for this version; an upgrade, for example
        // stored 11 against installed 12, shows the guide again.
        if (versionCodeSp == versionCode){
            if (isNetwork) {
                //获取广告
                mPresenter.advertisement();
                // The SDK ad is only fetched here and shown later, and only if the presenter calls
                // showTencentAd.
                splashAD = new SplashAD(this, "YOUR_TENCENT_AD_POS_ID", splashADListener, 0);
                splashAD.fetchAdOnly();
                loadTencentAd = 1;
            }else{
                // Offline, no ad is requested: the version is recorded and the app goes straight
                // to the main screen.
                USSPUtil.putInt("str_app_versioncode", versionCode);
                onRefresh();
            }
        }else{
            getGuid();
        }
    }
    private void getGuid(){
        if(vsGuid == null) {
            return;
        }
        vsGuid.inflate();
        pageData = new ArrayList<View>();
        //设置ViewPager的适配器
        pagerAdapter = new ViewPagerAdapter(pageData);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        ivIntoApp = (ImageView) findViewById(R.id.ivIntoApp);


        // Filling pageData before setAdapter means the pager's first page count already includes
        // all four images.
        getGuidData();
        viewPager.setAdapter(pagerAdapter);
        ivIntoApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用户第一次安装软件
                USSPUtil.putInt("str_app_versioncode", versionCode);
                onRefresh();
            }
        });
    }

    private void getAdver(){
        if(vsAdver == null) {
            return;
        }

        vsAdver.inflate();
        ivAdver = (ImageView) findViewById(R.id.ivAdver);
        tvJump = (TextView) findViewById(R.id.tvJump);
        try {
            // Only the first row is read, which matches setAdverUrl clearing the table before
            // inserting; a failed query leaves realUrl null and falls into the no-ad branch.
            if(mDaoSession.getAdverEntityDao().loadAll().size() > 0){
                realUrl = mDaoSession.getAdverEntityDao().loadAll().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (realUrl!=null){
            tvJump.setVisibility(View.VISIBLE);
            try {
                String urlbase64 = realUrl.getUrlbase64();
                // Everything up to the first comma is dropped before Base64 decoding, so
                // "data:image/png;base64,AAAA" decodes "AAAA"; with no comma, indexOf gives -1 and
                // the whole string is decoded; a decode failure leaves the image empty while the
                // countdown still runs.
                bitmapPic = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(urlbase64.substring(urlbase64.indexOf(",") + 1)));
                ivAdver.setImageBitmap(bitmapPic);
            } catch (Exception e) {
                e.printStackTrace();
            }
            externalUrl = realUrl.getOuturl();
            advTitle = realUrl.getTitle();
            // Starts the countdown that leaves the screen on its own after five seconds.
            getRegistCode();
        }else{
            tvJump.setVisibility(View.GONE);
            USSPUtil.putInt("str_app_versioncode", versionCode);
            onRefresh();
            // Cancels any pending countdown tick so it cannot call onRefresh a second time.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimerUtil.INSTANCE.start();
                USSPUtil.putInt("str_app_versioncode", versionCode);
                onRefresh();
                if ( runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        });
        ivAdver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing without an external URL; with one, it leaves for the main
                // screen, opens the page through WebManager and stops the countdown.
                if (!TextUtils.isEmpty(externalUrl)){
                    try {
                        //进入网页 关闭runnable
                        onRefresh();
                        Intent intent = new Intent();
                        WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge(externalUrl, advTitle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if ( runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                }
            }
        });
    }

    private void getTencentAd() {
        if(vsTencentAdver == null) {
            return;
        }

        vsTencentAdver.inflate();
        flContainer = (FrameLayout) findViewById(R.id.flContainer);
        // Displays the ad fetched earlier by fetchAdOnly; this needs splashAD to have been created
        // in getData.
        splashAD.showAd(flContainer);
    }

    public void getGuidData(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < picData.length; i++) {
            ImageView iv = new ImageView(this);
            //设置布局参数
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(picData[i]);
            pageData.add(iv);
        }
        //设置viewPager的滑动监听
        viewPager.setOnPageChangeListener(this);
        initPoint();

    }

    private void initPoint() {
        try {
            //得到底部的所有圆点
            LinearLayout pointLL = (LinearLayout) findViewById(R.id.llPoint);
            //构造出points数组，大小为引导图的数量
            points = new ImageView[picData.length];
            for (int i = 0; i < picData.length; i++) {
                //得到一个LinearLayout下面的每一个子元素
                points[i] = (ImageView) pointLL.getChildAt(i);
                points[i].setEnabled(true);
                //给每个小点设置监听
                points[i].setOnClickListener(this);
                //设置位置tag，方便取出与当前位置对应
                points[i].setTag(i);

            }
            //设置当前的位置
            index = 0;
            // The disabled dot marks the current page, while the enabled ones stay clickable.
            points[index].setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // The tag set in initPoint holds the dot's page index.
        int position = (int) v.getTag();
        setCurView(position);
        setCurDot(position);

    }

    private void setCurView(int position) {
        if (position < 0 || position >= picData.length) {
            return;
        }
        viewPager.setCurrentItem(position);

    }

    private void setCurDot(int position) {
        // Out-of-range positions and the current one are ignored; moving from 0 to 2 disables dot
        // 2, re-enables dot 0, then sets index to 2.
        if (position < 0 || position > picData.length - 1 || index == position) {
            return;
        }
        points[position].setEnabled(false);
        points[index].setEnabled(true);

        index = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
        // With four pages, the enter button appears only on page index 3.
        if (position == pageData.size() - 1) {
            ivIntoApp.setVisibility(View.VISIBLE);
        } else {
            ivIntoApp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Seconds left on the ad countdown; getRegistCode resets it to 5.
     */
    private int recLen = 5;
    /**
     * 每间隔1秒重复执行一次
     */
    Handler handler = new Handler();
    /**
     * 倒计时的Runnable对象
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrementing before drawing makes the label read 4, 3, 2, 1, 0 a second apart after
            // the initial 5s; at zero it records the version and leaves, otherwise it reposts
            // itself.
            recLen--;
            tvJump.setText("跳过（" + recLen + "s）");
            if (recLen <= 0) {
                handler.removeCallbacks(runnable);
                USSPUtil.putInt("str_app_versioncode", versionCode);
                onRefresh();
            } else {
                handler.postDelayed(this, 1000);
            }

        }
    };

    /**
     * 设置广告界面中倒计时的秒数
     */
    private void getRegistCode() {
        //启动倒计时计
        tvJump.setText("跳过（5s）");
        recLen = 5;
        handler.postDelayed(runnable, 1000);// 打开定时器，执行操作
    }
    @Override
    public void onNetDisconnected() {
        isNetwork = false;

    }

    @Override
    public void onNetConnected(String networkType) {
        isNetwork = true;

    }

    @Override
    protected void onDestroy() {
        // Dropping pending ticks keeps the countdown from updating tvJump or navigating after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
        if (bitmapPic != null && !bitmapPic.isRecycled()) {
            bitmapPic = null;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSelfAd(AdverEntity adverEntity) {
        //存储广告地址
        setAdverUrl(adverEntity);
        // The entity is saved first, so getAdver can read it back from the database to display it.
        getAdver();
    }

    @Override
    public void showTencentAd() {
        // Load status 4 shows the ad now and 3 leaves now; any other status defers to onADLoaded
        // or onNoAD through isShowTencentAd.
        if (loadTencentAd == 4) {
            // 已加载广告完毕
            getTencentAd();
        } else if (loadTencentAd == 3){
            // 无广告
            onRefresh();
        } else {
            // 广告未加载完成，等待加载回调后展示
            isShowTencentAd = true;
        }
    }

    @Override
    public void showNoAd() {
        // Clearing the cache keeps an old ad from being shown on a later launch.
        delAdverData();
        USSPUtil.putInt("str_app_versioncode", versionCode);
        onRefresh();
    }

    /**
     * 保存广告数据
     */
    public void setAdverUrl(final AdverEntity url) {
        // Deleting first and then inserting keeps at most one cached row.
        if (mDaoSession.getAdverEntityDao() != null) {
            mDaoSession.getAdverEntityDao().deleteAll();
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    mDaoSession.getAdverEntityDao().insertOrReplace(url);
                }
            });
        }
    }

    /**
     * 删除广告数据
     */
    public void delAdverData() {
        if (mDaoSession.getAdverEntityDao() != null) {
            mDaoSession.getAdverEntityDao().deleteAll();
        }
    }

    /**
     * 是否可以进行跳转标志位，默认false
     */
    public boolean canJump = false;
    private SplashAD splashAD;
    FrameLayout flContainer;

    private SplashADListener splashADListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            // Dismissing the SDK ad goes through next, so the app leaves right away only while
            // this screen is in the foreground.
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            // If the presenter already asked for this ad, leave now; otherwise showTencentAd sees
            // status 3 later and leaves then.
            loadTencentAd = 3;
            // 已请求展示腾讯广告但无广告，直接进入主页
            if(isShowTencentAd){
                onRefresh();
            }
        }


        @Override
        public void onADPresent() {
            LogUtils.d("TencentAD---onADPresent");
        }

        @Override
        public void onADClicked() {
            LogUtils.d("TencentAD---onADPresent clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
        }

        @Override
        public void onADTick(long l) {

        }

        @Override
        public void onADExposure() {
            LogUtils.d("TENCENT_AD_Exposure");
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            // Status 4 lets a later showTencentAd display the ad at once; if the request already
            // came, it is shown here.
            loadTencentAd = 4;
            // 已请求展示腾讯广告，加载完成后立即展示
            if(isShowTencentAd){
                getTencentAd();
            }
        }
    };

    private void next() {
        if (canJump) {
            onRefresh();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here means the ad was dismissed while paused, so next leaves the screen.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed, so the back key cannot leave the splash screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    final void onRefresh() {
        USSPUtil.putBoolean("isOverTime", false);
        // 重置enter页面是否请求权限标志位
        USSPUtil.putBoolean("isRequestUserPower", false);
        // Free login ends up as the inverse of whether login info is stored: true when there is
        // none.
        if (LoginInfoManager.INSTANCE.hasLoginInfo()) {
            LoginInfoManager.INSTANCE.setFreeLogin(false);
        } else {
            LoginInfoManager.INSTANCE.setFreeLogin(true);
        }
        jmp2Main();
    }

    private void jmp2Main() {
        Intent mIntent = new Intent(this, MainActivity.class);
        // Starting MainActivity in a new, cleared task removes this screen from the back stack;
        // killMyself then finishes it.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActAnim(mIntent);
        killMyself();
    }

}

/*
 * Hosts a shop page in a YouzanBrowser and connects it to the title bar, the presenter and the
 * back key. initData sets up the title fragment, then configures and loads the browser, then
 * subscribes to the SDK's auth and share events. The auth callback asks the presenter for either a
 * login or a token, and both success callbacks pass the result to refreshData, which syncs it into
 * the SDK and the browser. After each page load, the title and share button follow the page's
 * title and URL.
 */
package com.us150804.youlife.youzan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.youzan.di.component.DaggerYouZanComponent;
import com.us150804.youlife.youzan.di.module.YouZanModule;
import com.us150804.youlife.youzan.mvp.contract.YouZanContract;
import com.us150804.youlife.youzan.mvp.model.api.YouZanAction;
import com.us150804.youlife.youzan.mvp.model.entity.YouZanEntity;
import com.us150804.youlife.youzan.mvp.presenter.YouZanPresenter;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * Other screens reach this activity through the router by this path and pass the page address as
 * the youzanUrl extra.
 */
@Route(path = "/youzan/youzanactivity")
public class YouZanActivity extends USBaseActivity<YouZanPresenter> implements YouZanContract.View {

    private FgmtNavTitle fgmTitle;
    private FragmentManager fm;
    private YouzanBrowser mView;
    /**
     * Holds the last non-empty title seen in onPageFinished.
     */
    private String mTitle = "";

    /**
     * Filled by the router's injector when that injector runs.
     */
    @Autowired
    String youzanUrl;

    /**
     * Builds the component with this activity as the view; the inject call is what sets
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerYouZanComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .youZanModule(new YouZanModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Reads the extra again directly, so the URL is set even when router injection has not
        // run; a missing extra leaves it null.
        youzanUrl = getIntent().getStringExtra("youzanUrl");
        return R.layout.activity_you_zan; //视图 init
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the browser is set up, because the page-finished callback writes to
        // fgmTitle.
        initTitle();

        mView = (YouzanBrowser) findViewById(R.id.view);
        //自定义设置
        mView.getSettings().setJavaScriptEnabled(true);
        mView.getSettings().setBuiltInZoomControls(true);
        mView.getSettings().setDisplayZoomControls(false);
        mView.getSettings().setDefaultTextEncodingName("utf-8");
        mView.getSettings().setDomStorageEnabled(true);
        mView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);//设置缓冲大小，我设的是8M
        // The app cache is kept under the app's private cache directory.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mView.getSettings().setAppCachePath(appCachePath);
        mView.getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
        mView.getSettings().setAppCacheEnabled(true);
        //设置监听
        mView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An empty title keeps the previous one in both mTitle and the title bar.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mTitle = title;
                    fgmTitle.setTitle(title);
                }

                LogUtils.i("有赞链接%s", mView.getUrl());
                // Matching is a plain substring check on the current URL, so any page whose
                // address contains one of the six fragments gets the button. For example, an
                // address containing /wscshop/goods/ shows it, while a page matching none of the
                // fragments hides it.
                if (TextUtils.isEmpty(mView.getUrl())) {
                    fgmTitle.setRightBtnDisplay(View.GONE);
                } else {
                    // 如果是商品，或在页面上展示分享按钮
                    if (mView.getUrl().contains(YouZanAction.youZanDetail1)
                            || mView.getUrl().contains(YouZanAction.youZanDetail2)
                            || mView.getUrl().contains(YouZanAction.youZanDetail3)
                            || mView.getUrl().contains(YouZanAction.youZanDetail4)
                            || mView.getUrl().contains(YouZanAction.youZanSeckill1)
                            || mView.getUrl().contains(YouZanAction.youZanSeckill2)) {
                        fgmTitle.setRightBtnDisplay(View.VISIBLE);
                    } else {
                        fgmTitle.setRightBtnDisplay(View.GONE);
                    }
                }
            }
        });

        //加载页面
        if (TextUtils.isEmpty(youzanUrl)) {
            // With no URL passed in, a fixed shop homepage is loaded instead.
            mView.loadUrl("https://h5.youzan.com/v2/showcase/homepage?alias=q0inZD1QYq");

        } else {
            mView.loadUrl(youzanUrl);
        }
        // Only subscribes the auth listener; the login or token request starts from that
        // listener's callback, not from here.
        getData();
        //分享订阅
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                // The dialog receives the link, then the description as its first text and the
                // product title as its second, then the image URL.
                String title = goodsShareModel.getDesc();
                LogUtils.i("有赞图片%s", goodsShareModel.getImgUrl());
                showShareH5Dialog(
                        goodsShareModel.getLink(),
                        title,
                        goodsShareModel.getTitle(),
                        "2",
                        goodsShareModel.getImgUrl(),
                        "",
                        false,
                        true);
            }
        });
    }


    /**
     * Finds the title fragment by id, so the layout returned from initView must contain title_top.
     * The right button gets the share drawable with empty text.
     */
    private void initTitle() {
        fm = getSupportFragmentManager();
        fgmTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title_top);
        fgmTitle.setRightBtnContent("", R.drawable.share);
        fgmTitle.setLeftBtn2Visible(View.VISIBLE);
        fgmTitle.setOnClike3Event(new FgmtNavTitle.OnNavClike3Event() {
            @Override
            public void onLeftBtnEvent(View view) {
                // Calls the page's JavaScript hook before stepping back; the back key does the
                // same two steps in the reverse order.
                mView.loadUrl("javascript:webViewWillDisappear()");
                back();
            }

            // This control leaves the shop screen at once and skips web history.
            @Override
            public void onLeftImageEvent(View view) {
                //关闭有赞页面
                exitAct();

            }

            @Override
            public void onRightTxVEvent(View view) {

            }

            @Override
            public void onRightBtnEvent(View view) {
                // The button is only visible on pages that onPageFinished matched as product or
                // flash-sale pages.
                mView.sharePage();
            }
        });

    }

    /**
     * Picks the presenter call from two flags. Without the free-login setting it always calls
     * youZanLogin. With the setting, a passed check calls youZanLogin and a failed one calls
     * initToken. Either path ends in refreshData.
     */
    private void getData() {
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isFreeLoginPassed) {
                // isFreeLoginPassed: true-已通过免登录拦截，请同步信息；false-未通过免登录拦截，请展示开屏和登录页面
                if (!LoginInfoManager.INSTANCE.isFreeLogin()) {
                    // A missing presenter makes the request silently drop instead of crashing the
                    // callback.
                    if (mPresenter != null) {
                        mPresenter.youZanLogin();
                    }
                    return;
                }
                if (isFreeLoginPassed) {
                    if (mPresenter != null) {
                        mPresenter.youZanLogin();
                    }
                } else {
                    if (mPresenter != null) {
                        mPresenter.initToken();
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    /**
     * Login results and token results are handled the same way.
     */
    @Override
    public void youZanLoginSuccess(YouZanEntity entity) {
        refreshData(entity);
    }

    @Override
    public void initToeknSuccess(YouZanEntity entity) {
        refreshData(entity);
    }

    /**
     * Copies the access token and the cookie key and value from the response into an SDK token,
     * then syncs it both app-wide and into this browser. The entity must be non-null.
     */
    private void refreshData(YouZanEntity entity) {
        // 使用同步接口同步 token
        YouzanToken token = new YouzanToken();
        //设置access_token
        token.setAccessToken(entity.getAccess_token());
        //设置cookie_key
        token.setCookieKey(entity.getCookie_key());
        //设置cookie_value
        token.setCookieValue(entity.getCookie_value());
        //同步有赞cookie
        YouzanSDK.sync(getApplicationContext(), token);
        mView.sync(token);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on every back event that is not an UP, and key repeats arrive as DOWN, so holding
        // the key steps back through several history entries. The UP event goes to the default
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            back();
            mView.loadUrl("javascript:webViewWillDisappear()");
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Goes back one history entry when there is one, otherwise calls exitAct. For example, after
     * opening a product from the start page, one press returns to the start page and the next one
     * exits.
     */
    public void back() {
        if (mView.canGoBack()) {
            mView.goBack();
        } else {
            exitAct();
        }
    }
}

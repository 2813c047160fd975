/*
 * Shows a web page that needs a secret code. initData reads the address and title from the
 * launching intent, builds a WebView in code with JavaScript and DOM storage on, and asks the
 * presenter for the code. getSecretCodeSus appends the code and loads the page. Back steps through
 * web history before leaving, and the WebView is destroyed before the activity's own teardown.
 */
package com.us150804.youlife.webview.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.webview.di.component.DaggerCZBWebViewComponent;
import com.us150804.youlife.webview.di.module.CZBWebViewModule;
import com.us150804.youlife.webview.mvp.contract.CZBWebViewContract;
import com.us150804.youlife.webview.mvp.model.entity.TuanyouResponse;
import com.us150804.youlife.webview.mvp.presenter.CZBWebViewPresenter;

/**
 * 车主加油（团油）：先取得平台密钥，再带着密钥打开加油页面
 */
@Route(path = "/webview/czbwebview")
public class CZBWebViewActivity extends USBaseActivity<CZBWebViewPresenter> implements CZBWebViewContract.View {
    private WebView webView;
    private String url;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // initData calls mPresenter, which only this inject call sets.
        DaggerCZBWebViewComponent
                .builder()
                .appComponent(appComponent)
                .cZBWebViewModule(new CZBWebViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // No layout id is returned; the content view is the WebView set in initData.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        setTitle(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        mPresenter.getSecretCode();
    }

    @Override
    public void getSecretCodeSus(TuanyouResponse response) {
        // Joins with ? or & depending on whether url already has a query: page becomes
        // page?secretCode=abc, and page?a=1 becomes page?a=1&secretCode=abc.
        webView.loadUrl(url + (url.contains("?") ? "&" : "?") + "secretCode=" + response.getResult());
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}

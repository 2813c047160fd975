/*
 * Shows a bank service page in a WebView created in code. initData enables JavaScript and DOM
 * storage and asks CCBController for the page address. It then loads that address or, on failure,
 * shows a toast and closes. Back steps through web history before leaving, and onDestroy releases
 * the WebView.
 */
package com.us150804.youlife.ccb;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.entity.BaseResponse;
import com.jess.arms.utils.ArmsUtils;

/**
 * 建行服务：向服务器取得带用户参数的建行页面地址后打开
 */
public class CCBMainActivity extends USBaseActivity {
    private WebView webView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0 instead of a layout id; the screen's only view is the WebView set in initData.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        CCBController.INSTANCE.getCCBUrl(this, this,
                new InterceptErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<String> response) {
                        // Both conditions are needed: a successful response with an empty address
                        // also takes the else branch.
                        if (response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                            webView.loadUrl(response.getData());
                        } else {
                            // Falls back to the fixed text when the server sends no message, then
                            // closes the screen so the user is not left on an empty WebView.
                            ToastUtils.showShort(TextUtils.isEmpty(response.getMsg()) ? "暂未开通" : response.getMsg());
                            killMyself();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // webView stays null until initData runs, hence the check here and in onDestroy.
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

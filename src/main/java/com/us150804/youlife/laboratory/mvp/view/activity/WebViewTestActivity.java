/*
 * A test screen that opens web pages through WebManager. It offers three targets: a URL the user
 * types, a guide page, and a demo page bundled in the app's assets. The three buttons share one
 * onClick, which branches on the view id. The screen has no presenter and injects nothing.
 */
package com.us150804.youlife.laboratory.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.jumpRight.AspectClick;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.webview.mvp.WebManager;

@Route(path = "/laboratory/webviewtestactivity")
public class WebViewTestActivity extends USBaseActivity implements View.OnClickListener {
    @BindView(R.id.etUrl)
    EditText etUrl;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.tvShowDoc)
    TextView tvShowDoc;
    @BindView(R.id.tvShowDemo)
    TextView tvShowDemo;

    /**
     * Left empty because this screen has no dependencies to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.laboratory_activity_webview_test;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        // All three views are registered with this activity's onClick, which tells them apart by
        // id.
        tvOk.setOnClickListener(this);
        tvShowDoc.setOnClickListener(this);
        tvShowDemo.setOnClickListener(this);
    }

    private void initTitle() {
        // The layout must contain a FgmtNavTitle fragment under R.id.title. Otherwise the cast
        // fails or the calls below throw NullPointerException.
        FgmtNavTitle fgmtNavTitle = (FgmtNavTitle) this.getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("输入网址跳转");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                // Only the left button acts, closing the screen. The right-side events do nothing.
                finish();
            }

            @Override
            public void onRightBtnEvent(View view) {
            }

            @Override
            public void onRightTxVEvent(View view) {
            }
        });
    }

    @Override
    @AspectClick
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvShowDoc) {
            String jsDocUrl = "https://jsguide.example/2018/12/24/Native-JS-Guide/";
            WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge(jsDocUrl, "Native_JS_Guide");
        } else if (i == R.id.tvOk) {
            String urlInput = etUrl.getText().toString().trim();
            if (TextUtils.isEmpty(urlInput) || TextUtils.equals("http://", urlInput)) {
                ToastUtils.showShort("请输入网址");
                return;
            }
            WebManager.INSTANCE.toWebViewNoShare(urlInput, "");

        } else if (i == R.id.tvShowDemo) {
            String demoFile = "file:///android_asset/demo.html";
            WebManager.INSTANCE.toWebViewNoShare(demoFile, "");

        }
    }
}

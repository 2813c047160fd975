/*
 * Shows the identity card photo rules as one padded text view built in code, with the page title
 * set to 拍摄要求. Setup injects an UploadCardRequirePresenter through its component with this
 * activity as the view. No other part of this page calls the presenter.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.certification.di.component.DaggerUploadCardRequireComponent;
import com.us150804.youlife.certification.di.module.UploadCardRequireModule;
import com.us150804.youlife.certification.mvp.contract.UploadCardRequireContract;
import com.us150804.youlife.certification.mvp.presenter.UploadCardRequirePresenter;

/**
 * 证件拍摄要求
 */
@Route(path = "/certification/uploadcardrequireactivity")
public class CardRequireActivity extends USBaseActivity<UploadCardRequirePresenter> implements UploadCardRequireContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUploadCardRequireComponent
                .builder()
                .appComponent(appComponent)
                .uploadCardRequireModule(new UploadCardRequireModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // No layout resource is given; initData builds and sets the whole content itself.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("拍摄要求");
        TextView text = new TextView(this);
        // Converts 16 dp to pixels using the screen density, and the cast drops the fraction. For
        // example, density 1.33 gives 21.28, which becomes 21 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("1. 请使用本人有效期内的二代身份证原件；\n2. 证件四角完整、无遮挡、无反光；\n3. 文字清晰可辨认，照片不模糊；\n4. 请在光线充足的地方平放拍摄。");
        // This replaces any content set earlier, so only this text view is shown.
        setContentView(text);
    }
}

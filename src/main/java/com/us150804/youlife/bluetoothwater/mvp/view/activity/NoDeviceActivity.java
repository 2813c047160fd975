/*
 * Runs the screen shown when no water device is available. It stops any Bluetooth scan still
 * running in the shared BleManager, shows a tappable customer-service phone number, and wires the
 * title bar's back button. Dagger builds the component in setupActivityComponent and passes this
 * activity to the module as the contract's View. initData assumes the ButterKnife fields tvScan
 * and tvPhone are already bound, because it sets their text and click listeners straight away.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PhoneUtils;
import com.clj.fastble.BleManager;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.bluetoothwater.di.component.DaggerNoDeviceComponent;
import com.us150804.youlife.bluetoothwater.di.module.NoDeviceModule;
import com.us150804.youlife.bluetoothwater.mvp.contract.NoDeviceContract;
import com.us150804.youlife.bluetoothwater.mvp.presenter.NoDevicePresenter;
import com.us150804.youlife.jumpRight.JumpRight;
import com.us150804.youlife.views.FgmtNavTitle;

@Route(path = "/bluetoothwater/nodevice")
public class NoDeviceActivity extends USBaseActivity<NoDevicePresenter> implements NoDeviceContract.View,View.OnClickListener {
    @BindView(R.id.tvScan)
    TextView tvScan;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module gets this activity, and inject then fills the presenter field through the
        // members injector.
        DaggerNoDeviceComponent
                .builder()
                .appComponent(appComponent)
                .noDeviceModule(new NoDeviceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain tvScan, tvPhone and the R.id.title fragment, because the
        // binding and initTitle look these up by id.
        return R.layout.bluetoothwater_activity_no_device;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        // Any exception from stopping the scan is only printed, so the text and listeners below
        // are still set up.
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The phone number comes from a string resource and is put in place of %s after the label
        // text.
        tvPhone.setText(String.format("客服电话：%s", getResources().getString(R.string.company_phone)));
        tvPhone.setOnClickListener(this);
        tvScan.setOnClickListener(this);
    }

    private void initTitle() {
        // The cast expects a FgmtNavTitle at R.id.title. If the fragment is absent,
        // findFragmentById returns null and setTitle throws.
        FgmtNavTitle fgmtTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtTitle.setTitle("快速取水");
        fgmtTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                // The left nav button closes this screen. Both right-side callbacks do nothing.
                NoDeviceActivity.this.finish();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }


    // Access rights for the clicked view are checked by an aspect before this body runs
    @JumpRight
    @Override
    public void onClick(View v) {
        // Clicks on any other view id match no case and are ignored.
        switch (v.getId()) {
            case R.id.tvPhone:
                //拨打电话
                PhoneUtils.dial(getResources().getString(R.string.company_phone));
                break;
            case R.id.tvScan:
                // Tapping the scan text leaves this screen through killMyself instead of starting
                // a scan here.
                killMyself();
                break;
        }

    }
}

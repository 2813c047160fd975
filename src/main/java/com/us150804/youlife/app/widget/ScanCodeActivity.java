/*
 * Shows a camera preview that decodes QR codes and hands the first decoded text back to the caller
 * as a RESULT_OK result, then closes. ZXingView reports to this activity through the
 * QRCodeView.Delegate callbacks, either with a decoded string or with a camera-open error.
 * Scanning starts in onStart and the camera stops in onStop, so the scanner restarts each time the
 * screen becomes visible again. A back icon closes without a result, and a flashlight row toggles
 * the torch, with isFlashLightOn keeping the icon in step.
 */
package com.us150804.youlife.app.widget;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;

/**
 * 扫码
 */
@Route(path = "/widget/scancode")
public class ScanCodeActivity extends USBaseActivity implements QRCodeView.Delegate, View.OnClickListener {

    /**
     * Extra key for the decoded text in the result intent; the caller reads it from the data
     * intent in onActivityResult.
     */
    public final static String RETURN_RESULT = "code";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.zXingView)
    ZXingView zXingView;
    @BindView(R.id.ivFlashLight)
    ImageView ivFlashLight;
    @BindView(R.id.llFlashLight)
    LinearLayout llFlashLight;

    /**
     * Tracks whether this screen has turned the torch on; it starts false to match closeFlashlight
     * in initData.
     */
    private boolean isFlashLightOn = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout holding the views the @BindView fields refer to by id.
        return R.layout.activity_scan_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ivBack.setOnClickListener(this);
        llFlashLight.setOnClickListener(this);

        // Switching the torch off at setup makes the hardware match the false flag and the off
        // icon.
        zXingView.closeFlashlight();
        // The delegate routes decode results and camera-open errors to the callbacks below.
        zXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting here rather than in initData reopens the camera after every onStop.
        zXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zXingView.stopCamera();
        // Stopping the camera also turns the torch off, so the flag and icon follow it.
        isFlashLightOn = false;
        ivFlashLight.setImageResource(R.mipmap.icon_flashlight_off);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
        // Gives 200 ms of vibration as feedback that a code was read.
        vibrator.vibrate(200);
    }

    /**
     * 扫码成功
     */
    @Override
    public void onScanQRCodeSuccess(String result) {

        vibrate();
        // The result reuses the launching intent with the extra added, so extras the caller passed
        // in come back too; a scan of "ABC" returns code = "ABC".
        this.setResult(Activity.RESULT_OK, getIntent().putExtra(RETURN_RESULT, result));
        // Closing right after the first success means one code is returned per launch.
        killMyself();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

        // The cancel action only dismisses and shows a toast, while the confirm action opens the
        // system app-details page so the user can grant camera access.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("扫码需要打开相机，去授权！")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog1, index) -> {
                    dialog1.dismiss();
                    ToastUtils.showShort("为了正常使用，请打开访问相机权限");
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog1, index) -> {
                    dialog1.dismiss();
                    PermissionUtils.launchAppDetailsSettings();

                })
                .create(R.style.DialogTheme2)
                .show();
    }

    /**
     * Left empty, so no dependencies are injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        // Both clickable views reach here through the listeners set in initData; any other id is
        // ignored.
        switch (v.getId()) {

            case R.id.ivBack:
                killMyself();
                break;
            case R.id.llFlashLight:
                switchFlashLight();
                break;
        }
    }

    /**
     * 闪光灯
     */
    private void switchFlashLight() {

        // Without a camera flash the toggle is skipped and a toast is shown; otherwise each tap
        // flips the torch, the icon and the flag together.
        if (Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

            if (isFlashLightOn) {
                zXingView.closeFlashlight();
                ivFlashLight.setImageResource(R.mipmap.icon_flashlight_off);
                isFlashLightOn = false;
            } else {
                zXingView.openFlashlight();
                ivFlashLight.setImageResource(R.mipmap.icon_flashlight_on);
                isFlashLightOn = true;
            }

        } else {
            ToastUtils.showShort("您的设备不支持闪光灯");
        }
    }
}

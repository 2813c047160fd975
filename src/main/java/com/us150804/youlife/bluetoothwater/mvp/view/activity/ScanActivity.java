/*
 * Runs the scan-to-get-water screen: the camera view decodes a QR code, the presenter looks the
 * device up, and the device type picks one of two paths. Network devices go straight to the water
 * detail page. Bluetooth devices first pass checks for BLE support, Bluetooth being on, location
 * permission and, from Android 6, GPS. They are then scanned for by the name cut from the code and
 * connected, and a notification reply chooses between the detail page, a busy dialog and the
 * no-device page. deviceInfo, blueName and qrCodeNum carry one scan's state between these
 * callbacks, and most failures that keep the user here call startZXingScan to resume recognition.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.bluetoothwater.di.component.DaggerScanComponent;
import com.us150804.youlife.bluetoothwater.di.module.ScanModule;
import com.us150804.youlife.bluetoothwater.mvp.blemanager.BleCmdGattCallback;
import com.us150804.youlife.bluetoothwater.mvp.blemanager.BleCmdNotifyCallback;
import com.us150804.youlife.bluetoothwater.mvp.blemanager.BleCommandManager;
import com.us150804.youlife.bluetoothwater.mvp.contract.ScanContract;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceInfo;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceTypeEnum;
import com.us150804.youlife.bluetoothwater.mvp.presenter.ScanPresenter;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * 扫码取水页面
 */
@Route(path = "/bluetoothwater/scan")
public class ScanActivity extends USBaseActivity<ScanPresenter> implements ScanContract.View, QRCodeView.Delegate, View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.zXingView)
    ZXingView zXingView;
    @BindView(R.id.llHelp)
    LinearLayout llHelp;

    /**
     * Lookup result for the last scanned code; set in handleDeviceInfo and read when opening the
     * detail page and when the enable-Bluetooth request returns.
     */
    private DeviceInfo deviceInfo;
    /**
     * Bluetooth device name cut from the QR text; startScan matches advertised names against it
     * exactly.
     */
    private String blueName;

    /**
     * Full text of the last decoded code, sent to the presenter and on to the detail page; it is
     * overwritten even by codes that are then rejected.
     */
    private String qrCodeNum;

    /**
     * Request codes that tell the location-settings, permission and enable-Bluetooth results
     * apart; only the Bluetooth and permission codes are acted on when results come back.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_CODE_BLUETOOTH = 3;
    @BindView(R.id.llFlashLight)
    LinearLayout llFlashLight;
    @BindView(R.id.ivFlashLight)
    ImageView ivFlashLight;
    /**
     * Mirrors the torch state so switchFlashLight knows which way to toggle; reset to false in
     * onStop.
     */
    private boolean isFlashLightOn = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component around a ScanModule for this view and injects it, which is what
        // sets mPresenter.
        DaggerScanComponent
                .builder()
                .appComponent(appComponent)
                .scanModule(new ScanModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.bluetoothwater_activity_scan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Back, help icon, help bar and torch bar all route to onClick below.
        ivBack.setOnClickListener(this);
        ivHelp.setOnClickListener(this);
        llHelp.setOnClickListener(this);
        llFlashLight.setOnClickListener(this);
        // Starts with the torch off so the hardware matches isFlashLightOn being false.
        zXingView.closeFlashlight();
        zXingView.setDelegate(this);
        // Reveals the help bar after 3000 ms; the null check covers the screen being unbound in
        // the meantime, since unbinding sets llHelp to null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if( llHelp != null ) {
                            llHelp.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, 3000);
    }

    @Override
    public void onClick(View view) {
        // The help icon and the help bar share one case and open the same instruction page.
        switch (view.getId()) {
            case R.id.ivBack:
                killMyself();
                break;
            case R.id.ivHelp:
            case R.id.llHelp:
                WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge(
                        "http://help.example/apphtml2/shuoming.html", "扫码取水使用说明");
                break;
            case R.id.llFlashLight:
                switchFlashLight();
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Camera and recognition start each time the screen becomes visible and stop in onStop, so
        // coming back from the detail, settings or no-device pages resumes scanning.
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
        // Releases the camera view, then tears down Bluetooth: a running scan is cancelled first,
        // with any error only printed, so disconnecting and destroying the shared BleManager still
        // run.
        zXingView.onDestroy();
        super.onDestroy();
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    private void vibrate() {
        // A 200 ms vibration confirms that a code was decoded, whatever its content.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        this.qrCodeNum = result;
        // Only codes starting with PASQ and at least 12 characters long count as device codes; the
        // Bluetooth name is everything from index 12, so a 16-character code yields its last 4
        // characters. Other codes show an unsupported message and restart recognition.
        if (result.startsWith("PASQ") && result.length() >= 12) {
            blueName = result.substring(12);
            Timber.i("bluetooth == %s", blueName);
            if (mPresenter != null) {
                mPresenter.getDeviceInfo(qrCodeNum);
            }
        } else {
            ToastUtils.showShort("不支持的设备");
            startZXingScan();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Shown when the camera cannot open; confirming opens the app's system settings page to
        // grant camera access, cancelling only shows a reminder.
        QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("扫码需要打开相机，去授权！")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        ToastUtils.showShort("为了正常使用，请打开访问相机权限");
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .create(R.style.DialogTheme2);
        qmuiDialog.show();
    }

    @Override
    public void handleDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        // Bluetooth devices enter the permission chain, network devices open the detail page
        // directly, and any other type is handled as a lookup failure.
        if (deviceInfo.getDeviceType() == DeviceTypeEnum.BLUETOOTH_DEVICE.getType()) {
            checkPermissions();
        } else if (deviceInfo.getDeviceType() == DeviceTypeEnum.NB_DEVICE.getType()) {
            goWaterDetail();
        } else {
            getDeviceInfoFail("不支持的设备");
        }
    }

    @Override
    public void getDeviceInfoFail(String message) {
        // Shows the message and restarts recognition so another code can be scanned;
        // handleDeviceInfo also reuses this for unsupported types.
        ToastUtils.showShort(message);
        startZXingScan();
    }

    @Override
    public void startZXingScan() {
        zXingView.startSpot();
    }

    @Override
    public void goWaterDetail() {
        // Passes the looked-up device and the raw code text to the detail page; deviceInfo must
        // already have been set by handleDeviceInfo.
        ARouter.getInstance()
                .build("/bluetoothwater/waterdetail")
                .withSerializable("deviceInfo", deviceInfo)
                .withString("qrCodeNum", qrCodeNum)
                .navigation();
    }

    @Override
    public void goNoDevice() {
        ARouter.getInstance()
                .build("/bluetoothwater/nodevice")
                .navigation();
    }

    @Override
    public void onNetDisconnected() {
        // Only informs the user; recognition resumes when onNetConnected fires.
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    @Override
    public void onNetConnected(String message) {
        ToastUtils.showShort("网络链接恢复请重新扫码");
        startZXingScan();
    }

    public void startScan() {
        // Scans for the name taken from the QR code; the first advertised device whose name equals
        // it exactly stops the scan and is connected at once.
        BleCommandManager.INSTANCE.scanByBluetoothName(blueName, new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                ToastUtils.showShort("正在连接设备\n请勿断开蓝牙...");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (TextUtils.equals(bleDevice.getName(), blueName)) {
                    BleManager.getInstance().cancelScan();
                    Timber.i("蓝牙：扫描到设备");
                    connectBlueTooth(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // A result with no device named exactly blueName, and no connection, opens the
                // no-device page after 200 ms.
                boolean found = false;
                // A null list counts as nothing found; the connection check is a second guard so
                // that a live connection never leads to the no-device page.
                if (scanResultList != null) {
                    for (BleDevice bleDevice : scanResultList) {
                        found = found || TextUtils.equals(bleDevice.getName(), blueName);
                    }
                }
                if (!found) {
                    if (!BleCommandManager.INSTANCE.isConnect()) {
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("未扫描到设备，请重新扫描");
                                goNoDevice();
                            }
                        }, 200);
                    }
                }
            }
        });
    }

    public void connectBlueTooth(final BleDevice bleDevice) {
        // Both callbacks are set before connect so events from this connection reach them; a
        // failed connection opens the no-device page.
        BleCommandManager.INSTANCE.setBleCmdGattCallback(new BleCmdGattCallback() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                ToastUtils.showShort("蓝牙连接失败");
                goNoDevice();
            }
        });
        BleCommandManager.INSTANCE.setBleCmdNotifyCallback(new MyBleNotifyCallback());
        BleCommandManager.INSTANCE.connect(bleDevice);
    }

    /**
     * Inner, non-static class so it can use ScanActivity.this for dialogs and navigation.
     */
    public class MyBleNotifyCallback extends BleCmdNotifyCallback {

        @Override
        public void onNotifySuccess() {
            Timber.i("蓝牙：notity成功");
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Replies are compared as uppercase hex text to match the case labels; one opens the
            // detail page, one means the device is busy, one is only logged, and any other reply
            // is treated as a connection error.
            String hexString = HexUtil.encodeHexStr(data).toUpperCase();
            Timber.i("蓝牙：接收指令%s", hexString);
            switch (hexString) {
                case "DFDF00006000FDFD"://设备已经正确连接

                    ToastUtils.showShort("蓝牙连接成功");
                    goWaterDetail();
                    break;
                case "DFDF00006003FDFD"://设备运行中
                    //断开连接
                    BleCommandManager.INSTANCE.disConnect();
                    // After disconnecting, the dialog's single button restarts QR recognition so
                    // another device can be scanned.
                    QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(ScanActivity.this)
                            .setTitle("提示")
                            .setMessage("设备正在运行，请稍后重试")
                            .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    startZXingScan();
                                }
                            })
                            .create(R.style.DialogTheme2);
                    qmuiDialog.show();
                    break;
                case "DFDF00006100FDFD":
                    Timber.i("设备可以正常使用了");
                    break;
                default:
                    ToastUtils.showShort("蓝牙连接异常，请重新连接");
                    goNoDevice();
                    break;
            }
        }
    }

    /**
     * Checks run in order and each failing step stops the chain: no BLE closes the screen,
     * Bluetooth off asks to enable it and resumes in onActivityResult, and a missing location
     * permission is requested and resumes in onRequestPermissionsResult; an already granted
     * permission goes straight to onPermissionGranted.
     */
    private void checkPermissions() {
        if (!BleManager.getInstance().isSupportBle()) {
            ToastUtils.showShort("您的手机不支持该功能");
            killMyself();
            return;
        }
        if (!BleManager.getInstance().isBlueEnable()) {
            ToastUtils.showShort("请打开蓝牙");
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_BLUETOOTH);
            return;
        }
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                permissionDeniedList.add(permission);
            }
        }
        if (!permissionDeniedList.isEmpty()) {
            String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);
            ActivityCompat.requestPermissions(this, deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // From Android 6 the GPS provider must be on before scanning; if it is off the
                // dialog either restarts recognition or opens location settings, otherwise the
                // Bluetooth scan starts right away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle("提示")
                            .setMessage("当前手机扫描蓝牙需要打开定位功能")
                            .setActionDivider(1, R.color.qmui_divider, 0, 0)
                            .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    startZXingScan();
                                }
                            })
                            .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                }
                            })
                            .create(R.style.DialogTheme2);
                    qmuiDialog.show();
                } else {
                    startScan();
                }
                break;
        }
    }

    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS off.
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Resumes the check chain only when the enable-Bluetooth request returned OK and a
        // Bluetooth device is still recorded; any other result leaves the screen as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BLUETOOTH && deviceInfo != null) {
            if (deviceInfo.getDeviceType() == DeviceTypeEnum.BLUETOOTH_DEVICE.getType()) {
                checkPermissions();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            // Grants and permissions are paired by index up to the shorter array, so an empty
            // result does nothing; each denial restarts QR recognition.
            for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permissions[i]);
                } else {
                    startZXingScan();
                }
            }
        }
    }

    /**
     * 切换闪光灯
     */
    private void switchFlashLight() {
        // Toggling needs a camera flash; without one only a message is shown and the flag and icon
        // stay unchanged.
        boolean flag = Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (flag) {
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

    /**
     * Returns this activity for the contract's view interface.
     */
    @Override
    public USBaseActivity<ScanPresenter> getActivity() {
        return this;
    }

}

/*
 * Opens a door over Bluetooth LE when the phone is shaken or the shake icon is tapped. initData
 * wires the views, may show a first-run guide, loads stored unit keys, registers Bluetooth and GPS
 * receivers and checks permissions. Once Bluetooth is on, location permission is granted and, on M
 * and later, GPS is on, a scan matches device names against the keys into the parallel lists
 * listDevice and listKey, indexed by selectKey. A shake or tap goes through isNeedNetWork, which
 * either has the presenter log the pass first or calls openDoor. openDoor advertises the key for
 * version 3.0 and otherwise writes it over GATT.
 */
package com.us150804.youlife.shakepass.mvp.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.StatusBarUtils;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.ShakeListener;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.mine_old.discount.CouponsActivity;
import com.us150804.youlife.mine_old.discount.MyRedevnInfoActivity;
import com.us150804.youlife.shakepass.di.component.DaggerShakePassComponent;
import com.us150804.youlife.shakepass.di.module.ShakePassModule;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassContract;
import com.us150804.youlife.shakepass.mvp.manager.BlePassGattCallback;
import com.us150804.youlife.shakepass.mvp.manager.BlePassManager;
import com.us150804.youlife.shakepass.mvp.manager.BlePassNotifyCallback;
import com.us150804.youlife.shakepass.mvp.manager.ShakeManager;
import com.us150804.youlife.shakepass.mvp.model.entity.ReceiveRedPacket;
import com.us150804.youlife.shakepass.mvp.model.entity.RedPacket;
import com.us150804.youlife.shakepass.mvp.presenter.ShakePassPresenter;
import com.us150804.youlife.shakepass.mvp.view.widget.DialogSelectDevice;
import com.us150804.youlife.shakepass.mvp.view.widget.OnTopCenterPosCallback;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.utils.Util;
import com.us150804.youlife.views.BounceTopEnter;
import com.us150804.youlife.views.RedPackDialog;
import com.us150804.youlife.views.SlideBottomExit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.shape.RectLightShape;

@Route(path = "/shakepass/shakepassactivity")
public class ShakePassActivity extends USBaseActivity<ShakePassPresenter> implements ShakePassContract.View, View.OnClickListener {

    /**
     * Request codes that tell results apart in onActivityResult and onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_CODE_BLUETOOTH = 3;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.llNoBluetooth)
    LinearLayout llNoBluetooth;
    @BindView(R.id.llNoGps)
    LinearLayout llNoGps;
    @BindView(R.id.llNoNetWork)
    LinearLayout llNoNetWork;

    @BindView(R.id.ivWave)
    ImageView ivWave;
    @BindView(R.id.ivShakeNormal)
    ImageView ivShakeNormal;
    private RedPackDialog redPackDialog;
    private DialogSelectDevice dialogSelectDevice;

    @BindView(R.id.tvScan)
    TextView tvScan;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tvDeviceNum)
    TextView tvDeviceNum;

    /**
     * Keys parsed from the "UnitKeys" preference string. The list stays null when that string is
     * empty, and onScanning checks for that.
     */
    private List<UnitKey> unitKeyList;
    /**
     * Started in onResume and stopped in onPause, so shakes are only detected while the screen is
     * in the foreground.
     */
    private ShakeListener shakeListener;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShakePassComponent
                .builder()
                .appComponent(appComponent)
                .shakePassModule(new ShakePassModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.shakepass_activity_shake_pass;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views and listeners are set up before initShake touches ivShakeNormal. unitKeyList is
        // loaded before checkPermissions may start a scan whose callback reads it.
        initOtherView();
        initHighLight();
        initShake();
        getBlueData();
        registerBluetoothAndGPS();
        checkPermissions();
    }

    private void initOtherView() {
        ivBack.setOnClickListener(this);
        ivHelp.setOnClickListener(this);
        llNoBluetooth.setOnClickListener(this);
        llNoGps.setOnClickListener(this);
        ivShakeNormal.setOnClickListener(this);
        tvDeviceName.setOnClickListener(this);
        shakeListener = new ShakeListener(this, true);
        shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                // With Bluetooth off, a shake only shows the no-Bluetooth bar and clears the
                // matches. With it on, the shake is ignored while ShakeManager reports shaking
                // disabled, a door is opening, or a red packet is being claimed.
                if (BleManager.getInstance().isBlueEnable()) {
                    if (ShakeManager.INSTANCE.getIsShake()) {
                        if (!isOpeningDoor && !isGettingRedPacket) {
                            SystemUtil.Vibrate(ShakePassActivity.this, 200);
                            SoundManager.INSTANCE.playSoundShake(ShakePassActivity.this);
                            isNeedNetWork();
                        }
                    }
                } else {
                    blueToothClose();
                }
            }
        });
    }

    /**
     * 第一次弹出引导
     */
    HighLight mHighLight;

    private void initHighLight() {
        // The default is true, so the guide shows until HighLightClickListener stores false.
        // Otherwise mHighLight stays null and is never shown.
        if (USSPUtil.getBoolean("firstStartNewShakePass", true)) {
            mHighLight = new HighLight(ShakePassActivity.this)
                    .autoRemove(false)
                    .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                        @Override
                        public void onLayouted() {
                            // Highlights are added only inside the layout callback, so the target
                            // views have positions by then. The circle marks the shake icon and
                            // the rectangle marks the device name.
                            mHighLight.addHighLight(R.id.ivShakeNormal, R.layout.shakepass_activity_shake_pass_highlight_top, new OnTopCenterPosCallback(), new CircleLightShape())
                                    .addHighLight(R.id.tvDeviceName, R.layout.shakepass_activity_shake_pass_highlight_bottom, new OnTopCenterPosCallback(), new RectLightShape());
                            mHighLight.show();
                            // The read button is looked up in the overlay only after show(),
                            // because the highlight view it belongs to exists from then on.
                            mHighLight.getHightLightView().findViewById(R.id.ivRead).setOnClickListener(new HighLightClickListener(ShakePassActivity.this));
                        }
                    });
        }
    }

    private void initShake() {
        // Restores the normal icon and clears isOpeningDoor, so shakes and taps are accepted
        // again. This also runs 1410 ms after every success or failure result.
        if (ivShakeNormal != null) {
            ivShakeNormal.setImageResource(R.mipmap.shakepass_icon_shake_normal);
            isOpeningDoor = false;
        }
        // Drops any GATT connection left from the previous attempt before the next one starts.
        BlePassManager.INSTANCE.disConnect();
        startWave();
    }

    // 获取蓝牙数据
    private void getBlueData() {
        String allunitkeyinfo = USSPUtil.getString("UnitKeys");
        if (!TextUtils.isEmpty(allunitkeyinfo)) {
            // Each stored entry becomes a UnitKey. Its bluetoothName is what scan results are
            // matched against.
            unitKeyList = GsonTools.toObjectList(allunitkeyinfo, UnitKey.class);
        }
    }
    // 注册蓝牙广播
    private void registerBluetoothAndGPS() {
        // Both receivers registered here are unregistered in onDestroy through
        // unRegisterBluetoothAndGPS.
        registerReceiver(bluetoothState, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // Any location provider change triggers gpsStatusReceiver, which then re-reads the GPS
        // provider state itself.
        registerReceiver(gpsStatusReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
    }

    private void unRegisterBluetoothAndGPS() {
        if (bluetoothState != null) {
            // unregisterReceiver throws for a receiver that is not registered. Any exception is
            // swallowed so onDestroy can finish.
            try {
                unregisterReceiver(bluetoothState);
            } catch (Exception e) {

            }
        }
        if (gpsStatusReceiver != null) {
            try {
                unregisterReceiver(gpsStatusReceiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * A non-null value means a scan has already been set up. blueToothClose and onDestroy reset it
     * to null.
     */
    private BleScanCallback bleScanCallback = null;

    // 初始化蓝牙扫描
    private void initBlue() {
        // Only a call that finds the callback null builds it and schedules a scan; later calls do
        // nothing until blueToothClose or onDestroy clears it.
        if (bleScanCallback == null) {
            bleScanCallback = new BleScanCallback() {
                @Override
                public void onScanStarted(boolean success) {

                }

                @Override
                public void onScanning(BleDevice bleDevice) {
                    // A device with an empty name cannot match any key's bluetoothName, so it is
                    // skipped.
                    if (TextUtils.isEmpty(bleDevice.getName())) {
                        return;
                    }
                    if (null != unitKeyList && unitKeyList.size() != 0) {
                        for (UnitKey unitKey : unitKeyList) {
                            // A device is paired with the first key whose name matches and then
                            // the loop breaks. Both lists grow together, so one index refers to a
                            // device and its key.
                            if (unitKey.getBluetoothName().equals(bleDevice.getName())) {
                                listDevice.add(bleDevice);
                                listKey.add(unitKey);
                                // The first match selects index 0. Later matches leave the user's
                                // current selection alone.
                                if (listKey.size() == 1) {
                                    selectKey = 0;
                                }
                                updateDeviceInfo();
                                // Example: one match just shows that device. A second match opens
                                // the chooser, or refreshes it if it is already open.
                                if (listKey.size() >= 2) {
                                    showDialogSelectDevice();
                                }
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {

                }
            };
            // 延迟后开始扫描
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BlePassManager.INSTANCE.scanBluetooth(bleScanCallback);
                        }
                    });
                }
            };
            // The scan starts 200 ms later. Timer runs its task on a background thread, so the
            // start is posted back to the UI thread.
            timer.schedule(timerTask, 200);
        }
    }

    /**
     * Shows the selected key's unit name and how many devices matched. Needs listKey non-empty and
     * selectKey within its range.
     */
    private void updateDeviceInfo() {
        tvScan.setText("附近的设备：");
        tvDeviceName.setText(listKey.get(selectKey).getUnitName());
        tvDeviceNum.setText(String.valueOf(listKey.size()));
    }

    /**
     * listDevice and listKey are parallel, and selectKey indexes both. Both lists are emptied only
     * by blueToothClose.
     */
    private List<BleDevice> listDevice = new ArrayList<>();
    private List<UnitKey> listKey = new ArrayList<>();
    private int selectKey = 0;


    @Override
    public void onClick(View v) {
        // Clicks on the activity's own views take the same route: join point, then advice, then
        // onClickBody.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Static descriptor of this class's onClick, set once by the static block before makeJP can
     * use it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShakePassActivity.java", ShakePassActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.shakepass.mvp.view.activity.ShakePassActivity", "android.view.View", "v", "", "void"), 321);
    }

    private static final void onClickAdvice(ShakePassActivity _this, View v, JoinPoint jp, AspectT onClickAspect, ProceedingJoinPoint pjp) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // 从视图标签读取跳转权限关键字
        View view = (View) pjp.getArgs()[0];
        // A missing tag yields null, so the switch below runs. A tagged view only reaches it when
        // verifyJumpRight returns false.
        String keyWord = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(keyWord)) {
            onClickBody(_this, v, pjp);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), keyWord)) {
            onClickBody(_this, v, pjp);
        }
    }


    private static final void onClickBody(ShakePassActivity _this, View v, JoinPoint jp) {
        // The body is static, so the activity arrives as _this, and its private members are
        // reached through it.
        switch (v.getId()) {
            case R.id.ivBack:
                _this.killMyself();
                break;
            case R.id.ivHelp:
                ARouter.getInstance().build("/shakepass/shakepasshelpactivity").navigation();
                break;
            case R.id.llNoBluetooth:
                // On return, the REQUEST_CODE_BLUETOOTH case does nothing. The bluetoothState
                // receiver reacts when the adapter actually turns on.
                _this.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_BLUETOOTH);
                break;
            case R.id.llNoGps:
                // Asks the user to open location settings. Only the confirm action leaves the
                // screen.
                new QMUIDialog.MessageDialogBuilder(_this)
                        .setTitle("提示")
                        .setMessage("当前手机扫描蓝牙需要打开定位功能")
                        .setActionDivider(1, R.color.qmui_divider, 0, 0)
                        .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();

                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // On return, the REQUEST_CODE_OPEN_GPS case does nothing.
                                // gpsStatusReceiver handles the provider turning on.
                                _this.startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);///此为设置完成后返回到获取界面
                            }
                        })
                        .create(R.style.DialogTheme2).show();
                break;
            case R.id.ivShakeNormal:
                // Same guard as the shake path, so a tap cannot start a second open or interrupt a
                // red-packet claim.
                if (!_this.isOpeningDoor && !_this.isGettingRedPacket) {
                    _this.isNeedNetWork();
                }
                break;
            case R.id.tvDeviceName:
                // With zero or one matched device there is nothing to choose, so the tap is
                // ignored.
                if (_this.listKey.size() <= 1) {
                    return;
                }
                _this.showDialogSelectDevice();
                break;
        }
    }

    private void showDialogSelectDevice() {
        // An open chooser is refreshed in place rather than a second one being stacked, so newly
        // found devices appear in it.
        if (dialogSelectDevice != null && dialogSelectDevice.isShowing()) {
            dialogSelectDevice.setNewData(listKey);
            dialogSelectDevice.setSelect(selectKey);
        } else {
            dialogSelectDevice = new DialogSelectDevice(this);
            dialogSelectDevice.show();
            // Data and selection are set after show(), the same order as in the refresh branch.
            dialogSelectDevice.setNewData(listKey);
            dialogSelectDevice.setSelect(selectKey);
        }
    }

    private void checkPermissions() {
        // Checks run in order. No BLE support closes the screen. Bluetooth off shows the bar and
        // stops. Then the location permission is either requested or, if granted, passed to
        // onPermissionGranted. blueToothOpen, gpsOpen and the permission results each rerun all of
        // these steps.
        if (!BleManager.getInstance().isSupportBle()) {
            ToastUtils.showShort("您的手机不支持该功能");
            killMyself();
            return;
        }
        if (!BleManager.getInstance().isBlueEnable()) {
            blueToothClose();
            return;
        }
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        };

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
            // Only denied permissions are requested. The answer arrives in
            // onRequestPermissionsResult with REQUEST_CODE_PERMISSION_LOCATION.
            String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);
            ActivityCompat.requestPermissions(this, deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    /**
     * 定位权限已授权时的处理
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // On M and later this code also requires GPS before scanning. With GPS off, the
                // bar is shown and the scan waits until gpsOpen reruns checkPermissions. Below M
                // the scan starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!checkGPSIsOpen()) {
                        gpsClose();
                    } else {
                        initBlue();
                    }
                } else {
                    initBlue();
                }
                break;
        }
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // No location service counts as GPS off.
        if (locationManager == null)
            return false;

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 蓝牙状态广播
     */
    BroadcastReceiver bluetoothState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1. That value and the turning-on or turning-off states match
            // no case and are ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (state) {
                case BluetoothAdapter.STATE_ON: //bluetooth on
                    blueToothOpen();
                    break;
                case BluetoothAdapter.STATE_OFF://bluetooth off
                    blueToothClose();
                    break;
            }
        }
    };

    /**
     * gps广播
     */
    BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Every provider broadcast re-reads the GPS state. GPS turning off is only acted on
            // for M and later, matching onPermissionGranted.
            if (ShakePassActivity.this.checkGPSIsOpen()) {
                gpsOpen();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    gpsClose();
                }
            }
        }
    };


    @Override
    public void blueToothOpen() {
        llNoBluetooth.setVisibility(View.GONE);
        // Rerunning the checks starts a scan once the permission and GPS conditions also hold.
        checkPermissions();
    }

    @Override
    public void blueToothClose() {
        // Tears down BleManager and clears the scan callback and matches. The next
        // checkPermissions can then build a fresh callback and rescan. selectKey is not reset.
        BleManager.getInstance().destroy();
        bleScanCallback = null;
        listDevice.clear();
        listKey.clear();
        llNoBluetooth.setVisibility(View.VISIBLE);
    }

    @Override
    public void gpsOpen() {
        llNoGps.setVisibility(View.GONE);
        checkPermissions();
    }

    @Override
    public void gpsClose() {
        llNoGps.setVisibility(View.VISIBLE);
    }

    @Override
    public void startWave() {
        if (ivWave != null) {
            // The wave animation is loaded and restarted every time initShake runs, and endWave
            // stops it.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shakepass_shake_wave);
            ivWave.startAnimation(animation);
        }
    }

    @Override
    public void endWave() {
        if (ivWave != null) {
            ivWave.clearAnimation();
        }
    }

    /**
     * Set when an open starts or a result arrives, and cleared by initShake. While true, shakes
     * and taps cannot start another open.
     */
    private boolean isOpeningDoor = false;

    /* 开门成功 */
    @Override
    public void shakeToSuccess() {
        // Success keeps isOpeningDoor set until the delayed initShake, so a second shake cannot
        // restart the process while the animation plays.
        isOpeningDoor = true;
        endWave();
        if (ivShakeNormal != null) {
            ivShakeNormal.setImageResource(R.drawable.shakepass_shake_success_anim);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivShakeNormal.getDrawable();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shakepass_shake_success_fail);
            ivShakeNormal.startAnimation(animation);
            animationDrawable.start();
        }
        // Needs a non-empty listKey. The version maps "1.0" to 0, "2.0" to 1 and "3.0" to 2. Any
        // other string keeps 0.
        UnitKey unitKey = listKey.get(selectKey);
        int mode = 0;
        switch (unitKey.getVersion()) {
            case "1.0":
                mode = 0;
                break;
            case "2.0":
                mode = 1;
                break;
            case "3.0":
                mode = 2;
                break;
        }
        if (mPresenter != null) {
            // Keys with network 1 are logged only after a successful open. Keys with network 0
            // were already logged before opening, in isNeedNetWork.
            if (unitKey.getNetwork() == 1) {
                mPresenter.addTrafficLog(mode, unitKey.getBluetoothName());
            }
            // Every success asks for a red packet when a presenter exists. The reply arrives in
            // handleRedPacket.
            mPresenter.getRedPacket(unitKey);

        }
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initShake();
                    }
                });
            }
        };
        // After 1410 ms, initShake runs on the UI thread. It restores the icon and wave and clears
        // isOpeningDoor.
        timer.schedule(timerTask, 1410);
    }

    /* 开门失败 */
    @Override
    public void shakeToFail() {
        // The failure path uses the same 1410 ms reset, but it logs nothing and asks for no red
        // packet.
        isOpeningDoor = true;
        endWave();
        if (ivShakeNormal != null) {
            ivShakeNormal.setImageResource(R.drawable.shakepass_shake_fail_anim);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivShakeNormal.getDrawable();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shakepass_shake_success_fail);
            ivShakeNormal.startAnimation(animation);
            animationDrawable.start();
        }
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initShake();
                    }
                });
            }
        };
        timer.schedule(timerTask, 1410);

    }

    @Override
    public void selectDeviceToOpen(int selectDevice) {
        // The index comes from the chooser dialog and is expected to be within listKey. Choosing a
        // device also starts an open right away.
        selectKey = selectDevice;
        updateDeviceInfo();
        isNeedNetWork();
    }

    // 需要联网的门禁先记录通行日志, 否则直接开门
    private void isNeedNetWork() {
        // Without any matched device there is nothing to open, so the user only sees a toast.
        if (listDevice.size() == 0 || listKey.size() == 0) {
            ToastUtils.showShort("未连接到设备");
            return;
        }
        UnitKey unitKey = listKey.get(selectKey);
        int mode = 0;
        // Same version-to-mode mapping as in shakeToSuccess. Unknown versions use mode 0.
        switch (unitKey.getVersion()) {
            case "1.0":
                mode = 0;
                break;
            case "2.0":
                mode = 1;
                break;
            case "3.0":
                mode = 2;
                break;
        }

        // For network 0, the pass is logged first, and addTrafficLogSuccess later calls openDoor.
        // Any other value opens at once.
        if (unitKey.getNetwork() == 0) {
            mPresenter.addTrafficLog(mode, unitKey.getBluetoothName());
            // 添加请求打开校验
        } else {
            openDoor();
        }
    }

    // 打开门禁, 具体操作
    @Override
    public void openDoor() {
        // The lists can be emptied by blueToothClose between the log request and this call, so the
        // guard is repeated here.
        if (listDevice.size() == 0 || listKey.size() == 0) {
            ToastUtils.showShort("未连接到设备");
            return;
        }
        isOpeningDoor = true;
        // Drops any earlier GATT link before either path starts.
        BlePassManager.INSTANCE.disConnect();
        UnitKey unitKey = listKey.get(selectKey);
        // The same index is used in both parallel lists, so the device matches its key.
        BleDevice bleDevice = listDevice.get(selectKey);
        // An empty version is treated as "1.0", which takes the GATT path below.
        String version = TextUtils.isEmpty(unitKey.getVersion()) ? "1.0" : unitKey.getVersion();
        if ("3.0".equals(version)) {
            // Version 3.0 broadcasts the open key as an advertisement instead of connecting. This
            // needs Lollipop and broadcaster support; otherwise the screen closes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && BlePassManager.INSTANCE.checkBleBroadcasterSupport()) {
                // Any earlier advertisement is stopped first, so only this key's broadcast runs.
                BlePassManager.INSTANCE.stopAdvertise();
                BlePassManager.INSTANCE.startAdvertiser(unitKey.getOpenKey(), new AdvertiseCallback() {
                    @Override
                    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                        // Success is shown 500 ms after advertising starts, and advertising stops
                        // after 7000 ms. The result is never confirmed by the door.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        shakeToSuccess();
                                    }
                                });
                            }
                        }, 500);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BlePassManager.INSTANCE.stopAdvertise();
                            }
                        }, 7000);
                    }

                    @Override
                    public void onStartFailure(int errorCode) {
                        super.onStartFailure(errorCode);
                        Timber.e("广播失败");
                        shakeToFail();
                    }
                });
            } else {
                ToastUtils.showShort("您的设备不支持该操作");
                killMyself();
            }
        } else {
            // The callback is set before connect, so the connection result is delivered to it.
            BlePassManager.INSTANCE.setBlePassGattCallback(new BlePassGattCallback() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    List<BluetoothGattService> bluetoothGattServices = gatt.getServices();
                    if (bluetoothGattServices == null || bluetoothGattServices.size() == 0) {
                        Timber.e("无服务");
                        shakeToFail();
                        return;
                    }

                    // For each service that exposes the key's characteristic UUID, a notify
                    // callback is set and notification is requested. The open key is written only
                    // after notification succeeds, so the door's reply can be received.
                    for (final BluetoothGattService service : gatt.getServices()) {
                        final BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(unitKey.getBluetoothUUID()));
                        if (characteristic == null) { // 可能出现空指针
                            continue;
                        }
                        BlePassManager.INSTANCE.setBlePassNotifyCallback(new BlePassNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                                // onWriteSuccess does nothing, because the outcome comes from the
                                // notification handled in onCharacteristicChanged.
                                BlePassManager.INSTANCE.write(unitKey.getOpenKey(), service.getUuid().toString(), characteristic.getUuid().toString(), new BleWriteCallback() {
                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        Timber.e("写失败");
                                        shakeToFail();
                                    }
                                });
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                                Timber.e("监听失败");
                                shakeToFail();
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                Timber.e(new String(data));
                                // The reply is decoded with the default charset and uppercased.
                                // Example: "ok" counts as success because it contains "OK"; any
                                // other reply fails.
                                String str = new String(data).toUpperCase();
                                if (str.contains("OK")) {
                                    shakeToSuccess();
                                } else {
                                    Timber.e("开门失败" + str);
                                    shakeToFail();
                                }
                            }

                        });
                        BlePassManager.INSTANCE.notifyBle(service.getUuid().toString(), characteristic.getUuid().toString());
                    }
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    Timber.e("链接失败");
                    shakeToFail();
                }
            });
            // Connects to the device paired with the selected key. The result goes to the GATT
            // callback set above.
            BlePassManager.INSTANCE.connect(bleDevice);
        }
    }

    @Override
    public void handleRedPacket(RedPacket response) {
        if (null == response) {
            return;
        }
        // A dialog is shown only when at least one ticket is returned.
        if (response.getList() != null && response.getList().size() != 0) {
            // 多个红包id拼接成字符串传入dialog
            StringBuffer stringBuffer = new StringBuffer();
            for (RedPacket.ListBean listBean : response.getList()) {
                // Example: ids "a" and "b" build "a,b,", and the substring below trims the
                // trailing comma to give "a,b".
                stringBuffer.append(listBean.getUserticketid() + ",");
            }
            showRedPacket(stringBuffer.substring(0, stringBuffer.toString().length() - 1), response.getLogo(), response.getOrderid(), response.getType());
        }
    }

    @Override
    public void addTrafficLogSuccess() {
        // blueToothClose may have emptied the lists while the log request was pending, so nothing
        // is opened then.
        if (listDevice.size() == 0 || listKey.size() == 0) {
            return;
        }
        UnitKey unitKey = listKey.get(selectKey);
        // Only network 0 keys open here. Network 1 keys were logged after they had already opened.
        if (unitKey.getNetwork() == 0) {
            openDoor();
        }
    }


    @Override
    public void addTrafficLogFail() {
        if (listDevice.size() == 0 || listKey.size() == 0) {
            return;
        }
        UnitKey unitKey = listKey.get(selectKey);
        // For a network 0 key, a failed log means no open. The no-network bar shows for 3000 ms
        // and is then hidden on the UI thread.
        if (unitKey.getNetwork() == 0) {
            if (llNoNetWork != null) {
                llNoNetWork.setVisibility(View.VISIBLE);
            }
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (llNoNetWork != null) {
                                llNoNetWork.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            };
            timer.schedule(timerTask, 3000);
        }
    }

    @Override
    public void receiveRedPacketSuccess(List<ReceiveRedPacket> data, int type) {
        if (data == null || data.size() == 0) {
            ToastUtils.showShort("获取数据失败");
            return;
        }

        List<Map<String, Object>> listmap = new ArrayList<Map<String, Object>>();
        for (ReceiveRedPacket bean : data) {
            listmap.add(Util.object2Map(bean));
        }

        Intent intent = new Intent();
        // Type 0 passes only the first mapped entry to MyRedevnInfoActivity. Type 1 passes the
        // whole list to CouponsActivity.
        if (type == 0) {
            intent.setClass(ShakePassActivity.this, MyRedevnInfoActivity.class);
            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setMap(listmap.get(0));
            Bundle bundle = new Bundle();
            bundle.putSerializable("mapinfo", serializableMap);
            intent.putExtras(bundle);
        } else if (type == 1) {
            intent.setClass(ShakePassActivity.this, CouponsActivity.class);
            intent.putExtra("listinfo", (Serializable) listmap);
        }
        startActAnim(intent);

        // Clearing the flag lets shakes and taps open doors again before the dialog is dismissed.
        isGettingRedPacket = false;
        dismissRedPacket();
    }

    @Override
    public void receiveRedPacketFail() {
        // 领取失败,提示失败
        this.isGettingRedPacket = false;
        ToastUtils.showShort("请到“我的-我的红包”领取");
        dismissRedPacket();
    }

    // 是否正在领取红包
    private boolean isGettingRedPacket = false;

    @Override
    @Subscriber(
            mode = ThreadMode.MAIN,
            tag = "com.us150804.youlife.propertyservices.ShakeOtherActivity.redpacket"
    )
    public void grabRed(String ticketids) {
        if (LoginInfoManager.INSTANCE.getToken() != null) {
            // The payload is built in showRedPacket as "ids|type|orderid". The -1 limit keeps
            // empty trailing fields, so "a,b|1|" gives ["a,b","1",""] and index 2 exists.
            String resultSet[] = ticketids.split("\\|", -1);//以占位符的形式
            // Arguments are passed as ids, order id, then the parsed type.
            if (mPresenter != null)
                mPresenter.receiveRedPacket(resultSet[0], resultSet[2], Integer.parseInt(resultSet[1]));
            // Blocks shakes and taps until a receive result or the dialog's dismissal clears the
            // flag.
            isGettingRedPacket = true;
            // 动画
            if (redPackDialog != null && redPackDialog.isShowing() && !isFinishing()) {
                redPackDialog.ZzAnim();
            }
        } else {
            // 消失红包,不是登录用户
            dismissRedPacket();
        }
    }

    @Override
    public void showRedPacket(String userticketid, String logo, String orderid, int type) {
        // 加空串,防止空指针
        userticketid = userticketid == null ? "" : userticketid;
        logo = logo == null ? "" : logo;
        orderid = orderid == null ? "" : orderid;

        BounceTopEnter mBasIn = new BounceTopEnter();
        SlideBottomExit mBasOut = new SlideBottomExit();

        // The type is placed between ids and order id, and grabRed splits them back apart on "|".
        redPackDialog = new RedPackDialog(this, 0, userticketid + "|" + type + "|" + orderid, logo);
        // Any dismissal, including after a successful claim, clears isGettingRedPacket.
        redPackDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isGettingRedPacket = false;
            }
        });
        // A newly built dialog is not showing yet, so the enter and exit animations are set and it
        // is shown.
        if (!redPackDialog.isShowing()) {
            redPackDialog.showAnim(mBasIn);
            redPackDialog.dismissAnim(mBasOut);
            redPackDialog.show();
        }
    }

    @Override
    public void dismissRedPacket() {
        if (redPackDialog != null && redPackDialog.isShowing()) {
            redPackDialog.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_CODE_PERMISSION_LOCATION reruns the checks here. The other two codes rely
        // on the receivers instead.
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                break;
            case REQUEST_CODE_PERMISSION_LOCATION:
                checkPermissions();
                break;
            case REQUEST_CODE_BLUETOOTH:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result does nothing further, and no scan starts.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissions();
        }
    }

    @Override
    protected void onResume() {
        // Shake detection resumes whenever the screen returns, and it pairs with stop in onPause.
        if (shakeListener != null) {
            shakeListener.start();
        }
        super.onResume();
        // Status bar light mode is turned off on each resume.
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected void onPause() {
        if (shakeListener != null) {
            // Stopping here means shakes are ignored while another screen is on top.
            shakeListener.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Receivers are removed before BleManager is torn down, so later adapter broadcasts no
        // longer reach this activity.
        unRegisterBluetoothAndGPS();
        SoundManager.INSTANCE.release();
        bleScanCallback = null;
        super.onDestroy();
        // cancelScan is wrapped in a try block, so any exception is printed and disconnect and
        // destroy still run.
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }


}

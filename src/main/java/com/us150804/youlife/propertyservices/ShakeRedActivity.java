/*
 * Opens a door or floor controller over Bluetooth LE when the phone is shaken or the button is
 * tapped, then offers a red-envelope reward for the matched unit. A cycle runs initBlueInfo and
 * scans for SCAN_PERIOD. Each named device goes to a single-thread executor, where openDev matches
 * it by name against the UnitKey list loaded from preferences, and the first match posts message
 * 4. Version 1.0 keys connect over GATT and write the open key in 20-byte pieces to the
 * characteristic the key names; version 3.0 keys broadcast the open key as advertising service
 * data instead. MHandler applies scan, connection and advertising outcomes on the main thread,
 * keyed by codes 0 to 11, and reward results come back through the TViewUpdate callbacks and
 * grabRed.
 */
package com.us150804.youlife.propertyservices;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.BluetoothLeClass;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.ShakeListener;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.mine_old.discount.CouponsActivity;
import com.us150804.youlife.mine_old.discount.MyRedevnInfoActivity;
import com.us150804.youlife.presenters.MyCouponPresent;
import com.us150804.youlife.utils.BlueUtils;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.BounceTopEnter;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RedPackDialog;
import com.us150804.youlife.views.SlideBottomExit;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * --摇一摇，打开门禁并且抢红包
 */

@SuppressLint("NewApi")
public class ShakeRedActivity extends USBaseActivity implements TViewUpdate {

    /**
     * True while a scan is in progress. It starts true, so the back key and the title-bar back
     * only take effect once scanLeDevice(false) has cleared it.
     */
    private boolean mScanning = true;

    private ImageView blueImage;
    private TextView blue_state;

    private TextView address;
    private ImageView locat;
    private TextView openResult;

    private ShakeListener shakeListener;
    private ImageView pressFloor;
    private TextView sayUse;

    /**
     * Request code that pairs the enable-Bluetooth prompt from turnOnBluetooth with its answer in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    private FgmtNavTitle title;
    private FragmentManager fm;

    /**
     * Scan window in milliseconds: RFinder is posted this long after a scan starts, to stop it and
     * report the end of the search as message 10.
     */
    private static final long SCAN_PERIOD = 3000;
    /**
     * Milliseconds the version 1.0 connect path waits before RConnect treats a still-zero
     * isSuccess as a timeout and posts code 3.
     */
    private static final long CONNECT_OVERTIME = 5000;

    //蓝牙服务UUID
    public static final String uuid = "0000fff0-0000-1000-8000-00805F9B34FB";

    /**
     * Created lazily on the first scan on API 21 or later and reused for stopScan.
     */
    private BluetoothLeScanner scanner;//5.0扫描器
    public MyScanCallback mScanCallback;//5.0扫描回调

    /**
     * Runs openDev for each scanned device one at a time, in arrival order, off the main thread.
     */
    ExecutorService singleThreadPool;//单线程线程池

    /**
     * Created on the main thread in setUpContentView, so every message and posted Runnable below
     * runs on the main looper.
     */
    private MHandler mHandler;
    private BluetoothLeClass mBLE;
    /**
     * Characteristic chosen by displayGattServices; while it is null, sendToDev reports "no
     * service" instead of writing.
     */
    private BluetoothGattCharacteristic target_chara = null;//特征值

    /**
     * UnitKey records loaded from preferences; openDev compares their Bluetooth names with scanned
     * device names, and destroyItem clears the list and sets it to null.
     */
    List<UnitKey> list;//设备数组
    /**
     * First UnitKey matched in the current cycle. initVal resets it, and MHandler reads its
     * version and type to choose the open path and the status text.
     */
    private UnitKey unitKey = null;//当前选择设备
    /**
     * First scanned device matched in the current cycle; once it is non-null, openDev stops
     * posting message 4 again for later results.
     */
    public BluetoothDevice devUse = null;

    /**
     * BLE广播
     */
    public BluetoothLeAdvertiser advertiser;
    /**
     * Created on the first advertise and reused after that; its onStartSuccess schedules both the
     * success message and the end of advertising.
     */
    public MyAdvertise mAdvertiseCallback;

    private ImageView shakeCan;
    private MyCouponPresent myCouponPresent;

    private RedPackDialog redPackDialog;

    /**
     * 连接是否成功
     */
    public int isSuccess;

    /**
     * 设备返回的数据
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Guards onCharacteristicWrite so that only one delayed result check is scheduled per cycle;
     * initVal resets it to false.
     */
    public boolean isRun = false;

    /**
     * Set in onResume and paired with the stop time in onStop for the usage statistic.
     */
    private long beginTime;
    private DialogLoading mypDialog = null;

    /**
     * True from grabRed until the reward response is handled in setViewHide or setViewContent;
     * shakes are ignored while it is set.
     */
    private boolean isgrab = false;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0; the layout is set in setUpContentView instead.
        return 0;
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shake);
        // The executor and handler are created before the listeners and the Bluetooth prompt,
        // because the callbacks those start submit to singleThreadPool and post to mHandler.
        singleThreadPool = Executors.newSingleThreadExecutor();
        mHandler = new MHandler(this);
        myCouponPresent=new MyCouponPresent(this,this);

        initFgNav();
        // Views must be bound before initListener attaches the click listener to shakeCan.
        initView();

        // Loaded before the listeners exist, so the first shake or tap already sees the device
        // list; null when nothing is stored.
        list = getBlueData();
        initListener();

        // The prompt's answer starts the first scan cycle through onActivityResult.
        turnOnBluetooth();

        checkLocationPermission();
    }

    /**
     * 允许位置检测
     */
    private void checkLocationPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        List<String> mPermissionList = new ArrayList<>();

        // Permissions already granted go to onPermissionGranted at once; the rest are collected
        // and requested together with request code 0.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) ==
                    PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                mPermissionList.add(permission);
            }
        }
        if (!mPermissionList.isEmpty()) {
            String[] mPermissions = mPermissionList.toArray(new String[mPermissionList.size()]);
            ActivityCompat.requestPermissions(this, mPermissions, 0);
        }
    }

    private void onPermissionGranted(@NonNull String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:

                // On API 23 and later it only warns when the GPS provider is off; the flow
                // continues either way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    ToastUtils.showShort("您未打开GPS，功能可能无法使用");

                }
                break;
        }
    }

    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing location service is treated as GPS off.
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * 打开蓝牙
     */
    private void turnOnBluetooth() {
        // Shows the system prompt to turn Bluetooth on; the answer arrives in onActivityResult
        // under REQUEST_CODE_BLUETOOTH_ON.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH_ON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            switch (resultCode) {
                // 点击确定按钮
                case Activity.RESULT_OK:
                    LogUtils.i("开启蓝牙成功");
                    // Accepting the prompt starts the first scan cycle.
                    initBlueInfo();
                    break;
                // 点击取消按钮或点击返回键
                case Activity.RESULT_CANCELED:
                    LogUtils.i("用户拒绝开启蓝牙");
                    ToastUtils.showShort("蓝牙被拒绝开启，该功能不可用");
                    // Declining closes the screen, because every open path here needs Bluetooth.
                    exitAct();
                    break;

                default:
                    break;
            }

        } else if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            // A result under the location request code re-runs the permission check.
            checkLocationPermission();
        }
    }


    /**
     * 初始化值
     */
    public void initVal() {
        // Clears the per-cycle state before each new scan: the result-check guard, the matched key
        // and device, and the buffered write values. It also closes any open reward dialog.
        isRun = false;
        unitKey = null;
        devUse = null;
        stringBuffer.setLength(0);
        dissmissPack();
    }

    /**
     * 获取设备
     *
     * @return
     */
    public List<UnitKey> getBlueData() {
        // Reads the JSON list stored under UnitKeys and maps it to UnitKey objects. Returns null
        // when nothing is stored, which both start paths treat as an empty list.
        String str = USSPUtil.getString("UnitKeys");
        if (!TextUtils.isEmpty(str)) {
            return GsonTools.toObjectList(str, UnitKey.class);
        }
        return null;
    }

    void initFgNav() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        title.setTitle("摇摇通行");
        title.setLeftBtnDisplay(0);
        title.setLeftBtnContent("", R.drawable.back);
        // The title-bar back goes through once, which, like the back key, acts only when no scan
        // is running.
        title.setOnClikeEvent(once);
    }


    public void initView() {
        blue_state = (TextView) getViewById(R.id.blue_state);
        blueImage = (ImageView) getViewById(R.id.blueImage);
        address = (TextView) getViewById(R.id.address);
        locat = (ImageView) getViewById(R.id.locat);
        openResult = (TextView) getViewById(R.id.openResult);
        pressFloor = (ImageView) getViewById(R.id.pressFloor);
        shakeCan = (ImageView) getViewById(R.id.shakeCan);
        sayUse = (TextView) getViewById(R.id.sayUse);
    }

    public void initListener() {
        // The shake sensor is started in onResume and stopped in onPause.
        shakeListener = new ShakeListener(this, true);
        shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                LogUtils.i("本业要");
                if (BlueUtils.isBluetoothEnabled()) {
                    // Shakes are ignored when another screen is in front, when a cycle is already
                    // running, or while a reward grab is in progress.
                    boolean flag = SystemUtil.isForeground(ShakeRedActivity.this, "com.us150804.youlife.propertyservices.ShakeRedActivity");
                    if (!isShake && flag && !isgrab) {
                        // Vibration and sound errors are caught here, so a feedback failure does
                        // not stop the open cycle.
                        try {
                            SystemUtil.Vibrate(ShakeRedActivity.this, 200);
                            SoundManager.INSTANCE.playSoundShake(ShakeRedActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!ListUtils.isEmpty(list)) {
                            // isShake is set before the cycle starts, so further shakes are
                            // ignored until an outcome in MHandler clears it.
                            isShake = true;
                            initBlueInfo();
                        } else {
                            isShake = false;
                        }

                    }
                } else {
                    ToastUtils.showShort("请先开启蓝牙");
                }
            }
        });
        shakeCan.setOnClickListener(new ShakeCanClickListener(this));
        sayUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge("http://actives.shake-service.example/Actives/achtml/20170906/shakeThrough.html", "");
            }
        });

        // Bluetooth on/off broadcasts become messages 7 and 8; the receiver is unregistered in
        // onDestroy.
        registerReceiver(bluetoothState, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * True while an open cycle runs. It starts true, so shakes and taps are ignored until an
     * MHandler outcome (such as codes 1, 2, 3, 5, 8, 10 or 11) or destroyItem sets it false.
     */
    boolean isShake = true;

    /**
     * Starts one open cycle, and the order of steps matters. mBLE must exist before message 4
     * connects. initVal must clear the previous unitKey and devUse, or openDev would keep the old
     * match and never post message 4.
     */
    public void initBlueInfo() {

        //初始化蓝牙
        initmBLE();

        //初始化值
        initVal();

        //开始扫描
        scanLeDevice(true);

    }

    /**
     * 初始化蓝牙
     */
    void initmBLE() {

        LogUtils.i("初始化ble");
        // Builds a client only when none exists. Codes 1, 2 and 3 and destroyItem disconnect the
        // client and set it to null, so the next cycle after those builds a fresh one.
        if (mBLE == null) {
            mBLE = new BluetoothLeClass(this);
            if (!mBLE.initialize()) {
                ToastUtils.showShort("蓝牙初始化失败");
                // If initialization fails, the screen closes.
                exitAct();
            } else {
                // The listeners route disconnects, service discovery and write results back into
                // this activity.
                mBLE.setOnDisconnectListener(mOnDisconnectListener);
                mBLE.setOnServiceDiscoverListener(mOnServiceDiscover);
                mBLE.setOnDataAvailableListener(mOnDataAvailable);
            }
        }
    }

    /**
     * 服务第一步，寻找服务
     */
    private BluetoothLeClass.OnServiceDiscoverListener mOnServiceDiscover = new BluetoothLeClass.OnServiceDiscoverListener() {

        @Override
        public void onServiceDiscover(BluetoothGatt gatt) {

            LogUtils.i("接收终端服务");
            try {
                // Waits 500 ms on the callback thread before reading the list of services.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Needs a matched unitKey, because displayGattServices reads its version and UUID.
            if (unitKey != null && mBLE != null) {
                displayGattServices(mBLE.getSupportedGattServices());
            }
        }

    };

    /**
     * 获得特定服务  显示所有支持的服务和特征
     *
     * @param gattServices （连接服务后获得）
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void displayGattServices(final List<BluetoothGattService> gattServices) {
        // A null service list is reported as a "no service" toast through message 0.
        if (gattServices == null) {
            Message message = mHandler.obtainMessage();
            message.what = 0;
            message.obj = "没有可用的服务";
            mHandler.sendMessage(message);
        } else {
            // Walks every characteristic of every service on a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 服务数据,可扩展下拉列表的第一级数据
                    for (BluetoothGattService gattService : gattServices) {
                        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                        for (final BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                            // Only keys with version 1.0, or an empty version treated as 1.0, are
                            // matched here; for any other version every characteristic is skipped.
                            if ("1.0".equals(TextUtils.isEmpty(unitKey.getVersion()) ? "1.0" : unitKey.getVersion())) {
                                String uuid_str = unitKey.getBluetoothUUID().trim();
                                if (!TextUtils.isEmpty(uuid_str)) {
                                    String blue = characteristic.getUuid().toString();
                                    LogUtils.i("蓝牙特征值",blue, uuid_str);
                                    // The comparison is exact and case-sensitive against
                                    // UUID.toString(), which gives lower-case text. The stored
                                    // UUID must therefore be lower-case with hyphens to match.
                                    boolean equal = blue.equals(uuid_str);

                                    if (equal) {
                                        LogUtils.i("获得特征值", uuid_str);
                                        if (mBLE != null) {
                                            mBLE.setCharacteristicNotification(characteristic, true);
                                        }
                                        // target_chara is set before the write is posted, because
                                        // sendToDev reads it.
                                        target_chara = characteristic;
                                        //开门
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                // A null or blank open key sends nothing; this cycle
                                                // then ends only through the RConnect timeout.
                                                final String openKey = (unitKey.getOpenKey() == null) ? "" : unitKey.getOpenKey().trim();
                                                if (!TextUtils.isEmpty(openKey)) {
                                                    // sendToDev sleeps 300 ms per piece, so it runs on
                                                    // its own thread rather than on the main looper
                                                    // where this Runnable runs.
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            sendToDev(openKey);
                                                        }
                                                    }).start();
                                                }
                                            }
                                        }, 10);
                                    }
                                } else {
                                    // An empty UUID posts this toast once for every characteristic
                                    // walked.
                                    Message message = new Message();
                                    message.obj = "UUID识别码为空,请联系物业";
                                    message.what = 0;
                                    mHandler.sendMessage(message);
                                }

                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Posted SCAN_PERIOD after a scan starts. If the scan is still running, it stops the scan and
     * sends message 10. When message 4 has already stopped the scan, mScanning is false and
     * nothing is sent.
     */
    private Runnable RFinder = new Runnable() {
        @Override
        @SuppressLint("NewApi")
        public void run() {
            try {
                if (mScanning) {
                    scanLeDevice(false);
                    Message message = mHandler.obtainMessage();
                    message.what = 10;
                    mHandler.sendMessage(message);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Starts or stops the scan, using the API 21 scanner or the older adapter callback. Starting
     * posts message 9 for the searching state and schedules RFinder. Stopping calls stop only when
     * the adapter is present and enabled.
     */
    @SuppressLint("NewApi")
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            Message message = mHandler.obtainMessage();
            message.what = 9;
            mHandler.sendMessage(message);
            // 在规定的扫描周期后停止扫描
            mHandler.postDelayed(RFinder, SCAN_PERIOD);
            mScanning = true;
            //LOLLIPOP版本是5.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                LogUtils.i("5.0设备");
                if (scanner == null) {
                    // Fetched once. It may be null while Bluetooth is off; then no scan starts,
                    // but RFinder still ends the cycle after SCAN_PERIOD.
                    scanner = BlueUtils.getBluetoothAdapter().getBluetoothLeScanner();
                }
                if (mScanCallback == null) {
                    mScanCallback = new MyScanCallback();
                }
                if (scanner != null && mScanCallback != null) {
                    scanner.startScan(mScanCallback);
                }

            } else {
                LogUtils.i("普通设备");
                // Before API 21 the legacy adapter scan is used with mLeScanCallback.
                if (BlueUtils.getBluetoothAdapter() != null)
                    BlueUtils.getBluetoothAdapter().startLeScan(mLeScanCallback);

            }

        } else {//停止扫描
            // mScanning is cleared even when no stop call is made, which also re-enables both back
            // paths.
            mScanning = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (BlueUtils.getBluetoothAdapter() != null &&
                        BlueUtils.getBluetoothAdapter().isEnabled() &&
                        scanner != null && mScanCallback != null) {
                    scanner.stopScan(mScanCallback);
                }

            } else if (BlueUtils.getBluetoothAdapter() != null &&
                    BlueUtils.getBluetoothAdapter().isEnabled() &&
                    mLeScanCallback != null) {
                BlueUtils.getBluetoothAdapter().stopLeScan(mLeScanCallback);

            }
        }
    }

    @SuppressLint("NewApi")
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            LogUtils.i("开始扫描5.0一下, 扫描到设备", device.getName());
            //开启扫描结果子线程
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 or later, only results delivered on the main looper are passed on; on
                // older versions the result is first moved to the UI thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Devices with no name, or with the name text "null" or an empty name, are
                    // skipped, since openDev matches by name.
                    if (device.getName() != null && !device.getName().equals("null") && !device.getName().equals("")) {
                        addThread(device);

                    }
                }


            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (device.getName() != null && !device.getName().equals("null") && !device.getName().equals("")) {
                            addThread(device);
                        }
                    }
                });
            }
        }
    };

    /**
     * 启动工作线程放到所有的线程的尾部
     * 等待该线程完成后才开始执行
     *
     * @param devCan
     */
    public void addThread(BluetoothDevice devCan) {
        // After shutdown in onDestroy, new devices are dropped here instead of being rejected by
        // the executor with an exception.
        if (!singleThreadPool.isShutdown()) {
            singleThreadPool.execute(new MyRunable(this, devCan));

        }
    }

    /**
     * Holds the activity weakly, so a queued scan result does not keep a destroyed screen alive;
     * if the activity has been collected, the device is ignored.
     */
    public static class MyRunable implements Runnable {
        private BluetoothDevice devCan;
        WeakReference<Activity> mActivityReference;

        /**
         * 创建方法
         *
         * @param devCan
         */
        public MyRunable(Activity activity, BluetoothDevice devCan) {
            this.devCan = devCan;
            mActivityReference = new WeakReference<>(activity);
        }


        @Override
        public void run() {
            LogUtils.i("线程启动");
            ShakeRedActivity shakeRedActivity= (ShakeRedActivity) mActivityReference.get();
            if(shakeRedActivity!=null){
                shakeRedActivity.openDev(devCan);

            }

        }
    }

    /**
     * 打开设备
     *
     * @param devUse
     */
    @SuppressLint("NewApi")
    public void openDev(BluetoothDevice devUse) {

        // Runs on singleThreadPool. With Bluetooth off it plays the failure sound and shows a
        // toast instead of matching.
        if (BlueUtils.getBluetoothAdapter().isEnabled()) {

            if (!ListUtils.isEmpty(list)) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    UnitKey unitKey = list.get(i);
                    //蓝牙名称相同的情况下
                    if (unitKey.getBluetoothName().equals(devUse.getName())) {
                        LogUtils.i("设备", unitKey.getBluetoothName());
                        // Only the first match of a cycle is kept; later scan results with
                        // matching names change nothing.
                        if (this.unitKey == null) {
                            this.unitKey = unitKey;

                        }

                        if (this.devUse == null) {
                            this.devUse = devUse;
                            if (this.devUse != null) {
                                // Message 4 is posted once per cycle, when devUse first becomes
                                // non-null.
                                Message message = mHandler.obtainMessage();
                                message.what = 4;
                                mHandler.sendMessage(message);
                            }
                        }

                        break;
                    }
                }

            } else {
                // An empty or missing list is reported as a toast through message 0.
                Message message = new Message();
                message.obj = "请联系物业，添加设备信息";
                message.what = 0;
                mHandler.sendMessage(message);

            }
        } else {
            SoundManager.INSTANCE.playSoundFail(this);
            ToastUtils.showShort("本机蓝牙未启动");
        }

    }

    /**
     * 发送命令提示
     */
    private class MHandler extends Handler {
        /**
         * Weak reference, so pending messages do nothing once the activity has been collected.
         */
        WeakReference<Activity> mActivityReference;

        MHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShakeRedActivity shakeRedActivity= (ShakeRedActivity) mActivityReference.get();
              if(null!=shakeRedActivity){
                  // Codes: 0 toast of obj, 1 failed reply, 2 version 1.0 success, 3 connect
                  // timeout, 4 device matched, 5 advertising failure, 6 version 3.0 success, 7 and
                  // 8 Bluetooth on and off, 9 scan started, 10 scan ended, 11 advertising
                  // finished.
                  switch (msg.what) {
                      case 0:

                          ToastUtils.showShort((String) msg.obj);
                          break;
                      // A failed reply ends the cycle. isShake is cleared, the button re-enabled,
                      // and the connection dropped, with the client discarded so the next cycle
                      // rebuilds it.
                      case 1://开门匹配失败
                          shakeRedActivity.isShake = false;
                          shakeRedActivity.openResult.setText((String) msg.obj);
                          shakeRedActivity.shakeCan.setEnabled(true);
                          shakeRedActivity.shakeCan.setBackgroundResource(R.drawable.shakepressyes);
                          if (shakeRedActivity.mBLE != null) {
                              shakeRedActivity.mBLE.disconnect();
                              shakeRedActivity.mBLE = null;
                          }
                          SoundManager.INSTANCE.playSoundFail(shakeRedActivity);
                          break;

                      // Version 1.0 success. When online and logged in, it logs the passage as
                      // type 0. It then resets the cycle as code 1 does and requests a reward for
                      // the matched key.
                      case 2:
                          SoundManager.INSTANCE.playSoundSuccess(shakeRedActivity);
                          //增加日志
                          if (SystemUtil.isNetworkAvailable(shakeRedActivity) &&
                                  LoginInfoManager.INSTANCE.getToken() != null) {
                              if ("1.0".equals(TextUtils.isEmpty(shakeRedActivity.unitKey.getVersion()) ? "1.0" : shakeRedActivity.unitKey.getVersion())) {
                                  shakeRedActivity.addtrafficlog(0, shakeRedActivity.unitKey.getBluetoothName());
                              }
                          }

                          shakeRedActivity.isShake = false;
                          shakeRedActivity.openResult.setText((String) msg.obj);
                          shakeRedActivity.shakeCan.setEnabled(true);
                          shakeRedActivity.shakeCan.setBackgroundResource(R.drawable.shakepressyes);
                          if (shakeRedActivity.mBLE != null) {
                              shakeRedActivity.mBLE.disconnect();
                              shakeRedActivity.mBLE = null;
                          }
                          //匹配到该设备，去请求红包
                          if (shakeRedActivity.unitKey != null) {
                              shakeRedActivity.getRedPackInfo(shakeRedActivity.unitKey);
                          }
                          break;


                      // Timeout from RConnect. Shows the closed icon for types 1 to 3, drops the
                      // connection and leaves the screen.
                      case 3://连接超时

                          // 判断是否进行开门，给出提示
                          if (shakeRedActivity.unitKey.getType() == 3) {
                              shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.press_no);
                          } else if (shakeRedActivity.unitKey.getType() == 2) {
                              shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.door_close);
                          } else if (shakeRedActivity.unitKey.getType() == 1) {
                              shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.door_close);
                          }
                          ToastUtils.showShort("设备连接超时，请重试");
                          shakeRedActivity.openResult.setText("设备信号丢失，请重新连接");
                          shakeRedActivity.shakeCan.setEnabled(true);
                          shakeRedActivity.shakeCan.setBackgroundResource(R.drawable.shakepressyes);
                          if (shakeRedActivity.mBLE != null) {
                              shakeRedActivity.mBLE.disconnect();
                              shakeRedActivity.mBLE = null;
                          }
                          shakeRedActivity.isShake = false;
                          shakeRedActivity.exitAct();
                          break;

                      // Stops the scan, then picks the open path from the key's version, with an
                      // empty version treated as 1.0. Version 3.0 advertises the open key, 1.0
                      // connects over GATT, and any other version does nothing further.
                      case 4://选择某个设备

                          shakeRedActivity.scanLeDevice(false);
                          LogUtils.i("开门开门啊啊啊");

                          if ("3.0".equals(TextUtils.isEmpty(shakeRedActivity.unitKey.getVersion()) ? "1.0" : shakeRedActivity.unitKey.getVersion())) {
                              //停止搜索调用initadc在调用
                              shakeRedActivity.locat.setVisibility(View.VISIBLE);
                              shakeRedActivity.address.setText(shakeRedActivity.unitKey.getUnitName());
                              // Advertising path: initAdcSetting starts broadcasting, and
                              // MyAdvertise reports the result as code 6 on a good start or code 5
                              // on failure.
                              shakeRedActivity.initAdcSetting(shakeRedActivity.unitKey.getOpenKey());


                              if (shakeRedActivity.unitKey != null) {
                                  if (shakeRedActivity.unitKey.getType() == 3) {
                                      shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.press_yes);
                                      shakeRedActivity.openResult.setText("正在开启楼层");
                                  } else if (shakeRedActivity.unitKey.getType() == 2) {
                                      shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.door_open);
                                      shakeRedActivity.openResult.setText("正在开门");
                                  } else if (shakeRedActivity.unitKey.getType() == 1) {//社区门
                                      shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.door_open);
                                      shakeRedActivity.openResult.setText("正在开门");
                                  }
                              }

                              break;
                          } else if (!"1.0".equals(TextUtils.isEmpty(shakeRedActivity.unitKey.getVersion()) ? "1.0" : shakeRedActivity.unitKey.getVersion())) {
                              break;
                          }
                          if (shakeRedActivity.devUse != null && shakeRedActivity.unitKey != null) {
                              if (BlueUtils.isBluetoothEnabled()) {

                                  //连接5秒后仍未成功，按超时处理
                                  shakeRedActivity.setSuccess(0, "runOnUiThread");
                                  LogUtils.i("第一代开始连接");
                                  postDelayed(shakeRedActivity.RConnect, CONNECT_OVERTIME);

                                  if (shakeRedActivity.mBLE != null) {
                                      // Connects by MAC address. Services arrive later through
                                      // mOnServiceDiscover, which continues in
                                      // displayGattServices.
                                      shakeRedActivity.mBLE.connect(shakeRedActivity.devUse.getAddress());
                                      shakeRedActivity.address.setText(shakeRedActivity.unitKey.getUnitName());
                                      shakeRedActivity.locat.setVisibility(View.VISIBLE);

                                      if (shakeRedActivity.unitKey != null) {
                                          if (shakeRedActivity.unitKey.getType() == 3) {
                                              shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.press_yes);

                                              shakeRedActivity.openResult.setText("正在开启楼层");

                                          } else if (shakeRedActivity.unitKey.getType() == 2) {

                                              shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.door_open);

                                              shakeRedActivity.openResult.setText("正在开门");
                                          } else if (shakeRedActivity.unitKey.getType() == 1) {//社区门

                                              shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.door_open);

                                              shakeRedActivity.openResult.setText("正在开门");

                                          }
                                      }

                                  } else {
                                      LogUtils.i("mBLE是null");
                                  }


                              } else {
                                  // If Bluetooth is off at this point, a toast is re-posted as
                                  // message 0 and the cycle ends.
                                  Message message = obtainMessage();
                                  message.obj = "蓝牙不可用，请开启蓝牙重试";
                                  message.what = 0;
                                  sendMessage(message);
                                  shakeRedActivity.isShake = false;
                              }

                          }
                          break;

                      case 5://5.0以上广播问题
                          shakeRedActivity.stopAdvertise();//位置停止广播

                          // arg1 1 means advertising could not start or the key could not be
                          // decoded; 0 means the phone cannot advertise. Either way the screen
                          // closes.
                          int isSuccess = msg.arg1;
                          if (isSuccess == 1) {
                              ToastUtils.showShort("设备开启失败，请重新操作");
                          } else if (isSuccess == 0) {
                              ToastUtils.showShort("您的设备不支该操作");
                          }
                          shakeRedActivity.isShake = false;
                          shakeRedActivity.finish();
                          break;

                      // Version 3.0 success, posted 1 s after advertising starts. When online and
                      // logged in, it logs the passage as type 2, then shows a type-specific
                      // status and requests a reward. Advertising continues until code 11.
                      case 6://设备开门成功

                          //增加日志
                          if (SystemUtil.isNetworkAvailable(shakeRedActivity) &&
                                  LoginInfoManager.INSTANCE.getToken() != null) {
                              if ("3.0".equals(TextUtils.isEmpty(shakeRedActivity.unitKey.getVersion()) ? "1.0" : shakeRedActivity.unitKey.getVersion())) {
                                  shakeRedActivity.addtrafficlog(2, shakeRedActivity.unitKey.getBluetoothName());
                              }
                          }

                          if (shakeRedActivity.unitKey != null) {
                              if (shakeRedActivity.unitKey.getType() == 3) {
                                  shakeRedActivity.openResult.setText("请按楼层");
                              } else if (shakeRedActivity.unitKey.getType() == 2) {
                                  shakeRedActivity.openResult.setText("门已打开");
                              } else if (shakeRedActivity.unitKey.getType() == 1) {//社区门
                                  shakeRedActivity.openResult.setText("社区门已打开");
                              }
                          }


                          //调取红包接口
                          if (shakeRedActivity.unitKey != null) {
                              shakeRedActivity.getRedPackInfo(shakeRedActivity.unitKey);
                          }
                          break;
                      // Bluetooth turned on: only the indicator changes, and no scan starts.
                      case 7:
                          shakeRedActivity.blueImage.setBackgroundResource(R.drawable.bluet_open);
                          shakeRedActivity.blue_state.setText("开启");
                          break;
                      // Bluetooth turned off: the status texts and the button are reset, the cycle
                      // ends and any scan stops.
                      case 8:

                          shakeRedActivity.blueImage.setBackgroundResource(R.drawable.bluet_close);
                          shakeRedActivity.shakeCan.setEnabled(true);
                          shakeRedActivity.shakeCan.setBackgroundResource(R.drawable.shakepressyes);
                          shakeRedActivity.blue_state.setText("关闭");
                          shakeRedActivity.address.setText("");
                          shakeRedActivity.openResult.setText("");
                          shakeRedActivity.isShake = false;

                          //停止扫描
                          shakeRedActivity.scanLeDevice(false);
                          break;
                      // Scan started: shows the searching state and disables the button until an
                      // outcome re-enables it.
                      case 9:


                          shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.searchdev);
                          shakeRedActivity.locat.setVisibility(View.GONE);
                          shakeRedActivity.openResult.setText("开始搜索设备...");

                          shakeRedActivity.shakeCan.setEnabled(false);
                          shakeRedActivity.shakeCan.setBackgroundResource(R.drawable.shakepressno);


                          break;
                      case 10://搜索结束

                          LogUtils.i("结束扫描");
                          // The end of the scan counts as a failure only when no device matched; a
                          // match has already moved the cycle on through code 4.
                          if (shakeRedActivity.devUse == null) {//devUse记录第一次搜索到的设备
                              shakeRedActivity.pressFloor.setBackgroundResource(R.drawable.searchdev);
                              shakeRedActivity.locat.setVisibility(View.GONE);
                              shakeRedActivity.openResult.setText("");
                              shakeRedActivity.address.setText("未搜索到可用的连接设备");

                              shakeRedActivity.isShake = false;
                              SoundManager.INSTANCE.playSoundFail(ShakeRedActivity.this);
                              shakeRedActivity.shakeCan.setEnabled(true);
                              shakeRedActivity.shakeCan.setBackgroundResource(R.drawable.shakepressyes);
                          }
                          break;
                      // Posted 7 s after advertising starts. It stops advertising and re-enables
                      // the button; the toast only suggests retrying later.
                      case 11:
                          ToastUtils.showShort("设备操作完毕，如若未开启请稍候重试", 1);
                          shakeRedActivity.isShake = false;
                          shakeRedActivity.stopAdvertise();
                          shakeRedActivity.shakeCan.setEnabled(true);
                          shakeRedActivity.shakeCan.setBackgroundResource(R.drawable.shakepressyes);
                          break;
                  }

              }


        }

    }


    /**
     * Timeout check for the GATT path: if no OK reply has set isSuccess to 1 within
     * CONNECT_OVERTIME, it posts code 3.
     */
    private Runnable RConnect = new Runnable() {

        @Override
        public void run() {
            try {
                LogUtils.i("连接设备超时运行", getSuccess());
                if (getSuccess() == 0) {
                    LogUtils.i("连接设备超时");
                    Message message = mHandler.obtainMessage();
                    message.what = 3;
                    mHandler.sendMessage(message);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 发送操作命令
     *
     * @param str
     */

    @SuppressLint("NewApi")
    public void sendToDev(String str) {
        // Writes the URL-decoded open key to target_chara in 20-byte pieces with a 300 ms pause
        // before each, as no-response writes. Runs on a worker thread; any exception stops the
        // remaining pieces.
        LogUtils.i("发送指令", str);
        //判断连接状态
        if (target_chara == null) {
            Message message = mHandler.obtainMessage();
            message.obj = "没有可用的服务";
            message.what = 0;
            mHandler.sendMessage(message);
        } else {

            try {
                //注意,开锁命令切成20字节分多次发送
                str = URLDecoder.decode(str, "UTF-8");
                byte b[] = str.getBytes();

                // Example: a 45-byte key gives {2, 5}. Bytes 0 to 19 and 20 to 39 go out in the
                // loop, and bytes 40 to 44 go out in the final write below.
                int a[] = dataSeparate(b.length);

                //循环次数
                for (int f = 0; f < a[0]; f++) {
                    // Each piece is turned back into a String from its bytes with the default
                    // charset before setValue.
                    String temp = new String(b, f * 20, 20);
                    Thread.currentThread();
                    //休眠300毫秒
                    Thread.sleep(300);
                    target_chara.setValue(temp);
                    target_chara.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    if (mBLE != null) {
                        mBLE.writeCharacteristic(target_chara);
                    }

                }

                // The remainder write is skipped when the length is an exact multiple of 20; for
                // example, 40 bytes gives {2, 0}.
                if (a[1] != 0) {
                    String temp = new String(b, a[0] * 20, a[1]);
                    Thread.currentThread();
                    //休眠300毫秒
                    Thread.sleep(300);
                    LogUtils.i("Str", temp);
                    target_chara.setValue(temp);
                    target_chara.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

                    if (mBLE != null) {
                        mBLE.writeCharacteristic(target_chara);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private BluetoothLeClass.OnDataAvailableListener mOnDataAvailable = new BluetoothLeClass.OnDataAvailableListener() {

        @SuppressLint("NewApi")
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
        }

        // 发送操作命令回调
        @SuppressLint("NewApi")
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Each write callback appends the characteristic's value to stringBuffer. Only version
            // 1.0 keys (an empty version counts as 1.0) are judged; any other version fails at
            // once with code 1.
            LogUtils.i("onCharWrite ", gatt.getDevice().getName() + " write "
                    + characteristic.getUuid().toString() + " -> " +
                    new String(characteristic.getValue()));
            //1.0 版本设备
            if ("1.0".equals(TextUtils.isEmpty(unitKey.getVersion()) ? "1.0" : unitKey.getVersion())) {

                String str = new String(characteristic.getValue());
                stringBuffer.append(str);
                //只启动一次结果检查
                if (!isRun) {
                    // The first callback of a cycle schedules a single check 30 ms later. Later
                    // pieces only append, and initVal resets the guard for the next cycle.
                    isRun = true;
                    /*延时30毫秒再检查结果
                   * */
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Message message = mHandler.obtainMessage();
                            //获取字符串
                            String backStr = stringBuffer.toString();
                            // Success is any case variant of OK anywhere in the collected text. It
                            // sets isSuccess to 1, so RConnect stays quiet, and posts code 2 with
                            // a type-specific status; otherwise code 1 is posted.
                            if (backStr.contains("OK") || backStr.contains("ok") || backStr.contains("Ok") || backStr.contains("oK")) {
                                setSuccess(1, "onCharacteristicWrite");

                                if (unitKey != null) {
                                    if (unitKey.getType() == 3) {
                                        message.obj = "请按楼层";
                                    } else if (unitKey.getType() == 2) {
                                        message.obj = "门已打开";
                                    } else if (unitKey.getType() == 1) {//社区门
                                        message.obj = "社区门已打开";
                                    }
                                }
                                message.what = 2;
                                mHandler.sendMessage(message);
                            } else {
                                message.obj = "设备连接错误，请重新连接";
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }

                        }
                    }, 30);
                }


                //其他版本
            } else {
                Message message = mHandler.obtainMessage();
                message.obj = "设备连接错误，请重新连接";
                message.what = 1;
                mHandler.sendMessage(message);
            }

        }

    };

    /**
     * isSuccess is written on the Bluetooth callback path and read by RConnect on the main looper,
     * so both sides lock on the activity.
     */
    private void setSuccess(int succes, String tag) {
        synchronized (this) {
            this.isSuccess = succes;
            LogUtils.i("isSuccess", isSuccess);
        }
    }

    private int getSuccess() {
        synchronized (this) {
            return this.isSuccess;
        }
    }


    /**
     * 数据分拆
     *
     * @param len
     * @return
     */
    public static int[] dataSeparate(int len) {
        // Splits a length into whole 20-byte pieces and a remainder: 45 gives {2, 5}, 20 gives {1,
        // 0}, and 0 gives {0, 0}.
        int arr[] = new int[2];
        int j, k;
        j = len / 20;
        k = len - j * 20;
        arr[0] = j;
        arr[1] = k;
        return arr;
    }


    /**
     * 获取红包信息
     */
    public void getRedPackInfo(UnitKey item) {
        // Skipped without notice when there is no login token or no network; otherwise the
        // presenter is asked for the community's reward.
        if (LoginInfoManager.INSTANCE.getToken() != null) {
            if(NetTypeUtils.isNetworkAvailable(this)){
                myCouponPresent.getRedenvelope(LoginInfoManager.INSTANCE.getToken(), 0, item.getCommunityid());

            }

        }

    }


    /**
     * mBLE断开时的回调
     */
    private BluetoothLeClass.OnDisconnectListener mOnDisconnectListener = new BluetoothLeClass.OnDisconnectListener() {
        @SuppressLint("NewApi")
        @Override
        public void onDisconnect(BluetoothGatt gatt) {
            try {
                LogUtils.i("连接断开");
                // Closes the GATT on every disconnect; errors are only logged.
                gatt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @TargetApi(21)
    public void initAdcSetting(String openKey) {


        // Broadcasts the URL-decoded open key as service data under the fixed service uuid. The
        // broadcast is connectable, in balanced mode, at high power and with timeout 0, meaning no
        // time limit; stopAdvertise ends it on code 11. Unsupported hardware or an API below 21
        // posts code 5 with arg1 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (BlueUtils.checkBleBroadcasterSupport()) {
                LogUtils.i("初始化广播");
                advertiser = BlueUtils.getBluetoothAdapter().getBluetoothLeAdvertiser();
                AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
                builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
                builder.setConnectable(true);
                builder.setTimeout(0);
                builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
                AdvertiseSettings mAdvertiseSettings = builder.build();
                if (mAdvertiseSettings == null) {
                    ToastUtils.showShort("mAdvertiseSettings == null");
                    LogUtils.i("mAdvertiseSettings == null");
                }

                AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
                //add广播数据具体内容
                Parcel parcel = Parcel.obtain();
                byte[] message = null;
                try {
                    message = URLDecoder.decode(openKey, "UTF-8").getBytes();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A key that fails to decode posts code 5 with arg1 1, and nothing is broadcast.
                if (message == null) {
                    parcel.recycle();
                    advertiser = null;
                    Message failMsg = mHandler.obtainMessage();
                    failMsg.what = 5;
                    failMsg.arg1 = 1;
                    mHandler.sendMessage(failMsg);
                    return;
                }
                dataBuilder.addServiceData(ParcelUuid.fromString(uuid), message);
                AdvertiseData mAdvertiseData = dataBuilder.build();
                mAdvertiseData.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                parcel.recycle();
                if (mAdvertiseData == null) {
                    ToastUtils.showShort("mAdvertiseSettings == null");
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (mAdvertiseCallback == null) {
                        mAdvertiseCallback = new MyAdvertise();
                    }
                }

                // Starting needs both a callback and an advertiser; the adapter gives no
                // advertiser while Bluetooth is off.
                if (mAdvertiseCallback != null && advertiser != null) {
                    advertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
                }
            } else {
                Message message = new Message();
                message.what = 5;
                message.arg1 = 0;
                mHandler.sendMessage(message);
            }
        } else {
            Message message = new Message();
            message.what = 5;
            message.arg1 = 0;
            mHandler.sendMessage(message);
        }


    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {
        // Code 0 closes the reward dialog and the loading dialog but leaves isgrab unchanged.
        int what = msg.what;
        switch (what) {

            case 0:
                dissmissPack();
                dismissdialog();
                break;

            default:
                break;
        }

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setToastShow(String toasts) {
        ToastUtils.showShort(toasts);
    }

    @Override
    public void setViewHide(Message msg) {

        // Code 2 ends a grab: the dialogs close and isgrab is cleared, so shakes work again. Code
        // 0 does nothing.
        int what = msg.what;
        switch (what) {
            case 0:

                break;

            case 2:
                dissmissPack();
                dismissdialog();
                isgrab=false;
                break;
            default:
                break;
        }

    }

    @Override
    public void setViewContent(Message msg) {
        // Code 0 carries the reward offer: logo, type, order id and a list of tickets. Ticket ids
        // are joined with commas; ids 5 and 7 give "5,7,", and the last comma is cut to leave
        // "5,7". The dialog is shown only when the list is not empty.
        int what = msg.what;
        switch (what) {
            case 0:
                Map<String, Object> mapInfo = (Map<String, Object>) msg.obj;
                String redlogo = "";
                redlogo = (mapInfo.get("logo") == null) ? "" : mapInfo.get("logo").toString();
                // type must parse as an integer. It goes into the dialog payload and comes back
                // later through grabRed.
                int random = Integer.parseInt(String.valueOf(mapInfo.get("type")));
                List<Map<String, Object>> dataInfo = (List<Map<String, Object>>) mapInfo.get("list");
                String orderid = String.valueOf(mapInfo.get("orderid"));
                if (!ListUtils.isEmpty(dataInfo)) {


                    StringBuffer ids = new StringBuffer();
                    for (Map<String, Object> item : dataInfo) {
                        ids.append(item.get("userticketid") + ",");
                    }
                    showRedPack(this, ids.substring(0, ids.toString().length() - 1), redlogo, orderid, random);


                }

                break;

            case 2:


                // Code 2 carries the grab result. arg1 0 opens the reward detail screen with the
                // first entry, and 1 opens the coupon screen with the whole list; an empty list
                // shows a failure toast. In every case the dialogs close and isgrab is cleared.
                List<Map<String, Object>> list = (List<Map<String, Object>>) msg.obj;
                int type = msg.arg1;
                if (!ListUtils.isEmpty(list)) {
                    //优惠券 红包

                    Intent intent = new Intent();

                    if (type == 0) {//红包

                        intent.setClass(this, MyRedevnInfoActivity.class);

                        SerializableMap myMap = new SerializableMap();
                        myMap.setMap(list.get(0));//将map数据添加到封装的myMap中
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapinfo", myMap);
                        intent.putExtras(bundle);

                    } else if (type == 1) {//优惠券
                        intent.setClass(this, CouponsActivity.class);
                        intent.putExtra("listinfo", (Serializable) list);
                    }
                    startActAnim(intent);


                } else {
                    ToastUtils.showShort("获取数据失败");
                }
                dissmissPack();
                dismissdialog();
                isgrab=false;
                break;


            default:
                break;
        }

    }

    public FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent() {
        @Override
        public void onLeftBtnEvent(View v) {
            // Ignored while a scan runs; otherwise Bluetooth state is torn down before the screen
            // is left.
            if (!mScanning) {
                destroyItem();
                exitAct();

            }

        }

        @Override
        public void onRightBtnEvent(View v) {


        }

        @Override
        public void onRightTxVEvent(View v) {

        }

    };

    BroadcastReceiver bluetoothState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the final OFF and ON states are handled; the turning-on and turning-off states
            // are ignored.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                case BluetoothAdapter.STATE_OFF: {
                    Message message = mHandler.obtainMessage();
                    message.what = 8;
                    mHandler.sendMessage(message);
                    break;
                }
                case BluetoothAdapter.STATE_ON: {
                    Message message = mHandler.obtainMessage();
                    message.what = 7;
                    mHandler.sendMessage(message);


                    break;
                }
            }
        }
    };

    /**
     * On a successful start, code 6 is posted after 1 s and code 11 after 7 s, so the key is
     * broadcast for about 7 s. A failed start posts code 5 with arg1 1.
     */
    @TargetApi(21)
    public class MyAdvertise extends AdvertiseCallback {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 6;
                    mHandler.sendMessage(message);
                }
            }, 1000);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 11;
                    mHandler.sendMessage(message);
                }
            }, 1000 * 7);


        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            Message message = mHandler.obtainMessage();
            message.what = 5;
            message.arg1 = 1;
            mHandler.sendMessage(message);

        }
    }

    /**
     * Scan results whose device has a real name are handed to addThread for matching.
     */
    @TargetApi(21)
    public class MyScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && result.getDevice().getName() != null
                    && !result.getDevice().getName().equals("null") && !result.getDevice().getName().equals("")) {
                LogUtils.i("扫到的设备", result.getDevice().getName(),
                        result.getScanRecord().getDeviceName());
                addThread(result.getDevice());
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            if (BlueUtils.getBluetoothAdapter() != null) {
                // 扫描失败时关闭蓝牙，等待关闭完成后重新开启
                BlueUtils.closeBluetooth();
                // Polls the adapter state every 500 ms on a new thread, because turning off
                // completes later, and re-enables Bluetooth once the state reads STATE_OFF.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        do {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } while (BlueUtils.getBluetoothAdapter().getState() != BluetoothAdapter.STATE_OFF);
                        BlueUtils.getBluetoothAdapter().enable();
                    }
                }).start();
            }
        }
    }


    /**
     * 停止广播
     */
    @TargetApi(21)
    public void stopAdvertise() {
        // Sets advertiser to null after stopping, so a second call does nothing. Called by codes 5
        // and 11 and by destroyItem.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (advertiser != null) {
                advertiser.stopAdvertising(mAdvertiseCallback);
                advertiser = null;
            }
        }

    }


    @Override
    protected void onResume() {
        // The shake sensor listens only while the screen is resumed.
        if (shakeListener != null) {
            shakeListener.start();
        }

        super.onResume();
        beginTime = System.currentTimeMillis();

    }


    @Override
    protected void onPause() {
        if (shakeListener != null) {
            shakeListener.stop();
        }

        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i("onStop()");
        long endTime = System.currentTimeMillis();
        // Records the time from the last onResume to this stop under a fixed statistics key.
        StatUtil.getInstance().SaveInfo(this, "yaoyaotongxing", beginTime, endTime, "");
    }


    @Override
    protected void onDestroy() {
        LogUtils.i("onDestroy");
        // A receiver that is not registered makes unregisterReceiver throw
        // IllegalArgumentException, which is caught; the field is set to null only after a
        // successful unregister.
        if (bluetoothState != null) {
            try {
                unregisterReceiver(bluetoothState);
                bluetoothState = null;
            } catch (IllegalArgumentException e) {

            }
        }
        if (singleThreadPool != null) {
            // shutdown still lets tasks already queued run; their weak reference skips an activity
            // that has been collected.
            singleThreadPool.shutdown();
        }
        SoundManager.INSTANCE.release();
        destroyItem();
        super.onDestroy();


    }

    /**
     * Cancels every pending handler message and Runnable, including RFinder, RConnect and the
     * advertising timers. It ends the cycle, disconnects, drops the device list, and stops
     * advertising and scanning. Called from onDestroy and from both back paths before exitAct.
     */
    public void destroyItem() {

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        isShake = false;

        if (mBLE != null) {
            mBLE.disconnect();
            mBLE = null;
        }

        SoundManager.INSTANCE.release();

        if (list != null && list.size() > 0) {
            list.clear();
            list = null;

        }

        stopAdvertise();
        scanLeDevice(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts, and it is always consumed; during a scan nothing
        // happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            if (!mScanning) {
                destroyItem();
                exitAct();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 增加通行日志
     *
     * @param type
     */
    public void addtrafficlog(int type, String bluename) {
        // Posts the passage record with the login token, the type (0 from the GATT path, 2 from
        // the advertising path) and the device name; the response is ignored.
        RequestParams params = new RequestParams();
        String token = LoginInfoManager.INSTANCE.getToken();

        params.put("token", token);
        params.put("type", type);
        params.put("bluename", bluename);
        LogUtils.i("params", "type=" + type + "&bluename=" + bluename);
        HttpUtil.post("https://api.shake-service.example/usertrafficlog/addtrafficlog", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
            }
        });
    }

    /**
     * 展示红包
     */
    public void showRedPack(Context context, String redIds, String redUrl, String orderId, int type) {


        BounceTopEnter mBasIn = new BounceTopEnter();
        SlideBottomExit mBasOut = new SlideBottomExit();
        // The dialog gets the ids, type and order id joined with '|', the same layout that grabRed
        // splits.
        redPackDialog = new RedPackDialog(context, 0, redIds + "|" + type + "|" + orderId, redUrl);
        // Nothing is shown once the activity is finishing.
        if (!this.isFinishing()) {
            redPackDialog.showAnim(mBasIn).dismissAnim(mBasOut).show();
        }
    }

    /**
     * 原生弹框抢红包
     *
     * @param message
     */
    @Override
    @Subscriber(tag = "com.us150804.youlife.propertyservices.ShakeOtherActivity.redpacket", mode = ThreadMode.MAIN)
    public void grabRed(String message) {
        // Event-bus subscriber run on the main thread. Example: "5,7|1|900" splits into ids "5,7",
        // type 1 and order "900", which are passed on as ids, order, type. The limit -1 keeps
        // empty trailing fields.
        if (LoginInfoManager.INSTANCE.getToken() != null) {

            mypDialog= DialogLoading.show(this,  "请稍候...", true, null);
            String[] pacinfo = message.split("\\|", -1);
            myCouponPresent.receiveredenvelope(LoginInfoManager.INSTANCE.getToken(), pacinfo[0], pacinfo[2], Integer.parseInt(pacinfo[1]), 0);
            // isgrab blocks shakes until setViewHide code 2 or setViewContent code 2 clears it.
            isgrab=true;

            if (redPackDialog != null && !this.isFinishing()) {
                redPackDialog.ZzAnim();
            }

        } else {
            // Without a login, the reward dialog is just closed.
            dissmissPack();
        }
    }

    /**
     * 外部消失
     */
    @Override
    public void dissmissPack() {
        // Only a dialog that is showing is dismissed and has its animation stopped.
        if (redPackDialog != null) {
            if (redPackDialog.isShowing()) {
                redPackDialog.dismiss();
                redPackDialog.disZzAnim();
            }
        }
    }

    private void dismissdialog() {
        // Any error while dismissing the loading dialog is ignored.
        try {
            // 取消加载
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {}

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}

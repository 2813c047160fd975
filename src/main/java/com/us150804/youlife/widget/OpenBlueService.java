/*
 * Runs a phone-side Bluetooth LE door-opening flow for a home-screen widget. scanDev starts a
 * timed LE scan, and the scan callback collects advertising devices whose names contain a fixed
 * fragment. RFinder runs when the scan period ends or when results go quiet, and matches those
 * devices against UnitKey records loaded from preferences. For a matched key it either connects
 * over GATT through BluetoothLeClass and writes to characteristics chosen by the key's version,
 * or, for version "3.0", advertises the key as service data. Device replies become numbered
 * messages that MyHandler turns into a traffic-log request, widget broadcasts and teardown in
 * desItem. Most state sits in static fields, and isNowRun keeps a second run from starting while
 * one is active.
 */
package com.us150804.youlife.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.ParcelUuid;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.BluetoothLeClass;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.Util;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OpenBlueService {
    private static OpenBlueService instance;//实例化服务类
    public Context mContext;   //上下文
    private static BluetoothAdapter mBluetoothAdapter;  //自己手机的蓝牙适配器
    private static BluetoothLeClass mBLE;   //外设的微信蓝牙设备
    /**
     * scanDev creates this anew at the start of each run, so scanDev must run before anything
     * posts to it. Every timeout, scan deadline and device result passes through it.
     */
    private static MyHandler LinkDetectedHandler;
    @SuppressLint("NewApi")
    public BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            LogUtils.i("蓝牙名 :", device.getName());
            if (sTime > 0 && System.currentTimeMillis() - sTime > 500) {
                LinkDetectedHandler.post(RFinder);
            }
            // Names that are null, empty or the literal text "null" are skipped. A match refreshes
            // sTime, which restarts the 500 ms quiet window, and addDev stores the device without
            // duplicates.
            if (device.getName() != null && !device.getName().equals("null") && !device.getName().equals("") && device.getName().contains("pingan")) {
                sTime = System.currentTimeMillis();
                addDev(device);
            }
        }
    };
    /**
     * The longest a scan runs before RFinder is forced. scanLeDevice(true) posts RFinder with this
     * delay.
     */
    private static final long SCAN_PERIOD = 3000;   //扫描周期
    /**
     * Write characteristic for protocols other than "1.0", picked by its fixed UUID in
     * displayGattServices and used by sendToDev(byte[]).
     */
    private static BluetoothGattCharacteristic characteristicWrite;
    /**
     * Notification characteristic. For "1.0" it is also the target of sendToDev(String), and for
     * other versions it is read 100 ms after notifications are enabled.
     */
    private static BluetoothGattCharacteristic target_chara;
    BluetoothManager bluetoothManager;

    /**
     * Loads the stored token and the UnitKey list before any scan. Registers bluetoothState on the
     * application context, so adapter state changes keep arriving after the caller's context goes
     * away.
     */
    public OpenBlueService(Context context) {
        mContext = context;
        token = USSPUtil.getString("TimesOSToken");
        isNowRun = false;
        getData();
        context.getApplicationContext().registerReceiver(bluetoothState, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Lazily builds the shared object with the application context, so no Activity is held by the
     * static field.
     */
    public static OpenBlueService getInstance(Context con) {
        if (instance == null) {
            instance = new OpenBlueService(con.getApplicationContext());
        }
        return instance;
    }


    BluetoothLeAdvertiser advertiser;

    //初始化蓝牙适配器
    @SuppressLint("NewApi")
    void initBlueAdapter() {
        // Looks up the manager and adapter once. The adapter stays cached in a static field across
        // instances and runs.
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        // With no adapter the method toasts and returns before initmBLE, so mBLE is not created in
        // that case.
        if (mBluetoothAdapter == null) {
            ToastUtils.showShort( "本机不支持蓝牙");
            return;
        }
        initmBLE();
    }

    /**
     * Latch set on the first reply chunk of a connection. It keeps onCharacteristicWrite from
     * scheduling or sending its result more than once until desItem clears it.
     */
    public boolean isRun = false;
    /**
     * Selects the wire protocol for the current attempt. It is overwritten from the matched
     * UnitKey, and missing or failing values fall back to "1.0".
     */
    public String version = "1.0";
    /**
     * Service-data UUID under which initAdcSetting advertises the open key.
     */
    public String uuid = "0000fff0-0000-1000-8000-00805F9B34FB";

    /**
     * The falg value 1 enables toasts and widget broadcasts. With 0 the service stays silent, and
     * RFinder acts on matches only for version "3.0". count counts calls that arrive while a run
     * is active. Starting from 0, the first such call gives count 1, the next 2, and the third
     * gives 3 > 2, which clears isNowRun and restarts the run. This lets a stuck run be abandoned.
     */
    public void scanDev(int falg) {
        count++;
        if (count > 2) {
            isNowRun = false;
        }
        // Clearing sTime means the early RFinder trigger waits for a fresh match in this run.
        sTime = 0;
        if (!isNowRun) {
            count = 0;
            // Reloads keys on every run, so a changed stored key list takes effect without
            // recreating the object.
            getData();
            flag = falg;
            isNowRun = true;
            LinkDetectedHandler = new MyHandler();
            initBlueAdapter();
            // The log text mentions permission, but the test is an adapter that is off or a key
            // list that is null or empty. With falg 0 it just frees isNowRun. Otherwise it tears
            // down and resets the widget's search state after 1 s.
            if (!mBluetoothAdapter.isEnabled() || list == null || list.size() == 0) {
                LogUtils.i("没有蓝牙权限");
                if (falg == 0) {
                    isNowRun = false;
                } else {
                    desItem();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeBlueSearch();
                        }
                    }, 1000);
                }
            } else {
                // Records that Bluetooth is on, for ROpenBLE.
                isOpenBLE = true;
                scanLeDevice(true);
            }
        }

    }

    /**
     * Builds BluetoothLeClass once per teardown cycle. desItem nulls mBLE, so the next run creates
     * a fresh object and wires the disconnect, discovery and data listeners. If initialize fails,
     * the method returns before the listeners are set.
     */
    void initmBLE() {//初始化蓝牙
        if (mBLE == null) {
            mBLE = new BluetoothLeClass(mContext);
            if (!mBLE.initialize()) {
                if (flag == 1) {
                    ToastUtils.showShort("蓝牙初始化失败");
                }
                return;
            }
            mBLE.setOnDisconnectListener(mOnDisconnectListener);
            mBLE.setOnServiceDiscoverListener(mOnServiceDiscover);
            mBLE.setOnDataAvailableListener(mOnDataAvailable);
        }
    }

    @SuppressLint("NewApi")
    private void scanLeDevice(final boolean enable) {//搜索外围设备
        try {
            if (enable) {
                mLeDevices.clear();
                mRssisList.clear();
                useDevices.clear();
                useDevs.clear();
                LinkDetectedHandler.postDelayed(RFinder, SCAN_PERIOD);
                mScanning = true;
                mBluetoothAdapter.startLeScan(mLeScanCallback);
            } else {
                mScanning = false;
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
        } catch (Exception e) {
            stopAdvertise();
            desItem();
            e.printStackTrace();
        }

    }

    /**
     * RFinder proceeds only while this is true. It clears the flag itself through
     * scanLeDevice(false).
     */
    private static boolean mScanning = true;
    /**
     * Set from scanDev's argument. Value 1 gates every toast and widget broadcast in this class.
     */
    public static int flag;
    public static boolean isSend;
    public String backVal;
    /**
     * Kind of door from the matched key. Comments and messages here treat 1 as community gate, 2
     * as unit door and 3 as elevator.
     */
    private static int type;
    /**
     * Both fields are read by ROpenBLE. isOpenBLE follows adapter state broadcasts and scanDev,
     * and isOpenBLESuccess is set once the adapter reports on.
     */
    private boolean isOpenBLE = false;
    private boolean isOpenBLESuccess = false;
    /**
     * Attempt status: 0 when a connection starts, 1 after a "1.0" OK reply, and 2 after the newer
     * exchange finishes. RConnect reads it after 8 s, and a remaining 0 counts as failure.
     */
    public static volatile int isSuccess;//供并发获取变量

    //同步更新成功结果
    private void setSuccess(int success, String flag) {
        // Synchronizing on this together with the volatile field keeps the value consistent
        // between the Bluetooth callback threads and the handler thread. The string argument plays
        // no part in the update.
        synchronized (this) {
            isSuccess = success;
        }
    }

    //同步获取结果
    private int getSuccess() {
        synchronized (this) {
            return isSuccess;
        }
    }

    public void addDev(BluetoothDevice dev) {
        // contains relies on BluetoothDevice equality, which compares hardware addresses, so
        // repeated advertisements from one device are stored once.
        if (!useDevs.contains(dev)) {
            useDevs.add(dev);
        }
    }

    /**
     * After services are found it waits 500 ms before reading them. Characteristics are picked
     * only while a key is still matched, because a null unitKey means desItem has already reset
     * the attempt.
     */
    private BluetoothLeClass.OnServiceDiscoverListener mOnServiceDiscover = new BluetoothLeClass.OnServiceDiscoverListener() {
        @Override
        public void onServiceDiscover(BluetoothGatt gatt) {//发现后台断会调用这个
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (unitKey != null) {//收到结果
                displayGattServices(mBLE.getSupportedGattServices());
            }
        }
    };
    /**
     * Collects reply chunks across write callbacks. It is cleared in desItem and before each
     * command sent in cases 10 and 11, so the fixed-frame comparisons see one reply at a time.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * Kept in a field so the runnable posted from the discovery thread can read the trimmed key.
     */
    String OpenKey = "";

    private BluetoothLeClass.OnDataAvailableListener mOnDataAvailable = new BluetoothLeClass.OnDataAvailableListener() {

        @SuppressLint("NewApi")
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic) {
            // For "1.0" the replies are text. The first chunk sets isRun and schedules one check
            // 20 ms later, so chunks that arrive in between are appended to sb first. OK in any
            // letter case means success, which sends message 4 with a text chosen by type.
            // Anything else sends message 8.
            if (version.equals("1.0")) {
                String ret3 = new String(characteristic.getValue());
                final Message msg = new Message();
                sb.append(ret3);
                if (!isRun) {
                    isRun = true;
                    LinkDetectedHandler.postDelayed(new Runnable() {//执行输数据的线程
                        @Override
                        public void run() {
                            backVal = sb.toString();
                            if (!backVal.contains("OK") && !backVal.contains("ok") && !backVal.contains("Ok") && !backVal.contains("oK")) {
                                msg.obj = "设备连接错误，请重新连接";
                                msg.what = 8;
                                LinkDetectedHandler.sendMessage(msg);
                            } else {
                                setSuccess(1, "onCharacteristicWrite");
                                if (type == 3) {
                                    msg.obj = "请按楼层";
                                } else if (type == 2) {
                                    msg.obj = "门已打开";
                                } else if (type == 1) {
                                    msg.obj = "社区门已打开";
                                }
                                msg.what = 4;
                                LinkDetectedHandler.sendMessage(msg);
                            }
                        }
                    }, 20);
                }
            } else {
                // Newer versions accumulate hex text. Hex characters 4 to 7 are parsed by
                // Util.to16Int as the frame's byte count and doubled to compare with the hex
                // length. If that parse gives 14, the frame is complete at 28 hex characters, and
                // message 10 is sent once. The buffer must already hold at least 4 bytes, or
                // substring throws.
                String ret3 = Util.bytesToHexString(characteristic.getValue());
                sb.append(ret3);
                backVal = sb.toString();
                int size = Util.to16Int(backVal.substring(4, 8));
                int statr = size * 2;
                if (backVal.length() == statr && !isRun) {
                    Message message = new Message();
                    message.what = 10;
                    isRun = true;
                    LinkDetectedHandler.sendMessage(message);
                } else if (backVal.equalsIgnoreCase("fe010010271300020a001a0411223344")) {
                    Message message = new Message();
                    message.what = 11;
                    LinkDetectedHandler.sendMessage(message);
                } else if (backVal.equalsIgnoreCase("fe01001b271200030a00120ffecf0001000f0001000300004f4b00")) {
                    Message message = new Message();
                    message.what = 12;
                    LinkDetectedHandler.sendMessage(message);
                }
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {//不用的方法
        }
    };

    private BluetoothLeClass.OnDisconnectListener mOnDisconnectListener = new BluetoothLeClass.OnDisconnectListener() {
        @SuppressLint("NewApi")
        @Override
        public void onDisconnect(BluetoothGatt gatt) {
            // Closes the GATT handle and cancels the pending timeout, finder and ROpenBLE work. It
            // then resets the widget's search state and frees isNowRun, so the next scanDev call
            // can start a run.
            try {
                gatt.close();
                LinkDetectedHandler.removeCallbacks(RConnect);//连接结果得到返回结果
                LinkDetectedHandler.removeCallbacks(RFinder);
                LinkDetectedHandler.removeCallbacks(ROpenBLE);
                changeBlueSearch();
                isNowRun = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Created with no Looper argument, so it runs on the Looper of the thread that called scanDev.
     * The codes 1, 2 and 3 sent when a connection starts, and 5 sent when the adapter is turning
     * on, have no case and are dropped.
     */
    class MyHandler extends Handler {//直接调用主线程的handler
        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Success for "1.0". When a stored token and device name exist, it logs the pass
                // with datatype 0, 1 or 2 by version, then tears down and broadcasts the open.
                // After 3 s it resets the widget's search state. The token check uses the token
                // field, while addtrafficlog sends the login manager's token.
                case 4:
                    if (token != null && !token.equals("") && unitKey.getBluetoothName() != null) {
                        if (version.equals("1.0")) {
                            addtrafficlog(0, unitKey.getBluetoothName());
                        } else if (version.equals("2.0")) {
                            addtrafficlog(1, unitKey.getBluetoothName());
                        } else {
                            addtrafficlog(2, unitKey.getBluetoothName());
                        }
                    }
                    // desItem leaves flag unchanged, so openblue still broadcasts in widget mode
                    // after teardown.
                    desItem();

                    openblue();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeBlueSearch();
                        }
                    }, 3000);

                    break;
                // Sent when the adapter is turning off. It only tears down.
                case 6:
                    desItem();
                    break;
                // Sent when no stored key matched any scanned device, or when nothing was found.
                case 7:
                    desItem();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeBlueSearch();
                        }
                    }, 3000);
                    break;
                // Error path. It only resets the widget's search state.
                case 8://报错
                    changeBlueSearch();
                    break;
                // Sent by RConnect when 8 s pass without a result.
                case 9:
                    desItem();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeBlueSearch();
                        }
                    }, 3000);
                    break;
                case 10:
                    // First command of the newer exchange, sent after a complete frame arrives.
                    // isRun stays set so the same frame cannot trigger this case again.
                    byte[] bs = Util.hex2byte("FE01000E4E2100010A0208001200");//动态密钥上发
                    sb.setLength(0);
                    isRun = true;
                    sendToDev(bs);
                    break;
                case 11://填写设备的配置信息
                    // A configuration frame, then a second fixed frame 150 ms later. sendToDev
                    // also sleeps 300 ms before each packet, and that sleep blocks this handler's
                    // thread.
                    final byte[] bs_1 = Util.hex2byte("FE0100194E2300020A02080010B42418F8AC0120D1BBCABF07");
                    sb.setLength(0);
                    sendToDev(bs_1);
                    LinkDetectedHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            byte[] bs2 = Util.hex2byte("fe010029aabb00000a001219fecf0001001920010000000048656c6c6f2c5765436861742118914eaa");
                            sendToDev(bs2);
                        }
                    }, 150);
                    break;
                case 12://设备配置成功执行动态开门
                    if (token != null && !token.equals("") &&
                            unitKey.getBluetoothName() != null) {
                        if (version.equals("1.0")) {
                            addtrafficlog(0, unitKey.getBluetoothName()
                            );
                        } else if (version.equals("2.0")) {
                            addtrafficlog(1, unitKey.getBluetoothName()
                            );
                        } else {
                            addtrafficlog(2, unitKey.getBluetoothName()
                            );
                        }
                    }
                    // Status 2 makes a pending RConnect ignore the attempt. Removing all callbacks
                    // and messages also cancels that timeout before the open broadcast and
                    // teardown.
                    setSuccess(2, "onCharacteristicWrite");
                    LinkDetectedHandler.removeCallbacksAndMessages(null);
                    openblue();

                    desItem();
                    break;
                // Posted 7 s after advertising starts. Because the door sends nothing back in this
                // mode, the flow ends here and the toast suggests trying again.
                case 13:
                    if (token != null && !token.equals("") && unitKey.getBluetoothName() != null) {
                        if (version.equals("1.0")) {
                            addtrafficlog(0, unitKey.getBluetoothName());
                        } else if (version.equals("2.0")) {
                            addtrafficlog(1, unitKey.getBluetoothName());
                        } else {
                            addtrafficlog(2, unitKey.getBluetoothName());
                        }
                    }
                    stopAdvertise();
                    desItem();
                    openblue();
                    if (flag == 1) {
                        ToastUtils.showShort("设备操作完毕，如若未开启，请稍候重试");
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeBlueSearch();
                        }
                    }, 3000);
                    break;
                // Sent when the platform is below API 21 or cannot advertise.
                case 14:
                    desItem();
                    stopAdvertise();
                    if (flag == 1) {
                        ToastUtils.showShort("您的设备不支持该操作");
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeBlueSearch();
                        }
                    }, 3000);
                    break;
                // Sent when advertising fails or the key cannot be decoded.
                case 16:
                    if (flag == 1) {
                        ToastUtils.showShort("如果设备开启失败，请重新操作");
                    }
                    break;
                case 17:
                    if (flag == 1) {
                        ToastUtils.showShort("暂无蓝牙权限");
                    }
                    break;
            }
        }
    }

    /**
     * Posted 8 s after each connection attempt. Any status other than 0 means a result already
     * arrived and nothing happens. Otherwise it sends message 9 and disconnects.
     */
    private Runnable RConnect = new Runnable() {//去连接失败后
        @Override
        public void run() {
            try {
                if (getSuccess() == 0) {
                    Message msg_1 = new Message();
                    msg_1.what = 9;
                    LinkDetectedHandler.sendMessage(msg_1);
                    mBLE.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Stops the scan, then walks the keys in list order and the collected devices in order, and
     * the first name match wins. The key's version defaults to "1.0". With flag 0 and a version
     * other than "3.0", the match is recorded and nothing connects. For example, with flag 1 and a
     * type 2 key at version "2.0", it connects, sends message 2, sets status 0 and arms RConnect.
     */
    private Runnable RFinder = new Runnable() {//发现设备
        @SuppressLint("NewApi")
        @Override
        public void run() {
            try {
                if (mScanning) {
                    scanLeDevice(false);
                    boolean isHave = false;
                    LinkDetectedHandler.removeCallbacks(this);
                    int conn_dev_size = useDevs.size();
                    if (conn_dev_size > 0) {
                        int con_un_size = list.size();
                        // isHave stops the outer loop once a key has matched, and the break stops
                        // the inner loop.
                        for (int i = 0; i < con_un_size && !isHave; i++) {
                            UnitKey tt = list.get(i);
                            for (int dev_size = 0; dev_size < conn_dev_size; dev_size++) {
                                BluetoothDevice devItem = useDevs.get(dev_size);
                                if (tt.getBluetoothName().equals(devItem.getName())) {
                                    unitKey = tt;
                                    try {
                                        version = tt.getVersion();
                                        if (version == null || version.equals("")) {
                                            version = "1.0";
                                        }
                                    } catch (Exception e) {
                                        version = "1.0";
                                    }
                                    if (flag != 0 || version.equals("3.0")) {
                                        type = tt.getType();
                                        dev = devItem;
                                        if (dev != null) {
                                            if (!version.equals("3.0")) {
                                                // A flag value other than 0 or 1 reaches the else
                                                // branch and tears down.
                                                if (flag == 1) {
                                                    if (mBLE!=null) {
                                                        mBLE.connect(dev.getAddress());
                                                        if (type == 1) {
                                                            Message msg = new Message();
                                                            msg.what = 1;
                                                            LinkDetectedHandler.sendMessage(msg);
                                                            setSuccess(0, "runOnUiThread");
                                                            LinkDetectedHandler.postDelayed(RConnect, 8000);
                                                        } else if (type == 3) {
                                                            Message msg2 = new Message();
                                                            msg2.what = 3;
                                                            LinkDetectedHandler.sendMessage(msg2);
                                                            setSuccess(0, "runOnUiThread");
                                                            LinkDetectedHandler.postDelayed(RConnect, 8000);

                                                        } else {
                                                            Message msg3 = new Message();
                                                            msg3.what = type;
                                                            LinkDetectedHandler.sendMessage(msg3);
                                                            setSuccess(0, "runOnUiThread");
                                                            LinkDetectedHandler.postDelayed(RConnect, 8000);
                                                        }
                                                    }
                                                } else {
                                                    desItem();
                                                }
                                            } else {
                                                if (version.equals("3.0")) {
                                                    if (unitKey != null) {
                                                        String openKey = unitKey.getOpenKey();
                                                        scanLeDevice(false);
                                                        initAdcSetting(type, openKey);
                                                    }
                                                }
                                            }
                                        }
                                        isHave = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // Devices were found, but none carry a stored key's name.
                        if (!isHave) {      //有其他没被列入的蓝牙设备
                            Message msg = new Message();
                            msg.what = 7;
                            LinkDetectedHandler.sendMessage(msg);
                        }
                    } else {//没有其他蓝牙设备
                        Message msg = new Message();
                        msg.what = 7;
                        LinkDetectedHandler.sendMessage(msg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * mLeDevices, mRssisList and useDevices are parallel lists filled by openDev for type 2 keys,
     * so index i in each refers to the same candidate. useDevs holds devices reported by the scan
     * callbacks.
     */
    private List<UnitKey> mLeDevices = new ArrayList<UnitKey>();
    private List<Integer> mRssisList = new ArrayList<Integer>();
    private List<BluetoothDevice> useDevices = new ArrayList<BluetoothDevice>();
    private List<BluetoothDevice> useDevs = new ArrayList<>();

    /**
     * Stays null until stored JSON parses. If the stored value is empty or parsing fails, the
     * previous list is kept.
     */
    private List<UnitKey> list;

    /**
     * Returns the count of full 20-byte chunks and the leftover length. For example, 45 gives {2,
     * 5}.
     */
    public int[] dataSeparate(int length) {//数据拆分
        int[] a = new int[2];
        int divide = length / 20;
        a[0] = divide;
        a[1] = length - divide * 20;//尾数
        return a;
    }

    //按20字节分包写入开门密钥
    @SuppressLint("NewApi")
    public void sendToDev(String content) {
        // Without a notification characteristic, the error goes to MyHandler as message 8.
        if (target_chara == null) {
            Message msg = new Message();
            msg.obj = "没有可用的服务";
            msg.what = 8;
            LinkDetectedHandler.sendMessage(msg);
            return;
        }
        try {
            // The key is URL-decoded and turned into bytes, then sent in 20-byte pieces. Twenty
            // bytes is the payload that fits the default ATT MTU of 23. Each piece waits 300 ms
            // and is written without response.
            byte[] contentb = URLDecoder.decode(content, "UTF-8").getBytes();
            int[] parts = dataSeparate(contentb.length);
            for (int i = 0; i < parts[0]; i++) {
                String part = new String(contentb, i * 20, 20);
                Thread.currentThread();
                Thread.sleep(300);
                target_chara.setValue(part);
                target_chara.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                mBLE.writeCharacteristic(target_chara);
            }
            if (parts[1] != 0) {//尾数
                String part = new String(contentb, parts[0] * 20, parts[1]);
                Thread.currentThread();
                Thread.sleep(300);
                target_chara.setValue(part);
                target_chara.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                mBLE.writeCharacteristic(target_chara);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public void sendToDev(byte[] contentb) {
        // Without the write characteristic it sends message 0, which MyHandler has no case for.
        if (characteristicWrite == null) {
            Message msg = new Message();
            msg.obj = "没有可用的服务";
            msg.what = 0;
            LinkDetectedHandler.sendMessage(msg);
            return;
        }
        int contentLength = contentb.length;
        LogUtils.i("字节数组长度", contentb.length);
        // Splits into 20-byte packets, each written after a 300 ms pause. Up to 20 bytes goes in
        // one write, an exact multiple of 20 in n writes, and otherwise n+1 writes with a short
        // last one. For example, 27 bytes go out as 20 and then 7.
        if (contentLength <= 20) {
            LogUtils.i("少于20内容", Util.bytesToHexString(contentb));
            try {
                Thread.currentThread();
                Thread.sleep(300);
                characteristicWrite.setValue(contentb);
                mBLE.writeCharacteristic(characteristicWrite);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//大于20
            if (contentLength % 20 == 0) {//整数，
                int partMul = contentLength / 20;
                for (int i = 0; i < partMul; i++) {
                    byte[] partMul_1 = subBytes(contentb, i * 20, 20);
                    try {
                        Thread.currentThread();
                        Thread.sleep(300);
                        characteristicWrite.setValue(partMul_1);
                        mBLE.writeCharacteristic(characteristicWrite);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {//有小数
                int partMul = (contentLength / 20) + 1;
                for (int i = 0; i < partMul; i++) {
                    if (i < partMul - 1) {//不是最后一个
                        byte[] partFinal_2 = subBytes(contentb, i * 20, 20);
                        LogUtils.i("partMul内容", i, Util.bytesToHexString(partFinal_2));
                        try {
                            Thread.currentThread();
                            Thread.sleep(300);
                            characteristicWrite.setValue(partFinal_2);
                            mBLE.writeCharacteristic(characteristicWrite);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (i == partMul - 1) {
                        byte[] partFinal_1 = subBytes(contentb, i * 20, contentLength - i * 20);
                        LogUtils.i("partMul_final内容", Util.bytesToHexString(partFinal_1));
                        try {
                            Thread.currentThread();
                            Thread.sleep(300);
                            characteristicWrite.setValue(partFinal_1);
                            mBLE.writeCharacteristic(characteristicWrite);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    /**
     * Current target device and key. RFinder, openDev and openDoor set them, and desItem clears
     * them. A non-null unitKey is what lets service discovery go on.
     */
    public static BluetoothDevice dev;
    private static UnitKey unitKey;

    @SuppressLint("NewApi")
    public void openDev(BluetoothDevice device, int rssi) {//自动开门
        // Handles one scanned device against the first key with the same name. Types 1 and 3 take
        // the device as target and stop scanning. Type 2 only records the candidate, its signal
        // strength and the device in the parallel lists, once per key, so openDoor can choose
        // later. For type 2, dev keeps whatever value it already had.
        if (mBluetoothAdapter.isEnabled()) {
            if (list != null && list.size() > 0) {
                int con_un_size = list.size();
                for (int i = 0; i < con_un_size; i++) {
                    UnitKey tt = list.get(i);
                    if (tt.getBluetoothName().equals(device.getName())) {
                        LogUtils.i("收到的结果", tt.getBluetoothName());
                        unitKey = tt;
                        try {
                            version = tt.getVersion();
                            if (version == null || version.equals("")) {
                                version = "1.0";
                            }
                        } catch (Exception e) {
                            version = "1.0";
                        }
                        type = tt.getType();
                        if (type == 1) {//社区门
                            dev = device;
                            scanLeDevice(false);
                        } else if (type == 3) {//电梯
                            dev = device;
                            scanLeDevice(false);
                        } else if (type == 2) {//单元门
                            if (!mLeDevices.contains(unitKey)) {
                                mLeDevices.add(unitKey);
                                mRssisList.add(rssi);
                                useDevices.add(device);
                            }
                        }
                        // The connection or advertising step runs only when a target device and a
                        // key are both set. Version "3.0" advertises the key instead of
                        // connecting.
                        if (dev != null && unitKey != null) {
                            if (!version.equals("3.0")) {
                                if (mBLE != null)
                                {
                                    mBLE.connect(dev.getAddress());
                                    if (type == 1) {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        LinkDetectedHandler.sendMessage(msg);

                                        setSuccess(0, "runOnUiThread");
                                        LinkDetectedHandler.postDelayed(RConnect, 8000);
                                    } else if (type == 3) {
                                        Message msg2 = new Message();
                                        msg2.what = 3;
                                        LinkDetectedHandler.sendMessage(msg2);
                                        setSuccess(0, "runOnUiThread");
                                        LinkDetectedHandler.postDelayed(RConnect, 8000);
                                    } else {
                                        isSend = false;
                                    }
                                } else
                                    isSend = false;
                            } else {
                                if (version.equals("3.0")) {
                                    if (unitKey != null) {
                                        String openKey = unitKey.getOpenKey();
                                        scanLeDevice(false);
                                        initAdcSetting(type, openKey);
                                    }
                                } else {
                                    isSend = false;
                                }
                            }
                        } else {
                            isSend = false;
                        }
                        break;
                    }
                }
                LogUtils.i("版本", version);

            } else {
                // Bluetooth is on but no keys are stored.
                Message msg = new Message();
                msg.obj = "请联系物业，添加设备信息";
                msg.what = 8;
                LinkDetectedHandler.sendMessage(msg);
            }
        } else {
            ToastUtils.showShort("本机蓝牙未启动");
        }
    }

    @TargetApi(21)
    public void initAdcSetting(final int type_1, final String key) {//手机作为外设广播开门密钥
        // Needs API 21 and support for multiple advertisements, otherwise message 14 follows. The
        // settings use balanced mode, connectable, high power and timeout 0, so advertising
        // continues until stopAdvertise. The URL-decoded key bytes go out as service data under
        // uuid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mBluetoothAdapter.isMultipleAdvertisementSupported()) {
                advertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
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
                AdvertiseData.Builder buil = new AdvertiseData.Builder();
                Parcel parcel = Parcel.obtain();//创建parcel对象
                byte[] b = null;
                try {
                    b = URLDecoder.decode(key, "UTF-8").getBytes();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the key cannot be decoded, it releases the Parcel, drops the advertiser and
                // reports message 16.
                if (b == null) {
                    parcel.recycle();
                    advertiser = null;
                    Message msg = new Message();
                    msg.what = 16;
                    LinkDetectedHandler.sendMessage(msg);
                    return;
                }
                buil.addServiceData(ParcelUuid.fromString(uuid), b);
                AdvertiseData mAdvertiseData = buil.build();
                mAdvertiseData.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                parcel.recycle();
                if (mAdvertiseData == null) {
                    ToastUtils.showShort("mAdvertiseSettings == null");
                    LogUtils.i("mAdvertiseSettings == null");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // One MyAdvertise instance is created and reused. stopAdvertise needs that
                    // same object to stop the advertising it started.
                    if (mAdvertiseCallback == null)
                        mAdvertiseCallback = new MyAdvertise();
                }
                if (mAdvertiseCallback != null) {
                    advertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
                }
            } else {
                Message msg = new Message();
                msg.what = 14;
                LinkDetectedHandler.sendMessage(msg);
            }
        } else {
            Message msg = new Message();
            msg.what = 14;
            LinkDetectedHandler.sendMessage(msg);
        }
    }

    @TargetApi(21)//21才被允许
    public void stopAdvertise() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (advertiser != null) {
                advertiser.stopAdvertising(mAdvertiseCallback);
                advertiser = null;
            }
        }
    }

    public MyAdvertise mAdvertiseCallback;

    @TargetApi(21)
    public class MyScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            if (sTime > 0 && System.currentTimeMillis() - sTime > 500) {
                LinkDetectedHandler.post(RFinder);
            }
            if (result.getDevice().getName() != null && !result.getDevice().getName().equals("null") && !result.getDevice().getName().equals("") && result.getDevice().getName().contains("pingan")) {
                sTime = System.currentTimeMillis();
                addDev(result.getDevice());
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);

            // When a scan fails, it turns the adapter off, and a background thread polls every 500
            // ms until the state is off, then turns it back on and exits. isNowRun is cleared on
            // each poll, so the next scanDev starts fresh. The resulting on broadcast makes
            // bluetoothState restart scanning.
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.disable();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            isNowRun = false;
                            if (mBluetoothAdapter.getState() == BluetoothAdapter
                                    .STATE_OFF) {
                                mBluetoothAdapter.enable();
                                break;
                            }
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * count is read by scanDev. sTime is the time of the last matching scan result, or 0 when
     * there has been none. lastTime rate-limits advertising failure messages.
     */
    int count = 0;
    private long sTime = 0;
    public long lastTime = 0;

    @TargetApi(21)
    public class MyAdvertise extends AdvertiseCallback {

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            LinkDetectedHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 13;
                    LinkDetectedHandler.sendMessage(message);
                }
            }, 7000);
        }

        @Override
        public void onStartFailure(int errorCode) {//广播失败提示
            super.onStartFailure(errorCode);
            // Reports at most one failure per 5 s. For example, a failure at t=10000 with lastTime
            // 6000 gives 4000 < 5000, so nothing is sent. Since lastTime starts at 0, the first
            // failure is always reported.
            if (System.currentTimeMillis() - lastTime >= 5000) {
                lastTime = System.currentTimeMillis();
                Message message = new Message();
                message.what = 16;
                LinkDetectedHandler.sendMessage(message);
            }
        }
    }

    /**
     * 发送蓝牙开门广播
     */
    public void openblue() {
        // Broadcasts only in widget mode (flag 1), and the explicit package limits delivery to
        // this app's receivers.
        if (flag == 1) {
            Intent intent = new Intent("com.us150804.youlife.action.BLUEOPEN.WidgetProvider");
            intent.setPackage(AppUtils.getAppPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Returns the index of the first strongest value, because the strict comparison keeps the
     * earlier one on ties. For example, [-70, -55, -55] gives 1. The list must not be empty, since
     * get(0) runs first.
     */
    public int getMaxRssiDev(List<Integer> res1) {//最强蓝牙信号
        int result = 0;
        int tempVal = res1.get(0);
        for (int i = 1; i < res1.size(); i++) {
            if (res1.get(i) > tempVal) {
                tempVal = res1.get(i);
                result = i;
            }
        }
        return result;
    }

    /**
     * Picks the unit-door candidate: index 0 for a single one, otherwise the strongest RSSI index.
     * res must be parallel to mRssisList and useDevices. For versions other than "3.0", status 0
     * and RConnect are set even when mBLE or dev is missing, so the 8 s timeout still ends the
     * attempt.
     */
    public void openDoor(List<UnitKey> res) {
        LogUtils.i("开单元门, 搜索超时");
        if (!mBluetoothAdapter.isEnabled()) {
            ToastUtils.showShort("本机蓝牙未启动");
            return;
        }
        if (res != null && res.size() > 0) {
            if (res.size() == 1) {
                unitKey = res.get(0);
                dev = useDevices.get(0);
            } else {
                int index = getMaxRssiDev(mRssisList);
                unitKey = res.get(index);
                dev = useDevices.get(index);
            }
            try {
                version = unitKey.getVersion();
                if (version == null || version.equals("")) {
                    version = "1.0";
                }
            } catch (Exception e) {
                version = "1.0";
            }
            if (!version.equals("3.0")) {
                if (mBLE != null && dev != null) {
                    mBLE.connect(dev.getAddress());
                    type = 2;
                    Message msg = new Message();
                    msg.what = type;
                    LinkDetectedHandler.sendMessage(msg);
                }
                setSuccess(0, "runOnUiThread");
                LinkDetectedHandler.postDelayed(RConnect, 8000);
            } else {
                if (version.equals("3.0")) {
                    String openKey = unitKey.getOpenKey();
                    scanLeDevice(false);
                    // Advertising uses the type from the last match, or 0 after desItem.
                    initAdcSetting(type, openKey);
                }
            }
        } else {
            Message msg = new Message();
            msg.obj = "请联系物业，添加单元门信息";
            msg.what = 8;
            LinkDetectedHandler.sendMessage(msg);
        }
    }

    //截取字节数组
    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    @SuppressLint("NewApi")
    @TargetApi(18)
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        // With no service list, it reports the error and stops. Otherwise a background thread
        // walks every characteristic of every service.
        if (gattServices == null) {
            Message msg = new Message();
            msg.obj = "没有可用的服务";
            msg.what = 8;
            LinkDetectedHandler.sendMessage(msg);
            return;
        }
        final List<BluetoothGattService> finalGattServices = gattServices;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (BluetoothGattService gattService : finalGattServices) {
                    List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                    for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                        // For "1.0", the characteristic whose UUID text equals the key's
                        // bluetoothUUID gets notifications and becomes target_chara, and the open
                        // key is sent 10 ms later on the handler. UUID.toString gives lowercase
                        // hex, so the stored UUID must be lowercase to match. A missing UUID sends
                        // message 8 and ends the thread.
                        if (version.equals("1.0")) {
                            String uuid = "";
                            try {
                                uuid = unitKey.getBluetoothUUID();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (uuid == null || uuid.equals("")) {
                                Message msg_1 = new Message();
                                msg_1.obj = "UUID识别码为空,请联系物业";
                                msg_1.what = 8;
                                LinkDetectedHandler.sendMessage(msg_1);
                                return;
                            }
                            if (gattCharacteristic.getUuid().toString().equals(uuid)) {
                                try {
                                    mBLE.setCharacteristicNotification(gattCharacteristic, true);
                                    target_chara = gattCharacteristic;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    OpenKey = unitKey.getOpenKey().trim();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                LinkDetectedHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendToDev(OpenKey);
                                    }
                                }, 10);
                            }
                        } else {
                            // Newer versions pick two fixed characteristics by UUID text. The fec7
                            // one becomes the write channel. The fec8 one gets notifications and
                            // is read 100 ms later.
                            String uuidString = gattCharacteristic.getUuid().toString();
                            if (uuidString.equals("0000fec7-0000-1000-8000-00805f9b34fb")) {
                                characteristicWrite = gattCharacteristic;
                            } else if (uuidString.equals("0000fec8-0000-1000-8000-00805f9b34fb")) {
                                target_chara = gattCharacteristic;
                                try {
                                    mBLE.setCharacteristicNotification(target_chara, true);
                                    LinkDetectedHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBLE.readCharacteristic(target_chara);
                                        }
                                    }, 100);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }).start();

    }

    /**
     * 以下为调后台的接口
     */

    public String token;

    /**
     * Records a door pass for the named device. datatype is 0, 1 or 2 by version as callers
     * choose. The request runs asynchronously, and callers continue their teardown without
     * waiting. The reply is parsed for errcode, and parse failures are only logged.
     */
    public void addtrafficlog(int datatype, String bluetooth) {
        RequestParams p = new RequestParams();

        p.put("token", LoginInfoManager.INSTANCE.getToken());
        p.put("type", datatype);
        p.put("bluename", bluetooth);
        HttpUtil.post("https://api.traffic.example/usertrafficlog/addtrafficlog", p, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject j = new JSONObject(response);
                    int code = j.getInt("errcode");
                    if (code == 0) {//添加记录成功
                    } else {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errCode, String msg, Throwable e) {
                super.onError(errCode, msg, e);
            }
        });
    }


    /**
     * If Bluetooth is off it shows a toast, and if the adapter has reported on it removes itself
     * from the handler.
     */
    Runnable ROpenBLE = new Runnable() {
        @Override
        public void run() {
            try {
                if (!isOpenBLE) {
                    ToastUtils.showShort( "请打开蓝牙进行操作");
                    LinkDetectedHandler.removeCallbacks(this);
                } else if (isOpenBLESuccess) {
                    LinkDetectedHandler.removeCallbacks(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 改变蓝牙搜索的状态
     */
    public void changeBlueSearch(){
        // Tells the widget to reset its search display. It broadcasts in widget mode only, and
        // only to this app's package.
        if (flag == 1) {
            Intent intent = new Intent("com.us150804.youlife.action.BLUESEARCH.WidgetProvider");
            intent.setPackage(AppUtils.getAppPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Set once a run starts. It is cleared by desItem, onDisconnect, the falg 0 path in scanDev,
     * and scan-failure recovery.
     */
    public boolean isNowRun = false;

    /**
     * Resets per-attempt state, disconnects and drops mBLE so initmBLE builds a new one, and
     * cancels all pending handler work, including RConnect and RFinder. The handler itself,
     * version, list, flag, the characteristics and the advertiser are left untouched. Even if an
     * exception occurs, mBLE is still dropped.
     */
    public void desItem() {
        LogUtils.i("最后销毁");
        isNowRun = false;
        try {
            sb.setLength(0);
            isRun = false;
            isSend = false;
            backVal = null;
            unitKey = null;
            type = 0;
            dev = null;
            if (mBLE != null) {
                mBLE.disconnect();
                mBLE = null;
            }
            if (LinkDetectedHandler != null) {
                LinkDetectedHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            mBLE = null;
            e.printStackTrace();
        }
    }

    BroadcastReceiver bluetoothState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which matches no case. When the adapter turns on, scanning
            // restarts through scanLeDevice, which posts to LinkDetectedHandler and uses the
            // cached adapter, so a prior scanDev must have set both. When it turns off, scanning
            // stops and message 6 tears down.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                case BluetoothAdapter.STATE_OFF:
                    isOpenBLE = false;
                    if (flag == 1) {
                        Intent intent_broadcast = new Intent("com.us150804.youlife.action.BLUESTATE.WidgetProvider");
                        intent_broadcast.putExtra("isOpenBLE", false);
                        intent_broadcast.setPackage(AppUtils.getAppPackageName());
                        mContext.sendBroadcast(intent_broadcast);
                    }
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    isOpenBLE = true;
                    Message msg = new Message();
                    msg.what = 5;
                    LinkDetectedHandler.sendMessage(msg);
                    break;
                case BluetoothAdapter.STATE_ON://蓝牙开启
                    isOpenBLE = true;
                    isOpenBLESuccess = true;
                    scanLeDevice(true);
                    if (flag == 1) {
                        Intent intent_broadcast_0 = new Intent("com.us150804.youlife.action.BLUESTATE.WidgetProvider");
                        intent_broadcast_0.putExtra("isOpenBLE", true);
                        intent_broadcast_0.setPackage(AppUtils.getAppPackageName());
                        mContext.sendBroadcast(intent_broadcast_0);
                    }
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    try {
                        scanLeDevice(false);
                        Message msg6 = new Message();
                        msg6.what = 6;
                        LinkDetectedHandler.sendMessage(msg6);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Reads the UnitKey JSON saved under "UnitKeys". An empty or missing value leaves list
     * unchanged.
     */
    public void getData() {
        try {
            String json = USSPUtil.getString("UnitKeys");
            if (json != null && !json.equals("")) {
                list = GsonTools.toObjectList(json, UnitKey.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

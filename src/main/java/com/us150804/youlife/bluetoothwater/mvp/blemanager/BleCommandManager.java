/*
 * Single shared controller for a water dispenser reached over BLE through FastBle: it scans by
 * device name, connects, enables notifications on one service and characteristic, and writes
 * hex-text commands. On connect success it waits 100 ms and enables notifications. After that
 * succeeds it waits another 100 ms and sends the connect command, so the order is connect, then
 * notify, then connect command. Requests are framed as head, two-byte body length, type, status,
 * body and end. A pay request starts a timeout that counts failed attempts for the same order and
 * offers a resend dialog on the top activity.
 */
package com.us150804.youlife.bluetoothwater.mvp.blemanager;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The single enum constant gives one process-wide instance, so the device, timers, counters and
 * listeners below are shared by every caller.
 */
public enum BleCommandManager {
    INSTANCE;
    /**
     * Service and characteristic used for notify and for every write.
     */
    public final String serverUUID = "0000ffe0-0000-1000-8000-00805f9b34fb";/*water*/
    public final String characteristicUUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * Full 16-character replies in the layout getResponseCommand builds; for example
     * getResponseCommand(connectType, normalCmd, "") yields DFDF00006000FDFD, equal to
     * connectSuccess.
     */
    public static final String connectSuccess = "DFDF00006000FDFD";// 连接成功
    public static final String connectSuccessNoWater = "DFDF00006003FDFD";// 连接成功&&没有水
    public static final String insertCoinsSuccess = "DFDF00007100FDFD";//投币成功
    public static final String orderRepeatFail = "DFDF00007009FDFD";//订单重复超时失败
    public static final String canConsume = "DFDF00006100FDFD";//可消费
    public static final String consumeSuccess = "DFDF00007000FDFD";//消费成功
    public static final String consumeFail = "DFDF00007003FDFD";//消费失败
    public static final String disConnect = "DFDF00008100FDFD";//断开连接
    /**
     * Requests go out between EFEF and FEFE; replies come back between DFDF and FDFD.
     */
    public final String requestHead = "EFEF";
    public final String requestEnd = "FEFE";
    public final String responseHead = "DFDF";
    public final String responseEnd = "FDFD";
    /**
     * One-byte type codes placed after the length field; normalCmd is the status byte sent with
     * every request built here.
     */
    public final String connectType = "60";
    public final String consumeType = "70";
    public final String consumeInsertCoinsType = "71";
    public final String consumeReplyType = "72";
    public final String canConsumeType = "61";
    public final String disConnectType = "81";
    public final String normalCmd = "00";
    /**
     * Handles for the pending timeout emissions, kept so the stop methods can cancel them.
     */
    private Disposable payDisposable;
    private Disposable insertCoinsDisposable;
    /**
     * In milliseconds: 2 s for the pay timer, 6 s for the insert-coin timer.
     */
    private final long payTimeOut = 2 * 1000;
    private final long insertCoinsTimeOut = 6 * 1000;
    /**
     * Amount and order id from the last postPay, reused when the user confirms the timeout dialog.
     */
    private double yuan;
    /**
     * Set on connect success or through setCurBleDevice; every write, notify and disconnect
     * targets it.
     */
    private BleDevice curBleDevice;
    private BleCmdGattCallback bleCmdGattCallback;
    private BleCmdNotifyCallback bleCmdNotifyCallback;
    /**
     * Records each command passed to write, even when the write is refused.
     */
    private String lastCommand;
    /**
     * Shared by the pay and insert-coin timers, so the limit counts timeouts of both kinds
     * together. A new order id starts the count again.
     */
    private int consumeReplyTimes = 0;
    /**
     * With a limit of 3, the first three timeouts each show the retry dialog and the fourth sends
     * the user to the main screen.
     */
    private final int maxReplyTimes = 3;
    private String orderId;
    /**
     * Notify failures since the last connect success, which resets it, so each new connection gets
     * its own retries.
     */
    private int notifyReplyTimes = 0;
    private final int maxNotifyTimes = 3;

    public void scanByBluetoothName(String bluetoothName, BleScanCallback bleScanCallback) {
        // The filter matches the given device name and ends the scan after 3 seconds; it is
        // installed on the shared BleManager before scan is called so that the scan uses it.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, bluetoothName)
                .setScanTimeOut(3 * 1000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(bleScanCallback);
    }

    /**
     * Only one listener of each kind is kept; a new one replaces the old, and null turns
     * forwarding off.
     */
    public void setBleCmdGattCallback(BleCmdGattCallback bleCmdGattCallback) {
        this.bleCmdGattCallback = bleCmdGattCallback;
    }

    public void setBleCmdNotifyCallback(BleCmdNotifyCallback bleCmdNotifyCallback) {
        this.bleCmdNotifyCallback = bleCmdNotifyCallback;
    }

    //连接蓝牙
    public void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (bleCmdGattCallback != null) {
                    bleCmdGattCallback.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (bleCmdGattCallback != null) {
                    bleCmdGattCallback.onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Storing the device and starting notify happen only when a gatt listener is
                // registered; without one the device is never recorded and notify is never set up.
                if (bleCmdGattCallback != null) {
                    Timber.i("蓝牙：连接成功");
                    curBleDevice = bleDevice;
                    notifyReplyTimes = 0;
                    // new Handler() binds to the looper of the thread delivering this callback;
                    // notifyBle runs 100 ms later, after the listener below has already been told
                    // of success.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyBle();
                        }
                    }, 100);
                    bleCmdGattCallback.onConnectSuccess(bleDevice, gatt, status);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (bleCmdGattCallback != null) {
                    bleCmdGattCallback.onDisConnected(isActiveDisConnected, device, gatt, status);
                }
            }
        });
    }

    //断开蓝牙连接
    public void disConnect() {
        // Does nothing when no device has been recorded.
        if (curBleDevice != null) {
            BleManager.getInstance().disconnect(curBleDevice);
        }
    }

    public boolean isConnect() {
        // False when no device is recorded; otherwise FastBle reports the live state, so a
        // recorded but dropped device reads as false.
        return curBleDevice != null && BleManager.getInstance().isConnected(curBleDevice);
    }

    //打开通知 & 回复
    public void notifyBle() {
        // Uses curBleDevice as it stands at call time.
        BleManager.getInstance().notify(
                curBleDevice,
                serverUUID,
                characteristicUUID,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        // The connect command is sent 100 ms after notify succeeds; the listener
                        // is told of success right away, before that write.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                postConnect();
                            }
                        }, 100);
                        if (bleCmdNotifyCallback != null) {
                            bleCmdNotifyCallback.onNotifySuccess();
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        // The count starts at 0 after connect, so failures 1 to 3 each start
                        // another attempt and the 4th stops, for at most four attempts; failures
                        // are not passed to the listener.
                        notifyReplyTimes++;
                        if (notifyReplyTimes <= maxNotifyTimes) {
                            notifyBle();
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Raw bytes go to the listener unchanged; parsing them is left to it.
                        if (bleCmdNotifyCallback != null) {
                            bleCmdNotifyCallback.onCharacteristicChanged(data);
                        }
                    }
                });
    }

    /**
     * Returns true only when the write was handed to FastBle, not when it completed; completion is
     * reported through bleWriteCallback.
     */
    public boolean write(String command, BleWriteCallback bleWriteCallback) {
        Timber.i("蓝牙：发送指令%s", command);
        lastCommand = command;
        boolean res = false;
        if (BleManager.getInstance().isConnected(curBleDevice)) {
            // Lowercase digits from the %x formats (such as a length of 000b) are uppercased
            // before the hex text becomes bytes.
            BleManager.getInstance().write(curBleDevice, serverUUID, characteristicUUID, HexUtil.hexStringToBytes(command.toUpperCase()), bleWriteCallback);
            res = true;
        } else {
            // When disconnected, the user is told to rescan and the top screen is closed if it is
            // a USBaseActivity; returning false stops postPay from starting its timer.
            ToastUtils.showLong("蓝牙已断开，请重新扫描二维码连接设备");
            if(ActivityUtils.getTopActivity() instanceof USBaseActivity){
                ((USBaseActivity)ActivityUtils.getTopActivity()).killMyself();
            }
        }
        return res;
    }

    //发送消费指令
    public void postPay(double yuan, String orderId) {
        // Amount and order are stored first so the timeout dialog can resend the same request.
        this.yuan = yuan;
        // A different order id restarts the timeout count, while a resend of the same id keeps
        // counting; a null orderId throws here.
        if (!orderId.equals(this.orderId)) {
            consumeReplyTimes = 0;
        }
        this.orderId = orderId;
        if (write(consumeCmd(yuan, orderId), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        })) {
            // The timer starts only if the write was accepted, so a refused write never leads to
            // the timeout dialog.
            startTimerForPay();
        }
    }

    //发送连接指令
    public void postConnect() {
        // Writes directly rather than through write(), so there is no connection check, no
        // lastCommand update and no disconnect handling; the frame sent is EFEF00006000FEFE.
        BleManager.getInstance().write(curBleDevice, serverUUID, characteristicUUID, HexUtil.hexStringToBytes(connectCmd().toUpperCase()), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        });
    }

    //消费成功后的，回复
    public void postConsumeSuccess() {
        // The result of write is not checked; when disconnected, write still shows the toast and
        // closes the screen.
        write(consumeSuccessCmd(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        });
    }

    // 连接命令
    public String connectCmd() {
        // An empty body gives length 0000, so the frame is EFEF 0000 60 00 FEFE.
        String body = "";
        String checkCode = getRequestCommand(connectType, normalCmd, body);
        return checkCode;
    }

    // 消费命令：金额 + 订单号后10位
    public String consumeCmd(double yuan, String orderId) {
        // The amount goes out as one byte in half-yuan units: 1.5 gives (int) 3.0 = 3, written
        // "03"; fractions are truncated, so 1.3 gives 2, and values of 256 or more produce three
        // or more hex digits.
        String waterYuanHex = String.format("%02x", (int) (yuan * 2));
        String orderPrefix = "";
        // A longer id sends only its last 10 characters; a shorter one must parse as a long and is
        // zero-padded, so "123" becomes "0000000123", and a non-numeric short id throws
        // NumberFormatException.
        if (orderId.length() > 10) {
            orderPrefix = orderId.substring(orderId.length() - 10, orderId.length());
        } else {
            long temp = Long.parseLong(orderId);
            orderPrefix = String.format(Locale.CHINA, "%010d", temp);
        }
        StringBuilder orderNoSb = new StringBuilder();
        // Each character becomes one byte by subtracting '0' (48), so digits give 00 to 09 and
        // "0000000123" becomes 00000000000000010203.
        for (char c : orderPrefix.toCharArray()) {
            orderNoSb.append(String.format("%02x", c - 48));
        }
        // For 1.5 yuan and order 123 the body is 03 plus those 20 digits, 11 bytes, so the frame
        // is EFEF000b7000, then the body, then FEFE.
        String body = waterYuanHex + orderNoSb.toString();
        String checkCode = getRequestCommand(consumeType, normalCmd, body);
        return checkCode;
    }


    public String consumeSuccessCmd() {
        String body = "";
        // Gives EFEF00007200FEFE, with no body.
        String checkCode = getRequestCommand(consumeReplyType, normalCmd, body);
        return checkCode;
    }

    /**
     * Returns characters 10 and 11 of a reply of at least 16 characters, and "" otherwise; for
     * DFDF00006003FDFD that is 03, which in the frame layout is always the status field, with or
     * without a body.
     */
    public String getCmdByHexString(String info) {
        String result = "";
        if (!TextUtils.isEmpty(info) && info.length() >= 16) {
            result = info.substring(10, 12);
        }
        return result;
    }

    private String getRequestCommand(String type, String status, String body) {
        StringBuilder checkCodeSb = new StringBuilder();
        checkCodeSb.append(requestHead);
        // The length counts bytes (two hex characters each) as four lowercase hex digits: a
        // 22-character body gives 000b, and an odd-length body rounds down.
        String bodyLength = String.format("%04x", body.length() / 2);
        checkCodeSb.append(bodyLength);
        checkCodeSb.append(type);
        checkCodeSb.append(status);
        checkCodeSb.append(body);
        checkCodeSb.append(requestEnd);
        return checkCodeSb.toString();
    }

    /**
     * Same layout with reply markers; getResponseCommand(consumeType, normalCmd, "") gives
     * DFDF00007000FDFD, matching consumeSuccess.
     */
    private String getResponseCommand(String type, String status, String body) {
        StringBuilder checkCodeSb = new StringBuilder();
        checkCodeSb.append(responseHead);
        String bodyLength = String.format("%04x", body.length() / 2);
        checkCodeSb.append(bodyLength);
        checkCodeSb.append(type);
        checkCodeSb.append(status);
        checkCodeSb.append(body);
        checkCodeSb.append(responseEnd);
        return checkCodeSb.toString();
    }

    /**
     * Sets the target device without connecting; notify is not started by this.
     */
    public void setCurBleDevice(BleDevice bleDevice) {
        curBleDevice = bleDevice;
    }


    public void startTimerForPay() {
        // Emits once after payTimeOut, waiting on an io thread, and handles it on the main thread,
        // where the dialog and activity calls must run.
        payDisposable = Observable.just("")
                .delay(payTimeOut, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        stopTimerForPay();
                        // Each expiry counts toward the shared limit, even when no dialog can be
                        // shown.
                        consumeReplyTimes++;
                        // Does nothing more when the top activity is not a USBaseActivity.
                        if (!(ActivityUtils.getTopActivity() instanceof USBaseActivity)) {
                            return;
                        }
                        USBaseActivity activity = (USBaseActivity) ActivityUtils.getTopActivity();
                        // Past maxReplyTimes timeouts for the current order, the user is sent to
                        // the main screen instead of being offered another try.
                        if (consumeReplyTimes > maxReplyTimes) {
                            activity.goMainActivity();
                            return;
                        }
                        new QMUIDialog.MessageDialogBuilder(activity)
                                .setTitle("提示")
                                .setMessage("操作超时，请重新操作")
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
                                        // Confirm resends the stored amount and order id; the id
                                        // is unchanged, so the count continues and a new pay timer
                                        // starts.
                                        postPay(yuan, orderId);
                                    }
                                })
                                .create(R.style.DialogTheme2).show();
                    }
                });
    }


    public void stopTimerForPay() {
        // Disposing before the delay ends cancels the pending timeout, so nothing is counted or
        // shown; with no timer, or one that has already finished, it does nothing.
        if (payDisposable != null && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }
    }

    public void startTimerForInsertCoins() {
        // Same flow as the pay timer, with a 6 s delay and its own handle but the same shared
        // counter.
        insertCoinsDisposable = Observable.just("")
                .delay(insertCoinsTimeOut, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        stopTimerForInsertCoins();
                        consumeReplyTimes++;
                        if (!(ActivityUtils.getTopActivity() instanceof USBaseActivity)) {
                            return;
                        }
                        USBaseActivity activity = (USBaseActivity) ActivityUtils.getTopActivity();
                        if (consumeReplyTimes > maxReplyTimes) {
                            activity.goMainActivity();
                            return;
                        }
                        new QMUIDialog.MessageDialogBuilder(activity)
                                .setTitle("提示")
                                .setMessage("操作超时，请重新操作")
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
                                        // Confirm here also calls postPay, which starts the pay
                                        // timer rather than this one.
                                        postPay(yuan, orderId);
                                    }
                                })
                                .create(R.style.DialogTheme2).show();
                    }
                });
    }


    public void stopTimerForInsertCoins() {
        // Cancels only the insert-coin timeout; the pay timer is stopped separately.
        if (insertCoinsDisposable != null && !insertCoinsDisposable.isDisposed()) {
            insertCoinsDisposable.dispose();
        }
    }


}

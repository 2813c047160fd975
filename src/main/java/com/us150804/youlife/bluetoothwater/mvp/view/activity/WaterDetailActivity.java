/*
 * Screen for one water device: it shows the device and its amounts and takes payment through the
 * UnifyPay plugin or a water card, then starts dispensing. Bluetooth devices dispense through
 * BleCommandManager frames handled in MyBleNotifyCallback. Other devices use the presenter's
 * insertCoins, then poll getInsertCoinsStatus at most once a second for up to 30 seconds. orderId,
 * merOrderId, isPay and payType are shared across the presenter callbacks. Each flow ends in
 * updateOrderStatus with merOrderId. After failures, and on resume, getNoTakeWaterOrder is called
 * so that an unfinished order can be offered again.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.reciever.NetStateChangeObserver;
import com.us150804.youlife.bluetoothwater.di.component.DaggerWaterDetailComponent;
import com.us150804.youlife.bluetoothwater.di.module.WaterDetailModule;
import com.us150804.youlife.bluetoothwater.mvp.blemanager.BleCmdNotifyCallback;
import com.us150804.youlife.bluetoothwater.mvp.blemanager.BleCommandManager;
import com.us150804.youlife.bluetoothwater.mvp.contract.WaterDetailContract;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceInfo;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceTypeEnum;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.WaterCardStatus;
import com.us150804.youlife.bluetoothwater.mvp.presenter.WaterDetailPresenter;
import com.us150804.youlife.bluetoothwater.mvp.view.adapter.WaterMoneyGridAdapter;
import com.us150804.youlife.bluetoothwater.mvp.view.widget.DialogNoTakeWater;
import com.us150804.youlife.bluetoothwater.mvp.view.widget.DialogRespondLoading;
import com.us150804.youlife.bluetoothwater.mvp.view.widget.DialogRespondSuccess;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;
import com.us150804.youlife.widget.FullyGridLayoutManager;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Presenter results arrive through the WaterDetailContract.View methods below.
 * NetStateChangeObserver lets the screen refetch the card when the network comes back.
 */
@Route(path = "/bluetoothwater/waterdetail")
public class WaterDetailActivity extends USBaseActivity<WaterDetailPresenter> implements WaterDetailContract.View, View.OnClickListener, NetStateChangeObserver {

    /**
     * Looked up in initTitle; setDeviceInfo writes the title into it, so initTitle must run before
     * setDeviceInfo.
     */
    private FgmtNavTitle fgmtNavTitle;
    @BindView(R.id.tvDeviceNum)
    TextView tvDeviceNum;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvWater)
    TextView tvWater;
    @BindView(R.id.tvMoney)//选择金额
            TextView tvMoney;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @Autowired
    DeviceInfo deviceInfo;
    @Autowired
    String qrCodeNum;
    /**
     * Server order id passed to insertCoins, the status polls and BLE postPay. It is set after a
     * successful payment or when a pending order is taken up.
     */
    private String orderId;
    /**
     * Merchant order id used to query the order after plugin payment and to mark the order done
     * through updateOrderStatus.
     */
    private String merOrderId;
    /**
     * Number of status polls since insertCoinsSuccess. While it is 1, checkNeedRequest skips the
     * 30-second limit.
     */
    private int requestTimes;
    @BindView(R.id.cbZhifubao)
    CheckBox cbZhifubao;
    @BindView(R.id.cbWaterCard)
    CheckBox cbWaterCard;
    @Inject
    WaterMoneyGridAdapter waterMoneyGridAdapter;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.rvMoney)
    RecyclerView rvMoney;
    @BindView(R.id.llNoCard)
    LinearLayout llNoCard;
    @BindView(R.id.llHasCard)
    LinearLayout llHasCard;
    @BindView(R.id.tvReCharge)
    TextView tvReCharge;
    @BindView(R.id.tvApplyCard)
    TextView tvApplyCard;
    @BindView(R.id.llWaterCardPay)
    LinearLayout llWaterCardPay;
    /**
     * Only assigned when the card result has a store card number; a later result without one
     * leaves the earlier value in place.
     */
    private WaterCard waterCard;
    /**
     * Set only when the plugin request is sent. Together with isPay it makes onResume query the
     * order.
     */
    private PayInfo payInfo;
    /**
     * True from sending the plugin request until the order status result, or until a plugin result
     * other than "0000". While it is true, onResume queries the order instead of refreshing the
     * card.
     */
    private boolean isPay = false;
    private DialogRespondLoading dialogRespondLoading;
    private DialogRespondSuccess dialogRespondSuccess;
    private DialogNoTakeWater dialogNoTakeWater;
    /**
     * The first card result that has a card switches to card payment; later results keep whatever
     * payType the user chose.
     */
    private boolean isFirstGetWaterCard = true;
    /**
     * onClick treats any value other than 1 or 2 as no method chosen and shows a toast.
     */
    private int payType = 1;//1支付宝 2水卡支付
    /**
     * checkNeedRequest stops polling and hides the loading dialog when this is false;
     * insertCoinsSuccess sets it to true.
     */
    private boolean isNeedRequest = true;
    /**
     * Milliseconds after firstRequestTime beyond which a later pending poll gives up and shows a
     * failure toast.
     */
    private final int maxRequestTime = 30 * 1000;
    /**
     * firstRequestTime marks the start of the polling window; lastRequestTime (next line) is used
     * to keep polls at least 1000 ms apart.
     */
    private long firstRequestTime;
    private long lastRequestTime;
    @BindView(R.id.ivPayWaterCard)
    ImageView ivPayWaterCard;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWaterDetailComponent
                .builder()
                .appComponent(appComponent)
                .waterDetailModule(new WaterDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        qrCodeNum = intent.getStringExtra("qrCodeNum");
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        return R.layout.bluetoothwater_activity_water_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        initRecycle();
        initOtherView();
        if (TextUtils.isEmpty(qrCodeNum) || deviceInfo == null) {
            killMyself();
        } else {
            setDeviceInfo(deviceInfo);
            if (deviceInfo.getDeviceType() == DeviceTypeEnum.BLUETOOTH_DEVICE.getType()) {
                bluetoothNotify();
            }
        }

    }

    private void initTitle() {
        // Only the left button does anything: it closes the screen the same way Back does.
        fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                killMyself();
            }

            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });
    }

    private void initRecycle() {
        // A three-column grid of amounts. Tapping one selects it and shows volume = amount ×
        // waterPrice, so "2" at price 5 shows 10.0; a price of 0 shows "0" without parsing the
        // amount.
        ArmsUtils.configRecyclerView(rvMoney, new FullyGridLayoutManager(this, 3));
        rvMoney.setAdapter(waterMoneyGridAdapter);
        waterMoneyGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                waterMoneyGridAdapter.setSelect(position);
                tvMoney.setText(deviceInfo.getTakeWaterAmount().get(position));
                if (deviceInfo.getWaterPrice() == 0) {
                    tvWater.setText("0");
                } else {
                    tvWater.setText(String.valueOf(Double.parseDouble(deviceInfo.getTakeWaterAmount().get(position)) * deviceInfo.getWaterPrice()));
                }
            }
        });
    }

    private void initOtherView() {
        // All five clickable views share onClick, which switches on the view id.
        tvPay.setOnClickListener(this);
        cbZhifubao.setOnClickListener(this);
        cbWaterCard.setOnClickListener(this);
        tvReCharge.setOnClickListener(this);
        tvApplyCard.setOnClickListener(this);
    }

    public void bluetoothNotify() {
        // Replaces the callback on the shared BleCommandManager instance; onDestroy clears it
        // again for the same device type.
        BleCommandManager.INSTANCE.setBleCmdNotifyCallback(new MyBleNotifyCallback());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPay:
                // Neither way pays while no amount is offered or no volume is shown.
                boolean hasAmount = waterMoneyGridAdapter.getItem(waterMoneyGridAdapter.getSelect()) != null && !TextUtils.isEmpty(tvWater.getText());
                switch (payType) {
                    // Plugin payment: with amount "5" and volume "10.0", the presenter gets type
                    // 1, the device uuid, 500 and 10.0, and it answers through getPayInfo.
                    case 1:
                        if (mPresenter != null && deviceInfo != null && hasAmount) {
                            mPresenter.getPayinfo(1, deviceInfo.getUuid(), Math.round(Double.parseDouble(waterMoneyGridAdapter.getItem(waterMoneyGridAdapter.getSelect())) * 100), Double.parseDouble(tvWater.getText().toString()));
                        }
                        break;
                    case 2:
                        if (!hasAmount) {
                            break;
                        }
                        // The balance is compared with the amount as shown, not ×100. A balance of
                        // 3 against "5" opens the recharge prompt and returns without sending
                        // anything.
                        if (waterCard != null && waterCard.getResidueMoney() < Double.parseDouble(waterMoneyGridAdapter.getItem(waterMoneyGridAdapter.getSelect()))) {
                            payWithWaterCardFailForNeedRecharge();
                            return;
                        }
                        if (mPresenter != null && deviceInfo != null && waterCard != null) {
                            // Pay stays disabled until payWithWaterCardSuccess or one of the card
                            // failure callbacks enables it again.
                            tvPay.setEnabled(false);
                            mPresenter.payWithWaterCard(deviceInfo.getUuid(), Math.round(Double.parseDouble(waterMoneyGridAdapter.getItem(waterMoneyGridAdapter.getSelect())) * 100), Double.parseDouble(tvWater.getText().toString()), waterCard.getStoreCardNbr());
                        }
                        break;
                    default:
                        ToastUtils.showShort("请选择支付方式");
                        break;
                }
                break;
            case R.id.cbZhifubao:
                // Unticking one box ticks the other, so after any tap exactly one is ticked and
                // payType is 1 or 2.
                if (!cbZhifubao.isChecked()) {
                    cbWaterCard.setChecked(true);
                    payType = 2;
                } else {
                    cbWaterCard.setChecked(false);
                    payType = 1;
                }
                break;
            case R.id.cbWaterCard:
                if (!cbWaterCard.isChecked()) {
                    cbZhifubao.setChecked(true);
                    payType = 1;
                } else {
                    cbZhifubao.setChecked(false);
                    payType = 2;
                }
                break;
            case R.id.tvReCharge:
                rechargeWaterCard();
                break;
            case R.id.tvApplyCard:
                applyWaterCard();
                break;
        }

    }

    @Override
    public void showRespondLoading() {
        dialogRespondLoading = new DialogRespondLoading(this);
        dialogRespondLoading.show();
    }

    @Override
    public void hiddenRespondLoading() {
        if (dialogRespondLoading != null && dialogRespondLoading.isShowing()) {
            dialogRespondLoading.dismiss();
        }
    }

    @Override
    public void showRespondSuccess() {
        dialogRespondSuccess = new DialogRespondSuccess(this);
        dialogRespondSuccess.show();
    }

    @Override
    public void hiddenRespondSuccess() {
        if (dialogRespondSuccess != null && dialogRespondSuccess.isShowing()) {
            dialogRespondSuccess.dismiss();
        }
    }

    /**
     * Any dialog still shown is dismissed before the field is replaced, so only one is ever shown.
     */
    @Override
    public void showNoTakeWater(TakeWaterOrder takeWaterOrder) {
        hiddenNoTakeWater();
        dialogNoTakeWater = new DialogNoTakeWater(this);
        dialogNoTakeWater.setData(takeWaterOrder);
        dialogNoTakeWater.show();
    }

    @Override
    public void hiddenNoTakeWater() {
        if (dialogNoTakeWater != null && dialogNoTakeWater.isShowing()) {
            dialogNoTakeWater.dismiss();
        }
    }

    @Override
    public void showTakeWaterSelect(String msg) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "稍后再取", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        getNoTakeWaterOrder();
                    }
                })
                .addAction(0, "开始取水", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (mPresenter != null) {
                            mPresenter.insertCoins(orderId);
                            showRespondLoading();
                        }
                    }
                }).create(R.style.DialogTheme2).show();
    }

    @Override
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        fgmtNavTitle.setTitle(deviceInfo.getDeviceName());
        if (TextUtils.isEmpty(deviceInfo.getDeviceNum())) {
            tvDeviceNum.setText("编号：");
        } else {
            tvDeviceNum.setText(String.format("编号：%s", deviceInfo.getDeviceNum()));
        }
        // The price is shown as litres per yuan, which is why the volume is amount × price.
        tvPrice.setText(String.format("%s升/元", deviceInfo.getWaterPrice()));
        if (TextUtils.isEmpty(deviceInfo.getDeviceAddress())) {
            tvAddress.setText("");
        } else {
            tvAddress.setText(deviceInfo.getDeviceAddress());
        }
        waterMoneyGridAdapter.setNewData(deviceInfo.getTakeWaterAmount());
        waterMoneyGridAdapter.setSelect(0);
        if (deviceInfo.getTakeWaterAmount() != null && deviceInfo.getTakeWaterAmount().size() > 0) {
            tvMoney.setText(String.valueOf(deviceInfo.getTakeWaterAmount().get(0)));
            if (deviceInfo.getWaterPrice() == 0) {
                tvWater.setText("0");
            } else {
                tvWater.setText(String.valueOf(Double.parseDouble(deviceInfo.getTakeWaterAmount().get(0)) * deviceInfo.getWaterPrice()));
            }
        }
    }

    @Override
    public void getWaterCardSuccess(WaterCardStatus waterCardStatus) {
        llWaterCardPay.setVisibility(View.VISIBLE);
        if (waterCardStatus.getWaterCard() == null || TextUtils.isEmpty(waterCardStatus.getWaterCard().getStoreCardNbr())) {
            cbZhifubao.setChecked(true);
            cbZhifubao.setEnabled(false);
            payType = 1;
            llNoCard.setVisibility(View.VISIBLE);
            llHasCard.setVisibility(View.GONE);
            ivPayWaterCard.setEnabled(false);
        } else {
            cbZhifubao.setEnabled(true);
            // Card payment is preselected only on the first result; on later refreshes the boxes
            // are set to match the existing payType.
            if (isFirstGetWaterCard) {
                payType = 2;
                cbZhifubao.setChecked(false);
                cbWaterCard.setChecked(true);
            } else {
                if (payType == 1) {
                    cbZhifubao.setChecked(true);
                    cbWaterCard.setChecked(false);
                } else {
                    cbZhifubao.setChecked(false);
                    cbWaterCard.setChecked(true);
                }
            }
            waterCard = waterCardStatus.getWaterCard();
            llNoCard.setVisibility(View.GONE);
            llHasCard.setVisibility(View.VISIBLE);
            ivPayWaterCard.setEnabled(true);
            tvBalance.setText(String.format("（¥%s）", waterCardStatus.getWaterCard().getResidueMoney()));
        }
        if (waterCardStatus.getRechargeState() == -1) {
            tvApplyCard.setVisibility(View.GONE);
            tvReCharge.setVisibility(View.GONE);
        } else {
            tvApplyCard.setVisibility(View.VISIBLE);
            if (waterCardStatus.getWaterCard() == null || waterCardStatus.getWaterCard().getCardStatus() != 1) {
                tvReCharge.setVisibility(View.GONE);
            } else {
                tvReCharge.setVisibility(View.VISIBLE);
            }
        }
        isFirstGetWaterCard = false;
    }

    @Override
    public void getWaterCardFail() {
        llWaterCardPay.setVisibility(View.VISIBLE);
        cbZhifubao.setChecked(true);
        cbZhifubao.setEnabled(false);
        payType = 1;
        llNoCard.setVisibility(View.VISIBLE);
        llHasCard.setVisibility(View.GONE);
        ivPayWaterCard.setEnabled(false);
        tvApplyCard.setVisibility(View.GONE);
    }

    @Override
    public void getPayInfo(PayInfo payInfo) {
        requestUnifyPay(payInfo, 2);
    }

    @Override
    public void getPayInfoFailNoTakeWater() {
        if (mPresenter != null) {
            getNoTakeWaterOrder();
            if (payInfo != null) {
                if (isPay) {
                    mPresenter.getOrderStatus(merOrderId);
                }
            }
        }
    }

    /**
     * 查询订单状态-成功
     */
    @Override
    public void getOrderStatusSuccess(OldBaseResponse<TakeWaterOrder> takeWaterOrderBaseResponse) {
        // Clearing isPay first stops onResume from querying again. On code 0 the order id is
        // stored, and bluetooth devices are sent the selected amount as parsed (not ×100) through
        // postPay.
        isPay = false;
        if (takeWaterOrderBaseResponse.getCode() == 0) {
            orderId = String.valueOf(takeWaterOrderBaseResponse.getData().getId());
            if (deviceInfo.getDeviceType() == DeviceTypeEnum.BLUETOOTH_DEVICE.getType()) {
                BleCommandManager.INSTANCE.postPay(Double.parseDouble(waterMoneyGridAdapter.getItem(waterMoneyGridAdapter.getSelect())), orderId);
                showRespondLoading();
            } else {
                showTakeWaterSelect("您已支付成功，请开始取水！");
            }
        } else {
            ToastUtils.showShort(takeWaterOrderBaseResponse.getMsg());
        }
    }

    /**
     * 查询订单状态-失败
     */
    @Override
    public void getOrderStatusFail() {
        // An order that cannot be confirmed closes the screen, and killMyself then opens the main
        // activity.
        isPay = false;
        ToastUtils.showShort("订单查询失败");
        killMyself();
    }

    @Override
    public void payWithWaterCardSuccess(String orderId, String merOrderId) {
        this.orderId = orderId;
        this.merOrderId = merOrderId;
        tvPay.setEnabled(true);
        if (deviceInfo.getDeviceType() == DeviceTypeEnum.BLUETOOTH_DEVICE.getType()) {
            BleCommandManager.INSTANCE.postPay(Double.parseDouble(waterMoneyGridAdapter.getItem(waterMoneyGridAdapter.getSelect())), orderId);
            showRespondLoading();
        } else {
            showTakeWaterSelect("您已支付成功，请开始取水！");
        }
        if (mPresenter != null) {
            mPresenter.getWaterCardInfo(qrCodeNum);
        }
    }

    @Override
    public void payWithWaterCardFailForNeedRecharge() {
        tvPay.setEnabled(true);
        if (waterCard != null && waterCard.getCardStatus() != 1) {
            ToastUtils.showShort("余额不足");
        } else {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("当前余额不足，请进行充值！")
                    .setActionDivider(1, R.color.qmui_divider, 0, 0)
                    .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "充值", 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            rechargeWaterCard();
                        }
                    }).create(R.style.DialogTheme2).show();
        }
    }

    /**
     * 水卡支付-失败
     *
     * @param message 错误信息
     */
    @Override
    public void payWithWaterCardFail(String message) {
        tvPay.setEnabled(true);
        ToastUtils.showShort(message);
        // Refetches pending orders so that an order left open is offered again.
        getNoTakeWaterOrder();
    }

    @Override
    public void updateOrderStatusSuccess(OldBaseResponse baseResponse) {
        BleCommandManager.INSTANCE.disConnect();
        tvPay.setEnabled(true);
        Timber.i("修改订单状态成功");
    }

    @Override
    public void updateOrderStatusFail() {
        tvPay.setEnabled(true);
        Timber.i("修改订单状态失败");

    }

    /**
     * 查询未取水订单-成功
     *
     * @param takeWaterOrderBaseResponse 返回数据
     */
    @Override
    public void getNoTakeWaterOrderSuccess(OldBaseResponse<TakeWaterOrder> takeWaterOrderBaseResponse) {
        // Non-null data means an unpaid-out order exists for this device; a null result dismisses
        // any dialog that is still shown.
        if (takeWaterOrderBaseResponse.getData() != null) {
            showNoTakeWater(takeWaterOrderBaseResponse.getData());
        } else {
            hiddenNoTakeWater();
            Timber.i("没有未取水订单");
        }
    }

    @Override
    public void getNoTakeWaterOrderFail() {
        hiddenNoTakeWater();
        Timber.e("获取未取水订单失败");
    }

    /**
     * 弹窗开始取水
     */
    @Override
    public void noTakeWaterOrderGoTake(TakeWaterOrder takeWaterOrder) {
        // Takes over the pending order's ids so that later polls and updateOrderStatus act on it.
        // Bluetooth devices get that order's own amount rather than the selected grid item.
        merOrderId = takeWaterOrder.getMerOrderId();
        orderId = String.valueOf(takeWaterOrder.getId());
        if (deviceInfo.getDeviceType() == DeviceTypeEnum.BLUETOOTH_DEVICE.getType()) {
            BleCommandManager.INSTANCE.postPay(takeWaterOrder.getAmount(), String.valueOf(takeWaterOrder.getId()));
            showRespondLoading();
        } else {
            if (mPresenter != null) {
                mPresenter.insertCoins(orderId);
                showRespondLoading();
            }
        }
    }

    /**
     * 出水请求-成功
     */
    @Override
    public void insertCoinsSuccess(OldBaseResponse baseResponse) {
        // Starts polling. The time stamps are reset and the first status query is sent at once
        // with requestTimes 1, so checkNeedRequest's first retry skips the 30-second check.
        if (mPresenter != null) {
            isNeedRequest = true;
            firstRequestTime = System.currentTimeMillis();
            lastRequestTime = firstRequestTime;
            requestTimes = 1;
            mPresenter.getInsertCoinsStatus(orderId);
        }
    }

    @Override
    public void insertCoinsFail(String message) {
        // Also reached from coinState 6. The start prompt is shown again so the user can retry the
        // same orderId.
        hiddenRespondLoading();
        ToastUtils.showShort(message);
        showTakeWaterSelect("取水出现问题请重试");

    }

    /**
     * 查询出水状态
     */
    @Override
    public void getInsertCoinsStatusSuccess(OldBaseResponse baseResponse) {
        try {
            // The data must be JSON object text with an integer coinState. Anything else throws
            // JSONException and ends in the parse-error toast.
            JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
            int state = jsonObject.getInt("coinState");
            switch (state) {
                case 0://完成
                    if (mPresenter != null) {
                        // The order is marked done before the success dialog replaces the loading
                        // one.
                        mPresenter.updateOrderStatus(merOrderId);
                    }
                    hiddenRespondLoading();
                    showRespondSuccess();
                    break;
                case 1://取水中
                    hiddenRespondLoading();
                    ToastUtils.showShort("出水中，请稍后");
                    getNoTakeWaterOrder();
                    break;
                case 2://超出投币额度
                    hiddenRespondLoading();
                    ToastUtils.showShort("超出投币额度，请重新投币");
                    getNoTakeWaterOrder();
                    break;
                case 4://结果待定，等待重试
                    // Pending state: no dialog changes, the next poll is scheduled or the time
                    // limit is reached.
                    checkNeedRequest();
                    break;
                case 6://通讯错误，失败
                    hiddenRespondLoading();
                    // insertCoinsFail shows this text as a toast and offers the start prompt
                    // again.
                    insertCoinsFail("取水失败");
                    break;
                case 8://下位机正在处理其他任务，稍后重试
                    hiddenRespondLoading();
                    ToastUtils.showShort("设备正在运行，请稍后重试");
                    getNoTakeWaterOrder();
                    break;
                case 9://已经完成的任务
                    hiddenRespondLoading();
                    ToastUtils.showShort("该订单已取水");
                    break;
                default:
                    hiddenRespondLoading();
                    ToastUtils.showShort(baseResponse.getMsg());
                    getNoTakeWaterOrder();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            hiddenRespondLoading();
            ToastUtils.showShort("获取投币状态解析错误");
        }
    }

    @Override
    public void getInsertCoinsStatusFail(String message) {
        // A failed query is treated like a pending state and retried on the same one-second
        // schedule.
        checkNeedRequest();
    }

    private void rechargeWaterCard() {
        // Reads waterCard directly, so it must already be set by getWaterCardSuccess.
        ARouter.getInstance().build("/watercard/watercardrecharge").withString("storeCardNbr", waterCard.getStoreCardNbr()).navigation();
    }

    private void applyWaterCard() {
        // Routes to the card application screen with type 1 and this device's QR code.
        ARouter.getInstance().build("/watercard/watercardrenew").withInt("type", 1).withString("qrCodeNum", qrCodeNum).navigation();
    }

    private void requestUnifyPay(PayInfo payInfo, int payMent) {
        // Only errCode "SUCCESS" goes to the plugin. The appPayRequest object is sent as JSON on
        // channel "02", and isPay is set only after sendPayRequest returns; any other code shows a
        // retry toast.
        UnifyPayPlugin instance = UnifyPayPlugin.getInstance(this);
        switch (payInfo.getData().getErrCode()) {
            case "SUCCESS":
                this.payInfo = payInfo;
                merOrderId = payInfo.getMerOrderId();
                // 向银联支付渠道发起支付请求
                UnifyPayRequest msg = new UnifyPayRequest();
                msg.payChannel = "02";
                msg.payData = new Gson().toJson(payInfo.getData().getAppPayRequest());
                instance.setListener(mUnifyPayListener);
                instance.sendPayRequest(msg);
                isPay = true;
                break;
            default:
                ToastUtils.showShort("支付失败，请重新支付");
                break;
        }
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    @Override
    public void onNetConnected(String netType) {
        if (mPresenter != null) {
            mPresenter.getWaterCardInfo(qrCodeNum);
        }
    }

    @Override
    public void onBackPressed() {
        killMyself();
    }

    @Override
    public void killMyself() {
        super.killMyself();
        goMainActivity();
    }

    /**
     * Handles BLE notify frames as upper-case hex strings. A bluetooth dispense passes through a
     * frame that stops the pay timer and starts the insert-coins timer, then a completion frame
     * that stops that timer, shows success, sends postConsumeSuccess and marks the order done.
     * Busy frames disable Pay and show a dialog. Unknown frames end the flow with a generic toast.
     */
    public class MyBleNotifyCallback extends BleCmdNotifyCallback {
        @Override
        public void onCharacteristicChanged(byte[] value) {
            // Upper-casing makes the comparison match the upper-case literals below, whatever case
            // encodeHexStr returns.
            String content = HexUtil.encodeHexStr(value).toUpperCase();
            Timber.i("接收指令%s", content);
            switch (content) {
                // The connection and ready frames enable Pay; the null check covers views that are
                // not bound.
                case "DFDF00006000FDFD":
                    ToastUtils.showShort("蓝牙连接成功");
                    if (tvPay != null) {
                        tvPay.setEnabled(true);
                    }
                    break;
                case "DFDF00008100FDFD":
                    Timber.i("硬件断开蓝牙");
                    break;
                case "DFDF00006100FDFD":
                    if (tvPay != null) {
                        tvPay.setEnabled(true);
                    }
                    Timber.i("设备可以正常使用了");
                    break;
                case "DFDF00006003FDFD":
                    if (tvPay != null) {
                        tvPay.setEnabled(false);
                    }
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(WaterDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("设备正在运行，请稍后重试")
                            .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create(R.style.DialogTheme2).show();
                    break;
                case "DFDF00007000FDFD":
                    BleCommandManager.INSTANCE.stopTimerForPay();
                    BleCommandManager.INSTANCE.startTimerForInsertCoins();
                    Timber.i("硬件接收消费成功");
                    break;
                case "DFDF00007003FDFD":
                    BleCommandManager.INSTANCE.stopTimerForPay();
                    tvPay.setEnabled(false);
                    QMUIDialog.MessageDialogBuilder builder1 = new QMUIDialog.MessageDialogBuilder(WaterDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("设备正在运行，请稍后重试")
                            .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.create(R.style.DialogTheme2).show();
                    break;
                case "DFDF00007009FDFD":
                    // This frame stops both timers and still marks the order done, so it is not
                    // left open.
                    BleCommandManager.INSTANCE.stopTimerForPay();
                    BleCommandManager.INSTANCE.stopTimerForInsertCoins();
                    hiddenRespondLoading();
                    ToastUtils.showShort("取水失败，请勿重复取水");
                    tvPay.setEnabled(false);
                    if (mPresenter != null) {
                        mPresenter.updateOrderStatus(merOrderId);
                    }
                    break;
                case "DFDF00007100FDFD":
                    BleCommandManager.INSTANCE.stopTimerForInsertCoins();
                    hiddenRespondLoading();
                    showRespondSuccess();
                    BleCommandManager.INSTANCE.postConsumeSuccess();
                    if (mPresenter != null) {
                        mPresenter.updateOrderStatus(merOrderId);
                    }
                    break;
                default:
                    // Any other frame stops both timers and hides loading. The code from
                    // getCmdByHexString only chooses the logged text; the user sees a generic
                    // toast, and pending orders are refetched.
                    BleCommandManager.INSTANCE.stopTimerForPay();
                    BleCommandManager.INSTANCE.stopTimerForInsertCoins();
                    hiddenRespondLoading();
                    String errorCode = BleCommandManager.INSTANCE.getCmdByHexString(content);
                    String errorInfo;
                    switch (errorCode) {
                        case "00":
                            errorInfo = "通信成功";
                            break;
                        case "02":
                            errorInfo = "非法金额";
                            break;
                        case "01":
                            errorInfo = "出水中";
                            break;
                        case "03":
                            errorInfo = "出水未完成";
                            break;
                        case "09":
                            errorInfo = "取水失败，请勿重复取水";
                            break;
                        case "10":
                            errorInfo = "非法指令";
                            break;
                        case "11":
                            errorInfo = "非法连接";
                            break;
                        case "12":
                            errorInfo = "帧头或帧尾错误";
                            break;
                        case "13":
                            errorInfo = "其它错误暂定";
                            break;
                        default:
                            errorInfo = "未知异常";
                            break;
                    }
                    ToastUtils.showShort("操作异常");
                    getNoTakeWaterOrder();
                    Timber.e(errorInfo);

                    break;
            }
        }
    }

    private void getNoTakeWaterOrder() {
        // Does nothing without a presenter; the answer arrives in getNoTakeWaterOrderSuccess or
        // getNoTakeWaterOrderFail.
        if (mPresenter != null) {
            mPresenter.getNoTakeWaterOrder(qrCodeNum);
        }
    }

    private void checkNeedRequest() {
        // Keeps polls at least 1000 ms apart: if the last one was 300 ms ago, the next is posted
        // 700 ms later; if 1200 ms have passed, it is sent at once. Only polls after the first
        // retry check the 30-second window, which then hides loading and shows a failure toast.
        if (!isNeedRequest) {
            hiddenRespondLoading();
            return;
        }
        if (requestTimes == 1) {
            if (System.currentTimeMillis() - lastRequestTime > 1 * 1000) {
                if (mPresenter != null) {
                    requestTimes++;
                    lastRequestTime = System.currentTimeMillis();
                    mPresenter.getInsertCoinsStatus(orderId);
                }
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mPresenter != null) {
                            requestTimes++;
                            lastRequestTime = System.currentTimeMillis();
                            mPresenter.getInsertCoinsStatus(orderId);
                        }
                    }
                }, 1 * 1000 - (System.currentTimeMillis() - lastRequestTime));
            }
        } else {
            if (System.currentTimeMillis() - firstRequestTime > maxRequestTime) {//三十秒后提示
                hiddenRespondLoading();
                ToastUtils.showShort("取水失败");
            } else {
                if (System.currentTimeMillis() - lastRequestTime > 1 * 1000) {
                    if (mPresenter != null) {
                        requestTimes++;
                        lastRequestTime = System.currentTimeMillis();
                        mPresenter.getInsertCoinsStatus(orderId);
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (mPresenter != null) {
                                requestTimes++;
                                lastRequestTime = System.currentTimeMillis();
                                mPresenter.getInsertCoinsStatus(orderId);
                            }
                        }
                    }, 1 * 1000 - (System.currentTimeMillis() - lastRequestTime));
                }
            }

        }

    }

    private UnifyPayListener mUnifyPayListener = (resultCode, resultInfo) -> {
        // "0000" leaves isPay true, so onResume queries the order. Every other code clears isPay
        // and shows a toast, with "1003" asking the user to install the payment app first.
        Timber.i("支付resultCode == %s resultInfo == %s", resultCode, resultInfo);
        switch (resultCode) {
            case "0000":
                break;
            case "1000":
                isPay = false;
                ToastUtils.showShort("支付失败，请重新支付");
                break;
            case "1003":
                isPay = false;
                ToastUtils.showShort("请安装支付宝，再尝试支付");
                break;
            default:
                isPay = false;
                ToastUtils.showShort("支付失败，请重新支付");
                break;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            if (payInfo != null && isPay && !TextUtils.isEmpty(merOrderId)) {
                mPresenter.getOrderStatus(merOrderId);
            }
        }
        if (mPresenter != null) {
            if (!isPay) {
                mPresenter.getWaterCardInfo(qrCodeNum);
                getNoTakeWaterOrder();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (deviceInfo != null && deviceInfo.getDeviceType() == DeviceTypeEnum.BLUETOOTH_DEVICE.getType()) {
            BleCommandManager.INSTANCE.setBleCmdNotifyCallback(null);
        }
        super.onDestroy();
    }
}

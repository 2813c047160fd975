/*
 * Shows one water card's number, balance and company, offers the recharge amounts for the card's
 * account as a two-column grid, and pays for the chosen amount through UnifyPayPlugin. Loading is
 * a chain. initView reads the card number from the intent, initOther asks the presenter for the
 * card, setWaterCard asks for the amounts, and setRechargeMoney fills the grid. A pay tap asks the
 * presenter for pay info, and getPayInfo passes it to requestUnifyPay, which keeps the order id
 * and starts the payment. When the screen resumes, onResume queries that order once, and the
 * status callbacks toast and usually close the screen.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.widget.ShowCustomDialog;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.di.component.DaggerWaterCardRechargeComponent;
import com.us150804.youlife.watercard.di.module.WaterCardRechargeModule;
import com.us150804.youlife.watercard.mvp.contract.WaterCardRechargeContract;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeMoney;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;
import com.us150804.youlife.watercard.mvp.presenter.WaterCardRechargePresenter;
import com.us150804.youlife.watercard.mvp.view.adapter.ViewDeviceListAdapter;
import com.us150804.youlife.watercard.mvp.view.adapter.WaterCardRechargeGridAdapter;
import com.us150804.youlife.widget.FullyGridLayoutManager;

import java.util.List;

import timber.log.Timber;

@Route(path = "/watercard/watercardrecharge")
public class WaterCardRechargeActivity extends USBaseActivity<WaterCardRechargePresenter> implements WaterCardRechargeContract.View, View.OnClickListener {
    @BindView(R.id.tvCardNum)
    TextView tvCardNum;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvViewDevice)
    TextView tvViewDevice;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.rvMoney)
    RecyclerView rvMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvPay)
    TextView tvPay;

    @Autowired
    String storeCardNbr;

    /**
     * Null until setWaterCard runs; both click handlers in onClick check it first and read its
     * fields.
     */
    private WaterCard waterCard;

    /**
     * Holds the amount list and the selected position, which onClick reads when paying.
     */
    WaterCardRechargeGridAdapter waterCardRechargeGridAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWaterCardRechargeComponent
                .builder()
                .appComponent(appComponent)
                .waterCardRechargeModule(new WaterCardRechargeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The value is read straight from the intent extra with the key "storeCardNbr" and
        // overwrites the injected field.
        storeCardNbr = intent.getStringExtra("storeCardNbr");
        // With no card number there is nothing to load, so the screen is closed; the layout id is
        // still returned below.
        if (TextUtils.isEmpty(storeCardNbr)) {
            killMyself();
        }
        return R.layout.watercard_activity_water_card_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        // The adapter must exist before initOther starts the load, because setRechargeMoney fills
        // it later.
        initRecycle();
        initOther();
    }

    private void initTitle() {
        FgmtNavTitle title = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        title.setTitle("充值中心");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                killMyself();
            }

            @Override
            public void onRightBtnEvent(View view) {
            }

            @Override
            public void onRightTxVEvent(View view) {
            }
        });
    }

    private void initRecycle() {
        ArmsUtils.configRecyclerView(rvMoney, new FullyGridLayoutManager(this, 2));
        waterCardRechargeGridAdapter = new WaterCardRechargeGridAdapter();
        rvMoney.setAdapter(waterCardRechargeGridAdapter);

        waterCardRechargeGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The adapter keeps the chosen position, so a later pay tap charges the amount
               // shown here in tvMoney.
               waterCardRechargeGridAdapter.setSelect(position);
               tvMoney.setText(String.valueOf(waterCardRechargeGridAdapter.getItem(position).getPayLimit()));
           }
       });
    }

    private void initOther() {
        tvPay.setOnClickListener(this);
        tvViewDevice.setOnClickListener(this);
        if (mPresenter != null) {
            // Starts the chain that ends in setWaterCard and then setRechargeMoney.
            mPresenter.getWaterCard(storeCardNbr);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPay:
                // A tap is ignored until the card and at least one amount have loaded.
                if (mPresenter != null && waterCard != null && waterCardRechargeGridAdapter.getData().size() > 0) {
                    // The selected position is 0 unless a grid item was tapped, because
                    // setRechargeMoney resets it.
                    RechargeMoney rechargeMoney = waterCardRechargeGridAdapter.getItem(waterCardRechargeGridAdapter.getSelect());
                    // 选中的金额乘以 100 后传给后台
                    mPresenter.getPayInfo(1, waterCard.getStoreCardNbr(),
                            LoginInfoManager.INSTANCE.getUser_phone(),
                            waterCard.getCommunityId(),
                            waterCard.getCommunityName(),
                            waterCard.getAccountId(),
                            rechargeMoney.getUuid(),
                            String.valueOf((double) Math.round(rechargeMoney.getPayLimit() * 100.0)));
                }
                break;
            case R.id.tvViewDevice:
                // Before the card has loaded, a tap does nothing.
                if (waterCard == null) {
                    return;
                }
                // A null device list and an empty one both get the same toast.
                if (waterCard.getApplyDeviceNames() == null || waterCard.getApplyDeviceNames().size() == 0) {
                    ToastUtils.showShort("暂无可用设备");
                    return;
                }
                ViewDeviceListAdapter viewDeviceListAdapter = new ViewDeviceListAdapter();
                viewDeviceListAdapter.setNewData(waterCard.getApplyDeviceNames());
                ShowCustomDialog.INNSTANCE.showListOkDialog(this, viewDeviceListAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void setWaterCard(WaterCard waterCard) {
        this.waterCard = waterCard;
        tvCardNum.setText(String.format("编号：%s",waterCard.getStoreCardNbr()));
        tvBalance.setText(String.valueOf(waterCard.getResidueMoney()));
        tvCompany.setText(waterCard.getAccountName());
        if (mPresenter != null) {
            mPresenter.getRechargeMoney(waterCard.getAccountId());
        }
    }

    @Override
    public void setRechargeMoney(List<RechargeMoney> rechargeMonies) {
        waterCardRechargeGridAdapter.setNewData(rechargeMonies);
        // Selection is reset to the first item on every reload; tvMoney is only updated when the
        // list has at least one entry.
        waterCardRechargeGridAdapter.setSelect(0);
        if (rechargeMonies != null && rechargeMonies.size() > 0) {
            tvMoney.setText(String.valueOf(rechargeMonies.get(0).getPayLimit()));
        }
    }

    @Override
    public void getPayInfo(PayInfo payInfo) {
        requestUnifyPay(payInfo, 2);
    }

    @Override
    public void getOrderStatusSuccess(OldBaseResponse oldBaseResponse) {
        // A code of 0 is treated as a paid recharge. Any other code shows the server message and
        // keeps the screen open.
        if (oldBaseResponse.getCode() == 0) {
            ToastUtils.showShort("充值水卡成功");
            killMyself();
        } else {
            ToastUtils.showShort(oldBaseResponse.getMsg());
        }
    }

    @Override
    public void getOrderStatusFail() {
        ToastUtils.showShort("订单查询失败");
        // A failed status query closes the screen, just as a success does.
        killMyself();
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    /**
     * Both are set only when the pay request was accepted. onResume clears them once it has
     * queried the order, so each order is queried once.
     */
    private String merOrderId;
    private PayInfo payInfo;
    /**
     * Only an error code of "SUCCESS" starts a payment. In that case payInfo and merOrderId are
     * stored before the request is sent, so onResume can query the order. Any other code only
     * shows a toast, and nothing is stored.
     */
    private void requestUnifyPay(PayInfo payInfo, int appId) {
        UnifyPayPlugin payPlugin = UnifyPayPlugin.getInstance(this);
        //  处理payInfo 支付信息，调用SDK支付
        switch (payInfo.getData().getErrCode()) {
            case "SUCCESS":
                this.payInfo = payInfo;
                merOrderId = payInfo.getMerOrderId();

                UnifyPayRequest yinLianRequest = new UnifyPayRequest();
                yinLianRequest.payChannel = "02";
                // The plugin receives the app pay request serialized to JSON with Gson.
                yinLianRequest.payData = new Gson().toJson(payInfo.getData().getAppPayRequest());
                // 注册支付结果监听
                payPlugin.setListener(mUnifyPayListener);
                payPlugin.sendPayRequest(yinLianRequest);
                break;
            default:
                ToastUtils.showShort("支付失败，请重新支付");
                break;
        }
    }
    // 支付结果回调
    private UnifyPayListener mUnifyPayListener = (resultCode, resultInfo) -> {
        Timber.i("支付resultCode == %s resultInfo == %s", resultCode, resultInfo);
        // Every branch here only shows a toast or logs. None of them queries the order or clears
        // the stored id, so onResume still queries the order whatever this code was.
        switch (resultCode) {
            case "1000":
                ToastUtils.showShort("支付失败，请重新支付");
                break;
            case "1003":
                ToastUtils.showShort("请安装支付宝，再尝试支付");
                break;
            case "0000":
                // 成功，订单状态在 onResume 中查询
                break;
            default:
                ToastUtils.showShort("支付失败，请重新支付");
                break;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // This guard passes only after a payment request was sent, because both fields are set
        // together in requestUnifyPay.
        if (mPresenter != null && payInfo != null && !TextUtils.isEmpty(merOrderId)) {
            // The id is copied to a local and the fields are cleared before the presenter call.
            String orderId = merOrderId;
            merOrderId = null;
            payInfo = null;
            mPresenter.getOrderStatus(orderId);
        }
    }
}

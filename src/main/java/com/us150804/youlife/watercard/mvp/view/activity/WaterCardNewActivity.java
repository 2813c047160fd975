/*
 * Runs the water-card application screen. It loads the provider and community either from a QR
 * code number (type 1) or from a community record passed in (type 2), lists recharge amounts,
 * starts a payment for the chosen amount and checks the order when the user comes back. initView
 * picks the mode from the intent, and initData sets up the title, the amount grid and the first
 * presenter request. Results come back through the contract's view methods. Every click passes an
 * access check before onClickBody runs it.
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
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.app.widget.ShowCustomDialog;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.di.component.DaggerWaterCardNewComponent;
import com.us150804.youlife.watercard.di.module.WaterCardNewModule;
import com.us150804.youlife.watercard.mvp.contract.WaterCardNewContract;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeMoney;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardCommunity;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardQrCodeNum;
import com.us150804.youlife.watercard.mvp.presenter.WaterCardNewPresenter;
import com.us150804.youlife.watercard.mvp.view.adapter.ViewDeviceListAdapter;
import com.us150804.youlife.watercard.mvp.view.adapter.WaterCardRechargeGridAdapter;
import com.us150804.youlife.widget.FullyGridLayoutManager;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

@Route(path = "/watercard/watercardrenew")
public class WaterCardNewActivity extends USBaseActivity<WaterCardNewPresenter> implements WaterCardNewContract.View,
        View.OnClickListener {
    /**
     * Static part for the onClick join point. preClinit fills it from the static initializer, so
     * it is set before onClick ever builds a join point from it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvViewDevice)
    TextView tvViewDevice;
    @BindView(R.id.rvMoney)
    RecyclerView rvMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvPay)
    TextView tvPay;
    /**
     * Used in type 2. Its homeVendorId selects the recharge amounts and becomes the vendor id sent
     * with the payment.
     */
    @Autowired
    WaterCardCommunity waterCardCommunity;
    /**
     * Used in type 1. initOther closes the screen if it is empty.
     */
    @Autowired
    String qrCodeNum;
    @Autowired
    int type;//1 按 qrCodeNum 办理， 2 按 waterCardCommunity 办理
    WaterCardRechargeGridAdapter waterCardRechargeGridAdapter;
    /**
     * payInfo and merOrderId are set together when a payment request is sent and cleared together
     * in onResume, so each payment triggers one status query.
     */
    private PayInfo payInfo;
    private String merOrderId;
    /**
     * Holds the result of the QR lookup in type 1. It stays null until setWaterCardQrCodeNum runs,
     * and both click actions return early while it is null.
     */
    private WaterCardQrCodeNum waterCardQrCodeNum;

    /**
     * A successful payment gets no message here; onResume confirms it with the order-status query
     * when the screen becomes visible again.
     */
    private UnifyPayListener mUnifyPayListener = (resultCode, resultInfo) -> {
        Timber.i("支付resultCode == %s resultInfo == %s", resultCode, resultInfo);
        switch (resultCode) {
            case "0000":
                //支付成功
                break;
            case "1000":
                //支付失败
                ToastUtils.showShort("支付失败，请重新支付");
                break;
            case "1003":
                //支付宝没有安装
                ToastUtils.showShort("请安装支付宝，再尝试支付");
                break;
            default:
                ToastUtils.showShort("支付失败，请重新支付");
                break;
        }
    };

    static {
        preClinit();
    }

    /**
     * The signature describes onClick taking one View and returning void. onClickAdvice reads the
     * clicked view back as argument 0 of the join point built from it.
     */
    private static void preClinit() {
        Factory factory = new Factory("WaterCardNewActivity.java", WaterCardNewActivity.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.us150804.youlife.watercard.mvp.view.activity.WaterCardNewActivity", "android.view.View",
                        "v", "", "void"), 177);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity given to the module, then injects it, which sets
        // mPresenter.
        DaggerWaterCardNewComponent.builder()
                .appComponent(appComponent)
                .waterCardNewModule(new WaterCardNewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives 0, and 0 or any value other than 1 and 2 closes the screen. The
        // layout id is returned either way.
        type = intent.getIntExtra("type", 0);
        if (type != 1 && type != 2) {
            killMyself();
        } else {
            if (type == 1) {
                // Only the extra that matches the mode is read; the other field keeps whatever
                // value it had.
                qrCodeNum = intent.getStringExtra("qrCodeNum");
            } else {
                waterCardCommunity = (WaterCardCommunity) intent.getSerializableExtra("waterCardCommunity");
            }
        }
        return R.layout.watercard_activity_water_card_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The amount grid and its adapter are created before initOther starts the request whose
        // reply fills them.
        initTitle();
        initRecycle();
        initOther();
    }

    private void initTitle() {
        // Expects the layout to hold a FgmtNavTitle fragment with id title. Only its left button
        // does anything: it closes the screen.
        FgmtNavTitle titleView = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        titleView.setTitle("水卡办理");
        titleView.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {
            }
        });
    }

    private void initOther() {
        tvCommunity.setVisibility(View.VISIBLE);
        tvPay.setOnClickListener(this);
        tvViewDevice.setOnClickListener(this);
        // Type 1 has to wait for the QR lookup, because the vendor id comes from that result's
        // accountId. Type 2 already has the vendor id and requests the amounts at once.
        if (type == 1) {
            // An empty code in type 1, or a missing community in type 2, closes the screen without
            // sending any request.
            if (TextUtils.isEmpty(qrCodeNum)) {
                killMyself();
            } else {
                if (mPresenter != null) {
                    mPresenter.getWaterCard(qrCodeNum);
                }
            }
        } else {
            if (waterCardCommunity == null) {
                killMyself();
            } else {
                setWaterCardCommunity(waterCardCommunity);
                if (mPresenter != null) {
                    mPresenter.getRechargeMoney(waterCardCommunity.getHomeVendorId());
                }
            }
        }
    }

    private void initRecycle() {
        // Two-column grid. The item click listener keeps the selected index and the amount text in
        // step.
        ArmsUtils.configRecyclerView(rvMoney, new FullyGridLayoutManager(WaterCardNewActivity.this, 2));
        waterCardRechargeGridAdapter = new WaterCardRechargeGridAdapter();
        rvMoney.setAdapter(waterCardRechargeGridAdapter);
        waterCardRechargeGridAdapter.setOnItemClickListener(new WaterCardNewAmountItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Wraps the view in a join point, so onClickAdvice can read the clicked view back from its
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 点击权限校验：视图带有 tag_for_aspect 且校验拦截时不执行点击
    private static final void onClickAdvice(WaterCardNewActivity activity, View view, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A tag of any type is turned into text with String.valueOf. No tag, or empty text, means
        // no check is made and the click runs.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(activity, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(WaterCardNewActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tvPay://办理水卡，开始付款
                // The click does nothing if no presenter was injected.
                if (activity.mPresenter != null) {
                    String vendorId;
                    String communityId;
                    String communityName;
                    // Type 1 takes the community and vendor from the QR lookup and ignores the tap
                    // until that result has arrived. Type 2 takes the community from stored
                    // preferences and the vendor from the record passed in.
                    if (activity.type == 1) {
                        if (activity.waterCardQrCodeNum == null) {
                            return;
                        }
                        communityId = activity.waterCardQrCodeNum.getCommunityId();
                        communityName = activity.waterCardQrCodeNum.getCommunityName();
                        vendorId = String.valueOf(activity.waterCardQrCodeNum.getAccountId());
                    } else {
                        communityId = USSPUtil.getString("watercard_community_id");
                        communityName = USSPUtil.getString("watercard_community_name");
                        // In type 2, initOther has already closed the screen if this record was
                        // null.
                        vendorId = activity.waterCardCommunity.getHomeVendorId();
                    }
                    // The payment is sent only when amounts are loaded, and it uses the currently
                    // selected one. The amount is sent as payLimit × 100 rounded to whole cents, in
                    // text form; for example, a payLimit of 50 gives "5000.0".
                    if (activity.waterCardRechargeGridAdapter.getData().size() > 0) {
                        RechargeMoney rechargeMoney = activity.waterCardRechargeGridAdapter.getItem
                                (activity.waterCardRechargeGridAdapter.getSelect());
                        activity.mPresenter.getPayInfo(1, LoginInfoManager.INSTANCE.getUser_phone(), communityId,
                                communityName, vendorId, rechargeMoney.getUuid(), String.valueOf((double) Math.round(rechargeMoney
                                        .getPayLimit
                                                () * 100.0)));
                    }
                }
                break;
            case R.id.tvViewDevice://查看设备号
                // Type 1 lists device names from the QR lookup, and type 2 lists them from the
                // passed community. A null or empty list shows a toast instead of the dialog.
                if (activity.type == 1) {
                    if (activity.waterCardQrCodeNum == null) {
                        return;
                    }
                    if (activity.waterCardQrCodeNum.getDeviceNames() == null
                            || activity.waterCardQrCodeNum.getDeviceNames().size() == 0) {
                        ToastUtils.showShort("暂无可用设备");
                        return;
                    }
                    ViewDeviceListAdapter viewDeviceListAdapter = new ViewDeviceListAdapter();
                    viewDeviceListAdapter.setNewData(activity.waterCardQrCodeNum.getDeviceNames());
                    ShowCustomDialog.INNSTANCE.showListOkDialog(activity, viewDeviceListAdapter);
                } else {
                    if (activity.waterCardCommunity == null) {
                        return;
                    }
                    if (activity.waterCardCommunity.getNameList() == null
                            || activity.waterCardCommunity.getNameList().size() == 0) {
                        ToastUtils.showShort("暂无可用设备");
                        return;
                    }
                    ViewDeviceListAdapter viewDeviceListAdapter = new ViewDeviceListAdapter();
                    viewDeviceListAdapter.setNewData(activity.waterCardCommunity.getNameList());
                    ShowCustomDialog.INNSTANCE.showListOkDialog(activity, viewDeviceListAdapter);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setWaterCardCommunity(WaterCardCommunity waterCardCommunity) {
        tvCompany.setText(waterCardCommunity.getHomeVendorName());
        // The community name shown comes from the stored preference, not from the record passed
        // in.
        tvCommunity.setText(USSPUtil.getString("watercard_community_name"));
    }

    @Override
    public void setWaterCardQrCodeNum(WaterCardQrCodeNum waterCardQrCodeNum) {
        // The record is stored before amounts are requested, so the pay and device buttons can use
        // it. Amounts are fetched by its accountId, the same value later sent as vendorId.
        this.waterCardQrCodeNum = waterCardQrCodeNum;
        tvCompany.setText(waterCardQrCodeNum.getHomeVendorName());
        tvCommunity.setText(waterCardQrCodeNum.getCommunityName());
        if (mPresenter != null) {
            mPresenter.getRechargeMoney(waterCardQrCodeNum.getAccountId());
        }
    }

    @Override
    public void setRechargeMoney(List<RechargeMoney> list) {
        // The selection is reset to the first item each time. With a null or empty list the amount
        // text keeps its old value, and the pay tap sends nothing.
        waterCardRechargeGridAdapter.setNewData(list);
        waterCardRechargeGridAdapter.setSelect(0);
        if (list != null && list.size() > 0) {
            tvMoney.setText(String.valueOf(list.get(0).getPayLimit()));
        }
    }

    @Override
    public void getPayInfo(PayInfo info) {
        requestUnifyPay(info, 2);
    }

    @Override
    public void getOrderStatusSuccess(OldBaseResponse baseResponse) {
        // Code 0 shows the success toast and closes the screen. Any other code shows the server's
        // message and leaves the screen open for another try.
        if (baseResponse.getCode() == 0) {
            ToastUtils.showShort("办理水卡成功");
            killMyself();
        } else {
            ToastUtils.showShort(baseResponse.getMsg());
        }
    }

    @Override
    public void getOrderStatusFail() {
        ToastUtils.showShort("订单查询失败");
        // A failed status query also closes the screen.
        killMyself();
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    private void requestUnifyPay(PayInfo o, int requestCode) {
        UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(this);
        // Only an errCode of SUCCESS starts the payment. Any other value shows the retry message
        // and records no pending order, so onResume makes no query.
        switch (o.getData().getErrCode()) {
            case "SUCCESS":
                payInfo = o;
                merOrderId = payInfo.getMerOrderId();
                UnifyPayRequest rep = new UnifyPayRequest();
                rep.payChannel = "02";
                // The payment data is the server's appPayRequest object written back out as JSON.
                rep.payData = new Gson().toJson(o.getData().getAppPayRequest());
                // The listener is attached before the request is sent, so this payment's result
                // reaches mUnifyPayListener.
                unifyPayPlugin.setListener(mUnifyPayListener);
                unifyPayPlugin.sendPayRequest(rep);
                break;
            default:
                ToastUtils.showShort("支付失败，请重新支付");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order id is copied and both markers are cleared before the query. A second onResume
        // before the reply arrives therefore does not query the same order again.
        if (null != mPresenter && payInfo != null && !TextUtils.isEmpty(merOrderId)) {
            String orderId = merOrderId;
            merOrderId = null;
            payInfo = null;
            mPresenter.getOrderStatus(orderId);
        }
    }

}

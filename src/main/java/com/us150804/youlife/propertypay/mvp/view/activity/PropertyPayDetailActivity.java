/*
 * Shows one property bill's details and drives its payment. initData reads the billing id from the
 * launching intent, sets up the paid-fee list and asks the presenter for the bill.
 * billingDetailSuccess fills the views and stores the bill's type, which gates the pay button.
 * Tapping pay requests payment info, and getPayInfoSuccess either starts a UnifyPay request or
 * shows a notice. The isPay flag carries a started payment across the switch to the payment app so
 * that onResume can ask for the result, and payResultSuccess broadcasts a return event and closes
 * the screen.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.ItemTextNext;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.propertypay.di.component.DaggerPropertyPayDetailComponent;
import com.us150804.youlife.propertypay.di.module.PropertyPayDetailModule;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayDetailContract;
import com.us150804.youlife.propertypay.mvp.model.entity.ChargeItemListEntity;
import com.us150804.youlife.propertypay.mvp.model.entity.PayInfoEntity;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayDetailEntity;
import com.us150804.youlife.propertypay.mvp.presenter.PropertyPayDetailPresenter;
import com.us150804.youlife.propertypay.mvp.view.activity.adapter.PaidFeeAdapter;
import com.us150804.youlife.propertypay.mvp.view.activity.widget.DialogBillAbnormal;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 物业缴费账单详情
 */
@Route(path = "/propertypay/propertypaydetail")
public class PropertyPayDetailActivity extends USBaseActivity<PropertyPayDetailPresenter> implements PropertyPayDetailContract.View
        , View.OnClickListener {

    @BindView(R.id.rvPaidFee)
    RecyclerView rvPaidFee;
    @BindView(R.id.tvPropertyName)
    TextView tvPropertyName;
    @BindView(R.id.tvPaidFee)
    TextView tvPaidFee;
    @BindView(R.id.tvPaymentCloseDate)
    TextView tvPaymentCloseDate;
    @BindView(R.id.itnBillingId)
    ItemTextNext itnBillingId;
    @BindView(R.id.itnCreateTime)
    ItemTextNext itnCreateTime;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.itnChargeItemName)
    ItemTextNext itnChargeItemName;
    @BindView(R.id.itnBeginEndTime)
    ItemTextNext itnBeginEndTime;
    @BindView(R.id.itnTotalFee)
    ItemTextNext itnTotalFee;
    @BindView(R.id.itnBalanceFee)
    ItemTextNext itnBalanceFee;
    @BindView(R.id.itnDiscountFee)
    ItemTextNext itnDiscountFee;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvYuan)
    TextView tvYuan;
    @BindView(R.id.llEnd)
    LinearLayout llEnd;
    @BindView(R.id.llNOEnd)
    LinearLayout llNOEnd;


    /**
     * The adapter is built over paidList, but later refreshes replace its data through setNewData
     * rather than by adding to paidList.
     */
    private PaidFeeAdapter paidFeeAdapter;
    private List<ChargeItemListEntity> paidList = new ArrayList<>();
    /**
     * Read once from the intent extra and left at 0 when the extra is missing. It is sent with
     * every detail, pay-info and pay-result request.
     */
    private long billingId;
    private Intent intent;
    /**
     * Stays -1 until a detail response arrives, so onClick ignores pay taps before the bill has
     * loaded. After that it holds the bill's type from the response.
     */
    private long billingType = -1;
    /**
     * Set only after a pay request is sent, and cleared by the payment callback's non-success
     * codes or by either pay-result reply. onResume polls for the result while it is set.
     */
    private boolean isPay = false;
    /**
     * When true, killMyself routes to the property-payment list before finishing.
     */
    private boolean entry = false;//默认通过其他入口进入

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPropertyPayDetailComponent
                .builder()
                .appComponent(appComponent)
                .propertyPayDetailModule(new PropertyPayDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.property_pay_detail_activity; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: the billing id must be read and the adapter attached before getData
        // issues the request that uses both.
        initTitle();
        initRecycle();
        getData();
    }

    /**
     * 初始化
     */
    private void initTitle() {
        intent = getIntent();
        billingId = intent.getLongExtra("billingId", 0);
        setTitle("订单详情");
    }

    private void initRecycle() {
        rvPaidFee.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets the list skip re-measuring itself when only its items change.
        rvPaidFee.setHasFixedSize(true);
        rvPaidFee.setItemAnimator(new DefaultItemAnimator());
        paidFeeAdapter = new PaidFeeAdapter(paidList);
        rvPaidFee.setAdapter(paidFeeAdapter);
    }

    /**
     * 请求数据
     */
    private void getData() {
        // The pay listener is attached here, but a tap does nothing until a detail response has
        // set billingType.
        tvPay.setOnClickListener(this);
        mPresenter.queryChargeBillingDetail(billingId);
    }

    @Override
    public void killMyself() {
        // Navigates before finish, so the list screen is opened as this activity closes.
        if (entry) {
            ARouter.getInstance().build("/propertypay/propertypay").navigation();
        }
        finish();
    }

    @Override
    public void billingDetailSuccess(PropertyPayDetailEntity propertyPayDetailEntity) {
        // A null response leaves every view as laid out and billingType at its previous value.
        if (propertyPayDetailEntity != null) {
            tvPropertyName.setText(propertyPayDetailEntity.getDeptmentName());
            tvPaidFee.setText(String.valueOf(propertyPayDetailEntity.getPaidFee()));
            tvPaymentCloseDate.setText("截止日期:" + propertyPayDetailEntity.getPaymentCloseDate());
            itnBillingId.setTextRight(String.valueOf(propertyPayDetailEntity.getBillingId()));
            String createTime = propertyPayDetailEntity.getCreateTime();
            if (createTime != null) {
                // Swaps hyphens for dots and keeps the first 16 characters. For example, a value
                // shaped 'yyyy-MM-dd HH:mm:ss' becomes 'yyyy.MM.dd HH:mm'. A non-null value
                // shorter than 16 characters throws here.
                createTime = createTime.replaceAll("-", ".").substring(0, 16);
            }
            itnCreateTime.setTextRight(createTime);
            tvCommunity.setText(propertyPayDetailEntity.getHouseRoom());
            itnChargeItemName.setTextRight(propertyPayDetailEntity.getChargeItemName());
            String beginTime = propertyPayDetailEntity.getBeginTime();
            if (beginTime != null) {
                beginTime = beginTime.replaceAll("-", ".");
            }

            String endTime = propertyPayDetailEntity.getEndTime();
            if (endTime != null) {
                endTime = endTime.replaceAll("-", ".");
            }
            // The hyphens inside each date were already turned into dots, so the single '-' left
            // in the text is the range separator. A null side prints as 'null'.
            itnBeginEndTime.setTextRight(beginTime + "-" + endTime);

            String totalFee = String.valueOf(propertyPayDetailEntity.getTotalFee());

            // Compares the text form, so only a value that renders exactly as '0.0' is shown bare.
            // Every other value gets the yuan suffix; for example, 120.5 shows as '120.5元'.
            if ("0.0".equals(totalFee)) {
                itnTotalFee.setTextRight(totalFee);
            } else {
                itnTotalFee.setTextRight(totalFee +"元");
            }

            // The charge-item total is shown as a deduction: 30.0 becomes '-30.0元', while '0.0'
            // stays without a sign or unit.
            String balanceFee = String.valueOf(propertyPayDetailEntity.getChargeItemTotal());

            if ("0.0".equals(balanceFee)) {
                itnBalanceFee.setTextRight(balanceFee);
            } else {
                itnBalanceFee.setTextRight("-" + balanceFee +"元");
            }

            // A null or empty list leaves whatever rows the adapter already shows.
            if (propertyPayDetailEntity.getListBean() != null && propertyPayDetailEntity.getListBean().size() > 0) {
                paidFeeAdapter.setNewData(propertyPayDetailEntity.getListBean());
            }

            String discountFee = String.valueOf(propertyPayDetailEntity.getDiscountFee());

            // Follows the same rule as the balance line: a nonzero discount gets a '-' prefix and
            // the unit suffix.
            if ("0.0".equals(discountFee)) {
                itnDiscountFee.setTextRight(discountFee);
            } else {
                itnDiscountFee.setTextRight("-" + discountFee +"元");
            }
            // Stored for onClick, which requests payment info only when this is 0.
            billingType = propertyPayDetailEntity.getBillingType();
            // Type 2 shows llEnd and hides llNOEnd, and every other type does the reverse. Types 1
            // and 2 also pop a notice dialog; other types, including 0, show none.
            if (billingType == 1) {
                llEnd.setVisibility(View.GONE);
                llNOEnd.setVisibility(View.VISIBLE);
                //异常账单弹框：该账单有异常已被撤回。如有疑问，请与物业联系。
                DialogBillAbnormal dialogBillAbnormal = new DialogBillAbnormal(PropertyPayDetailActivity.this, "异常账单"
                        , "该账单有异常已被撤回，\n\n如有疑问，请与物业联系。");
                dialogBillAbnormal.show();
            } else if (billingType == 2) { //账单结清
                llEnd.setVisibility(View.VISIBLE);
                llNOEnd.setVisibility(View.GONE);
                DialogBillAbnormal dialogBillAbnormal = new DialogBillAbnormal(PropertyPayDetailActivity.this, "提示"
                        , "账单已结清。");
                dialogBillAbnormal.show();
            } else {
                llEnd.setVisibility(View.GONE);
                llNOEnd.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void billingDetailFail() {
    }

    @Override
    public void getPayInfoSuccess(PayInfoEntity loginEntity, int billingType) {
        // Branches on the type passed in with the pay info, not on the stored field. Only 0 starts
        // a payment; 1 and 2 show the same notices as the detail screen, and any other value does
        // nothing.
        switch (billingType) {
            case 0: //正常账单
                requestAliPay(loginEntity);
                break;
            case 1://1：异常账单
                //异常账单弹框：该账单有异常已被撤回。如有疑问，请与物业联系。
                DialogBillAbnormal dialogBillAbnormal1 = new DialogBillAbnormal(PropertyPayDetailActivity.this, "异常账单"
                        , "该账单有异常已被撤回，\n\n如有疑问，请与物业联系。");
                dialogBillAbnormal1.show();
                break;
            case 2: //账单结清
                DialogBillAbnormal dialogBillAbnormal2 = new DialogBillAbnormal(PropertyPayDetailActivity.this, "提示"
                        , "账单已结清。");
                dialogBillAbnormal2.show();
                break;
            default:
        }
    }

    @Override
    public void payResultSuccess(boolean loginEntity) {
        // Cleared before leaving so that a later onResume does not query the result again.
        isPay = false;
        // The empty payload is posted only for its tag, which subscribers on that tag treat as the
        // signal.
        EventBus.getDefault().post("", "extra_back_to_propertypayactivity");
        exitAct();
    }

    @Override
    public void payResultFail() {
        isPay = false;
    }

    /**
     * 点击事件，执行前经 AspectT 切面校验跳转权限
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPay:
                EventStatistics.INSTANCE.onEvent(this,"pay-button");//添加统计
                // Any other type, including the initial -1, makes the tap do nothing beyond the
                // statistics event.
                if (billingType == 0) {
                    mPresenter.getPayInfo(LoginInfoManager.INSTANCE.getUser_id(), billingId);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 请求支付宝接口
     */
    private void requestAliPay(PayInfoEntity payEntity) {
        UnifyPayPlugin instance = UnifyPayPlugin.getInstance(this);
        // Without response data or an error code, nothing is sent and isPay stays unchanged, so no
        // result is polled.
        if (payEntity.getData() == null || payEntity.getData().getErrCode() == null) {

            return;
        }
        String errCode = payEntity.getData().getErrCode();
        // Only an error code of exactly 'SUCCESS' builds a request; any other code shows the retry
        // toast.
        switch (errCode) {
            case "SUCCESS":
                UnifyPayRequest payRequest = new UnifyPayRequest();
                payRequest.payChannel = "02";
                Gson gson = new Gson();
                // The plugin receives the app pay request serialized to JSON with Gson.
                payRequest.payData = gson.toJson(payEntity.getData().getAppPayRequest());
                instance.setListener(mUnifyPayListener);
                instance.sendPayRequest(payRequest);
                // Set after sending so that onResume, which runs when the user returns from the
                // payment app, queries the result.
                isPay = true;
                break;
            default:
                ToastUtils.showShort("支付失败，请重新支付");
                break;
        }
    }

    /**
     * 支付结果回调，成功时在 onResume 中查询支付结果
     */
    private UnifyPayListener mUnifyPayListener = (resultCode, resultInfo) -> {
        Timber.i("支付resultCode == %s resultInfo == %s", resultCode, resultInfo);
        // Every branch except '0000' clears isPay, so onResume polls only after that code. The
        // '1003' branch asks the user to install the payment app, and the others ask them to pay
        // again.
        switch (resultCode) {
            // Leaves isPay set, so the result is then fetched in onResume.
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
        // Runs on every resume while isPay holds, so the query repeats until a reply clears the
        // flag.
        if (isPay) {
            mPresenter.queryPayResult(LoginInfoManager.INSTANCE.getUser_id(), billingId);
        }
    }

    /**
     * 接收事件：账单有异常
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_propertypay_bill_abnormal")
    public void billAbnormal(String str) {
        // Closes through killMyself, so the entry-based navigation applies here as well.
        killMyself();
    }
}

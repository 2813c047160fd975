/*
 * Shows the detail of one payment receipt. The receipt id and an offline flag come from the
 * launching Intent, the injected presenter is asked to load the detail, and its success callback
 * fills the labels and the paid-item list. initData runs its steps in a fixed order so the id is
 * read and the adapter exists before the query starts. The offline flag picks both the headline
 * text and whether the online-only rows are shown, and date strings are reformatted by turning
 * dashes into dots.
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
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.ItemTextNext;
import com.us150804.youlife.propertypay.di.component.DaggerRecordsDetailComponent;
import com.us150804.youlife.propertypay.di.module.RecordsDetailModule;
import com.us150804.youlife.propertypay.mvp.contract.RecordsDetailContract;
import com.us150804.youlife.propertypay.mvp.model.entity.ChargeItemListEntity;
import com.us150804.youlife.propertypay.mvp.model.entity.RecordsDetailEntity;
import com.us150804.youlife.propertypay.mvp.presenter.RecordsDetailPresenter;
import com.us150804.youlife.propertypay.mvp.view.activity.adapter.PaidFeeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Other screens open this activity by its ARouter path and pass the receiptId and isUnderLine
 * extras that initTitle reads.
 */
@Route(path = "/propertypay/recordsdetail")
public class RecordsDetailActivity extends USBaseActivity<RecordsDetailPresenter> implements RecordsDetailContract.View {
    @BindView(R.id.rvPaidFee)
    RecyclerView rvPaidFee;
    @BindView(R.id.tvPropertyName)
    TextView tvPropertyName;
    @BindView(R.id.tvPaidFee)
    TextView tvPaidFee;
    @BindView(R.id.tvYuan)
    TextView tvYuan;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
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
    @BindView(R.id.itnChargeItemTime)
    ItemTextNext itnChargeItemTime;
    @BindView(R.id.itnCategoryName)
    ItemTextNext itnCategoryName;

    @BindView(R.id.itnOderNum)
    ItemTextNext itnOderNum;


    private Intent intent;
    private PaidFeeAdapter paidFeeAdapter;
    /**
     * Read from the receiptId extra. It is 0 when the extra is absent, and that value is still
     * sent to the presenter.
     */
    private long receiptId;
    private List<ChargeItemListEntity> paidList = new ArrayList<>();
    /**
     * When true, killMyself opens the payment records route before finishing.
     */
    private boolean entry = false;
    @BindView(R.id.viewLine)
    View viewLine;
    /**
     * Taken from the isUnderLine extra. Only the value 1 selects the offline layout; any other
     * value, including the default -1, selects the online one.
     */
    private int isUnderLine = -1;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module that holds this
        // view, then injects mPresenter, which getData relies on.
        DaggerRecordsDetailComponent.builder()
                .appComponent(appComponent)
                .recordsDetailModule(new RecordsDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initTitle sets receiptId before getData sends it, and initRecycle creates
        // paidFeeAdapter before the presenter's success callback can fill it.
        initTitle();
        initRecycle();
        getData();
    }

    private void initTitle() {
        intent = getIntent();
        receiptId = intent.getLongExtra("receiptId", 0);
        isUnderLine = intent.getIntExtra("isUnderLine", -1);
        setTitle("订单详情");
    }

    private void initRecycle() {
        rvPaidFee.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip relaying itself out on updates.
        rvPaidFee.setHasFixedSize(true);
        rvPaidFee.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts on the empty paidList; receiptDetailSuccess later swaps in the list
        // from the detail.
        paidFeeAdapter = new PaidFeeAdapter(paidList);
        rvPaidFee.setAdapter(paidFeeAdapter);
    }

    private void getData() {
        mPresenter.queryChargeReceiptDetail(receiptId);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.records_detail_activity;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        if (entry) {
            ARouter.getInstance().build("/propertypay/paymentrecords").navigation();
        }
        finish();
    }

    @Override
    public void receiptDetailSuccess(RecordsDetailEntity recordsDetailEntity) {
        // A null detail leaves every view as the layout defines it.
        if (recordsDetailEntity != null) {
            tvPropertyName.setText(recordsDetailEntity.getDeptmentName());
            // Offline payments show fixed text instead of the amount and hide the currency label.
            if (isUnderLine == 1) {
                tvPaidFee.setText("线下完成缴费");
                tvYuan.setVisibility(View.GONE);
                tvDescription.setText("如有疑问请与物业联系");
            } else {
                tvPaidFee.setText(String.valueOf(recordsDetailEntity.getPaidFee()));
                tvYuan.setVisibility(View.VISIBLE);
                tvDescription.setText("交易完成");
            }
            itnBillingId.setTextRight(String.valueOf(recordsDetailEntity.getBillingId()));
            String createTime = recordsDetailEntity.getCreateTime();
            // Dashes become dots and only the first 16 characters are kept, so a value shaped
            // yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd HH:mm. A non-null value shorter than 16
            // characters makes substring throw.
            createTime = createTime != null ? createTime.replaceAll("-", ".").substring(0, 16) : createTime;
            itnCreateTime.setTextRight(createTime);

            tvCommunity.setText(recordsDetailEntity.getHouseRoom());
            itnChargeItemName.setTextRight(recordsDetailEntity.getChargeItemName());
            String beginTime = recordsDetailEntity.getBeginTime();
            beginTime = beginTime != null ? beginTime.replaceAll("-", ".") : beginTime;
            String endTime = recordsDetailEntity.getEndTime();
            endTime = endTime != null ? endTime.replaceAll("-", ".") : endTime;
            // Both ends get the dot form and are joined by a single dash into one row.
            itnBeginEndTime.setTextRight(beginTime + "-" + endTime);
            String totalFee = String.valueOf(recordsDetailEntity.getTotalFee());
            // A zero fee prints as 0.0 and is shown bare, while any other value gets the yuan
            // unit, so 12.5 shows as 12.5元.
            if ("0.0".equals(totalFee)) {
                itnTotalFee.setTextRight(totalFee);
            } else {
                itnTotalFee.setTextRight(totalFee + "元");
            }
            // The charge item total is shown as a deduction: 3.0 becomes -3.0元, while zero stays
            // 0.0 with no sign or unit.
            String balancePaidFee = String.valueOf(recordsDetailEntity.getChargeItemTotal());
            if ("0.0".equals(balancePaidFee)) {
                itnBalanceFee.setTextRight(balancePaidFee);
            } else {
                itnBalanceFee.setTextRight("-" + balancePaidFee + "元");
            }
            // A null or empty list leaves the adapter on its current rows, which start as the
            // empty paidList.
            if (recordsDetailEntity.getListBean() != null && recordsDetailEntity.getListBean().size() > 0) {
                paidFeeAdapter.setNewData(recordsDetailEntity.getListBean());
            }
            // Same rule as the balance row: a nonzero discount is shown negative with the unit.
            String discountFee = String.valueOf(recordsDetailEntity.getDiscountFee());
            if ("0.0".equals(discountFee)) {
                itnDiscountFee.setTextRight(discountFee);
            } else {
                itnDiscountFee.setTextRight("-" + discountFee + "元");
            }

            // The order time, category and order number rows and the divider apply only to online
            // payments, so they are hidden for offline ones.
            if (isUnderLine == 1) {
                itnChargeItemTime.setVisibility(View.GONE);
                itnCategoryName.setVisibility(View.GONE);
                itnOderNum.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            } else {
                itnChargeItemTime.setVisibility(View.VISIBLE);
                itnCategoryName.setVisibility(View.VISIBLE);
                itnOderNum.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                String chargeItemTime = recordsDetailEntity.getChargeItemTime();
                // Same 16-character cut as the create time, with the same need for a value at
                // least that long.
                chargeItemTime = chargeItemTime != null ? chargeItemTime.replaceAll("-", ".").substring(0, 16) : chargeItemTime;
                itnChargeItemTime.setTextRight(chargeItemTime);
                itnCategoryName.setTextRight(recordsDetailEntity.getCategoryName());
                itnOderNum.setTextRight(recordsDetailEntity.getOderNum());
            }
        }
    }

    @Override
    public void receiptDetailFail() {

    }

}

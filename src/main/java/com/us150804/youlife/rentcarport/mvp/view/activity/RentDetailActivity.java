/*
 * Shows one rented-out parking space. initData reads an id from the launching intent and asks the
 * presenter for its details, and the presenter answers through rentDetailSucc, which fills the
 * text views and loads the picture. Three click listeners in this package hold the activity: back
 * closes it, the picture opens a full-screen viewer from picurl, and cancel asks for confirmation
 * before recallParkingArea runs with id and isnew. recallParkSucc then closes the screen.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.rentcarport.di.component.DaggerRentDetailComponent;
import com.us150804.youlife.rentcarport.di.module.RentDetailModule;
import com.us150804.youlife.rentcarport.mvp.contract.RentDetailContract;
import com.us150804.youlife.rentcarport.mvp.model.entity.CarportDetailEntity;
import com.us150804.youlife.rentcarport.mvp.presenter.RentDetailPresenter;

@Route(path = "/rentcarport/rentdetailactivity")
public class RentDetailActivity extends USBaseActivity<RentDetailPresenter> implements RentDetailContract.View {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvRentMoney)
    TextView tvRentMoney;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvMode)
    TextView tvMode;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvCarport)
    TextView tvCarport;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvCancle)
    TextView tvCancle;


    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    /**
     * Set only when a detail response carries a non-empty picture URL; the picture listener does
     * nothing while this is null or empty.
     */
    String picurl;
    /**
     * Listing id taken from the intent extra "id", or null if that extra is absent; it is sent to
     * both the detail request and the recall request.
     */
    String id ;
    /**
     * Value of the extra "isnew", or -1 when the launcher did not pass it; it is only forwarded to
     * the recall request.
     */
    int isnew;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module that wraps this view, then
        // injects the presenter that initData uses.
        DaggerRentDetailComponent
            .builder()
            .appComponent(appComponent)
            .rentDetailModule(new RentDetailModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // The request starts before the image loader below is obtained, and rentDetailSucc reads
        // mImageLoader whenever a picture URL is present.
        mPresenter.getLeaseParkingRentDetails(id);

        isnew = getIntent().getIntExtra("isnew",-1);

        mAppComponent = ArmsUtils.obtainAppComponentFromContext(this);
        mImageLoader = mAppComponent.imageLoader();
        initListener();
    }

    private void initListener() {
        // Each listener keeps this activity so it can reach the activity's fields and presenter
        // when clicked.
        llBack.setOnClickListener(new RentDetailBackClickListener(this));
        ivPic.setOnClickListener(new RentDetailPicClickListener(this));
        tvCancle.setOnClickListener(new RentDetailCancelClickListener(this));
    }

    // lets the dialog listeners in this package reach the inherited presenter
    RentDetailPresenter getRentDetailPresenter() {
        return mPresenter;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rent_detail;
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
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void rentDetailSucc(CarportDetailEntity entity) {
        // A null entity leaves every view as it was laid out.
        if(entity!=null){
            // An empty URL shows the default picture directly and does not touch picurl, so the
            // picture stays unclickable unless an earlier response set it.
            if(!TextUtils.isEmpty(entity.getAreaurl())){
                picurl = entity.getAreaurl();
                mImageLoader.loadImage(this,
                    ImageConfigImpl.builder()
                        .url(picurl)
                        .errorPic(R.mipmap.rent_pic_default)
                        .imageView(ivPic)
                        .build());
            }else{
                ivPic.setImageResource(R.mipmap.rent_pic_default);
            }
            tvTitle.setText(entity.getTitle());
            tvAddress.setText(entity.getAddress());
            // The unit code picks the price suffix: 0 is per day, 2 per month, 3 per year. Any
            // other code, such as 1, shows the bare price. For example, price 300 with code 2
            // reads "300元/月".
            int company = entity.getCompany();
            String company_ = "";
            if(company==0){
                company_ = "元/天";
            }else if(3==company){
                company_ = "元/年";
            }else if(2==company){
                company_ = "元/月";
            }
            tvRentMoney.setText(entity.getPrice()+company_);
            tvCommunity.setText(entity.getCommunityname());
            // Park type 0 means above ground and 1 means underground; any other value leaves the
            // location text empty.
            int parktype = entity.getParktype();
            String parktype_ = "";
            if(parktype==0){
                parktype_ ="地上";
            }else if(parktype==1){
                parktype_ ="地下";
            }
            tvLocation.setText(parktype_);
            // Mode 0 means fixed and 1 means non-fixed, and the word for parking space is always
            // appended, so an unknown mode shows that word alone.
            int parkmodel = entity.getParkmodel();
            String parkmodel_ = "";
            if(parkmodel==0){
                parkmodel_ ="固定";
            }else if(parkmodel==1){
                parkmodel_ ="非固定";
            }
            tvMode.setText(parkmodel_+"车位");
            // Labels keep the default color, while each value is wrapped in a font tag that colors
            // it #4A4A4A; the value goes into the HTML as is.
            tvPerson.setText(Html.fromHtml("出租人: "+"<font color='#4A4A4A'>" + entity.getRentman()
                + "</font>"));
            tvDate.setText(Html.fromHtml("发布日期: "+"<font color='#4A4A4A'>" + entity.getReleasetime()
                + "</font>"));
            tvCarport.setText(Html.fromHtml("车位名称:"+"<font color='#4A4A4A'>" + entity.getAreaname()
                + "</font>"));
            tvDescribe.setText(Html.fromHtml("描述：" + "<font color='#4A4A4A'>" + entity.getDesc()
                + "</font>"));
        }
    }

    @Override
    public void recallParkSucc() {
        // A successful recall closes the detail screen.
        killMyself();
    }


}

/*
 * Lists the coupons passed in the "listinfo" extra and shows the first coupon's backgroundpic as a
 * tappable ad image. setUpContentView builds the title bar, then the views and presenter, then
 * fills in the data. initData must run after initView because it uses the adapter and ad image
 * that initView creates. Tapping a row opens CouponInfoActivity with that row's map, and tapping
 * the ad hands off to AdClickListener, which reads data and myCouponPresent directly. As a
 * TViewUpdate, the activity opens a web page for message what 0 and shows toast text; its other
 * view callbacks are empty.
 */
package com.us150804.youlife.mine_old.discount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.mine_old.discount.disadapter.CouponSortAdapter;
import com.us150804.youlife.presenters.MyCouponPresent;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.RecycleViewDivider;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.ViewNo;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 红包的优惠劵信息
 */

public class CouponsActivity extends USBaseActivity implements TViewUpdate {

    private ImageView adImage;
    private RecyclerView recyView;
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    /**
     * Package-private so AdClickListener can read it. initData replaces it wholesale with the list
     * from the intent.
     */
    List<Map<String, Object>> data;
    private CouponSortAdapter couponSortAdapter;
    /**
     * Built with this activity passed twice, as its context and as its TViewUpdate;
     * AdClickListener calls it through this field.
     */
    MyCouponPresent myCouponPresent;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupons_items);
        initFrg();
        initView();
        initData();
    }

    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("优惠劵", "我的卡劵");
        fgmtNavTitle.setRightTextColor(ContextCompat.getColor(this, R.color.text_brown));
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {
                // The right title text opens the user's own coupons screen.
                Intent intent = new Intent(CouponsActivity.this, MyCouponsActivity.class);
                startActAnim(intent);
            }
        });
    }

    public void initView() {
        myCouponPresent = new MyCouponPresent(this, this);
        adImage = (ImageView) getViewById(R.id.adImage);
        recyView = (RecyclerView) getViewById(R.id.mRecy);
        recyView.setHasFixedSize(true);
        recyView.addItemDecoration(new RecycleViewDivider(CouponsActivity.this, LinearLayoutManager.VERTICAL, 15, ContextCompat.getColor(CouponsActivity.this, R.color.bg_gray)));
        recyView.setLayoutManager(new LinearLayoutManager(this));
        couponSortAdapter = new CouponSortAdapter(this);
        recyView.setAdapter(couponSortAdapter);
        // An empty placeholder until initData replaces it with the intent's list.
        data = new ArrayList<Map<String, Object>>();
        couponSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                if (view.getId() == R.id.act_coupon_ll) {
                    // Each row item is a coupon map. It is wrapped in a SerializableMap under
                    // "coupon", the key that CouponInfoActivity reads.
                    Map<String, Object> map = (Map<String, Object>) baseQuickAdapter.getItem(i);

                    Intent intent = new Intent(CouponsActivity.this, CouponInfoActivity.class);
                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(map);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coupon", serializableMap);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        adImage.setOnClickListener(new AdClickListener(this));
    }

    public void initData() {
        data = (List<Map<String, Object>>) getIntent().getSerializableExtra("listinfo");
        if (!ListUtils.isEmpty(data)) {
            // The ad image comes from the first coupon only, with surrounding spaces trimmed from
            // its URL.
            ImageLoader.getInstance().displayImage(String.valueOf(data.get(0).get("backgroundpic")).trim(), adImage, ImageUtil.INSTANCE.getDefOptions());
            couponSortAdapter.setNewData(data);
        } else {
            // With no coupons, the adapter shows an empty view instead of rows.
            couponSortAdapter.setEmptyView(ViewNo.showNoView(this, 1));
        }
        // This toast appears whether or not the list had any coupons.
        ToastUtils.showShort("领取成功，请到“我的-我的卡劵”查看");
    }

    /******************************** set viewUpdate**********/

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    /**
     * Only message what 0 is handled. Its obj must be a String URL, and a null or empty URL is
     * ignored; otherwise WebManager opens it with an empty third argument.
     */
    @Override
    public void setViewDataChange(Message msg) {
        if (msg.what == 0) {
            String uriUrl = (String) msg.obj;
            if (!TextUtils.isEmpty(uriUrl)) {
                WebManager.INSTANCE.toWebViewOld1(this, uriUrl, "");
            }
        }
    }


    @Override
    public void setToastShow(String string) {
        ToastUtils.showShort(string);
    }

    /**
     * Lets callers that hold only the TViewUpdate reach this activity as a Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Setup happens in setUpContentView, so these overrides return 0 or do nothing.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}

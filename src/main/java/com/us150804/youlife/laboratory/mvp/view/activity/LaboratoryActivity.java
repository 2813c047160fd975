/*
 * Shows a list of lab features read from the bundled laboratoryConfig.xml asset. initData sets the
 * title and the list adapter, then passes an asset stream to the presenter, which hands the parsed
 * features back through setFeaturesData. showEmptyLayout and showErrorLayout swap the list area
 * for a status view, and retryLoad repeats the same load. Clicking a detail-type item routes to
 * another screen through ARouter.
 */
package com.us150804.youlife.laboratory.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.jumpRight.AspectClickRecycler;
import com.us150804.youlife.laboratory.di.component.DaggerLaboratoryComponent;
import com.us150804.youlife.laboratory.di.module.LaboratoryModule;
import com.us150804.youlife.laboratory.mvp.contract.LaboratoryContract;
import com.us150804.youlife.laboratory.mvp.model.entity.LaboratoryFeature;
import com.us150804.youlife.laboratory.mvp.presenter.LaboratoryPresenter;
import com.us150804.youlife.laboratory.mvp.view.adapter.LaboratoryListAdapter;

import java.io.IOException;
import java.util.List;

/**
 * 实验室
 */

@Route(path = "/laboratory/laboratoryactivity")
public class LaboratoryActivity extends USBaseActivity<LaboratoryPresenter> implements LaboratoryContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LaboratoryListAdapter laboratoryListAdapter;

    /**
     * Building the component with a module that holds this view, then injecting, is what fills
     * mPresenter before initData uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLaboratoryComponent.builder()
                .appComponent(appComponent)
                .laboratoryModule(new LaboratoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.laboratory_activity_laboratory;
    }

    /**
     * initRecycle must run before getFeaturesData, because setFeaturesData writes into
     * laboratoryListAdapter, which is still null until initRecycle creates it. If mPresenter is
     * null, nothing loads and no status layout is shown.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        initRecycle();
        if (mPresenter != null) {
            try {
                // A new asset stream is opened on every load, so a retry never reuses an earlier
                // stream.
                mPresenter.getFeaturesData(getResources().getAssets().open("laboratoryConfig.xml"));
            } catch (IOException e) {
                e.printStackTrace();
                // If the asset can't be opened, the error layout is shown rather than an empty
                // list.
                showErrorLayout();
            }
        }

    }

    private void initTitle() {
        setTitle("实验室");
    }

    private void initRecycle() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        laboratoryListAdapter = new LaboratoryListAdapter();
        recyclerView.setAdapter(laboratoryListAdapter);
        laboratoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            @AspectClickRecycler
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes that every item in the adapter is a LaboratoryFeature, which is
                // what setFeaturesData supplies.
                LaboratoryFeature laboratoryFeature = (LaboratoryFeature) LaboratoryActivity.this.laboratoryListAdapter.getItem(position);
                String featureType = laboratoryFeature.getFeatureType();
                // TextUtils.equals tolerates a null featureType, so items without a type simply do
                // nothing when clicked.
                if (TextUtils.equals("FEATURE_TYPE_DETAIL", featureType)) {
                    String featureActivity = laboratoryFeature.getFeatureActivity();
                    // featureActivity must not be null here, because switching on a null String
                    // throws NullPointerException.
                    switch (featureActivity) {
                        // Only this value opens a screen, the web view test route. Any other value
                        // is ignored.
                        case "USWebViewActivity":
                            ARouter.getInstance().build("/laboratory/webviewtestactivity").navigation();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void setFeaturesData(List<LaboratoryFeature> configApps) {
        // setNewData replaces the whole list rather than appending to it, so loading again shows
        // no duplicates.
        laboratoryListAdapter.setNewData(configApps);
    }

    @Override
    public void showEmptyLayout() {
        // The loading layout is looked up lazily and kept. The second check skips the status view
        // when this layout has no such view.
        if (null == mLoadingLayout) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("暂无实验的新功能")
                    .showEmpty();
        }
    }

    @Override
    public void showErrorLayout() {
        if (null == mLoadingLayout) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setErrorText("数据解析出现异常点击重试")
                    .showError();
        }
    }

    /**
     * This repeats the load from initData, including falling back to the error layout when the
     * asset can't be opened.
     */
    @Override
    protected void retryLoad() {
        if (mPresenter != null) {
            try {
                mPresenter.getFeaturesData(getResources().getAssets().open("laboratoryConfig.xml"));
            } catch (IOException e) {
                e.printStackTrace();
                showErrorLayout();
            }
        }
    }
}

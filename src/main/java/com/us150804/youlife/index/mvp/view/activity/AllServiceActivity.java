/*
 * Shows the full list of quick-service tabs handed over by the caller. The framework first calls
 * setupActivityComponent, which injects the presenter through Dagger. It then calls initView for
 * the layout id and initData, which sets the title and fills the RecyclerView from the
 * "allservice" intent extra.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.di.component.DaggerAllServiceComponent;
import com.us150804.youlife.index.di.module.AllServiceModule;
import com.us150804.youlife.index.mvp.contract.AllServiceContract;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.presenter.AllServicePresenter;
import com.us150804.youlife.index.mvp.view.adapter.AllServiceAdapter;

import java.util.List;

/**
 * @des 更多服务
 */
@Route(path = "/index/allservice")
public class AllServiceActivity extends USBaseActivity<AllServicePresenter> implements AllServiceContract.View{

    /**
     * Holds the launching intent, set in initData.
     */
    private Intent intent;
    /**
     * 服务列表
     */
    private List<IndexQuickTabListEntity> tabListEntityList;
    /**
     * Created in initData from the list passed in the intent; it is not rebuilt afterwards.
     */
    private AllServiceAdapter serviceAdapter;
    @BindView(R.id.rvQuickTabAll)
    RecyclerView rvQuickTabAll;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the contract View, and inject() then sets the
        // presenter through AllServiceActivity_MembersInjector.
        DaggerAllServiceComponent.builder()
                .appComponent(appComponent)
                .allServiceModule(new AllServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The framework inflates this layout id; rvQuickTabAll is bound from it.
        return R.layout.activity_all_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        // This calls the private no-argument overload below, not itself.
        initData();
    }

    private void initTitle() {
        setTitle("更多功能");
    }

    private void initData() {
        intent = getIntent();
        // The list must be put into the intent as a Serializable under "allservice"; if that extra
        // is absent, null is handed to the adapter.
        tabListEntityList = (List<IndexQuickTabListEntity>) intent.getSerializableExtra("allservice");
        serviceAdapter = new AllServiceAdapter(tabListEntityList,this);
        // The RecyclerView gets a vertical LinearLayoutManager before the adapter is attached.
        ArmsUtils.configRecyclerView(rvQuickTabAll, new LinearLayoutManager(this));
        rvQuickTabAll.setAdapter(serviceAdapter);
    }

    /**
     * 跳转到认证页面
     *
     * @param intent1 页面转跳
     */
    private void goIndentification(Intent intent1) {
        // Only adds community id, community name and the isRegister=false and isMain=true flags to
        // the given intent; starting it is left to the caller.
        intent1.putExtra("communityid", LoginInfoManager.INSTANCE.getUser_communityid());
        intent1.putExtra("communityName", LoginInfoManager.INSTANCE.getUser_communityname());
        intent1.putExtra("isRegister", false);
        intent1.putExtra("isMain", true);
    }
}

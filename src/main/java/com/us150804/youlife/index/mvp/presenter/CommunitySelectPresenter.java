/*
 * Presenter for the community picker screen, with two flows. The first fetches communities for a
 * token and coordinates, flattens and sections the letter groups, and pushes them into the index
 * adapter, the certified adapter and the view. The second starts from a location permission
 * request and a coordinate lookup, takes the first result's city code and fetches the full city
 * list. It caches that list in cityListEntityList and returns the matching CityEntity to the view.
 * getCurrentCityEntity reads that cache, so it yields null until a city list response has been
 * stored.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.contract.CommunitySelectContract;
import com.us150804.youlife.index.mvp.model.entity.AMapCityInfoEntity;
import com.us150804.youlife.index.mvp.model.entity.AMapGeoResponse;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity.CommunityList;
import com.us150804.youlife.index.mvp.model.entity.CommunitySectionEntity;
import com.us150804.youlife.index.mvp.view.adapter.CommunityCertifiedAdapter;
import com.us150804.youlife.index.mvp.view.adapter.CommunityIndexAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped. The fields below are assigned by injection only after the constructor returns,
 * so they are still null inside the constructor.
 */
@ActivityScope
public class CommunitySelectPresenter extends BasePresenter<CommunitySelectContract.Model, CommunitySelectContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    RxPermissions rxPermissions;
    /**
     * Flat list of every community across all letter groups. splitCommunityList replaces this
     * reference with a new list rather than filling the injected one.
     */
    @Inject
    @Named("index")
    List<CommunityEntity> mCommunitySearchList;
    @Inject
    List<CommunityListEntity.CommunityList> mCommunityIndexList;
    @Inject
    CommunityIndexAdapter mAdapter;
    /**
     * Certified communities, handed unchanged to mCertifiedAdapter.
     */
    @Inject
    @Named("certified")
    List<CommunityEntity> mCertifiedCommunityList;
    @Inject
    CommunityCertifiedAdapter mCertifiedAdapter;

    /**
     * Cached city groups from the last successful, non-empty getCityList response; null until
     * then.
     */
    private List<CityListEntity> cityListEntityList;

    @Inject
    public CommunitySelectPresenter(CommunitySelectContract.Model model, CommunitySelectContract.View rootView) {
        super(model, rootView);
    }

    /**
     * When silence is true no loading indicator is shown. A response code other than 0 switches
     * the view to its empty layout; code 0 hands the data to splitCommunityList. The lifecycle
     * binding disposes the request together with the view.
     */
    public void getCommunityList(boolean silence, String lon, String lat) {
        mModel.getCommunityList(LoginInfoManager.INSTANCE.getToken(), lon, lat)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showLoading here is paired with hideLoading in doFinally, which in RxJava 2
                    // runs on completion, error or disposal, so the indicator is not left on
                    // screen.
                    if (!silence) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!silence) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<CommunityListEntity>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(OldBaseResponse<CommunityListEntity> response) {
                        if (response.getCode() != 0) {
                            mRootView.showEmptyLayout();
                            return;
                        }
                        splitCommunityList(response.getData());
                    }

                });
    }

    /**
     * Looks up city information for a point. Only code 1 with a non-empty result list continues,
     * passing the first entry's citycode to getCityList. Every other case ends silently, and the
     * view is not told.
     */
    public void getAMapLocationInfo(String lonLatPoint) {
        mModel.getAMapLocationInfo("YOUR_AMAP_WEB_API_KEY", lonLatPoint)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<AMapGeoResponse<List<AMapCityInfoEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(AMapGeoResponse<List<AMapCityInfoEntity>> response) {
                        if (response.getCode() == 1) {
                            if (response.getData() == null) {
                                return;
                            }
                            if (response.getData().size() > 0) {
                                getCityList(response.getData().get(0).getCitycode());
                            }
                        }
                    }
                });
    }

    /**
     * Loads all cities, caches them and then resolves currentAreaCode against the cache. A
     * non-zero code or an empty list leaves the previous cache in place and does not call the
     * view.
     */
    public void getCityList(String currentAreaCode) {
        mModel.getCityList()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<CityListEntity>>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(OldBaseResponse<List<CityListEntity>> response) {
                        if (response.getCode() != 0) {
                            return;
                        }
                        if (response.getData().size() > 0) {
                            cityListEntityList = response.getData();
                            // May pass null to the view when no city in the list has this area
                            // code.
                            mRootView.getCityEntity(getCurrentCityEntity(currentAreaCode));
                        }
                    }
                });

    }

    /**
     * Scans groups in order and then the cities in each group, returning the first match. areaCode
     * must not be null because equals is called on it. For example, with groups [[c1("010")],
     * [c2("021")]] and "021", it returns c2.
     */
    public CityEntity getCurrentCityEntity(String areaCode) {
        if (cityListEntityList != null) {
            for (CityListEntity cityListEntity : cityListEntityList) {
                for (CityEntity cityEntity : cityListEntity.getCityEntityList()) {
                    if (areaCode.equals(cityEntity.getAreaCode())) {
                        return cityEntity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Derives the flat search list first, then swaps all three field references and feeds both
     * adapters via setNewData. The index adapter gets sectioned rows and the certified adapter the
     * raw list. The view receives the full entity before the content layout is shown.
     */
    public void splitCommunityList(CommunityListEntity communityList) {
        mCommunitySearchList = getCommunityIndexList(communityList.getList());
        mCommunityIndexList = communityList.getList();
        mCertifiedCommunityList = communityList.getCertification();
        mAdapter.setNewData(convertData(mCommunityIndexList));
        mCertifiedAdapter.setNewData(mCertifiedCommunityList);
        mRootView.getCommunityList(communityList);
        mRootView.showContentLayout();
    }

    /**
     * Keeps group order and the order within each group: groups A[a1,a2] and B[b1] give
     * [a1,a2,b1].
     */
    public List<CommunityEntity> getCommunityIndexList(List<CommunityList> mCommunityLists) {
        List<CommunityEntity> list = new ArrayList<>();
        for (CommunityList communityList : mCommunityLists) {
            list.addAll(communityList.getList());
        }
        return list;
    }

    /**
     * Wraps each entity one-to-one with no section headers.
     */
    public List<CommunitySectionEntity> convertData0(List<CommunityEntity> list) {
        List<CommunitySectionEntity> communitySectionEntityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommunityEntity communityEntity = list.get(i);
            communitySectionEntityList.add(new CommunitySectionEntity(communityEntity));
        }
        return communitySectionEntityList;
    }

    /**
     * temp holds the last header emitted. A header row is added before a group's first entity when
     * the group's alpha is non-empty and differs from temp. Groups A[a1,a2] and B[b1] give
     * [hA,a1,a2,hB,b1]. A group with no entities adds no header, and consecutive groups with the
     * same letter share one header.
     */
    public List<CommunitySectionEntity> convertData(List<CommunityList> mCommunityLists) {
        String temp = "";
        List<CommunitySectionEntity> communitySectionEntityList = new ArrayList<>();
        for (CommunityList communityList : mCommunityLists) {
            String currentAlpha = communityList.getAlpha();
            for (CommunityEntity communityEntity : communityList.getList()) {
                // insert a section header whenever the index letter changes
                if (!TextUtils.isEmpty(communityList.getAlpha()) && !currentAlpha.equals(temp)) {
                    communitySectionEntityList.add(new CommunitySectionEntity(true, currentAlpha));
                    temp = currentAlpha;
                }
                communitySectionEntityList.add(new CommunitySectionEntity(communityEntity));
            }
        }
        return communitySectionEntityList;
    }


    /**
     * Asks for fine location. On grant the view is told to get the current location; a denial,
     * including never-ask-again, is only logged.
     */
    public void requestLocationPermission() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.getCurrentLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                LogUtils.i("Request permissions failure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                LogUtils.i("Need to go to the settings");
            }
        }, rxPermissions, mErrorHandler, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /**
     * Runs base cleanup first, then drops the app-wide references. The lists, adapters and
     * rxPermissions are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

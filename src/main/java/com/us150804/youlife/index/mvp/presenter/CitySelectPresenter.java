/*
 * Drives the city picker screen: getCityList fetches the grouped city list, and on success
 * splitCityList flattens it into a search list, turns it into header-and-city sections for the
 * adapter and hands it to the view. getAMapLocationInfo resolves a location to a city code and
 * maps it to a city id through getCurrentCityEntity, which searches the flattened list, so a match
 * is only possible after getCityList has succeeded.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.contract.CitySelectContract;
import com.us150804.youlife.index.mvp.model.entity.AMapCityInfoEntity;
import com.us150804.youlife.index.mvp.model.entity.AMapGeoResponse;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.model.entity.CitySectionEntity;
import com.us150804.youlife.index.mvp.view.adapter.CitySelectAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CitySelectPresenter extends BasePresenter<CitySelectContract.Model, CitySelectContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    List<CityEntity> mCitySearchList;
    @Inject
    List<CityListEntity> mCityIndexList;
    @Inject
    CitySelectAdapter mAdapter;

    @Inject
    public CitySelectPresenter(CitySelectContract.Model model, CitySelectContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The request runs on the io scheduler, while the second subscribeOn makes doOnSubscribe's
     * showLoading run on the main thread; doFinally hides loading after success, error or
     * disposal.
     */
    public void getCityList() {
        mModel.getCityList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<CityListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<CityListEntity>> oldBaseResponse) {
                        // A non-zero code shows the empty layout and the server message without
                        // touching any list.
                        if (oldBaseResponse.getCode() != 0) {
                            mRootView.showEmptyLayout();
                            ToastUtils.showShort(oldBaseResponse.getMsg());
                            return;
                        }
                        // Only a non-empty list is split; an empty one shows the empty layout and
                        // leaves earlier data in place.
                        if (oldBaseResponse.getData().size() > 0) {
                            splitCityList(oldBaseResponse.getData());
                        } else {
                            mRootView.showEmptyLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // super passes the failure to the error handler first, then the error
                        // layout is shown.
                        mRootView.showErrorLayout();
                    }
                });
    }

    public void getAMapLocationInfo(String location) {
        mModel.getAMapLocationInfo("YOUR_AMAP_WEB_KEY", location)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<AMapGeoResponse<List<AMapCityInfoEntity>>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(AMapGeoResponse<List<AMapCityInfoEntity>> response) {
                        // Any code other than 1 falls back to looking up area code "0", so the
                        // view still gets a callback, with an empty string when no city has that
                        // code.
                        if (response.getCode() != 1) {
                            mRootView.getCityId(getCurrentCityEntity("0"));
                            return;
                        }

                        // With null or empty data no callback is made; otherwise only the first
                        // entry's city code is used.
                        if (response.getData() != null && response.getData().size() > 0) {
                            AMapCityInfoEntity aMapCityInfoEntity = response.getData().get(0);
                            mRootView.getCityId(getCurrentCityEntity(aMapCityInfoEntity.getCitycode()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getCityId(getCurrentCityEntity("0"));
                    }
                });
    }

    /**
     * Returns the id of the first city whose area code equals areaCode, or an empty string when
     * the list is null, empty or has no match; among duplicates the earliest wins.
     */
    public String getCurrentCityEntity(String areaCode) {
        if (mCitySearchList != null && mCitySearchList.size() > 0) {
            for (CityEntity currentCityEntity : mCitySearchList) {
                if (areaCode.equals(currentCityEntity.getAreaCode())) {
                    return currentCityEntity.getId();
                }
            }
        }
        return "";
    }

    private void splitCityList(List<CityListEntity> cityList) {
        // Both fields are replaced, not appended to, so a reload discards the old lists; the
        // logging reads index 0, relying on the caller's non-empty check.
        mCitySearchList = getCityList(cityList);
        mCityIndexList = cityList;
        LogUtils.i("splitCityList-mCityIndexList", mCityIndexList.get(0).getAlpha());
        mAdapter.setNewData(convertData(mCityIndexList));
        LogUtils.i("splitCityList-mAdapter", mAdapter.getData().get(0).header);
        mRootView.getCityList(cityList);
        mRootView.showContentLayout();
    }

    /**
     * Flattens groups in order, e.g. group A with two cities and group B with one give A1, A2, B1.
     */
    public List<CityEntity> getCityList(List<CityListEntity> cityListEntities) {
        List<CityEntity> cityEntities = new ArrayList<>();
        for (CityListEntity cityListEntity : cityListEntities) {
            cityEntities.addAll(cityListEntity.getCityEntityList());
        }
        return cityEntities;
    }

    public List<CitySectionEntity> convertData0(List<CityEntity> cityEntities) {
        List<CitySectionEntity> sections = new ArrayList<>();
        for (CityEntity cityEntity : cityEntities) {
            sections.add(new CitySectionEntity(cityEntity));
        }
        return sections;
    }

    public List<CitySectionEntity> convertData(List<CityListEntity> cityListEntities) {
        List<CitySectionEntity> sections = new ArrayList<>();
        String prevAlpha = "";
        // Example: groups A[c1,c2], A[c3], B[c4] give header A, c1, c2, c3, header B, c4;
        // consecutive groups with one letter share a header, a null or empty letter adds none and
        // keeps prevAlpha, and a group without cities adds no header since the check sits inside
        // the city loop.
        for (CityListEntity cityListEntity : cityListEntities) {
            String alpha = cityListEntity.getAlpha();
            for (CityEntity cityEntity : cityListEntity.getCityEntityList()) {

                // a header is inserted whenever the initial letter changes
                if (!TextUtils.isEmpty(cityListEntity.getAlpha())) {
                    if (!alpha.equals(prevAlpha)) {
                        sections.add(new CitySectionEntity(true, alpha));
                        prevAlpha = alpha;
                    }
                }

                sections.add(new CitySectionEntity(cityEntity));
            }
        }
        return sections;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the framework references are cleared; the city lists and adapter keep their data.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

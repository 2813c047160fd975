/*
 * Declares the community picker. The model resolves coordinates to map city info, loads cities,
 * and searches communities by city, district and keyword. The view receives a city entity and a
 * community list, is asked to fetch the current location, and exposes its activity.
 */
package com.us150804.youlife.index.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.model.entity.AMapCityInfoEntity;
import com.us150804.youlife.index.mvp.model.entity.AMapGeoResponse;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface CommunitySelectContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        void getCityEntity(CityEntity cityEntity);

        void getCommunityList(CommunityListEntity communityList);

        void getCurrentLocation();

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<AMapGeoResponse<List<AMapCityInfoEntity>>> getAMapLocationInfo(String longitude, String latitude);

        Observable<OldBaseResponse<List<CityListEntity>>> getCityList();

        /**
         * Unlike getCityList, this wraps a single CommunityListEntity rather than a list, which
         * matches the argument of the view's getCommunityList.
         */
        Observable<OldBaseResponse<CommunityListEntity>> getCommunityList(String cityId, String districtId, String keyword);
    }
}

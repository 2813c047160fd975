/*
 * Links the city picker to its data. The model turns a longitude and latitude into map city info
 * and fetches the city list. The view receives the list or a single city id and exposes its
 * activity.
 */
package com.us150804.youlife.index.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.model.entity.AMapCityInfoEntity;
import com.us150804.youlife.index.mvp.model.entity.AMapGeoResponse;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface CitySelectContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        void getCityList(List<CityListEntity> cityResult);

        void getCityId(String cityId);

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Coordinates travel as strings, so any formatting of the numbers must happen before this
         * call.
         */
        Observable<AMapGeoResponse<List<AMapCityInfoEntity>>> getAMapLocationInfo(String longitude, String latitude);

        Observable<OldBaseResponse<List<CityListEntity>>> getCityList();
    }
}

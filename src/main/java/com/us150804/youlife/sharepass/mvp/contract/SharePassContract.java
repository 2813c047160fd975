/*
 * Pairs the share-pass Model, which fetches the user's car spaces and residences and creates a
 * pass from seven strings, with View callbacks for each outcome. The car-space request returns a
 * raw ListBaseResponse, and its success callback carries no data. The residence success callback
 * receives the List<MyHouse>. Each list also has its own Null callback, and pass creation reports
 * only success, with the AddTrafficResult.
 */
package com.us150804.youlife.sharepass.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.sharepass.mvp.model.entity.AddTrafficResult;
import com.us150804.youlife.sharepass.mvp.model.entity.MyHouse;

import io.reactivex.Observable;

import java.util.List;

public interface SharePassContract {
    interface Model extends IModel {
        /**
         * 获取用户车位信息
         */
        Observable<ListBaseResponse> getMyCarSpaceList();

        /**
         * 获取用户住宅信息
         */
        Observable<ListBaseResponse<List<MyHouse>>> getMyHouseList();

        /**
         * 访客通行证--------------创建通行证
         */
        Observable<AddTrafficResult> addTraffic(String  arg0, String  arg1, String  arg2, String  arg3, String  arg4, String  arg5, String  arg6);
    }

    interface View extends IView {
        /**
         * 获取用户车位信息
         */
        void getMyCarSpaceListSuccess();

        void getMyCarSpaceListNull();

        /**
         * 获取用户住宅信息
         */
        void getMyHouseListSuccess(List<MyHouse> myHouseList);

        void getMyHouseListNull();

        /**
         * 访客通行证--------------创建通行证
         */
        void addTrafficSuccess(AddTrafficResult result);

    }
}

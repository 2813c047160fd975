/*
 * Contract for the pass detail screen. The Model loads one pass by id, wrapped in a
 * MapBaseResponse, and deletes one by id, returning a plain BaseResponse. The View has a success
 * and a fail callback for each of those two requests. It extends USBaseIView rather than IView
 * directly.
 */
package com.us150804.youlife.sharepass.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.MapBaseResponse;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficDetail;

import io.reactivex.Observable;

public interface VisitorDetailContract {
    interface View extends USBaseIView {
        /**
         * 获取通行证通行证信息
         */
        void getTrafficInfoSuccess(MyTrafficDetail myTrafficDetail);

        void getTrafficInfoFail();

        /**
         * 删除通行证通行证信息
         */
        void removeTrafficSuccess();

        void removeTrafficFail();
    }

    interface Model extends IModel {
        /**
         * 获取通行证通行证信息
         */
        Observable<MapBaseResponse<MyTrafficDetail>> getTrafficInfo(String trafficId);

        /**
         * 删除通行证通行证信息
         */
        Observable<BaseResponse> removeTraffic(String trafficId);
    }
}

/*
 * Connects the rental detail screen to its data source. The Model loads one listing by id and
 * withdraws a listing, both as Observables. The View is called back with the loaded
 * CarportDetailEntity, or with no data after a successful withdrawal.
 */
package com.us150804.youlife.rentcarport.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.rentcarport.mvp.model.entity.CarportDetailEntity;

import io.reactivex.Observable;

public interface RentDetailContract {
    interface View extends USBaseIView {
        void rentDetailSucc(CarportDetailEntity body);

        void recallParkSucc();
    }

    //可以定义一系列的获取数据的接口,最终返回Observable<JavaBean>
    interface Model extends IModel {
        Observable<OldBaseResponse<CarportDetailEntity>> getLeaseParkingRentDetails(String token, String id);

        Observable<OldBaseResponse> recallParkingArea(String token, String parkingareaid, int isnew);
    }
}

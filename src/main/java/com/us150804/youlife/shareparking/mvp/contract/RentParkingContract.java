/*
 * Declares both sides of the rent-parking publish step. The view is told only that publishing
 * succeeded. The model sends one publish request and returns the response as an Observable.
 */
package com.us150804.youlife.shareparking.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;

import io.reactivex.Observable;

import org.json.JSONArray;

/**
 * des: 用户完成车位分享
 */
public interface RentParkingContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在View满足条件时使用
    //例如: loadViewIntent(Intent intent);
    interface View extends USBaseIView {
        /**
         * Takes no arguments, so no detail from the response reaches the view through this
         * callback.
         */
        void publisShareSuc();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节
    interface Model extends IModel {
        /**
         * Each property of the shared space is a separate argument; isNew, shareDateType and price
         * are ints rather than strings. The result is an Observable, so the request runs only when
         * something subscribes.
         */
        Observable<OldBaseResponse> publiShspace(String pasqUserId, String communityId,
                                                 String communityName, String parkingLotId,
                                                 String parkingSpaceId, String parkingSpaceName,
                                                 int isNew, String location, String appointments,
                                                 String appointmentPhone, int shareDateType,
                                                 String startDate, String endDate, String weeks,
                                                 JSONArray jsonArray, int price);

    }
}

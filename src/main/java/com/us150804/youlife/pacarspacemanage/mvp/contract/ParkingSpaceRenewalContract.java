/*
 * Defines the contract for renewing a parking space: the Model returns the renewal request as an
 * Observable of BaseResponse, and the View is told of success and supplies its Activity.
 */
package com.us150804.youlife.pacarspacemanage.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;

import io.reactivex.Observable;

public interface ParkingSpaceRenewalContract {
interface View extends USBaseIView{
    void renewParkingSpaceSuccess();

    Activity getActivity();
}
interface Model extends IModel{
    Observable<BaseResponse> renewParkingSpace(String id,String useStartDate,
                                               String useEndDate,int rent);
}
}

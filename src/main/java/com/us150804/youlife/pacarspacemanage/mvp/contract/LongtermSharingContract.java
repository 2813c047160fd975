/*
 * Defines the contract for renting out a parking space long term: the Model returns the rent
 * request as an Observable of BaseResponse, and the View is told of success and supplies its
 * Activity.
 */
package com.us150804.youlife.pacarspacemanage.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;

import io.reactivex.Observable;

public interface LongtermSharingContract {
interface View extends USBaseIView{
    void rentParkingSpaceSuccess();

    Activity getActivity();
}
interface Model extends IModel{
    /**
     * rent is an int beside the string dates, and the model sends it as a number.
     */
    Observable<BaseResponse> rentParkingSpace(String id,String userName,  String userPhone,String useStartDate,
                                              String useEndDate,int rent);


}
}

/*
 * Defines how the car report list screen talks to its data. The model fetches report counts and
 * deletes a car by id and plate number. The view shows grouped reports and drives the refresh
 * state.
 */
package com.us150804.youlife.index.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.index.mvp.model.entity.CarReportCount;
import com.us150804.youlife.index.mvp.model.entity.CarReportGroup;

import io.reactivex.Observable;

import java.util.List;

public interface CarReportListContract {
    interface Model extends IModel {
        Observable<BaseResponse<CarReportCount>> getCarReportList();

        Observable<BaseResponse> delCarReport(String carId, String plateNumber);
    }

    interface View extends USBaseIView {
        void onRefresh();

        void endRefresh();

        void setCarReportList(List<CarReportGroup> carReportGroupList);

        void delCarReportSuccess(int groupPosition, int childPosition);
    }
}

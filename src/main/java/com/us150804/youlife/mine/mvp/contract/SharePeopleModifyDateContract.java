/*
 * Defines the model and view sides for changing the date of a house share entry: the model sends
 * token, type, house id, entry id and date, and the view gets a success call.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;

import io.reactivex.Observable;

public interface SharePeopleModifyDateContract {
    interface Model extends IModel {
        Observable<BaseResponse> myHouseSharePeopleModifyDate(String token, int type,
                                                              String houseid , String id, String date);
    }

    interface View extends USBaseIView {
        void myHouseSharePeopleModifyDateSuccess();

    }
}

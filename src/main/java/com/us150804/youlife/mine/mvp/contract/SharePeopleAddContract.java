/*
 * Defines the model and view sides for adding a share person to a house: the model posts role,
 * type, names, phone, house id and mode, and the view hears only about success.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;

import io.reactivex.Observable;

public interface SharePeopleAddContract {

    interface Model extends IModel {

    Observable<BaseResponse> addMyHouseSharePeople(int role,
                                                   String token, int type, String remarkname, String relationship,
                                                   String phone, String houseid, int housemode);
    }

    interface View extends USBaseIView {
        void addMyHouseSharePeopleSuccess();
    }

}

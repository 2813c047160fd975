/*
 * Declares the owner's house detail screen. The Model loads a MyHouseDetail by house and member,
 * deletes a share entry, and checks whether a mobile number may be shared, and each of these has a
 * View callback.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;

import io.reactivex.Observable;

public interface HouseInfoOwnerContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {

        void setHouseInfo(MyHouseDetail houseInfo);

        void deleteSharePeopleSuccess();

        void onRefresh();

        /**
         * Receives the verification result as a flag rather than through a separate failure
         * callback.
         */
        void verifyMyHouseSharePeopleSuccess(boolean canShare);
    }

	public interface Model extends IModel {

        Observable<BaseResponse<MyHouseDetail>> getMyHouseDetail(int houseId, String memberId);

        Observable<BaseResponse> deleteMyHouseSharePeople(int houseId, String whiteList);

        Observable<BaseResponse> verifyMyHouseSharePeople(String mobile, int houseId);
    }
}

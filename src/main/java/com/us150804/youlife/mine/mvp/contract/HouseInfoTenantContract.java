/*
 * Declares the tenant's house detail screen, which matches the owner contract without share
 * verification. The Model loads a MyHouseDetail and deletes a share entry, and the View gets
 * matching callbacks.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;

import io.reactivex.Observable;

public interface HouseInfoTenantContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {

        void setHouseInfo(MyHouseDetail houseInfo);

        void deleteSharePeopleSuccess();

        void onRefresh();
    }

	public interface Model extends IModel {

        Observable<BaseResponse<MyHouseDetail>> getMyHouseDetail(int houseId, String memberId);

        Observable<BaseResponse> deleteMyHouseSharePeople(int houseId, String whiteListId);
    }
}

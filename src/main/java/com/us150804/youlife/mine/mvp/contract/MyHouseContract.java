/*
 * Declares the house list screen. The Model loads all houses as one MyHouseData with no arguments
 * and deletes a house by id and member, while the View shows the list and ends the refresh.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseData;

import io.reactivex.Observable;

public interface MyHouseContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {

        void setMyHouseList(MyHouseData data);

        void onRefresh();

        void deleteMyHouseSuccess();

        void endRefresh();
    }

	public interface Model extends IModel {

        Observable<BaseResponse<MyHouseData>> getMyHouseList();

        Observable<BaseResponse> deleteMyHouse(int houseId, String memberId);
    }
}

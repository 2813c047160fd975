/*
 * Declares how the AddHouse screen loads its choices and submits a house. Each Model call returns
 * an Observable of a BaseResponse, and each has a matching View success callback. Each later
 * lookup takes the ids from the earlier ones: units need a buildingId, and houses need both a
 * buildingId and a unitId.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.mine.mvp.model.entity.HouseCommunity;
import com.us150804.youlife.mine.mvp.model.entity.HouseList;
import com.us150804.youlife.mine.mvp.model.entity.PropertyHouseList;

import io.reactivex.Observable;

import java.util.List;

public interface AddHouseContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {
		void getPropertyHouseListSuccess(List<PropertyHouseList> propertyHouseList);
		void getHouseBuildingSuccess(List<HouseList> houseBuildingList);
		void getHouseUnitSuccess(List<HouseList> houseUnitList);
		void getHouseListSuccess(List<HouseList> houseList);
		void getSameAreaCommunitySuccess(List<HouseCommunity> houseCommunityList);
		void addHouseSuccess();
    }

	public interface Model extends IModel {
		Observable<BaseResponse<List<PropertyHouseList>>> getPropertyHouseList(String token);
		Observable<BaseResponse<List<HouseList>>> getHouseBuilding(String communityId,int flag);
		Observable<BaseResponse<List<HouseList>>> getHouseUnit(String communityId,int flag,String buildingId);
		Observable<BaseResponse<List<HouseList>>> getHouseList(String communityId,int flag,String buildingId,String unitId);
		Observable<BaseResponse<List<HouseCommunity>>> getSameAreaCommunity();
		/**
		 * Takes the same ids as the lookups plus a houseId. It returns a raw BaseResponse with no
		 * typed payload, which fits the argument-free addHouseSuccess.
		 */
		Observable<BaseResponse> addHouse(String communityId, int flag, String buildingId, String unitId, String houseId);
	}
}

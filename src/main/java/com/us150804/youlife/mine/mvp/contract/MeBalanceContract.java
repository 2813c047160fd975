/*
 * Declares the balance screen, which pages through balance records and manages third-party account
 * bindings. getBalanceList and getBindList each pair with a success and a failure View callback,
 * while addThirdBind reports only success. hideRefresh and onRefresh manage the refresh state.
 */
package com.us150804.youlife.mine.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;
import com.us150804.youlife.mine.mvp.model.entity.ThirdBindListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface MeBalanceContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {
		Activity getActivity();
		void onRefresh();
		void getBalanceListSuccess(List<MeBalanceListEntity> list);
		void getBalanceListFailure();

		void hideRefresh();
		void getBindListSuccess(List<ThirdBindListEntity> list);
		void getBindListFailure();
		void addThirdBindSuccess();
    }

	public interface Model extends IModel {
		Observable<ListBaseResponse<List<MeBalanceListEntity>>> getBalanceList(String token, int page);
		Observable<ListBaseResponse<List<ThirdBindListEntity>>> getBindList(String token);
		/**
		 * Sends one third-party account's profile fields together with the token, a flag and a
		 * unionid; the raw BaseResponse has no typed payload.
		 */
		Observable<BaseResponse> addThirdBind(String openId, String nickNme, String headImg,
											  String plateform, int sex, String token, int flag, String unionid);
	}
}

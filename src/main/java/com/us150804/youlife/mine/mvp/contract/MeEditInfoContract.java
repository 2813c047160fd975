/*
 * Declares the profile editing screen: uploading a picture, saving sex or birthday, saving a photo
 * wall, listing user tags and reading the server time. The sex and birthday saves have both
 * success and failure View callbacks, while upload, tag list and server time have only success
 * callbacks.
 */
package com.us150804.youlife.mine.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.app.entity.SysTimeBaseResponse;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;

import io.reactivex.Observable;

public interface MeEditInfoContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {
		Activity getActivity();

		void saveUserSexSuccess();
		void saveUserSexFailure();

		void getUserTagListSuccess(int success);

		void uploadPicSuccess();

		void saveUserBirthdaySuccess();
		void saveUserBirthdayFailure();

		void getServerTimeSuccess(String time);
    }

	public interface Model extends IModel {
		Observable<UrlEntity> uploadPic(String token, String type);
		/**
		 * Overloaded by parameter type: an int selects the sex save and a String selects the
		 * birthday save, so the argument's type picks the request.
		 */
		Observable<ListMapBaseResponse> saveUserInfo(String token, int sex);

		Observable<ListMapBaseResponse> saveUserInfo(String token, String birthday);

		Observable<BaseResponse> savePhotowall(String token, String uriList);

		Observable<ListBaseResponse> getUserTagList(String token);

		Observable<SysTimeBaseResponse> getServerTime(String Token);
	}
}

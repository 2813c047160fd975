/*
 * Declares the help list screen. The Model fetches entries for a token as a ListBaseResponse of
 * HelpAndFeedbackListEntity, and the View receives the list on success or gets a no-argument
 * failure call.
 */
package com.us150804.youlife.mine.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface HelpAndFeedbackContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {
		Activity getActivity();
		void getHelpListSuccess(List<HelpAndFeedbackListEntity> list);
		void getHelpListFailure();
    }

	public interface Model extends IModel {
		Observable<ListBaseResponse<List<HelpAndFeedbackListEntity>>> getHelpList(String token);
	}
}

/*
 * Declares the integral task screen. The Model fetches the whole task list with no arguments, and
 * the View receives it through a single success callback, with no failure path declared.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.mine.mvp.model.entity.IntegralTask;

import io.reactivex.Observable;

import java.util.List;

public interface IntegralTaskContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {

        void getIntegralTaskListSuccess(List<IntegralTask> taskList);
    }

	public interface Model extends IModel {

        Observable<ListBaseResponse<List<IntegralTask>>> getIntegralTaskList();
    }
}

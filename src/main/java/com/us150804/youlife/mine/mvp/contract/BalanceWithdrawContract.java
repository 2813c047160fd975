/*
 * Declares the balance withdrawal screen. The Model's cashBalance call returns a
 * ListMapBaseResponse, and the View reports the outcome through cashBalanceSuccess, or through
 * cashBalanceFailure with a message.
 */
package com.us150804.youlife.mine.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.ListMapBaseResponse;

import io.reactivex.Observable;

public interface BalanceWithdrawContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {
		Activity getActivity();

		void cashBalanceSuccess();
		void cashBalanceFailure(String msg);

    }

	public interface Model extends IModel {
		Observable<ListMapBaseResponse> cashBalance(String token, int cashout_source, String account);

	}
}

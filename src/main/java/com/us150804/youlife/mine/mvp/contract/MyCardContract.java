/*
 * Declares the MyCard screen's view and model types, and neither adds anything to its base
 * interface.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;

public interface MyCardContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {

    }

	public interface Model extends IModel {

	}
}

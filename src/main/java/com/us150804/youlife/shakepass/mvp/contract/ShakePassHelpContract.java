/*
 * Empty MVP contract for the help screen: the view has only the USBaseIView methods and the model
 * only those of IModel.
 */
package com.us150804.youlife.shakepass.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;

public interface ShakePassHelpContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
    }
}

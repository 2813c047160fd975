/*
 * Declares the MVP view and model roles for the no-device screen; neither adds any method to its
 * base interface.
 */
package com.us150804.youlife.bluetoothwater.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;

public interface NoDeviceContract {
    //对于经常使用的关于UI的方法可以定义到BaseiView中
    interface View extends USBaseIView {
    }

    //Model 请求当前数据
    interface Model extends IModel {
    }
}

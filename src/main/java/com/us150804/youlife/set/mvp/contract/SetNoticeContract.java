/*
 * Declares view and model interfaces that add nothing beyond their parent interfaces.
 */
package com.us150804.youlife.set.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;

public interface SetNoticeContract {

    interface View extends USBaseIView {
    }

    interface Model extends IModel {
    }
}

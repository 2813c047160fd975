/*
 * Marker View and Model types for the visitor list screen that add nothing to IView and IModel.
 */
package com.us150804.youlife.sharepass.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MyVisitorListContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}

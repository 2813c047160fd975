/*
 * Declares empty model and view interfaces for an MVP screen with no operations.
 */
package com.us150804.youlife.webview.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CertificationFaceNextContract {


    interface Model extends IModel {
    }

    interface View extends IView {

    }
}

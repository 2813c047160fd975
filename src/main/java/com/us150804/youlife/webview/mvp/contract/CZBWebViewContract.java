/*
 * Declares the MVP pair for a web screen: the model fetches a TuanyouResponse as an Observable and
 * the view receives it on success.
 */
package com.us150804.youlife.webview.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.us150804.youlife.webview.mvp.model.entity.TuanyouResponse;

import io.reactivex.Observable;

public interface CZBWebViewContract {
    interface View extends IView {
        void getSecretCodeSus(TuanyouResponse response);
    }

    interface Model extends IModel {
        Observable<TuanyouResponse> getSecretCode();
    }
}

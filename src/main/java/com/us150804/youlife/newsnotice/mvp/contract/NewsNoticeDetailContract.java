/*
 * Declares the detail screen's contract: the model returns an Observable of BaseResponseCorrect
 * from indexIsCorrectionSet, and the view exposes its Activity and takes an int status in
 * checkCorrectionSetSuccess.
 */
package com.us150804.youlife.newsnotice.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseCorrect;

import io.reactivex.Observable;

public interface NewsNoticeDetailContract {

    interface View extends USBaseIView {

        Activity getActivity();

        void checkCorrectionSetSuccess(int valueStatus);
    }

    interface Model extends IModel {

        Observable<BaseResponseCorrect> indexIsCorrectionSet(String token,int type, int arealevel);
    }
}

/*
 * Declares the MVP pair for picture upload: the model returns the upload result as an Observable
 * of BaseResponse, and the view hears of success with business name, position, ID number and
 * base64 photo text.
 */
package com.us150804.youlife.webview.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.webview.mvp.model.entity.UploadPicEntity;

import io.reactivex.Observable;

import java.io.File;

public interface CertificationContract {


    interface Model extends IModel {
        Observable<BaseResponse<UploadPicEntity>> uploadPic(File file, String businessCode, String businessType);
    }

    interface View extends IView {
        void uploadPicSuc(UploadPicEntity uploadPicEntity,String businessName, int positon, String idNum, String photoBase64Str);
    }
}

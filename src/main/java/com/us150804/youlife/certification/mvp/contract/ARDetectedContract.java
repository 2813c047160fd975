/*
 * Declares the contract for submitting an AR picture. The model exposes uploadImg, which takes a
 * picture path, and submitARPic, which takes a proof string. The view adds a single callback.
 */
package com.us150804.youlife.certification.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;

import io.reactivex.Observable;

public interface ARDetectedContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Called on the view once submission has succeeded.
         */
        void submitARPicSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> submitARPic(String proof);

        Observable<UrlEntity> uploadImg(String picPath);
    }
}

package com.us150804.youlife.mine.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;

import io.reactivex.Observable;

public interface PostFeedbackContract {

    interface Model extends IModel {
        /**
         * 上传图片
         * @param token
         * @param base64
         * @return
         */
        Observable<UrlEntity> uploadPic(String token, String base64);

        /**
         * 意见反馈
         * @param token
         * @param feedbacktype
         * @param content
         * @param ispicture
         * @param attachmenturl
         * @param cProvince
         * @param cCity
         * @param cArea
         * @return
         */
        Observable<BaseResponse> addFeedback(String token, int feedbacktype,
                                                       String content, String ispicture,
                                                       String attachmenturl, String cProvince, String cCity,
                                                       String cArea);
    }

    interface View extends USBaseIView {

        /**
         * 上传图片成功
         * @param uri
         */
        void uploadPicSuccess(String uri);

        /**
         * 反馈成功，进行页面处理
         */
        void addFeedbackSuccess();

        Activity getActivity();
    }
}

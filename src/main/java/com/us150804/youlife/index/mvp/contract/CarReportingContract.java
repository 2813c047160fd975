/*
 * Declares the car reporting exchange. The model adds a car from a parameter map, loads dictionary
 * entries by type id, and uploads a picture by name and path. The view receives each result.
 */
package com.us150804.youlife.index.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.index.mvp.model.entity.DataDictionary;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CarReportingContract {
    interface Model extends IModel {
        Observable<BaseResponse> addCar(Map<String, Object> params);

        Observable<OldBaseResponse<List<DataDictionary>>> getDataDictionary(int typeId);

        Observable<UrlEntity> uploadPic(String fileName, String filePath);
    }

    interface View extends IView {
        /**
         * Both dictionary callbacks take a position, but getDataDictionary takes only a type id,
         * so the caller must keep that position between request and reply.
         */
        void getDataDictionarySuccess(int position, List<DataDictionary> dataDictionaryList);

        void getDataDictionaryFail(int position);

        void addCarSuccess();

        /**
         * uploadPic carries no position either, so the position given here must also be tracked by
         * the caller.
         */
        void uploadPicSuccess(int position, UrlEntity urlEntity);
    }
}

/*
 * Connects the parking-space listing screen to its data source. The Model offers an image upload
 * and a listing release, each returned as an Observable. The View gets a callback for each
 * success: picSuccess receives the upload's UrlEntity, and parkingAreaSuc receives no data.
 */
package com.us150804.youlife.rentcarport.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.rentcarport.mvp.model.entity.UrlEntity;

import io.reactivex.Observable;

public interface RentCarportContract {
    interface View extends USBaseIView{
        void picSuccess(UrlEntity urlEntity);

        void parkingAreaSuc();
    }

    //可以定义一系列的获取数据的接口,最终返回Observable<JavaBean>
    interface Model extends IModel {
        /**
         * Takes a local file path, which RentCarportModel sends as a multipart part named file
         * together with the stored login token.
         */
        Observable<UrlEntity> UploadImg(String absolutePath);

        /**
         * Each argument becomes one entry of the request map in RentCarportModel, keyed by its own
         * parameter name, so adding a field means adding both a parameter here and a map.put
         * there.
         */
        Observable<OldBaseResponse> parkingAreaRelease(String token, String rentman, String phone, String parklotid,
                                                String parkinglot, String cityid, String cityname, String countyid, String countyname,
                                                String parkingareaid, String parkingareaname, int price, int company, int position, int parkareamode,
                                                String desc, String picurl, String address, String longitude, String latitude,String title,
                                                String communityid, int isnew, String communityname);

    }
}

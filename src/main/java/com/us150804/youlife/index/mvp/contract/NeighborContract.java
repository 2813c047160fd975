/*
 * Declares two rights checks for the neighbor section. One takes a community id and returns an
 * Owner. The other takes a house id, type, plate number and car id and returns a bare response.
 * The view gets success or failure for each and exposes the MainActivity.
 */
package com.us150804.youlife.index.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;

import io.reactivex.Observable;

public interface NeighborContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        /**
         * The house check's success carries a position, but neighborHousePostCheckUserPower
         * receives none, so the caller must hold it until the reply.
         */
        void neighborHousePostCheckUserPowerSuccess(int position);

        void neighborHousePostCheckUserPowerFailure();

        void neighborCarPostCheckUserPowerSuccess();

        void neighborCarPostCheckUserPowerFailure();

        MainActivity getMainActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<OldBaseResponse<Owner>> neighborHousePostCheckUserPower(String communityId);

        Observable<OldBaseResponse> neighborCarPostCheckUserPower(String houseId, int type, String carNum, int carId );
    }
}

/*
 * Pairs a view that lists water card entries and ends a refresh with a model that fetches
 * WaterCardCommunity entries for one community id.
 */
package com.us150804.youlife.watercard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardCommunity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 选择所用手机水卡
 */
public interface SelectWaterCardContract {
    interface View extends USBaseIView {
        void setCards(List<WaterCardCommunity> cards);
        /**
         * Lets the presenter stop the refresh indicator whether the fetch succeeds or fails.
         */
        void endRefresh();
    }

    interface Model extends IModel {
        Observable<OldBaseResponse<List<WaterCardCommunity>>> getWaterCardCommunity(String communityId);
    }
}

/*
 * Pairs a view that lists water cards and ends a refresh with a model whose fetch takes no
 * arguments and returns the whole WaterCard list.
 */
package com.us150804.youlife.watercard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;

import io.reactivex.Observable;

import java.util.List;

/**
 * 手机卡管理
 */
public interface WaterCardManagerContract {
    interface View extends USBaseIView {
        void setCards(List<WaterCard> cards);
        void endRefresh();
    }

    interface Model extends IModel {
        Observable<OldBaseResponse<List<WaterCard>>> getWaterCard();
    }
}

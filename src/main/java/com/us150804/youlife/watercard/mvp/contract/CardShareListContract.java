/*
 * Pairs a view that shows the shares of a card, confirms a deletion and ends a refresh with a
 * model that fetches shares by card id and deletes one share by its own id.
 */
package com.us150804.youlife.watercard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.watercard.mvp.model.entity.CardShare;

import io.reactivex.Observable;

import java.util.List;

public interface CardShareListContract {
    interface View extends USBaseIView {
        void setCardShareList(List<CardShare> cardShareList);
        void delCardShareSuccess();
        void endRefresh();
    }

    interface Model extends IModel {
        Observable<OldBaseResponse<List<CardShare>>> getCardShareList(String cardUuid);
        /**
         * Takes the id of one share record, not the card id that getCardShareList uses.
         */
        Observable<OldBaseResponse> delCardShare(String uuid);
    }
}

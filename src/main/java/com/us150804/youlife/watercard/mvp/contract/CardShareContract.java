/*
 * Pairs a view that is told when adding a card share succeeds with a model that sends the card id,
 * the sub-card owner's name and phone for the new share.
 */
package com.us150804.youlife.watercard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;

import io.reactivex.Observable;

public interface CardShareContract {
    interface View extends USBaseIView {
        void addCardShareSuccess();
    }

    interface Model extends IModel {
        Observable<OldBaseResponse> addCardShare(String cardUuid, String subCardOwner, String subCardPhone);
    }
}

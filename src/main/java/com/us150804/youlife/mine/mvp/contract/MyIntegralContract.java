/*
 * Defines the model and view sides for loading a BalanceIntegralEntity: the model returns it for a
 * token inside an OldBaseResponse stream, and the view receives it, along with refresh hooks.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.model.entity.BalanceIntegralEntity;

import io.reactivex.Observable;

public interface MyIntegralContract {

    interface Model extends IModel {
        Observable<OldBaseResponse<BalanceIntegralEntity>> getBalanceIntegral(String token);
    }

    interface View extends USBaseIView {
        void getBalanceIntegralSuccess(BalanceIntegralEntity entity);

        void endRefresh();

        void onRefresh();
    }
}

/*
 * Pairs a view that shows recharge records and ends a refresh with a model whose fetch takes no
 * arguments, so the request names no card or user.
 */
package com.us150804.youlife.watercard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeRecord;

import io.reactivex.Observable;

import java.util.List;

public interface RechargeRecordContract {
    interface View extends USBaseIView {
        void setRechargeRecord(List<RechargeRecord> rechargeRecords);

        void endRefresh();
    }

    interface Model extends IModel {
        Observable<OldBaseResponse<List<RechargeRecord>>> getRechargeRecord();
    }
}

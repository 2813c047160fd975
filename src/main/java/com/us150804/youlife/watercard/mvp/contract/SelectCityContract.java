/*
 * Pairs a view that receives cities grouped into letter sections with a model that fetches those
 * sections; each LetterSection in the list holds its own list of City.
 */
package com.us150804.youlife.watercard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.watercard.mvp.model.entity.City;
import com.us150804.youlife.watercard.mvp.model.entity.LetterSection;

import io.reactivex.Observable;

import java.util.List;

/**
 * 选择城市
 */
public interface SelectCityContract {
    interface View extends USBaseIView {
        void setCitys(List<LetterSection<List<City>>> cities);
    }

    interface Model extends IModel {
        /**
         * Returns the whole grouped list in one response; this method takes no filter.
         */
        Observable<OldBaseResponse<List<LetterSection<List<City>>>>> getCitys();
    }
}

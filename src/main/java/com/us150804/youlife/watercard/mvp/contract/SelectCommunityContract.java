/*
 * Pairs a view that receives communities grouped into letter sections with a model that fetches
 * them for one city code, so a city code is needed before this list can be loaded.
 */
package com.us150804.youlife.watercard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.watercard.mvp.model.entity.Community;
import com.us150804.youlife.watercard.mvp.model.entity.LetterSection;

import io.reactivex.Observable;

import java.util.List;

/**
 * 开通社区
 */
public interface SelectCommunityContract {
    interface View extends USBaseIView {
        void setCommunitys(List<LetterSection<List<Community>>> communities);
    }

    interface Model extends IModel {
        Observable<OldBaseResponse<List<LetterSection<List<Community>>>>> getCommunitys(String cityCode);
    }
}

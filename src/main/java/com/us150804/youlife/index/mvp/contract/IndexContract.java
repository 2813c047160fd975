/*
 * Sets out the home page exchange. The model has one call per section: quick tabs, shops,
 * services, banner, notices, news items, user rights, an owner check, a correction setting, the
 * unread count and bluetooth keys. Most of these calls are keyed by community id. The view has
 * matching show, hide, success and fail callbacks, plus refresh start and end hooks. A presenter
 * calls each model method and routes its answer to the right section.
 */
package com.us150804.youlife.index.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.entity.OuterBaseResponse;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseCorrect;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseNews;
import com.us150804.youlife.index.mvp.model.entity.IndexBannerEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexNotice;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexServiceList;
import com.us150804.youlife.index.mvp.model.entity.IndexShop;
import com.us150804.youlife.index.mvp.model.entity.IndexZarkerNews;
import com.us150804.youlife.index.mvp.model.entity.UnreadCountEntity;
import com.us150804.youlife.jumpRight.UserPowerEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IndexContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        void hiddenIndexShop();

        void showIndexShop(List<IndexShop> indexShopResult);

        void hiddenIndexService();

        void showIndexService(List<IndexServiceList> indexServiceListResult);

        void showHasBanner(List<IndexBannerEntity> indexBannerResult);

        void showNoNotice(int status);

        /**
         * The notice count arrives alongside the list, so the view does not need to derive the
         * count from the list size.
         */
        void showNotice(List<IndexNotice> noticeList, int count);

        void showNoZarker();

        void showZarkerNews(List<IndexZarkerNews> zarkerNewsList);

        void getIndexQuickTabListSuccess(List<IndexQuickTabListEntity> quickTabListEntity);

        void getIndexQuickTabListFail();

        void getUserPowerSuccess(List<UserPowerEntity> userPowerEntity);

        void getUserPowerFail();

        void requestReduce();

        void onRefresh();

        void endRefresh();

        /**
         * indexCheckUserPower takes only a community id, so the type passed back here has to be
         * remembered by whoever started the check.
         */
        void indexCheckUserPowerSuccess(Owner ownerResult, int type);

        void getUnreadCount(int count);

        void getBlueToothSuccess(List<UnitKey> unitKeyList);

        void getBlueToothFaile();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<OldBaseResponse<List<IndexQuickTabListEntity>>> getIndexQuickTabList(String communityId);

        /**
         * Shops and services are fetched without a community id, unlike most other sections in
         * this model.
         */
        Observable<OldBaseResponse<List<IndexShop>>> indexShopList();

        Observable<OldBaseResponse<List<IndexServiceList>>> indexServiceList();

        Observable<OldBaseResponse<List<IndexBannerEntity>>> indexBanner(String communityId, int position);

        /**
         * Notices come wrapped in BaseResponseNews rather than OldBaseResponse, so their response
         * is read through a different type from the other sections.
         */
        Observable<BaseResponseNews<List<IndexNotice>>> indexNotice(String communityId, int position);

        Observable<OldBaseResponse<List<IndexZarkerNews>>> indexZarkerNews(String communityId);

        Observable<OldBaseResponse<List<UserPowerEntity>>> getUserPower(String communityId);

        Observable<OldBaseResponse<Owner>> indexCheckUserPower(String communityId);

        /**
         * This is the only method here returning BaseResponseCorrect, and it takes both a type and
         * a status besides the community id.
         */
        Observable<BaseResponseCorrect> indexIsCorrectionSet(String communityId, int type, int status);

        /**
         * The unread count is wrapped in OuterBaseResponse and takes no arguments at all.
         */
        Observable<OuterBaseResponse<UnreadCountEntity>> getUnreadCount();

        /**
         * Bluetooth keys need a type as well as the community id. The result reaches the view as a
         * list of UnitKey.
         */
        Observable<OldBaseResponse<List<UnitKey>>> indexBlueTooth(String communityId, int type);
    }
}

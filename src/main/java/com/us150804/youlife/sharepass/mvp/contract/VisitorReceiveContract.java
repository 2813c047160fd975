/*
 * Contract for a paged list of MyTrafficList items. The Model's myTrafficList takes a page number
 * and a page size and returns a ListBaseResponse. The View covers issuing the request, its success
 * with the items and its failure. It also covers refresh and the three load-more endings:
 * complete, end and fail.
 */
package com.us150804.youlife.sharepass.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficList;

import io.reactivex.Observable;

import java.util.List;

public interface VisitorReceiveContract {

    interface View extends USBaseIView {
        /**
         * 获取当前用户我的访客
         */
        void getMyTrafficList();

        void completeLoadMore();

        void endLoadMore();

        void endRefresh();

        void getMyTrafficListSuccess(List<MyTrafficList> list);

        void getMyTrafficListFail();

        void onRefresh();

        void failLoadMore();
    }

    interface Model extends IModel {
        /**
         * 获取当前用户我的访客
         */
        Observable<ListBaseResponse<List<MyTrafficList>>> myTrafficList(int page, int pageSize);
    }
}

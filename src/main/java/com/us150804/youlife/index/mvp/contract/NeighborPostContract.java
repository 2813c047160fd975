/*
 * Sets out the neighbor post feed. The model loads header info, a filtered page of posts, and a
 * praise action, each keyed by token, area id and community id. The view receives these results,
 * handles refresh state, and exposes its activity and fragment.
 */
package com.us150804.youlife.index.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.app.entity.MapBaseResponse;
import com.us150804.youlife.index.mvp.model.entity.NeighborPost;
import com.us150804.youlife.index.mvp.model.entity.NeighborPostMap;
import com.us150804.youlife.index.mvp.model.entity.NeighborPraiseEntity;
import com.us150804.youlife.index.mvp.model.entity.NeighborTopInfo;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.NeighborPostFragment;

import io.reactivex.Observable;

import java.util.List;

public interface NeighborPostContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        void onRefresh();

        void hideRefresh();

        MainActivity getMainActivity();

        /**
         * This returns the concrete NeighborPostFragment, tying any implementation of this view to
         * that class.
         */
        NeighborPostFragment getFragment();


        void neighborGetTopInfoSuccess(NeighborTopInfo neighborTopInfo);

        void neighborGetTopInfoFailure();


        void neighborGetPostListSuccess(List<NeighborPost> neighborPostList);

        void neighborGetPostListFailure();

        /**
         * addPraise takes no position, so the position reported here must be kept by the caller.
         * The type and aid match what was sent.
         */
        void neighborAddPraiseSuccess(int position, String aid, int type, int havePraise );

        void neighborAddPraiseFailure();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<MapBaseResponse<NeighborTopInfo>> neighborGetTopInfo(String token, int areaId, String communityId);


        /**
         * The twelve arguments come in a fixed order, with pageSize and page last. Swapping
         * neighbouring int arguments still compiles but sends the wrong filter. The wrapper also
         * carries a NeighborPostMap, while the view's success callback receives only the list.
         */
        Observable<ListMapBaseResponse<List<NeighborPost>, NeighborPostMap>> neighborGetPostList(String token, int areaId, String communityId, String keyword, int place, int typeid, int parentId,
                                                                                                 int grandId, int flag, String orderby, int pageSize, int page);

        Observable<MapBaseResponse<NeighborPraiseEntity>> addPraise(String token, String communityId, int areaId, String aid, int type);
    }
}

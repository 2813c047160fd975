/*
 * Supplies the home screen's network requests. Each method gets the IndexService Retrofit
 * interface from the repository manager and returns that call's Observable as is. It passes a
 * fixed endpoint URL with the caller's token and flags. No method here caches, retries or maps a
 * response, so error handling and threading belong to whoever subscribes. The injected Gson and
 * Application are set after construction and cleared in onDestroy, and none of these methods reads
 * them.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.entity.OuterBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.index.mvp.contract.IndexContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;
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

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity scope means one instance is shared by everything injected inside the same activity
 * component.
 */
@ActivityScope
public class IndexModel extends BaseModel implements IndexContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager kept by the base class is the only dependency the request methods
     * use. The two injected fields are assigned only after this constructor returns, so they are
     * still null while it runs.
     */
    @Inject
    public IndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 加载banner
     */
    @Override
    public Observable<OldBaseResponse<List<IndexBannerEntity>>> indexBanner(String userToken, int softType) {
        // The last int is sent as the same literal on every call; the caller can choose only the
        // token and softType.
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .indexBanner("http://api.homeapp.example/banner/getbanner", userToken, softType, 293);
    }

    /**
     * 物业通知
     */
    @Override
    public Observable<BaseResponseNews<List<IndexNotice>>> indexNotice(String userToken, int softtType) {
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .indexNotice("http://api.homeapp.example/cmmnotice/newgettoppropertynotice", userToken, softtType);
    }

    /**
     * 获取首页服务列表
     */
    @Override
    public Observable<OldBaseResponse<List<IndexServiceList>>> indexServiceList() {
        // Both shop calls send a body built by HttpBodyUtils from a method name and an empty
        // parameter map. The service list and the goods list differ only in that name string and
        // the response type.
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .indexServiceList("http://shop.mallapp.example/api_entrance",
                        HttpBodyUtils.getBodyRequestCommodity("onestopcommerce.listApp", new HashMap<>()));
    }

    /**
     * 获取商品列表
     */
    @Override
    public Observable<OldBaseResponse<List<IndexShop>>> indexShopList() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .indexShopList("http://shop.mallapp.example/api_entrance",
                        HttpBodyUtils.getBodyRequestCommodity("onestopcommodity.listApp", new HashMap<>()));
    }

    /**
     * 获取资讯
     */
    @Override
    public Observable<OldBaseResponse<List<IndexZarkerNews>>> indexZarkerNews(String UserToken) {
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .indexZarkerNews("http://api.homeapp.example/newszaker/getnewstop9", UserToken);

    }

    @Override
    public Observable<OldBaseResponse<List<UserPowerEntity>>> getUserPower(String userToken) {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getUserPower
                ("http://api.homeapp.example/user/getuserpower294", userToken);
    }

    @Override
    public Observable<OldBaseResponse<Owner>> indexCheckUserPower(String mUserToken) {
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .indexCheckUserPower("http://api.homeapp.example/user/checkuserpower", mUserToken);
    }

    @Override
    public Observable<OldBaseResponse<List<UnitKey>>> indexBlueTooth(String mUserToken, int softType) {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).indexBlueTooth
                ("http://api.homeapp.example/bluetooth/getuserbluetooth294", mUserToken, softType);
    }

    @Override
    public Observable<OldBaseResponse<List<IndexQuickTabListEntity>>> getIndexQuickTabList(String mUserToken) {
        // As with the banner request, a fixed int goes where callers elsewhere supply softType, so
        // this method takes only the token.
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getIndexQuickTabList
                ("http://api.homeapp.example/userappquicktab/getindexquicktablist", mUserToken, 293);
    }


    @Override
    public Observable<BaseResponseCorrect> indexIsCorrectionSet(String UserToken, int softType, int type) {
        // The result is wrapped in BaseResponseCorrect rather than the OldBaseResponse most calls
        // here use, so subscribers read a different envelope. The type argument is passed through
        // unchanged after softType.
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .indexIsCorrectionSet("http://api.homeapp.example/carcorrection/iscorrectionset", UserToken, softType, type);
    }

    @Override
    public Observable<OuterBaseResponse<UnreadCountEntity>> getUnreadCount() {
        // This is the only request here without a caller token. The user id is read from the
        // LoginInfoManager singleton when this method is called, not when the Observable is later
        // subscribed. A login change in between is not seen.
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getUnreadCount("http://msg.partnerapp.example/jianfuzengxiao/api/msgInfo/getUnreadCount.html",
                LoginInfoManager.INSTANCE.getUser_id());
    }

    /**
     * Base cleanup runs first; after this both injected fields are null for the rest of the
     * object's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

/*
 * Defines the splash screen's MVP pair: the View offers three outcomes for ad display, and the
 * Model offers one call that yields the wrapped ad response for a token.
 */
package com.us150804.youlife.splash.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.splash.mvp.model.entity.AdverEntity;

import io.reactivex.Observable;

public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        //展示自有广告页面
        void showSelfAd(AdverEntity model);
        //展示腾讯广告页面
        void showTencentAd();
        //当请求失败，加载失败显示的页面
        void showNoAd();

    }

    //使用IModel可以和Presenter配合使用,也可以单独使用,但是请在单独使用时遵循MVP的规范
    //MVP官方建议Model应独立可复用的业务逻辑,在MVP中属于被动层,不会主动请求数据,应该都是Presenter请求的时候才会触发
    interface Model extends IModel {
        /**
         * Returns a stream of the wrapped ad response; the token may be empty, but the presenter
         * never passes null.
         */
        Observable<OldBaseResponse<AdverEntity>>advertisement(String token);
    }
}

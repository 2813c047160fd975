/*
 * Declares the two requests the presenter makes on the model and the two view callbacks that
 * receive their results, one for a logged-in user's sync and one for a guest token.
 */
package com.us150804.youlife.youzan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.youzan.mvp.model.entity.YouZanEntity;

import io.reactivex.Observable;

public interface YouZanContract {
    interface View extends USBaseIView {
        //登录用户：同步有赞登录信息
        void youZanLoginSuccess(YouZanEntity entity);

        //游客：初始化有赞 token
        void initToeknSuccess(YouZanEntity entity);
    }

    interface Model extends IModel {
        Observable<OldBaseResponse<YouZanEntity>> youZanLogin();

        Observable<OldBaseResponse<YouZanEntity>> initToken();
    }
}

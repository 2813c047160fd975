/*
 * Pairs an empty View and Model interface for the order screen, so each inherits only the shared
 * base view and model contracts.
 */
package com.us150804.youlife.ordermanager.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;

public interface MyOrderContract {
    //对于经常使用的关于UI的方法可以定义到USBaseIView.java类中,在继承使用
    //为了使拆分更加细化,所以对于一些细化的回调可以在下面自行添加
    interface View extends USBaseIView {

    }

    interface Model extends IModel {

    }
}

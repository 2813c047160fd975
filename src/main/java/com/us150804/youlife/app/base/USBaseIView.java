/*
 * Adds content, empty and error page-state switches to the framework view contract.
 */
package com.us150804.youlife.app.base;

import com.jess.arms.mvp.IView;

/**
 * 用户端接口基类
 */
public interface USBaseIView extends IView {

    void showContentLayout();

    void showEmptyLayout();

    void showErrorLayout();

}

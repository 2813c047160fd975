/*
 * Lists what a web view screen offers its bridge: showing or hiding share and toolbar, refreshing,
 * updating native UI from JSON, and sharing.
 */
package com.us150804.youlife.webview.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;

import org.json.JSONObject;

public interface USWebViewContract {


    interface Model extends IModel {
    }

    interface View extends USBaseIView {
        void showShare();
        void hideShare();
        void showToolBar();
        void hideToolBar();
        void refresh();
        void refreshNativeUI(JSONObject jsonObject);
        void share();
        void shareJsN(JSONObject jsonObject);
    }
}

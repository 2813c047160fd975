/*
 * Declares the private letters view, which receives chat rows, manages refresh state and exposes
 * an activity. Its model adds no methods.
 */
package com.us150804.youlife.index.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;

import java.util.List;
import java.util.Map;

public interface NewsPrivateLettersContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        /**
         * Each chat entry is a map of String to String, so its keys and value formats are fixed
         * only by whoever fills the list.
         */
        void getChatData(List<Map<String, String>> chatList);

        Activity getMainActivity();

        void onRefresh();

        void endRefresh();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

    }
}

/*
 * Lists the kinds of page jump, each carrying an int code from 0 to 5 that getType returns. Each
 * code equals its constant's declaration ordinal.
 */
package com.us150804.youlife.index.mvp.model.entity;

/**
 * me模块首页，数据广告等对应的即将跳转的所有页面的枚举类型
 * 该枚举类型可与后台定义的返回的即将跳转页面的参数对应，描述清楚
 */

public enum UrlGotoType {
    NO_GOTO(0),//不跳转，或者接口发生错误等的异常情况
    APP_NATIVE_GOTO(1),//APP原生页面跳转，即app内部界面跳转
    APP_H5_GOTO(2),//APP内部的H5界面跳转，即app内部的网页界面
    APP_OUT_GOTO(3),//APP打开外部浏览器的界面跳转
    APP_OUT_YOUZAN_GOTO(4),//APP集成的有赞商城界面的跳转
    APP_OUT_RENBAO_GOTO(5);//APP集成的仁保的界面跳转

    private int type;

    UrlGotoType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

/*
 * Holds shared constants: action names exchanged between the app and its web pages, a broadcast
 * action for news changes, and request and result codes for city and community selection. It also
 * holds an update interval and the flags that tell a user-permission query whether it serves the
 * voice or the power feature.
 */
package com.us150804.youlife.index.mvp.model.api;

/**
 * @desp app与h5约定跳转地址
 */
public interface IndexActions {
    String ACTION_NAME_MAIN = "Main";
    String ACTION_NAME_ORGANZINGDATA = "OrganzingData";
    String ACTION_NAME_AGE = "xiugainianling";
    String ACTION_NAME_NAMEORBUILDING = "xiugainicheng";
    String ACTION_NAME_IDENTITY = "shimingrenzheng";
    String ACTION_NAME_MYHOUSE = "MyHouse";
    String ACTION_NAME_ADDTUMBREL = "AddTumbrel";
    // 签到
    String ACTION_NAME_SIGN = "wodeyemianqiandaochenggong";
    // 领取
    String ACTION_NAME_NEIGHBER = "lingqu";
    // 上传头像
    String ACTION_NAME_IMAGE = "shangchuantouxiang";
    // 系统公告
    String ACTION_NAME_BULLETIN = "gonggao";
    // 广播消息常量
    String ACTION_NEWS_CHANGE = "actionNewsChange";

    int COMMUNITYSELECT_REQUEST_CODE = 1;
    int CITYSELECT_RESULT_CODE = 2;

    int POWER_UPDATE_INTERVAL = 100;

    //获取用户权限时，根据不同的flag区分类型
    int GET_USERPARKING_AREA_FLAG_VOICE = 1; //语音功能用户权限
    int GET_USERPARKING_AREA_FLAG_POWER = 2; //电量功能用户权限
}

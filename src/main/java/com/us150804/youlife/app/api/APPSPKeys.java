/*
 * String keys under which app settings and user data are kept, such as city choices, login
 * switches, notification switches and certification image paths. PREF_KEY holds a fixed prefix.
 * The five city and car-survey keys already contain that prefix in their text, while every later
 * key is a bare name without it. Each key is only a name: the type and meaning of the value stored
 * under it come from the code that reads and writes it.
 */
package com.us150804.youlife.app.api;

/**
 * Interface fields are implicitly public static final, so each key is a compile-time constant
 * inlined into the code that uses it. Classes using a key must be recompiled after its text
 * changes.
 */
public interface APPSPKeys {
    /**
     * stringdb保存的固定前缀
     */
    String PREF_KEY = "com.utils.";
    /**
     * 保存热门城市
     */
    String PREF_KEY_HOTCITYLIST = "com.utils.hotCityList";
    /**
     * 城市列表
     */
    String PREF_KEY_CITYLIST = "com.utils.cityList";
    /**
     * GPS定位到的城市
     */
    String PREF_KEY_GPS_CITY = "com.utils.gpsCity";
    /**
     * 保存下手动选择的城市
     */
    String PREF_KEY_CHOOSED_CITY = "com.utils.choosedCity";
    /**
     * 车普查列表
     */
    String PREF_KEY_CARTESTLIST = "com.utils.cartestList";
    /**
     * 首次启动任意一个摇钥匙
     */
    String FIRST_START_NEW_SHAKEPASS = "firstStartNewShakePass";
    /**
     * 用户社区地址信息
     */
    String USER_COMMUNITY_URL_INFO = "user_community_url_info";
    /**
     * 自由登录信息
     */
    String FREELOGIN_INFO = "freeLoginInfo";
    /**
     * 存储所以的单元名
     */
    String UNITKEYS = "UnitKeys";
    /**
     * 存储超时时间
     */
    String ISOVERTIME = "isOverTime";
    /**
     * 自由登陆开关
     */
    String IS_FREELOGIN = "isFreeLogin";
    /**
     * The key text mixes an underscore with camel case, unlike the auto-login key below, so
     * readers and writers must use exactly this spelling to reach the same entry.
     */
    String ISIMG_AUTOLOGIN = "isImg_AutoLogin";
    /**
     * 自动登录开关标识
     */
    String ISAUTOLOGIN = "isAutoLogin";
    /**
     * 自动签到时间
     */
    String SIGNTIME = "signtime";
    /**
     * 新注册标识（用于实名认证判断）
     */
    String STR_NEWREGISTER = "newRegister";
    /**
     * 用户名
     */
    String USERNAME = "userName";
    /**
     * 密码
     */
    String PASSWORD = "passWord";
    /**
     * 临时解析密码
     */
    String TEMP_PASSWORD = "temp_password";
    /**
     * 震动开关标识
     */
    String ISSHAKE = "isShake";
    /**
     * 发布车位标识
     */
    String ISPUBLISHCARPORT = "isPublishCarport";
    /**
     * 游客标识
     */
    String ISVISITOR = "isVisitor";
    /**
     * 摇他测试次数
     */
    String TIMESOSASFORCED = "timesOSASforced";
    /**
     * 是否第一次启动首页
     */
    String ISOPENWINDOWSP = "isopenwindowSp";
    /**
     * 是否需要跳转注册房屋
     */
    String ISROOMSLIST = "isRoomsList";

    /**
     * 是否需要跳转车辆列表
     */
    String ISCARSLIST = "isCarsList";
    /**
     * 是否需要清除SP数据
     */
    String ISCLEAR = "isClear";
    /**
     * 小区ID
     */
    String WATERCARD_COMMUNITY_ID = "watercard_community_id";
    /**
     * 小区名称
     */
    String WATERCARD_COMMUNITY_NAME = "watercard_community_name";
    /**
     * 自定义版本code名称
     */
    String STR_APP_VERSIONCODE = "str_app_versioncode";
    /**
     * 版本更新提示 - 下次显示
     */
    String STR_NEXT_SHOW_UPDATE = "nextShowUpdate";
    /**
     * 水卡用户
     */
    String WEB_USER_INFO = "webuserinfo";
    /**
     * 是否显示骚扰电话提醒
     */
    String SWITCH_POLICE = "switch_police";
    /**
     * 是否开启声音提醒
     */
    String SWITCH_VOICE = "switch_voice";
    /**
     * 是否开启勿扰模式
     */
    String SWITCH_DISTURB = "switch_disturb";
    /**
     * 是否开启呼叫悬浮窗提醒
     */
    String SWITCH_ISSUSPENDREMIND = "switch_issuspendremind";
    /**
     * 是否开启登录后弹窗提醒
     */
    String SWITCH_ISDAILYPOPUPS = "switch_isdailypopups";
    /**
     * 是否开启通知栏消息提醒
     */
    String SWITCH_MSG = "switch_msg";
    /**
     * 通知栏提示资源id
     */
    String SWITCH_MSG_DETAIL = "switch_msg_detail";
    /**
     * 是否开启摇钥匙
     */
    String SWITCH_SHAKE = "switch_shake";
    /**
     * 声音提醒位置
     */
    String VOICE_POS = "voice_pos";
    /**
     * The constant name and the key text differ. Renaming the constant leaves the stored key
     * unchanged, but editing the string points at a different entry.
     */
    String WIDGET_PROVIDER_TOKEN = "TimesOSToken";
    /**
     * 人脸识别相关
     */
    String CERTIFICT_FACE_AR_PIC = "certifict_face_ar_pic";//蚂蚁金服人脸识别返回的图片path
    String CERTIFICT_FACE_PIC = "certifict_face_pic";//文通人脸识别返回的图片path
    /**
     * The front and back document images use separate keys that differ only in the positive and
     * inpositive endings.
     */
    String CERTIFICT_CARD_POSITIVE = "certifict_card_positive";//证件正面图片path
    String CERTIFICT_CARD_INPOSITIVE = "certifict_card_inpositive";//证件反面图片path
    /**
     * 是否第一次打开app
     */
    String IS_PRIVACY_AGREEMENT_FIRST = "isPrivacyAgreementFirst";
}

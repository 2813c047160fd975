/*
 * Route path strings in slash-separated form, grouped by the section comments. The first segment
 * usually matches the section but not always: community selection sits under /index, and city
 * selection sits under /community. Some constant names also differ from the text of their values.
 * Only the string value forms the route, so renaming a constant leaves the route as it is, while
 * editing a value changes it.
 */
package com.us150804.youlife.app.api;

public interface ARouterPaths {
    /**
     * This is the only path with three segments; every other path here has exactly two.
     */
    String AROUTER_TARGET_DEMO = "/module/function/target";

    /**
     * 首页
     */
    String AROUTER_INDEX_CAR_REPORT_LIST = "/index/carreportlist";
    /**
     * These share the /index first segment with the community-selection path declared in a later
     * section.
     */
    String AROUTER_INDEX_CAR_REPORTING = "/index/carreporting";
    String AROUTER_INDEX_MAIN = "/index/main";
    String AROUTER_INDEX_ALLSERVICE = "/index/allservice";

    /**
     * 扫码
     */
    String AROUTER_WIDGET_SCAN_CODE = "/widget/scancode";
    /**
     * 社区选择
     */
    String AROUTER_COMMUNITY_SELECT = "/index/communitySelect";
    /**
     * 城市选择
     */
    String AROUTER_CITY_SELECT = "/community/citySelect";
    /**
     * 登录注册
     */
    String AROUTER_LOGINPASSWD = "/loginRegister/loginPasswd";
    /**
     * Every login and registration path shares the /loginRegister first segment, with a camel-case
     * second segment.
     */
    String AROUTER_LOGIN = "/loginRegister/login";
    String AROUTER_CODE_LOGIN = "/loginRegister/codeLogin";
    String AROUTER_PASSWD_RESET = "/loginRegister/passwdReset";
    String AROUTER_THIRD_BINDING = "/loginRegister/thirdBinding";

    /**
     * 公告
     */
    String AROUTER_BULLETIN_MAIN = "/bulletin/bulletinMain";
    String AROUTER_BULLETIN_DETAIL = "/bulletin/bulletinDetail";
    /**
     * 我的订单
     */
    String AROUTER_ORDERMANAGER_MYORDER = "/ordermanager/myorder";
    /**
     * 建议
     */
    String AROUTER_SUGGESTION_MAIN = "/suggestion/suggestionmain";
    /**
     * Both suggestion paths use a lower-case list name but a camel-case detail name, and values
     * must be matched as written.
     */
    String AROUTER_SUGGESTION_DETAIL = "/suggestion/suggestionDetail";
    String AROUTER_SUGGESTION_LIST = "/suggestion/suggestionlist";
    /**
     * 认证
     */
    String AROUTER_CERTIFICATION_ARFACEDETECTION = "/certification/arfacedetection";
    /**
     * The second segments keep endings such as activity and acitvity exactly as written, so any
     * path matching against them must use the same text.
     */
    String AROUTER_CERTIFICATION_ARDETECTED = "/certification/ardetected";
    String AROUTER_CERTIFICATION_CERTIFICTCARD = "/certification/certifictcardactivity";
    String AROUTER_CERTIFICATION_CERTIFICTSTATE = "/certification/certificationstateactivity";
    String AROUTER_CERTIFICATION_FACEDETECTION = "/certification/facedetectionacitvity";
    String AROUTER_CERTIFICATION_DETECTED = "/certification/detectedacitvity";
    String AROUTER_CERTIFICATION_UPLOADCARDREQUIRE = "/certification/uploadcardrequireactivity";
    String AROUTER_CERTIFICATION_ARCERTIFICTSTATE = "/certification/arcertifictstate";
    /**
     * 实验室
     */
    String AROUTER_LABORATORY_WEBVIEWTEST = "/laboratory/webviewtestactivity";
    String AROUTER_LABORATORY_LABORATORY = "/laboratory/laboratoryactivity";

    /**
     * 车位管理
     */
    String AROUTER_PACARSPACEMANAGE_POST_RENEWAL = "/pacarspacemanage/postRenewal";
    /**
     * Both carport-management paths share /pacarspacemanage, and their second segments are in
     * camel case.
     */
    String AROUTER_PACARSPACEMANAGE_POST_LONGTERMSHARING = "/pacarspacemanage/postLongtermSharing";

    /**
     * 分享车位
     */
    String AROUTER_SHAREPARKING_RENTPARK = "/shareparking/rentparkingactivity";
    String AROUTER_SHAREPARKING_SHAREORDER = "/shareparking/shareorderactivity";

    /**
     * 有赞
     */
    String AROUTER_YOUZAN_YOUZAN = "/youzan/youzanactivity";
    /**
     * 水卡
     */
    String AROUTER_WATERCARD_WATERCARDRECHARGE = "/watercard/watercardrecharge";
    /**
     * The constant name ends in WATERCARDNEW, but the path ends in watercardrenew, and the value
     * is what forms the route.
     */
    String AROUTER_WATERCARD_WATERCARDNEW = "/watercard/watercardrenew";
    String AROUTER_WATERCARD_CARDSHARE = "/watercard/cardshare";
    String AROUTER_WATERCARD_CARDSHARELIST = "/watercard/cardsharelist";
    String AROUTER_WATERCARD_SELECTCOMMUNITY = "/watercard/selectcommunity";
    String AROUTER_WATERCARD_WATERCARDMANAGER = "/watercard/watercardmanager";
    String AROUTER_WATERCARD_SELECTWATERCAR = "/watercard/selectwatercar";
    String AROUTER_WATERCARD_RECHARGERECORD = "/watercard/rechargerecord";
    /**
     * This is the only water-card path in camel case; the others are all lower case.
     */
    String AROUTER_WATERCARD_SELECTCITY = "/watercard/selectCity";

    /**
     * 接水订单
     */
    String AROUTER_ORDERMANAGER_TAKEWATERORDER = "/ordermanager/takewaterorder";
    /**
     * The /ordermanager segment is shared with the order path in an earlier section, so both
     * sections resolve under one first segment.
     */
    String AROUTER_ORDERMANAGER_TAKEWATERORDERDETAIL = "/ordermanager/takewaterorderdetail";

    /**
     * 蓝牙接水
     */
    String AROUTER_BLUETOOTHWATER_SCAN = "/bluetoothwater/scan";
    String AROUTER_BLUETOOTHWATER_NODEVICE = "/bluetoothwater/nodevice";
    String AROUTER_BLUETOOTHWATER_WATERDETAIL = "/bluetoothwater/waterdetail";
    /**
     * 消息通知
     */
    String AROUTER_NEWS_NOTICE_INFO = "/news/noticeInfo";
    /**
     * Both notice paths sit under /news and use camel-case second segments.
     */
    String AROUTER_NEWS_NOTICE_DETAIL = "/news/noticeDetail";

    /**
     * 社区分享凭证
     */
    String AROUTER_SHAREPASS_SHAREPASS = "/sharepass/sharepass";
    String AROUTER_SHAREPASS_MYVISITORLIST = "/sharepass/myvisitorlist";
    String AROUTER_SHAREPASS_VISITORDETAIL = "/sharepass/visitordetail";

    /**
     * 物业缴费
     */
    String AROUTER_PROPERTYPAY_PROPERTYPAY = "/propertypay/propertypay";
    /**
     * All four property payment paths share the /propertypay first segment.
     */
    String AROUTER_PROPERTYPAY_PROPERTYPAYDETAIL = "/propertypay/propertypaydetail";
    String AROUTER_PROPERTYPAY_PAYMENTRECORDS = "/propertypay/paymentrecords";
    String AROUTER_PROPERTYPAY_RECORDSDETAIL = "/propertypay/recordsdetail";

    /**
     * 我的楼盘
     */
    String AROUTER_MYBUILDINGPROPERTY = "/mycommunity/myBuildingPropert";

    /**
     * 摇钥匙
     */
    String AROUTER_SHAKEPASS_SHAKEPASS = "/shakepass/shakepassactivity";
    /**
     * The shake-key help path differs from the main shake-key path only by the help suffix.
     */
    String AROUTER_SHAKEPASS_SHAKEPASSHELP = "/shakepass/shakepasshelpactivity";

    /**
     * 首页快捷入口
     */
    String AROUTER_HOME_ZAKERNEWS = "/home/zakerNews";
    /**
     * Quick-entry paths use /home, while the main screen constant above uses /index.
     */
    String AROUTER_HOME_ZAKERUSERCHANNEL = "/home/zakerUserChannel";
    String AROUTER_HOME_CUSTOMERSERVICE = "/home/customerService";

    /**
     * webview
     */
    String AROUTER_WEBVIEW_USWEBVIEW = "/webview/uswebview";
    /**
     * Two web view screens share the /webview first segment and differ only in their second
     * segment.
     */
    String AROUTER_WEBVIEW_CZBWEBVIEW = "/webview/czbwebview";
    /**
     * 租车位
     */
    String AROUTER_RENTCARPORT_RENTCARPORT = "/rentcarport/rentcarportactivity";
    String AROUTER_RENTCARPORT_RENTDETAIL = "/rentcarport/rentdetailactivity";
    /**
     * 我的
     */
    String AROUTER_MINE_ABOUTUS = "/mine/aboutUs";
    /**
     * The /mine paths mix camel-case and lower-case second segments, so each value must be used
     * exactly as written.
     */
    String AROUTER_MINE_ADD_HOUSE = "/mine/addhouse";
    String AROUTER_MINE_BALANCE = "/mine/meBalance";
    String AROUTER_MINE_BALANCE_WITHDRAW = "/mine/meBalanceWithdraw";
    /**
     * The constant name ends in WITHDRAWSUCCESS, but its value ends in meBalanceWithdrawFinish.
     */
    String AROUTER_MINE_BALANCE_WITHDRAWSUCCESS = "/mine/meBalanceWithdrawFinish";
    String AROUTER_MINE_EDITINFO = "/mine/editInfo";
    String AROUTER_MINE_FEEDBACK = "/mine/helpAndFeedback";
    String AROUTER_MINE_FEEDBACK_DETAIL = "/mine/helpAndFeedbackDetail";
    String AROUTER_MINE_HOUSEINFOOWNER = "/mine/houseinfoowner";
    String AROUTER_MINE_HOUSEINFOTENANT = "/mine/houseinfotenant";
    String AROUTER_MINE_INTEGRAL = "/mine/myintegral";
    String AROUTER_MINE_INTEGRALTASK = "/mine/integraltask";
    String AROUTER_MINE_MEPERSONINFO = "/mine/mepersoninfo";
    String AROUTER_MINE_MYCARD = "/mine/mycard";
    String AROUTER_MINE_MYHOUSE = "/mine/myhouse";
    String AROUTER_MINE_PERSIONALINFO = "/mine/personalInfo";
    String AROUTER_MINE_POST_FEEDBACK = "/mine/postFeedback";
    String AROUTER_MINE_SETNOTICE = "/mine/setNotice";
    String AROUTER_MINE_SHAREPEOPLEADD = "/mine/sharepeopleadd";
    String AROUTER_MINE_SHAREPEOPLEMODIFYDATE = "/mine/sharepeoplemodifydate";
    /**
     * The third-party binding path here is separate from the binding path under /loginRegister,
     * since their first segments differ.
     */
    String AROUTER_MINE_THIRDBIND = "/mine/thirdBind";
}

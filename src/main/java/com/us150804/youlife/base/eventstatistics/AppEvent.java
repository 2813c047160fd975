/*
 * Holds the event id strings that screens pass to EventStatistics.onEvent. Each value is reported
 * exactly as written, so renaming a constant changes nothing, but editing its string records the
 * event under a new id.
 */
package com.us150804.youlife.base.eventstatistics;

public interface AppEvent {

    /**
     * Values are plain strings, so two constants sharing one value would merge their counts.
     */
    String MINE_MYHOUSE = "mine-myhouse";

    String MINE_MYHOUSE_SHARE = "mine-myhouse-share";

    String SIGNIN = "signin";

    String MINE_PLACE = "mine-place";

    String MINE_PLACE_SHARE = "mine-place-share";

    String MINE_PLACE_LONGSHARE = "mine-place-longshare";

    String PAY_BUTTON = "pay-button";

    String REPAIR_POST = "repair-post";

    String HOME_NEWS = "home-news";

    String HOME_NEWS_MORE = "home-news-more";

    /**
     * From here on the ids use underscores, while the ones above use hyphens; each id keeps its
     * own form.
     */
    String HOME_NAV_QRCODE = "home_nav_qrcode";

    String HOME_SERVICE_INSURANCE = "home_service_insurance";

    String HOME_SERVICE_SHOP = "home_service_shop";

    /**
     * 功能部分
     * 车辆管理
     */
    String HOME_MENU_PARKMANAGER = "home_menu_parkmanager";
    /**
     * 访客邀请
     */
    String HOME_MENU_VISITOR = "home_menu_visitor";
    /**
     * 缴费
     */
    String HOME_MENU_PAY = "home_menu_pay";
    /**
     * 更多
     */
    String HOME_MENU_MORE = "home_menu_more";

    String HOME_GOODS_MORE = "home_goods_more";

    /**
     * 服务部分，家政服务，车宝
     */
    String HOME_SERVCIE_HOMESERVICE = "home_servcie_homeservice";

    String HOME_SERVCIE_CARSERVICE = "home_servcie_carservice";

    /**
     * 邻圈，我的
     */
    String LINQUAN_MINE = "linquan-mine";

    /**
     * The remaining ids use hyphens again.
     */
    String LINQUAN_MYCOMMUNITY = "linquan-mycommunity";

    String LINQUAN_MINE_REFRESH = "linquan-mine-refresh";

    String LINQUAN_POST = "linquan-post";

    String LINQUAN_PHOTOS = "linquan-photos";

    String LINQUAN_REFRESH = "linquan-refresh";

    String LINQUAN_TAG = "linquan-tag";

    String LINQUAN_CITY = "linquan-city";


}

/*
 * Resource ids that JumpRightManager compares with JumpNode sourceId and nextSourceId values. Its
 * switch handles only the car space, suggestion and bulletin PAGE ids.
 */
package com.us150804.youlife.jumpRight;

public interface JumpC {

    /**
     * 车位管理
     */
    String INDEX_CAR_SPACE_PAGE_ID   = "901000000001";
    String INDEX_CAR_SPACE_BUTTON_ID = "901000000000";

    /**
     * 锁车点位
     */
    String INDEX_LOCK_CAR_BUTTON_ID = "901000000002";

    /**
     * 访客通行
     */
    String INDEX_VISITORS_PASS_PAGE_ID = "903000000001";
    String INDEX_VISITORS_PASS_BUTTON_ID = "903000000000";

    /**
     * 推荐有礼
     */
    String INDEX_RECOMMENDATION_BUTTON_ID = "905000000000";
    //点击推荐跳转后的页面
    String INDEX_SUGGESTION_PAGE_ID       = "905000000001";

    /**
     * 活动公告
     */
    String INDEX_BULLETIN_PAGE_ID   = "906000000001";
    String INDEX_BULLETIN_BUTTON_ID = "906000000000";
}

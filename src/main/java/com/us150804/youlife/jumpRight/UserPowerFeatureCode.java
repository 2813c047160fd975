/*
 * Ten-digit codes compared with UserPowerEntity.getFeatureCode. verifyJumpRight checks only the
 * car space, complaint and notice codes; the rest are not read by any code in this document.
 */
package com.us150804.youlife.jumpRight;

public interface UserPowerFeatureCode {
    //停车缴费
    String PAY_FEATURE_CODE              = "0100040000";
    String SHAKE_FEATURE_CODE            = "0100030000";
    //车位管理
    String CAR_SPACE_FEATURE_CODE        = "0100020000";
    //访客通行
    String TRAFFIC_SPACE_FEATURE_CODE    = "0100050000";
    //投诉建议
    String COMPLAINT_FEATURE_CODE        = "0100060000";
    //活动公告
    String NOTICE_FEATURE_CODE           = "0100010000";
    String RESERVE_FEATURE_CODE          = "0100070000";
    //锁车点位
    String BICYCLE_FEATURE_CODE          = "0100080000";
    //UZAN权益资产
    String UZAN_FEATURE_CODE            = "0100090000";
    //小区保险入口
    String COMMUNITY_INSURANCE_FEATURE_CODE         = "0100100000";
    String WATER_FEATURE_CODE         = "0100110000";
}

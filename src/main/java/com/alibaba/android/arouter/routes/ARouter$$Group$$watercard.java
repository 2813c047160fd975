/*
 * Registers nine water-card screens in group watercard, covering card sharing, recharge records
 * and recharge, city and community selection, card management and card renewal. loadInto writes
 * each path-to-RouteMeta pair into the caller's map. Four routes also carry a map from parameter
 * name to a type code that tells the router how each value must be read.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.watercard.mvp.view.activity.CardShareActivity;
import com.us150804.youlife.watercard.mvp.view.activity.CardShareListActivity;
import com.us150804.youlife.watercard.mvp.view.activity.RechargeRecordActivity;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCityActivity;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCommunityActivity;
import com.us150804.youlife.watercard.mvp.view.activity.SelectWaterCardActivity;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardManagerActivity;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardNewActivity;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardRechargeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$watercard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // waterCard uses type code 10, unlike the code-8 parameters elsewhere in this file, so a value
    // of a different kind is expected here; cardsharelist below declares the same name and code.
    atlas.put("/watercard/cardshare", RouteMeta.build(RouteType.ACTIVITY, CardShareActivity.class, "/watercard/cardshare", "watercard", new HashMap<String, Integer>() {{put("waterCard", 10); }}, -1, -2147483648));
    atlas.put("/watercard/cardsharelist", RouteMeta.build(RouteType.ACTIVITY, CardShareListActivity.class, "/watercard/cardsharelist", "watercard", new HashMap<String, Integer>() {{put("waterCard", 10); }}, -1, -2147483648));
    atlas.put("/watercard/rechargerecord", RouteMeta.build(RouteType.ACTIVITY, RechargeRecordActivity.class, "/watercard/rechargerecord", "watercard", null, -1, -2147483648));
    // As with other mixed-case keys, the lookup key is /watercard/selectCity while RouteMeta
    // stores /watercard/selectcity.
    atlas.put("/watercard/selectCity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/watercard/selectcity", "watercard", null, -1, -2147483648));
    atlas.put("/watercard/selectcommunity", RouteMeta.build(RouteType.ACTIVITY, SelectCommunityActivity.class, "/watercard/selectcommunity", "watercard", null, -1, -2147483648));
    atlas.put("/watercard/selectwatercar", RouteMeta.build(RouteType.ACTIVITY, SelectWaterCardActivity.class, "/watercard/selectwatercar", "watercard", null, -1, -2147483648));
    atlas.put("/watercard/watercardmanager", RouteMeta.build(RouteType.ACTIVITY, WaterCardManagerActivity.class, "/watercard/watercardmanager", "watercard", null, -1, -2147483648));
    atlas.put("/watercard/watercardrecharge", RouteMeta.build(RouteType.ACTIVITY, WaterCardRechargeActivity.class, "/watercard/watercardrecharge", "watercard", new HashMap<String, Integer>() {{put("storeCardNbr", 8); }}, -1, -2147483648));
    // The renewal screen takes three parameters with three different codes (10, 3 and 8), so each
    // name must be supplied with a value of the matching type.
    atlas.put("/watercard/watercardrenew", RouteMeta.build(RouteType.ACTIVITY, WaterCardNewActivity.class, "/watercard/watercardrenew", "watercard", new HashMap<String, Integer>() {{put("waterCardCommunity", 10); put("type", 3); put("qrCodeNum", 8); }}, -1, -2147483648));
  }
}

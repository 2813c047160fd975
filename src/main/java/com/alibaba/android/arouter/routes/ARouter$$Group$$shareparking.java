/*
 * Adds the shared-parking rental and order screens to the route map handed in by the caller, both
 * as plain activity routes without parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.shareparking.mvp.view.activity.RentParkingActivity;
import com.us150804.youlife.shareparking.mvp.view.activity.ShareOrderActivity;

import java.util.Map;

public class ARouter$$Group$$shareparking implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY marks this entry as a screen to be started rather than some other route
    // kind.
    atlas.put("/shareparking/rentparkingactivity", RouteMeta.build(RouteType.ACTIVITY, RentParkingActivity.class, "/shareparking/rentparkingactivity", "shareparking", null, -1, -2147483648));
    atlas.put("/shareparking/shareorderactivity", RouteMeta.build(RouteType.ACTIVITY, ShareOrderActivity.class, "/shareparking/shareorderactivity", "shareparking", null, -1, -2147483648));
  }
}

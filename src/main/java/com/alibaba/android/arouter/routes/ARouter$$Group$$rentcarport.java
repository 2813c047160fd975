/*
 * Registers the two car-port rental screens under group rentcarport; loadInto only writes entries
 * into the map it is given and keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.rentcarport.mvp.view.activity.RentCarportActivity;
import com.us150804.youlife.rentcarport.mvp.view.activity.RentDetailActivity;

import java.util.Map;

public class ARouter$$Group$$rentcarport implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any existing entry with the same key, so registering this path a second
    // time would silently overwrite one entry.
    atlas.put("/rentcarport/rentcarportactivity", RouteMeta.build(RouteType.ACTIVITY, RentCarportActivity.class, "/rentcarport/rentcarportactivity", "rentcarport", null, -1, -2147483648));
    atlas.put("/rentcarport/rentdetailactivity", RouteMeta.build(RouteType.ACTIVITY, RentDetailActivity.class, "/rentcarport/rentdetailactivity", "rentcarport", null, -1, -2147483648));
  }
}

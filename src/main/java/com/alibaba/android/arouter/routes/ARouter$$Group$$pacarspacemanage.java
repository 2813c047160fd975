/*
 * Adds the two parking-space screens of the pacarspacemanage group to the caller's route map, each
 * with the named parameters it expects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.LongtermSharingActivity;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.ParkingSpaceRenewalActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pacarspacemanage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path while the path stored in RouteMeta is all lower-case,
    // so a lookup in this map must use the key exactly as written here; both parameters carry code
    // 8.
    atlas.put("/pacarspacemanage/postLongtermSharing", RouteMeta.build(RouteType.ACTIVITY, LongtermSharingActivity.class, "/pacarspacemanage/postlongtermsharing", "pacarspacemanage", new HashMap<String, Integer>() {{put("parkingSpaceId", 8); put("address", 8); }}, -1, -2147483648));
    atlas.put("/pacarspacemanage/postRenewal", RouteMeta.build(RouteType.ACTIVITY, ParkingSpaceRenewalActivity.class, "/pacarspacemanage/postrenewal", "pacarspacemanage", new HashMap<String, Integer>() {{put("parkingSpaceId", 8); put("startDate", 8); }}, -1, -2147483648));
  }
}

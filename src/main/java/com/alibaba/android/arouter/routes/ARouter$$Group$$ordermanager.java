/*
 * Registers the three order screens of the ordermanager group into the route map passed to
 * loadInto, keyed by path, so a navigation call for any /ordermanager/ path can be resolved to its
 * activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.ordermanager.mvp.view.activity.MyOrderActivity;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderActivity;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ordermanager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ordermanager/myorder", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/ordermanager/myorder", "ordermanager", null, -1, -2147483648));
    atlas.put("/ordermanager/takewaterorder", RouteMeta.build(RouteType.ACTIVITY, TakeWaterOrderActivity.class, "/ordermanager/takewaterorder", "ordermanager", null, -1, -2147483648));
    // This is the only route here with a declared parameter: the map pairs the name orderUUid with
    // type code 8, which tells the router how to read that value for the target.
    atlas.put("/ordermanager/takewaterorderdetail", RouteMeta.build(RouteType.ACTIVITY, TakeWaterOrderDetailActivity.class, "/ordermanager/takewaterorderdetail", "ordermanager", new HashMap<String, Integer>() {{put("orderUUid", 8); }}, -1, -2147483648));
  }
}

/*
 * Registers one screen, YouZanActivity, under /youzan/youzanactivity in group youzan.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.youzan.mvp.view.activity.YouZanActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$youzan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // It declares a single parameter, youzanUrl, with type code 8, the same code given to title
    // and address in other groups.
    atlas.put("/youzan/youzanactivity", RouteMeta.build(RouteType.ACTIVITY, YouZanActivity.class, "/youzan/youzanactivity", "youzan", new HashMap<String, Integer>() {{put("youzanUrl", 8); }}, -1, -2147483648));
  }
}

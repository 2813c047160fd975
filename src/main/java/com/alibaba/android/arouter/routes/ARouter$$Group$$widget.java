/*
 * Registers the single scan-code screen under path /widget/scancode in group widget, with no
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.app.widget.ScanCodeActivity;

import java.util.Map;

public class ARouter$$Group$$widget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The activity class comes from the app's widget package; routing depends only on the key and
    // group given here, not on that package.
    atlas.put("/widget/scancode", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/widget/scancode", "widget", null, -1, -2147483648));
  }
}

/*
 * Maps the two shake-pass screen paths to their activity classes in group shakepass, with no
 * parameters declared for either.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassActivity;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassHelpActivity;

import java.util.Map;

public class ARouter$$Group$$shakepass implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string passed to build matches the path segment after the first slash, the same
    // name under which the root table lists this class.
    atlas.put("/shakepass/shakepassactivity", RouteMeta.build(RouteType.ACTIVITY, ShakePassActivity.class, "/shakepass/shakepassactivity", "shakepass", null, -1, -2147483648));
    atlas.put("/shakepass/shakepasshelpactivity", RouteMeta.build(RouteType.ACTIVITY, ShakePassHelpActivity.class, "/shakepass/shakepasshelpactivity", "shakepass", null, -1, -2147483648));
  }
}

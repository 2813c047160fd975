/*
 * Registers two web-view screens in group webview; only one of them declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.webview.mvp.view.activity.CZBWebViewActivity;
import com.us150804.youlife.webview.mvp.view.activity.USWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/webview/czbwebview", RouteMeta.build(RouteType.ACTIVITY, CZBWebViewActivity.class, "/webview/czbwebview", "webview", null, -1, -2147483648));
    // Four of the six parameters (hasShare, hasToken, hasJsBridge and hasToolBar) use type code 0,
    // and the other two use code 8; because this is a HashMap, the order of the entries carries no
    // meaning.
    atlas.put("/webview/uswebview", RouteMeta.build(RouteType.ACTIVITY, USWebViewActivity.class, "/webview/uswebview", "webview", new HashMap<String, Integer>() {{put("hasShare", 0); put("shareMessage", 8); put("hasToken", 0); put("hasJsBridge", 0); put("title", 8); put("hasToolBar", 0); }}, -1, -2147483648));
  }
}

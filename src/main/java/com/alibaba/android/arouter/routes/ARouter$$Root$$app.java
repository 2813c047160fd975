/*
 * Builds the top-level index from each group name to the class that registers that group's routes.
 * The root's loadInto stores only classes, not instances, so each group's own loadInto can wait
 * until a route in that group is first needed, and its entries then go into the per-path map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string used in that class's RouteMeta entries and the first
    // path segment. Keys are case-sensitive, as loginRegister shows.
    routes.put("bluetoothwater", ARouter$$Group$$bluetoothwater.class);
    routes.put("bulletin", ARouter$$Group$$bulletin.class);
    routes.put("certification", ARouter$$Group$$certification.class);
    routes.put("community", ARouter$$Group$$community.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("index", ARouter$$Group$$index.class);
    routes.put("laboratory", ARouter$$Group$$laboratory.class);
    routes.put("loginRegister", ARouter$$Group$$loginRegister.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("news", ARouter$$Group$$news.class);
    routes.put("ordermanager", ARouter$$Group$$ordermanager.class);
    routes.put("pacarspacemanage", ARouter$$Group$$pacarspacemanage.class);
    routes.put("propertypay", ARouter$$Group$$propertypay.class);
    routes.put("rentcarport", ARouter$$Group$$rentcarport.class);
    routes.put("shakepass", ARouter$$Group$$shakepass.class);
    routes.put("shareparking", ARouter$$Group$$shareparking.class);
    routes.put("sharepass", ARouter$$Group$$sharepass.class);
    routes.put("suggestion", ARouter$$Group$$suggestion.class);
    routes.put("watercard", ARouter$$Group$$watercard.class);
    routes.put("webview", ARouter$$Group$$webview.class);
    routes.put("widget", ARouter$$Group$$widget.class);
    routes.put("youzan", ARouter$$Group$$youzan.class);
  }
}

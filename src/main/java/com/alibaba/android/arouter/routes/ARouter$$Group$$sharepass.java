/*
 * Registers the visitor list, pass-sharing and visitor-detail screens of group sharepass into the
 * caller's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.sharepass.mvp.view.activity.MyVisitorListActivity;
import com.us150804.youlife.sharepass.mvp.view.activity.SharePassActivity;
import com.us150804.youlife.sharepass.mvp.view.activity.VisitorDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sharepass implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sharepass/myvisitorlist", RouteMeta.build(RouteType.ACTIVITY, MyVisitorListActivity.class, "/sharepass/myvisitorlist", "sharepass", null, -1, -2147483648));
    atlas.put("/sharepass/sharepass", RouteMeta.build(RouteType.ACTIVITY, SharePassActivity.class, "/sharepass/sharepass", "sharepass", null, -1, -2147483648));
    // The detail route declares three parameters: qufen and isinvalid share type code 3, and id
    // has code 8. The map is a double-brace anonymous HashMap subclass, built afresh on every
    // loadInto call.
    atlas.put("/sharepass/visitordetail", RouteMeta.build(RouteType.ACTIVITY, VisitorDetailActivity.class, "/sharepass/visitordetail", "sharepass", new HashMap<String, Integer>() {{put("qufen", 3); put("isinvalid", 3); put("id", 8); }}, -1, -2147483648));
  }
}

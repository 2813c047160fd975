/*
 * Puts the three suggestion screens (main, list and detail) into the route map; only the detail
 * screen takes a parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionDetailActivity;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionListActivity;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionMainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$suggestion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is the mixed-case /suggestion/suggestionDetail but the stored path is lower-case, so
    // callers must look it up by the key spelling; workOrderCode is declared with code 8.
    atlas.put("/suggestion/suggestionDetail", RouteMeta.build(RouteType.ACTIVITY, SuggestionDetailActivity.class, "/suggestion/suggestiondetail", "suggestion", new HashMap<String, Integer>() {{put("workOrderCode", 8); }}, -1, -2147483648));
    atlas.put("/suggestion/suggestionlist", RouteMeta.build(RouteType.ACTIVITY, SuggestionListActivity.class, "/suggestion/suggestionlist", "suggestion", null, -1, -2147483648));
    atlas.put("/suggestion/suggestionmain", RouteMeta.build(RouteType.ACTIVITY, SuggestionMainActivity.class, "/suggestion/suggestionmain", "suggestion", null, -1, -2147483648));
  }
}

/*
 * Fills the caller's route map with the four property-payment screens, each keyed by its path and
 * tagged with group propertypay. None declares parameters, so each RouteMeta gets null in place of
 * a parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.us150804.youlife.propertypay.mvp.view.activity.PaymentRecordsActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayDetailActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.RecordsDetailActivity;

import java.util.Map;

public class ARouter$$Group$$propertypay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing -1 and -2147483648 (Integer.MIN_VALUE) fill the priority and extra slots of
    // RouteMeta.build, and every route in this group uses the same pair.
    atlas.put("/propertypay/paymentrecords", RouteMeta.build(RouteType.ACTIVITY, PaymentRecordsActivity.class, "/propertypay/paymentrecords", "propertypay", null, -1, -2147483648));
    atlas.put("/propertypay/propertypay", RouteMeta.build(RouteType.ACTIVITY, PropertyPayActivity.class, "/propertypay/propertypay", "propertypay", null, -1, -2147483648));
    atlas.put("/propertypay/propertypaydetail", RouteMeta.build(RouteType.ACTIVITY, PropertyPayDetailActivity.class, "/propertypay/propertypaydetail", "propertypay", null, -1, -2147483648));
    atlas.put("/propertypay/recordsdetail", RouteMeta.build(RouteType.ACTIVITY, RecordsDetailActivity.class, "/propertypay/recordsdetail", "propertypay", null, -1, -2147483648));
  }
}

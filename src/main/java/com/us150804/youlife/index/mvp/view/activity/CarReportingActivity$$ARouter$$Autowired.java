/*
 * Fills the two @Autowired fields of CarReportingActivity from its launch Intent. carReportGroup
 * is parsed from the "carReportGroup" string extra by ARouter's SerializationService. carNum is
 * copied from the "carNum" string extra.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.us150804.youlife.index.mvp.model.entity.CarReportGroup;

public class CarReportingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call. A null result means no
    // SerializationService is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarReportingActivity substitute = (CarReportingActivity)target;
    // Without the service, carReportGroup is left as it was and only an error is logged. carNum
    // below is still filled either way.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic CarReportGroup type so the parser
      // knows what to build from the string.
      substitute.carReportGroup = serializationService.parseObject(substitute.getIntent().getStringExtra("carReportGroup"), new TypeWrapper<CarReportGroup>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'carReportGroup' in class 'CarReportingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.carNum = substitute.getIntent().getStringExtra("carNum");
  }
}

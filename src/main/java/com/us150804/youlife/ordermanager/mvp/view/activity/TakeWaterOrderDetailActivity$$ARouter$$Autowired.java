/*
 * Fills TakeWaterOrderDetailActivity's orderUUid from the intent string extra of the same key when
 * the router injects it, after first fetching the router's SerializationService.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TakeWaterOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TakeWaterOrderDetailActivity substitute = (TakeWaterOrderDetailActivity)target;
    substitute.orderUUid = substitute.getIntent().getStringExtra("orderUUid");
  }
}

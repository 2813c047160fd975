/*
 * Reads HouseInfoOwnerActivity's routed extras from its launching intent into its houseId and
 * isNew fields. It runs when ARouter injection is requested for that activity.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseInfoOwnerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseInfoOwnerActivity substitute = (HouseInfoOwnerActivity)target;
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    // Passing the field's current value as the default keeps it unchanged, normally 0, when the
    // caller sent no isNew extra.
    substitute.isNew = substitute.getIntent().getIntExtra("isNew", substitute.isNew);
  }
}

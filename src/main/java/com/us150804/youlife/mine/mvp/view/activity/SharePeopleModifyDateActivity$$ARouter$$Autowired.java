/*
 * Copies four intent extras into a SharePeopleModifyDateActivity's fields each time ARouter
 * injection runs for it.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SharePeopleModifyDateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SharePeopleModifyDateActivity substitute = (SharePeopleModifyDateActivity)target;
    // String extras missing from the intent come back as null and overwrite the field.
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    // The field's current value is the default, so a missing isNew leaves it unchanged.
    substitute.isNew = substitute.getIntent().getIntExtra("isNew", substitute.isNew);
    substitute.powerId = substitute.getIntent().getStringExtra("powerId");
    substitute.endData = substitute.getIntent().getStringExtra("endData");
  }
}

/*
 * Fills a SharePeopleAddActivity's routed fields from its launch Intent extras: houseId as a
 * string, isNew and isProperty as ints, and hasRent as a boolean. For the three primitives, the
 * field's current value is passed as the default, so a missing extra leaves that field unchanged.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SharePeopleAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SharePeopleAddActivity substitute = (SharePeopleAddActivity)target;
    // A missing houseId extra yields null, since no default is supplied for strings.
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.isNew = substitute.getIntent().getIntExtra("isNew", substitute.isNew);
    substitute.isProperty = substitute.getIntent().getIntExtra("isProperty", substitute.isProperty);
    substitute.hasRent = substitute.getIntent().getBooleanExtra("hasRent", substitute.hasRent);
  }
}

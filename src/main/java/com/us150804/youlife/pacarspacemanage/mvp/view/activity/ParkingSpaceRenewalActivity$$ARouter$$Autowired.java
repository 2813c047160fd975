/*
 * Copies the "parkingSpaceId" and "startDate" string extras from the launching intent into the
 * matching fields of a ParkingSpaceRenewalActivity.
 */
package com.us150804.youlife.pacarspacemanage.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ParkingSpaceRenewalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ParkingSpaceRenewalActivity substitute = (ParkingSpaceRenewalActivity)target;
    // Either field stays null when the intent carries no extra under that key, and initViewData
    // then formats a null start date.
    substitute.parkingSpaceId = substitute.getIntent().getStringExtra("parkingSpaceId");
    substitute.startDate = substitute.getIntent().getStringExtra("startDate");
  }
}

/*
 * Fills the activity's address and parkingSpaceId fields from the launching Intent's string extras
 * of the same names. The target must be a LongtermSharingActivity, or the cast throws
 * ClassCastException.
 */
package com.us150804.youlife.pacarspacemanage.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LongtermSharingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LongtermSharingActivity substitute = (LongtermSharingActivity)target;
    // getStringExtra returns null when the extra is absent, so either field can be null after
    // injection.
    substitute.address = substitute.getIntent().getStringExtra("address");
    substitute.parkingSpaceId = substitute.getIntent().getStringExtra("parkingSpaceId");
  }
}

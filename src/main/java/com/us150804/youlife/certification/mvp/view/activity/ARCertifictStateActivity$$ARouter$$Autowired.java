/*
 * Fills the activity's type field from the launching intent's "type" extra when inject is called
 * with it, fetching the router's serialization service first.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ARCertifictStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ARCertifictStateActivity substitute = (ARCertifictStateActivity)target;
    // The field's current value is the fallback, so a missing extra leaves type unchanged, which
    // is 0 on a fresh instance.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

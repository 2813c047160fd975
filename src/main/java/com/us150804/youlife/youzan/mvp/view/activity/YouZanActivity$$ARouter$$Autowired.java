/*
 * Fills the route parameters of the YouZanActivity passed in. It looks up the router's
 * serialization service, then copies the youzanUrl intent extra into the activity's field.
 */
package com.us150804.youlife.youzan.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YouZanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YouZanActivity substitute = (YouZanActivity)target;
    // The field stays null when the extra is absent.
    substitute.youzanUrl = substitute.getIntent().getStringExtra("youzanUrl");
  }
}

/*
 * Copies the extras of the Intent that started a ThirdBindingPhoneActivity into its third-party
 * login fields. inject must therefore run after the activity has its Intent and before those
 * fields are read.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThirdBindingPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThirdBindingPhoneActivity substitute = (ThirdBindingPhoneActivity)target;
    // Each string field becomes null when its extra is absent, since getStringExtra has no
    // default.
    substitute.thirdLoginToken = substitute.getIntent().getStringExtra("thirdLoginToken");
    substitute.thirdLoginUsrId = substitute.getIntent().getStringExtra("thirdLoginUsrId");
    substitute.thirdLoginUsrName = substitute.getIntent().getStringExtra("thirdLoginUsrName");
    substitute.thirdLoginUnionid = substitute.getIntent().getStringExtra("thirdLoginUnionid");
    substitute.thirdLoginUsrIcon = substitute.getIntent().getStringExtra("thirdLoginUsrIcon");
    // The int extras fall back to the field's own current value, so a missing gender or platform
    // type leaves the field unchanged.
    substitute.thirdLoginUsrGender = substitute.getIntent().getIntExtra("thirdLoginUsrGender", substitute.thirdLoginUsrGender);
    substitute.thirdPlatType = substitute.getIntent().getIntExtra("thirdPlatType", substitute.thirdPlatType);
  }
}

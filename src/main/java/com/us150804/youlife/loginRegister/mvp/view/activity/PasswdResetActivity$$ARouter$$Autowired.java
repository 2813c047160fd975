/*
 * Copies phone, verifiCode and resetPwdJmp from the launching Intent into PasswdResetActivity.
 * Missing string extras leave null. A missing "resetPwdJmp" keeps the field's current value, which
 * is 0 for a new activity.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PasswdResetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PasswdResetActivity substitute = (PasswdResetActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.verificode = substitute.getIntent().getStringExtra("verifiCode");
    substitute.resetPwdJmp = substitute.getIntent().getIntExtra("resetPwdJmp", substitute.resetPwdJmp);
  }
}

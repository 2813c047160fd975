/*
 * Copies the launching Intent's "phone" string extra into LoginPasswdActivity's phone field when
 * ARouter runs injection. If the extra is missing, the field is null, and that null then reaches
 * login and the code-login route.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPasswdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPasswdActivity substitute = (LoginPasswdActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}

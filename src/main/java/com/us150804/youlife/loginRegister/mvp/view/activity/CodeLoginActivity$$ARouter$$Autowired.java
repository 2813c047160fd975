/*
 * Copies the route's Intent extras into the matching fields of a CodeLoginActivity passed as
 * target. String extras always overwrite their field and become null when the extra is absent. Int
 * extras fall back to the field's current value.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CodeLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodeLoginActivity substitute = (CodeLoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    // The field itself is the default, so a missing extra leaves the int unchanged; these fields
    // start at 0 since the activity never assigns them.
    substitute.codeLoginjmpType = substitute.getIntent().getIntExtra("codeLoginjmpType", substitute.codeLoginjmpType);
    substitute.thirdLoginToken = substitute.getIntent().getStringExtra("thirdLoginToken");
    substitute.thirdLoginUsrId = substitute.getIntent().getStringExtra("thirdLoginUsrId");
    substitute.thirdLoginUsrName = substitute.getIntent().getStringExtra("thirdLoginUsrName");
    substitute.thirdLoginUnionid = substitute.getIntent().getStringExtra("thirdLoginUnionid");
    substitute.thirdLoginUsrIcon = substitute.getIntent().getStringExtra("thirdLoginUsrIcon");
    substitute.thirdLoginUsrGender = substitute.getIntent().getIntExtra("thirdLoginUsrGender", substitute.thirdLoginUsrGender);
    substitute.thirdPlatType = substitute.getIntent().getIntExtra("thirdPlatType", substitute.thirdPlatType);
  }
}

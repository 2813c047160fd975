/*
 * Copies the intent extras "qufen", "id" and "isinvalid" into the VisitorDetailActivity passed to
 * inject, casting the target to that type.
 */
package com.us150804.youlife.sharepass.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitorDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitorDetailActivity substitute = (VisitorDetailActivity)target;
    // The int reads default to the field's current value, so a missing extra keeps it (0 on a new
    // instance); a missing "id" gives null.
    substitute.qufen = substitute.getIntent().getIntExtra("qufen", substitute.qufen);
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.isinvalid = substitute.getIntent().getIntExtra("isinvalid", substitute.isinvalid);
  }
}

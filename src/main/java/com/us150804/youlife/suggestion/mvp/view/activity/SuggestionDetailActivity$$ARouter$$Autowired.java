/*
 * Implements ARouter's ISyringe so that inject(target) fills SuggestionDetailActivity's
 * workOrderCode field from the "workOrderCode" string extra of that activity's intent.
 */
package com.us150804.youlife.suggestion.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SuggestionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SuggestionDetailActivity substitute = (SuggestionDetailActivity)target;
    // The target must be a SuggestionDetailActivity or the cast throws ClassCastException; if the
    // intent has no such extra, getStringExtra returns null and the field becomes null.
    substitute.workOrderCode = substitute.getIntent().getStringExtra("workOrderCode");
  }
}

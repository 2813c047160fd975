/*
 * Copies the "title" and "content" string extras from the launching intent into the detail
 * activity's fields of the same names, matching the keys the list screen puts in. A missing extra
 * leaves its field null.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HelpAndFeedbackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HelpAndFeedbackDetailActivity substitute = (HelpAndFeedbackDetailActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}

/*
 * Copies launch-intent extras into the activity's @Autowired fields when ARouter injects it. The
 * two strings become null when their extra is missing. Each boolean passes its own field as the
 * default, so it keeps its initializer value when the extra is absent.
 */
package com.us150804.youlife.webview.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class USWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    USWebViewActivity substitute = (USWebViewActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Example: with no "hasToolBar" extra, the field keeps its initializer true; the same holds
    // for the other three flags.
    substitute.hasToolBar = substitute.getIntent().getBooleanExtra("hasToolBar", substitute.hasToolBar);
    substitute.hasShare = substitute.getIntent().getBooleanExtra("hasShare", substitute.hasShare);
    substitute.shareMessage = substitute.getIntent().getStringExtra("shareMessage");
    substitute.hasToken = substitute.getIntent().getBooleanExtra("hasToken", substitute.hasToken);
    substitute.hasJsBridge = substitute.getIntent().getBooleanExtra("hasJsBridge", substitute.hasJsBridge);
  }
}

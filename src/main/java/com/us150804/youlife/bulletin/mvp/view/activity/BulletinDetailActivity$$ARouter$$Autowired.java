/*
 * Copies four string extras (url, shareUrl, title, content) from the target activity's launch
 * intent into its matching fields, using the same keys toWebView writes. A missing extra leaves
 * its field null.
 */
package com.us150804.youlife.bulletin.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BulletinDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BulletinDetailActivity, or this cast throws ClassCastException.
    BulletinDetailActivity substitute = (BulletinDetailActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.shareUrl = substitute.getIntent().getStringExtra("shareUrl");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}

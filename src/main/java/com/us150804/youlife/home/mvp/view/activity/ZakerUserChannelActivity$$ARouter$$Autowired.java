/*
 * Copies extras from the activity's launching Intent into its routed fields when inject is called.
 * If the extra is missing, localChannels keeps its current value, but userChannels and allChannels
 * become null.
 */
package com.us150804.youlife.home.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZakerUserChannelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZakerUserChannelActivity substitute = (ZakerUserChannelActivity)target;
    substitute.localChannels = substitute.getIntent().getIntExtra("localChannels", substitute.localChannels);
    substitute.userChannels = substitute.getIntent().getStringExtra("userChannels");
    substitute.allChannels = substitute.getIntent().getStringExtra("allChannels");
  }
}

/*
 * Fills WaterCardNewActivity's routed fields from its launch intent when inject runs. type and
 * qrCodeNum are read directly from intent extras. waterCardCommunity is parsed from a string extra
 * through the router's SerializationService.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardCommunity;

public class WaterCardNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaterCardNewActivity substitute = (WaterCardNewActivity)target;
    // The field's current value is used as the default, so a missing "type" extra leaves it
    // unchanged.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.qrCodeNum = substitute.getIntent().getStringExtra("qrCodeNum");
    // With no SerializationService registered, the community field keeps its old value and only an
    // error is logged.
    if (null != serializationService) {
      substitute.waterCardCommunity = serializationService.parseObject(substitute.getIntent().getStringExtra("waterCardCommunity"), new TypeWrapper<WaterCardCommunity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'waterCardCommunity' in class 'WaterCardNewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

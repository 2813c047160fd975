/*
 * Fills the routed fields of a WaterDetailActivity from its launching Intent. qrCodeNum is read as
 * a plain string extra. deviceInfo is read as a string extra and parsed by the
 * SerializationService that ARouter looks up on each inject call; without that service deviceInfo
 * is left as it was and an error is logged.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceInfo;

public class WaterDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaterDetailActivity substitute = (WaterDetailActivity)target;
    substitute.qrCodeNum = substitute.getIntent().getStringExtra("qrCodeNum");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic DeviceInfo type, so the service can
      // build the right class.
      substitute.deviceInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("deviceInfo"), new TypeWrapper<DeviceInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deviceInfo' in class 'WaterDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

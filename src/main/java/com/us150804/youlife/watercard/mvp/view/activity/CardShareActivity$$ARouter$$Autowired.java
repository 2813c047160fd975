/*
 * Fills CardShareActivity's waterCard field from the launching intent when ARouter runs its
 * injection. The card travels as a string extra, and ARouter's registered SerializationService
 * parses it back into a WaterCard.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;

public class CardShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call. If none is registered, the field is left
    // untouched and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardShareActivity substitute = (CardShareActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the WaterCard type to the parser. The value is
      // read from the extra keyed "waterCard".
      substitute.waterCard = serializationService.<WaterCard>parseObject(substitute.getIntent().getStringExtra("waterCard"), new TypeWrapper<WaterCard>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'waterCard' in class 'CardShareActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

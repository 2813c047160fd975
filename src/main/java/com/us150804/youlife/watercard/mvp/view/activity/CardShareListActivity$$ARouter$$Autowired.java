/*
 * Fills the activity's waterCard field from the launching intent. It looks up ARouter's
 * SerializationService, reads the "waterCard" string extra and parses it into a WaterCard. With no
 * service registered, it only logs an error and leaves the field as it was.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;

public class CardShareListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and kept in this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardShareListActivity substitute = (CardShareListActivity)target;
    if (null != serializationService) {
      substitute.waterCard = serializationService.parseObject(substitute.getIntent().getStringExtra("waterCard"), new TypeWrapper<WaterCard>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'waterCard' in class 'CardShareListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

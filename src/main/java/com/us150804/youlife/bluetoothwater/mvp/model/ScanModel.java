/*
 * Fetches device information for a scanned QR code. getDeviceInfo puts the code in a map under
 * qrCodeNum and passes it, with a service method name, through HttpBodyUtils.getBodyRequest. It
 * then calls the Retrofit BluetoothWaterService that the repository manager supplies. A Retrofit
 * Observable is cold, so no request goes out until something subscribes.
 */
package com.us150804.youlife.bluetoothwater.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.bluetoothwater.mvp.contract.ScanContract;
import com.us150804.youlife.bluetoothwater.mvp.model.api.BluetoothWaterService;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ScanModel extends BaseModel implements ScanContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<DeviceInfo>> getDeviceInfo(String qrCodeNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("qrCodeNum", qrCodeNum);
        // The entrance URL is passed with each call, and the method name in the body tells
        // requests apart. WaterDetailModel uses the same URL for every call.
        return mRepositoryManager.obtainRetrofitService(BluetoothWaterService.class)
                .getDeviceInfo("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("deviceinfo.queryDeviceInfoNewByApp", map));
    }

    /**
     * Base cleanup runs first, then the injected Gson and Application are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

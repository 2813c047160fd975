/*
 * Defines how the scan screen's presenter talks to its view and model. The model returns device
 * info for a scanned code as an Observable. The view is asked to start a scan, show the device or
 * report a failure message, or move on to the no-device or water-detail screen.
 */
package com.us150804.youlife.bluetoothwater.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceInfo;

import io.reactivex.Observable;

public interface ScanContract {
    //对于经常使用的关于UI的方法可以定义到BaseiView中
    interface View extends USBaseIView {
        USBaseActivity getActivity();

        /**
         * 扫描二维码
         */
        void startZXingScan();

        /**
         * 无设备
         */
        void goNoDevice();

        /**
         * 获取设备信息失败
         *
         * @param msg
         */
        void getDeviceInfoFail(String msg);

        void handleDeviceInfo(DeviceInfo deviceInfo);

        void goWaterDetail();

    }

    //Model 请求当前数据
    interface Model extends IModel {
        /**
         * The qrcode argument is sent to the backend as the device's QR code number, as ScanModel
         * shows.
         */
        Observable<OldBaseResponse<DeviceInfo>> getDeviceInfo(String qrcode);
    }
}

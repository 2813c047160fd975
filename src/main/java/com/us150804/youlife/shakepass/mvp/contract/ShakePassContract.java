/*
 * Declares the two sides of the shake-to-pass screen. On the view side are the callbacks for the
 * wave animation, red packet display and claim results, Bluetooth and GPS state, door opening, the
 * shake result and the traffic-log upload result. On the model side are three calls that return
 * RxJava Observables wrapping OldBaseResponse: fetch a red packet, claim one and upload a traffic
 * log.
 */
package com.us150804.youlife.shakepass.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.shakepass.mvp.model.entity.ReceiveRedPacket;
import com.us150804.youlife.shakepass.mvp.model.entity.RedPacket;

import io.reactivex.Observable;

import java.util.List;

public interface ShakePassContract {
    /**
     * Callbacks the screen's view implements; success and failure are reported through separate
     * methods.
     */
    interface View extends USBaseIView {

        void startWave();
        void endWave();

        /**
         * 处理数据
         */
        void handleRedPacket(RedPacket bean);

        /**
         * 领取成功
         *
         * @param list
         * @param position 当前红包item位置
         */
        void receiveRedPacketSuccess(List<ReceiveRedPacket> list, int position);

        /**
         * Failure counterpart of receiveRedPacketSuccess; it carries no error detail.
         */
        void receiveRedPacketFail();


        void showRedPacket(String name, String tip, String image, int type);
        /**
         * Hides whatever showRedPacket put on screen.
         */
        void dismissRedPacket();

        /**
         * 蓝牙和地图都开启
         */
        void selectDeviceToOpen( int type);

        /**
         * 开门
         */
        void openDoor();

        /**
         * 蓝牙开启
         */
        void blueToothOpen();
        /**
         * 蓝牙关闭
         */
        void blueToothClose();

        /**
         * gps开启
         */
        void gpsOpen();
        /**
         * gps关闭
         */
        void gpsClose();


        /**
         * 摇一摇成功
         */
        void shakeToSuccess();
        /**
         * 摇一摇失败
         */
        void shakeToFail();


        /**
         * 上报日志
         */
        void addTrafficLogSuccess();
        /**
         * Failure counterpart of addTrafficLogSuccess; it carries no error detail.
         */
        void addTrafficLogFail();
    }

    /**
     * Each call returns a cold Observable, so nothing is sent until it is subscribed.
     */
    interface Model extends IModel {

        Observable<OldBaseResponse<RedPacket>> getRedPacket(String communityId, int number, String redpacketcategoryId);

        /**
         * On success it returns a list of claim records rather than a single item.
         */
        Observable<OldBaseResponse<List<ReceiveRedPacket>>> receiveRedPacket(String redpacketId, String redPacketType, String addressText);

        /**
         * Uses OldBaseResponse with no payload type, so callers can read only the response status.
         */
        Observable<OldBaseResponse> addTrafficLog(String content,int doorType, String useType);
    }
}

/*
 * Read-only record of one reported car: plate, colour, brand, parking space, review state and
 * reject reason. String getters turn null into the empty string, so callers can show or compare
 * them without null checks. checkState is a primitive int and reads 0 when never set. The class
 * has no setters.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * 报备的车辆：车牌、颜色、品牌、审核状态
 */
public class CarReport implements Serializable {

    /**
     * id : 报备 id
     * number : 车牌号
     * color : 车身颜色
     * brand : 品牌
     * parkingName : 车位名
     * checkState : 审核状态
     * reject : 驳回原因
     */

    private String id;
    private String number;
    private String color;
    private String brand;
    private String parkingName;
    private int checkState;
    private String reject;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public String getParkingName() {
        return parkingName == null ? "" : parkingName;
    }

    public int getCheckState() {
        return checkState;
    }

    public String getReject() {
        return reject == null ? "" : reject;
    }
}

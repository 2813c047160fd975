/*
 * Holds one row of the car-binding list with a mutable selection flag; identity rests on the plate
 * number alone.
 */
package com.us150804.youlife.pacarspacemanage.entity;

import java.io.Serializable;

/**
 * @description 待绑定车辆列表的一行: 车牌号、车主、车位id, type 1 = 已选中
 **/
public class BindCarEntity implements Serializable {

    /**
     * 1 选中, 0 未选中
     */
    public int type;
    /**
     * 车牌号
     */
    private String carCode;
    /**
     * 车主名称
     */
    private String carName;
    /**
     * 车位id
     */
    private String spaceId;

    public BindCarEntity(int type, String carCode, String carName, String spaceId) {
        this.type = type;
        this.carCode = carCode;
        this.carName = carName;
        this.spaceId = spaceId;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getCarName() {
        return carName;
    }

    public String getSpaceId() {
        return spaceId;
    }

    /**
     * 同一车牌号视为同一辆车(列表查重用)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BindCarEntity)) return false;
        BindCarEntity that = (BindCarEntity) o;
        // Other fields are ignored, so ("A1", type 1) equals ("A1", type 0), and two cars whose
        // plates are both null are equal.
        return carCode != null ? carCode.equals(that.carCode) : that.carCode == null;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only carCode, so flipping type leaves an entry findable in a
        // hash set.
        return carCode != null ? carCode.hashCode() : 0;
    }
}

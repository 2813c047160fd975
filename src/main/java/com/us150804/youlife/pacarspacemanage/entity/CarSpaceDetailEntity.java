/*
 * Parses the detail of one parking space from a single JSON object, including the plates
 * registered to it, which come from the "carNos" array as CarNumEntity items. Unlike the list
 * parsers, every key is read inside one try block. The first JSONException therefore stops
 * parsing: fields set before it keep their values, later ones stay at their defaults, and the
 * partly filled object is still returned.
 */
package com.us150804.youlife.pacarspacemanage.entity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSpaceDetailEntity {

    /**
     * 车位id
     */
    private int id;
    /**
     * 车位类型
     */
    private int type;
    /**
     * 业主名称；注：只要type=1才有值，其余为null
     */
    private String ownerName;
    /**
     * 正在停入车辆车牌
     */
    private String inLibCarNo;
    /**
     * 进场时间
     */
    private String inTime;
    /**
     * A区1-4
     */
    private String inSpace;
    /**
     * 上牌车辆
     */
    private List<CarNumEntity> carNumEntities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getInLibCarNo() {
        return inLibCarNo;
    }

    public void setInLibCarNo(String inLibCarNo) {
        this.inLibCarNo = inLibCarNo;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getInSpace() {
        return inSpace;
    }

    public void setInSpace(String inSpace) {
        this.inSpace = inSpace;
    }

    public List<CarNumEntity> getCarNumEntities() {
        return carNumEntities;
    }

    public void setCarNumEntities(List<CarNumEntity> carNumEntities) {
        this.carNumEntities = carNumEntities;
    }

    /**
     * jsonObject must be non-null: a null argument fails with NullPointerException at the first
     * isNull call, which the JSONException catch does not handle.
     */
    public static CarSpaceDetailEntity getCarSpaceDetail(JSONObject jsonObject) {
        CarSpaceDetailEntity carSpaceDetailEntity = new CarSpaceDetailEntity();
        try {
            // A missing or JSON-null key skips its setter, so id and type stay 0 and the strings
            // stay null.
            if (!jsonObject.isNull("id")) {
                carSpaceDetailEntity.setId(jsonObject.getInt("id"));
            }

            if (!jsonObject.isNull("type")) {
                carSpaceDetailEntity.setType(jsonObject.getInt("type"));
            }

            if (!jsonObject.isNull("ownerName")) {
                carSpaceDetailEntity.setOwnerName(jsonObject.getString("ownerName"));
            }

            if (!jsonObject.isNull("inLibCarNo")) {
                carSpaceDetailEntity.setInLibCarNo(jsonObject.getString("inLibCarNo"));
            }

            if (!jsonObject.isNull("inTime")) {
                carSpaceDetailEntity.setInTime(jsonObject.getString("inTime"));
            }

            if (!jsonObject.isNull("inSpace")) {
                carSpaceDetailEntity.setInSpace(jsonObject.getString("inSpace"));
            }

            // carNumEntities stays null, not an empty list, when carNos is missing or null, so
            // callers must null-check it. A non-array value makes getJSONArray throw, and because
            // this is the last key nothing else is lost.
            if (!jsonObject.isNull("carNos")) {
                carSpaceDetailEntity.setCarNumEntities(
                        CarNumEntity.getCheliangList(jsonObject.getJSONArray("carNos")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Always returns an object, never null, even when parsing failed at the first key.
        return carSpaceDetailEntity;
    }
}

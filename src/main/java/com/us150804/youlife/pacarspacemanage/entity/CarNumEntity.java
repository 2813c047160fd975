/*
 * Holds one vehicle bound to a parking space: id, plate, owner name and an in-lot flag.
 * getCheliangList builds a list of these from a JSON array, reading each element key by key. A
 * missing key leaves its field at the Java default (0, null or false). CarSpaceDetailEntity uses
 * it for its "carNos" array.
 */
package com.us150804.youlife.pacarspacemanage.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 绑定的车辆信息实体
 **/
public class CarNumEntity implements Serializable {

    /**
     * id : 车辆id
     */
    private int id;
    /**
     * 车牌号
     */
    private String carNo;
    /**
     * 车主名称
     */
    private String ownerName;
    /**
     * 是否在库中
     */
    private boolean isInLib;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public boolean isInLib() {
        return isInLib;
    }

    public void setInLib(boolean inLib) {
        isInLib = inLib;
    }

    /**
     * 获取进场车辆信息的列表
     */
    public static List<CarNumEntity> getCheliangList(JSONArray jsonArray) {
        // The list keeps array order; an empty array gives an empty list, and the method never
        // returns null.
        List<CarNumEntity> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            CarNumEntity data = new CarNumEntity();
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // leaves id at 0.
                if (!jsonObject.isNull("id")) {
                    data.setId(jsonObject.getInt("id"));
                }
                if (!jsonObject.isNull("carNo")) {
                    data.setCarNo(jsonObject.getString("carNo"));
                }
                if (!jsonObject.isNull("ownerName")) {
                    data.setOwnerName(jsonObject.getString("ownerName"));
                }

                if (!jsonObject.isNull("isInLib")) {
                    // Only 1 maps to true, so 0, 2 or -1 all read as not in the lot. A JSON
                    // true/false is not a number, so getInt throws and this element is dropped.
                    data.setInLib(jsonObject.getInt("isInLib") == 1);
                }
                // Added only after every key is read, so an element that throws partway never
                // reaches the list.
                list.add(data);
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed element is skipped: elements before and after it are returned, and
                // only it is dropped.
                continue;
            }
        }
        return list;
    }

}

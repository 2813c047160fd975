package com.us150804.youlife.mine.mvp.model.entity;

/**
 * Gson entity for a house the property staff can pick: the house and the building and unit it is in.
 */
public class PropertyHouseList {
    private String houseId;
    private String houseName;
    private String buildingName;
    private String unitName;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}

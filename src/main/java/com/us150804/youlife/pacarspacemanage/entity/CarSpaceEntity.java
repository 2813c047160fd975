/*
 * Describes one parking space of the user: its lot, community, owner contact, usage and service
 * date ranges, reservation and publish flags, and map coordinates. All of it is filled from JSON
 * by getCheweiList, which walks a JSON array and builds one entity per element. Each key that is
 * present and non-null goes to its matching setter; other fields keep their Java defaults (0,
 * false, null). Numeric codes such as state, type and the reserve flags are stored as raw ints.
 * The two lock states are turned from 1/0 into booleans, and dates and coordinates stay as
 * unparsed strings.
 */
package com.us150804.youlife.pacarspacemanage.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 我的车位实体
 **/
public class CarSpaceEntity implements Serializable {

    /**
     * id : 车位id
     */
    private int id;
    /**
     * parkinglotid : 停车场id
     */
    private long parkinglotid;
    /**
     * parkingSpaceName : 车位名称
     */
    private String parkingSpaceName;
    /**
     * parkingSpaceState : 车位状态0:空闲；1：占用
     */
    private int parkingSpaceState;
    /**
     * 车位类型
     */
    private int type;
    /**
     * inLibCarNo : 正在停入车辆车牌 如果有多个车牌，以逗号分隔
     */
    private String inLibCarNo;
    /**
     * tenantLockState : true 业主车辆锁定状态
     */
    private boolean tenantLockState;
    /**
     * carLockState : true 租用车辆锁定状态
     */
    private boolean carLockState;
    /**
     * communityId : 小区id
     */
    private long communityId;
    /**
     * communityname : 小区名称
     */
    private String communityname;
    /**
     * userName : 车位主人名称
     */
    private String userName;
    /**
     * userPhone : 车位主人电话
     */
    private String userPhone;
    /**
     * useStartDate : 车位开始使用时间
     */
    private String useStartDate;
    /**
     * useEndDate : 车位结束使用时间
     */
    private String useEndDate;
    /**
     * parkingServiceStartDate : 停车服务开始时间
     */
    private String parkingServiceStartDate;
    /**
     * parkingServiceEndDate : 停车服务结束时间
     */
    private String parkingServiceEndDate;
    /**
     * reserveState : 0 0：关闭预约，1：开启预约
     */
    private int reserveState;
    /**
     * nowIsReserve : 0 0：没有预约，1：预约中
     */
    private int nowIsReserve;
    /**
     * publishState : 0 0：未发布，1：已发布
     */
    private int publishState;
    /**
     * communityLocation : 小区位置
     */
    private String communityLocation;
    /**
     * parkinglotName : 停车场名称
     */
    private String parkinglotName;
    /**
     * state : 1 1：开启车位，0：关闭车位
     */
    private int state;

    /**
     * locLatitude : 纬度
     */
    private String locLatitude;
    /**
     * locLongtitude : 经度
     */
    private String locLongtitude;

    public long getParkinglotid() {
        return parkinglotid;
    }

    public int getState() {
        return state;
    }

    /**
     * 1 means the space is open and 0 closed, per the field note; the value is stored without a
     * range check.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getLocLongtitude() {
        return locLongtitude;
    }

    public void setLocLongtitude(String locLongtitude) {
        this.locLongtitude = locLongtitude;
    }

    public String getLocLatitude() {
        return locLatitude;
    }

    public void setLocLatitude(String locLatitude) {
        this.locLatitude = locLatitude;
    }

    public String getParkinglotName() {
        return parkinglotName;
    }

    public void setParkinglotName(String parkinglotName) {
        this.parkinglotName = parkinglotName;
    }

    public int getPublishState() {
        return publishState;
    }

    public String getCommunityLocation() {
        return communityLocation;
    }

    public void setCommunityLocation(String communityLocation) {
        this.communityLocation = communityLocation;
    }

    public void setPublishState(int publishState) {
        this.publishState = publishState;
    }

    public int getReserveState() {
        return reserveState;
    }

    /**
     * 0 means reservations are closed and 1 open; any other int is stored unchanged.
     */
    public void setReserveState(int reserveState) {
        this.reserveState = reserveState;
    }

    public int getNowIsReserve() {
        return nowIsReserve;
    }

    public void setNowIsReserve(int nowIsReserve) {
        this.nowIsReserve = nowIsReserve;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    /**
     * A long, like communityId, so lot ids beyond the int range fit, while id is only an int.
     */
    public void setParkinglotid(long parkinglotid) {
        this.parkinglotid = parkinglotid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParkingSpaceName() {
        return parkingSpaceName;
    }

    public void setParkingSpaceName(String parkingSpaceName) {
        this.parkingSpaceName = parkingSpaceName;
    }

    public int getParkingSpaceState() {
        return parkingSpaceState;
    }

    /**
     * 0 is free and 1 occupied per the field note; CarSpaceStatusEnum also names 2 for parking in
     * progress. The setter accepts any int.
     */
    public void setParkingSpaceState(int parkingSpaceState) {
        this.parkingSpaceState = parkingSpaceState;
    }

    public int getType() {
        return type;
    }

    /**
     * The raw type code is stored as given; CarSpaceTypeEnum names 0, 1 and 3.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getInLibCarNo() {
        return inLibCarNo;
    }

    /**
     * May hold several plates in one comma-separated string. For example, two plates give one
     * value with a single comma, and nothing here splits it.
     */
    public void setInLibCarNo(String inLibCarNo) {
        this.inLibCarNo = inLibCarNo;
    }

    public boolean isTenantLockState() {
        return tenantLockState;
    }

    /**
     * Receives a boolean already converted by getCheweiList from the 1/0 JSON code.
     */
    public void setTenantLockState(boolean tenantLockState) {
        this.tenantLockState = tenantLockState;
    }

    public boolean isCarLockState() {
        return carLockState;
    }

    public void setCarLockState(boolean carLockState) {
        this.carLockState = carLockState;
    }

    /**
     * Kept as a long, read with getLong in the parser.
     */
    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public String getParkingServiceStartDate() {
        return parkingServiceStartDate;
    }

    public void setParkingServiceStartDate(String parkingServiceStartDate) {
        this.parkingServiceStartDate = parkingServiceStartDate;
    }

    public String getParkingServiceEndDate() {
        return parkingServiceEndDate;
    }

    public void setParkingServiceEndDate(String parkingServiceEndDate) {
        this.parkingServiceEndDate = parkingServiceEndDate;
    }

    /**
     * 获取车位信息的列表
     */
    public static List<CarSpaceEntity> getCheweiList(JSONArray jsonArray) {
        // The list keeps array order; an empty array gives an empty list, and the method never
        // returns null.
        List<CarSpaceEntity> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // A fresh entity per element, so a failure on one element cannot leave partial values
            // in another.
            CarSpaceEntity data = new CarSpaceEntity();
            try {
                // getJSONObject throws if an element is not an object, which skips that element
                // at the catch below.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // isNull covers both a missing key and an explicit JSON null; either leaves the
                // field at its default, for example id at 0.
                if (!jsonObject.isNull("id")) {
                    data.setId(jsonObject.getInt("id"));
                }
                // Read with getLong, so this id and communityId can hold values beyond the int
                // range, unlike id above.
                if (!jsonObject.isNull("parkinglotid")) {
                    data.setParkinglotid(jsonObject.getLong("parkinglotid"));
                }
                if (!jsonObject.isNull("parkingSpaceName")) {
                    data.setParkingSpaceName(jsonObject.getString("parkingSpaceName"));
                }
                // Raw status code kept as an int, matching the CarSpaceStatusEnum codes.
                if (!jsonObject.isNull("parkingSpaceState")) {
                    data.setParkingSpaceState(jsonObject.getInt("parkingSpaceState"));
                }
                if (!jsonObject.isNull("type")) {
                    data.setType(jsonObject.getInt("type"));
                }
                // Stored as one string; if several plates are sent they stay comma-separated in
                // it.
                if (!jsonObject.isNull("inLibCarNo")) {
                    data.setInLibCarNo(jsonObject.getString("inLibCarNo"));
                }

                if (!jsonObject.isNull("tenantLockState")) {
                    // Only 1 becomes true, so 0 or any other number gives false. A JSON boolean is
                    // not a number, so getInt throws and the whole element is dropped.
                    data.setTenantLockState(jsonObject.getInt("tenantLockState") == 1 ? true : false);
                }

                if (!jsonObject.isNull("carLockState")) {
                    // Same rule as tenantLockState: only the integer 1 maps to true.
                    data.setCarLockState(jsonObject.getInt("carLockState") == 1 ? true : false);
                }

                // Read as a long, so ids beyond the int range are kept whole.
                if (!jsonObject.isNull("communityId")) {
                    data.setCommunityId(jsonObject.getLong("communityId"));
                }
                if (!jsonObject.isNull("parkinglotid")) {
                    data.setParkinglotid(jsonObject.getLong("parkinglotid"));
                }
                if (!jsonObject.isNull("communityname")) {
                    data.setCommunityname(jsonObject.getString("communityname"));
                }

                if (!jsonObject.isNull("userName")) {
                    data.setUserName(jsonObject.getString("userName"));
                }
                if (!jsonObject.isNull("userPhone")) {
                    data.setUserPhone(jsonObject.getString("userPhone"));
                }

                // Date strings are kept exactly as sent, with no parsing or ordering check, so a
                // start after the end passes unnoticed.
                if (!jsonObject.isNull("useStartDate")) {
                    data.setUseStartDate(jsonObject.getString("useStartDate"));
                }
                if (!jsonObject.isNull("useEndDate")) {
                    data.setUseEndDate(jsonObject.getString("useEndDate"));
                }

                // Service dates follow the same rule as the use dates: they are copied as raw
                // strings.
                if (!jsonObject.isNull("parkingServiceStartDate")) {
                    data.setParkingServiceStartDate(jsonObject.getString("parkingServiceStartDate"));
                }
                if (!jsonObject.isNull("parkingServiceEndDate")) {
                    data.setParkingServiceEndDate(jsonObject.getString("parkingServiceEndDate"));
                }
                // 0 means reservations are closed and 1 open. nowIsReserve and publishState below
                // use the same 0/1 pattern, and none of the three is range-checked.
                if (!jsonObject.isNull("reserveState")) {
                    data.setReserveState(jsonObject.getInt("reserveState"));
                }
                if (!jsonObject.isNull("nowIsReserve")) {
                    data.setNowIsReserve(jsonObject.getInt("nowIsReserve"));
                }

                if (!jsonObject.isNull("publishState")) {
                    data.setPublishState(jsonObject.getInt("publishState"));
                }
                if (!jsonObject.isNull("communityLocation")) {
                    data.setCommunityLocation(jsonObject.getString("communityLocation"));
                }
                if (!jsonObject.isNull("parkinglotName")) {
                    data.setParkinglotName(jsonObject.getString("parkinglotName"));
                }
                // Coordinates stay strings, so callers must parse them before any numeric use; a
                // non-numeric value is accepted here.
                if (!jsonObject.isNull("locLatitude")) {
                    data.setLocLatitude(jsonObject.getString("locLatitude"));
                }
                if (!jsonObject.isNull("locLongtitude")) {
                    data.setLocLongtitude(jsonObject.getString("locLongtitude"));
                }

                // 1 means open and 0 closed per the field note, so a missing state leaves 0, which
                // reads as closed.
                if (!jsonObject.isNull("state")) {
                    data.setState(jsonObject.getInt("state"));
                }
                // Added only after every key is read, so an element that throws partway never
                // reaches the list.
                list.add(data);
            } catch (JSONException e) {
                e.printStackTrace();
                // Skipping the element means one bad element drops only itself; the ones before and
                // after are still returned.
                continue;
            }
        }

        return list;
    }

}

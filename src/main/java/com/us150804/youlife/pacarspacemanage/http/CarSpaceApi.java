/*
 * Sends parking-space requests for the logged-in user and routes each reply to a screen. Every
 * method builds a HashMap of request fields and wraps it with ParamsUtils.setBodyMap under a route
 * name such as "appfixedparkingspace.lockCar". It serialises the result with GsonTools and posts
 * it through HttpXutilConnect.post. The reply arrives later at the TViewUpdate passed in, as an
 * Android Message whose what is the tag chosen here, so a screen that issues several calls tells
 * the replies apart only by tag. Methods that send communityId read it from LoginInfoManager at
 * the moment of the call, not when the enum is created.
 */
package com.us150804.youlife.pacarspacemanage.http;

import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.pacarspacemanage.util.GsonTools;
import com.us150804.youlife.utils.ParamsUtils;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.Map;

/**
 * Single-element enum used as a process-wide singleton; it has no fields, so INSTANCE carries no
 * state between calls and each method only builds and sends one request.
 */
public enum CarSpaceApi {

    INSTANCE;

    /**
     * 车位列表 0
     *
     * @param mTViewUpdate communityId: (String, optional): 当前小区id
     */
    public void carSpaceList(TViewUpdate mTViewUpdate) {
        // Read on every call, so switching community in LoginInfoManager changes the next request
        // without any reset here.
        String communityid = LoginInfoManager.INSTANCE.getUser_communityid();
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityid);
        // Tag 0 becomes Message.what in the reply; noCarSpaceCarList, cheweiXQ, timeLockCarDetail,
        // getRenewParkingSpaceData, queryMyNotRelationCars and addVisitorsPass also use 0, so one
        // screen must not run two of them and expect to tell the replies apart.
        int tag = 0;
        String route = "appfixedparkingspace.parkingSpaceList";
        // Order matters: the map is wrapped with the route first, then turned into JSON, and the
        // JSON string is posted. The last argument is appended to the base address, so passing ""
        // leaves the address unchanged and the route is carried only inside the body.
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 未绑定车位的车牌列表 0
     *
     * @param mTViewUpdate communityId: (String, optional): 小区ID=小区位置
     */
    public void noCarSpaceCarList(TViewUpdate mTViewUpdate) {
        String communityid = LoginInfoManager.INSTANCE.getUser_communityid();
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityid);
        int tag = 0;
        String route = "appfixedparkingspace.noInCarList";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 车位详情 0
     *
     * @param mTViewUpdate id: (String, optional): 车位id
     */
    public void cheweiXQ(TViewUpdate mTViewUpdate, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        int tag = 0;
        String route = "appfixedparkingspace.parkingSpace.info";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 解除车锁
     *
     * @param mTViewUpdate parkingSpaceId: (String, optional),
     *                     carNo: (String, optional): 车牌号
     */
    public void unLockCar(TViewUpdate mTViewUpdate, String parkingSpaceId, String carNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("parkingSpaceId", parkingSpaceId);
        map.put("carNo", carNo);
        // unLockCar and lockCar post to the same route and differ only in carLockState (0 here, 1
        // in lockCar) and in tag (1 here, 2 there). That tag is how a screen knows which of the
        // two actions a reply answers.
        map.put("carLockState", 0);
        int tag = 1;
        String route = "appfixedparkingspace.lockCar";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 锁定车锁
     *
     * @param mTViewUpdate parkingSpaceId: (String, optional),
     *                     carNo: (String, optional): 车牌号
     */
    public void lockCar(TViewUpdate mTViewUpdate, String parkingSpaceId, String carNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("parkingSpaceId", parkingSpaceId);
        map.put("carNo", carNo);
        // Same route as unLockCar; carLockState 1 with tag 2 marks this as the lock action in the
        // reply.
        map.put("carLockState", 1);
        int tag = 2;
        String route = "appfixedparkingspace.lockCar";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 定时升降车锁详情(车位与车牌关系)
     *
     * @param mTViewUpdate id: (String, optional): 车牌id
     */
    public void timeLockCarDetail(TViewUpdate mTViewUpdate, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        int tag = 0;
        // Tag 0 with lockCarInfo: the reply is the current timed-lock settings that timeLockCar
        // later sends back under the same id.
        String route = "appfixedparkingspace.lockCarInfo";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 定时升降车锁
     *
     * @param mTViewUpdate id: (String, optional): 定时升降车锁配置id ,
     *                     autoLockCarSwitch: (integer, optional): 自动降锁车锁开关0关1开 ,
     *                     autoLockCarTime: (String, optional): 自动降锁车锁时间 HH:mm  ,
     *                     autoLockCarRule: (String, optional): 自动降锁车锁规则 每周1周3周5 就传 1,3,5 代表周一 周三 周五  ,
     *                     autoUnlockCarSwitch: (integer, optional): 自动升锁车锁开关0关1开 ,
     *                     autoUnlockCarTime: (String, optional): 自动升锁车锁时间 HH:mm ,
     *                     autoUnlockCarRule: (String, optional): 自动升锁车锁规则 每周1周3周5 就传 1,3,5 代表周一 周三 周五
     */
    public void timeLockCar(TViewUpdate mTViewUpdate, String id, int autoLockCarSwitch, String autoLockCarTime,
                            String autoLockCarRule, int autoUnlockCarSwitch, String autoUnlockCarTime, String autoUnlockCarRule) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Both switch values are ints boxed into the map, so they are sent as numbers, while times
        // and rules stay strings. For example, autoLockCarSwitch 1, autoLockCarTime "08:30" and
        // autoLockCarRule "1,3,5" would lower the lock at 08:30 on Monday, Wednesday and Friday,
        // per the field notes above.
        map.put("autoLockCarSwitch", autoLockCarSwitch);
        map.put("autoLockCarTime", autoLockCarTime);
        map.put("autoLockCarRule", autoLockCarRule);
        map.put("autoUnlockCarSwitch", autoUnlockCarSwitch);
        map.put("autoUnlockCarTime", autoUnlockCarTime);
        map.put("autoUnlockCarRule", autoUnlockCarRule);
        // Tag 1 is shared with unLockCar, getRevocationLease4AppData, rentParkingSpace and
        // relationCarNo, so their replies cannot be told apart by what alone.
        int tag = 1;
        String route = "appfixedparkingspace.relationCarNoUpdate";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }


    /**
     * 车位续租数据
     *
     * @param mTViewUpdate id: (String, optional): 车位id ,
     *                     useStartDate: (String, optional): 开始时间 ,
     *                     useEndDate: (String, optional): 结束时间
     */
    public void getRenewParkingSpaceData(TViewUpdate mTViewUpdate, String id, String useStartDate, String useEndDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("useStartDate", useStartDate);
        map.put("useEndDate", useEndDate);
        // Only id and the two dates are sent; the field notes describe this as renewal data, and
        // the tag-0 reply is passed on as is.
        int tag = 0;
        String route = "appfixedparkingspace.renewParkingSpace";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 解租
     *
     * @param mTViewUpdate id: (String, optional): 车位id
     */
    public void getRevocationLease4AppData(TViewUpdate mTViewUpdate, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Tag 1, the same tag the other write actions in this enum use.
        int tag = 1;
        String route = "appfixedparkingspace.revocationLease4App";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 删除车位绑定的关联车辆
     *
     * @param mTViewUpdate id : (String, optional): 车辆的id
     */
    public void deleteCar(TViewUpdate mTViewUpdate, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // deleteCar and deleteCarBatch both use tag 5, so a screen that calls both sees the same
        // what for either reply.
        int tag = 5;
        String route = "appfixedparkingspace.deleteRelationCarNo";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 按车牌号批量删除关联车辆
     *
     * @param mTViewUpdate carNo : (String, optional): 车牌号 ,
     *                     communityId: (String, optional): 当前小区id
     */
    public void deleteCarBatch(TViewUpdate mTViewUpdate, String carNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("carNo", carNo);
        // Unlike deleteCar, the batch form identifies cars by plate number rather than id, so it
        // also needs the community to scope which relations are removed.
        map.put("communityId",LoginInfoManager.INSTANCE.getUser_communityid());
        int tag = 5;
        String route = "appfixedparkingspace.deleteRelationCarNoBatch";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 租赁车位
     *
     * @param mTViewUpdate userName: (String, optional): 用户名称 ,
     *                     userPhone: (String, optional): 用户手机 ,
     *                     useStartDate: (String, optional): 开始时间 ,
     *                     useEndDate: (String, optional): 结束时间  ,
     *                     id: (String, optional): 停车点id
     */
    public void rentParkingSpace(TViewUpdate mTViewUpdate, String userName, String userPhone, String useStartDate, String useEndDate, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("userPhone", userPhone);
        map.put("useStartDate", useStartDate);
        map.put("useEndDate", useEndDate);
        // The parking point id is put last, but HashMap keeps no insertion order, so key order in
        // the JSON is not guaranteed.
        map.put("id", id);
        int tag = 1;
        String route = "appfixedparkingspace.rentParkingSpace";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 车牌列表
     *
     * @param mTViewUpdate communityId: (String, optional): 小区ID=小区位置 ,
     *                     spaceId: (String, optional): 车位列表id
     */
    public void queryMyNotRelationCars(TViewUpdate mTViewUpdate, String spaceId) {
        Map<String, Object> map = new HashMap<>();
        // spaceId is sent alongside the community so the server can list only the user's plates
        // not yet linked to that space.
        map.put("communityId", LoginInfoManager.INSTANCE.getUser_communityid());
        map.put("spaceId", spaceId);
        int tag = 0;
        String route = "appfixedparkingspace.queryMyNotRelationCars";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 车牌关联
     *
     * @param mTViewUpdate carNoEntities: (Array[ampReqCarNoPOJO], optional): 关联车牌实体
     */
    public void relationCarNo(TViewUpdate mTViewUpdate, Map[] carNoEntities) {
        Map<String, Object> map = new HashMap<>();
        // The Map array is stored as a single value under carNoEntities; how each element appears
        // in the body depends on GsonTools.toJson.
        map.put("carNoEntities", carNoEntities);
        map.put("communityId", LoginInfoManager.INSTANCE.getUser_communityid());
        int tag = 1;
        String route = "appfixedparkingspace.relationCarNo";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 车牌编辑
     *
     * @param mTViewUpdate carNo: (String, optional): 车牌号 ,
     *                     id: (String, optional): id 车位列表关系表id
     *                     ownerName: (String, optional): 停车点业主姓名
     *                     spaceId: (String, optional): 车位id
     */
    public void updateRelationCarNo(TViewUpdate mTViewUpdate, String carNo, String id, String ownerName, String spaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("carNo", carNo);
        map.put("id", id);
        map.put("ownerName", ownerName);
        map.put("spaceId", spaceId);
        map.put("communityId", LoginInfoManager.INSTANCE.getUser_communityid());
        // Tag 2 is shared with lockCar, so a screen using both must not rely on what alone.
        int tag = 2;
        String route = "appfixedparkingspace.updateRelationCarNo";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 车牌编辑
     *  carNo 车牌号，updateCarNo 需要修改的车牌号
     * @param mTViewUpdate carNo: (String, optional): 车牌号 ,
     *                     communityId: (String, optional): 当前小区id
     */
    public void updateRelationCarNoBatch(TViewUpdate mTViewUpdate, String carNo, String updateCarNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("carNo", carNo);
        map.put("updateCarNo", updateCarNo);
        map.put("communityId", LoginInfoManager.INSTANCE.getUser_communityid());
        // Tag 3 is used only here, so this reply is the one Message with what equal to 3. carNo
        // selects the existing plate, and updateCarNo is the new value.
        int tag = 3;
        String route = "appfixedparkingspace.updateRelationCarNoBatch";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 添加访客通行证
     * @param mTViewUpdate contacts 联系人，sentence，visitTime 到访时间，carNo 车牌号，residenceid 住所id
     */
    public  void addVisitorsPass(TViewUpdate mTViewUpdate,String contacts, String sentence, String visitTime, String carNo, String residenceId){
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", LoginInfoManager.INSTANCE.getUser_communityid());
        map.put("contacts", contacts);
        map.put("sentence", sentence);
        map.put("visitTime", visitTime);
        map.put("carNo", carNo);
        // The key is written all lowercase, unlike the parameter residenceId; the key string, not
        // the parameter name, is what goes into the body.
        map.put("residenceid", residenceId);
        int tag = 0;
        // This request uses the visitorlogs route prefix rather than appfixedparkingspace, but it
        // goes to the same endpoint because the route travels inside the body.
        String route = "visitorlogs.save";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }

    /**
     * 查询车位是否开启共享
     */
    public void isOpenSharing(TViewUpdate mTViewUpdate,String spaceid){
        Map<String, Object> map = new HashMap<>();
        map.put("spaceid", spaceid);
        // Tag 4 is used only by this method, and the key spaceid is lowercase, unlike spaceId in
        // queryMyNotRelationCars.
        int tag = 4;
        String route = "parksharespace.isOpenSharing";
        HttpXutilConnect.post(mTViewUpdate, GsonTools.toJson(ParamsUtils.setBodyMap(route, map)), tag, "");
    }
}

/*
 * Serializable holder for the selected community's basic data and its feature switches, filled
 * from a login JSON reply by getCommunityInfo. Most String getters turn a stored null into an
 * empty string, and the city id into "0", so readers need no null checks. getCommunityInfo fills
 * the entity owned by the given LoginEntity rather than this instance. It reads top-level keys
 * first, then the powerInfo and ownerpower sub-objects in separate try blocks, so a missing
 * sub-object leaves only its own switches unchanged.
 */
package com.us150804.youlife.base.usermanager;

import com.us150804.youlife.utils.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are primitives or Strings, so default Java serialization covers the whole object.
 */
public class CommunityInfoEntity implements Serializable {


    /**
     * Initialised to an empty string so it reads as empty even before any setter runs.
     */
    private String user_carprefix = "";//粤B
    /**
     * Null by default; its getter reports an empty string until a value is set.
     */
    private String user_communityid;
    private String user_communityname = "";
    private String user_communityaddress = "";
    /**
     * Coordinates stay 0 until getCommunityInfo reads lat and lng.
     */
    private double user_commlng = 0;
    private double user_commlat = 0;
    /**
     * Null by default; getUser_cityid returns "0" for it, unlike the other ids.
     */
    private String user_cityid;
    private String user_cityname = "";
    private String user_countyid;
    private String user_countyname;
    /**
     * Starts at 2 and is replaced by the JSON value in getCommunityInfo.
     */
    private int sign=2;//小区认证标识

    /**
     * None of the switches has an initializer, so each reads 0 until parsed; this group and the
     * next are mostly filled from the powerInfo sub-object.
     */
    private int serparking;//车牌管理
    private int serresi;//人脸识别
    private int serused;//闲置空间分享
    private int police;//一键报警
    private int correctioncar;//车牌校正
    private int procar;//包裹领取
    private int pronotice;//一键通知
    private int ownerpowertype;//照片显示总开关
    private int proreserve;//预约停车
    private int protraffic;//交通信息
    private int procomplaint;//投诉录音
    private int isownercert;//个人认证
    private int cmmparty;//支部活动


    private int isresipower;//人脸识别总开关
    private int correctioncar_park;//车牌校正_车场
    private int car_limitappsave;//访客预约
    private int parkinglotbackstage;//电子手册
    private int isnew;//新闻资讯
    private int addcars;//可添加车辆
    private int correctioncar_comm;//车牌校正_小区
    private int charge;//物业费网上缴费


    /**
     * Filled from the separate ownerpower sub-object, so they are still parsed when powerInfo is
     * absent.
     */
    private int shake;//摇一摇
    private int reserve;//预约总开关
    private int resipower;//住户人脸识别开关
    private int complaint;//住户投诉开关


    public String getUser_carprefix() {
        // Masks a null passed to the setter, so callers can concatenate the prefix without a
        // check.
        return user_carprefix == null ? "" : user_carprefix;
    }

    public void setUser_carprefix(String user_carprefix) {
        // Stores the value as given, including null; the getter does the defaulting.
        this.user_carprefix = user_carprefix;
    }

    public String getUser_communityid() {
        return user_communityid == null ? "" : user_communityid;
    }

    public void setUser_communityid(String user_communityid) {
        this.user_communityid = user_communityid;
    }

    public String getUser_communityname() {
        return user_communityname == null ? "" : user_communityname;
    }

    public void setUser_communityname(String user_communityname) {
        this.user_communityname = user_communityname;
    }

    public String getUser_communityaddress() {
        return user_communityaddress == null ? "" : user_communityaddress;
    }

    public void setUser_communityaddress(String user_communityaddress) {
        this.user_communityaddress = user_communityaddress;
    }

    public double getUser_commlng() {
        // Returned as stored; 0 is also what an unloaded coordinate reads as.
        return user_commlng;
    }

    public void setUser_commlng(double user_commlng) {
        this.user_commlng = user_commlng;
    }

    public double getUser_commlat() {
        return user_commlat;
    }

    public void setUser_commlat(double user_commlat) {
        this.user_commlat = user_commlat;
    }

    public String getUser_cityid() {
        // Falls back to "0" rather than "", so an isEmpty check will not detect a missing city id.
        return user_cityid == null ? "0" : user_cityid;
    }

    public void setUser_cityid(String user_cityid) {
        this.user_cityid = user_cityid;
    }

    public String getUser_cityname() {
        return user_cityname == null ? "" : user_cityname;
    }

    public void setUser_cityname(String user_cityname) {
        this.user_cityname = user_cityname;
    }

    public String getUser_countyid() {
        // Like the community id, a null county id reads as "".
        return user_countyid == null ? "" : user_countyid;
    }

    public void setUser_countyid(String user_countyid) {
        this.user_countyid = user_countyid;
    }

    public String getUser_countyname() {
        return user_countyname == null ? "" : user_countyname;
    }

    public void setUser_countyname(String user_countyname) {
        this.user_countyname = user_countyname;
    }

    public int getSign() {
        // Reads 2 until parsed or set, not 0 like the switches.
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getSerparking() {
        return serparking;
    }

    public void setSerparking(int serparking) {
        this.serparking = serparking;
    }

    public int getSerresi() {
        return serresi;
    }

    public void setSerresi(int serresi) {
        this.serresi = serresi;
    }

    public int getSerused() {
        return serused;
    }

    public void setSerused(int serused) {
        this.serused = serused;
    }

    public int getPolice() {
        return police;
    }

    public void setPolice(int police) {
        this.police = police;
    }

    public int getCorrectioncar() {
        return correctioncar;
    }

    public void setCorrectioncar(int correctioncar) {
        this.correctioncar = correctioncar;
    }

    public int getProcar() {
        return procar;
    }

    public void setProcar(int procar) {
        this.procar = procar;
    }

    public int getPronotice() {
        return pronotice;
    }

    public void setPronotice(int pronotice) {
        this.pronotice = pronotice;
    }

    public int getOwnerpowertype() {
        return ownerpowertype;
    }

    public void setOwnerpowertype(int ownerpowertype) {
        this.ownerpowertype = ownerpowertype;
    }

    public int getProreserve() {
        return proreserve;
    }

    public void setProreserve(int proreserve) {
        this.proreserve = proreserve;
    }

    public int getProtraffic() {
        return protraffic;
    }

    public void setProtraffic(int protraffic) {
        this.protraffic = protraffic;
    }

    public int getProcomplaint() {
        return procomplaint;
    }

    public void setProcomplaint(int procomplaint) {
        this.procomplaint = procomplaint;
    }

    public int getIsownercert() {
        return isownercert;
    }

    public void setIsownercert(int isownercert) {
        this.isownercert = isownercert;
    }

    public int getCmmparty() {
        return cmmparty;
    }

    public void setCmmparty(int cmmparty) {
        this.cmmparty = cmmparty;
    }

    public int getIsresipower() {
        return isresipower;
    }

    public void setIsresipower(int isresipower) {
        this.isresipower = isresipower;
    }

    public int getCorrectioncar_park() {
        return correctioncar_park;
    }

    public void setCorrectioncar_park(int correctioncar_park) {
        this.correctioncar_park = correctioncar_park;
    }

    public int getCar_limitappsave() {
        return car_limitappsave;
    }

    public void setCar_limitappsave(int car_limitappsave) {
        this.car_limitappsave = car_limitappsave;
    }

    public int getParkinglotbackstage() {
        return parkinglotbackstage;
    }

    public void setParkinglotbackstage(int parkinglotbackstage) {
        this.parkinglotbackstage = parkinglotbackstage;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public int getAddcars() {
        return addcars;
    }

    public void setAddcars(int addcars) {
        this.addcars = addcars;
    }

    public int getCorrectioncar_comm() {
        return correctioncar_comm;
    }

    public void setCorrectioncar_comm(int correctioncar_comm) {
        this.correctioncar_comm = correctioncar_comm;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public int getShake() {
        return shake;
    }

    public void setShake(int shake) {
        this.shake = shake;
    }

    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public int getResipower() {
        return resipower;
    }

    public void setResipower(int resipower) {
        this.resipower = resipower;
    }

    public int getComplaint() {
        return complaint;
    }

    public void setComplaint(int complaint) {
        this.complaint = complaint;
    }

    public LoginEntity getCommunityInfo(LoginEntity loginEntity, JSONObject jsonObject) {
         // The target is the entity held by loginEntity; this instance's own fields are not
         // touched, so any instance can run the parse.
         CommunityInfoEntity communityInfoEntity = loginEntity.getCommunityInfoEntity();
         // Top-level keys are read outside any try block; only the sub-object blocks below catch
         // JSONException.
         communityInfoEntity.setUser_carprefix(JsonUtil.getString(jsonObject, "carprefix"));
         communityInfoEntity.setUser_communityid(JsonUtil.getString(jsonObject, "communityid"));
         communityInfoEntity.setUser_communityname(JsonUtil.getString(jsonObject, "communityname"));
         communityInfoEntity.setUser_communityaddress(JsonUtil.getString(jsonObject, "communityaddress"));
         communityInfoEntity.setUser_commlat(JsonUtil.getDouble(jsonObject, "lat"));
         communityInfoEntity.setUser_commlng(JsonUtil.getDouble(jsonObject, "lng"));
         communityInfoEntity.setUser_cityid(JsonUtil.getString(jsonObject, "cityid"));
         communityInfoEntity.setUser_cityname(JsonUtil.getString(jsonObject, "cityname"));
         communityInfoEntity.setUser_countyid(JsonUtil.getString(jsonObject, "countyid"));
         communityInfoEntity.setUser_countyname(JsonUtil.getString(jsonObject, "countyname"));
         communityInfoEntity.setSign(JsonUtil.getInt(jsonObject, "sign"));
        try {
            // getJSONObject throws JSONException when powerInfo is missing or not an object, which
            // skips every setter in this block and keeps the earlier switch values.
            JSONObject powerobj = jsonObject.getJSONObject("powerInfo");
            communityInfoEntity.setSerparking(JsonUtil.getInt(powerobj, "serparking"));
            communityInfoEntity.setSerresi(JsonUtil.getInt(powerobj, "serresi"));
            communityInfoEntity.setSerused(JsonUtil.getInt(powerobj, "serused"));
            communityInfoEntity.setPolice(JsonUtil.getInt(powerobj, "police"));
            communityInfoEntity.setCorrectioncar(JsonUtil.getInt(powerobj, "correctioncar"));
            communityInfoEntity.setProcar(JsonUtil.getInt(powerobj, "procar"));
            communityInfoEntity.setPronotice(JsonUtil.getInt(powerobj, "pronotice"));
            communityInfoEntity.setOwnerpowertype(JsonUtil.getInt(powerobj, "ownerpowertype"));
            communityInfoEntity.setProreserve(JsonUtil.getInt(powerobj, "proreserve"));
            communityInfoEntity.setProtraffic(JsonUtil.getInt(powerobj, "protraffic"));
            communityInfoEntity.setProcomplaint(JsonUtil.getInt(powerobj, "procomplaint"));
            communityInfoEntity.setIsownercert(JsonUtil.getInt(powerobj, "isownercert"));
            communityInfoEntity.setCmmparty(JsonUtil.getInt(powerobj, "cmmparty"));
            communityInfoEntity.setIsresipower(JsonUtil.getInt(powerobj, "isresipower"));
            communityInfoEntity.setCorrectioncar_park(JsonUtil.getInt(powerobj, "correctioncar_park"));
            communityInfoEntity.setCar_limitappsave(JsonUtil.getInt(powerobj, "car_limitappsave"));
            communityInfoEntity.setParkinglotbackstage(JsonUtil.getInt(powerobj, "parkinglotbackstage"));
            communityInfoEntity.setIsnew(JsonUtil.getInt(powerobj, "isnew"));
            communityInfoEntity.setAddcars(JsonUtil.getInt(jsonObject, "addcars"));
            communityInfoEntity.setCorrectioncar_comm(JsonUtil.getInt(powerobj, "correctioncar_comm"));
            communityInfoEntity.setCharge(JsonUtil.getInt(powerobj, "charge"));
        }catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Independent of the powerInfo block, so these four switches are still updated when
            // that block failed.
            JSONObject powerobj = jsonObject.getJSONObject("ownerpower");
            communityInfoEntity.setShake(JsonUtil.getInt(powerobj, "shake"));
            communityInfoEntity.setReserve(JsonUtil.getInt(powerobj, "reserve"));
            communityInfoEntity.setResipower(JsonUtil.getInt(powerobj, "resipower"));
            communityInfoEntity.setComplaint(JsonUtil.getInt(powerobj, "complaint"));
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the same LoginEntity that was passed in, now carrying the updated community
        // data.
        return loginEntity;
    }
}

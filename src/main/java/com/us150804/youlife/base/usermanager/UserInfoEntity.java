/*
 * Holds one user's profile, account flags and session values as a serializable bean. getUserInfo
 * is the only method that reads server JSON: it copies each key of a login or profile object into
 * the UserInfoEntity already held by a LoginEntity, then hands that LoginEntity back. Most String
 * getters turn a null field into "", so callers get text even before any response was parsed.
 * getOpid is the exception and returns its field as it is.
 */
package com.us150804.youlife.base.usermanager;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.utils.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户信息对象
 *
 */

public class UserInfoEntity implements Serializable {
    //用户电话
    private String user_phone = "";
    //用户密码
    private String user_password = "";
    //用户昵称
    private String user_nickname = "";
    //用户姓名
    private String user_name = "";
    //是否需要升级
    private int upgrade = 0;
    //用户年纪
    private int user_age;
    //用户头像
    private String user_pic = "";
    //用户积分
    private int user_integral = 0;
    //用户等级 level
    private int user_level = 1;
    //用户id
    private String user_id;
    //用户性别
    private int user_sex = 9;
    //用户生日
    private String user_birthday = "";
    //用户星座
    private String user_constellation = "";
    //用户个性签名
    private String user_signature = "";
    //用户是否显示姓名
    private int user_isshowname = 0;
    //isShowBuilding : 用户是否允许楼号可见, 默认0
    private int user_isshowbuilding = 0;
    //isowner : 用户是否绑定了房产
    private int isowner;
    //isvaverified : 用户是否是访客认证通过的用户
    private int isvaverified;
    //用户现金金额
    private double balance;
    /**
     * Session token with no initializer, so it is null until set; getToken reports that as "".
     * getUserInfo only overwrites it with a non-empty value.
     */
    private String token;
    /**
     * Kept as text although getUserInfo reads it as a long. It stays null until that read
     * succeeds, and getOpid then returns null rather than "".
     */
    private String opid;
    /**
     * No initializer either; getPicid maps the null to "".
     */
    private String picid;
    //realname : 用户实名认证状态
    private int realname;
    /**
     * Filled from the "ar" key and reached through the upper-case getAR and setAR accessors.
     */
    private int ar;//ar : 用户的ar认证状态
    private int signin;//signin : 是否已经签约

    /**
     * 由json里面获取userinfo
     */
    public LoginEntity getUserInfo(LoginEntity loginEntity, JSONObject jsonObject) {
        // Writes into the entity held by loginEntity, not into this instance, so the receiver's
        // own fields stay as they were. Any UserInfoEntity can serve as the receiver.
        UserInfoEntity userinfo = loginEntity.getUserInfoEntity();
        userinfo.setUser_id(JsonUtil.getString(jsonObject,"id"));
        // The opid is read as a long and turned into text by string concatenation, e.g. 1024
        // becomes "1024". If the read throws, the trace is printed and the previous opid stays,
        // while the remaining keys below are still copied.
        try {
            userinfo.setOpid(JsonUtil.getLong(jsonObject, "opid")+"");

        }catch (Exception e){
            e.printStackTrace();
        }
        // The token is replaced only when the JSON carries a non-empty one, so a response without
        // a token keeps the session token already stored.
        String token = JsonUtil.getString(jsonObject, "token");
        if(!TextUtils.isEmpty(token))
        userinfo.setToken(token);
        // The remaining keys are copied one by one with no checks. user_password is not among them
        // and keeps whatever was set before.
        userinfo.setUser_birthday(JsonUtil.getString(jsonObject, "birthday"));
        userinfo.setUser_nickname(JsonUtil.getString(jsonObject, "nickname"));
        userinfo.setUser_sex(JsonUtil.getInt(jsonObject, "sex"));
        userinfo.setUser_name(JsonUtil.getString(jsonObject, "name"));
        userinfo.setUser_age(JsonUtil.getInt(jsonObject, "age"));
        userinfo.setUser_phone(JsonUtil.getString(jsonObject, "phone"));
        userinfo.setUser_isshowbuilding(JsonUtil.getInt(jsonObject, "isshowbuilding"));
        userinfo.setIsowner(JsonUtil.getInt(jsonObject, "isowner"));
        userinfo.setIsvaverified(JsonUtil.getInt(jsonObject, "isvaverified"));
        userinfo.setUser_constellation(JsonUtil.getString(jsonObject, "constellation"));
        userinfo.setUser_signature(JsonUtil.getString(jsonObject, "signature"));
        userinfo.setBalance(JsonUtil.getDouble(jsonObject,"balance"));
        userinfo.setUser_isshowname(JsonUtil.getInt(jsonObject,"isshowname"));
        userinfo.setUser_level(JsonUtil.getInt(jsonObject,"level"));
        userinfo.setUser_integral(JsonUtil.getInt(jsonObject,"integral"));
        // Server key names differ from field names in places: "userpic" fills user_pic and, two
        // lines down, "isupgrade" fills upgrade.
        userinfo.setUser_pic(JsonUtil.getString(jsonObject,"userpic"));
        userinfo.setPicid(JsonUtil.getString(jsonObject,"picid"));
        userinfo.setUpgrade(JsonUtil.getInt(jsonObject,"isupgrade"));
        userinfo.setRealname(JsonUtil.getInt(jsonObject, "realname"));
        userinfo.setAR(JsonUtil.getInt(jsonObject, "ar"));
        userinfo.setSignin(JsonUtil.getInt(jsonObject, "signin"));

        // Returns the same LoginEntity that came in, now carrying the updated user info.
        return loginEntity;

    }


    public String getUser_id() {
        // user_id has no initializer, so before any parse this returns "" instead of null.
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_phone() {
        return user_phone == null ? "" : user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_password() {
        return user_password == null ? "" : user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_nickname() {
        return user_nickname == null ? "" : user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_name() {
        return user_name == null ? "" : user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUpgrade() {
        return this.upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public int getUser_age() {
        return user_age;
    }

    public void setUser_age(int user_age) {
        this.user_age = user_age;
    }

    public String getUser_pic() {
        return user_pic == null ? "" : user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public int getUser_integral() {
        return user_integral;
    }

    public void setUser_integral(int user_integral) {
        this.user_integral = user_integral;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_birthday() {
        return user_birthday == null ? "" : user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public String getUser_constellation() {
        return user_constellation == null ? "" : user_constellation;
    }

    public void setUser_constellation(String user_constellation) {
        this.user_constellation = user_constellation;
    }

    public String getUser_signature() {
        return user_signature == null ? "" : user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    public int getUser_isshowname() {
        return user_isshowname;
    }

    public void setUser_isshowname(int user_isshowname) {
        this.user_isshowname = user_isshowname;
    }

    public int getUser_isshowbuilding() {
        return user_isshowbuilding;
    }

    public void setUser_isshowbuilding(int user_isshowbuilding) {
        this.user_isshowbuilding = user_isshowbuilding;
    }

    public String getToken(){
        return token == null ? "" :token;
    }
    public void setToken(String token){
        this.token = token;
    }

    public String getOpid() {
        // Logs the value on every read. Unlike the other String getters there is no null fallback,
        // so callers get null if no opid was parsed.
        LogUtils.i("返回的opid",opid+"");
        return opid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }

    public int getIsowner() {
        return isowner;
    }

    public void setIsowner(int isowner) {
        this.isowner = isowner;
    }

    public int getIsvaverified() {
        return isvaverified;
    }

    public void setIsvaverified(int isvaverified) {
        this.isvaverified = isvaverified;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getPicid() {
        return picid == null ? "" : picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public int getRealname() {
        return realname;
    }

    public void setRealname(int realname) {
        this.realname = realname;
    }

    public int getAR() {
        return ar;
    }

    public void setAR(int ar) {
        this.ar = ar;
    }

    public int getSignin() {
        return signin;
    }

    public void setSignin(int signin) {
        this.signin = signin;
    }
}

/*
 * Keeps one process-wide login record, a LoginEntity, cached in memory and stored as JSON in
 * shared preferences under one of two keys chosen by the free-login flag. getLoginEntity loads it
 * lazily, seeding the free-login record from a bundled asset when none is stored yet. The save
 * methods merge server JSON into it through parseLoginEntity, and each setter changes the cached
 * entity and then calls save so preferences stay in step. Permission nodes parsed from responses
 * are also handed to JumpRightManager. Credentials, auto-login and timeout flags live in separate
 * preference keys outside the entity.
 */
package com.us150804.youlife.base.usermanager;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.jumpRight.JumpNode;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine_old.GsonTools;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录信息管理
 */
public enum LoginInfoManager {
    /**
     * Enum singleton: the one instance holds the cache, so every caller sees the same entity.
     */
    INSTANCE;

    /**
     * In-memory copy of the stored record; null until getLoginEntity runs, and set back to null by
     * delete so the next read reloads from preferences.
     */
    private LoginEntity loginEntity;

    /**
     * Serializes the whole entity with Gson and overwrites the key for the current mode, so a
     * change made in free-login mode goes to freeLoginInfo and leaves the real user's record
     * alone. The flag is read at save time, so flipping it before a save changes where the data
     * lands.
     */
    private void save() {
        String userCommunityUrlLinkString = GsonTools.toJson(loginEntity);
        LogUtils.i("UserManager-save", userCommunityUrlLinkString);
        USSPUtil.putString(INSTANCE.isFreeLogin() ? "freeLoginInfo" : "user_community_url_info", userCommunityUrlLinkString);
    }

    /**
     * Clears only the real-user key and the cache; the free-login record and the isFreeLogin flag
     * stay, so the next getLoginEntity reads whichever key the flag selects.
     */
    public void delete() {
        USSPUtil.remove("user_community_url_info");
        loginEntity = null;
    }

    /**
     * getLoginEntity runs first so parsing merges into the stored record instead of a null field;
     * sections absent from obj keep their old values.
     */
    public void saveLoginEntity(JSONObject obj) {
        getLoginEntity();
        parseLoginEntity(obj);
        save();
    }

    /**
     * Each section has its own try block, so a missing or mistyped key, for example no
     * communityInfo, skips only that section while the others still apply. Each LoginEntity helper
     * returns the entity it updated, which is assigned back to the field.
     */
    private void parseLoginEntity(JSONObject obj) {
        try {
            loginEntity = LoginEntity.getUrlLink(loginEntity, obj.getJSONObject("urllink"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            loginEntity = LoginEntity.getUserInfo(loginEntity, obj.getJSONObject("userinfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            loginEntity = LoginEntity.getTagList(loginEntity, obj.getJSONArray("taglist"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            loginEntity = LoginEntity.getCommunityInfo(loginEntity, obj.getJSONObject("communityInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Permission nodes go both into the entity, to be persisted, and into
            // JumpRightManager, so the in-memory jump rules match what is saved.
            List<JumpNode> powerConfig = JumpNode.jumpNodeList(obj.getJSONArray("powerConfig"));
            loginEntity.setPowerConfig(powerConfig);
            JumpRightManager.INSTANCE.setList(powerConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike saveLoginEntity, obj here is the user-info object itself, not a wrapper holding a
     * userinfo key.
     */
    public void saveUserInfo(JSONObject obj) {
        getLoginEntity();
        loginEntity = LoginEntity.getUserInfo(loginEntity, obj);
        save();
    }
    //保存小区信息及权限配置
    public void saveCommunityInfo(JSONObject obj) {
        // Same communityInfo and powerConfig handling as parseLoginEntity, limited to those two
        // sections; the rest of the record is kept and the whole record is saved.
        getLoginEntity();
        try {
            loginEntity = LoginEntity.getCommunityInfo(loginEntity, obj.getJSONObject("communityInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            List<JumpNode> powerConfig = JumpNode.jumpNodeList(obj.getJSONArray("powerConfig"));
            loginEntity.setPowerConfig(powerConfig);
            JumpRightManager.INSTANCE.setList(powerConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    /**
     * On first use picks the stored JSON by mode. In free-login mode with nothing stored, the
     * bundled freeLoginConfigRelease.json asset is parsed into a blank entity and saved under
     * freeLoginInfo, then read back. In real mode with no stored record, the flag is switched to
     * free login and the free record is used. In every path the entity is finally rebuilt from the
     * stored JSON by Gson, replacing the object created just before.
     */
    public LoginEntity getLoginEntity() {
        if (loginEntity == null) {
            String loginInfoJson = "";
            // A blank entity must exist before parseLoginEntity runs, because the parse helpers
            // fill it in place.
            loginEntity = new LoginEntity();
            if (isFreeLogin()) {
                if (TextUtils.isEmpty(USSPUtil.getString("freeLoginInfo"))) {
                    String freeLoginConfig = ResourceUtils.readAssets2String("freeLoginConfigRelease.json", "utf-8");
                    try {
                        //解析免登陆信息
                        parseLoginEntity(new JSONObject(freeLoginConfig));
                        //免费信息保存
                        save();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                loginInfoJson = USSPUtil.getString("freeLoginInfo");
            } else {
                //真实的登录信息
                loginInfoJson = USSPUtil.getString("user_community_url_info");
            }
            // Example: a real-mode user whose user_community_url_info was removed by delete lands
            // here, is switched to free-login mode and gets the free record.
            if (TextUtils.isEmpty(loginInfoJson)) {
                setFreeLogin(true);
                loginInfoJson = USSPUtil.getString("freeLoginInfo");
            }
            loginEntity = GsonTools.toObject(loginInfoJson, LoginEntity.class);
        }
        return loginEntity;
    }

    public boolean hasLoginInfo() {
        // Reads the preference directly rather than the cache, so it reflects delete at once.
        return !TextUtils.isEmpty(USSPUtil.getString("user_community_url_info"));
    }

    public boolean hasFreeLoginInfo() {
        return !TextUtils.isEmpty(USSPUtil.getString("freeLoginInfo"));
    }

    public boolean isFreeLogin() {
        // Defaults to true when the flag was never written, so a fresh install starts in
        // free-login mode.
        return USSPUtil.getBoolean("isFreeLogin", true);
    }

    /**
     * 设置是否为免登录状态(默认值为true)
     * @param freeLogin
     */
    public void setFreeLogin(boolean freeLogin) {
        USSPUtil.putBoolean("isFreeLogin", freeLogin);
    }

    public boolean checkFreeLoginNeedLogin() {
        // In free-login mode sends the top activity to the login screen when it is a
        // USBaseActivity and returns true, so a caller can stop its action; in real mode returns
        // false with no side effect.
        if (isFreeLogin()) {
            if(ActivityUtils.getTopActivity() instanceof USBaseActivity){
                ((USBaseActivity)ActivityUtils.getTopActivity()).jmp2LoginActivity();
            }
            return true;
        } else {
            return false;
        }
    }

    //登录信息

    //token

    public void setToken(String token) {
        // This and the setters below use the cached field directly instead of getLoginEntity, so
        // the entity must already be loaded, for example by a getter or a save method, before they
        // run; each one persists the whole record at once.
        loginEntity.setToken(token);
        save();
    }

    public void setUser_communityid(String user_communityid) {
        loginEntity.setUser_communityid(user_communityid);
        save();
    }

    public void setUser_communityname(String user_communityname) {
        loginEntity.setUser_communityname(user_communityname);
        save();
    }

    public void setUser_communityaddress(String user_communityaddress) {
        loginEntity.setUser_communityaddress(user_communityaddress);
        save();
    }

    public void setUser_countyid(String user_countyid) {
        loginEntity.setUser_countyid(user_countyid);
        save();
    }

    public void setUser_countyname(String user_countyname) {
        loginEntity.setUser_countyname(user_countyname);
        save();
    }

    public void setUser_commlng(double user_commlng) {
        loginEntity.setUser_commlng(user_commlng);
        save();
    }

    public void setUser_commlat(double user_commlat) {
        loginEntity.setUser_commlat(user_commlat);
        save();
    }

    public void setUser_phone(String user_phone) {
        loginEntity.setUser_phone(user_phone);
        save();
    }

    public void setUser_nickname(String user_nickname) {
        loginEntity.setUser_nickname(user_nickname);
        save();
    }

    public void setUser_sex(int user_sex) {
        loginEntity.setUser_sex(user_sex);
        save();
    }

    public void setUser_name(String user_name) {
        loginEntity.setUser_name(user_name);
        save();
    }

    public void setUser_pic(String user_pic) {
        loginEntity.setUser_pic(user_pic);
        save();
    }

    public void setUser_birthday(String user_birthday) {
        loginEntity.setUser_birthday(user_birthday);
        save();
    }

    public void setUser_integral(int user_integral) {
        loginEntity.setUser_integral(user_integral);
        save();
    }

    public void setUser_level(int user_level) {
        loginEntity.setUser_level(user_level);
        save();
    }

    public void setUser_selftag(String user_selftag) {
        loginEntity.setUser_selftag(user_selftag);
        save();
    }

    public void setUser_building(String user_building) {
        loginEntity.setUser_building(user_building);
        save();
    }

    public void setUser_signature(String user_signature) {
        loginEntity.setUser_signature(user_signature);
        save();
    }

    public void setIsvaverified(int isvaverified) {
        loginEntity.setIsvaverified(isvaverified);
        save();
    }

    public void setUrl_postsearchhouse(String url_postsearchhouse) {
        loginEntity.setUrl_postsearchhouse(url_postsearchhouse);
        save();
    }

    public void setUser_isshowbuilding(int user_isshowbuilding) {
        loginEntity.setUser_isshowbuilding(user_isshowbuilding);
        save();
    }

    public void setUser_isshowname(int user_isshowname) {
        loginEntity.setUser_isshowname(user_isshowname);
        save();
    }

    public void setIsownercert(int isownercert) {
        loginEntity.setIsownercert(isownercert);
        save();
    }


    public void setOwner(Owner owner) {
        // Copies the certification flags and the nested ownerpower flags onto the flat entity
        // fields; owner.getOwnerpower() must not be null. getOwner does the reverse mapping.
        loginEntity.setIsresipower(owner.getIsresipower());
        loginEntity.setIsownercert(owner.getIsownercert());
        loginEntity.setOwnerpowertype(owner.getOwnerpowertype());
        loginEntity.setShake(owner.getOwnerpower().getShake());
        loginEntity.setComplaint(owner.getOwnerpower().getComplaint());
        loginEntity.setReserve(owner.getOwnerpower().getReserve());
        loginEntity.setResipower(owner.getOwnerpower().getResipower());
        save();
    }

    //获取token

    public String getToken() {
        // Falls back to a fixed default token when none is stored, for example in free-login mode
        // before a real login, so the result is never empty.
        String token = getLoginEntity().getToken();
        //为空时使用默认token
        token = TextUtils.isEmpty(token) ? "YOUR_DEFAULT_TOKEN" : token;
        return token;
    }
    public String getUser_id() {
        // Same fallback rule as getToken, applied to the user id.
        String user_id = getLoginEntity().getUser_id();
        //为空时使用默认user_id
        user_id = TextUtils.isEmpty(user_id) ? "YOUR_DEFAULT_USER_ID" : user_id;
        return user_id;
    }

    public String getOpid() {
        return getLoginEntity().getOpid();
    }

    public String getUser_phone() {
        return getLoginEntity().getUser_phone();
    }

    public String getUser_communityid() {
        return getLoginEntity().getUser_communityid();
    }

    public String getUser_communityname() {
        return getLoginEntity().getUser_communityname();
    }

    public String getUser_communityaddress() {
        return getLoginEntity().getUser_communityaddress();
    }
    public String getUser_countyid(){
        // The stored value may be decimal text; it is parsed as a double and truncated, so
        // "110101.0" becomes "110101" and a null value becomes "0". Any stored value must be
        // numeric text for parseDouble to succeed.
        return (int)Double.parseDouble(getLoginEntity().getUser_countyid()==null?"0.0":getLoginEntity().getUser_countyid())+"";
    }
    public String getUser_countyname() {
        return getLoginEntity().getUser_countyname();
    }

    public String getUser_cityname() {
        return getLoginEntity().getUser_cityname();
    }

    public double getUser_commlng() {
        return getLoginEntity().getUser_commlng();
    }

    public double getUser_commlat() {
        return getLoginEntity().getUser_commlat();
    }

    /*getUserInfo  会员资料*/

    public String getUser_nickname() {
        return getLoginEntity().getUser_nickname();
    }

    public String getUser_name() {
        return getLoginEntity().getUser_name();
    }

    public String getUser_pic() {
        return getLoginEntity().getUser_pic();
    }

    public int getUser_sex() {
        return getLoginEntity().getUser_sex();
    }

    public String getUser_birthday() {
        return getLoginEntity().getUser_birthday();
    }

    public String getUser_signature() {
        return getLoginEntity().getUser_signature();
    }

    public double getUser_integral() {
        return getLoginEntity().getUser_integral();
    }

    public String getUser_level() {
        // Turns the int level into text, e.g. 5 becomes "5".
        return getLoginEntity().getUser_level() + "";
    }
    public String getUser_cityid() {
        // Truncates the city id to an integer and returns it as text, e.g. 310100.0 gives
        // "310100".
        return  Double.valueOf(getLoginEntity().getUser_cityid()).intValue()+"";
    }

    /**
     * 是否为新小区
     *
     * @return
     */
    public boolean isNewCommunity() {
        // Only an isnew value of exactly 1 counts as a new community.
        return getLoginEntity().getCommunityInfoEntity().getIsnew() == 1;
    }

    public int getIsownercert() {
        return getLoginEntity().getIsownercert();
    }

    public Owner getOwner() {
        // Builds a new Owner on each call from the flat entity fields, the inverse of setOwner, so
        // changes to the returned object are kept only if passed back to setOwner.
        LoginEntity loginEntity = getLoginEntity();
        Owner owner = new Owner();
        owner.setIsresipower(loginEntity.getIsresipower());
        owner.setIsownercert(loginEntity.getIsownercert());
        owner.setOwnerpowertype(loginEntity.getOwnerpowertype());
        Owner.OwnerpowerBean ownerpowerBean = new Owner.OwnerpowerBean();
        ownerpowerBean.setShake(loginEntity.getShake());
        ownerpowerBean.setComplaint(loginEntity.getComplaint());
        ownerpowerBean.setReserve(loginEntity.getReserve());
        ownerpowerBean.setResipower(loginEntity.getResipower());
        owner.setOwnerpower(ownerpowerBean);
        return owner;
    }

    public List<JumpNode> getPowerConfig() {
        return getLoginEntity().getPowerConfig();
    }

    public String getUserName() {
        return USSPUtil.getString("userName");
    }

    public void setUserName(String userName) {
        USSPUtil.putString("userName", userName);
    }

    public String getPassWord() {
        return USSPUtil.getString("passWord");
    }

    public void setPassWord(String passWord) {
        // Stores only the SHA-256 hex digest, so getPassWord returns that digest, not the typed
        // password.
        USSPUtil.putString("passWord", EncryptUtils.encryptSHA256ToString(passWord));
    }

    public String getTempPassword() {
        return USSPUtil.getString("temp_password");
    }

    public void setTempPassword(String tempPassword) {
        // As with setPassWord, the temporary password is kept only as its SHA-256 digest.
        USSPUtil.putString("temp_password", EncryptUtils.encryptSHA256ToString(tempPassword));
    }

    public boolean isImg_AutoLogin() {
        // Both auto-login flags default to false when never written.
        return USSPUtil.getBoolean("isImg_AutoLogin", false);
    }

    public void setImg_AutoLogin(boolean isImg_autoLogin) {
        USSPUtil.putBoolean("isImg_AutoLogin", isImg_autoLogin);
    }

    public boolean isAutoLogin() {
        return USSPUtil.getBoolean("isAutoLogin", false);
    }

    public void setAutoLogin(boolean isAutoLogin) {
        USSPUtil.putBoolean("isAutoLogin", isAutoLogin);
    }

    /**
     * 是否开启小区签到功能
     *
     * @return
     */
    public boolean getCommunityIsSign() {
        // Sign-in is on only when the community sign field equals 1.
        return getLoginEntity().getCommunityInfoEntity().getSign() == 1;
    }
    /**
     * 设置实名认证状态
     */
    public void setRealname(int isRealname) {
        // Uses the cached field directly, so the entity must be loaded before this runs.
        loginEntity.setRealname(isRealname);
        save();
    }
    public int getAR() {
        return getLoginEntity().getUserInfoEntity().getAR();
    }

    public void setAR(int iAR) {
        // Goes through getLoginEntity, so unlike the plain setters it works before anything has
        // been loaded; the user-info sub-object is changed and then the whole record saved.
        getLoginEntity().getUserInfoEntity().setAR(iAR);
        save();
    }
    public int getSignin() {
        return getLoginEntity().getUserInfoEntity().getSignin();
    }

    public void setSignin(int iSignin) {
        getLoginEntity().getUserInfoEntity().setSignin(iSignin);
        save();
    }
    public int getRealname() {
        return getLoginEntity().getUserInfoEntity().getRealname();
    }

    public boolean isNeedRealName() {
        // True for status 0 or 3; every other value, such as 1, counts as not needing real-name
        // verification.
        return getRealname() == 0 || getRealname() == 3;
    }

    /**
     * 返回是否登陆超时
     * return true 为超时  false  为没有超时
     */
    public boolean isOverTime() {
        // Defaults to false when never written; kept in preferences outside the entity, so delete
        // does not reset it.
        return USSPUtil.getBoolean("isOverTime", false);
    }


    /**
     * 设置是否登陆超时
     */
    public void setOverTime(boolean run) {
        USSPUtil.putBoolean("isOverTime", run);
    }
}

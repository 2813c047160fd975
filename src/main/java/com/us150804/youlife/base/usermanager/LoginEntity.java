/*
 * Holds the logged-in user's session data as one Serializable object that fronts four sub-records:
 * user info, community info, URL links and the tag list. Each sub-record is created empty the
 * first time its getter runs, and every flat getter and setter that forwards to a sub-record goes
 * through that getter, so any of them can be called on a fresh instance without a null check. A
 * few residence and building values and the quick-entry list are stored directly on this class.
 * The four static helpers at the end pass a JSON object or array to the matching sub-record's
 * method, together with the entity itself, and return whatever that method returns.
 */
package com.us150804.youlife.base.usermanager;

import com.us150804.youlife.jumpRight.JumpNode;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * None of the instance fields is transient, so all of them are part of default Java serialization.
 * A sub-record that was never touched stays null in the serialized form, and its getter creates an
 * empty one again after the object is read back.
 */
public class LoginEntity implements Serializable
{

    /**
     * Null until getUserInfoEntity first runs, or again after setUserInfoEntity(null). Always read
     * it through that getter, never directly, or the lazy creation is skipped.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Same lazy rule as the user record: getCommunityInfoEntity creates it on first access, and
     * every community delegate below reaches it only through that getter.
     */
    private CommunityInfoEntity communityInfoEntity;
    /**
     * Created on demand by getUrlLinkEntity, which every URL delegate uses, so this field can be
     * null here without callers seeing a NullPointerException.
     */
    private UrlLinkEntity urlLinkEntity;
    /**
     * Created on demand by getTagListEntity. Both getUser_taglist and the static getTagList helper
     * depend on that creation.
     */
    private TagListEntity tagListEntity;
    //用户所在的小区
    private String user_residenceid;
    /**
     * Starts as the empty string, unlike user_residenceid above, which starts as null. Both
     * getters turn null into the empty string, so callers cannot tell the two starting states
     * apart.
     */
    private String user_residencename = "";
    //用户所在小区的标签列表
    public String user_selftag = "";
    //用户所在楼栋
    private String user_building = "";
    //快捷进入功能
    private List<JumpNode> powerConfig;

    /**
     * Returns the empty string while the field is null. That is its state until the setter runs,
     * so callers can compare or concatenate the result without a null check. Passing null to the
     * setter brings back the same empty result.
     */
    public String getUser_residenceid()
    {
        return user_residenceid == null ? "" : user_residenceid;
    }

    /**
     * Stores the value as given, null included, because the getter above takes care of null on the
     * way out.
     */
    public void setUser_residenceid(String user_residenceid)
    {
        this.user_residenceid = user_residenceid;
    }

    public String getUser_residencename()
    {
        return user_residencename == null ? "" : user_residencename;
    }

    public void setUser_residencename(String user_residencename)
    {
        this.user_residencename = user_residencename;
    }

    /**
     * The field is public, so other code can assign it directly and skip this setter. This getter
     * still turns a null written that way into the empty string.
     */
    public String getUser_selftag()
    {
        return user_selftag == null ? "" : user_selftag;
    }

    public void setUser_selftag(String user_selftag)
    {
        this.user_selftag = user_selftag;
    }

    /**
     * Same null-to-empty mapping as the other residence getters. The field starts as the empty
     * string, so the result is never null either way.
     */
    public String getUser_building()
    {
        return user_building == null ? "" : user_building;
    }

    public void setUser_building(String user_building)
    {
        this.user_building = user_building;
    }

    /**
     * Nothing is created here, unlike the sub-record getters. The list is null until
     * setPowerConfig is called, and the same list reference that was passed in is handed back, so
     * changes made through either reference show up in both.
     */
    public List<JumpNode> getPowerConfig()
    {
        return powerConfig;
    }

    public void setPowerConfig(List<JumpNode> powerConfig)
    {
        this.powerConfig = powerConfig;
    }

    /**
     * Creates an empty community record on the first call and keeps it, so later calls return that
     * same object. Every community delegate below depends on this to avoid a NullPointerException.
     */
    public CommunityInfoEntity getCommunityInfoEntity()
    {
        if (communityInfoEntity == null)
        {
            communityInfoEntity = new CommunityInfoEntity();
        }
        return communityInfoEntity;
    }

    /**
     * Replaces the whole community record. Values written earlier through the flat setters go away
     * with the old object, and passing null makes the next read create a new empty record.
     */
    public void setCommunityInfoEntity(CommunityInfoEntity communityInfoEntity)
    {
        this.communityInfoEntity = communityInfoEntity;
    }

    /**
     * Community delegates: from here to setComplaint, each method reads or writes the same-named
     * value on the community record and creates the record first if needed. None of them keeps a
     * copy on this class.
     */
    public String getUser_carprefix()
    {
        return getCommunityInfoEntity().getUser_carprefix();
    }

    /**
     * A setter called before any community data exists creates the empty record and writes into
     * it. That is the same record the static getCommunityInfo helper later calls into, because the
     * helper also goes through getCommunityInfoEntity.
     */
    public void setUser_carprefix(String str)
    {
        getCommunityInfoEntity().setUser_carprefix(str);
    }

    public String getUser_communityid()
    {
        return getCommunityInfoEntity().getUser_communityid();
    }

    public void setUser_communityid(String str)
    {
        getCommunityInfoEntity().setUser_communityid(str);
    }

    public String getUser_communityname()
    {
        return getCommunityInfoEntity().getUser_communityname();
    }

    public void setUser_communityname(String str)
    {
        getCommunityInfoEntity().setUser_communityname(str);
    }

    public String getUser_communityaddress()
    {
        return getCommunityInfoEntity().getUser_communityaddress();
    }

    public void setUser_communityaddress(String str)
    {
        getCommunityInfoEntity().setUser_communityaddress(str);
    }

    /**
     * Longitude and latitude pass through as double values. Any default seen before they are set
     * comes from the community record, not from this class.
     */
    public double getUser_commlng()
    {
        return getCommunityInfoEntity().getUser_commlng();
    }

    public void setUser_commlng(double data)
    {
        getCommunityInfoEntity().setUser_commlng(data);
    }

    public double getUser_commlat()
    {
        return getCommunityInfoEntity().getUser_commlat();
    }

    public void setUser_commlat(double data)
    {
        getCommunityInfoEntity().setUser_commlat(data);
    }

    public String getUser_cityid()
    {
        return getCommunityInfoEntity().getUser_cityid();
    }

    public void setUser_cityid(String str)
    {
        getCommunityInfoEntity().setUser_cityid(str);
    }

    public String getUser_cityname()
    {
        return getCommunityInfoEntity().getUser_cityname();
    }

    public void setUser_cityname(String str)
    {
        getCommunityInfoEntity().setUser_cityname(str);
    }

    public String getUser_countyid()
    {
        return getCommunityInfoEntity().getUser_countyid();
    }

    public void setUser_countyid(String str)
    {
        getCommunityInfoEntity().setUser_countyid(str);
    }

    public String getUser_countyname()
    {
        return getCommunityInfoEntity().getUser_countyname();
    }

    public void setUser_countyname(String str)
    {
        getCommunityInfoEntity().setUser_countyname(str);
    }

    /**
     * The int values from here down to getComplaint pass through unchanged. This class applies no
     * check, range or mapping to them, so their meaning is set only by the community record and
     * its callers.
     */
    public int getSerparking()
    {
        return getCommunityInfoEntity().getSerparking();
    }

    public void setSerparking(int serparking)
    {
        getCommunityInfoEntity().setSerparking(serparking);
    }

    public int getSerresi()
    {
        return getCommunityInfoEntity().getSerresi();
    }

    public void setSerresi(int serresi)
    {
        getCommunityInfoEntity().setSerresi(serresi);
    }

    public int getSerused()
    {
        return getCommunityInfoEntity().getSerused();
    }

    public void setSerused(int serused)
    {
        getCommunityInfoEntity().setSerused(serused);
    }

    public int getPolice()
    {
        return getCommunityInfoEntity().getPolice();
    }

    public void setPolice(int police)
    {
        getCommunityInfoEntity().setPolice(police);
    }

    public int getCorrectioncar()
    {
        return getCommunityInfoEntity().getCorrectioncar();
    }

    public void setCorrectioncar(int correctioncar)
    {
        getCommunityInfoEntity().setCorrectioncar(correctioncar);
    }

    public int getProcar()
    {
        return getCommunityInfoEntity().getProcar();
    }

    public void setProcar(int procar)
    {
        getCommunityInfoEntity().setProcar(procar);
    }

    public int getPronotice()
    {
        return getCommunityInfoEntity().getPronotice();
    }

    public void setPronotice(int pronotice)
    {
        getCommunityInfoEntity().setPronotice(pronotice);
    }

    public int getOwnerpowertype()
    {
        return getCommunityInfoEntity().getOwnerpowertype();
    }

    public void setOwnerpowertype(int ownerpowertype)
    {
        getCommunityInfoEntity().setOwnerpowertype(ownerpowertype);
    }

    public int getProreserve()
    {
        return getCommunityInfoEntity().getProreserve();
    }

    public void setProreserve(int proreserve)
    {
        getCommunityInfoEntity().setProreserve(proreserve);
    }

    public int getProtraffic()
    {
        return getCommunityInfoEntity().getProtraffic();
    }

    public void setProtraffic(int protraffic)
    {
        getCommunityInfoEntity().setProtraffic(protraffic);
    }

    public int getProcomplaint()
    {
        return getCommunityInfoEntity().getProcomplaint();
    }

    public void setProcomplaint(int procomplaint)
    {
        getCommunityInfoEntity().setProcomplaint(procomplaint);
    }

    public int getIsownercert()
    {
        return getCommunityInfoEntity().getIsownercert();
    }

    public void setIsownercert(int isownercert)
    {
        getCommunityInfoEntity().setIsownercert(isownercert);
    }

    public int getCmmparty()
    {
        return getCommunityInfoEntity().getCmmparty();
    }

    public void setCmmparty(int cmmparty)
    {
        getCommunityInfoEntity().setCmmparty(cmmparty);
    }

    public int getIsresipower()
    {
        return getCommunityInfoEntity().getIsresipower();
    }

    public void setIsresipower(int isresipower)
    {
        getCommunityInfoEntity().setIsresipower(isresipower);
    }

    public int getCorrectioncar_park()
    {
        return getCommunityInfoEntity().getCorrectioncar_park();
    }

    public void setCorrectioncar_park(int correctioncar_park)
    {
        getCommunityInfoEntity().setCorrectioncar_park(correctioncar_park);
    }

    public int getCar_limitappsave()
    {
        return getCommunityInfoEntity().getCar_limitappsave();
    }

    public void setCar_limitappsave(int car_limitappsave)
    {
        getCommunityInfoEntity().setCar_limitappsave(car_limitappsave);
    }

    public int getParkinglotbackstage()
    {
        return getCommunityInfoEntity().getParkinglotbackstage();
    }

    public void setParkinglotbackstage(int parkinglotbackstage)
    {
        getCommunityInfoEntity().setParkinglotbackstage(parkinglotbackstage);
    }

    public int getIsnew()
    {
        return getCommunityInfoEntity().getIsnew();
    }

    public void setIsnew(int isnew)
    {
        getCommunityInfoEntity().setIsnew(isnew);
    }

    public int getAddcars()
    {
        return getCommunityInfoEntity().getAddcars();
    }

    public void setAddcars(int addcars)
    {
        getCommunityInfoEntity().setAddcars(addcars);
    }

    public int getCorrectioncar_comm()
    {
        return getCommunityInfoEntity().getCorrectioncar_comm();
    }

    public void setCorrectioncar_comm(int correctioncar_comm)
    {
        getCommunityInfoEntity().setCorrectioncar_comm(correctioncar_comm);
    }

    public int getCharge()
    {
        return getCommunityInfoEntity().getCharge();
    }

    public void setCharge(int charge)
    {
        getCommunityInfoEntity().setCharge(charge);
    }

    public int getShake()
    {
        return getCommunityInfoEntity().getShake();
    }

    public void setShake(int shake)
    {
        getCommunityInfoEntity().setShake(shake);
    }

    public int getReserve()
    {
        return getCommunityInfoEntity().getReserve();
    }

    public void setReserve(int reserve)
    {
        getCommunityInfoEntity().setReserve(reserve);
    }

    public int getResipower()
    {
        return getCommunityInfoEntity().getResipower();
    }

    public void setResipower(int resipower)
    {
        getCommunityInfoEntity().setResipower(resipower);
    }

    public int getComplaint()
    {
        return getCommunityInfoEntity().getComplaint();
    }

    public void setComplaint(int complaint)
    {
        getCommunityInfoEntity().setComplaint(complaint);
    }

    /**
     * Same lazy creation as the community record: the first call builds an empty user record and
     * keeps it, and every user delegate below goes through here.
     */
    public UserInfoEntity getUserInfoEntity()
    {
        if (userInfoEntity == null)
        {
            userInfoEntity = new UserInfoEntity();
        }
        return userInfoEntity;
    }

    /**
     * Replaces the user record as a whole, so the id, token, phone and every other user value set
     * earlier are dropped along with the old object. Null is accepted, and the next read then
     * creates an empty record.
     */
    public void setUserInfoEntity(UserInfoEntity userInfoEntity)
    {
        this.userInfoEntity = userInfoEntity;
    }

    /**
     * User delegates: from here to setPicid, each method forwards to the user record and creates
     * that record on first use. This class stores none of these values itself.
     */
    public String getUser_id()
    {
        return getUserInfoEntity().getUser_id();
    }

    public void setUser_id(String user_id)
    {
        getUserInfoEntity().setUser_id(user_id);
    }

    public String getUser_phone()
    {
        return getUserInfoEntity().getUser_phone();
    }

    public void setUser_phone(String user_phone)
    {
        getUserInfoEntity().setUser_phone(user_phone);
    }

    public String getUser_password()
    {
        return getUserInfoEntity().getUser_password();
    }

    public void setUser_password(String user_password)
    {
        getUserInfoEntity().setUser_password(user_password);
    }

    public String getUser_nickname()
    {
        return getUserInfoEntity().getUser_nickname();
    }

    public void setUser_nickname(String user_nickname)
    {
        getUserInfoEntity().setUser_nickname(user_nickname);
    }

    public String getUser_name()
    {
        return getUserInfoEntity().getUser_name();
    }

    public void setUser_name(String user_name)
    {
        getUserInfoEntity().setUser_name(user_name);
    }

    public void setRealname(int realname)
    {
        getUserInfoEntity().setRealname(realname);
    }

    public int getUpgrade()
    {
        return getUserInfoEntity().getUpgrade();
    }

    public void setUpgrade(int upgrade)
    {
        getUserInfoEntity().setUpgrade(upgrade);
    }

    /**
     * Returns text even though setUser_age takes an int. The record's value is joined with an
     * empty string, so an age stored as 30 comes back as "30", and an unset age comes back as the
     * record's default written out as text.
     */
    public String getUser_age()
    {
        return getUserInfoEntity().getUser_age() + "";
    }

    public void setUser_age(int user_age)
    {
        getUserInfoEntity().setUser_age(user_age);
    }

    public String getUser_pic()
    {
        return getUserInfoEntity().getUser_pic();
    }

    public void setUser_pic(String user_pic)
    {
        getUserInfoEntity().setUser_pic(user_pic);
    }

    public int getUser_integral()
    {
        return getUserInfoEntity().getUser_integral();
    }

    public void setUser_integral(int user_integral)
    {
        getUserInfoEntity().setUser_integral(user_integral);
    }

    public int getUser_level()
    {
        return getUserInfoEntity().getUser_level();
    }

    public void setUser_level(int user_level)
    {
        getUserInfoEntity().setUser_level(user_level);
    }

    public int getUser_sex()
    {
        return getUserInfoEntity().getUser_sex();
    }

    public void setUser_sex(int user_sex)
    {
        getUserInfoEntity().setUser_sex(user_sex);
    }

    public String getUser_birthday()
    {
        return getUserInfoEntity().getUser_birthday();
    }

    public void setUser_birthday(String user_birthday)
    {
        getUserInfoEntity().setUser_birthday(user_birthday);
    }

    public String getUser_constellation()
    {
        return getUserInfoEntity().getUser_constellation();
    }

    public void setUser_constellation(String user_constellation)
    {
        getUserInfoEntity().setUser_constellation(user_constellation);
    }

    public String getUser_signature()
    {
        return getUserInfoEntity().getUser_signature();
    }

    public void setUser_signature(String user_signature)
    {
        getUserInfoEntity().setUser_signature(user_signature);
    }

    public int getUser_isshowname()
    {
        return getUserInfoEntity().getUser_isshowname();
    }

    public void setUser_isshowname(int user_isshowname)
    {
        getUserInfoEntity().setUser_isshowname(user_isshowname);
    }

    public int getUser_isshowbuilding()
    {
        return getUserInfoEntity().getUser_isshowbuilding();
    }

    public void setUser_isshowbuilding(int user_isshowbuilding)
    {
        getUserInfoEntity().setUser_isshowbuilding(user_isshowbuilding);
    }

    /**
     * The token and opid live on the user record, so replacing that record through
     * setUserInfoEntity replaces them too.
     */
    public String getToken()
    {
        return getUserInfoEntity().getToken();
    }

    public void setToken(String token)
    {
        getUserInfoEntity().setToken(token);
    }

    public String getOpid()
    {
        return getUserInfoEntity().getOpid();
    }

    public void setOpid(String opid)
    {
        getUserInfoEntity().setOpid(opid);
    }

    public int getIsowner()
    {
        return getUserInfoEntity().getIsowner();
    }

    public void setIsowner(int isowner)
    {
        getUserInfoEntity().setIsowner(isowner);
    }

    public int getIsvaverified()
    {
        return getUserInfoEntity().getIsvaverified();
    }

    public void setIsvaverified(int isvaverified)
    {
        getUserInfoEntity().setIsvaverified(isvaverified);
    }

    /**
     * The balance passes through as a double, and this class applies no rounding or formatting to
     * it.
     */
    public double getBalance()
    {
        return getUserInfoEntity().getBalance();
    }

    public void setBalance(double balance)
    {
        getUserInfoEntity().setBalance(balance);
    }

    public String getPicid()
    {
        return getUserInfoEntity().getPicid();
    }

    public void setPicid(String picid)
    {
        getUserInfoEntity().setPicid(picid);
    }

    /**
     * Creates the tag record on first access and returns that same instance every time after, in
     * the same way as the other sub-record getters.
     */
    public TagListEntity getTagListEntity()
    {
        if (tagListEntity == null)
        {
            tagListEntity = new TagListEntity();
        }
        return tagListEntity;
    }

    public void setTagListEntity(TagListEntity tagListEntity)
    {
        this.tagListEntity = tagListEntity;
    }

    /**
     * The tag list is held as one string on the tag record. The user_selftag field above is a
     * separate value on this class, and nothing here keeps the two in step.
     */
    public String getUser_taglist()
    {
        return getTagListEntity().getUser_taglist();
    }

    public void setUser_taglist(String user_taglist)
    {
        getTagListEntity().setUser_taglist(user_taglist);
    }

    /**
     * Lazily creates the URL record, so each URL getter below works on a fresh instance and
     * returns whatever default that record holds.
     */
    public UrlLinkEntity getUrlLinkEntity()
    {
        if (urlLinkEntity == null)
        {
            urlLinkEntity = new UrlLinkEntity();
        }
        return urlLinkEntity;
    }

    public void setUrlLinkEntity(UrlLinkEntity urlLinkEntity)
    {
        this.urlLinkEntity = urlLinkEntity;
    }

    /**
     * URL delegates: from here to setMallsearchurl, each method forwards to the URL record and
     * creates it first if needed. Values are passed through as strings without any checking.
     */
    public String getUrlnewslist()
    {
        return getUrlLinkEntity().getUrlnewslist();
    }

    public void setUrlnewslist(String urlnewslist)
    {
        getUrlLinkEntity().setUrlnewslist(urlnewslist);
    }

    public String getHomeintrourl()
    {
        return getUrlLinkEntity().getHomeintrourl();
    }

    public void setHomeintrourl(String homeintrourl)
    {
        getUrlLinkEntity().setHomeintrourl(homeintrourl);
    }

    public String getMallnearurl()
    {
        return getUrlLinkEntity().getMallnearurl();
    }

    public void setMallnearurl(String mallnearurl)
    {
        getUrlLinkEntity().setMallnearurl(mallnearurl);
    }

    public String getPartyurl()
    {
        return getUrlLinkEntity().getPartyurl();
    }

    public void setPartyurl(String partyurl)
    {
        getUrlLinkEntity().setPartyurl(partyurl);
    }

    public String getPoliceurl()
    {
        return getUrlLinkEntity().getPoliceurl();
    }

    public void setPoliceurl(String policeurl)
    {
        getUrlLinkEntity().setPoliceurl(policeurl);
    }

    public String getFiredescurl()
    {
        return getUrlLinkEntity().getFiredescurl();
    }

    public void setFiredescurl(String firedescurl)
    {
        getUrlLinkEntity().setFiredescurl(firedescurl);
    }

    public String getUrl_gamuserindex()
    {
        return getUrlLinkEntity().getUrl_gamuserindex();
    }

    public void setUrl_gamuserindex(String url_gamuserindex)
    {
        getUrlLinkEntity().setUrl_gamuserindex(url_gamuserindex);
    }

    public String getUrl_gamcommindex()
    {
        return getUrlLinkEntity().getUrl_gamcommindex();
    }

    public void setUrl_gamcommindex(String url_gamcommindex)
    {
        getUrlLinkEntity().setUrl_gamcommindex(url_gamcommindex);
    }

    public String getUrl_postadd()
    {
        return getUrlLinkEntity().getUrl_postadd();
    }

    public void setUrl_postadd(String url_postadd)
    {
        getUrlLinkEntity().setUrl_postadd(url_postadd);
    }

    public String getUrl_postaddgoods()
    {
        return getUrlLinkEntity().getUrl_postaddgoods();
    }

    public void setUrl_postaddgoods(String url_postaddgoods)
    {
        getUrlLinkEntity().setUrl_postaddgoods(url_postaddgoods);
    }

    public String getUrl_postaddvoto()
    {
        return getUrlLinkEntity().getUrl_postaddvoto();
    }

    public void setUrl_postaddvoto(String url_postaddvoto)
    {
        getUrlLinkEntity().setUrl_postaddvoto(url_postaddvoto);
    }

    public String getUrl_postaddasn()
    {
        return getUrlLinkEntity().getUrl_postaddasn();
    }

    public void setUrl_postaddasn(String url_postaddasn)
    {
        getUrlLinkEntity().setUrl_postaddasn(url_postaddasn);
    }

    public String getUrl_posthouse()
    {
        return getUrlLinkEntity().getUrl_posthouse();
    }

    public void setUrl_posthouse(String url_posthouse)
    {
        getUrlLinkEntity().setUrl_posthouse(url_posthouse);
    }

    public String getUrl_postparkingarea()
    {
        return getUrlLinkEntity().getUrl_postparkingarea();
    }

    public void setUrl_postparkingarea(String url_postparkingarea)
    {
        getUrlLinkEntity().setUrl_postparkingarea(url_postparkingarea);
    }

    public String getUrl_postsearchhouse()
    {
        return getUrlLinkEntity().getUrl_postsearchhouse();
    }

    public void setUrl_postsearchhouse(String url_postsearchhouse)
    {
        getUrlLinkEntity().setUrl_postsearchhouse(url_postsearchhouse);
    }

    public String getSafehomeurl()
    {
        return getUrlLinkEntity().getSafehomeurl();
    }

    public void setSafehomeurl(String safehomeurl)
    {
        getUrlLinkEntity().setSafehomeurl(safehomeurl);
    }

    public String getMallindexurl()
    {
        return getUrlLinkEntity().getMallindexurl();
    }

    public void setMallindexurl(String mallindexurl)
    {
        getUrlLinkEntity().setMallindexurl(mallindexurl);
    }

    public String getMallsearchurl()
    {
        return getUrlLinkEntity().getMallsearchurl();
    }

    public void setMallsearchurl(String mallsearchurl)
    {
        getUrlLinkEntity().setMallsearchurl(mallsearchurl);
    }

    /**
     * Gets or creates the tag record of the given entity and passes it both that entity and the
     * JSON array. The result is whatever that record's method returns, and a null loginEntity
     * throws a NullPointerException before anything is parsed.
     */
    public static LoginEntity getTagList(LoginEntity loginEntity, JSONArray array)
    {
        return loginEntity.getTagListEntity().getTagList(loginEntity, array);
    }

    /**
     * Works like getTagList, but on the URL record and with a JSON object. Because the record is
     * reached through getUrlLinkEntity, the helper also works on an entity whose URL record was
     * never created.
     */
    public static LoginEntity getUrlLink(LoginEntity loginEntity, JSONObject object)
    {
        return loginEntity.getUrlLinkEntity().getUrlLink(loginEntity, object);
    }

    /**
     * Passes the JSON object and the entity to the user record, creating that record first if
     * needed, and returns that record method's result unchanged.
     */
    public static LoginEntity getUserInfo(LoginEntity loginEntity, JSONObject object)
    {
        return loginEntity.getUserInfoEntity().getUserInfo(loginEntity, object);
    }

    /**
     * Passes the JSON object and the entity to the community record, creating it first if needed.
     * Community values written earlier through the flat setters sit on that same record when it
     * receives the call.
     */
    public static LoginEntity getCommunityInfo(LoginEntity loginEntity, JSONObject object)
    {
        return loginEntity.getCommunityInfoEntity().getCommunityInfo(loginEntity, object);
    }
}

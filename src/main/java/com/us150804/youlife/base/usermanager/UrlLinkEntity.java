/*
 * Holds the web page addresses the server sends with the login data, one String per page, as part
 * of the persisted login record. getUrlLink copies every field from the urllink JSON object into
 * the UrlLinkEntity owned by the given LoginEntity. Every getter turns null into an empty string,
 * so screens can use a value without a null check. Being Serializable lets it travel with the rest
 * of the record.
 */
package com.us150804.youlife.base.usermanager;

import com.us150804.youlife.utils.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class UrlLinkEntity implements Serializable{
    /**
     * Some fields start as an empty string and the rest as null; the getters hide the difference,
     * since both read back as empty.
     */
    private String urlnewslist = "";//小区资讯
    private String homeintrourl = "";//个人中心 右上角规则
    private String mallnearurl = "";//周边商户
    private String partyurl = "";//社区党委
    private String policeurl = "";//平安头像 注：url需带上参数
    private String firedescurl = "";//消防指南
    private String url_gamuserindex;//个人荣誉(原有积分)
    private String url_gamcommindex;//小区荣誉
    private String url_postadd;//我要提问
    private String url_postaddgoods;//我要物品
    private String url_postaddvoto;//发起投票
    private String url_postaddasn;//资源招募
    private String url_posthouse;//房屋出租
    private String url_postsearchhouse;//租房求购
    private String url_postparkingarea;//车位租赁
    /**
     * Has no initializer; getSafehomeurl supplies the empty string until a value is set.
     */
    private String safehomeurl;
    private String mallindexurl = "";
    private String mallsearchurl = "";

    /**
     * Fills loginEntity's own UrlLinkEntity rather than this instance and returns loginEntity so
     * the caller can assign it back. Every field is written on every call, so a key missing from
     * object replaces the earlier value with whatever JsonUtil.getString returns for it, and a
     * null result then reads as empty.
     */
    public LoginEntity getUrlLink(LoginEntity loginEntity, JSONObject object) {
        UrlLinkEntity urlLinkEntity = loginEntity.getUrlLinkEntity();
        urlLinkEntity.setUrl_gamcommindex(JsonUtil.getString(object, "url_gamcommindex"));
        urlLinkEntity.setUrl_postparkingarea(JsonUtil.getString(object, "url_postparkingarea"));
        urlLinkEntity.setMallnearurl(JsonUtil.getString(object, "mallnearurl"));
        urlLinkEntity.setHomeintrourl(JsonUtil.getString(object, "homeintrourl"));
        urlLinkEntity.setPoliceurl(JsonUtil.getString(object, "policeurl"));
        urlLinkEntity.setFiredescurl(JsonUtil.getString(object, "firedescurl"));
        urlLinkEntity.setSafehomeurl(JsonUtil.getString(object, "safehomeurl"));
        urlLinkEntity.setMallindexurl(JsonUtil.getString(object, "mallindexurl"));

        urlLinkEntity.setPartyurl(JsonUtil.getString(object, "partyurl"));
        urlLinkEntity.setMallsearchurl(JsonUtil.getString(object, "mallsearchurl"));
        urlLinkEntity.setUrlnewslist(JsonUtil.getString(object, "urlnewslist"));
        urlLinkEntity.setUrl_posthouse(JsonUtil.getString(object, "url_posthouse"));
        urlLinkEntity.setUrl_gamuserindex(JsonUtil.getString(object, "url_gamuserindex"));
        urlLinkEntity.setUrl_postaddasn(JsonUtil.getString(object, "url_postaddasn"));
        urlLinkEntity.setUrl_postadd(JsonUtil.getString(object, "url_postadd"));
        urlLinkEntity.setUrl_postaddgoods(JsonUtil.getString(object, "url_postaddgoods"));
        urlLinkEntity.setUrl_postaddvoto(JsonUtil.getString(object, "url_postaddvoto"));
        urlLinkEntity.setUrl_postsearchhouse(JsonUtil.getString(object, "url_postsearchhouse"));
        return loginEntity;
    }

    /**
     * Null becomes an empty string here and in every getter below, so a missing link reads as
     * empty text.
     */
    public String getUrlnewslist() {
        return urlnewslist == null ? "" : urlnewslist;
    }

    /**
     * Setters store the value as given, null included; the empty-string rule is applied only on
     * read.
     */
    public void setUrlnewslist(String urlnewslist) {
        this.urlnewslist = urlnewslist;
    }

    public String getHomeintrourl() {
        return homeintrourl == null ? "" : homeintrourl;
    }

    public void setHomeintrourl(String homeintrourl) {
        this.homeintrourl = homeintrourl;
    }

    public String getMallnearurl() {
        return mallnearurl == null ? "" : mallnearurl;
    }

    public void setMallnearurl(String mallnearurl) {
        this.mallnearurl = mallnearurl;
    }

    public String getPartyurl() {
        return partyurl == null ? "" : partyurl;
    }

    public void setPartyurl(String partyurl) {
        this.partyurl = partyurl;
    }

    public String getPoliceurl() {
        return policeurl == null ? "" : policeurl;
    }

    public void setPoliceurl(String policeurl) {
        this.policeurl = policeurl;
    }

    public String getFiredescurl() {
        return firedescurl == null ? "" : firedescurl;
    }

    public void setFiredescurl(String firedescurl) {
        this.firedescurl = firedescurl;
    }

    public String getUrl_gamuserindex() {
        return url_gamuserindex == null ? "" : url_gamuserindex;
    }

    public void setUrl_gamuserindex(String url_gamuserindex) {
        this.url_gamuserindex = url_gamuserindex;
    }

    public String getUrl_gamcommindex() {
        return url_gamcommindex == null ? "" : url_gamcommindex;
    }

    public void setUrl_gamcommindex(String url_gamcommindex) {
        this.url_gamcommindex = url_gamcommindex;
    }

    public String getUrl_postadd() {
        return url_postadd == null ? "" : url_postadd;
    }

    public void setUrl_postadd(String url_postadd) {
        this.url_postadd = url_postadd;
    }

    public String getUrl_postaddgoods() {
        return url_postaddgoods == null ? "" : url_postaddgoods;
    }

    public void setUrl_postaddgoods(String url_postaddgoods) {
        this.url_postaddgoods = url_postaddgoods;
    }

    public String getUrl_postaddvoto() {
        return url_postaddvoto == null ? "" : url_postaddvoto;

    }

    public void setUrl_postaddvoto(String url_postaddvoto) {
        this.url_postaddvoto = url_postaddvoto;
    }

    public String getUrl_postaddasn() {
        return url_postaddasn == null ? "" : url_postaddasn;
    }

    public void setUrl_postaddasn(String url_postaddasn) {
        this.url_postaddasn = url_postaddasn;
    }

    public String getUrl_posthouse() {
        return url_posthouse == null ? "" : url_posthouse;
    }

    public void setUrl_posthouse(String url_posthouse) {
        this.url_posthouse = url_posthouse;
    }

    public String getUrl_postparkingarea() {
        return url_postparkingarea == null ? "" : url_postparkingarea;
    }

    public void setUrl_postparkingarea(String url_postparkingarea) {
        this.url_postparkingarea = url_postparkingarea;
    }

    public String getUrl_postsearchhouse() {
        return url_postsearchhouse == null ? "" : url_postsearchhouse;
    }

    public void setUrl_postsearchhouse(String url_postsearchhouse) {
        this.url_postsearchhouse = url_postsearchhouse;
    }

    /**
     * safehomeurl starts as null, so before getUrlLink runs this getter is what keeps the result
     * non-null.
     */
    public String getSafehomeurl() {
        return safehomeurl == null ? "" : safehomeurl;
    }

    public void setSafehomeurl(String safehomeurl) {
        this.safehomeurl = safehomeurl;
    }

    /**
     * mallindexurl and mallsearchurl start as empty strings, so they read as empty even before any
     * login data arrives.
     */
    public String getMallindexurl() {
        return mallindexurl == null ? "" : mallindexurl;
    }

    public void setMallindexurl(String mallindexurl) {
        this.mallindexurl = mallindexurl;
    }

    public String getMallsearchurl() {
        return mallsearchurl == null ? "" : mallsearchurl;
    }

    /**
     * A later getUrlLink call overwrites any value set here with the server's value.
     */
    public void setMallsearchurl(String mallsearchurl) {
        this.mallsearchurl = mallsearchurl;
    }
}

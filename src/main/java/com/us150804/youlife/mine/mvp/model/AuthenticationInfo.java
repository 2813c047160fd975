/*
 * Holds real-name certification data as plain fields, each with one getter and one setter; setters
 * store values unchanged, with no validation, trimming or parsing.
 */
package com.us150804.youlife.mine.mvp.model;

/**
 * 实名认证信息: what the ID-card recognition fills in before the real-name request, and what the
 * server answers about the user's certification (state, and remarks when it was rejected). Field
 * names are the keys the request map and the JSON use.
 */
public class AuthenticationInfo {
    private String name;
    /**
     * An int, so it reads 0 until set; this class gives no meaning to any particular number.
     */
    private int sex;
    private String nationality;
    /**
     * Birthday, like startDate and endDate below, is a string, so its format is whatever the
     * caller or the JSON supplies, and nothing here compares or parses these dates.
     */
    private String birthday;
    private String residence;
    /**
     * No length or check-digit test is made on the ID number.
     */
    private String idNo;
    private String authority;
    private String startDate;
    private String endDate;
    /**
     * Three separate image strings rather than a list; callers address them by fixed name.
     */
    private String img1;
    private String img2;
    private String img3;
    /**
     * Defaults to 0 when never set, as sex does; this class attaches no meaning to its values.
     */
    private int state;
    private String remarks;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}

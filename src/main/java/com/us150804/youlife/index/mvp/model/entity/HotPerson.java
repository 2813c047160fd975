/*
 * Holds a user's id, nickname, picture URL, tag names and two status values. It is a plain bean
 * that is filled either through the all-fields constructor or through setters.
 */
package com.us150804.youlife.index.mvp.model.entity;

public class HotPerson {
    /**
     * Boxed types let every field stay null. The no-argument constructor leaves all of them null.
     */
    private Long id;
    private String userid;
    private String nickname;
    private String userpicurl;
    private String tagsname;
    private Integer isowner;
    private Integer isvaverified;

    /**
     * Assigns each argument to the field of the same name, in parameter order. Swapping two String
     * arguments is not caught, because they share a type.
     */
    public HotPerson(Long id, String userid, String nickname, String userpicurl, String tagsname, Integer isowner, Integer isvaverified) {
        this.id = id;
        this.userid = userid;
        this.nickname = nickname;
        this.userpicurl = userpicurl;
        this.tagsname = tagsname;
        this.isowner = isowner;
        this.isvaverified = isvaverified;
    }

    public HotPerson() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserpicurl() {
        return userpicurl;
    }

    public void setUserpicurl(String userpicurl) {
        this.userpicurl = userpicurl;
    }

    public String getTagsname() {
        return tagsname;
    }

    public void setTagsname(String tagsname) {
        this.tagsname = tagsname;
    }

    /**
     * Returns an Integer that may be null. Assigning it to an int unboxes it and throws
     * NullPointerException when the value was never set.
     */
    public Integer getIsowner() {
        return isowner;
    }

    public void setIsowner(Integer isowner) {
        this.isowner = isowner;
    }

    public Integer getIsvaverified() {
        return isvaverified;
    }

    public void setIsvaverified(Integer isvaverified) {
        this.isvaverified = isvaverified;
    }
}

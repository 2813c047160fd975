/*
 * Holds user counts, a notice line with its time, and a type code. The string getters return the
 * stored value as is, so usernotice and userlasttime can come back null and callers must check
 * them.
 */
package com.us150804.youlife.index.mvp.model.entity;

public class UserNoticeEntity {


    /**
     * userallcount : 用户到总数
     * usercount : 今日用户新增数
     * usernotice : 用户消息
     * userlasttime : 用户消息日期
     * type : 信息类型 0不跳转，1跳转到扫码页面 跳转
     */

    private int userallcount;
    private int usercount;
    private String usernotice;
    private String userlasttime;
    /**
     * A plain int code; no value is checked here, and it reads 0 when unset.
     */
    private int type;

    public int getUserallcount() {
        return userallcount;
    }

    public void setUserallcount(int userallcount) {
        this.userallcount = userallcount;
    }

    public int getUsercount() {
        return usercount;
    }

    public void setUsercount(int usercount) {
        this.usercount = usercount;
    }

    public String getUsernotice() {
        return usernotice;
    }

    public void setUsernotice(String usernotice) {
        this.usernotice = usernotice;
    }

    public String getUserlasttime() {
        return userlasttime;
    }

    public void setUserlasttime(String userlasttime) {
        this.userlasttime = userlasttime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * A plain data holder with one private field and a getter and setter for each.
 * ShakePassService.receiveRedPacket returns a list of these inside OldBaseResponse, and
 * ShakePassModel passes that list up unchanged. No method checks or derives anything, so integer
 * codes such as type, state and tickettype keep whatever value they are given.
 */
package com.us150804.youlife.shakepass.mvp.model.entity;

public class ReceiveRedPacket {
    /**
     * A bare int with no enum or range check. A value outside the listed codes is stored and
     * returned unchanged, and an unset field reads as 0.
     */
    private int type;//广告类型1：普通红包2：冲抵券3：折扣券4：溢价红包
    /**
     * The only double here, so fractional values survive. cheapamount and discount are ints and
     * hold whole numbers only.
     */
    private double amount;//用户本次领取的红包金额
    private String backgroundpic;//红包背景
    private String logourl;//红包logo
    private String redname;//发行红包者名称
    private String redmessage;//红包寄语
    private String redlink;//红包链接地址
    /**
     * A String, matching the userticketid parameter that ShakePassModel.receiveRedPacket accepts.
     */
    private String userticketid;//用户领到卡券的id
    /**
     * An unset state reads as 0, which is none of the listed codes.
     */
    private int state;//状态1表示可使用2表示将过期，3表示用户已领取
    private String code;//卡券码
    private String couponsname;//卡券名称
    private int cheapamount;//冲抵金额
    private int discount;//折扣
    private String explanation;//冲抵使用说明
    private String disexplanation;//折扣使用说明
    private String validate;//卡券有效期
    private int tickettype;//1单笔卡券2定时卡券
    /**
     * total, uncancelcount and cancelcount are independent ints. Nothing here keeps them
     * consistent with each other, and each defaults to 0.
     */
    private int total;//卡券总张数
    private int uncancelcount;//用户卡券剩余张数
    private int cancelcount;//用户卡券已使用张数

    /**
     * Every accessor below copies its value in or out with no check. A String field set to null is
     * returned as null by its getter.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the raw double without rounding or formatting.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBackgroundpic() {
        return backgroundpic;
    }

    public void setBackgroundpic(String backgroundpic) {
        this.backgroundpic = backgroundpic;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getRedname() {
        return redname;
    }

    public void setRedname(String redname) {
        this.redname = redname;
    }

    public String getRedmessage() {
        return redmessage;
    }

    public void setRedmessage(String redmessage) {
        this.redmessage = redmessage;
    }


    public String getRedlink() {
        return redlink;
    }

    public void setRedlink(String redlink) {
        this.redlink = redlink;
    }

    public String getUserticketid() {
        return userticketid;
    }

    public void setUserticketid(String userticketid) {
        this.userticketid = userticketid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCouponsname() {
        return couponsname;
    }

    public void setCouponsname(String couponsname) {
        this.couponsname = couponsname;
    }

    /**
     * Whole-number value; any decimal formatting is left to the caller.
     */
    public int getCheapamount() {
        return cheapamount;
    }

    public void setCheapamount(int cheapamount) {
        this.cheapamount = cheapamount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getDisexplanation() {
        return disexplanation;
    }

    public void setDisexplanation(String disexplanation) {
        this.disexplanation = disexplanation;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    /**
     * Like type and state, this code is stored exactly as given, with no check against the listed
     * values.
     */
    public int getTickettype() {
        return tickettype;
    }

    public void setTickettype(int tickettype) {
        this.tickettype = tickettype;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUncancelcount() {
        return uncancelcount;
    }

    public void setUncancelcount(int uncancelcount) {
        this.uncancelcount = uncancelcount;
    }

    public int getCancelcount() {
        return cancelcount;
    }

    /**
     * No setter touches another field, so changing cancelcount does not update uncancelcount or
     * total.
     */
    public void setCancelcount(int cancelcount) {
        this.cancelcount = cancelcount;
    }
}

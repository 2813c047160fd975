/*
 * Holds one row of the paged traffic list that VisitorSendModel.myTrafficList requests through
 * SharePassService. It has the same visitor, owner and residence fields as MyTrafficDetail plus
 * communityname, but no positions and no bluetooth list; those come only with MyTrafficDetail. It
 * has accessors only and no logic.
 */
package com.us150804.youlife.sharepass.mvp.model.entity;

public class MyTrafficList {


    /**
     * communityname : string
     * gotourl : 0
     * id : string
     * isinvalid : 0
     * leavemsg : string
     * ownername : string
     * ownerphone : string
     * power : 0
     * residencename : string
     * type : 0
     * visitcard : string
     * visitdate : string
     * visitname : string
     * visitphone : string
     */

    private String communityname;
    /**
     * Each field name equals a key in the sample above. A name-based JSON mapping depends on that,
     * so renaming a field changes which key fills it.
     */
    private String leavemsg;
    private String visitname;
    /**
     * isinvalid, type and power keep the int codes as received. They stay 0 when never set, which
     * cannot be told apart from a real 0.
     */
    private int isinvalid;
    private String ownername;
    private String visitdate;
    private String visitcard;
    private int type;
    private String residencename;
    private String visitphone;
    /**
     * gotourl is a String although its sample value is 0, so compare it as text, not as a number.
     */
    private String gotourl;
    private String ownerphone;
    /**
     * id is a String, the same type as the id and trafficid parameters of removeTraffic and
     * getTrafficInfo.
     */
    private String id;
    private int power;

    public String getVisitname() {
        return visitname;
    }

    public void setVisitname(String visitname) {
        this.visitname = visitname;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getLeavemsg() {
        return leavemsg;
    }

    public void setLeavemsg(String leavemsg) {
        this.leavemsg = leavemsg;
    }

    public int getIsinvalid() {
        return isinvalid;
    }

    public void setIsinvalid(int isinvalid) {
        this.isinvalid = isinvalid;
    }

    public String getVisitdate() {
        return visitdate;
    }

    public void setVisitdate(String visitdate) {
        this.visitdate = visitdate;
    }

    public String getVisitcard() {
        return visitcard;
    }

    public void setVisitcard(String visitcard) {
        this.visitcard = visitcard;
    }

    public String getResidencename() {
        return residencename;
    }

    public void setResidencename(String residencename) {
        this.residencename = residencename;
    }

    public String getVisitphone() {
        return visitphone;
    }

    public void setVisitphone(String visitphone) {
        this.visitphone = visitphone;
    }

    public String getGotourl() {
        return gotourl;
    }

    public void setGotourl(String gotourl) {
        this.gotourl = gotourl;
    }

    public String getOwnerphone() {
        return ownerphone;
    }

    public void setOwnerphone(String ownerphone) {
        this.ownerphone = ownerphone;
    }
}

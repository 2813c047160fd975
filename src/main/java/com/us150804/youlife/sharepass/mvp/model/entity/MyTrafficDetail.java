/*
 * Holds the detail of one traffic record, as returned by SharePassService.getTrafficInfo inside a
 * MapBaseResponse. It carries the same visitor, owner and residence fields as MyTrafficList,
 * except communityname, and adds positionx, positiony and bluetooth. All members are plain
 * accessors with no validation.
 */
package com.us150804.youlife.sharepass.mvp.model.entity;

import java.util.List;

public class MyTrafficDetail {


    /**
     * bluetooth : []
     * gotourl : 1
     * id : string
     * isinvalid : 0
     * leavemsg : string
     * ownername : string
     * ownerphone : string
     * positionx : 0
     * positiony : 0
     * power : 0
     * residencename : string
     * type : 0
     * visitcard : string
     * visitdate : string
     * visitname : string
     * visitphone : string
     */

    private String leavemsg;
    /**
     * The field names repeat the keys in the sample above; a name-based JSON mapping relies on
     * this, so a rename changes which key fills the field.
     */
    private String visitname;
    /**
     * isinvalid, type and power are raw ints with no constants or checks here, so callers must
     * interpret the codes themselves.
     */
    private int isinvalid;
    private String ownername;
    private String visitdate;
    private String visitcard;
    private int type;
    private String residencename;
    private String visitphone;
    /**
     * gotourl is declared as a String even though the sample shows the number 1.
     */
    private String gotourl;
    /**
     * The sample shows 0 for both positions, but they are doubles, so fractional values are kept.
     */
    private double positionx;
    private double positiony;
    private String ownerphone;
    private String id;
    private int power;
    /**
     * The element type is unspecified, so elements come back untyped and callers must cast or
     * inspect them. The field is null until a setter runs, not an empty list.
     */
    private List<?> bluetooth;

    public String getLeavemsg() {
        return leavemsg;
    }

    public void setLeavemsg(String leavemsg) {
        this.leavemsg = leavemsg;
    }

    public String getVisitname() {
        return visitname;
    }

    public void setVisitname(String visitname) {
        this.visitname = visitname;
    }

    public int getIsinvalid() {
        return isinvalid;
    }

    public void setIsinvalid(int isinvalid) {
        this.isinvalid = isinvalid;
    }

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public double getPositionx() {
        return positionx;
    }

    public void setPositionx(double positionx) {
        this.positionx = positionx;
    }

    public double getPositiony() {
        return positiony;
    }

    public void setPositiony(double positiony) {
        this.positiony = positiony;
    }

    public String getOwnerphone() {
        return ownerphone;
    }

    public void setOwnerphone(String ownerphone) {
        this.ownerphone = ownerphone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<?> getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(List<?> bluetooth) {
        this.bluetooth = bluetooth;
    }
}

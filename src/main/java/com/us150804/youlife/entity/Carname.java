/*
 * Plain bean with getters and setters for a record's id, card and remarks strings and four ints:
 * lockstate, position, state and isinit. It does no checks, so the ints stay 0 and the strings
 * stay null until set.
 */
package com.us150804.youlife.entity;

/** A car (plate number) bound to a parking space, with its lock state. */
public class Carname {
    private String id;
    private String card;
    private String remarks;
    /**
     * Stored as a raw int; this class does not define what its codes mean.
     */
    private int lockstate;
    private int position;
    private int state;
    private int isinit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getLockstate() {
        return lockstate;
    }

    public void setLockstate(int lockstate) {
        this.lockstate = lockstate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsinit() {
        return isinit;
    }

    public void setIsinit(int isinit) {
        this.isinit = isinit;
    }
}

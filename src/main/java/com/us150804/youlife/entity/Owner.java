/*
 * Holds one nested object of four int values and three top-level int values. Every method just
 * stores or returns a field, so how the numbers are read is up to the calling code.
 */
package com.us150804.youlife.entity;

public class Owner {

    /**
     * Null until setOwnerpower is called, so reading getOwnerpower().getShake() on a fresh Owner
     * throws NullPointerException.
     */
    private OwnerpowerBean ownerpower;
    /**
     * The three top-level ints have no range checks and read 0 when never set.
     */
    private int ownerpowertype;
    private int isresipower;
    private int isownercert;

    public int getIsresipower() {
        return isresipower;
    }

    public void setIsresipower(int isresipower) {
        this.isresipower = isresipower;
    }

    public int getIsownercert() {
        return isownercert;
    }

    public void setIsownercert(int isownercert) {
        this.isownercert = isownercert;
    }

    public OwnerpowerBean getOwnerpower() {
        return ownerpower;
    }

    public void setOwnerpower(OwnerpowerBean ownerpower) {
        this.ownerpower = ownerpower;
    }

    public int getOwnerpowertype() {
        return ownerpowertype;
    }

    public void setOwnerpowertype(int ownerpowertype) {
        this.ownerpowertype = ownerpowertype;
    }

    /**
     * A static nested holder for four ints. They default to 0, and any integer is accepted.
     */
    public static class OwnerpowerBean {

        private int shake;
        private int resipower;
        private int complaint;
        private int reserve;

        public int getShake() {
            return shake;
        }

        public void setShake(int shake) {
            this.shake = shake;
        }

        public int getResipower() {
            return resipower;
        }

        public void setResipower(int resipower) {
            this.resipower = resipower;
        }

        public int getComplaint() {
            return complaint;
        }

        public void setComplaint(int complaint) {
            this.complaint = complaint;
        }

        public int getReserve() {
            return reserve;
        }

        public void setReserve(int reserve) {
            this.reserve = reserve;
        }
    }
}

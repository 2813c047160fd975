/*
 * Holds one shared parking-space record: the space and its sharer, the sharing period and rate, a
 * list of time windows and a list of bookings made against it. Every field is a plain private
 * value with a getter and setter and no checks, so whatever was set comes back unchanged,
 * including null lists. The record and both nested beans are Serializable, so serializing a record
 * also carries its windows and bookings, provided the list objects themselves are serializable.
 */
package com.us150804.youlife.shareparking.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 共享车位订单: 共享信息、共享时间段和预约记录
 */
public class ShareOrderEntity implements Serializable {

    /**
     * 共享单id
     */
    private int id;
    /**
     * 小区名称
     */
    private String communityname;
    /**
     * 共享人
     */
    private String appointments;
    /**
     * 联系电话
     */
    private String appointmentPhone;
    /**
     * 车位名称
     */
    private String spacename;
    /**
     * 车位位置
     */
    private String location;
    /**
     * 共享开始日期
     */
    private String startdate;
    /**
     * 共享结束日期
     */
    private String enddate;
    /**
     * 0 每天 1 每周
     */
    private int sharetype;
    /**
     * 共享星期, 如 1,3,7
     */
    private String weeks;
    /**
     * 共享单价(元/时)
     */
    private double prices;
    /**
     * 共享时间段
     */
    private List<SharetimesBean> sharetimes;
    /**
     * 预约记录
     */
    private List<PublishinfoBean> publishinfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    /**
     * This is the sharer's name; PublishinfoBean has a field of the same name that holds the
     * person who booked instead.
     */
    public String getAppointments() {
        return appointments;
    }

    public void setAppointments(String appointments) {
        this.appointments = appointments;
    }

    public String getAppointmentPhone() {
        return appointmentPhone;
    }

    public void setAppointmentPhone(String appointmentPhone) {
        this.appointmentPhone = appointmentPhone;
    }

    public String getSpacename() {
        return spacename;
    }

    public void setSpacename(String spacename) {
        this.spacename = spacename;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * Returns the raw code with no range check, so values other than the two documented ones reach
     * callers unchanged.
     */
    public int getSharetype() {
        return sharetype;
    }

    public void setSharetype(int sharetype) {
        this.sharetype = sharetype;
    }

    /**
     * The days are kept as one comma-separated string; nothing here splits it or checks the day
     * numbers.
     */
    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    /**
     * This is an hourly rate as a double with no rounding, unlike PublishinfoBean.prices, which is
     * the amount of a single booking.
     */
    public double getPrices() {
        return prices;
    }

    public void setPrices(double prices) {
        this.prices = prices;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * entity. It is null if nothing was set.
     */
    public List<SharetimesBean> getSharetimes() {
        return sharetimes;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setSharetimes(List<SharetimesBean> sharetimes) {
        this.sharetimes = sharetimes;
    }

    public List<PublishinfoBean> getPublishinfo() {
        return publishinfo;
    }

    public void setPublishinfo(List<PublishinfoBean> publishinfo) {
        this.publishinfo = publishinfo;
    }

    /**
     * One time window of the share. Start and end stay strings and are never parsed or compared,
     * so an end before its start is not caught.
     */
    public static class SharetimesBean implements Serializable {
        /**
         * 开始时间
         */
        private String starttime;
        /**
         * 结束时间
         */
        private String endtime;

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }

    /**
     * One booking against this share, with the booker, plate, date, time window and amount.
     */
    public static class PublishinfoBean implements Serializable {
        /**
         * 预约人
         */
        private String appointments;
        /**
         * 联系电话
         */
        private String appointmentPhone;
        /**
         * 预约车牌
         */
        private String card;
        /**
         * 预约日期
         */
        private String date;
        /**
         * 开始时间
         */
        private String starttime;
        /**
         * 结束时间
         */
        private String endtime;
        /**
         * 预约金额
         */
        private double prices;
        /**
         * 1 收益已到账
         */
        private int synchamountflag;

        public String getAppointments() {
            return appointments;
        }

        public void setAppointments(String appointments) {
            this.appointments = appointments;
        }

        public String getAppointmentPhone() {
            return appointmentPhone;
        }

        public void setAppointmentPhone(String appointmentPhone) {
            this.appointmentPhone = appointmentPhone;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public double getPrices() {
            return prices;
        }

        public void setPrices(double prices) {
            this.prices = prices;
        }

        /**
         * Only 1 has a documented meaning; any other value is returned as is, and this class gives
         * it no meaning.
         */
        public int getSynchamountflag() {
            return synchamountflag;
        }

        public void setSynchamountflag(int synchamountflag) {
            this.synchamountflag = synchamountflag;
        }
    }
}

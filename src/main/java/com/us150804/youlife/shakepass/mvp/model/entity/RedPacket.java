/*
 * Holds a red-packet response: a list of ticket entries, a logo string, an order id and an integer
 * type, all exposed through getters only.
 */
package com.us150804.youlife.shakepass.mvp.model.entity;

import java.util.List;

/**
 * 开门红包：可领取的红包券、商家 logo、订单号与类型
 */
public class RedPacket {
    private List<ListBean> list;
    private String logo;
    private String orderid;
    private int type;

    public List<ListBean> getList() {
        return list;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getType() {
        return type;
    }

    /**
     * Each entry carries a single user ticket id string.
     */
    public static class ListBean {
        private String userticketid;

        public String getUserticketid() {
            return userticketid;
        }
    }
}

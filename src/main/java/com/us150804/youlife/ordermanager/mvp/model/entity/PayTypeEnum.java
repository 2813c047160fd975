/*
 * Maps the integer payType codes of TakeWaterOrder to display labels.
 */
package com.us150804.youlife.ordermanager.mvp.model.entity;

/**
 * 取水订单的支付方式（TakeWaterOrder.payType）：1 支付宝（银联下单），2 水卡。
 */
public enum PayTypeEnum {
    ALIPAY(1, "支付宝"),
    WATER_CARD(2, "水卡");

    private int type;
    private String name;

    PayTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * An unknown type gives an empty name.
     */
    public static String getName(int type) {
        // Linear scan over values(); for example, getName(2) stops at WATER_CARD, while
        // getName(0), the default of an unset int, falls through.
        for (PayTypeEnum payType : values()) {
            if (payType.type == type) {
                return payType.name;
            }
        }
        return "";
    }
}

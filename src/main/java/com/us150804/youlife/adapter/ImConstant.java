package com.us150804.youlife.adapter;

/**
 * What codes of the "go to" messages sent from the neighbour list rows.
 */
class ImConstant {
    static final int GO_LOCATION_COMMUNITY_SQ = 1;
    static final int GO_LOCATION_TX_SQ = 2;
    static final int GO_LOCATION_TAKING_ORDER = 3;
    static final String GO_LOCATION_ADD_PARK = "4";
    static final String GO_LOCATION_ADD_HOUSE = "5";
}

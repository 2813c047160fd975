/*
 * One third-party binding row. It has no setters, so its fields are set only when Gson fills them.
 * Every String getter returns an empty string for null, and the ints type and isbinding stay 0
 * when missing.
 */
package com.us150804.youlife.mine.mvp.model.entity;

import java.io.Serializable;

public class ThirdBindListEntity implements Serializable {


    /**
     * thirdtoken :
     * thirdid : 38934a6031934434a0a82d3694b5902e
     * account :
     * unionid :
     * type : 3
     * isbinding : 1
     */

    private String thirdtoken;
    private String thirdid;
    private String account;
    private String unionid;
    private int type;
    /**
     * isbinding is an int, not a boolean, so callers compare it against the server's codes.
     */
    private int isbinding;

    public String getThirdtoken() {
        return thirdtoken == null ? "" : thirdtoken;
    }

    public String getUnionid() {
        return unionid == null ? "" : unionid;
    }

    public String getThirdid() {
        return thirdid == null ? "" : thirdid;
    }

    public int getType() {
        return type;
    }

    public int getIsbinding() {
        return isbinding;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }
}

/*
 * Adds a systime string, read from the systime key, to the base envelope.
 */
package com.us150804.youlife.app.entity;

import java.io.Serializable;

public class SysTimeBaseResponse<L> extends BaseResponse<L> implements Serializable {

    protected String systime;

    public String getSystime() {
        return systime;
    }

}

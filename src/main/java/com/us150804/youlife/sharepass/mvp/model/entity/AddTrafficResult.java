/*
 * Result of SharePassService.addTraffic, adding gotourl and id to the fields of BaseResponse;
 * gotourl is kept as a String although its sample value is numeric.
 */
package com.us150804.youlife.sharepass.mvp.model.entity;

import com.us150804.youlife.app.entity.BaseResponse;

public class AddTrafficResult extends BaseResponse {


    /**
     * gotourl : 0
     * id : lsm5N
     */

    private String gotourl;
    private String id;

    public String getGotourl() {
        return gotourl;
    }

    public void setGotourl(String gotourl) {
        this.gotourl = gotourl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

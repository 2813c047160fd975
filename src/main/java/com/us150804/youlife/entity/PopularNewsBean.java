package com.us150804.youlife.entity;

import java.util.List;
import java.util.Map;

/** One page of popular news; each entry is kept as the server's key/value map. */
public class PopularNewsBean {
    private int errcode;
    private String errmsg;
    private List<Map<String, Object>> list;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<Map<String, Object>> getList() {
        return list;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }
}

/*
 * Extends OldBaseResponse with WaitInfoMapBean as the data type. It adds two lists, resilist and
 * parklist, that sit beside the inherited data.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.us150804.youlife.app.entity.OldBaseResponse;

import java.util.List;

public class BaseResposeWaitInfo extends OldBaseResponse<WaitInfoMapBean> {

    private List<ResilistBean> resilist;

    private List<ParklistBean> parklist;

    /**
     * getMap and setMap read and write the inherited data field, so map and data are one and the
     * same value.
     */
    public WaitInfoMapBean getMap() {
        return data;
    }

    public void setMap(WaitInfoMapBean data) {
        this.data = data;
    }

    /**
     * Returns the list as stored, which can be null, unlike the list getters elsewhere in this
     * package that return an empty list instead.
     */
    public List<ResilistBean> getResilist() {
        return resilist;
    }

    public void setResilist(List<ResilistBean> resilist) {
        this.resilist = resilist;
    }

    public List<ParklistBean> getParklist() {
        return parklist;
    }

    public void setParklist(List<ParklistBean> parklist) {
        this.parklist = parklist;
    }
}

/*
 * Read-only holder for one complaint's detail: community, text, complainant, order and complaint
 * states, reason, creation time, work order code and attachment ids. It has no setters. Each
 * getter substitutes an empty value for a missing field, so the view can bind the result without
 * null checks.
 */
package com.us150804.youlife.suggestion.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuggestionDetailEntity implements Serializable{
    /**
     * communityName :
     * complaintDetails :
     * complainant :
     * attachmentIds : [1550822881886,1550822881882]
     * orderState :
     * orderReason :
     * complaintState :
     * createTime :
     * workOrderCode :
     */

    private String communityName;
    private String complaintDetails;
    private String complainant;
    private String orderState;
    private String orderReason;
    private String complaintState;
    private String createTime;
    private String workOrderCode;
    /**
     * Ids are kept as strings even though the sample above shows numbers.
     */
    private List<String> attachmentIds;

    public String getWorkOrderCode() {
        return workOrderCode==null?"":workOrderCode;
    }


    public String getCommunityName() {
        return communityName==null?"":communityName;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }


    public String getComplainant() {
        return complainant==null?"":complainant;
    }


    public String getComplaintDetails() {
        return complaintDetails==null?"":complaintDetails;
    }


    public String getComplaintState() {
        return complaintState==null?"":complaintState;
    }




    public String getOrderReason() {
        return orderReason==null?"":orderReason;
    }


    public String getOrderState() {
        return orderState==null?"":orderState;
    }


    public List<String> getAttachmentIds() {
        // A missing list yields a new empty list that is not stored, so adding to it leaves the
        // entity unchanged; a list that is present is returned itself, not a copy.
        if(attachmentIds==null){
            return  new ArrayList<>();
        }else {
            return attachmentIds;
        }

    }
}

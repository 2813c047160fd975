/*
 * Mutable input for submitting a complaint: community id, creation time, contact number, complaint
 * text and attachment ids. Getters never return null: a missing string reads as empty and a
 * missing list as a new empty list. Setting a field to null therefore makes it read as empty
 * again.
 */
package com.us150804.youlife.suggestion.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 输入参数
 */
public class WorkOrderItem implements Serializable {
    /**
     * communityId : 96
     * createTime : 2019-02-16
     * contactMobile :
     * complaintDetails : 登录凭证过期
     * attachmentIds : [4,5]
     */

    private String communityId;
    private String createTime;
    private String contactMobile;
    private String complaintDetails;
    private List<String> attachmentIds;

    public String getCommunityId() {
        return communityId==null?"":communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContactMobile() {
        return contactMobile==null?"":contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getComplaintDetails() {
        return complaintDetails==null?"":complaintDetails;
    }

    public void setComplaintDetails(String complaintDetails) {
        this.complaintDetails = complaintDetails;
    }

    /**
     * A stored list is handed back itself, so changes made through it alter this item; a null
     * field yields a new list that is not kept.
     */
    public List<String> getAttachmentIds() {
        if(attachmentIds==null){
            return  new ArrayList<>();
        }else {
            return attachmentIds;
        }
    }

    /**
     * Keeps the caller's list reference as it is, without copying.
     */
    public void setAttachmentIds(List<String> attachmentIds) {
        this.attachmentIds = attachmentIds;
    }
}

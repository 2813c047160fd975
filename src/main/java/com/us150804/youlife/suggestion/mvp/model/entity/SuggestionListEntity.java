/*
 * Holds one page of the complaint list: a total count and the rows the list screen shows. Missing
 * strings and a missing row list come back empty from the getters, so getBeanList never returns
 * null and callers can iterate it directly.
 */
package com.us150804.youlife.suggestion.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuggestionListEntity implements Serializable {

    /**
     * amount : 2
     * beanList : [{"complaintDetails":"bbb","createTime":"2019-02-22 10:00:02","communityName":"","workOrderCode":"3103081909162533"},{"complaintDetails":"ddsadsa","createTime":"2019-02-21 10:30:13","communityName":"","workOrderCode":"3103081909160532"}]
     */

    private int amount;
    private List<BeanList> beanList;

    /**
     * Stays 0 when no amount was set, because int fields default to zero.
     */
    public int getAmount() {
        return amount;
    }

    public List<BeanList> getBeanList() {
        if(beanList==null){
            return  new ArrayList<>();
        }else {
            return beanList;
        }

    }

    /**
     * Non-static inner class: each row keeps a hidden reference to its enclosing entity. A row
     * therefore cannot be created without an outer instance, and serializing a row also serializes
     * that entity.
     */
    public class BeanList  implements Serializable{
        /**
         * complaintDetails : bbb
         * createTime : 2019-02-22 10:00:02
         * communityName :
         * workOrderCode : 3103081909162533
         */

        private String complaintDetails;
        private String createTime;
        private String communityName;
        private String workOrderCode;



        public String getWorkOrderCode() {
            return workOrderCode==null?"":workOrderCode;
        }


        public String getCommunityName() {
            return communityName==null?"":communityName;
        }


        public String getCreateTime() {
            return createTime==null?"":createTime;
        }


        public String getComplaintDetails() {
            return complaintDetails==null?"":complaintDetails;
        }


    }
}

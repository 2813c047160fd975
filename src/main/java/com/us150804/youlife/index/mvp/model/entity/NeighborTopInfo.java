/*
 * Groups three lists of banners, tags and top users, each read through a getter that returns a new
 * empty list when its field is null. The lists have no setters here. Every getter in the file,
 * including those of the nested user type, returns a non-null value.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NeighborTopInfo implements Serializable{

    private List<Banner> bannerlist;
    private List<Label> tagslist;
    private List<HotPerson> topuserlist;

    public List<Banner> getBannerlist() {
        if(bannerlist == null){
            return new ArrayList<>();
        }
        return bannerlist;
    }

    public List<Label> getTagslist() {
        if(tagslist == null){
            return new ArrayList<>();
        }
        return tagslist;
    }

    public List<HotPerson> getTopuserlist() {
        if(topuserlist == null){
            return new ArrayList<>();
        }
        return topuserlist;
    }

    /**
     * Read-only user summary whose string getters map null to "". isowner and isvaverified are
     * kept as raw ints that read 0 when unset.
     */
    public class NeighborHotUsers implements Serializable{
        private String userid;
        private String nickname;
        private String userpicurl;
        private int isowner;
        private int isvaverified;

        public String getUserid() {
            return userid == null ? "" : userid;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getUserpicurl() {
            return userpicurl == null ? "" :userpicurl;
        }

        public int getIsowner() {
            return isowner;
        }

        public int getIsvaverified() {
            return isvaverified;
        }
    }
}

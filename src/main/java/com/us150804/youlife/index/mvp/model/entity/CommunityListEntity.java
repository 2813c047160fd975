/*
 * Holds a community listing made of letter-grouped sections, the user's own communities and one
 * templet entry. The list getters never return null.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityListEntity implements Serializable {
    private List<CommunityList> list;
    private List<CommunityEntity> certification; //我的小区
    private CommunityEntity templet;

    public List<CommunityList> getList() {
        // A null list gives a new empty ArrayList each call; it is not stored, so adding to it is
        // lost.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public List<CommunityEntity> getCertification() {
        if (certification == null) {
            return new ArrayList<>();
        }
        return certification;
    }

    /**
     * Unlike the list getters, this returns null when templet is absent.
     */
    public CommunityEntity getTemplet() {
        return templet;
    }

    /**
     * Declared as a non-static inner class, so each instance needs an enclosing
     * CommunityListEntity to be created.
     */
    public class CommunityList implements Serializable {
        private String alpha;
        private List<CommunityEntity> list;

        public String getAlpha() {
            return alpha == null ? "" : alpha;
        }

        public List<CommunityEntity> getList() {
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        }
    }

}

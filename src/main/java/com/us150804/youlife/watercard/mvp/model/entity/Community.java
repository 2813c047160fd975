/*
 * Serializable holder whose three String fields start null and change only through the setters.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

import java.io.Serializable;

/**
 * 已开通水卡的小区；communitySpell 为拼音，供检索。
 */
public class Community implements Serializable {
    private String communityId;
    private String communityName;
    /**
     * Stored as given: nothing here derives it from communityName, so the two can disagree when
     * they are set separately.
     */
    private String communitySpell;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunitySpell() {
        return communitySpell;
    }

    public void setCommunitySpell(String communitySpell) {
        this.communitySpell = communitySpell;
    }
}

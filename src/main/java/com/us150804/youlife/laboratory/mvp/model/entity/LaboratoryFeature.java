/*
 * Plain holder for the five string attributes of one feature element, filled by LaboratoryModel's
 * parser and passed to the view.
 */
package com.us150804.youlife.laboratory.mvp.model.entity;

/**
 * 实验室功能 (assets/laboratoryConfig.xml 中的一个 feature)
 */
public class LaboratoryFeature {
    private String featureKey;
    private String featureName;
    private String featureDescription;
    private String featureType;
    private String featureActivity;

    public String getFeatureKey() {
        return featureKey;
    }

    public void setFeatureKey(String featureKey) {
        this.featureKey = featureKey;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureDescription() {
        return featureDescription;
    }

    public void setFeatureDescription(String featureDescription) {
        this.featureDescription = featureDescription;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getFeatureActivity() {
        // Maps null to an empty string, so callers can test for a missing target activity with
        // isEmpty() instead of a null check; the other getters can return null when the attribute
        // was absent.
        return featureActivity == null ? "" : featureActivity;
    }

    public void setFeatureActivity(String featureActivity) {
        this.featureActivity = featureActivity;
    }
}

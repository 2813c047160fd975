/*
 * Serializable permission record for one feature, matched by featureCode. JumpRightManager treats
 * featureStatus 1 as the feature being available and featureUserAuthority 1 as the user being
 * allowed. When the user is not allowed, it uses featureRequirement to choose a prompt.
 */
package com.us150804.youlife.jumpRight;

import java.io.Serializable;

public class UserPowerEntity implements Serializable {
    private String featureCode;
    private String featureName;
    private int featureStatus;
    private int featureUserAuthority;
    private int featureRequirement;

    public String getFeatureCode() {
        return featureCode;
    }

    public String getFeatureName() {
        // A null name is returned as an empty string.
        return featureName == null ? "" : featureName;
    }

    public int getFeatureStatus() {
        return featureStatus;
    }

    public int getFeatureUserAuthority() {
        return featureUserAuthority;
    }

    public int getFeatureRequirement() {
        return featureRequirement;
    }
}

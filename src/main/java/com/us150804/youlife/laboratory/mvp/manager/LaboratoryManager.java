/*
 * Enum singleton whose isNewNeighbor reads a stored boolean under the same key the feature
 * configuration uses.
 */
package com.us150804.youlife.laboratory.mvp.manager;

import com.us150804.youlife.app.utils.USSPUtil;

/**
 * 实验室功能开关
 */
public enum LaboratoryManager {
    INSTANCE;

    /**
     * 新版邻里 (与 laboratoryConfig.xml 的 featureKey 相同)
     */
    public final String FEATURE_NEIGHBOR = "feature_new_neighbor";

    public boolean isNewNeighbor() {
        return USSPUtil.getBoolean(FEATURE_NEIGHBOR);
    }
}

package com.us150804.youlife.index.mvp.model.api;

/**
 * @desp 类型标签
 */
public interface IndexTypeTags {
    // 邻里单图
    int NEIGHBOR_ONE_PIC = 0;
    // 邻里多图
    int NEIGHBOR_MULTI_PIC = 1;
}

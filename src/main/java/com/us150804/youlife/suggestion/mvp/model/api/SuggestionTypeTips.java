/*
 * Holds the cap of four pictures allowed in one complaint.
 */
package com.us150804.youlife.suggestion.mvp.model.api;

public interface SuggestionTypeTips {
    /**
     * 一次投诉最多的图片数量
     */
    int SUGGESTION_PIC_SIZE =4;
}

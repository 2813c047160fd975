/*
 * Request codes that tell apart a camera picture result (1) from a gallery picture result (2).
 */
package com.us150804.youlife.suggestion.mvp.model.api;

public interface SuggestionRequestCode {
    /**
     * 意见反馈主页面： 拍照
     */
    int  INT_SUGGESTION_MAIN_TAKEPIC=1;
    /**
     * 意见反馈主页面： 从相册获取照片
     */
    int INT_SUGGESTION_MAIN_SELPIC=2;
}

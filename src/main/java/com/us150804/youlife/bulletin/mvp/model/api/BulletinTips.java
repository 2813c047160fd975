package com.us150804.youlife.bulletin.mvp.model.api;

/**
 * <pre>
 *     desc   : 公告
 * </pre>
 */
public interface BulletinTips {
}

/*
 * Three int action codes, 0 to 2, shared as constants of one interface.
 */
package com.us150804.youlife.newsnotice.mvp.model.api;

public interface NewsNoticeInfoActions {
     int NEWS_READ_ALL=0;
     int NEWS_READ=1;
     int NEWS_DEL=2;
}

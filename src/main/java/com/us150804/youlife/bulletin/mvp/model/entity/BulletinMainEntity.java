/*
 * Holds one page of bulletins: a total amount and a list of items, each with a title, content,
 * time, read flag, read count and attachment ids. Getters turn null fields into empty values so
 * callers skip null checks.
 */
package com.us150804.youlife.bulletin.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 公告首页
 * </pre>
 */
public class BulletinMainEntity implements Serializable {

    private int amount;
    private List<BeanList> beanList;

    public int getAmount() {
        return amount;
    }

    public List<BeanList> getBeanList() {
        // A null list yields a new empty list on each call, so items added to it are not stored in
        // the entity.
        return beanList == null ? new ArrayList<BeanList>() : beanList;
    }

    /**
     * As a non-static inner class, each item keeps a reference to its enclosing entity, which is
     * also Serializable.
     */
    public class BeanList implements Serializable {

        private List<String> attachmentIds;
        private int isRead;
        private String noticeCode;
        private String noticeContent;
        private String noticeTime;
        private int readNum;
        private String title;

        public List<String> getAttachmentIds() {
            return attachmentIds == null ? new ArrayList<String>() : attachmentIds;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getNoticeCode() {
            return noticeCode == null ? "" : noticeCode;
        }

        public String getNoticeContent() {
            return noticeContent == null ? "" : noticeContent;
        }

        public String getNoticeTime() {
            return noticeTime == null ? "" : noticeTime;
        }

        public int getReadNum() {
            return readNum;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }
}

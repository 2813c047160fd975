/*
 * One quick-service category for the home page: a name, a colour string and the ListBean entries
 * under it. Setters let a caller replace the category fields and most entry fields in place after
 * the data arrives. Getters apply no defaults, apart from ListBean.getFeatureid.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页快捷服务：一个分类及其下的服务项
 */
public class IndexQuickTabListEntity implements Serializable {

    /**
     * classname : 分类名
     * color : 分类颜色，如 #FF6600
     * list : 服务项
     */

    private String classname;
    private String color;
    private List<ListBean> list;

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns the stored list, or null when none was set, so callers must check before iterating.
     * Unlike CarReportCount.getList, no empty list is substituted.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One service entry. Title, picture, key, type and the read flag have setters. Keynum,
     * gotourl, featureid, topsort and isredenvelope can only be read, so they keep whatever values
     * the entry was filled with.
     */
    public static class ListBean implements Serializable {
        /**
         * title : 服务名
         * picurl : 图标地址
         * key : 服务标识，如 car、pay、all
         * keynum : 统计用编号
         * type : 0 原生 1 h5
         * gotourl : h5 地址
         * featureid : 权限功能 id
         * topsort : 排序
         * isredenvelope : 1 有红包
         */

        private String title;
        private String picurl;
        private String key;
        private String keynum;
        private int type;
        private String gotourl;
        private String featureid;
        private int topsort;
        private int isredenvelope;
        /**
         * 本地标记：是否显示未读提示
         */
        private boolean isRead;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKeynum() {
            return keynum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGotourl() {
            return gotourl;
        }

        public String getFeatureid() {
            // the "更多功能" entry the home page adds has none
            return featureid == null ? "" : featureid;
        }

        public int getTopsort() {
            return topsort;
        }

        public int getIsredenvelope() {
            return isredenvelope;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }
    }
}

/*
 * Holds one neighbourhood post as a serializable bean whose fields are set and read through plain
 * accessors. It implements MultiItemEntity, so a multi-item adapter from the
 * BaseRecyclerViewAdapterHelper library can pick a row layout from getItemType, which returns
 * posttype. The ItemType constants are the posttype codes that this layout choice is compared
 * against. String getters turn null into "" and list getters turn null into an empty list, so view
 * code can bind any field without null checks. The nested ImgItem and VoteItem types carry the
 * pictures and the vote options.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NeighborPost implements Serializable, MultiItemEntity {
    /**
     * These codes are matched against posttype through getItemType. They are not contiguous (0, 3,
     * 4 and 9), so they cannot serve as array indexes or as a dense range.
     */
    public interface ItemType {
        int ORDINARY_POST = 0; //普通帖子
        int QA_POST = 3;       //问答
        int PROPERTY_POST =4;  //物业圈子
        int ACTIVITY_POST = 9; //活动
    }

    private String id;
    private String title;
    private int posttype;
    private int pictype;//0单图，1多图
    private String sharegotourl;
    private String content;
    private int praisecount;
    private int commentcount;
    private String userid;
    private String userpicurl;
    private String nickname;
    private String communityid;
    private String communityname;
    private String gotourl;
    private double goodsprice;
    private int rewardtype;
    private double rewardmoney;
    private String releasetime;
    private int itemcount;
    private int votostate;
    private int housetype;
    private double area;
    private double money;
    private double price;
    private int bedroom;
    private int livingroom;
    private int allfloornum;
    private int floornum;
    private int toilef;
    private int decorattype;
    private int underground;
    private int fixed;
    private int istop;
    private int isadv;
    private int redtype;
    /**
     * Read through getPiclist, which never returns null.
     */
    private List<ImgItem> piclist;
    /**
     * Read through getItemlist, which never returns null.
     */
    private List<VoteItem> itemlist;
    private int ispraise;//是否点赞  0 未点赞 1已点赞

    /**
     * This is the same value as getPosttype, so calling setPosttype also changes which row layout
     * the adapter uses for this post.
     */
    @Override
    public int getItemType() {
        return posttype;
    }

    /**
     * Returns "" rather than null when no id was set, so a caller cannot tell a missing id from an
     * empty one.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosttype() {
        return posttype;
    }

    public void setPosttype(int posttype) {
        this.posttype = posttype;
    }

    public String getSharegotourl() {
        return sharegotourl == null ? "" : sharegotourl;
    }

    public void setSharegotourl(String sharegotourl) {
        this.sharegotourl = sharegotourl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRedtype() {
        return redtype;
    }

    public void setRedtype(int redtype) {
        this.redtype = redtype;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * When piclist is null, a fresh empty list is returned but not stored. Items added to that
     * list are lost, so pictures must be attached with setPiclist.
     */
    public List<ImgItem> getPiclist() {
        if(piclist == null){
            return new ArrayList<>();
        }
        return piclist;
    }

    public void setPiclist(List<ImgItem> piclist) {
        this.piclist = piclist;
    }

    /**
     * Plain stored counter that nothing here ties to ispraise. Toggling a like therefore needs
     * both setIspraise and setPraisecount to keep the two in step.
     */
    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserpicurl() {
        return userpicurl == null ? "" : userpicurl;
    }

    public void setUserpicurl(String userpicurl) {
        this.userpicurl = userpicurl;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCommunityid() {
        return communityid == null ? "" : communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public String getCommunityname() {
        return communityname == null ? "" : communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getGotourl() {
        return gotourl == null ? "" : gotourl;
    }

    public void setGotourl(String gotourl) {
        this.gotourl = gotourl;
    }

    public double getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(double goodsprice) {
        this.goodsprice = goodsprice;
    }

    /**
     * Read as a flag on its own; nothing here checks it against the size of piclist.
     */
    public int getPictype() {
        return pictype;
    }

    public void setPictype(int pictype) {
        this.pictype = pictype;
    }

    public int getVotostate() {
        return votostate;
    }

    public void setVotostate(int votostate) {
        this.votostate = votostate;
    }

    public int getItemcount() {
        return itemcount;
    }

    public void setItemcount(int itemcount) {
        this.itemcount = itemcount;
    }

    /**
     * Same null handling as getPiclist: a fresh list that is not stored. itemcount is a separate
     * field, not derived from this list's size, so the two can differ.
     */
    public List<VoteItem> getItemlist() {
        if(itemlist == null){
            return new ArrayList<>();
        }
        return itemlist;
    }

    public void setItemlist(List<VoteItem> itemlist) {
        this.itemlist = itemlist;
    }

    public int getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(int rewardtype) {
        this.rewardtype = rewardtype;
    }

    public double getRewardmoney() {
        return rewardmoney;
    }

    public void setRewardmoney(double rewardmoney) {
        this.rewardmoney = rewardmoney;
    }

    public int getHousetype() {
        return housetype;
    }

    public void setHousetype(int housetype) {
        this.housetype = housetype;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getBedroom() {
        return bedroom;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public int getLivingroom() {
        return livingroom;
    }

    public void setLivingroom(int livingroom) {
        this.livingroom = livingroom;
    }

    public int getAllfloornum() {
        return allfloornum;
    }

    public void setAllfloornum(int allfloornum) {
        this.allfloornum = allfloornum;
    }

    public int getFloornum() {
        return floornum;
    }

    public void setFloornum(int floornum) {
        this.floornum = floornum;
    }

    public int getToilef() {
        return toilef;
    }

    public void setToilef(int toilef) {
        this.toilef = toilef;
    }

    public int getDecorattype() {
        return decorattype;
    }

    public void setDecorattype(int decorattype) {
        this.decorattype = decorattype;
    }

    public int getUnderground() {
        return underground;
    }

    public void setUnderground(int underground) {
        this.underground = underground;
    }

    public int getFixed() {
        return fixed;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public int getIsadv() {
        return isadv;
    }

    public void setIsadv(int isadv) {
        this.isadv = isadv;
    }

    /**
     * Returned as stored text, or "" when unset; no date parsing happens here.
     */
    public String getReleasetime() {
        return releasetime == null ? "" : releasetime;
    }

    public void setReleasetime(String releasetime) {
        this.releasetime = releasetime;
    }

    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    /**
     * Has no setter or constructor, so picurl can only be filled by code that writes the private
     * field directly. As a non-static inner class, each instance is tied to an enclosing
     * NeighborPost instance.
     */
    public class ImgItem implements Serializable{
        private String picurl;

        public String getPicurl() {
            return picurl == null ? "" :picurl;
        }
    }

    /**
     * One vote option made of text, a picture and votocount. Like ImgItem, it has only getters,
     * and its string getters return "" for null.
     */
    public class VoteItem implements Serializable{

        private String content;
        private String picurl;
        private int votocount;

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getPicurl() {
            return picurl == null ? "" :picurl;
        }

        /**
         * Per-option count with no total kept here. A share must be computed by summing votocount
         * over getItemlist; for example, counts 3 and 1 give 75% and 25%.
         */
        public int getVotocount() {
            return votocount;
        }
    }
}

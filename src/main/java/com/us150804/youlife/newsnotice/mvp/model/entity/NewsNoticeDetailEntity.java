/*
 * Serializable holder for one notice's detail fields, filled through setters. Its String getters
 * turn null into an empty string and its list getters turn null into a fresh empty list, so
 * callers need no null checks. Two getters derive values: getExtendId reads an "id" from JSON text
 * held in extend, and getUserticketid joins the ids of the nested UserTicket items with commas.
 * The inner classes PicList and UserTicket hold image and ticket ids.
 */
package com.us150804.youlife.newsnotice.mvp.model.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情Entity
 */
public class NewsNoticeDetailEntity implements Serializable {

    private String systime;
    private int msgtype;
    private int type;
    private String convertid;
    private String nickname;
    private String userpicurl;
    /**
     * Defaults to 1 rather than 0, so an entity whose state is never set reads back as 1.
     */
    private int state = 1;
    private String commentcontent;
    private String orderid;
    /**
     * Raw JSON text, parsed on each call to getExtendId rather than stored as an object.
     */
    private String extend;
    private int posttype;
    private int housetype;
    private int rewardtype;
    private String postid;
    private String postcontent;
    private String logo;
    private String urlkey;
    private String commentid;
    private String bikeid;
    private String pushid;
    private String praiseid;// 点赞id
    private List<PicList> piclist;
    private List<UserTicket> list;

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Returns "" when extend is empty, is not valid JSON, or has no "id" key. For example, extend
     * of {"id":42} gives "42", because String.valueOf turns any JSON value into text.
     */
    public String getExtendId(){
        String extendId = "";
        if(!TextUtils.isEmpty(extend) && !"".equals(extend)){
            try {
                JSONObject jsonObject = new JSONObject(extend);
                // On org.json, get throws JSONException for a missing key, so the catch below
                // handles an absent "id" and extendId stays "".
                if(jsonObject.get("id") != null)
                    extendId = String.valueOf(jsonObject.get("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Logs on every call, including when the result is empty.
        LogUtils.i("getExtendId",extendId);
        return extendId;
    }
    
    /**
     * Joins the ticket ids in list order with a comma between them and none at the end: ids a, b,
     * c give "a,b,c". A null or empty list gives "", and a null id adds nothing but keeps its
     * comma, so [null, b] gives ",b".
     */
    public String getUserticketid() {
        StringBuilder sb = new StringBuilder();
        if (list!= null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if(i<list.size()-1){
                    sb.append(list.get(i).getUserticketid()).append(",");
                }else{
                    sb.append(list.get(i).getUserticketid());
                }
            }
        }
        return sb.toString();
    }



    /**
     * Non-static inner class, so each ticket keeps a reference to its enclosing entity, and
     * serializing a ticket also serializes that entity.
     */
    public class UserTicket implements Serializable{

        private String userticketid;
        public String getUserticketid() {
            return userticketid==null ? "" :userticketid;
        }
        public void setUserticketid(String userticketid) {
            this.userticketid = userticketid;
        }
    }


    
    public List<UserTicket> getList() {
        // The empty list handed back while list is null is not stored, so adding to it does not
        // change the entity.
        return list == null ? new ArrayList<UserTicket>() : list;
    }

    public void setList(List<UserTicket> list) {
        this.list = list;
    }

    public String getOrderid() {
        // Like every String getter here, maps null to "" so callers never see null.
        return orderid==null ?"":orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getLogo() {
        return logo==null ? "":logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserpicurl() {
        return userpicurl==null ? "":userpicurl;
    }

    public void setUserpicurl(String userpicurl) {
        this.userpicurl = userpicurl;
    }

    public String getNickname() {
        return nickname==null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBikeid() {
        return bikeid==null ? "":bikeid;
    }

    public void setBikeid(String bikeid) {
        this.bikeid = bikeid;
    }

    public String getConvertid() {
        return convertid==null ? "": convertid;
    }

    public void setConvertid(String convertid) {
        this.convertid = convertid;
    }

    public String getPostid() {
        return postid==null?"":postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public int getPosttype() {
        return posttype;
    }

    public void setPosttype(int posttype) {
        this.posttype = posttype;
    }

    public int getHousetype() {
        return housetype;
    }

    public void setHousetype(int housetype) {
        this.housetype = housetype;
    }

    public int getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(int rewardtype) {
        this.rewardtype = rewardtype;
    }

    public String getPostcontent() {
        return postcontent==null ? "":postcontent;
    }

    public void setPostcontent(String postcontent) {
        this.postcontent = postcontent;
    }

    public String getCommentid() {
        return commentid==null?"":commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getCommentcontent() {
        return commentcontent==null ? "":commentcontent;
    }

    public void setCommentcontent(String commentcontent) {
        this.commentcontent = commentcontent;
    }

    public String getUrlkey() {
        return urlkey==null ? "":urlkey;
    }

    public void setUrlkey(String urlkey) {
        this.urlkey = urlkey;
    }

    public String getPushid() {
        return pushid==null?"":pushid;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    
    public List<PicList> getPiclist() {
        // Same rule as getList: adding to the empty list returned for a null field is lost.
        return piclist == null ? new ArrayList<PicList>() : piclist;
    }

    public void setPiclist(List<PicList> piclist) {
        this.piclist = piclist;
    }

    public String getPraiseid() {
        return praiseid==null?"":praiseid;
    }

    public void setPraiseid(String praiseid) {
        this.praiseid = praiseid;
    }
    
    
    /**
     * Inner class, like UserTicket, so each instance is tied to an enclosing entity.
     */
    public class PicList implements Serializable {
        private String picurl;  // 动态详情图片url
        private String picid;   // 动态详情图片id

        public String getPicurl() {
            return picurl==null ?  "" :picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicid() {
            return picid==null ? "": picid;
        }

        public void setPicid(String picid) {
            this.picid = picid;
        }
    }

    public String getSystime() {
        return systime == null ? "":systime;
    }
    public void setSystime(String systime) {
        this.systime = systime;
    }
    

}

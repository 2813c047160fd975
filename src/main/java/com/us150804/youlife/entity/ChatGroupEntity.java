/*
 * Holds one chat message of a group conversation: group identity, message metadata and content,
 * upload and resend status, timing and sender details. Every field is public and also has a getter
 * and setter, so direct field writes and setter calls change the same state. Neither path
 * validates anything.
 */
package com.us150804.youlife.entity;

/**
 * Unlike Carport and HouseInfoBean it does not implement Serializable, so Java serialization of an
 * instance throws NotSerializableException.
 */
public class ChatGroupEntity {
    /**
     * The accessors for this field are named get_id and set_id, keeping the underscore; its value
     * is 0 until assigned.
     */
    public long _id;//自增ID
    public String groupid;    // 群ID
    public String groupurl;    // 群头像地址
    public String groupName;  // 群组名称
    /**
     * readYes, msgType, upLoadResult, sendResult and comfromSelf are ints starting at 0, so an
     * unset flag reads the same as a stored 0.
     */
    public int readYes;  //是否已阅读
    public String recordid;  //消息标示符  在数据传给后台是唯一
    public String resource;  //消息来源从哪发来的
    public int msgType;  //消息类型

    public String content;//内容
    public String filePath;//路径
    public String url;//内容路径
    public int upLoadResult;//上传结果
    public int sendResult;// 重发
    /**
     * recoderTime and chatTime are Strings; no duration or time format is parsed here.
     */
    public String recoderTime;//时长

    public String chatTime;//时间
    public int comfromSelf;//是否自己发送

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getGroupurl() {
        return groupurl;
    }

    public void setGroupurl(String groupurl) {
        this.groupurl = groupurl;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getReadYes() {
        return readYes;
    }

    public void setReadYes(int readYes) {
        this.readYes = readYes;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUpLoadResult() {
        return upLoadResult;
    }

    public void setUpLoadResult(int upLoadResult) {
        this.upLoadResult = upLoadResult;
    }

    public int getSendResult() {
        return sendResult;
    }

    public void setSendResult(int sendResult) {
        this.sendResult = sendResult;
    }

    public String getRecoderTime() {
        return recoderTime;
    }

    public void setRecoderTime(String recoderTime) {
        this.recoderTime = recoderTime;
    }

    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public int getComfromSelf() {
        return comfromSelf;
    }

    public void setComfromSelf(int comfromSelf) {
        this.comfromSelf = comfromSelf;
    }

    /**
     * userName, userid and userUrl are declared below their accessors; Java allows fields anywhere
     * in the class body, so the order has no effect.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String userName;

    public String userid;//发送自己的id
    public String userUrl;

    /**
     * These accessors sit at the end of the class but act on groupid, declared near the top.
     */
    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
}

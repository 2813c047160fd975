/*
 * Holds one message of a one-to-one chat. It has the same message, status and sender fields as
 * ChatGroupEntity, without the group ones and with readyy added. Fields are public and mirrored by
 * getters and setters that have no logic, so either access path reads and writes the same values.
 */
package com.us150804.youlife.entity;

/**
 * Like ChatGroupEntity it does not implement Serializable and has only the implicit no-argument
 * constructor.
 */
public class ChatSingleEntity {
    //自增ID
    public long _id;
    //消息标示符  在数据传给后台是唯一
    public String recordid;
    //消息来源从哪发来的
    public String resource;
    //消息类型
    public int msgType;
    //内容
    public String content;
    //路径
    public String filePath;
    //内容路径
    public String url;
    //上传结果
    public int upLoadResult;
    //重发的次数
    public int sendResult;
    //时长
    public String recoderTime;
    //时间
    public String chatTime;
    // 0 对方发送的 1 自己发送的
    public int comfromSelf;
    // 0 没读 1 已读
    public int readYes;
    //用户名
    public String userName;
    //用户id
    public String userid;
    //用户头像
    public String userUrl;

    //对方发送1>已读 2>没读  自己发送 1>成功 2>正在发送
    public int readyy;

    /**
     * readyy and readYes are separate fields; updating one leaves the other unchanged, so code
     * that shows read state must set whichever one it reads.
     */
    public int getReadyy() {
        return readyy;
    }

    public void setReadyy(int readyy) {
        this.readyy = readyy;
    }

    /**
     * The accessors keep the underscore of the field name as get_id and set_id.
     */
    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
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

    /**
     * sendResult is a plain int; nothing here increments it, so callers must store the new count
     * themselves.
     */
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

    /**
     * comfromSelf is 0 until set, which is the same as the value its field note gives for a
     * message from the other side.
     */
    public int getComfromSelf() {
        return comfromSelf;
    }

    public void setComfromSelf(int comfromSelf) {
        this.comfromSelf = comfromSelf;
    }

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
}

package com.us150804.youlife.entity;

import com.us150804.youlife.base.usermanager.LoginInfoManager;

public class ChatMsgData {
    /**
     * Defaults mark a new message as sent by self, not in progress, and failed (sendCoder 1,
     * upLoad 1) until updated.
     */
    public boolean comeFromSelf = true;
    public String sendName;//发送人名
    public String newmsg;//新消息内容

    public String photo;//头像
    /**
     * Takes the TYPE_TEXT to TYPE_TEXT_IMAGE constants below. Value 3 exists there even though the
     * comment lists only 0 to 2.
     */
    public int msgtype;//     0 文字 1 图片 2 语音
    public boolean isSending = false;//发送过程中
    public int sendCoder = 1;// 1 发送失败 0 发送成功
    public long msg_id;
    public String msgid;// 消息id
    public long count;//消息更改的次数
    /**
     * Takes TYPE_PERSON or TYPE_GROUP.
     */
    public int chatType;// 单聊或群聊
    public String receiveId;// 接受消息人或者群id
    public String url;//内容路径
    //1 发送失败或者过去没发送成功 0发送成功
    public int upLoad = 1;
    public String fileName = "";
    public static final int TYPE_PERSON = 1;
    public static final int TYPE_GROUP = 2;

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_TEXT_IMAGE  = 3;
    public String voiceTime;//语音播放时长
    public boolean isLook = false;//是否已读监听
    public boolean isClick=false; //语音文字播放监听
    public String sendTime;//时间
    /**
     * -1 means no list row has been assigned yet.
     */
    public int position = -1;// 行的位置 标记更改数据

    /**
     * 获取当前接收到消息的ID是否是由我发出的
     */
    public void isFromSelf(){
        // receiveId must be set before this is called, or equals throws NullPointerException.
        // A message to someone else is our own only in a one-to-one chat: in a group chat
        // receiveId is the group's id.
        if (receiveId.equals(LoginInfoManager.INSTANCE.getUser_id())){
            comeFromSelf = false ;
        }else {
            comeFromSelf = chatType == TYPE_PERSON ;
        }
    }
}

/*
 * Routes taps on the chat list: position 0, the header, opens PersonAlert, and any other position
 * reads row position - 1 from the activity's msgList and asks its presenter to open that chat.
 */
package com.us150804.youlife.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ToastUtils;

class ChatListItemClickListener implements AdapterView.OnItemClickListener {


    final ChatListActivity activity;

    ChatListItemClickListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        if (position == 0) {
            Intent intent = new Intent();
            intent.setClass(activity, PersonAlert.class);
            activity.startActAnim(intent);
        }else {
            //type对应字典值
            String type = activity.msgList.get(position - 1).get("chatType");
            String uid = activity.msgList.get(position - 1).get("userid");
            // The row must carry isblack; only "0" lets the chat open, and any other value shows a
            // toast instead.
            if (activity.msgList.get(position - 1).get("isblack").equals("0")) {
                activity.chatListPresenters.GoChatting(uid, type);
            } else {
                ToastUtils.showShort("聊天前，请先将其移出黑名单");
            }
        }
    }
}

/*
 * Drives a chat list in which each row is inflated from a right-hand layout for the user's own
 * messages or a left-hand one for the peer's, then filled by message type: 0 text with emoticons,
 * 1 image, 2 voice, 3 image with text. All rows read the shared message list by position and send
 * resend, delete and voice-read requests through ChattingPresenters. Voice playback goes through
 * the shared MediaPlayers. Callers add older pages at the front with addHistorical and new
 * messages at the end with addNewMsg. Those methods only change the list, so the caller must call
 * notifyDataSetChanged afterwards, while the long-press delete removes a row and refreshes by
 * itself.
 */
package com.us150804.youlife.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.FaceMap;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.entity.ChatMsgData;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.presenters.ChattingPresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.views.ChatItemImageView;
import com.us150804.youlife.views.ChatItemImageView3;
import com.us150804.youlife.views.MediaPlayers;
import com.us150804.youlife.views.PhotoViewerShowActivity;
import com.us150804.youlife.views.PlayVoiceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Row identity is the list position throughout: item ids, click handlers and delete all use the
 * position captured when the row was bound.
 */
public class ChatMsgAdp extends BaseAdapter {
    /**
     * Kept oldest first, because history is prepended and each row compares its send time with the
     * row just before it to decide whether to show a time header.
     */
    public LinkedList<ChatMsgData> chatMsgList;
    Context mContext;
    /**
     * Shared player; each tap on a voice row points its callback at that row's PlayVoiceView
     * before playing.
     */
    MediaPlayers mediaPlayers;

    private LayoutInflater mInflater;
    /**
     * Peer user id, passed to every resend, delete and voice-read request and used when an avatar
     * is tapped.
     */
    String toUserID;
    private OnReSendEVent onReSend;
    ChattingPresenters chattingPresenters;
    /**
     * Voice rows keep their operation dialog in these adapter-wide fields, while text and image
     * rows build a local dialog on every long press.
     */
    boolean showLong = false;
    AlertDialog dialog = null;
    /**
     * Matches one bracketed token with no whitespace, non-greedily, so "[a][b]" yields the two
     * tokens "[a]" and "[b]" rather than one.
     */
    public static final Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");

    /**
     * The given list is kept by reference, so changes the caller makes to it show up here. A null
     * list is replaced with an empty one so size and get never see null.
     */
    public ChatMsgAdp(Context context, LinkedList<ChatMsgData> chatMsgList,
                      MediaPlayers mediaPlayer, String toUserID, ChattingPresenters chattingPresenters) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mediaPlayers = mediaPlayer;
        this.chatMsgList = chatMsgList;
        this.toUserID = toUserID;
        this.chattingPresenters = chattingPresenters;
        if (this.chatMsgList == null) {
            this.chatMsgList = new LinkedList<ChatMsgData>();
        }
    }

    public void setOnReSend(OnReSendEVent onReSend) {
        this.onReSend = onReSend;
    }

    /**
     * 增加历史记录
     */
    public void addHistorical(ArrayList<ChatMsgData> data) {
        // Inserts the page at index 0 in its own order, so the page must itself be oldest first.
        // Every existing row moves down by data.size(), e.g. adding 20 moves old row 0 to row 20.
        this.chatMsgList.addAll(0, data);
    }

    /**
     * 增加新消息
     */
    public void addNewMsg(ArrayList<ChatMsgData> data) {
        // Appends at the end, after the newest message already shown.
        this.chatMsgList.addAll(data);
    }

    @Override
    public long getItemId(int position) {
        // Because the id is the position, ids of existing rows change whenever history is
        // prepended.
        return position;
    }

    @Override
    public int getCount() {
        return chatMsgList == null ? 0 : chatMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return chatMsgList != null ? chatMsgList.get(position) : null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Returns no view for a negative position or an empty list.
        if (position < 0 || chatMsgList.size() <= 0) {
            return null;
        }

        final ChatMsgData cmd = chatMsgList.get(position);
        // convertView is never reused: every call inflates a fresh row, since own and peer
        // messages use different layouts. The holder is a new local that the listeners below
        // capture.
        final ChatItemViewHandler civh = new ChatItemViewHandler();
        if (cmd.comeFromSelf) {
            convertView = mInflater.inflate(R.layout.chat_item_right, null);
        } else {
            convertView = mInflater.inflate(R.layout.chat_item_left, null);
        }

        civh.riv_head = (CircleImageView) convertView.findViewById(R.id.img_msgitem_photo);
        civh.name = (TextView) convertView.findViewById(R.id.tex_msgitem_name);
        civh.time = (TextView) convertView.findViewById(R.id.tex_msgitem_time);
        civh.msg = (TextView) convertView.findViewById(R.id.tex_msgitem_text);
        civh.chatItemImgView = (ChatItemImageView) convertView.findViewById(R.id.img_msgitem_image);
        civh.chatItemImgView3 = (ChatItemImageView3) convertView.findViewById(R.id.img_msgitem_image3);
        civh.playVoiceView = (PlayVoiceView) convertView.findViewById(R.id.mplaybubble);
        civh.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
        civh.btn_reSend = (ImageButton) convertView.findViewById(R.id.btn_msgitem_resend);
        // upLoad == 2 repeats the media upload, voice with its duration or a picture. upLoad == 1
        // together with sendCoder == 2 resends the whole message. Any other state hides the
        // button, and peer rows leave it as the layout has it.
        if (cmd.comeFromSelf) {
            if (cmd.upLoad == 2) {
                civh.btn_reSend.setVisibility(View.VISIBLE);
                civh.btn_reSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cmd.msgtype == 2)
                            chattingPresenters.reUpLoadVoice(LoginInfoManager.INSTANCE.getToken(),cmd.msg_id,cmd.newmsg,cmd.voiceTime,position);
                        else if (cmd.msgtype == 1) {
                            chattingPresenters.reUpLoadPic(LoginInfoManager.INSTANCE.getToken(),cmd.msg_id,cmd.newmsg,position);
                        }
                    }
                });
            } else if (cmd.upLoad == 1 && cmd.sendCoder == 2) {
                civh.btn_reSend.setVisibility(View.VISIBLE);
                civh.btn_reSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cmd.msgtype == 0) {
                            // resSendMsg takes different fields per type: text passes the body in
                            // the fifth argument, image passes newmsg and url in the seventh and
                            // eighth, voice passes its duration fifth plus newmsg and url, and
                            // type 3 passes the body fifth with url eighth.
                            chattingPresenters.resSendMsg(LoginInfoManager.INSTANCE.getToken(), toUserID,
                                    cmd.msg_id, cmd.msgtype, cmd.newmsg, cmd.msgid, "", "", cmd.chatType, position, 1);
                        } else if (cmd.msgtype == 1) {
                            chattingPresenters.resSendMsg(LoginInfoManager.INSTANCE.getToken(), toUserID,
                                    cmd.msg_id, cmd.msgtype, "", cmd.msgid, cmd.newmsg, cmd.url, cmd.chatType, position, 1);
                        } else if (cmd.msgtype == 2) {
                            chattingPresenters.resSendMsg(LoginInfoManager.INSTANCE.getToken(), toUserID,
                                    cmd.msg_id, cmd.msgtype, cmd.voiceTime, cmd.msgid, cmd.newmsg, cmd.url, cmd.chatType, position, 1);
                        } else if (cmd.msgtype == 3) {
                            chattingPresenters.resSendMsg(LoginInfoManager.INSTANCE.getToken(), toUserID,
                                    cmd.msg_id, cmd.msgtype, cmd.newmsg, cmd.msgid, "", cmd.url, cmd.chatType, position, 1);
                        }
                    }
                });
            } else {
                civh.btn_reSend.setVisibility(View.GONE);
            }
        }
        // The first row always sets a time label and leaves its visibility as the layout has it.
        // Later rows show a time only when the gap to the previous row is more than 5 whole
        // minutes. Both timestamps must parse as yyyy-MM-dd HH:mm:ss.
        if (position == 0) {
            civh.time.setText(DateUtil.timeNeighbor(cmd.sendTime));
        } else if (position > 0) {
            Date date = DateUtil.strToDate(chatMsgList.get(position - 1).sendTime, "yyyy-MM-dd HH:mm:ss");
            // Integer division truncates: 10:00:00 to 10:05:59 is 359000 ms, which gives 5 and
            // hides the label, while 10:06:00 gives 6 and shows it.
            long between = (DateUtil.strToDate(cmd.sendTime, "yyyy-MM-dd HH:mm:ss").getTime() - date.getTime()) / 60000;// 相隔的分钟数
            if (between > 5) {
                civh.time.setVisibility(View.VISIBLE);
                civh.time.setText(DateUtil.timeNeighbor(cmd.sendTime));
            } else {
                civh.time.setVisibility(View.GONE);
            }
        }

        // chatType 2 shows the sender's name and chatType 1 hides the name view. Other values
        // leave the name view as inflated.
        if (cmd.chatType == 2) {
            civh.name.setText(cmd.sendName);
        } else if (cmd.chatType == 1) {
            civh.name.setVisibility(View.GONE);
        }

        // Own messages show the logged-in user's picture. Peer messages show the message's photo,
        // and a tap opens the profile page for toUserID.
        if (cmd.comeFromSelf) {
            ImageLoader.getInstance().displayImage(LoginInfoManager.INSTANCE.getUser_pic(), civh.riv_head,
                    ImageUtil.INSTANCE.getTxOptions());
        } else {
            ImageLoader.getInstance().displayImage(cmd.photo, civh.riv_head, ImageUtil.INSTANCE.getTxOptions());
            civh.riv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonalPageActivity.class);
                    // REORDER_TO_FRONT brings an existing profile activity forward instead of
                    // stacking another copy on the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("userid", toUserID);
                    mContext.startActivity(intent);
                }
            });
        }

        if (cmd.comeFromSelf) {
            // The spinner follows isSending, so a list refresh is needed for it to change.
            if (cmd.isSending) {
                civh.progressBar.setVisibility(View.VISIBLE);
            } else {
                civh.progressBar.setVisibility(View.GONE);
            }
            int sendcoder = cmd.sendCoder;
        }

        if (cmd.msgtype == 0) {
            // The SPANNABLE buffer type lets the TextView keep the emoticon ImageSpans.
            civh.msg.setText(convertNormalStringToSpannableString(cmd.newmsg), TextView.BufferType.SPANNABLE);
            civh.msg.setVisibility(View.VISIBLE);
            civh.chatItemImgView.setVisibility(View.GONE);
            civh.chatItemImgView3.setVisibility(View.GONE);
            civh.playVoiceView.setVisibility(View.GONE);
            // Each long press builds a new dialog held in a local, separate from the adapter's
            // dialog field that voice rows use.
            civh.msg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LinearLayout linearLayout = (LinearLayout)
                            LayoutInflater.from(mContext).inflate(R.layout.chat_msg_oper, null);
                    final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.mypopwindow_anim_style); //添加动画
                    dialog.show();
                    Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                    // The dialog width is set after show() to 90% of the display width, e.g. 1080
                    // px gives 972.
                    p.width = (int) (d.getWidth() * 0.9);
                    dialog.getWindow().setAttributes(p);
                    dialog.getWindow().setContentView(linearLayout);

                    TextView copy = (TextView) linearLayout.findViewById(R.id.copy);
                    TextView del = (TextView) linearLayout.findViewById(R.id.del);
                    ImageView img_line1 = linearLayout.findViewById(R.id.line1);
                    // In this text branch msgtype is always 0, so copy stays visible. In the image
                    // and voice branches the same test always hides copy and its divider.
                    if (cmd.msgtype != 0) {
                        copy.setVisibility(View.GONE);
                        img_line1.setVisibility(View.GONE);
                    }

                    copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the displayed text, whose emoticons are still bracket tokens.
                            // A trailing space added during conversion is removed by copy's trim,
                            // e.g. "[smile] " becomes "[smile]".
                            copy(civh.msg.getText().toString(), mContext);
                            ToastUtils.showShort("文本已复制到粘贴板");
                            dialog.dismiss();
                        }
                    });

                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the presenter to delete the message remotely, then removes the
                            // captured position locally and redraws the list.
                            chattingPresenters.deleteSingleByID(LoginInfoManager.INSTANCE.getUser_id(), cmd.msg_id, toUserID);
                            chatMsgList.remove(position);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        } else if (cmd.msgtype == 1) {
            civh.msg.setVisibility(View.GONE);
            civh.chatItemImgView.setVisibility(View.VISIBLE);
            civh.chatItemImgView3.setVisibility(View.GONE);
            civh.playVoiceView.setVisibility(View.GONE);
            try {
                // A failure while loading the image is only logged, so the row still shows with
                // whatever the view holds.
                civh.chatItemImgView.setImgUrl(cmd.newmsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Peer messages get the left-side styling and the user's own messages the right-side
            // styling.
            civh.chatItemImgView.setLeft(!cmd.comeFromSelf);
            civh.chatItemImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives a one-item list read from the list at tap time, opened
                    // at index 0.
                    Intent intent = new Intent(mContext, PhotoViewerShowActivity.class);
                    List<String> listImg = new ArrayList<>();
                    listImg.add(chatMsgList.get(position).newmsg);
                    // ArrayList is Serializable, so the list can travel as an Intent extra.
                    intent.putExtra("imgurl", (Serializable) listImg);
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
            });
            civh.chatItemImgView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LinearLayout linearLayout = (LinearLayout)
                            LayoutInflater.from(mContext).inflate(R.layout.chat_msg_oper, null);
                    final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.mypopwindow_anim_style); //添加动画
                    dialog.show();
                    Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                    p.width = (int) (d.getWidth() * 0.9);
                    dialog.getWindow().setAttributes(p);
                    dialog.getWindow().setContentView(linearLayout);
                    TextView copy = (TextView) linearLayout.findViewById(R.id.copy);
                    TextView del = (TextView) linearLayout.findViewById(R.id.del);
                    ImageView img_line1 = linearLayout.findViewById(R.id.line1);
                    if (cmd.msgtype != 0) {
                        copy.setVisibility(View.GONE);
                        img_line1.setVisibility(View.GONE);
                    }

                    copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            copy(civh.msg.getText().toString(), mContext);
                            ToastUtils.showShort("文本已复制到粘贴板");
                            dialog.dismiss();
                        }
                    });

                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chattingPresenters.deleteSingleByID(LoginInfoManager.INSTANCE.getUser_id(), cmd.msg_id, toUserID);
                            chatMsgList.remove(position);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        } else if (cmd.msgtype == 2) {
            civh.msg.setVisibility(View.GONE);
            civh.chatItemImgView.setVisibility(View.GONE);
            civh.chatItemImgView3.setVisibility(View.GONE);
            civh.playVoiceView.setVisibility(View.VISIBLE);
            // The second flag passes whether the voice was already played, so the bubble can show
            // its played state.
            civh.playVoiceView.setLeft(!cmd.comeFromSelf, cmd.isClick);
            // The duration is shown with a trailing double quote, e.g. 12 becomes 12". A null
            // duration shows nothing.
            civh.playVoiceView.textTime.setText(chatMsgList.get(position).voiceTime == null ?
                    "" : (chatMsgList.get(position).voiceTime) + "\"");
            civh.playVoiceView.setOnPlayClike(new PlayVoiceView.onPlayClike() {
                @Override
                public void onLongClick() {
                    // The dialog and showLong are adapter fields, so only one voice dialog exists
                    // at a time. The first long press builds it. A later long press builds a new
                    // one for its own row once the previous dialog is no longer showing, for
                    // example after it was closed with back.
                    if (!showLong || !dialog.isShowing()) {
                        showLong = true;
                        LinearLayout linearLayout = (LinearLayout)
                                LayoutInflater.from(mContext).inflate(R.layout.chat_msg_oper, null);
                        dialog = new AlertDialog.Builder(mContext).create();
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.setWindowAnimations(R.style.mypopwindow_anim_style); //添加动画
                        dialog.show();
                        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                        p.width = (int) (d.getWidth() * 0.9);
                        dialog.getWindow().setAttributes(p);
                        dialog.getWindow().setContentView(linearLayout);

                        TextView copy = (TextView) linearLayout.findViewById(R.id.copy);
                        TextView del = (TextView) linearLayout.findViewById(R.id.del);
                        ImageView img_line1 = linearLayout.findViewById(R.id.line1);

                        if (cmd.msgtype != 0) {
                            copy.setVisibility(View.GONE);
                            img_line1.setVisibility(View.GONE);
                        }

                        copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                copy(civh.msg.getText().toString(), mContext);
                                ToastUtils.showShort("文本已复制到粘贴板");
                                dialog.dismiss();
                                showLong = false;
                            }
                        });

                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chattingPresenters.deleteSingleByID(LoginInfoManager.INSTANCE.getUser_id(), cmd.msg_id, toUserID);
                                chatMsgList.remove(position);
                                notifyDataSetChanged();
                                dialog.dismiss();
                                showLong = false;
                            }
                        });
                    }
                }

                @Override
                public void onPlayClike(boolean isPlay) {
                    // Order matters here: reset the previous row's playing view first, then route
                    // the player's callbacks to this row, then fetch and play newmsg.
                    mediaPlayers.reInitView();
                    mediaPlayers.onMPCallBack = civh.playVoiceView;
                    mediaPlayers.downPlayVoice(chatMsgList.get(position).newmsg);
                    // The first play of a peer's voice message reports it read through updateYY
                    // and sets isClick, so later taps skip the request. The bubble is then redrawn
                    // in its played state.
                    if (!cmd.isClick && !cmd.comeFromSelf) {
                        chattingPresenters.updateYY(LoginInfoManager.INSTANCE.getUser_id(), cmd.msg_id + "", toUserID);
                        cmd.isClick = true;
                        // Stores the same, now modified object back at its position.
                        chatMsgList.set(position, cmd);
                        civh.playVoiceView.setLeft(!cmd.comeFromSelf, cmd.isClick);
                    }
                }

            });
        } else if (cmd.msgtype == 3) {
            // Type 3 sets the text and the image url in separate try blocks, so a failure in one
            // still lets the other apply.
            civh.msg.setVisibility(View.GONE);
            civh.chatItemImgView.setVisibility(View.GONE);
            civh.chatItemImgView3.setVisibility(View.VISIBLE);
            civh.playVoiceView.setVisibility(View.GONE);

            try {
                civh.chatItemImgView3.setText(cmd.newmsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                civh.chatItemImgView3.setImgUrl(cmd.url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            civh.chatItemImgView3.setLeft(!cmd.comeFromSelf);
        }
        return convertView;
    }

    //瀑布TXT文本中加载表情，显示
    private CharSequence convertNormalStringToSpannableString(String messageFaceString) {
        // The input must not be null. A message that both starts with "[" and ends with "]" gets
        // one trailing space, e.g. "[smile]" becomes "[smile] ", so a span never reaches the very
        // end of the text.
        String hackTxt;
        if (messageFaceString.startsWith("[") && messageFaceString.endsWith("]")) {
            hackTxt = messageFaceString + " ";
        } else {
            hackTxt = messageFaceString;
        }
        SpannableString value = SpannableString.valueOf(hackTxt);

        Matcher localMatcher = EMOTION_URL.matcher(value);
        while (localMatcher.find()) {
            String token = localMatcher.group(0);
            int k = localMatcher.start();
            int m = localMatcher.end();
            // Only tokens shorter than 8 characters, brackets included, are looked up: "[abcde]"
            // (7) is checked, "[abcdef]" (8) is left as plain text.
            if (m - k < 8) {
                if (FaceMap.INSTANCE.getFaceMap().containsKey(token)) {
                    // The map value is a drawable resource id, decoded again for every match.
                    // Unknown tokens and failed decodes stay as plain text.
                    int face = FaceMap.INSTANCE.getFaceMap().get(token);
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), face);
                    if (bitmap != null) {
                        ImageSpan span = new ImageSpan(mContext, bitmap, ImageSpan.ALIGN_BASELINE);
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
                        // emoticon span.
                        value.setSpan(span, k, m, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return value;
    }

    /**
     * Holds the views of one row. A new instance is made on every bind and kept alive only through
     * the listeners that capture it.
     */
    class ChatItemViewHandler {
        CircleImageView riv_head;
        TextView name, time;
        TextView msg;
        RelativeLayout chat_item;
        ImageButton btn_reSend;
        ChatItemImageView chatItemImgView;
        PlayVoiceView playVoiceView;
        ProgressBar progressBar;
        ChatItemImageView3 chatItemImgView3;
    }

    /*
     * 复制
     */
    public static void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Writes trimmed text through the legacy setText call, replacing whatever the clipboard
        // held.
        cmb.setText(content.trim());
    }

    /**
     * Callback type stored by setOnReSend.
     */
    public interface OnReSendEVent {
        void onReSend();
    }
}

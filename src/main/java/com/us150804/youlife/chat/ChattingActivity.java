/*
 * Runs a chat screen with one peer, using chatType 1 for a single chat; the chatType 2 branches
 * handle group chats. Setup reads the peer id and optional product-share extras from the launching
 * intent, loads the peer's profile from the network or from the local chat database, and then asks
 * ChattingPresenters for the first page of history. The presenter answers through the TViewUpdate
 * callbacks, which add ChatMsgData rows to the adapter's list, save sent messages through
 * DBManager_Chat and scroll the list. Text, emoticons, album or camera pictures and hold-to-talk
 * voice clips are composed in the bottom bar; a picture or voice clip is uploaded first and is
 * sent as a message only after its upload callback arrives. Incoming-message broadcasts are
 * filtered by the static userID and read from the database after msg_id_max, and keywords in the
 * peer's text start a full-screen animation.
 */
package com.us150804.youlife.chat;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ChatMsgAdp;
import com.us150804.youlife.adapter.FaceAdapter;
import com.us150804.youlife.adapter.FacePageAdeapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.app.utils.FaceMap;
import com.us150804.youlife.app.utils.FileAccessApi24;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.base.DialogLoadingMsg;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.ChatMsgData;
import com.us150804.youlife.entity.ChatSingleEntity;
import com.us150804.youlife.presenters.ChattingPresenters;
import com.us150804.youlife.utils.Base64;
import com.us150804.youlife.utils.FileUtils;
import com.us150804.youlife.utils.PictureUtil;
import com.us150804.youlife.views.CirclePageIndicator;
import com.us150804.youlife.views.EmoticonsEditText;
import com.us150804.youlife.views.FaceViewPager;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.FllowerAnimation;
import com.us150804.youlife.views.MediaPlayers;
import com.us150804.youlife.views.RecordVoiceView;
import com.us150804.youlife.views.RefreshListViewForChating;
import com.us150804.youlife.views.TViewUpdate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * 单人聊天
 */

public class ChattingActivity extends USBaseActivity implements View.OnClickListener, View.OnTouchListener, TViewUpdate, RefreshListViewForChating.IRefreshListener, RecordVoiceView.RemoveRunnable {
    /**
     * Request code for the camera intent. onActivityResult uploads the file at mCurrentPhotoPath
     * when this code returns RESULT_OK, and deletes that temp file on any other result.
     */
    public static final int REQUEST_TAKE_PHOTO = 0;
    /**
     * Request code for the album picker. onActivityResult resolves the returned content URI to a
     * file path before uploading it.
     */
    public static final int REQUEST_TAKE_IMAGE = 1;
    /**
     * Pull-to-refresh list of messages. A pull calls onRefresh, which loads an older page, and
     * updateCompleted is called once that page or the "no more" answer arrives.
     */
    private RefreshListViewForChating msg_listView;
    private DBManager_Chat dBManager_Chat;
    /**
     * layout_more is the bottom panel container. It shows either layout_add (album and camera
     * buttons) or faceViewPager with its indicator, and the face and picture buttons in onClick
     * swap between the two or close the panel.
     */
    LinearLayout layout_add, layout_more;
    private TextView Chatting_Txt_Picture, Chatting_Txt_Camera;
    private RelativeLayout Chatting_Img_Face_rel;
    private ImageView Chatting_Img_Voice, Chatting_Img_Softkey,
            Chatting_Img_Face, Chatting_Img_Pic;
    /**
     * Package-private because ChattingFaceItemClickListener inserts and deletes text in it
     * directly.
     */
    EmoticonsEditText Chatting_Edt_Chatting;
    private TextView Chatting_Txt_Touch_Talk_Voice, Chatting_Txt_Send;
    /**
     * Package-private for the same reason as keys: the face listener reads the field through the
     * activity reference.
     */
    FaceViewPager faceViewPager;
    /**
     * Emoticon keys in FaceMap's key-set order. ChattingFaceItemClickListener reads a key from
     * this list and a drawable from FaceMap's values with the same index, so the two orders have
     * to match.
     */
    List<String> keys;
    /**
     * One player shared with the adapter for voice playback; onDestroy stops it if it is playing
     * and then releases it.
     */
    private MediaPlayers mediaPlayer;

    /**
     * Copy of the input text, refreshed in afterTextChanged. The Send button and the return to
     * text mode read this copy rather than the EditText.
     */
    private String msg_lt = "";
    private boolean entryFrom = false;//处理由个人页跳转时，完成前需刷新个人页
    /**
     * Broadcast action for a new incoming message; the intent carries the sender in the "userid"
     * extra, and onBaseReceive acts only when that sender matches userID.
     */
    public static final String chatting = "com.us150804.youlife.chat_chatting_find";
    /**
     * Broadcast sent from onDestroy when the screen was not opened from the personal page, so the
     * message list can refresh.
     */
    public static final String chatRefList = "com.us150804.youlife.刷新消息列表";
    /**
     * Static, so the value is shared by every instance of this screen. initData and onResume set it
     * to this screen's peer and fall back to "" when the extra is absent.
     */
    public static String userID;
    /**
     * Peer name and avatar, filled by setViewContent case 4 (network) or 5 (local). They are used
     * for the title, for incoming rows and for every database save.
     */
    private String userName, userPhoto;
    /**
     * Static, so every instance of this screen shares it. It is set from the oldest row of each
     * loaded page and passed to the presenter as the paging anchor.
     */
    private static long msg_id_small = 0;//每页聊天记录的最小ID
    /**
     * Static and shared in the same way. onBaseReceive queries rows newer than this id and then
     * moves it to the last row it received.
     */
    private static long msg_id_max = 0;//对方发来信息的最大ID
    /**
     * This same list object is passed to ChatMsgAdp; all later changes go through
     * chatMstAdp.chatMsgList.
     */
    private LinkedList<ChatMsgData> msgList;
    private ChatMsgAdp chatMstAdp;
    private ChattingPresenters chattingPresenters;
    private FragmentManager fm;
    private FgmtNavTitle title;
    /**
     * Created in initView, which cancels every pending notification as soon as the chat opens.
     */
    public NotificationManager mNotificationManager;
    /**
     * Set true in onResume and false in onDestroy. Because it is static, other code can read it
     * without holding a reference to this activity.
     */
    public static boolean isForeground = false;
    private RelativeLayout rlt_animation_layout;
    private FllowerAnimation fllowerAnimation;
    /**
     * Launch source. "H5" means a product card should be sent once history has loaded. An absent
     * or empty extra becomes "QT", and an exception while reading it becomes "".
     */
    private String fromYm;
    /**
     * These three extras are the picture URL, id and text that sendType3 posts as a type-3 message
     * when fromYm is "H5".
     */
    private String imgSendUrl = "", imgSendid = "", jieshao = "";//保存H5商品图片
    /**
     * Recording limit in seconds. jsq counts down from this value, and onComplete takes the clip
     * length as time - jsq.
     */
    private int time = 60;//最多时间

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activty_chatting);
        // chatType has to be set before initNavTitle, because the title bar decides whether to
        // show the group-member button from it.
        chatType = 1;
        // The countdown starts full, so a recording that finishes before any tick has a length of
        // 0.
        jsq = time;
        // Order matters: initView creates the presenter and looks up the views, initData builds
        // the adapter and starts the profile lookup, and initVal fills the actions array that
        // initView allocated.
        initNavTitle();
        initView();
        initData();
        initVal();
        initFacePage();
    }

    /**
     * The title starts empty; setViewContent cases 4 and 5 set it to the peer's name once the
     * profile is known.
     */
    void initNavTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        title.setTitle("");
        title.setLeftBtnDisplay(View.VISIBLE);
        title.setLeftBtnContent("", R.drawable.back);
        // The member button appears only for group chats. Its handler in once is empty.
        if (chatType == 2) {
            title.setRightBtnContent("", R.drawable.group_member);
            title.setRightBtnDisplay(View.VISIBLE);
        }
        title.setOnClikeEvent(once);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 handles only the first back event, not the repeats sent while the
        // key is held. Back closes the bottom panel first and exits only when no panel is open.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {//事件按下次数
            //实现按下返回键时发生的时情
            if (layout_more.getVisibility() == View.VISIBLE) {
                layout_more.setVisibility(View.GONE);
            } else {
                exitAct();
            }
            return true;// 返回true，不会再执行系统的返回功能了。
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initView() {
        dBManager_Chat = DBManager_Chat.getInstance();
        // The activity is passed twice, as the context and as the TViewUpdate callback the
        // presenter reports results to.
        chattingPresenters = new ChattingPresenters(this, dBManager_Chat, this);

        msg_listView = (RefreshListViewForChating) findViewById(R.id.msg_listView);
        msg_listView.setInterface(this);
        faceViewPager = (FaceViewPager) findViewById(R.id.face_pager);

        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        Chatting_Img_Voice = (ImageView) findViewById(R.id.Chatting_Img_Voice);
        Chatting_Img_Softkey = (ImageView) findViewById(R.id.Chatting_Img_Softkey);
        Chatting_Img_Face = (ImageView) findViewById(R.id.Chatting_Img_Face);
        Chatting_Img_Pic = (ImageView) findViewById(R.id.Chatting_Img_Pic);

        Chatting_Edt_Chatting = (EmoticonsEditText) findViewById(R.id.Chatting_Edt_Chatting);
        Chatting_Txt_Touch_Talk_Voice = (TextView) findViewById(R.id.Chatting_Txt_Touch_Talk_Voice);
        Chatting_Txt_Send = (TextView) findViewById(R.id.Chatting_Txt_Send);

        layout_more = (LinearLayout) findViewById(R.id.layout_more);

        layout_add = (LinearLayout) findViewById(R.id.layout_add);
        Chatting_Txt_Picture = (TextView) findViewById(R.id.Chatting_Txt_Picture);
        Chatting_Txt_Camera = (TextView) findViewById(R.id.Chatting_Txt_Camera);
        Chatting_Img_Face_rel = (RelativeLayout) findViewById(R.id.Chatting_Img_Face_rel);

        Chatting_Img_Voice.setOnClickListener(this);
        Chatting_Img_Softkey.setOnClickListener(this);
        Chatting_Img_Face.setOnClickListener(this);
        Chatting_Img_Face_rel.setOnClickListener(this);
        Chatting_Img_Pic.setOnClickListener(this);
        Chatting_Txt_Send.setOnClickListener(this);
        Chatting_Edt_Chatting.setOnClickListener(this);
        // Only the hold-to-talk button uses a touch listener, because recording needs the separate
        // down, move and up events.
        Chatting_Txt_Touch_Talk_Voice.setOnTouchListener(this);
        Chatting_Txt_Picture.setOnClickListener(this);
        Chatting_Txt_Camera.setOnClickListener(this);

        Chatting_Edt_Chatting.setFocusable(true);
        Chatting_Edt_Chatting.setFocusableInTouchMode(true);

        // The left padding is saved once and reapplied to all four sides after each background
        // change. Changing the background resource can replace the view's padding.
        pd = Chatting_Txt_Touch_Talk_Voice.getPaddingLeft();

        // Sized for the two broadcast actions that initVal fills and registers.
        actions = new String[2];
        mNotificationManager = USCommUtil.initService(getApplication());
        // Clears every notification this app has posted when the chat opens.
        mNotificationManager.cancelAll();
        rlt_animation_layout = (RelativeLayout) findViewById(R.id.rlt_animation_layout);
        // The animation layer is made visible here; initAni adds the animation views into it.
        rlt_animation_layout.setVisibility(View.VISIBLE);


    }

    @Override
    public void onBaseReceive(Intent intent) {
        // For a new-message broadcast, the rows after msg_id_max are read from the database and
        // appended. For example, if msg_id_max is 40 and rows 41 and 42 are returned, both are
        // appended and msg_id_max ends at 42.
        if (intent.getAction().equals(chatting)) {
            String userid = intent.getStringExtra("userid");
            // Broadcasts for other conversations are ignored, because userID is the peer of the
            // screen currently open.
            if (userid.equals(userID)) {
                List<ChatSingleEntity> list = dBManager_Chat.findLastData(LoginInfoManager.INSTANCE.getUser_id(), userid, msg_id_max + "");
                for (int i = 0; i < list.size(); i++) {
                    ChatMsgData chatMsgData = new ChatMsgData();
                    ChatSingleEntity chat = list.get(i);
                    long _id = chat.get_id();
                    int msgType = chat.getMsgType();
                    String content = chat.getContent();
                    String url = chat.getUrl();
                    int upLoadResult = chat.getUpLoadResult();
                    int sendResult = chat.getSendResult();
                    String recoderTime = chat.getRecoderTime();
                    String chatTime = chat.getChatTime();
                    chatMsgData.msg_id = _id;
                    chatMsgData.msgtype = msgType;
                    // Type 0 is text and keeps its content. Type 1 (picture) and type 2 (voice)
                    // carry the file URL instead. Voice rows also keep their duration and start
                    // with isLook false.
                    if (msgType == 0) {
                        chatMsgData.newmsg = content;
                        chatMsgData.isLook = true;
                        // Each incoming text row is checked for the keyword groups, and a match
                        // starts the matching animation. Because initAni replaces its view, only
                        // the last match in the batch stays on screen.
                        if (content.contains("我想你") || chatMsgData.newmsg.contains("我爱你")) {
                            initAni(R.drawable.f089);
                        } else if (content.contains("吃饭") || content.contains("开饭")) {
                            initAni(R.drawable.f100);
                        } else if (content.contains("粽子") || content.contains("端午快乐") || content.contains("端午节快乐")) {
                            //端午
                            initAni(R.drawable.zongzi);
                        } else if (content.contains("谢谢")) {
                            initAni(R.drawable.f002);
                        }
                    } else if (msgType == 1) {
                        chatMsgData.newmsg = url;
                        chatMsgData.isLook = true;
                    } else if (msgType == 2) {
                        chatMsgData.newmsg = url;
                        chatMsgData.voiceTime = recoderTime;
                        chatMsgData.isLook = false;
                    }
                    // Rows from this query are treated as the peer's messages and get the peer's
                    // avatar.
                    chatMsgData.comeFromSelf = false;
                    chatMsgData.photo = userPhoto;
                    chatMsgData.upLoad = upLoadResult;
                    chatMsgData.sendCoder = sendResult;
                    chatMsgData.sendTime = chatTime;
                    // Only the last row moves msg_id_max, so the next broadcast resumes after the
                    // newest row already shown.
                    if (i == list.size() - 1) {
                        msg_id_max = _id;
                    }
                    chatMstAdp.chatMsgList.addLast(chatMsgData);
                }
                chatMstAdp.notifyDataSetChanged();
                // Scrolls to the newest row after the batch has been appended.
                msg_listView.setSelection(msg_listView.getCount() - 1);

                //最后一条是对方发来的消息，则作弹出动画
                ChatMsgData chatMsgData = chatMstAdp.chatMsgList.getLast();
                if (!chatMsgData.comeFromSelf) {
                    if (chatMsgData.newmsg.contains("我想你") || chatMsgData.newmsg.contains("我爱你")) {
                        initAni(R.drawable.f089);
                    } else if (chatMsgData.newmsg.contains("吃饭") || chatMsgData.newmsg.contains("开饭")) {
                        initAni(R.drawable.f100);
                    } else if (chatMsgData.newmsg.contains("粽子") || chatMsgData.newmsg.contains("端午快乐") || chatMsgData.newmsg.contains("端午节快乐")) {
                        //端午
                        initAni(R.drawable.zongzi);
                    } else if (chatMsgData.newmsg.contains("谢谢")) {
                        initAni(R.drawable.f002);
                    }
                }
            }
        } else if (intent.getAction().equals("shangchuantouxiang")) {
            chatMstAdp.notifyDataSetChanged();
        }
        // The base class still receives every action after the screen-specific handling.
        super.onBaseReceive(intent);
    }

    @Override
    protected void onResume() {
        isForeground = true;
        // userID is re-read on every resume because it is static, and another instance of this
        // screen can overwrite it. A missing extra becomes "".
        userID = getIntent().getStringExtra("userid");
        if (userID == null)
            userID = "";
        super.onResume();
    }

    private String actions[];

    /**
     * Registers the two broadcast actions and wires the input focus, text and voice-recording
     * callbacks. It relies on initView having created recordVoiceView's host views and the actions
     * array.
     */
    void initVal() {
        actions[0] = chatting;
        actions[1] = "shangchuantouxiang";

        registerReceiver(actions);

        msg_listView.setOnItemClickListener(new ChattingMessageListItemClickListener(this));
        Chatting_Edt_Chatting.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When the input gains focus, a task runs 200 ms later that closes whichever
                // bottom panel is open and posts handler message 0 to scroll to the newest row.
                if (hasFocus) {
                    Runnable runnable = new Runnable() {

                        @Override
                        public void run() {
                            if (layout_more.getVisibility() == View.VISIBLE) {
                                layout_add.setVisibility(View.GONE);
                                layout_more.setVisibility(View.GONE);
                                indicator.setVisibility(View.GONE);
                            } else if (faceViewPager.getVisibility() == View.VISIBLE) {
                                faceViewPager.setVisibility(View.GONE);
                                indicator.setVisibility(View.GONE);
                                layout_more.setVisibility(View.GONE);
                            }
                            handler.sendEmptyMessage(0);
                        }
                    };
                    handler.postDelayed(runnable, 200);
                }
            }
        });

        Chatting_Edt_Chatting.setOnClickListener(new ChattingInputClickListener(this));
        Chatting_Edt_Chatting.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // While the input holds text, the Send button replaces the picture button;
                // clearing the input brings the picture button back.
                if (!TextUtils.isEmpty(s)) {
                    Chatting_Txt_Send.setVisibility(View.VISIBLE);
                    Chatting_Img_Pic.setVisibility(View.GONE);
                } else {
                    Chatting_Txt_Send.setVisibility(View.GONE);
                    Chatting_Img_Pic.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //textview数据发生改变时
                msg_lt = Chatting_Edt_Chatting.getText().toString();

            }
        });

        recordVoiceView = new RecordVoiceView(this);
        recordVoiceView.setRemoveRunnable(this);
        // Called when a recording ends. A voiceValue above 0 means sound was captured. The clip
        // file is the voice directory plus recodeStart plus ".aac".
        recordVoiceView.setCallBack(new RecordVoiceView.GRecordedCallBack() {
            @Override
            public void onComplete() {
                // Seconds used so far. For example, with time 60 and jsq 52 the clip is 8 seconds.
                int recordtime = time - jsq;//录音时长
                if (recordVoiceView.voiceValue > 0.0) {
                    String mFileName = CacheDir.INSTANCE.getAppFilesVoice();
                    String mPathName = mFileName + recordVoiceView.recodeStart + ".aac";
                    // isCanceled 0 means the finger slid up before release, so the clip is deleted
                    // instead of sent.
                    if (isCanceled == 0) {
                        //取消;刪除文件
                        FileUtils.delFileByPath(mPathName);
                    } else {
                        try {
                            // Clips shorter than one second are deleted. Longer clips show the
                            // "sending" dialog and are uploaded, and setViewDataChange case 3
                            // sends the message after the upload.
                            if (recordVoiceView.recodeTime < (float) 1.0) {
                                //录音时间过短
                                FileUtils.delFileByPath(mPathName);
                            } else {
                                //显示小菊花
                                dialogLoadingMsg = DialogLoadingMsg.show(ChattingActivity.this, "发送中", true, null);
                                chattingPresenters.upLoadVoice(LoginInfoManager.INSTANCE.getToken(), mPathName, recordtime);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // No sound was captured even though more than a second passed, which the code
                    // treats as missing microphone permission.
                    if (recordtime > 1) {//录音权限
                        ToastUtils.showShort("请确认开启录音权限！");
                    }
                }
            }
        });

    }

    /**
     * Reads the file into a buffer sized by available() and returns its contents as a Base64
     * string. IOException from opening or reading is passed to the caller.
     */
    public String readSDFile(String mPathName) throws IOException {
        FileInputStream fis = null;

        fis = new FileInputStream(new File(mPathName));
        //创建缓冲区字节数组
        byte[] buffer = new byte[fis.available()];
        fis.read(buffer);
        String jiami = new String(Base64.encode(buffer));
        fis.close();

        return jiami;

    }

    public void showSoftInputView() {
        // Shows the keyboard only when the window's soft-input mode is exactly STATE_HIDDEN and
        // some view holds focus.
        if (getWindow().getAttributes().softInputMode ==
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(Chatting_Edt_Chatting, 0);
        }
    }

    /**
     * Main-thread handler. What 0 scrolls to the last row. What 1 is sent on each countdown tick
     * and sets the talk button text for the current cancel state. What 2 resets the button when
     * the time limit is reached.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    msg_listView.setSelection(msg_listView.getCount() - 1);
                    break;
                case 1:
                    if (isCanceled == 0) {
                        Chatting_Txt_Touch_Talk_Voice.setText("松开手指，取消发送");
                    } else {
                        Chatting_Txt_Touch_Talk_Voice.setText("松开  结束");
                    }
                    break;
                case 2:
                    Chatting_Txt_Touch_Talk_Voice.setBackgroundResource(R.drawable.white_side_border_gray);
                    Chatting_Txt_Touch_Talk_Voice.setPadding(pd, pd, pd, pd);
                    Chatting_Txt_Touch_Talk_Voice.setText("按住  说话");
                    break;
            }
        }
    };

    public void initData() {
        // Each extra is read in its own try block, so a failure on one still lets the others load
        // with their defaults.
        try {
            userID = getIntent().getStringExtra("userid");
            if (userID == null)
                userID = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            entryFrom = getIntent().getBooleanExtra("entry", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //需要H5跳转
            fromYm = getIntent().getStringExtra("fromYm");
            if (fromYm == null || fromYm.equals(""))
                fromYm = "QT";
        } catch (Exception e) {
            fromYm = "";
            e.printStackTrace();
        }
        try {
            imgSendUrl = getIntent().getStringExtra("imgSendUrl");
            if (imgSendUrl == null || imgSendUrl.equals(""))
                imgSendUrl = "";
        } catch (Exception e) {
            imgSendUrl = "";
            e.printStackTrace();
        }
        try {
            imgSendid = getIntent().getStringExtra("imgSendid");
            if (imgSendid == null || imgSendid.equals(""))
                imgSendid = "";
        } catch (Exception e) {
            imgSendid = "";
            e.printStackTrace();
        }
        try {
            jieshao = getIntent().getStringExtra("jieshao");
            if (jieshao == null)
                jieshao = "";
        } catch (Exception e) {
            jieshao = "";
            e.printStackTrace();
        }
        mediaPlayer = new MediaPlayers();
        // keys copies FaceMap's key set in iteration order. The face listener depends on that
        // order matching FaceMap's values.
        Set<String> keySet = FaceMap.INSTANCE.getFaceMap().keySet();
        keys = new ArrayList<String>();
        keys.addAll(keySet);

        msgList = new LinkedList();
        // The adapter receives the presenter and userID, so initView must already have created
        // chattingPresenters.
        chatMstAdp = new ChatMsgAdp(this, msgList, mediaPlayer, userID, chattingPresenters);
        msg_listView.setAdapter(chatMstAdp);

        // A result of 0 means the peer is not stored locally, so the profile is fetched from the
        // network and arrives as setViewContent case 4. A positive result loads it locally as case
        // 5. Either path then requests the first history page. A negative result starts neither.
        int isMember = chattingPresenters.checkMember(LoginInfoManager.INSTANCE.getUser_id(), userID, chatType);
        if (isMember == 0) {
            chattingPresenters.getPersonInfo(userID);
        } else if (isMember > 0) {
            chattingPresenters.getPersonInfoLocal(LoginInfoManager.INSTANCE.getUser_id(), userID);
        }

    }

    /**
     * Sends a type-3 message that carries the introduction text, the item id and the picture URL
     * for the current chat type.
     */
    public void sendType3(String fileUrl, String Id, String jieshao) {
        chattingPresenters.sendMsgType3(LoginInfoManager.INSTANCE.getToken(), userID, 3, jieshao, Id, "", fileUrl, chatType);
    }

    private void initFacePage() {
        List<View> lv = new ArrayList<View>();

        //表情共6页
        for (int a = 0; a < 6; a++) {
            lv.add(getGridView(a));
        }
        FacePageAdeapter adeapter = new FacePageAdeapter(lv, faceViewPager);
        faceViewPager.setAdapter(adeapter);
        // Opens on currentPage, which starts at 1, so the second page shows first.
        faceViewPager.setCurrentItem(currentPage);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(faceViewPager);
        adeapter.notifyDataSetChanged();
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                //页面滚动状态发生改变
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //页面滚动中
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with the pager. The face listener offsets its key
                // index by currentPage * 27.
                currentPage = position;
            }
        });
    }

    /**
     * Page index used by ChattingFaceItemClickListener. For example, page 2 with position 3 reads
     * key index 57.
     */
    int currentPage = 1;

    private void initAni(int id) {
        // Any earlier animation view is removed first, so at most one animation overlays the chat
        // at a time.
        if (fllowerAnimation != null)
            rlt_animation_layout.removeView(fllowerAnimation);
        fllowerAnimation = new FllowerAnimation(this, id);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fllowerAnimation.setLayoutParams(param);
        rlt_animation_layout.addView(fllowerAnimation);
        fllowerAnimation.startAnimation();
    }

    private GridView getGridView(final int i) {
        GridView gridView = new GridView(this);
        gridView.setNumColumns(7);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setBackgroundColor(Color.TRANSPARENT);
        gridView.setCacheColorHint(0);
        gridView.setHorizontalSpacing(1);
        gridView.setVerticalSpacing(1);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new FaceAdapter(ChattingActivity.this, i));
        // Blocks grid scrolling while still letting taps select a face.
        gridView.setOnTouchListener(forbidenScroll());
        gridView.setOnItemClickListener(new ChattingFaceItemClickListener(this));

        return gridView;
    }

    /**
     * 禁止表情网格滑动
     */
    private View.OnTouchListener forbidenScroll() {
        return new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_MOVE is consumed. Down and up events pass through, so item clicks
                // still register.
                if ((event.getAction() == MotionEvent.ACTION_MOVE)) {
                    return true;
                } else {
                    return false;
                }
            }
        };

    }

    private RecordVoiceView recordVoiceView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switches to voice mode: hides the text input and emoticon button, shows the
            // hold-to-talk button and the picture button, and closes the panel and keyboard.
            case R.id.Chatting_Img_Voice:
                Chatting_Img_Voice.setVisibility(View.GONE);
                Chatting_Img_Softkey.setVisibility(View.VISIBLE);
                Chatting_Edt_Chatting.setVisibility(View.GONE);
                Chatting_Img_Face_rel.setVisibility(View.GONE);
                Chatting_Txt_Touch_Talk_Voice.setVisibility(View.VISIBLE);
                Chatting_Txt_Send.setVisibility(View.GONE);
                Chatting_Img_Pic.setVisibility(View.VISIBLE);
                layout_more.setVisibility(View.GONE);
                USCommUtil.hideSoftInputView(this);

                break;
            // Switches back to text mode. Whether Send or the picture button shows depends on
            // msg_lt, because the input may still hold text from before.
            case R.id.Chatting_Img_Softkey:
                USCommUtil.hideSoftInputView(this);
                Chatting_Img_Softkey.setVisibility(View.GONE);
                Chatting_Img_Voice.setVisibility(View.VISIBLE);
                Chatting_Txt_Touch_Talk_Voice.setVisibility(View.GONE);
                Chatting_Edt_Chatting.setVisibility(View.VISIBLE);
                Chatting_Img_Face_rel.setVisibility(View.VISIBLE);
                layout_more.setVisibility(View.GONE);
                if (msg_lt.length() > 0) {
                    Chatting_Txt_Send.setVisibility(View.VISIBLE);
                    Chatting_Img_Pic.setVisibility(View.GONE);
                } else {
                    Chatting_Txt_Send.setVisibility(View.GONE);
                    Chatting_Img_Pic.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.Chatting_Img_Face:
                // With the panel closed, it opens on emoticons. If the panel shows the add
                // buttons, it swaps to emoticons. If it already shows emoticons, it closes.
                if (layout_more.getVisibility() == View.GONE) {
                    showEditState(true);
                } else {
                    if (layout_add.getVisibility() == View.VISIBLE) {
                        layout_add.setVisibility(View.GONE);
                        faceViewPager.setVisibility(View.VISIBLE);
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        layout_more.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.Chatting_Img_Pic:
                USCommUtil.hideSoftInputView(this);
                // Mirror of the face button: it opens the panel on the album and camera buttons,
                // swaps from emoticons to those buttons, or closes the panel.
                if (layout_more.getVisibility() == View.GONE) {
                    layout_more.setVisibility(View.VISIBLE);
                    layout_add.setVisibility(View.VISIBLE);
                    faceViewPager.setVisibility(View.GONE);
                    indicator.setVisibility(View.GONE);
                } else {
                    if (faceViewPager.getVisibility() == View.VISIBLE) {
                        faceViewPager.setVisibility(View.GONE);
                        indicator.setVisibility(View.GONE);
                        layout_add.setVisibility(View.VISIBLE);
                    } else {
                        layout_more.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.Chatting_Txt_Send:
                try {
                    // Empty text is not sent. Clearing the input afterwards also resets msg_lt
                    // through the text watcher.
                    if (!msg_lt.equals("")) {
                        chattingPresenters.sendMsg(LoginInfoManager.INSTANCE.getToken(), userID, 0, msg_lt, "", "", "", chatType);
                        Chatting_Edt_Chatting.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.Chatting_Txt_Picture://相册
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picked image comes back in onActivityResult under REQUEST_TAKE_IMAGE.
                startActivityForResultAnim(intent, REQUEST_TAKE_IMAGE);
                break;

            case R.id.Chatting_Txt_Camera:
                try {
                    // Without camera permission, the request result arrives in
                    // onRequestPermissionsResult, which repeats the same capture steps when
                    // permission is granted.
                    if (ContextCompat.checkSelfPermission(ChattingActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                    } else {
                        Intent intentCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        try {
                            // Creates the photo directory if it is missing. The capture goes to
                            // the fixed file chat_temp.jpg there, so each photo overwrites the
                            // previous temp file.
                            File filefirst = new File(CacheDir.INSTANCE.getAppFilesPhoto());
                            if (!filefirst.exists()) {
                                filefirst.mkdir();
                            }
                            File filefirs = new File(CacheDir.INSTANCE.getAppFilesPhoto(), "chat_temp.jpg");//临时用的
                            // The path is kept so onActivityResult knows which file to upload or
                            // delete.
                            mCurrentPhotoPath = filefirs.getAbsolutePath();
                            Uri uritemps = Uri.fromFile(filefirs);
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileAccessApi24.INSTANCE.fromUri(ChattingActivity.this, intentCamera, uritemps, MediaStore.Images.ImageColumns.DATA));
                            startActivityForResultAnim(intentCamera, REQUEST_TAKE_PHOTO);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("应用相机权限受限,请在设置中启用");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Kept distinct from request codes 0 and 1 so the permission result cannot be confused with a
     * picker result.
     */
    private static final int REQUEST_CAMERA = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // A granted permission launches the camera with the same temp-file setup as
                // onClick. A refused one only shows a toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intentCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    try {
                        File filefirst = new File(CacheDir.INSTANCE.getAppFilesPhoto());
                        if (!filefirst.exists()) {
                            filefirst.mkdir();
                        }
                        File filefirs = new File(CacheDir.INSTANCE.getAppFilesPhoto(), "chat_temp.jpg");//临时用的
                        mCurrentPhotoPath = filefirs.getAbsolutePath();
                        Uri uritemps = Uri.fromFile(filefirs);
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileAccessApi24.INSTANCE.fromUri(ChattingActivity.this, intentCamera, uritemps, MediaStore.Images.ImageColumns.DATA));
                        startActivityForResultAnim(intentCamera, REQUEST_TAKE_PHOTO);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("应用相机权限受限,请在设置中启用");
                }
                break;
            case REQUEST_TAKE_IMAGE:

                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private String mCurrentPhotoPath;
    public DialogLoadingMsg dialogLoadingMsg;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A camera result of OK adds the photo to the gallery and uploads it behind the loading
        // dialog. Any other result deletes the temp file.
        if (requestCode == REQUEST_TAKE_PHOTO) {//相机
            if (resultCode == RESULT_OK) {
                try {
                    // Falls back to the fixed temp path when the stored path is missing or empty.
                    if (mCurrentPhotoPath == null || mCurrentPhotoPath.equals("")) {
                        mCurrentPhotoPath = new File(CacheDir.INSTANCE.getAppFilesPhoto(), "chat_temp.jpg").getAbsolutePath();
                    }
                    ImageUtil.INSTANCE.galleryAddPic(this, mCurrentPhotoPath);
                    //显示小菊花
                    dialogLoadingMsg = DialogLoadingMsg.show(ChattingActivity.this, "发送中", true, null);
                    chattingPresenters.upLoadPic(LoginInfoManager.INSTANCE.getToken(), mCurrentPhotoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PictureUtil.deleteTempFile(mCurrentPhotoPath);

            }

        } else if (requestCode == REQUEST_TAKE_IMAGE && resultCode == RESULT_OK) { //相册
            try {
                String path = "";
                Uri uri = intent.getData();
                if (uri.toString().startsWith("file:///")) {
                    ToastUtils.showShort("读取云相册图片失败");
                    return;
                }
                String[] proj = {MediaStore.Images.Media.DATA};
                // The path is read from the first row of the query. The cursor is closed in
                // finally even if the column lookup throws.
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                try {
                    cursor.moveToFirst();

                    int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                    path = cursor.getString(column_index);
                } finally {
                    cursor.close();
                }
                //显示小菊花
                dialogLoadingMsg = DialogLoadingMsg.show(ChattingActivity.this, "发送中", true, null);
                // The upload result comes back through setViewShow case 1 and setViewDataChange
                // case 4.
                chattingPresenters.upLoadPic(LoginInfoManager.INSTANCE.getToken(), path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seconds left. It is reset to time on each touch down and decremented once per second by
     * runnable.
     */
    private int jsq;// 录音剩余时间倒计时
    /**
     * 1 while the recording will be sent and 0 after the finger slides up past the cancel
     * threshold. onComplete and handler message 1 read it.
     */
    private int isCanceled = 0;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                jsq--;
                if (jsq > 0) {
                    handler.postDelayed(runnable, 1000);
                    handler.sendEmptyMessage(1);
                    if (jsq <= 10) {
                        recordVoiceView.showVoiceDialog(isCanceled, jsq + "", 1);
                    }
                } else if (jsq == 0) {//到时间了
                    handler.sendEmptyMessage(2);
                    handler.removeCallbacks(runnable);
                    recordVoiceView.stopRecordVoice(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    int pd = 0;
    /**
     * Y position of the finger at touch down, the reference point for detecting an upward cancel
     * swipe.
     */
    float y1 = (float) 0.0;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int id = view.getId();
        switch (id) {
            case R.id.Chatting_Txt_Touch_Talk_Voice:
                switch (event.getAction()) {
                    // Press starts the recording and the one-second countdown, marks the clip to
                    // be sent and opens the recording dialog.
                    case MotionEvent.ACTION_DOWN:
                        Chatting_Txt_Touch_Talk_Voice.setBackgroundResource(R.color.gray);
                        Chatting_Txt_Touch_Talk_Voice.setPadding(pd, pd, pd, pd);
                        Chatting_Txt_Touch_Talk_Voice.setText("松开  结束");
                        jsq = time;
                        isCanceled = 1;
                        y1 = event.getY();
                        handler.postDelayed(runnable, 1000);
                        recordVoiceView.startRecordVoice();
                        recordVoiceView.showVoiceDialog(isCanceled, "", 0);//语音界面加载
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float y2 = event.getY();
                        // Moving more than 150 pixels above the press point arms cancel. For
                        // example, a press at 800 and a move to 600 gives 200, so isCanceled
                        // becomes 0. The dialog is redrawn only while jsq is above 10, because
                        // below that the countdown display owns it.
                        if (y1 - y2 > 150) {
                            isCanceled = 0;
                            if (jsq>10) {
                                recordVoiceView.showVoiceDialog(isCanceled, "", 0);//语音界面更新
                            }
                        } else {
                            isCanceled = 1;
                            if (jsq>10) {
                                recordVoiceView.showVoiceDialog(isCanceled, "", 0);//语音界面更新
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Chatting_Txt_Touch_Talk_Voice.setBackgroundResource(R.drawable.white_side_border_gray);
                        Chatting_Txt_Touch_Talk_Voice.setPadding(pd, pd, pd, pd);
                        Chatting_Txt_Touch_Talk_Voice.setText("按住  说话");
                        // If time remains, the countdown and the recording stop normally. At 0 the
                        // runnable has already stopped both.
                        if (jsq > 0) {
                            handler.removeCallbacks(runnable);
                            recordVoiceView.stopRecordVoice(false);//正常结束，不是超时
                        }

                        break;
                    default:
                        break;
                }
                break;
        }
        // Returning true keeps the move and up events coming for this gesture.
        return true;
    }

    /**
     * true opens the emoticon panel and hides the keyboard; false closes the panel and shows the
     * keyboard.
     */
    private void showEditState(boolean isEmo) {
        if (isEmo) {
            layout_more.setVisibility(View.VISIBLE);
            faceViewPager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            layout_add.setVisibility(View.GONE);
            USCommUtil.hideSoftInputView(this);

        } else {
            layout_more.setVisibility(View.GONE);
            showSoftInputView();
        }
    }


    @Override
    public void onRefresh() {
        // Asks for the page before msg_id_small. The answer arrives as setViewContent case 2
        // (older rows) or case 3 (no more).
        chattingPresenters.getHistoryChange(LoginInfoManager.INSTANCE.getUser_id(), userID, userPhoto, msg_id_small, pageNo, chatType);
    }

    @Override
    public void onLoadingMore() {
        // There is nothing to load below the newest message, so the footer is closed at once.
        msg_listView.loadCompleted();
    }

    @Override
    protected void onDestroy() {
        // The static flag is cleared so other code stops treating this chat as open.
        isForeground = false;
        LogUtils.i("结束聊天");
        chattingPresenters.updateWordAndImg(LoginInfoManager.INSTANCE.getUser_id(), userID);
        // Opened from the personal page, it broadcasts a refresh for that page. Otherwise it
        // broadcasts chatRefList.
        if (entryFrom) {
            Intent intent = new Intent();
            intent.setAction("com.us150804.youlife.personalert.refresh");
            localBroadcastManager.sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(chatRefList);
            localBroadcastManager.sendBroadcast(intent);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaPlayer.stopPlay();
        }
        // Playback is stopped first only if it is running. The player is released in either case.
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void setViewShow(Message msg) {
        // Shows an own picture or voice message before its upload finishes. The row is saved with
        // upLoad and sendCoder set to 2 and gets the local database id as msg_id.
        ChatMsgData chatMsgData = new ChatMsgData();
        Map<String, Object> map = (Map<String, Object>) msg.obj;
        String filePath = map.get("path").toString();
        String voiceTime;
        Date date = new Date(System.currentTimeMillis());
        // The send time uses the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(date);
        chatMsgData.sendTime = time;
        long localId = -1;
        switch (msg.what) {
            case 0://语音输入结束
                voiceTime = map.get("voiceTime").toString();
                chatMsgData.newmsg = filePath;
                chatMsgData.voiceTime = voiceTime;
                chatMsgData.msgtype = 2;
                chatMsgData.upLoad = 2;
                chatMsgData.sendCoder = 2;
                chatMsgData.comeFromSelf = true;
                chatMsgData.sendTime = time;
                chatMsgData.chatType = chatType;//聊天类型
                if (chatType == 1) {
                    // Single chats save to the single table. Group chats also store the sender's
                    // nickname, id and avatar. An unset chatType leaves localId at -1.
                    localId = dBManager_Chat.saveSingle(LoginInfoManager.INSTANCE.getUser_id(), "", 2, "", filePath, "", 2, 2, voiceTime, time, 0, userID, userName, userPhoto, 1);
                } else if (chatType == 2) {
                    localId = dBManager_Chat.saveGroup(LoginInfoManager.INSTANCE.getUser_id(), "", 2, "", filePath, "", 2, 2, voiceTime, time, 0, LoginInfoManager.INSTANCE.getUser_nickname(), LoginInfoManager.INSTANCE.getUser_id(), LoginInfoManager.INSTANCE.getUser_pic(), userID, userName, userPhoto, 1);
                }
                chatMsgData.msg_id = localId;
                chatMstAdp.chatMsgList.add(chatMsgData);
                chatMstAdp.notifyDataSetChanged();
                DialogLoadingMsg.dismissDialog(dialogLoadingMsg);
                handler.sendEmptyMessage(0);
                break;

            case 1://图片发送过程界面
                // A picture send closes every bottom panel, hides the keyboard and clears the
                // input before the pending row is added.
                layout_more.setVisibility(View.GONE);
                layout_add.setVisibility(View.GONE);
                faceViewPager.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
                USCommUtil.hideSoftInputView(this);
                Chatting_Edt_Chatting.setText("");
                chatMsgData.sendTime = time;
                chatMsgData.newmsg = filePath;
                chatMsgData.msgtype = 1;
                chatMsgData.upLoad = 2;
                chatMsgData.sendCoder = 2;
                chatMsgData.comeFromSelf = true;
                chatMsgData.chatType = chatType;//聊天类型
                if (chatType == 1) {
                    localId = dBManager_Chat.saveSingle(LoginInfoManager.INSTANCE.getUser_id(), "", 1, "", filePath, "", 2, 2, "", time, 0, userID, userName, userPhoto, 1);
                } else if (chatType == 2) {
                    localId = dBManager_Chat.saveGroup(LoginInfoManager.INSTANCE.getUser_id(), "", 1, "", filePath, "", 2, 2, "", time, 0, LoginInfoManager.INSTANCE.getUser_nickname(), LoginInfoManager.INSTANCE.getUser_id(), LoginInfoManager.INSTANCE.getUser_pic(), userID, userName, userPhoto, 1);
                }
                chatMsgData.msg_id = localId;
                chatMstAdp.chatMsgList.add(chatMsgData);
                chatMstAdp.notifyDataSetChanged();
                DialogLoadingMsg.dismissDialog(dialogLoadingMsg);
                handler.sendEmptyMessage(0);
                break;

        }
    }

    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            case 0:
                // pageNo becomes 2 here. If the chat was opened from H5, the product card is sent.
                pageNo = 2;
                try {
                    if (fromYm != null && fromYm.equals("H5"))
                        sendType3(imgSendUrl, imgSendid, jieshao);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1://获取聊天历史记录
                // Reloads the current history page from msg_id_small.
                chattingPresenters.getHistory(LoginInfoManager.INSTANCE.getUser_id(), userID, userPhoto, msg_id_small, pageNo, chatType);
                break;
        }
    }

    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 1://获取聊天历史记录
                ChatMsgData chatMsg = new ChatMsgData();
                LinkedList<ChatMsgData> temps = (LinkedList<ChatMsgData>) msg.obj;
                // The first element is the oldest row and becomes the paging anchor. Walking back
                // from the end, the first peer row sets msg_id_max. For example, if the ids are 10
                // to 19 and 18 and 19 are own messages, the anchor is 10 and msg_id_max is 17.
                chatMsg = temps.get(0);
                if (chatMsg != null) {
                    msg_id_small = chatMsg.msg_id;
                    for (int i = temps.size() - 1; i >= 0; i--) {
                        ChatMsgData chat = temps.get(i);
                        if (!chat.comeFromSelf) {
                            msg_id_max = chat.msg_id;
                            break;
                        }
                    }
                }
                chatMstAdp.chatMsgList.addAll(temps);
                chatMstAdp.notifyDataSetChanged();
                handler.sendEmptyMessage(0);
                // The next pull loads the following page.
                pageNo++;
                //最后发来的是对方的消息，则作弹出动画
                if (temps.size() > 2 || temps.size() <= 0) {
                    //检查最后3条
                    for (int i = temps.size() - 1; i >= temps.size() - 3; i--) {
                        ChatMsgData chatMsgData = temps.get(i);
                        if (!chatMsgData.comeFromSelf) {
                            if (chatMsgData.newmsg.contains("我想你") || chatMsgData.newmsg.contains("我爱你")) {
                                initAni(R.drawable.f089);
                                break;
                            } else if (chatMsgData.newmsg.contains("吃饭") || chatMsgData.newmsg.contains("开饭")) {
                                initAni(R.drawable.f100);
                                break;
                            } else if (chatMsgData.newmsg.contains("粽子") || chatMsgData.newmsg.contains("端午快乐") || chatMsgData.newmsg.contains("端午节快乐")) {
                                //端午
                                initAni(R.drawable.zongzi);
                                break;
                            } else if (chatMsgData.newmsg.contains("谢谢")) {
                                initAni(R.drawable.f002);
                                break;
                            }
                        }
                    }
                } else if (temps.size() == 2) {
                    //检查两条
                    for (int i = 1; i >= 0; i--) {
                        ChatMsgData chatMsgData = temps.get(i);
                        if (!chatMsgData.comeFromSelf) {
                            if (chatMsgData.newmsg.contains("我想你") || chatMsgData.newmsg.contains("我爱你")) {
                                initAni(R.drawable.f089);
                                break;
                            } else if (chatMsgData.newmsg.contains("吃饭") || chatMsgData.newmsg.contains("开饭")) {
                                initAni(R.drawable.f100);
                                break;
                            } else if (chatMsgData.newmsg.contains("粽子") || chatMsgData.newmsg.contains("端午快乐") || chatMsgData.newmsg.contains("端午节快乐")) {
                                //端午
                                initAni(R.drawable.zongzi);
                                break;
                            } else if (chatMsgData.newmsg.contains("谢谢")) {
                                initAni(R.drawable.f002);
                                break;
                            }
                        }
                    }
                } else if (temps.size() == 1) {
                    //检查1条
                    ChatMsgData chatMsgData = temps.get(0);
                    if (!chatMsgData.comeFromSelf) {
                        if (chatMsgData.newmsg.contains("我想你") || chatMsgData.newmsg.contains("我爱你")) {
                            initAni(R.drawable.f089);
                        } else if (chatMsgData.newmsg.contains("吃饭") || chatMsgData.newmsg.contains("开饭")) {
                            initAni(R.drawable.f100);
                        } else if (chatMsgData.newmsg.contains("粽子") || chatMsgData.newmsg.contains("端午快乐") || chatMsgData.newmsg.contains("端午节快乐")) {
                            //端午
                            initAni(R.drawable.zongzi);
                        } else if (chatMsgData.newmsg.contains("谢谢")) {
                            initAni(R.drawable.f002);
                        }
                    }
                }

                // When opened from H5, the product card is sent after the first page is shown.
                if (fromYm.equals("H5"))
                    sendType3(imgSendUrl, imgSendid, jieshao);

                break;
            case 2://加载更早的聊天记录
                LinkedList<ChatMsgData> temp = (LinkedList<ChatMsgData>) msg.obj;
                // Older rows are put in front of the list, and the anchor moves to their first id.
                msg_id_small = temp.get(0).msg_id;
                chatMstAdp.chatMsgList.addAll(0, temp);
                chatMstAdp.notifyDataSetChanged();
                // Selecting index temp.size() keeps the row that was at the top before the load in
                // view. For example, after 20 rows are put in front, that row sits at index 20.
                msg_listView.setSelection(temp.size());
                pageNo++;
                msg_listView.updateCompleted();
                break;
            case 3://没有更多
                msg_listView.updateCompleted();
                break;
            case 4://网络请求
                //并将网络获取到的个人信息保存到本地数据库
                Map<String, Object> map = (Map<String, Object>) msg.obj;
                // The first picture in "piclist" becomes the avatar. An empty or missing list
                // keeps the previous value.
                userName = map.get("username").toString();
                List<String> userPhotos = (List<String>) map.get("piclist");
                if (userPhotos != null && userPhotos.size() > 0) {
                    userPhoto = userPhotos.get(0);
                }
                LogUtils.i("网络userName", userName);
                LogUtils.i("网络userPhoto", userPhoto);
                title.setTitle(userName);
                //再检查一遍本地数据库有无该好友信息
                int isMember = chattingPresenters.checkMember(LoginInfoManager.INSTANCE.getUser_id(), userID, chatType);
                if (isMember == 0) {//本地无则添加
                    chattingPresenters.AddMember(LoginInfoManager.INSTANCE.getUser_id(), userID, userName, userPhoto, chatType);
                }
                chattingPresenters.getHistory(LoginInfoManager.INSTANCE.getUser_id(), userID, userPhoto, msg_id_small, pageNo, chatType);
                break;
            case 5://本地用户信息
                // Local profile path: the name and avatar come from the database, then the first
                // history page is requested.
                Map<String, String> map2 = (Map<String, String>) msg.obj;
                userName = map2.get("username");
                userPhoto = map2.get("usertx");
                LogUtils.i("本地userName", userName);
                LogUtils.i("本地userPhoto", userPhoto);
                title.setTitle(userName);
                chattingPresenters.getHistory(LoginInfoManager.INSTANCE.getUser_id(), userID, userPhoto, msg_id_small, pageNo, chatType);
                break;
            case 6://上传图片、语音完毕，关闭加载框
                // Closes the upload dialog without changing any row.
                DialogLoadingMsg.dismissDialog(dialogLoadingMsg);
                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {
        // Case 3: the voice upload finished, so a type-2 message is sent with the duration as its
        // content and the uploaded file's id and URL.
        if (msg.what == 3) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;
            String Id = map.get("id").toString();
            String fileUrl = map.get("fileurl").toString();
            String filePath = map.get("filePath").toString();
            String voiceTime = map.get("voiceTime").toString();

            chattingPresenters.sendMsg(LoginInfoManager.INSTANCE.getToken(), userID, 2, voiceTime, Id, filePath, fileUrl, chatType);
        } else if (msg.what == 4) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;
            String Id = map.get("id").toString();
            String filePath = map.get("filePath").toString();
            String fileUrl = map.get("fileurl").toString() == null ? "" : map.get("fileurl").toString();

            chattingPresenters.sendMsg(LoginInfoManager.INSTANCE.getToken(), userID, 1, "", Id, filePath, fileUrl, chatType);
        } else if (msg.what == 5) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;
            String Id = map.get("id").toString();
            long _id = (long) map.get("_id");
            String filePath = map.get("filePath").toString();
            String fileUrl = map.get("fileurl").toString();
            String voiceTime = map.get("voiceTime").toString();
            int position = (int) map.get("position");

            chattingPresenters.resSendMsg(LoginInfoManager.INSTANCE.getToken(), userID, _id, 2, voiceTime, Id, filePath, fileUrl, chatType, position, 0);
        } else if (msg.what == 6) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;
            String Id = map.get("id").toString();
            long _id = (long) map.get("_id");
            String filePath = map.get("filePath").toString();
            String fileUrl = map.get("fileurl").toString();
            int position = (int) map.get("position");

            chattingPresenters.resSendMsg(LoginInfoManager.INSTANCE.getToken(), userID, _id, 1, "", Id, filePath, fileUrl, chatType, position, 0);
        } else if (msg.what == 0) {
            ChatMsgData chatMsgData = (ChatMsgData) msg.obj;
            if (chatMsgData.msgtype == 1) {
                layout_more.setVisibility(View.GONE);
                layout_add.setVisibility(View.GONE);
                faceViewPager.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
            }

            long localId = -1;
            if (chatMsgData.msgtype == 0) {
                if (chatType == 1) {
                    localId = dBManager_Chat.saveSingle(LoginInfoManager.INSTANCE.getUser_id(), "", 0, chatMsgData.newmsg, "", "", 1, chatMsgData.sendCoder, "", chatMsgData.sendTime, 0, userID, userName, userPhoto, 1);
                } else if (chatType == 2) {
                    localId = dBManager_Chat.saveGroup(LoginInfoManager.INSTANCE.getUser_id(), "", 0, chatMsgData.newmsg, "", "", 1, chatMsgData.sendCoder, "", chatMsgData.sendTime, 0, LoginInfoManager.INSTANCE.getUser_nickname(), LoginInfoManager.INSTANCE.getUser_id(), LoginInfoManager.INSTANCE.getUser_pic(), userID, userName, userPhoto, 1);
                }
            } else if (chatMsgData.msgtype == 1) {
                if (chatType == 1) {
                    localId = dBManager_Chat.saveSingle(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msgid, 1, "", chatMsgData.newmsg, chatMsgData.url, 1, chatMsgData.sendCoder, "", chatMsgData.sendTime, 0, userID, userName, userPhoto, 1);
                } else if (chatType == 2) {
                    localId = dBManager_Chat.saveGroup(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msgid, 1, "", chatMsgData.newmsg, chatMsgData.url, 1, chatMsgData.sendCoder, "", chatMsgData.sendTime, 0, LoginInfoManager.INSTANCE.getUser_nickname(), LoginInfoManager.INSTANCE.getUser_id(), LoginInfoManager.INSTANCE.getUser_pic(), userID, userName, userPhoto, 1);
                }
            } else if (chatMsgData.msgtype == 2) {
                if (chatType == 1) {
                    localId = dBManager_Chat.saveSingle(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msgid, 2, "", chatMsgData.newmsg, chatMsgData.url, 1, chatMsgData.sendCoder, chatMsgData.voiceTime, chatMsgData.sendTime, 0, userID, userName, userPhoto, 1);
                } else if (chatType == 2) {
                    localId = dBManager_Chat.saveGroup(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msgid, 2, "", chatMsgData.newmsg, chatMsgData.url, 1, chatMsgData.sendCoder, "", chatMsgData.sendTime, 0, LoginInfoManager.INSTANCE.getUser_nickname(), LoginInfoManager.INSTANCE.getUser_id(), LoginInfoManager.INSTANCE.getUser_pic(), userID, userName, userPhoto, 1);
                }
            } else if (chatMsgData.msgtype == 3) {
                if (chatType == 1) {
                    localId = dBManager_Chat.saveSingle(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msgid, 3, chatMsgData.newmsg, "", chatMsgData.url, 1, chatMsgData.sendCoder, "", chatMsgData.sendTime, 0, userID, userName, userPhoto, 1);
                } else if (chatType == 2) {
                    localId = dBManager_Chat.saveGroup(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msgid, 3, chatMsgData.newmsg, "", chatMsgData.url, 1, chatMsgData.sendCoder, "", chatMsgData.sendTime, 0, LoginInfoManager.INSTANCE.getUser_nickname(), LoginInfoManager.INSTANCE.getUser_id(), LoginInfoManager.INSTANCE.getUser_pic(), userID, userName, userPhoto, 1);
                }
            }
            chatMsgData.msg_id = localId;
            // Position -1 marks a new message, which is appended. A message with a position
            // already has a row in the list.
            if (chatMsgData.position == -1) {//新发送的消息
                chatMstAdp.chatMsgList.add(chatMsgData);
                chatMstAdp.notifyDataSetChanged();
            }
            DialogLoadingMsg.dismissDialog(dialogLoadingMsg);
            handler.sendEmptyMessage(0);
        } else if (msg.what == 1) {//重发成功
            ChatMsgData chatMsgData = (ChatMsgData) msg.obj;
            if (chatType == 1) {
                dBManager_Chat.updateSingleSendMsg(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msg_id + "", userID, 1, 1);//发送成功
            } else if (chatType == 2) {
                dBManager_Chat.updategroupSendMsg(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msg_id + "", userID, 1, 1);//发送成功
            }
            chatMstAdp.chatMsgList.set(chatMsgData.position, chatMsgData);
            chatMstAdp.notifyDataSetChanged();
            DialogLoadingMsg.dismissDialog(dialogLoadingMsg);
        } else if (msg.what == 2) {//网络请求失败,设定发送失败状态
            int position = (int) msg.obj;
            ChatMsgData chatMsgData = chatMstAdp.chatMsgList.get(position);
            chatMsgData.upLoad = 1;
            chatMsgData.sendCoder = 2;
            if (chatType == 1) {
                dBManager_Chat.updateSingleSendMsg(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msg_id + "", userID, 1, 2);//发送失败标志2
            } else if (chatType == 2) {
                dBManager_Chat.updategroupSendMsg(LoginInfoManager.INSTANCE.getUser_id(), chatMsgData.msg_id + "", userID, 1, 2);//发送失败标志2
            }
            chatMstAdp.chatMsgList.set(position, chatMsgData);
            chatMstAdp.notifyDataSetChanged();
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * History page number. It starts at 1, goes up after each loaded page, and is set to 2 by
     * setViewHide case 0.
     */
    private int pageNo = 1;

    @Override
    public void viewToBack(Message msg) {
        // After the server confirms the chat record was deleted, the local records for this peer
        // are deleted too and the screen closes.
        if (msg.what == 1) {//删除聊天记录返回成功
            chattingPresenters.deleteAllXX(LoginInfoManager.INSTANCE.getUser_id(), userID);//数据库聊天记录
            USCommUtil.hideSoftInputView(this);
            exitAct();
        }
    }

    @Override
    public void viewGoNext(Message msg) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 1 for a single chat (set in setUpContentView). 2 selects the group-table branches.
     */
    private int chatType;//聊天类型
    /**
     * Bottom-panel page indicator, assigned in initView and shown or hidden together with
     * faceViewPager.
     */
    CirclePageIndicator indicator;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0. This screen sets its layout in setUpContentView instead.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Title-bar callbacks. Only the back button acts: it hides the keyboard and exits.
     */
    private FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent() {

        @Override
        public void onRightTxVEvent(View view) {
        }

        @Override
        public void onRightBtnEvent(View view) {
        }

        @Override
        public void onLeftBtnEvent(View view) {
            USCommUtil.hideSoftInputView(ChattingActivity.this);
            exitAct();
        }
    };

    @Override
    public void remove() {//取消
        Chatting_Txt_Touch_Talk_Voice.setBackgroundResource(R.drawable.white_side_border_gray);
        Chatting_Txt_Touch_Talk_Voice.setPadding(pd, pd, pd, pd);
        Chatting_Txt_Touch_Talk_Voice.setText("按住  说话");
        handler.removeCallbacks(runnable);
    }

}

/*
 * Shows and edits the message-notification settings: six on/off switches drawn as open or closed
 * images, plus the name of the chosen notification sound. setUpContentView builds the presenter,
 * then init sets up the title fragment, initView binds the views and resolves the sound label, and
 * initVal paints each switch from SettingManager and attaches its toggle. Each toggle flips one
 * stored flag, swaps its image, then sends the login token and all seven stored values through
 * SetMessagePresent. Coming back from the sound picker with the expected codes shows the returned
 * name and sends the same full set. The time between resume and stop is reported through StatUtil.
 */
package com.us150804.youlife.set;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.SetMessagePresent;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TViewUpdate so the presenter can call back into the screen; only setToastShow and
 * getContext do work here, and the Message-based callbacks are empty.
 */
public class Set_Message extends USBaseActivity implements TViewUpdate {
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    /**
     * Created with this activity as both context and view, so any toast the presenter asks for
     * comes back through setToastShow.
     */
    SetMessagePresent setMessagePresent;
    /**
     * Each switch shows message_open when its SettingManager flag is true and message_close when
     * it is false; the click handlers keep the image and the flag in step.
     */
    ImageView allow_msg, allow_msg_detail, allow_voice, allow_shake, allow_disturb, allow_police;
    private TextView Set_Message_Txt_DefaultVoice;
    private Resources res;
    /**
     * Set on every onResume and read in onStop, so each reported interval covers one visible
     * period of the screen.
     */
    public long beginTime;
    /**
     * Request code for the Set_Voice screen; onActivityResult acts only when this value comes back
     * together with the result code 1002.
     */
    int request = 1001;
    private int result = 1002;
    /**
     * Stored sound position: 0 means the default sound, and n ≥ 1 means the nth notification
     * ringtone listed by RingtoneManager.
     */
    private int pos = 0;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set__message);
        res = getResources();

        setMessagePresent = new SetMessagePresent(this, this);

        // initView must run before initVal, because initVal reads and attaches listeners to the
        // ImageView fields that initView assigns.
        init();
        initView();
        initVal();
        Set_Message_Txt_DefaultVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Set_Message.this, Set_Voice.class);
                // The chosen sound comes back in onActivityResult instead of through a return
                // value here.
                startActivityForResult(intent, request);
            }
        });
    }

    //初始化所有控件，Button，TextView等
    public void initView() {
        allow_msg = (ImageView) findViewById(R.id.allow_msg);
        allow_msg_detail = (ImageView) findViewById(R.id.allow_msg_detail);
        allow_voice = (ImageView) findViewById(R.id.allow_voice);
        allow_shake = (ImageView) findViewById(R.id.allow_shake);
        allow_disturb = (ImageView) findViewById(R.id.allow_disturb);
        allow_police = (ImageView) findViewById(R.id.allow_police);
        Set_Message_Txt_DefaultVoice = (TextView) findViewById(R.id.Set_Message_Txt_DefaultVoice);
        // Read once when the screen opens; later picker results update only the label, not this
        // field.
        pos = SettingManager.INSTANCE.getVoicePos();
        //根据pos获得相应语音名称
        if (pos == 0) {
            Set_Message_Txt_DefaultVoice.setText("默认");
        } else {
            getVoiceName(pos);
        }
    }

    /**
     * Turns a 1-based sound position into a title by listing every notification ringtone in cursor
     * order and taking entry position - 1. Any failure leaves the label at "默认", for example a
     * missing cursor or a position past the end of the list.
     */
    public void getVoiceName(int position) {
        List<String> list = new ArrayList<>();
        RingtoneManager manager = new RingtoneManager(this);
        // Limits the cursor to notification sounds, so the index has to match a position taken
        // from that same list.
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        try {
            Cursor cursor = manager.getCursor();
            if (cursor.moveToFirst()) {
                do {
                    // Column 1 of the RingtoneManager cursor holds the ringtone title.
                    list.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
            // Example: position 3 with five notification ringtones gives list.get(2), the third
            // title; position 6 would throw IndexOutOfBoundsException and reach the catch.
            Set_Message_Txt_DefaultVoice.setText(list.get(position - 1));
        } catch (Exception e) {
            Set_Message_Txt_DefaultVoice.setText("默认");
            e.printStackTrace();
        }
    }

    public void initVal() {
        // Sets each image from the current SettingManager value before any listener is attached,
        // so the first tap always starts from what is shown.
        if (SettingManager.INSTANCE.getSwitchMsg()) {
            allow_msg.setImageResource(R.drawable.message_open);
        } else {
            allow_msg.setImageResource(R.drawable.message_close);
        }
        if (SettingManager.INSTANCE.getSwitchMsgDetail()) {
            allow_msg_detail.setImageResource(R.drawable.message_open);
        } else {
            allow_msg_detail.setImageResource(R.drawable.message_close);
        }
        if (SettingManager.INSTANCE.getSwitchVoice()) {
            allow_voice.setImageResource(R.drawable.message_open);
        } else {
            allow_voice.setImageResource(R.drawable.message_close);
        }
        if (SettingManager.INSTANCE.getSwitchShake()) {
            allow_shake.setImageResource(R.drawable.message_open);
        } else {
            allow_shake.setImageResource(R.drawable.message_close);
        }
        if (SettingManager.INSTANCE.getSwitchDisturb()) {
            allow_disturb.setImageResource(R.drawable.message_open);
        } else {
            allow_disturb.setImageResource(R.drawable.message_close);
        }
        if (SettingManager.INSTANCE.getSwitchPolice()) {
            allow_police.setImageResource(R.drawable.message_open);
        } else {
            allow_police.setImageResource(R.drawable.message_close);
        }

        allow_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state for this switch is read from the "switch_msg" preference
                // through USSPUtil, and true is assumed when that key is unset; the new value is
                // then written through SettingManager.
                if (USSPUtil.getBoolean("switch_msg", true)) {
                    allow_msg.setImageResource(R.drawable.message_close);
                    SettingManager.INSTANCE.setSwitchMsg(false);
                } else {
                    allow_msg.setImageResource(R.drawable.message_open);

                    SettingManager.INSTANCE.setSwitchMsg(true);
                }
                // Sends the whole settings set, not only the changed flag, and reads every value
                // back from SettingManager after the setter above, so the request carries the new
                // state.
                setMessagePresent.saveAppMsgSet(LoginInfoManager.INSTANCE.getToken(),
                        SettingManager.INSTANCE.getSwitchMsg(),
                        SettingManager.INSTANCE.getSwitchMsgDetail(),
                        SettingManager.INSTANCE.getSwitchVoice(),
                        SettingManager.INSTANCE.getVoicePos(),
                        SettingManager.INSTANCE.getSwitchShake(),
                        SettingManager.INSTANCE.getSwitchDisturb(),
                        SettingManager.INSTANCE.getSwitchPolice());
            }
        });
        allow_msg_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same flip pattern is used by the remaining switches: read the flag, show the
                // opposite image, store the opposite value, then send the full set.
                if (SettingManager.INSTANCE.getSwitchMsgDetail()) {
                    allow_msg_detail.setImageResource(R.drawable.message_close);
                    SettingManager.INSTANCE.setSwitchMsgDetail(false);
                } else {
                    allow_msg_detail.setImageResource(R.drawable.message_open);
                    SettingManager.INSTANCE.setSwitchMsgDetail(true);
                }
                setMessagePresent.saveAppMsgSet(LoginInfoManager.INSTANCE.getToken(),
                        SettingManager.INSTANCE.getSwitchMsg(),
                        SettingManager.INSTANCE.getSwitchMsgDetail(),
                        SettingManager.INSTANCE.getSwitchVoice(),
                        SettingManager.INSTANCE.getVoicePos(),
                        SettingManager.INSTANCE.getSwitchShake(),
                        SettingManager.INSTANCE.getSwitchDisturb(),
                        SettingManager.INSTANCE.getSwitchPolice());
            }
        });
        allow_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingManager.INSTANCE.getSwitchVoice()) {
                    allow_voice.setImageResource(R.drawable.message_close);
                    SettingManager.INSTANCE.setSwitchVoice(false);
                } else {
                    allow_voice.setImageResource(R.drawable.message_open);
                    SettingManager.INSTANCE.setSwitchVoice(true);
                }
                setMessagePresent.saveAppMsgSet(LoginInfoManager.INSTANCE.getToken(),
                        SettingManager.INSTANCE.getSwitchMsg(),
                        SettingManager.INSTANCE.getSwitchMsgDetail(),
                        SettingManager.INSTANCE.getSwitchVoice(),
                        SettingManager.INSTANCE.getVoicePos(),
                        SettingManager.INSTANCE.getSwitchShake(),
                        SettingManager.INSTANCE.getSwitchDisturb(),
                        SettingManager.INSTANCE.getSwitchPolice());
            }
        });
        allow_shake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingManager.INSTANCE.getSwitchShake()) {
                    allow_shake.setImageResource(R.drawable.message_close);
                    SettingManager.INSTANCE.setSwitchShake(false);
                } else {
                    allow_shake.setImageResource(R.drawable.message_open);
                    SettingManager.INSTANCE.setSwitchShake(true);
                }
                setMessagePresent.saveAppMsgSet(LoginInfoManager.INSTANCE.getToken(),
                        SettingManager.INSTANCE.getSwitchMsg(),
                        SettingManager.INSTANCE.getSwitchMsgDetail(),
                        SettingManager.INSTANCE.getSwitchVoice(),
                        SettingManager.INSTANCE.getVoicePos(),
                        SettingManager.INSTANCE.getSwitchShake(),
                        SettingManager.INSTANCE.getSwitchDisturb(),
                        SettingManager.INSTANCE.getSwitchPolice());
            }
        });
        allow_disturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingManager.INSTANCE.getSwitchDisturb()) {
                    allow_disturb.setImageResource(R.drawable.message_close);
                    SettingManager.INSTANCE.setSwitchDisturb(false);
                } else {
                    allow_disturb.setImageResource(R.drawable.message_open);
                    SettingManager.INSTANCE.setSwitchDisturb(true);
                }
                setMessagePresent.saveAppMsgSet(LoginInfoManager.INSTANCE.getToken(),
                        SettingManager.INSTANCE.getSwitchMsg(),
                        SettingManager.INSTANCE.getSwitchMsgDetail(),
                        SettingManager.INSTANCE.getSwitchVoice(),
                        SettingManager.INSTANCE.getVoicePos(),
                        SettingManager.INSTANCE.getSwitchShake(),
                        SettingManager.INSTANCE.getSwitchDisturb(),
                        SettingManager.INSTANCE.getSwitchPolice());
            }
        });
        allow_police.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingManager.INSTANCE.getSwitchPolice()) {
                    allow_police.setImageResource(R.drawable.message_close);
                    SettingManager.INSTANCE.setSwitchPolice(false);
                } else {
                    SettingManager.INSTANCE.setSwitchPolice(true);
                    allow_police.setImageResource(R.drawable.message_open);
                }

                setMessagePresent.saveAppMsgSet(LoginInfoManager.INSTANCE.getToken(),
                        SettingManager.INSTANCE.getSwitchMsg(),
                        SettingManager.INSTANCE.getSwitchMsgDetail(),
                        SettingManager.INSTANCE.getSwitchVoice(),
                        SettingManager.INSTANCE.getVoicePos(),
                        SettingManager.INSTANCE.getSwitchShake(),
                        SettingManager.INSTANCE.getSwitchDisturb(),
                        SettingManager.INSTANCE.getSwitchPolice());
            }
        });
    }

    /**
     * Must run after setContentView, because the title fragment is looked up by its id in the
     * inflated layout.
     */
    private void init() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.set_message_title);
        fgmtNavTitle.setTitle("消息通知", "");
        // The right button is hidden, which is why its click handler below does nothing.
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                // The left title button leaves the screen through the base class's exitAct.
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so backing out of the picker, or getting any other result,
        // changes neither the label nor the server settings.
        if (requestCode == request && resultCode == result) {
            //获得语音的名称
            String name = data.getExtras().getString("name");
            // The label shows the name passed back by the picker, while the save below sends
            // whatever position SettingManager holds at this moment.
            Set_Message_Txt_DefaultVoice.setText(name);
            //调用保存接口
            setMessagePresent.saveAppMsgSet(LoginInfoManager.INSTANCE.getToken(),
                    SettingManager.INSTANCE.getSwitchMsg(),
                    SettingManager.INSTANCE.getSwitchMsgDetail(),
                    SettingManager.INSTANCE.getSwitchVoice(),
                    SettingManager.INSTANCE.getVoicePos(),
                    SettingManager.INSTANCE.getSwitchShake(),
                    SettingManager.INSTANCE.getSwitchDisturb(),
                    SettingManager.INSTANCE.getSwitchPolice());
        }
    }

    @Override
    public void setToastShow(String mes) {
        // Presenter messages appear as short toasts.
        ToastUtils.showShort(mes);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of a visible period for the statistics call in onStop.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the period from the last onResume to now under the "shezhi" tag, with an empty
        // string as the last argument.
        long currentTimeMillis = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(Set_Message.this, "shezhi", beginTime, currentTimeMillis, "");
    }

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }

    /**
     * The base-class data hook is left empty, because setUpContentView does all the setup.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Returns 0, so the base class gets no layout id from here; the layout is set in
     * setUpContentView instead.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * No dependency-injection component is set up for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Navigation, visibility and content callbacks from the presenter are ignored; only toasts
     * reach the user.
     */
    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setViewHide(Message message) {

    }

    @Override
    public void setViewDataChange(Message message) {

    }

    @Override
    public void setViewContent(Message message) {

    }
}

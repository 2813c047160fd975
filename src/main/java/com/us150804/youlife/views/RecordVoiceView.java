/*
 * Records a voice clip through MyRecorder while a full-screen dialog shows a level image, and
 * reports the end of recording through GRecordedCallBack. startRecordVoice names the file after
 * the start time, marks the state as recording and starts a WThread. That thread's loop adds 0.2
 * to recodeTime every 200 ms, reads the amplitude and posts message 17, and the handler then
 * updates the image. stopRecordVoice ends the recording, dismisses the dialog, calls onComplete
 * and returns true only if at least MIX_TIME seconds were recorded. recodeTime, voiceValue and
 * recodeStart are static, so all instances share them.
 */
package com.us150804.youlife.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;

public class RecordVoiceView {

    private Context context;
    private Dialog dialog;
    private ImageButton dialog_image;
    private TextView dialog_ts;
    private TextView jsq;
    private MyRecorder recorder;
    public RemoveRunnable removeRunnable;

    /**
     * Holds RECORD_NO, RECORD_ING or RECODE_ED. The worker loop runs only while it is RECORD_ING,
     * so any other value ends the loop.
     */
    public int RECODE_STATE = 0;//录音的状态
    public String voiceName = "voice.aac";
    public static double voiceValue = 0.1;

    public static float recodeTime = 0.0f;
    private WThread recordingThread;
    public static long recodeStart;// 开始录音的时间

    /**
     * Written by showVoiceDialog(state, ...). The level image is only refreshed while this is 1 or
     * 2, so the cancel icon stays up in state 0.
     */
    private int isCanceled = 1;// 当前提示状态：0 松开取消发送，1 正常录音

    public static final int MAX_TIME = 0;
    public static final int MIX_TIME = 1;// 最短录制时间
    public static final int RECORD_NO = 0;// 不在录音
    public static final int RECORD_ING = 1;// 正在录音
    public static final int RECODE_ED = 2;// 完成录音

    public interface GRecordedCallBack {
        public void onComplete();

    }

    public interface RemoveRunnable {
        public void remove();
    }

    public void setRemoveRunnable(RemoveRunnable removeRunnable) {
        this.removeRunnable = removeRunnable;
    }

    private GRecordedCallBack recdCallBack;


    public RecordVoiceView(Context context) {
        this.context = context;
        RECODE_STATE = RECORD_NO;
    }

    public void setCallBack(GRecordedCallBack callBack) {
        this.recdCallBack = callBack;
    }

    public void startRecordVoice() {
        // A second call while recording does nothing, so only one recorder and one thread exist at
        // a time.
        if (RECODE_STATE != RECORD_ING) {
            recodeStart = System.currentTimeMillis();
            recorder = new MyRecorder(recodeStart + ".aac");
            RECODE_STATE = RECORD_ING;
            recordingThread = new WThread();
            recordingThread.setThreadCallBack(gThreadCallBack);
            showVoiceDialog();
            recorder.start();
            recordingThread.start();
            // On the first use, as tracked by the "firstly" preference, the recording is stopped
            // at once with no warning toast and removeRunnable is called. removeRunnable must
            // therefore be set before that first call.
            boolean flag = USSPUtil.getBoolean("firstly", true);
            if (flag) {
                stopRecordVoice(flag);
                USSPUtil.putBoolean("firstly", false);
                removeRunnable.remove();
            }

        }
    }

    public boolean stopRecordVoice(boolean flag) {
        boolean stoped = false;
        if (RECODE_STATE == RECORD_ING) {
            // The state leaves RECORD_ING before the recorder stops, so the worker loop exits and
            // no longer reads the amplitude.
            RECODE_STATE = RECODE_ED;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            recorder.stop();
            if (recdCallBack != null) {
                recdCallBack.onComplete();
            }

            voiceValue = 0;

            // onComplete has already fired even for a clip that is too short. For example, a
            // release after two 200 ms ticks gives recodeTime 0.4, which is below MIX_TIME 1, so
            // the clip is rejected, the state returns to RECORD_NO and false is returned. After
            // six ticks the time is about 1.2 and the clip counts.
            if (recodeTime < MIX_TIME) {
                if (!flag) {
                    showWarnToast();
                }
                RECODE_STATE = RECORD_NO;
            } else {
                stoped = true;
            }
        }

        return stoped;
    }

    private WThread.WTCallBack gThreadCallBack = new WThread.WTCallBack() {

        @Override
        public void onRun(WThread.ThreadHandler xhandler) {
            recodeTime = 0.0f;
            // Runs on the WThread. It sleeps before each reading, so the first level update comes
            // about 200 ms after the start.
            while (RECODE_STATE == RECORD_ING) {
                try {
                    Thread.sleep(200);
                    recodeTime += 0.2;
                    if (RECODE_STATE == RECORD_ING) {
                        voiceValue = recorder.getAmplitude();
                        LogUtils.i("voiceValue", voiceValue);
                        xhandler.sendEmptyMessage(17);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onHandler(Message msg) {
            switch (msg.what) {
                // Message 16 stops the recording the same way a normal release does, including the
                // toast when the clip is too short. Message 17 is the level tick that onRun sends.
                case 16:
                    stopRecordVoice(false);
                    break;
                case 17:
                    if (isCanceled == 1 || isCanceled == 2)
                        setDialogImage();
                    break;
                default:
                    break;
            }
        }
    };


    private void showVoiceDialog() {
        // The dialog is built once and reused, but the view lookups below run on each show.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.DialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));

            dialog.setCanceledOnTouchOutside(false);

            dialog.setContentView(R.layout.talk_layout);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the first Back press stops recording, not key repeats. Returning false
                    // lets the dialog handle the key as well.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        stopRecordVoice(false);
                    }
                    return false;
                }
            });
        }
        dialog_image = (ImageButton) dialog.findViewById(R.id.talk_log);
        dialog_ts = (TextView) dialog.findViewById(R.id.talk_ts);
        jsq = (TextView) dialog.findViewById(R.id.jsq);

        dialog.show();
    }

    /**
     * Needs the dialog built by an earlier startRecordVoice, since it uses the views looked up
     * there. When type is 1 it shows the remaining-seconds text built from time instead of the
     * hint.
     */
    public void showVoiceDialog(int state, String time, int type) {
        isCanceled = state;
        switch (state) {

            case 1:
                dialog_image.setImageResource(R.drawable.record_animate_01);
                if (type == 1) {
                    dialog_ts.setVisibility(View.GONE);
                    jsq.setVisibility(View.VISIBLE);
                    jsq.setText("还可以录" + time + "秒");
                } else {
                    jsq.setVisibility(View.GONE);
                    dialog_ts.setVisibility(View.VISIBLE);
                    dialog_ts.setText("手指上滑，取消发送");
                }
                break;
            case 0:
                dialog_image.setImageResource(R.drawable.record_cancel);
                if (type == 1) {
                    dialog_ts.setVisibility(View.GONE);
                    jsq.setVisibility(View.VISIBLE);
                    jsq.setText("还可以录" + time + "秒");
                } else {
                    jsq.setVisibility(View.GONE);
                    dialog_ts.setVisibility(View.VISIBLE);
                    dialog_ts.setText("松开手指，取消发送");
                }
                break;
        }
    }

    private void showWarnToast() {
        // The toast uses a hand-built vertical layout with the icon above white 14sp text on
        // record_bg, centred on screen.
        Toast toast = new Toast(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(20, 20, 20, 20);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.icon_chat_talk_no);
        TextView textView = new TextView(context);
        textView.setText("时间太短   录音失败");
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);

        linearLayout.addView(imageView);
        linearLayout.addView(textView);

        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.drawable.record_bg);

        toast.setView(linearLayout);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void setDialogImage() {
        // Maps the amplitude to four images: up to 7000, above 7000 and below 14000, 14000 to
        // 28000, and above 28000. For example, 20000 picks record_animate_03.
        if (voiceValue <= 7000) {
            dialog_image.setImageResource(R.drawable.record_animate_01);
        } else if (voiceValue > 7000 && voiceValue < 14000) {
            dialog_image.setImageResource(R.drawable.record_animate_02);
        } else if (voiceValue >= 14000 && voiceValue <= 28000) {
            dialog_image.setImageResource(R.drawable.record_animate_03);
        } else if (voiceValue > 28000) {
            dialog_image.setImageResource(R.drawable.record_animate_04);
        }
    }
}

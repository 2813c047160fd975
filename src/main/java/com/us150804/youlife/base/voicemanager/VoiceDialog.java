/*
 * Shows a full-width, centered voice input dialog and links it to a VoiceManager. The dialog
 * builds its views, hands the record text view to the manager, and registers itself as the
 * manager's refreshVoiceImg listener. Through that listener the manager can change the speaking
 * image with onRefreshVoiceImage and close the dialog with disDialog. The buttons dismiss the
 * dialog and call stopVoice or nullVoice on the manager, and the help area opens a web page.
 */
package com.us150804.youlife.base.voicemanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.webview.mvp.WebManager;

public class VoiceDialog extends AlertDialog implements VoiceManager.refreshVoiceImg {

    private Activity context;

    private VoiceManager voiceManager;

    private TextView mStartRecordTv;
    private ImageView Img_Speak_Voice;

    public VoiceDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new manager is made on each onCreate, before init(), so it exists when initVoice() is
        // called below.
        voiceManager = new VoiceManager(context);
        init();
        // Must follow init(), because init() is where mStartRecordTv is looked up; if it ran
        // earlier, the manager would receive null.
        voiceManager.initVoice(mStartRecordTv);
        // Registered after init() has found Img_Speak_Voice, so callbacks find the image view
        // already set.
        voiceManager.setRefreshVoiceImg(this);
    }

    private void init() {
        // 获取Dialog布局
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.main_voice_item, null);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);

        // Widens the window to the full pixel width of the activity's default display, measured
        // once when the dialog is created.
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);

        // 将Dialog布局放入
        dialogWindow.setContentView(linearLayout);

        LinearLayout voicehelp = (LinearLayout) linearLayout.findViewById(R.id.voicehelp);
        // Opens the help page in a web view titled 语音帮助 and closes the dialog.
        voicehelp.setOnClickListener(v -> {
            WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge("http://api.voiceapp.example/apphtml/voiceHelp.html","语音帮助");
            dismiss();
        });

        Img_Speak_Voice = (ImageView) linearLayout.findViewById(R.id.img_speak_voice);
        LinearLayout Ln_Voice = (LinearLayout) linearLayout.findViewById(R.id.Ln_Voice);
        TextView Main_Voice_Sure = (TextView) linearLayout.findViewById(R.id.Main_Voice_Sure);
        TextView Main_Voice_Cancel = (TextView) linearLayout.findViewById(R.id.Main_Voice_Cancel);
        mStartRecordTv = (TextView) linearLayout.findViewById(R.id.mStartRecordTv);
        Img_Speak_Voice.setBackgroundResource(R.drawable.recog000);
        // Cancel and confirm both dismiss first, then call stopVoice and nullVoice on the manager.
        Main_Voice_Cancel.setOnClickListener(v -> {
            dismiss();
            voiceManager.stopVoice();
        });
        Main_Voice_Sure.setOnClickListener(v -> {
            dismiss();
            voiceManager.nullVoice();
        });

        // Tapping the voice area stops voice input but leaves the dialog open.
        Ln_Voice.setOnClickListener(v -> voiceManager.stopVoice());

    }

    @Override
    public void onRefreshVoiceImage(int code) {
        // Codes 0 to 10 select the matching recog frame, so 7 shows recog007; any other value,
        // such as -1 or 11, shows recogstart.
        switch (code) {
            case 0:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog000);
                break;
            case 1:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog001);
                break;
            case 2:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog002);
                break;
            case 3:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog003);
                break;
            case 4:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog004);
                break;
            case 5:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog005);
                break;
            case 6:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog006);
                break;
            case 7:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog007);
                break;
            case 8:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog008);
                break;
            case 9:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog009);
                break;
            case 10:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recog010);
                break;
            default:
                Img_Speak_Voice.setBackgroundResource(R.drawable.recogstart);
                break;
        }
    }

    @Override
    public void disDialog() {
        // The isShowing() guard means a call on an already closed dialog does nothing.
        if (isShowing())
            dismiss();
    }
}

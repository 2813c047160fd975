/*
 * Shows a modal alert over whatever is on screen and plays an alarm sound until the user confirms.
 * start() stores the message in a static field and launches the activity, which reads that field
 * in onCreate. The sound is released both when the button is pressed and in onDestroy.
 */
package com.us150804.youlife.base.settingmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.us150804.youlife.R;
import com.us150804.youlife.base.soundManager.SoundManager;

/**
 * 全局弹窗
 */

public class GlobalDialogActivity extends AppCompatActivity {

    /**
     * This is shared across calls: a second start before the first onCreate runs overwrites the
     * message the first dialog shows.
     */
    private static String sContent;

    public static void start(Context ctx, String content) {
        sContent = content;
        Intent intent = new Intent(ctx, GlobalDialogActivity.class);
        // NEW_TASK is needed because callers such as SettingManager pass the application context,
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//仅在8.0以下设置竖屏方向
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_global_dialog);

        SoundManager.INSTANCE.playSoundAlarm(GlobalDialogActivity.this);

        // Back presses and outside taps cannot dismiss the dialog, so the confirm button is the
        // only way it finishes the activity.
        new AlertDialog.Builder(this)
                .setMessage(sContent)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                SoundManager.INSTANCE.release();
                                GlobalDialogActivity.this.finish();
                            }
                        })
                .setCancelable(false)
                .show();

    }


    @Override
    protected void onDestroy() {
        // 关了声音
        SoundManager.INSTANCE.release();
        super.onDestroy();
    }
}

package com.us150804.youlife.bluetoothwater.mvp.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.WaterDetailActivity;

/**
 * Waiting notice shown while the device answers a dispense request. It cannot be cancelled by the
 * user; the activity dismisses it when the device or the status query replies.
 */
public class DialogRespondLoading extends Dialog {

    public DialogRespondLoading(WaterDetailActivity context) {
        super(context, R.style.DialogLoadingStyle);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tvDialogLoadingMsg)).setText("设备响应中，请稍候...");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Back and search keys are swallowed, like the other respond dialogs.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return true;
            }
        });
    }
}

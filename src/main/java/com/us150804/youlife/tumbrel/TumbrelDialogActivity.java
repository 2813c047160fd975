/*
 * Shows a dialog-styled screen sized relative to the display, which closes itself when the tv_know
 * view is tapped.
 */
package com.us150804.youlife.tumbrel;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.us150804.youlife.R;

/**
 * 弹出对话框
 */
public class TumbrelDialogActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tumbrel_dialog);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高、

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        // On a 1920×1080 display this gives a 576 px high by 972 px wide window.
        p.height = (int) (d.getHeight() * 0.3);   //高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        getWindow().setAttributes(p);     //设置生效
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity is the only way this click closes the dialog.
                finish();
            }
        });
    }

}

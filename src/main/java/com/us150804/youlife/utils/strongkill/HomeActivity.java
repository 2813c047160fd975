package com.us150804.youlife.utils.strongkill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.us150804.youlife.splash.mvp.view.activity.SplashActivity;

/**
 * 进程被回收后重建页面时的中转页：key_home_action 为 9 时从启动页重新进入应用
 */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("key_home_action", 0) == 9) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}

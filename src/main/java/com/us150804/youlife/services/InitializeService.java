package com.us150804.youlife.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

/**
* 启动服务
*
*/
public class InitializeService extends IntentService {
    /**
     * Only intents carrying this action trigger initialization; any other action is ignored.
     */
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.us150804.youlife.services.action.CREATE_init";

    /**
     * An {@link IntentService} subclass for handling asynchronous task requests in
     * a service on a separate handler thread.
     */
    public InitializeService() {
        super("InitializeService");
    }

    /**
     * Starts this service to perform initialization when the application is created.
     *
     * @see IntentService
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // A null intent or a different action does nothing, so repeated or stray starts are
            // harmless.
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                LogUtils.i("启动APPLICAtion");
                performInit();
            }
        }
    }

    /**
    * Handle action in the background thread.
    */
    private void performInit() {
        yaoyao();
    }

    /***
     *开启系统服务 这样我们可以使服务在后台一直运行
     **/
    public void yaoyao() {
        //开启这个服务
        Intent intent = new Intent();
        intent.setAction("com.us150804.youlife.services.POPUP_SERVICE");
        // Binding the intent to this app's package makes it explicit, which Android 5.0+ requires
        // for starting services.
        intent.setPackage(this.getPackageName());
        // On Android 8.0+ the started service must call startForeground shortly afterwards, or the
        // system stops the app.
        ContextCompat.startForegroundService(this,intent);
    }
}

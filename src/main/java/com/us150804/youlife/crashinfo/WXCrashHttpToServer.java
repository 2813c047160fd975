/*
 * Crash reporter that handles each uncaught throwable by relaunching the splash screen and
 * appending the crash to the local log file on a separate thread. It also posts the app and device
 * report with the stack frames to a server endpoint, blocking until both are done.
 */
package com.us150804.youlife.crashinfo;

import android.content.Context;
import android.content.Intent;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.splash.mvp.view.activity.SplashActivity;
import com.us150804.youlife.utils.HttpUtil;

/**
 *
 * 描    述：用Http协议向服务器发送运行时日志
 */
public class WXCrashHttpToServer extends FAbsCrashListener {
	private Context mcontext;
	public WXCrashHttpToServer(Context context) {
		super(context);
		mcontext = context;
	}

	@Override
	public void sendLogs(final Throwable tr) {
		Intent intent = new Intent(mcontext, SplashActivity.class);
		// The context may not be an Activity, and starting an activity from a non-Activity context
		// requires FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mcontext.startActivity(intent);
		// The file write runs on its own thread beside the upload below. Both are awaited at the
		// end, because the handler called after this one ends the process.
		Thread logWriter = new Thread(new Runnable() {
			@Override
			public void run() {
				writeLog("FCrashHandler", tr);
			}
		});
		logWriter.start();

		RequestParams params = new RequestParams();
		params.add("token", LoginInfoManager.INSTANCE.getToken());
		params.add("sourcetype", "1");
		params.add("title", buildErrorTitle(context));// 标题
		params.add("content", buildDevInfoBody(context) + "\n" + creatLogs(tr));
		RequestHandle upload = HttpUtil.getClient().post("https://api.app.example/errorlog/adderrorlog", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String content) {
			}
		});
		try {
			logWriter.join();
			// Polls every 100 ms until the request handle reports finished, whatever the response;
			// the success callback is empty, so the reply is not used. An interrupt ends the wait
			// early.
			while (!upload.isFinished()) {
				Thread.sleep(100);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Base activity that records the screen size when created and shows messages through one reused
 * Toast, posted to the UI thread so that callers on any thread can use it.
 */
package com.us150804.youlife.views;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

public class ChattingBaseActivity extends FragmentActivity {
	Toast mToast;
	/**
	 * Pixel size of the default display, valid from onCreate onward.
	 */
	protected int mScreenWidth,mScreenHeight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//获得屏幕高宽
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
	}
	
	public void ShowLog(String info){
	}
	
	public void ShowToast(final String msg){

		// Null or empty text shows nothing; the resource-id overload has no such check.
		if(TextUtils.isEmpty(msg)){
			return;
		}
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Reusing one Toast replaces the displayed text instead of queueing a new toast
				// for each call.
				if(mToast == null)
					mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
				else
					mToast.setText(msg);
				mToast.show();
			}
		});
	}
	
	public void ShowToast(final int resid){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(mToast == null)
					mToast = Toast.makeText(getApplicationContext(), resid, Toast.LENGTH_LONG);
				else
					mToast.setText(resid);
				mToast.show();
			}
		});
	}
}

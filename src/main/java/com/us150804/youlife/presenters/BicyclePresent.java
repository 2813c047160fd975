/*
 * Sends bike lock, unlock and delete requests with the login token, showing a loading dialog while
 * each request runs and closing it through one helper when the reply arrives. Each success
 * callback parses the reply's errcode. Zero sends the view a viewGoNext message with an outcome
 * code: 1 for locked, 2 for unlocked, or 13 for deleted, with the id attached. A nonzero errcode
 * shows the server's errmsg, and for lock or unlock it also sends failure code 3 or 4. A transport
 * error only closes the dialog and shows a toast.
 */
package com.us150804.youlife.presenters;

import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import org.json.JSONObject;

/**
 * Holds the activity so that each request can show its loading dialog over it. The view callback
 * field it calls is inherited from TPresenter.
 */
public class BicyclePresent extends TPresenter{
	/**
	 * All three requests share this field: it is assigned when a request starts and closed by
	 * dismissdialog when the reply arrives.
	 */
	private DialogLoading mypDialog=null;
	private USBaseActivity context;
	public BicyclePresent(TViewUpdate ifViewUpdate, USBaseActivity context){
		super(ifViewUpdate);
		this.context = context;
	}
	/**
	 * Posts to the setlock endpoint with islock set to 1.
	 */
	public void lockCar(String id){
		mypDialog=DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("id", id);
		params.put("islock", 1);
		HttpUtil.post("https://api.appserver.example/bike/setlock", params, new AsyncHttpCallBack() {
			public void onSuccess(String content) {
				try {
					JSONObject jsonObject=new JSONObject(content);
				    // The dialog is closed in every branch before the view is notified.
				    if (jsonObject.getInt("errcode")==0) {
				    	dismissdialog();//关闭加载框
				    	Message msg=new Message();
				    	msg.what=1;
				    	ifViewUpdate.viewGoNext(msg);//操作成功，跳转到锁车成功
					}else{
						dismissdialog();//关闭加载框
						ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						Message msg=new Message();
						msg.what=3;
						ifViewUpdate.viewGoNext(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissdialog();//关闭加载框
					ifViewUpdate.setToastShow("锁车失败");
					Message msg=new Message();
					msg.what=3;
					ifViewUpdate.viewGoNext(msg);
				}
			};
			// On a transport error the view gets only a toast and no message code 3.
			public void onError(int errorNo, String err, Throwable e) {
				super.onError(errorNo, err, e);
				dismissdialog();//关闭加载框
				ifViewUpdate.setToastShow("锁车失败");
			};
		});
	}
	/**
	 * Posts to the same endpoint as lockCar, with islock set to 0. It reports with codes 2 and 4
	 * and sends the message before the toast.
	 */
	public void lockCarNo(String id){
		mypDialog=DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("id", id);
		params.put("islock", 0);
		HttpUtil.post("https://api.appserver.example/bike/setlock", params, new AsyncHttpCallBack() {
			public void onSuccess(String content) {
				try {
					JSONObject jsonObject=new JSONObject(content);
				    if (jsonObject.getInt("errcode")==0) {
				    	dismissdialog();//关闭加载框
						Message msg=new Message();
						msg.what=2;//解锁成功
				    	ifViewUpdate.viewGoNext(msg);
					}else {
						dismissdialog();//关闭加载框
						Message msg=new Message();
						msg.what=4;
						ifViewUpdate.viewGoNext(msg);
						ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissdialog();//关闭加载框
					Message msg=new Message();
					msg.what=4;
					ifViewUpdate.viewGoNext(msg);
					ifViewUpdate.setToastShow("解锁失败");
				}
			};
			public void onError(int errorNo, String err, Throwable e) {
				super.onError(errorNo, err, e);
				dismissdialog();//关闭加载框
				ifViewUpdate.setToastShow("解锁失败");
			};
		});
	}
	public void deleteBike(String id){
		// Unlike the lock calls, the third dialog argument is false here.
		mypDialog=DialogLoading.show(context, "请稍候...", false, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("id", id);
		HttpUtil.post("https://api.appserver.example/bike/deletebike", params, new AsyncHttpCallBack() {
			public void onSuccess(String content) {
				try {
					JSONObject jsonObject=new JSONObject(content);
					 if (jsonObject.getInt("errcode")==0) {
						 dismissdialog();//关闭加载框
						 ifViewUpdate.setToastShow("删除成功");
						 Message msg=new Message();
						 msg.what=13;
						 // The bike id travels with code 13 so the view knows which entry was
						 // deleted.
						 msg.obj=id;
						 ifViewUpdate.viewGoNext(msg);//删除成功
					}else {
						dismissdialog();//关闭加载框
						ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissdialog();//关闭加载框
					ifViewUpdate.setToastShow("解绑失败");
				}
			};
			public void onError(int errorNo, String err, Throwable e) {
				super.onError(errorNo, err, e);
				dismissdialog();//关闭加载框
				ifViewUpdate.setToastShow("解绑失败");
			};
		});
	}
	//加载框的统一取消方法
	private void dismissdialog(){
		// Any exception from closing the dialog is swallowed, so the callbacks still go on to
		// notify the view.
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {
		}
	}
}

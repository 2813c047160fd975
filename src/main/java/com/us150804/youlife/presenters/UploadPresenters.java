/*
 * Drives the photo wall screen: it loads the user's saved photos from the server, uploads newly
 * picked local images and saves the chosen picture ids back. Every request sends the login token
 * and softtype 0 through HttpUtil, and results go to the view as Message codes through
 * setViewDataChange, viewGoNext, viewToBack or setToastShow. Upload state is kept in two places:
 * maps in dataSourceList, whose last entry is the "+" placeholder, and the static Bimp lists, with
 * the two matched by index. RefreshPic must run after new paths are appended to Bimp.drr_pic,
 * because its loop only picks up indexes past the rows already present.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 照片上传
 */
public class UploadPresenters extends TPresenter {

	/**
	 * Holds the dialog of the latest request; each request overwrites it, and dismissdialog closes
	 * only the one held here.
	 */
	private DialogLoading mypDialog = null;
	private DialogLoading mypDialog_pic = null;
	/**
	 * Used only to show the loading dialogs.
	 */
	private Context context;
	
	public UploadPresenters(TViewUpdate ifViewUpdate,Context context) {
		super(ifViewUpdate);
		this.context = context;
	}
	public List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>() ;
	/**
	 * One map per picked image, holding pos, progress (a percent string), isSuccess ("0" pending,
	 * "1" uploaded, "2" failed, "3" on errcode 91001) and tag, then a final placeholder map
	 * holding item_image. Row i matches index i in the Bimp lists.
	 */
	public List<HashMap<String, Object>> dataSourceList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Filled by pictureUpload_new, newest first; each map holds the returned id under "url" and
	 * the fileurl.
	 */
	public List<HashMap<String, Object>> dataSourceList_new = new ArrayList<HashMap<String, Object>>();
	/**
	 * Replaced with a new list on each successful getPhotoWall.
	 */
	public List<HashMap<String, Object>> photowall_data = new ArrayList<HashMap<String, Object>>() ;
	public String[] picimageurl ;
	
	/**
	 * 获得照片
	 */
	public void getPhotoWall(){
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("softtype", 0);
			
			// On errcode 0 the server list replaces photowall_data and is appended to drr_pic,
			// drr_pic_id and drr_pic_success, then the view gets what 4. Errcode 10000 sends the
			// view back; any other code gives what 5 and a toast with errmsg.
			HttpUtil.post("https://api.photowall.example/photowall/getphotowall", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String t) {
					// The dialog is closed before parsing, so a parse failure still leaves it
					// closed.
					dismissdialog();
					try {
						JSONObject jsonObject = new JSONObject(t);
						if (jsonObject.getInt("errcode") == 0) {
							JSONArray temp = jsonObject.getJSONArray("list");
							// Only photowall_data is rebuilt; the Bimp lists are appended to and
							// are not cleared here.
							photowall_data = new ArrayList<HashMap<String, Object>>() ;
							for  (int i = 0 ; i < temp.length() ; i++){
								jsonObject = temp.getJSONObject(i);
								HashMap<String, Object> map = new HashMap<String, Object>();
								// A missing key is just left out of the map, but the getString
								// calls below would still throw and fall to the outer catch, which
								// sends what 5.
								try {map.put("id", ""+jsonObject.getString("id"));} catch (Exception e) {}
								try {map.put("fileurl", jsonObject.getString("fileurl"));} catch (Exception e) {}
								map.put("pos", i);
								map.put("progress", "0");
								// Server photos start as already uploaded ("1"), and their tag is
								// the index as a string.
								map.put("isSuccess", "1");
								map.put("tag",""+i);
								photowall_data.add(map);
								Bimp.drr_pic.add(jsonObject.getString("fileurl"));
								Bimp.drr_pic_id.add(jsonObject.getString("id"));
								Bimp.drr_pic_success.add("1");
							}
							Message msg = new Message() ;
							msg.what = 4 ;
							ifViewUpdate.setViewDataChange(msg);
						}else if (jsonObject.getInt("errcode") == 10000) {
								Message msg = new Message();
								msg.what = 10000;
								ifViewUpdate.viewToBack(msg);
						}else{
							Message msg = new Message() ;
							msg.what = 5 ;
							
							ifViewUpdate.setViewDataChange(msg);
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
						ifViewUpdate.setToastShow("获得照片墙失败");
						Message msg = new Message() ;
						msg.what = 5 ;
						ifViewUpdate.setViewDataChange(msg);
					}
				}
				
				@Override
				public void onError(int errorNo, String strMsg, Throwable t) {
					super.onError(errorNo, strMsg, t);
					dismissdialog();
					ifViewUpdate.setToastShow("获得照片墙失败");
					Message msg = new Message() ;
					msg.what = 5 ;
					ifViewUpdate.setViewDataChange(msg);
				}
				
			});
		} catch (Exception e) {
			// Reached only if building or sending the request throws; no toast is shown.
			dismissdialog();
		}
	}
	/**
	 * 保存照片
	 */
	public void savePhotoWall(StringBuffer picids){
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("picids", picids);
			params.put("softtype", 0);
			
			// picids is sent as given. Success calls viewGoNext with what 0. Other codes only show
			// the server's errmsg, and the view gets no data-change message.
			HttpUtil.post("https://api.photowall.example/photowall/savephotowall", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String t) {
					dismissdialog();
					try {
						JSONObject jsonObject = new JSONObject(t);
						if (jsonObject.getInt("errcode") == 0) {
							Message msg = new Message() ;
							msg.what = 0 ;
							ifViewUpdate.viewGoNext(msg);
						}else if (jsonObject.getInt("errcode") == 10000) {
								Message msg = new Message();
								msg.what = 10000;
								ifViewUpdate.viewToBack(msg);
						}else{
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						ifViewUpdate.setToastShow("保存照片墙失败");
					}
				}
				
				@Override
				public void onError(int errorNo, String strMsg, Throwable t) {
					super.onError(errorNo, strMsg, t);
					dismissdialog();
					ifViewUpdate.setToastShow("保存照片墙失败");
				}
				
			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	
	/**
	 * 保存照片
	 */
	public void savePhotoWall_new(StringBuffer picids,final boolean isDel){
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("picids", picids);
			params.put("softtype", 0);
			
			HttpUtil.post("https://api.photowall.example/photowall/savephotowall", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String t) {
					dismissdialog();
					try {
						JSONObject jsonObject = new JSONObject(t);
						if (jsonObject.getInt("errcode") == 0) {
							Message msg = new Message() ;
							msg.what = 0 ;
							// Same request as savePhotoWall; the only difference is that isDel
							// comes back in msg.obj of the success message.
							msg.obj = isDel;
							ifViewUpdate.viewGoNext(msg);
						}else if (jsonObject.getInt("errcode") == 10000) {
								Message msg = new Message();
								msg.what = 10000;
								ifViewUpdate.viewToBack(msg);
						}else{
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						ifViewUpdate.setToastShow("保存照片墙失败");
					}
				}
				
				@Override
				public void onError(int errorNo, String strMsg, Throwable t) {
					super.onError(errorNo, strMsg, t);
					dismissdialog();
					ifViewUpdate.setToastShow("保存照片墙失败");
				}
				
			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	
	/**
	 * 重新加载图片
	 */
	public void RefreshPic() {
		// Requires dataSourceList to end with the placeholder map; on an empty list the remove
		// below throws.
		Message msg = new Message() ;
		msg.what = 0 ;
		//这里先去掉+号,因为+号已加入最后一个,新来的图片应插到+号之前
		dataSourceList.remove(dataSourceList.size()-1);
		//新加入的数据
		int postion = 0 ;
		if(dataSourceList.size() != 0){
			//新加入的数字为前面集合的总长度
			postion = dataSourceList.size();
		}
		// Example: with 3 image rows plus the placeholder and 5 paths in Bimp.drr_pic, the
		// placeholder is dropped, postion becomes 3, rows 3 and 4 are added and uploaded, and a
		// new placeholder with item_image 5 is appended.
		for (int i = postion; i < Bimp.drr_pic.size(); i++) {
			HashMap<String, Object> hashMap_t = new HashMap<String, Object>() ;
			
			hashMap_t.put("pos", i);
			hashMap_t.put("progress", "0");
			hashMap_t.put("isSuccess", "0");
			hashMap_t.put("url", "");
			// The tag joins path and index; the upload callbacks search for it to find their row.
			hashMap_t.put("tag", Bimp.drr_pic.get(i)+i);
			dataSourceList.add(hashMap_t);
			// Each upload returns at once, and its callbacks arrive later in any order, so rows
			// are found by tag and not by call order.
			pictureUpload(Bimp.drr_pic.get(i), Bimp.drr_pic.get(i)+i);
		}
		HashMap<String, Object> hashMap = new HashMap<String, Object>() ;
		hashMap.put("item_image", Bimp.drr_pic.size());
		dataSourceList.add(hashMap);
		
		// Sent once, after all new rows and the placeholder are in place.
		ifViewUpdate.setViewDataChange(msg);
	}
	
	
	/**
	 * 上传图片
	 * @param fileName 
	 * @param name 
	 */
	public void pictureUpload(String fileName,final String name){
		try {
			
			String filNameNew = fileName.replace("file://", "");
			File file = new File(filNameNew);
			RequestParams param = new RequestParams();
			param.put("file", file);
			// The body carries the file as a multipart part, so the token and softtype go in the
			// query string.
			HttpUtil.post("https://res.photowall.example/resources/uploadpic"+"?token="+LoginInfoManager.INSTANCE.getToken()+"&softtype=0", param, new AsyncHttpCallBack() {
				
				@Override
				public void onSuccess(String t) {
					// msg (what 1) refreshes the row state. msg_t (what 0) goes to setViewShow,
					// and only after a successful upload.
					Message msg = new Message();
					Message msg_t = new Message();
					msg_t.what = 0 ;
					msg.what = 1;
					HashMap<String, Object> map;
					int postion = -1;
					//根据图片路径获取编号
					for (int i = 0; i < dataSourceList.size()-1; i++) {
						if (dataSourceList.get(i).get("tag").toString().equals(name)) {
							postion = i ;
						}
					}
					
					map = dataSourceList.get(postion);
					try {
						JSONObject jsonObject = new JSONObject(t);
						// errcode is compared as text, so a number and a string from the server
						// are treated alike.
						if (jsonObject.get("errcode").toString().equals("91001")) {
							map.put("isSuccess", "3"); 
							Bimp.drr_pic_success.set(postion, "3") ;
							dataSourceList.set(postion, map);
							ifViewUpdate.setViewDataChange(msg);
						}else if (jsonObject.get("errcode").toString().equals("10000")) {
							Message msg_w = new Message();
							msg_w.what = 10000;
							ifViewUpdate.viewToBack(msg_w);
						}else {
							//保存图片编号
							map.put("url", jsonObject.get("id"));
							// Every errcode other than 91001 and 10000 counts as success; if "id"
							// is missing, the get just above throws and the catch marks the row
							// "2".
							map.put("isSuccess", "1");
							Bimp.drr_pic_success.set(postion, "1") ;
							// Writes to the same index as the row, which keeps the Bimp lists in
							// step with dataSourceList.
							Bimp.drr_pic_id.set(postion, jsonObject.get("id").toString());
							dataSourceList.set(postion, map);
							ifViewUpdate.setViewDataChange(msg);
							ifViewUpdate.setViewShow(msg_t);
						}
					} catch (Exception e) {
						// A response that cannot be parsed is marked failed, the same as a network
						// error.
						map.put("isSuccess", "2");
						Bimp.drr_pic_success.set(postion, "2") ;
						dataSourceList.set(postion, map);
						ifViewUpdate.setViewDataChange(msg);
						e.printStackTrace();
					}
				}

				
				@Override
				public void onError(int errorNo, String strMsg, Throwable t) {
					super.onError(errorNo, strMsg, t);
					// A network failure marks both the row and its drr_pic_success slot "2".
					Message msg = new Message();
					msg.what = 1;
					HashMap<String, Object> map;
					int postion = -1;
					//根据图片路径获取编号
					for (int i = 0; i < dataSourceList.size()-1; i++) {
						if (dataSourceList.get(i).get("tag").toString().equals(name)) {
							postion = i ;
						}
					}
					map = dataSourceList.get(postion);
					map.put("isSuccess", "2"); 
					Bimp.drr_pic_success.set(postion, "2") ;
					dataSourceList.set(postion, map);
					ifViewUpdate.setViewDataChange(msg);
				}
				
				public void onProgress(int bytesWritten, int totalSize) {
					super.onProgress(bytesWritten, totalSize);
					//百分比
					Message msg = new Message();
					msg.what = 1;
					HashMap<String, Object> map;
					int postion = -1;
					//根据图片路径获取编号
					for (int i = 0; i < dataSourceList.size()-1; i++) {
						if (dataSourceList.get(i).get("tag").toString().equals(name)) {
							postion = i ;
						}
					}
					
					
					// Using doubles keeps the fraction: 51200 of 204800 bytes gives 0.25, stored
					// as "25".
					double x = bytesWritten, y = totalSize;
					
					map = dataSourceList.get(postion);
					map.put("progress", ((int) (x * 1.0 / y * 100))+"");
					dataSourceList.set(postion, map);
					// Each progress callback refreshes the view with what 1.
					ifViewUpdate.setViewDataChange(msg);
					
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	public void pictureUpload_new(final String filNameNew){
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			String filNameNew_t = filNameNew.replace("file://", "");
			File file = new File(filNameNew_t);
			RequestParams param = new RequestParams();
			param.put("file", file);
			HttpUtil.post("https://res.photowall.example/resources/uploadpic"+"?token="+LoginInfoManager.INSTANCE.getToken()+"&softtype=0", param, new AsyncHttpCallBack() {
				
				@Override
				public void onSuccess(String t) {
					dismissdialog();
					try {
						JSONObject jsonObject = new JSONObject(t);
						Message msg = new Message();
						if (jsonObject.getInt("errcode") == 0) {
							HashMap<String, Object> map = new HashMap<String, Object>() ;
							
							map.put("url", jsonObject.get("id"));
							map.put("fileurl", jsonObject.get("fileurl").toString());
							Bimp.drr_pic.add(0, filNameNew);
							Bimp.drr_pic_id.add(0, jsonObject.get("id").toString());
							dataSourceList_new.add(0,map);
							msg.what = 0;	
							msg.obj = jsonObject.get("id").toString();
							ifViewUpdate.setViewDataChange(msg);
						}else if (jsonObject.getInt("errcode") == 10000) {
							msg.what = 10000;
							ifViewUpdate.viewToBack(msg);
						}else {
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						// A parse failure is only logged; the dialog is already closed and no
						// toast is shown.
						e.printStackTrace();
					}
				}
				
				@Override
				public void onError(int errorNo, String strMsg, Throwable t) {
					super.onError(errorNo, strMsg, t);
					// A network failure only closes the dialog, with no toast or message to the
					// view.
					dismissdialog();
				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
			dismissdialog();
		}
	}
	
	
	
	private void dismissdialog(){
		// Checking isShowing makes repeated calls harmless, as happens when both onSuccess and its
		// catch close the dialog.
		if (mypDialog != null && mypDialog.isShowing()){
			DialogLoading.dismissDialog(mypDialog);
		}
	}
	
}

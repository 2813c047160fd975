/*
 * Sends the network requests behind the two-wheeled-vehicle screens and hands the results to a
 * view. Each public method posts a form request carrying the login token and parses the JSON
 * reply, treating an integer errcode of 0 as success. It then notifies the view through the
 * inherited ifViewUpdate with an android Message whose what code separates the outcomes. Results
 * are left in the public collections rather than passed in the message, and each collection is
 * filled before its message is sent. All methods except the refresh and load-more ones show a
 * loading dialog first. The dialog is kept in one shared slot that dismissdialog closes.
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the vehicle pages. It keeps no request state beyond the current dialog, so
 * overlapping calls can write into the same public collections.
 */
public class TumbrelPresent extends TPresenter{

	/**
	 * Used only to show the loading dialogs, so it must be a context that can host a dialog.
	 */
	private Context context;
	/**
	 * Holds only the most recently shown dialog. Each method overwrites it, so if two requests
	 * overlap, the first reply to arrive closes the second request's dialog and the earlier dialog
	 * is no longer referenced here.
	 */
	private DialogLoading mypDialog = null;
	
	/** 单车时间设置数据源 */
	public Map<String,Object> bikelocktimeinfo = new HashMap<String, Object>();
	public List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
	/* 数据源  */
	public List<HashMap<String, Object>> dataSourceList_tumbrel = new ArrayList<HashMap<String, Object>>();
	/* 物业拨打电话 数据源 */
	public List<HashMap<String, String>> propertyList_tumbrel = new ArrayList<HashMap<String, String>>();
	/** 用户单车报警记录数据源 */
	public List<Map<String, Object>> alarm_data = new ArrayList<Map<String,Object>>();
	/** 单车信息数据源 */
	public Map<String, Object> bikeInfo_map = new HashMap<String, Object>();
	
	/**
	 * Passes the view to TPresenter, which supplies the ifViewUpdate used by every callback below.
	 */
	public TumbrelPresent(TViewUpdate thisFragment, Context context) {
		super(thisFragment);
		this.context = context;
	}
	/*******************************上传二轮车照片***********************************/
	public void pictureUpload(final String urlName){
		// The dialog is shown before the try, so every failure path below must call dismissdialog
		// or the dialog stays on screen.
		mypDialog = DialogLoading.show(context, "请稍候...", false, null);
		try{
			File file = new File(urlName.replace("file://", ""));
			RequestParams params = new RequestParams();
	        // The loopj RequestParams.put overload for a File throws FileNotFoundException when
	        // the file is missing. That exception lands in the outer catch, which closes the
	        // dialog without telling the view anything.
	        params.put("file", file);

			// Unlike the other endpoints, the upload sends the token and softtype in the query
			// string, because the form body carries only the file part.
			String url = "https://res.bikeservice.example/resources/uploadpic?token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=0";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					dismissdialog();
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response);
						// A missing errcode or a body that is not JSON throws here and falls into
						// the catch, which only closes the dialog.
						if (jo.getInt("errcode") == 0) {
							dismissdialog();
							Bimp.drr_pic_id_tumbrel.add(jo.get("id").toString());
							Bimp.drr_pic_tumbrel.add(urlName);
							Bimp.drr_pic_default_tumbrel.add("0");
							Message msg = new Message();
							msg.what = 3;
							ifViewUpdate.setViewDataChange(msg);
						} else {
							// A rejected upload is reported by toast only. No message is sent, so
							// the view is never told to refresh its picture list.
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
							dismissdialog();
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			dismissdialog();
		}
	}
	/**
	 * 添加二轮车绑定
	 * @param communityid 小区ID
	 * @param color 二轮车个性化名称（颜色）
	 * @param brand 二轮车品牌
	 * @param resourceid 图片ID
	 * @param defaultresourceid 默认图片ID
	 */
	public void addUserBike(String communityid, String color, String brand, String resourceid, String defaultresourceid, int devicetype, String deviceno)
	{
		try {
			// The request form differs from saveAndLock only in the endpoint it targets. Every
			// value is sent as given, and appsofttype is fixed at 0.
			mypDialog = DialogLoading.show(context, "请稍候...", false, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("communityid", communityid);
			params.put("color", color);
			params.put("brand", brand);
			params.put("resourceid", resourceid);
			params.put("defaultresourceid", defaultresourceid);
			params.put("devicetype", devicetype);
			params.put("deviceno", deviceno);
			params.put("appsofttype", 0);
			String url = "https://api.bikeservice.example/bike/adduserbike";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					dismissdialog();
					// Only this method shows a network-failure toast in onError. saveAndLock and
					// changeBike close the dialog silently.
					ifViewUpdate.setToastShow("您的网络不太给力，请检查网络");
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response); 
						if (jo.getInt("errcode") == 0) {
							dismissdialog();
							Message msg = new Message() ;
							msg.what = 1 ;	
							// Success is reported through setViewContent with what 1 rather than
							// setViewHide, so the view handles it apart from the list-loading
							// results.
							ifViewUpdate.setViewContent(msg);
							ifViewUpdate.setToastShow("添加二轮车成功");
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	

	
	/**
	 * 保存二轮车绑定,并上锁
	 * @param communityid 小区id
	 * @param color 个性化名称（颜色）
	 * @param brand 单车品牌
	 * @param resourceid 图片id
	 * @param defaultresourceid 默认图片id
	 */
	public void saveAndLock(String communityid, String color, String brand, String resourceid, String defaultresourceid,int devicetype, String deviceno)
	{
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", false, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("communityid", communityid);
			params.put("color", color);
			params.put("brand", brand);
			params.put("resourceid", resourceid);
			params.put("defaultresourceid", defaultresourceid);
			params.put("devicetype", devicetype);
			params.put("deviceno", deviceno);
			params.put("appsofttype", 0);
			// Same fields as addUserBike but a different endpoint, and the same what 1 message and
			// toast text on success, so the view cannot tell the two calls apart from the callback
			// alone.
			String url = "https://api.bikeservice.example/bike/saveandlock";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					dismissdialog();
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response); 
						if (jo.getInt("errcode") == 0) {
							dismissdialog();
							Message msg = new Message() ;
							msg.what = 1 ;	
							ifViewUpdate.setViewContent(msg);
							ifViewUpdate.setToastShow("添加二轮车成功");
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	
	/**
	 * 修改二轮车绑定
	 * @param communityid 小区ID
	 * @param color 二轮车个性化名称（颜色）
	 * @param brand 二轮车品牌
	 * @param resourceid 图片ID
	 * @param defaultresourceid 默认图片ID
	 */
	public void changeBike(String id,String communityid, String color, String brand, String resourceid, String defaultresourceid, int devicetype, String deviceno)
	{
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", false, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			// The extra id selects the existing binding to update. Otherwise the form matches
			// addUserBike.
			params.put("id", id);
			params.put("communityid", communityid);
			params.put("color", color);
			params.put("brand", brand);
			params.put("resourceid", resourceid);
			params.put("defaultresourceid", defaultresourceid);
			params.put("devicetype", devicetype);
			params.put("deviceno", deviceno);
			params.put("appsofttype", 0);
			String url = "https://api.bikeservice.example/bike/changebike";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					dismissdialog();
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response); 
						if (jo.getInt("errcode") == 0) {
							dismissdialog();
							Message msg = new Message() ;
							msg.what = 1 ;	
							ifViewUpdate.setViewContent(msg);
							ifViewUpdate.setToastShow("修改二轮车成功");
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	
	
	/**
	 * 获取二轮车设备定时开锁关锁信息
	 * @param id  用户二轮车ID
	 */
	public void getBikeTimeSet(String id, String internetType)
	{
		try {
			// Cleared before the request so a failed load never leaves the previous vehicle's
			// schedule behind for the view to read.
			bikelocktimeinfo.clear();
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("id", id);
			params.put("internettype", internetType);
			params.put("appsofttype", 0);
			String url = "https://api.bikeservice.example/bike/getbiketimeset";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					dismissdialog();
					Message msg = new Message();
					msg.what = 0 ;
					ifViewUpdate.setViewHide(msg);	
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response); 
						if (jo.getInt("errcode") == 0) {
							// A missing map object throws out to the outer catch, which sends what
							// 0, just as a rejected reply does.
							JSONObject map = jo.getJSONObject("map");
							try{
								// Each field falls back to a sentinel instead of aborting the
								// whole parse: -1 for missing integers and an empty string for
								// missing strings. So a reply of {"id":"7"} yields isopen -1 and
								// id "7".
								bikelocktimeinfo.put("isopen", map.getInt("isopen"));
							}catch (Exception e) {
								bikelocktimeinfo.put("isopen", -1);
							}
							try{
								bikelocktimeinfo.put("id", map.getString("id"));
							}catch (Exception e) {
								bikelocktimeinfo.put("id", "");
							}
		    				try {
		    					// If closeinfo is absent, the whole key is left out of
		    					// bikelocktimeinfo, not stored as an empty map. Readers must check
		    					// for the key before casting its value to a Map.
		    					JSONObject closeinfoObject = map.getJSONObject("closeinfo");
		    					Map<String, Object> closeinfoMap = new HashMap<String, Object>();
								try {
									closeinfoMap.put("settime", closeinfoObject.getString("settime"));
								} catch (JSONException e) {
									e.printStackTrace();
									closeinfoMap.put("settime", "");
								} 
								try {
									closeinfoMap.put("isopen", closeinfoObject.getInt("isopen"));
								} catch (JSONException e) {
									e.printStackTrace();
									closeinfoMap.put("isopen", -1);
								} 
								try {
									closeinfoMap.put("setweek", closeinfoObject.getString("setweek"));
								} catch (JSONException e) {
									e.printStackTrace();
									closeinfoMap.put("setweek", "");
								} 
								// The nested map is stored only after all three of its fields are
								// set. Each field gets a value or its fallback, so a present
								// closeinfo always has settime, isopen and setweek.
								bikelocktimeinfo.put("closeinfo", closeinfoMap);
							} catch (JSONException e1) {
								e1.printStackTrace();
							} 
		    				try {
		    					JSONObject openinfoObject = map.getJSONObject("openinfo");
		    					Map<String, Object> openinfoMap = new HashMap<String, Object>();
								try {
									openinfoMap.put("settime", openinfoObject.getString("settime"));
								} catch (JSONException e) {
									e.printStackTrace();
									openinfoMap.put("settime", "");
								} 
								try {
									openinfoMap.put("isopen", openinfoObject.getInt("isopen"));
								} catch (JSONException e) {
									e.printStackTrace();
									openinfoMap.put("isopen", -1);
								} 
								try {
									openinfoMap.put("setweek", openinfoObject.getString("setweek"));
								} catch (JSONException e) {
									e.printStackTrace();
									openinfoMap.put("setweek", "");
								} 
								bikelocktimeinfo.put("openinfo", openinfoMap);
							} catch (JSONException e1) {
								e1.printStackTrace();
							} 
							// what 1 is sent even when both nested schedules were missing. Only a
							// bad top level or a nonzero errcode produces what 0.
							dismissdialog();
							Message msg = new Message();
							msg.what = 1 ;
							ifViewUpdate.setViewHide(msg);	
						} else {
							dismissdialog();
							Message msg = new Message();
							msg.what = 0 ;
							ifViewUpdate.setViewHide(msg);	
							// The view gets what 0 before the toast, so it can reset its state
							// first.
							ifViewUpdate.setToastShow(jo.getString("errmsg"));						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
						Message msg = new Message();
						msg.what = 0 ;
						ifViewUpdate.setViewHide(msg);
					}
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	/**
	 * 保存二轮车设备定时开锁关锁信息
	 * @param id 用户二轮车ID
	 * @param isopen 是否定时开锁
	 * @param opentype 开锁类型
	 * @param opensettime 开锁设置时间
	 * @param opensetweek 开锁设置周
	 * @param closetype 关锁类型
	 * @param closesettime 关锁设置时间
	 * @param closesetweek 关锁设置周
	 */
	public void changeOpenClose(String id, int isopen, int  opentype, String opensettime, String opensetweek, int closetype, String closesettime, String closesetweek, String internetType)
	{
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("id", id);
			// isopen, opentype and closetype go out as integers, and the times and weeks as
			// strings, exactly as the caller formatted them. No checks are done here.
			params.put("isopen", isopen);
			params.put("opentype", opentype);
			params.put("opensettime", opensettime);
			params.put("opensetweek", opensetweek);
			params.put("closetype", closetype);
			params.put("closesettime", closesettime);
			params.put("closesetweek", closesetweek);
			params.put("internettype", internetType);
			params.put("appsofttype", 0);
			String url = "https://api.bikeservice.example/bike/changeopenclose";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					dismissdialog();
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response); 
						if (jo.getInt("errcode") == 0) {
							dismissdialog();
							ifViewUpdate.setToastShow("保存成功");
							Message msg = new Message() ;
							msg.what = 1 ;	
							// Success goes through viewGoNext, not setViewHide, after the "save
							// succeeded" toast. A failed save only shows a toast and leaves the
							// view where it is.
							ifViewUpdate.viewGoNext(msg);
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	
	/**
	 * 获取物业拨打电话
	 */
	public void getPropertyPhone(String communityid)
	{
		try {
			// Emptied up front so the rows added below replace any earlier result instead of
			// adding to it.
			propertyList_tumbrel.clear();
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("communityid", communityid);
			params.put("softtype", 0);
			String url = "https://api.bikeservice.example/bike/getpropertyphone";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					// On a network failure the list gets a single entry whose only key is Name,
					// set to the literal "name", followed by what 0. The same lone entry is used
					// for errcode 99999 and for other errors, so a non-empty list does not by
					// itself mean phone numbers were loaded.
					HashMap<String, String> map = new HashMap<String, String>();
					try{
						map.put("Name", "name");
					}catch (Exception e1) {
					}
					propertyList_tumbrel.add(map);
					Message msg = new Message();
					msg.what = 0;
					ifViewUpdate.setViewHide(msg);	
					dismissdialog();
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response);
						if (jo.getInt("errcode") == 0) {
							// A missing list array throws out to the outer catch. An empty array
							// adds no rows and still reports what 1.
							JSONArray jsonArray = jo.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject map = jsonArray.getJSONObject(i);
								// Keys are renamed from the server's lowercase names to Name,
								// Propertyname and Telephone. A missing field just leaves that key
								// out of the row, so readers may get null for any of the three.
								HashMap<String, String> Map = new HashMap<String, String>();
								
								try{
									Map.put("Name", map.getString("name"));
								}catch (Exception e) {
								}
								try{
									Map.put("Propertyname", map.getString("propertyname"));
								}catch (Exception e) {
								}
								try{
									Map.put("Telephone", map.getString("telephone"));
								}catch (Exception e) {
								}
								propertyList_tumbrel.add(Map);
							}
							dismissdialog();
							Message msg = new Message();
							msg.what = 1;
							ifViewUpdate.setViewHide(msg);	
						} else if(jo.getInt("errcode") == 99999){
							HashMap<String, String> map = new HashMap<String, String>();
							try{
								map.put("Name", "name");
							}catch (Exception e) {
							}
							propertyList_tumbrel.add(map);
							Message msg = new Message();
							msg.what = 9;
							ifViewUpdate.setViewHide(msg);	
							dismissdialog();
						}else{
							HashMap<String, String> map = new HashMap<String, String>();
							try{
								map.put("Name", "name");
							}catch (Exception e) {
							}
							propertyList_tumbrel.add(map);
							Message msg = new Message();
							msg.what = 0;
							ifViewUpdate.setViewHide(msg);	
							dismissdialog();
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
						// Cleared again here because a failure partway through the loop may
						// already have added real rows. Clearing keeps the fallback state at
						// exactly one entry.
						propertyList_tumbrel.clear();
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("Name", "name");
						propertyList_tumbrel.add(map);
						Message msg = new Message();
						msg.what = 0;
						ifViewUpdate.setViewHide(msg);
					}
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	
	/**
	 * 刷新获取物业拨打电话
	 */
	public void getPropertyphone_refresh(String communityid)
	{
		try{
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("communityid", communityid);
			params.put("softtype", 0);
			// This refresh posts to a different endpoint path than getPropertyPhone and shows no
			// dialog. Its results use what codes 10, 11 and 19 so the view can tell them from the
			// first load's 0, 1 and 9.
			String url = "https://api.bikeservice.example/propertyphone/getpropertyphone";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					Message msg = new Message();
					msg.what = 10;
					ifViewUpdate.setViewHide(msg);
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response);
						if (jo.getInt("errcode") == 0) {
							// The list is cleared only after a good reply, so on any refresh
							// failure the rows from the previous load stay in place.
							propertyList_tumbrel.clear();
							JSONArray jsonArray = jo.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject map = jsonArray.getJSONObject(i);

								HashMap<String, String> Map = new HashMap<String, String>();
								
								try{
									Map.put("Name", map.getString("name"));
								}catch (Exception e) {
								}
								try{
									Map.put("Propertyname", map.getString("propertyname"));
								}catch (Exception e) {
								}
								try{
									Map.put("Telephone", map.getString("telephone"));
								}catch (Exception e) {
								}
								propertyList_tumbrel.add(Map);
							}
							Message msg = new Message();
							msg.what = 11;
							ifViewUpdate.setViewHide(msg);
						} else if(jo.getInt("errcode") == 99999){
							// Unlike the other refresh failures, this branch replaces the data
							// with the lone Name/"name" entry.
							propertyList_tumbrel.clear();
							HashMap<String, String> map = new HashMap<String, String>();
							try{
								map.put("Name", "name");
							}catch (Exception e) {
							}
							propertyList_tumbrel.add(map);
							Message msg = new Message();
							msg.what = 19;
							ifViewUpdate.setViewHide(msg);	
							dismissdialog();
						}else{
							// A rejected refresh leaves propertyList_tumbrel untouched and shows
							// the server's errmsg.
							Message msg = new Message();
							msg.what = 10;
							ifViewUpdate.setViewHide(msg);
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						Message msg = new Message();
						msg.what = 10;
						ifViewUpdate.setViewHide(msg);
					}
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	
	/**
	 * 删除单车报警记录
	 */
	public void removeUserBikeAlerm(final String logid, final int index)
	{
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", false, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("logid", logid);
			params.put("appsofttype", 0);
			String url = "https://api.bikeservice.example/bike/removeuserbikealerm";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					dismissdialog();
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response); 
						if (jo.getInt("errcode") == 0) {
							dismissdialog();
							Message msg = new Message();
							msg.what = 0 ;
							// The caller's row index is echoed back in arg1 so the receiver knows
							// which record was deleted. alarm_data is not changed here, so
							// removing the row is left to the view.
							msg.arg1 = index ;
							ifViewUpdate.setViewContent(msg);	
							ifViewUpdate.setToastShow("删除成功");
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	
	/**
	 * 获取用户单车报警记录
	 * @param page
	 */
	public void getUserBikealerm(int page) {
		try {
			// The first-page load starts from an empty list, unlike refreshUserBike, which clears
			// only on success, and LoadMoreUserBike, which never clears.
			alarm_data.clear();
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("softtype", 0);
			params.put("page", page);
			String url = "https://api.bikeservice.example/bike/getuserbikealerm";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					// The fallback entry has only a title key set to the literal "title". It is
					// added on network failure, errcode 99999, any other errcode and a parse
					// failure, so alarm_data holds exactly one such entry in each failure case.
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("title", "title");
					alarm_data.add(map);
					Message msg = new Message();
					msg.what = 0;
					ifViewUpdate.setViewHide(msg);	
					dismissdialog();
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response);
						if (jo.getInt("errcode") == 0) {
							// Each record is copied field by field, and a missing id, bikeid,
							// systime, content or communityname leaves that key out rather than
							// failing the record.
							JSONArray jsonArray = jo.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject map = jsonArray.getJSONObject(i);

								Map<String, Object> bikealermmap = new HashMap<String, Object>();
								
								try{
									bikealermmap.put("id", map.getString("id"));
								}catch (Exception e) {
								}
								try{
									bikealermmap.put("bikeid", map.getString("bikeid"));
								}catch (Exception e) {
								}
								try{
									bikealermmap.put("systime", map.getString("systime"));
								}catch (Exception e) {
								}
								try{
									bikealermmap.put("content", map.getString("content"));
								}catch (Exception e) {
								}
								try{
									bikealermmap.put("communityname", map.getString("communityname"));
								}catch (Exception e) {
								}
								alarm_data.add(bikealermmap);
							}
							dismissdialog();
							Message msg = new Message();
							msg.what = 1;
							ifViewUpdate.setViewHide(msg);	
						} else if(jo.getInt("errcode") == 99999){
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("title", "title");
							alarm_data.add(map);
							Message msg = new Message();
							msg.what = 9;
							ifViewUpdate.setViewHide(msg);	
							dismissdialog();
						}else{
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("title", "title");
							alarm_data.add(map);
							Message msg = new Message();
							msg.what = 0;
							ifViewUpdate.setViewHide(msg);	
							dismissdialog();
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
						// Cleared before the fallback entry is added, because records parsed
						// before the exception would otherwise remain next to it.
						alarm_data.clear();
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("title", "title");
						alarm_data.add(map);
						Message msg = new Message();
						msg.what = 0;
						ifViewUpdate.setViewHide(msg);
					}
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}
	
	/**
	 * 刷新获取用户单车报警记录
	 * @param page
	 */
	public void refreshUserBike(int page) {
		try{
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("softtype", 0);
			params.put("page", page);
			String url = "https://api.bikeservice.example/bike/getuserbikealerm";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					Message msg = new Message();
					msg.what = 10;
					ifViewUpdate.setViewHide(msg);
					ifViewUpdate.setToastShow("刷新失败");
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response);
						if (jo.getInt("errcode") == 0) {
							// Clearing waits until the reply succeeds, so a refresh that fails
							// keeps the alarms already on screen. Its outcomes use what 10, 11 and
							// 19.
							alarm_data.clear();
							JSONArray jsonArray = jo.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject map = jsonArray.getJSONObject(i);

								Map<String, Object> bikealermmap = new HashMap<String, Object>();
								
								try{
									bikealermmap.put("id", map.getString("id"));
								}catch (Exception e) {
								}
								try{
									bikealermmap.put("bikeid", map.getString("bikeid"));
								}catch (Exception e) {
								}
								try{
									bikealermmap.put("systime", map.getString("systime"));
								}catch (Exception e) {
								}
								try{
									bikealermmap.put("content", map.getString("content"));
								}catch (Exception e) {
								}
								try{
									bikealermmap.put("communityname", map.getString("communityname"));
								}catch (Exception e) {
								}
								alarm_data.add(bikealermmap);
							}
							Message msg = new Message();
							msg.what = 11;
							ifViewUpdate.setViewHide(msg);
						} else if(jo.getInt("errcode") == 99999){
							// Unlike getUserBikealerm, errcode 99999 here adds no fallback entry
							// and leaves alarm_data as it was.
							Message msg = new Message();
							msg.what = 19;
							ifViewUpdate.setViewHide(msg);
						}else{
							Message msg = new Message();
							msg.what = 10;
							ifViewUpdate.setViewHide(msg);
							dismissdialog();
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						Message msg = new Message();
						msg.what = 10;
						ifViewUpdate.setViewHide(msg);
					}
				}

			});
		} catch (Exception e) {
		}
	}
	

	/**
	 * 加载更多单车报警记录
	 * @param page
	 */
	public void LoadMoreUserBike(int page) {
		try{
			// Sends the same request as refreshUserBike. The caller chooses the next page number,
			// because this presenter does not track which page was loaded last.
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("page", page);
			params.put("softtype", 0);
			String url = "https://api.bikeservice.example/bike/getuserbikealerm";
			HttpUtil.post(url, params, new AsyncHttpCallBack() {

				@Override
				public void onError(int errorCode, String errorMsg, Throwable e) {
					super.onError(errorCode, errorMsg, e);
					Message msg = new Message();
					msg.what = 20;
					ifViewUpdate.setViewHide(msg);
					ifViewUpdate.setToastShow("加载失败");
				}

				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jo = new JSONObject(response);
						if (jo.getInt("errcode") == 0) {
						    // Records are appended to the existing alarm_data without clearing it.
						    // For example, a list of 10 alarms followed by a page with 5 more ends
						    // with 15, with the new ones at indexes 10 to 14. Load-more outcomes
						    // use what 20, 21 and 29.
						    JSONArray jsonArray = jo.getJSONArray("list");
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject map = jsonArray.getJSONObject(i);

									Map<String, Object> bikealermmap = new HashMap<String, Object>();
									
									try{
										bikealermmap.put("id", map.getString("id"));
									}catch (Exception e) {
									}
									try{
										bikealermmap.put("bikeid", map.getString("bikeid"));
									}catch (Exception e) {
									}
									try{
										bikealermmap.put("systime", map.getString("systime"));
									}catch (Exception e) {
									}
									try{
										bikealermmap.put("content", map.getString("content"));
									}catch (Exception e) {
									}
									try{
										bikealermmap.put("communityname", map.getString("communityname"));
									}catch (Exception e) {
									}
									alarm_data.add(bikealermmap);
								}
							
							Message msg = new Message();
							msg.what = 21;
							ifViewUpdate.setViewHide(msg);
						} else if(jo.getInt("errcode") == 99999){
							// errcode 99999 sends what 29 without a toast and adds nothing. A page
							// with an empty list array instead sends what 21.
							Message msg = new Message();
							msg.what = 29;
							ifViewUpdate.setViewHide(msg);
						}else{
							Message msg = new Message();
							msg.what = 20;
							ifViewUpdate.setViewHide(msg);
							ifViewUpdate.setToastShow(jo.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						Message msg = new Message();
						msg.what = 20;
						ifViewUpdate.setViewHide(msg);
					}
				}

			});
		} catch (Exception e) {
		}
	}
	/**
	 * Shared closing step for every callback branch. It acts on whatever dialog mypDialog
	 * currently refers to.
	 */
	private void dismissdialog()
	{
		try {
			// Any exception from closing is swallowed, so branches can call this unconditionally,
			// including refresh paths that never showed a dialog of their own.
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {}
	}
}

/*
 * Sends three bicycle requests over HTTP (detail, list and lock change) and turns each JSON reply
 * into maps or lists of maps, which go to the view as android Message objects through the
 * TViewUpdate callbacks. getNewBikeInfo and setLock show a loading dialog kept in the shared
 * mypDialog field, and their callbacks close it through dismissDialog; getBicycleList shows none.
 * The detail call reports success and failure through setViewContent with what 0 and 1. The list
 * call sends success to setViewContent and every failure to setViewHide. The lock call sends
 * success to setViewContent and failure to setViewHide, both with what 1. Each reply field is read
 * in its own try block, so a missing or mistyped key is left out instead of failing the whole
 * reply.
 */
package com.us150804.youlife.presenters;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BicycleManagerPresent extends TPresenter {
	/**
	 * Holds only the most recently shown loading dialog; dismissDialog closes whatever this refers
	 * to when it runs.
	 */
	private DialogLoading mypDialog = null;
	/**
	 * Used only as the host for the loading dialog.
	 */
	private USBaseActivity context;

	/**
	 * The view given here receives every Message built by the three request methods.
	 */
	public BicycleManagerPresent(TViewUpdate ifViewUpdate,USBaseActivity context) {
		super(ifViewUpdate);
		this.context = context;
	}

	/**
	 * 获取自行车设备详情
	 */
	public void getNewBikeInfo(String token,String id){
		// Shown before the request starts; both callbacks below close it as their first step after
		// any super call.
		mypDialog = DialogLoading.show(context, "请稍候...", false, null);
		RequestParams params = new RequestParams();
		params.put("token", token);
		params.put("id", id);
		// the token is masked so it does not end up in the log
		LogUtils.i("自行车详情","token=***&id=" + id);
		HttpUtil.post("https://api.bikeapp.example/bike/getnewbikeinfo", params,
				new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String content) {
						// Closing the dialog before parsing means a reply that fails to parse
						// still leaves no dialog on screen.
						dismissDialog();
						try {
							JSONObject obj = new JSONObject(content);
							Message msg = new Message();
							// If "errcode" is missing or not a number, getInt throws
							// JSONException, which the outer catch turns into a what 1 message.
							if (obj.getInt("errcode")==0) {
								// A reply with errcode 0 but no "map" object also ends in the
								// outer catch, so the view gets what 1 and no data.
								JSONObject jsonObject = obj.getJSONObject("map");
								Map<String, Object> map = new HashMap<>();
								// Every field has its own try, so a field that fails is simply
								// absent: a reply without "brand" gives a map where get("brand")
								// returns null, while the fields after it still load.
								try{
									map.put("id", jsonObject.getString("id"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									// Integer fields use getInt, so a value that cannot be read as
									// a number leaves this key out of the map.
									map.put("isshare", jsonObject.getInt("isshare"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try {
									map.put("fileurl", jsonObject.getString("fileurl"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									// The list is put into the map only after the loop ends, so
									// one bad element drops the whole "device" key instead of a
									// partial list; for example, three devices with the second not
									// an object give no "device" entry.
									List<Map<String, Object>> list = new ArrayList<>();
									JSONArray devices = jsonObject.getJSONArray("device");
									for(int j=0,lengs=devices.length();j<lengs;j++) {
										Map<String, Object> option = new HashMap<>();
										JSONObject devicesjsonObject = devices.getJSONObject(j);
										try {
											option.put("id", devicesjsonObject.getString("id"));
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											option.put("deviceno", devicesjsonObject.getString("deviceno"));
										} catch (Exception e) {
											e.printStackTrace();
										}
										// An element is added even when both of its fields failed,
										// so the list can contain empty maps.
										list.add(option);
									}
									map.put("device",list);
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("islock", jsonObject.getInt("islock"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("state", jsonObject.getInt("state"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("brand", jsonObject.getString("brand"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("ishavedevice", jsonObject.getInt("ishavedevice"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("devicetype", jsonObject.getInt("devicetype"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("color", jsonObject.getString("color"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("areaname", jsonObject.getString("areaname"));
								}catch (Exception e){
									e.printStackTrace();
									// "areaname" is the only field with a fallback: on failure it
									// is stored as an empty string rather than left out.
									map.put("areaname", "");
								}
								try{
									map.put("userphone", jsonObject.getString("userphone"));
								}catch (Exception e){
									e.printStackTrace();
								};
								try{
									// Built like the device list: any element that is not an
									// object drops the whole "resource" key, and each entry holds
									// resourceid, resourceurl and the integer isdefault.
									List<Map<String,Object>> list = new ArrayList<>();
									JSONArray lists = jsonObject.getJSONArray("resource");
									for(int i = 0,length = lists.length();i < length;i++){
										Map<String,Object> option = new HashMap<>();
										JSONObject jsonObj = lists.getJSONObject(i);
										try{
											option.put("resourceid", jsonObj.getString("resourceid"));
										}catch (Exception e){
											e.printStackTrace();
										};
										try{
											option.put("resourceurl",jsonObj.getString("resourceurl"));
										}catch (Exception e){
											e.printStackTrace();
										};
										try{
											option.put("isdefault",jsonObj.getInt("isdefault"));
										}catch (Exception e){
											e.printStackTrace();
										}
										list.add(option);
									}
									map.put("resource", list);
								}catch (Exception e){
									e.printStackTrace();
								};
								try{
									map.put("communityname", jsonObject.getString("communityname"));
								}catch (Exception e){
									e.printStackTrace();
								};
								try{
									map.put("systime", jsonObject.getString("systime"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("bikeno", jsonObject.getString("bikeno"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									List<Map<String,Object>> li = new ArrayList<>();
									// Share entries carry shareuserid, sharename, mobilephone and
									// id; the loop variable named list is a single JSONObject, not
									// a collection.
									JSONArray share = jsonObject.getJSONArray("share");
									for(int n=0,lengs=share.length();n<lengs;n++){
										Map<String, Object> option = new HashMap<>();
										JSONObject list = share.getJSONObject(n);
										try{
											option.put("shareuserid", list.getString("shareuserid"));
										}catch (Exception e){
											e.printStackTrace();
										}
										try{
											option.put("sharename", list.getString("sharename"));
										}catch (Exception e){
											e.printStackTrace();
										}
										try {
											option.put("mobilephone", list.getString("mobilephone"));
										}catch (Exception e){
											e.printStackTrace();
										}
										try {
											option.put("id", list.getString("id"));
										}catch (Exception e){
											e.printStackTrace();
										}
										li.add(option);
									}
									map.put("share",li);
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("communityid", jsonObject.getString("communityid"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("username", jsonObject.getString("username"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("cityid",jsonObject.getString("cityid"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try {
									map.put("cityname", jsonObject.getString("cityname"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("parklotname",jsonObject.getString("parklotname"));
								}catch (Exception e){
									e.printStackTrace();
								}
								try{
									map.put("communitynamelock", jsonObject.getString("communitynamelock"));
								}catch (Exception e){
									e.printStackTrace();
								}
								// Success is what 0 with the detail map as obj; failures below use
								// what 1 with no obj.
								msg.what = 0;
								msg.obj = map;
								ifViewUpdate.setViewContent(msg);
							} else {
								// The view is told of the failure before the toast. If "errmsg" is
								// absent, getString throws after this call, and the catch sends a
								// second what 1 message with no toast.
								msg.what = 1;
								ifViewUpdate.setViewContent(msg);
								ifViewUpdate.setToastShow(obj.getString("errmsg"));
							}
						} catch (JSONException e) {
							// Reached when the reply is not valid JSON or lacks errcode, map or
							// errmsg; the view gets what 1 with a null obj.
							Message message = new Message();
							message.what = 1;
							ifViewUpdate.setViewContent(message);
							e.printStackTrace();
						}
					}
					@Override
					public void onError(int errorNo, String strMsg,Throwable t) {
						// Network or HTTP failure: the dialog closes and the view gets the same
						// what 1 message as a server error, but no toast.
						super.onError(errorNo, strMsg,t);
							dismissDialog();
							Message msg = new Message();
							msg.what = 1;
							ifViewUpdate.setViewContent(msg);
					}
				});
	}

	/**
	 * 获取自行车设备列表
	 */
	public void getBicycleList(String token){
		// No loading dialog here, so the callbacks never call dismissDialog.
		RequestParams params = new RequestParams();
		params.put("token", token);
		// the token is masked so it does not end up in the log
		LogUtils.i("自行车设备列表", "token=***");
		HttpUtil.post("https://api.bikeapp.example/bike/getbikelist", params,
				new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String content) {
						try {
							JSONObject obj = new JSONObject(content);
							Message msg = new Message();
							if (obj.getInt("errcode")==0) {
								// A missing "list" array throws into the outer catch. An empty
								// array gives an empty list that is still sent as a success.
								JSONArray lists = obj.getJSONArray("list");
								int length = lists.length();
								List<Map<String,Object>> list = new ArrayList<>();
								// getJSONObject(i) sits outside the per-field tries, so one
								// element that is not an object fails the whole reply through the
								// outer catch.
								for(int i = 0;i < length;i++){
									JSONObject jsonObject = lists.getJSONObject(i);
									// Each bike map has the same keys and fallbacks as the detail
									// map in getNewBikeInfo.
									Map<String, Object> map = new HashMap<>();
									try{
										map.put("id",jsonObject.getString("id"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("isshare", jsonObject.getInt("isshare"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("fileurl", jsonObject.getString("fileurl"));
									}
									catch (Exception e){
										e.printStackTrace();
									}
									try{
										List<Map<String, Object>> listdevice = new ArrayList<>();
										JSONArray devices = jsonObject.getJSONArray("device");
										for(int j=0,lengs=devices.length();j<lengs;j++){
											Map<String, Object> option = new HashMap<>();
											JSONObject devicesjsonObject = devices.getJSONObject(j);
											try{
												option.put("id",devicesjsonObject.getString("id"));
											}catch (Exception e){
												e.printStackTrace();
											}
											try{
												option.put("deviceno",devicesjsonObject.getString("deviceno"));
											}catch (Exception e){
												e.printStackTrace();
											}
											listdevice.add(option);
										}
										map.put("device",listdevice);
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("islock",jsonObject.getInt("islock"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("state",jsonObject.getInt("state"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("brand",jsonObject.getString("brand"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("ishavedevice",jsonObject.getInt("ishavedevice"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("devicetype",jsonObject.getInt("devicetype"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("color",jsonObject.getString("color"));
									}catch (Exception e){
										e.printStackTrace();
									}									try{
										// As in the detail reply, a failed "areaname" read stores
										// an empty string.
										map.put("areaname",jsonObject.getString("areaname"));
									}catch (Exception e){
										e.printStackTrace();
										map.put("areaname","");
									}
									try{
										map.put("userphone",jsonObject.getString("userphone"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										// A bad resource element drops only this bike's "resource"
										// key; the other bikes in the list are unaffected.
										List<Map<String, Object>> listresource = new ArrayList<>();
										JSONArray resource = jsonObject.getJSONArray("resource");
										for(int m=0,leng=resource.length();m<leng;m++){
											Map<String, Object> option = new HashMap<>();
											JSONObject resourcejsonObject = resource.getJSONObject(m);
											try{
												option.put("resourceid",resourcejsonObject.getString("resourceid"));
											}catch (Exception e){
												e.printStackTrace();
											}
											try{
												option.put("resourceurl",resourcejsonObject.getString("resourceurl"));
											}catch (Exception e){
												e.printStackTrace();
											}
											try{
												option.put("isdefault",resourcejsonObject.getInt("isdefault"));
											}catch (Exception e){
												e.printStackTrace();
											}
											listresource.add(option);
										}
										map.put("resource",listresource);
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("communityname",jsonObject.getString("communityname"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("systime",jsonObject.getString("systime"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("bikeno",jsonObject.getString("bikeno"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										// The share list is put into the map only after every
										// entry has been read, as with device and resource.
										List<Map<String,Object>> l = new ArrayList<>();
										JSONArray share = jsonObject.getJSONArray("share");
										for(int n=0,len=share.length();n<len;n++){
											Map<String, Object> option = new HashMap<>();
											JSONObject shareobj = share.getJSONObject(n);
											try{
												option.put("shareuserid",shareobj.getString("shareuserid"));
											}catch (Exception e){
												e.printStackTrace();
											}
											try{
												option.put("sharename",shareobj.getString("sharename"));
											}catch(Exception e){
												e.printStackTrace();
											}
											try{
												option.put("mobilephone",shareobj.getString("mobilephone"));
											}catch (Exception e){
												e.printStackTrace();
											}
											try{
												option.put("id",shareobj.getString("id"));
											}catch (Exception e){
												e.printStackTrace();
											}
											l.add(option);
										}
										map.put("share",l);
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("communityid",jsonObject.getString("communityid"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("username",jsonObject.getString("username"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("cityid",jsonObject.getString("cityid"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("cityname",jsonObject.getString("cityname"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("parklotname",jsonObject.getString("parklotname"));
									}catch (Exception e){
										e.printStackTrace();
									}
									try{
										map.put("communitynamelock",jsonObject.getString("communitynamelock"));
									}catch (Exception e){
										e.printStackTrace();
									}
									// The bike is added even when many of its fields failed, so
									// the list length always matches the reply array.
									list.add(map);
								}
								// Success goes to setViewContent with what 0 and the list of bike
								// maps as obj.
								msg.what = 0;
								msg.obj = list;
								ifViewUpdate.setViewContent(msg);
							} else {
								// Errcode 99999 hides the view without a toast; any other non-zero
								// code shows errmsg first and then sends the same hide message.
								if(obj.getInt("errcode") == 99999){
									msg.what = 0;
									msg.obj = true;
									ifViewUpdate.setViewHide(msg);
								}else{
									ifViewUpdate.setToastShow(obj.getString("errmsg"));
									// If "errmsg" is missing, getString throws before this, and
									// the catch sends the same hide message anyway.
									msg.what = 0;
									msg.obj = true;
									ifViewUpdate.setViewHide(msg);
								}
							}
						} catch (JSONException e) {
							// Parse failures also send obj true, so the view cannot tell them
							// apart from a server error code.
							Message message = new Message();
							message.what = 0;
							message.obj = true;
							ifViewUpdate.setViewHide(message);
							e.printStackTrace();
						}
					}

					@Override
					public void onError(int errorNo, String strMsg,Throwable t) {
						super.onError(errorNo, strMsg,t);
							Message message = new Message();
							message.what = 0;
							// Only a network or HTTP failure sends obj false; every other failure
							// path in this method sends true.
							message.obj = false;
							ifViewUpdate.setViewHide(message);
					}
				});
	}

	/**
	 * 自行车设备锁定
	 */
	public void setLock(String token,String id,final int isLock,final int position){
		// isLock and position are final so the callback can return them to the view unchanged.
		RequestParams params = new RequestParams();
		params.put("token", token);
		params.put("id", id);
		params.put("islock", isLock);
		// the token is masked so it does not end up in the log
		LogUtils.i("锁定状态参数", "token=***&id=" + id + "&islock=" + isLock);
		// The dialog is shown after the parameters are built and just before the post; every
		// branch of both callbacks closes it.
		mypDialog = DialogLoading.show(context, "正在加载...", false, null);
		HttpUtil.post("https://api.bikeapp.example/bike/setlock", params,
				new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String content) {
						try {
							JSONObject obj = new JSONObject(content);
							Message msg= new Message();
							// Created before the errcode check but only filled and sent on
							// success.
							Map<String, Object> map = new HashMap<>();
							if (obj.getInt("errcode") == 0) {
								JSONObject jsonObject = obj.getJSONObject("map");
								try {
									map.put("communityname",jsonObject.getString("communityname"));
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									map.put("parklotname",jsonObject.getString("parklotname"));
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// These two entries come from the call arguments, not from the
								// reply, so the view learns which row to update and which lock
								// value was requested.
								map.put("position", position);
								map.put("lock", isLock);
								// Unlike the other methods, lock success uses what 1 with the map
								// as obj.
								msg.what = 1;
								msg.obj = map;
								ifViewUpdate.setViewContent(msg);
								// If "errmsg" is missing here, no toast is shown and the dialog is
								// still closed.
								if (obj.has("errmsg")) {
									ifViewUpdate.setToastShow(obj.getString("errmsg"));
								}
								dismissDialog();
							} else {
								// If "errmsg" is absent, getString throws here, and the catch
								// sends the same hide message and closes the dialog.
								ifViewUpdate.setToastShow(obj.getString("errmsg"));
								msg.what = 1;
								ifViewUpdate.setViewHide(msg);
								dismissDialog();
							}
						} catch (JSONException e) {
							// Reached when the reply is not valid JSON or lacks errcode or map;
							// the view gets setViewHide with what 1 and a null obj.
							Message message = new Message();
							message.what = 1;
							ifViewUpdate.setViewHide(message);
							dismissDialog();
							e.printStackTrace();
						}
					}

					@Override
					public void onError(int errorNo, String strMsg,Throwable t) {
						// Network failure takes the same path as a server error, but with no
						// toast.
						super.onError(errorNo, strMsg,t);
							Message msg = new Message();
							msg.what = 1;
							ifViewUpdate.setViewHide(msg);
							dismissDialog();
					}
				});
	}

	/**
	 * Public, so the view can also close the dialog. Any exception from
	 * DialogLoading.dismissDialog is discarded, so the callbacks that call it first still go on to
	 * send their messages.
	 */
	public void dismissDialog() {
		try {
		 DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {
		}
	}
}

/*
 * Drives an online repair-request flow. It loads facility types and public repair addresses,
 * submits new requests or converts an existing record into one, uploads photos, lists the user's
 * requests with their logs, and posts ratings. Each network method other than the photo uploads
 * shows a loading dialog and posts form parameters with the login token and softtype 0 through
 * HttpUtil. It then parses the JSON reply and reports back through TViewUpdate callbacks, using
 * Message.what codes and toasts. Parsed data is kept in public fields that the view reads once the
 * matching message arrives. Photo uploads keep dataPicList index-aligned with the static lists in
 * Bimp.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.format.DateFormat;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaintainOrderPresenters extends TPresenter {
	/**
	 * Loading dialog shared by every request except getReserveType; each call replaces it, and
	 * dismissdialog closes whichever one was shown last.
	 */
	private DialogLoading mypDialog = null;
	private Context context;

	/**
	 * context is used only to show DialogLoading; ifViewUpdate goes to TPresenter and receives
	 * every result message sent below.
	 */
	public MaintainOrderPresenters(TViewUpdate ifViewUpdate, Context context) {
		super(ifViewUpdate);
		dataPicList = new ArrayList<>();
		this.context = context;
	}

	/**
	 * Swallows any exception from dismissing, so a dialog that was never shown or is already
	 * closed cannot abort the response handler that calls this.
	 */
	private void dismissdialog() {
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception ex) {

		}
	}

	/**
	 * Separate dialog for getReserveType, so closing it does not close a dialog opened by another
	 * request of this presenter, and vice versa.
	 */
	private DialogLoading typeDialog = null;

	private void dismissTypeDialog() {
		try {
			DialogLoading.dismissDialog(typeDialog);
		} catch (Exception ex) {

		}
	}

	public Map<String, Object> addreserve_data;

	/**
	 * Loads facility types and splits them by their type field: 0 goes to family_type_data, 1 to
	 * commonality_type_data. Results go to setViewContent: what 0 after a full parse, 1 for
	 * errcode 99999, and 2 plus the server errmsg for any other code.
	 */
	public void getReserveType() {
		typeDialog = DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("softtype", 0);
		HttpUtil.post("https://api.repairhub.example/reservetype/getreservetype", params,
				new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String result) {
						try {
							LogUtils.i("在线报修设施返回%s", result);
							JSONObject jsonObject = new JSONObject(result);
							// The two lists and the price map are replaced on every reply that
							// parses as JSON, so no entries from an earlier load remain; type_map
							// is not reset here and keeps name-to-id pairs across calls.
							family_type_data = new ArrayList<>();
							commonality_type_data=new ArrayList<>();
							family_type_price = new HashMap<>();
							if (jsonObject.getInt("errcode") == 0) {
								JSONArray array = jsonObject
										.getJSONArray("list");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									Map<String, Object> map = new HashMap<>();
									// Each field is read in its own try, so a missing key only
									// leaves that key out of the item's map instead of dropping
									// the item.
									try {
										map.put("id", object.getString("id"));
									} catch (Exception ex) {

									}
									try {
										map.put("name",
												object.getString("name"));
									} catch (Exception ex) {

									}
									try {
										map.put("remarks",
												object.getString("remarks"));
									} catch (Exception ex) {

									}
									try {
										map.put("type", object.getInt("type"));
									} catch (Exception ex) {

									}
									try{
										map.put("pricedesc",object.getString("pricedesc"));
									}catch (Exception ex){

									}
									// type_map maps display name to id, for example a type named
									// Door with id 5 gives Door -> "5"; every item reaching this
									// line is added, whatever its type value.
									try {
										type_map.put(object.getString("name"),
												object.getString("id"));
									}catch(Exception ex){

									}
									// Unlike the reads above, type is read outside a try: an item
									// without it throws to the outer catch, which closes the
									// dialog and sends no message, leaving the lists filled only
									// up to that item.
									if (object.getInt("type") == 0) {
										family_type_data.add(map);
										try{
											// Only type 0 items get a price entry, keyed by name,
											// so the view looks up a family type's pricedesc by
											// the name it displays.
											family_type_price.put(object.getString("name"),object.getString("pricedesc"));
										}catch(Exception ex){

										}
									} else if (object.getInt("type") == 1) {
										commonality_type_data.add(map);
									}
								}
								// what 0 is sent only after the whole array has been parsed, so
								// the lists are complete when the view handles it.
								Message msg = new Message();
								msg.what = 0;
								ifViewUpdate.setViewContent(msg);
								dismissTypeDialog();
							} else if(jsonObject.getInt("errcode") == 99999){
								dismissTypeDialog();
								Message msg = new Message();
								msg.what = 1;
								ifViewUpdate.setViewContent(msg);
							}else{
								dismissTypeDialog();
								Message msg = new Message();
								msg.what = 2;
								ifViewUpdate.setViewContent(msg);
								ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							dismissTypeDialog();
						}
					}

					// Network or HTTP failure: only a toast is shown and setViewContent is not
					// called.
					@Override
					public void onError(int statusCode, String error,
										Throwable e) {
						super.onError(statusCode, error, e);
						dismissTypeDialog();
						ifViewUpdate.setToastShow("获得设备类型失败");
					}
				});
	}

	/**
	 * 获得在线报修的公共维修地址
	 */
	public void getReserveAddress() {
		// Results go to setViewShow: what 0 after parsing, 1 for errcode 99999; any other code
		// only toasts errmsg without a message.
		mypDialog = DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("softtype", 0);
		HttpUtil.post("https://api.repairhub.example/reserveaddress/getreserveaddress",
				params, new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							LogUtils.i("公共维修地址%s", result);
							if (jsonObject.getInt("errcode") == 0) {
								JSONArray array = jsonObject.getJSONArray("list");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									Map<String, Object> map = new HashMap<>();
									try {
										map.put("id", object.getString("id"));
									} catch (Exception ex) {

									}
									try {
										map.put("name",
												object.getString("name"));
									} catch (Exception ex) {

									}
									// name and id are read here without a try, so an entry missing
									// either throws to the outer catch, which only closes the
									// dialog. address_map gives id by name and addressid_map gives
									// name by id, letting the view convert in both directions.
									address_map.put(object.getString("name"),
											object.getString("id"));
									addressid_map.put(object.getString("id"),
											object.getString("name"));
									// address_data is appended to, not reset, so each call adds
									// the returned entries after any already held.
									address_data.add(map);
								}
								Message msg = new Message();
								msg.what = 0;
								ifViewUpdate.setViewShow(msg);
								dismissdialog();

							} else if(jsonObject.getInt("errcode") == 99999){
								dismissdialog();
								Message msg = new Message();
								msg.what = 1;
								ifViewUpdate.setViewShow(msg);
							}else {
								dismissdialog();
								ifViewUpdate.setToastShow(jsonObject
										.getString("errmsg"));
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							dismissdialog();
						}
					}

					// Transport failure: dialog closed and a toast shown, with no view message.
					@Override
					public void onError(int statusCode, String error,
										Throwable e) {
						super.onError(statusCode, error, e);
						dismissdialog();
						ifViewUpdate.setToastShow("获得在线报修的公众维修地址失败");
					}
				});
	}

	/**
	 * Submits a new repair request; every argument is sent as given under its own key, with no
	 * checks here. On errcode 0 the view gets viewGoNext with what 0 and a success toast; any
	 * other code toasts the server errmsg.
	 */
	public void addReserve(String typeid, String phone, String feedback,
						   StringBuffer imageids, String residenceid, String addressid,
						   String reservedate,
						   String facilityName, int facilityTypeId, String facilityPrice, String communityName, String buildingNo, String unitNo, String roomNo, String orderAddress) {
		mypDialog = DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("typeid", typeid);
		params.put("phone", phone);
		params.put("feedback", feedback);
		params.put("picids", imageids);
		params.put("residenceid", residenceid);
		params.put("addressid", addressid);
		params.put("reservedate", reservedate);
		params.put("softtype", 0);
		params.put("facilityName", facilityName);
		params.put("facilityTypeId", facilityTypeId);
		params.put("facilityPrice", facilityPrice);
		params.put("communityName", communityName);
		params.put("buildingNo", buildingNo);
		params.put("unitNo", unitNo);
		params.put("roomNo", roomNo);
		params.put("orderAddress", orderAddress);
		LogUtils.i("在线保修入参%s", params.toString());
		HttpUtil.post("https://api.repairhub.example/reserve/addreserve", params,
				new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String result) {
						LogUtils.i("在线保修返回%s", result + "   ");
						try {
							JSONObject jsonObject = new JSONObject(result);
							addreserve_data = new HashMap<>();
							if (jsonObject.getInt("errcode") == 0) {
								Message msg = new Message();
								msg.what = 0;
								ifViewUpdate.viewGoNext(msg);
								dismissdialog();
								ifViewUpdate.setToastShow("报修成功");
							} else {
								dismissdialog();
								ifViewUpdate.setToastShow(jsonObject
										.getString("errmsg"));
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							dismissdialog();
						}
					}

					@Override
					public void onError(int statusCode, String error,
										Throwable e) {
						super.onError(statusCode, error, e);
						dismissdialog();
						LogUtils.i("在线保修返回失败%s", error + "   ");
						ifViewUpdate.setToastShow("报修失败");
					}
				});
	}

	/**
	 * 故障转报修
	 */
	public void changeToReserve(String reserveid, String typeid, String phone,
								String feedback, StringBuffer imageids, String residenceid,
								String addressid, String reservedate) {
		// Turns an existing record, named by reserveid, into a repair request with the same reply
		// handling as addReserve; it sends fewer keys, with no facility, community, building,
		// unit, room or orderAddress values.
		mypDialog = DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("reserveid", reserveid);
		params.put("typeid", typeid);
		params.put("phone", phone);
		params.put("feedback", feedback);
		params.put("picids", imageids);
		params.put("residenceid", residenceid);
		params.put("addressid", addressid);
		params.put("reservedate", reservedate);
		params.put("softtype", 0);
		HttpUtil.post("https://api.repairhub.example/reserve/changetoreserve", params,
				new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							if (jsonObject.getInt("errcode") == 0) {
								Message msg = new Message();
								msg.what = 0;
								ifViewUpdate.viewGoNext(msg);
								ifViewUpdate.setToastShow("报修成功");
								dismissdialog();
							} else {
								dismissdialog();
								ifViewUpdate.setToastShow(jsonObject
										.getString("errmsg"));
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							dismissdialog();
						}
					}

					@Override
					public void onError(int statusCode, String error,
										Throwable e) {
						super.onError(statusCode, error, e);
						dismissdialog();
						ifViewUpdate.setToastShow("报修失败");
					}
				});
	}

	/**
	 * Starts uploads for the paths in Bimp.drr_publish that have no dataPicList entry yet, using
	 * the list size as the first new index. Example: with 2 entries tracked and 4 paths, i runs 2
	 * and 3, each adding a pending entry (isSuccess "0") and posting its file. The view is told
	 * once, with setViewDataChange what 0, after the uploads are started, not after they finish.
	 */
	public void RefreshPic() {
		Message msg = new Message();
		msg.what = 0;
		int index = 0;
		if (dataPicList.size() != 0) {
			index = dataPicList.size();
		}
		HashMap<String, Object> picMap = null;
		for (int i = index; i < Bimp.drr_publish.size(); i++) {
			picMap = new HashMap<String, Object>();
			picMap.put("pos", i);
			picMap.put("progress", "0");
			picMap.put("isSuccess", "0");
			picMap.put("url", "");
			// The tag is the path with its index appended, for example "/p/a.jpg" at index 2 gives
			// "/p/a.jpg2", so the same file picked twice still gets distinct tags for the
			// callbacks to find.
			picMap.put("tag", Bimp.drr_publish.get(i) + i);
			dataPicList.add(picMap);
			pictureUpload(Bimp.drr_publish.get(i), Bimp.drr_publish.get(i) + i);
		}
		ifViewUpdate.setViewDataChange(msg);
	}

	public List<Map<String, String>> data = new ArrayList<Map<String, String>>();
	/**
	 * One map per photo with keys pos, progress, isSuccess, url and tag. isSuccess is "0" pending,
	 * "1" uploaded, "2" failed, and "3" for errcode 91001. Its indexes are used directly as
	 * indexes into Bimp.drr_maintain_success and Bimp.drr_maintain_id, so those lists need a slot
	 * at every index used here.
	 */
	public List<HashMap<String, Object>> dataPicList = new ArrayList<HashMap<String, Object>>();

	/**
	 * Posts one file as the multipart field file, with token and softtype in the query string
	 * rather than the body. fileName is the tag used to find this photo's entry when the reply
	 * returns. RequestParams.put throws FileNotFoundException for a missing file; the outer catch
	 * handles it, and the entry stays "0".
	 */
	public void pictureUpload(final String picBitMap, final String fileName) {
		try {
			File file = new File(picBitMap);
			RequestParams params = new RequestParams();
			params.put("file", file);
			HttpUtil.post(
					"https://res.repairhub.example/resources/uploadpic?token="
							+ LoginInfoManager.INSTANCE.getToken()
							+ "&softtype=0", params, new AsyncHttpCallBack() {
						// Handles the raw reply. msg (what 1) reports an entry change through
						// setViewDataChange; msgShow (what 0) goes to setViewShow only after a
						// successful upload.
						@Override
						public void onSuccess(int statusCode, Header[] headers,
											  byte[] responseBody) {
							Message msg = new Message();
							Message msgShow = new Message();
							msgShow.what = 0;
							msg.what = 1;
							// Scans the whole list and keeps the last index whose tag equals
							// fileName.
							int position = -1;
							for (int i = 0; i < dataPicList.size(); i++) {
								if (dataPicList.get(i).get("tag").toString()
										.equals(fileName)) {
									position = i;
								}
							}
							HashMap<String, Object> picMap = dataPicList
									.get(position);
							// Only status 200 is examined; any other success status leaves the
							// entry pending.
							if (statusCode == 200) {
								try {
									String result = new String(responseBody);
									JSONObject jsonObject = new JSONObject(
											result);
									// errcode is compared as a string, so numeric and string codes
									// both match. 91001 marks the photo "3"; 10000 sends
									// viewToBack with what 10000 and leaves the entry unchanged;
									// any other code counts as success, and the returned id is
									// stored as url and in drr_maintain_id.
									if (jsonObject.get("errcode").toString()
											.equals("91001")) {
										picMap.put("isSuccess", "3");
										Bimp.drr_maintain_success.set(position, "3");
										dataPicList.set(position, picMap);
										ifViewUpdate.setViewDataChange(msg);
									} else if(jsonObject.get("errcode").toString().equals("10000")){
										Message message = new Message();
										message.what = 10000;
										ifViewUpdate.viewToBack(message);
									} else {
										picMap.put("url", jsonObject.get("id"));
										picMap.put("isSuccess", "1");
										Bimp.drr_maintain_success.set(position, "1");
										Bimp.drr_maintain_id.set(position, jsonObject.get("id").toString());
										dataPicList.set(position, picMap);
										ifViewUpdate.setViewDataChange(msg);
										ifViewUpdate.setViewShow(msgShow);
									}
								} catch (Exception ex) {
									picMap.put("isSuccess", "2");
									Bimp.drr_maintain_success.set(position, "2");
									dataPicList.set(position, picMap);
									ifViewUpdate.setViewDataChange(msg);
									ex.printStackTrace();
								}
							}
						}

						// Left empty; all reply handling is in the byte-array overload above.
						@Override
						public void onSuccess(String content) {
						}

						// Transport failures mark the matching photo "2" in dataPicList and
						// Bimp.drr_maintain_success and refresh the view with what 1.
						@Override
						public void onError(int statusCode, String error,
											Throwable e) {
							super.onError(statusCode, error, e);
							Message msg = new Message();
							msg.what = 1;
							int position = -1;
							for (int i = 0; i < dataPicList.size(); i++) {
								if (dataPicList.get(i).get("tag").toString()
										.equals(fileName)) {
									position = i;
								}
							}
							HashMap<String, Object> picMap = dataPicList
									.get(position);
							picMap.put("isSuccess", "2");
							Bimp.drr_maintain_success.set(position, "2");
							dataPicList.set(position, picMap);
							ifViewUpdate.setViewDataChange(msg);
						}
					});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Like RefreshPic, but it starts at the last tracked index (size minus one) when dataPicList
	 * is non-empty. For example, 3 tracked entries and 5 paths give i = 2, 3, 4. It sends no view
	 * message itself, and it uploads through pictureUpload_maintain.
	 */
	public void RefreshPic_maintain() {
		int index = 0;
		if (dataPicList.size() != 0) {
			index = dataPicList.size()-1;
		}
		HashMap<String, Object> picMap = null;
		for (int i = index; i < Bimp.drr_publish.size(); i++) {
			picMap = new HashMap<String, Object>();
			picMap.put("pos", i);
			picMap.put("progress", "0");
			picMap.put("isSuccess", "0");
			picMap.put("url", "");
			picMap.put("tag", Bimp.drr_publish.get(i) + i);
			dataPicList.add(picMap);
			pictureUpload_maintain(Bimp.drr_publish.get(i), Bimp.drr_publish.get(i) + i);
		}
	}

	/**
	 * Same upload as pictureUpload, but a success also stores the server's fileurl in the entry
	 * and writes it over the local path in Bimp.drr_publish. A failure or errcode 91001 sets that
	 * drr_publish slot and the entry's fileurl to an empty string.
	 */
	public void pictureUpload_maintain(final String picBitMap, final String fileName) {
		try {
			File file = new File(picBitMap);
			RequestParams params = new RequestParams();
			params.put("file", file);
			HttpUtil.post(
					"https://res.repairhub.example/resources/uploadpic?token="
							+ LoginInfoManager.INSTANCE.getToken()
							+ "&softtype=0", params, new AsyncHttpCallBack() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
											  byte[] responseBody) {
							Message msg = new Message();
							msg.what = 1;
							int position = -1;
							// The search starts at index 1 and maps a match at i to slot i-1. When
							// no entry matches, or only index 0 would, the reply is ignored by the
							// early return below.
							for (int i = 1; i < dataPicList.size(); i++) {
								if (dataPicList.get(i).get("tag").toString().equals(fileName)) {
									position = i-1;
								}
							}
							if (position == -1) {
								return;
							}
							HashMap<String, Object> picMap = dataPicList.get(position);
							if (statusCode == 200) {
								try {
									String result = new String(responseBody);
									JSONObject jsonObject = new JSONObject(result);
									LogUtils.i("上传照片",result);
									if (jsonObject.get("errcode").toString().equals("91001")) {
										picMap.put("isSuccess", "3");
										picMap.put("fileurl","");
										Bimp.drr_maintain_success.set(position, "3");
										Bimp.drr_publish.set(position,"");
										dataPicList.set(position, picMap);
										ifViewUpdate.setViewDataChange(msg);
									} else if(jsonObject.get("errcode").toString().equals("10000")){
										Message message = new Message();
										message.what = 10000;
										ifViewUpdate.viewToBack(message);
									}  else {
										// fileurl must also be present: if it is missing, get
										// throws after url and isSuccess were already put, and the
										// catch then marks the entry failed and clears its
										// fileurl.
										picMap.put("url", jsonObject.get("id"));
										picMap.put("isSuccess", "1");
										picMap.put("fileurl", jsonObject.get("fileurl").toString());
										Bimp.drr_maintain_success.set(position, "1");
										Bimp.drr_maintain_id.set(position, jsonObject.get("id").toString());
										Bimp.drr_publish.set(position, jsonObject.get("fileurl").toString());
										dataPicList.set(position, picMap);
										ifViewUpdate.setViewDataChange(msg);
									}
								} catch (Exception ex) {
									ex.printStackTrace();
									picMap.put("isSuccess", "2");
									picMap.put("fileurl","");
									Bimp.drr_maintain_success.set(position, "2");
									Bimp.drr_publish.set(position,"");
									dataPicList.set(position, picMap);
									ifViewUpdate.setViewDataChange(msg);
									LogUtils.i("解析失败则设为上传失败");
								}
							}
						}

						// Left empty; the byte-array overload above handles the reply.
						@Override
						public void onSuccess(String content) {
						}

						// Same tag search and i-1 mapping as the success path; a matched photo is
						// marked "2" and its drr_publish slot cleared.
						@Override
						public void onError(int statusCode, String error,
											Throwable e) {
							super.onError(statusCode, error, e);
							Message msg = new Message();
							msg.what = 1;
							int position = -1;
							for (int i = 1; i < dataPicList.size(); i++) {
								if (dataPicList.get(i).get("tag").toString()
										.equals(fileName)) {
									position = i-1;
								}
							}
							if (position == -1) {
								return;
							}
							HashMap<String, Object> picMap = dataPicList
									.get(position);
							picMap.put("isSuccess", "2");
							picMap.put("fileurl","");
							Bimp.drr_maintain_success.set(position, "2");
							Bimp.drr_publish.set(position,"");
							dataPicList.set(position, picMap);
							ifViewUpdate.setViewDataChange(msg);
						}
					});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * type_map is filled by getReserveType; the three address fields are filled by
	 * getReserveAddress. They are public so the view can read them after the matching message.
	 */
	public Map<String, String> type_map = new HashMap<>();
	public Map<String, String> address_map = new HashMap<>();
	public Map<String, String> addressid_map = new HashMap<>();
	public List<Map<String, Object>> address_data = new ArrayList<>();

	/**
	 * Replaced on each getReserveType reply: family_type_data holds type 0 items,
	 * commonality_type_data type 1 items, and family_type_price maps a family type's name to its
	 * pricedesc.
	 */
	public List<Map<String, Object>> family_type_data = new ArrayList<>();
	public List<Map<String, Object>> commonality_type_data = new ArrayList<>();
	public Map<String, String> family_type_price=new HashMap<>();

	/**
	 * 比例压缩法
	 */
	private String getimage(String srcPath) {
		// Scales a photo file down and writes it as a JPEG under the app photo cache, returning
		// the new path. The first decode, with inJustDecodeBounds set, only fills outWidth and
		// outHeight without allocating pixels.
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		Bitmap originalBitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		newOpts.inJustDecodeBounds = false;
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 1920f;
		float ww = 1080f;
		// 图片高宽调整比例
		int be = 1;
		// inSampleSize is the long side divided by its limit, truncated: 4000x3000 gives
		// (int)(4000/1080) = 3, and 3000x4000 gives (int)(4000/1920) = 2. Square images match
		// neither branch and keep 1, as do images within 1080 wide or 1920 tall. The decoder
		// rounds the value down to a power of two, so 3 acts as 2.
		if (w > h && w > ww) {
			be = (int) (newOpts.outWidth / ww);

		} else if (w < h && h > hh) {
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;

		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
		// Second decode with the sample size and RGB_565, which uses 2 bytes per pixel instead of
		// 4.
		originalBitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		Bitmap bitmap = compressImage(originalBitmap);

		String imagePath = CacheDir.INSTANCE.getAppFilesPhoto();
		File pathFile = new File(imagePath);
		pathFile.mkdirs();
		String photoName = DateFormat.format("yyyyMMdd_hhmmss", new Date())
				+ ".jpg";

		String photoPath = imagePath + photoName;
		File photoFile = new File(photoPath);
		BufferedOutputStream baos = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(photoFile);
			baos = new BufferedOutputStream(fos);

			// Quality 70 is applied on top of compressImage's result, which was itself decoded
			// from a JPEG.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null)
					baos.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Both bitmaps are recycled after writing; only the returned path is kept.
		if (originalBitmap != null)
			originalBitmap.recycle();

		if (bitmap != null)
			bitmap.recycle();
		return photoPath;
	}

	/**
	 * 质量压缩方法
	 */
	private Bitmap compressImage(Bitmap image) {
		// Re-encodes at falling JPEG quality until the bytes fit in 800 KB, then decodes them into
		// a new Bitmap. For example, a 2,500 KB encoding at 100 is retried at 90, 80 and so on,
		// stopping at the first quality whose size divided by 1024 is 800 or less. Integer
		// division lets up to 820,223 bytes pass. At most ten retries are made, the last at
		// quality 0.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		while (baos.toByteArray().length / 1024 > 800 && options > 0) {
			baos.reset();
			options -= 10;
			if (options <= 0)
				options = 0;
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}

	/**
	 * 报修日志列表
	 */
	public List<HashMap<String, String>> orderloglist = new ArrayList<HashMap<String, String>>();
	/**
	 * Comma-separated ids read from USSPUtil under the key maintainPushid plus the user's phone;
	 * idlist holds them after splitting and drives the isshow flag.
	 */
	private String maintainPushid = "";
	ArrayList<String> idlist = new ArrayList<>();

	/**
	 * 报修查询列表
	 */
	public void getUserreserve(int p) {
		// The stored string is expected to end with a comma: split with a negative limit keeps the
		// trailing empty piece, and the loop skips the last piece. Example: "12,34," splits to 12,
		// 34 and "" and adds 12 and 34; "12,34" without the comma would add only 12.
		maintainPushid = USSPUtil.getString("maintainPushid"
				+ LoginInfoManager.INSTANCE.getUser_phone());
		idlist.clear();
		if (maintainPushid.length() > 0) {
			String[] isshow = maintainPushid.split(",", -2);
			for (int i = 0; i < isshow.length - 1; i++) {
				idlist.add(isshow[i]);
			}
		}
		// Loads page p of the user's requests. The parsed list is passed in msg.obj with
		// setViewHide what 1 rather than stored in a field. what 2 is sent for errcode 99999, and
		// what 0 for every other failure, including parse and network errors.
		mypDialog = DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("page", p);
		params.put("softtype", 0);
		HttpUtil.post("https://api.repairhub.example/reserve/getuserreserve", params,
				new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							if (jsonObject.getInt("errcode") == 0) {
								List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
								JSONArray array = jsonObject.getJSONArray("list");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									HashMap<String, String> map = new HashMap<String, String>();
									try {
										map.put("id", object.getString("id") + "");
									} catch (Exception ex) {
									}
									try {
										// isshow is "1" when the record's id is one of the stored
										// ids. When idlist is non-empty and nothing matches, no
										// isshow key is added; when idlist is empty, every record
										// gets "0".
										if (idlist.size() > 0) {
											for (int a = 0; a < idlist.size();
												 a++) {
												if (object.getString("id")
														.equals(idlist.get(a))) {
													map.put("isshow", "1");
												}
											}
										} else {
											map.put("isshow", "0");
										}
									} catch (Exception ex) {
										map.put("isshow", "0");
									}
									try {
										map.put("reserveno", object.getString("reserveno"));
									} catch (Exception ex) {
										map.put("reserveno", "");
									}
									// Missing fields get fixed defaults: typeid, type and isok
									// fall back to "1", state to "0", and text fields to an empty
									// string.
									try {
										map.put("typeid", object.getString("typeid") + "");
									} catch (Exception ex) {
										map.put("typeid", "1");
									}

									try {
										map.put("type", object.getInt("type") + "");
									} catch (Exception ex) {
										map.put("type", "1");
									}
									try{
										map.put("pricedesc",object.getString("pricedesc"));
									}catch(Exception e){
										map.put("pricedesc", "");
									}
									try {
										map.put("typename", object.getString("typename"));
									} catch (Exception ex) {
										map.put("typename", "");
									}
									try {
										map.put("feedback", object.getString("feedback"));
									} catch (Exception ex) {
										map.put("feedback", "");
									}
									try {
										map.put("residenceid", object.getString("residenceid") + "");
									} catch (Exception ex) {
										map.put("residenceid", "");
									}
									try {
										map.put("addressid", object.getString("addressid") + "");
									} catch (Exception ex) {
										map.put("addressid", "");
									}
									try {
										map.put("residenceid", object.getString("residenceid") + "");
									} catch (Exception ex) {
										map.put("residenceid", "");
									}
									try {
										map.put("address", object.getString("address"));
									} catch (Exception ex) {
										map.put("address", "");
									}
									try {
										map.put("phone", object.getString("phone"));
									} catch (Exception ex) {
										map.put("phone", "");
									}
									try {
										map.put("propertyname", object.getString("propertyname"));
									} catch (Exception ex) {
										map.put("propertyname", "");
									}
									try {
										map.put("processdate", object.getString("processdate"));
									} catch (Exception ex) {
										map.put("processdate", "");
									}
									try {
										map.put("isok", object.getInt("isok") + "");
									} catch (Exception ex) {
										map.put("isok", "1");
									}
									try {
										map.put("state", object.getInt("state") + "");
									} catch (Exception ex) {
										map.put("state", "0");
									}
									try {
										map.put("visitlinkman", object.getString("visitlinkman"));
									} catch (Exception ex) {
										map.put("visitlinkman", "");
									}
									try {
										map.put("visitlinkphone", object.getString("visitlinkphone"));
									} catch (Exception ex) {
										map.put("visitlinkphone", "");
									}
									try {
										map.put("views", object.getString("views"));
									} catch (Exception ex) {
										map.put("views", "");
									}
									try {
										map.put("visitdate", object.getString("visitdate"));
									} catch (Exception ex) {
										map.put("visitdate", "");
									}
									try {
										map.put("okdate", object.getString("okdate"));
									} catch (Exception ex) {
										map.put("okdate", "");
									}

									// evaluatelevel has no default, so a record without it has no
									// evaluatelevel key and readers must allow for that.
									try {
										map.put("evaluatelevel", object.getInt("evaluatelevel") + "");
									} catch (Exception ex) {
									}
									try {
										map.put("evaluate", object.getString("evaluate"));
									} catch (Exception ex) {
										map.put("evaluate", "");
									}
									try {
										map.put("evaluatedate", object.getString("evaluatedate"));
									} catch (Exception ex) {
										map.put("evaluatedate", "");
									}
									try {
										map.put("systime", object.getString("systime"));
									} catch (Exception ex) {
										map.put("systime", "");
									}
									try {
										map.put("reservedate", object.getString("reservedate"));
									} catch (Exception ex) {
										map.put("reservedate", "");
									}
									// Picture urls and ids are joined with a trailing comma each,
									// so two pictures give "u1,u2," and "7,9,". If piclist is
									// missing or any item lacks a key, both values become empty,
									// because they are only put after the loop finishes.
									StringBuffer sb = new StringBuffer();
									StringBuffer sbids = new StringBuffer();
									try {
										JSONArray picarray = object.getJSONArray("piclist");
										for (int a = 0; a < picarray.length();
											 a++) {
											JSONObject picobj = picarray
													.getJSONObject(a);
											sb.append(picobj
													.getString("fileurl") + ",");
											sbids.append(picobj
													.getString("id") + ",");
										}
										map.put("imageurl", sb.toString());
										map.put("imageids", sbids.toString());
									} catch (Exception ex) {
										map.put("imageurl", "");
										map.put("imageids", "");
									}
									list.add(map);
								}
								dismissdialog();
								Message msg = new Message();
								msg.what = 1;
								msg.obj = list;
								ifViewUpdate.setViewHide(msg);
							} else if(jsonObject.getInt("errcode")==99999){
								dismissdialog();
								Message msg = new Message();
								msg.what = 2;
								ifViewUpdate.setViewHide(msg);
							}else {
								Message msg = new Message();
								msg.what = 0;
								ifViewUpdate.setViewHide(msg);
								dismissdialog();
								ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
							}

						} catch (Exception ex) {
							ex.printStackTrace();
							Message msg = new Message();
							msg.what = 0;
							ifViewUpdate.setViewHide(msg);
							dismissdialog();
						}
					}

					@Override
					public void onError(int statusCode, String error, Throwable e) {
						super.onError(statusCode, error, e);
						Message msg = new Message();
						msg.what = 0;
						ifViewUpdate.setViewHide(msg);
						dismissdialog();
						ifViewUpdate.setToastShow("获得报修列表失败");
					}
				});
	}

	/**
	 * 获得报修日志
	 */
	public void getReservelog(String id) {
		// orderloglist is cleared before the request, so it stays empty until the reply is parsed.
		// Each row holds state, content and systime, with defaults "0", "" and "". setViewHide
		// what 1 signals success and what 0 any failure.
		orderloglist.clear();
		mypDialog = DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("reserveid", id);
		params.put("softtype", 0);
		HttpUtil.post("https://api.repairhub.example/reserve/getreservelog", params,
				new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							if (jsonObject.getInt("errcode") == 0) {
								JSONArray array = jsonObject.getJSONArray("list");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									HashMap<String, String> map = new HashMap<String, String>();
									try {
										map.put("state", object.getInt("state") + "");
									} catch (Exception ex) {
										map.put("state", "0");
									}
									try {
										map.put("content", object.getString("content"));
									} catch (Exception ex) {
										map.put("content", "");
									}
									try {
										map.put("systime", object.getString("systime"));
									} catch (Exception ex) {
										map.put("systime", "");
									}
									orderloglist.add(map);
								}
								dismissdialog();
								Message msg = new Message();
								msg.what = 1;
								ifViewUpdate.setViewHide(msg);
							} else {
								Message msg = new Message();
								msg.what = 0;
								ifViewUpdate.setViewHide(msg);
								dismissdialog();
								ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							Message msg = new Message();
							msg.what = 0;
							ifViewUpdate.setViewHide(msg);
							dismissdialog();
						}
					}

					@Override
					public void onError(int statusCode, String error, Throwable e) {
						super.onError(statusCode, error, e);
						Message msg = new Message();
						msg.what = 0;
						ifViewUpdate.setViewHide(msg);
						dismissdialog();
						ifViewUpdate.setToastShow("获得报修日志失败");
					}
				});
	}

	/**
	 * 维修评价
	 */
	public void evaluateReserve(String id, int level, String content) {
		// Posts a rating level and text for one record. Success sends setViewHide what 1, the same
		// code getReservelog uses, so a view that calls both must tell them apart itself. A server
		// error only toasts errmsg, with no message.
		mypDialog = DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("reserveid", id);
		params.put("evaluatelevel", level);
		params.put("evaluate", content);
		params.put("softtype", 0);
		HttpUtil.post("https://api.repairhub.example/reserve/evaluatereserve", params,
				new AsyncHttpCallBack() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							if (jsonObject.getInt("errcode") == 0) {
								dismissdialog();
								Message msg = new Message();
								msg.what = 1;
								ifViewUpdate.setViewHide(msg);
								ifViewUpdate.setToastShow("评价成功");
							} else {
								dismissdialog();
								ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							dismissdialog();
							ifViewUpdate.setToastShow("评价失败");
						}
					}

					@Override
					public void onError(int statusCode, String error,
										Throwable e) {
						super.onError(statusCode, error, e);
						dismissdialog();
						ifViewUpdate.setToastShow("评价失败");
					}
				});
	}

	/**
	 * Empty TPresenter hooks; this presenter loads data only through the explicit methods above.
	 */
	@Override
	public void refresh() {

	}

	@Override
	public void LoadMore() {

	}

}

/*
 * Loads the paged list of property notices into the public messagelist and marks a notice as read,
 * reporting each outcome to the view through Message codes. Three loaders post to the same
 * endpoint: getPropertynotice clears the list first and shows a dialog, refresh rebuilds the list
 * from page 1 only once a reply succeeds, and LoadMore appends the requested page. Each notice
 * becomes a HashMap with the keys id, isread, title, content, systime and gotourl, and each method
 * fills missing fields in its own way. On errcode 99999 in refresh or getPropertynotice, and on
 * any failure in getPropertynotice, the list gets one placeholder entry whose title is "title".
 * readNotice posts a single id and calls viewToBack with what 111 on success.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessagePresenters extends TPresenter {

	/**
	 * Holds the dialog of getPropertynotice or readNotice; refresh and LoadMore show no dialog.
	 */
	private DialogLoading mypDialog = null;
	private Context context;
	/**
	 * Shared with the view, which reads it after setViewHide is called; callbacks clear it, add to
	 * it or append to it depending on the method.
	 */
	public List<HashMap<String, Object>> messagelist = new ArrayList<HashMap<String, Object>>();

	public MessagePresenters(TViewUpdate update, Context context) {
		super(update);
		this.context = context;
	}

	/**
	 * Exceptions from dismissing are swallowed so every callback path can call this
	 * unconditionally.
	 */
	private void dismissdialog() {
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {
		}
	}

	// 刷新（总是请求第一页）
	public void refresh(int page) {
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("softtype", 0);
		// The page argument is not read; the request is fixed to page 1.
		params.put("page", 1);
		HttpUtil.post("https://api.community.example/cmmnotice/getpropertynotice", params,
				new AsyncHttpCallBack() {
					public void onSuccess(String content) {

						try {
							// 将返回的string转换为json对象
							JSONObject jsonObject = new JSONObject(content);
							// The list is cleared only after a successful reply, so on network or
							// server errors the old entries stay visible.
							if (jsonObject.getInt("errcode") == 0) {
								// 清空列表
								messagelist.clear();
								JSONArray propertyarray = jsonObject
										.getJSONArray("list");
								// 循环添加至ArrayList中
								for (int i = 0; i < propertyarray.length(); i++) {
									JSONObject jsonObject2 = propertyarray
											.getJSONObject(i);
									HashMap<String, Object> map = new HashMap<>();
									try {
										// A missing id leaves the key absent, but the entry is
										// still added.
										map.put("id", jsonObject2.getString("id"));
									} catch (Exception e) {
									}
									try {
										// isread is stored as a String here, while LoadMore and
										// getPropertynotice store an Integer, so code reading the
										// map must accept both types.
										map.put("isread", jsonObject2.getInt("isread")+"");
									} catch (Exception e) {
										try {
											// A missing or non-integer isread defaults to "1".
											map.put("isread", "1");
										} catch (Exception e1) {
											break;
										}

									}

									try {
										map.put("title",
												jsonObject2.getString("title"));
									} catch (Exception e) {
									}

									try {
										map.put("content",
												jsonObject2.getString("content"));
									} catch (Exception e) {
									}

									try {
										map.put("systime",
												jsonObject2.getString("systime"));
									} catch (Exception e) {
									}

									try {
										// gotourl falls back to an empty string, so an entry added
										// here always carries that key.
										map.put("gotourl",
												jsonObject2.getString("gotourl"));
									} catch (Exception e) {
										try {
											map.put("gotourl", "");
										} catch (Exception e1) {
											break;
										}
									}

									messagelist.add(map);
								}
								Message msg = new Message();
								msg.what = 11;
								// Code 11 is sent after the list has been rebuilt.
								ifViewUpdate.setViewHide(msg);
	
							} else if (jsonObject.getInt("errcode") == 99999) {
								// 清空列表
								messagelist.clear();
								// On errcode 99999 the list is replaced by one placeholder entry
								// and the view gets code 19.
								HashMap<String, Object> map = new HashMap<>();
								map.put("title", "title");
								messagelist.add(map);
	

								Message msg = new Message();
								msg.what = 19;
								ifViewUpdate.setViewHide(msg);
							} else {
								// For any other errcode the list is left unchanged; the view gets
								// code 10 and the server's errmsg as a toast.
								Message msg = new Message();
								msg.what = 10;
								ifViewUpdate.setViewHide(msg);
								ifViewUpdate.setToastShow(jsonObject
										.getString("errmsg"));
							}

						} catch (Exception e) {
							// Malformed JSON or a bad list entry ends here and is reported as a
							// failure; entries added before the failure stay in the list.
							e.printStackTrace();
							Message msg = new Message();
							msg.what = 10;
							ifViewUpdate.setViewHide(msg);
							ifViewUpdate.setToastShow("刷新失败");
						}
					}

					public void onError(int errcode, String errmsg, Throwable e) {
						super.onError(errcode, errmsg, e);
						
						Message msg = new Message();
						msg.what = 10;
						ifViewUpdate.setViewHide(msg);
						ifViewUpdate.setToastShow("刷新失败");
					}
				});
	}

	// 加载更多
	public void LoadMore(int page) {
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		// Unlike refresh, the caller's page number is sent as given.
		params.put("page", page);
		params.put("softtype", 0);
		HttpUtil.post("https://api.community.example/cmmnotice/getpropertynotice", params,
				new AsyncHttpCallBack() {

					public void onSuccess(String content) {
	
						try {
							// 将返回的string转换为json对象
							JSONObject jsonObject = new JSONObject(content);
							// Nothing is cleared here; entries from this page are appended after
							// those already in the list.
							if (jsonObject.getInt("errcode") == 0) {
								JSONArray propertyarray = jsonObject
										.getJSONArray("list");
								// 循环添加至ArrayList中
								for (int i = 0; i < propertyarray.length(); i++) {
									JSONObject jsonObject2 = propertyarray
											.getJSONObject(i);
									HashMap<String, Object> map = new HashMap<>();
									try {
										map.put("id", jsonObject2.getString("id"));
									} catch (Exception e) {
									}

									try {
										// Stored as an Integer, with 1 when the field is missing
										// or not an int.
										map.put("isread",
												jsonObject2.getInt("isread"));
									} catch (Exception e) {
										try {
											map.put("isread", 1);
										} catch (Exception e1) {
											break;
										}

									}

									try {
										// Missing title, content and systime default to empty
										// strings here, whereas the other loaders leave those keys
										// out.
										map.put("title",
												jsonObject2.getString("title"));
									} catch (Exception e) {
										try {
											map.put("title", "");
										} catch (Exception e1) {
											break;
										}
									}

									try {
										map.put("content",
												jsonObject2.getString("content"));
									} catch (Exception e) {
										try {
											map.put("content", "");
										} catch (Exception e1) {
											break;
										}
									}

									try {
										map.put("systime",
												jsonObject2.getString("systime"));
									} catch (Exception e) {
										try {
											map.put("systime", "");
										} catch (Exception e1) {
											break;
										}
									}

									try {
										map.put("gotourl",
												jsonObject2.getString("gotourl"));
									} catch (Exception e) {
										try {
											map.put("gotourl", "");
										} catch (Exception e1) {
											break;
										}
									}

									messagelist.add(map);
								}

								Message msg = new Message();
								// Code 21 is sent after the page has been appended.
								msg.what = 21;
								ifViewUpdate.setViewHide(msg);
							} 
							else if (jsonObject.getInt("errcode") == 99999) {
								// On errcode 99999 the list is left as it is and the view gets
								// code 29.
								Message msg = new Message();
								msg.what = 29;
								ifViewUpdate.setViewHide(msg);
							} else {
								Message msg = new Message();
								msg.what = 20;
								ifViewUpdate.setViewHide(msg);
								ifViewUpdate.setToastShow(jsonObject
										.getString("errmsg"));
							}

						} catch (Exception e) {
							// A parse failure partway through leaves the entries already appended
							// from this page in the list.
							e.printStackTrace();
							Message msg = new Message();
							msg.what = 20;
							ifViewUpdate.setViewHide(msg);
							ifViewUpdate.setToastShow("加载失败");
						}
					}
					public void onError(int errcode, String errmsg, Throwable e) {
						super.onError(errcode, errmsg, e);
						
						Message msg = new Message();
						msg.what = 20;
						ifViewUpdate.setViewHide(msg);
						ifViewUpdate.setToastShow("加载失败");
					}
				});
	}

	/* 获取社区公告列表 */
	public void getPropertynotice(int page) {
		// Clearing before the request leaves the list empty while the first page loads.
		messagelist.clear();
		mypDialog = DialogLoading.show(context, "请稍候...", false, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("softtype", 0);
		params.put("page", page);
		HttpUtil.post("https://api.community.example/cmmnotice/getpropertynotice", params,
				new AsyncHttpCallBack() {
					public void onSuccess(String content) {
						try {
							// 将返回的string转换为json对象
							JSONObject jsonObject = new JSONObject(content);
							// Success appends every entry, closes the dialog and then sends code
							// 1.
							if (jsonObject.getInt("errcode") == 0) {
								JSONArray propertyarray = jsonObject
										.getJSONArray("list");

								// 循环添加至ArrayList中
								for (int i = 0; i < propertyarray.length(); i++) {
									JSONObject jsonObject2 = propertyarray
											.getJSONObject(i);
									HashMap<String, Object> map = new HashMap<>();

									try {
										// Missing id, title, content and systime keys are left out
										// of the map; isread defaults to 1 and gotourl to an empty
										// string.
										map.put("id", jsonObject2.getString("id"));
									} catch (Exception e) {
									}

									try {
										map.put("isread",
												jsonObject2.getInt("isread"));
									} catch (Exception e) {
										try {
											map.put("isread", 1);
										} catch (Exception e1) {
											break;
										}
									}

									try {
										map.put("title",
												jsonObject2.getString("title"));
									} catch (Exception e) {
									}

									try {
										map.put("content",
												jsonObject2.getString("content"));
									} catch (Exception e) {
									}

									try {
										map.put("systime",
												jsonObject2.getString("systime"));
									} catch (Exception e) {
									}

									try {
										map.put("gotourl",
												jsonObject2.getString("gotourl"));
									} catch (Exception e) {
										try {
											map.put("gotourl", "");
										} catch (Exception e1) {
											break;
										}
									}

									messagelist.add(map);
								}
								dismissdialog();
								Message msg = new Message();
								msg.what = 1;
								ifViewUpdate.setViewHide(msg);
							} else if (jsonObject.getInt("errcode") == 99999) {
								// Errcode 99999 adds the placeholder and sends code 9; this list
								// was cleared when the method started.
								HashMap<String, Object> map = new HashMap<>();
								map.put("title", "title");
								messagelist.add(map);

								Message msg = new Message();
								msg.what = 9;
								ifViewUpdate.setViewHide(msg);
								dismissdialog();
							} else {

								// Any other errcode also adds the placeholder, sends code 0 and
								// shows the server's errmsg.
								HashMap<String, Object> map = new HashMap<>();
								map.put("title", "title");
								messagelist.add(map);

								Message msg = new Message();
								msg.what = 0;
								ifViewUpdate.setViewHide(msg);
								dismissdialog();
								ifViewUpdate.setToastShow(jsonObject
										.getString("errmsg"));
							}

						} catch (Exception e) {
							e.printStackTrace();
							// Entries parsed before the failure are dropped, so the list holds
							// only the placeholder.
							messagelist.clear();
							HashMap<String, Object> map = new HashMap<>();
							map.put("title", "title");
							messagelist.add(map);

							Message msg = new Message();
							msg.what = 0;
							ifViewUpdate.setViewHide(msg);
							dismissdialog();
							ifViewUpdate.setToastShow("获得社区公告失败");
						}
					}

					public void onError(int errcode, String errmsg, Throwable e) {
						super.onError(errcode, errmsg, e);
						
						// There is no clear here; the placeholder is usually the only entry
						// because the list was cleared when the method started.
						HashMap<String, Object> map = new HashMap<>();
						map.put("title", "title");
						messagelist.add(map);

						Message msg = new Message();
						msg.what = 0;
						ifViewUpdate.setViewHide(msg);
						dismissdialog();
						ifViewUpdate.setToastShow("获得社区公告失败");
					}
				});
	}

	/* 阅读社区公告 */
	public void readNotice(String id) {
		// Shows the dialog, posts the notice id, and on errcode 0 closes the dialog and sends code
		// 111 through viewToBack rather than setViewHide.
		mypDialog = DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("id", id);
		params.put("softtype", 0);
		HttpUtil.post("https://api.community.example/cmmnotice/readnotice", params,
				new AsyncHttpCallBack() {
					public void onSuccess(String content) {
						try {
							JSONObject jsonObject = new JSONObject(content);
							if (jsonObject.getInt("errcode") == 0) {
								dismissdialog();
								Message msg = new Message();
								msg.what = 111;
								ifViewUpdate.viewToBack(msg);
							} else {
								dismissdialog();
								ifViewUpdate.setToastShow(jsonObject
										.getString("errmsg"));
							}

						} catch (Exception e) {
							e.printStackTrace();
							dismissdialog();
							ifViewUpdate.setToastShow("阅读失败");
						}
					}

					@Override
					public void onError(int errcode, String errmsg, Throwable e) {
						super.onError(errcode, errmsg, e);
						dismissdialog();
						ifViewUpdate.setToastShow("阅读失败");
					}
				});
	}
}

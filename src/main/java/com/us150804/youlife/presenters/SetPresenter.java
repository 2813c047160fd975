/*
 * Presenter for an account settings area that talks to a remote JSON API: it loads, pages, saves
 * and deletes shipping addresses, reads and submits a verification record, loads a three-level
 * region tree, and lists, binds and unbinds third-party accounts, plus a follow check and a praise
 * toggle. Each public method builds RequestParams (usually the login token, an internettype string
 * and appsofttype 0) and posts through HttpUtil with an anonymous AsyncHttpCallBack. Responses are
 * parsed by errcode: 0 fills one of the public lists or maps that the view reads, and other codes
 * produce toasts. Results reach the view only as Message codes sent through the TViewUpdate
 * callbacks inherited from TPresenter. A blocking loading dialog is shown for most calls and
 * closed through dismissdialog on every outcome.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public collections are shared with the view. Each request clears or appends to one of them,
 * then signals the view with a Message, so the view should read a collection only after the
 * matching message code arrives.
 */
public class SetPresenter extends TPresenter {

	/**
	 * Holds only the most recently shown loading dialog. Each call that shows a dialog overwrites
	 * this field, so dismissdialog closes whichever dialog was opened last.
	 */
	private DialogLoading mypDialog = null;
	/**
	 * Used both as the owner of the loading dialog and, in getwchatcheck, to find the current
	 * network type.
	 */
	private Activity context = null;

	/**
	 * Rows of the receipt address list, one map per address with keys such as id, provinceid,
	 * cityname and isdefault. On some failures it also gets a single placeholder row whose only
	 * key is title.
	 */
	public List<Map<String, Object>> address_data = null;
	/**
	 * Fields of the verification record (picurl, state, applytime, auditremarks). It is cleared at
	 * the start of getVerified, and only keys present in the response are put back.
	 */
	public Map<String, Object> verified_map = null;
	/**
	 * Region tree: each top-level map has name, id and list_qu; each list_qu entry has name, id
	 * and list_xian, whose entries have name and id.
	 */
	public List<Map<String, Object>> arealist_data = null;
	/**
	 * One map per third-party binding, with keys type, isbinding, account, thirdid, thirdtoken and
	 * unionid; unionid falls back to an empty string.
	 */
	public List<Map<String, Object>> bindinglist_data = null;

	/**
	 * Creates all four collections up front so the view can hold and read them before any request
	 * finishes; the request methods then clear or add to these same instances instead of replacing
	 * them.
	 */
	public SetPresenter(TViewUpdate ifViewUpdate, Activity context) {
		super(ifViewUpdate);
		this.context = context;
		address_data = new ArrayList<Map<String, Object>>();
		verified_map = new HashMap<String, Object>();
		arealist_data = new ArrayList<Map<String, Object>>();
		bindinglist_data = new ArrayList<Map<String, Object>>();
	}

	/**
	 * Every exception from closing the dialog is swallowed, so callbacks can call this more than
	 * once, or when no dialog was shown, without breaking the rest of their handling.
	 */
	private void dismissdialog() {
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {

		}
	}

	/**
	 * First-page load of addresses. It clears the list before the request, so the list stays empty
	 * until a response arrives. On success it sends setViewContent code 1, on errcode 99999 code
	 * 9, and on any other errcode or a network error code 0. Refresh and load-more use the same
	 * scheme with 10 and 20 added, so the tens digit gives the request kind and the units digit
	 * the outcome: 21 means load-more success, 19 means refresh got 99999.
	 */
	public void getReceipt(int page, String NetWorkType) {
		try {

			address_data.clear();

			// The dialog is shown before the post so it covers the whole round trip. Each branch
			// of the callback below closes it again.
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("page", page);
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			// The same endpoint and parameters are used by the three receipt methods. Only the
			// page value and what they do with address_data differ.
			HttpUtil.post("https://api.service.example/receipt/getreceipt", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject map_json = jsonArray.getJSONObject(i);
								Map<String, Object> map = new HashMap<String, Object>();
								try {
									// Concatenating with an empty string keeps the id as a String.
									// Later address code can therefore treat id as text, unlike
									// provinceid, cityid and areaid, which are stored as Integer.
									map.put("id", (map_json.getString("id")) + "");
								} catch (Exception e) {
								}
								// Each field is read in its own try block. A missing or mistyped
								// field leaves its key absent from the row instead of dropping the
								// whole address; only cityname gets an empty-string fallback.
								try {
									map.put("provinceid", map_json.getInt("provinceid"));
								} catch (Exception e) {
								}
								try {
									map.put("provincename", map_json.getString("provincename"));
								} catch (Exception e) {
								}
								try {
									map.put("cityid", map_json.getInt("cityid"));
								} catch (Exception e) {
								}
								// Unlike the other fields, a missing cityname becomes an empty
								// string, so every parsed row has a cityname key.
								try {
									map.put("cityname", map_json.getString("cityname"));
								} catch (Exception e) {
									try {
										map.put("cityname", "");
									} catch (Exception e1) {
										throw e1;
									}
								}
								try {
									map.put("areaid", map_json.getInt("areaid"));
								} catch (Exception e) {
								}
								try {
									map.put("areaname", map_json.getString("areaname"));
								} catch (Exception e) {
								}
								try {
									map.put("address", map_json.getString("address"));
								} catch (Exception e) {
								}
								try {
									map.put("linkman", map_json.getString("linkman"));
								} catch (Exception e) {
								}
								try {
									map.put("linkphone", map_json.getString("linkphone"));
								} catch (Exception e) {
								}
								try {
									map.put("postcode", map_json.getString("postcode"));
								} catch (Exception e) {
								}
								try {
									map.put("isdefault", map_json.getInt("isdefault"));
								} catch (Exception e) {
								}

								// Rows are appended in server order. Because the list was cleared
								// before the request, after success it holds exactly this page of
								// addresses.
								try {
									address_data.add(map);
								} catch (Exception e) {
									throw e;
								}

							}
							// The dialog is closed before the view is told to redraw, so it is
							// gone before the view reads address_data.
							dismissdialog();
							Message msg = new Message();
							msg.what = 1;
							ifViewUpdate.setViewContent(msg);
						} else if (jsonObject.getInt("errcode") == 99999) {
							// On errcode 99999 the list gets one placeholder row holding only a
							// title key. The list then has one entry instead of none, and code 9
							// lets the view tell this case apart from the plain failure (code 0)
							// below.
							Map<String, Object> map_null = new HashMap<String, Object>();
							map_null.put("title", "title");
							address_data.add(map_null);
							Message msg = new Message();
							msg.what = 9;
							ifViewUpdate.setViewContent(msg);
							dismissdialog();
						} else {
							Map<String, Object> map_null = new HashMap<String, Object>();
							map_null.put("title", "title");
							address_data.add(map_null);
							Message msg = new Message();
							msg.what = 0;
							ifViewUpdate.setViewContent(msg);
							dismissdialog();
							// The toast text comes from the response's errmsg. If that key is
							// missing, getString throws and the outer catch only closes the
							// dialog, but the view has already received code 0.
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));

						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					Map<String, Object> map_null = new HashMap<String, Object>();
					map_null.put("title", "title");
					address_data.add(map_null);
					Message msg = new Message();
					msg.what = 0;
					ifViewUpdate.setViewContent(msg);
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

	/**
	 * Pull-to-refresh: no dialog is shown, and address_data is replaced only when errcode is 0. On
	 * 99999 (code 19), any other errcode (code 10) or a network error, the rows already on screen
	 * are kept.
	 */
	public void getReceipt_refresh(int page, String NetWorkType) {
		try {

			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("page", page);
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://api.service.example/receipt/getreceipt", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							// Clearing happens inside the success branch, after the response has
							// parsed, so a failed refresh leaves the previous list intact.
							address_data.clear();
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject map_json = jsonArray.getJSONObject(i);
								Map<String, Object> map = new HashMap<String, Object>();
								try {
									map.put("id", (map_json.getString("id")) + "");
								} catch (Exception e) {
								}
								try {
									map.put("provinceid", map_json.getInt("provinceid"));
								} catch (Exception e) {
								}
								try {
									map.put("provincename", map_json.getString("provincename"));
								} catch (Exception e) {
								}
								try {
									map.put("cityid", map_json.getInt("cityid"));
								} catch (Exception e) {
								}
								try {
									map.put("cityname", map_json.getString("cityname"));
								} catch (Exception e) {
									try {
										map.put("cityname", "");
									} catch (Exception e1) {
										throw e1;
									}
								}
								try {
									map.put("areaid", map_json.getInt("areaid"));
								} catch (Exception e) {
								}
								try {
									map.put("areaname", map_json.getString("areaname"));
								} catch (Exception e) {
								}
								try {
									map.put("address", map_json.getString("address"));
								} catch (Exception e) {
								}
								try {
									map.put("linkman", map_json.getString("linkman"));
								} catch (Exception e) {
								}
								try {
									map.put("linkphone", map_json.getString("linkphone"));
								} catch (Exception e) {
								}
								try {
									map.put("postcode", map_json.getString("postcode"));
								} catch (Exception e) {
								}
								try {
									map.put("isdefault", map_json.getInt("isdefault"));
								} catch (Exception e) {
								}

								try {
									address_data.add(map);
								} catch (Exception e) {
									throw e;
								}

							}
							// Refresh success sends code 11, which the view receives separately
							// from the first-page code 1.
							Message msg = new Message();
							msg.what = 11;
							ifViewUpdate.setViewContent(msg);
						} else if (jsonObject.getInt("errcode") == 99999) {
							Message msg = new Message();
							msg.what = 19;
							ifViewUpdate.setViewContent(msg);
						} else {
							Message msg = new Message();
							msg.what = 10;
							ifViewUpdate.setViewContent(msg);
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// The dismiss call here closes whatever dialog is in mypDialog at that moment,
				// since this method shows none of its own.
				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					Message msg = new Message();
					msg.what = 10;
					ifViewUpdate.setViewContent(msg);
					dismissdialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
		}
	}

	/**
	 * Load-more appends the rows of the requested page to address_data without clearing it. With
	 * 10 rows on screen and 10 on page 2, the list holds 20 after code 21. Failures send 29 or 20
	 * and leave the list unchanged.
	 */
	public void getReceipt_LoadMore(int page, String NetWorkType) {
		try {

			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("page", page);
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://api.service.example/receipt/getreceipt", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						// No clear here: the new page is added after the existing rows, so the
						// caller must pass the next page number or rows will repeat.
						if (jsonObject.getInt("errcode") == 0) {
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject map_json = jsonArray.getJSONObject(i);
								Map<String, Object> map = new HashMap<String, Object>();
								try {
									map.put("id", (map_json.getString("id")) + "");
								} catch (Exception e) {
								}
								try {
									map.put("provinceid", map_json.getInt("provinceid"));
								} catch (Exception e) {
								}
								try {
									map.put("provincename", map_json.getString("provincename"));
								} catch (Exception e) {
								}
								try {
									map.put("cityid", map_json.getInt("cityid"));
								} catch (Exception e) {
								}
								try {
									map.put("cityname", map_json.getString("cityname"));
								} catch (Exception e) {
									try {
										map.put("cityname", "");
									} catch (Exception e1) {
										throw e1;
									}
								}
								try {
									map.put("areaid", map_json.getInt("areaid"));
								} catch (Exception e) {
								}
								try {
									map.put("areaname", map_json.getString("areaname"));
								} catch (Exception e) {
								}
								try {
									map.put("address", map_json.getString("address"));
								} catch (Exception e) {
								}
								try {
									map.put("linkman", map_json.getString("linkman"));
								} catch (Exception e) {
								}
								try {
									map.put("linkphone", map_json.getString("linkphone"));
								} catch (Exception e) {
								}
								try {
									map.put("postcode", map_json.getString("postcode"));
								} catch (Exception e) {
								}
								try {
									map.put("isdefault", map_json.getInt("isdefault"));
								} catch (Exception e) {
								}

								try {
									address_data.add(map);
								} catch (Exception e) {
									throw e;
								}

							}
							Message msg = new Message();
							msg.what = 21;
							ifViewUpdate.setViewContent(msg);
						} else if (jsonObject.getInt("errcode") == 99999) {
							Message msg = new Message();
							msg.what = 29;
							ifViewUpdate.setViewContent(msg);

						} else {
							Message msg = new Message();
							msg.what = 20;
							ifViewUpdate.setViewContent(msg);
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					Message msg = new Message();
					msg.what = 20;
					ifViewUpdate.setViewContent(msg);
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes one address by receiptid. Success toasts and sends viewGoNext code 1; the list is
	 * not changed here, so the view must reload it. A failure only toasts the server's errmsg or
	 * the network message.
	 */
	public void deleteReceipt(String receiptid, String NetWorkType) {
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("receiptid", receiptid);
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://api.service.example/receipt/deletereceipt", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							dismissdialog();
							ifViewUpdate.setToastShow("删除成功");
							Message msg = new Message();
							msg.what = 1;
							ifViewUpdate.viewGoNext(msg);
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

	/**
	 * Creates or updates an address. The id, province, city and area ids are all sent as strings,
	 * and isdefault as an int. Success sends viewGoNext code 0. This post goes to a different host
	 * from the receipt list and delete calls above.
	 */
	public void saveReceipt(String id, String provinceid, String cityid, String areaid, String address, String linkman, String linkphone, int isdefault, String postcode,
			String NetWorkType) {
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("id", id);
			params.put("provinceid", provinceid);
			params.put("cityid", cityid);
			params.put("areaid", areaid);
			params.put("address", address);
			params.put("linkman", linkman);
			params.put("linkphone", linkphone);
			params.put("isdefault", isdefault);
			params.put("postcode", postcode);
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://gamapi.service.example/receipt/savereceipt", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							dismissdialog();
							ifViewUpdate.setToastShow("成功");
							Message msg = new Message();
							msg.what = 0;
							ifViewUpdate.viewGoNext(msg);
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

	/**
	 * Reads the user's verification record into verified_map. The map is cleared before the
	 * request, so on failure it stays empty. Success sends viewGoNext code 1 and errors only
	 * toast.
	 */
	public void getVerified(String NetWorkType) {
		try {
			verified_map.clear();

			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://gamapi.service.example/verified/getverified", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							// A response with errcode 0 but no map object throws here. The outer
							// catch then closes the dialog, and no code 1 reaches the view.
							JSONObject map_json = jsonObject.getJSONObject("map");
							try {
								verified_map.put("picurl", map_json.getString("picurl"));
							} catch (Exception e) {
							}

							try {
								// state is stored as an Integer when present. If it is missing or
								// not numeric, the key is left out and the view sees no state at
								// all.
								verified_map.put("state", map_json.getInt("state"));

							} catch (Exception e) {
							}

							try {
								verified_map.put("applytime", map_json.getString("applytime"));
							} catch (Exception e) {
							}

							try {
								verified_map.put("auditremarks", map_json.getString("auditremarks"));
							} catch (Exception e) {
							}

							dismissdialog();
							Message msg = new Message();
							msg.what = 1;
							ifViewUpdate.viewGoNext(msg);
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

	/**
	 * Submits a verification request. The caller's picurl value is posted under the id parameter.
	 * Success toasts and sends viewGoNext code 0; other outcomes only toast.
	 */
	public void addVerified(String picurl, String NetWorkType) {
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("id", picurl);
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://gamapi.service.example/verified/addverified", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							dismissdialog();
							ifViewUpdate.setToastShow("添加成功");
							Message msg = new Message();
							msg.what = 0;
							ifViewUpdate.viewGoNext(msg);
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

	/**
	 * Loads the region tree into arealist_data, which is cleared first. Success sends viewGoNext
	 * code 1. A network error shows a region-specific toast instead of the general network message
	 * used elsewhere.
	 */
	public void getArealist(String NetWorkType) {
		try {
			arealist_data.clear();

			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://gamapi.service.example/sysarea/getarealist", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							JSONArray list_json = jsonObject.getJSONArray("list");
							for (int i = 0; i < list_json.length(); i++) {
								JSONObject map_json = list_json.getJSONObject(i);
								Map<String, Object> map = new HashMap<String, Object>();

								try {
									map.put("name", map_json.getString("name"));
								} catch (Exception e) {
								}
								try {
									map.put("id", map_json.getInt("id"));
								} catch (Exception e) {
								}

								// Unlike name and id, the nested list arrays are read without a
								// guard. A node missing its list throws to the outer catch, so the
								// parse stops, arealist_data keeps only the regions finished
								// before it, and no code reaches the view.
								JSONArray list_qu = map_json.getJSONArray("list");
								List<Map<String, Object>> List_qu = new ArrayList<Map<String, Object>>();
								for (int j = 0; j < list_qu.length(); j++) {
									JSONObject map_json_qu = list_qu.getJSONObject(j);
									Map<String, Object> map_qu = new HashMap<String, Object>();
									try {
										map_qu.put("name", map_json_qu.getString("name"));
									} catch (Exception e) {
									}
									try {
										map_qu.put("id", map_json_qu.getInt("id"));
									} catch (Exception e) {
									}

									JSONArray list_xian = map_json_qu.getJSONArray("list");
									List<Map<String, Object>> List_xian = new ArrayList<Map<String, Object>>();
									for (int k = 0; k < list_xian.length(); k++) {
										JSONObject map_json_xian = list_xian.getJSONObject(k);
										Map<String, Object> map_xian = new HashMap<String, Object>();

										try {
											map_xian.put("name", map_json_xian.getString("name"));
										} catch (Exception e) {
										}
										try {
											map_xian.put("id", map_json_xian.getInt("id"));
										} catch (Exception e) {
										}
										List_xian.add(map_xian);
									}
									// Nested levels are kept as Java lists under list_qu and
									// list_xian, so the view walks the tree through plain maps and
									// lists instead of JSON objects.
									map_qu.put("list_xian", List_xian);
									List_qu.add(map_qu);
								}
								map.put("list_qu", List_qu);
								arealist_data.add(map);
							}
							dismissdialog();
							Message msg = new Message();
							msg.what = 1;
							ifViewUpdate.viewGoNext(msg);
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					ifViewUpdate.setToastShow("获得区域失败");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

	/**
	 * Loads the third-party binding list. Success sends viewGoNext code 1; errcode 99999 sends
	 * viewToBack code 4; any other errcode or a network error sends viewGoNext code 0 with a
	 * toast.
	 */
	public void getBindingList(String NetWorkType) {
		try {
			bindinglist_data.clear();

			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://gamapi.service.example/bindinguser/getbindinglist", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							// Clearing again here, as well as before the request, keeps
							// overlapping calls from leaving both responses' rows in the list;
							// only the last successful response's rows remain.
							bindinglist_data.clear();
							JSONArray map_json = jsonObject.getJSONArray("list");
							for (int i = 0; i < map_json.length(); i++) {
								JSONObject map_json_data = map_json.getJSONObject(i);
								Map<String, Object> map = new HashMap<String, Object>();
								try {
									map.put("type", map_json_data.getInt("type"));
								} catch (Exception e) {
								}
								try {
									map.put("isbinding", map_json_data.getInt("isbinding"));
								} catch (Exception e) {
								}
								try {
									map.put("account", map_json_data.getString("account"));
								} catch (Exception e) {
								}
								try {
									map.put("thirdid", map_json_data.getString("thirdid"));
								} catch (Exception e) {
								}
								try {
									map.put("thirdtoken", map_json_data.getString("thirdtoken"));
								} catch (Exception e) {
								}
								// unionid is the one binding field with a fallback. A missing
								// value becomes an empty string, so every parsed binding row has a
								// unionid key.
								try {
									map.put("unionid", map_json_data.getString("unionid"));
								} catch (Exception e) {
									map.put("unionid", "");
									e.printStackTrace();
								}
								bindinglist_data.add(map);
							}
							dismissdialog();
							Message msg = new Message();
							msg.what = 1;
							ifViewUpdate.viewGoNext(msg);
						} else if (jsonObject.getInt("errcode") == 99999) {
							dismissdialog();
							Message msg = new Message();
							msg.what = 4;
							ifViewUpdate.viewToBack(msg);

						} else {
							// The view is notified with code 0 before the dialog closes and before
							// the toast is shown. If errmsg is missing, the toast step throws, but
							// the view has already been signalled.
							Message msg = new Message();
							msg.what = 0;
							ifViewUpdate.viewGoNext(msg);
							dismissdialog();
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));

						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					Message msg = new Message();
					msg.what = 0;
					ifViewUpdate.viewGoNext(msg);
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

	/**
	 * Unbinds a third-party account identified by thirdtoken, thirdid, account and type. Success
	 * sends viewGoNext code 3 and then a success toast; failures only toast.
	 */
	public void deleteThird(String thirdtoken, String thirdid, String account, int type, String NetWorkType) {
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("thirdtoken", thirdtoken);
			params.put("thirdid", thirdid);
			params.put("account", account);
			params.put("type", type);
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://gamapi.service.example/bindinguser/deletethird", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							dismissdialog();
							Message msg = new Message();
							msg.what = 3;
							ifViewUpdate.viewGoNext(msg);
							ifViewUpdate.setToastShow("解除绑定成功");
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

	/**
	 * Binds a third-party account together with a phone number and verification code. Unlike the
	 * other calls it sends no login token, no internettype and no appsofttype. Success sends
	 * viewGoNext code 2. A server error sends setViewHide code 1 with the binding type in obj, so
	 * the view knows which binding failed.
	 */
	public void addThird(String thirdtoken, String thirdid, String account, String headpic, int sex, String unionid, int type, String phone, String verificode) {
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("thirdtoken", thirdtoken);
			params.put("thirdid", thirdid);
			params.put("account", account);
			params.put("headpic", headpic);
			params.put("sex", sex);
			params.put("unionid", unionid);
			params.put("type", type);
			params.put("phone", phone);
			params.put("verificode", verificode);
			HttpUtil.post("https://gamapi.service.example/bindinguser/addthird", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							dismissdialog();
							Message msg = new Message();
							msg.what = 2;
							ifViewUpdate.viewGoNext(msg);
							ifViewUpdate.setToastShow("绑定成功");
						} else {
							dismissdialog();
							Message msg = new Message();
							msg.what = 1;
							// type is an int, so it is boxed to Integer in obj, and the view must
							// unbox it from there.
							msg.obj = type;
							ifViewUpdate.setViewHide(msg);
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

	/**
	 * Asks whether the account behind unionid follows something, using a caller-supplied token
	 * instead of the stored login token and working out the network type itself. No dialog is
	 * shown. A network error only toasts and sends no message to the view.
	 */
	public void getwchatcheck(String token, String unionid) {
		RequestParams params = new RequestParams();
		params.put("token", token);
		params.put("unionid", unionid);
		params.put("internettype", NetTypeUtils.GetNetworkType(context));
		params.put("appsofttype", 0);
		HttpUtil.post("https://gamapi.service.example/bindinguser/getwchatcheck", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					Message msg = new Message();
					if (jsonObject.getInt("errcode") == 0) {
						// isfollow defaults to 0. A response that has map but lacks isfollow is
						// reported as 0 through viewGoNext code 4 instead of failing.
						int isfollow = 0;
						JSONObject map = jsonObject.getJSONObject("map");
						try {
							isfollow = map.getInt("isfollow");
						} catch (Exception e) {
							e.printStackTrace();
						}
						msg.what = 4;
						msg.obj = isfollow;
						ifViewUpdate.viewGoNext(msg);
					} else {
						ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						msg.what = 0;
						ifViewUpdate.setViewHide(msg);
					}
				} catch (JSONException e) {
					Message msg = new Message();
					msg.what = 0;
					ifViewUpdate.setViewHide(msg);
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int errorNo, String strMsg, Throwable error) {
				super.onError(errorNo, strMsg, error);
				ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
			}

		});
	}

	/**
	 * Toggles a praise on a post: type 0 means add and any other value means cancel, which only
	 * changes the toast. Success sends viewGoNext code 1 with arg1 = new praise count, arg2 = type
	 * and obj = postid, so the view can update the matching post. For example, type 0 with a count
	 * of 5 gives arg1 5, arg2 0.
	 */
	public void addPraise(String postid, int type, String NetWorkType) {
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("postid", postid);
			params.put("type", type);
			params.put("internettype", NetWorkType);
			params.put("appsofttype", 0);
			HttpUtil.post("https://gamapi.service.example/postpraise/addpraise", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {
							dismissdialog();
							if (type == 0)
								ifViewUpdate.setToastShow("点赞成功！");
							else
								ifViewUpdate.setToastShow("点赞取消！");

							JSONObject map = jsonObject.getJSONObject("map");
							// The count is cast straight to Integer. If the server sends it in
							// another form, such as a string, the cast throws, the outer catch
							// only closes the dialog, and the view keeps its old count.
							int praisecount = (Integer) map.get("praisecount");

							Message msg = new Message();
							msg.what = 1;
							msg.arg1 = praisecount;
							msg.arg2 = type;
							msg.obj = postid;
							ifViewUpdate.viewGoNext(msg);
						} else {
							dismissdialog();
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissdialog();
					}
				}

				@Override
				public void onError(int errorNo, String strMsg, Throwable error) {
					super.onError(errorNo, strMsg, error);
					dismissdialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissdialog();
		}
	}

}

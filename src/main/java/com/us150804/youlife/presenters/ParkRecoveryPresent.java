/*
 * Sends the plate-correction requests and reports each result to the view as an android Message
 * whose what code tells it which outcome occurred. Every method posts a form, parses the JSON
 * reply and branches on errcode: 0 carries data, while 99999 and any other value take the failure
 * paths. The three apply-list methods share collectCarList. The plain load clears it before
 * sending, refresh clears it only after a successful reply, and load-more appends to it. mypDialog
 * holds the dialog from the most recent show call, and dismissDialog closes only that one.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkRecoveryPresent extends TPresenter {
	/**
	 * Each method that shows a loading dialog overwrites this, so when two requests overlap,
	 * dismissDialog reaches only the later dialog.
	 */
	private DialogLoading mypDialog = null;
	private Context context;

	/**
	 * Rows of the apply list, one map per item with keys phone, card, aislename, systime and flag.
	 * On failure paths a single map holding only the key title is added instead of data rows.
	 */
	public List<Map<String, Object>> collectCarList = new ArrayList<>();

	/**
	 * The view passed here is what the callbacks reach as ifViewUpdate; context is used only to
	 * show loading dialogs.
	 */
	public ParkRecoveryPresent(TViewUpdate ifViewUpdatel, Context context) {
		super(ifViewUpdatel);
		this.context = context;
	}

	// 消除弹出框
	public void dismissDialog() {
		// Any exception from closing is swallowed, so every reply path can call this whether or
		// not the dialog is still showing.
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {

		}
	}

	// 获取闸口和车牌信息
	public void getCorrGate(String card) {
		try {
			// The dialog is shown before the request so it covers the network wait; every success,
			// error and parse-failure path below dismisses it.
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);

			// Every request carries the token from LoginInfoManager and softtype 0.
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("card", card);
			params.put("softtype", 0);
			HttpUtil.post("https://test.parking.example/times/parkinglot/getcorrgate", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {

							// A reply with errcode 0 but no list array throws here and falls to
							// the catch block, which sends what 3.
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							List<Map<String, Object>> listParitem = new ArrayList<>();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject o = jsonArray.getJSONObject(i);
								Map<String, Object> map = new HashMap<>();
								// Each field is read in its own try block, so a missing key
								// becomes an empty string instead of dropping the entry; an item
								// with id and aislename but no iscarin still yields a full map.
								try {
									map.put("id", o.getString("id"));
								} catch (Exception e) {
									map.put("id", "");
								}

								try {
									map.put("aislename", o.getString("aislename"));
								} catch (Exception e) {
									map.put("aislename", "");
								}

								try {
									map.put("iscarin", o.getString("iscarin"));
								} catch (Exception e) {
									map.put("iscarin", "");
								}

								listParitem.add(map);

							}
							// Success sends what 2 with the parsed list in obj through
							// setViewHide; an empty list still takes this path.
							dismissDialog();
							Message message = new Message();
							message.what = 2;
							message.obj = listParitem;
							ifViewUpdate.setViewHide(message);

						} else if (jsonObject.getInt("errcode") == 99999) {
							dismissDialog();
							Message message = new Message();
							message.what = 3;
							ifViewUpdate.setViewHide(message);
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						} else {
							dismissDialog();
							Message message = new Message();
							message.what = 3;
							ifViewUpdate.setViewHide(message);
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissDialog();
						Message message = new Message();
						message.what = 3;
						ifViewUpdate.setViewHide(message);
					}

				}

				@Override
				public void onError(int statusCode, String content, Throwable err) {
					super.onError(statusCode, content, err);
					dismissDialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
					Message message = new Message();
					message.what = 3;
					ifViewUpdate.setViewHide(message);
				}

			});
		} catch (Exception e) {
			// An exception while building or sending the request closes the dialog if it was
			// already shown; the view gets no message.
			dismissDialog();
		}
	}

	// 提交纠错申请
	public void saveApply(String card, String aisleid) {
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);

			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("card", card);
			params.put("aisleid", aisleid);
			params.put("softtype", 0);

			LogUtils.i("输入的参数", card, aisleid);

			HttpUtil.post("https://test.parking.example/times/carcorrection/saveapply", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						// Results go through viewGoNext rather than setViewHide: what 1 on
						// success, or what 2 with the server's errmsg string in obj.
						if (jsonObject.getInt("errcode") == 0) {
							dismissDialog();
							Message message = new Message();
							message.what = 1;
							ifViewUpdate.viewGoNext(message);

						} else {
							dismissDialog();
							Message message = new Message();
							message.what = 2;
							message.obj = jsonObject.getString("errmsg");
							ifViewUpdate.viewGoNext(message);
						}
					} catch (Exception e) {
						// A parse failure only closes the dialog, and the view receives no
						// message.
						e.printStackTrace();
						dismissDialog();
					}

				}

				@Override
				public void onError(int statusCode, String content, Throwable err) {
					// A network failure gives only a toast, with no viewGoNext call.
					super.onError(statusCode, content, err);
					dismissDialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissDialog();
		}
	}

	// 获取申请列表
	public void getUserApplyList(int page) {
		try {
			// Clearing before the request means that after any failure the list holds only the
			// title placeholder, not rows from an earlier load.
			collectCarList.clear();
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);

			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("page", page);
			params.put("softtype", 0);

			HttpUtil.post("https://test.parking.example/times/carcorrection/getuserapplylist", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {

							// Each item is appended in reply order, and what 1 follows once the
							// whole array has been read.
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject o = jsonArray.getJSONObject(i);

								Map<String, Object> map = new HashMap<>();
								try {
									map.put("phone", o.getString("phone"));
								} catch (Exception e) {
									map.put("phone", "");
								}
								try {
									map.put("card", o.getString("card"));
								} catch (Exception e) {
									map.put("card", "");
								}
								try {
									map.put("aislename", o.getString("aislename"));
								} catch (Exception e) {
									map.put("aislename", "");
								}
								try {
									map.put("systime", o.getString("systime"));
								} catch (Exception e) {
									map.put("systime", "");
								}
								// flag is read as an int, but a missing flag stores an empty
								// String, so readers of this key must handle both Integer and
								// String values.
								try {
									map.put("flag", o.getInt("flag"));
								} catch (Exception e) {
									map.put("flag", "");
								}
								collectCarList.add(map);

							}
							dismissDialog();
							Message message = new Message();
							message.what = 1;
							ifViewUpdate.setViewHide(message);

						} else if (jsonObject.getInt("errcode") == 99999) {
							dismissDialog();
							Map<String, Object> map = new HashMap<>();
							map.put("title", "title");
							collectCarList.add(map);
							Message message = new Message();
							message.what = 9;
							ifViewUpdate.setViewHide(message);
						} else {
							dismissDialog();
							Map<String, Object> map = new HashMap<>();
							map.put("title", "title");
							collectCarList.add(map);
							Message message = new Message();
							message.what = 0;
							ifViewUpdate.setViewHide(message);

						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissDialog();
						Map<String, Object> map = new HashMap<>();
						map.put("title", "title");
						collectCarList.add(map);
						Message message = new Message();
						message.what = 0;
						ifViewUpdate.setViewHide(message);
					}

				}

				@Override
				public void onError(int statusCode, String content, Throwable err) {
					super.onError(statusCode, content, err);
					dismissDialog();
					Map<String, Object> map = new HashMap<>();
					map.put("title", "title");
					collectCarList.add(map);
					Message message = new Message();
					message.what = 0;
					ifViewUpdate.setViewHide(message);
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			dismissDialog();
		}
	}

	// 刷新
	public void getUserApplyList_Refresh(int page) {
		// No dialog is shown here, and the list is cleared only once a successful reply arrives,
		// so the old rows stay in place until new ones replace them; success sends what 11.
		try {
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("page", page);
			params.put("softtype", 0);

			HttpUtil.post("https://test.parking.example/times/carcorrection/getuserapplylist", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {

							// Clearing here rather than before the request keeps the old rows
							// whenever the refresh fails.
							collectCarList.clear();
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject o = jsonArray.getJSONObject(i);
								Map<String, Object> map = new HashMap<>();

								try {
									map.put("phone", o.getString("phone"));
								} catch (Exception e) {
									map.put("phone", "");
								}
								try {
									map.put("card", o.getString("card"));
								} catch (Exception e) {
									map.put("card", "");
								}
								try {
									map.put("aislename", o.getString("aislename"));
								} catch (Exception e) {
									map.put("aislename", "");
								}
								try {
									map.put("systime", o.getString("systime"));
								} catch (Exception e) {
									map.put("systime", "");
								}
								try {
									map.put("flag", o.getInt("flag"));
								} catch (Exception e) {
									map.put("flag", "");
								}
								collectCarList.add(map);

							}
							Message message = new Message();
							message.what = 11;
							ifViewUpdate.setViewHide(message);

						} else if (jsonObject.getInt("errcode") == 99999) {
							Message message = new Message();
							message.what = 19;
							ifViewUpdate.setViewHide(message);
						} else {

							// Other codes append the title placeholder to the existing rows and
							// send what 10. A parse failure or network error also sends what 10
							// but leaves the list unchanged.
							Map<String, Object> map = new HashMap<>();
							map.put("title", "title");
							collectCarList.add(map);
							Message message = new Message();
							message.what = 10;
							ifViewUpdate.setViewHide(message);

						}
					} catch (Exception e) {
						e.printStackTrace();
						Message message = new Message();
						message.what = 10;
						ifViewUpdate.setViewHide(message);
					}

				}

				@Override
				public void onError(int statusCode, String content, Throwable err) {
					super.onError(statusCode, content, err);
					Message message = new Message();
					message.what = 10;
					ifViewUpdate.setViewHide(message);
					ifViewUpdate.setToastShow("刷新失败");
				}

			});
		} catch (Exception e) {

		}
	}

	// 加载更多
	public void getUserApplyList_Load(int page) {
		// Appends the requested page without clearing, so if page 1 left 10 rows, a page 2 reply
		// with 10 items makes 20; what 21 reports success.
		try {
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("page", page);
			params.put("softtype", 0);

			HttpUtil.post("https://test.parking.example/times/carcorrection/getuserapplylist", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getInt("errcode") == 0) {

							JSONArray jsonArray = jsonObject.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject o = jsonArray.getJSONObject(i);
								Map<String, Object> map = new HashMap<>();

								try {
									map.put("phone", o.getString("phone"));
								} catch (Exception e) {
									map.put("phone", "");
								}
								try {
									map.put("card", o.getString("card"));
								} catch (Exception e) {
									map.put("card", "");
								}
								try {
									map.put("aislename", o.getString("aislename"));
								} catch (Exception e) {
									map.put("aislename", "");
								}
								try {
									map.put("systime", o.getString("systime"));
								} catch (Exception e) {
									map.put("systime", "");
								}
								try {
									map.put("flag", o.getInt("flag"));
								} catch (Exception e) {
									map.put("flag", "");
								}
								collectCarList.add(map);

							}
							Message message1 = new Message();
							message1.what = 21;
							ifViewUpdate.setViewHide(message1);

						} else if (jsonObject.getInt("errcode") == 99999) {
							// 99999 sends what 29 with a no-more-data toast and keeps the rows
							// already loaded.
							Message message = new Message();
							message.what = 29;
							ifViewUpdate.setViewHide(message);
							ifViewUpdate.setToastShow("没有更多数据了！");
						} else {

							// Other codes send what 20 with the server's errmsg as a toast; parse
							// failures and network errors send the same what 20.
							Message message = new Message();
							message.what = 20;
							ifViewUpdate.setViewHide(message);
							ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));

						}
					} catch (Exception e) {
						e.printStackTrace();
						Message message = new Message();
						message.what = 20;
						ifViewUpdate.setViewHide(message);
					}

				}

				@Override
				public void onError(int statusCode, String content, Throwable err) {
					super.onError(statusCode, content, err);
					ifViewUpdate.setToastShow("加载失败");
					Message message = new Message();
					message.what = 20;
					ifViewUpdate.setViewHide(message);
				}

			});
		} catch (Exception e) {

		}
	}

	// 获取车牌列表
	public void getCorrCard() {
		// Results go through setViewShow: what 1 with the plate list in obj, or what 0 for any
		// nonzero errcode or network error. A parse failure only closes the dialog.
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);

			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("softtype", 0);

			HttpUtil.post("https://test.parking.example/times/Car/getcorrcard", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
						if (jsonObject.getInt("errcode") == 0) {
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject o = jsonArray.getJSONObject(i);
								Map<String, Object> map = new HashMap<String, Object>();
								try {
									// The plate comes back under the key card but is stored under
									// aislename, so the view reads each row through that key.
									map.put("aislename", o.getString("card"));
								} catch (Exception e) {
									map.put("aislename", "");
								}
								list.add(map);

							}
							dismissDialog();
							Message message = new Message();
							message.what = 1;
							message.obj = list;
							ifViewUpdate.setViewShow(message);
						} else if (jsonObject.getInt("errcode") == 99999) {
							dismissDialog();
							Message message = new Message();
							message.what = 0;
							ifViewUpdate.setViewShow(message);
						} else {
							dismissDialog();
							Message message = new Message();
							message.what = 0;
							ifViewUpdate.setViewShow(message);
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissDialog();
					}

				}

				@Override
				public void onError(int statusCode, String content, Throwable err) {
					super.onError(statusCode, content, err);
					dismissDialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
					Message message = new Message();
					message.what = 0;
					ifViewUpdate.setViewShow(message);
				}

			});
		} catch (Exception e) {
			dismissDialog();
		}
	}

	// 获取车牌状态
	public void getCardState(String card) {
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);

			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("softtype", 0);
			params.put("card", card);

			HttpUtil.post("https://test.parking.example/times/Car/getcardstate", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						// Success sends what 2 with no payload.
						if (jsonObject.getInt("errcode") == 0) {
							dismissDialog();
							Message message = new Message();
							message.what = 2;
							ifViewUpdate.setViewShow(message);
						} else if (jsonObject.getInt("errcode") == 99999) {
							dismissDialog();
							Message message = new Message();
							message.what = 3;
							message.obj = jsonObject.getString("errmsg");
							ifViewUpdate.setViewShow(message);
						} else {
							dismissDialog();
							Message message = new Message();
							message.what = 3;
							message.obj = jsonObject.getString("errmsg");
							ifViewUpdate.setViewShow(message);
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissDialog();
					}

				}

				@Override
				public void onError(int statusCode, String content, Throwable err) {
					super.onError(statusCode, content, err);
					dismissDialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
					// Unlike the server-error paths, a network error sends what 0 through
					// setViewHide.
					Message message = new Message();
					message.what = 0;
					ifViewUpdate.setViewHide(message);
				}

			});
		} catch (Exception e) {
			dismissDialog();
		}
	}

	// 判断是否设置
	public void isCorrectionSet() {
		try {
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);

			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("platform", 1);
			params.put("softtype", 0);

			HttpUtil.post("https://test.parking.example/times/carcorrection/iscorrectionset", params, new AsyncHttpCallBack() {
				@Override
				public void onSuccess(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						// what 13 carries the reply's isset value in arg1.
						if (jsonObject.getInt("errcode") == 0) {
							dismissDialog();
							Message message = new Message();
							int arg0 = 0;
							// A missing isset leaves arg1 at 0, so the view cannot tell it apart
							// from a reply whose isset is 0.
							try {
								arg0 = jsonObject.getInt("isset");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							message.what = 13;
							message.arg1 = arg0;
							ifViewUpdate.setViewShow(message);
						} else {
							// Any nonzero errcode or parse failure sends what 14.
							dismissDialog();
							Message message = new Message();
							message.what = 14;
							ifViewUpdate.setViewShow(message);
						}
					} catch (Exception e) {
						e.printStackTrace();
						dismissDialog();
						Message message = new Message();
						message.what = 14;
						ifViewUpdate.setViewShow(message);
					}

				}

				@Override
				public void onError(int statusCode, String content, Throwable err) {
					// A network error here gives only a toast and sends no what code.
					super.onError(statusCode, content, err);
					dismissDialog();
					ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
				}

			});
		} catch (Exception e) {
			// Unlike the other methods, a failure while building or sending the request also
			// reports what 14 to the view.
			dismissDialog();
			Message message = new Message();
			message.what = 14;
			ifViewUpdate.setViewShow(message);
		}
	}

}

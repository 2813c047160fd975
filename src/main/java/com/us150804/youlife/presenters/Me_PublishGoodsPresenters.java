/*
 * Presenter behind a "my published goods" list: it calls one endpoint to delete a posting and
 * another to fetch the user's postings page by page, reporting results to the view only through
 * `ifViewUpdate` message codes and toasts. `getUserusedinfo` clears `goodslist` and fills it for
 * the first display, `refresh` replaces its contents, and `LoadMore` appends the next page, so the
 * view reads the public list after the matching code arrives. All three fetches build each entry
 * with the same field-by-field parsing, so a change to that mapping has to be made in every copy.
 * `removeUsedinfo` and `getUserusedinfo` share one loading-dialog field, which the response
 * callback closes.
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

public  class Me_PublishGoodsPresenters extends TPresenter {

	/**
	 * Used only to anchor the loading dialog that `DialogLoading.show` opens.
	 */
	private Context context;

	/**
	 * Holds only the most recently shown dialog, so starting a second dialog-showing request
	 * before the first returns overwrites the first handle and leaves only the newer one reachable
	 * for dismissal.
	 */
	private DialogLoading mypDialog = null;

	/**
	 * Shared result list the view reads after a message code arrives; each entry is a map keyed by
	 * server field names, plus derived keys such as `imageurl` and `imageids`, or the single key
	 * `title` for the placeholder row that `getUserusedinfo` adds on failure.
	 */
	public List<HashMap<String, Object>> goodslist = new ArrayList<HashMap<String, Object>>();

	public Me_PublishGoodsPresenters(TViewUpdate tViewUpdate,Context context) {
		super(tViewUpdate);
		this.context = context;
	}

	/**
	 * Swallows any exception from dismissal, so it can be called on every path, including before
	 * any dialog exists and while `mypDialog` is still null.
	 */
	private void dismissdialog(){
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes one posting by id; on success it only notifies the view with code 0 through
	 * `setViewDataChange` and does not remove the entry from `goodslist`, so the view must drop it
	 * itself or fetch again.
	 */
	public void removeUsedinfo(final String id){
		mypDialog = DialogLoading.show(context, "请稍候...", true,null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("softtype", 0);
		params.put("id", id);
		HttpUtil.post("https://api.app-server.example/usedinfo/removeusedinfo", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String content) {
				try {
					JSONObject js = new JSONObject(content);
					// Only errcode 0 counts as success; any other code shows the server's `errmsg`
					// text as a toast.
					if (js.getInt("errcode") == 0) {
						dismissdialog();
						Message msg = new Message();
						msg.what = 0;
						ifViewUpdate.setViewDataChange(msg);
					}else {
						// 错误码非0不能进行下一步操作
						dismissdialog();
						ifViewUpdate.setToastShow(js.getString("errmsg"));
					}
				}catch (Exception e){
					// A body that is not JSON, or that lacks `errcode`, ends here with the generic
					// delete-failed toast, the same outcome as a transport error.
					e.printStackTrace();
					dismissdialog();
					ifViewUpdate.setToastShow("删除失败");
				}
			}

			@Override
			public void onError(int errorNo, String strMsg, Throwable t) {
				// The base handler runs first, then the dialog is closed and the same failure
				// toast is shown as for a bad body.
				super.onError(errorNo, strMsg, t);
				dismissdialog();
				ifViewUpdate.setToastShow("删除失败");
			}
		});

	}

	/**
	 * Reloads the list without a loading dialog; the existing entries are cleared only once a
	 * successful response arrives, so on any failure the view keeps its old data.
	 */
	public void refresh(int page) {
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("softtype", 0);
		// Always asks for the first page, so after a refresh the caller's paging position should
		// start over from page 1.
		params.put("page", 1);
		HttpUtil.post("https://api.app-server.example/usedinfo/getuserusedinfo", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String content) {
				try {
					JSONObject js = new JSONObject(content);
					if (js.getInt("errcode") == 0) {
						/**
						 * 构造goodslist
						 */
						goodslist.clear();

						// `getJSONArray` throws if `list` is missing, which skips the success code
						// and ends in the outer catch with code 10, after `goodslist` has already
						// been cleared.
						JSONArray ja = js.getJSONArray("list");
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jobj = ja.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							try {
								// Fields parsed with an empty catch (`id`, `countyid`, `mapx`,
								// `mapy`, `newness`, `typeid`, `flag`) are left out of the map
								// when missing or mistyped, so readers must treat them as
								// optional; the text fields get "" and `isfollow` gets 0 instead.
								map.put("id", jobj.getString("id"));
							} catch (Exception e) {

							}
							try {
								map.put("countyid", jobj.getString("countyid"));
							} catch (Exception e) {

							}
							try {
								map.put("countyname", jobj.getString("countyname"));
							} catch (Exception e) {
								map.put("countyname", "");
							}
							try {
								map.put("communityname", jobj.getString("communityname"));
							} catch (Exception e) {
								map.put("communityname", "");
							}
							try {
								map.put("mapx", jobj.getDouble("mapx"));
							} catch (Exception e) {

							}
							try {
								map.put("mapy", jobj.getDouble("mapy"));
							} catch (Exception e) {

							}
							try {
								map.put("address", jobj.getString("address"));
							} catch (Exception e) {
								map.put("address", "");
							}
							try {
								map.put("name", jobj.getString("name"));
							} catch (Exception e) {
								map.put("name", "");
							}
							try {
								map.put("description", jobj.getString("description"));
							} catch (Exception e) {
								map.put("description", "");
							}
							try {
								map.put("newness", jobj.getInt("newness"));
							} catch (Exception e) {

							}
							/**
							 * 判断money是不是-1，如果是-1的话，就不显示
							 */
							try {
								// Money is read as a string and parsed, so "-1" and "-1.0" both
								// become "", "12.0" becomes "12", "12.50" is kept as "12.50", and
								// a value that does not parse falls to the catch and also becomes
								// "".
								String moneyValue = jobj.getString("money");

								if (Double.parseDouble(moneyValue) == -1) {
									map.put("money", "");
								}else {
									// Only one trailing ".0" is removed, so "5.00" stays as it is,
									// while "5.0" becomes "5".
									if (moneyValue.endsWith(".0")) {
										map.put("money", moneyValue.substring(0,moneyValue.length() - 2));
									}else {
										map.put("money", moneyValue);
									}
								}
							} catch (Exception e) {
								map.put("money", "");
							}
							try {
								map.put("linkman", jobj.getString("linkman"));
							} catch (Exception e) {
								map.put("linkman", "");
							}
							try {
								map.put("linkphone", jobj.getString("linkphone"));
							} catch (Exception e) {
								map.put("linkphone", "");
							}
							try {
								map.put("isfollow", jobj.getInt("isfollow"));
							} catch (Exception e) {
								map.put("isfollow", 0);
							}
							try {
								map.put("releasedate", jobj.getString("releasedate"));
							} catch (Exception e) {
								map.put("releasedate", "");
							}
							try {
								map.put("systime", jobj.getString("systime"));
							} catch (Exception e) {
								map.put("systime", "");
							}
							try {
								map.put("typeid", jobj.getString("typeid"));
							} catch (Exception e) {

							}
							try {
								map.put("typename", jobj.getString("typename"));
							} catch (Exception e) {
								map.put("typename", "");
							}
							try {
								map.put("flag", jobj.getInt("flag"));
							} catch (Exception e) {

							}
							// Two buffers build parallel comma-joined strings, so the nth URL and
							// the nth picture id match by position; two pictures give "u1,u2," and
							// "i1,i2," with a trailing comma.
							StringBuffer sb = new StringBuffer();
							StringBuffer sb2 = new StringBuffer();

							try {
								JSONArray pic = jobj.getJSONArray("piclist");

								for (int j = 0; j < pic.length(); j++) {
									JSONObject jpic = pic.getJSONObject(j);
									// If any picture lacks `fileurl` or `id`, the catch sets both
									// strings to "" and discards what was already added, so a
									// single bad picture hides all of that entry's images.
									sb.append(jpic.getString("fileurl") + ",");
									sb2.append(jpic.getString("id") + ",");
								}
								map.put("imageurl", sb.toString());
								map.put("imageids", sb2.toString());
							} catch (Exception e) {
								map.put("imageurl", "");
								map.put("imageids", "");
							}

							// Every array element yields a map, even one where all fields failed,
							// so the list length always equals the server array length.
							goodslist.add(map);

						}

						Message msg = new Message();
						// Success codes are 11 for refresh, 21 for load-more and 1 for the first
						// load, and they are sent through `setViewHide`.
						msg.what = 11;
						ifViewUpdate.setViewHide(msg);
					}else if (js.getInt("errcode") == 99999) {
						// For errcode 99999 only code 19 is sent, with no toast, and `goodslist`
						// is left untouched.
						Message msg = new Message();
						msg.what = 19;
						ifViewUpdate.setViewHide(msg);
					}else {
						// Any other errcode sends 10 and shows the server message; a parse failure
						// or a transport error sends the same 10 with a fixed failure toast.
						Message msg = new Message();
						msg.what = 10;
						ifViewUpdate.setViewHide(msg);
						ifViewUpdate.setToastShow(js.getString("errmsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = 10;
					ifViewUpdate.setViewHide(msg);
					ifViewUpdate.setToastShow("刷新失败");
				}
			}

			@Override
			public void onError(int errorNo, String strMsg, Throwable t) {
				super.onError(errorNo, strMsg, t);
				Message msg = new Message();
				msg.what = 10;
				ifViewUpdate.setViewHide(msg);
				ifViewUpdate.setToastShow("刷新失败");
			}
		});
	}


	/**
	 * Appends the requested page to `goodslist` without clearing it and without a dialog, so the
	 * caller is responsible for passing the next page number and for not issuing overlapping
	 * requests that would add the same page twice.
	 */
	public void LoadMore(int page){
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("page", page);
		params.put("softtype", 0);

		HttpUtil.post("https://api.app-server.example/usedinfo/getuserusedinfo", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String content) {
				try {
					JSONObject js = new JSONObject(content);
					if (js.getInt("errcode") == 0) {

						// The mapping below matches `refresh` field for field; only the reported
						// codes differ.
						JSONArray ja = js.getJSONArray("list");
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jobj = ja.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							try {
								map.put("id", jobj.getString("id"));
							} catch (Exception e) {

							}
							try {
								map.put("countyid", jobj.getString("countyid"));
							} catch (Exception e) {

							}
							try {
								map.put("countyname", jobj.getString("countyname"));
							} catch (Exception e) {
								map.put("countyname", "");
							}
							try {
								map.put("communityname", jobj.getString("communityname"));
							} catch (Exception e) {
								map.put("communityname", "");
							}
							try {
								map.put("mapx", jobj.getDouble("mapx"));
							} catch (Exception e) {

							}
							try {
								map.put("mapy", jobj.getDouble("mapy"));
							} catch (Exception e) {

							}
							try {
								map.put("address", jobj.getString("address"));
							} catch (Exception e) {
								map.put("address", "");
							}
							try {
								map.put("name", jobj.getString("name"));
							} catch (Exception e) {
								map.put("name", "");
							}
							try {
								map.put("description", jobj.getString("description"));
							} catch (Exception e) {
								map.put("description", "");
							}
							try {
								map.put("newness", jobj.getInt("newness"));
							} catch (Exception e) {

							}
							/**
							 * 判断money是不是-1，如果是-1的话，就不显示
							 */
							try {
								String moneyValue = jobj.getString("money");

								if (Double.parseDouble(moneyValue) == -1) {
									map.put("money", "");
								}else {
									if (moneyValue.endsWith(".0")) {
										map.put("money", moneyValue.substring(0,moneyValue.length() - 2));
									}else {
										map.put("money", moneyValue);
									}
								}
							} catch (Exception e) {
								map.put("money", "");
							}
							try {
								map.put("linkman", jobj.getString("linkman"));
							} catch (Exception e) {
								map.put("linkman", "");
							}
							try {
								map.put("linkphone", jobj.getString("linkphone"));
							} catch (Exception e) {
								map.put("linkphone", "");
							}
							try {
								map.put("isfollow", jobj.getInt("isfollow"));
							} catch (Exception e) {
								map.put("isfollow", 0);
							}
							try {
								map.put("releasedate", jobj.getString("releasedate"));
							} catch (Exception e) {
								map.put("releasedate", "");
							}
							try {
								map.put("systime", jobj.getString("systime"));
							} catch (Exception e) {
								map.put("systime", "");
							}
							try {
								map.put("typeid", jobj.getString("typeid"));
							} catch (Exception e) {

							}
							try {
								map.put("typename", jobj.getString("typename"));
							} catch (Exception e) {
								map.put("typename", "");
							}
							try {
								map.put("flag", jobj.getInt("flag"));
							} catch (Exception e) {

							}
							StringBuffer sb = new StringBuffer();
							StringBuffer sb2 = new StringBuffer();

							try {
								JSONArray pic = jobj.getJSONArray("piclist");

								for (int j = 0; j < pic.length(); j++) {
									JSONObject jpic = pic.getJSONObject(j);
									sb.append(jpic.getString("fileurl") + ",");
									sb2.append(jpic.getString("id") + ",");
								}
								map.put("imageurl", sb.toString());
								map.put("imageids", sb2.toString());
							} catch (Exception e) {
								map.put("imageurl", "");
								map.put("imageids", "");
							}

							goodslist.add(map);

						}

						// Success sends 21, errcode 99999 sends 29, and every failure sends 20,
						// mirroring the 11/19/10 set used by `refresh`.
						Message msg = new Message();
						msg.what = 21;
						ifViewUpdate.setViewHide(msg);
					}else if (js.getInt("errcode") == 99999) {
						Message msg = new Message();
						msg.what = 29;
						ifViewUpdate.setViewHide(msg);
					}else {
						Message msg = new Message();
						msg.what = 20;
						ifViewUpdate.setViewHide(msg);
						ifViewUpdate.setToastShow(js.getString("errmsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = 20;
					ifViewUpdate.setViewHide(msg);
					ifViewUpdate.setToastShow("加载失败");
				}
			}

			@Override
			public void onError(int errorNo, String strMsg, Throwable t) {
				// Leaves the entries already in the list in place, so the view can keep showing
				// earlier pages after a failed load.
				super.onError(errorNo, strMsg, t);
				Message msg = new Message();
				msg.what = 20;
				ifViewUpdate.setViewHide(msg);
				ifViewUpdate.setToastShow("加载失败");
			}
		});
	}


	/**
	 * The list is cleared before the request is sent, so it stays empty until the callback runs;
	 * unlike `refresh`, this path shows a loading dialog and adds a placeholder entry whenever no
	 * real data arrives.
	 */
	public void getUserusedinfo(int page){
		//清空发布物品集合
		goodslist.clear();

		// The dialog is passed `true` and `null` and is closed on every callback path below.
		mypDialog = DialogLoading.show(context, "请稍候...", true, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("page", page);
		params.put("softtype", 0);
		
		HttpUtil.post("https://api.app-server.example/usedinfo/getuserusedinfo", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String content) {
				try {
					JSONObject js = new JSONObject(content);
					if (js.getInt("errcode") == 0) {

						// If `list` is missing, the outer catch adds the placeholder map and sends
						// code 0.
						JSONArray ja = js.getJSONArray("list");
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jobj = ja.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							try {
								map.put("id", jobj.getString("id"));
							} catch (Exception e) {

							}
							try {
								map.put("countyid", jobj.getString("countyid"));
							} catch (Exception e) {

							}
							try {
								map.put("countyname", jobj.getString("countyname"));
							} catch (Exception e) {
								map.put("countyname", "");
							}
							try {
								map.put("communityname", jobj.getString("communityname"));
							} catch (Exception e) {
								map.put("communityname", "");
							}
							try {
								map.put("mapx", jobj.getDouble("mapx"));
							} catch (Exception e) {

							}
							try {
								map.put("mapy", jobj.getDouble("mapy"));
							} catch (Exception e) {

							}
							try {
								map.put("address", jobj.getString("address"));
							} catch (Exception e) {
								map.put("address", "");
							}
							try {
								map.put("name", jobj.getString("name"));
							} catch (Exception e) {
								map.put("name", "");
							}
							try {
								map.put("description", jobj.getString("description"));
							} catch (Exception e) {
								map.put("description", "");
							}
							try {
								map.put("newness", jobj.getInt("newness"));
							} catch (Exception e) {

							}
							/**
							 * 判断money是不是-1，如果是-1的话，就不显示
							 */
							try {
								String moneyValue = jobj.getString("money");

								if (Double.parseDouble(moneyValue) == -1) {
									map.put("money", "");
								}else {
									if (moneyValue.endsWith(".0")) {
										map.put("money", moneyValue.substring(0,moneyValue.length() - 2));
									}else {
										map.put("money", moneyValue);
									}
								}
							} catch (Exception e) {
								map.put("money", "");
							}
							try {
								map.put("linkman", jobj.getString("linkman"));
							} catch (Exception e) {
								map.put("linkman", "");
							}
							try {
								map.put("linkphone", jobj.getString("linkphone"));
							} catch (Exception e) {
								map.put("linkphone", "");
							}
							try {
								map.put("isfollow", jobj.getInt("isfollow"));
							} catch (Exception e) {
								map.put("isfollow", 0);
							}
							try {
								map.put("releasedate", jobj.getString("releasedate"));
							} catch (Exception e) {
								map.put("releasedate", "");
							}
							try {
								map.put("systime", jobj.getString("systime"));
							} catch (Exception e) {
								map.put("systime", "");
							}
							try {
								map.put("typeid", jobj.getString("typeid"));
							} catch (Exception e) {

							}
							try {
								map.put("typename", jobj.getString("typename"));
							} catch (Exception e) {
								map.put("typename", "");
							}
							try {
								map.put("flag", jobj.getInt("flag"));
							} catch (Exception e) {

							}
							StringBuffer sb = new StringBuffer();
							StringBuffer sb2 = new StringBuffer();

							try {
								JSONArray pic = jobj.getJSONArray("piclist");

								for (int j = 0; j < pic.length(); j++) {
									JSONObject jpic = pic.getJSONObject(j);
									sb.append(jpic.getString("fileurl") + ",");
									sb2.append(jpic.getString("id") + ",");
								}
								map.put("imageurl", sb.toString());
								map.put("imageids", sb2.toString());
							} catch (Exception e) {
								map.put("imageurl", "");
								map.put("imageids", "");
							}

							goodslist.add(map);

						}

						// The dialog is closed before code 1 is sent, so the view's handling of
						// that code runs after the spinner has gone.
						dismissdialog();
						Message msg = new Message();
						msg.what = 1;
						ifViewUpdate.setViewHide(msg);
					}else if (js.getInt("errcode") == 99999) {
						//这里是数据为空时加载最后一条数据
						HashMap<String, Object> map = new HashMap<String, Object>();
						// The placeholder holds only the key `title`, so a reader expecting
						// listing fields such as `money` or `imageurl` must check for that key
						// first.
						map.put("title", "title");
						goodslist.add(map);
						//数据为空时，显示最后一条数据

						Message msg = new Message();
						msg.what = 9;
						ifViewUpdate.setViewHide(msg);

						dismissdialog();
					}else {
						// Other server errors also leave exactly one placeholder entry, because
						// the list was cleared at the start, and then send code 0 with the server
						// message.
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("title", "title");
						goodslist.add(map);

						Message msg = new Message();
						msg.what = 0;
						ifViewUpdate.setViewHide(msg);

						dismissdialog();
						ifViewUpdate.setToastShow(js.getString("errmsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A malformed body produces the same placeholder, code 0 and failure toast as
					// a transport error.
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("title", "title");
					goodslist.add(map);

					Message msg = new Message();
					msg.what = 0;
					ifViewUpdate.setViewHide(msg);

					dismissdialog();
					ifViewUpdate.setToastShow("获得我发布的二手物品失败");
				}
			}

			@Override
			public void onError(int errorNo, String strMsg, Throwable t) {
				super.onError(errorNo, strMsg, t);
				// The network-error path mirrors the parse-error branch, so the view gets the same
				// single-placeholder list and code 0 whichever way the request fails.
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("title", "title");
				goodslist.add(map);

				Message msg = new Message();
				msg.what = 0;
				ifViewUpdate.setViewHide(msg);

				dismissdialog();
				ifViewUpdate.setToastShow("获得我发布的二手物品失败");
			}
		});
	}

}

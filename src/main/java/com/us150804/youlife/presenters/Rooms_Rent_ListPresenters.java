/*
 * Fetches rental listings from a search endpoint and keeps them in the public goodslist for the
 * view that owns this presenter. Each of the three request methods posts the same form fields,
 * built from the caller's city, county, price range, bedroom, keyword and sort filters. Each one
 * parses the JSON reply into one HashMap per listing, with a default for every field that is
 * absent or mistyped, and reports the outcome through Message codes and toasts. A fresh search
 * shows a loading dialog and empties the list first, a refresh replaces the list only on success,
 * and a load-more appends. Results arrive through callbacks that all write to the same list, so
 * its contents after overlapping requests depend on which reply arrives last.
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

/**
 * Every outcome goes to the view through the inherited ifViewUpdate. The search uses Message codes
 * 0, 1 and 9, the refresh uses 10, 11 and 19, and the load-more uses 20, 21 and 29, so the view
 * can tell which request finished.
 */
public class Rooms_Rent_ListPresenters extends TPresenter {
	/**
	 * Assigned only by getAppsearchresidence, and replaced on each call. It stays null until the
	 * first search, and refresh and LoadMore never show or dismiss a dialog.
	 */
	private DialogLoading mypDialog = null;
	/**
	 * The only store of results, read directly by callers. It is emptied by a search, and by a
	 * refresh whose reply has errcode 0. Every successful reply adds to it. After a failed search
	 * it holds exactly one placeholder map whose id is the literal "id", so its size is 1 rather
	 * than 0.
	 */
	public List<HashMap<String, Object>> goodslist = new ArrayList<HashMap<String, Object>>();
	/**
	 * Kept only so getAppsearchresidence can show the loading dialog; no request uses it.
	 */
	private Context context;

	public Rooms_Rent_ListPresenters(TViewUpdate tview, Context context) {
		super(tview);
		this.context = context;
	}

	/**
	 * Called from every branch of the search callbacks. Any exception thrown while dismissing is
	 * swallowed here, so closing the dialog can never stop the message or toast that follows it.
	 */
	private void dismissdialog() {
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {
		}
	}

	/**
	 * Starts a new search with page forwarded unchanged, so the caller decides where the new list
	 * begins. The reply becomes what=1 with the parsed rows, what=9 for errcode 99999, or what=0
	 * plus a toast for transport errors, other errcodes and unparsable bodies.
	 */
	public void getAppsearchresidence(final String txtcityid, 
			final String txtcountyid, final int minMoney, final int maxMoney,
			final String txtbedroom,
			final String keyword ,final String orderby,
			final int page) {
		try {
			// Emptied before the request goes out, so no rows from an earlier query remain while
			// the dialog is up; the callbacks below refill it.
			goodslist.clear();
			// The dialog opens before the post and each callback branch closes it. If show throws,
			// mypDialog keeps its old value and the outer catch still calls dismissdialog.
			mypDialog = DialogLoading.show(context, "请稍候...", false, null);
			RequestParams params = new RequestParams();
			// The token is read when the request is built, so it reflects the login state at call
			// time, not when the reply arrives.
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			// sertype, softtype, livingroom and toilef are fixed values, not arguments; refresh
			// and LoadMore send exactly the same ones, so the three requests differ only in page
			// and filters.
			params.put("sertype", 0);
			params.put("cityid", txtcityid);
			params.put("countyid", txtcountyid);
			// The two int bounds are passed through as moneybegin and moneyend with no ordering or
			// range check; whatever the caller holds is what the server receives.
			params.put("moneybegin", minMoney);
			params.put("moneyend", maxMoney);
			params.put("softtype", 0);
			params.put("bedroom", txtbedroom);
			params.put("livingroom", "-1");
			params.put("toilef", "-1");
			params.put("title", keyword);
			params.put("orderby", orderby);
			params.put("page", page);
			// Same endpoint and field set as refresh and LoadMore. Only the page value and how
			// goodslist is updated differ between them.
			HttpUtil.post("https://api.rentals.example/serresidence/getappsearchresidence",
					params, new AsyncHttpCallBack() {
						@Override
						public void onError(int i, String s, Throwable throwable) {
							super.onError(i, s, throwable);
							// The list was emptied when the search began, so this placeholder
							// becomes its single element. The view therefore sees one map rather
							// than an empty list after a transport failure.
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("id", "id");
							goodslist.add(map);

							Message msgv = new Message();
							// The view is notified before the dialog closes and before the fixed
							// failure toast is shown.
							msgv.what = 0;
							ifViewUpdate.setViewHide(msgv);

							dismissdialog();
							ifViewUpdate.setToastShow("获得出租列表失败");
						}

						@Override
						public void onSuccess(String s) {
							try {
								// The whole body is parsed at once. The per-field try blocks below
								// protect individual listing fields only, not the errcode and list
								// envelope.
								JSONObject goodsItemobjs = new JSONObject(s);
								// A response without errcode, or a body that is not JSON, throws
								// into the catch at the end of onSuccess, which reports a failure
								// to the view.
								if (goodsItemobjs.getInt("errcode") == 0) {
									// An errcode of 0 with no list array throws into the catch at
									// the end of onSuccess, so that case is reported as what=0,
									// not as an empty success.
									JSONArray goodsItemarray = goodsItemobjs
											.getJSONArray("list");
									// Each array element becomes one HashMap built key by key, so
									// one bad field gets a default instead of dropping the whole
									// listing.
									for (int i = 0; i < goodsItemarray
											.length(); i++) {
										JSONObject jobj = goodsItemarray
												.getJSONObject(i);
										HashMap<String, Object> map = new HashMap<String, Object>();
										// id has no fallback: if it is absent, the map has no id
										// key at all. Every other key below is always set, either
										// from the reply or from a default.
										try {
											map.put("id", jobj.getString("id"));
										} catch (Exception e) {
										}

										// String fields fall back to an empty string.
										// JSONObject.getString throws for an absent key, and it
										// converts a number into its text instead of failing.
										try {
											map.put("countyname",
													jobj.getString("countyname"));
										} catch (Exception e4) {
											try {
												map.put("countyname", "");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("communityname",
													jobj.getString("communityname"));
										} catch (Exception e4) {
											try {
												map.put("communityname", "");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("address",
													jobj.getString("address"));
										} catch (Exception e4) {
											try {
												map.put("address", "");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										// Coordinates default to 0.0 when absent or not numeric,
										// so a stored 0.0 cannot be told apart from a real zero
										// coordinate.
										try {
											map.put("mapx",
													jobj.getDouble("mapx"));
										} catch (Exception e4) {
											try {
												map.put("mapx", 0.0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("mapy",
													jobj.getDouble("mapy"));
										} catch (Exception e4) {
											try {
												map.put("mapy", 0.0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("title",
													jobj.getString("title"));
										} catch (Exception e4) {
											try {
												map.put("title", "");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}

										try {
											map.put("description",
													jobj.getString("description"));
										} catch (Exception e4) {
											try {
												map.put("description", "");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										// Drops a trailing ".0" so whole values display without
										// decimals: "85.0" becomes "85", while "85.5" and "120"
										// are kept. A one-character value such as "9" makes
										// substring throw, and the catch then stores optString's
										// raw "9". An absent area is stored as the empty string
										// optString returns.
										try {
											String string = jobj.getString("area");
											String substring = string.substring(string.length() - 2, string.length());
											String substring1 = string.substring(0, string.length()-2);
											if(substring.equals(".0")){
												map.put("area",substring1);
											}else{
												map.put("area",string);
											}
											
										} catch (Exception e4) {
											try {
												map.put("area", jobj.optString("area"));
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										
										// Integer fields default to 0 when absent or not
										// convertible, so 0 in the map may mean either a real zero
										// or no value.
										try {
											map.put("floornum", jobj.getInt("floornum"));
										} catch (Exception e4) {
											try {
												map.put("floornum", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("allfloornum", jobj.getInt("allfloornum"));
										} catch (Exception e4) {
											try {
												map.put("allfloornum", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										// This is the listing's own bedroom value from the reply,
										// separate from the txtbedroom filter sent in the request.
										try {
											map.put("bedroom", jobj.getInt("bedroom"));
										} catch (Exception e4) {
											try {
												map.put("bedroom", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("livingroom", jobj.getInt("livingroom"));
										} catch (Exception e4) {
											try {
												map.put("livingroom", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("toilef", jobj.getInt("toilef"));
										} catch (Exception e4) {
											try {
												map.put("toilef", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("decorattype", jobj.getInt("decorattype"));
										} catch (Exception e4) {
											try {
												map.put("decorattype", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											// buildyear uses the same default as the other
											// integers, so 0 here stands for a year the reply did
											// not give.
											map.put("buildyear", jobj.getInt("buildyear"));
										} catch (Exception e4) {
											try {
												map.put("buildyear", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("facetype", jobj.getInt("facetype"));
										} catch (Exception e4) {
											try {
												map.put("facetype", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("housetype", jobj.getInt("housetype"));
										} catch (Exception e4) {
											try {
												map.put("housetype", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										
										try {
											map.put("propertyyear", jobj.getInt("propertyyear"));
										} catch (Exception e4) {
											try {
												map.put("propertyyear", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("isinhand", jobj.getInt("isinhand"));
										} catch (Exception e4) {
											try {
												map.put("isinhand", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										// Same trailing ".0" trim as area, so "2500.0" is stored
										// as "2500". Money stays a String in the map, not a
										// number.
										try {
											String string = jobj.getString("money");
											String substring = string.substring(string.length() - 2, string.length());
											String substring1 = string.substring(0, string.length()-2);
											if(substring.equals(".0")){
												map.put("money",substring1);
											}else{
												map.put("money",string);
											}
											
										} catch (Exception e4) {
											try {
												map.put("money", jobj.optString("money"));
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("releasedate",
													jobj.getString("releasedate"));
										} catch (Exception e4) {
											try {
												map.put("releasedate", "");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("linkman",
													jobj.getString("linkman"));
										} catch (Exception e4) {
											try {
												map.put("linkman", "");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("linkphone",
													jobj.getString("linkphone"));
										} catch (Exception e4) {
											try {
												map.put("linkphone", "");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										// isfollow is stored as the int the reply gives, or 0.
										try {
											map.put("isfollow", jobj.getInt("isfollow"));
										} catch (Exception e4) {
											try {
												map.put("isfollow", 0);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										
										try {
											map.put("userid",
													jobj.getString("userid"));
										} catch (Exception e4) {
											try {
												map.put("userid", "");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}

										// Appends a comma after every fileurl, so two pictures
										// give "a.jpg,b.jpg," with a trailing comma, and an empty
										// piclist gives "". If one element has no fileurl, the
										// exception leaves the loop and the whole value becomes
										// "", dropping the URLs already gathered.
										try {
											StringBuffer strbuf = new StringBuffer();
											JSONArray piclistarr = jobj
													.getJSONArray("piclist");
											for (int k = 0; k < piclistarr
													.length(); k++) {
												strbuf.append(piclistarr
														.getJSONObject(k)
														.getString("fileurl")
														+ ",");
											}
											map.put("imageurl",
													strbuf.toString());
										} catch (Exception e4) {
											try {
												map.put("imageurl","");
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}

										// Listings are added in reply order.
										try {
											goodslist.add(map);
										} catch (Exception e) {
											e.printStackTrace();
											return;
										}
									}

									// An errcode of 0 with an empty list array still sends what=1,
									// and goodslist stays empty with no placeholder.
									dismissdialog();
									Message msgv = new Message();
									msgv.what = 1;
									ifViewUpdate.setViewHide(msgv);
								} else if (goodsItemobjs.getInt("errcode") == 99999) {
									// errcode 99999 gets its own code, what=9. It adds the same
									// placeholder as a failure but shows no toast.
									HashMap<String, Object> map = new HashMap<String, Object>();
									map.put("id", "id");
									goodslist.add(map);

									Message msgv = new Message();
									msgv.what = 9;
									ifViewUpdate.setViewHide(msgv);

									dismissdialog();
								} else {
									// Any other errcode adds the placeholder and sends what=0.
									HashMap<String, Object> map = new HashMap<String, Object>();
									map.put("id", "id");
									goodslist.add(map);

									Message msgv = new Message();
									msgv.what = 0;
									ifViewUpdate.setViewHide(msgv);
									dismissdialog();
									// The server's errmsg is shown. If errmsg is absent, getString
									// throws after what=0 was already sent, so the catch below
									// sends what=0 again and shows the fixed failure toast
									// instead.
									ifViewUpdate.setToastShow(goodsItemobjs.getString("errmsg"));
								}
							} catch (Exception e) {
								e.printStackTrace();
								// Clearing again removes any listings the loop appended before the
								// exception. This leaves only the placeholder, the same state
								// onError leaves.
								goodslist.clear();
								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("id", "id");
								goodslist.add(map);

								Message msgv = new Message();
								msgv.what = 0;
								ifViewUpdate.setViewHide(msgv);

								dismissdialog();
								ifViewUpdate.setToastShow("获得出租列表失败");
							}
						}
					});
		} catch (Exception e) {
			// Reached only if building params, showing the dialog or posting throws before a
			// callback exists; the view gets no message in that case.
			dismissdialog();
		}
	}
	
	/**
	 * Reloads the listing from page 1 with no dialog. It sends what=11 on success, what=19 for
	 * errcode 99999, and what=10 plus a toast otherwise. Unlike a search, it adds no placeholder
	 * and leaves the current rows in place unless the reply has errcode 0.
	 */
	public void refresh(final String txtcityid,
			final String txtcountyid,
			final int minMoney, final int intmaxMoney, 
			final String txtbedroom,
			final String keyword,
			final String orderby,
			final int page) {// 下拉刷新
		try {
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("sertype", 0);
			params.put("cityid", txtcityid);
			params.put("countyid", txtcountyid);
			params.put("softtype", 0);
			params.put("moneybegin", minMoney);
			params.put("moneyend", intmaxMoney);
			params.put("bedroom", txtbedroom);
			params.put("livingroom", "-1");
			params.put("toilef", "-1");
			params.put("title", keyword);
			params.put("orderby", orderby);
			// The page argument is never read; page 1 is always sent. A caller that pages with
			// LoadMore therefore counts again from 1 after a refresh.
			params.put("page", 1);
			HttpUtil.post("https://api.rentals.example/serresidence/getappsearchresidence",
					params, new AsyncHttpCallBack() {
						@Override
						public void onError(int i, String s, Throwable throwable) {
							super.onError(i, s, throwable);
							// A transport error does not touch goodslist; only what=10 and the
							// refresh failure toast reach the view.
							Message msgv = new Message();
							msgv.what = 10;
							ifViewUpdate.setViewHide(msgv);
							ifViewUpdate.setToastShow("刷新失败");
						}

						@Override
						public void onSuccess(String s) {
							try {
								JSONObject goodsItemobjs = new JSONObject(s);
									if (goodsItemobjs.getInt("errcode") == 0) {
										// The list is cleared only once errcode is 0. A failure
										// before this line keeps the old rows. A throw after it,
										// such as an absent list array or a bad element, leaves
										// the list empty or only partly refilled when the catch
										// sends what=10.
										goodslist.clear();
										JSONArray goodsItemarray = goodsItemobjs
												.getJSONArray("list");
										for (int i = 0; i < goodsItemarray
												.length(); i++) {
											JSONObject jobj = goodsItemarray
													.getJSONObject(i);
											// Field keys and defaults match those in
											// getAppsearchresidence and LoadMore. A changed key or
											// default has to be changed in all three copies, or
											// rows will differ depending on which request loaded
											// them.
											HashMap<String, Object> map = new HashMap<String, Object>();
											try {
												// As in the search, an absent id leaves the map
												// without an id key.
												map.put("id", jobj.getString("id"));
											} catch (Exception e) {
											}

											try {
												map.put("countyname",
														jobj.getString("countyname"));
											} catch (Exception e4) {
												try {
													map.put("countyname", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("communityname",
														jobj.getString("communityname"));
											} catch (Exception e4) {
												try {
													map.put("communityname", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("address",
														jobj.getString("address"));
											} catch (Exception e4) {
												try {
													map.put("address", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											// Coordinates again default to 0.0.
											try {
												map.put("mapx",
														jobj.getDouble("mapx"));
											} catch (Exception e4) {
												try {
													map.put("mapx", 0.0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("mapy",
														jobj.getDouble("mapy"));
											} catch (Exception e4) {
												try {
													map.put("mapy", 0.0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("title",
														jobj.getString("title"));
											} catch (Exception e4) {
												try {
													map.put("title", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}

											try {
												map.put("description",
														jobj.getString("description"));
											} catch (Exception e4) {
												try {
													map.put("description", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											// Same ".0" trim as the search: "60.0" is stored as
											// "60", and a short or absent value falls through to
											// optString.
											try {
												String string = jobj.getString("area");
												String substring = string.substring(string.length() - 2, string.length());
												String substring1 = string.substring(0, string.length()-2);
												if(substring.equals(".0")){
													map.put("area",substring1);
												}else{
													map.put("area",string);
												}
												
											} catch (Exception e4) {
												try {
													map.put("area", jobj.optString("area"));
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											
											try {
												map.put("floornum", jobj.getInt("floornum"));
											} catch (Exception e4) {
												try {
													map.put("floornum", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("allfloornum", jobj.getInt("allfloornum"));
											} catch (Exception e4) {
												try {
													map.put("allfloornum", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											try {
												map.put("bedroom", jobj.getInt("bedroom"));
											} catch (Exception e4) {
												try {
													map.put("bedroom", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("livingroom", jobj.getInt("livingroom"));
											} catch (Exception e4) {
												try {
													map.put("livingroom", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("toilef", jobj.getInt("toilef"));
											} catch (Exception e4) {
												try {
													map.put("toilef", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("decorattype", jobj.getInt("decorattype"));
											} catch (Exception e4) {
												try {
													map.put("decorattype", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("buildyear", jobj.getInt("buildyear"));
											} catch (Exception e4) {
												try {
													map.put("buildyear", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("facetype", jobj.getInt("facetype"));
											} catch (Exception e4) {
												try {
													map.put("facetype", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("housetype", jobj.getInt("housetype"));
											} catch (Exception e4) {
												try {
													map.put("housetype", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											
											try {
												map.put("propertyyear", jobj.getInt("propertyyear"));
											} catch (Exception e4) {
												try {
													map.put("propertyyear", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("isinhand", jobj.getInt("isinhand"));
											} catch (Exception e4) {
												try {
													map.put("isinhand", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											// "1800.0" becomes "1800"; a value that does not end
											// in ".0" is kept as is.
											try {
												String string = jobj.getString("money");
												String substring = string.substring(string.length() - 2, string.length());
												String substring1 = string.substring(0, string.length()-2);
												if(substring.equals(".0")){
													map.put("money",substring1);
												}else{
													map.put("money",string);
												}
												
											} catch (Exception e4) {
												try {
													map.put("money", jobj.optString("money"));
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("releasedate",
														jobj.getString("releasedate"));
											} catch (Exception e4) {
												try {
													map.put("releasedate", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("linkman",
														jobj.getString("linkman"));
											} catch (Exception e4) {
												try {
													map.put("linkman", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("linkphone",
														jobj.getString("linkphone"));
											} catch (Exception e4) {
												try {
													map.put("linkphone", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("isfollow", jobj.getInt("isfollow"));
											} catch (Exception e4) {
												try {
													map.put("isfollow", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("userid",
														jobj.getString("userid"));
											} catch (Exception e4) {
												try {
													map.put("userid", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											
											// The comma-joined imageurl is built the same way as
											// in the search, trailing comma included.
											try {
												StringBuffer strbuf = new StringBuffer();
												JSONArray piclistarr = jobj
														.getJSONArray("piclist");
												for (int k = 0; k < piclistarr
														.length(); k++) {
													strbuf.append(piclistarr
															.getJSONObject(k)
															.getString("fileurl")
															+ ",");
												}
												map.put("imageurl",
														strbuf.toString());
											} catch (Exception e4) {
												try {
													map.put("imageurl","");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}

											try {
												// New rows go into the list that was just cleared,
												// so after success it holds only page 1.
												goodslist.add(map);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										// what=11 is sent even when the reply holds no listings,
										// which leaves goodslist empty.
										Message msgv = new Message();
										msgv.what = 11;
										ifViewUpdate.setViewHide(msgv);

									} else if (goodsItemobjs.getInt("errcode") == 99999) {
										// errcode 99999 on a refresh sends what=19 with no toast
										// and no list change.
										Message msgv = new Message();
										msgv.what = 19;
										ifViewUpdate.setViewHide(msgv);
									} else {

										Message msgv = new Message();
										msgv.what = 10;
										ifViewUpdate.setViewHide(msgv);

										// If errmsg is absent, the throw sends a second what=10
										// from the catch, followed by the fixed refresh failure
										// toast.
										ifViewUpdate.setToastShow(goodsItemobjs.getString("errmsg"));
									}
							} catch (Exception e) {
								// No dialog to close and no placeholder here. The rows already in
								// goodslist stay unless the clear above had run.
								e.printStackTrace();
								Message msgv = new Message();
								msgv.what = 10;
								ifViewUpdate.setViewHide(msgv);
								ifViewUpdate.setToastShow("刷新失败");
							}
						}
					});
		} catch (Exception e) {
		}
	}

	/**
	 * Fetches page moredata and appends its listings after the current rows, with no dialog and no
	 * clearing. It sends what=21 on success, what=29 for errcode 99999, and what=20 plus a toast
	 * otherwise. The presenter keeps no page counter, so the caller supplies the next page number,
	 * and a page requested twice is appended twice.
	 */
	public void LoadMore(final String txtcityid, 
			final String txtcountyid,
			final int minMoney, final int intmaxMoney, 
			final String txtbedroom,
			final String txttitle,
			final String orderby,
			final int moredata) {
		try {
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
			params.put("sertype", 0);
			params.put("cityid", txtcityid);
			params.put("countyid", txtcountyid);
			params.put("moneybegin", minMoney);
			params.put("moneyend", intmaxMoney);
			params.put("softtype", 0);
			params.put("bedroom", txtbedroom);
			params.put("livingroom", "-1");
			params.put("toilef", "-1");
			params.put("title", txttitle);
			params.put("orderby", orderby);
			// moredata goes out unchanged as the page number; nothing here checks it against pages
			// already loaded.
			params.put("page", moredata);
			HttpUtil.post("https://api.rentals.example/serresidence/getappsearchresidence",
					params, new AsyncHttpCallBack() {
						@Override
						public void onError(int i, String s, Throwable throwable) {
							super.onError(i, s, throwable);
							// A transport error leaves goodslist unchanged and sends only what=20
							// and the load failure toast.
							Message msgv = new Message();
							msgv.what = 20;
							ifViewUpdate.setViewHide(msgv);

							ifViewUpdate.setToastShow("加载失败");
						}

						@Override
						public void onSuccess(String s) {
							try {
								JSONObject goodsItemobjs = new JSONObject(s);
									if (goodsItemobjs.getInt("errcode") == 0) {
										// No clear before the loop, so new rows follow the rows
										// from earlier calls in reply order.
										JSONArray goodsItemarray = goodsItemobjs
												.getJSONArray("list");
										for (int i = 0; i < goodsItemarray
												.length(); i++) {
											JSONObject jobj = goodsItemarray
													.getJSONObject(i);
											// Built with the same keys and defaults as in the
											// other two methods, so rows from every page look
											// alike to the view.
											HashMap<String, Object> map = new HashMap<String, Object>();
											try {
												map.put("id", jobj.getString("id"));
											} catch (Exception e) {
											}

											try {
												map.put("countyname",
														jobj.getString("countyname"));
											} catch (Exception e4) {
												try {
													map.put("countyname", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("communityname",
														jobj.getString("communityname"));
											} catch (Exception e4) {
												try {
													map.put("communityname", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("address",
														jobj.getString("address"));
											} catch (Exception e4) {
												try {
													map.put("address", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											// Default 0.0 as in the other copies.
											try {
												map.put("mapx",
														jobj.getDouble("mapx"));
											} catch (Exception e4) {
												try {
													map.put("mapx", 0.0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("mapy",
														jobj.getDouble("mapy"));
											} catch (Exception e4) {
												try {
													map.put("mapy", 0.0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("title",
														jobj.getString("title"));
											} catch (Exception e4) {
												try {
													map.put("title", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}

											try {
												map.put("description",
														jobj.getString("description"));
											} catch (Exception e4) {
												try {
													map.put("description", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											// Trims a trailing ".0" exactly as the search does.
											try {
												String string = jobj.getString("area");
												String substring = string.substring(string.length() - 2, string.length());
												String substring1 = string.substring(0, string.length()-2);
												if(substring.equals(".0")){
													map.put("area",substring1);
												}else{
													map.put("area",string);
												}
												
											} catch (Exception e4) {
												try {
													map.put("area", jobj.optString("area"));
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											
											try {
												map.put("floornum", jobj.getInt("floornum"));
											} catch (Exception e4) {
												try {
													map.put("floornum", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("allfloornum", jobj.getInt("allfloornum"));
											} catch (Exception e4) {
												try {
													map.put("allfloornum", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											try {
												map.put("bedroom", jobj.getInt("bedroom"));
											} catch (Exception e4) {
												try {
													map.put("bedroom", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("livingroom", jobj.getInt("livingroom"));
											} catch (Exception e4) {
												try {
													map.put("livingroom", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("toilef", jobj.getInt("toilef"));
											} catch (Exception e4) {
												try {
													map.put("toilef", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("decorattype", jobj.getInt("decorattype"));
											} catch (Exception e4) {
												try {
													map.put("decorattype", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("buildyear", jobj.getInt("buildyear"));
											} catch (Exception e4) {
												try {
													map.put("buildyear", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("facetype", jobj.getInt("facetype"));
											} catch (Exception e4) {
												try {
													map.put("facetype", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("housetype", jobj.getInt("housetype"));
											} catch (Exception e4) {
												try {
													map.put("housetype", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											
											try {
												map.put("propertyyear", jobj.getInt("propertyyear"));
											} catch (Exception e4) {
												try {
													map.put("propertyyear", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("isinhand", jobj.getInt("isinhand"));
											} catch (Exception e4) {
												try {
													map.put("isinhand", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											// Money stays a String here as well, trimmed the same
											// way.
											try {
												String string = jobj.getString("money");
												String substring = string.substring(string.length() - 2, string.length());
												String substring1 = string.substring(0, string.length()-2);
												if(substring.equals(".0")){
													map.put("money",substring1);
												}else{
													map.put("money",string);
												}
												
											} catch (Exception e4) {
												try {
													map.put("money", jobj.optString("money"));
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("releasedate",
														jobj.getString("releasedate"));
											} catch (Exception e4) {
												try {
													map.put("releasedate", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("linkman",
														jobj.getString("linkman"));
											} catch (Exception e4) {
												try {
													map.put("linkman", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("linkphone",
														jobj.getString("linkphone"));
											} catch (Exception e4) {
												try {
													map.put("linkphone", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("isfollow", jobj.getInt("isfollow"));
											} catch (Exception e4) {
												try {
													map.put("isfollow", 0);
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											try {
												map.put("userid",
														jobj.getString("userid"));
											} catch (Exception e4) {
												try {
													map.put("userid", "");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}
											
											
											// An empty piclist gives "" for imageurl; each fileurl
											// is followed by a comma.
											try {
												StringBuffer strbuf = new StringBuffer();
												JSONArray piclistarr = jobj
														.getJSONArray("piclist");
												for (int k = 0; k < piclistarr
														.length(); k++) {
													strbuf.append(piclistarr
															.getJSONObject(k)
															.getString("fileurl")
															+ ",");
												}
												map.put("imageurl",
														strbuf.toString());
											} catch (Exception e4) {
												try {
													map.put("imageurl","");
												} catch (Exception e) {
													e.printStackTrace();
													return;
												}
											}

											try {
												// Appended after rows from earlier pages and after
												// rows already added from this reply.
												goodslist.add(map);
											} catch (Exception e) {
												e.printStackTrace();
												return;
											}
										}
										// what=21 is sent after the loop even if the page was
										// empty. An empty page leaves goodslist as it was, which
										// is how the view can see that no more rows came.
										Message msgv = new Message();
										msgv.what = 21;
										ifViewUpdate.setViewHide(msgv);

									} else if (goodsItemobjs.getInt("errcode") == 99999) {
										Message msgv = new Message();
										// errcode 99999 sends what=29 and nothing is appended.
										msgv.what = 29;
										ifViewUpdate.setViewHide(msgv);
									} else {
										Message msgv = new Message();
										msgv.what = 20;
										ifViewUpdate.setViewHide(msgv);

										// The server's errmsg is shown. If it is absent, the catch
										// sends what=20 a second time with the fixed load failure
										// toast.
										ifViewUpdate.setToastShow(goodsItemobjs.getString("errmsg"));
									}
							} catch (Exception e) {
								e.printStackTrace();
								// A throw partway through the loop leaves the listings parsed so
								// far appended, because nothing here removes them before what=20
								// is sent.
								Message msgv = new Message();
								msgv.what = 20;
								ifViewUpdate.setViewHide(msgv);
								ifViewUpdate.setToastShow("加载失败");
							}
						}
					});
		} catch (Exception e) {
		}
	}
}

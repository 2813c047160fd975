/*
 * Fetches a paged list of property-sale posts from one server endpoint and turns each JSON item
 * into a Map of display fields, kept in the shared postselling_data list. Three entry points send
 * the same request parameters but treat that list differently. getPostlist clears it up front and
 * shows a loading dialog. getPostlist_refresh clears it only after a successful reply.
 * getPostlist_LoadMore only appends. Each reply ends with TViewUpdate.setViewContent receiving a
 * Message whose what code names the call and its outcome, so the view should read postselling_data
 * when that message arrives. The mypDialog field carries getPostlist's dialog to the callbacks
 * that close it.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.tagview.Utils;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ifViewUpdate target used by every callback is not declared here. It is reached through
 * TPresenter, which receives it from the constructor. Message codes group by tens: 0, 1 and 9 come
 * from getPostlist, 10, 11 and 19 from getPostlist_refresh, and 20, 21 and 29 from
 * getPostlist_LoadMore. In each group the unit digit means failure (0), parsed list (1), or server
 * errcode 99999 (9).
 */
public class SellingPresent extends TPresenter {

	/**
	 * Used only to show the loading dialog in getPostlist.
	 */
	private Context context;
	/**
	 * Stays null until getPostlist first runs. After that it keeps pointing at the most recently
	 * shown dialog, and every later dismissdialog call, from any of the three methods, targets
	 * that dialog.
	 */
	private DialogLoading mypDialog=null;

	/**
	 * The list is created once here and never reassigned in this class. All three methods only
	 * clear or add to this same object, so a view can hold the reference and see each update.
	 */
	public SellingPresent(TViewUpdate ifViewUpdate, Context context) {
		super(ifViewUpdate);
		this.context = context;

		postselling_data = new ArrayList<Map<String, Object>>();
	}

	//楼盘销售
	public List<Map<String, Object>> postselling_data;

	/**
	 * Any exception from DialogLoading.dismissDialog is dropped. This lets every outcome path call
	 * it, including paths in refresh and load-more that never showed a dialog, and the case where
	 * mypDialog is still null.
	 */
	private void dismissdialog(){
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {
		}
	}

	//楼盘销售数据
	public void getPostlist(int area, String userid, String sortkey, int contype, String posttype, int poststate,
			int iscollect, int isuserfollow, String tagsname, int page,String internettype) {
		// First-page load. It empties the list, shows a blocking dialog, posts the query and
		// rebuilds the list from the reply. The try wraps parameter building too, so a failure
		// before the request is sent still closes the dialog instead of leaving it on screen.
		try {
			// Clearing happens before the request, so while the reply is pending the list is
			// empty. Every failure path below then leaves exactly one placeholder map in it.
			postselling_data.clear();
			// Each callback path below calls dismissdialog: error, errcode 0, errcode 99999, any
			// other errcode, and the parse catch. So the dialog is closed whichever way the reply
			// ends.
			mypDialog = DialogLoading.show(context, "请稍候...", true, null);
			RequestParams params = new RequestParams();
			// The token is read from LoginInfoManager at call time, so a token changed after this
			// call does not affect a request already built.
			params.put("token", LoginInfoManager.INSTANCE.getToken());
		    params.put("area", area);  //区域（areaid）
			params.put("userid", userid);  //查看用户（userid）
			params.put("sortkey", sortkey);  //排序（sortkey）
			params.put("contype", contype);  //连接状态（contype（0:没有连接 1:WiFi 2:4g 3:3g 4:2g 5:有连接））
			params.put("posttype", posttype);  //列表请求方式（posttype）
			params.put("poststate", poststate);  //列表内容像 （poststate（0:所有 1:合作中 2:未合作 3:七日活跃 ））
			params.put("iscollect", iscollect);  //是否只看收藏 （iscollect(0:否 1:是)）
			params.put("isuserfollow", isuserfollow);  //只看关注成员 (isuserfollow（0:否 1:是])
			params.put("tagsname", tagsname);  //搜索内容 (tagsname)
			params.put("page", page);  //页数 (page)
			// internettype is sent as a String while contype is an int, though both are documented
			// with the same 0 to 5 network states. The caller supplies each one separately.
			params.put("internettype", internettype);  //网络状态 （0:无网络 1:Wifi 2:4G 3:3G 4:2G 5:有网络）
			params.put("appsofttype", 0);  //设备类型 (appsofttype(0:android 1:ios 2:PC))

			// The reply is handled by the callback object passed here, not by code after this
			// call. Nothing after this statement in the method depends on the response.
			HttpUtil.post("https://api.service.example/post/getpostlist", params, new AsyncHttpCallBack() {
				@Override
				public void onError(final int errcode, final String errmsg, Throwable err) {
					super.onError(errcode, errmsg, err);
					dismissdialog();
					//没有数据
					Map<String, Object> hm = new HashMap<String, Object>();
					// After a network failure the list, cleared at the start, ends up holding one
					// map whose only key is title, with the literal value "title". A reader can
					// tell it from a real post only by the missing keys such as id or piclist.
					hm.put("title", "title");
					// The field is assigned in the constructor and this class never sets it to
					// null, so this check passes unless outside code replaced the public field.
					if (postselling_data != null) {
						postselling_data.add(hm);
					}
					Message message = new Message();
					// Code 0 is shared with the branch for unexpected server errcodes below. The
					// view gets the same signal for a transport failure and a rejected request.
					message.what = 0;
					ifViewUpdate.setViewContent(message);
				}

				@Override
				public void onSuccess(String content) {
					JSONObject json = null;
					try {
						// Content that is not a JSON object throws here and goes straight to the
						// catch at the end of onSuccess. The list stays empty and no message is
						// sent.
						json = new JSONObject(content);
						// A reply is handled in three ways by errcode: 0 fills the list, 99999
						// adds a placeholder with code 9, and any other value adds a placeholder
						// with code 0. If errcode itself is missing, getInt throws and the outer
						// catch handles it.
						if (json.getInt("errcode") == 0) {
							// The map object is required. If it is absent, getJSONObject throws
							// outside the inner try, so the whole reply is dropped through the
							// outer catch and the view receives no message.
							JSONObject json0 = json.getJSONObject("map");
							try {
								// The session-wide url_postsearchhouse is taken from the reply's
								// map only when none is stored yet. Any failure in this block is
								// logged and parsing of the list continues.
								if (TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
									//有关跳转地址
									LoginInfoManager.INSTANCE.setUrl_postsearchhouse(json0.getString("url_postsearchhouse"));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The list array is required; if it is missing the outer catch ends
							// the call with an empty list and no message. A present but empty
							// array yields an empty list and still sends code 1.
							JSONArray jja = json.getJSONArray("list");
							// Each field of an item is read in its own try, so one bad or missing
							// field never drops the item. An item {} still becomes a full map:
							// pkid 1, id "", posttype 0, empty piclist and itemlist, area 0, and
							// so on. Only a list element that is not an object aborts the loop.
							for (int i = 0; i < jja.length(); i++) {
								JSONObject jo = jja.getJSONObject(i);
								Map<String, Object> hm = new HashMap<String, Object>();
								try {
									// In this method a missing pkid becomes 1, and likewise
									// redtype and votocount fall back to 1. The refresh and
									// load-more methods use 0 for all three, so the same server
									// reply can yield different maps depending on which call
									// loaded it.
									hm.put("pkid", jo.getInt("pkid"));
								} catch (Exception e) {
									hm.put("pkid", 1);
								}
								//主key
								try {
									hm.put("id", jo.getString("id"));
								} catch (Exception e) {
									hm.put("id", "");
								}

								try {
									hm.put("tonow", jo.getString("tonow"));
								} catch (Exception e) {
									hm.put("tonow", "");
								}

								//发布类型（posttype）
								try {
									hm.put("posttype", jo.getInt("posttype"));
								} catch (Exception e) {
									hm.put("posttype", 0);
								}

								//楼盘类型（housetype）
								try {
									hm.put("housetype", jo.getInt("housetype"));
								} catch (Exception e) {
									hm.put("housetype", 0);
								}

								//红包类型
								try {
									hm.put("redtype", jo.getInt("redtype"));
								} catch (Exception e) {
									hm.put("redtype", 1);
								}

								//红包id
								try {
									hm.put("redid", jo.getString("redid"));
								} catch (Exception e) {
									hm.put("redid", "");
								}

								try {
									hm.put("title", jo.getString("title"));
								} catch (Exception e) {
									hm.put("title", "");
								}

								try {
									hm.put("content", jo.getString("content"));
								} catch (Exception e) {
									hm.put("content", "");
								}

								//帖子来源(0:本地 1:网络)
								try {
									hm.put("votostate", jo.getInt("votostate"));
								} catch (Exception e) {
									hm.put("votostate", 0);
								}

								//投票项数量
								try {
									hm.put("itemcount", jo.getInt("itemcount"));
								} catch (Exception e) {
									hm.put("itemcount", 0);
								}
								//image和外网image显示(0:显示图1 1:全部显示)
								try {
									hm.put("pictype", jo.getInt("pictype"));
								} catch (Exception e) {
									hm.put("pictype", 0);
								}
								//一个子数据
								//图片列表（piclist）
								List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
								// The piclist key is always set. A missing array stores an empty
								// list. If one element is not an object, the maps built before it
								// are kept. For example, with three entries where the third is a
								// plain string, the stored list holds the first two maps.
								try {
									JSONArray jj0 = jo.getJSONArray("piclist");
									for (int j = 0; j < jj0.length(); j++) {
										JSONObject jj = jj0.getJSONObject(j);
										Map<String, Object> map = new HashMap<String, Object>();
										try {
											map.put("picurl", jj.getString("picurl"));
										} catch (Exception e) {
											map.put("picurl", "");
										}
										mData.add(map);
									}
									// Both this line and the catch store the same mData object,
									// which is what makes the key present in every case.
									hm.put("piclist", mData);
								} catch (Exception e) {
									hm.put("piclist", mData);
								}
								//内部项子数据
								List<Map<String, Object>> mData1 = new ArrayList<Map<String, Object>>();
								// Parsed the same way as piclist, but each entry carries three
								// fields. A missing votocount becomes 1 in this method, and a bad
								// element keeps only the entries parsed before it.
								try {
									JSONArray jj1 = jo.getJSONArray("itemlist");
									for (int j = 0; j < jj1.length(); j++) {
										JSONObject jj = jj1.getJSONObject(j);
										Map<String, Object> map = new HashMap<String, Object>();
										try {
											map.put("picurl", jj.getString("picurl"));
										} catch (Exception e) {
											map.put("picurl", "");
										}

										try {
											map.put("content", jj.getString("content"));
										} catch (Exception e) {
											map.put("content", "");
										}

										try {
											map.put("votocount", jj.getInt("votocount"));
										} catch (Exception e) {
											map.put("votocount", 1);
										}
										mData1.add(map);
									}
									hm.put("itemlist", mData1);
								} catch (Exception e) {
									hm.put("itemlist", mData1);
								}

								//面积
								try {
									// Area passes through Utils.get2Data on success, but the
									// fallback stores an Integer 0. Readers of this key, and of
									// price, should not cast it to one fixed type.
									hm.put("area", Utils.get2Data(jo.getDouble("area")));
								} catch (Exception e) {
									hm.put("area", 0);
								}
								//首期款
								try {
									// Success stores a Double from getDouble, while the fallback
									// stores an Integer 0. The same holds for rewardmoney and
									// goodsprice below.
									hm.put("money", jo.getDouble("money"));
								} catch (Exception e) {
									hm.put("money", 0);
								}
								//单价
								try {
									hm.put("price", Utils.get2Data(jo.getDouble("price")));
								} catch (Exception e) {
									hm.put("price", 0);
								}
								//总层数
								try {
									hm.put("allfloornum", jo.getInt("allfloornum"));
								} catch (Exception e) {
									hm.put("allfloornum", 0);
								}
								//所在层数
								try {
									hm.put("floornum", jo.getInt("floornum"));
								} catch (Exception e) {
									hm.put("floornum", 0);
								}
								//卧室数量
								try {
									hm.put("bedroom", jo.getInt("bedroom"));
								} catch (Exception e) {
									hm.put("bedroom", 0);
								}
								//客厅数量
								try {
									hm.put("livingroom", jo.getInt("livingroom"));
								} catch (Exception e) {
									hm.put("livingroom", 0);
								}
								//厕所数量
								try {
									hm.put("toilef", jo.getInt("toilef"));
								} catch (Exception e) {
									hm.put("toilef", 0);
								}
								//装修类型（decorattype）
								try {
									hm.put("decorattype", jo.getInt("decorattype"));
								} catch (Exception e) {
									hm.put("decorattype", 0);
								}
								//地下室（underground）
								try {
									hm.put("underground", jo.getInt("underground"));
								} catch (Exception e) {
									hm.put("underground", 0);
								}
								//钥匙情况（fixed）
								try {
									hm.put("fixed", jo.getInt("fixed"));
								} catch (Exception e) {
									hm.put("fixed", 0);
								}
								//扫楼类型（rewardtype）
								try {
									hm.put("rewardtype", jo.getInt("rewardtype"));
								} catch (Exception e) {
									hm.put("rewardtype", 0);
								}
								//扫楼金额（rewardmoney）
								try {
									hm.put("rewardmoney", jo.getDouble("rewardmoney"));
								} catch (Exception e) {
									hm.put("rewardmoney", 0);
								}
								//赞赏量（praisecount）
								try {
									hm.put("praisecount", jo.getInt("praisecount"));
								} catch (Exception e) {
									hm.put("praisecount", 0);
								}
								//商品（goodsprice）
								try {
									hm.put("goodsprice", jo.getDouble("goodsprice"));
								} catch (Exception e) {
									hm.put("goodsprice", 0);
								}
								//评论数量（commentcount）
								try {
									hm.put("commentcount", jo.getInt("commentcount"));
								} catch (Exception e) {
									hm.put("commentcount", 0);
								}
								//评论用户ID（userid）
								try {
									hm.put("userid", jo.getString("userid"));
								} catch (Exception e) {
									hm.put("userid", "");
								}
								//评论者头像（userpicurl）
								try {
									hm.put("userpicurl", jo.getString("userpicurl"));
								} catch (Exception e) {
									hm.put("userpicurl", "");
								}

								//评论用户昵称nickname ()
								try {
									hm.put("nickname", jo.getString("nickname"));
								} catch (Exception e) {
									hm.put("nickname", "");
								}

								//社区ID（communityid）
								try {
									hm.put("communityid", jo.getString("communityid"));
								} catch (Exception e) {
									hm.put("communityid", "");
								}
								//社区名称（communityname）
								try {
									hm.put("communityname", jo.getString("communityname"));
								} catch (Exception e) {
									hm.put("communityname", "");
								}

								//跳转地址(gotourl)
								try {
									hm.put("gotourl", jo.getString("gotourl"));
								} catch (Exception e) {
									hm.put("gotourl", "");
								}
								//分享网址(sharegotourl)
								try {
									hm.put("sharegotourl", jo.getString("sharegotourl"));
								} catch (Exception e) {
									hm.put("sharegotourl", "");
								}
								//发布时间（releasetime）
								try {
									hm.put("releasetime", jo.getString("releasetime"));
								} catch (Exception e) {
									hm.put("releasetime", "");
									// Only releasetime, ispraise and url_postsearchhouse log their
									// stack trace when missing; the other fields fall back
									// silently.
									e.printStackTrace();
								}

								//赞赏状态(ispraise)
								try {
									hm.put("ispraise", jo.getInt("ispraise"));
								} catch (Exception e) {
									hm.put("ispraise", 0);
									e.printStackTrace();
								}
								//有关跳转地址
								try {
									// Each item also overwrites the session-wide
									// url_postsearchhouse when it has one. After the loop the
									// stored value comes from the last item that carried the
									// field. For example, items with u1, none and u3 leave u3
									// stored. A missing field writes "" into this map only and
									// leaves the stored value alone.
									hm.put("url_postsearchhouse", jo.getString("url_postsearchhouse"));
									LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jo.getString("url_postsearchhouse"));
								} catch (Exception e) {
									hm.put("url_postsearchhouse", "");
									e.printStackTrace();
								}
								// The map is added only after every field has been read, so the
								// list never holds a half-built item unless an exception escapes
								// the loop.
								postselling_data.add(hm);
							}
							// The dialog is closed before the view is told with code 1, so the
							// view redraws with the dialog already gone.
							dismissdialog();
							Message message = new Message();
							message.what = 1;
							ifViewUpdate.setViewContent(message);
						} else if (json.getInt("errcode") == 99999) {
							//没有更多数据
							//没有数据
							Map<String, Object> hm = new HashMap<String, Object>();
							// For errcode 99999 the list, cleared at the start, gets the same
							// title-only placeholder used on failure, but the view is sent code 9
							// instead of 0.
							hm.put("title", "title");
							postselling_data.add(hm);
							Message message = new Message();
							message.what = 9;
							ifViewUpdate.setViewContent(message);
							dismissdialog();
						} else {
							//没有数据
							Map<String, Object> hm = new HashMap<String, Object>();
							// Any other errcode is treated like a network failure: one placeholder
							// and code 0.
							hm.put("title", "title");
							postselling_data.add(hm);

							Message message = new Message();
							message.what = 0;
							ifViewUpdate.setViewContent(message);
							dismissdialog();
						}
					} catch (Exception e) {
						// An exception here ends the call without a message to the view. Items
						// already added in the loop stay in the list. For example, if the third
						// list element is not an object, two maps remain and the dialog is closed.
						e.printStackTrace();
						dismissdialog();
					}

				}
			});

		} catch (Exception e) {
			// A failure while building or sending the request closes the dialog that was just
			// shown. The view is not notified.
			dismissdialog();
		}
	}

	//楼盘销售数据下拉刷新
	public void getPostlist_refresh(int area, String userid, String sortkey, int contype, String posttype, int poststate,
			int iscollect, int isuserfollow, String tagsname, int page,String internettype) {
		// Pull-to-refresh. There is no dialog and no clearing up front, so the current items stay
		// visible until a successful reply replaces them. Failures and errcode 99999 leave the
		// list untouched and only send a code.
		try {
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
		    params.put("area", area);  //区域（areaid）
			params.put("userid", userid);  //查看用户（userid）
			params.put("sortkey", sortkey);  //排序（sortkey）
			params.put("contype", contype);  //连接状态（contype（0:没有连接 1:WiFi 2:4g 3:3g 4:2g 5:有连接））
			params.put("posttype", posttype);  //列表请求方式（posttype）
			params.put("poststate", poststate);  //列表内容像 （poststate（0:所有 1:合作中 2:未合作 3:七日活跃 ））
			params.put("iscollect", iscollect);  //是否只看收藏 （iscollect(0:否 1:是)）
			params.put("isuserfollow", isuserfollow);  //只看关注成员 (isuserfollow（0:否 1:是])
			params.put("tagsname", tagsname);  //搜索内容 (tagsname)
			params.put("page", page);  //页数 (page)
			params.put("internettype", internettype);  //网络状态 （0:无网络 1:Wifi 2:4G 3:3G 4:2G 5:有网络）
			params.put("appsofttype", 0);  //设备类型 (appsofttype(0:android 1:ios 2:PC))

			HttpUtil.post("https://api.service.example/post/getpostlist", params, new AsyncHttpCallBack() {
				@Override
				public void onError(final int errcode, final String errmsg, Throwable err) {
					// The list is not changed here. dismissdialog targets whatever dialog
					// getPostlist last stored, if any.
					super.onError(errcode, errmsg, err);
					//没有数据
					Message message = new Message();
					message.what = 10;
					ifViewUpdate.setViewContent(message);
					dismissdialog();
				}

				@Override
				public void onSuccess(String content) {
					JSONObject json = null;
					try {
						json = new JSONObject(content);
						if (json.getInt("errcode") == 0) {
							JSONObject json0 = json.getJSONObject("map");
							try {
								if (TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
									LoginInfoManager.INSTANCE.setUrl_postsearchhouse(json0.getString("url_postsearchhouse"));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The list is cleared only after map has been read, so a reply without
							// map leaves the old items. A reply with map but no list array clears
							// the list and then throws into the catch below, which leaves it empty
							// with no message to the view.
							postselling_data.clear();
							JSONArray jja = json.getJSONArray("list");
							for (int i = 0; i < jja.length(); i++) {
								JSONObject jo = jja.getJSONObject(i);
								Map<String, Object> hm = new HashMap<String, Object>();
								try {
									hm.put("pkid", jo.getInt("pkid"));
								} catch (Exception e) {
									// Here a missing pkid, redtype or votocount falls back to 0,
									// unlike the 1 used by getPostlist.
									hm.put("pkid", 0);
								}
								//主key
								try {
									hm.put("id", jo.getString("id"));
								} catch (Exception e) {
									hm.put("id", "");
								}
								try {
									hm.put("tonow", jo.getString("tonow"));
								} catch (Exception e) {
									hm.put("tonow", "");
								}
								//发布类型（posttype）
								try {
									hm.put("posttype", jo.getInt("posttype"));
								} catch (Exception e) {
									hm.put("posttype", 0);
								}

								//楼盘类型（housetype）
								try {
									hm.put("housetype", jo.getInt("housetype"));
								} catch (Exception e) {
									hm.put("housetype", 0);
								}

								//红包类型
								try {
									hm.put("redtype", jo.getInt("redtype"));
								} catch (Exception e) {
									hm.put("redtype", 0);
								}

								//红包id
								try {
									hm.put("redid", jo.getString("redid"));
								} catch (Exception e) {
									hm.put("redid", "");
								}

								try {
									hm.put("title", jo.getString("title"));
								} catch (Exception e) {
									hm.put("title", "");
								}

								try {
									hm.put("content", jo.getString("content"));
								} catch (Exception e) {
									hm.put("content", "");
								}

								//帖子来源(0:本地 1:网络)
								try {
									hm.put("votostate", jo.getInt("votostate"));
								} catch (Exception e) {
									hm.put("votostate", 0);
								}

								//投票项数量
								try {
									hm.put("itemcount", jo.getInt("itemcount"));
								} catch (Exception e) {
									hm.put("itemcount", 0);
								}
								//image和外网image显示(0:显示图1 1:全部显示)
								try {
									hm.put("pictype", jo.getInt("pictype"));
								} catch (Exception e) {
									hm.put("pictype", 0);
								}
								//一个子数据
								//图片列表（piclist）
								List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
								try {
									JSONArray jj0 = jo.getJSONArray("piclist");
									for (int j = 0; j < jj0.length(); j++) {
										JSONObject jj = jj0.getJSONObject(j);
										Map<String, Object> map = new HashMap<String, Object>();
										try {
											map.put("picurl", jj.getString("picurl"));
										} catch (Exception e) {
											map.put("picurl", "");
										}
										mData.add(map);
									}
									hm.put("piclist", mData);
								} catch (Exception e) {
									hm.put("piclist", mData);
								}
								//内部项子数据
								List<Map<String, Object>> mData1 = new ArrayList<Map<String, Object>>();
								try {
									JSONArray jj1 = jo.getJSONArray("itemlist");
									for (int j = 0; j < jj1.length(); j++) {
										JSONObject jj = jj1.getJSONObject(j);
										Map<String, Object> map = new HashMap<String, Object>();
										try {
											map.put("picurl", jj.getString("picurl"));
										} catch (Exception e) {
											map.put("picurl", "");
										}

										try {
											map.put("content", jj.getString("content"));
										} catch (Exception e) {
											map.put("content", "");
										}

										try {
											map.put("votocount", jj.getInt("votocount"));
										} catch (Exception e) {
											// A missing votocount falls back to 0 in this method.
											map.put("votocount", 0);
										}
										mData1.add(map);
									}
									hm.put("itemlist", mData1);
								} catch (Exception e) {
									hm.put("itemlist", mData1);
								}

								//面积
								try {
									hm.put("area", Utils.get2Data(jo.getDouble("area")));
								} catch (Exception e) {
									hm.put("area", 0);
								}
								//首期款
								try {
									hm.put("money", jo.getDouble("money"));
								} catch (Exception e) {
									hm.put("money", 0);
								}
								//单价
								try {
									hm.put("price", Utils.get2Data(jo.getDouble("price")));
								} catch (Exception e) {
									hm.put("price", 0);
								}
								//总层数
								try {
									hm.put("allfloornum", jo.getInt("allfloornum"));
								} catch (Exception e) {
									hm.put("allfloornum", 0);
								}
								//所在层数
								try {
									hm.put("floornum", jo.getInt("floornum"));
								} catch (Exception e) {
									hm.put("floornum", 0);
								}
								//卧室数量
								try {
									hm.put("bedroom", jo.getInt("bedroom"));
								} catch (Exception e) {
									hm.put("bedroom", 0);
								}
								//客厅数量
								try {
									hm.put("livingroom", jo.getInt("livingroom"));
								} catch (Exception e) {
									hm.put("livingroom", 0);
								}
								//厕所数量
								try {
									hm.put("toilef", jo.getInt("toilef"));
								} catch (Exception e) {
									hm.put("toilef", 0);
								}
								//装修类型（decorattype）
								try {
									hm.put("decorattype", jo.getInt("decorattype"));
								} catch (Exception e) {
									hm.put("decorattype", 0);
								}
								//地下室（underground）
								try {
									hm.put("underground", jo.getInt("underground"));
								} catch (Exception e) {
									hm.put("underground", 0);
								}
								//钥匙情况（fixed）
								try {
									hm.put("fixed", jo.getInt("fixed"));
								} catch (Exception e) {
									hm.put("fixed", 0);
								}
								//扫楼类型（rewardtype）
								try {
									hm.put("rewardtype", jo.getInt("rewardtype"));
								} catch (Exception e) {
									hm.put("rewardtype", 0);
								}
								//扫楼金额（rewardmoney）
								try {
									hm.put("rewardmoney", jo.getDouble("rewardmoney"));
								} catch (Exception e) {
									hm.put("rewardmoney", 0);
								}
								//赞赏量（praisecount）
								try {
									hm.put("praisecount", jo.getInt("praisecount"));
								} catch (Exception e) {
									hm.put("praisecount", 0);
								}
								//商品（goodsprice）
								try {
									hm.put("goodsprice", jo.getDouble("goodsprice"));
								} catch (Exception e) {
									hm.put("goodsprice", 0);
								}
								//评论数量（commentcount）
								try {
									hm.put("commentcount", jo.getInt("commentcount"));
								} catch (Exception e) {
									hm.put("commentcount", 0);
								}
								//评论用户ID（userid）
								try {
									hm.put("userid", jo.getString("userid"));
								} catch (Exception e) {
									hm.put("userid", "");
								}
								//评论者头像（userpicurl）
								try {
									hm.put("userpicurl", jo.getString("userpicurl"));
								} catch (Exception e) {
									hm.put("userpicurl", "");
								}
								//评论用户昵称nickname ()
								try {
									hm.put("nickname", jo.getString("nickname"));
								} catch (Exception e) {
									hm.put("nickname", "");
								}

								//社区ID（communityid）
								try {
									hm.put("communityid", jo.getString("communityid"));
								} catch (Exception e) {
									hm.put("communityid", "");
								}
								//社区名称（communityname）
								try {
									hm.put("communityname", jo.getString("communityname"));
								} catch (Exception e) {
									hm.put("communityname", "");
								}

								//跳转地址(gotourl)
								try {
									hm.put("gotourl", jo.getString("gotourl"));
								} catch (Exception e) {
									hm.put("gotourl", "");
								}
								//分享网址(sharegotourl)
								try {
									hm.put("sharegotourl", jo.getString("sharegotourl"));
								} catch (Exception e) {
									hm.put("sharegotourl", "");
								}
								//发布时间（releasetime）
								try {
									hm.put("releasetime", jo.getString("releasetime"));
								} catch (Exception e) {
									hm.put("releasetime", "");
									e.printStackTrace();
								}

								//赞赏状态(ispraise)
								try {
									hm.put("ispraise", jo.getInt("ispraise"));
								} catch (Exception e) {
									hm.put("ispraise", 0);
									e.printStackTrace();
								}
								//有关跳转地址
								try {
									hm.put("url_postsearchhouse", jo.getString("url_postsearchhouse"));
									// As in getPostlist, the last item carrying
									// url_postsearchhouse decides the session-wide value after a
									// refresh.
									LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jo.getString("url_postsearchhouse"));
								} catch (Exception e) {
									hm.put("url_postsearchhouse", "");
									e.printStackTrace();
								}
								postselling_data.add(hm);
							}
							Message message = new Message();
							// Code 11 is sent once the list has been fully replaced.
							message.what = 11;
							ifViewUpdate.setViewContent(message);
						} else if (json.getInt("errcode") == 99999) {
							//没有更多数据
							//没有数据
							Message message = new Message();
							// Code 19 is sent without a placeholder and without clearing, so the
							// items from before the refresh remain.
							message.what = 19;
							ifViewUpdate.setViewContent(message);
						} else {
							//没有数据
							Message message = new Message();
							// Other errcodes send code 10 with the list unchanged, the same as a
							// transport error.
							message.what = 10;
							ifViewUpdate.setViewContent(message);
						}
					} catch (Exception e) {
						// A parse failure is only logged. No message is sent and no dialog is
						// touched, and the list may be cleared or partly filled depending on where
						// parsing stopped.
						e.printStackTrace();
					}

				}
			});

		} catch (Exception e) {

		}
	}

	//楼盘销售数据
	public void getPostlist_LoadMore(int area, String userid, String sortkey, int contype, String posttype, int poststate,
			int iscollect, int isuserfollow, String tagsname, int page,String internettype) {
		// Next-page load. New items are only appended; nothing here checks for items already in
		// the list. Requesting the same page twice adds its posts twice, so the caller owns the
		// page counter.
		try {
			RequestParams params = new RequestParams();
			params.put("token", LoginInfoManager.INSTANCE.getToken());
		    params.put("area", area);  //区域（areaid）
			params.put("userid", userid);  //查看用户（userid）
			params.put("sortkey", sortkey);  //排序（sortkey）
			params.put("contype", contype);  //连接状态（contype（0:没有连接 1:WiFi 2:4g 3:3g 4:2g 5:有连接））
			params.put("posttype", posttype);  //列表请求方式（posttype）
			params.put("poststate", poststate);  //列表内容像 （poststate（0:所有 1:合作中 2:未合作 3:七日活跃 ））
			params.put("iscollect", iscollect);  //是否只看收藏 （iscollect(0:否 1:是)）
			params.put("isuserfollow", isuserfollow);  //只看关注成员 (isuserfollow（0:否 1:是])
			params.put("tagsname", tagsname);  //搜索内容 (tagsname)
			params.put("page", page);  //页数 (page)
			params.put("internettype", internettype);  //网络状态 （0:无网络 1:Wifi 2:4G 3:3G 4:2G 5:有网络）
			params.put("appsofttype", 0);  //设备类型 (appsofttype(0:android 1:ios 2:PC))

			HttpUtil.post("https://api.service.example/post/getpostlist", params, new AsyncHttpCallBack() {
				@Override
				public void onError(final int errcode, final String errmsg, Throwable err) {
					super.onError(errcode, errmsg, err);
					//没有数据
					dismissdialog();
					Message message = new Message();
					message.what = 20;
					ifViewUpdate.setViewContent(message);
				}

				@Override
				public void onSuccess(String content) {
					JSONObject json = null;
					try {
						json = new JSONObject(content);
						if (json.getInt("errcode") == 0) {
							JSONObject json0 = json.getJSONObject("map");
							try {
								if (TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
									LoginInfoManager.INSTANCE.setUrl_postsearchhouse(json0.getString("url_postsearchhouse"));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// No clearing before this loop, so each parsed item is appended after
							// the existing ones. A failure midway leaves the earlier items of this
							// page appended, with no message sent.
							JSONArray jja = json.getJSONArray("list");
							for (int i = 0; i < jja.length(); i++) {
								JSONObject jo = jja.getJSONObject(i);
								Map<String, Object> hm = new HashMap<String, Object>();
								try {
									hm.put("pkid", jo.getInt("pkid"));
								} catch (Exception e) {
									// In this method a missing pkid, redtype or votocount falls
									// back to 0, matching refresh.
									hm.put("pkid", 0);
								}
								//主key
								try {
									hm.put("id", jo.getString("id"));
								} catch (Exception e) {
									hm.put("id", "");
								}
								try {
									hm.put("tonow", jo.getString("tonow"));
								} catch (Exception e) {
									hm.put("tonow", "");
								}
								//发布类型（posttype）
								try {
									hm.put("posttype", jo.getInt("posttype"));
								} catch (Exception e) {
									hm.put("posttype", 0);
								}

								//楼盘类型（housetype）
								try {
									hm.put("housetype", jo.getInt("housetype"));
								} catch (Exception e) {
									hm.put("housetype", 0);
								}

								//红包类型
								try {
									hm.put("redtype", jo.getInt("redtype"));
								} catch (Exception e) {
									hm.put("redtype", 0);
								}

								//红包id
								try {
									hm.put("redid", jo.getString("redid"));
								} catch (Exception e) {
									hm.put("redid", "");
								}

								try {
									hm.put("title", jo.getString("title"));
								} catch (Exception e) {
									hm.put("title", "");
								}

								try {
									hm.put("content", jo.getString("content"));
								} catch (Exception e) {
									hm.put("content", "");
								}

								//帖子来源(0:本地 1:网络)
								try {
									hm.put("votostate", jo.getInt("votostate"));
								} catch (Exception e) {
									hm.put("votostate", 0);
								}

								//投票项数量
								try {
									hm.put("itemcount", jo.getInt("itemcount"));
								} catch (Exception e) {
									hm.put("itemcount", 0);
								}
								//image和外网image显示(0:显示图1 1:全部显示)
								try {
									hm.put("pictype", jo.getInt("pictype"));
								} catch (Exception e) {
									hm.put("pictype", 0);
								}
								//一个子数据
								//图片列表（piclist）
								List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
								try {
									JSONArray jj0 = jo.getJSONArray("piclist");
									for (int j = 0; j < jj0.length(); j++) {
										JSONObject jj = jj0.getJSONObject(j);
										Map<String, Object> map = new HashMap<String, Object>();
										try {
											map.put("picurl", jj.getString("picurl"));
										} catch (Exception e) {
											map.put("picurl", "");
										}
										mData.add(map);
									}
									hm.put("piclist", mData);
								} catch (Exception e) {
									hm.put("piclist", mData);
								}
								//内部项子数据
								List<Map<String, Object>> mData1 = new ArrayList<Map<String, Object>>();
								try {
									JSONArray jj1 = jo.getJSONArray("itemlist");
									for (int j = 0; j < jj1.length(); j++) {
										JSONObject jj = jj1.getJSONObject(j);
										Map<String, Object> map = new HashMap<String, Object>();
										try {
											map.put("picurl", jj.getString("picurl"));
										} catch (Exception e) {
											map.put("picurl", "");
										}

										try {
											map.put("content", jj.getString("content"));
										} catch (Exception e) {
											map.put("content", "");
										}

										try {
											map.put("votocount", jj.getInt("votocount"));
										} catch (Exception e) {
											map.put("votocount", 0);
										}
										mData1.add(map);
									}
									hm.put("itemlist", mData1);
								} catch (Exception e) {
									hm.put("itemlist", mData1);
								}

								//面积
								try {
									hm.put("area", Utils.get2Data(jo.getDouble("area")));
								} catch (Exception e) {
									hm.put("area", 0);
								}
								//首期款
								try {
									hm.put("money", jo.getDouble("money"));
								} catch (Exception e) {
									hm.put("money", 0);
								}
								//单价
								try {
									hm.put("price", Utils.get2Data(jo.getDouble("price")));
								} catch (Exception e) {
									hm.put("price", 0);
								}
								//总层数
								try {
									hm.put("allfloornum", jo.getInt("allfloornum"));
								} catch (Exception e) {
									hm.put("allfloornum", 0);
								}
								//所在层数
								try {
									hm.put("floornum", jo.getInt("floornum"));
								} catch (Exception e) {
									hm.put("floornum", 0);
								}
								//卧室数量
								try {
									hm.put("bedroom", jo.getInt("bedroom"));
								} catch (Exception e) {
									hm.put("bedroom", 0);
								}
								//客厅数量
								try {
									hm.put("livingroom", jo.getInt("livingroom"));
								} catch (Exception e) {
									hm.put("livingroom", 0);
								}
								//厕所数量
								try {
									hm.put("toilef", jo.getInt("toilef"));
								} catch (Exception e) {
									hm.put("toilef", 0);
								}
								//装修类型（decorattype）
								try {
									hm.put("decorattype", jo.getInt("decorattype"));
								} catch (Exception e) {
									hm.put("decorattype", 0);
								}
								//地下室（underground）
								try {
									hm.put("underground", jo.getInt("underground"));
								} catch (Exception e) {
									hm.put("underground", 0);
								}
								//钥匙情况（fixed）
								try {
									hm.put("fixed", jo.getInt("fixed"));
								} catch (Exception e) {
									hm.put("fixed", 0);
								}
								//扫楼类型（rewardtype）
								try {
									hm.put("rewardtype", jo.getInt("rewardtype"));
								} catch (Exception e) {
									hm.put("rewardtype", 0);
								}
								//扫楼金额（rewardmoney）
								try {
									hm.put("rewardmoney", jo.getDouble("rewardmoney"));
								} catch (Exception e) {
									hm.put("rewardmoney", 0);
								}
								//赞赏量（praisecount）
								try {
									hm.put("praisecount", jo.getInt("praisecount"));
								} catch (Exception e) {
									hm.put("praisecount", 0);
								}
								//商品（goodsprice）
								try {
									hm.put("goodsprice", jo.getDouble("goodsprice"));
								} catch (Exception e) {
									hm.put("goodsprice", 0);
								}
								//评论数量（commentcount）
								try {
									hm.put("commentcount", jo.getInt("commentcount"));
								} catch (Exception e) {
									hm.put("commentcount", 0);
								}
								//评论用户ID（userid）
								try {
									hm.put("userid", jo.getString("userid"));
								} catch (Exception e) {
									hm.put("userid", "");
								}
								//评论者头像（userpicurl）
								try {
									hm.put("userpicurl", jo.getString("userpicurl"));
								} catch (Exception e) {
									hm.put("userpicurl", "");
								}
								//评论用户昵称nickname ()
								try {
									hm.put("nickname", jo.getString("nickname"));
								} catch (Exception e) {
									hm.put("nickname", "");
								}

								//社区ID（communityid）
								try {
									hm.put("communityid", jo.getString("communityid"));
								} catch (Exception e) {
									hm.put("communityid", "");
								}
								//社区名称（communityname）
								try {
									hm.put("communityname", jo.getString("communityname"));
								} catch (Exception e) {
									hm.put("communityname", "");
								}

								//跳转地址(gotourl)
								try {
									hm.put("gotourl", jo.getString("gotourl"));
								} catch (Exception e) {
									hm.put("gotourl", "");
								}
								//分享网址(sharegotourl)
								try {
									hm.put("sharegotourl", jo.getString("sharegotourl"));
								} catch (Exception e) {
									hm.put("sharegotourl", "");
								}
								//发布时间（releasetime）
								try {
									hm.put("releasetime", jo.getString("releasetime"));
								} catch (Exception e) {
									hm.put("releasetime", "");
									e.printStackTrace();
								}

								//赞赏状态(ispraise)
								try {
									hm.put("ispraise", jo.getInt("ispraise"));
								} catch (Exception e) {
									hm.put("ispraise", 0);
									e.printStackTrace();
								}
								//有关跳转地址
								try {
									hm.put("url_postsearchhouse", jo.getString("url_postsearchhouse"));
									// Loading more pages can replace the session-wide
									// url_postsearchhouse with a value from the newest page.
									LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jo.getString("url_postsearchhouse"));
								} catch (Exception e) {
									hm.put("url_postsearchhouse", "");
									e.printStackTrace();
								}
								postselling_data.add(hm);
							}
							Message message = new Message();
							// Code 21 tells the view that postselling_data now holds the earlier
							// items followed by this page.
							message.what = 21;
							ifViewUpdate.setViewContent(message);
						} else if (json.getInt("errcode") == 99999) {
							//没有更多数据
							//没有数据
							Message message = new Message();
							// Code 29 is sent with the list unchanged and no placeholder added.
							message.what = 29;
							ifViewUpdate.setViewContent(message);
						} else {
							//没有数据
							Message message = new Message();
							// Other errcodes send code 20, the same code used for a transport
							// error.
							message.what = 20;
							ifViewUpdate.setViewContent(message);
						}
					} catch (Exception e) {
						// A parse failure is only logged. Items appended before it stay, and the
						// view gets no message.
						e.printStackTrace();
					}

				}
			});

		} catch (Exception e) {

		}
	}
}

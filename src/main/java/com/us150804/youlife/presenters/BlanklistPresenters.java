/*
 * Loads a paged blacklist of users, optionally filtered by name, into the public data list, and
 * removes users from it, telling the view the outcome through numbered messages. init resets page
 * to 1 and replaces the list. LoadMore requests the current page and appends to the list. When the
 * list would be empty, a single map with age -1 is stored as a placeholder, and later error paths
 * check for it to choose their codes. LoadMore reads name, so init must run first; otherwise name
 * is null and name.equals throws NullPointerException.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;
import android.view.View;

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

public class BlanklistPresenters extends TPresenter {
	/**
	 * Holds one map per blocked user with the keys id, nickname, sex, age, signature and userpic.
	 * A lone map whose age is -1 means the list is empty. That age is the Integer -1 in
	 * remove_follow but the String "-1" elsewhere, and the checks compare String.valueOf, so both
	 * forms match.
	 */
	public List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	/**
	 * The page number the next request sends. init sets it to 1.
	 */
	private int page = 1;
	public Context mContext;
	private DialogLoading myDiaLog;
	/**
	 * The filter from the last init call. An empty string sends no name parameter.
	 */
	public String name;

	public BlanklistPresenters(TViewUpdate ifViewUpdate,Context mContext){
		super(ifViewUpdate);
		this.mContext = mContext;
	}
	
	/**
	 * Removes the user from the server blacklist, then deletes index position from data. position
	 * must still refer to that user when the reply arrives.
	 */
	public void remove_follow(final String userid_val,final int position,View parent){
		myDiaLog = DialogLoading.show(mContext, "正在删除",false, null);
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("userid", userid_val);
		params.put("softtype", 0);
		HttpUtil.post("https://api.appserver.example/userblacklist/removeuserblacklist", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String content) {
				try {
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(content);
					if (jsonObject.getInt("errcode") == 0) {
						data.remove(position);
						// If rows remain, the view gets data-change code 0. If the list is now
						// empty, the placeholder is added and the view gets hide code 1.
						if(data.size()>0){
							msg.what=0;
							ifViewUpdate.setViewDataChange(msg);
						}else{
							Map<String,Object> map=new HashMap<String, Object>();
							map.put("age", -1);
							data.add(map);
							msg.what=1;
							ifViewUpdate.setViewHide(msg);
						}
						// Whenever the server accepts the removal, code 6 carrying the removed
						// userid follows, whatever branch came before.
						Message msg1 = new Message();
						msg1.what=6;
						msg1.obj=userid_val;
						ifViewUpdate.setViewDataChange(msg1);
					}else{
						ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
					}
					// The dialog is closed after either errcode branch. Only a JSONException
					// reaches the outer catch, which also closes it.
					try {
						DialogLoading.dismissDialog(myDiaLog);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					try {
						DialogLoading.dismissDialog(myDiaLog);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
			@Override
			public void onError(int errorNo, String err, Throwable e) {
				super.onError(errorNo, err, e);
				ifViewUpdate.setToastShow("删除黑名单失败");
				try {
					DialogLoading.dismissDialog(myDiaLog);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * LoadType picks which code of each pair is sent: 0 picks the first, and any other value picks
	 * the second.
	 */
	public void init(final int LoadType,String name){
		page = 1;
		this.name = name;
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("page",page);
		params.put("softtype", 0);
		if(!name.equals("")){
			params.put("name", name);	
		}
		HttpUtil.post("https://api.appserver.example/userblacklist/getuserblacklist", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String content) {
				try {
					// page is incremented before the reply is parsed, so it advances even on an
					// error reply. For example, init sends page 1, the callback sets page to 2,
					// and the next LoadMore requests page 2.
					page++;
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(content);
					if (jsonObject.getInt("errcode") == 0) {
						JSONArray array = jsonObject.getJSONArray("list");
						// data is cleared only once errcode is 0, so a good reply replaces the old
						// rows rather than adding to them.
						data.clear();
						for (int i=0; i< array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							// Entries without an id are skipped. Any other missing field is simply
							// left out of the map.
							boolean flag = true;
							try {
								obj.getString("id");
							} catch (Exception e) {
								e.printStackTrace();
								flag = false;
							}
							if(flag){
								Map<String, Object> map = new HashMap<String, Object>();
								try {
									map.put("id", obj.getString("id"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("nickname", obj.getString("nickname"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("sex", obj.getInt("sex"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("age", obj.getInt("age"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("signature", obj.getString("signature"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("userpic", obj.getString("userpic"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								data.add(map);
							}
						}
						if(LoadType==0){
							msg.what=0;
						}else{
							msg.what=1;
						}
						ifViewUpdate.setViewDataChange(msg);
					} else {
						// A server error replaces the rows with the placeholder and sends hide
						// code 1 when LoadType is 0, else 3.
						data.clear();
						if(LoadType==0){
							msg.what=1;
						}else{
							msg.what=3;
						}
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("age", "-1");
						data.add(map);
						ifViewUpdate.setViewHide(msg);
					}
				} catch (Exception e) {
					// A parse failure is handled the same way as a server error.
					Message msg=new Message();
					data.clear();
					if(LoadType==0){
						msg.what=1;
					}else{
						msg.what=3;
					}
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("age", "-1");
					data.add(map);
					ifViewUpdate.setViewHide(msg);
					e.printStackTrace();
				}
			}
			@Override
			public void onError(int errorNo, String err, Throwable e) {
				super.onError(errorNo, err, e);
				Message msg=new Message();
				// On a network error, data is left as it was and the code depends on its contents.
				// With only the placeholder, the view gets hide code 6 or 8. With any real rows,
				// it gets data-change code 3 or 4. If data is empty, the placeholder is added and
				// the view gets hide code 0 or 2.
				if(data.size()== 1){ //有一个为-1
					if("-1".equals(String.valueOf(data.get(0).get("age")))){
						if(LoadType==0){
							msg.what=6;
						}else{
							msg.what=8;
						}
						ifViewUpdate.setViewHide(msg);
					}else{	//list有一项数据  没有age为-1 表示有数据 需要加载更多
						if(LoadType == 0){
							msg.what = 3;
						}else{
							msg.what = 4;
						}
						ifViewUpdate.setViewDataChange(msg);
					}
				}else if(data.size()==0){ //没数据
					data.clear();
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("age", "-1");
					data.add(map);
					if (LoadType == 0) {
						msg.what = 0;
					} else {
						msg.what = 2;
					}
					ifViewUpdate.setViewHide(msg);
				}else{ //list有>1项数据 表示有数据 需要加载更多
					if(LoadType == 0){
						msg.what = 3;
					}else{
						msg.what = 4;
					}
					ifViewUpdate.setViewDataChange(msg);
				}
			}
		});
	}
	
	/**
	 * Appends the next page to data, using the name filter saved by init.
	 */
	public void LoadMore(){
		RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("page",page);
		params.put("softtype", 0);
		if (!name.equals("")) {
			params.put("name", name);
		}
		HttpUtil.post("https://api.appserver.example/userblacklist/getuserblacklist", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String content) {
				try {
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(content);
					if (jsonObject.getInt("errcode") == 0) {
						// Unlike init, page advances here only when errcode is 0, so a failed page
						// is requested again next time.
						page++;
						JSONArray array = jsonObject.getJSONArray("list");
						for (int i=0; i< array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							boolean flag = true;
							try {
								obj.getString("id");
							} catch (Exception e) {
								e.printStackTrace();
								flag = false;
							}
							if(flag){
								Map<String, Object> map = new HashMap<String, Object>();
								try {
									map.put("id", obj.getString("id"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("nickname", obj.getString("nickname"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("sex", obj.getInt("sex"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("age", obj.getInt("age"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("signature", obj.getString("signature"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									map.put("userpic", obj.getString("userpic"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								data.add(map);
							}
						}
						// Code 2 is sent even when the page held no entries.
						msg.what=2;
						ifViewUpdate.setViewDataChange(msg);
					} else {
						// On a server error: with only the placeholder, the view gets hide code
						// 11. If data is empty, the placeholder is added and the view gets hide
						// code 5. With real rows, it gets data-change code 5.
						if (data.size() == 1) {
							if("-1".equals(String.valueOf(data.get(0).get("age")))){
								msg.what = 11;
								ifViewUpdate.setViewHide(msg);
							}else{
								msg.what = 5;
								ifViewUpdate.setViewDataChange(msg);
							}
						} else if (data.size() == 0) {
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("age", "-1");
							data.add(map);
							msg.what = 5;
							ifViewUpdate.setViewHide(msg);
						} else {
							msg.what = 5;
							ifViewUpdate.setViewDataChange(msg);
						}
					}
				} catch (Exception e) {
					// A parse failure chooses its codes like a server error, but every branch goes
					// through setViewHide.
					Message msg=new Message();
					if (data.size() == 1) {
						if("-1".equals(String.valueOf(data.get(0).get("age")))){
							msg.what = 11;
							ifViewUpdate.setViewHide(msg);
						}else{
							msg.what = 5;
							ifViewUpdate.setViewHide(msg);
						}
					} else if (data.size() == 0) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("age", "-1");
						data.add(map);
						msg.what = 5;
						ifViewUpdate.setViewHide(msg);
					} else {
						msg.what = 5;
						ifViewUpdate.setViewHide(msg);
					}
					e.printStackTrace();
				}
			}
			@Override
			public void onError(int errorNo, String err, Throwable e) {
				super.onError(errorNo, err, e);
				Message msg=new Message();
				// On a network error: with only the placeholder, the view gets hide code 10. If
				// data is empty, the placeholder is added and the view gets hide code 4. With real
				// rows, it shows a network toast and sends data-change code 5.
				if (data.size() == 1) {
					if ("-1".equals(String.valueOf(data.get(0).get("age")))) {
						msg.what = 10;
						ifViewUpdate.setViewHide(msg);
					} else {
						msg.what = 5;
						ifViewUpdate.setToastShow("网络异常，请检查网络");
						ifViewUpdate.setViewDataChange(msg);
					}
				} else if (data.size() == 0) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("age", "-1");
					data.add(map);
					msg.what = 4;
					ifViewUpdate.setViewHide(msg);
				} else {
					msg.what = 5;
					ifViewUpdate.setToastShow("网络异常，请检查网络");
					ifViewUpdate.setViewDataChange(msg);
				}
			}
		});
	}
}

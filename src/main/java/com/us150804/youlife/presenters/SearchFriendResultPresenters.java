/*
 * Presenter for a paged user search: Search starts a new query at page 1 and replaces the shared
 * data list with the first page, and LoadMore requests the next page for the stored name and
 * appends to that list. Callbacks to the view carry only a code in Message.what; the rows
 * themselves live in the public data list. A failed or empty state is marked by a single
 * placeholder map whose age is the String "-1", and LoadMore removes that placeholder before
 * appending real rows. Search has to run before LoadMore, otherwise name is null and page is 0.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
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
import org.json.JSONObject;

public class SearchFriendResultPresenters extends TPresenter {

    private Context context;
    /**
     * Query of the last Search, reused unchanged by LoadMore.
     */
    private String name;
    /**
     * Next page to request: Search resets it to 1 and its success handler adds one before looking
     * at errcode, while LoadMore adds one only after errcode is 0.
     */
    private int page;
    /**
     * Each row holds whichever of id, nickname, sex, age, signature, userpic and istomy parsed, or
     * the list is the lone placeholder with age "-1".
     */
    public List<Map<String, Object>> data;
    public SearchFriendResultPresenters(TViewUpdate update, Context context) {
        super(update);
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * On success appends the page's users to data and sends what 2 through setViewDataChange. On
     * failure the code depends on what data already holds: empty or placeholder-only data leads to
     * setViewHide, while real rows are kept and normally answered with setViewDataChange, what 5.
     */
    public void LoadMore() {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("name", name);
        params.put("page", page);
        params.put("softtype", 0);
        HttpUtil.post("http://api.app.example/user/getappsearchuser", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String responseBody) {
                try {
                    Message message = new Message();
                    JSONObject jsonObject = new JSONObject(responseBody);
                    int errcode = jsonObject.getInt("errcode");
                    // Server-side failure: empty or placeholder-only data gets setViewHide with 5;
                    // any real rows stay and the view gets setViewDataChange with 5.
                    if (errcode != 0) {
                        //失败
                        if (data.size() == 1) {
                            if (data.get(0).get("age").toString().equals("-1")) {
                                message.what = 5;
                                ifViewUpdate.setViewHide(message);
                            } else {
                                message.what = 5;
                                ifViewUpdate.setViewDataChange(message);
                            }
                        } else if (data.size() == 0) {
                            // Empty data receives the placeholder, so the next failure takes the
                            // size-one "-1" branch.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("age", "-1");
                            data.add(map);
                            message.what = 5;
                            ifViewUpdate.setViewHide(message);
                        } else {
                            message.what = 5;
                            ifViewUpdate.setViewDataChange(message);
                        }
                        return;
                    }
                    // Advanced only after errcode 0, so a failed page is asked for again on the
                    // next LoadMore.
                    page += 1;
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // String.valueOf lets this compare the placeholder's String "-1" and a real
                    // row's Integer age the same way.
                    if (data.size() == 1 && "-1".equals(String.valueOf(data.get(0).get("age")))) {
                        data.clear();
                    }
                    // Entries without a string id are skipped; every other field is optional and
                    // is left out of the row when missing or of the wrong type.
                    for (int j = 0; j < jsonArray.length(); j++) {
                        boolean isUser = true;
                        JSONObject jsonObject2 = jsonArray.getJSONObject(j);
                        try {
                            // Read only as a test: getString throws when id is absent, which marks
                            // the entry as not a user.
                            jsonObject2.getString("id");
                        } catch (Exception e) {
                            isUser = false;
                            e.printStackTrace();
                        }
                        if (isUser) {
                            HashMap<String, Object> item = new HashMap<>();
                            try {
                                item.put("id", jsonObject2.getString("id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //昵称
                            try {
                                item.put("nickname", jsonObject2.getString("nickname"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("sex", jsonObject2.getInt("sex"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("age", jsonObject2.getInt("age"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("signature", jsonObject2.getString("signature"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("userpic", jsonObject2.getString("userpic"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("istomy", jsonObject2.getInt("istomy"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            data.add(item);
                        }
                    }
                    // Sent even when the page held no users, in which case data is unchanged apart
                    // from a removed placeholder.
                    message.what = 2;
                    ifViewUpdate.setViewDataChange(message);
                } catch (Exception e) {
                    // Bad JSON or any other exception in parsing: same choices as the errcode
                    // branch, except a single real row leads to setViewHide with 11.
                    Message message = new Message();
                    if (data.size() == 1) {
                        if (data.get(0).get("age").toString().equals("-1")) {
                            message.what = 5;
                            ifViewUpdate.setViewHide(message);
                        } else {
                            message.what = 11;
                            ifViewUpdate.setViewHide(message);
                        }
                    } else if (data.size() == 0) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("age", "-1");
                        data.add(map);
                        message.what = 5;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        message.what = 5;
                        ifViewUpdate.setViewDataChange(message);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String responseBody, Throwable error) {
                // Transport failure: mirrors the errcode branch but uses 4 instead of 5 when data
                // is empty or placeholder-only.
                super.onError(statusCode, responseBody, error);
                Message message = new Message();
                if (data.size() == 1) {
                    if (data.get(0).get("age").toString().equals("-1")) {
                        message.what = 4;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        message.what = 5;
                        ifViewUpdate.setViewDataChange(message);
                    }
                } else if (data.size() == 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("age", "-1");
                    data.add(map);
                    message.what = 4;
                    ifViewUpdate.setViewHide(message);
                } else {
                    message.what = 5;
                    ifViewUpdate.setViewDataChange(message);
                }
            }
        });
    }

    /**
     * Starts a fresh query and, on success, replaces data with the first page. LoadType picks the
     * codes: 0 gives what 0 on success, 1 on a failed reply or parse error and 0 on a transport
     * error; any other value gives 1, 3 and 2 for the same cases.
     */
    public void Search(String name, final int LoadType) {
        page = 1;
        this.name = name;
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("name", name);
        params.put("page", page);
        params.put("softtype", 0);
        HttpUtil.post("http://api.app.example/user/getappsearchuser", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String responseBody) {
                try {
                    // Incremented before errcode is checked, so page is 2 afterwards even when the
                    // reply reports failure.
                    page += 1;
                    Message message = new Message();
                    JSONObject jsonObject = new JSONObject(responseBody);
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode != 0) {
                        //失败
                        data.clear();
                        if (LoadType == 0) {
                            message.what = 1;
                        } else {
                            message.what = 3;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("age", "-1");
                        data.add(map);
                        ifViewUpdate.setViewHide(message);
                        return;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    data.clear();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        boolean isUser = true;
                        JSONObject jsonObject2 = jsonArray.getJSONObject(j);
                        try {
                            jsonObject2.getString("id");
                        } catch (Exception e) {
                            isUser = false;
                            e.printStackTrace();
                        }
                        if (isUser) {
                            HashMap<String, Object> item = new HashMap<>();
                            try {
                                item.put("id", jsonObject2.getString("id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //昵称
                            try {
                                item.put("nickname", jsonObject2.getString("nickname"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("sex", jsonObject2.getInt("sex"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("age", jsonObject2.getInt("age"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("signature", jsonObject2.getString("signature"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("userpic", jsonObject2.getString("userpic"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                item.put("istomy", jsonObject2.getInt("istomy"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            data.add(item);
                        }
                    }
                    // An empty list still counts as success and leaves data empty, without a
                    // placeholder.
                    if (LoadType == 0) {
                        message.what = 0;
                    } else {
                        message.what = 1;
                    }
                    ifViewUpdate.setViewDataChange(message);
                } catch (Exception e) {
                    Message message = new Message();
                    data.clear();
                    if (LoadType == 0) {
                        message.what = 1;
                    } else {
                        message.what = 3;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("age", "-1");
                    data.add(map);
                    ifViewUpdate.setViewHide(message);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String responseBody, Throwable error) {
                super.onError(statusCode, responseBody, error);
                // Unlike LoadMore, a transport error here discards all existing rows and leaves
                // only the placeholder.
                data.clear();
                HashMap<String, Object> map = new HashMap<>();
                map.put("age", "-1");
                data.add(map);
                Message message = new Message();
                if (LoadType == 0) {
                    message.what = 0;
                } else {
                    message.what = 2;
                }
                ifViewUpdate.setViewHide(message);
            }
        });
    }
}

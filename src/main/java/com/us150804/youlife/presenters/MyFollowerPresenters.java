/*
 * Backs a screen that lists the users a given user follows, loading it page by page from a web API
 * and letting the viewer follow or unfollow entries. init fetches the first page and replaces the
 * shared data list, and LoadMore appends later pages using the page counter and name filter that
 * init leaves behind. followchange posts a follow change and edits one row of that same list in
 * place. Every outcome is reported to the view through ifViewUpdate as a Message whose what code
 * depends on the method, the type argument and the list state. When nothing can be shown, data
 * holds a single row whose "age" is the string "-1", and later callbacks test for that row.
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

public class MyFollowerPresenters extends TPresenter {
    /**
     * Rows shown by the view, one map per followed user with keys id, nickname, sex, age,
     * signature, userpic and istomy. All three request callbacks mutate this list. A single row
     * with "age" equal to "-1" marks the empty state rather than a real user.
     */
    public List<Map<String, Object>> data = new ArrayList<>();
    private Context context;
    /**
     * Next page number to request. init sends 1 and moves it to 2 on any success callback, and
     * LoadMore sends the current value and increments it only when the server returns errcode 0,
     * so a failed page is asked for again on the next call.
     */
    private int page = 1;
    /**
     * Search name saved by init so LoadMore keeps sending the same filter; an empty string means
     * no name parameter is sent.
     */
    public String name;

    public MyFollowerPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    /**
     * Follows (type 0) or unfollows (any other type) the user uid, then updates row position of
     * data. With isMy the row is removed outright; otherwise only its istomy flag is refreshed
     * from the server reply. position must still index data when the reply arrives, or the list
     * call throws and the catch below swallows it with no view update.
     */
    public void followchange(String uid, final int type, final int position, final boolean isMy) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("userid", uid);
        params.put("type", type);
        params.put("softtype", 0);
        HttpUtil.post("http://gamapi.server.example/userfollow/addfollow", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message message = new Message();
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONObject object = jsonObject.getJSONObject("map");
                        // With isMy the changed user leaves the list, e.g. unfollowing the last of
                        // three rows leaves two and sends what 0; unfollowing the only row leaves
                        // none, so the sentinel row is added and what 1 goes to setViewHide.
                        if (isMy) {
                            data.remove(position);
                            if (data.size() > 0) {
                                message.what = 0;
                                ifViewUpdate.setViewDataChange(message);
                            } else {
                                // The "-1" age row makes data non-empty again so the init and
                                // LoadMore error paths can later tell this empty state apart from
                                // a list of real users.
                                Map<String, Object> m = new HashMap<>();
                                m.put("age", "-1");
                                data.add(m);
                                message.what = 1;
                                ifViewUpdate.setViewHide(message);
                            }
                        } else {
                            // The reply's map object carries the new follow state as isto, which
                            // is stored under the row's istomy key; the row map is the one held in
                            // data, so the change is in place before what 6 is sent.
                            int addFollow = object.getInt("isto");
                            Map<String, Object> map = data.get(position);
                            map.put("istomy", addFollow);
                            data.set(position, map);
                            message.what = 6;
                            ifViewUpdate.setViewDataChange(message);
                        }
                        // Toast text depends only on the requested type, not on anything in the
                        // reply.
                        if (type == 0) {
                            ifViewUpdate.setToastShow("关注用户成功");
                        } else {
                            ifViewUpdate.setToastShow("取消用户关注");
                        }
                    } else {
                        // Non-zero errcode leaves data untouched and shows the server's errmsg as
                        // a toast.
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // A malformed reply, a missing map or isto field, or a bad position ends here:
                    // the error is only printed, data may already be partly changed, and the view
                    // gets no message or toast.
                    try {
                        e.printStackTrace();
                    } catch (Exception e0) {
                        e0.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取我的关注
     */
    public void init(final int type, String name, String uid) {
        // Restarting from page 1 makes the later page++ leave page at 2, which is what LoadMore
        // then requests.
        page = 1;
        this.name = name;
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("softtype",0);
        params.put("userid",uid);
        // name must be non-null here and in LoadMore, since equals is called on it directly; the
        // empty string is the way to ask for no filter.
        if (!name.equals("")){
            params.put("name",name);
        }
        HttpUtil.post("http://api.server.example/userfllow/getfllowuser", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String Result) {
                try {
                    // Incremented before the reply is parsed, so page advances even when errcode
                    // is non-zero or the JSON cannot be read.
                    page++;
                    Message message = new Message();
                    String m = new String(Result);
                    JSONObject jsonObject = new JSONObject(m);
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray array = jsonObject.getJSONArray("list");
                        // Clearing only after errcode 0 is confirmed means the old rows, including
                        // any sentinel, are replaced as a whole by this page.
                        data.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            // Entries whose id cannot be read as a string are skipped entirely;
                            // log records that probe result.
                            boolean log = true;
                            try {
                                String id = json.getString("id");
                            } catch (Exception e) {
                                e.printStackTrace();
                                log = false;
                            }
                            try {
                                if (log) {
                                    Map<String, Object> map = new HashMap<>();
                                    // Each field is read in its own try, so a missing or mistyped
                                    // field just leaves that key out of the row instead of
                                    // dropping the user; for example an entry without age yields a
                                    // map with no age key at all.
                                    try {
                                        map.put("id", json.getString("id"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("nickname", json.getString("nickname"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("sex", json.getInt("sex"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("age", json.getInt("age"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("signature", json.getString("signature"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("userpic", json.getString("userpic"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("istomy", json.getInt("istomy"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // An exception while adding rows is rethrown to the outer
                                    // catch, which then discards every row added so far and shows
                                    // the empty state.
                                    try {
                                        data.add(map);
                                    } catch (Exception e) {
                                        throw e;
                                    }
                                }
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                        // A filled first page is reported as what 0 for type 0 and what 1
                        // otherwise, even when the list array is empty and data ends up with no
                        // rows.
                        if (type == 0) {
                            message.what = 0;
                        } else {
                            message.what = 1;
                        }
                        ifViewUpdate.setViewDataChange(message);
                    } else {
                        // A non-zero errcode empties data down to the single sentinel row and
                        // hides the list with what 1 for type 0 or what 3 otherwise.
                        data.clear();
                        if (type == 0) {
                            message.what = 1;
                        } else {
                            message.what = 3;
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("age", "-1");
                        data.add(map);
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (Exception e) {
                    // Any parse failure gets the same treatment as a non-zero errcode: sentinel
                    // row only, what 1 or 3 by type.
                    Message message = new Message();
                    data.clear();
                    if (type == 0) {
                        message.what = 1;
                    } else {
                        message.what = 3;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("age", "-1");
                    data.add(map);
                    ifViewUpdate.setViewHide(message);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                Message message = new Message();
                // A failed request leaves data as it was before this init call, so the code
                // branches on that earlier state: a lone sentinel row gives what 6 or 8 via
                // setViewHide, while a lone real row, or more than one row, keeps the list and
                // sends what 3 or 4.
                if (data.size() == 1) {
                    if ("-1".equals(data.get(0).get("age"))) {
                        if (type == 0) {
                            message.what = 6;
                        } else {
                            message.what = 8;
                        }
                        ifViewUpdate.setViewHide(message);
                    } else {
                        if (type == 0) {
                            message.what = 3;
                        } else {
                            message.what = 4;
                        }
                        ifViewUpdate.setViewDataChange(message);
                    }
                } else if (data.size() == 0) {
                    // With nothing loaded yet, the sentinel row is inserted so the next failure or
                    // LoadMore sees the empty state; the view is told with what 0 for type 0 or
                    // what 2 otherwise.
                    data.clear();
                    Map<String, Object> m = new HashMap<>();
                    m.put("age", "-1");
                    data.add(m);
                    if (type == 0) {
                        message.what = 0;
                    } else {
                        message.what = 2;
                    }
                    ifViewUpdate.setViewHide(message);
                } else {
                    if (type == 0) {
                        message.what = 3;
                    } else {
                        message.what = 4;
                    }
                    ifViewUpdate.setViewDataChange(message);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    public void LoadMore(String uid) {
        // Sends the page counter and name left by the last init, so init must have run first for
        // the same uid and filter.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("softtype",0);
        params.put("userid",uid);
        if (!name.equals("")){
            params.put("name",name);
        }
        HttpUtil.post("http://api.server.example/userfllow/getfllowuser", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String Result) {
                try {
                    Message msg = new Message();
                    String m = new String(Result);
                    JSONObject jsonObject = new JSONObject(m);
                    if (jsonObject.getInt("errcode") == 0) {
                        // Only a successful page moves the counter, e.g. page 2 loaded leaves page
                        // 3; an error reply leaves it at 2 for a retry.
                        page++;
                        JSONArray array = jsonObject.getJSONArray("list");
                        // Rows are appended after whatever data already holds, using the same
                        // per-field parsing as init, and the view is told with what 2.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            boolean log = true;
                            try {
                                String id = json.getString("id");
                            } catch (Exception e) {
                                e.printStackTrace();
                                log = false;
                            }
                            try {
                                if (log) {
                                    Map<String, Object> map = new HashMap<>();
                                    try {
                                        map.put("id", json.getString("id"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("nickname", json.getString("nickname"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("sex", json.getInt("sex"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("age", json.getInt("age"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("signature", json.getString("signature"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("userpic", json.getString("userpic"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("istomy", json.getInt("istomy"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        data.add(map);
                                    } catch (Exception e) {
                                        throw e;
                                    }
                                }
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                        msg.what = 2;
                        ifViewUpdate.setViewDataChange(msg);
                    } else {
                        // An error reply keeps the current rows; a lone sentinel row gives what 11
                        // via setViewHide, no rows at all gets a sentinel added and what 5 via
                        // setViewHide, and any real rows give what 5 via setViewDataChange.
                        // String.valueOf lets the "-1" test compare safely when age holds an
                        // Integer from a real row.
                        if (data.size() == 1) {
                            if ("-1".equals(String.valueOf(data.get(0).get("age")))) {
                                msg.what = 11;
                                ifViewUpdate.setViewHide(msg);
                            } else {
                                msg.what = 5;
                                ifViewUpdate.setViewDataChange(msg);
                            }
                        } else if (data.size() == 0) {
                            Map<String, Object> map = new HashMap<>();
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
                    // Parse failures mirror the error-reply cases but always call setViewHide,
                    // even when real rows remain; rows already appended before the failure stay in
                    // data while page is not advanced.
                    Message message = new Message();
                    if (data.size() == 1) {
                        if ("-1".equals(String.valueOf(data.get(0).get("age")))) {
                            message.what = 11;
                            ifViewUpdate.setViewHide(message);
                        } else {
                            message.what = 5;
                            ifViewUpdate.setViewHide(message);
                        }
                    } else if (data.size() == 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age", "-1");
                        data.add(map);
                        message.what = 5;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        message.what = 5;
                        ifViewUpdate.setViewHide(message);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                Message message = new Message();
                // Network failure: a lone sentinel row gives what 10 via setViewHide; an empty
                // list gets the sentinel and what 4; otherwise the existing rows stay, a network
                // toast is shown and what 5 is sent via setViewDataChange.
                if (data.size() == 1) {
                    if ("-1".equals(String.valueOf(data.get(0).get("age")))) {
                        message.what = 10;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        message.what = 5;
                        ifViewUpdate.setToastShow("网络异常，请检查网络");
                        ifViewUpdate.setViewDataChange(message);
                    }
                } else if (data.size() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age", "-1");
                    data.add(map);
                    message.what = 4;
                    ifViewUpdate.setViewHide(message);
                } else {
                    message.what = 5;
                    ifViewUpdate.setToastShow("网络异常，请检查网络");
                    ifViewUpdate.setViewDataChange(message);
                }
            }
        });
    }
}

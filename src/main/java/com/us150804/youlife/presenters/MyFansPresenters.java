/*
 * Loads a user's paged follow list into the public list data, which the view reads directly, and
 * reports each outcome through Message.what codes on the TViewUpdate view. init resets the page to
 * 1 and replaces data, LoadMore appends the next page, and followchange changes the follow state
 * of one user and updates that user's row in place by index. When a load leaves nothing to show, a
 * single placeholder row holding only "age" = "-1" is added. The error branches then test for that
 * marker to tell "empty list" apart from "one real user".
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

public class MyFansPresenters extends TPresenter {
    /**
     * Next page to request: it starts at 1, init sets it back to 1, and it rises after replies as
     * each loader decides.
     */
    private int page = 1;
    /**
     * Rows use the keys id, nickname, sex, age, signature, userpic and istoyou. Any field that
     * fails to parse is left out of its row. The placeholder row stores age as the String "-1",
     * while real rows store it as an Integer.
     */
    public List<Map<String, Object>> data = new ArrayList<>();
    private Context context;

    public MyFansPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }


    /**
     * flag is the index of the user's row in data and is not sent. The row must still be at that
     * index when the reply arrives. Otherwise data.get throws, the outer catch prints it, and the
     * view is not told.
     */
    public void followchange(String userid, final int type, final int flag) {//关注与取消
        // type	关注类型：0=关注，其他=取消关注
        RequestParams param = new RequestParams();
        //设置请求参数
        param.put("token", LoginInfoManager.INSTANCE.getToken());
        param.put("userid", userid);
        param.put("type", type);
        param.put("softtype", 0);
        HttpUtil.post("http://gamapi.service.example/userfollow/addfollow", param, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Message message = new Message();
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONObject map = jsonObject.getJSONObject("map");
                        int isfans;
                        // A reply map without a readable "isto" counts as 0.
                        try {
                            isfans = map.getInt("isto");
                        } catch (Exception e) {
                            e.printStackTrace();
                            isfans = 0;
                        }
                        // The row's istoyou takes the server's new value, and the view is told
                        // with what 0 so it can redraw that row.
                        Map<String, Object> map1 = data.get(flag);
                        map1.put("istoyou", isfans);
                        data.set(flag, map1);
                        message.what = 0;
                        ifViewUpdate.setViewDataChange(message);
                        if (type == 0) {
                            ifViewUpdate.setToastShow("关注用户成功");
                        } else {
                            ifViewUpdate.setToastShow("取消用户关注");
                        }

                    } else {
                        // On a non-zero errcode only the server's errmsg is toasted; data and the
                        // view state stay unchanged.
                        String errmsg = jsonObject.getString("errmsg");
                        ifViewUpdate.setToastShow(errmsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Requests the current page and appends to data, so it goes on from wherever the last
     * successful load left page.
     */
    public void LoadMore(String userid) {//上拉加载更多
        RequestParams myfllow = new RequestParams();
        myfllow.put("token", LoginInfoManager.INSTANCE.getToken());
        myfllow.put("page", page);
        myfllow.put("softtype", 0);
        myfllow.put("userid", userid);
        HttpUtil.post("http://api.service.example/userfllow/gettofllowuser", myfllow, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Message message = new Message();
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errcode") == 0) {
                        // page rises only on errcode 0, so after a failure the same page is asked
                        // for again. An empty list still advances it.
                        page++;
                        JSONArray list = jsonObject.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject jsonObject2 = list.getJSONObject(i);
                            // A row is kept only when reading "id" does not throw; other rows are
                            // skipped.
                            boolean idexit = false;
                            try {
                                jsonObject2.getString("id");
                                idexit = true;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            if (idexit) {
                                // Each field is read in its own try, so a missing or mistyped
                                // field drops just that key. For example, a row without "age" is
                                // still added, without an age key.
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", jsonObject2.getString("id"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("nickname", jsonObject2.getString("nickname"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("sex", jsonObject2.getInt("sex"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("age", jsonObject2.getInt("age"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("signature", jsonObject2.getString("signature"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("userpic", jsonObject2.getString("userpic"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("istoyou", jsonObject2.getInt("istoyou"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                data.add(map);
                            }
                        }
                        // After the rows are appended the view gets what 2, even when the page
                        // brought no new rows.
                        message.what = 2;
                        ifViewUpdate.setViewDataChange(message);
                    } else {
                        // A failed page is handled by what data already holds. With one row, the
                        // placeholder gives setViewHide 11 and a real row gives setViewDataChange
                        // 5. With no rows, the placeholder is added and setViewHide 5 runs. With
                        // more rows, setViewDataChange 5 runs. String.valueOf makes an Integer age
                        // of -1 match the marker too.
                        if (data.size() == 1) {
                            if (String.valueOf(data.get(0).get("age")).equals("-1")) {
                                message.what = 11;
                                ifViewUpdate.setViewHide(message);
                            } else {
                                message.what = 5;
                                ifViewUpdate.setViewDataChange(message);
                            }
                        } else if (data.size() == 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age", "-1");
                            data.add(map);
                            message.what = 5;
                            ifViewUpdate.setViewHide(message);
                        } else {
                            message.what = 5;
                            ifViewUpdate.setViewDataChange(message);
                        }
                    }
                } catch (Exception e) {
                    // A parse error uses the same branches as a server error, but every branch
                    // calls setViewHide, so a single real row gives setViewHide 5 here instead of
                    // a data change.
                    Message message = new Message();
                    if (data.size() == 1) {
                        if (String.valueOf(data.get(0).get("age")).equals("-1")) {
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
            public void onError(int statusCode, String message, Throwable error) {
                super.onError(statusCode, message, error);
                Message message1 = new Message();
                if (data.size() == 1) {
                    if (String.valueOf(data.get(0).get("age")).equals("-1")) {
                        message1.what = 10;
                        ifViewUpdate.setViewHide(message1);
                    } else {
                        message1.what = 5;
                        ifViewUpdate.setViewDataChange(message1);
                        ifViewUpdate.setToastShow("网络异常，请检查网络");
                    }
                } else if (data.size() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age", "-1");
                    data.add(map);
                    message1.what = 4;
                    ifViewUpdate.setViewHide(message1);
                } else {
                    message1.what = 5;
                    ifViewUpdate.setToastShow("网络异常，请检查网络");
                    ifViewUpdate.setViewDataChange(message1);
                }
            }
        });
    }

    /**
     * LoadType picks between two sets of what codes: 0 uses one set and any other value the
     * second, so the view can tell which refresh started the load.
     */
    public void init(final int LoadType, String userid) {//下拉刷新
        page = 1;
        RequestParams myfllow = new RequestParams();
        myfllow.put("token", LoginInfoManager.INSTANCE.getToken());
        myfllow.put("page", page);
        myfllow.put("softtype", 0);
        myfllow.put("userid", userid);
        HttpUtil.post("http://api.service.example/userfllow/gettofllowuser", myfllow, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Unlike LoadMore, page rises before the reply is checked. After any reply
                    // that arrives, even a failed or unparsable one, page is 2.
                    page++;
                    Message message = new Message();
                    String raw = new String(result);
                    JSONObject jsonObject = new JSONObject(raw);
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray list = jsonObject.getJSONArray("list");
                        // data is cleared only once "list" has been read. A reply without "list"
                        // keeps the old rows until the catch below clears them.
                        data.clear();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject jsonObject2 = list.getJSONObject(i);
                            boolean idexit = false;
                            try {
                                jsonObject2.getString("id");
                                idexit = true;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            if (idexit) {
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", jsonObject2.getString("id"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("nickname", jsonObject2.getString("nickname"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("sex", jsonObject2.getInt("sex"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("age", jsonObject2.getInt("age"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("signature", jsonObject2.getString("signature"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("userpic", jsonObject2.getString("userpic"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("istoyou", jsonObject2.getInt("istoyou"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                data.add(map);
                            }
                        }
                        // Success reports what 0 for LoadType 0 and 1 otherwise, through
                        // setViewDataChange.
                        if (LoadType == 0) {
                            message.what = 0;
                        } else {
                            message.what = 1;
                        }
                        ifViewUpdate.setViewDataChange(message);
                    } else {
                        // A non-zero errcode replaces data with the single placeholder and hides
                        // the view with what 1 for LoadType 0 and 3 otherwise. The same what 1 on
                        // setViewDataChange means success for the other LoadType.
                        data.clear();
                        if (LoadType == 0) {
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
                    Message message = new Message();
                    // A parse error gets the same treatment as a non-zero errcode: data becomes
                    // just the placeholder and the view is hidden with what 1 or 3.
                    data.clear();
                    if (LoadType == 0) {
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
            public void onError(int statusCode, String message, Throwable error) {
                super.onError(statusCode, message, error);
                Message message2 = new Message();
                if (data.size() == 1) {
                    // Here the value is compared directly, so only the placeholder's String "-1"
                    // matches. An Integer age of -1 on a real row does not, unlike the
                    // String.valueOf check in LoadMore.
                    if ("-1".equals(data.get(0).get("age"))) {
                        if (LoadType == 0) {
                            message2.what = 6;
                        } else {
                            message2.what = 8;
                        }
                        ifViewUpdate.setViewHide(message2);
                    } else {
                        if (LoadType == 0) {
                            message2.what = 3;
                        } else {
                            message2.what = 4;
                        }
                        ifViewUpdate.setViewDataChange(message2);
                    }
                } else if (data.size() == 0) {
                    data.clear();
                    Map<String, Object> map = new HashMap<>();
                    map.put("age", "-1");
                    data.add(map);
                    if (LoadType == 0) {
                        message2.what = 0;
                    } else {
                        message2.what = 2;
                    }
                    ifViewUpdate.setViewHide(message2);
                } else {
                    if (LoadType == 0) {
                        message2.what = 3;
                    } else {
                        message2.what = 4;
                    }
                    ifViewUpdate.setViewDataChange(message2);
                }
            }
        });
    }
}

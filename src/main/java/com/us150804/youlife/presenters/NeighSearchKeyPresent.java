/*
 * Fetches a paged list of community posts, and separately a list of tag names, from a remote API
 * and passes the outcome to a view through TViewUpdate messages. The two post methods send the
 * same request fields with HttpUtil. Their async callbacks turn each JSON post into a HashMap in
 * the shared postList, filling defaults for missing keys and adding extra keys chosen by the
 * post's posttype. Message.what tells the view which request finished: 0 for a first search, 1 for
 * a further page, 2 for the tag list. Success goes to setViewContent and failure to setViewHide.
 * Post rows are never put in the message, so the receiver reads them from postList, which each
 * post request clears before sending.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.tagview.Utils;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to one view and one Activity. The ifViewUpdate used in every callback is not
 * declared here, so it comes from TPresenter through the constructor's super call. postList is the
 * only state kept between a request and the view.
 */
public class NeighSearchKeyPresent extends TPresenter {
    /**
     * One HashMap per post, keyed by the JSON field names, with String, Integer or nested List
     * values depending on the key. After a failed first search it holds a single placeholder row
     * with only a title key, so a reader cannot assume the usual keys exist. It is public and
     * written from the HTTP callbacks with no synchronisation.
     */
    public List<HashMap<String, Object>> postList = new ArrayList<HashMap<String, Object>>();
    /**
     * Used only to look up the network type sent with each request.
     */
    public Activity mContext;

    public NeighSearchKeyPresent(TViewUpdate tViewUpdate, Activity context) {
        super(tViewUpdate);
        // The Activity is kept for the presenter's whole lifetime, because every request method
        // reads the network type from it.
        this.mContext = context;
    }

    /**
     * Requests the first page of posts for the given filters and reports with what = 0. postList
     * is emptied at once. After the reply it holds the parsed page, or one placeholder row on any
     * failure.
     */
    public void initSearchNeigh(String token, int type, String userid, String sortkey, int contype, int posttype,
                                int poststate, int iscollect, int isuserfollow, String tagsname, int pagesize,
                                int page) {

        // Each argument is sent under its own name. area is fixed at -3, and appsofttype is 1 here
        // while getMoreSearchNeigh and getHotRecommand send 0.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", token);
        requestParams.put("appsofttype", 1);
        // The network type is read when the call is made, so it reflects the connection at request
        // time, not at reply time.
        requestParams.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        requestParams.put("area", -3);
        requestParams.put("userid", userid);
        requestParams.put("sortkey", sortkey);
        requestParams.put("contype", contype);
        requestParams.put("posttype", posttype);
        requestParams.put("poststate", poststate);
        requestParams.put("iscollect", iscollect);
        requestParams.put("isuserfollow", isuserfollow);
        requestParams.put("tagsname", tagsname);
        requestParams.put("pagesize", pagesize);
        // page and pagesize go to the server unchanged; no paging state is kept in this presenter.
        requestParams.put("page", page);

        // Cleared before the request goes out, so a view redrawn while waiting sees no rows from
        // the previous search.
        postList.clear();

        // HttpUtil.post returns without waiting. All parsing happens later, in the anonymous
        // callback, when the reply or an error arrives.
        HttpUtil.post("http://api.example/post/getpostlist", requestParams,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Only JSONException is caught at this level. A body that is not JSON,
                        // lacks errcode, map or list, or has a non-object entry in list ends up in
                        // the handler below and is reported the same way as a broken connection.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // One Message per reply; each branch sets its what and obj.
                            Message message = new Message();

                            // errcode 0 is the only success value; any other number goes to the
                            // else branch, which shows the server's errmsg.
                            if (jsonObject.getInt("errcode") == 0) {
                                // Read outside the inner try, so a reply with errcode 0 but no map
                                // object still drops the whole page into the JSONException
                                // handler.
                                JSONObject jsonMAP = jsonObject.getJSONObject("map");
                                try {
                                    // The search-house URL is stored on the login manager only
                                    // while it is still empty, so the first successful reply sets
                                    // it and later ones leave it unchanged. Any exception here,
                                    // such as a missing url_postsearchhouse key, is printed and
                                    // the list is still parsed.
                                    if (TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse()))
                                        LoginInfoManager.INSTANCE
                                                .setUrl_postsearchhouse(jsonMAP.getString("url_postsearchhouse"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Emptied again just before filling, so rows that reached the
                                // shared list after the request was sent are not mixed into this
                                // page.
                                postList.clear();
                                // Each element must be a JSON object. getJSONObject throws on
                                // anything else, which abandons the whole page rather than one
                                // post.
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // Each field below has its own try, so a missing or wrongly
                                    // typed key costs only that field. Most failed fields are
                                    // replaced by a default: an empty string for text, 0 for
                                    // counts, and -1 for some state codes.
                                    HashMap<String, Object> map = new HashMap<String, Object>();

                                    try {
                                        // A post without a usable id still gets a row, with the id
                                        // "1".
                                        map.put("id", object.getString("id"));
                                    } catch (Exception e) {
                                        map.put("id", "1");
                                        e.printStackTrace();
                                    }

                                    // Starts at -1, so a post with no readable posttype matches
                                    // none of the type branches below. Such a row also has no
                                    // posttype key, because the put only runs after getInt
                                    // succeeds.
                                    int postTypePanDuan = -1;
                                    try {
                                        postTypePanDuan = object.getInt("posttype");
                                        map.put("posttype", postTypePanDuan);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Type 9 posts also carry sharegotourl and title. Type 3 reads
                                    // title further down, and other types get no title key at all.
                                    if (postTypePanDuan == 9) {
                                        try {
                                            map.put("sharegotourl", object.getString("sharegotourl"));
                                        } catch (Exception e) {
                                            map.put("sharegotourl", "");
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("title", object.getString("title"));
                                        } catch (Exception e) {
                                            map.put("title", "");
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        // redtype defaults to -1 rather than 0, so a missing value
                                        // does not look like a zero sent by the server.
                                        map.put("redtype", object.getInt("redtype"));
                                    } catch (Exception e) {
                                        map.put("redtype", -1);
                                        e.printStackTrace();
                                    }
                                    try {
                                        // content is read for every type; for vote posts each
                                        // option has its own content in itemlist as well.
                                        map.put("content", object.getString("content"));
                                    } catch (Exception e) {
                                        map.put("content", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        // piclist becomes a list of maps that each hold only
                                        // picurl. If piclist is missing, or any entry is not an
                                        // object, the catch skips the key entirely and the row has
                                        // no piclist. An entry that lacks only picurl keeps its
                                        // place, holding an empty string. For example,
                                        // [{"picurl":"a"},{}] gives two maps, holding "a" and "".
                                        JSONArray pictArray = object.getJSONArray("piclist");
                                        List<HashMap<String, String>> picList = new ArrayList<HashMap<String, String>>();
                                        for (int j = 0; j < pictArray.length(); j++) {
                                            JSONObject object2 = pictArray.getJSONObject(j);
                                            HashMap<String, String> pictureMap = new HashMap<String, String>();
                                            try {
                                                pictureMap.put("picurl", object2.getString("picurl"));
                                            } catch (Exception e) {
                                                pictureMap.put("picurl", "");
                                                e.printStackTrace();
                                            }
                                            picList.add(pictureMap);
                                        }
                                        map.put("piclist", picList);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // Counts default to 0. org.json getInt also accepts a
                                        // numeric string such as "12" and converts it.
                                        map.put("praisecount", object.getInt("praisecount"));
                                    } catch (Exception e) {
                                        map.put("praisecount", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("commentcount", object.getInt("commentcount"));
                                    } catch (Exception e) {
                                        map.put("commentcount", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        // User and community identifiers are kept as strings, even
                                        // if the server sends numbers, and default to empty.
                                        map.put("userid", object.getString("userid"));
                                    } catch (Exception e) {
                                        map.put("userid", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("userpicurl", object.getString("userpicurl"));
                                    } catch (Exception e) {
                                        map.put("userpicurl", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("nickname", object.getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("communityid", object.getString("communityid"));
                                    } catch (Exception e) {
                                        map.put("communityid", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("communityname", object.getString("communityname"));
                                    } catch (Exception e) {
                                        map.put("communityname", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        // gotourl is read for every type; sharegotourl is read
                                        // only for type 9.
                                        map.put("gotourl", object.getString("gotourl"));
                                    } catch (Exception e) {
                                        map.put("gotourl", "");
                                        e.printStackTrace();
                                    }

                                    // The goods price is stored as Utils.get2Data returns it; the
                                    // fallback is the string "0.00".
                                    if (postTypePanDuan == 1) {//商品
                                        try {
                                            map.put("goodsprice", Utils.get2Data(object.getDouble("goodsprice")));
                                        } catch (Exception e) {
                                            map.put("goodsprice", "0.00");
                                            e.printStackTrace();
                                        }
                                    }
                                    // Vote posts add pictype, votostate, itemcount and the option
                                    // list. votostate defaults to -1, and the other two default to
                                    // 0.
                                    if (postTypePanDuan == 2) {//投票
                                        try {
                                            map.put("pictype", object.getInt("pictype"));
                                        } catch (Exception e) {
                                            map.put("pictype", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("votostate", object.getInt("votostate"));
                                        } catch (Exception e) {
                                            map.put("votostate", -1);
                                            e.printStackTrace();
                                        }
                                        try {
                                            // itemcount is copied from the server, not counted
                                            // from itemlist, so the two can disagree.
                                            map.put("itemcount", object.getInt("itemcount"));
                                        } catch (Exception e) {
                                            map.put("itemcount", 0);
                                            e.printStackTrace();
                                        }

                                        try {
                                            // Each option becomes a map of content, picurl and
                                            // votocount, each with its own default. As with
                                            // piclist, a missing itemlist or a non-object entry
                                            // drops the itemlist key while the rest of the row is
                                            // kept.
                                            JSONArray itemArray = object.getJSONArray("itemlist");
                                            List<HashMap<String, Object>> imgVideoList = new ArrayList<HashMap<String, Object>>();
                                            for (int k = 0; k < itemArray.length(); k++) {
                                                JSONObject itemObject = itemArray.getJSONObject(k);
                                                HashMap<String, Object> itemMap = new HashMap<String, Object>();
                                                try {
                                                    itemMap.put("content", itemObject.getString("content"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    itemMap.put("content", "");
                                                }
                                                try {
                                                    itemMap.put("picurl", itemObject.getString("picurl"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    itemMap.put("picurl", "");
                                                }
                                                try {
                                                    // votocount defaults to 0, the same value as an
                                                    // option with no votes.
                                                    itemMap.put("votocount", itemObject.getInt("votocount"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    itemMap.put("votocount", 0);
                                                }
                                                imgVideoList.add(itemMap);
                                            }
                                            map.put("itemlist", imgVideoList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Reward posts add rewardtype, which defaults to -1,
                                    // rewardmoney through get2Data, and title.
                                    if (postTypePanDuan == 3) {//悬赏
                                        try {
                                            map.put("rewardtype", object.getInt("rewardtype"));
                                        } catch (Exception e) {
                                            map.put("rewardtype", -1);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("rewardmoney", Utils.get2Data(
                                                    object.getDouble("rewardmoney")));
                                        } catch (Exception e) {
                                            // The fallback here is "0", not the "0.00" used for
                                            // the other money fields, so a view comparing strings
                                            // sees different defaults.
                                            map.put("rewardmoney", "0");
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("title", object.getString("title"));
                                        } catch (Exception e) {
                                            map.put("title", "");
                                            e.printStackTrace();
                                        }
                                    }
                                    // House posts add the listing fields. area, money and price go
                                    // through get2Data with string fallbacks, and the room, floor
                                    // and flag fields default to 0.
                                    if (postTypePanDuan == 4) {//租房或买房
                                        try {
                                            map.put("housetype", object.getInt("housetype"));
                                        } catch (Exception e) {
                                            map.put("housetype", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            // This row key is filled from the post's own area
                                            // field; it is separate from the fixed area parameter
                                            // sent in the request.
                                            map.put("area", Utils.get2Data(object.getDouble("area")));
                                        } catch (Exception e) {
                                            map.put("area", "0");
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("money", Utils.get2Data(object.getDouble("money")));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            map.put("money", "0.00");
                                        }
                                        try {
                                            map.put("price", Utils.get2Data(object.getDouble("price")));
                                        } catch (Exception e) {
                                            map.put("price", "0.00");
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("bedroom", object.getInt("bedroom"));
                                        } catch (Exception e) {
                                            map.put("bedroom", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("livingroom", object.getInt("livingroom"));
                                        } catch (Exception e) {
                                            map.put("livingroom", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("allfloornum", object.getInt("allfloornum"));
                                        } catch (Exception e) {
                                            map.put("allfloornum", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("floornum", object.getInt("floornum"));
                                        } catch (Exception e) {
                                            map.put("floornum", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("toilef", object.getInt("toilef"));
                                        } catch (Exception e) {
                                            map.put("toilef", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("decorattype", object.getInt("decorattype"));
                                        } catch (Exception e) {
                                            map.put("decorattype", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("underground", object.getInt("underground"));
                                        } catch (Exception e) {
                                            map.put("underground", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("fixed", object.getInt("fixed"));
                                        } catch (Exception e) {
                                            map.put("fixed", 0);
                                            e.printStackTrace();
                                        }
                                    }

                                    // The four fields below are read for every post type. istop,
                                    // isadv and ispraise default to 0. releasetime is kept as the
                                    // server's text, without parsing, and defaults to empty.
                                    try {
                                        map.put("istop", object.getInt("istop")); // 是否置顶
                                    } catch (Exception e) {
                                        map.put("istop", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("isadv", object.getInt("isadv")); // 是否推广
                                    } catch (Exception e) {
                                        map.put("isadv", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("releasetime", object.getString("releasetime")); // 发布时间
                                    } catch (Exception e) {
                                        map.put("releasetime", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("ispraise", object.getInt("ispraise")); // 是否点赞
                                    } catch (Exception e) {
                                        map.put("ispraise", 0);
                                        e.printStackTrace();
                                    }
                                    // The row is added even when every field fell back to its
                                    // default, so postList gets one row for each object in list.
                                    postList.add(map);
                                }

                                // Success carries no obj; the rows stay in postList. An empty list
                                // array also ends here, with what 0 and an empty postList.
                                message.what = 0;
                                ifViewUpdate.setViewContent(message);


                            } else {
                                // On a server-side error, postList ends with exactly one row whose
                                // only key is title, holding fixed placeholder text.
                                postList.clear();
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("title", "无数据");
                                postList.add(map);

                                message.what = 0;
                                // obj true marks a failure reported by the server or a malformed
                                // reply. The connection-error path below sends false, so the view
                                // can tell the two apart.
                                message.obj = true;
                                // If errmsg is absent, this getString throws; the JSONException
                                // handler then runs and replaces the server message with its fixed
                                // toast.
                                String title = jsonObject.getString("errmsg");
                                ifViewUpdate.setToastShow(title);
                                ifViewUpdate.setViewHide(message);
                            }

                        } catch (JSONException e) {
                            // Cleared first because the parse loop may have added some rows before
                            // the failing element threw; the result is the same single placeholder
                            // row as for a server error.
                            postList.clear();
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("title", "无数据");
                            postList.add(map);

                            Message message = new Message();
                            message.what = 0;
                            message.obj = true;
                            // This fixed toast is shown for any JSON failure in this callback,
                            // whatever its cause.
                            ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                            ifViewUpdate.setViewHide(message);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int error, String msg, Throwable err) {
                        // The base onError runs first. Then the list gets the same placeholder
                        // row, but obj is false and no toast is requested here.
                        super.onError(error, msg, err);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = false;
                        postList.clear();
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "无数据");
                        postList.add(map);
                        // setViewHide gets what 0 and obj false.
                        ifViewUpdate.setViewHide(message);
                    }
                });
    }

    /**
     * Requests a further page with the same filters and reports with what = 1. It differs from
     * initSearchNeigh in sending appsofttype 0, in never adding a placeholder row, and in never
     * setting obj.
     */
    public void getMoreSearchNeigh(String token, int type, String userid, String sortkey, int contype, int posttype,
                                   int poststate, int iscollect, int isuserfollow, String tagsname, int pagesize,
                                   int page) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", token);
        requestParams.put("appsofttype", 0);
        requestParams.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        requestParams.put("area", -3);
        requestParams.put("userid", userid);
        requestParams.put("sortkey", sortkey);
        requestParams.put("contype", contype);
        requestParams.put("posttype", posttype);
        requestParams.put("poststate", poststate);
        requestParams.put("iscollect", iscollect);
        requestParams.put("isuserfollow", isuserfollow);
        requestParams.put("tagsname", tagsname);
        requestParams.put("pagesize", pagesize);
        requestParams.put("page", page);


        // Cleared before sending, as in the first search, so after a successful reply postList
        // holds only the posts of the requested page, not the earlier pages.
        postList.clear();

        // Same endpoint as the first search; only the callback handling and what code differ.
        HttpUtil.post("http://api.example/post/getpostlist", requestParams,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Message message = new Message();
                            // As in the first search, errcode 0 is the only success value.
                            if (jsonObject.getInt("errcode") == 0) {

                                // A missing map object sends the whole reply to the JSONException
                                // handler.
                                JSONObject jsonMAP = jsonObject.getJSONObject("map");
                                try {
                                    // The same one-time store of the search-house URL as in the
                                    // first search.
                                    if (TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse()))
                                        LoginInfoManager.INSTANCE
                                                .setUrl_postsearchhouse(jsonMAP.getString("url_postsearchhouse"));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Unlike the first search, the list is not cleared again here, so
                                // rows are added to whatever postList holds when the reply is
                                // parsed.
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    HashMap<String, Object> map = new HashMap<String, Object>();

                                    // Rows below are built field for field like those in
                                    // initSearchNeigh, with the same keys and defaults. Keep the
                                    // two in step so that both messages describe rows alike.
                                    try {
                                        map.put("id", object.getString("id"));
                                    } catch (Exception e) {
                                        map.put("id", "1");
                                        e.printStackTrace();
                                    }

                                    // The -1 start has the same effect as in the first search:
                                    // there is no posttype key and no type branch runs.
                                    int postTypePanDuan = -1;
                                    try {
                                        postTypePanDuan = object.getInt("posttype");
                                        map.put("posttype", postTypePanDuan);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (postTypePanDuan == 9) {
                                        try {
                                            map.put("sharegotourl", object.getString("sharegotourl"));
                                        } catch (Exception e) {
                                            map.put("sharegotourl", "");
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("title", object.getString("title"));
                                        } catch (Exception e) {
                                            map.put("title", "");
                                            e.printStackTrace();
                                        }
                                    }

                                    try {
                                        map.put("redtype", object.getInt("redtype"));
                                    } catch (Exception e) {
                                        map.put("redtype", -1);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("content", object.getString("content"));
                                    } catch (Exception e) {
                                        map.put("content", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        // The same piclist handling applies: a bad entry drops the
                                        // whole key, and a missing picurl becomes an empty string.
                                        JSONArray pictArray = object.getJSONArray("piclist");
                                        List<HashMap<String, String>> picList = new ArrayList<HashMap<String, String>>();
                                        for (int j = 0; j < pictArray.length(); j++) {
                                            JSONObject object2 = pictArray.getJSONObject(j);
                                            HashMap<String, String> pictureMap = new HashMap<String, String>();
                                            try {
                                                pictureMap.put("picurl", object2.getString("picurl"));
                                            } catch (Exception e) {
                                                pictureMap.put("picurl", "");
                                                e.printStackTrace();
                                            }
                                            picList.add(pictureMap);
                                        }
                                        map.put("piclist", picList);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("praisecount", object.getInt("praisecount"));
                                    } catch (Exception e) {
                                        map.put("praisecount", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("commentcount", object.getInt("commentcount"));
                                    } catch (Exception e) {
                                        map.put("commentcount", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("userid", object.getString("userid"));
                                    } catch (Exception e) {
                                        map.put("userid", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("userpicurl", object.getString("userpicurl"));
                                    } catch (Exception e) {
                                        map.put("userpicurl", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("nickname", object.getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("communityid", object.getString("communityid"));
                                    } catch (Exception e) {
                                        map.put("communityid", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("communityname", object.getString("communityname"));
                                    } catch (Exception e) {
                                        map.put("communityname", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("gotourl", object.getString("gotourl"));
                                    } catch (Exception e) {
                                        map.put("gotourl", "");
                                        e.printStackTrace();
                                    }


                                    // Type branches 1 to 4 and type 9 read the same extra keys,
                                    // with the same defaults, as in the first search.
                                    if (postTypePanDuan == 1) {
                                        try {
                                            map.put("goodsprice", Utils.get2Data(object.getDouble("goodsprice")));
                                        } catch (Exception e) {
                                            map.put("goodsprice", "0.00");
                                            e.printStackTrace();
                                        }
                                    }
                                    if (postTypePanDuan == 2) {
                                        try {
                                            map.put("pictype", object.getInt("pictype"));
                                        } catch (Exception e) {
                                            map.put("pictype", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("votostate", object.getInt("votostate"));
                                        } catch (Exception e) {
                                            map.put("votostate", -1);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("itemcount", object.getInt("itemcount"));
                                        } catch (Exception e) {
                                            map.put("itemcount", 0);
                                            e.printStackTrace();
                                        }

                                        try {
                                            // The same option-list parsing applies: a missing
                                            // itemlist or a non-object entry leaves the row
                                            // without itemlist.
                                            JSONArray itemArray = object.getJSONArray("itemlist");
                                            List<HashMap<String, Object>> imgVideoList = new ArrayList<HashMap<String, Object>>();
                                            for (int k = 0; k < itemArray.length(); k++) {
                                                JSONObject itemObject = itemArray.getJSONObject(k);
                                                HashMap<String, Object> itemMap = new HashMap<String, Object>();
                                                try {
                                                    itemMap.put("content", itemObject.getString("content"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    itemMap.put("content", "");
                                                }
                                                try {
                                                    itemMap.put("picurl", itemObject.getString("picurl"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    itemMap.put("picurl", "");
                                                }
                                                try {
                                                    itemMap.put("votocount", itemObject.getInt("votocount"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    itemMap.put("votocount", 0);
                                                }
                                                imgVideoList.add(itemMap);
                                            }
                                            map.put("itemlist", imgVideoList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (postTypePanDuan == 3) {
                                        try {
                                            map.put("rewardtype", object.getInt("rewardtype"));
                                        } catch (Exception e) {
                                            map.put("rewardtype", -1);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("rewardmoney", Utils.get2Data(
                                                    object.getDouble("rewardmoney")));
                                        } catch (Exception e) {
                                            // Same "0" fallback as the first search, unlike the
                                            // "0.00" used for the other money fields.
                                            map.put("rewardmoney", "0");
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("title", object.getString("title"));
                                        } catch (Exception e) {
                                            map.put("title", "");
                                            e.printStackTrace();
                                        }
                                    }
                                    if (postTypePanDuan == 4) {
                                        try {
                                            map.put("housetype", object.getInt("housetype"));
                                        } catch (Exception e) {
                                            map.put("housetype", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("area", Utils.get2Data(object.getDouble("area")));
                                        } catch (Exception e) {
                                            map.put("area", "0");
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("money", Utils.get2Data(object.getDouble("money")));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            map.put("money", "0.00");
                                        }
                                        try {
                                            map.put("price", Utils.get2Data(object.getDouble("price")));
                                        } catch (Exception e) {
                                            map.put("price", "0.00");
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("bedroom", object.getInt("bedroom"));
                                        } catch (Exception e) {
                                            map.put("bedroom", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("livingroom", object.getInt("livingroom"));
                                        } catch (Exception e) {
                                            map.put("livingroom", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("allfloornum", object.getInt("allfloornum"));
                                        } catch (Exception e) {
                                            map.put("allfloornum", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("floornum", object.getInt("floornum"));
                                        } catch (Exception e) {
                                            map.put("floornum", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("toilef", object.getInt("toilef"));
                                        } catch (Exception e) {
                                            map.put("toilef", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("decorattype", object.getInt("decorattype"));
                                        } catch (Exception e) {
                                            map.put("decorattype", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("underground", object.getInt("underground"));
                                        } catch (Exception e) {
                                            map.put("underground", 0);
                                            e.printStackTrace();
                                        }
                                        try {
                                            map.put("fixed", object.getInt("fixed"));
                                        } catch (Exception e) {
                                            map.put("fixed", 0);
                                            e.printStackTrace();
                                        }
                                    }

                                    // The same four fields as in the first search are read for
                                    // every type.
                                    try {
                                        map.put("istop", object.getInt("istop")); // 是否置顶
                                    } catch (Exception e) {
                                        map.put("istop", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("isadv", object.getInt("isadv")); // 是否推广
                                    } catch (Exception e) {
                                        map.put("isadv", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("releasetime", object.getString("releasetime")); // 发布时间
                                    } catch (Exception e) {
                                        map.put("releasetime", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("ispraise", object.getInt("ispraise")); // 是否点赞
                                    } catch (Exception e) {
                                        map.put("ispraise", 0);
                                        e.printStackTrace();
                                    }
                                    // Rows are added in the order the server lists them.
                                    postList.add(map);
                                }
                                // what 1 with no obj; the new rows are read from postList.
                                message.what = 1;

                                ifViewUpdate.setViewContent(message);

                            } else {
                                // On a server error the toast shows errmsg and postList stays
                                // empty, because it was cleared before sending and nothing is
                                // added here.
                                message.what = 1;

                                String title = jsonObject.getString("errmsg");
                                ifViewUpdate.setToastShow(title);
                                ifViewUpdate.setViewHide(message);
                            }

                        } catch (JSONException e) {
                            // A JSON failure partway through the loop leaves the rows parsed so
                            // far in postList, since nothing clears it here. The view gets
                            // setViewHide with what 1 and no toast.
                            e.printStackTrace();
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewHide(message);
                        }
                    }

                    @Override
                    public void onError(int error, String msg, Throwable err) {
                        // After the base onError, only what 1 is reported through setViewHide;
                        // postList stays as it was cleared before the request.
                        super.onError(error, msg, err);
                        Message message = new Message();
                        message.what = 1;

                        ifViewUpdate.setViewHide(message);


                    }
                });

    }

    /**
     * Fetches tag names and returns them as a List<String> in obj, with what = 2. On any failure
     * setViewHide gets what 2 with obj unset. postList is not touched, and the type argument is
     * sent to the server.
     */
    public void getHotRecommand(String token, int type) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", token);
        requestParams.put("type", type);
        requestParams.put("appsofttype", 0);
        // The network type is again read from the held Activity when the call is made.
        requestParams.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        HttpUtil.post("http://api.example/index/gettaglist", requestParams,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Message message = new Message();
                            if (jsonObject.getInt("errcode") == 0) {
                                // Each tag comes from the element's name. One element without name
                                // throws and sends the whole list into the failure path. For
                                // example, [{"name":"a"},{"name":"b"}] gives ["a","b"] in that
                                // order, and an empty array gives an empty list with what 2.
                                JSONArray array = jsonObject.getJSONArray("list");
                                List<String> tagsList = new ArrayList<String>();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject2 = array.getJSONObject(i);
                                    String title = jsonObject2.getString("name");
                                    tagsList.add(title);
                                }
                                message.what = 2;
                                // Unlike the post requests, the result travels in the message
                                // itself, so no presenter field holds the tags.
                                message.obj = tagsList;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // A server error here shows no toast, unlike the post requests,
                                // and errmsg is not read.
                                message.what = 2;
                                ifViewUpdate.setViewHide(message);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is reported the same way as a server error: what 2
                            // and obj unset.
                            e.printStackTrace();
                            Message message = new Message();
                            message.what = 2;
                            ifViewUpdate.setViewHide(message);
                        }
                    }

                    @Override
                    public void onError(int error, String msg, Throwable err) {
                        // A connection error is also reported with what 2, so the view gets the
                        // same message for all three failure kinds.
                        super.onError(error, msg, err);
                        Message message = new Message();
                        message.what = 2;
                        ifViewUpdate.setViewHide(message);
                    }
                });
    }

}

/*
 * Fetches a neighbourhood post list, a user's profile summary and lists of visitor records from a
 * remote HTTP API, and sends follow, praise and visitor-deletion requests. Each public method
 * packs a RequestParams with the token, appsofttype 0 and a network-type value, posts it through
 * HttpUtil, and handles the reply in an anonymous AsyncHttpCallBack. Replies are parsed with
 * org.json into HashMaps and handed to the TViewUpdate given at construction, with Message.what,
 * arg1, arg2 and obj as the contract with the view. The two post-list methods share the postList
 * field, and addPraise shares the mypDialog field with dismissdialog.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No method returns data directly; every result reaches the screen through ifViewUpdate, so the
 * what codes are the only way the view learns which request finished. The codes overlap between
 * methods: setViewContent what 0 comes from both initSearchNeigh and getAccessuserinfo, and
 * setViewHide what 1 from getMoreSearchNeigh, deleteaccessuser and deleteallaccessuser. A view
 * that serves more than one of these callers cannot tell them apart by what alone.
 */
public class PersonInfoPresent extends TPresenter{
    /**
     * Activity used to read the current network type for each request and to own the loading
     * dialog in addPraise; this presenter keeps a strong reference to it.
     */
    public Activity context;
    /**
     * Result buffer of the two post-list requests. Both clear it before posting, so after any
     * reply it holds only the posts of that one page and never an accumulation of pages. After a
     * failed first-page load it holds a single placeholder map whose only key is "title", so code
     * reading it cannot assume that keys such as "id" are present.
     */
    public List<HashMap<String, Object>> postList;

    /**
     * The view callback is handed to TPresenter, which is where the ifViewUpdate used inside every
     * callback comes from. postList starts empty rather than null, so reading it before the first
     * reply gives no entries instead of a NullPointerException.
     */
    public PersonInfoPresent(TViewUpdate ifViewUpdate, Activity ccontext) {
        super(ifViewUpdate);
        postList = new ArrayList<HashMap<String, Object>>();
        this.context = ccontext;
    }

    /**
     * Loads, or reloads, the first page of posts that match the filters. isRefresh is not sent to
     * the server; it is copied into arg1 of every Message this call produces, on success and on
     * failure alike. Success arrives as setViewContent what 0, and any failure as setViewHide what
     * 0 with the placeholder entry in postList.
     */
    public void initSearchNeigh(String token, int areacode, String userid, String sortkey,
                                int contype, int posttype, int poststate, int iscollect, int isuserfollow, String tagsname,
                                int pagesize, int page, int isRefresh) {
        RequestParams paramsGetCode = new RequestParams();
        // The token is sent as passed in; followchange and addPraise instead read it from
        // LoginInfoManager.
        paramsGetCode.put("token", token);
        paramsGetCode.put("appsofttype", 0);
        // The network type is read when the request is built, not when the reply arrives, so it
        // reflects the connection at send time.
        paramsGetCode.put("internettype", NetTypeUtils.GetNetworkType(context));
        paramsGetCode.put("area", areacode);
        paramsGetCode.put("userid", userid);
        paramsGetCode.put("sortkey", sortkey);
        paramsGetCode.put("contype", contype);
        paramsGetCode.put("posttype", posttype);
        paramsGetCode.put("poststate", poststate);
        paramsGetCode.put("iscollect", iscollect);
        paramsGetCode.put("isuserfollow", isuserfollow);
        paramsGetCode.put("tagsname", tagsname);
        paramsGetCode.put("pagesize", pagesize);
        paramsGetCode.put("page", page);
        // Because this clear happens before the reply, postList is empty for the whole time the
        // request is in flight. A redraw from postList during that time shows no posts.
        postList.clear();
        HttpUtil.post("https://api.neighborhood.example/post/getpostlist", paramsGetCode, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json = new JSONObject(t);
                    Message message = new Message();
                    // A reply without an integer "errcode" throws here and is handled by the outer
                    // catch, the same way as text that is not JSON at all.
                    if (json.getInt("errcode") == 0) {
                        // This read has no try of its own. A reply with errcode 0 but no "map"
                        // object skips the whole list parse and lands in the outer catch, which
                        // shows the network toast and leaves the placeholder entry.
                        JSONObject map = json.getJSONObject("map");
                        try {
                            // The post-search URL is stored only while the logged-in entity has
                            // none, so the first successful list reply sets it and later replies
                            // never overwrite it. A missing "url_postsearchhouse" key, or a null
                            // login entity, is caught right here and does not stop the list from
                            // being parsed.
                            if(TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                LoginInfoManager.INSTANCE.setUrl_postsearchhouse(map.getString("url_postsearchhouse"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Cleared again so that posts put into the shared list by another
                            // search reply, after this request was sent, are not mixed into this
                            // page.
                            postList.clear();
                            JSONArray postJsonList = json.getJSONArray("list");
                            for (int i = 0; i < postJsonList.length(); i++) {
                                JSONObject jsonObject = postJsonList.getJSONObject(i);
                                // Each post becomes a HashMap keyed by the JSON field names. Every
                                // field is read in its own try, so a missing or mistyped field
                                // costs only that field, which is usually replaced by a default,
                                // and the post itself is still added.
                                HashMap<String, Object> posthmap = new HashMap<>();

                                try {
                                    posthmap.put("id", jsonObject.getString("id"));
                                } catch (Exception e) {
                                    // A post without a readable "id" gets the fixed id "1", so
                                    // several such posts in one page share the same id.
                                    posthmap.put("id", "1");
                                    e.printStackTrace();
                                }

                                // dataType starts at -1 and is set back to -1 on failure, a value
                                // that matches none of the type branches below. A post with no
                                // readable "posttype" therefore carries only the common fields. It
                                // also has no "posttype" key at all, because the put comes after
                                // the read.
                                int dataType = -1;
                                try {
                                    dataType = jsonObject.getInt("posttype");
                                    posthmap.put("posttype", dataType);
                                } catch (Exception e) {
                                    dataType = -1;
                                    e.printStackTrace();
                                }
                                // Type 9 posts get "sharegotourl" and "title", each defaulting to
                                // an empty string. Type 3 also sets "title", so among real posts
                                // "title" exists only for types 9 and 3.
                                if (dataType == 9) {
                                    try {
                                        posthmap.put("sharegotourl", jsonObject.getString("sharegotourl"));
                                    } catch (Exception e) {
                                        posthmap.put("sharegotourl", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("title", jsonObject.getString("title"));
                                    } catch (Exception e) {
                                        posthmap.put("title", "");
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    // redtype falls back to -1, not 0, so a missing value stays
                                    // distinguishable from a stored 0.
                                    posthmap.put("redtype", jsonObject.getInt("redtype"));
                                } catch (Exception e) {
                                    posthmap.put("redtype", -1);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("content", jsonObject.getString("content"));
                                } catch (Exception e) {
                                    posthmap.put("content", "");
                                    e.printStackTrace();
                                }
                                // Unlike most fields, "piclist" has no default. If the array is
                                // missing, or any element is not an object, the catch leaves the
                                // key out entirely rather than storing an empty or partial list.
                                // For example, a piclist of two objects yields a List of two maps,
                                // while a piclist of one object followed by a number yields no
                                // "piclist" key.
                                try {
                                    JSONArray piclist = jsonObject.getJSONArray("piclist");
                                    List<Map<String, String>> piclistmap = new ArrayList<>();
                                    for (int j = 0; j < piclist.length(); j++) {
                                        JSONObject urlobje = piclist.getJSONObject(j);
                                        Map<String, String> picurlMap = new HashMap<>();
                                        try {
                                            // An element without "picurl" still produces an entry
                                            // with an empty URL, so the List length always equals
                                            // the JSON array length.
                                            picurlMap.put("picurl", urlobje.getString("picurl"));
                                        } catch (Exception e) {
                                            picurlMap.put("picurl", "");
                                            e.printStackTrace();
                                        }

                                        piclistmap.add(picurlMap);
                                    }
                                    posthmap.put("piclist", piclistmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Counts always end up as an Integer in the map, 0 when the
                                    // field is absent or not numeric.
                                    posthmap.put("praisecount", jsonObject.getInt("praisecount"));
                                } catch (Exception e) {
                                    posthmap.put("praisecount", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("commentcount", jsonObject.getInt("commentcount"));
                                } catch (Exception e) {
                                    posthmap.put("commentcount", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("userid", jsonObject.getString("userid"));
                                } catch (Exception e) {
                                    posthmap.put("userid", "");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("userpicurl", jsonObject.getString("userpicurl"));
                                } catch (Exception e) {
                                    posthmap.put("userpicurl", "");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("nickname", jsonObject.getString("nickname"));
                                } catch (Exception e) {
                                    posthmap.put("nickname", "");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("communityid", jsonObject.getString("communityid"));
                                } catch (Exception e) {
                                    posthmap.put("communityid", "");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("communityname", jsonObject.getString("communityname"));
                                } catch (Exception e) {
                                    posthmap.put("communityname", "");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("gotourl", jsonObject.getString("gotourl") == null ? "" : jsonObject.getString("gotourl"));
                                } catch (Exception e) {
                                    posthmap.put("gotourl", "");
                                    e.printStackTrace();
                                }
                                // Only type 1 posts carry "goodsprice". The stored value is
                                // whatever Utils.get2Data returns for the double; when the field
                                // is missing or not numeric, the literal string "0.00" is stored
                                // instead.
                                if (dataType == 1) {
                                    try {
                                        posthmap.put("goodsprice", Utils.get2Data(jsonObject.getDouble("goodsprice")));
                                    } catch (Exception e) {
                                        posthmap.put("goodsprice", "0.00");
                                        e.printStackTrace();
                                    }
                                }
                                // Type 2 posts carry "pictype", "votostate", "itemcount" and
                                // "itemlist". votostate falls back to -1, while pictype and
                                // itemcount fall back to 0.
                                if (dataType == 2) {
                                    try {
                                        posthmap.put("pictype", jsonObject.getInt("pictype"));
                                    } catch (Exception e) {
                                        posthmap.put("pictype", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("votostate", jsonObject.getInt("votostate"));
                                    } catch (Exception e) {
                                        posthmap.put("votostate", -1);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("itemcount", jsonObject.getInt("itemcount"));
                                    } catch (Exception e) {
                                        posthmap.put("itemcount", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        // As with piclist, "itemlist" is dropped as a whole when
                                        // the array is missing or holds a non-object element. Each
                                        // kept item has "content", "picurl" and "votocount",
                                        // defaulting to "", "" and 0. "itemcount" comes from the
                                        // server and is not computed from this list, so the two
                                        // can differ.
                                        JSONArray itemlist = jsonObject.getJSONArray("itemlist");
                                        List<Map<String, Object>> itemlistmap = new ArrayList<>();
                                        for (int j = 0; j < itemlist.length(); j++) {
                                            JSONObject urlobje = itemlist.getJSONObject(j);
                                            Map<String, Object> picurlMap = new HashMap<>();
                                            try {
                                                picurlMap.put("content", urlobje.getString("content"));
                                            } catch (Exception e) {
                                                picurlMap.put("content", "");
                                                e.printStackTrace();
                                            }

                                            try {
                                                picurlMap.put("picurl", urlobje.getString("picurl"));
                                            } catch (Exception e) {
                                                picurlMap.put("picurl", "");
                                                e.printStackTrace();
                                            }
                                            try {
                                                picurlMap.put("votocount", urlobje.getInt("votocount"));
                                            } catch (Exception e) {
                                                picurlMap.put("votocount", 0);
                                                e.printStackTrace();
                                            }
                                            itemlistmap.add(picurlMap);
                                        }
                                        posthmap.put("itemlist", itemlistmap);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Type 3 posts carry "rewardtype" (default -1), "rewardmoney" and
                                // "title". The rewardmoney fallback is "0" without decimals,
                                // unlike the "0.00" used for goodsprice, money and price.
                                if (dataType == 3) {
                                    try {
                                        posthmap.put("rewardtype", jsonObject.getInt("rewardtype"));
                                    } catch (Exception e) {
                                        posthmap.put("rewardtype", -1);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("rewardmoney", Utils.get2Data(jsonObject.getDouble("rewardmoney")));
                                    } catch (Exception e) {
                                        posthmap.put("rewardmoney", "0");
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("title", jsonObject.getString("title"));
                                    } catch (Exception e) {
                                        posthmap.put("title", "");
                                        e.printStackTrace();
                                    }
                                }
                                // Type 4 posts carry twelve house fields. "area", "money" and
                                // "price" go through Utils.get2Data, with fallbacks "0", "0.00"
                                // and "0.00"; the other nine are integers that fall back to 0.
                                // This "area" belongs to the post and is separate from the "area"
                                // request parameter, which holds the area code.
                                if (dataType == 4) {
                                    try {
                                        posthmap.put("housetype", jsonObject.getInt("housetype"));
                                    } catch (Exception e) {
                                        posthmap.put("housetype", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("area", Utils.get2Data(jsonObject.getDouble("area")));
                                    } catch (Exception e) {
                                        posthmap.put("area", "0");
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("money", Utils.get2Data(jsonObject.getDouble("money")));
                                    } catch (Exception e) {
                                        posthmap.put("money", "0.00");
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("price", Utils.get2Data(jsonObject.getDouble("price")));
                                    } catch (Exception e) {
                                        posthmap.put("price", "0.00");
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("bedroom", jsonObject.getInt("bedroom"));
                                    } catch (Exception e) {
                                        posthmap.put("bedroom", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("livingroom", jsonObject.getInt("livingroom"));
                                    } catch (Exception e) {
                                        posthmap.put("livingroom", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("allfloornum", jsonObject.getInt("allfloornum"));
                                    } catch (Exception e) {
                                        posthmap.put("allfloornum", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("floornum", jsonObject.getInt("floornum"));
                                    } catch (Exception e) {
                                        posthmap.put("floornum", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("toilef", jsonObject.getInt("toilef"));
                                    } catch (Exception e) {
                                        posthmap.put("toilef", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("decorattype", jsonObject.getInt("decorattype"));
                                    } catch (Exception e) {
                                        posthmap.put("decorattype", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("underground", jsonObject.getInt("underground"));
                                    } catch (Exception e) {
                                        posthmap.put("underground", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        posthmap.put("fixed", jsonObject.getInt("fixed"));
                                    } catch (Exception e) {
                                        posthmap.put("fixed", 0);
                                        e.printStackTrace();
                                    }
                                }
                                // These four fields are read for every post type. istop, isadv and
                                // ispraise default to 0, and releasetime defaults to an empty
                                // string; releasetime is kept as the server's text without
                                // parsing.
                                try {
                                    posthmap.put("istop", jsonObject.getInt("istop"));
                                } catch (Exception e) {
                                    posthmap.put("istop", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("isadv", jsonObject.getInt("isadv"));
                                } catch (Exception e) {
                                    posthmap.put("isadv", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("releasetime", jsonObject.getString("releasetime"));
                                } catch (Exception e) {
                                    posthmap.put("releasetime", "");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("ispraise", jsonObject.getInt("ispraise"));
                                } catch (Exception e) {
                                    posthmap.put("ispraise", 0);
                                    e.printStackTrace();
                                }
                                // The map is added only after all of its fields are read, so the
                                // loop never puts a half-built post into postList. A JSONException
                                // from a later element still leaves earlier posts in the list, but
                                // the catch below clears them.
                                postList.add(posthmap);
                            }

                            // what 0 with arg1 set to isRefresh and no obj marks a successful
                            // first-page load; the posts themselves are read from postList, not
                            // from the Message.
                            message.what = 0;
                            message.arg1 = isRefresh;
                            ifViewUpdate.setViewContent(message);
                        } catch (JSONException e) {
                            // Reached when "list" is missing or one of its elements is not an
                            // object. Any posts added so far are discarded and replaced by the
                            // placeholder, so the page shows either all posts of the reply or none
                            // of them.
                            postList.clear();
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            hashMap.put("title", "无数据");
                            postList.add(hashMap);
                            message = new Message();
                            message.what = 0;
                            message.obj = true;
                            message.arg1 = isRefresh;
                            // The same network toast as in onError is used here, and obj true
                            // marks the failure as a reply problem rather than a transport one.
                            ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                            ifViewUpdate.setViewHide(message);
                            e.printStackTrace();
                        }

                    } else {
                        // On a server-side error the placeholder replaces the list, and the
                        // server's own errmsg is shown as the toast.
                        postList.clear();
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("title", "无数据");
                        postList.add(hashMap);
                        // If "errmsg" is missing, getString throws after the placeholder is
                        // already in place. The outer catch then rebuilds the same placeholder and
                        // shows the network toast instead, so the view still gets a single
                        // setViewHide.
                        String errormsg = json.getString("errmsg");
                        message.what = 0;
                        message.obj = true;
                        message.arg1 = isRefresh;
                        ifViewUpdate.setToastShow(errormsg);
                        ifViewUpdate.setViewHide(message);


                    }
                } catch (JSONException e) {
                    // Catches text that is not JSON, a missing errcode, a missing map and a
                    // missing errmsg. A fresh Message is built because the one created inside the
                    // try is out of scope here.
                    postList.clear();
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("title", "无数据");
                    postList.add(hashMap);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = true;
                    message.arg1 = isRefresh;
                    ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                    ifViewUpdate.setViewHide(message);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                Message message = new Message();
                message.what = 0;
                message.obj = false;
                message.arg1 = isRefresh;
                postList.clear();
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("title", "无数据");
                postList.add(hashMap);
                ifViewUpdate.setViewHide(message);
            }
        });
    }
    /**
     * Loads a further page with the same filters. There is no isRefresh; every message carries
     * what 1 and no arg1. Failures send setViewHide without any placeholder entry, so postList is
     * left empty instead.
     */
    public void getMoreSearchNeigh(String token, int areacode, String userid, String sortkey,
                                   int contype, int posttype, int poststate, int iscollect, int isuserfollow, String tagsname,
                                   int pagesize, int page) {
        RequestParams paramsGetCode = new RequestParams();
        paramsGetCode.put("token", token);
        paramsGetCode.put("appsofttype", 0);
        paramsGetCode.put("internettype", NetTypeUtils.GetNetworkType(context));
        paramsGetCode.put("area", areacode);
        paramsGetCode.put("userid", userid);
        paramsGetCode.put("sortkey", sortkey);
        paramsGetCode.put("contype", contype);
        paramsGetCode.put("posttype", posttype);
        paramsGetCode.put("poststate", poststate);
        paramsGetCode.put("iscollect", iscollect);
        paramsGetCode.put("isuserfollow", isuserfollow);
        paramsGetCode.put("tagsname", tagsname);
        paramsGetCode.put("pagesize", pagesize);
        paramsGetCode.put("page", page);
        // Clearing here means that after this call postList holds only the next page, never the
        // earlier ones. Posts from earlier pages have to be kept elsewhere before this is called.
        postList.clear();
        HttpUtil.post("https://api.neighborhood.example/post/getpostlist", paramsGetCode, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json = new JSONObject(t);
                    Message message = new Message();
                    if (json.getInt("errcode") == 0) {
                        // getJSONObject sits outside the inner try. A response with errcode 0 but
                        // no "map" object goes straight to the outer catch, which sends what 1
                        // through setViewHide and leaves postList empty.
                        JSONObject map = json.getJSONObject("map");
                        // Same once-only storage of the post-search URL as in the first-page load.
                        try {
                            if(TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                LoginInfoManager.INSTANCE.setUrl_postsearchhouse(map.getString("url_postsearchhouse"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unlike the first-page parser, this read has no try of its own. A missing
                        // "list" or a non-object element goes to the outer catch, which empties
                        // postList and sends what 1 through setViewHide.
                        JSONArray postJsonList = json.getJSONArray("list");
                        for (int i = 0; i < postJsonList.length(); i++) {
                            JSONObject jsonObject = postJsonList.getJSONObject(i);
                            HashMap<String, Object> posthmap = new HashMap<>();

                            // From here on, field parsing matches the first-page parser key for
                            // key, with the same defaults. A change to one parser's keys has to be
                            // made in the other too, or the two kinds of page will hold maps of
                            // different shapes.
                            try {
                                posthmap.put("id", jsonObject.getString("id"));
                            } catch (Exception e) {
                                posthmap.put("id", "1");
                                e.printStackTrace();
                            }

                            int dataType = -1;
                            try {
                                dataType = jsonObject.getInt("posttype");
                                posthmap.put("posttype", dataType);
                            } catch (Exception e) {
                                dataType = -1;
                                e.printStackTrace();
                            }
                            if (dataType == 9) {
                                try {
                                    posthmap.put("sharegotourl", jsonObject.getString("sharegotourl"));
                                } catch (Exception e) {
                                    posthmap.put("sharegotourl", "");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("title", jsonObject.getString("title"));
                                } catch (Exception e) {
                                    posthmap.put("title", "");
                                    e.printStackTrace();
                                }
                            }
                            try {
                                posthmap.put("redtype", jsonObject.getInt("redtype"));
                            } catch (Exception e) {
                                posthmap.put("redtype", -1);
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("content", jsonObject.getString("content"));
                            } catch (Exception e) {
                                posthmap.put("content", "");
                                e.printStackTrace();
                            }
                            try {
                                JSONArray piclist = jsonObject.getJSONArray("piclist");
                                List<Map<String, String>> piclistmap = new ArrayList<>();
                                for (int j = 0; j < piclist.length(); j++) {
                                    JSONObject urlobje = piclist.getJSONObject(j);
                                    Map<String, String> picurlMap = new HashMap<>();
                                    try {
                                        picurlMap.put("picurl", urlobje.getString("picurl"));
                                    } catch (Exception e) {
                                        picurlMap.put("picurl", "");
                                        e.printStackTrace();
                                    }
                                    piclistmap.add(picurlMap);
                                }
                                posthmap.put("piclist", piclistmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("praisecount", jsonObject.getInt("praisecount"));
                            } catch (Exception e) {
                                posthmap.put("praisecount", 0);
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("commentcount", jsonObject.getInt("commentcount"));
                            } catch (Exception e) {
                                posthmap.put("commentcount", 0);
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("userid", jsonObject.getString("userid"));
                            } catch (Exception e) {
                                posthmap.put("userid", "");
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("userpicurl", jsonObject.getString("userpicurl"));
                            } catch (Exception e) {
                                posthmap.put("userpicurl", "");
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("nickname", jsonObject.getString("nickname"));
                            } catch (Exception e) {
                                posthmap.put("nickname", "");
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("communityid", jsonObject.getString("communityid"));
                            } catch (Exception e) {
                                posthmap.put("communityid", "");
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("communityname", jsonObject.getString("communityname"));
                            } catch (Exception e) {
                                posthmap.put("communityname", "");
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("gotourl", jsonObject.getString("gotourl"));
                            } catch (Exception e) {
                                posthmap.put("gotourl", "");
                                e.printStackTrace();
                            }
                            if (dataType == 1) {
                                try {
                                    posthmap.put("goodsprice", Utils.get2Data(jsonObject.getDouble("goodsprice")));
                                } catch (Exception e) {
                                    posthmap.put("goodsprice", "0.00");
                                    e.printStackTrace();
                                }
                            }
                            if (dataType == 2) {
                                try {
                                    posthmap.put("pictype", jsonObject.getInt("pictype"));
                                } catch (Exception e) {
                                    posthmap.put("pictype", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("votostate", jsonObject.getInt("votostate"));
                                } catch (Exception e) {
                                    posthmap.put("votostate", -1);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("itemcount", jsonObject.getInt("itemcount"));
                                } catch (Exception e) {
                                    posthmap.put("itemcount", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    JSONArray itemlist = jsonObject.getJSONArray("itemlist");
                                    List<Map<String, Object>> itemlistmap = new ArrayList<>();
                                    for (int j = 0; j < itemlist.length(); j++) {
                                        JSONObject urlobje = itemlist.getJSONObject(j);
                                        Map<String, Object> picurlMap = new HashMap<>();
                                        try {
                                            picurlMap.put("content", urlobje.getString("content"));
                                        } catch (Exception e) {
                                            picurlMap.put("content", "");
                                            e.printStackTrace();
                                        }

                                        try {
                                            picurlMap.put("picurl", urlobje.getString("picurl"));
                                        } catch (Exception e) {
                                            picurlMap.put("picurl", "");
                                            e.printStackTrace();
                                        }
                                        try {
                                            picurlMap.put("votocount", urlobje.getInt("votocount"));
                                        } catch (Exception e) {
                                            picurlMap.put("votocount", 0);
                                            e.printStackTrace();
                                        }
                                        itemlistmap.add(picurlMap);
                                    }
                                    posthmap.put("itemlist", itemlistmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (dataType == 3) {
                                try {
                                    posthmap.put("rewardtype", jsonObject.getInt("rewardtype"));
                                } catch (Exception e) {
                                    posthmap.put("rewardtype", -1);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("rewardmoney", Utils.get2Data(jsonObject.getDouble("rewardmoney")));
                                } catch (Exception e) {
                                    posthmap.put("rewardmoney", "0");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("title", jsonObject.getString("title"));
                                } catch (Exception e) {
                                    posthmap.put("title", "");
                                    e.printStackTrace();
                                }
                            }
                            if (dataType == 4) {
                                try {
                                    posthmap.put("housetype", jsonObject.getInt("housetype"));
                                } catch (Exception e) {
                                    posthmap.put("housetype", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("area", Utils.get2Data(jsonObject.getDouble("area")));
                                } catch (Exception e) {
                                    posthmap.put("area", "0");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("money", Utils.get2Data(jsonObject.getDouble("money")));
                                } catch (Exception e) {
                                    posthmap.put("money", "0.00");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("price", Utils.get2Data(jsonObject.getDouble("price")));
                                } catch (Exception e) {
                                    posthmap.put("price", "0.00");
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("bedroom", jsonObject.getInt("bedroom"));
                                } catch (Exception e) {
                                    posthmap.put("bedroom", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("livingroom", jsonObject.getInt("livingroom"));
                                } catch (Exception e) {
                                    posthmap.put("livingroom", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("allfloornum", jsonObject.getInt("allfloornum"));
                                } catch (Exception e) {
                                    posthmap.put("allfloornum", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("floornum", jsonObject.getInt("floornum"));
                                } catch (Exception e) {
                                    posthmap.put("floornum", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("toilef", jsonObject.getInt("toilef"));
                                } catch (Exception e) {
                                    posthmap.put("toilef", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("decorattype", jsonObject.getInt("decorattype"));
                                } catch (Exception e) {
                                    posthmap.put("decorattype", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("underground", jsonObject.getInt("underground"));
                                } catch (Exception e) {
                                    posthmap.put("underground", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    posthmap.put("fixed", jsonObject.getInt("fixed"));
                                } catch (Exception e) {
                                    posthmap.put("fixed", 0);
                                    e.printStackTrace();
                                }
                            }
                            try {
                                posthmap.put("istop", jsonObject.getInt("istop"));
                            } catch (Exception e) {
                                posthmap.put("istop", 0);
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("isadv", jsonObject.getInt("isadv"));
                            } catch (Exception e) {
                                posthmap.put("isadv", 0);
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("releasetime", jsonObject.getString("releasetime"));
                            } catch (Exception e) {
                                posthmap.put("releasetime", "");
                                e.printStackTrace();
                            }
                            try {
                                posthmap.put("ispraise", jsonObject.getInt("ispraise"));
                            } catch (Exception e) {
                                posthmap.put("ispraise", 0);
                                e.printStackTrace();
                            }
                            postList.add(posthmap);
                        }

                        // what 1 with no obj or arg1 marks a loaded further page; as with the
                        // first page, the posts are read from postList.
                        message.what = 1;
                        ifViewUpdate.setViewContent(message);


                    } else {
                        // On a server error no placeholder is added, so postList stays as it was
                        // cleared before the request, and the view gets setViewHide what 1 with
                        // obj unset.
                        message.what = 1;
                        // errmsg is read before errcode is compared with 99999, so a reply without
                        // "errmsg" throws into the catch below even for that code, and no toast
                        // appears.
                        String errormsg = json.getString("errmsg");
                        // error code 99999 is not shown to the user
                        if (json.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(errormsg);
                        }
                        ifViewUpdate.setViewHide(message);

                    }
                } catch (JSONException e) {
                    // Unlike the first-page catch, no toast is shown here and obj stays null.
                    e.printStackTrace();
                    postList.clear();
                    Message message = new Message();
                    message.what = 1;
                    ifViewUpdate.setViewHide(message);
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                // A transport failure shows the network toast but leaves postList alone; it is
                // already empty from the clear made when the request was sent.
                super.onError(errorNo, strMsg, t);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                Message message = new Message();
                message.what = 1;
                ifViewUpdate.setViewHide(message);
            }
        });

    }
    /**
     * Loads the profile summary for otherUserId. On success the view gets setViewContent what 2
     * with the parsed Map in obj. On a server error only a toast is shown, and on a malformed
     * reply nothing reaches the view at all.
     */
    public void getGamInfo(String token, String otherUserId ){
        RequestParams paramsGetCode=new RequestParams();
        paramsGetCode.put("token", token);
        paramsGetCode.put("userid", otherUserId);
        paramsGetCode.put("appsofttype", 0);
        paramsGetCode.put("internettype", NetTypeUtils.GetNetworkType(context));
        HttpUtil.post("https://api.neighborhood.example/user/getgaminfo", paramsGetCode, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json=new JSONObject(t);
                    Message message=new Message();
                    if(json.getInt("errcode")==0){
                        Map<String, Object> map=new HashMap<String, Object>();
                        // A missing "map" throws a JSONException that the outer catch only logs,
                        // so the view hears nothing about this request.
                        JSONObject jsonObject=json.getJSONObject("map");
                        try {
                            // Each profile field has its own fallback, so once "map" is present
                            // the Map always holds all eleven keys.
                            map.put("nickname", jsonObject.getString("nickname"));
                        } catch (Exception e) {
                            map.put("nickname", "");
                            e.printStackTrace();
                        }
                        try {
                            map.put("userpicurl", jsonObject.getString("userpicurl"));
                        } catch (Exception e) {
                            map.put("userpicurl", "");
                            e.printStackTrace();
                        }
                        try {
                            map.put("sex", jsonObject.getString("sex"));
                        } catch (Exception e) {
                            map.put("sex", -1);
                            e.printStackTrace();
                        }
                        try {
                            map.put("age", jsonObject.getInt("age"));

                        } catch (Exception e) {
                            map.put("age", 0);
                            e.printStackTrace();
                        }
                        try {
                            map.put("isowner", jsonObject.getInt("isowner"));
                        } catch (Exception e) {
                            map.put("isowner", 0);
                            e.printStackTrace();
                        }
                        try {
                            map.put("followcount", jsonObject.getInt("followcount"));
                        } catch (Exception e) {
                            map.put("followcount", 0);
                            e.printStackTrace();
                        }
                        try {
                            map.put("tofollowcount", jsonObject.getInt("tofollowcount"));
                        } catch (Exception e) {
                            map.put("tofollowcount", 0);
                            e.printStackTrace();
                        }
                        try {
                            map.put("pvcount", jsonObject.getInt("pvcount"));
                        } catch (Exception e) {
                            map.put("pvcount", 0);
                            e.printStackTrace();
                        }
                        try {
                            map.put("postcount", jsonObject.getInt("postcount"));
                        } catch (Exception e) {
                            map.put("postcount", 0);
                            e.printStackTrace();
                        }
                        try {
                            map.put("isfollow", jsonObject.getInt("isfollow"));
                        } catch (Exception e) {
                            map.put("isfollow", 0);
                            e.printStackTrace();
                        }
                        try {
                            map.put("isme", jsonObject.getInt("isme"));
                        } catch (Exception e) {
                            map.put("isme", 0);
                            e.printStackTrace();
                        }
                        // The Map built here is the object handed to the view in obj, keyed by the
                        // same names as the JSON fields.
                        message.obj=map;
                        message.what = 2;
                        ifViewUpdate.setViewContent(message);
                    }else {
                        // If "errmsg" is missing, this throws into the outer catch, so neither a
                        // toast nor a message appears.
                        String errormsg=json.getString("errmsg");
                        ifViewUpdate.setToastShow(errormsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                // A transport failure gives only the toast; the view gets no setViewHide for this
                // request.
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");	
            }
        });

    }
    /**
     * Follows otherUserId when type is 0 and unfollows for any other type. On success,
     * setViewDataChange what 0 is sent, then a toast whose text depends on type. A server error
     * shows errmsg, and a transport failure shows the network toast; no Message reports either
     * failure to the view.
     */
    public void followchange(String otherUserId, final int type){
        RequestParams params=new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("userid", otherUserId);
        params.put("type", type);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        HttpUtil.post("https://api.neighborhood.example/userfollow/addfollow", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    Message message=new Message();
                    JSONObject json=new JSONObject(t);
                    if(json.getInt("errcode")==0){
                        // A missing "map" throws into the outer catch, which catches any Exception
                        // here. A reply with errcode 0 but no map therefore produces neither
                        // setViewDataChange nor a toast.
                        JSONObject jsonObject=json.getJSONObject("map");
                        try {
                            jsonObject.getInt("isto");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message.what = 0;
                        ifViewUpdate.setViewDataChange(message);
                        if (type==0) {
                            ifViewUpdate.setToastShow("关注用户成功");

                        }else {

                            ifViewUpdate.setToastShow("取消用户关注");

                        }
                    }else {

                        ifViewUpdate.setToastShow(json.getString("errmsg"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
            }
        });
    }
    /**
     * Holds only the most recent dialog. Each addPraise overwrites it, and every dismissdialog
     * call acts on whatever is stored at that moment.
     */
    private DialogLoading mypDialog = null;
    /**
     * Praises postid when type is 0, or withdraws the praise for any other type, while a loading
     * dialog is shown. The dialog is dismissed on every path: success, server error, an exception
     * in the reply handler, a transport error, and an exception thrown while building or posting
     * the request.
     */
    public void addPraise(final String postid, final int type, final String internetType){
        try {

            // The dialog is shown before the request is built, so the outer catch can dismiss it
            // if anything below throws.
            mypDialog=DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params=new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("postid", postid);
            params.put("type", type);
            // internetType comes from the caller here, unlike the other methods, which compute it
            // with NetTypeUtils.
            params.put("internettype", internetType);
            params.put("appsofttype", 0);
            HttpUtil.post("https://api.neighborhood.example/postpraise/addpraise", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    try {
                        JSONObject json=new JSONObject(t);
                        if(json.getInt("errcode")==0){
                            // The dialog is closed before the toast and before the count is read;
                            // if reading the count then fails, dismissdialog runs a second time
                            // from the catch.
                            dismissdialog();
                            if (type==0) {
                                ifViewUpdate.setToastShow("点赞成功！");
                            }else {
                                ifViewUpdate.setToastShow("点赞取消！");
                            }
                            JSONObject jsonObject=json.getJSONObject("map");
                            // The count is cast from the raw value, so it has to be a JSON integer
                            // that org.json holds as an Integer. A string such as "5" throws
                            // ClassCastException, which the catch below only logs, after the
                            // success toast has already been shown. For example,
                            // {"map":{"praisecount":5}} yields arg1 5.
                            int count=(Integer) jsonObject.get("praisecount");
                            Message message=new Message();
                            message.what = 1;
                            message.arg1 = count;
                            message.arg2 = type;	
                            message.obj = postid;
                            // The view learns the outcome through viewGoNext what 1: arg1 is the
                            // new praise count, arg2 the type that was sent and obj the post id,
                            // which is enough to find and update the matching post.
                            ifViewUpdate.viewGoNext(message);
                    }else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(json.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        // Reached for a missing errcode, errmsg, map or praisecount, or a failed
                        // cast; it is only logged, so no error toast appears.
                        e.printStackTrace();
                        dismissdialog();
                    }
                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t) {
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                }
            });
        } catch (Exception e) {
            // Covers failures of DialogLoading.show or of building and posting the request;
            // nothing is shown to the user on this path.
            dismissdialog();
        }
    }
    /**
     * Dismisses whatever dialog mypDialog holds. Any exception from DialogLoading.dismissDialog is
     * logged and swallowed, so the callers above can call this more than once for one request.
     */
    public  void dismissdialog(){
        try {
            DialogLoading.dismissDialog(mypDialog);
        }  catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Loads the first page of visitor records for userid. type is not sent; it comes back in arg1
     * of every Message. Results arrive as setViewContent what 0 with the list in obj. An empty
     * list, a server error or a bad reply give setViewHide what 0 with obj true, and a transport
     * failure gives obj false.
     */
    public void getAccessuserinfo(String token,final int type,String userid,int page){
        RequestParams paramsGetCode=new RequestParams();
        paramsGetCode.put("token", token);
        paramsGetCode.put("userid", userid);
        paramsGetCode.put("page", page);
        paramsGetCode.put("appsofttype", 0);
        paramsGetCode.put("internettype", NetTypeUtils.GetNetworkType(context));

        HttpUtil.post("https://api.neighborhood.example/user/getaccessuserinfo", paramsGetCode, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json=new JSONObject(t);
                    if(json.getInt("errcode")==0){

                        // A missing "list" throws into the catch, which sends the same setViewHide
                        // what 0 obj true as an empty list, but without a toast.
                        JSONArray list=json.getJSONArray("list");
                        int length=list.length();
                        List<HashMap<String, Object>> basedataList=new ArrayList<HashMap<String, Object>>();
                        // An empty page is reported through setViewHide rather than as an empty
                        // list through setViewContent, so setViewContent never carries an empty
                        // obj from this call.
                        if(length>0){
                            for (int i = 0; i < length; i++) {

                                HashMap<String, Object> basehash=new HashMap<String, Object>();
                                JSONObject jsonObject=list.getJSONObject(i);
                                // Missing fields are simply left out of the map. Unlike the post
                                // parser there are no defaults here, so readers have to handle
                                // absent keys such as "accesstime".
                                try {
                                    basehash.put("accessid", jsonObject.getString("accessid"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    basehash.put("nickname", jsonObject.getString("nickname"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    basehash.put("picurl", jsonObject.getString("picurl"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    basehash.put("accesstime", jsonObject.getString("accesstime"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                basedataList.add(basehash);

                            }
                            Message message=new Message();
                            message.obj=basedataList;
                            message.what = 0;
                            // Unlike the post list, the records travel in obj as a List built for
                            // this reply, not through a shared field.
                            message.arg1 = type;
                            ifViewUpdate.setViewContent(message);

                        }else {
                            Message message=new Message();
                            message.what = 0;
                            message.obj = true;
                            message.arg1 = type;
                            ifViewUpdate.setViewHide(message);

                        }
                    }else {
                        // The toast comes first, then setViewHide what 0 obj true, so to the view
                        // a server error looks like an empty list apart from the toast. If errmsg
                        // is missing, the catch sends that same message instead, without a toast.
                        String errormsg=json.getString("errmsg");
                        ifViewUpdate.setToastShow(errormsg);
                        Message message=new Message();
                        message.what = 0;
                        message.obj = true;
                        message.arg1 = type;
                        ifViewUpdate.setViewHide(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Message message=new Message();
                    message.what = 0;
                    message.obj = true;
                    message.arg1 = type;
                    ifViewUpdate.setViewHide(message);
                }
            }


            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                // obj false here, against true on the other failure paths, separates a transport
                // failure from an empty or rejected reply.
                super.onError(errorNo, strMsg, t);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                Message message=new Message();
                message.what = 0;
                message.obj = false;
                message.arg1 = type;
                ifViewUpdate.setViewHide(message);

            }
        });

    }
    /**
     * Loads a further page of visitor records, with codes that differ from the first page. A
     * filled page arrives as setViewContent what 3. Empty, rejected and unparseable replies give
     * setViewHide what 2 with obj true, and transport failures give what 2 with obj false; no arg1
     * is set.
     */
    public void getAccessuserinfoMore(String token,String userid,int page){
        RequestParams paramsGetCode=new RequestParams();
        paramsGetCode.put("token", token);
        paramsGetCode.put("userid", userid);
        paramsGetCode.put("page", page);
        paramsGetCode.put("appsofttype", 0);
        paramsGetCode.put("internettype", NetTypeUtils.GetNetworkType(context));

        // Same endpoint and parameters as the first-page call; only the page number and the way
        // the reply is reported differ.
        HttpUtil.post("https://api.neighborhood.example/user/getaccessuserinfo", paramsGetCode, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json=new JSONObject(t);
                    if(json.getInt("errcode")==0){

                        JSONArray list=json.getJSONArray("list");
                        int length=list.length();
                        List<HashMap<String, Object>> basedataList=new ArrayList<HashMap<String, Object>>();
                        if(length>0){
                            for (int i = 0; i < length; i++) {

                                HashMap<String, Object> basehash=new HashMap<String, Object>();
                                JSONObject jsonObject=list.getJSONObject(i);
                                try {
                                    // Records from this call are keyed "userid", "nickname",
                                    // "picurl" and "accesstime", and a missing field is left out
                                    // rather than defaulted.
                                    basehash.put("userid", jsonObject.getString("userid"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    basehash.put("nickname", jsonObject.getString("nickname"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    basehash.put("picurl", jsonObject.getString("picurl"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    basehash.put("accesstime", jsonObject.getString("accesstime"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                basedataList.add(basehash);

                            }
                            Message message=new Message();
                            message.obj=basedataList;
                            // what 3 rather than 0 keeps further pages apart from first-page
                            // results in the same view.
                            message.what = 3;
                            ifViewUpdate.setViewContent(message);

                        }else {
                            Message message=new Message();
                            message.what = 2;
                            message.obj = true;
                            ifViewUpdate.setViewHide(message);

                        }
                    }else {
                        String errormsg=json.getString("errmsg");
                        ifViewUpdate.setToastShow(errormsg);
                        Message message=new Message();
                        message.what = 2;
                        message.obj = true;
                        ifViewUpdate.setViewHide(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Message message=new Message();
                    message.what = 2;
                    message.obj = true;
                    ifViewUpdate.setViewHide(message);
                }
            }


            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                Message message=new Message();
                message.what = 2;
                message.obj = false;
                ifViewUpdate.setViewHide(message);

            }
        });

    }
    /**
     * Deletes one visitor record by accessid. index is only echoed back: on success the view gets
     * setViewContent what 1 with obj set to index. Failures come back as setViewHide what 1, with
     * obj true for a server error and obj null for a bad reply or a transport failure.
     */
    public void deleteaccessuser(String token,String accessid,final int index){
        RequestParams paramsGetCode=new RequestParams();
        paramsGetCode.put("token", token);
        paramsGetCode.put("accessid", accessid);
        paramsGetCode.put("appsofttype", 0);
        paramsGetCode.put("internettype", NetTypeUtils.GetNetworkType(context));
        HttpUtil.post("https://api.neighborhood.example/user/deleteaccessuser", paramsGetCode, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json=new JSONObject(t);
                    Message message=new Message();
                    if(json.getInt("errcode")==0){

                        message.what = 1;
                        // index is autoboxed to an Integer in obj. Because failures also use what
                        // 1, the view tells success from failure by which method is called, not by
                        // what.
                        message.obj = index;
                        ifViewUpdate.setViewContent(message);


                    }else {
                        String errormsg=json.getString("errmsg");
                        ifViewUpdate.setToastShow(errormsg);
                        message.what = 1;
                        message.obj = true;
                        ifViewUpdate.setViewHide(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // obj stays null here and in onError, unlike the true used for a server error.
                    Message message=new Message();
                    message.what = 1;
                    ifViewUpdate.setViewHide(message);
                }

            }


            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                Message message=new Message();
                message.what = 1;
                ifViewUpdate.setViewHide(message);

            }
        });

    }
    /**
     * Deletes all visitor records for the token's user. Success is setViewContent what 2 with no
     * obj. Failures use setViewHide what 1 with the same obj values as deleteaccessuser's
     * failures, so the two deletions cannot be told apart on failure.
     */
    public void deleteallaccessuser(String token){
        RequestParams paramsGetCode=new RequestParams();
        paramsGetCode.put("token", token);
        paramsGetCode.put("appsofttype", 0);
        paramsGetCode.put("internettype", NetTypeUtils.GetNetworkType(context));
        HttpUtil.post("https://api.neighborhood.example/user/deleteallaccessuser", paramsGetCode, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject json=new JSONObject(t);
                    Message message=new Message();
                    if(json.getInt("errcode")==0){

                        // what 2 is the only thing that separates clearing all records from the
                        // single delete's what 1, since both arrive through setViewContent.
                        message.what = 2;
                        ifViewUpdate.setViewContent(message);


                    }else {
                        String errormsg=json.getString("errmsg");
                        ifViewUpdate.setToastShow(errormsg);
                        message.what = 1;
                        message.obj = true;
                        ifViewUpdate.setViewHide(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Message message=new Message();
                    message.what = 1;
                    ifViewUpdate.setViewHide(message);
                }

            }


            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                // As in deleteaccessuser, a transport failure leaves obj null.
                Message message=new Message();
                message.what = 1;
                ifViewUpdate.setViewHide(message);

            }
        });

    }
}

/*
 * Fetches an advert list and pages of neighbourhood posts over HTTP and turns each JSON reply into
 * lists of string-keyed HashMaps for a TViewUpdate view to render. Every request sends the token,
 * appsofttype 0 and the current network type read through the Activity, and the reply arrives
 * later in an AsyncHttpCallBack: onSuccess parses it and onError, after the base handler, only
 * tells the view to hide. The advert parser fills the shared public adverList and signals with an
 * empty Message, while the three post parsers build a fresh list each time and pass it as
 * Message.obj. The post parsers differ mainly in the Message.what codes they report, so the view
 * tells first page, refresh and load-more apart by those codes together with whether
 * setViewContent or setViewHide was called. Missing or malformed fields are replaced one field at
 * a time with defaults, so a single bad field rarely drops a whole item.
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
 * Presenter whose callbacks reach the view through ifViewUpdate, which is not declared here and so
 * comes from TPresenter; the Activity is kept only to look up the network type for each request.
 */
public class NewNeighPresentNew extends TPresenter {

    /**
     * Filled only by getavdlist and read by the view directly, because the success Message for
     * adverts carries no obj. It is emptied at the start of every getavdlist call, so while a
     * request is pending it holds nothing rather than the previous adverts.
     */
    public List<HashMap<String, Object>> adverList = new ArrayList<>();
    /**
     * Held for the presenter's whole lifetime and passed to NetTypeUtils.GetNetworkType on every
     * request, so the network type is read fresh at each call rather than once.
     */
    public Activity mContext;

    /**
     * The view goes to the TPresenter constructor; the anonymous callbacks below later reach it as
     * ifViewUpdate.
     */
    public NewNeighPresentNew(TViewUpdate ifViewUpdate, Activity mContext) {
        super(ifViewUpdate);
        // Must be set before any request method runs, since each one reads mContext while building
        // its parameters.
        this.mContext = mContext;
    }

    /**
     * Loads the advert list: it builds the form fields, empties adverList, posts, and returns at
     * once. The callback later refills adverList and reports what=1 through setViewContent, or
     * what=0 through setViewHide on a non-zero errcode, unparseable JSON or a network error.
     */
    public void getavdlist(final String token) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        // appsofttype is sent as the constant 0 by all four request methods in this class.
        params.put("appsofttype", 0);
        // Evaluated when the request is built, so a network change after this point is not
        // reflected in the request.
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));

        // Cleared before posting so that a view reading adverList while the request is still in
        // flight sees an empty list instead of stale adverts.
        adverList.clear();
        // The post is asynchronous; the callback below runs later, after getavdlist has already
        // returned.
        HttpUtil.post("http://api.example/index/getadvlist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    // The whole body must parse as a JSON object; if it does not, the
                    // JSONException is caught at the end of onSuccess and the view is told to
                    // hide.
                    JSONObject jsonObject = new JSONObject(content);
                    // One Message serves both the per-item failure below and the final outcome,
                    // and its what is reassigned before each call to the view.
                    Message message = new Message();
                    // A reply without errcode throws JSONException here and takes the hide path,
                    // the same as malformed JSON.
                    if (jsonObject.getInt("errcode") == 0) {
                        // Cleared again because two overlapping getavdlist calls each clear only
                        // once before posting. For example, if both calls clear, the first reply
                        // adds 3 adverts and the second reply adds 2, this second clear leaves 2
                        // entries instead of 5.
                        adverList.clear();
                        // With errcode 0 but no list array, getJSONArray throws JSONException and
                        // the view is hidden; adverList stays empty because it was just cleared.
                        JSONArray jsonArrayAdver = jsonObject.getJSONArray("list");
                        // An empty array skips the loop, and the view still gets what=1 with
                        // adverList holding nothing.
                        int sizeadv = jsonArrayAdver.length();
                        for (int i = 0; i < sizeadv; i++) {
                            // An element that is not a JSON object throws JSONException, which
                            // aborts the whole loop and hides the view; entries already added stay
                            // in adverList.
                            JSONObject jsonObject2 = jsonArrayAdver.getJSONObject(i);
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            try {
                                // shownumber is always stored as a String. getString turns a
                                // numeric value into its text, and the fallback "0" is used when
                                // the key is missing.
                                hashMap.put("shownumber", jsonObject2.getString("shownumber").toString());
                            } catch (Exception e) {
                                hashMap.put("shownumber", "0");
                                e.printStackTrace();
                            }

                            try {
                                // Reading advtype as a string and then parsing it accepts both a
                                // JSON number and a numeric string. A missing key or non-numeric
                                // text throws, which skips all remaining fields for this item and
                                // lands in the catch below.
                                int advtype = Integer.parseInt(jsonObject2.getString("advtype").toString());
                                // Stored as an Integer before the switch, so an item whose advtype
                                // matches neither case still gets its advtype and shownumber and
                                // nothing else.
                                hashMap.put("advtype", advtype);
                                // Only the two listed advtype values load further fields; any
                                // other value falls through with no default branch.
                                switch (advtype) {
                                    // For this advtype each field below is read on its own, and a
                                    // missing field leaves its key absent rather than filled with
                                    // a default; only id is given a fixed value.
                                    case 100:
                                        try {
                                            // id is set to an empty String so that code reading id
                                            // from an advert map gets a String for this advtype
                                            // too.
                                            hashMap.put("id", "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // advid, title, picurl and gotourl are stored as
                                            // returned by getString; there is no fallback, so any
                                            // of these keys may be missing from the map.
                                            hashMap.put("advid", jsonObject2.getString("advid"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            hashMap.put("title", jsonObject2.getString("title"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            hashMap.put("picurl", jsonObject2.getString("picurl"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            // gotourl is the last field for this advtype; the
                                            // break keeps the fields of the next case from being
                                            // read.
                                            hashMap.put("gotourl", jsonObject2.getString("gotourl"));
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                        break;
                                    // This advtype carries a post-like payload: ids, post and red
                                    // type, text, a picture list and counters. Only the two
                                    // counters get defaults when missing.
                                    case 101:
                                        try {
                                            // Unlike the previous case, id comes from the reply
                                            // here, so its presence depends on the server.
                                            hashMap.put("id", jsonObject2.getString("id"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }

                                        try {
                                            hashMap.put("advid", jsonObject2.getString("advid"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            // posttype and redtype are read with getInt and stored
                                            // as Integer; getInt also accepts a numeric string.
                                            hashMap.put("posttype", jsonObject2.getInt("posttype"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }

                                        try {
                                            // A missing redtype leaves the key absent and, unlike
                                            // the neighbouring fields, prints nothing.
                                            hashMap.put("redtype", jsonObject2.getInt("redtype"));
                                        } catch (Exception e1) {
                                        }
                                        try {
                                            // redid is read as a String even though redtype beside
                                            // it is an Integer.
                                            hashMap.put("redid", jsonObject2.getString("redid"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            hashMap.put("title", jsonObject2.getString("title"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            hashMap.put("content", jsonObject2.getString("content"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            // Here piclist becomes a List of URL Strings, while
                                            // the post parsers below store piclist as a List of
                                            // maps with a picurl key. If any element lacks picurl
                                            // or is not an object, the exception leaves the try
                                            // before the put, so the whole piclist key is absent.
                                            JSONArray jsonArrayPiclist = jsonObject2.getJSONArray("piclist");
                                            List<String> imglist = new ArrayList<String>();
                                            int sizeimg = jsonArrayPiclist.length();
                                            // Order of the URLs follows the order of the JSON
                                            // array.
                                            for (int m = 0; m < sizeimg; m++) {
                                                JSONObject jsonObjectpicA = jsonArrayPiclist.getJSONObject(m);
                                                imglist.add(jsonObjectpicA.getString("picurl"));
                                            }
                                            hashMap.put("piclist", imglist);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }

                                        try {
                                            // The counters fall back to Integer 0, so a reader can
                                            // unbox praisecount and commentcount for this advtype
                                            // without a null check.
                                            hashMap.put("praisecount", jsonObject2.getInt("praisecount"));
                                        } catch (Exception e1) {
                                            hashMap.put("praisecount", 0);
                                            e1.printStackTrace();
                                        }
                                        try {
                                            // commentcount follows the same rule as praisecount:
                                            // the reply value, or 0 when missing or not numeric.
                                            hashMap.put("commentcount", jsonObject2.getInt("commentcount"));
                                        } catch (Exception e1) {
                                            hashMap.put("commentcount", 0);
                                            e1.printStackTrace();
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // Reached when advtype is missing or not numeric. The view is told
                                // to hide, but the loop continues: this item is still added below
                                // with only shownumber set, and the success call at the end still
                                // runs, so one reply can produce setViewHide followed by
                                // setViewContent.
                                message.what = 0;
                                ifViewUpdate.setViewHide(message);
                                e.printStackTrace();
                            }


                            // Every element of the array produces one entry, including ones whose
                            // advtype failed to parse.
                            adverList.add(hashMap);

                        }
                        // what=1 carries no obj; the view is expected to read the public
                        // adverList, which at this point holds exactly the entries from this
                        // reply.
                        message.what = 1;
                        ifViewUpdate.setViewContent(message);
                    } else {
                        // A non-zero errcode hides the view without using any server message, and
                        // adverList is left empty by the earlier clears.
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught here. It covers malformed bodies, a missing
                    // errcode or list, and array elements that are not objects.
                    e.printStackTrace();
                    Message message = new Message();
                    // A fresh Message is created because the one from the try block is out of
                    // scope here.
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);
                }
            }

            // Network or HTTP failure: after the base handler runs, the view gets the same what=0
            // hide as a failed parse, so it cannot tell the two apart.
            @Override
            public void onError(int errerNo, String strMsg, Throwable t) {
                super.onError(errerNo, strMsg, t);
                Message message = new Message();
                message.what = 0;
                ifViewUpdate.setViewHide(message);
            }
        });
    }


    /**
     * Loads the first page of posts. Filter and paging arguments become form fields, and the reply
     * is turned into a fresh list of post maps. It is reported as what=2 with obj=list through
     * setViewContent, or as what=1 through setViewHide, where obj is true for a server-declined
     * reply and false for a parse or network failure.
     */
    public void getpostlist(String jwt, int area, String userid, String sortkey, int contype, int posttype, int poststate, int iscollect, int isuserfollow, String tagsname, int pagesize, int page, int type) {
        RequestParams params = new RequestParams();
        // The jwt argument is sent under the field name token, the same field getavdlist uses for
        // its token.
        params.put("token", jwt);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        // area, userid and the other filters are sent exactly as given; no argument is checked or
        // defaulted here, so the caller decides every value.
        params.put("area", area);
        params.put("userid", userid);
        params.put("sortkey", sortkey);
        params.put("contype", contype);
        params.put("posttype", posttype);
        params.put("poststate", poststate);
        params.put("iscollect", iscollect);
        params.put("isuserfollow", isuserfollow);
        params.put("tagsname", tagsname);
        // pagesize and page are passed straight through, so the caller is responsible for page
        // numbering between this method and getpostlist_more.
        params.put("pagesize", pagesize);
        params.put("page", page);

        // The same endpoint and the same parameter set are used by getpostlistRefresh and
        // getpostlist_more; only the callback's reporting codes differ.
        HttpUtil.post("http://api.example/post/getpostlist", params, new AsyncHttpCallBack() {
            // Parsing is split into the stored search URL, then one map per post with common
            // fields, type-specific fields chosen by posttype, and trailing flags.
            @Override
            public void onSuccess(String content) {
                try {
                    // A body that is not a JSON object throws JSONException and leads to the hide
                    // with obj=false at the end of onSuccess.
                    JSONObject jsonObjectall = new JSONObject(content);
                    Message message = new Message();
                    // A missing errcode also throws JSONException and takes the same hide path.
                    if (jsonObjectall.getInt("errcode") == 0) {


                        // The map object is required whenever errcode is 0. If it is missing,
                        // JSONException jumps to the catch and the view is hidden with obj=false,
                        // even though the server reported success and a list may be present.
                        JSONObject jsonObject = jsonObjectall.getJSONObject("map");

                        // Kept in its own try so that any failure while updating the stored login
                        // data does not stop the post list from being parsed.
                        try {

                            // The URL is stored only while the saved value is null or empty, so
                            // the first value received is kept and later replies never replace it.
                            if (TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                // If url_postsearchhouse is missing from map, getString throws and
                                // the stored value stays empty, to be tried again on the next
                                // reply.
                                LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jsonObject.getString("url_postsearchhouse"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The list array is read from the top-level object, not from map; if it is
                        // missing, the catch hides the view.
                        JSONArray jsonArray = jsonObjectall.getJSONArray("list");
                        int size = jsonArray.length();
                        // A new list is built for each reply and handed to the view through
                        // message.obj; the presenter keeps no reference to it.
                        List<HashMap<String, Object>> list = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            // An element that is not an object throws JSONException, which
                            // abandons the whole page rather than just that item.
                            JSONObject jsonObjectfirst = jsonArray.getJSONObject(i);


                            HashMap<String, Object> hashMap = new HashMap<String, Object>();

                            try {
                                // id is always present as a String; the fallback is the text "1".
                                hashMap.put("id", jsonObjectfirst.getString("id"));
                            } catch (Exception e) {
                                hashMap.put("id", "1");
                                e.printStackTrace();
                            }
                            //获取postype
                            int postype = -1;
                            // postype stays -1 when posttype is missing or not an integer. In that
                            // case no posttype key is stored in this method and every
                            // type-specific branch below is skipped.
                            try {
                                postype = jsonObjectfirst.getInt("posttype");
                                hashMap.put("posttype", postype);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Only posttype 9 loads sharegotourl and title, each defaulting to an
                            // empty String.
                            if (postype == 9) {
                                try {
                                    hashMap.put("sharegotourl", jsonObjectfirst.getString("sharegotourl"));
                                } catch (Exception e) {
                                    hashMap.put("sharegotourl", "");
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("title", jsonObjectfirst.getString("title"));
                                } catch (Exception e) {
                                    hashMap.put("title", "");
                                    e.printStackTrace();
                                }

                            }

                            try {
                                // redtype is always present: the reply's integer, or -1 when
                                // missing.
                                hashMap.put("redtype", jsonObjectfirst.getInt("redtype"));
                            } catch (Exception e) {
                                hashMap.put("redtype", -1);
                                e.printStackTrace();
                            }


                            try {
                                // content defaults to an empty String, so a reader always gets a
                                // String.
                                hashMap.put("content", jsonObjectfirst.getString("content"));
                            } catch (Exception e) {
                                hashMap.put("content", "");
                                e.printStackTrace();
                            }

                            try {
                                // Each piclist element becomes a map with one picurl key; a
                                // missing picurl becomes "". If the piclist array itself is
                                // missing, or an element is not an object, the piclist key is left
                                // out of the post map.
                                JSONArray jsonArrayPiclist = jsonObjectfirst.getJSONArray("piclist");
                                List<HashMap<String, Object>> listpic = new ArrayList<HashMap<String, Object>>();
                                int sizePic = jsonArrayPiclist.length();
                                for (int m = 0; m < sizePic; m++) {
                                    JSONObject jsonObjectsgintPic = jsonArrayPiclist.getJSONObject(m);
                                    HashMap<String, Object> hashMapPic = new HashMap<String, Object>();
                                    try {
                                        hashMapPic.put("picurl", jsonObjectsgintPic.getString("picurl"));
                                    } catch (Exception e) {
                                        hashMapPic.put("picurl", "");
                                        e.printStackTrace();
                                    }


                                    listpic.add(hashMapPic);
                                }
                                // Stored only after the whole array has been read; a failure
                                // part-way leaves no partial list in the map.
                                hashMap.put("piclist", listpic);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Counters default to Integer 0 so the view can show them without
                                // a null check.
                                hashMap.put("praisecount", jsonObjectfirst.getInt("praisecount"));
                            } catch (Exception e) {
                                hashMap.put("praisecount", 0);
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("commentcount", jsonObjectfirst.getInt("commentcount"));
                            } catch (Exception e) {
                                hashMap.put("commentcount", 0);
                                e.printStackTrace();
                            }
                            try {
                                // The author fields userid, userpicurl and nickname each fall back
                                // to an empty String independently.
                                hashMap.put("userid", jsonObjectfirst.getString("userid"));
                            } catch (Exception e) {
                                hashMap.put("userid", "");
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("userpicurl", jsonObjectfirst.getString("userpicurl"));
                            } catch (Exception e) {
                                hashMap.put("userpicurl", "");
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("nickname", jsonObjectfirst.getString("nickname"));
                            } catch (Exception e) {
                                hashMap.put("nickname", "");
                                e.printStackTrace();
                            }

                            try {
                                // The community fields follow the same rule: each is a String,
                                // empty when missing.
                                hashMap.put("communityid", jsonObjectfirst.getString("communityid"));
                            } catch (Exception e) {
                                hashMap.put("communityid", "");
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("communityname", jsonObjectfirst.getString("communityname"));
                            } catch (Exception e) {
                                hashMap.put("communityname", "");
                                e.printStackTrace();
                            }
                            try {
                                // gotourl is read for every posttype, not only for linked posts,
                                // and defaults to an empty String.
                                hashMap.put("gotourl", jsonObjectfirst.getString("gotourl"));
                            } catch (Exception e) {
                                hashMap.put("gotourl", "");
                                e.printStackTrace();
                            }
                            // Only posttype 1 gets goodsprice, passed through Utils.get2Data; the
                            // fallback is the String "0.00".
                            if (postype == 1) {
                                try {
                                    hashMap.put("goodsprice",
                                            Utils.get2Data(jsonObjectfirst.getDouble("goodsprice")));
                                } catch (Exception e) {
                                    hashMap.put("goodsprice", "0.00");
                                    e.printStackTrace();
                                }
                            }

                            //当postype=2时，表示的是投票
                            if (postype == 2) {
                                // pictype and itemcount default to 0 while votostate defaults to
                                // -1, so a missing votostate is distinguishable from a stored 0.
                                try {
                                    hashMap.put("pictype", jsonObjectfirst.getInt("pictype"));
                                } catch (Exception e) {
                                    hashMap.put("pictype", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("votostate", jsonObjectfirst.getInt("votostate"));
                                } catch (Exception e) {
                                    hashMap.put("votostate", -1);
                                    e.printStackTrace();
                                }


                                try {
                                    // itemcount is taken from the reply as given and is not
                                    // checked against the length of itemlist.
                                    hashMap.put("itemcount", jsonObjectfirst.getInt("itemcount"));
                                } catch (Exception e) {
                                    hashMap.put("itemcount", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    // Each itemlist element becomes a map with content, picurl and
                                    // votocount, each defaulted on its own. A missing itemlist
                                    // array, or an element that is not an object, leaves the
                                    // itemlist key absent.
                                    JSONArray jsonArraypicitemlist = jsonObjectfirst.getJSONArray("itemlist");
                                    List<HashMap<String, Object>> piclistA = new ArrayList<HashMap<String, Object>>();
                                    int sizepicitem = jsonArraypicitemlist.length();
                                    for (int m = 0; m < sizepicitem; m++) {
                                        JSONObject jsonObjectsgintpic = jsonArraypicitemlist.getJSONObject(m);
                                        HashMap<String, Object> hashMappicitem = new HashMap<String, Object>();
                                        try {
                                            hashMappicitem.put("content", jsonObjectsgintpic.getString("content"));
                                        } catch (Exception e) {
                                            hashMappicitem.put("content", "");
                                            e.printStackTrace();
                                        }
                                        try {
                                            hashMappicitem.put("picurl", jsonObjectsgintpic.getString("picurl"));
                                        } catch (Exception e) {
                                            hashMappicitem.put("picurl", "");
                                            e.printStackTrace();
                                        }


                                        try {
                                            hashMappicitem.put("votocount", jsonObjectsgintpic.getInt("votocount"));
                                        } catch (Exception e) {
                                            hashMappicitem.put("votocount", 0);
                                            e.printStackTrace();
                                        }


                                        // Items keep the order of the JSON array, so list position
                                        // matches the server's option order.
                                        piclistA.add(hashMappicitem);
                                    }
                                    hashMap.put("itemlist", piclistA);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            //当postype=3时，表示的是悬赏
                            if (postype == 3) {
                                // rewardtype defaults to -1, again keeping a missing value apart
                                // from 0.
                                try {
                                    hashMap.put("rewardtype", jsonObjectfirst.getInt("rewardtype"));
                                } catch (Exception e) {
                                    hashMap.put("rewardtype", -1);
                                    e.printStackTrace();
                                }


                                // rewardmoney goes through Utils.get2Data; in this method the
                                // fallback is the String "0", while the refresh and load-more
                                // parsers use "0.00".
                                try {
                                    hashMap.put("rewardmoney",
                                            Utils.get2Data(jsonObjectfirst.getDouble("rewardmoney")));
                                } catch (Exception e) {
                                    hashMap.put("rewardmoney", "0");
                                    e.printStackTrace();
                                }


                                try {
                                    // title is also read for posttype 9 above; the branches are
                                    // exclusive, so at most one of them sets it for a given post.
                                    hashMap.put("title", jsonObjectfirst.getString("title"));
                                } catch (Exception e) {
                                    hashMap.put("title", "");
                                    e.printStackTrace();
                                }


                            }

                            //当postype=4时，表示的是房源信息
                            if (postype == 4) {
                                // For posttype 4 all numeric counts such as housetype, bedroom and
                                // floornum default to Integer 0 when missing.
                                try {
                                    hashMap.put("housetype", jsonObjectfirst.getInt("housetype"));
                                } catch (Exception e) {
                                    hashMap.put("housetype", 0);
                                    e.printStackTrace();
                                }


                                try {
                                    // This area key holds the post's own value formatted by
                                    // Utils.get2Data, not the area filter sent in the request; the
                                    // fallback is the String "0".
                                    hashMap.put("area",
                                            Utils.get2Data(jsonObjectfirst.getDouble("area")));
                                } catch (Exception e) {
                                    hashMap.put("area", "0");
                                    e.printStackTrace();
                                }


                                try {
                                    // money is stored as the raw Double rather than through
                                    // Utils.get2Data, while its fallback is the String "0.00", so
                                    // a reader of money must accept either a Double or a String.
                                    hashMap.put("money", jsonObjectfirst.getDouble("money"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    hashMap.put("money", "0.00");
                                }


                                try {
                                    // price, unlike money, goes through Utils.get2Data, with
                                    // "0.00" as the fallback.
                                    hashMap.put("price",
                                            Utils.get2Data(jsonObjectfirst.getDouble("price")));
                                } catch (Exception e) {
                                    hashMap.put("price", "0.00");
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("bedroom", jsonObjectfirst.getInt("bedroom"));
                                } catch (Exception e) {
                                    hashMap.put("bedroom", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("livingroom", jsonObjectfirst.getInt("livingroom"));
                                } catch (Exception e) {
                                    hashMap.put("livingroom", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    // allfloornum and floornum are stored independently; nothing
                                    // here checks one against the other.
                                    hashMap.put("allfloornum", jsonObjectfirst.getInt("allfloornum"));
                                } catch (Exception e) {
                                    hashMap.put("allfloornum", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("floornum", jsonObjectfirst.getInt("floornum"));
                                } catch (Exception e) {
                                    hashMap.put("floornum", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("toilef", jsonObjectfirst.getInt("toilef"));
                                } catch (Exception e) {
                                    hashMap.put("toilef", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("decorattype", jsonObjectfirst.getInt("decorattype"));
                                } catch (Exception e) {
                                    hashMap.put("decorattype", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("underground", jsonObjectfirst.getInt("underground"));
                                } catch (Exception e) {
                                    hashMap.put("underground", 0);
                                    e.printStackTrace();
                                }

                                // fixed is the last posttype 4 field; like the rest of the block
                                // it defaults to 0.
                                try {
                                    hashMap.put("fixed", jsonObjectfirst.getInt("fixed"));
                                } catch (Exception e) {
                                    hashMap.put("fixed", 0);
                                    e.printStackTrace();
                                }

                            }


                            try {
                                // The flags istop, isadv and ispraise are read for every post and
                                // default to Integer 0.
                                hashMap.put("istop", jsonObjectfirst.getInt("istop"));
                            } catch (Exception e) {
                                hashMap.put("istop", 0);
                                e.printStackTrace();
                            }


                            try {
                                hashMap.put("isadv", jsonObjectfirst.getInt("isadv"));
                            } catch (Exception e) {
                                hashMap.put("isadv", 0);
                                e.printStackTrace();
                            }


                            try {
                                // releasetime is kept as the String the server sent, with no
                                // parsing or formatting; it defaults to "".
                                hashMap.put("releasetime", jsonObjectfirst.getString("releasetime"));
                            } catch (Exception e) {
                                hashMap.put("releasetime", "");
                                e.printStackTrace();
                            }

                            try {
                                hashMap.put("ispraise", jsonObjectfirst.getInt("ispraise"));
                            } catch (Exception e) {
                                hashMap.put("ispraise", 0);
                                e.printStackTrace();
                            }



                            // Every array element yields one map, whatever its posttype, so the
                            // returned list has the same length as the reply's list.
                            list.add(hashMap);
                        }
                        // what=2 through setViewContent means a first page arrived. An empty page
                        // still arrives here with an empty list.
                        message.what = 2;
                        message.obj = list;
                        ifViewUpdate.setViewContent(message);
                    } else {
                        // what=1 through setViewHide means the first page failed. errmsg is
                        // required here; if it is missing, getString throws, no toast is shown and
                        // the catch sends obj=false instead.
                        message.what = 1;
                        String answerstr = jsonObjectall.getString("errmsg");
                        // A toast with the server message is shown for every non-zero errcode
                        // except 99999, which hides the view silently.
                        if (jsonObjectall.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(answerstr);
                        }
                        // obj=true marks a reply the server declined, as opposed to obj=false for
                        // parse or network failure; of the post loaders, only this one sets obj on
                        // its hide messages.
                        message.obj = true;
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (JSONException e) {
                    // Covers malformed JSON, a missing map or list, a non-object element, and a
                    // missing errmsg on the error path.
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 1;
                    // obj=false tells the view that no server verdict was available.
                    message.obj = false;
                    ifViewUpdate.setViewHide(message);

                }
            }

            // Network or HTTP failure is reported exactly like a parse failure: what=1 with
            // obj=false, after the base handler runs.
            @Override
            public void onError(int errerNo, String strMsg, Throwable t) {
                super.onError(errerNo, strMsg, t);
                Message message = new Message();
                message.what = 1;
                message.obj = false;
                ifViewUpdate.setViewHide(message);
            }
        });
    }
    //刷新
    public void getpostlistRefresh(String jwt, int area, String userid, String sortkey, int contype, int posttype, int poststate, int iscollect, int isuserfollow, String tagsname, int pagesize, int page, int type) {
        // Refresh variant of getpostlist: the same request and the same per-post parsing, but
        // success is reported as what=4 with obj=list and every failure as what=3 through
        // setViewHide with no obj.
        RequestParams params = new RequestParams();
        // The token field carries jwt exactly as in getpostlist, so the two requests differ only
        // in the caller's page and filter values.
        params.put("token", jwt);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        params.put("area", area);
        params.put("userid", userid);
        params.put("sortkey", sortkey);
        params.put("contype", contype);
        params.put("posttype", posttype);
        params.put("poststate", poststate);
        params.put("iscollect", iscollect);
        params.put("isuserfollow", isuserfollow);
        params.put("tagsname", tagsname);
        params.put("pagesize", pagesize);
        // Nothing here resets the page number; a refresh loads whatever page the caller passes.
        params.put("page", page);

        // The endpoint is shared with getpostlist and getpostlist_more; only the callback below
        // distinguishes a refresh.
        HttpUtil.post("http://api.example/post/getpostlist", params, new AsyncHttpCallBack() {
            // The success path mirrors getpostlist step for step; only the fallback for
            // rewardmoney and the message codes differ.
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObjectall = new JSONObject(content);
                    Message message = new Message();
                    // A non-integer or missing errcode throws JSONException and ends in the what=3
                    // hide.
                    if (jsonObjectall.getInt("errcode") == 0) {


                        // A missing map with errcode 0 also ends in the catch, so the refresh is
                        // reported as failed even if list is present.
                        JSONObject jsonObject = jsonObjectall.getJSONObject("map");

                        try {

                            // Same rule as the first-page loader: the saved search URL is written
                            // only while empty, so a refresh never replaces it.
                            if (TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jsonObject.getString("url_postsearchhouse"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The top-level list array must exist, or the catch hides the view with
                        // what=3.
                        JSONArray jsonArray = jsonObjectall.getJSONArray("list");
                        int size = jsonArray.length();
                        // Fresh per reply; the view decides whether it replaces what is shown.
                        List<HashMap<String, Object>> list = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObjectfirst = jsonArray.getJSONObject(i);


                            HashMap<String, Object> hashMap = new HashMap<String, Object>();

                            try {
                                // The id fallback "1" matches the other post parsers.
                                hashMap.put("id", jsonObjectfirst.getString("id"));
                            } catch (Exception e) {
                                hashMap.put("id", "1");
                                e.printStackTrace();
                            }
                            //获取postype
                            int postype = -1;
                            // A missing posttype again leaves no posttype key and skips all
                            // type-specific branches.
                            try {
                                postype = jsonObjectfirst.getInt("posttype");
                                hashMap.put("posttype", postype);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // posttype 9 reads sharegotourl and title, defaulting both to "".
                            if (postype == 9) {
                                try {
                                    hashMap.put("sharegotourl", jsonObjectfirst.getString("sharegotourl"));
                                } catch (Exception e) {
                                    hashMap.put("sharegotourl", "");
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("title", jsonObjectfirst.getString("title"));
                                } catch (Exception e) {
                                    hashMap.put("title", "");
                                    e.printStackTrace();
                                }

                            }

                            try {
                                // redtype defaults to -1 here too.
                                hashMap.put("redtype", jsonObjectfirst.getInt("redtype"));
                            } catch (Exception e) {
                                hashMap.put("redtype", -1);
                                e.printStackTrace();
                            }


                            try {
                                hashMap.put("content", jsonObjectfirst.getString("content"));
                            } catch (Exception e) {
                                hashMap.put("content", "");
                                e.printStackTrace();
                            }

                            try {
                                // Same piclist shape as the first-page parser: a List of maps each
                                // holding picurl.
                                JSONArray jsonArrayPiclist = jsonObjectfirst.getJSONArray("piclist");
                                List<HashMap<String, Object>> listpic = new ArrayList<HashMap<String, Object>>();
                                int sizePic = jsonArrayPiclist.length();
                                for (int m = 0; m < sizePic; m++) {
                                    JSONObject jsonObjectsgintPic = jsonArrayPiclist.getJSONObject(m);
                                    HashMap<String, Object> hashMapPic = new HashMap<String, Object>();
                                    try {
                                        hashMapPic.put("picurl", jsonObjectsgintPic.getString("picurl"));
                                    } catch (Exception e) {
                                        hashMapPic.put("picurl", "");
                                        e.printStackTrace();
                                    }


                                    listpic.add(hashMapPic);
                                }
                                hashMap.put("piclist", listpic);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Counters fall back to Integer 0.
                                hashMap.put("praisecount", jsonObjectfirst.getInt("praisecount"));
                            } catch (Exception e) {
                                hashMap.put("praisecount", 0);
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("commentcount", jsonObjectfirst.getInt("commentcount"));
                            } catch (Exception e) {
                                hashMap.put("commentcount", 0);
                                e.printStackTrace();
                            }
                            try {
                                // User and community fields are Strings, each "" when missing.
                                hashMap.put("userid", jsonObjectfirst.getString("userid"));
                            } catch (Exception e) {
                                hashMap.put("userid", "");
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("userpicurl", jsonObjectfirst.getString("userpicurl"));
                            } catch (Exception e) {
                                hashMap.put("userpicurl", "");
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("nickname", jsonObjectfirst.getString("nickname"));
                            } catch (Exception e) {
                                hashMap.put("nickname", "");
                                e.printStackTrace();
                            }

                            try {
                                hashMap.put("communityid", jsonObjectfirst.getString("communityid"));
                            } catch (Exception e) {
                                hashMap.put("communityid", "");
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("communityname", jsonObjectfirst.getString("communityname"));
                            } catch (Exception e) {
                                hashMap.put("communityname", "");
                                e.printStackTrace();
                            }
                            try {
                                // gotourl defaults to "" for every posttype.
                                hashMap.put("gotourl", jsonObjectfirst.getString("gotourl"));
                            } catch (Exception e) {
                                hashMap.put("gotourl", "");
                                e.printStackTrace();
                            }
                            if (postype == 1) {
                                try {
                                    // goodsprice is read only for posttype 1, through
                                    // Utils.get2Data, with fallback "0.00".
                                    hashMap.put("goodsprice",
                                            Utils.get2Data(jsonObjectfirst.getDouble("goodsprice")));
                                } catch (Exception e) {
                                    hashMap.put("goodsprice", "0.00");
                                    e.printStackTrace();
                                }
                            }

                            //当postype=2时，表示的是投票
                            if (postype == 2) {
                                // Defaults match the first-page parser: pictype 0, votostate -1,
                                // itemcount 0.
                                try {
                                    hashMap.put("pictype", jsonObjectfirst.getInt("pictype"));
                                } catch (Exception e) {
                                    hashMap.put("pictype", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("votostate", jsonObjectfirst.getInt("votostate"));
                                } catch (Exception e) {
                                    hashMap.put("votostate", -1);
                                    e.printStackTrace();
                                }


                                try {
                                    hashMap.put("itemcount", jsonObjectfirst.getInt("itemcount"));
                                } catch (Exception e) {
                                    hashMap.put("itemcount", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    // itemlist entries carry content, picurl and votocount; the
                                    // key is absent if the array is missing.
                                    JSONArray jsonArraypicitemlist = jsonObjectfirst.getJSONArray("itemlist");
                                    List<HashMap<String, Object>> piclistA = new ArrayList<HashMap<String, Object>>();
                                    int sizepicitem = jsonArraypicitemlist.length();
                                    for (int m = 0; m < sizepicitem; m++) {
                                        JSONObject jsonObjectsgintpic = jsonArraypicitemlist.getJSONObject(m);
                                        HashMap<String, Object> hashMappicitem = new HashMap<String, Object>();
                                        try {
                                            hashMappicitem.put("content", jsonObjectsgintpic.getString("content"));
                                        } catch (Exception e) {
                                            hashMappicitem.put("content", "");
                                            e.printStackTrace();
                                        }
                                        try {
                                            hashMappicitem.put("picurl", jsonObjectsgintpic.getString("picurl"));
                                        } catch (Exception e) {
                                            hashMappicitem.put("picurl", "");
                                            e.printStackTrace();
                                        }


                                        try {
                                            hashMappicitem.put("votocount", jsonObjectsgintpic.getInt("votocount"));
                                        } catch (Exception e) {
                                            hashMappicitem.put("votocount", 0);
                                            e.printStackTrace();
                                        }


                                        piclistA.add(hashMappicitem);
                                    }
                                    hashMap.put("itemlist", piclistA);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            //当postype=3时，表示的是悬赏
                            if (postype == 3) {
                                // rewardtype defaults to -1.
                                try {
                                    hashMap.put("rewardtype", jsonObjectfirst.getInt("rewardtype"));
                                } catch (Exception e) {
                                    hashMap.put("rewardtype", -1);
                                    e.printStackTrace();
                                }


                                // Here the rewardmoney fallback is "0.00", unlike the "0" used by
                                // getpostlist.
                                try {
                                    hashMap.put("rewardmoney",
                                            Utils.get2Data(jsonObjectfirst.getDouble("rewardmoney")));
                                } catch (Exception e) {
                                    hashMap.put("rewardmoney", "0.00");
                                    e.printStackTrace();
                                }


                                try {
                                    // title for posttype 3 defaults to "".
                                    hashMap.put("title", jsonObjectfirst.getString("title"));
                                } catch (Exception e) {
                                    hashMap.put("title", "");
                                    e.printStackTrace();
                                }


                            }

                            //当postype=4时，表示的是房源信息
                            if (postype == 4) {
                                // The posttype 4 fields follow the first-page rules: the area key
                                // holds the post's value, money holds a raw Double with the String
                                // fallback "0.00", and the counts default to 0.
                                try {
                                    hashMap.put("housetype", jsonObjectfirst.getInt("housetype"));
                                } catch (Exception e) {
                                    hashMap.put("housetype", 0);
                                    e.printStackTrace();
                                }


                                try {
                                    hashMap.put("area",
                                            Utils.get2Data(jsonObjectfirst.getDouble("area")));
                                } catch (Exception e) {
                                    hashMap.put("area", "0");
                                    e.printStackTrace();
                                }


                                try {
                                    // As in getpostlist, a reader of money here may receive a
                                    // Double or the String "0.00".
                                    hashMap.put("money", jsonObjectfirst.getDouble("money"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    hashMap.put("money", "0.00");
                                }


                                try {
                                    hashMap.put("price",
                                            Utils.get2Data(jsonObjectfirst.getDouble("price")));
                                } catch (Exception e) {
                                    hashMap.put("price", "0.00");
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("bedroom", jsonObjectfirst.getInt("bedroom"));
                                } catch (Exception e) {
                                    hashMap.put("bedroom", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("livingroom", jsonObjectfirst.getInt("livingroom"));
                                } catch (Exception e) {
                                    hashMap.put("livingroom", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("allfloornum", jsonObjectfirst.getInt("allfloornum"));
                                } catch (Exception e) {
                                    hashMap.put("allfloornum", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("floornum", jsonObjectfirst.getInt("floornum"));
                                } catch (Exception e) {
                                    hashMap.put("floornum", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("toilef", jsonObjectfirst.getInt("toilef"));
                                } catch (Exception e) {
                                    hashMap.put("toilef", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("decorattype", jsonObjectfirst.getInt("decorattype"));
                                } catch (Exception e) {
                                    hashMap.put("decorattype", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("underground", jsonObjectfirst.getInt("underground"));
                                } catch (Exception e) {
                                    hashMap.put("underground", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("fixed", jsonObjectfirst.getInt("fixed"));
                                } catch (Exception e) {
                                    hashMap.put("fixed", 0);
                                    e.printStackTrace();
                                }

                            }


                            try {
                                // The flags istop, isadv and ispraise default to 0 and releasetime
                                // to "".
                                hashMap.put("istop", jsonObjectfirst.getInt("istop"));
                            } catch (Exception e) {
                                hashMap.put("istop", 0);
                                e.printStackTrace();
                            }


                            try {
                                hashMap.put("isadv", jsonObjectfirst.getInt("isadv"));
                            } catch (Exception e) {
                                hashMap.put("isadv", 0);
                                e.printStackTrace();
                            }


                            try {
                                hashMap.put("releasetime", jsonObjectfirst.getString("releasetime"));
                            } catch (Exception e) {
                                hashMap.put("releasetime", "");
                                e.printStackTrace();
                            }

                            try {
                                hashMap.put("ispraise", jsonObjectfirst.getInt("ispraise"));
                            } catch (Exception e) {
                                hashMap.put("ispraise", 0);
                                e.printStackTrace();
                            }



                            // One map per element, in reply order.
                            list.add(hashMap);
                        }
                        // what=4 through setViewContent marks a finished refresh.
                        message.what = 4;
                        message.obj = list;
                        ifViewUpdate.setViewContent(message);
                    } else {
                        // what=3 through setViewHide marks a failed refresh; load-more uses what=3
                        // for success, but through setViewContent, so the view must check which
                        // method was called.
                        message.what = 3;
                        String answerstr = jsonObjectall.getString("errmsg");
                        // Every non-zero errcode except 99999 shows its errmsg as a toast; a
                        // missing errmsg throws and falls into the catch, skipping the toast.
                        if (jsonObjectall.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(answerstr);
                        }
                        // No obj is set, so unlike getpostlist the view gets no hint whether the
                        // server declined or parsing failed.
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (JSONException e) {
                    // Malformed replies, a missing map or list and non-object elements all end
                    // here as a plain what=3 hide.
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 3;
                    ifViewUpdate.setViewHide(message);

                }
            }

            // After the base handler, a network failure is reported the same way as a parse
            // failure: what=3 through setViewHide.
            @Override
            public void onError(int errerNo, String strMsg, Throwable t) {
                super.onError(errerNo, strMsg, t);
                Message message = new Message();
                message.what = 3;
                ifViewUpdate.setViewHide(message);
            }
        });
    }

    //加载更多
    public void getpostlist_more(String jwt, int area, String userid, String sortkey, int contype, int posttype, int poststate, int iscollect, int isuserfollow, String tagsname, int pagesize, int page, int type) {
        // Load-more variant: the same request and parsing, reporting what=3 with obj=list on
        // success and what=2 through setViewHide on any failure. The caller supplies the next page
        // number.
        RequestParams params = new RequestParams();
        // Field names and order match the other two post loaders, so the server treats this as an
        // ordinary page request.
        params.put("token", jwt);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        params.put("area", area);
        params.put("userid", userid);
        params.put("sortkey", sortkey);
        params.put("contype", contype);
        params.put("posttype", posttype);
        params.put("poststate", poststate);
        params.put("iscollect", iscollect);
        params.put("isuserfollow", isuserfollow);
        params.put("tagsname", tagsname);
        params.put("pagesize", pagesize);
        // page is sent unchanged; advancing it is up to the caller.
        params.put("page", page);

        // Same endpoint as the first-page and refresh loaders.
        HttpUtil.post("http://api.example/post/getpostlist", params, new AsyncHttpCallBack() {
            // Parsing matches the refresh parser except for the posttype fallback below.
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObjectall = new JSONObject(content);
                    Message message = new Message();
                    // A missing errcode ends in the what=2 hide.
                    if (jsonObjectall.getInt("errcode") == 0) {


                        // Without map the whole page is treated as failed, even if list is
                        // present.
                        JSONObject jsonObject = jsonObjectall.getJSONObject("map");

                        try {

                            // The search URL is saved only while the stored value is empty,
                            // exactly as in the other loaders.
                            if (TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jsonObject.getString("url_postsearchhouse"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A missing list array hides the view with what=2.
                        JSONArray jsonArray = jsonObjectall.getJSONArray("list");
                        int size = jsonArray.length();
                        // A new list per reply; the presenter does not merge it with earlier
                        // pages.
                        List<HashMap<String, Object>> list = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObjectfirst = jsonArray.getJSONObject(i);


                            HashMap<String, Object> hashMap = new HashMap<String, Object>();

                            try {
                                // The id fallback is "1", as in the other parsers.
                                hashMap.put("id", jsonObjectfirst.getString("id"));
                            } catch (Exception e) {
                                hashMap.put("id", "1");
                                e.printStackTrace();
                            }
                            //获取postype
                            int postype = -1;
                            // If posttype is missing or not an integer, postype stays -1 and no
                            // type-specific branch runs.
                            try {
                                postype = jsonObjectfirst.getInt("posttype");
                                hashMap.put("posttype", postype);
                            } catch (Exception e) {
                                // Only this parser stores posttype -1 on failure, so every map it
                                // returns has a posttype key, while the other two parsers leave it
                                // absent.
                                hashMap.put("posttype", -1);
                                e.printStackTrace();
                            }

                            // posttype 9 loads sharegotourl and title, both defaulting to "".
                            if (postype == 9) {
                                try {
                                    hashMap.put("sharegotourl", jsonObjectfirst.getString("sharegotourl"));
                                } catch (Exception e) {
                                    hashMap.put("sharegotourl", "");
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("title", jsonObjectfirst.getString("title"));
                                } catch (Exception e) {
                                    hashMap.put("title", "");
                                    e.printStackTrace();
                                }

                            }

                            try {
                                // redtype falls back to -1.
                                hashMap.put("redtype", jsonObjectfirst.getInt("redtype"));
                            } catch (Exception e) {
                                hashMap.put("redtype", -1);
                                e.printStackTrace();
                            }


                            try {
                                hashMap.put("content", jsonObjectfirst.getString("content"));
                            } catch (Exception e) {
                                hashMap.put("content", "");
                                e.printStackTrace();
                            }

                            try {
                                // piclist becomes a List of maps with picurl; a per-element picurl
                                // miss becomes "", but a missing array drops the key.
                                JSONArray jsonArrayPiclist = jsonObjectfirst.getJSONArray("piclist");
                                List<HashMap<String, Object>> listpic = new ArrayList<HashMap<String, Object>>();
                                int sizePic = jsonArrayPiclist.length();
                                for (int m = 0; m < sizePic; m++) {
                                    JSONObject jsonObjectsgintPic = jsonArrayPiclist.getJSONObject(m);
                                    HashMap<String, Object> hashMapPic = new HashMap<String, Object>();
                                    try {
                                        hashMapPic.put("picurl", jsonObjectsgintPic.getString("picurl"));
                                    } catch (Exception e) {
                                        hashMapPic.put("picurl", "");
                                        e.printStackTrace();
                                    }


                                    listpic.add(hashMapPic);
                                }
                                hashMap.put("piclist", listpic);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Counters default to Integer 0.
                                hashMap.put("praisecount", jsonObjectfirst.getInt("praisecount"));
                            } catch (Exception e) {
                                hashMap.put("praisecount", 0);
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("commentcount", jsonObjectfirst.getInt("commentcount"));
                            } catch (Exception e) {
                                hashMap.put("commentcount", 0);
                                e.printStackTrace();
                            }
                            try {
                                // The user and community String fields each default to "".
                                hashMap.put("userid", jsonObjectfirst.getString("userid"));
                            } catch (Exception e) {
                                hashMap.put("userid", "");
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("userpicurl", jsonObjectfirst.getString("userpicurl"));
                            } catch (Exception e) {
                                hashMap.put("userpicurl", "");
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("nickname", jsonObjectfirst.getString("nickname"));
                            } catch (Exception e) {
                                hashMap.put("nickname", "");
                                e.printStackTrace();
                            }

                            try {
                                hashMap.put("communityid", jsonObjectfirst.getString("communityid"));
                            } catch (Exception e) {
                                hashMap.put("communityid", "");
                                e.printStackTrace();
                            }
                            try {
                                hashMap.put("communityname", jsonObjectfirst.getString("communityname"));
                            } catch (Exception e) {
                                hashMap.put("communityname", "");
                                e.printStackTrace();
                            }
                            try {
                                // gotourl is read for all post types, defaulting to "".
                                hashMap.put("gotourl", jsonObjectfirst.getString("gotourl"));
                            } catch (Exception e) {
                                hashMap.put("gotourl", "");
                                e.printStackTrace();
                            }
                            if (postype == 1) {
                                try {
                                    // goodsprice is read for posttype 1 only, via Utils.get2Data,
                                    // with fallback "0.00".
                                    hashMap.put("goodsprice",
                                            Utils.get2Data(jsonObjectfirst.getDouble("goodsprice")));
                                } catch (Exception e) {
                                    hashMap.put("goodsprice", "0.00");
                                    e.printStackTrace();
                                }
                            }

                            //当postype=2时，表示的是投票
                            if (postype == 2) {
                                // The vote fields default to pictype 0, votostate -1 and itemcount
                                // 0.
                                try {
                                    hashMap.put("pictype", jsonObjectfirst.getInt("pictype"));
                                } catch (Exception e) {
                                    hashMap.put("pictype", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("votostate", jsonObjectfirst.getInt("votostate"));
                                } catch (Exception e) {
                                    hashMap.put("votostate", -1);
                                    e.printStackTrace();
                                }


                                try {
                                    hashMap.put("itemcount", jsonObjectfirst.getInt("itemcount"));
                                } catch (Exception e) {
                                    hashMap.put("itemcount", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    // itemlist entries default each field separately; the key is
                                    // absent when the array is missing or an element is not an
                                    // object.
                                    JSONArray jsonArraypicitemlist = jsonObjectfirst.getJSONArray("itemlist");
                                    List<HashMap<String, Object>> piclistA = new ArrayList<HashMap<String, Object>>();
                                    int sizepicitem = jsonArraypicitemlist.length();
                                    for (int m = 0; m < sizepicitem; m++) {
                                        JSONObject jsonObjectsgintpic = jsonArraypicitemlist.getJSONObject(m);
                                        HashMap<String, Object> hashMappicitem = new HashMap<String, Object>();
                                        try {
                                            hashMappicitem.put("content", jsonObjectsgintpic.getString("content"));
                                        } catch (Exception e) {
                                            hashMappicitem.put("content", "");
                                            e.printStackTrace();
                                        }
                                        try {
                                            hashMappicitem.put("picurl", jsonObjectsgintpic.getString("picurl"));
                                        } catch (Exception e) {
                                            hashMappicitem.put("picurl", "");
                                            e.printStackTrace();
                                        }


                                        try {
                                            hashMappicitem.put("votocount", jsonObjectsgintpic.getInt("votocount"));
                                        } catch (Exception e) {
                                            hashMappicitem.put("votocount", 0);
                                            e.printStackTrace();
                                        }


                                        piclistA.add(hashMappicitem);
                                    }
                                    hashMap.put("itemlist", piclistA);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            //当postype=3时，表示的是悬赏
                            if (postype == 3) {
                                // rewardtype falls back to -1.
                                try {
                                    hashMap.put("rewardtype", jsonObjectfirst.getInt("rewardtype"));
                                } catch (Exception e) {
                                    hashMap.put("rewardtype", -1);
                                    e.printStackTrace();
                                }


                                try {
                                    // The rewardmoney fallback is "0.00", matching the refresh
                                    // parser.
                                    hashMap.put("rewardmoney",
                                            Utils.get2Data(jsonObjectfirst.getDouble("rewardmoney")));
                                } catch (Exception e) {
                                    hashMap.put("rewardmoney", "0.00");
                                    e.printStackTrace();
                                }


                                try {
                                    // title for posttype 3 defaults to "".
                                    hashMap.put("title", jsonObjectfirst.getString("title"));
                                } catch (Exception e) {
                                    hashMap.put("title", "");
                                    e.printStackTrace();
                                }


                            }

                            //当postype=4时，表示的是房源信息
                            if (postype == 4) {
                                // posttype 4 fields: integer counts default to 0, and area and
                                // price pass through Utils.get2Data.
                                try {
                                    hashMap.put("housetype", jsonObjectfirst.getInt("housetype"));
                                } catch (Exception e) {
                                    hashMap.put("housetype", 0);
                                    e.printStackTrace();
                                }


                                try {
                                    hashMap.put("area",
                                            Utils.get2Data(jsonObjectfirst.getDouble("area")));
                                } catch (Exception e) {
                                    hashMap.put("area", "0");
                                    e.printStackTrace();
                                }


                                try {
                                    // money is a raw Double when present and the String "0.00"
                                    // otherwise, as in the other parsers.
                                    hashMap.put("money", jsonObjectfirst.getDouble("money"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    hashMap.put("money", "0.00");
                                }


                                try {
                                    hashMap.put("price",
                                            Utils.get2Data(jsonObjectfirst.getDouble("price")));
                                } catch (Exception e) {
                                    hashMap.put("price", "0.00");
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("bedroom", jsonObjectfirst.getInt("bedroom"));
                                } catch (Exception e) {
                                    hashMap.put("bedroom", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("livingroom", jsonObjectfirst.getInt("livingroom"));
                                } catch (Exception e) {
                                    hashMap.put("livingroom", 0);
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("allfloornum", jsonObjectfirst.getInt("allfloornum"));
                                } catch (Exception e) {
                                    hashMap.put("allfloornum", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("floornum", jsonObjectfirst.getInt("floornum"));
                                } catch (Exception e) {
                                    hashMap.put("floornum", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("toilef", jsonObjectfirst.getInt("toilef"));
                                } catch (Exception e) {
                                    hashMap.put("toilef", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("decorattype", jsonObjectfirst.getInt("decorattype"));
                                } catch (Exception e) {
                                    hashMap.put("decorattype", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("underground", jsonObjectfirst.getInt("underground"));
                                } catch (Exception e) {
                                    hashMap.put("underground", 0);
                                    e.printStackTrace();
                                }

                                try {
                                    hashMap.put("fixed", jsonObjectfirst.getInt("fixed"));
                                } catch (Exception e) {
                                    hashMap.put("fixed", 0);
                                    e.printStackTrace();
                                }

                            }


                            try {
                                // istop, isadv and ispraise default to Integer 0.
                                hashMap.put("istop", jsonObjectfirst.getInt("istop"));
                            } catch (Exception e) {
                                hashMap.put("istop", 0);
                                e.printStackTrace();
                            }


                            try {
                                hashMap.put("isadv", jsonObjectfirst.getInt("isadv"));
                            } catch (Exception e) {
                                hashMap.put("isadv", 0);
                                e.printStackTrace();
                            }


                            try {
                                // releasetime stays as the server's String, or "" when missing.
                                hashMap.put("releasetime", jsonObjectfirst.getString("releasetime"));
                            } catch (Exception e) {
                                hashMap.put("releasetime", "");
                                e.printStackTrace();
                            }

                            try {
                                hashMap.put("ispraise", jsonObjectfirst.getInt("ispraise"));
                            } catch (Exception e) {
                                hashMap.put("ispraise", 0);
                                e.printStackTrace();
                            }



                            // The list has one map per reply element, so an empty page yields an
                            // empty list, which the view can use to detect the end of the data.
                            list.add(hashMap);
                        }
                        // what=3 through setViewContent delivers an extra page in obj; the refresh
                        // loader uses the same number only for setViewHide.
                        message.what = 3;
                        message.obj = list;
                        ifViewUpdate.setViewContent(message);
                    } else {
                        // what=2 through setViewHide signals a failed load-more; the first-page
                        // loader uses 2 for success through setViewContent.
                        message.what = 2;
                        String answerstr = jsonObjectall.getString("errmsg");
                        // A toast is shown for every non-zero errcode except 99999; a missing
                        // errmsg throws first, so the catch hides the view without a toast.
                        if (jsonObjectall.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(answerstr);
                        }
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (JSONException e) {
                    // Any JSON problem on this path ends as a what=2 hide with no obj.
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 2;
                    ifViewUpdate.setViewHide(message);

                }
            }

            // A network failure, after the base handler, is reported like a parse failure: what=2
            // through setViewHide.
            @Override
            public void onError(int errerNo, String strMsg, Throwable t) {
                super.onError(errerNo, strMsg, t);
                Message message = new Message();
                message.what = 2;
                ifViewUpdate.setViewHide(message);
            }
        });
    }
}
